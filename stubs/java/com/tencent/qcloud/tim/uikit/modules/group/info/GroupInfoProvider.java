// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.List;

/** Group calls go to the IM engine, which is not logged in here: they report an error. */
public class GroupInfoProvider {
    private GroupInfo groupInfo;

    public void loadGroupInfo(GroupInfo info) {
        groupInfo = info;
    }

    public void inviteGroupMembers(List<String> addMembers, IUIKitCallBack callBack) {
        callBack.onError("GroupInfoProvider", 6014, "IM not logged in");
    }
}
