/*
 * Shows the activity_developermode1 layout and does nothing else: no fields, listeners or
 * navigation are set up.
 */
package com.evrilix.ghosthunter;

import android.os.Bundle;

public class DeveloperMode1 extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developermode1);

    }


}
