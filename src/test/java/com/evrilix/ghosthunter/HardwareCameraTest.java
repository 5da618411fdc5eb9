/*
 * Robolectric tests for the HardwareCamera screen, which uses the android.hardware.Camera API
 * through the static HardwareCamera.camera and a CameraPreview in rlCameraPreview. open grants
 * every permission, adds a magnetometer and makes the anomaly sounds playable before opening saved
 * camera choice 1, so the other tests start from a working camera. The tests trace readings to EMF
 * texts and anomaly players, toggles to camera parameters, pause and resume to releasing and
 * reopening the camera, and a capture to a saved JPEG. The last test grants only part of the
 * permissions and follows the requests that come after each refusal.
 */
package com.evrilix.ghosthunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.media.ExifInterface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class HardwareCameraTest {
    private Sensor magnetometer;

    private ActivityController<HardwareCamera> open() {
        Screens.grantAllPermissions();
        magnetometer = Screens.addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        Screens.soundsPlayable(Screens.ANOMALY_SOUNDS);
        return Screens.openSavedCamera(1, HardwareCamera.class);
    }

    private static String text(HardwareCamera screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int drawable(HardwareCamera screen, int id) {
        // Returns the resource id that the ImageView's drawable was created from, so toggle icons
        // can be compared by resource.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void emfMeterShowsTheReadingAndItsBand() {
        HardwareCamera screen = open().get();
        // The reading's length is about 52.2. It is shown as 52μT and as progress 52, which is
        // anomaly level 1, with the normal label green and the low label white.
        Screens.send(magnetometer, 30.4f, -40.6f, 12.2f);

        assertEquals("30.4X", text(screen, R.id.valMag_X));
        assertEquals("-40.6Y", text(screen, R.id.valMag_Y));
        assertEquals("12.2Z", text(screen, R.id.valMag_Z));
        assertEquals("52\u03BCT", text(screen, R.id.microtesla));
        assertEquals(52, ((ProgressBar) screen.findViewById(R.id.progressbar)).getProgress());
        assertEquals(1, screen.anomalyLevel);
        assertEquals(Screens.GREEN, ((TextView) screen.findViewById(R.id.uinormalemftext)).getCurrentTextColor());
        assertEquals(Screens.WHITE, ((TextView) screen.findViewById(R.id.uilowemftext)).getCurrentTextColor());

        // A length of 100 gives level 5 and lights the high label, and a length of 39 drops the
        // level to 0.
        Screens.send(magnetometer, 100f, 0f, 0f);
        assertEquals(5, screen.anomalyLevel);
        assertEquals(Screens.GREEN, ((TextView) screen.findViewById(R.id.uihighemftext)).getCurrentTextColor());
        Screens.send(magnetometer, 39f, 0f, 0f);
        assertEquals(0, screen.anomalyLevel);
    }

    @Test
    public void anomaliesUnmuteAsManySoundsAsTheBandAndStopWhenOffOrLeft() {
        ActivityController<HardwareCamera> controller = open();
        HardwareCamera screen = controller.get();
        screen.findViewById(R.id.rltoggleAnomalies).performClick();
        assertEquals(R.drawable.ic_baseline_toggle_on_24, drawable(screen, R.id.ivAnomalies));
        // Switching anomalies on leaves every player muted until a reading arrives.
        assertEquals(0, Screens.audible(screen.anomalyPlayer1, screen.anomalyPlayer2, screen.anomalyPlayer3,
                screen.anomalyPlayer4, screen.anomalyPlayer5, screen.anomalyPlayer6));

        // Two identical readings of length 80 leave five of the six players audible.
        Screens.send(magnetometer, 80f, 0f, 0f);
        Screens.send(magnetometer, 80f, 0f, 0f);
        assertEquals(5, Screens.audible(screen.anomalyPlayer1, screen.anomalyPlayer2, screen.anomalyPlayer3,
                screen.anomalyPlayer4, screen.anomalyPlayer5, screen.anomalyPlayer6));

        screen.findViewById(R.id.rltoggleAnomalies).performClick();
        assertEquals(R.drawable.ic_baseline_toggle_off_24, drawable(screen, R.id.ivAnomalies));
        Screens.assertReleased(screen.anomalyPlayer1, screen.anomalyPlayer2, screen.anomalyPlayer3,
                screen.anomalyPlayer4, screen.anomalyPlayer5, screen.anomalyPlayer6);

        // Anomalies are switched back on, and pausing the screen alone must release every player.
        screen.findViewById(R.id.rltoggleAnomalies).performClick();
        controller.pause();
        Screens.assertReleased(screen.anomalyPlayer1, screen.anomalyPlayer2, screen.anomalyPlayer3,
                screen.anomalyPlayer4, screen.anomalyPlayer5, screen.anomalyPlayer6);
    }

    @Test
    public void previewStartsOnItsSurfaceAndCameraTogglesDriveTheCamera() {
        HardwareCamera screen = open().get();
        FrameLayout previewFrame = screen.findViewById(R.id.rlCameraPreview);
        CameraPreview preview = (CameraPreview) previewFrame.getChildAt(0);
        // The shadow surface holder does not call its callbacks here, so they are called by hand.
        // CameraPreview's callback then starts the preview on the shared camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Camera camera = HardwareCamera.camera;
        assertTrue(shadowOf(camera).isPreviewing());

        // Turning the camera off shows the black overlay and stops the preview. Turning it on
        // again resumes the preview on the same Camera object and adds no second preview view.
        screen.findViewById(R.id.rltoggleCamera).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.blackhue).getVisibility());
        assertFalse(shadowOf(camera).isPreviewing());
        screen.findViewById(R.id.rltoggleCamera).performClick();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.blackhue).getVisibility());
        assertSame(camera, HardwareCamera.camera);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(1, previewFrame.getChildCount());

        screen.findViewById(R.id.rltoggleNightvision).performClick();
        Camera.Parameters parameters = HardwareCamera.camera.getParameters();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivNightvisionHue).getVisibility());
        // 20, or the camera's maximum where that is lower
        assertEquals(Math.min(20, parameters.getMaxExposureCompensation()), parameters.getExposureCompensation());
        // Night vision raises exposure compensation without locking auto exposure, and switching
        // it off sets compensation back to 0.
        assertFalse(parameters.getAutoExposureLock());
        screen.findViewById(R.id.rltoggleNightvision).performClick();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ivNightvisionHue).getVisibility());
        assertEquals(0, HardwareCamera.camera.getParameters().getExposureCompensation());

        // The flashlight toggle switches the flash mode between torch and off and swaps the toggle
        // icon.
        screen.findViewById(R.id.rltoggleFlashlight).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, HardwareCamera.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_baseline_toggle_on_24, drawable(screen, R.id.ivFlashlight));
        screen.findViewById(R.id.rltoggleFlashlight).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, HardwareCamera.camera.getParameters().getFlashMode());
    }

    @Test
    public void pauseReleasesTheCameraAndResumeOpensItAgain() {
        ActivityController<HardwareCamera> controller = open();
        Camera first = HardwareCamera.camera;
        // Pausing releases the camera. Resuming replaces HardwareCamera.camera with a newly
        // opened, unreleased one and leaves one preview view in the frame.
        controller.pause();
        assertTrue(shadowOf(first).isReleased());

        controller.resume();
        assertFalse(shadowOf(HardwareCamera.camera).isReleased());
        assertEquals(1, ((FrameLayout) controller.get().findViewById(R.id.rlCameraPreview)).getChildCount());
    }

    @Test
    public void captureWritesAPhotoForTheGallery() throws IOException {
        HardwareCamera screen = open().get();
        // Robolectric's camera hands over no bytes: no JPEG, so no EXIF and no "Saved"
        screen.findViewById(R.id.ivCapture).performClick();

        // The name pattern is GhostVault_ followed by an eight-digit date and a six-digit time,
        // the yyyyMMdd_HHmmss form. Exactly one such file is expected in the app's external files
        // directory.
        File[] photos = screen.getExternalFilesDir(null).listFiles((dir, name) -> name.matches("GhostVault_\\d{8}_\\d{6}\\.jpg"));
        assertEquals(1, photos.length);
        // The path of the saved photo must have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photos[0].toString()));
        assertNull(ShadowToast.getTextOfLatestToast());

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8x8 JPEG is encoded in memory and passed to the screen's picture callback, read by
        // reflection, so that a real JPEG goes through the saving path.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Camera.PictureCallback taken = ReflectionHelpers.getField(screen, "pictureCallback");
        taken.onPictureTaken(jpeg.toByteArray(), HardwareCamera.camera);
        String saved = ShadowToast.getTextOfLatestToast();
        // The toast names the full path under the external files directory.
        assertTrue(saved, saved.matches("Saved:" + Pattern.quote(screen.getExternalFilesDir(null) + "/") + "GhostVault_\\d{8}_\\d{6}\\.jpg"));
        // The file written from those bytes carries EXIF orientation 6.
        assertEquals("6", new ExifInterface(saved.substring("Saved:".length())).getAttribute(ExifInterface.TAG_ORIENTATION));
    }

    @Test
    public void recordStopAndPlayTakeTurns() {
        HardwareCamera screen = open().get();
        // recordAndStop returns the recording's path, which is then registered below as a playable
        // source.
        String recording = Screens.recordAndStop(screen);

        // The shadow player needs media info for a data source before it can play it; this one
        // lasts 1000 ms and has no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(1000, 0));
        screen.findViewById(R.id.playAudio).performClick();
        assertEquals("Playing Audio", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionsAreAskedUntilRefusedForGood() {
        // one granted permission does not keep the others from being asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        magnetometer = Screens.addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        HardwareCamera screen = Screens.openSavedCamera(1, HardwareCamera.class).get();
        // With only the microphone granted, four permissions are still requested and no preview
        // view is added.
        assertEquals(4, shadowOf(screen).getLastRequestedPermission().requestedPermissions.length);
        assertEquals(0, ((FrameLayout) screen.findViewById(R.id.rlCameraPreview)).getChildCount());

        // While the camera permission still shows a rationale, a refusal leads to a new request
        // that begins with the camera permission.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        Screens.denyPermissions(screen, 1000);
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        // Once no rationale is shown, a refusal ends with the mandatory-permission toast, and the
        // preview frame stays empty.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        Screens.denyPermissions(screen, 1000);
        assertEquals("Permission is mandatory, Try giving it from App Settings", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((FrameLayout) screen.findViewById(R.id.rlCameraPreview)).getChildCount());
    }
}
