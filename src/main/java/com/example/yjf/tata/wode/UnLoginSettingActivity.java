/*
 * Settings screen that routes taps on a fixed set of rows through one onClick switch. The actions
 * are confirmation dialogs for clearing cache and logging out, navigation to other screens or a
 * web page, a support-call prompt, and a server lookup of live-stream verification status.
 * initView binds the views and ties switch1 to a stored boolean preference, and initListener makes
 * this activity the click handler for each row. renzheng posts the user id, parses the reply in
 * the HTTP callback and posts UI work to App.handler, which either opens a screen or shows the
 * tiShi dialog. The static instance field exposes the live activity to other code and is cleared
 * in onDestroy only if it still points here.
 */
package com.example.yjf.tata.wode;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.tencentlive.bean.ZhiBoZhuangTaiBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.activity.BlackListActivity;
import com.example.yjf.tata.wode.xiaodian.activity.ShangChuanShenFenActivity;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.io.IOException;

public class UnLoginSettingActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private TextView tv_tuichu;
    private Switch switch1;
    private RelativeLayout rl_huancun, rl_kefu, rl_about, rl_zhuxiao, rl_renzheng, rlYinSi, rlUseXieYi,
            rl_blacklist;
    /**
     * Assigned in initView and reset in onDestroy only when no newer instance has replaced it, so
     * other code reading it gets either the current activity or null.
     */
    public static UnLoginSettingActivity instance;


    @Override
    protected void initView() {
        instance = this;
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        tv_tuichu = (TextView) view.findViewById(R.id.tv_tuichu);
        switch1 = (Switch) view.findViewById(R.id.switch1);
        rl_huancun = (RelativeLayout) view.findViewById(R.id.rl_huancun);
        rl_kefu = (RelativeLayout) view.findViewById(R.id.rl_kefu);
        rl_about = (RelativeLayout) view.findViewById(R.id.rl_about);
        rl_zhuxiao = (RelativeLayout) view.findViewById(R.id.rl_zhuxiao);
        rl_renzheng = (RelativeLayout) view.findViewById(R.id.rl_renzheng);
        rlYinSi = (RelativeLayout) view.findViewById(R.id.rlYinSi);
        rlUseXieYi = (RelativeLayout) view.findViewById(R.id.rlUseXieYi);
        rl_blacklist = (RelativeLayout) view.findViewById(R.id.rl_blacklist);
        // The listener is attached before setChecked at the end of initView, so restoring a stored
        // true fires it once and writes the same value back, leaving the preference unchanged.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PrefUtils.putBoolean(App.context, "dingxiangkaiguan", b);
            }
        });
        // Missing key yields false, so the switch starts off for users who never touched it.
        boolean dingxiangkaiguan = PrefUtils.getBoolean(App.context, "dingxiangkaiguan", false);
        switch1.setChecked(dingxiangkaiguan);
    }

    @Override
    protected void initListener() {
        rl_huancun.setOnClickListener(this);
        rl_renzheng.setOnClickListener(this);
        ll_common_back.setOnClickListener(this);
        tv_tuichu.setOnClickListener(this);
        rl_kefu.setOnClickListener(this);
        rl_about.setOnClickListener(this);
        rlUseXieYi.setOnClickListener(this);
        rlYinSi.setOnClickListener(this);
        rl_blacklist.setOnClickListener(this);
        rl_zhuxiao.setOnClickListener(this);
    }

    /**
     * Runs only for a logged-in user with network; otherwise it opens the login screen or shows a
     * toast. The progress dialog shown before the request is stopped in both onError and
     * onResponse, so every completed call closes it.
     */
    private void renzheng() {

        if (AppUtils.IsLogin()) {
            if (AppUtils.IsHaveInternet(this)) {
                showProgressDialog(false);
                OkHttpUtils.post().url("http://api.app.example:99/api/shop/selectzhibozhuangtai")
                        .addParams("user_id", PrefUtils.getParameter("user_id"))
                        .build().execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // The raw body string is returned so it becomes the object handed to
                        // onResponse; UI changes are not made here but posted through App.handler
                        // below.
                        final String jsonStr = response.body().string();
                        // An empty body skips all UI work, but onResponse still runs afterwards
                        // and closes the progress dialog.
                        if (!TextUtils.isEmpty(jsonStr)) {
                            final ZhiBoZhuangTaiBean isRenZhengBean = JsonUtil.parseJsonToBean(jsonStr, ZhiBoZhuangTaiBean.class);
                            App.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Only code 200 with non-null content acts. shop_static "4"
                                    // opens the identity upload screen with type zhibo, "1" opens
                                    // the success screen, "0" shows an info dialog, and "2" shows
                                    // a dialog whose button leads to the upload screen; any other
                                    // value does nothing.
                                    if (200 == isRenZhengBean.getCode()) {
                                        ZhiBoZhuangTaiBean.ContentBean content = isRenZhengBean.getContent();
                                        if (content != null) {
                                            String shop_static = content.getShop_static();
                                            String refuse_content = content.getRefuse_content();

                                            if ("4".equals(shop_static)) {
                                                // 跳转到 上传身份信息
                                                Intent intent = new Intent(UnLoginSettingActivity.this, ShangChuanShenFenActivity.class);
                                                intent.putExtra("type", "zhibo");
                                                startActivity(intent);
                                            } else if ("1".equals(shop_static)) {
                                                // 直播认证成功界面
                                                openActivity(RenZhengSucceedActivity.class);
                                            } else if ("0".equals(shop_static)) {
                                                // 审核中
                                                tiShi("审核中", "您已提交成功，请耐心等待审核通过", "知道了", shop_static);
                                            } else if ("2".equals(shop_static)) {
                                                //重新认证
                                                tiShi("认证失败", refuse_content, "重新认证", shop_static);
                                            }
                                        }
                                    }

                                }
                            });
                        }
                        return jsonStr;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        stopProgressDialog();
                    }

                    @Override
                    public void onResponse(Object response) {
                        stopProgressDialog();
                    }
                });
            } else {
                showToastShort("请检查网络是否连接");
            }
        } else {
            openActivity(LoginFirstStepActivity.class);
        }
    }

    /**
     * 提示
     */
    private void tiShi(String title, String refuse_content, String know, final String shop_static) {

        // Shared dialog for the "0" and "2" states: title, body and button text come from the
        // caller, and shop_static decides what the button does besides dismissing.
        View view = LayoutInflater.from(App.context).inflate(R.layout.layout_zhibo_renzheng_dia, null);
        TextView tvKnow = (TextView) view.findViewById(R.id.tv_know);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        tvContent.setText(refuse_content);
        tvTitle.setText(title);
        tvKnow.setText(know);

        final AlertDialog dialog01 = new AlertDialog.Builder(this, R.style.Dialog).setView(view).show();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        //设置AlertDialog屏幕的大小
        WindowManager.LayoutParams lp = dialog01.getWindow().getAttributes();
        // Sized from the display, e.g. a 1080x1920 screen gives a 720x960 dialog.
        lp.width = screenWidth * 2 / 3;
        lp.height = screenHeight / 2;
        dialog01.getWindow().setAttributes(lp);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only state "2" (rejected) reopens the upload screen with type zhibo; for "0" the
                // button just closes the dialog.
                if ("2".equals(shop_static)) {
                    Intent intent = new Intent(UnLoginSettingActivity.this, ShangChuanShenFenActivity.class);
                    intent.putExtra("type", "zhibo");
                    startActivity(intent);
                }
                dialog01.dismiss();
            }
        });
        // Unlike querenDialog, this one may be dismissed with back or an outside tap.
        dialog01.setCancelable(true);
        dialog01.show();
    }

    @Override
    protected void initData() {
        tv_common_title.setText("设置");
    }

    @Override
    protected int initContentView() {
        return R.layout.wd_unloginshezhi_activity;
    }

    @Override
    public void onClick(View view) {
        // Built for every click but used only by the two agreement rows, each of which adds a url
        // from ConstantsFiled and a type string for CommonWebActivity.
        Intent intent = new Intent(App.context, CommonWebActivity.class);
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.rl_huancun:
                querenDialog("huancun");
                break;
            case R.id.rl_kefu:
                // AppUtils.CallPhone receives the prompt text and the number to dial.
                AppUtils.CallPhone(this, "是否拨打客服电话？", "0000-00000000");
                break;
            case R.id.rl_renzheng:
                renzheng();
                break;
            case R.id.rl_about:
                openActivity(GuanYuTataActivity.class);
                break;
            case R.id.rlUseXieYi:
                intent.putExtra("url", ConstantsFiled.fuwuxieyi);
                intent.putExtra("type", "yonghuxieyi");
                startActivity(intent);
                break;
            case R.id.rlYinSi:
                intent.putExtra("url", ConstantsFiled.privacy_rule_address);
                intent.putExtra("type", "yinsizhengce");
                startActivity(intent);
                break;
            case R.id.rl_blacklist:
                openActivity(BlackListActivity.class);
                break;
            case R.id.tv_tuichu:
                querenDialog("exit");
                break;
            case R.id.rl_zhuxiao:
                openActivity(ZhuXiaoActivity.class);
                break;
        }
    }

    // ---------------------- Message
    // 腾讯消息退出登录
    private void Messagelogout() {
        // The TUIKit logout is attempted only when logged in and online, and both callbacks are
        // empty, so the local logout in querenDialog continues whatever the result.
        if (AppUtils.IsLogin() && AppUtils.IsHaveInternet(App.context)) {
            TUIKit.logout(new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onError(String module, final int code, final String desc) {

                }
            });
        }
    }
    //---------------------- Message--------------------------


    private void querenDialog(String type) {
        // type picks the prompt text and the confirm action; a value other than "huancun" or
        // "exit" leaves the layout's default text and the confirm button only dismisses.
        View view = LayoutInflater.from(App.context).inflate(R.layout.queren_dialog, null);
        TextView tvQuxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        TextView tvQueren = (TextView) view.findViewById(R.id.tv_queren);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_tishi_content);
        if ("huancun".equals(type)) {
            tvContent.setText("是否确认清理缓存？");
        } else if ("exit".equals(type)) {
            tvContent.setText("是否退出登录？");
        }

        final AlertDialog dialog01 = new AlertDialog.Builder(this, R.style.Dialog).setView(view).show();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        //设置AlertDialog屏幕的大小
        WindowManager.LayoutParams lp = dialog01.getWindow().getAttributes();
        // Width is the screen width minus a fixed 400 pixels, e.g. 1080 gives 680, while the
        // height is half the screen, as in tiShi.
        lp.width = screenWidth - 400;
        lp.height = screenHeight / 2;
        dialog01.getWindow().setAttributes(lp);
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog01.dismiss();
            }
        });
        tvQueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cache branch only shows a toast before the dialog closes.
                if ("huancun".equals(type)) {
                    Toast.makeText(UnLoginSettingActivity.this, "缓存已清理~~~", Toast.LENGTH_SHORT).show();
                } else if ("exit".equals(type)) {
                    // Order on logout: the TUIKit logout runs first, then user_id, tt_number and
                    // ISLOGIN are reset, a MyEvent is posted on EventBus for subscribers, every
                    // preference is cleared, and this screen finishes.
                    Messagelogout();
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
        // Not cancelable, so only the cancel or confirm button closes it.
        dialog01.setCancelable(false);
        dialog01.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked so that a newer activity that already stored itself in instance is not cleared
        // when this older one is destroyed.
        if (instance == this) {
            instance = null;
        }
    }
}
