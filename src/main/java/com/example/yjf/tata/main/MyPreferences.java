/*
 * Stores two startup flags, privacy agreement and splash permission setup, in a private
 * SharedPreferences file through one lazily created, synchronized singleton.
 */
package com.example.yjf.tata.main;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 启动相关的本地设置：是否同意了隐私协议、是否初始化过启动页权限。
 */
public class MyPreferences {

    private static final String NAME = "my_preferences";
    private static final String KEY_AGREE_PRIVACY = "agree_privacy_agreement";
    private static final String KEY_INIT_SPLASH_PERMISSION = "init_splash_permission";

    private static MyPreferences instance;
    private final SharedPreferences sp;

    private MyPreferences(Context context) {
        // Keeping the application context means the singleton does not hold on to the Activity
        // passed in.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized MyPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new MyPreferences(context);
        }
        return instance;
    }

    public boolean hasAgreePrivacyAgreement() {
        // Reports false until setAgreePrivacyAgreement(true) has been stored.
        return sp.getBoolean(KEY_AGREE_PRIVACY, false);
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        // apply writes to disk asynchronously, but later reads see the new value at once.
        sp.edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply();
    }

    public void setInitSplashPermission(boolean init) {
        sp.edit().putBoolean(KEY_INIT_SPLASH_PERMISSION, init).apply();
    }
}
