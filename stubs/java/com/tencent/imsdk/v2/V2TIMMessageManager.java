// Stand-in for the Tencent IM SDK (V2TIM, com.tencent.imsdk), a native IM engine no registry serves: only the members this app calls. Messages are kept in memory on this machine.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages: what is sent is kept in memory, one conversation per peer user id (or group id), and reported as sent.
 * Nothing arrives from elsewhere, so the message listeners are never called.
 */
public class V2TIMMessageManager {
    /** Conversation key ("c2c_" + user id or "group_" + group id) to its messages, oldest first; the latest active last. */
    private final Map<String, List<V2TIMMessage>> conversations = new LinkedHashMap<>();
    private int nextId = 1;

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem();
        message.textElem.text = text;
        return message;
    }

    /** Builds a custom message holding {@code data}, as the TUIKit stand-in needs it. */
    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        message.customElem = new V2TIMCustomElem();
        message.customElem.data = data;
        message.customElem.description = description;
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        return message;
    }

    /** offlinePushInfo is always null in this app. Kept here under the receiver (or the group) and reported as sent. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        store(message, receiver, groupID);
        if (callback != null) {
            callback.onSuccess(message);
        }
        return message.msgID;
    }

    /** The messages kept for a chat with a user (or a group), oldest first. */
    public List<V2TIMMessage> getHistoryMessages(String userID, String groupID) {
        List<V2TIMMessage> messages = conversations.get(key(userID, groupID));
        return messages == null ? new ArrayList<V2TIMMessage>() : new ArrayList<>(messages);
    }

    /** The last message of each conversation, the latest active first. */
    public List<V2TIMMessage> getConversationLastMessages() {
        List<V2TIMMessage> last = new ArrayList<>();
        for (List<V2TIMMessage> messages : conversations.values()) {
            last.add(0, messages.get(messages.size() - 1));
        }
        return last;
    }

    void store(V2TIMMessage message, String userID, String groupID) {
        message.sender = V2TIMManager.getInstance().getLoginUser();
        message.msgID = String.valueOf(nextId++);
        message.timestamp = System.currentTimeMillis() / 1000;
        message.userID = groupID == null ? userID : null;
        message.groupID = groupID;
        List<V2TIMMessage> messages = conversations.remove(key(userID, groupID));
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(message);
        conversations.put(key(userID, groupID), messages);
    }

    private static String key(String userID, String groupID) {
        return groupID != null ? "group_" + groupID : "c2c_" + userID;
    }
}
