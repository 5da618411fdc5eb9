// Stand-in for the ad service's ad request and its builder.
package com.google.android.gms.ads;

public class f {
    public static class a {
        /** Builds the request. */
        public f c() {
            return new f();
        }
    }
}
