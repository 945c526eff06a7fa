/*
 * A lazily created, synchronized singleton whose only query, isSupportSplashClickEye, always
 * returns false, so every check reports click-eye as unsupported.
 */
package com.example.yjf.tata.main;

/**
 * 开屏广告“点睛”形态的管理：没有接入开屏广告，所以不支持点睛。
 */
public class SplashClickEyeManager {

    private static SplashClickEyeManager instance;

    private SplashClickEyeManager() {
    }

    public static synchronized SplashClickEyeManager getInstance() {
        if (instance == null) {
            instance = new SplashClickEyeManager();
        }
        return instance;
    }

    public boolean isSupportSplashClickEye() {
        return false;
    }
}
