/*
 * Shows the activity_developermode2 layout; Console opens this screen from its second button and
 * finishes itself.
 */
package com.evrilix.ghosthunter;

import android.os.Bundle;

public class DeveloperMode2 extends androidx.appcompat.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developermode2);

    }
}
