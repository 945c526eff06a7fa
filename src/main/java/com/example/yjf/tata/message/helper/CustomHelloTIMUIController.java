/*
 * Renders custom chat messages whose payload is JSON into one shared layout and wires each
 * rendered message to a click action. The payload's type string picks which of four sections is
 * visible: location, share card, red packet or group bill. The click handler switches on the same
 * type to open a map dialog or a detail screen. For an unclaimed red packet it instead calls
 * showPopupWindow, which fetches the packet details from the server, builds a full-screen popup on
 * the UI thread, and lets the user claim the packet through a second request. Colours and payer
 * wording depend on comparing the locally stored "user_id" preference with the payload's
 * send_user_id.
 */
package com.example.yjf.tata.message.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.faxian.activity.GcVideoXiangQingActivityTwo;
import com.example.yjf.tata.faxian.activity.ShiPinPingLuXiangQingActivity;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.faxian.tencentlive.activity.TencentLiveChatActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.message.hongbao.activity.HongBaoLingQuActivity;
import com.example.yjf.tata.message.hongbao.bean.LingQuBean;
import com.example.yjf.tata.message.hongbao.bean.RedPacketDetailBean;
import com.example.yjf.tata.message.qunshou_tui.GroupGiveBackMoneyDetailsActivity;
import com.example.yjf.tata.message.qunshou_tui.GroupReceiveMoneyDetailsActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.GroupListBean;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.xiaodian.DianPuXiangQingActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.zijia.activity.TaTaYouJiActivity;
import com.example.yjf.tata.zijia.activity.ZiJiaPictureWordContentActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.List;

/**
 * Holds only static methods and no per-instance state. Everything a click or network callback
 * needs is captured from the enclosing method's final or effectively final locals.
 */
public class CustomHelloTIMUIController {

    private final static String TAG = CustomHelloTIMUIController.class.getSimpleName();

