// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/** The conversation list screen part: a title bar over the list. */
public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void initDefault() {
        titleBar.setTitle("会话");
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /** Pins the conversation at the top of the list, or unpins it. */
    public void setConversationTop(int position, ConversationInfo conversation) {
        List<ConversationInfo> data = conversationList.getAdapter().getmDataSource();
        boolean top = !conversation.isTop();
        conversation.setTop(top);
        if (data.remove(conversation)) {
            data.add(top ? 0 : data.size(), conversation);
        }
        conversationList.getAdapter().notifyDataSetChanged();
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        List<ConversationInfo> data = conversationList.getAdapter().getmDataSource();
        if (data.remove(conversation)) {
            conversationList.getAdapter().notifyDataSetChanged();
        }
    }
}
