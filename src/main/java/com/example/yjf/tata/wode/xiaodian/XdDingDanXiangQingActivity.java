/*
 * Shows a seller's view of one order and lets the seller act on it. Each time the screen resumes,
 * getData posts the order number from the launching Intent, parses the JSON into
 * WdDingDanContentBean and, on the main thread through App.handler, fills the views and stores
 * buyer id, nickname, phone, courier number, order number and the two status strings in fields.
 * onClick reads those same fields, so the labels picked for tv_one and tv_two in getData and the
 * actions chosen in onClick must use matching status branches. tishi shows a confirmation dialog
 * whose confirm button posts a refund request and, on code 200, posts a sticky MyEvent.
 */
package com.example.yjf.tata.wode.xiaodian;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.wode.bean.WdDingDanContentBean;
import com.example.yjf.tata.xiaoxi.GotoChatUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * 卖家订单详情
 */

public class XdDingDanXiangQingActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private TextView tv_order_status;
    private TextView tv_kefu;
    private TextView tv_name_address;
    private TextView tv_phone_address;
    private TextView tv_xiangxi_address;
    private TextView tv_name;
    private RelativeLayout rl_kefu;
    private TextView tv_shopname;
    private TextView tv_goods_name;
    private TextView tv_danjia;
    private TextView tv_number;
    private TextView tv_pay_price;
    //订单编号
    private TextView tv_order_number;
    private TextView tv_time;
    private TextView tv_id;
    private RoundImageView riv_pic;
    /**
     * These fields are written only inside the main-thread Runnable in getData and read by
     * onClick. Until the first response arrives they are null, so every status comparison in
     * onClick is false and tv_one and tv_two do nothing.
     */
    private String current_nick_name;
    private String current_user_id;
    private String user_phone;
    private String order_status;
    private String payment_status;
    private String courier_number;
    private String order_number;
    private TextView tv_one;
    private TextView tv_two;
    private TextView tv_lianxi;
    private TextView tv_call;
    private String seller_phone;

    @Override
    protected int initContentView() {
        return R.layout.wd_dingdanxiangqiang_activity;
    }

    @Override
    protected void initView() {
        // The back button and the title live inside the included title layout, so they are looked
        // up on that sub-view rather than on the root view.
        View title_include = view.findViewById(R.id.title_include);
        ll_common_back = title_include.findViewById(R.id.ll_common_back);
        tv_common_title = title_include.findViewById(R.id.tv_common_title);
        tv_order_status = view.findViewById(R.id.tv_order_status);
        // The status text and the customer-service row are hidden on this seller screen whatever
        // the order contains.
        tv_order_status.setVisibility(View.GONE);
        tv_kefu = view.findViewById(R.id.tv_kefu);
        tv_name_address = view.findViewById(R.id.tv_name_address);
        tv_phone_address = view.findViewById(R.id.tv_phone_address);
        tv_xiangxi_address = view.findViewById(R.id.tv_xiangxi_address);
        tv_name = view.findViewById(R.id.tv_name);
        rl_kefu = view.findViewById(R.id.rl_kefu);
        rl_kefu.setVisibility(View.GONE);
        tv_danjia = view.findViewById(R.id.tv_danjia);
        tv_number = view.findViewById(R.id.tv_number);
        tv_lianxi = view.findViewById(R.id.tv_lianxi);
        //店铺名称隐藏
        tv_shopname = view.findViewById(R.id.tv_shopname);
        tv_shopname.setVisibility(View.GONE);
        tv_pay_price = view.findViewById(R.id.tv_pay_price);
        tv_goods_name = view.findViewById(R.id.tv_goods_name);
        tv_id = view.findViewById(R.id.tv_id);
        tv_order_number = view.findViewById(R.id.tv_order_number);
        tv_call = view.findViewById(R.id.tv_call);
        tv_time = view.findViewById(R.id.tv_time);
        tv_one = view.findViewById(R.id.tv_one);
        tv_two = view.findViewById(R.id.tv_two);
        riv_pic = view.findViewById(R.id.riv_pic);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_lianxi.setOnClickListener(this);
        tv_call.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tv_common_title.setText("订单详情");
    }

    /**
     * Fetching in onResume rather than initData reloads the order every time the screen comes back
     * into view. After returning from FaHuoActivity or the refund details screen, the buttons are
     * rebuilt from the current status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        showProgressDialog(false);
        OkHttpUtils
                .post()
                .url("https://203.0.113.10:8082/tt/tt_order/showorderinfomation.do")
                .addParams("order_number", getIntent()
                        .getStringExtra("order_number"))
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String json = response.body().string();
                        // An empty body, a bean that fails to parse or a null content leaves the
                        // screen and the fields unchanged. The json is still returned, so
                        // onResponse still closes the progress dialog.
                        if (!TextUtils.isEmpty(json)) {
                            WdDingDanContentBean bean = JsonUtil.parseJsonToBean(json, WdDingDanContentBean.class);
                            if (bean != null) {
                                WdDingDanContentBean.ContentBean content = bean.getContent();
                                if (content != null) {
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            //买家昵称
                                            current_nick_name = content.getBuyer_nike_name();
                                            //买家id
                                            current_user_id = content.getUser_id();
                                            //详细收货地址
                                            String address_details = content.getAddress_details();
                                            //买家电话
                                            user_phone = content.getUser_phone();
                                            //快递单号
                                            courier_number = content.getCourier_number();
                                            //商品名称
                                            String shop_name = content.getShop_name();
                                            //下单时间
                                            long order_time = content.getOrder_time();
                                            //买家编号
                                            String tt_number = content.getTt_number();
                                            //订单状态
                                            order_status = content.getOrder_status();
                                            //订单编号
                                            order_number = content.getOrder_number();
                                            //订单付款状态   退款状态
                                            payment_status = content.getPayment_status();

                                            // Button table, traced from order_status: "1" shows
                                            // only tv_one as "去发货" (tv_two is hidden although its
                                            // text is set); "2" shows tv_one "联系买家" and tv_two
                                            // "查看物流"; "3" sets tv_one "联系买家" and leaves tv_two as
                                            // it was; "5" depends on payment_status. Any other
                                            // status leaves both buttons with their layout or
                                            // previous-load state.
                                            if ("1".equals(order_status)) {
                                                tv_one.setVisibility(View.VISIBLE);
                                                tv_two.setVisibility(View.GONE);
                                                tv_one.setText("去发货");
                                                tv_two.setText("退款");
                                            } else if ("2".equals(order_status)) {
                                                tv_two.setVisibility(View.VISIBLE);
                                                tv_two.setText("查看物流");
                                                tv_one.setVisibility(View.VISIBLE);
                                                tv_one.setText("联系买家");
                                            } else if ("3".equals(order_status)) {
                                                tv_one.setVisibility(View.VISIBLE);
                                                tv_one.setText("联系买家");
                                            } else if ("5".equals(order_status)) {

                                                // For status "5", payment_status "2" shows "退款详情"
                                                // and "4" shows "已退款", and both put "联系买家" on
                                                // tv_two. Any other payment_status leaves the
                                                // buttons untouched.
                                                if ("2".equals(payment_status)) {
                                                    tv_one.setVisibility(View.VISIBLE);
                                                    tv_one.setText("退款详情");
                                                    tv_two.setVisibility(View.VISIBLE);
                                                    tv_two.setText("联系买家");
                                                } else if ("4".equals(payment_status)) {
                                                    tv_one.setVisibility(View.VISIBLE);
                                                    tv_one.setText("已退款");
                                                    tv_two.setVisibility(View.VISIBLE);
                                                    tv_two.setText("联系买家");
                                                }
                                            }

                                            //收货人
                                            String user_name = content.getUser_name();
                                            // Java string concatenation turns a null value into
                                            // the text "null", so a missing field shows up as, for
                                            // example, "买家ID：null" rather than an empty label.
                                            tv_id.setText("买家ID：" + tt_number);
                                            tv_name_address.setText("收货人：" + user_name);
                                            String orderTimeText = AppUtils.timeFormat(order_time);
                                            tv_time.setText("下单时间：" + orderTimeText);
                                            tv_order_number.setText("订单编号：" + order_number);
                                            String buyer_nike_name = content.getBuyer_nike_name();
                                            tv_name.setText("买家昵称：" + buyer_nike_name);
                                            String seller_shop_name = content.getSeller_shop_name();
                                            String user_prov = content.getUser_prov();
                                            String user_city = content.getUser_city();
                                            String user_coun = content.getUser_coun();
                                            seller_phone = content.getSeller_phone();
                                            // The address parts are joined with no separators:
                                            // province, city, county and then the detail line,
                                            // each appended directly after the previous one.
                                            tv_xiangxi_address.setText("收货地址："+user_prov+user_city+user_coun+address_details);
                                            tv_phone_address.setText(user_phone);
                                            tv_goods_name.setText(shop_name);
                                            tv_shopname.setText(seller_shop_name);
                                            //商品价格
                                            String shop_price = content.getShop_price();
                                            tv_danjia.setText("￥" + shop_price);
                                            //购买数量
                                            String num = content.getNum();
                                            tv_number.setText("X" + num);
                                            //实付款
                                            String pay_price = content.getPay_price();
                                            tv_pay_price.setText("￥" + pay_price);
                                            String shop_img = content.getShop_img();
                                            // The image is loaded only for a non-empty URL;
                                            // otherwise riv_pic keeps whatever it showed before.
                                            // The same mipmap serves as both the placeholder and
                                            // the error image.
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
                        return json;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request only closes the progress dialog. No message is shown
                        // and the views keep their previous contents.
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
            case R.id.tv_lianxi://联系买家
                // App.use_im chooses the chat path. The IM route builds a ChatInfo of type 1
                // carrying the buyer id and nickname, while the other route passes only the buyer
                // id.
                if (App.use_im) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setId(current_user_id);
                    chatInfo.setChatName(current_nick_name);
                    GotoChatUtil.jumpTencentIM(chatInfo);
                } else {
                    GotoChatUtil.jump(current_user_id);
                }
                break;
            // tv_one's actions mirror its labels from getData. Status "1" opens FaHuoActivity with
            // the order number, "2" and "3" offer to call the buyer, and "5" with payment "2"
            // opens the refund details. Status "5" with payment "4" ("已退款") has no action.
            case R.id.tv_one:
                if ("1".equals(order_status)) {//去发货
                    Intent intent = new Intent(this, FaHuoActivity.class);
                    intent.putExtra("order_number", order_number);
                    startActivity(intent);
                } else if ("2".equals(order_status) || "3".equals(order_status)) {//联系买家
                    // A call is offered only when a phone number was loaded; AppUtils.CallPhone is
                    // given the prompt text and the number.
                    if (!TextUtils.isEmpty(user_phone)) {
                        AppUtils.CallPhone(this, "是否拨打买家电话", user_phone);
                    }
                } else if ("5".equals(order_status)) {
                    if ("2".equals(payment_status)) {//退款详情
                        Intent intent = new Intent(this, TuiKuanXiangQingActivity.class);
                        intent.putExtra("order_number", order_number);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_two:
                // For status "1", tv_two asks for refund confirmation through tishi, passing the
                // order number loaded from the server rather than the one from the Intent.
                if ("1".equals(order_status)) {//退款
                    tishi("是否确认退款", order_number);
                } else if ("2".equals(order_status)) {//查看物流
                    Intent intent = new Intent(this, CommonWebActivity.class);
                    // The tracking page address is built by appending courier_number to a query
                    // parameter. CommonWebActivity receives it under "url" along with a title
                    // under "type". A null courier number would be appended as "null".
                    intent.putExtra("url", "https://m.kuaidi100.com/result.jsp?nu=" + courier_number);
                    intent.putExtra("type", "物流查询");
                    startActivity(intent);
                } else if ("3".equals(order_status)) {//联系买家
                    if (!TextUtils.isEmpty(user_phone)) {
                        AppUtils.CallPhone(this, "是否拨打买家电话", user_phone);
                    }
                } else if ("5".equals(order_status)) {//联系买家
                    if (!TextUtils.isEmpty(user_phone)) {
                        AppUtils.CallPhone(this, "是否拨打买家电话", user_phone);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * tishi inflates the wenxintishi layout, puts the prompt in tv_content and wires two buttons:
     * tv_queren sends the refund request and tv_quxiao closes the dialog. The order_number
     * parameter hides the field of the same name inside this method.
     */
    private void tishi(String tip, String order_number) {
        View yijianfank = LayoutInflater.from(App.context).inflate(R.layout.wenxintishi, null);
        TextView tuichu = (TextView) yijianfank.findViewById(R.id.tv_content);
        TextView tv_queren = yijianfank.findViewById(R.id.tv_queren);
        TextView tv_quxiao = yijianfank.findViewById(R.id.tv_quxiao);
        tuichu.setText(tip);
        final AlertDialog dialog01 = new AlertDialog.Builder(this, R.style.Dialog)
                .setView(yijianfank)
                .show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams params = dialog01.getWindow().getAttributes();
        // The dialog is resized after show() because its window attributes are applied once it is
        // displayed. 4 * width is computed before dividing, so on a 1080x1920 screen the result is
        // 4320 / 5 = 864 wide and 1920 / 2 = 960 tall.
        params.width = 4 * width / 5;
        params.height = height / 2;
        dialog01.getWindow().setAttributes(params);
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the confirm tap does nothing: no request is sent, no
                // message is shown and the dialog stays open.
                if (AppUtils.IsHaveInternet(XdDingDanXiangQingActivity.this)) {
                    showProgressDialog(false);
                    OkHttpUtils
                            .post()
                            .url("http://203.0.113.10:8082/tt/tt_order/merchant_user.do")
                            .addParams("device_id", AppUtils.getId(XdDingDanXiangQingActivity.this))
                            .addParams("order_number", order_number)
                            .build()
                            .execute(new com.zhy.http.okhttp.callback.Callback() {
                                @Override
                                public Object parseNetworkResponse(Response response) throws IOException {
                                    String json = response.body().string();
                                    if (!TextUtils.isEmpty(json)) {
                                        CallSuccessBean bean = JsonUtil.parseJsonToBean(json, CallSuccessBean.class);
                                        if (bean != null) {
                                            // Only code 200 closes the dialog and announces the
                                            // refund. Any other code just shows the server's msg
                                            // and leaves the dialog open, so the seller can retry
                                            // or cancel.
                                            int code = bean.getCode();
                                            String msg = bean.getMsg();
                                            if (200 == code) {
                                                App.handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        showToastShort(msg);
                                                        dialog01.dismiss();
                                                        // Because the event is posted as sticky, EventBus
                                                        // keeps it and also delivers it to subscribers that
                                                        // register after this point, such as an order list
                                                        // screen that resumes later.
                                                        EventBus.getDefault().postSticky(new MyEvent("退款成功,通知刷新"));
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
                                    // A network error closes the progress dialog and shows a fixed
                                    // failure message; the confirmation dialog stays open.
                                    stopProgressDialog();
                                    showToastShort("退款失败");
                                }

                                @Override
                                public void onResponse(Object response) {
                                    stopProgressDialog();
                                }
                            });

                }
            }
        });
        // Cancelling dismisses the dialog without sending any request.
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog01.dismiss();
            }
        });
        // With cancelable set to false, the back key and outside taps do not close the dialog, so
        // it can only be left through the confirm or cancel button.
        dialog01.setCancelable(false);
        dialog01.show();
    }


}
