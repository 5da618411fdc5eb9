package com.evrilix.ghosthunter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The spirit box: its power button plays the radio-noise sound in a loop until it is pressed again
 * or the screen is left. The back arrow leads to MainMenu.
 */
public class SpiritBox extends androidx.appcompat.app.AppCompatActivity {

    AnimationDrawable spiritBoxBackground; // Enables animated background
    RelativeLayout spiritBoxLayout; // Relative layout holding the background

    private ImageView powerButton;
    private MediaPlayer radioPlayer; // Plays while the spirit box is on, null while it is off

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spiritbox);

        //forces screen orientation to be portrait mode
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        spiritBoxLayout = findViewById(R.id.SpiritBoxActivityLayout); //Defines layout to animate

        //Assigns layout background to animation drawable
        spiritBoxBackground = (AnimationDrawable) spiritBoxLayout.getBackground();

        //Sets animation to fade/cross-fade over a few seconds
        spiritBoxBackground.setEnterFadeDuration(3000);
        spiritBoxBackground.setExitFadeDuration(3000);

        spiritBoxBackground.start(); //Starts animation cycle

        powerButton = findViewById(R.id.spiritboxpowerbutton);
        powerButton.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
        powerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioPlayer == null) {
                    turnOn();
                } else {
                    turnOff();
                }
            }
        });

        //Changes back arrow from green to white again
        ((ImageView)  findViewById(R.id.SpiritBoxToMainMenu)).setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
    }

    /* Starts the looping radio noise and turns the power icon green
     */
    public void turnOn()
    {
        radioPlayer = MediaPlayer.create(this, R.raw.mattwasser_radionoises);
        radioPlayer.setLooping(true);
        radioPlayer.start();
        powerButton.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
    }

    /* Releases the radio noise and turns the power icon white
     */
    public void turnOff()
    {
        radioPlayer.release();
        radioPlayer = null;
        powerButton.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (radioPlayer != null) {
            turnOff();
        }
    }

    /* This method executes if the back arrow image is pressed
     * @param View view determines which image was pressed
     */
    public void SpiritBoxToMainMenu(View view)
    {
        try {
            if (view.getId() == R.id.SpiritBoxToMainMenu) // Only execute this for back arrow
            {
                openMainMenu();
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
        ((ImageView)  findViewById(R.id.SpiritBoxToMainMenu)).setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
        finish();
    }
}
