package com.example.yjf.tata.base.receiver;

/**
 * Holds the custom data of the last vivo push notification the user tapped (vivo hands it to its
 * receiver, not to the launched activity's intent). No vivo push SDK is in this build, so it stays empty.
 */
public class VIVOPushMessageReceiverImpl {

    private static String sExt = "";

    public static String getParams() {
        return sExt;
    }
}
