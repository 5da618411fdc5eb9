// Stand-in for the ad service's request configuration and its builder.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

public class q {
    public final List<String> testDeviceIds;

    q(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class a {
        private List<String> testDeviceIds = Collections.emptyList();

        /** Sets the test device ids. */
        public a b(List<String> ids) {
            testDeviceIds = ids;
            return this;
        }

        /** Builds the configuration. */
        public q a() {
            return new q(testDeviceIds);
        }
    }
}
