// Stand-in for the Tencent IM SDK (V2TIM, com.tencent.imsdk), a native IM engine no registry serves: only the members this app calls. Messages are kept in memory on this machine.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }
}
