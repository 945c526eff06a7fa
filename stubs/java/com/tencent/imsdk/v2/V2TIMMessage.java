// Stand-in for the Tencent IM SDK (V2TIM, com.tencent.imsdk), a native IM engine no registry serves: only the members this app calls. The IM is never logged in here.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMVideoElem videoElem;
    String sender;
    String nickName;
    boolean self = true;

    public int getElemType() {
        return elemType;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }
}
