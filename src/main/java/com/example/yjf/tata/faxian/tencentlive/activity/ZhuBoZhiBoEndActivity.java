/*
 * Shows the host's end-of-broadcast summary: it posts the stored user_id to the server, parses the
 * reply, and fills in the viewer count, coin figure and payment amount. Parsing happens in
 * parseNetworkResponse and the label updates are posted to App.handler, while onResponse and
 * onError only stop the progress dialog. The back icon closes the screen and the wallet icon opens
 * WdQianBaoActivity.
 */
package com.example.yjf.tata.faxian.tencentlive.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.faxian.tencentlive.bean.ZhuBoExitBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.qianbao.WdQianBaoActivity;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * The activity is its own click listener for both icons, and onClick tells them apart by view id.
 */
public class ZhuBoZhiBoEndActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_common_wallet, iv_common_back;
    private TextView tvPeopleNum, tvYouNum, tvMoney;

    @Override
    protected int initContentView() {
        return R.layout.zhubo_likai_layout;
    }

    @Override
    protected void initView() {

        iv_common_wallet = (ImageView) view.findViewById(R.id.iv_common_wallet);
        iv_common_back = (ImageView) view.findViewById(R.id.iv_common_back);
        tvPeopleNum = (TextView) view.findViewById(R.id.tvPeopleNum);
        tvYouNum = (TextView) view.findViewById(R.id.tvYouNum);
        tvMoney = (TextView) view.findViewById(R.id.tvMoney);
    }

    @Override
    protected void initListener() {
        iv_common_wallet.setOnClickListener(this);
        iv_common_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.iv_common_wallet:
                openActivity(WdQianBaoActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {
        getDataFromNet();

    }

    private void getDataFromNet() {
        // Without a connection nothing is requested and the labels keep their layout text.
        if (AppUtils.IsHaveInternet(App.context)) {
            showProgressDialog(false);
            OkHttpUtils.post()
                    .url("http://api.liveshop.example:99/api/direct/endBroadcast")
                    .addParams("user_id", PrefUtils.getParameter("user_id"))
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.Callback() {

                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // The body is read once here; the same string is returned and handed
                            // to onResponse, which does not use it.
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                // An empty body, or one that parses to null, leaves the screen
                                // unchanged; only the progress dialog is stopped afterwards.
                                ZhuBoExitBean zhuBoExitBean = JsonUtil.parseJsonToBean(string, ZhuBoExitBean.class);
                                if (zhuBoExitBean != null) {
                                    int code = zhuBoExitBean.getCode();
                                    // The views are changed inside this Runnable rather than
                                    // directly, because the trailing comment marks App.handler as
                                    // the main thread and this callback is the library's parsing
                                    // step.
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A code other than 200, or a missing content object,
                                            // leaves every label as it was.
                                            if (200 == code) {
                                                ZhuBoExitBean.ContentBean content = zhuBoExitBean.getContent();
                                                if (content != null) {
                                                    String browse = content.getBrowse();
                                                    String master_coin = content.getMaster_coin();
                                                    String pay_price = content.getPay_price();

                                                    // Each field is written only when non-empty.
                                                    // Example: browse "35", master_coin "120" and
                                                    // pay_price "8.5" appear as 35人, 120 and ¥8.5.
                                                    if (!TextUtils.isEmpty(browse)) {
                                                        tvPeopleNum.setText(browse+"人");
                                                    }
                                                    if (!TextUtils.isEmpty(master_coin)) {
                                                        tvYouNum.setText(master_coin);
                                                    }
                                                    if (!TextUtils.isEmpty(pay_price)) {
                                                        tvMoney.setText("¥"+pay_price);
                                                    }
                                                }
                                            }

                                        }
                                    });  //主线程
                                }
                            }

                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // Both outcomes stop the dialog opened before the request. onResponse
                            // comes after parseNetworkResponse has already queued the label
                            // updates.
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(Object response) {
                            stopProgressDialog();
                        }
                    });
        }
    }

}
