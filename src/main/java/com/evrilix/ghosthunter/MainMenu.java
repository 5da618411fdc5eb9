package com.evrilix.ghosthunter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

/**
 * Main hub. The power button goes to a camera screen or to Options according to saved settings.
 * The other buttons open Options, SpiritBox or Info, or end the app.
 */
public class MainMenu extends androidx.appcompat.app.AppCompatActivity {
    /**
     * In openCameraOrOptions, 1, 2 and 3 select HardwareCamera, Camera2 and CameraX. Any other
     * value opens nothing.
     */
    public int chosenValue = 0; // Chosen camera option loaded from preferences
    /**
     * 0 sends the power button to Options. 1 lets chosenValue pick a camera.
     */
    public int changedValue = 0; // Sets changedValue int to default

    /**
     * Being static, these keep the last loaded values for the whole process, across MainMenu
     * instances. exitApp ends the process, so they start at 0 on the next launch.
     */
    public static int savedChosenValue; // Same as an "extern" variable
    public static int savedChangedValue; // Same as an "extern" variable

    AnimationDrawable menuBackground; // Enables animated background
    RelativeLayout menuLayout; // Relative layout holding the background

    private AdView adView; // The AdView object

    // Select the text fields for changing color
    private TextView startText, optionsText, spiritBoxText, infoText, exitText;

    /**********

     @param savedInstanceState
     OnCreate method determines colors and animation duration  button actions as
     well as handmade colour-change "pressed" effect. It calls the main menu activity layout.

    **********/

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainmenu);

        //forces screen orientation to be portrait mode
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Sets color of power icon to white everytime mainmenu launched
        ((ImageView)  findViewById(R.id.powerbutton)).setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);

        // Runs before any button can be pressed, so chosenValue and changedValue hold the saved
        // values by then.
        loadPreferences(); // Calls loadPreferences method

        // MobileAds initialization
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // Set your test devices
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTestDeviceIds(Arrays.asList("ABCDEF012345")); // Replace with your test device IDs
        MobileAds.setRequestConfiguration(builder.build());

        // Find AdView ad banner object
        adView = findViewById(R.id.adView);

        // Create and load ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        /////// Button text
        // Find and assign instance variables to text labels
        startText = findViewById(R.id.startText);
        optionsText = findViewById(R.id.optionsText);
        spiritBoxText = findViewById(R.id.spiritboxText);
        infoText = findViewById(R.id.infoText);
        exitText = findViewById(R.id.exitText);

        //Changes text color to white
        startText.setTextColor(Color.parseColor("#FFFFFF"));
        optionsText.setTextColor(Color.parseColor("#FFFFFF"));
        spiritBoxText.setTextColor(Color.parseColor("#FFFFFF"));
        infoText.setTextColor(Color.parseColor("#FFFFFF"));
        exitText.setTextColor(Color.parseColor("#FFFFFF"));

        menuLayout = findViewById(R.id.MainMenuActivityLayout); //Defines layout to animate

        //Assigns layout background to animation drawable
        menuBackground = (AnimationDrawable)menuLayout.getBackground();

        //Sets animation to fade/cross-fade over a few seconds
        menuBackground.setEnterFadeDuration(3000);
        menuBackground.setExitFadeDuration(3000);

        menuBackground.start(); //Starts animation cycle

    }

