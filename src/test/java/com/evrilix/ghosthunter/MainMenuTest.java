/*
 * Checks MainMenu's buttons and its ad banner. With nothing saved, power opens Options; otherwise
 * it opens the camera screen that Options saved. The other buttons open Options, SpiritBox and
 * Info, and exit finishes the screen and kills the process. The banner test reads the fields the
 * ad classes record to follow the activity lifecycle.
 */
package com.evrilix.ghosthunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private static MainMenu open() {
        return Robolectric.buildActivity(MainMenu.class).setup().get();
    }

    @Test
    public void powerWithNothingSavedOpensOptionsAndTurnsGreen() {
        // Being static, the field outlives any single activity, so it is set here explicitly
        // before the screen is built.
        MainMenu.savedChangedValue = 0; // a fresh process, as after the exit button
        MainMenu menu = open();
        menu.findViewById(R.id.lltogglePower).performClick();

        assertEquals(Screens.GREEN, Screens.tint((ImageView) menu.findViewById(R.id.powerbutton)));
        assertEquals(Screens.GREEN, ((TextView) menu.findViewById(R.id.startText)).getCurrentTextColor());
        Screens.next(menu, Options.class);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void powerOpensTheSavedCamera() {
        // Saved choices 1, 2 and 3 are expected to open HardwareCamera, Camera2 and CameraX
        // respectively.
        Screens.openSavedCamera(1, HardwareCamera.class);
        Screens.openSavedCamera(2, Camera2.class);
        Screens.openSavedCamera(3, CameraX.class);
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        MainMenu menu = open();
        menu.findViewById(R.id.lltoggleintroOptions).performClick();
        Screens.next(menu, Options.class);

        menu = open();
        menu.findViewById(R.id.lltoggleGhostBox).performClick();
        Screens.next(menu, SpiritBox.class);

        menu = open();
        menu.findViewById(R.id.lltoggleInfo).performClick();
        Screens.next(menu, Info.class);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void exitEndsTheApp() {
        MainMenu menu = open();
        menu.findViewById(R.id.llExit).performClick();

        assertTrue(menu.isFinishing());
        // ShadowProcess only records the kill instead of ending the test JVM, so wasKilled can be
        // asked about this process's pid.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void adBannerFollowsTheScreen() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        AdView banner = controller.get().findViewById(R.id.adView);

        // These read the public fields the ad classes keep: that initialize ran, which test device
        // list was configured, and that a request was loaded.
        assertTrue(MobileAds.initialized);
        assertEquals(Arrays.asList("ABCDEF012345"), MobileAds.configuration.testDeviceIds);
        assertNotNull(banner.request);
        // The controller drives pause, resume and destroy. The banner's flags show that the screen
        // passes each step on to its AdView.
        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }
}
