// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfoUtil {
    static final int MSG_TYPE_IMAGE = 0x20;
    static final int MSG_TYPE_CUSTOM = 0x80;

    /** A custom message carrying {@code data} (JSON), with {@code description} as its summary text. */
    public static MessageInfo buildCustomMessage(String data, String description) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(buildGroupCustomMessage(data));
        info.setMsgType(MSG_TYPE_CUSTOM);
        info.setExtra(description);
        return info;
    }

    public static V2TIMMessage buildGroupCustomMessage(String data) {
        return V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
    }

    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MSG_TYPE_IMAGE);
        info.setExtra(String.valueOf(uri));
        return info;
    }
}
