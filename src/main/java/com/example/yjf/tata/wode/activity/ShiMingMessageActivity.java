/*
 * Lets a logged-in user enter or change a real-name record, made of a name and an 18-character ID
 * card number. On load, getInfo asks the server for the user's current status; if the user is
 * already verified, it fills the form and sets isRZ. Tapping next runs local checks in onClick,
 * then tiJiao asks HttpUtils.checkIDCard whether the name and number match. Only on a match does
 * it send them to the add or update endpoint chosen by isRZ. A successful save stores both values
 * in preferences and closes the screen.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.AES;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.IDCardBean;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.MClearEditText;
import com.example.yjf.tata.wode.bean.UserStatusBean;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ShiMingMessageActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in initView, and null before that call.
     */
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
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_name)
    MClearEditText etName;
    @BindView(R.id.tv_shefenzheng_title)
    TextView tvShefenzhengTitle;
    @BindView(R.id.et_id_card)
    MClearEditText etIdCard;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;


    @Override
    protected int initContentView() {
        return R.layout.activity_shi_ming_message;
    }

    @Override
    protected void initView() {
        // Must come before any use of the fields below, because the views stay null until they are
        // bound.
        ButterKnife.bind(this);
        tvTitle.setText("填写实名信息");
        //状态栏
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Loads the status so the form is prefilled and isRZ is settled. The request is
        // asynchronous, though, so a very quick tap on next can still see the default value.
        getInfo();
    }

    /**
     * A value of 1 sends the form to the add endpoint and 2 sends it to the update endpoint. Only
     * a status reply with code 200 and user_status 2 sets 2, so a failed or unanswered status
     * request leaves the add path selected.
     */
    private int isRZ = 1;

    private void getInfo() {
        // A logged-out user gets a toast and the login screen, and this activity is not finished.
        if (AppUtils.IsLogin()) {
            // The dialog is stopped in both the success and the error callback.
            showProgressDialog(false);
            Map<String, String> map = new HashMap<>();
            map.put("user_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.service.example:99/api/Authentication/subscribe_status", map, UserStatusBean.class, new RequestCallBack<UserStatusBean>() {
                @Override
                public void requestSuccess(UserStatusBean json) {
                    stopProgressDialog();
                    // Any code other than 200 leaves the hint text, the form and isRZ unchanged.
                    if (200 == json.getCode()) {
                        // Shows the server's message whatever the user status turns out to be.
                        tv_tishi.setText(""+json.getDec());
                        if (2 == json.getUser_status()) {//已实名
                            UserStatusBean.InfoBean info = json.getInfo();
                            if (info != null) {
                                etName.setText(info.getUser_name());
                                etIdCard.setText(info.getId_card_no());
                            }
                            // Switching to the update path also relabels the next button.
                            isRZ = 2;
                            tvNext.setText("修改");
                        } else {
                            isRZ = 1;
                        }
                    }

                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        } else {
            ToastUtils.show("请先登录");
            startActivity(new Intent(this, LoginFirstStepActivity.class));
        }

    }

    /**
     * Handles both the back row and the next button by their view ids.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_next:
                String name = etName.getText().toString().trim();
                String id_card = etIdCard.getText().toString().trim();
                // The checks run in order and stop at the first failure: empty name, then empty
                // number, then length. A 17-character entry fails the length check, while any 18
                // characters pass, because no check digit is verified here.
                if (TextUtils.isEmpty(name)) {
                    showToastShort("请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(id_card)) {
                    showToastShort("请填写身份证号");
                    return;
                }
                if (id_card.length() != 18) {
                    showToastShort("请填写正确的身份证号");
                    return;
                }
                tiJiao(name,id_card);
                break;
        }
    }

    /**
     * Runs two requests in sequence under one progress dialog: the name and number match check,
     * then the save. Every branch that ends the chain stops the dialog, while a match leaves it
     * open until the second request answers.
     */
    private void tiJiao(final String name, final String id_card) {
        // Without a connection nothing is sent and only a toast is shown.
        if (AppUtils.IsHaveInternet(this)) {
            showProgressDialog(false);
            HttpUtils.checkIDCard(name, id_card, new RequestCallBack<IDCardBean>() {
                @Override
                public void requestSuccess(IDCardBean json) {
                    // The check service reports success with the string "0". Any other code ends
                    // with a generic prompt to recheck both inputs.
                    if ("0".equals(json.getCode())){
                        // A result of "1" means the name and number match. Any other result
                        // appends the service's own description to the toast.
                        if (json.getResult().getRes().equals("1")){//输入的姓名和身份证号码一致
                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", PrefUtils.getParameter("user_id"));
                            map.put("user_name", name);
                            // Only the number sent to the server is encrypted. The name is sent as
                            // entered, and the values saved to preferences on success are the
                            // unencrypted inputs.
                            map.put("id_card_no",AES.encrypt(id_card));
                            // Reads isRZ as it stands when the check answers, so it reflects
                            // whatever getInfo has set by then.
                            if (isRZ==1){
                                //未认证去认证
                                HttpUtils.postHttpMessage("http://api.service.example:99/api/Home/subscribe_add", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                                    @Override
                                    public void requestSuccess(BaseBean json) {
                                        stopProgressDialog();
                                        showToastShort(json.getMsg());
                                        // The add endpoint counts code 0 as success. Any other
                                        // code only shows the server's message and leaves the
                                        // screen open for another try.
                                        if (json.getCode() == 0) {
                                            // Saving both values before finish keeps them after
                                            // this screen closes.
                                            PrefUtils.putParameter(ConstantsFiled.cur_idcard_name, name);
                                            PrefUtils.putParameter(ConstantsFiled.cur_idcard_num, id_card);
                                            finish();
                                        }
                                    }
                                    @Override
                                    public void requestError(String errorMsg, int errorType) {
                                        stopProgressDialog();
                                        showToastShort("连接服务器失败");
                                    }
                                });
                            }else {
                                //已认证去修改
                                HttpUtils.postHttpMessage("http://api.service.example:99/api/Authentication/subscribe_up", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                                    @Override
                                    public void requestSuccess(BaseBean json) {
                                        stopProgressDialog();
                                        showToastShort(json.getMsg());
                                        // For updates, success is code 200. The server's message
                                        // is toasted in either case.
                                        if (json.getCode() == 200) {
                                            PrefUtils.putParameter(ConstantsFiled.cur_idcard_name, name);
                                            PrefUtils.putParameter(ConstantsFiled.cur_idcard_num, id_card);
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorType) {
                                        stopProgressDialog();
                                        showToastShort("连接服务器失败");
                                    }
                                });
                            }

                        }else {
                            stopProgressDialog();
                            showToastShort("姓名和身份证"+json.getResult().getDescription());
                        }
                    }else {
                        stopProgressDialog();
                        showToastShort("请检查姓名和身份证号");
                    }
                }

                // A failure of the match check itself ends the chain before any save is attempted.
                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                    showToastShort("连接服务器失败");
                }
            });


        } else {
            showToastShort("请检查网络是否连接");
        }
    }

}
