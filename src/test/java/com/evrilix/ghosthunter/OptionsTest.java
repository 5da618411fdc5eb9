/*
 * Exercises Options. The three camera buttons store a choice in the sharedPrefs preferences and
 * fill the description views. The continue view opens the stored camera, and the back arrow opens
 * MainMenu. A denied permission request is either asked again, for a permission with a rationale,
 * or answered with a toast. Preferences written by one Options are seen by the next one built in
 * the same test.
 */
package com.evrilix.ghosthunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    private static Options open() {
        return Robolectric.buildActivity(Options.class).setup().get();
    }

    private static String text(Options options, int id) {
        return ((TextView) options.findViewById(id)).getText().toString();
    }

    @Test
    public void pickingACameraSavesAndDescribesIt() {
        Options options = open();
        assertEquals(View.INVISIBLE, options.findViewById(R.id.ui_description_2).getVisibility());
        assertEquals(View.INVISIBLE, options.findViewById(R.id.options_ui_savesettings).getVisibility());

        // save_button2 is expected to store 2 under CHOSEDINT and 1 under CHANGEDINT. The default
        // 0 passed to getInt is what a missing key would give, so a missing key fails both checks.
        options.findViewById(R.id.save_button2).performClick();

        SharedPreferences prefs = options.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        assertEquals(2, prefs.getInt("CHOSEDINT", 0));
        assertEquals(1, prefs.getInt("CHANGEDINT", 0));
        assertTrue(text(options, R.id.ui_description_tv1).startsWith("Camera 2 version"));
        assertEquals("Flashlight not supported", text(options, R.id.ui_description_tv3));
        assertEquals(0xFFFF3232, ((TextView) options.findViewById(R.id.ui_description_tv3)).getCurrentTextColor());
        assertEquals(View.VISIBLE, options.findViewById(R.id.ui_description_7).getVisibility());
        assertEquals(View.VISIBLE, options.findViewById(R.id.options_ui_savesettings).getVisibility());

        // save_button then replaces the choice with 1 and turns the flashlight line back to
        // supported.
        options.findViewById(R.id.save_button).performClick();
        assertEquals(1, prefs.getInt("CHOSEDINT", 0));
        assertEquals("Flashlight supported", text(options, R.id.ui_description_tv3));

        // A second Options built on the same preferences must show the stored choice 1 and make
        // ui_description_2 visible. The first screen showed it hidden before any choice was made.
        Options reopened = open();
        assertTrue(text(reopened, R.id.ui_description_tv1).startsWith("Android Hardware Camera"));
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.ui_description_2).getVisibility());
    }

    @Test
    public void continueOpensTheStoredCamera() {
        Options options = open();
        options.findViewById(R.id.save_button3).performClick();
        // save_button3 stores choice 3, so options_ui_savesettings must open CameraX and finish
        // Options.
        options.findViewById(R.id.options_ui_savesettings).performClick();

        Screens.next(options, CameraX.class);
        assertTrue(options.isFinishing());
    }

    @Test
    public void backArrowOpensMainMenu() {
        Options options = open();
        options.findViewById(R.id.back_button).performClick();

        Screens.next(options, MainMenu.class);
        assertTrue(options.isFinishing());
    }

    @Test
    public void deniedPermissionIsAskedAgainOrToldMandatory() {
        // one granted permission does not keep the others from being asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Options options = open();
        ShadowActivity.PermissionsRequest asked = shadowOf(options).getLastRequestedPermission();
        assertEquals(4, asked.requestedPermissions.length);

        // With a rationale to show for READ_EXTERNAL_STORAGE, denying everything under request
        // code 1000 must lead to a new request for that single permission.
        shadowOf(options.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        Screens.denyPermissions(options, 1000);
        asked = shadowOf(options).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        assertEquals(1, asked.requestedPermissions.length);

        // Without a rationale, the next denial must end in the mandatory toast instead of another
        // request.
        shadowOf(options.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        Screens.denyPermissions(options, 1000);
        assertEquals("Permission is mandatory, Try giving it from App Settings", ShadowToast.getTextOfLatestToast());
    }
}
