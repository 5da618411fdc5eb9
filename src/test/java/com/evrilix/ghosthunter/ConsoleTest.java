/*
 * Robolectric tests for the Console screen's buttons. Button one opens MotionDetector and finishes
 * the console, and the back arrow opens MainMenu. Buttons two and three open developer modes, and
 * each mode is checked to have set its layout.
 */
package com.evrilix.ghosthunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsoleTest {
    private static Console open() {
        return Robolectric.buildActivity(Console.class).setup().get();
    }

    private static void assertShowsItsLayout(Activity screen) {
        // Exactly one child under the content root means that the screen set a content view.
        assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void buttonOneOpensMotionDetectorAndBackOpensMainMenu() {
        Console console = open();
        console.findViewById(R.id.btn1).performClick();
        Screens.next(console, MotionDetector.class);
        assertTrue(console.isFinishing());

        console = open();
        console.findViewById(R.id.ConsoleToMainMenu).performClick();
        Screens.next(console, MainMenu.class);
    }

    @Test
    public void buttonsTwoAndThreeOpenTheDeveloperModes() {
        Console console = open();
        console.findViewById(R.id.btn2).performClick();
        assertShowsItsLayout(Screens.next(console, DeveloperMode2.class));

        console = open();
        console.findViewById(R.id.btn3).performClick();
        assertShowsItsLayout(Screens.next(console, DeveloperMode3.class));
    }

    @Test
    public void developerModeOneOpensByItsIntent() {
        // DeveloperMode1 is built from its own intent rather than through a Console button.
        assertShowsItsLayout(Robolectric.buildActivity(DeveloperMode1.class).setup().get());
    }
}
