/*
 * Base for the app's screens. onCreate inflates the layout a subclass names, then calls the
 * subclass hooks initView, initListener and initData in that order. It also makes the status bar
 * transparent and registers the activity with EventBus, the AppUtils activity stack and Tencent IM
 * offline events. On each resume it takes ShareSDK loop-share results and opens the detail screen
 * named in the result map. Touch dispatch feeds registered MyTouchListener objects and hides the
 * keyboard when a press lands outside the focused EditText, and EventBus IM events pop up a
 * short-lived message banner.
 */
package com.example.yjf.tata.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.loopshare.LoopShareResultListener;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.base.bean.SubmitSuccessBean;
import com.example.yjf.tata.dialog.BaseProgressDialog;
import com.example.yjf.tata.faxian.activity.ActivityTikTok;
import com.example.yjf.tata.faxian.activity.ShiPinPingLuXiangQingActivity;
import com.example.yjf.tata.faxian.activity.ShuoCheVideoXiangQingActivity;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.faxian.tencentlive.activity.TencentLiveChatActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.main.MyPreferences;
import com.example.yjf.tata.message.UserInfo;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.xiaodian.DianPuXiangQingActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.xiaoxi.GotoChatUtil;
import com.example.yjf.tata.zijia.activity.TaTaYouJiActivity;
import com.example.yjf.tata.zijia.activity.ZiJiaPictureWordContentActivity;
import com.hjq.toast.ToastUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements AutoSize's CustomAdapt, so every subclass screen is scaled from the values returned
 * by isBaseOnWidth and getSizeInDp.
 */
public abstract class BaseActivity extends FragmentActivity implements CustomAdapt {

    /**
     * Root view inflated from initContentView() in onCreate; it is set before initView runs, so
     * subclasses can search it for their views.
     */
    protected View view;

    /**
     * Holds the dialog from the last showProgressDialog that created one; it is null before that
     * and after stopProgressDialog.
     */
    private BaseProgressDialog mProgressDialog = null;
    /**
     * Assigned in onCreate and read by onTouchEvent, so touch handling relies on onCreate having
     * run.
     */
    private InputMethodManager manager;

    private View tipsUpFinishView;
    private View viewUpProgress;
    private int netMobile;

