package com.evrilix.ghosthunter;

import android.content.Context;
import android.hardware.Sensor;

/**
 * Passes the linear acceleration sensor's x, y and z to a listener between start and stop.
 */
public class LinearAccelerationSensor extends MotionSensor {

    public interface AccelerationListener {
        void onValuesChanged(float x, float y, float z);
    }

    private AccelerationListener listener;

    public LinearAccelerationSensor(Context context) {
        super(context, Sensor.TYPE_LINEAR_ACCELERATION);
    }

    public void setListener(AccelerationListener listener) {
        this.listener = listener;
    }

    @Override
    void onValuesChanged(float x, float y, float z) {
        listener.onValuesChanged(x, y, z);
    }
}
