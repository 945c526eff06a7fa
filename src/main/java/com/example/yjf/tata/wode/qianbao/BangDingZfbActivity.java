/*
 * Binds an Alipay account by reusing the bank-card form layout, hiding its bank-only rows and
 * relabelling the two inputs. initView must run before initListener and initData because both use
 * the views it finds. On submit, addZfb sends a GET to the bind endpoint with type 1, the real
 * name and the account. The reply body is parsed inside the callback, and the UI reaction is
 * posted through App.handler: the screen closes on code 200, and the server message is toasted in
 * every parsed case.
 */
package com.example.yjf.tata.wode.qianbao;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public class BangDingZfbActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private TextView tv_tijiao;
    private EditText et_name;
    private EditText et_number;
    private LinearLayout ll_choose_kaihuhang;
    private TextView tv_kaihuhang;
    private TextView tv_chakan;
    private TextView tv_name2;
    private TextView tv_name1;
    @Override
    protected void initView() {
        // The back button and title live inside the included title layout, so they are looked up
        // through that include first.
        ll_common_back = view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        tv_tijiao = view.findViewById(R.id.tv_tijiao);
        et_name = view.findViewById(R.id.et_name);
        et_number = view.findViewById(R.id.et_number);
        ll_choose_kaihuhang = view.findViewById(R.id.ll_choose_kaihuhang);
        tv_chakan = view.findViewById(R.id.tv_chakan);
        tv_name2 = view.findViewById(R.id.tv_name2);
        tv_name1 = view.findViewById(R.id.tv_name1);
    }



    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The view-more text and the bank picker row have no use for an Alipay account, so both
        // are removed from the layout.
        tv_chakan.setVisibility(View.GONE);
        ll_choose_kaihuhang.setVisibility(View.GONE);

        tv_common_title.setText("绑定银行卡");
        tv_name1.setText("支付宝账号");
        tv_name2.setText("姓名");
        et_name.setHint("请输入绑定支付宝账号");
        et_number.setHint("支付宝账号真实姓名");
        tv_common_title.setText("绑定银行卡");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_tijiao:
                // The argument order follows the hints, not the field names. et_number carries the
                // real-name hint and goes out as user_name, while et_name carries the account hint
                // and goes out as payee_account.
                addZfb(et_number.getText().toString(),et_name.getText().toString());
                break;
        }
    }

    private void addZfb(String bing_name,String bing_number){
        // The dialog opened here is closed in onError or onResponse, so every outcome dismisses
        // it.
        showProgressDialog(false);
        OkHttpUtils.get()
                .addParams("user_id",PrefUtils.getParameter("user_id"))
                .addParams("type","1")//1支付宝
                .addParams("user_name",bing_name)
                .addParams("payee_account",bing_number)
                .url("https://203.0.113.10:8082/tt/mywallet/bindTXWay.do")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // The body can be read only once, so the string is kept both for parsing
                        // and for the return value.
                        String str = response.body().string();
                        // An empty body or an unparsable one shows no toast and leaves the screen
                        // open. Only the dialog is closed, later in onResponse.
                        if (!TextUtils.isEmpty(str)){
                            final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(str,CallSuccessBean.class);
                            if (callSuccessBean != null) {
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int code = callSuccessBean.getCode();
                                        String msg = callSuccessBean.getMsg();
                                        // This endpoint signals success with 200, unlike the list
                                        // screen, whose endpoints use 1.
                                        if (200==code){
                                            finish();
                                        }

                                        showToastShort(msg);
                                    }
                                });
                            }
                        }

                        // The returned string is what onResponse receives, and onResponse ignores
                        // it.
                        return str;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network failure the dialog is closed without any message, and the
                        // form stays filled.
                        stopProgressDialog();
                    }

                    @Override
                    public void onResponse(Object response) {
                        stopProgressDialog();
                    }
                });
    }

    @Override
    protected int initContentView() {
        return R.layout.qb_bangding_yhk_activity;
    }
}
