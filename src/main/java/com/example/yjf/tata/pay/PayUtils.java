/*
 * Starts in-app payments through WeChat and Alipay and reacts to their outcome. The two WeChat
 * methods post an order to the server, read the signed prepay fields from the JSON reply and hand
 * them to App.wxapi as a PayReq; the payment result then comes back through the WeChat SDK, not
 * through these methods. The two Alipay methods run PayTask.payV2 on a new thread and pass its
 * result map back to a Handler bound to the calling thread. On a success status that Handler picks
 * a branch by the type string, which may close activities, open a success screen, post a MyEvent
 * or call the server again. Both Alipay methods build that Handler at call time, so they must be
 * called on a thread with a Looper, normally the main thread.
 */
package com.example.yjf.tata.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.yjf.tata.App;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.lvxingshi.bean.LvPaiPayBean;
import com.example.yjf.tata.lvxingshi.bean.LvPaiZFBbean;
import com.example.yjf.tata.message.helper.ChatLayoutHelper;
import com.example.yjf.tata.pay.bean.InviteVipBean;
import com.example.yjf.tata.rentcar.activity.RentCarOrderListActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.ZuLinOrderListActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.QueRenDingDanActivity;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static methods and no fields; each call builds its own request, callback and Handler,
 * so separate payments share no state here.
 */
public class PayUtils {