/* This method executes if the Main Menu active image (not text) is pressed
 * @param View view determines which image was pressed
 */
    public void PowerButton(View view)
    {
        // Only execute this for the power button
        try {
            // Only this container id is acted on. Any exception, such as a failed ImageView cast,
            // is printed and the menu stays open.
            if (view.getId() == R.id.lltogglePower){
                //Changes power button image color from white to green
                ((ImageView) findViewById(R.id.powerbutton)).setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
                // Change text color to green below power button
                startText = findViewById(R.id.startText);
                startText.setTextColor(Color.parseColor("#B2FFB2"));

                // When openCameraOrOptions starts nothing, the icon and label stay green and
                // MainMenu remains on screen.
                openCameraOrOptions();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

/* This method executes if the Main Menu active image (not text) is pressed
 * @param View view determines which image was pressed
 */
    public void OptionsButton(View view)
    {
        // Only execute this for the options activity
        try {
            if (view.getId() == R.id.lltoggleintroOptions) {
                //Changes options button image color from white to green
                ((ImageView) findViewById(R.id.optionsbutton)).setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
                // Change text color to green below options button
                optionsText = findViewById(R.id.optionsText);
                optionsText.setTextColor(Color.parseColor("#B2FFB2"));

                openOptions();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

 /* This method executes if the Main Menu active image (not text) is pressed
    This launches the Spirit Box screen
    * @param View view determines which image was pressed
    */
    public void GhostBoxButton(View view)
    {
        // Only execute this for the spirit box activity
        try {
            if (view.getId() == R.id.lltoggleGhostBox) {
                //Changes spirit box button image color from white to green
                ((ImageView) findViewById(R.id.ghostboxbutton)).setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
                // Change text color to green below spirit box button
                spiritBoxText = findViewById(R.id.spiritboxText);
                spiritBoxText.setTextColor(Color.parseColor("#B2FFB2"));

                openSpiritBox();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

/* This method executes if the Main Menu active image (not text) is pressed
    Launch Info Screen
 * @param View view determines which image was pressed
 */
    public void InfoButton(View view)
    {
        // Only execute this for the info activity
        try {
            if (view.getId() == R.id.lltoggleInfo) {
                //Changes info button image color from white to green
                ((ImageView) findViewById(R.id.infobutton)).setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
                // Change text color to green below info button
                infoText = findViewById(R.id.infoText);
                infoText.setTextColor(Color.parseColor("#B2FFB2"));

                openInfo();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

/* This method executes if the Main Menu active image (not text) is pressed
    Exit App
 * @param View view determines which image was pressed
 */
    public void CloseButton(View view)
    {
        // Only execute this for the close-app button
        try {
            if (view.getId() == R.id.llExit){
                //Changes exit button image color from white to green
                ((ImageView) findViewById(R.id.exitbutton)).setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
                // Change text color to green below exit button
                exitText = findViewById(R.id.exitText);
                exitText.setTextColor(Color.parseColor("#B2FFB2"));

                exitApp();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

/* This method exits the entire app and its processes.
 */
    public void exitApp()
    {
        // killProcess below ends the process at once, so no code after it runs.
        finishAffinity(); // Finishes this activity and the ones below it
        android.os.Process.killProcess(android.os.Process.myPid()); // Kills the app process
    }

/* This method loads the specific values we need to load changedValue int
 * with and chosenValue int with from Options.
 * It works by accessing the preferences file and recalling the
 * specific values via the methods:
 * - getInt(PREFERENCE KEY, default value)
 *
 */

    public void loadPreferences()
    {
        // Name of the file of shared preferences that we want to call
        //MODE_PRIVATE: only this app can access the file
        SharedPreferences sharedPreferences = getSharedPreferences
                ("sharedPrefs", MODE_PRIVATE);

        // Populating values from key list
        savedChangedValue = sharedPreferences.getInt("CHANGEDINT", savedChangedValue);
        // Keys must match the names used when saving, spelled as they stand, including CHOSEDINT.
        // With nothing saved, chosen falls back to chosenValue, which is 0 here. The line above
        // falls back to the static's current value, which is 0 in a fresh process.
        savedChosenValue = sharedPreferences.getInt("CHOSEDINT", chosenValue);

        // Setting those same values to our new ints based on value saved in user preferences
        chosenValue = savedChosenValue;
        changedValue = savedChangedValue;
    }

/* This method opens the 'Spirit Box' Activity
* and closes the current one.
 */
    public void openSpiritBox()
    {
        // Every open method finishes MainMenu, so green pressed colours never carry over. A later
        // visit builds a new MainMenu with white icons.
        Intent intent = new Intent(this, SpiritBox.class);
        startActivity(intent);
        finish();
    }

/* This method opens the 'Info' Activity
* and closes the current one.
 */
    public void openInfo()
    {
        Intent intent = new Intent(this, Info.class);
        startActivity(intent);
        finish();
    }

/* This method opens the 'Options' Activity
* and closes the current one.
 */
    public void openOptions()
    {
        Intent intent = new Intent(this, Options.class);
        startActivity(intent);
        finish();
    }

/* This method opens either the camera activity or
    opens the options activity if file flags match conditions
 */

    public void openCameraOrOptions()
    {
        // Name of the file of shared preferences that we want to call
        //MODE_PRIVATE: only this app can access the file
        SharedPreferences sharedPreferences = getSharedPreferences
                ("sharedPrefs" , MODE_PRIVATE);

        // Populating values from key list
        savedChangedValue = sharedPreferences.getInt("CHANGEDINT", changedValue);
        // Preferences are read again at tap time, so values saved after onCreate are used. The
        // fallbacks are the values loadPreferences set.
        savedChosenValue = sharedPreferences.getInt("CHOSEDINT", chosenValue);

        chosenValue = savedChosenValue;
        changedValue = savedChangedValue;

        // Only changedValue 0 and 1 are acted on. With changedValue 1 and chosenValue outside 1 to
        // 3, or with changedValue any other number, nothing opens.
        if (changedValue == 1) {

            // Open HardwareCamera activity only if it's selected
            if (chosenValue == 1) {
                // The three chosenValue tests cannot both match, so at most one activity starts
                // and finish runs once.
                Intent intent = new Intent(this, HardwareCamera.class);
                startActivity(intent);
                finish();
            }
            // Open Camera2 activity only if it's selected
            if (chosenValue == 2) {
                Intent intent = new Intent(this, Camera2.class);
                startActivity(intent);
                finish();
            }
            // Open CameraX activity only if it's selected
            if (chosenValue == 3) {
                Intent intent = new Intent(this, CameraX.class);
                startActivity(intent);
                finish();
            }
        }

        // With nothing saved and a fresh process, changedValue is 0, so the first power press
        // opens Options.
        if (changedValue == 0) {
            Intent intent = new Intent(this, Options.class);
            startActivity(intent);
            finish();
        }
    }

        // Called when leaving the activity
        @Override
        protected void onPause() {
            // These null checks keep the lifecycle callbacks from throwing if adView was never
            // assigned.
            if (adView != null) {
                adView.pause();
            }
            super.onPause();
        }

        // Called before the activity is destroyed
        @Override
        protected void onDestroy() {
            if (adView != null) {
                adView.destroy();
            }
            super.onDestroy();
        }

        // Called when the activity is resumed after returning from pause
        @Override
        protected void onResume() {
            super.onResume();
            if (adView != null) {
                adView.resume();
            }
        }

}
