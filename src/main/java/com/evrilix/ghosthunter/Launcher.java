package com.evrilix.ghosthunter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * A worker thread counts progress from 0 to 100, then starts MainMenu and finishes Launcher. The
 * background animation runs meanwhile.
 */
public class Launcher extends androidx.appcompat.app.AppCompatActivity
{

    private ProgressBar progressBar; // Declares progress bar for custom loading screen

    private TextView loadingText; // Declares loading text for custom loading screen

    private int progress = 0; // Default value for progress bar

    private Handler handler = new Handler(); // Posts UI updates to the main thread

    AnimationDrawable launcherBackground; // Enables animated background

    RelativeLayout launcherLayout; // Relative layout holding the background

    private Thread progressThread; // Fills the progress bar; stopped when Launcher is destroyed

    /*********

     onCreate method creates the loading screen
     @param savedInstanceState

     *********/

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher); //Loads the activity when app launched

        //forces screen orientation to be portrait mode
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        progressBar = findViewById(R.id.progressBar);

        loadingText = findViewById(R.id.textView);

        progressThread = new Thread(new Runnable() //Runs a thread to fill the progress bar
        {
            public void run()
            {
                // Steps of 1 make the loop end at exactly 100, after 100 posted updates.
                while (progress < 100)
                {
                    progress += 1; //progress bar increments by 1
                    // The posted Runnable reads progress when it runs, not when posted. The text
                    // can therefore skip numbers and show a later count.
                    handler.post(new Runnable() //handler runs the UI update on the main thread
                    {
                        public void run()
                        {
                            progressBar.setProgress(progress); // Sets progress value

                            // Sets the loading number equal to the progress number and the progress
                            // bar maximum value () below the progress bar
                            loadingText.setText(progress + "/" + progressBar.getMax());
                        }
                    });
                    // nextInt(16) + 5 yields 5 to 20 ms inclusive, so 100 steps take roughly 0.5
                    // to 2 seconds in total.
                    try
                    {
                        // Randomly sleeps for 5-20 milliseconds between steps
                        Thread.sleep(new Random().nextInt(20 - 5 + 1) + 5);
                    }

                    catch (InterruptedException e)
                    {
                        // Launcher was destroyed: the count stops and MainMenu does not open.
                        return;
                    }
                }

                Intent intent = new Intent(Launcher.this, MainMenu.class);
                startActivity(intent); //Launches MainMenu.java

                finish(); // Removes launcher activity from memory
            }

        }
        );
        progressThread.start();

        launcherLayout = findViewById(R.id.LauncherActivityLayout); //Defines layout to animate

        //Assigns layout background to animation drawable
        launcherBackground = (AnimationDrawable)launcherLayout.getBackground();

        //Sets animation to fade/cross-fade over a few seconds
        launcherBackground.setEnterFadeDuration(3000);
        launcherBackground.setExitFadeDuration(3000);

        launcherBackground.start(); //Starts animation cycle

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        progressThread.interrupt(); // Stops the count when the user leaves before it ends
    }

}