    /**
     * Requests WeChat prepay data for an order and its total price, then launches the WeChat
     * payment; without a network connection it only shows a toast and sends nothing.
     */
    public static void wxLvPai(String order_number, String total_price) {
        if (AppUtils.IsHaveInternet(App.context)) {
            // A one-element array gives the anonymous callback a final reference it can write
            // into, so parseNetworkResponse can leave the parsed data for onResponse to read; it
            // stays null if the body is empty or does not parse.
            final LvPaiPayBean.DataBean[] content = new LvPaiPayBean.DataBean[1];
            // Sends gatewayType 1 with the order number and total price as form parameters; the
            // reply is read as LvPaiPayBean JSON whose data holds the WeChat fields.
            OkHttpUtils.post().url("https://api.travelapp.example:99/api/userindex/userpayjb").addParams("order_number", order_number)
                    .addParams("gatewayType", "1").addParams("total_price", total_price).build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // The body is read and parsed here because an OkHttp body can be
                            // consumed only once; the raw string is still returned as the response
                            // object, which onResponse ignores.
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                LvPaiPayBean lvPaiPayBean = JsonUtil.parseJsonToBean(string, LvPaiPayBean.class);
                                if (lvPaiPayBean != null) {
                                    content[0] = lvPaiPayBean.getData();
                                }
                            }
                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // Network or HTTP failures end here with a toast, and no PayReq is
                            // sent.
                            Toast.makeText(App.context, "支付请求失败,请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Object response) {
                            // content[0] is null when the body was empty or did not parse into a
                            // bean with data; then a toast is shown instead of opening WeChat.
                            if (content[0] != null) {
                                String appid = content[0].getAppid();
                                String partnerid = content[0].getPartnerid();
                                String prepayid = content[0].getPrepayid();
                                String noncestr = content[0].getNoncestr();
                                String timestamp = content[0].getTimestamp();
                                String packageX = content[0].getPackageX();
                                String sign = content[0].getSign();
                                // Each server field is copied unchanged into the SDK request,
                                // since the server-side sign was computed over these exact values.
                                PayReq payReq = new PayReq();
                                payReq.appId = appid;
                                payReq.partnerId = partnerid;
                                payReq.prepayId = prepayid;
                                payReq.nonceStr = noncestr;
                                payReq.timeStamp = timestamp;
                                payReq.packageValue = packageX;
                                payReq.sign = sign;
                                // sendReq only hands the request to the WeChat app; the payment
                                // result arrives later through the WeChat SDK's response callback,
                                // not through this method.
                                App.wxapi.sendReq(payReq);
                            } else {
                                Toast.makeText(App.context, "支付请求失败,请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            Toast.makeText(App.context, "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    //微信支付
    public static void wx(String url, String order_number, String user_id) {
        // Same flow as wxLvPai, but with a caller-supplied URL, gatewayType 2 and the user id
        // instead of a price; the reply is read as WXZhiFuBean, whose content holds the fields.
        if (AppUtils.IsHaveInternet(App.context)) {
            final WXZhiFuBean.ContentBean[] content = new WXZhiFuBean.ContentBean[1];
            OkHttpUtils.post().url(url).addParams("order_number", order_number)
                    .addParams("gatewayType", "2").addParams("user_id", user_id).build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                WXZhiFuBean wxZhiFuBean = JsonUtil.parseJsonToBean(string, WXZhiFuBean.class);
                                if (wxZhiFuBean != null) {
                                    content[0] = wxZhiFuBean.getContent();
                                }
                            }
                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            Toast.makeText(App.context, "支付请求失败,请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Object response) {
                            // When no content was parsed, nothing is shown to the user, unlike
                            // wxLvPai, which toasts in that case.
                            if (content[0] != null) {
                                String appid = content[0].getAppid();
                                String partnerid = content[0].getPartnerid();
                                String prepayid = content[0].getPrepayid();
                                String noncestr = content[0].getNoncestr();
                                String timestamp = content[0].getTimestamp();
                                // This bean exposes the package value through getPackageValue,
                                // where the LvPai bean uses getPackageX.
                                String packageX = content[0].getPackageValue();
                                String sign = content[0].getSign();
                                PayReq payReq = new PayReq();
                                payReq.appId = appid;
                                payReq.partnerId = partnerid;
                                payReq.prepayId = prepayid;
                                payReq.nonceStr = noncestr;
                                payReq.timeStamp = timestamp;
                                payReq.packageValue = packageX;
                                payReq.sign = sign;
                                App.wxapi.sendReq(payReq);
                            }
                        }
                    });
        } else {
            Toast.makeText(App.context, "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs an Alipay payment and acts on type when it succeeds. For type menpiao, payParams is
     * already the Alipay order string; for any other type it is JSON whose data field holds that
     * string. context is used only for the failure toast.
     */
    public static void zfbLvPai(final String payParams, final String type, final Context context, final Activity activity) {
        // The no-argument Handler binds to the Looper of the thread calling zfbLvPai, and that is
        // where handleMessage runs the success branches that touch activities.
        Handler mHandler = new Handler() {
            @Override
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // The pay threads only ever send what 1, with msg.obj set to the map returned
                    // by payV2.
                    case 1: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                           // Reports the membership purchase to the server with the stored user id
                           // and invite number; only a reply status of 200 clears the stored
                           // invite number and closes the activity, and the error callback takes
                           // no action.
                           if ("huiyuan".equals(type)){
                               Map<String,String> map = new HashMap<>();
                               map.put("user_id",PrefUtils.getParameter("user_id"));
                               map.put("tata_number", PrefUtils.getString(App.context, "invite_tt_number",""));
                               HttpUtils.postHttpMessage("http://admin.travelapp.example:99/api/tatapublic/invitMember",map,InviteVipBean.class,new RequestCallBack<InviteVipBean>() {
                                   @Override
                                   public void requestSuccess(InviteVipBean json) {
                                       if (200 == json.getStatus()){
                                           PrefUtils.putString(App.context,"invite_tt_number","");
                                           activity.finish();
                                       }
                                   }

                                   @Override
                                   public void requestError(String errorMsg, int errorType) {

                                   }
                               });
                            }else if ("liwu".equals(type)){
                                // The screen is finished before the event is posted, so
                                // subscribers receive it after finish has been requested.
                                activity.finish();
                                EventBus.getDefault().post(new MyEvent("礼物充值成功"));

                            }else if ("shangpin".equals(type)){
                                // Opens the success screen and also closes the order-confirmation
                                // screen through its static instance, which therefore must still
                                // be set when this branch runs.
                                Intent intent = new Intent(App.context, PaySucceedActivity.class);
                                activity.startActivity(intent);
                                QueRenDingDanActivity.instance.finish();
                                activity.finish();
                            }else if ("hongbao".equals(type)){
                                // The red packet message is sent through ChatLayoutHelper before
                                // the screen closes and the event is posted.
                                ChatLayoutHelper.sendHongBao();
                                activity.finish();
                                EventBus.getDefault().post(new MyEvent("发红包成功"));
                            } else if ("lvpai".equals(type)) {
                                activity.finish();
                            } else if ("dingzhi".equals(type)) {
                                EventBus.getDefault().post(new MyEvent("定制支付成功"));
                                activity.finish();
                            }else if ("menpiao".equals(type)){
                                EventBus.getDefault().post(new MyEvent("门票支付成功"));
                                Intent intent = new Intent(App.context, PaySucceedActivity.class);
                                // Adds a menpiao extra, so PaySucceedActivity can tell this case
                                // apart from shangpin, which starts it with no extras.
                                intent.putExtra("menpiao","门票");
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        } else {
                            // Any status other than 9000 shows this toast; a successful payment
                            // whose type matches none of the branches above does nothing at all.
                            Toast.makeText(context, "支付失败,请重新下单", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        };

        // Ticket orders pass payParams straight to payV2, while every other type unwraps the order
        // string from JSON first.
        if ("menpiao".equals(type)){ //门票
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // With empty payParams no message is sent, so the Handler never runs and the
                    // user sees neither success handling nor a toast.
                    if (!TextUtils.isEmpty(payParams)) {
                        PayTask alipay = new PayTask(activity);
                        // payV2 blocks until the Alipay flow returns, which is why it runs on its
                        // own thread rather than on the Handler's thread.
                        Map<String, String> result = alipay.payV2(payParams, true);

                        // The result map is posted to the Handler, so the result branches run on
                        // the Handler's thread instead of this worker thread.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        }else { //支付宝正常支付
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(payParams)){
                        // Here payParams is the server's JSON reply and its data field carries the
                        // order string; a failed parse or empty data sends no message, so nothing
                        // further happens.
                        LvPaiZFBbean lvPaiZFBbean = JsonUtil.parseJsonToBean(payParams, LvPaiZFBbean.class);
                        if (lvPaiZFBbean != null) {
                            String data = lvPaiZFBbean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                PayTask alipay = new PayTask(activity);
                                Map<String, String> result = alipay.payV2(data, true);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        }
                    }


                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        }


    }

    /**
     * Same Alipay flow as zfbLvPai, except that payParams is always the order string itself and
     * more types are handled on success. The types that only post an event leave the activity
     * open, while rentcar and zulin open their order lists and close it. lvpai has no branch here.
     */
    public static void zfb(final String payParams, final String type, final Context context,
                           final Activity activity) {
        // As in zfbLvPai, the Handler is bound to the calling thread's Looper, so zfb must be
        // called from a thread that has one.
        Handler mHandler = new Handler() {
            @Override
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // Posts the event before the server call, so subscribers hear of the
                            // payment even if reporting the invite fails; on error the message is
                            // toasted and the activity closes anyway, while success closes it only
                            // on status 200.
                            if ("huiyuan".equals(type)){
                                EventBus.getDefault().post(new MyEvent("会员支付成功"));
                                Map<String,String> map = new HashMap<>();
                                map.put("user_id",PrefUtils.getParameter("user_id"));
                                map.put("tata_number", PrefUtils.getString(App.context, "invite_tt_number",""));
                                HttpUtils.postHttpMessage("http://admin.travelapp.example:99/api/tatapublic/invitMember",map,InviteVipBean.class,new RequestCallBack<InviteVipBean>() {
                                    @Override
                                    public void requestSuccess(InviteVipBean json) {
                                        if (200 == json.getStatus()){
                                            PrefUtils.putString(App.context,"invite_tt_number","");
                                            activity.finish();
                                        }
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorType) {
                                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                                        activity.finish();
                                    }
                                });
                            } else if ("huiyuan_help".equals(type)){
                                EventBus.getDefault().post(new MyEvent("会员支付成功帮助"));
                                Map<String,String> map = new HashMap<>();
                                map.put("user_id", PrefUtils.getParameter("user_id_help"));
                                map.put("tata_number", PrefUtils.getString(App.context, "invite_tt_number_help",""));
                                HttpUtils.postHttpMessage("http://admin.travelapp.example:99/api/tatapublic/invitMember",map,InviteVipBean.class,new RequestCallBack<InviteVipBean>() {
                                    @Override
                                    public void requestSuccess(InviteVipBean json) {
                                        if (200 == json.getStatus()){
                                            PrefUtils.putString(App.context,"invite_tt_number_help","");
                                            activity.finish();
                                        }
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorType) {
                                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                                        activity.finish();
                                    }
                                });
                            }else if ("liwu".equals(type)){
                                activity.finish();
                                EventBus.getDefault().post(new MyEvent("礼物充值成功"));
                            }else if ("shangpin".equals(type)){
                                Intent intent = new Intent(App.context, PaySucceedActivity.class);
                                activity.startActivity(intent);
                                QueRenDingDanActivity.instance.finish();
                                activity.finish();
                            }else if ("hongbao".equals(type)){
                                ChatLayoutHelper.sendHongBao();
                                activity.finish();
                                EventBus.getDefault().post(new MyEvent("发红包成功"));
                            }else if ("dingzhi".equals(type)) {
                                EventBus.getDefault().post(new MyEvent("定制支付成功"));
                                activity.finish();
                            }else if ("menpiao".equals(type)){
                                EventBus.getDefault().post(new MyEvent("门票支付成功"));
                                Intent intent = new Intent(App.context, PaySucceedActivity.class);
                                intent.putExtra("menpiao","门票");
                                activity.startActivity(intent);
                                activity.finish();
                            }else if ("baoxian".equals(type)){
                                // baoxian, tuangou, bus and jiesongji only post their event; the
                                // activity is not finished here.
                                EventBus.getDefault().post(new MyEvent("保险支付成功"));
                            }else if ("tuangou".equals(type)){
                                EventBus.getDefault().post(new MyEvent("团购支付成功"));
                            }else if ("bus".equals(type)){
                                EventBus.getDefault().post(new MyEvent("巴士支付成功"));
                            }else if ("jiesongji".equals(type)){
                                EventBus.getDefault().post(new MyEvent("接送机支付成功"));
                            }else if ("rentcar".equals(type)){
                                EventBus.getDefault().post(new MyEvent("租车支付成功"));
                                // The order list is started from the paying activity before that
                                // activity finishes, so the user ends up on the list.
                                RentCarOrderListActivity.forward(activity);
                                activity.finish();
                            }else if ("zulin".equals(type)) {
                                EventBus.getDefault().post(new MyEvent("租赁支付成功"));
                                ZuLinOrderListActivity.forward(activity);
                                activity.finish();
                            }
                        } else {
                            Toast.makeText(context, "支付失败,请重新下单", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        };

        // payV2 blocks, so each call gets a new thread that sends its result back as what 1; empty
        // payParams skips the payment and sends nothing.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(payParams)){
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(payParams, true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }



}
