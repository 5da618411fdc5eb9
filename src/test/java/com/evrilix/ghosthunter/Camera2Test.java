/*
 * Robolectric tests for the Camera2 screen, opened as saved camera choice 2 with a magnetometer
 * added and the anomaly sounds made playable. Magnetometer readings are traced to the EMF texts,
 * progress bar, volume level and anomaly players. Toggle clicks are traced to overlays and icons.
 * The camera path is driven by registering a fake camera and calling the texture listener
 * directly. The permission tests grant only some permissions and then check what the screen asks
 * for and how it reacts to a refusal.
 */
package com.evrilix.ghosthunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Camera2Test {
    private Sensor magnetometer;

    /**
     * Keeps the added magnetometer in a field so that tests can send readings to it after the
     * screen is open.
     */
    private Camera2 open() {
        magnetometer = Screens.addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        Screens.soundsPlayable(Screens.ANOMALY_SOUNDS);
        return Screens.openSavedCamera(2, Camera2.class).get();
    }

    @Test
    public void emfMeterShowsTheReadingAndItsBand() {
        Camera2 screen = open();
        // The reading's length is about 52.2, since 30.4² + 40.6² + 12.2² ≈ 2721. It is shown as
        // 52μT and as progress 52, which is volume level 1.
        Screens.send(magnetometer, 30.4f, -40.6f, 12.2f);

        assertEquals("30.4X", ((TextView) screen.findViewById(R.id.c2valMag_X)).getText().toString());
        assertEquals("52\u03BCT", ((TextView) screen.findViewById(R.id.c2microtesla)).getText().toString());
        assertEquals(52, ((ProgressBar) screen.findViewById(R.id.c2progressbar)).getProgress());
        assertEquals(1, screen.volumeLevel);
        assertEquals(Screens.GREEN, ((TextView) screen.findViewById(R.id.c2uinormalemftext)).getCurrentTextColor());

        // Single-axis readings make the length easy to trace: 60 gives level 2, and 99.4 gives
        // level 4 and lights the high EMF label.
        Screens.send(magnetometer, 60f, 0f, 0f);
        assertEquals(2, screen.volumeLevel);
        Screens.send(magnetometer, 0f, 0f, 99.4f);
        assertEquals(4, screen.volumeLevel);
        assertEquals(Screens.GREEN, ((TextView) screen.findViewById(R.id.c2uihighemftext)).getCurrentTextColor());
    }

    @Test
    public void anomaliesUnmuteAsManySoundsAsTheBandAndStopWhenOff() {
        Camera2 screen = open();
        screen.findViewById(R.id.rltoggleAnomalies).performClick();
        // With anomalies on, the number of unmuted players is counted after a second identical
        // reading of length 70.
        Screens.send(magnetometer, 70f, 0f, 0f);
        Screens.send(magnetometer, 70f, 0f, 0f);
        assertEquals(4, Screens.audible(screen.radioEmptyPlayer, screen.strangeRadioPlayer, screen.radioNoisesPlayer,
                screen.lowFreqPlayer, screen.scrapingPlayer, screen.horrorPlayer));

        // Turning anomalies off again must release all six players, not merely mute them.
        screen.findViewById(R.id.rltoggleAnomalies).performClick();
        Screens.assertReleased(screen.radioEmptyPlayer, screen.strangeRadioPlayer, screen.radioNoisesPlayer,
                screen.lowFreqPlayer, screen.scrapingPlayer, screen.horrorPlayer);
    }

    @Test
    public void togglesShowTheirOverlaysAndIcons() {
        Camera2 screen = open();
        // Each toggle is clicked once to switch it on, then camera and night vision are clicked a
        // second time to hide their overlays again.
        screen.findViewById(R.id.rltoggleCamera).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.blackhue).getVisibility());
        screen.findViewById(R.id.rltoggleNightvision).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivNightvisionHue).getVisibility());
        screen.findViewById(R.id.rltoggleFlashlight).performClick();
        assertEquals(R.drawable.ic_baseline_toggle_on_24,
                shadowOf(((ImageView) screen.findViewById(R.id.ivFlashlight)).getDrawable()).getCreatedFromResId());

        screen.findViewById(R.id.rltoggleCamera).performClick();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.blackhue).getVisibility());
        screen.findViewById(R.id.rltoggleNightvision).performClick();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ivNightvisionHue).getVisibility());
    }

    @Test
    public void recordStopAndPlayTakeTurns() {
        Screens.recordAndStop(open());
    }

    private Camera2 openWithCamera() {
        Camera2 screen = open();
        // The camera characteristics need a stream configuration map; this one offers a single
        // 640x480 output size, matching the texture size passed below.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(ImageFormat.PRIVATE, new Size(640, 480)).build());
        // Registers the camera under id 0 with the shadow CameraManager, so the screen finds
        // exactly one camera.
        shadowOf(screen.getSystemService(CameraManager.class)).addCamera("0", characteristics);
        // Calls the screen's texture listener by hand, as the view would once its texture exists,
        // and this starts the camera path.
        screen.surfaceTextureListener.onSurfaceTextureAvailable(new SurfaceTexture(false), 640, 480);
        return screen;
    }

    @Test
    public void cameraOpensWithCameraAndMicrophoneWhateverStorageSays() {
        // Only camera and microphone are granted; the storage permissions stay ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Camera2 screen = openWithCamera();
        try {
            // Running the queued main-thread work delivers the camera callbacks.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (NullPointerException noPreviewUnderRobolectric) {
            // onOpened keeps the device, then its preview needs a texture the shadow view lacks
        }

        // The device is kept and no permission was requested, so the two granted permissions are
        // enough.
        assertNotNull(screen.cameraDevice);
        assertNull(shadowOf(screen).getLastRequestedPermission());
    }

    @Test
    public void cameraPermissionIsAskedAndItsRefusalClosesTheScreen() {
        // one granted permission does not keep the others from being asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Camera2 screen = openWithCamera();
        // With only the microphone granted, the request still lists four permissions.
        assertEquals(4, shadowOf(screen).getLastRequestedPermission().requestedPermissions.length);
        // Refusing them shows the mandatory-permission toast and finishes the screen.
        Screens.denyPermissions(screen, 200);

        assertEquals("Permission is mandatory, Try giving it from App Settings", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
