/*
 * Checks SpiritBox's power button. The first press must start a looping radio noise and tint the
 * button. A second press must release the player, clear the field and restore the white tint. The
 * back arrow must open MainMenu, and pausing the screen must release a playing sound.
 */
package com.evrilix.ghosthunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SpiritBoxTest {
    /**
     * Reads the private radioPlayer field by reflection. If SpiritBox has no field of that name,
     * the lookup throws.
     */
    private static MediaPlayer player(SpiritBox box) {
        return ReflectionHelpers.getField(box, "radioPlayer");
    }

    @Test
    public void powerPlaysTheRadioNoiseUntilSwitchedOffAndBackOpensMainMenu() {
        // Without this registration, ShadowMediaPlayer would not accept the radio noise's source.
        Screens.soundsPlayable(R.raw.mattwasser_radionoises);
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.findViewById(R.id.lltoggleGhostBox).performClick();
        SpiritBox box = Screens.next(menu, SpiritBox.class);
        ImageView power = box.findViewById(R.id.spiritboxpowerbutton);

        power.performClick();
        // Kept in a local, so its state can still be checked after the screen drops its own
        // reference.
        MediaPlayer radio = player(box);
        assertTrue(radio.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(radio).getState());
        assertEquals(Screens.GREEN, Screens.tint(power));

        power.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(radio).getState());
        assertNull(player(box));
        assertEquals(Screens.WHITE, Screens.tint(power));

        box.findViewById(R.id.SpiritBoxToMainMenu).performClick();
        Screens.next(box, MainMenu.class);
    }

    @Test
    public void leavingTheScreenReleasesTheSound() {
        Screens.soundsPlayable(R.raw.mattwasser_radionoises);
        ActivityController<SpiritBox> controller = Robolectric.buildActivity(SpiritBox.class).setup();
        controller.get().findViewById(R.id.spiritboxpowerbutton).performClick();
        MediaPlayer radio = player(controller.get());

        // Only pause is driven, so the sound must already be released in onPause, not later in
        // stop or destroy.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(radio).getState());
    }
}
