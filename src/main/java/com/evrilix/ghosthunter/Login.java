package com.evrilix.ghosthunter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Stands in front of Console. A matching name and password opens Console, and five wrong tries
 * disable the login button.
 */
public class Login extends androidx.appcompat.app.AppCompatActivity {

    AnimationDrawable loginBackground; // Enables animated background
    RelativeLayout loginLayout; // Relative layout holding the background

    private EditText nameField;
    private EditText passwordField;
    private TextView infoText;
    private Button loginButton;

    /**
     * Held per activity instance, so a newly created Login starts again at 5. Keep the number in
     * the initial info text in step with this value.
     */
    private int attemptsRemaining = 5;

    /** Salt and PBKDF2 hash of the console password: the password itself is not kept in the app. */
    private static final String PASSWORD_SALT = "5n605Cgq4oBSITjDZGbJ9A==";
    private static final String PASSWORD_HASH = "d/RReeBjaiNIVzoTTPyNweitgnZRKHfLlmVuhNsn48Q=";

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        //forces screen orientation to be portrait mode
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        loginLayout = findViewById(R.id.LoginActivityLayout); //Defines layout to animate

        //Assigns layout background to animation drawable
        loginBackground = (AnimationDrawable) loginLayout.getBackground();

        //Sets animation to fade/cross-fade over a few seconds
        loginBackground.setEnterFadeDuration(3000);
        loginBackground.setExitFadeDuration(3000);

        loginBackground.start(); //Starts animation cycle

        nameField = findViewById(R.id.txtName);
        passwordField = findViewById(R.id.txtPwd);
        infoText = findViewById(R.id.tvInfo);
        loginButton = findViewById(R.id.btnLogin);

        // Stays hidden until the first wrong attempt.
        infoText.setVisibility(View.INVISIBLE);
        infoText.setText("No of attempts remaining: 5");

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameField.getText().toString();
                String password = passwordField.getText().toString();

                checkCredentials(name, password);
            }
        });

        //Changes back arrow from green to white again
        ((ImageView)  findViewById(R.id.LoginToMainMenu)).setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Both strings are compared exactly: case-sensitive and untrimmed. Empty fields or a trailing
     * space count as a failed attempt and use one up.
     */
    private void checkCredentials(String name, String password) {
        if (name.equals("Admin") && isConsolePassword(password)) {
            // Credentials are correct, open the console
            Intent intent = new Intent(this, Console.class);
            // Login is not finished here, so Back from Console returns to this screen with the
            // counter unchanged.
            startActivity(intent);
        } else {
            // Incorrect credentials, show info message and decrement attempts remaining
            attemptsRemaining--;
            infoText.setVisibility(View.VISIBLE);
            infoText.setText("No of attempts remaining: " + attemptsRemaining);

            // Checked after every decrement. The fifth failure shows 0 and disables the button, so
            // no further attempt can be made.
            if (attemptsRemaining == 0) {
                // Disable login button when attempts are exhausted
                loginButton.setEnabled(false);
            }
        }
    }

    private static boolean isConsolePassword(String password) {
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(
                    password.toCharArray(), Base64.decode(PASSWORD_SALT, Base64.DEFAULT), 100000, 256)).getEncoded();
            return MessageDigest.isEqual(hash, Base64.decode(PASSWORD_HASH, Base64.DEFAULT));
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /**
     * Despite its name, this returns to Info, not MainMenu.
     */
    public void LoginToMainMenu(View view)
    {
        try {
            if (view.getId() == R.id.LoginToMainMenu) // Only execute this for back arrow
            {
                openInfo();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void openInfo()
    {
        //Changes back arrow image color from white to green
        ((ImageView)  findViewById(R.id.LoginToMainMenu)).setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
        Intent intent = new Intent(this, Info.class);
        startActivity(intent);
        finish();
    }
}
