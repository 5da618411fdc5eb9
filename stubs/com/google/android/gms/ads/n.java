// Stand-in for the ad service's entry point: initialisation answers at once, nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.y.b;
import com.google.android.gms.ads.y.c;

public class n {
    public static boolean initialized;
    public static q configuration;

    /** Initialises the ad service and reports its status to the listener. */
    public static void a(Context context, c listener) {
        initialized = true;
        listener.a(new b() { });
    }

    /** Sets the request configuration. */
    public static void b(q requestConfiguration) {
        configuration = requestConfiguration;
    }
}
