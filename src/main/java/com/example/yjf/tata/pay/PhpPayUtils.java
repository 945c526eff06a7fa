/*
 * Asks the server for payment parameters for an order, then opens WeChat or Alipay with them. Both
 * methods post the order number, the stored user id and a gatewayType of 1 for WeChat or 2 for
 * Alipay to the same endpoint. They treat code 1 as success and toast the server message
 * otherwise. The WeChat reply goes to App.wxapi as a PayReq, while the Alipay reply's data string
 * is passed to PayUtils.zfb, which runs the payment and handles the outcome by type.
 */
package com.example.yjf.tata.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.example.yjf.tata.App;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

public class PhpPayUtils {

    /**
     * 微信支付
     * */
    public static void wx(String order_number){
        Map<String,String> map = new HashMap<>();
        map.put("gatewayType","1");
        map.put("order_number",order_number);
        map.put("user_id",PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("https://api.travelapp.example:99/api/userindex/userpay",map,WXZhiFuPHPBean.class,new RequestCallBack<WXZhiFuPHPBean>() {
            @Override
            public void requestSuccess(WXZhiFuPHPBean json) {
                if (json.getCode() == 1){
                    PayReq req = new PayReq();
                    req.appId = json.getData().getAppid();
                    req.partnerId = json.getData().getPartnerid();
                    req.prepayId = json.getData().getPrepayid();
                    req.nonceStr = json.getData().getNoncestr();
                    req.timeStamp = json.getData().getTimestamp();
                    // An empty package value from the server falls back to Sign=WXPay, the fixed
                    // value WeChat expects for app payments.
                    req.packageValue = TextUtils.isEmpty(json.getData().getPackageValue()) ? "Sign=WXPay" : json.getData().getPackageValue();
                    req.sign = json.getData().getSign();
                    App.wxapi.sendReq(req);
                }else {
                    ToastUtils.show(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                ToastUtils.show("链接服务器失败");
            }
        });
    }

    /**
     * 支付宝支付
     * */
    public static void zfb(String order_number , Activity activity, String type){
        Map<String, String> map = new HashMap<>();
        map.put("gatewayType","2");
        map.put("order_number",order_number);
        map.put("user_id",PrefUtils.getParameter("user_id"));

        HttpUtils.postHttpMessage("https://api.travelapp.example:99/api/userindex/userpay",map,ZhiFuBaoPHPBean.class,new RequestCallBack<ZhiFuBaoPHPBean>() {
            @Override
            public void requestSuccess(ZhiFuBaoPHPBean json) {
                if (json.getCode() == 1) {
                    // The activity serves both as the context for the failure toast and as the
                    // activity that PayUtils.zfb finishes; the Handler is created on the thread
                    // running this callback.
                    PayUtils.zfb(json.getData(), type, activity,activity);
                }else {
                    ToastUtils.show(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                ToastUtils.show("链接服务器失败");
            }
        });
    }
}
