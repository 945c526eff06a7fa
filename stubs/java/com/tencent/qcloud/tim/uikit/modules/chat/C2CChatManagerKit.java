// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/** The current chat: sends its messages through the IM SDK stand-in. */
public class C2CChatManagerKit {
    private static final C2CChatManagerKit sInstance = new C2CChatManagerKit();
    private ChatInfo currentChatInfo;

    private C2CChatManagerKit() {
    }

    public static C2CChatManagerKit getInstance() {
        return sInstance;
    }

    public void setCurrentChatInfo(ChatInfo info) {
        currentChatInfo = info;
    }

    /**
     * The retry flag is ignored in this stub; in TUIKit it marks a resend of a message already in
     * the list, so the message is not added to the list a second time.
     */
    public void sendMessage(MessageInfo message, boolean retry, final IUIKitCallBack callBack) {
        if (currentChatInfo == null || message == null || message.getTimMessage() == null) {
            if (callBack != null) {
                callBack.onError("C2CChatManagerKit", 6017, "no chat or message");
            }
            return;
        }
        boolean group = currentChatInfo.getType() == 2;
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), group ? null : currentChatInfo.getId(),
                group ? currentChatInfo.getId() : null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (callBack != null) {
                            callBack.onSuccess(v2TIMMessage);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callBack != null) {
                            callBack.onError("C2CChatManagerKit", code, desc);
                        }
                    }
                });
    }
}
