/*
 * Shows the signed-in user's verified identity: it requests countAuthentication for the stored
 * user_id and fills the real-name and ID-number labels from the reply. Parsing happens in
 * parseNetworkResponse, which hands the label updates to App.handler, while the progress dialog is
 * closed in onError or onResponse.
 */
package com.example.yjf.tata.wode;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.bean.RenZhengSucceedBean;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class RenZhengSucceedActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private TextView tv_number;
    private TextView tv_name;


    @Override
    protected int initContentView() {
        return R.layout.renzheng_succeed_activity;
    }

    @Override
    protected void initView() {
        // The back row and title sit inside the included title_include view, so they are looked up
        // through it.
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        tv_name = (TextView) view.findViewById(R.id.tv_name);

    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tv_common_title.setText("设置");
        getData();
    }

    private void getData() {
        // Without a connection no request is made and the labels keep their layout text.
        if (AppUtils.IsHaveInternet(App.context)) {
            showProgressDialog(false);
            OkHttpUtils
                    .get()
                    .url("http://203.0.113.10:8082/tt/userInfo/countAuthentication.do")
                    .addParams("user_id", PrefUtils.getParameter("user_id"))
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.Callback() {

                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // An OkHttp response body can be read only once, so the string is kept
                            // and returned to onResponse.
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                final RenZhengSucceedBean renZhengSucceedBean = JsonUtil.parseJsonToBean(string, RenZhengSucceedBean.class);
                                if (renZhengSucceedBean != null) {
                                    int code = renZhengSucceedBean.getCode();
                                    if (200 == code) {
                                        // OkHttpUtils runs parseNetworkResponse off the UI thread,
                                        // so the label updates are posted through App.handler
                                        // instead of being set here.
                                        App.handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                RenZhengSucceedBean.ContentBean content = renZhengSucceedBean.getContent();
                                                // A 200 reply with no content leaves both labels
                                                // untouched.
                                                if (content != null) {
                                                    String id_number = content.getId_number();
                                                    String applicant_name = content.getApplicant_name();
                                                    tv_name.setText("真实姓名:" + applicant_name);
                                                    tv_number.setText("身份证号:" + id_number);
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                            // Returned even when parsing gave nothing or the code was not 200, so
                            // onResponse still runs and closes the dialog.
                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // A failed request only closes the dialog; the labels keep their
                            // previous text.
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(Object response) {
                            stopProgressDialog();
                        }
                    });
        }
    }


    @Override
    public void onClick(View view) {

        // Only the back row is registered to this listener, in initListener.
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }
}
