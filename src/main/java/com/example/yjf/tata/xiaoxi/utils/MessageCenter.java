/*
 * Turns a shared plain-text extra into a text MessageInfo and posts it on the default EventBus.
 * Any other MIME type, or missing or empty text, is dropped silently.
 */
package com.example.yjf.tata.xiaoxi.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.yjf.tata.xiaoxi.bean.MessageInfo;

import de.greenrobot.event.EventBus;

/**
 * Handles what another app shares into the chat: shared text is sent as a message.
 */
public class MessageCenter {

    public static void handleIncoming(Bundle extras, String type, Activity activity) {
        // The type must equal text/plain exactly. A value with a parameter such as a charset
        // suffix is ignored.
        if (!"text/plain".equals(type)) {
            return;
        }
        String text = extras.getString(Intent.EXTRA_TEXT);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setContent(text);
        messageInfo.setFileType("text");
        // type and sendState are left at 0, so a subscriber must set them before showing the
        // message.
        EventBus.getDefault().post(messageInfo);
    }
}
