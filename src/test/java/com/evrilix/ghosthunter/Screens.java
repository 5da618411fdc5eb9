/*
 * Shared helpers for the screen tests. They follow the intent an activity started to a set-up
 * screen of the expected class, and seed the preferences MainMenu's power button reads. They also
 * add sensors and send them events, register raw sounds with ShadowMediaPlayer, and check media
 * players, tints, the record, stop and play buttons, and permission denials. Everything goes
 * through Robolectric shadows of the one test application, so preferences, sensors and media info
 * set by one call are seen by later calls in the same test.
 */
package com.evrilix.ghosthunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuffColorFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.regex.Pattern;

/** Test helpers: follow the screens' intents, feed sensors, let sounds load. */
final class Screens {
    /**
     * Expected colours as ARGB ints, compared both with image tints read by tint() and with text
     * colours.
     */
    static final int GREEN = 0xFFB2FFB2;
    static final int WHITE = 0xFFFFFFFF;

    /** The screen that {@code from} started last, asserted to be {@code expected} and built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextController(from, expected).get();
    }

    /**
     * Pops the oldest intent recorded for from, fails if there is none or if it names another
     * class, then builds and sets up the target with that intent so its extras reach the new
     * screen. An intent with no component would make getComponent() return null and this line
     * throw.
     */
    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The camera screen that MainMenu's power button opens once Options saved {@code choice}. */
    static <T extends Activity> ActivityController<T> openSavedCamera(int choice, Class<T> screen) {
        // commit() writes synchronously, so both values are stored before MainMenu is built.
        // CHANGEDINT 1 is the flag OptionsTest shows Options setting on a save. For example,
        // choice 3 is expected to lead to CameraX.
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit()
                .putInt("CHOSEDINT", choice).putInt("CHANGEDINT", 1).commit();
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.findViewById(R.id.lltogglePower).performClick();
        return nextController(menu, screen);
    }

    static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Adding the sensor to the shadow SensorManager is what lets getDefaultSensor return a sensor
     * of this type.
     */
    static Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensorManager()).addSensor(sensor);
        return sensor;
    }

    /**
     * Builds one event with values {x, y, z} and timestamp 1, and hands it only to listeners
     * currently registered for this sensor. If none is registered, as while a screen is paused,
     * nothing is delivered.
     */
    static void send(Sensor sensor, float x, float y, float z) {
        shadowOf(sensorManager()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensor, new float[] {x, y, z}).setTimestamp(1).build(),
                sensor);
    }

    static final int[] ANOMALY_SOUNDS = {R.raw.tosha73_radioempty, R.raw.gamerampc_strangeradio,
            R.raw.mattwasser_radionoises, R.raw.bass95_lowfreq, R.raw.keweldog_crunching_scraping,
            R.raw.brainclaim_horror_stress_tension};

    /** How many of the players are audible; each must be looping and playing. */
    static int audible(MediaPlayer... players) {
        // A player counts as audible when its left volume is above 0, and the right volume is not
        // read. For example, two started, looping players at left volumes 1 and 0 give 1.
        int count = 0;
        for (MediaPlayer player : players) {
            assertTrue(player.isLooping());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
            count += shadowOf(player).getLeftVolume() > 0 ? 1 : 0;
        }
        return count;
    }

    /**
     * END is the state a MediaPlayer enters after release(), so this asserts that each given
     * player was released.
     */
    static void assertReleased(MediaPlayer... players) {
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    /** Record, then stop: the buttons take turns and the recording's path is told; returns that path. */
    static String recordAndStop(Activity screen) {
        View record = screen.findViewById(R.id.recordAudio);
        View stop = screen.findViewById(R.id.stopAudio);
        View play = screen.findViewById(R.id.playAudio);
        assertFalse(stop.isEnabled());
        assertFalse(play.isEnabled());

        record.performClick();
        assertFalse(record.isEnabled());
        assertTrue(stop.isEnabled());
        stop.performClick();
        assertTrue(record.isEnabled());
        assertFalse(stop.isEnabled());
        assertTrue(play.isEnabled());
        String saved = ShadowToast.getTextOfLatestToast();
        // Pattern.quote makes the folder path match literally. The rest requires
        // EVP_Voice_Recording followed by 8 digits, an underscore, 6 digits and .mp3.
        String folder = Pattern.quote(screen.getExternalFilesDir(null) + "/GhostVault/");
        assertTrue(saved, saved.matches("Saved:" + folder + "EVP_Voice_Recording\\d{8}_\\d{6}\\.mp3"));
        // Drops the Saved: prefix so the caller gets the bare file path.
        return saved.substring("Saved:".length());
    }

    /** Lets MediaPlayer.create find these raw sounds, and no others. */
    static void soundsPlayable(int... rawIds) {
        for (int id : rawIds) {
            // Each raw id is registered under an android.resource URI built from the package name
            // and the numeric id, with a 1000 ms duration and no preparation delay.
            // ShadowMediaPlayer does not accept sources that have no MediaInfo registered.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.evrilix.ghosthunter/" + id),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    static int tint(ImageView view) {
        // The cast assumes the tint is a PorterDuffColorFilter, which setColorFilter(int) creates.
        // Another filter type makes it throw, and no filter at all makes getColor fail on null.
        return ((PorterDuffColorFilter) view.getColorFilter()).getColor();
    }

    static void grantAllPermissions() {
        // Grants apply to the whole test application, so any screen built afterwards sees these
        // four as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Answers the screen's last permission request with all denied, the way Android delivers it. */
    static void denyPermissions(Activity activity, int requestCode) {
        // The results array is sized from the last request, so every name asked for is denied,
        // whatever the count.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Dispatches the answer through the result path requestPermissions uses, so the activity's
        // onRequestPermissionsResult receives these names and results. requestCode is passed
        // through unchanged.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode,
                Activity.RESULT_OK, answer);
    }

    private Screens() {
    }
}
