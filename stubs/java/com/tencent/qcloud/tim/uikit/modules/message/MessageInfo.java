// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/** A chat message; also parsed by Gson from a push extra. */
public class MessageInfo {
    private transient V2TIMMessage timMessage;
    private String fromUser;
    private int msgType;
    private boolean group;
    private boolean peerRead;
    private String extra;
    private boolean self;

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public String getFromUser() {
        return fromUser;
    }

    public int getMsgType() {
        return msgType;
    }

    void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /** The text shown for the message (its text, or the summary of a custom or image message). */
    public String getExtra() {
        return extra;
    }

    void setExtra(String extra) {
        this.extra = extra;
    }

    void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isSelf() {
        return self;
    }

    void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    @Override
    public String toString() {
        return "MessageInfo{fromUser=" + fromUser + ", msgType=" + msgType + ", group=" + group
                + ", peerRead=" + peerRead + ", extra=" + extra + "}";
    }
}
