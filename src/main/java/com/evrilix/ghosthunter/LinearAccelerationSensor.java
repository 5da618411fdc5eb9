package com.evrilix.ghosthunter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Passes the linear acceleration sensor's x, y and z to a listener between start and stop.
 */
public class LinearAccelerationSensor implements SensorEventListener {

    public interface AccelerationListener {
        void onValuesChanged(float x, float y, float z);
    }

    private final SensorManager sensorManager;
    private final Sensor sensor;
    private AccelerationListener listener;

    public LinearAccelerationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
    }

    public void setListener(AccelerationListener listener) {
        this.listener = listener;
    }

    public void start() {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        listener.onValuesChanged(event.values[0], event.values[1], event.values[2]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
