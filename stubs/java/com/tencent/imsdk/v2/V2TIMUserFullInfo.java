// Stand-in for the Tencent IM SDK (V2TIM, com.tencent.imsdk), a native IM engine no registry serves: only the members this app calls. Messages are kept in memory on this machine.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    public void setFaceUrl(String faceUrl) {
    }

    public void setNickname(String nickname) {
    }
}
