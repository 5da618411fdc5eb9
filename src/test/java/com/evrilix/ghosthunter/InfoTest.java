/*
 * Checks that each of Info's four arrows starts the expected next screen: MainMenu, Options and
 * Login as activities, and the website as an ACTION_VIEW intent. Each click gets a freshly built
 * Info, so every check starts from an untouched screen.
 */
package com.evrilix.ghosthunter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    private static Info open() {
        return Robolectric.buildActivity(Info.class).setup().get();
    }

    @Test
    public void arrowsOpenMainMenuWebsiteOptionsAndLogin() {
        Info info = open();
        info.findViewById(R.id.InfoToMainMenu).performClick();
        Screens.next(info, MainMenu.class);

        info = open();
        info.findViewById(R.id.rlinfoToWebsite).performClick();
        // The website arrow is checked by its intent alone, because getNextStartedActivity pops
        // the recorded intent and no browser is launched.
        Intent website = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https://website.example", website.getDataString());

        info = open();
        info.findViewById(R.id.rlinfoToOptions).performClick();
        Screens.next(info, Options.class);

        info = open();
        info.findViewById(R.id.rlinfoToConsole).performClick();
        Screens.next(info, Login.class);
    }
}
