// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfoUtil {
    static final int MSG_TYPE_TEXT = 0x00;
    static final int MSG_TYPE_IMAGE = 0x20;
    static final int MSG_TYPE_CUSTOM = 0x80;

    public static MessageInfo buildTextMessage(String text) {
        return TIMMessage2MessageInfo(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** A custom message carrying {@code data} (JSON), with {@code description} as its summary text. */
    public static MessageInfo buildCustomMessage(String data, String description) {
        return TIMMessage2MessageInfo(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), description, null));
    }

    public static V2TIMMessage buildGroupCustomMessage(String data) {
        return V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
    }

    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        return TIMMessage2MessageInfo(V2TIMManager.getMessageManager().createImageMessage(String.valueOf(uri)));
    }

    /** The chat message for an IM message: its type, sender and the text shown for it. */
    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage timMessage) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        info.setFromUser(timMessage.getSender());
        info.setSelf(timMessage.isSelf());
        info.setGroup(timMessage.getGroupID() != null);
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            info.setMsgType(MSG_TYPE_CUSTOM);
            String description = timMessage.getCustomElem().getDescription();
            info.setExtra(description != null ? description : "[自定义消息]");
        } else if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            info.setMsgType(MSG_TYPE_IMAGE);
            info.setExtra("[图片]");
        } else {
            info.setMsgType(MSG_TYPE_TEXT);
            info.setExtra(timMessage.getTextElem() != null ? timMessage.getTextElem().getText() : "");
        }
        return info;
    }
}
