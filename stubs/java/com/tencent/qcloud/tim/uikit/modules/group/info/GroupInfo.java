// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.List;

public class GroupInfo extends ChatInfo {
    public GroupInfo() {
        setType(2);
    }

    public void setGroupName(String groupName) {
    }

    public void setGroupType(String groupType) {
    }

    public void setJoinType(int joinType) {
    }

    public void setMemberDetails(List<GroupMemberInfo> memberDetails) {
    }
}
