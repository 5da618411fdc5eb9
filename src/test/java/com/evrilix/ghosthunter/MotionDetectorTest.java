/*
 * Sends linear-acceleration and gyroscope events to MotionDetector and reads the colour of its
 * window background. Each sensor and sign is expected to give one colour, and events sent while
 * the screen is paused must not change it.
 */
package com.evrilix.ghosthunter;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MotionDetectorTest {
    /**
     * The cast throws ClassCastException if the decor view's background is any drawable other than
     * a plain ColorDrawable.
     */
    private static int colour(MotionDetector detector) {
        return ((ColorDrawable) detector.getWindow().getDecorView().getBackground()).getColor();
    }

    @Test
    public void motionPaintsTheWindowWhileResumed() {
        // Both sensors are added to the shadow SensorManager before any screen is built, and btn1
        // on Console is expected to start MotionDetector.
        Sensor acceleration = Screens.addSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        Sensor gyroscope = Screens.addSensor(Sensor.TYPE_GYROSCOPE);
        Console console = Robolectric.buildActivity(Console.class).setup().get();
        console.findViewById(R.id.btn1).performClick();
        MotionDetector detector = Screens.next(console, MotionDetector.class);

        // Positive x acceleration is expected to paint red and negative x blue. Positive z
        // rotation is expected to paint green and negative z yellow.
        Screens.send(acceleration, 2.5f, 0, 0);
        assertEquals(Color.RED, colour(detector));
        Screens.send(acceleration, -3f, 0, 0);
        assertEquals(Color.BLUE, colour(detector));
        Screens.send(gyroscope, 0, 0, 1.5f);
        assertEquals(Color.GREEN, colour(detector));
        Screens.send(gyroscope, 0, 0, -2f);
        assertEquals(Color.YELLOW, colour(detector));
        Screens.send(acceleration, 1f, 0, 0);
        Screens.send(gyroscope, 0, 0, -1f);
        assertEquals(Color.YELLOW, colour(detector));
    }

    @Test
    public void sensorsStopOnPause() {
        Sensor acceleration = Screens.addSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        ActivityController<MotionDetector> controller = Robolectric.buildActivity(MotionDetector.class).setup();
        Screens.send(acceleration, 2.5f, 0, 0);
        // While paused, the negative acceleration must leave the red set before the pause. After
        // resume, the same event must turn the window blue. That holds only if listening stops on
        // pause and starts again on resume.
        controller.pause();
        Screens.send(acceleration, -3f, 0, 0);
        assertEquals(Color.RED, colour(controller.get()));

        controller.resume();
        Screens.send(acceleration, -3f, 0, 0);
        assertEquals(Color.BLUE, colour(controller.get()));
    }
}
