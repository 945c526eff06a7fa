package com.example.yjf.tata.faxian.activity.tiktok;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/** Controller of the full-screen feed: no own controls, only the TikTokView added as a component. */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
