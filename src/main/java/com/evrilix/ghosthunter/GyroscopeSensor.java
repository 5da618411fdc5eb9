package com.evrilix.ghosthunter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Passes the gyroscope's x, y and z to a listener between start and stop.
 */
public class GyroscopeSensor implements SensorEventListener {

    public interface GyroscopeListener {
        void onValuesChanged(float x, float y, float z);
    }

    private final SensorManager sensorManager;
    private final Sensor sensor;
    private GyroscopeListener listener;

    public GyroscopeSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }

    public void setListener(GyroscopeListener listener) {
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
