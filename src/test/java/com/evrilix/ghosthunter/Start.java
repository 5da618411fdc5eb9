/*
 * Follows the same path as LauncherTest but prints instead of asserting. It waits for Launcher's
 * first started intent, builds that screen from the intent, and prints the visible texts of its
 * view tree.
 */
package com.evrilix.ghosthunter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (not a test: the README's start command runs it). Opens Launcher as Android
 * would, lets its count run to 100, follows the intent it sends and prints each screen reached
 * with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Activity launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        System.out.println("Screen: Launcher");
        TextView count = launcher.findViewById(R.id.textView);
        String shown = "";
        Intent next;
        // There is no time limit: the loop ends only once Launcher has recorded a started intent.
        // Each pass sleeps 5 ms and idles the main looper.
        while ((next = shadowOf(launcher).getNextStartedActivity()) == null) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
            // The counter is printed only when its text changes, so each value, such as 42/100
            // then 43/100, appears once however many passes it lasts.
            if (!count.getText().toString().equals(shown)) {
                shown = count.getText().toString();
                System.out.println("  " + shown);
            }
        }
        // The class comes from the intent's component, so whichever screen Launcher starts is
        // built, and it receives that same intent.
        Activity menu = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + menu.getClass().getSimpleName());
        printTexts(menu.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so no text inside
        // a hidden container is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Any TextView subclass, such as a Button, prints its text too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, depth first, so texts print in the order they
            // sit in the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
