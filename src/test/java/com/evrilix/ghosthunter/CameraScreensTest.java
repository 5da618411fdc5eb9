/*
 * Each check loops over the three saved camera choices, reopens the matching screen and applies
 * the same assertion to it.
 */
package com.evrilix.ghosthunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.media.MediaRecorder;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** What the three camera screens share. */
@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {
    /**
     * Order matters: the entry at index choice - 1 must be the screen that the saved choice opens,
     * so 1 is HardwareCamera, 2 is Camera2 and 3 is CameraX.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(HardwareCamera.class, Camera2.class, CameraX.class);

    @Test
    public void withoutMagnetometerEachScreenCloses() {
        for (Class<? extends Activity> screen : SCREENS) {
            // No magnetometer is added in this test, so each screen is expected to finish during
            // setup. The class name labels a failure.
            assertTrue(screen.getSimpleName(), Robolectric.buildActivity(screen).setup().get().isFinishing());
        }
    }

    @Test
    public void optionsIconOpensOptionsAndExitIconEndsTheApp() {
        Screens.addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        for (int choice = 1; choice <= 3; choice++) {
            Activity screen = Screens.openSavedCamera(choice, SCREENS.get(choice - 1)).get();
            screen.findViewById(R.id.rltoggleOptions).performClick();
            Screens.next(screen, Options.class);

            // Killed processes are recorded across iterations, so the list is cleared before each
            // exit click to check this screen alone.
            ShadowProcess.clearKilledProcesses();
            screen = Screens.openSavedCamera(choice, SCREENS.get(choice - 1)).get();
            screen.findViewById(R.id.ui_exit_module).performClick();
            assertTrue(screen.isFinishing());
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        }
    }

    @Test
    public void leavingWhileRecordingReleasesTheRecorder() {
        Screens.addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Each screen keeps its recorder under a different field name, listed in the same order as
        // SCREENS.
        String[] recorderFields = {"recorder", "mediaRecorder", "audioRecorder"};
        for (int choice = 1; choice <= 3; choice++) {
            ActivityController<? extends Activity> controller = Screens.openSavedCamera(choice, SCREENS.get(choice - 1));
            controller.get().findViewById(R.id.recordAudio).performClick();
            MediaRecorder recorder = ReflectionHelpers.getField(controller.get(), recorderFields[choice - 1]);
            assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());

            // Taking the screen through pause, stop and destroy while it is recording must leave
            // the recorder released.
            controller.pause().stop().destroy();
            assertEquals(recorderFields[choice - 1], ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        }
    }
}
