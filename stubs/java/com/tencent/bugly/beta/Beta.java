// Stand-in for Bugly upgrade (com.tencent.bugly:crashreport_upgrade 1.4.5): the served AAR's classes carry no stack map
// frames (class version 51) and fail the JVM verifier under Robolectric (VerifyError in com.tencent.bugly.a), so only the
// member this app calls is given here.
package com.tencent.bugly.beta;

/** Upgrade check: there is no Bugly upgrade service here, so no new version is ever offered. */
public final class Beta {

    private Beta() {
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
