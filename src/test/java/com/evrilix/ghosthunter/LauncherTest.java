/*
 * Runs Launcher's splash screen until it finishes. Its background animation must be running, the
 * progress bar and the counter text must reach 100, and it must start MainMenu.
 */
package com.evrilix.ghosthunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void splashCountsToHundredThenOpensMainMenu() throws InterruptedException {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertTrue(((AnimationDrawable) launcher.findViewById(R.id.LauncherActivityLayout).getBackground()).isRunning());

        // Each pass sleeps 5 ms of real time and then runs whatever the main looper has queued,
        // stopping once Launcher is finishing. If that never happens, the 20 second deadline ends
        // the loop and the assertions below fail.
        long deadline = System.currentTimeMillis() + 20000;
        while (!launcher.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything posted during the last pass before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(100, ((ProgressBar) launcher.findViewById(R.id.progressBar)).getProgress());
        assertEquals("100/100", ((TextView) launcher.findViewById(R.id.textView)).getText().toString());
        assertTrue(launcher.isFinishing());
        Screens.next(launcher, MainMenu.class);
    }
}
