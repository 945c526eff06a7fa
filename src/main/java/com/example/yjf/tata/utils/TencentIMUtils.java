package com.example.yjf.tata.utils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * 腾讯IM 好友相关操作
 */
public class TencentIMUtils {

    /**
     * 修改好友备注: sets the remark of friend {@code userId} on the IM side; the callback reports
     * the outcome (30001 = not a friend yet).
     */
    public static void changeBeiZhu(String userId, String remark, V2TIMCallback callback) {
        V2TIMFriendInfo friendInfo = new V2TIMFriendInfo();
        friendInfo.setUserID(userId);
        friendInfo.setFriendRemark(remark);
        V2TIMManager.getFriendshipManager().setFriendInfo(friendInfo, callback);
    }
}
