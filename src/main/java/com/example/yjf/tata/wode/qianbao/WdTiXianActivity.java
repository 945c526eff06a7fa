/*
 * Runs a withdrawal screen. On start it loads the spendable balance, a help text, and the user's
 * default payout account. The account is loaded again on every resume. The balance string fetched
 * by getData is shared state: it fills the amount field on request, it must be non-empty before a
 * submission is sent, and it is re-fetched after a successful withdrawal. The submit response
 * status picks the outcome: success refreshes the screen and broadcasts an event, 300 offers to
 * bind a card, and anything else just shows the server message.
 */
package com.example.yjf.tata.wode.qianbao;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.CommonSuccessBean;
import com.example.yjf.tata.utils.DialogNewUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.MClearEditText;
import com.example.yjf.tata.wode.bean.CashDesBean;
import com.example.yjf.tata.wode.bean.NewWalletBean;
import com.example.yjf.tata.wode.qianbao.bean.CashTypeInfoBean;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class WdTiXianActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.edittext)
    MClearEditText edittext;
    /**
     * Stays null until getData receives a code-200 response with content, and until then the
     * submit button does nothing.
     */
    private String current_balance;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @Override
    protected int initContentView() {
        return R.layout.wd_tixian_activity;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched, since initData uses tvTitle and the other
        // bound views.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("提现");
        tv_right_btn.setText("提现记录");
        // The three requests run independently, and their callbacks each fill different views, so
        // their order of arrival does not matter.
        getData();
        getDataDes();
        getDataBank();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetching here means a card bound on another screen appears when the user comes back.
        getDataBank();
    }

    /**
     * Shows the first account in the returned list and then fetches the withdrawal-date text into
     * tvTop. Any failure leaves both views showing the "bind a card first" placeholder texts.
     * These cases include a non-1 code, null data, an empty list or a request error.
     */
    private void getDataBank() {
        String user_id = PrefUtils.getParameter("user_id");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        HttpUtils.postHttpMessage("http://api.wallet-one.example:99/api/shop/myBankCardListnew", map, CashTypeInfoBean.class,
                new RequestCallBack<CashTypeInfoBean>() {
                    @Override
                    public void requestSuccess(CashTypeInfoBean json) {
                        if (1==json.getCode()){
                            if (json.getData()!=null){
                                if (json.getData().size()>0){
                                    // defaultX picks the display. "1" means card, "2" means the
                                    // other account type, and "0" prefers the card when
                                    // card_number is non-empty. Any other value leaves tvBankName
                                    // unchanged, but the date text is still fetched.
                                    if (json.getData().get(0).getDefaultX().equals("0")){
                                        if (!TextUtils.isEmpty(json.getData().get(0).getCard_number())){
                                            String card_number = json.getData().get(0).getCard_number();
                                            // Shows only the last four digits. For a card_number
                                            // of "6222001234567890", the substring from length-4
                                            // to length gives "7890", displayed as
                                            // bank_name(7890).
                                            tvBankName.setText(json.getData().get(0).getBank_name()+"("+card_number.substring(card_number.length()-4,card_number.length())+")");
                                        }else {
                                            String zfb_number = json.getData().get(0).getZfb_number();
                                            tvBankName.setText("支付宝账号："+json.getData().get(0).getZfb_name()+"("+zfb_number+")");
                                        }

                                    }else if (json.getData().get(0).getDefaultX().equals("1")){
                                        String card_number = json.getData().get(0).getCard_number();
                                        tvBankName.setText(json.getData().get(0).getBank_name()+"("+card_number.substring(card_number.length()-4,card_number.length())+")");
                                    }else if (json.getData().get(0).getDefaultX().equals("2")){
                                        String zfb_number = json.getData().get(0).getZfb_number();
                                        tvBankName.setText("支付宝账号："+json.getData().get(0).getZfb_name()+"("+zfb_number+")");
                                    }
                                    // Same endpoint as getDataDes, with an empty map, but this
                                    // response supplies the withdrawal date for tvTop instead of
                                    // the info text.
                                    Map<String, String> map1 = new HashMap<>();
                                    HttpUtils.postHttpMessage("http://api.wallet-one.example:99/api/Agent/withdrawal_dec", map1, CashDesBean.class,
                                            new RequestCallBack<CashDesBean>() {
                                                @Override
                                                public void requestSuccess(CashDesBean json) {
                                                    if (1==json.getCode()){
                                                        tvTop.setText(json.getData().getWithdrawal_date());
                                                    }
                                                }
                                                @Override
                                                public void requestError(String errorMsg, int errorType) {

                                                }
                                            });
                                }else {
                                    tvBankName.setText("请先绑定到账银行卡");
                                    tvTop.setText("仅支持中国工商银行");
                                }
                            }else {
                                tvBankName.setText("请先绑定到账银行卡");
                                tvTop.setText("仅支持中国工商银行");
                            }
                        }else {
                            tvBankName.setText("请先绑定到账银行卡");
                            tvTop.setText("仅支持中国工商银行");
                        }

                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        tvBankName.setText("请先绑定到账银行卡");
                        tvTop.setText("仅支持中国工商银行");
                    }
                });
    }

    /**
     * The balance endpoint signals success with code 200, unlike the code 1 used by the bank and
     * description endpoints in this file.
     */
    private void getData() {
        String user_id = PrefUtils.getParameter("user_id");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        // The progress dialog is dismissed on success and on error alike, so it cannot stay up
        // after the request ends.
        showProgressDialog(false);
        HttpUtils.postHttpMessage("http://api.wallet-one.example:99/api/Uservip/index", map, NewWalletBean.class,
                new RequestCallBack<NewWalletBean>() {
                    @Override
                    public void requestSuccess(NewWalletBean json) {
                        if (200 == json.getCode()) {
                            NewWalletBean.ContentBean content = json.getContent();
                            if (content != null) {
                                // Stored as the server's string, which is then used both as the
                                // display text and as the value copied by the "all" button.
                                current_balance = content.getCurrent_balance();
                                tvNum.setText(current_balance);
                            }
                        }
                        stopProgressDialog();
                    }
                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                    }
                });
    }

    /**
     * Sends no parameters, and on code 1 shows the withdrawal info text at the bottom. Errors are
     * ignored and the view keeps its layout text.
     */
    private void getDataDes() {
        Map<String, String> map = new HashMap<>();
        HttpUtils.postHttpMessage("http://api.wallet-one.example:99/api/Agent/withdrawal_dec", map, CashDesBean.class,
                new RequestCallBack<CashDesBean>() {
                    @Override
                    public void requestSuccess(CashDesBean json) {
                        if (1==json.getCode()){
                            tvBottom.setText(json.getData().getWithdrawal_info());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });
    }

    /**
     * ButterKnife routes these five ids to this method, so each id needs a case below or its click
     * is silently ignored.
     */
    @OnClick({R.id.ll_common_back, R.id.tvAllMoney, R.id.tv_tijiao, R.id.llBangKa, R.id.tv_right_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tvAllMoney:
                // Fills the field with the full balance, or clears it if the balance has not
                // loaded yet.
                edittext.setText(current_balance == null ? "" : current_balance);
                break;
            case R.id.tv_tijiao:
                //提交申请
                if (!TextUtils.isEmpty(current_balance)) {
                    // An empty field stops with a toast. Otherwise the text is sent unchanged as
                    // carry_money.
                    String money = edittext.getText().toString();
                    if (TextUtils.isEmpty(money)) {
                        showToastShort("请输入提现金额");
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    // The user id is read here through PrefUtils.getString with an empty default,
                    // while the other requests use PrefUtils.getParameter.
                    map.put("user_id", "" + PrefUtils.getString(App.context,
                            "user_id", ""));
                    map.put("carry_money", money);

                    showProgressDialog(false);
                    // Only status is checked: 200 counts as success, 300 means no bound card, and
                    // any other value shows the server message.
                    HttpUtils.postHttpMessage("https://admin.wallet-two.example:99/" + "api/business/ttuserwithdrawal",
                            map, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                                @Override
                                public void requestSuccess(CommonSuccessBean json) {
                                    if (200 == json.getStatus()) {
                                        // Re-fetches current_balance so the shown balance and the
                                        // "all" button reflect the deduction.
                                        getData();//刷新余额
                                        edittext.setText("");
                                        ToastUtil.toastShortMessage(json.getMsg());
                                        // Broadcasts on the default EventBus so that any
                                        // subscriber listening for this label can refresh.
                                        EventBus.getDefault().post(new MyEvent("我的钱包"));
                                    } else if (300 == json.getStatus()) {

                                        DialogNewUtils.Builder builder = new DialogNewUtils.Builder(WdTiXianActivity.this,
                                                false, false, "您未绑定银行卡，是否绑定?", "绑定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                openActivity(BangDingYhkListActivity.class);
                                                dialogInterface.dismiss();
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });

                                        // The dialog is not cancellable, so it closes only through
                                        // one of the two buttons, and each of them dismisses it
                                        // explicitly.
                                        builder.create(0).show();
                                    } else {
                                        ToastUtil.toastShortMessage(json.getMsg());
                                    }
                                    // Runs after every status branch, so the progress dialog
                                    // closes whatever the outcome.
                                    stopProgressDialog();
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                    stopProgressDialog();
                                    showToastShort("提现失败，请稍后重试");
                                }
                            });

                }
                break;

            case R.id.tv_right_btn:
                openActivity(WdCashRecordActivity.class);
                break;

            case R.id.llBangKa:
                openActivity(BangDingYhkActivity.class);
                break;
        }
    }

}
