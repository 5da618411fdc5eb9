// Stand-in for the ad service's initialisation status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
