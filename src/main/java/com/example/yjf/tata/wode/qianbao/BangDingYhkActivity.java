/*
 * Lets the user enter two withdrawal accounts, a bank card and an Alipay account, and choose which
 * one is the default. initData calls getInfo, which loads the saved accounts and fills the inputs
 * and default markers from the first entry. The two default selectors in onClick write default1
 * and a preference. The submit and edit buttons check the fields for the chosen default, then post
 * every field to the same endpoint. A successful save posts a MyEvent so listeners can refresh;
 * only the edit path also closes this screen.
 */
package com.example.yjf.tata.wode.qianbao;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.qianbao.bean.CashTypeInfoBean;
import com.example.yjf.tata.wode.qianbao.bean.TataYhkListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现方式绑定
 */
public class BangDingYhkActivity extends BaseActivity {

    @BindView(R.id.tv_name1)
    TextView tvName1;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_number)
    EditText etNumber;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    //选择默认按钮
    @BindView(R.id.iv_moren)
    ImageView iv_moren;
    @BindView(R.id.tv_moren)
    TextView tv_moren;
    @BindView(R.id.iv_moren2)
    ImageView iv_moren2;
    @BindView(R.id.tv_moren2)
    TextView tv_moren2;

    @BindView(R.id.et_name_alipay)
    EditText et_name_alipay;
    @BindView(R.id.et_alipay_number)
    EditText et_alipay_number;

    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;

    /**
     * Filled by getYhkList with the bank list returned by the server.
     */
    private List<TataYhkListBean.DataBean> content;
    /**
     * Default withdrawal method, sent as the "default" field: "0" none, "1" bank card, "2" Alipay.
     * It starts at "0", so saving is refused until the server response or a tap sets another
     * value.
     */
    private String default1 = "0";

    /**
     * Bank names copied from content, in the order the server returned them.
     */
    private ArrayList<String> yh_list = new ArrayList<String>();//银行卡list


    @Override
    protected int initContentView() {
        return R.layout.qb_bangding_yhk_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Sets focusability of all four inputs together. False blocks both key focus and touch focus;
     * true restores both.
     */
    private void setInput(boolean flag) {
        etName.setFocusable(flag);
        etName.setFocusableInTouchMode(flag);
        etNumber.setFocusable(flag);
        etNumber.setFocusableInTouchMode(flag);

        et_name_alipay.setFocusable(flag);
        et_name_alipay.setFocusableInTouchMode(flag);
        et_alipay_number.setFocusable(flag);
        et_alipay_number.setFocusableInTouchMode(flag);
    }

    @Override
    protected void initData() {
        tvTitle.setText("提现方式绑定");
        getInfo();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Requests the user's saved withdrawal accounts. Only the first data entry is used, and empty
     * values leave the matching field as laid out. A request error toasts the message and closes
     * the screen.
     */
    private void getInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.app.example:99/api/shop/myBankCardListnew", map, CashTypeInfoBean.class, new RequestCallBack<CashTypeInfoBean>() {
            @Override
            public void requestSuccess(CashTypeInfoBean json) {
                if (1 == json.getCode()) {
                    List<CashTypeInfoBean.DataBean> content = json.getData();
                    // An empty list changes nothing, so default1 stays "0" and both markers keep
                    // their layout state.
                    if (content.size() > 0) {
                        if (!TextUtils.isEmpty(content.get(0).getUser_name())) {
                            //银行卡
                            etName.setText("" + content.get(0).getUser_name());
                        }
                        if (!TextUtils.isEmpty(content.get(0).getCard_number())) {
                            etNumber.setText("" + content.get(0).getCard_number());
                        }
                        if (!TextUtils.isEmpty(content.get(0).getZfb_name())) {
                            //支付宝
                            et_name_alipay.setText(content.get(0).getZfb_name());
                        }
                        if (!TextUtils.isEmpty(content.get(0).getZfb_number())) {
                            et_alipay_number.setText(content.get(0).getZfb_number());
                        }
                        if (!TextUtils.isEmpty(content.get(0).getDefaultX())) {
                            //默认提现方式 0:未设置 1:银行卡提现 2:支付宝提现
                            if ("0".equals(content.get(0).getDefaultX())) {
                                iv_moren.setSelected(false);
                                iv_moren2.setSelected(false);
                            } else if ("1".equals(content.get(0).getDefaultX())) {
                                iv_moren.setSelected(true);
                                iv_moren2.setSelected(false);
                            } else if ("2".equals(content.get(0).getDefaultX())) {
                                iv_moren.setSelected(false);
                                iv_moren2.setSelected(true);
                            }
                            // Stored exactly as received; the checks in the save methods only
                            // recognize "0", "1" and "2".
                            default1 = content.get(0).getDefaultX();
                        } else {
                            // An empty default clears both markers, while default1 keeps its
                            // previous value.
                            iv_moren.setSelected(false);
                            iv_moren2.setSelected(false);
                        }
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                ToastUtil.toastShortMessage("" + errorMsg);
                finish();
            }
        });
    }

    /**
     * Posts an empty parameter map and, on code 1, appends every returned bank name to yh_list. A
     * request error is ignored.
     */
    private void getYhkList() {
        Map<String, String> map = new HashMap<String, String>();
        HttpUtils.postHttpMessage("http://api.app.example:99/api/shop/tataBankList", map, TataYhkListBean.class, new RequestCallBack<TataYhkListBean>() {
            @Override
            public void requestSuccess(TataYhkListBean json) {
                if (1 == json.getCode()) {
                    content = json.getData();
                    if (content != null && content.size() > 0) {
                        for (TataYhkListBean.DataBean dataBean : content) {
                            String bank_name = dataBean.getBank_name();
                            yh_list.add(bank_name);
                        }
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }


    /**
     * Checks fields against default1. For "2" both Alipay fields are required; for "1" both bank
     * fields are required, and their input hints are used as the messages; "0" is rejected. The
     * other method's fields are still sent as typed, so one request saves both accounts.
     */
    private void editYhk() {
        String name = etName.getText().toString();
        String number = etNumber.getText().toString();
        String name_alipay = et_name_alipay.getText().toString();
        String number_alipay = et_alipay_number.getText().toString();

        if (default1.equals("2")) { //支付宝提现
            if (TextUtils.isEmpty(name_alipay)) {
                ToastUtil.toastShortMessage("请输入收款人姓名");
                return;
            }
            if (TextUtils.isEmpty(number_alipay)) {
                ToastUtil.toastShortMessage("请输入支付宝账号");
                return;
            }
        } else if (default1.equals("1")) { //银行卡提现
            if (TextUtils.isEmpty(name)) {
                ToastUtil.toastShortMessage(etName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(number)) {
                ToastUtil.toastShortMessage(etNumber.getHint().toString());
                return;
            }
        } else if (default1.equals("0")) {
            ToastUtil.toastShortMessage("请选择默认提现方式");
            return;
        }
        showProgressDialog(false);
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        // id is sent as "1" and bank_name as a fixed value here; empty inputs go out as empty
        // strings.
        map.put("user_name", TextUtils.isEmpty(name) ? "" : name);
        map.put("id", "1");
        map.put("bank_name", "工商银行");
        map.put("card_number", TextUtils.isEmpty(number) ? "" : number);
        map.put("zfb_name", TextUtils.isEmpty(name_alipay) ? "" : name_alipay);
        map.put("zfb_number", TextUtils.isEmpty(number_alipay) ? "" : number_alipay);
        map.put("default", default1);

        HttpUtils.postHttpMessage("https://api.app.example:99/api/shop/selectwalletmoneynew", map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
            @Override
            public void requestSuccess(CallSuccessBean json) {
                // On code 1 the screen is closed and then the refresh event is posted. The toast
                // and the dialog dismissal still run, because finish() returns immediately.
                if (1 == json.getCode()) {
                    finish();
                    EventBus.getDefault().post(new MyEvent("刷新银行卡"));
                }
                ToastUtil.toastShortMessage("" + json.getMsg());
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                ToastUtil.toastShortMessage("" + errorMsg);
            }
        });
    }

    /**
     * Uses the same checks and the same request body as editYhk. On success it posts the refresh
     * event but keeps this screen open.
     */
    private void addYhk() {
        String name = etName.getText().toString();
        String number = etNumber.getText().toString();
        String name_alipay = et_name_alipay.getText().toString();
        String number_alipay = et_alipay_number.getText().toString();

        if (default1.equals("2")) { //支付宝提现
            if (TextUtils.isEmpty(name_alipay)) {
                ToastUtil.toastShortMessage("请输入收款人姓名");
                return;
            }
            if (TextUtils.isEmpty(number_alipay)) {
                ToastUtil.toastShortMessage("请输入支付宝账号");
                return;
            }
        } else if (default1.equals("1")) { //银行卡提现
            if (TextUtils.isEmpty(name)) {
                ToastUtil.toastShortMessage(etName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(number)) {
                ToastUtil.toastShortMessage(etNumber.getHint().toString());
                return;
            }
        } else if (default1.equals("0")) {
            ToastUtil.toastShortMessage("请选择默认提现方式");
            return;
        }

        showProgressDialog(false);
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("user_name", TextUtils.isEmpty(name) ? "" : name);
        map.put("id", "1");
        map.put("bank_name", "工商银行");
        map.put("card_number", TextUtils.isEmpty(number) ? "" : number);
        map.put("zfb_name", TextUtils.isEmpty(name_alipay) ? "" : name_alipay);
        map.put("zfb_number", TextUtils.isEmpty(number_alipay) ? "" : number_alipay);
        map.put("default", default1);

        HttpUtils.postHttpMessage("https://api.app.example:99/api/shop/selectwalletmoneynew", map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
            @Override
            public void requestSuccess(CallSuccessBean json) {
                if (1 == json.getCode()) {
                    EventBus.getDefault().post(new MyEvent("刷新银行卡"));
                }
                ToastUtil.toastShortMessage("" + json.getMsg());
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                ToastUtil.toastShortMessage("" + errorMsg);
            }
        });
    }


    /**
     * tv_tijiao saves through addYhk and tv_Edit through editYhk. moren and moren2 exclude each
     * other: each one selects its own icon and label, clears the other's, and records the choice
     * in default1 and in the choose_cash_type preference.
     */
    @OnClick({R.id.tv_tijiao, R.id.ll_common_back, R.id.tv_Edit, R.id.moren2, R.id.moren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tijiao:
                addYhk();
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_Edit:
                editYhk();
                break;
            case R.id.moren:
                iv_moren.setSelected(true);
                iv_moren2.setSelected(false);
                tv_moren.setText("已设置为默认");
                tv_moren2.setText("设置为默认");
                // "icbc" pairs with default1 "1" and "alipay" with "2". The preference is written
                // when the user taps, before any save has succeeded.
                PrefUtils.putParameter("choose_cash_type", "icbc");
                default1 = "1";
                break;
            case R.id.moren2:
                iv_moren.setSelected(false);
                iv_moren2.setSelected(true);
                tv_moren.setText("设置为默认");
                tv_moren2.setText("已设置为默认");
                PrefUtils.putParameter("choose_cash_type", "alipay");
                default1 = "2";
                break;
        }
    }

}
