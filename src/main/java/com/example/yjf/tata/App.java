package com.example.yjf.tata;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.sdk.openapi.IWXAPI;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 全局 Application：保存全局的 context / handler / 微信 api 等，初始化图片加载和吐司。
 * 极光、ShareSDK、腾讯 IM 等在用户同意隐私协议后由 SplashActivity 初始化。
 */
public class App extends Application {

    public static Context context;
    public static Handler handler;
    public static App application;
    //微信支付、分享用，SplashActivity 同意协议后创建
    public static IWXAPI wxapi;
    //true：聊天使用腾讯 IM 的界面；false：使用自己的聊天列表
    public static boolean use_im = false;
    //聊天页是否打开音视频通话
    public static boolean use_im_other = false;
    //true：第二个 tab 是商城；false：第二个 tab 是聊天
    public static boolean dianxin = false;
    //腾讯 IM / 直播 sdkAppId
    public static int liveAppId = 1400000000;
    //极光推送的 registration id
    public static String szImei = "";

    //全局正在播放的视频播放器
    public JCVideoPlayerStandard VideoPlaying;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        context = getApplicationContext();
        handler = new Handler(Looper.getMainLooper());

        ToastUtils.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static Context getContext() {
        return context;
    }
}
