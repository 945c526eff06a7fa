package com.example.yjf.tata.faxian.tencentlive.view;

import com.tencent.liteav.demo.beauty.BeautyPanel;

/** Carries the beauty panel's settings to the live room it was made for. */
public class LiveRoomBeautyKit implements BeautyPanel.IBeautyKit {

    private final MLVBLiveRoom mLiveRoom;

    public LiveRoomBeautyKit(MLVBLiveRoom liveRoom) {
        this.mLiveRoom = liveRoom;
    }
}
