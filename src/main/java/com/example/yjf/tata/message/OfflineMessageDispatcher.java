/*
 * Turns a tapped push notification's Intent into a validated OfflineMessageBean, then opens the
 * matching chat screen. parseOfflineMessage picks where the payload comes from. If the Intent has
 * no extras, it uses the parameters held by the vivo receiver. If there is an "ext" extra, it uses
 * that. Otherwise it uses the Xiaomi MiPushMessage or the OPPO "entity" extra, depending on the
 * device brand. Wrapped payloads go through getOfflineMessageBeanFromContainer and bare ones
 * through getOfflineMessageBean, and both end in offlineMessageBeanValidCheck. redirect then finds
 * a display name for the sender, first through the IM friendship manager and then through a server
 * lookup, before it starts ChatActivity and finishes the calling activity.
 */
package com.example.yjf.tata.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.example.yjf.tata.App;
import com.example.yjf.tata.base.receiver.BrandUtil;
import com.example.yjf.tata.base.receiver.VIVOPushMessageReceiverImpl;
import com.example.yjf.tata.message.utils.DemoLog;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.offline.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.offline.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.holder.SelectnicknameBean;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 解析第三方推送消息，跳转到相应的聊天界面
 */
public class OfflineMessageDispatcher {
    /**
     * Tag used by every DemoLog call in this class.
     */
    private static final String TAG = "OfflineMessageDispatcher";

    /**
     * 解析通知栏消息
     */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        // Returns null when the Intent is null, when no source gives a payload, or when the
        // payload fails parsing or validation, so callers must handle null.
        DemoLog.i(TAG, "intent: " + intent);
        if (intent == null) {
            return null;
        }
        Bundle bundle = intent.getExtras();
        DemoLog.i(TAG, "bundle: " + bundle);
        // With no extras at all, this falls back to the parameters held statically by the vivo
        // receiver and parses them as a wrapped container.
        if (bundle == null) {
            String params = VIVOPushMessageReceiverImpl.getParams();
            if (!TextUtils.isEmpty(params)) {
                return getOfflineMessageBeanFromContainer(params);
            }
            return null;
        }
        // A non-empty "ext" extra takes priority over any brand-specific source and is parsed as a
        // wrapped container.
        String ext = bundle.getString("ext");
        DemoLog.i(TAG, "push custom data ext: " + bundle.getString("ext"));

