/*
 * Drives Login through its two text fields and login button. The right name and password must open
 * Console. Each wrong try must lower the shown count of remaining attempts, 4 after the first, and
 * the fifth must disable the button. The back arrow is expected to open Info and finish Login.
 */
package com.evrilix.ghosthunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static Login open() {
        return Robolectric.buildActivity(Login.class).setup().get();
    }

    /**
     * setText replaces whatever the fields held, so every try starts from exactly these two values
     * and goes through the same click path.
     */
    private static void tryLogin(Login login, String name, String password) {
        ((EditText) login.findViewById(R.id.txtName)).setText(name);
        ((EditText) login.findViewById(R.id.txtPwd)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void rightNameAndPasswordOpenConsole() {
        Login login = open();
        tryLogin(login, "Admin", "PASSWORD_PLACEHOLDER");
        Screens.next(login, Console.class);
    }

    @Test
    public void wrongTriesCountDownAndTheFifthDisablesLogin() {
        Login login = open();
        TextView info = login.findViewById(R.id.tvInfo);
        assertEquals(View.INVISIBLE, info.getVisibility());

        // A lower-case first letter already counts as wrong, so the name must be matched
        // case-sensitively.
        tryLogin(login, "admin", "PASSWORD_PLACEHOLDER");
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("No of attempts remaining: 4", info.getText().toString());

        tryLogin(login, "", "");
        assertEquals("No of attempts remaining: 3", info.getText().toString());
        // A trailing space in the name and a lower-case password are wrong as well, so neither
        // field may be trimmed or compared ignoring case. After these four wrong tries the button
        // must still be enabled.
        tryLogin(login, "Admin ", "PASSWORD_PLACEHOLDER");
        tryLogin(login, "Admin", "password_placeholder");
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());

        // The fifth wrong try must bring the count to 0 and disable the button.
        tryLogin(login, "x", "y");
        assertEquals("No of attempts remaining: 0", info.getText().toString());
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());
    }

    @Test
    public void backArrowOpensInfo() {
        Login login = open();
        login.findViewById(R.id.LoginToMainMenu).performClick();
        Screens.next(login, Info.class);
        assertTrue(login.isFinishing());
    }
}
