/*
 * Runs a settings screen: ButterKnife binds the layout views and sends each listed row's click
 * into onClick, which closes the screen, opens other screens or web pages, shows a service dialog,
 * or starts a confirmation flow. Two flows call the server: the verification row posts the stored
 * user_id and then either prompts or opens the real-name screen, and account cancellation posts
 * user_id and clears the stored login values. Logout and cancellation both call Messagelogout to
 * end the TUIKit session before blanking user_id, tt_number and ISLOGIN in PrefUtils. A switch
 * mirrors the boolean preference "dingxiangkaiguan", and the static instance points at the live
 * screen until onDestroy clears it.
 */
package com.example.yjf.tata.wode;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ServiceSelectDialog;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.BlackListActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.wode.bean.UserStatusBean;
import com.example.yjf.tata.wode.xiaodian.activity.ShangChuanShenFenActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SheZhiActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_renzheng)
    RelativeLayout rlRenzheng;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.rl_blacklist)
    RelativeLayout rlBlacklist;
    @BindView(R.id.rlUseXieYi)
    RelativeLayout rlUseXieYi;
    @BindView(R.id.rlYinSi)
    RelativeLayout rlYinSi;
    @BindView(R.id.rl_huancun)
    RelativeLayout rlHuancun;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_zhuxiao)
    RelativeLayout rlZhuxiao;
    @BindView(R.id.tv_tuichu)
    TextView tvTuichu;
    /**
     * Set in initView and cleared in onDestroy only while it still refers to this object, so
     * destroying an older screen cannot wipe the reference held by a newer one.
     */
    public static SheZhiActivity instance;

    @Override
    protected int initContentView() {
        return R.layout.wd_shezhi_activity;
    }

    @Override
    protected void initView() {
        // Must run before any use of the @BindView fields below, such as rlTitle and switch1,
        // because they stay null until the binding fills them from the inherited view root.
        ButterKnife.bind(this,view);
        instance = this;
        // Puts the rlTitle title bar below the status bar and requests dark status-bar icons so
        // they stay readable on a light title.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        // The listener is attached before setChecked further down, so restoring the saved state
        // fires it once and writes the same value back to the preference.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //顶象开关
                PrefUtils.putBoolean(App.context, "dingxiangkaiguan", isChecked);
            }
        });
        // The default is false, so on a first launch with nothing stored the switch starts off.
        boolean dingxiang = PrefUtils.getBoolean(App.context, "dingxiangkaiguan", false);
        switch1.setChecked(dingxiang);
    }

    //是否认证网络请求
    private void renzheng() {
        // With no login there is no user_id to send, so the user is sent to LoginFirstStepActivity
        // and no request is made.
        if (!AppUtils.IsLogin()) {
            ToastUtils.show("请先登录");
            startActivity(new Intent(SheZhiActivity.this, LoginFirstStepActivity.class));
            return;
        }
        // Both the success callback and the error callback stop this progress dialog, so it closes
        // whatever the outcome.
        showProgressDialog(false);
        Map<String, String> map = new HashMap();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Authentication/subscribe_status", map, UserStatusBean.class, new RequestCallBack<UserStatusBean>() {
            @Override
            public void requestSuccess(UserStatusBean json) {
                stopProgressDialog();
                // Only code 200 is acted on; any other code just closes the progress dialog with
                // no message. A user_status of 1 shows a dialog whose confirm button opens
                // ShiMingMessageActivity, and any other status opens that screen directly.
                if (200 == json.getCode()) {
                    if (1 == json.getUser_status()) {
                        new DialogUtils.Builder(SheZhiActivity.this, true, true,
                                ConstantsFiled.buy_weishiming,
                                "填写",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(SheZhiActivity.this, ShiMingMessageActivity.class));
                                    }
                                }, "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    } else {
                        startActivity(new Intent(SheZhiActivity.this, ShiMingMessageActivity.class));
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    //提示,用不到了
    private void tiShi(String title, String refuse_content, String know, final String shop_static) {
        // Inflates a custom dialog and fills in the title, content and button text from the
        // arguments. Pressing the button opens ShangChuanShenFenActivity with type "zhibo" only
        // when shop_static is "2"; for any other value it just dismisses the dialog.
        View viewLayout = LayoutInflater.from(App.context).inflate(R.layout.layout_zhibo_renzheng_dia, null);
        TextView tv_know = (TextView) viewLayout.findViewById(R.id.tv_know);
        TextView tvTitle = (TextView) viewLayout.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) viewLayout.findViewById(R.id.tvContent);
        tvContent.setText(refuse_content);
        tvTitle.setText(title);
        tv_know.setText(know);
        final AlertDialog dialog01 = new AlertDialog
                .Builder(SheZhiActivity.this, R.style.Dialog)
                .setView(viewLayout)
                .show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        android.view.WindowManager.LayoutParams params = dialog01.getWindow().getAttributes();
        // The size is taken from the screen: on a 1080x1920 display the dialog becomes 1080*2/3 =
        // 720 px wide and 1920/2 = 960 px tall.
        params.width = width * 2 / 3;
        params.height = height / 2;
        dialog01.getWindow().setAttributes(params);
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(shop_static)) {
                    Intent intent = new Intent(SheZhiActivity.this, ShangChuanShenFenActivity.class);
                    intent.putExtra("type", "zhibo");
                    startActivity(intent);
                }
                dialog01.dismiss();
            }
        });
        dialog01.setCancelable(true);
        dialog01.show();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("设置");
    }

   /**
    * rl_title is bound to this method but has no case below, so a tap on the title does nothing.
    */
   @OnClick({R.id.ll_common_back, R.id.rl_title, R.id.rl_renzheng, R.id.rl_kefu,R.id.rl_blacklist, R.id.rlUseXieYi, R.id.rlYinSi, R.id.rl_huancun, R.id.rl_about, R.id.rl_zhuxiao, R.id.tv_tuichu})
    @Override
    public void onClick(View view) {
        // A single CommonWebActivity intent is built before the switch, but only the two agreement
        // rows use it, each adding its own url and type extras.
        Intent intent = new Intent(App.context, CommonWebActivity.class);
        switch (view.getId()) {

            case R.id.ll_common_back:
                finish();
                break;
            case R.id.rl_renzheng:
                renzheng();
                break;
            case R.id.rl_kefu:
                ServiceSelectDialog  serviceSelectDialog=new ServiceSelectDialog(this, R.style.testDialog,"客服");
                serviceSelectDialog.show();
                break;
            case R.id.rl_blacklist:
                openActivity(BlackListActivity.class);
                break;
            case R.id.rlUseXieYi:
                //用户协议
                intent.putExtra("url",ConstantsFiled.fuwuxieyi);
                intent.putExtra("type","yonghuxieyi");
                startActivity(intent);
                break;
            case R.id.rlYinSi:
                //隐私政策
                intent.putExtra("url",ConstantsFiled.privacy_rule_address);
                intent.putExtra("type","yinsizhengce");

                startActivity(intent);
                break;
            case R.id.rl_huancun:
                //清理缓存弹框
                querenDialog("huancun");
                break;
            case R.id.rl_about:
                //关于
                openActivity(GuanYuTataActivity.class);
                break;
            case R.id.rl_zhuxiao:
                // Cancellation only starts after the user presses the confirm button; pressing
                // cancel just closes the dialog.
                new DialogUtils.Builder(this, true, true,
                        "是否确认注销账号?",
                        "确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showProgressDialog(false);
                                Map<String, String> map = new HashMap();
                                map.put("user_id", PrefUtils.getParameter("user_id"));
                                // The request posts the stored user_id; the progress dialog is
                                // stopped in both callbacks.
                                HttpUtils.postHttpMessage("http://api.app.example:99/api/Logoff/cancleUser", map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
                                    @Override
                                    public void requestSuccess(CallSuccessBean json) {
                                        stopProgressDialog();
                                        // Only code 200 ends the TUIKit session, clears the login
                                        // values and closes the screen. The server message is
                                        // shown as a toast for any code.
                                        if (200 == json.getCode()) {
                                            //退出腾讯云通信
                                            Messagelogout();
                                            PrefUtils.putString(App.context, "user_id", "");
                                            PrefUtils.putString(App.context, "tt_number", "");
                                            PrefUtils.putBoolean(App.context, "ISLOGIN", false);
                                            finish();
                                            instance.finish();
                                        }
                                        ToastUtil.toastShortMessage(json.getMsg());
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorType) {
                                        // A network error only closes the progress dialog; no
                                        // message is shown.
                                        stopProgressDialog();
                                    }
                                });
                            }
                        }, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.tv_tuichu:
                querenDialog("exit");
                break;
        }


    }

    //退出腾讯云通信
    private void Messagelogout() {
        // TUIKit.logout is attempted only when AppUtils reports a login and a usable network. Both
        // callbacks are empty, so callers go on clearing preferences without waiting for the
        // result. Both callers invoke this method before they blank ISLOGIN and user_id.
        if (AppUtils.IsLogin()) {   //判断是否登录
            if (AppUtils.IsHaveInternet(App.context)) {    //判断网络是否可用
                TUIKit.logout(new IUIKitCallBack() {
                    @Override
                    public void onError(String module, final int errCode, final String errMsg) {

                    }

                    @Override
                    public void onSuccess(Object data) {

                    }
                });
            }
        }
    }

    /**
     * One confirmation dialog serves both "huancun" and "exit". For any other type the layout's
     * own text stays, and confirm only dismisses the dialog.
     */
    private void querenDialog(String type) {
        View viewLayout = LayoutInflater.from(App.context).inflate(R.layout.queren_dialog, null);
        TextView quxiao = (TextView) viewLayout.findViewById(R.id.tv_quxiao);
        TextView queren = (TextView) viewLayout.findViewById(R.id.tv_queren);
        TextView tv_tishi_content = (TextView) viewLayout.findViewById(R.id.tv_tishi_content);
        if ("huancun".equals(type)) {
            tv_tishi_content.setText("是否确认清理缓存？");
        } else if ("exit".equals(type)) {
            tv_tishi_content.setText("是否退出登录？");
        }
        final AlertDialog dialog01 = new AlertDialog
                .Builder(SheZhiActivity.this, R.style.Dialog)
                .setView(viewLayout)
                .show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        android.view.WindowManager.LayoutParams params = dialog01.getWindow().getAttributes();
        // On a 1080x1920 display the dialog is 1080-400 = 680 px wide and 1920/2 = 960 px tall. On
        // a screen 400 px wide or narrower the width would be zero or negative.
        params.width = width - 400;
        params.height = height / 2;
        dialog01.getWindow().setAttributes(params);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog01.dismiss();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("huancun".equals(type)) {
                    Toast.makeText(SheZhiActivity.this, "缓存已清理~~~", Toast.LENGTH_SHORT).show();
                } else if ("exit".equals(type)) {
                    //退出腾讯云通信
                    Messagelogout();
                    // The exit branch blanks the three login keys, posts a MyEvent so EventBus
                    // subscribers are notified, calls PrefUtils.clear, and then closes this
                    // screen.
                    PrefUtils.putString(App.context, "user_id", "");
                    PrefUtils.putString(App.context, "tt_number", "");
                    PrefUtils.putBoolean(App.context, "ISLOGIN", false);
                    EventBus.getDefault().post(new MyEvent("登录成功了"));

                    PrefUtils.clear(App.context);
                    finish();
                }
                dialog01.dismiss();
            }
        });
        // The dialog cannot be cancelled, so only the two buttons can close it.
        dialog01.setCancelable(false);
        dialog01.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
