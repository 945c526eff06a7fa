/*
 * Shows a shipping screen for one order and lets the seller submit a courier number and company
 * for it. initData reads the order number from the launching Intent, and getData posts it to the
 * server, then fills the product, buyer, quantity and total views from the response. The ship
 * button runs fahuo, which checks both courier fields before posting them with the order number.
 * Both requests parse JSON on the network callback thread and hand view updates to App.handler,
 * and each shows a progress dialog that onError or onResponse dismisses.
 */
package com.example.yjf.tata.wode.xiaodian;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.wode.bean.WdDingDanContentBean;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

/**
 * 订单发货
 */

public class FaHuoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the Intent extra "order_number" and shared by the detail request, the order
     * number view and the shipping request; it stays null if the extra is missing.
     */
    private String order_number;
    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private EditText et_danhao;
    private EditText et_gongsi;
    private ImageView iv_saoyisao;
    private ImageView iv_gongsi;
    private TextView tv_danhao;
    private TextView tv_name;
    private TextView tv_name_maijia;
    private TextView tv_danjia;
    private TextView tv_shuliang;
    private TextView tv_zongjia;
    private TextView tv_fahuo;
    private RoundImageView riv_pic;

    @Override
    protected int initContentView() {
        return R.layout.dingdan_fahuo_activity;
    }

    @Override
    protected void initView() {
        // The back row and title are looked up inside the included title layout, so their ids are
        // resolved within that include rather than the whole content view.
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        et_danhao = (EditText) view.findViewById(R.id.et_danhao);
        et_gongsi = (EditText) view.findViewById(R.id.et_gongsi);
        iv_saoyisao = (ImageView) view.findViewById(R.id.iv_saoyisao);
        iv_gongsi = (ImageView) view.findViewById(R.id.iv_gongsi);
        tv_danhao = (TextView) view.findViewById(R.id.tv_danhao);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name_maijia = (TextView) view.findViewById(R.id.tv_name_maijia);
        tv_danjia = (TextView) view.findViewById(R.id.tv_danjia);
        tv_shuliang = (TextView) view.findViewById(R.id.tv_shuliang);
        tv_zongjia = (TextView) view.findViewById(R.id.tv_zongjia);
        tv_fahuo = (TextView) view.findViewById(R.id.tv_fahuo);
        riv_pic = (RoundImageView) view.findViewById(R.id.riv_pic);
    }

    @Override
    protected void initListener() {
        // Only these two views get click handling, and onClick dispatches on exactly these two
        // ids.
        ll_common_back.setOnClickListener(this);
        tv_fahuo.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        order_number = intent.getStringExtra("order_number");
        // The detail request only starts here, and its result arrives later on a callback, so the
        // title below is set before any order data is shown.
        getData(order_number);
        tv_common_title.setText("发货");
    }


    /**
     * Views are updated only for a non-empty body that parses into a bean with non-null content;
     * an empty body, a null parse result or missing content leaves the views at their layout
     * defaults.
     */
    private void getData(final String order_number) {
        showProgressDialog(false);
        OkHttpUtils
                .post()
                .url("https://203.0.113.10:8082/tt/tt_order/showorderinfomation.do")
                .addParams("order_number", order_number)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // This runs off the main thread, so the body is read here and every view
                        // change below is posted to App.handler.
                        String json = response.body().string();
                        if (!TextUtils.isEmpty(json)) {
                            WdDingDanContentBean dingDanContentBean  = JsonUtil.parseJsonToBean(json, WdDingDanContentBean.class);
                            if (dingDanContentBean != null){
                                final WdDingDanContentBean.ContentBean content = dingDanContentBean.getContent();
                                if (content != null){
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            String shop_name = content.getShop_name();
                                            tv_name.setText(shop_name);
                                            String shop_price = content.getShop_price();
                                            // Price, quantity and total are the server's strings
                                            // with prefixes added; for num "2" and pay_price
                                            // "30.00" the total line reads 共2件商品,合计 ¥30.00.
                                            tv_danjia.setText("￥" + shop_price);
                                            String buyer_nike_name = content.getBuyer_nike_name();
                                            tv_name_maijia.setText("买家昵称：" + buyer_nike_name);
                                            String num = content.getNum();
                                            tv_shuliang.setText("X" + num);
                                            // Shows the order number captured as the final
                                            // parameter, not a value from the response.
                                            tv_danhao.setText(order_number);
                                            String pay_price = content.getPay_price();
                                            tv_zongjia.setText("共" + num + "件商品" +
                                                    ",合计 ¥" + pay_price);

                                            String shop_img = content.getShop_img();
                                            // An empty image URL skips loading and leaves riv_pic
                                            // as it was; otherwise Glide shows the tata mipmap
                                            // while loading and on failure.
                                            if (!TextUtils.isEmpty(shop_img)) {
                                                Glide.with(App.context)
                                                        .load(shop_img)
                                                        .placeholder(R.mipmap.tata)
                                                        .error(R.mipmap.tata)
                                                        .into(riv_pic);
                                            }

                                        }
                                    });
                                }

                            }
                        }
                        // The raw JSON becomes the callback result that onResponse receives but
                        // does not read.
                        return json;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed detail load only dismisses the dialog and shows no message.
                        stopProgressDialog();
                    }

                    @Override
                    public void onResponse(Object response) {
                        stopProgressDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_fahuo:
                fahuo();
                break;
        }
    }

    /**
     * Inputs are checked in order, number first, so when both are empty only the number toast
     * appears; the text is not trimmed, so a field holding only spaces passes.
     */
    private void fahuo() {
        String courierNumber = et_danhao.getText().toString();
        String courierCompany = et_gongsi.getText().toString();
        if (TextUtils.isEmpty(courierNumber)){
            Toast.makeText(this, "请填写快递单号！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(courierCompany)){
            Toast.makeText(this, "请填写快递公司！", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no connection reported by AppUtils nothing happens at all: no dialog and no
        // message.
        if (AppUtils.IsHaveInternet(App.context)){
            showProgressDialog(false);
            OkHttpUtils
                    .post()
                    .url("http://203.0.113.10:8082/tt/tt_order/merchantshipping.do")
                    .addParams("order_number",order_number)
                    .addParams("courier_number",courierNumber)
                    .addParams("courier_company",courierCompany)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String json = response.body().string();
                            if (!TextUtils.isEmpty(json)){
                                CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(json, CallSuccessBean.class);
                                if (callSuccessBean != null){
                                    int code = callSuccessBean.getCode();
                                    final String msg = callSuccessBean.getMsg();
                                    // Code 200 closes the screen and then shows the server's msg;
                                    // any other code keeps the screen open and shows msg alone. An
                                    // empty body or null bean shows nothing beyond the dialog
                                    // being dismissed.
                                    if (200 == code){
                                        App.handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                                showToastShort(msg);
                                            }
                                        });
                                    } else {
                                        App.handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                showToastShort(msg);
                                            }
                                        });
                                    }
                                }
                            }
                            return json;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // Unlike the detail request, a transport failure here also shows a
                            // fixed failure toast after the dialog is dismissed.
                            stopProgressDialog();
                            Toast.makeText(FaHuoActivity.this, "发货失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Object response) {
                            stopProgressDialog();
                        }
                    });
        }


    }
}
