package com.example.yjf.tata.faxian.activity;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The jzvd player of the full-screen video pages (square video, post detail, travel note): a
 * JzvdStd that starts over when the video ends, like a short-video feed.
 */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pages call this as soon as the detail arrives, also when they play the video elsewhere
     * (GcVideoXiangQingActivityTwo uses its own VideoView) and never set this player up: with no
     * source there is nothing to start.
     */
    @Override
    public void startVideoAfterPreloading() {
        if (jzDataSource == null || mediaInterfaceClass == null) {
            return;
        }
        super.startVideoAfterPreloading();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        startVideo();
    }
}
