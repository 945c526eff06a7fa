// Stand-in for the Tencent IM SDK (V2TIM, com.tencent.imsdk), a native IM engine no registry serves: only the members this app calls. Messages are kept in memory on this machine.
package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication {
    final String userID;
    String friendRemark;

    public V2TIMFriendAddApplication(String userID) {
        this.userID = userID;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public void setAddType(int addType) {
    }
}
