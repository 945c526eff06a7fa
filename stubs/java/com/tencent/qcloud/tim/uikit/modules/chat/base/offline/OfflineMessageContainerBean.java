// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.base.offline;

/** Wrapper of an offline push payload, parsed by Gson. */
public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;

    @Override
    public String toString() {
        return "OfflineMessageContainerBean{entity=" + entity + "}";
    }
}
