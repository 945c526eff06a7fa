// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

/** Keeps the configs and listeners; there is no IM engine to log in to, so login reports an error. */
public class TUIKit {
    private static final TUIKitConfigs sConfigs = new TUIKitConfigs();
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();
    private static Context sAppContext;

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static TUIKitConfigs getConfigs() {
        return sConfigs;
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        callback.onError("TUIKit", 6014, "IM not available");
    }

    public static void logout(IUIKitCallBack callback) {
        callback.onSuccess(null);
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    /** The context given to init, else the running application (TUIKit.init is only called once privacy is agreed). */
    public static Context getAppContext() {
        if (sAppContext != null) {
            return sAppContext;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
