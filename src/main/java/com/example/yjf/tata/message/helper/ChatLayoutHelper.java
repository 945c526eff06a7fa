/*
 * Wires a chat screen to the IM UI kit and sends the app's custom JSON messages through it.
 * customizeChatLayout stores the given ChatLayout in a static field, installs CustomMessageDraw as
 * the custom-message renderer and sets the input bar's call or video-record actions from
 * App.use_im_other. Each static sender fills a MessageHelperBean, serializes it with Gson, wraps
 * it with MessageInfoUtil.buildCustomMessage and sends it through that stored layout, so
 * customizeChatLayout must run before any of them. Incoming custom messages go the other way:
 * their payload is parsed back into MessageHelperBean and, when it carries a type, handed to
 * CustomHelloTIMUIController.
 */
package com.example.yjf.tata.message.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.message.utils.DemoLog;
import com.example.yjf.tata.message.utils.SendGroupTips;
import com.example.yjf.tata.utils.PrefUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayoutHelper {
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();

    protected List<InputMoreActionUnit> mInputMoreActionList = new ArrayList<>();
    private Context mContext;
    /**
     * Shared by every static sender and set by customizeChatLayout; it starts null and always
     * holds the layout passed most recently, so customizing a second chat redirects every later
     * send to it.
     */
    private static ChatLayout layout;
    /**
     * The context is cast to Activity when custom messages are drawn, so it must be an Activity.
     */
    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    /**
     * Sends a location card as a custom message of type "0"; the zoom argument is carried in the
     * bean's address field, and the sender id comes from the saved user_id preference.
     */
    public static void senLocation(String txt, String lat, String lng, String zoom) {
        Gson gson = new Gson();
        MessageHelperBean chatHelperBean = new MessageHelperBean();

        chatHelperBean.type = "0";
        chatHelperBean.title = txt;
        chatHelperBean.latitude = lat;
        chatHelperBean.longitude = lng;
        chatHelperBean.address = zoom;
        chatHelperBean.send_user_id = PrefUtils.getParameter("user_id");

        String customStr = gson.toJson(chatHelperBean);
        MessageInfo msg = MessageInfoUtil.buildCustomMessage(customStr, "位置信息");
        // Goes through the static layout, so customizeChatLayout must already have run; before
        // that, layout is null.
        layout.sendMessage(msg, false);
    }

    public void customizeChatLayout(final ChatLayout layout) {

        // Stored before anything else so the static send methods can reach this layout.
        ChatLayoutHelper.layout = layout;

        // From here on, every message drawn in this layout is passed to CustomMessageDraw.onDraw.
        layout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());

        /**
         * 修改需要默认显示的组件
         */
        InputLayout inputLayout = layout.getInputLayout();

        // With App.use_im_other set, audio and video call actions are turned on; otherwise only
        // the video-recording action is turned off.
        if(App.use_im_other){
            inputLayout.enableAudioCall();// 打开音频通话功能
            inputLayout.enableVideoCall();// 打开视频通话功能
        }else {
            inputLayout.disableVideoRecordAction(true);// 禁止视频
        }
    }

    /**
     * Input panel inflated from its own layout, with two buttons that each show a short toast when
     * pressed.
     */
    public static class CustomInputFragment extends BaseInputFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.test_chat_input_custom_fragment, container, false);

            Button mBtn1 = view.findViewById(R.id.test_send_message_btn1);
            mBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.toastShortMessage("自定义的按钮1");
                    ChatLayout layout = getChatLayout();

                }
            });

            Button mBtn2 = view.findViewById(R.id.test_send_message_btn2);
            mBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.toastShortMessage("自定义的按钮2");

                    ChatLayout layout = getChatLayout();
                    if (layout != null) {
                        Gson gson = new Gson();

                    }
                }
            });

            return view;
        }
    }

    /**
     * Sends a red-packet message whose JSON carries only the sender id; type and the other bean
     * fields keep their default values.
     */
    public static void sendHongBao(){

        Gson gson = new Gson();
        MessageHelperBean chatHelperBean = new MessageHelperBean();

        chatHelperBean.send_user_id = PrefUtils.getParameter("user_id");

        String customStr = gson.toJson(chatHelperBean);

        MessageInfo msg = MessageInfoUtil.buildCustomMessage(customStr, "红包");
        // The message is marked as not yet read by the peer before it is sent.
        msg.setPeerRead(false);
        layout.sendMessage(msg, false);
    }
    /**
     * 发送群收款消息，并在群内发出提示
     */
    public static void qunShouKuan(String billName,String type,String order_number,String dataString,String avgMoney,String groupId) {
        // isClick starts false, so the card is sent in its unclicked state; faqiren holds the
        // initiator's nickname from preferences.
        Gson gson = new Gson();
        MessageHelperBean chatHelperBean = new MessageHelperBean();
        chatHelperBean.type = type;
        chatHelperBean.billName = billName;
        chatHelperBean.order_number = order_number;
        chatHelperBean.content = dataString;
        chatHelperBean.avgMoney = avgMoney;
        chatHelperBean.isClick = false;
        chatHelperBean.groupId = groupId;

        chatHelperBean.faqiren = PrefUtils.getParameter("my_nick_name");
        chatHelperBean.send_user_id = PrefUtils.getParameter("user_id");

        String customStr = gson.toJson(chatHelperBean);

        MessageInfo msg = MessageInfoUtil.buildCustomMessage(customStr, "群收款");
        layout.sendMessage(msg, false);

        // After the card is sent, SendGroupTips posts a separate notice to groupId that names the
        // sender by the saved nickname.
        String my_nick_name=PrefUtils.getParameter("my_nick_name");
        SendGroupTips.sendTips(my_nick_name,groupId,"发起了群收款");
    }

    /**
     * 发送群退款消息
     */
    public static void qunTuiKuan(String billName,String type,String order_number,String dataString) {
        // Same construction as qunShouKuan, but without avgMoney, groupId or faqiren, and no group
        // notice follows.
        Gson gson = new Gson();
        MessageHelperBean chatHelperBean = new MessageHelperBean();
        chatHelperBean.type = type;
        chatHelperBean.billName = billName;
        chatHelperBean.order_number = order_number;
        chatHelperBean.content = dataString;
        chatHelperBean.isClick = false;

        chatHelperBean.send_user_id = PrefUtils.getParameter("user_id");

        String customStr = gson.toJson(chatHelperBean);

        MessageInfo msg = MessageInfoUtil.buildCustomMessage(customStr, "群退款");
        layout.sendMessage(msg, false);
    }


    /**
     * Inner class so that onDraw can reach the helper's mContext.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            V2TIMMessage message = messageInfo.getTimMessage();
            // Only custom elements hold MessageHelperBean JSON; for any other element type the
            // method returns without drawing.
            if (message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                // 非自定义消息，不处理
                return;
            }
            V2TIMCustomElem customElem = message.getCustomElem();
            MessageHelperBean data = null;
            // A malformed payload is logged and leaves data null, and the next check reports it
            // instead of throwing.
            try {
                Gson gson = new Gson();
                data = gson.fromJson(new String(customElem.getData()), MessageHelperBean.class);
            } catch (Exception e) {
                DemoLog.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }

            // Three outcomes: no bean gives an error log; a bean with an empty type, for example a
            // payload holding only a version, gives a warning with that version; otherwise drawing
            // is delegated, with mContext cast to Activity.
            if (data == null) {
                DemoLog.e(TAG, "No Custom Data: " + new String(customElem.getData()));
            } else if (TextUtils.isEmpty(data.type)) {
                DemoLog.w(TAG, "unsupported version: " + data.version);
            } else {
                CustomHelloTIMUIController.onDraw(parent, messageInfo, (Activity) mContext);
            }
        }
    }

    /**
     * More按钮"地图"点击处理逻辑
     * Map click processing logic
     */
    public interface OnSendLoactionClickListener {
        void onItemClick(ChatLayout chatLayout);
    }
}
