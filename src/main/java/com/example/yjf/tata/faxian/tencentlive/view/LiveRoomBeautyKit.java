package com.example.yjf.tata.faxian.tencentlive.view;

import com.tencent.liteav.demo.beauty.BeautyPanel;

/** The beauty panel's link to the live room it was made for; with no live engine it carries nothing. */
public class LiveRoomBeautyKit implements BeautyPanel.IBeautyKit {

    public LiveRoomBeautyKit(MLVBLiveRoom liveRoom) {
    }
}
