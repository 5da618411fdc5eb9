package com.evrilix.ghosthunter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Login opens this screen after a name and password match. Buttons 1, 2 and 3 lead to
 * MotionDetector, DeveloperMode2 and DeveloperMode3, and the back arrow leads to MainMenu.
 */
public class Console extends androidx.appcompat.app.AppCompatActivity {

    AnimationDrawable consoleBackground; // Enables animated background
    RelativeLayout consoleLayout; // Relative layout holding the background
    private Button button1, button2, button3; // Creates local field variables for buttons

    /**********

     @param savedInstanceState
     OnCreate method determines colors and animation duration  button actions as
     well as handmade colour-change "pressed" effect. It calls the console activity layout.

     **********/

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_console);

        //forces screen orientation to be portrait mode
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        consoleLayout = findViewById(R.id.ConsoleActivityLayout); //Defines layout to animate

        //Assigns layout background to animation drawable
        consoleBackground = (AnimationDrawable)consoleLayout.getBackground();

        //Sets animation to fade/cross-fade over a few seconds
        consoleBackground.setEnterFadeDuration(3000);
        // With 3000 ms enter and exit fades, each frame change cross-fades over 3 seconds.
        consoleBackground.setExitFadeDuration(3000);

        consoleBackground.start(); //Starts animation cycle

        //////// Buttons
        button1 = findViewById(R.id.btn1);
        button2 = findViewById(R.id.btn2);
        button3 = findViewById(R.id.btn3);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMotionDetector();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButton2Clicked();
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButton3Clicked();
            }
        });

        //Changes back arrow from green to white again
        ((ImageView)  findViewById(R.id.ConsoleToMainMenu)).setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
    }

    /* This method executes if the back arrow image is pressed
     * @param View view determines which image was pressed
     */
    public void ConsoleToMainMenu(View view)
    {
        // Nothing in this class calls this. It takes a View so a layout click binding can reach
        // it. Any exception is printed and the user stays on Console.
        try {
            if (view.getId() == R.id.ConsoleToMainMenu) // Only execute this for back arrow
            {
                openMainMenu();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /* This method opens the 'Motion Detector' Activity and
     * closes the current one.
     */
    public void openMotionDetector()
    {
        // finish() removes Console from the back stack, so Back from MotionDetector does not
        // return here.
        Intent intent = new Intent(this, MotionDetector.class);
        startActivity(intent);
        finish();
    }

    public void onButton2Clicked() {
        // Button 2 opens DeveloperMode2 the way button 1 opens MotionDetector
        Intent intent = new Intent(this, DeveloperMode2.class);
        startActivity(intent);
        finish();
    }

    public void onButton3Clicked() {
        // Button 3 opens DeveloperMode3 the way button 1 opens MotionDetector
        Intent intent = new Intent(this, DeveloperMode3.class);
        startActivity(intent);
        finish();
    }

    /* This method opens the 'Main Menu' Activity and
     * closes the current one.
     */
    public void openMainMenu()
    {
        //Changes back arrow image color from white to green
        ((ImageView)  findViewById(R.id.ConsoleToMainMenu)).setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
        finish();
    }
}
