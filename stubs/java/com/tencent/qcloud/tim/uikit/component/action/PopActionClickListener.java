// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
