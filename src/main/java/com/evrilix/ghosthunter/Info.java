package com.evrilix.ghosthunter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Hub with four arrows: back to MainMenu, the website, Options, and Login, which stands in front
 * of Console. A pressed arrow turns green before navigating.
 */
public class Info extends androidx.appcompat.app.AppCompatActivity {

    AnimationDrawable infoBackground; // Enables animated background
    RelativeLayout infoLayout; // Relative layout holding the background

    /**********

     @param savedInstanceState
     OnCreate method determines colors and animation duration  button actions as
     well as handmade colour-change "pressed" effect. It calls the info activity layout.

     **********/

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        //forces screen orientation to be portrait mode
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        infoLayout = findViewById(R.id.InfoActivityLayout); //Defines layout to animate

        //Assigns layout background to animation drawable
        infoBackground = (AnimationDrawable) infoLayout.getBackground();

        //Sets animation to fade/cross-fade over a few seconds
        infoBackground.setEnterFadeDuration(3000);
        // Each frame change cross-fades over 3000 ms in and 3000 ms out.
        infoBackground.setExitFadeDuration(3000);

        infoBackground.start(); //Starts animation cycle


        //Changes back arrow from green to white again
        ((ImageView)  findViewById(R.id.InfoToMainMenu)).setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);

        //Changes website arrow from green to white again
        ((ImageView)  findViewById(R.id.rlinfoToWebsite)).setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);

        //Changes options arrow from green to white again
        ((ImageView)  findViewById(R.id.rlinfoToOptions)).setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);

        //Changes console arrow from green to white again
        ((ImageView)  findViewById(R.id.rlinfoToConsole)).setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);

    }

    /* This method executes if the Info menu '<' image is pressed
     * @param View view determines which image was pressed
     */
    public void InfoToMainMenu(View view)
    {
        // Nothing in this class calls these arrow handlers. Each checks the view id, so a view
        // with another id does nothing. Exceptions are printed and Info stays open.
        try {
            if (view.getId() == R.id.InfoToMainMenu) // Only execute this for back arrow
            {
                openMainMenu();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /* This method opens the website
     */
    public void InfoToWebsite(View view)
    {
        try {
            // openWebsite throws ActivityNotFoundException when no installed app can view the
            // link. This catch prints it and the user stays on Info.
            if (view.getId() == R.id.rlinfoToWebsite) // Only execute this for website
            {
                openWebsite();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /* This method opens the 'Options' Activity
     */
    public void InfoToOptions(View view)
    {
        try {
            if (view.getId() == R.id.rlinfoToOptions) // Only execute this for options
            {
                openOptions();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /* This method opens the 'Login' Activity that guards the console
     */
    public void InfoToConsole(View view)
    {
        try {
            if (view.getId() == R.id.rlinfoToConsole) // Only execute this for Console
            {
                // Console is never opened from here directly. Login sits between Info and Console.
                openLogin();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /* This method opens the 'Main Menu' Activity and
     * closes the current one.
     */
    public void openMainMenu()
    {
        //Changes back arrow image color from white to green
        ((ImageView)  findViewById(R.id.InfoToMainMenu)).setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
        finish();
    }

    /* This method opens the 'Options' Activity and
     * closes the current one.
     */
    public void openOptions()
    {
        //Changes options arrow image color from white to green
        ((ImageView)  findViewById(R.id.rlinfoToOptions)).setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
        Intent intent = new Intent(this, Options.class);
        startActivity(intent);
        finish();
    }

    /* This method opens the 'Login' Activity and
     * closes the current one.
     */
    public void openLogin()
    {
        //Changes console arrow image color from white to green
        ((ImageView)  findViewById(R.id.rlinfoToConsole)).setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
        Intent intent = new Intent(this, Login.class);
        startActivity(intent);
        finish();
    }

    /* This method opens the website
     */
    public void openWebsite()
    {
        //Changes website arrow image color from white to green
        ((ImageView)  findViewById(R.id.rlinfoToWebsite)).setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);

        //Passes the string value to ACTION_VIEW to open website
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://website.example"));
        // Info is not finished here. Returning from the browser lands back on Info with the
        // website arrow still green until the activity is built again.
        startActivity(intent);
    }
}
