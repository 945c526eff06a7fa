// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat screen: title bar, the (locally added) block/add-friend bar, the message list and the input. The list shows
 * the messages the IM SDK stand-in keeps for the chat; what the input sends goes there too.
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final LinearLayout llPingbiLayout;
    private final Button llPingbiBtn;
    private final Button llAddFriendBtn;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        llPingbiLayout = new LinearLayout(context);
        llPingbiLayout.setOrientation(HORIZONTAL);
        llPingbiLayout.setGravity(Gravity.CENTER_VERTICAL);
        llPingbiLayout.setBackgroundColor(Color.rgb(0xFF, 0xF4, 0xE0));
        TextView tip = new TextView(context);
        tip.setText("对方不是你的好友");
        tip.setTextColor(Color.DKGRAY);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tip.setPadding(padding, 0, padding, 0);
        llPingbiLayout.addView(tip, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        llPingbiBtn = new Button(context);
        llPingbiBtn.setText("屏蔽");
        llPingbiLayout.addView(llPingbiBtn);
        llAddFriendBtn = new Button(context);
        llAddFriendBtn.setText("加好友");
        llPingbiLayout.addView(llAddFriendBtn);
        addView(llPingbiLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                ChatLayout.this.sendMessage(msg, false);
            }
        });
    }

    /**
     * This stub only shows the title bar's right group; TUIKit's initDefault also sets the title
     * bar, message list and input up with their defaults.
     */
    public void initDefault() {
        titleBar.getRightGroup().setVisibility(VISIBLE);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo != null) {
            titleBar.setTitle(chatInfo.getChatName());
            C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
            loadMessages();
        }
    }

    /** Shows the messages kept for this chat. */
    private void loadMessages() {
        if (chatInfo == null) {
            return;
        }
        boolean group = chatInfo.getType() == 2;
        List<MessageInfo> messages = new ArrayList<>();
        for (V2TIMMessage message : V2TIMManager.getMessageManager().getHistoryMessages(group ? null : chatInfo.getId(), group ? chatInfo.getId() : null)) {
            messages.add(MessageInfoUtil.TIMMessage2MessageInfo(message));
        }
        messageLayout.setDataSource(messages);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public LinearLayout getLlPingbiLayout() {
        return llPingbiLayout;
    }

    public Button getLlPingbiBtn() {
        return llPingbiBtn;
    }

    public Button getLlAddFriendBtn() {
        return llAddFriendBtn;
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        if (chatInfo != null) {
            C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        }
        C2CChatManagerKit.getInstance().sendMessage(msg, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // After a send succeeds, the whole history is read again and redrawn; TUIKit puts
                // the message in the list before sending, so it shows at once in a sending state.
                loadMessages();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("发送失败");
            }
        });
    }

    public void exitChat() {
        chatInfo = null;
    }
}
