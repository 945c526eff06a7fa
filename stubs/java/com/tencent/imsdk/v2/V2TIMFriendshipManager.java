// Stand-in for the Tencent IM SDK (V2TIM, com.tencent.imsdk), a native IM engine no registry serves: only the members this app calls. Messages are kept in memory on this machine.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The friend list, kept in memory: a friend added (with its remark) can have its remark changed; others answer 30001. */
public class V2TIMFriendshipManager {
    /** The code the app reads as "not a friend yet". */
    static final int ERR_NOT_FRIEND = 30001;

    private final Map<String, V2TIMFriendInfo> friends = new LinkedHashMap<>();

    V2TIMFriendshipManager() {
    }

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.setUserID(application.userID);
        info.setFriendRemark(application.friendRemark);
        friends.put(application.userID, info);
        V2TIMFriendOperationResult result = new V2TIMFriendOperationResult();
        result.resultInfo = "OK";
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        V2TIMFriendInfo friend = friends.get(info.userID);
        if (friend != null) {
            friend.setFriendRemark(info.getFriendRemark());
        }
        if (callback != null) {
            if (friend != null) {
                callback.onSuccess();
            } else {
                callback.onError(ERR_NOT_FRIEND, "not a friend");
            }
        }
    }

    /** The friends among userIDList. */
    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        List<V2TIMFriendInfoResult> results = new ArrayList<>();
        for (String userID : userIDList) {
            if (friends.containsKey(userID)) {
                V2TIMFriendInfoResult result = new V2TIMFriendInfoResult();
                result.friendInfo = friends.get(userID);
                results.add(result);
            }
        }
        if (callback != null) {
            callback.onSuccess(results);
        }
    }
}
