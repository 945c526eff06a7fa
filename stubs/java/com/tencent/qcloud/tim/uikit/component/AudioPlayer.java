// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer sInstance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    /** Nothing is ever played: the IM delivers no voice messages here. */
    public void stopPlay() {
    }
}
