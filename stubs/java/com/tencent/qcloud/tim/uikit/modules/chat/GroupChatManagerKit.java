// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/** Creating a group needs the IM server that holds the groups, which this stand-in does not have: it reports an error. */
public class GroupChatManagerKit {
    public static void createGroupChat(GroupInfo groupInfo, IUIKitCallBack callBack) {
        callBack.onError("GroupChatManagerKit", 6014, "no IM server for groups");
    }
}
