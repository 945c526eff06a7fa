/*
 * Lets a shop user enter bank-card and Alipay payout details and choose one as the default. On
 * start it fetches the saved record and fills the four inputs and two default markers; tapping a
 * marker sets default1 to "1" for the bank card or "2" for Alipay. Submit and edit both check only
 * the fields of the chosen method, then post all four values with default1, and a success
 * broadcasts a refresh event. default1 is the state shared by loading, marker clicks and both
 * submit paths.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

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
 * Describe: 绑定银行卡
 */
public class ShopBangDingYhkActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_number)
    EditText etNumber;

    @BindView(R.id.et_alipay_number)
    EditText et_alipay_number;

    @BindView(R.id.et_name_alipay)
    EditText et_name_alipay;

    @BindView(R.id.iv_moren)
    ImageView iv_moren;

    @BindView(R.id.iv_moren2)
    ImageView iv_moren2;

    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;

    @BindView(R.id.tv_name1)
    TextView tvName1;

    @BindView(R.id.tv_moren)
    TextView tv_moren;

    @BindView(R.id.tv_moren2)
    TextView tv_moren2;

    /**
     * Filled by getYhkList with the server's bank list; each item's bank name is also appended to
     * yh_list.
     */
    private List<TataYhkListBean.DataBean> content;

    /**
     * Payout default code: "0" means none, "1" bank card, "2" Alipay. It starts at "0", so a
     * submit before a loaded or tapped default is rejected with a prompt.
     */
    private String default1 = "0";

    /**
     * Bank names gathered by getYhkList; each call appends, so repeated calls add the same names
     * again.
     */
    private ArrayList<String> yh_list = new ArrayList<String>();

    @Override
    protected int initContentView() {
        return R.layout.qb_bangding_yhk_activity;
    }

    @Override
    protected void initView() {
        // Binding must come first because ImmersionBar below needs rlTitle to be set.
        ButterKnife.bind(this);
        //明亮的状态栏转深色
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    protected void initListener() {

    }

    /**
     * 设置是否可以输入
     */
    private void setInput(boolean can) {
        // When can is true both calls are needed, since setFocusable alone does not let a field
        // take focus from a touch.
        etName.setFocusable(can);
        etName.setFocusableInTouchMode(can);
        etNumber.setFocusable(can);
        etNumber.setFocusableInTouchMode(can);

        et_name_alipay.setFocusable(can);
        et_name_alipay.setFocusableInTouchMode(can);
        et_alipay_number.setFocusable(can);
        et_alipay_number.setFocusableInTouchMode(can);
    }

    @Override
    protected void initData() {
        tvTitle.setText("提现方式绑定");
        getInfo();
    }

    /**
     * 获取已绑定的提现信息
     */
    private void getInfo() {
        // Only the stored user_id is sent; the reply carries the user's saved payout records.
        Map<String,String> params = new HashMap<>();
        params.put("user_id",PrefUtils.getParameter("user_id"));

        HttpUtils.postHttpMessage("http://api.payout.example:99/api/shop/myBankCardListnew_shop", params, CashTypeInfoBean.class, new RequestCallBack<CashTypeInfoBean>() {
            @Override
            public void requestSuccess(CashTypeInfoBean json) {
                // Any code other than 1 leaves the form blank and default1 unchanged.
                if(1 != json.getCode()){
                    return ;
                }
                List<CashTypeInfoBean.DataBean> content = json.getData();
                // Only the first record is used; an empty list leaves the form as it was.
                if(content.size() > 0){
                    // Blank server values are skipped so those inputs keep showing their hints.
                    if(!TextUtils.isEmpty(content.get(0).getUser_name())) etName.setText("" + content.get(0).getUser_name());
                    if(!TextUtils.isEmpty(content.get(0).getCard_number())) etNumber.setText("" + content.get(0).getCard_number());
                    if(!TextUtils.isEmpty(content.get(0).getZfb_name())) et_name_alipay.setText(content.get(0).getZfb_name());
                    if(!TextUtils.isEmpty(content.get(0).getZfb_number())) et_alipay_number.setText(content.get(0).getZfb_number());
                    // Example: a defaultX of "2" selects only the Alipay marker and sets default1
                    // to "2", so a later submit checks the Alipay name and number.
                    if(!TextUtils.isEmpty(content.get(0).getDefaultX())){
                        if("0".equals(content.get(0).getDefaultX())){
                            //不是默认提现方式
                            iv_moren.setSelected(false);
                            iv_moren2.setSelected(false);
                        }else if("1".equals(content.get(0).getDefaultX())){
                            //银行卡是默认提现方式
                            iv_moren.setSelected(true);
                            iv_moren2.setSelected(false);
                        }else if("2".equals(content.get(0).getDefaultX())){
                            //支付宝是默认提现方式
                            iv_moren.setSelected(false);
                            iv_moren2.setSelected(true);
                        }

                        // Copying the loaded default lets a submit pass validation without the
                        // user tapping a marker again.
                        default1 = content.get(0).getDefaultX();
                    }else{
                        // With no default from the server both markers are cleared and default1
                        // keeps its earlier value, normally "0".
                        iv_moren.setSelected(false);
                        iv_moren2.setSelected(false);
                    }
                }

            }

            // Load failures are ignored and the form stays empty.
            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * 获取银行卡列表
     */
    private void getYhkList() {
        HashMap<String ,String > params = new HashMap<>();

        // Sends no parameters; on code 1 each returned bank name is appended to yh_list.
        HttpUtils.postHttpMessage("http://api.payout.example:99/api/shop/tataBankList", params, TataYhkListBean.class, new RequestCallBack<TataYhkListBean>() {
            @Override
            public void requestSuccess(TataYhkListBean json) {
                if(1 == json.getCode()){
                    content = json.getData();
                    if(content != null && content.size() > 0){
                        for (TataYhkListBean.DataBean item:content){
                            String aa = item.getBank_name();
                            yh_list.add(aa);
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
     * 修改 银行卡信息
     */
    private void editYhk(){
        // All four inputs are read whatever the choice, because the request carries both payout
        // methods.
        final String name = etName.getText().toString();
        final String number = etNumber.getText().toString();
        final String alipay_name = et_name_alipay.getText().toString();
        final String alipay_number = et_alipay_number.getText().toString();

        // Only the chosen method's fields are required; e.g. default1 "1" with empty Alipay fields
        // passes and sends "" for zfb_name and zfb_number.
        if(default1.equals("2")){
            //选中支付宝
            if(TextUtils.isEmpty(alipay_name)){
                ToastUtil.toastShortMessage("请输入收款人姓名");
                return;
            }
            if(TextUtils.isEmpty(alipay_number)){
                ToastUtil.toastShortMessage("请输入支付宝账号");
                return;
            }
        }else if(default1.equals("1")){
            //选中银行卡
            if(TextUtils.isEmpty(name)){
                // The field's hint text is reused as the prompt, so changing the layout hint
                // changes this message.
                ToastUtil.toastShortMessage(etName.getHint().toString());
                return;
            }
            if(TextUtils.isEmpty(number)){
                ToastUtil.toastShortMessage(etNumber.getHint().toString());
                return;
            }
        }else if(default1.equals("0")){
            ToastUtil.toastShortMessage("请选择默认提现方式");
            return;
        }

        // The progress dialog appears only after validation passes, and both callbacks below hide
        // it.
        showProgressDialog(false);
        Map<String ,String > params = new HashMap<>();
        params.put("user_id",PrefUtils.getParameter("user_id"));
        // A blank input is sent as an empty string, so every key is always present in the request.
        params.put("user_name",TextUtils.isEmpty(name) ? "" : name);
        // id and bank_name are the same fixed values on every request, whatever the user typed.
        params.put("id","1");
        params.put("bank_name","工商银行");
        params.put("card_number",TextUtils.isEmpty(number) ? "" : number);
        params.put("zfb_name",TextUtils.isEmpty(alipay_name) ? "" : alipay_name);
        params.put("zfb_number",TextUtils.isEmpty(alipay_number) ? "" : alipay_number);
        // Tells the server which method is the default, using the same 1/2 codes the load step
        // reads back.
        params.put("default",default1);

        HttpUtils.postHttpMessage("https://api.payout.example:99/api/shop/selectwalletmoneynew_shop", params, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
            @Override
            public void requestSuccess(CallSuccessBean json) {
                // Only code 1 closes the screen and posts the refresh event; other codes keep the
                // form open next to the server's message.
                if(1 == json.getCode()){
                    finish();

                    // Subscribers on the default EventBus receive this MyEvent to reload payout
                    // details.
                    EventBus.getDefault().post(new MyEvent("刷新银行卡"));
                }

                // The server message is shown on success and failure alike, and the dialog is
                // stopped in both cases.
                ToastUtil.toastShortMessage(""+json.getMsg());
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Network errors only hide the dialog; no message is shown.
                stopProgressDialog();
            }
        });

    }

    /**
     * 绑定银行卡
     */
    private void addYhk() {
        // Uses the same checks, parameters and endpoint as editYhk, but a success leaves this
        // screen open.
        final String name = etName.getText().toString();
        final String number = etNumber.getText().toString();
        final String alipay_name = et_name_alipay.getText().toString();
        final String alipay_number = et_alipay_number.getText().toString();
        if(default1.equals("2")){
            //选中支付宝
            if(TextUtils.isEmpty(alipay_name)){
                ToastUtil.toastShortMessage("请输入收款人姓名");
                return;
            }
            if(TextUtils.isEmpty(alipay_number)){
                ToastUtil.toastShortMessage("请输入支付宝账号");
                return;
            }
        }else if(default1.equals("1")){
            //选中银行卡
            if(TextUtils.isEmpty(name)){
                ToastUtil.toastShortMessage(etName.getHint().toString());
                return;
            }
            if(TextUtils.isEmpty(number)){
                ToastUtil.toastShortMessage(etNumber.getHint().toString());
                return;
            }
        }else if(default1.equals("0")){
            ToastUtil.toastShortMessage("请选择默认提现方式");
            return;
        }

        showProgressDialog(false);
        Map<String ,String > params = new HashMap<>();
        params.put("user_id",PrefUtils.getParameter("user_id"));
        params.put("user_name",TextUtils.isEmpty(name) ? "" : name);
        params.put("id","1");
        params.put("bank_name","工商银行");
        params.put("card_number",TextUtils.isEmpty(number) ? "" : number);
        params.put("zfb_name",TextUtils.isEmpty(alipay_name) ? "" : alipay_name);
        params.put("zfb_number",TextUtils.isEmpty(alipay_number) ? "" : alipay_number);
        params.put("default",default1);

        HttpUtils.postHttpMessage("https://api.payout.example:99/api/shop/selectwalletmoneynew_shop", params, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
            @Override
            public void requestSuccess(CallSuccessBean json) {
                // On code 1 only the refresh event is posted; the user stays on this screen.
                if(1 == json.getCode()){
                    EventBus.getDefault().post(new MyEvent("刷新银行卡"));
                }

                ToastUtil.toastShortMessage(""+json.getMsg());
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });

    }

    @OnClick({ R.id.ll_common_back,R.id.tv_tijiao,R.id.tv_Edit,R.id.moren,R.id.moren2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                //返回
                finish();
                break;
            case R.id.tv_tijiao:
                addYhk();
                break;
            case R.id.tv_Edit:
                editYhk();
                break;
            case R.id.moren:
                //点击银行卡默认
                iv_moren.setSelected(true);
                iv_moren2.setSelected(false);
                tv_moren.setText("已设置为默认");
                tv_moren2.setText("设置为默认");
                PrefUtils.putParameter("choose_cash_type","icbc");
                // From here the next submit requires the bank-card name and number.
                default1 = "1";
                break;
            case R.id.moren2:
                //点击支付宝默认
                iv_moren.setSelected(false);
                iv_moren2.setSelected(true);
                tv_moren.setText("设置为默认");
                tv_moren2.setText("已设置为默认");
                PrefUtils.putParameter("choose_cash_type","alipay");
                default1 = "2";
                break;
        }

    }


}
