/*
 * Launch screen that chooses where the app opens. onCreate records a splash flag, stores fixed
 * coordinates and then hands off to initViews. Without saved privacy consent, a dialog appears:
 * accepting saves consent, starts the WeChat, HTTP, push, Mob and IM SDKs, then routes on;
 * refusing exits. With consent and an offline push message in the launch intent, it fetches an IM
 * signature, logs in to TUIKit and redirects to the message target. Every other path reaches res,
 * which sends a VIEW deep link to a picture, video or scenic-spot detail screen, or to
 * MainActivity, and then finishes this screen.
 */
package com.example.yjf.tata.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.faxian.activity.GcVideoXiangQingActivityTwo;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.faxian.tencentlive.bean.TencentUserSignBean;
import com.example.yjf.tata.main.utils.ProcessResultUtil;
import com.example.yjf.tata.message.OfflineMessageDispatcher;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.XieYiDialogUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.mob.MobSDK;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.offline.OfflineMessageBean;
import com.zhouyou.http.EasyHttp;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends AppCompatActivity {


    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3500;
    protected static final String TAG = "SplashActivity";
    private ProcessResultUtil mProcessResultUtil;
    //开屏容器
    private FrameLayout mSplashContainer;
    //开屏半屏广告的时候，会显示一个描述半屏广告的布局，以及一个用来显示半屏广告的容器框
    private LinearLayout mSplashHalfSizeLayout;
    //显示半屏广告的容器框
    private FrameLayout mSplashSplashContainer;

    private boolean showed, choice_city;
    private String mCodeId = "YOUR_AD_CODE_ID";
    private boolean mForceGoMain;
    private boolean mIsExpress = false; //是否请求模板广告
    private boolean mIsHalfSize = false; //是否显示半屏广告
    private ImageView splash_half_size_image;

    private CountDownTimer start;

    private boolean mIsSplashClickEye = false;


    private boolean islogin = true;
    private Runnable mStartLiveRunnable = new Runnable() {
        @Override
        public void run() {
            goToMainActivity();
        }
    };
    //是否是第一次开启该页面
    private boolean mFristLoad = true;



    private int randNum;

    public static final String PREF_IS_USER_GUIDE_SHOWED = "is_user_guide_showed";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        choice_city = PrefUtils.getBoolean(App.context, "choice_city", false);


                // Written on every launch before any branching, whatever choice the user later
                // makes in the consent dialog.
                MyPreferences.getInstance(this).setInitSplashPermission(true);

        // The same two coordinate strings go under the short keys "y"/"x" and under the
        // ConstantsFiled latitude/longitude keys. This overwrites any stored location on each
        // launch, so readers of either key pair see equal values. The trailing + "" leaves a
        // String unchanged.
        PrefUtils.putString(App.context, "y", "45.803410" + "");
        PrefUtils.putString(App.context, ConstantsFiled.latitude, "45.803410" + "");
        PrefUtils.putString(App.context, "x", "126.535263" + "");
        PrefUtils.putString(App.context, ConstantsFiled.longitude, "126.535263" + "");


        // initViews takes the only routing decision; onCreate does nothing after it.
        initViews();
    }

    private void initDialogXieYi() {
        // Building the dialog does not block: the rest of startup happens only inside the two
        // button listeners.
        new XieYiDialogUtils.Builder(this, false, false, "", "同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Consent is saved first so that the next launch skips this dialog. Every SDK
                // below starts only after the user accepts.
                MyPreferences.getInstance(SplashActivity.this).setAgreePrivacyAgreement(true);
                App.wxapi = WXAPIFactory.createWXAPI(SplashActivity.this, "YOUR_WECHAT_APP_ID", true);
                App.wxapi.registerApp("YOUR_WECHAT_APP_ID");
                // The receiver is registered on the application context, so it outlives this
                // activity. It calls registerApp again each time that refresh broadcast arrives.
                App.context.registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        App.wxapi.registerApp("YOUR_WECHAT_APP_ID");
                    }
                }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));



                // The HTTP client and push SDKs start here, inside the accept handler, so none of
                // them is started before consent on a first launch.
                EasyHttp.init(App.application);
                JPushInterface.setDebugMode(true);    //设置开启日志,发布时请关闭日志
                JPushInterface.init(App.context);     //初始化 JPush

                MobSDK.init(App.context);
                JCollectionAuth.setAuth(App.context, true);


                // The shared TUIKit config object gets default-built SDK, face and general configs
                // before init reads it with App.liveAppId.
                TUIKitConfigs configs = TUIKit.getConfigs();
                configs.setSdkConfig(new V2TIMSDKConfig());
                configs.setCustomFaceConfig(new CustomFaceConfig());
                configs.setGeneralConfig(new GeneralConfig());
                TUIKit.init(App.context, App.liveAppId, configs);

                // App.szImei ends up holding the push registration ID read right after push init,
                // not a hardware identifier.
                App.szImei = JPushInterface.getRegistrationID(SplashActivity.this);
                dialog.dismiss();
                // This path goes straight to res and never looks for an offline message in the
                // intent; only deep links are handled after first consent.
                res();
            }
        }, "拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The activity finishes before AppUtils.AppExit runs, so the splash is not left on
                // the back stack.
                finish();
                AppUtils.AppExit(SplashActivity.this);
            }
        }).create().show();
    }

    private void initViews() {
        if (MyPreferences.getInstance(this).hasAgreePrivacyAgreement()) {

            // A null result means the launch intent carries no offline push payload, and startup
            // falls through to res.
            OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
            if (bean != null) {

                Map<String, String> params = new HashMap<>();
                // The stored user_id is sent to fetch an IM signature; that same id is then used
                // to log in.
                params.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.app.example:99/api/Timuseruig/getIMSig", params, TencentUserSignBean.class, new RequestCallBack<TencentUserSignBean>() {
                    @Override
                    public void requestSuccess(TencentUserSignBean json) {
                        // Only code 200 leads to the TUIKit login; any other code goes to res.
                        if (json.getCode() == 200) {
                            String userSig = json.getContent().getUserSig();

                            TUIKit.login(PrefUtils.getParameter("user_id"), userSig, new IUIKitCallBack() {
                                @Override
                                public void onError(String module, final int code, final String desc) {
                                    Log.e("王小明 消息通知", "登录失败");
                                    // If the IM login fails, startup falls back to normal routing,
                                    // so the user still reaches a screen.
                                    res();
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    Log.e("王小明 消息通知", "登录成功了");
                                    LogUtil.e("王小明离线", "离线消息进来了 不为空");
                                    // On success it redirects straight to the message target; res
                                    // is not called on this path, so finish does not run here.
                                    OfflineMessageDispatcher.redirect(bean, SplashActivity.this);

                                }
                            });
                        } else {
                            if (MyPreferences.getInstance(SplashActivity.this).hasAgreePrivacyAgreement()) {
                                res();
                            } else {
                                res();
                            }
                        }

                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        if (MyPreferences.getInstance(SplashActivity.this).hasAgreePrivacyAgreement()) {
                            // showTime only calls res, so a failed signature request also ends in
                            // normal routing.
                            showTime();
                        } else {
                            res();
                        }
                    }
                });
            } else {
                res();
            }
        } else {
            initDialogXieYi();
        }

    }


    private void showTime() {
        res();
    }

    /**
     * Routes the launch intent and closes the splash. Trace: an ACTION_VIEW intent whose data has
     * type=video and id=12 starts GcVideoXiangQingActivityTwo with extra type_id "12". Any other
     * or missing action, missing data, empty type or unknown type opens MainActivity.
     */
    private void res() {
        LogUtil.i("王小明离线", "走了res方法");

        Intent intent = getIntent();
        if (null != intent) {
            String action = intent.getAction();
            Log.e("fafafaf", "" + action);
            //Intent.ACTION_VIEW的值是"android.intent.action.VIEW"
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();
                if (null != uri) {
                    // Only type picks the target; id is passed on unchecked and may be null.
                    String type = uri.getQueryParameter("type");
//拿到ID
                    String id = uri.getQueryParameter("id");


                    // The emptiness check also keeps a null type away from the string switch,
                    // which would throw on null.
                    if (!TextUtils.isEmpty(type)) {
                        switch (type) {
                            case "picture":
                                PhotoTextDetailsActivity.forward(SplashActivity.this, id);
                                break;
                            case "video":
                                Intent intent1 = new Intent(App.context, GcVideoXiangQingActivityTwo.class);
                                // If the link had no id, "" + id gives the string "null" here
                                // rather than null.
                                intent1.putExtra("type_id", "" + id);
                                // The intent is started with App.context rather than this
                                // activity, so it carries FLAG_ACTIVITY_NEW_TASK.
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent1);
                                //视频详情
                                break;
                            case "jingqu":
                                //景点
                                SightSpotContentActivity.forward(SplashActivity.this, id);
                                break;
                            default:
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                break;
                        }
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    }
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }


        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }

        // The container may be null because this activity never assigns it in the code here; the
        // check guards that.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        // Finishing after startActivity keeps the splash off the back stack, so Back from the next
        // screen does not return here.
        finish();
    }


    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        boolean isSupportSplashClickEye = SplashClickEyeManager.getInstance().isSupportSplashClickEye();
        // In the click-eye state, this returns without starting MainActivity or finishing, leaving
        // the splash on screen.
        if (mIsSplashClickEye && isSupportSplashClickEye) {
            //当前是闪屏点睛形态
            return;
        }
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
