// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/** Loads the conversation list from the messages the IM SDK stand-in keeps: one per peer (or group), latest first. */
public class ConversationManagerKit {
    private static final ConversationManagerKit sInstance = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() {
        return sInstance;
    }

    public void loadConversation(IUIKitCallBack callBack) {
        ConversationProvider provider = new ConversationProvider();
        for (V2TIMMessage last : V2TIMManager.getMessageManager().getConversationLastMessages()) {
            ConversationInfo info = new ConversationInfo();
            boolean group = last.getGroupID() != null;
            info.setId(group ? last.getGroupID() : last.getUserID());
            info.setGroup(group);
            // The peer's nick name when one of its messages carries it, else its id.
            String title = info.getId();
            if (!group) {
                for (V2TIMMessage message : V2TIMManager.getMessageManager().getHistoryMessages(info.getId(), null)) {
                    if (!message.isSelf() && message.getNickName() != null) {
                        title = message.getNickName();
                    }
                }
            }
            info.setTitle(title);
            info.setLastMessage(MessageInfoUtil.TIMMessage2MessageInfo(last));
            provider.getDataSource().add(info);
        }
        if (callBack != null) {
            callBack.onSuccess(provider);
        }
    }
}