    /**
     * Draws one custom message into parent. msg supplies the raw IM message and its peer-read
     * flag, and activity is kept for the location dialog and the red-packet popup. Each call
     * inflates and adds a fresh view. Nothing is added when the message, its custom element or the
     * parsed bean is null.
     */
    public static void onDraw(ICustomMessageViewGroup parent, MessageInfo msg, final Activity activity) {
        V2TIMMessage message = msg.getTimMessage();
        // Messages without an underlying IM message, or without a custom element, are left undrawn
        // so other renderers' content is not disturbed.
        if (message == null) return;
        V2TIMCustomElem customElem = message.getCustomElem();
        if (customElem == null) return;
        // The custom element's bytes are decoded with the platform default charset and mapped by
        // Gson onto MessageHelperBean. A JSON null payload yields a null bean and skips drawing,
        // and fields not present in the bean are ignored by Gson.
        String str = new String(customElem.getData());
        final MessageHelperBean messageHelperBean = new Gson().fromJson(str, MessageHelperBean.class);

        if(messageHelperBean != null){
            // Captured as final because the click listener created below switches on it again
            // later, long after this call returns.
            final String type = messageHelperBean.type;

            // Inflated with the application context and a null root. The root layout params from
            // the XML are therefore not applied until parent adds the view.
            LayoutInflater inflater = LayoutInflater.from(App.context);
            View view = inflater.inflate(R.layout.test_custom_message_layout1, null, false);
            // The view is attached before its sections are configured. All four sections live in
            // the same layout, so each case below must explicitly hide the three it does not use.
            parent.addMessageContentView(view);
            LinearLayout llFenxiangR = view.findViewById(R.id.ll_fenxiang_r);
            LinearLayout llDingwei = view.findViewById(R.id.ll_dingwei);
            LinearLayout llHongBao = view.findViewById(R.id.llHongBao);
            TextView tvMessage = view.findViewById(R.id.test_custom_message_tv);
            TextView tvAddress = view.findViewById(R.id.tv_address);
            TextView tvFenxiangR = view.findViewById(R.id.tv_fenxiang_r);
            TextView tvContent = view.findViewById(R.id.tvContent);
            TextView tv_type = view.findViewById(R.id.tv_type);
            TextView tvFxContentR = view.findViewById(R.id.tv_fx_content_r);
            RoundImageView iv_fenxiang_r = view.findViewById(R.id.iv_fenxiang_r);
            // Group bill section, shared by the group collection and group refund cases (types 10,
            // 11 and 12).
            LinearLayout llQunShoukuan = view.findViewById(R.id.ll_qun_shoukuan);//群收款
            TextView tvBillName = view.findViewById(R.id.tv_bill_name);//群收款账单
            TextView tv_pay_message = view.findViewById(R.id.tv_pay_message);
            ImageView iv_need_pay = view.findViewById(R.id.iv_need_pay);
            // The peer-read flag doubles as the claimed state of a red packet. It selects the
            // packet background here and the click route below, and a successful claim in
            // showPopupWindow sets it to true.
            boolean isRead = msg.isPeerRead();
            String fromUser = msg.getFromUser();
            String order_number = messageHelperBean.order_number;
            Log.e("fromUser", fromUser);
            // With an empty type no section is touched and no click listener is attached, so the
            // layout's default visibility is shown and taps do nothing.
            if(!TextUtils.isEmpty(type)){
                switch (type){
                    case "0"://位置消息
                        llFenxiangR.setVisibility(View.GONE);
                        llHongBao.setVisibility(View.GONE);
                        llQunShoukuan.setVisibility(View.GONE);
                        llDingwei.setVisibility(View.VISIBLE);
                        tvMessage.setText(messageHelperBean.title);
                        tvAddress.setText(messageHelperBean.address);
                        // The local user's id from preferences. It is compared with the payload
                        // sender so that the user's own location messages get white text and
                        // everyone else's get black.
                        String sender_user_id1 = PrefUtils.getParameter("user_id");
                        String user_id1 = messageHelperBean.send_user_id;
                        if(sender_user_id1.equals(user_id1)){
                            tvAddress.setTextColor(Color.WHITE);
                            tvMessage.setTextColor(Color.WHITE);
                        }else {
                            tvAddress.setTextColor(Color.BLACK);
                            tvMessage.setTextColor(Color.BLACK);
                        }
                        break;
                    case "1"://分享
                        llFenxiangR.setVisibility(View.VISIBLE);//分享样式
                        llDingwei.setVisibility(View.GONE);
                        llHongBao.setVisibility(View.GONE);
                        llQunShoukuan.setVisibility(View.GONE);
                        tvFenxiangR.setText(messageHelperBean.title);
                        tvFxContentR.setText(messageHelperBean.content);
                        // The share image is only loaded when a URL is present; otherwise the
                        // image view keeps whatever the layout provides.
                        if(!TextUtils.isEmpty(messageHelperBean.fenxiang_image)){
                            Glide.with(App.context).load(messageHelperBean.fenxiang_image).into(iv_fenxiang_r);
                        }
                        // Same sender check as the location case: white title and content text for
                        // the local user's own shares, black for others.
                        String sender_user_id = PrefUtils.getParameter("user_id");
                        String user_id = messageHelperBean.send_user_id;
                        if(sender_user_id.equals(user_id)){
                            tvFxContentR.setTextColor(Color.WHITE);
                            tvFenxiangR.setTextColor(Color.WHITE);
                        }else {
                            tvFenxiangR.setTextColor(Color.BLACK);
                            tvFxContentR.setTextColor(Color.BLACK);
                        }
                        break;
                    case "2"://红包
                        // Read (claimed) packets get the claimed background shape and unread ones
                        // the normal shape. Types 4 and 5 below use this same mapping.
                        if(isRead){
                            llHongBao.setBackgroundResource(R.drawable.hongbao_bg_lingqu_shape);
                        }else {
                            llHongBao.setBackgroundResource(R.drawable.hongbao_bg_shape);
                        }
                        llHongBao.setVisibility(View.VISIBLE);
                        llFenxiangR.setVisibility(View.GONE);
                        llQunShoukuan.setVisibility(View.GONE);
                        llDingwei.setVisibility(View.GONE);
                        tvContent.setText(messageHelperBean.title);
                        break;
                    case "3"://过期红包
                        // For type 3 the mapping is reversed: an unread packet gets the claimed
                        // shape and a read one the normal shape. The click handler for type 3 is
                        // reversed in the same way.
                        if(!isRead){
                            llHongBao.setBackgroundResource(R.drawable.hongbao_bg_lingqu_shape);
                        }else {
                            llHongBao.setBackgroundResource(R.drawable.hongbao_bg_shape);
                        }
                        llHongBao.setVisibility(View.VISIBLE);
                        llFenxiangR.setVisibility(View.GONE);
                        llDingwei.setVisibility(View.GONE);
                        llQunShoukuan.setVisibility(View.GONE);
                        tvContent.setText(messageHelperBean.title);
                        break;
                    case "4"://红包加货币
                        if(isRead){
                            llHongBao.setBackgroundResource(R.drawable.hongbao_bg_lingqu_shape);
                        }else {
                            llHongBao.setBackgroundResource(R.drawable.hongbao_bg_shape);
                        }
                        llHongBao.setVisibility(View.VISIBLE);
                        llFenxiangR.setVisibility(View.GONE);
                        llDingwei.setVisibility(View.GONE);
                        llQunShoukuan.setVisibility(View.GONE);
                        tvContent.setText(messageHelperBean.title);
                        break;
                    case "5"://下币
                        if(isRead){
                            llHongBao.setBackgroundResource(R.drawable.hongbao_bg_lingqu_shape);
                        }else {
                            llHongBao.setBackgroundResource(R.drawable.hongbao_bg_shape);
                        }
                        llHongBao.setVisibility(View.VISIBLE);
                        llFenxiangR.setVisibility(View.GONE);
                        llDingwei.setVisibility(View.GONE);
                        llQunShoukuan.setVisibility(View.GONE);
                        tvContent.setText(messageHelperBean.title);
                        break;
                    // Group collection where the content field carries a JSON array of per-member
                    // entries, each with its own amount.
                    case "10"://群收款
                        llHongBao.setVisibility(View.GONE);
                        llFenxiangR.setVisibility(View.GONE);
                        llDingwei.setVisibility(View.GONE);
                        llQunShoukuan.setVisibility(View.VISIBLE);
                        //下面是后台传过来的
                        String billName = messageHelperBean.billName;
                        String content = messageHelperBean.content;
                        String send_user_id = messageHelperBean.send_user_id;
                        tvBillName.setText(billName);
                        String sender_user_id2 = PrefUtils.getParameter("user_id");
                        // The initiator sees "You started a group collection"; every other viewer
                        // gets a per-member lookup of what they owe.
                        if(send_user_id.equals(sender_user_id2)){
                            tv_pay_message.setText("你发起了一笔群收款");
                        }else {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic List element type
                            // at runtime, so Gson builds ContentBean objects rather than plain
                            // maps.
                            List<GroupListBean.ContentBean> listBeans = gson.fromJson(content,new TypeToken<List<GroupListBean.ContentBean>>(){}.getType());
                            //遍历list 找到userid
                            int index = -1;
                            for(int i = 0; i < listBeans.size(); i++){
                                String groupMemeberUserId = listBeans.get(i).getUser_id();
                                if(groupMemeberUserId.equals(PrefUtils.getParameter("user_id"))){
                                    index = i;
                                    break;
                                }
                            }
                            if(index == -1){
                                tv_pay_message.setText("你无需支付");
                            }else {
                                tv_pay_message.setText("你需支付"+listBeans.get(index).getPerson_price()+"元");
                            }
                        }
                        tv_type.setText("群收款");
                        break;
                    // Group collection variant in which content is a comma-separated list of payer
                    // ids, and every listed payer owes the same avgMoney.
                    case "11"://群收款
                        llHongBao.setVisibility(View.GONE);
                        llFenxiangR.setVisibility(View.GONE);
                        llDingwei.setVisibility(View.GONE);
                        llQunShoukuan.setVisibility(View.VISIBLE);
                        //下面是后台传过来的
                        String bill_name11 = messageHelperBean.billName;
                        String content11 = messageHelperBean.content;
                        String send_user_id11 = messageHelperBean.send_user_id;
                        tvBillName.setText(bill_name11);
                        String sender_user_id11 = PrefUtils.getParameter("user_id");
                        if(send_user_id11.equals(sender_user_id11)){
                            tv_pay_message.setText("你发起了一笔群收款");
                        }else {
                            // Matching is exact per token after splitting on commas. Example:
                            // content "3,7,9" with local id "7" gives index 1 and "You need to
                            // pay" + avgMoney + "yuan". A token written as " 7" with a space would
                            // not match, and the text would read "You don't need to pay".
                            String[] needMemberDetaiArray = content11.split(",");
                            int index11 = -1;
                            for(int i = 0; i < needMemberDetaiArray.length; i++){
                                String groupMemeberUserId = needMemberDetaiArray[i];
                                if(groupMemeberUserId.equals(PrefUtils.getParameter("user_id"))){
                                    index11 = i;
                                    break;
                                }
                            }
                            if(index11 == -1){
                                tv_pay_message.setText("你无需支付");
                            }else {
                                tv_pay_message.setText("你需支付"+ messageHelperBean.avgMoney+"元");
                            }
                        }
                        tv_type.setText("群收款");
                        break;
                    // Group refund: only the wording differs. The initiator sees "You started a
                    // group refund" and other members see "started a group refund".
                    case "12"://群退款
                        llHongBao.setVisibility(View.GONE);
                        llFenxiangR.setVisibility(View.GONE);
                        llDingwei.setVisibility(View.GONE);
                        llQunShoukuan.setVisibility(View.VISIBLE);
                        //下面是后台传过来的
                        String bill_name12 = messageHelperBean.billName;
                        String send_user_id12 = messageHelperBean.send_user_id;
                        tvBillName.setText(bill_name12);
                        if(send_user_id12.equals(PrefUtils.getParameter("user_id"))){
                            tv_pay_message.setText("你发起了一笔群退款");
                        }else {
                            tv_pay_message.setText("发起了一笔群退款");
                        }
                        tv_type.setText("群退款");
                        break;
                }
                // The listener covers the whole inflated view. Types not handled by the inner
                // switch still get a listener, but it does nothing.
                view.setClickable(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isSelf comes from the IM message and only changes routing for type 2 red
                        // packets.
                        boolean isSelf = message.isSelf();//自己发的是true
                        boolean isGroup = msg.isGroup();
                        boolean isClick = messageHelperBean.isClick();
                        switch (type){
                            case "0"://位置消息
                                // Coordinates, address and title from the payload are handed to
                                // AppUtils.getDiaLocation together with the activity, which hosts
                                // the dialog.
                                AppUtils.getDiaLocation(activity,messageHelperBean.latitude,messageHelperBean.longitude,messageHelperBean.address,messageHelperBean.title);
                                break;
                            case "1"://分享视频等
                                String fenxiang_type = messageHelperBean.fenxiang_type;
                                String fenxiang_id = messageHelperBean.fenxiang_id;

                                // A share without a target id does nothing on tap.
                                if(TextUtils.isEmpty(fenxiang_id)){
                                }else {
                                    // fenxiang_type picks the destination screen. Every intent
                                    // carries FLAG_ACTIVITY_NEW_TASK because it is started from
                                    // the application context, which Android requires when
                                    // launching an activity outside an Activity context.
                                    if("0".equals(fenxiang_type) || "2".equals(fenxiang_type)){//0 图文（文字） 2 图文（视频）
                                        PhotoTextDetailsActivity.forward(App.context,fenxiang_id);
                                    }else if ("1".equals(fenxiang_type)){//视频点评
                                        Intent intent = new Intent(App.context, GcVideoXiangQingActivityTwo.class);
                                        // The extra key differs per destination (type_id, id,
                                        // trip_id, goods_id, zhubo_id, shop_id). Each key must
                                        // match what the receiving screen reads.
                                        intent.putExtra("type_id",fenxiang_id);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        App.context.startActivity(intent);

                                    }else if ("3".equals(fenxiang_type)){//视频评论
                                        Intent intent = new Intent(App.context, ShiPinPingLuXiangQingActivity.class);
                                        intent.putExtra("type_id",fenxiang_id);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        App.context.startActivity(intent);
                                    }else if ("4".equals(fenxiang_type)){//他人游记
                                        Intent intent = new Intent(App.context, TaTaYouJiActivity.class);
                                        intent.putExtra("id",fenxiang_id);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        App.context.startActivity(intent);
                                    }else if ("5".equals(fenxiang_type)){//自驾游记
                                        // Only this share type checks login; a logged-out user is
                                        // sent to the first login step instead of the trip page.
                                        if (AppUtils.IsLogin()) {
                                            Intent intent = new Intent(App.context, ZiJiaPictureWordContentActivity.class);
                                            intent.putExtra("trip_id",fenxiang_id);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            App.context.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(App.context, LoginFirstStepActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            App.context.startActivity(intent);
                                        }
                                    }else if ("6".equals(fenxiang_type)){//商品
                                        Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                                        intent.putExtra("goods_id",fenxiang_id);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        App.context.startActivity(intent);
                                    }else if ("7".equals(fenxiang_type)){//直播
                                        Intent intent = new Intent(App.context, TencentLiveChatActivity.class);
                                        intent.putExtra("zhubo_id",fenxiang_id);
                                        // Opens the live screen as a viewer of the given host id
                                        // rather than as the creator of a new room.
                                        intent.putExtra("createRoom",false);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        App.context.startActivity(intent);
                                    }else if ("8".equals(fenxiang_type)){//店铺
                                        Intent intent = new Intent(App.context, DianPuXiangQingActivity.class);
                                        intent.putExtra("shop_id",fenxiang_id);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        App.context.startActivity(intent);
                                    }else if ("9".equals(fenxiang_type)){//景点
                                        Intent intent = new Intent(App.context, SightSpotContentActivity.class);
                                        intent.putExtra("id",fenxiang_id);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        App.context.startActivity(intent);
                                    }else if ("10".equals(fenxiang_type)){//二手交易

                                    }

                                }
                                break;
                            case "2"://红包
                                // The sender of a type 2 packet always goes to the packet detail
                                // screen. Other users go there only once the packet is read;
                                // otherwise they get the claim popup.
                                if(isSelf){
                                    LogUtil.e("CustomHello_aaaaaaaaaaa","是自己的红包");
                                    Intent intent = new Intent(App.context, HongBaoLingQuActivity.class);
                                    intent.putExtra("order_number",order_number);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.context.startActivity(intent);
                                }else {
                                    LogUtil.e("CustomHello_aaaaaaaaaaa","不是自己的红包");
                                    // Unread means not yet claimed, so the popup is offered; once
                                    // a claim succeeds the flag becomes true and later taps open
                                    // the detail screen.
                                    if(isRead){
                                        //跳转到红包详情页面
                                        Intent intent = new Intent(App.context, HongBaoLingQuActivity.class);
                                        intent.putExtra("order_number",order_number);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        App.context.startActivity(intent);
                                    }else {
                                        //个人消息的红包
                                        CustomHelloTIMUIController.showPopupWindow(activity,msg,messageHelperBean.title,order_number);
                                    }
                                }
                                break;
                            case "3":
                                // Type 3 reverses the read check: an unread packet opens the
                                // detail screen and a read one opens the popup, matching its
                                // reversed background choice above.
                                if(!isRead){
                                    //跳转到红包详情页面
                                    Intent intent = new Intent(App.context, HongBaoLingQuActivity.class);
                                    intent.putExtra("order_number",order_number);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.context.startActivity(intent);
                                }else {
                                    //弹出红包
                                    CustomHelloTIMUIController.showPopupWindow(activity,msg,messageHelperBean.title,order_number);
                                }
                                break;
                            case "4":
                                // Types 4 and 5 route like type 2 but ignore who sent the packet:
                                // read goes to the detail screen, unread goes to the claim popup.
                                if(isRead){
                                    //跳转到红包详情页面
                                    Intent intent = new Intent(App.context, HongBaoLingQuActivity.class);
                                    intent.putExtra("order_number",order_number);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.context.startActivity(intent);
                                }else {
                                    //弹出红包
                                    CustomHelloTIMUIController.showPopupWindow(activity,msg,messageHelperBean.title,order_number);
                                }
                                break;
                            case "5":
                                if(isRead){
                                    //跳转到红包详情页面
                                    Intent intent = new Intent(App.context, HongBaoLingQuActivity.class);
                                    intent.putExtra("order_number",order_number);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.context.startActivity(intent);
                                }else {
                                    //弹出红包
                                    CustomHelloTIMUIController.showPopupWindow(activity,msg,messageHelperBean.title,order_number);
                                }
                                break;
                            case "10"://群收款消息
                                {
                                    Intent intent = new Intent(App.context, GroupReceiveMoneyDetailsActivity.class);
                                    intent.putExtra("order_number",messageHelperBean.order_number);
                                    // Only type 10 passes groupId; type 11 opens the same detail
                                    // screen with just the order number and initiator.
                                    intent.putExtra("groupId",messageHelperBean.groupId);
                                    intent.putExtra("faqiren",messageHelperBean.faqiren);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.context.startActivity(intent);
                                }
                                break;
                            case "11"://群收款人消息
                                {
                                    Intent intent = new Intent(App.context, GroupReceiveMoneyDetailsActivity.class);
                                    intent.putExtra("order_number",messageHelperBean.order_number);
                                    intent.putExtra("faqiren",messageHelperBean.faqiren);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.context.startActivity(intent);
                                }
                                break;
                            case "12"://群退款人消息
                                {
                                    // The refund detail screen is given only the order number.
                                    Intent intent = new Intent(App.context, GroupGiveBackMoneyDetailsActivity.class);//群退款详情页面
                                    intent.putExtra("order_number",messageHelperBean.order_number);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.context.startActivity(intent);
                                }
                                break;
                        }

                    }
                });
            }

        }


    }

    /**
     * 判断是否显示软键盘
     *
     * @param activity
     * @return
     */
    private static boolean isSoftShowing(Activity activity) {
        //获取当前屏幕的高度
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        //当前Activity根布局的底部坐标
        Rect rect = new Rect();
        // Fills rect with the part of the window not covered by system decorations, whose bottom
        // edge moves up when the soft keyboard overlays the window.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Heuristic: the keyboard counts as shown when the visible bottom sits above two thirds of
        // the decor height. Example: a decor height of 1920 gives a threshold of 1280 (integer
        // math); a visible bottom of 1100 returns true, and 1920 returns false.
        return (screenHeight * 2 / 3) > rect.bottom;
    }

    /**
     * Shows the claim popup for one red packet. It first requests the packet details for the local
     * user and order_number, and only a 200 response with non-null content produces a popup.
     * Offline devices, other codes and request errors all leave the screen unchanged with no
     * message.
     */
    public static void showPopupWindow(Activity activity, MessageInfo messageInfo, String title, String order_number){
        // The work is posted as a Runnable on App.handler, so the request starts after the current
        // click handling returns.
        App.handler.post(new Runnable() {
            @Override
            public void run() {
                // The connectivity check is made before any request; with no connection the method
                // silently does nothing.
                if(AppUtils.IsHaveInternet(App.context)){
                    //弹出红包窗口
                    OkHttpUtils.post().url("https://203.0.113.10:8082/tt/red/redPacketDetail.do")
                            .addParams("user_id",PrefUtils.getParameter("user_id"))
                            .addParams("order_number",order_number).build().execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // The body can only be read once, so it is read into a string here and
                            // all parsing happens in this callback. The returned string goes to
                            // onResponse, which ignores it.
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                RedPacketDetailBean redPacketDetailBean = JsonUtil.parseJsonToBean(string, RedPacketDetailBean.class);
                                if (redPacketDetailBean != null) {
                                    int code = redPacketDetailBean.getCode();
                                    // Any code other than 200, or an unparsable body, silently
                                    // drops the popup.
                                    if (200 == code) {
                                        RedPacketDetailBean.ContentBean content = redPacketDetailBean.getContent();

                                        if(content != null){
                                            // All view creation is wrapped in runOnUiThread so it
                                            // runs on the activity's UI thread, whatever thread
                                            // delivers this parse callback.
                                            activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                            String bill_name = content.getBill_name();
                                            // The server-side status of the packet for this user;
                                            // it selects the message shown further down.
                                            String type = content.getType();//1 个人已领取
                                            String level = content.getLevel();
                                            String sex = content.getSex();
                                            String head_img = content.getHead_img();
                                            String nick_name = content.getNick_name();

                                            // A new PopupWindow is built on every call, so
                                            // repeated taps before the request returns can stack
                                            // several popups.
                                            PopupWindow pop = new PopupWindow(activity);

                                            View view = LayoutInflater.from(activity).inflate(R.layout.hongbao_lingqu_bg_layout, null);
                                            RelativeLayout ll_popup = (RelativeLayout) view.findViewById(R.id.ll_popup);
                                            TextView tvContent = view.findViewById(R.id.tvContent);
                                            TextView tvName = view.findViewById(R.id.tvName);
                                            TextView tvType = view.findViewById(R.id.tvType);
                                            TextView tvLookContent = view.findViewById(R.id.tvLookContent);
                                            CircleImageView ciHead = view.findViewById(R.id.ciHead);
                                            ImageView ivVip = view.findViewById(R.id.ivVip);
                                            ImageView ivSex = view.findViewById(R.id.ivSex);
                                            // Width and height of MATCH_PARENT make the popup
                                            // cover the window, so the outer parent layout catches
                                            // taps outside the inner panel.
                                            pop.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT); //设置弹出窗体的宽
                                            pop.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);  //设置弹出窗体的高
                                            // A background drawable is set so the popup can react
                                            // to outside touches and the back key on older
                                            // platform versions.
                                            pop.setBackgroundDrawable(new BitmapDrawable());
                                            pop.setFocusable(true);// 获取焦点，点击屏幕其它控件不会响应，除了触摸区域
                                            pop.setOutsideTouchable(true);  //设置点击屏幕其它地方弹出框消失

                                            pop.setContentView(view);
                                            RelativeLayout parentLayout = (RelativeLayout) view.findViewById(R.id.parent);
                                            // Level "1" hides the VIP badge and any other
                                            // non-empty level shows it. An empty level leaves the
                                            // layout's default.
                                            if(!TextUtils.isEmpty(level)){
                                                if("1".equals(level)){//没有vip
                                                    ivVip.setVisibility(View.GONE);
                                                }else {
                                                    ivVip.setVisibility(View.VISIBLE);
                                                }
                                            }

                                            if(!TextUtils.isEmpty(sex)){
                                                // "0" shows the female icon, "1" the male icon, and
                                                // any other non-empty value hides the icon; an empty
                                                // value leaves the layout's default.
                                                if("0".equals(sex)){
                                                    ivSex.setVisibility(View.VISIBLE);
                                                    ivSex.setImageResource(R.mipmap.zhaohu_woman);
                                                }else if ("1".equals(sex)){
                                                    ivSex.setVisibility(View.VISIBLE);
                                                    ivSex.setImageResource(R.mipmap.zhaohu_man);
                                                }else{//未知性别
                                                    ivSex.setVisibility(View.GONE);
                                                }
                                            }

                                            if(!TextUtils.isEmpty(head_img)){
                                                // The avatar loads only when a URL exists, with the
                                                // app image used as placeholder and on error.
                                                Picasso.with(App.context).load(head_img).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(ciHead);
                                            }


                                            // Types 1, 2 and 3 show the bill name. Types 5 and 10
                                            // show "Too slow, the red packets are all gone" plus
                                            // the view-details link, type 4 "This red packet has
                                            // expired", and type 11 "This red packet is fully
                                            // claimed". Type 6 hides both texts, and any other
                                            // type leaves the layout defaults.
                                            if("1".equals(type) || "2".equals(type) || "3".equals(type)){//1 个人已领取     2 群主已领取  3 群收款人（没有领完）
                                                tvContent.setText(bill_name);
                                                tvLookContent.setVisibility(View.GONE);
                                                tvContent.setVisibility(View.VISIBLE);
                                            }else if("5".equals(type) || "10".equals(type)){//群收款人（领完的）
                                                tvContent.setText("手慢了，红包派完了");
                                                tvLookContent.setVisibility(View.VISIBLE);
                                                tvContent.setVisibility(View.VISIBLE);
                                            }else if("4".equals(type)){//4 过期了
                                                tvContent.setText("该红包已过期");
                                                tvContent.setVisibility(View.VISIBLE);
                                                tvLookContent.setVisibility(View.GONE);
                                            }else if("6".equals(type)){//6 退款的红包
                                                tvContent.setVisibility(View.GONE);
                                                tvLookContent.setVisibility(View.GONE);
                                            }else if("11".equals(type)){//11 拼手气
                                                tvContent.setText("该红包领完");
                                                tvContent.setVisibility(View.VISIBLE);
                                                tvLookContent.setVisibility(View.VISIBLE);
                                            }

                                            if("1".equals(type) || "2".equals(type) || "4".equals(type) || "5".equals(type) || "10".equals(type) || "4".equals(type)){//领取的红包
                                            }else if("6".equals(type)){//退款的红包
                                            }

                                            // The header reads "<nick name>'s red packet" and is
                                            // left as laid out when no nick name comes back.
                                            if(!TextUtils.isEmpty(nick_name)){
                                                tvName.setText(nick_name+"的红包");
                                            }
                                            // Tapping the outer area dismisses the popup. Taps on
                                            // the inner panel are consumed by its own listener
                                            // below, so they claim instead of dismissing.
                                            parentLayout.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    pop.dismiss();
                                                    ll_popup.clearAnimation();
                                                }
                                            });

                                            // Tapping the inner panel claims the packet with a
                                            // second request for the same user and order number.
                                            // Only a claim response of type "1" closes the popup
                                            // and opens the detail screen; any other result leaves
                                            // the popup open.
                                            ll_popup.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {//领取红包
                                                    // As with the detail request, no connection means
                                                    // the tap does nothing.
                                                    if(AppUtils.IsHaveInternet(App.context)){
                                                        //领取红包
                                                        OkHttpUtils.post().url("https://203.0.113.10:8082/tt/red/robPacket.do")
                                                                .addParams("user_id",PrefUtils.getParameter("user_id"))
                                                                .addParams("order_number",order_number).build().execute(new Callback() {
                                                            @Override
                                                            public Object parseNetworkResponse(Response response) throws IOException {
                                                                String string = response.body().string();
                                                                if (!TextUtils.isEmpty(string)) {
                                                                    LingQuBean lingQuBean = JsonUtil.parseJsonToBean(string, LingQuBean.class);
                                                                    if (lingQuBean != null) {
                                                                        int code = lingQuBean.getCode();
                                                                        if (200 == code) {
                                                                            LingQuBean.ContentBean content = lingQuBean.getContent();
                                                                            if(content != null){
                                                                                String type = content.getType();
                                                                                if(!TextUtils.isEmpty(type)){
                                                                                    if("1".equals(type)){//领取成功
                                                                                        // The parse callback may not be on the UI thread, so
                                                                                        // dismissing and navigating are posted to the
                                                                                        // activity's UI thread.
                                                                                        activity.runOnUiThread(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                        pop.dismiss();
                                                                                        ll_popup.clearAnimation();
                                                                                        //跳转到红包详情页面
                                                                                        Intent intent = new Intent(App.context, HongBaoLingQuActivity.class);
                                                                                        intent.putExtra("order_number",order_number);
                                                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                        // Marks the in-memory message as read, so later
                                                                                        // renders use the claimed background and later taps
                                                                                        // go straight to the detail screen instead of the
                                                                                        // popup.
                                                                                        messageInfo.setPeerRead(true);
                                                                                        // Started from the activity, although the new-task
                                                                                        // flag set above is still applied.
                                                                                        activity.startActivity(intent);
                                                                                        }
                                                                                        });

                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // The string is returned only to satisfy the
                                                                // callback contract; onResponse does not use it.
                                                                return string;
                                                            }

                                                            // A failed claim request changes nothing on screen.
                                                            @Override
                                                            public void onError(Request request, Exception e) {

                                                            }

                                                            @Override
                                                            public void onResponse(Object response) {

                                                            }
                                                        });
                                                    }

                                                }
                                            });


                                            // The slide-in animation is attached to the inner
                                            // panel before the window is shown, so the panel
                                            // animates as the popup appears.
                                            ll_popup.startAnimation(AnimationUtils.loadAnimation(activity,R.anim.activity_translate_in));
                                            // Bottom gravity with zero offsets; since the popup is
                                            // MATCH_PARENT in both directions it fills the window.
                                            pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);

                                            // If the visible-frame heuristic reports an open
                                            // keyboard, it is hidden so it does not cover the
                                            // popup.
                                            if(isSoftShowing(activity)){
                                                AppUtils.hideSoftKeyBoard(activity);
                                            }
                                            }
                                            });
                                        }
                                    }
                                }
                            }
                            // Returned for the callback contract only; onResponse ignores it.
                            return string;
                        }

                        // A failed detail request is dropped, so the tap appears to do nothing.
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                        }
                    });
                }
            }
        });


    }
}
