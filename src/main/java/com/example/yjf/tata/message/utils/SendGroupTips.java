/*
 * Posts a tip into a group chat as a custom message. The tip fields are serialized to JSON with
 * Gson, wrapped by MessageInfoUtil, and sent through the V2TIM message manager.
 */
package com.example.yjf.tata.message.utils;

import com.example.yjf.tata.utils.LogUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageCustom;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

public class SendGroupTips {
    public static void sendTips(String faqiren,String groupId,String tips){
        Gson gson = new Gson();
        MessageCustom tip = new MessageCustom();
        tip.version = TUIKitConstants.version;
        tip.businessID = "group_create";
        tip.opUser = faqiren;
        tip.content = tips;

        String data = gson.toJson(tip);
        V2TIMMessage message = MessageInfoUtil.buildGroupCustomMessage(data);

        // No single receiver is given; the target is groupId, with priority 0 and no offline push
        // info. The outcome is only logged, so callers get no success or failure signal.
        V2TIMManager.getMessageManager().sendMessage(message, null, groupId, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                LogUtil.i("zhaoliu_提示消息","sendTipsMessage onSuccess");
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.i("zhaoliu_提示消息","sendTipsMessage fail:" + code + "=" + desc);
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }
}
