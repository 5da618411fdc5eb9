/*
 * Robolectric tests for the CameraX screen, opened as saved camera choice 3 with a magnetometer
 * and playable anomaly sounds. Magnetometer readings drive the EMF text, its colours and the
 * anomaly players, and clicks on the toggles drive the overlays. The last test reaches into the
 * CameraFragment in fragment_container. It checks the volume-down broadcast, the immersive mode
 * that the screen turns on after a delay, and that the receiver goes away when the screen is
 * destroyed.
 */
package com.evrilix.ghosthunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.Sensor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CameraXTest {
    private Sensor magnetometer;

    private ActivityController<CameraX> open() {
        magnetometer = Screens.addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        Screens.soundsPlayable(Screens.ANOMALY_SOUNDS);
        return Screens.openSavedCamera(3, CameraX.class);
    }

    @Test
    public void emfBandsStartAtTheirLowerBound() {
        CameraX screen = open().get();
        TextView microtesla = screen.findViewById(R.id.microtesla);
        // Each reading's length lands exactly on a band's lower bound: 40, then 80, then 100,
        // since 60² + 80² = 10000.
        Screens.send(magnetometer, 40f, 0f, 0f);
        assertEquals("40\u03BCT", microtesla.getText().toString());
        assertEquals(0xFFE5FFE5, microtesla.getCurrentTextColor());
        assertEquals(Screens.GREEN, ((TextView) screen.findViewById(R.id.uinormalemftext)).getCurrentTextColor());

        Screens.send(magnetometer, 0f, 80f, 0f);
        assertEquals(0xFF99FF99, microtesla.getCurrentTextColor());
        Screens.send(magnetometer, 0f, 60f, 80f);
        assertEquals(0xFF7FFF7F, microtesla.getCurrentTextColor());
    }

    @Test
    public void anomaliesUnmuteAsManySoundsAsTheBandAndStopWhenOff() {
        CameraX screen = open().get();
        screen.findViewById(R.id.rltoggleAnomalies).performClick();
        // Two identical readings of length 40 are sent before the unmuted players are counted.
        Screens.send(magnetometer, 40f, 0f, 0f);
        Screens.send(magnetometer, 40f, 0f, 0f);
        assertEquals(2, Screens.audible(screen.emptyRadioPlayer, screen.strangerRadioPlayer, screen.radioNoisesPlayer,
                screen.lowFreqPlayer, screen.scrapingPlayer, screen.tensionPlayer));

        screen.findViewById(R.id.rltoggleAnomalies).performClick();
        Screens.assertReleased(screen.emptyRadioPlayer, screen.strangerRadioPlayer, screen.radioNoisesPlayer,
                screen.lowFreqPlayer, screen.scrapingPlayer, screen.tensionPlayer);
    }

    @Test
    public void togglesShowTheirOverlays() {
        CameraX screen = open().get();
        // The black overlay starts hidden, so the first camera click shows it.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.blackhue).getVisibility());
        screen.findViewById(R.id.rltoggleCamera).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.blackhue).getVisibility());
        screen.findViewById(R.id.rltoggleNightvision).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivNightvisionHue).getVisibility());
        screen.findViewById(R.id.rltoggleNightvision).performClick();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ivNightvisionHue).getVisibility());
    }

    @Test
    public void recordStopAndPlayTakeTurns() {
        Screens.recordAndStop(open().get());
    }

    @Test
    public void cameraPreviewVolumeDownPhotoAndImmersiveScreen() {
        // LocalBroadcastManager is one per process: forget the receivers that earlier tests' screens left
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ActivityController<CameraX> controller = open();
        CameraX screen = controller.get();
        Fragment camera = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(camera instanceof CameraFragment);
        assertTrue(camera.getView() instanceof PreviewView);

        // onKeyDown reports volume-down as handled.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        // sendBroadcast returns true only while a receiver matches the action. This intent carries
        // no key extra, so CameraFragment reads KEYCODE_UNKNOWN and takes no photo.
        assertTrue(LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("key_event_action")));

        View container = screen.findViewById(R.id.fragment_container);
        // The immersive flags are not set at once; they appear only after the main looper has run
        // 500 ms of delayed work.
        assertEquals(0, container.getSystemUiVisibility());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue((container.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        assertTrue((container.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

        // Destroying the screen destroys the fragment's view, and its onDestroyView unregisters
        // the receiver, so the same broadcast now finds no receiver.
        controller.pause().stop().destroy();
        assertFalse(LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("key_event_action")));
    }
}
