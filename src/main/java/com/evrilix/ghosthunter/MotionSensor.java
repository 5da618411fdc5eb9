/*
 * Wraps SensorManager for one sensor type. The constructor looks up the default sensor of that
 * type, start registers this object at normal delay, and stop unregisters it. Each event's first
 * three values go to the subclass's onValuesChanged.
 */
package com.evrilix.ghosthunter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to one motion sensor between start and stop and hands each event's x, y and z on.
 */
abstract class MotionSensor implements SensorEventListener {

    private final SensorManager sensorManager;
    private final Sensor sensor;

    MotionSensor(Context context, int sensorType) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(sensorType);
    }

    public void start() {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        // Removes this listener from every sensor it was registered with.
        sensorManager.unregisterListener(this);
    }

    abstract void onValuesChanged(float x, float y, float z);

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only values 0 to 2 are passed on; any further values in the event are dropped.
        onValuesChanged(event.values[0], event.values[1], event.values[2]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
