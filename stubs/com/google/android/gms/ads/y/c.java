// Stand-in for the ad service's initialisation listener.
package com.google.android.gms.ads.y;

public interface c {
    void a(b initializationStatus);
}
