// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.List;

/** Group calls need the IM server that holds the groups, which this stand-in does not have: they report an error. */
public class GroupInfoProvider {

    public void loadGroupInfo(GroupInfo info) {
    }

    public void inviteGroupMembers(List<String> addMembers, IUIKitCallBack callBack) {
        callBack.onError("GroupInfoProvider", 6014, "no IM server for groups");
    }
}
