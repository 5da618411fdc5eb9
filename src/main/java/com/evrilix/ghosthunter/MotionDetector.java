/*
 * Tints the window background from two motion readings: the linear-acceleration x value picks red
 * or blue, and the gyroscope z value picks green or yellow. onCreate builds both sensor wrappers
 * and attaches their listeners, onResume calls start on both, and onPause calls stop. Both
 * listeners paint the same decor view, so the last one to cross its threshold sets the colour.
 */
package com.evrilix.ghosthunter;

import android.graphics.Color;
import android.os.Bundle;

public class MotionDetector extends androidx.appcompat.app.AppCompatActivity
{

    private LinearAccelerationSensor accelerometerSensor;
    private GyroscopeSensor gyroscopeSensor;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motiondetector);

        accelerometerSensor = new LinearAccelerationSensor(this);
        gyroscopeSensor = new GyroscopeSensor(this);

        // A value of exactly 1 or -1, or x = 0.5, matches neither branch, so the earlier colour
        // stays.
        accelerometerSensor.setListener(new LinearAccelerationSensor.AccelerationListener()
                                        {
            @Override
            public void onValuesChanged(float x, float y, float z)
            {
                // Colours the background by the sign of the x value
                if (x > 1) {
                    getWindow().getDecorView().setBackgroundColor(Color.RED);
                } else if (x < -1) {
                    getWindow().getDecorView().setBackgroundColor(Color.BLUE);
                }
            }
        });

        gyroscopeSensor.setListener(new GyroscopeSensor.GyroscopeListener()
                                      {
            @Override
            public void onValuesChanged(float x, float y, float z)
            {
                // Colours the background by the sign of the z value
                if (z > 1) {
                    getWindow().getDecorView().setBackgroundColor(Color.GREEN);
                } else if (z < -1) {
                    getWindow().getDecorView().setBackgroundColor(Color.YELLOW);
                }
            }
        });
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Paired with the start calls in onResume, which runs again after every pause.
        accelerometerSensor.stop();
        gyroscopeSensor.stop();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        accelerometerSensor.start();
        gyroscopeSensor.start();
    }
}
