// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/** A custom panel of the chat input; the input layout here shows none, so it belongs to no chat. */
public class BaseInputFragment extends BaseFragment {

    public ChatLayout getChatLayout() {
        return null;
    }
}
