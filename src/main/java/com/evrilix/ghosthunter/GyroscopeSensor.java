package com.evrilix.ghosthunter;

import android.content.Context;
import android.hardware.Sensor;

/**
 * Passes the gyroscope's x, y and z to a listener between start and stop.
 */
public class GyroscopeSensor extends MotionSensor {

    public interface GyroscopeListener {
        void onValuesChanged(float x, float y, float z);
    }

    private GyroscopeListener listener;

    public GyroscopeSensor(Context context) {
        super(context, Sensor.TYPE_GYROSCOPE);
    }

    public void setListener(GyroscopeListener listener) {
        this.listener = listener;
    }

    @Override
    void onValuesChanged(float x, float y, float z) {
        listener.onValuesChanged(x, y, z);
    }
}