        if(TextUtils.isEmpty(ext)) {
            // Only Xiaomi and OPPO have a fallback, so on other brands an empty "ext" ends in
            // null. The Xiaomi payload is wrapped, while the OPPO "entity" value is the bean
            // itself, which is why the two use different parsers.
            if(BrandUtil.isBrandXiaoMi()){
                return getOfflineMessageBeanFromContainer(getXiaomiMessage(bundle));
            } else if(BrandUtil.isBrandOppo()){
                return getOfflineMessageBean(getOPPOMessage(bundle));
            }
        } else {
            return getOfflineMessageBeanFromContainer(ext);
        }
        return null;
    }

    /**
     * Reads the MiPushMessage stored under "key_message" and returns the string form of its "ext"
     * extra, or null when no message is stored.
     */
    private static String getXiaomiMessage(Bundle bundle) {
        MiPushMessage message= (MiPushMessage) bundle.getSerializable("key_message");
        if (message == null){
            return null;
        }
        return message.getExtra().get("ext").toString();
    }

    /**
     * Scans the extras and returns the string form of the value under "entity", logging each key
     * and value it passes. Returns null if that key is absent.
     */
    private static String getOPPOMessage(Bundle bundle){
        Set<String> keys = bundle.keySet();
        if(keys != null){
            for (String key : keys) {
                Object ex = bundle.get(key);
                DemoLog.i(TAG, "push custom data key: " + key + " value: " +ex );
                if(TextUtils.equals("entity", key)){
                    return ex.toString();
                }
            }
        }
        return null;
    }

    /**
     * Parses JSON whose entity field holds the real bean, then validates that inner bean. A Gson
     * exception is logged and treated like a null result instead of being thrown.
     */
    private static OfflineMessageBean getOfflineMessageBeanFromContainer(String ext){
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        OfflineMessageContainerBean bean = null;
        try {
            bean = new Gson().fromJson(ext, OfflineMessageContainerBean.class);
        } catch (Exception e) {
            DemoLog.w(TAG, "getOfflineMessageBeanFromContainer: "+e.getMessage());
        }
        LogUtil.i("赵一离线_","bean_beanbean"+(bean==null?"第一层解析就空了":bean.toString()));
        if (bean == null) {
            return null;
        }
        // A container with no entity gives null through the validity check.
        return offlineMessageBeanValidCheck(bean.entity);
    }

    /**
     * 直接将推送内容解析为离线消息Bean
     * @return 离线消息Bean
     */
    private static OfflineMessageBean getOfflineMessageBean(String ext) {
        // Unlike the container path, this parse does not catch Gson exceptions, so they reach the
        // caller.
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        return offlineMessageBeanValidCheck(new Gson().fromJson(ext, OfflineMessageBean.class));
    }

    /**
     * Accepts only version 1 with action 1 or 2 and returns null for anything else. For example,
     * version 1 with action 3 gives null, and version 2 with action 1 also gives null.
     */
    private static OfflineMessageBean offlineMessageBeanValidCheck(OfflineMessageBean bean) {
        LogUtil.i("处理离线消息_赵一离线",bean==null? "____bean为空":bean.toString());
        if (bean == null) {
            return null;
        }
        if (bean.version != 1 || (bean.action != 1 && bean.action != 2)) {
            String appName = String.valueOf(App.getContext().getPackageManager().getApplicationLabel(App.getContext().getApplicationInfo()));
            return null;
        }
        return bean;
    }

    /**
     * action = 1，跳转到聊天界面
     */
    public static boolean redirect(final OfflineMessageBean bean, final AppCompatActivity activity) {
        // Returns true on every path. The chat screen is opened later from asynchronous callbacks,
        // so the return value does not mean navigation has happened. A bean with no sender is
        // accepted but opens nothing.
        if (bean.action == 1) {
            if (TextUtils.isEmpty(bean.sender)) {
                return true;
            }
            List<String> userId = new ArrayList<>();
            userId.add(bean.sender);
            // The chat name is chosen in this order: the friend remark from the IM SDK, then the
            // server nickname, then the nickname carried in the push. For example, a friend entry
            // with an empty remark uses bean.nickname directly, with no server call.
            V2TIMManager.getFriendshipManager().getFriendsInfo(userId, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
                @Override
                public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                    if(v2TIMFriendInfoResults != null && v2TIMFriendInfoResults.size() > 0) {
                        // Only the first result is read, since a single user ID was requested.
                        String name = v2TIMFriendInfoResults.get(0).getFriendInfo().getFriendRemark();
                        Intent intent = new Intent(App.context,ChatActivity.class);
                        ChatInfo chatInfo = new ChatInfo();
                        if(TextUtils.isEmpty(name)) {
                            chatInfo.setChatName(bean.nickname);
                        } else {
                            chatInfo.setChatName(name);
                        }
                        chatInfo.setId(bean.sender);
                        chatInfo.setType(bean.chatType);
                        intent.putExtra("chatInfo",chatInfo);
                        // The Intent is started from the application context, which needs
                        // FLAG_ACTIVITY_NEW_TASK. The calling activity is then finished so it does
                        // not stay behind the chat.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getContext().startActivity(intent);
                        activity.finish();
                    } else {
                        // An empty result list means the SDK returned no friend entry. In that
                        // case the nickname is requested from the server, sending the sender and
                        // the user ID stored in PrefUtils.
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", bean.sender);
                        params.put("follower_id", PrefUtils.getParameter("user_id"));

                        HttpUtils.postHttpMessage("https://203.0.113.10:8082/tt/message/selectnickname.do", params, SelectnicknameBean.class, new RequestCallBack<SelectnicknameBean>() {
                            @Override
                            public void requestSuccess(SelectnicknameBean json) {

                                // A 200 code uses the server's nick_name, and any other code falls
                                // back to the nickname from the push.
                                if (json.getCode() == 200) {
                                    Intent intent = new Intent(App.context,ChatActivity.class);
                                    ChatInfo chatInfo = new ChatInfo();
                                    chatInfo.setId(bean.sender);
                                    chatInfo.setChatName(json.getContent().getNick_name());
                                    chatInfo.setType(bean.chatType);
                                    intent.putExtra("chatInfo",chatInfo);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.getContext().startActivity(intent);
                                    activity.finish();
                                } else {
                                    Intent intent = new Intent(App.context,ChatActivity.class);
                                    ChatInfo chatInfo = new ChatInfo();
                                    chatInfo.setId(bean.sender);
                                    chatInfo.setChatName(bean.nickname);
                                    chatInfo.setType(bean.chatType);
                                    intent.putExtra("chatInfo",chatInfo);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.getContext().startActivity(intent);
                                    activity.finish();
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                // A failed request still opens the chat, named with the nickname
                                // from the push.
                                Intent intent = new Intent(App.context,ChatActivity.class);
                                ChatInfo chatInfo = new ChatInfo();
                                chatInfo.setId(bean.sender);
                                chatInfo.setChatName(bean.nickname);
                                chatInfo.setType(bean.chatType);
                                intent.putExtra("chatInfo",chatInfo);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.getContext().startActivity(intent);
                                activity.finish();
                            }
                        });
                    }
                }

                @Override
                public void onError(final int code, final String desc) {

                    // An SDK error takes the same server lookup as an empty friend result. Its
                    // code and desc are only logged.
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", bean.sender);
                    params.put("follower_id", PrefUtils.getParameter("user_id"));

                    HttpUtils.postHttpMessage("https://203.0.113.10:8082/tt/message/selectnickname.do", params, SelectnicknameBean.class, new RequestCallBack<SelectnicknameBean>() {
                        @Override
                        public void requestSuccess(SelectnicknameBean json) {

                            if (json.getCode() == 200) {
                                Intent intent = new Intent(App.context,ChatActivity.class);
                                ChatInfo chatInfo = new ChatInfo();
                                LogUtil.i("赵一离线","在离线中获取好友信息"+code+"___msg__"+desc);
                                chatInfo.setId(bean.sender);
                                chatInfo.setChatName(json.getContent().getNick_name());
                                chatInfo.setType(bean.chatType);
                                intent.putExtra("chatInfo",chatInfo);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.getContext().startActivity(intent);
                                activity.finish();
                            } else {
                                Intent intent = new Intent(App.context,ChatActivity.class);
                                ChatInfo chatInfo = new ChatInfo();
                                LogUtil.i("赵一离线","在离线中获取好友信息"+code+"___msg__"+desc);
                                chatInfo.setId(bean.sender);
                                chatInfo.setChatName(bean.nickname);
                                chatInfo.setType(bean.chatType);
                                intent.putExtra("chatInfo",chatInfo);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.getContext().startActivity(intent);
                                activity.finish();
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            Intent intent = new Intent(App.context,ChatActivity.class);
                            ChatInfo chatInfo = new ChatInfo();
                            LogUtil.i("赵一离线","在离线中获取好友信息"+code+"___msg__"+desc);
                            chatInfo.setId(bean.sender);
                            chatInfo.setChatName(bean.nickname);
                            chatInfo.setType(bean.chatType);
                            intent.putExtra("chatInfo",chatInfo);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.getContext().startActivity(intent);
                            activity.finish();
                        }
                    });
                }
            });

            return true;
        }
        // Action 2 is passed to redirectCall, and no chat screen is started in this method.
        if (bean.action == 2) {
            redirectCall(bean);
            return true;
        }
        return true;
    }

    static void redirectCall(OfflineMessageBean bean) {
    }
}
