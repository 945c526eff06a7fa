// Stand-in for MobSDK (com.mob, MobTech ShareSDK), not served by any registry: only the members this app calls.
package com.mob;

import android.content.Context;

/** Share SDK start-up: nothing to connect to here, so both calls do nothing. */
public final class MobSDK {

    private MobSDK() {
    }

    public static void init(Context ctx) {
    }

    /** The callback is never called. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