    /**
     * 注册自定义监听
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<MyTouchListener>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // initSavedins runs before the layout is inflated, which lets a subclass restore state
        // before initContentView is read.
        initSavedins(savedInstanceState);
        view = View.inflate(getBaseContext(), initContentView(), null);
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        setContentView(view);

        // initView must follow setContentView so view lookups succeed. The isRegistered check
        // matters because EventBus throws when the same subscriber is registered twice.
        initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initListener();
        initData();
        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, instead of being
        // covered by it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //添加activity到堆中  为了结束应用程序 统一管理
        AppUtils.getAppManager();
        // The activity joins the AppUtils stack so the whole app can be closed at once; onDestroy
        // removes it again.
        AppUtils.addActivity(this);

        //定义状态栏方式    在个个页面只需要引入 BaseActivity就可以了 不需要find
        Window window = getWindow();
        // On Lollipop and later, LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under a
        // transparent status bar. The flags are OR-ed into the existing visibility so other bits
        // are kept. Older versions get only the translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | flags);
            //改变状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The same static listener instance is passed on every activity creation.
        TUIKit.addIMEventListener(mIMEventListener);
        MyPreferences.getInstance(this).hasAgreePrivacyAgreement();

    }

    /**
     * Static, so it holds no activity; on a forced offline it shows a long toast and logs out
     * through App.context.
     */
    private static IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            ToastUtil.toastLongMessage("您的帐号已在其它终端登录");
            logout(App.context);
        }
    };

    /**
     * Clears the IM token and auto-login, opens the login screen, then blanks the stored user_id
     * and tt_number and sets ISLOGIN to false. FLAG_ACTIVITY_NEW_TASK is required because context
     * may be the application context rather than an Activity.
     */
    public static void logout(@NonNull Context context) {
        UserInfo.getInstance().setToken("");
        UserInfo.getInstance().setAutoLogin(false);
        Intent intent = new Intent(context, LoginFirstStepActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        PrefUtils.putString(App.context, "user_id", "");
        PrefUtils.putString(App.context, "tt_number", "");
        PrefUtils.putBoolean(App.context, "ISLOGIN", false);
    }

    private void upDeviceId() {
        Map<String, String> map = new HashMap<>();
        // "" + turns a null registration id into the text "null", so the map value is never null.
        map.put("equipment_id", "" + JPushInterface.getRegistrationID(this));
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("equipment_type", "0");
        // Sends the device id with equipment_type "0" for the stored user; both callbacks are
        // empty, so success and failure are both ignored.
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Rescue/up_equipment", map, SubmitSuccessBean.class, new RequestCallBack<SubmitSuccessBean>() {
            @Override
            public void requestError(String errorMeg, int bizId) {

            }

            @Override
            public void requestSuccess(SubmitSuccessBean json) {

            }
        });

    }

    private void upLocation() {
        // Runs only when AppUtils reports a connection. It sends the latitude and longitude read
        // from preferences after calling baiduLocation(), and ignores the response.
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap<>();
            BaiduLocation baiduLocation = new BaiduLocation();
            baiduLocation.baiduLocation();
            String latitude = PrefUtils.getParameter(ConstantsFiled.latitude);
            String longitude = PrefUtils.getParameter(ConstantsFiled.longitude);
            map.put("user_id", PrefUtils.getParameter("user_id"));
            map.put("latitude", latitude);
            map.put("longitude", longitude);

            HttpUtils.postHttpMessage("http://api.app.example:99/api/home/user_latlong", map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
                @Override
                public void requestError(String errorMeg, int bizId) {

                }

                @Override
                public void requestSuccess(CallSuccessBean json) {

                }
            });
        }


    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume of every subclass. Each time the screen comes back, the keyboard is
        // hidden and a new loop-share listener is handed to ShareSDK.
        LogUtil.i("devlogonresume", "_______baseactivity");
        //防止弹出键盘
        this.getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //闭环分享的结果在这里回调
        ShareSDK.prepareLoopShare(new LoopShareResultListener() {
            @Override
            public void onResult(Object obj) {
                // The cast assumes a map of strings. Its "android" key names the target screen,
                // and that name is saved under targetAction_and before dispatching.
                HashMap<String, String> hashMap1 = (HashMap<String, String>) obj;
                String androidTargetActivityName = hashMap1.get("android");
                LogUtil.i("devlog_闭环分享", "android" + androidTargetActivityName + hashMap1.toString());
                PrefUtils.putParameter("targetAction_and", androidTargetActivityName);

                // A null name is mapped to "" because switching on a null String throws
                // NullPointerException; "" then falls to default. Names ending in 2 read
                // forward_info_id and the others read id. Example: {android=ActivityTikTok, id=42}
                // calls ActivityTikTok.forward(App.context, "42", 0).
                switch (androidTargetActivityName == null ? "" : androidTargetActivityName) {
                    case "PhotoTextDetailsActivity":
                        // If the key is absent, + "" passes the text "null" as the id; every case
                        // below behaves the same way.
                        PhotoTextDetailsActivity.forward(App.context, hashMap1.get("id") + "");
                        break;
                    case "ActivityTikTok":
                        ActivityTikTok.forward(App.context, hashMap1.get("id") + "", 0);
                        break;
                    case "TaTaYouJiActivity2":
                        // The intent is built with App.context but started through this activity's
                        // startActivity, so no new-task flag is needed.
                        Intent intent13 = new Intent(App.context, TaTaYouJiActivity.class);
                        intent13.putExtra("id", hashMap1.get("forward_info_id") + "");
                        startActivity(intent13);
                        break;
                    case "ShiPinPingLuXiangQingActivity2":

                        Intent mIntent3 = new Intent(App.context, ShiPinPingLuXiangQingActivity.class);
                        mIntent3.putExtra("type_id", hashMap1.get("forward_info_id") + "");
                        startActivity(mIntent3);

                        break;

                    case "ZiJiaPictureWordContentActivity2":

                        Intent mIntent2 = new Intent(App.context, ZiJiaPictureWordContentActivity.class);
                        mIntent2.putExtra("trip_id", hashMap1.get("forward_info_id") + "");
                        startActivity(mIntent2);
                        break;

                    case "DianPuXiangQingActivity2":

                        Intent mIntent = new Intent(App.context, DianPuXiangQingActivity.class);
                        mIntent.putExtra("shop_id", hashMap1.get("forward_info_id") + "");
                        startActivity(mIntent);

                        break;
                    case "PhotoTextDetailsActivity2":

                        PhotoTextDetailsActivity.forward(App.context, hashMap1.get("forward_info_id") + "");

                        break;
                    case "ShiPinPingLuXiangQingActivity":
                        Intent mIntent4 = new Intent(App.context, ShiPinPingLuXiangQingActivity.class);
                        mIntent4.putExtra("type_id", hashMap1.get("id") + "");
                        startActivity(mIntent4);
                        break;
                    case "ShuoCheVideoXiangQingActivity":
                        Intent mIntent5 = new Intent(App.context, ShuoCheVideoXiangQingActivity.class);
                        mIntent5.putExtra("type_id", hashMap1.get("id") + "");
                        startActivity(mIntent5);
                        break;
                    case "ShiPinGoodsContentActivity":

                        Intent mIntent6 = new Intent(App.context, ShiPinGoodsContentActivity.class);
                        mIntent6.putExtra("goods_id", hashMap1.get("id") + "");
                        startActivity(mIntent6);
                        break;

                    case "SightSpotContentActivity2":

                        Intent mIntent7 = new Intent(App.context, SightSpotContentActivity.class);
                        mIntent7.putExtra("id", hashMap1.get("forward_info_id") + "");
                        startActivity(mIntent7);
                        break;
                    case "ChengYuanXiangQingActivity":
                        // This target name opens UserDetailsActivity with the id value.
                        UserDetailsActivity.goTo(App.context, hashMap1.get("id") + "");
                        break;
                    case "ShiPinGoodsContentActivity2":

                        Intent mIntent8 = new Intent(App.context, ShiPinGoodsContentActivity.class);
                        mIntent8.putExtra("goods_id", hashMap1.get("forward_info_id") + "");
                        startActivity(mIntent8);
                        break;
                    case "TencentLiveChatActivity2":
                        Intent mIntent9 = new Intent(App.context, TencentLiveChatActivity.class);
                        // Opens the live chat screen with createRoom set to false and the
                        // forward_info_id as zhubo_id.
                        mIntent9.putExtra("createRoom", false);
                        mIntent9.putExtra("zhubo_id", hashMap1.get("forward_info_id") + "");
                        startActivity(mIntent9);
                        break;


                    // Unknown names, including the empty string from a null name, open nothing;
                    // only the preference has been written.
                    default:
                        break;
                }
            }

            //错误监听回调
            @Override
            public void onError(Throwable error) {
                // Share errors are only logged; no screen is opened.
                Log.d("ShareLoop", "LoopShareResultListener onError:  " + error);
            }
        });
    }


    /**
     * 初始化窗体信息
     */
    private void initWindow() {

    }


    /**
     * With isBaseOnWidth false and getSizeInDp 720, AutoSize fits the screen height to 720 dp. For
     * example, a 1440 px tall screen gets a density of 1440 / 720 = 2 px per dp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * 屏幕高度（dp）
     */
    @Override
    public float getSizeInDp() {
        return 720;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches no view consumed. HIDE_NOT_ALWAYS leaves the keyboard up if the
        // user opened it explicitly.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                //隐藏键盘
                manager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    protected App application() {
        // The cast assumes the manifest's application class is App.
        return (App) getApplication();
    }

    /**
     * Layout resource id that onCreate inflates into view.
     */
    protected abstract int initContentView();

    /**
     * Default no-op hook; the bundle is null on a fresh start and holds saved state after
     * recreation.
     */
    protected void initSavedins(Bundle savedInstanceState) {

    }

    /**
     * Called right after setContentView, before the EventBus registration, initListener and
     * initData.
     */
    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.getAppManager();
        // Removes this activity from the AppUtils stack and unregisters it from EventBus, undoing
        // the steps taken in onCreate.
        AppUtils.finishActivity(this);
        EventBus.getDefault().unregister(this);

    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Resets any system font scale to 1.0, so sp text ignores the user's font size setting.
        // For example, a 1.3 scale becomes 1.0. The update runs only when the scale differs, so
        // repeated calls after the first do nothing.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            android.content.res.Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }


    /**
     * 隐藏键盘实现
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event, including moves and ups, goes to the listeners first, in registration
        // order; they cannot consume it.
        if (myTouchListeners != null) {
            for (MyTouchListener myTouchListener : myTouchListeners) {
                myTouchListener.onTouchEvent(ev);
            }
        }
        // For a press, the keyboard is hidden when focus is in an EditText and the touch falls
        // outside it; normal dispatch then continues through super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {   //把操作放在用户点击的时候.
            View v = getCurrentFocus();   //得到当前页面的焦点,有输入框的页面焦点一般会被输入框占据.
            if (isShouldHideInput(v, ev)) {   //判断用户点击的是否是输入框以外的区域.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   //获取输入法管理类
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);   //隐藏输入法
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Tells whether a touch lies outside the focused EditText. Example: an EditText at window
     * position (100,200) sized 300×80 spans x 100–400 and y 200–280, so a touch at (50,250)
     * returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);   //获取输入框当前的location位置.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }

        // If nothing is focused, or focus is not an EditText, the keyboard is left alone.
        return false;
    }

    /**
     * 吐丝show
     *
     * @param Msg
     */
    public void showToastShort(String Msg) {
        ToastUtils.show(Msg);
    }

    /**
     * 展示自定义菊花提示框
     *
     * @param listener   取消监听
     * @param cancelable 是否可以取消
     * @param msg        提示信息
     */
    public void showProgressDialog(BaseProgressDialog.OnCancelListener listener, boolean cancelable, String msg) {
        // If a dialog is already showing, the call is ignored, including its new message, listener
        // and cancelable value.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new BaseProgressDialog(this, msg);
            if (listener != null) {
                mProgressDialog.setOnCancelListener(listener);
            }
            mProgressDialog.setCancelable(cancelable);
            mProgressDialog.show();
        }
    }

    /**
     * 展示菊花提示框并设置提示信息
     *
     * @param cancelable 是否可以取消
     * @param msg        提示信息
     */
    public void showProgressDialog(boolean cancelable, String msg) {
        showProgressDialog(null, cancelable, msg);
    }

    /**
     * 展示菊花提示框并设置提示信息
     *
     * @param cancelable 是否可以取消
     */
    public void showProgressDialog(boolean cancelable) {
        showProgressDialog(cancelable, "");
    }

    /**
     * 关闭菊花提示框
     */
    public void stopProgressDialog() {
        // The field is cleared even when no dialog was showing, so the next showProgressDialog
        // builds a fresh dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.stop();
        mProgressDialog = null;
    }

    /**
     * 吐丝long
     *
     * @param Msg
     */
    protected void showToastLong(String Msg) {
        ToastUtils.showLong(Msg);
    }

    /**
     * 跳转activity
     *
     * @param clazz
     */

    protected void openActivity(Class<?> clazz) {
        readyGo(clazz, null);
    }


    /**
     * 跳转activity
     */
    protected void readyGo(Class<?> toClass, Bundle bundle) {
        // The intent is built from the application context but launched by this activity, so it
        // joins the current task.
        Intent intent = new Intent(App.context, toClass);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转activity
     *
     * @param clazz
     */
    protected void openActivityThenKill(Class<?> clazz) {
        openActivityThenKill(clazz, null);
    }

    /**
     * 跳转activity
     */
    protected void openActivityThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        // finish runs after the start call, so this screen leaves the back stack once the next one
        // opens.
        finish();
    }

    //注册自定义点击
    public void registerMyTouchListener(MyTouchListener myTouchListener) {
        // The list allows duplicates, and remove drops only the first match. dispatchTouchEvent
        // iterates this list, so adding or removing from inside a listener callback throws
        // ConcurrentModificationException.
        myTouchListeners.add(myTouchListener);
    }

    //注销自定义点击
    public void unRegisterMyTouchListener(MyTouchListener myTouchListener) {
        myTouchListeners.remove(myTouchListener);
    }

    /**
     *自定义监听
     */
    public interface MyTouchListener {
        /**
         * Receives every touch event before the activity dispatches it to views.
         */
        public void onTouchEvent(MotionEvent ev);
    }

    /**
     *自定义接受IM消息
     */
    public void onEvent(MyIMEvent event) {
        // EventBus calls onEvent by name on the posting thread. An exact match on the first
        // message shows the popup for the sender and text; the second clears every sticky event on
        // the default bus, of all types.
        if ("消息来了".equals(event.getMsg())) {
            LogUtil.i("devlog", "接收消息  弹出pop");
            showIMMessageToast(event.getSender(), event.getData());
        } else if ("有视频要上传啦".equals(event.getMsg())) {
            EventBus.getDefault().removeAllStickyEvents();
            LogUtil.i("exc  视频上传", "走了一次  看看 能走几次");


        }


    }

    /**
     * Used only to schedule the popup's delayed dismissal.
     */
    private Handler mHander = new Handler(Looper.myLooper()) {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * @param sender
     * @param messageStr 主要是处理消息来了弹出的 pop
     */
    public void showIMMessageToast(V2TIMUserInfo sender, String messageStr) {
        View inflate = getLayoutInflater().inflate(R.layout.header_toast, null);
        TextView toastName = inflate.findViewById(R.id.header_toast_name);
        toastName.setText(messageStr);

        // The popup is full width and 500 px high, and focusable so it receives touches. Tapping
        // outside it dismisses it.
        final PopupWindow pop = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, 500, true);
        pop.setAnimationStyle(R.style.pop_enter_out_from_top);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        LinearLayout rl_rootview = inflate.findViewById(R.id.rl_rootview);
        rl_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }

                // App.use_im chooses a one-to-one Tencent IM chat built from the sender's id and
                // nickname; otherwise GotoChatUtil.jump opens a chat by the sender id.
                if (App.use_im) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    chatInfo.setId(sender.getUserID());
                    chatInfo.setChatName(sender.getNickName());
                    GotoChatUtil.jumpTencentIM(chatInfo);
                } else {
                    GotoChatUtil.jump(sender.getUserID());
                }

            }
        });
        if (pop.isShowing()) {
            pop.dismiss();
        } else {
            // The popup is shown 30 px from the top-left, using the slide-from-top animation
            // style.
            pop.showAtLocation(inflate, Gravity.TOP | Gravity.LEFT, 30, 30);
        }
        // After 2000 ms the popup is dismissed if it is still showing; runOnUiThread runs the
        // check at once when already on the UI thread.
        mHander.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pop.isShowing()) {
                            pop.dismiss();
                        }
                    }
                });
            }
        }, 2000);

    }
}
