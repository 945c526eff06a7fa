// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * The message list of a chat, oldest first: mine on the right in the right bubble, the others' on the left; a custom
 * message is drawn by the custom draw listener when one is set, else shown by its summary text.
 */
public class MessageLayout extends ScrollView {
    private final LinearLayout list;
    private Drawable rightBubble;
    private Drawable leftBubble;
    private int rightChatContentFontColor;
    private int leftChatContentFontColor;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;
    private OnItemClickListener onItemClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows these messages in place of the ones shown. */
    public void setDataSource(List<MessageInfo> messages) {
        // Each call drops and rebuilds every message view and then scrolls to the end; TUIKit's
        // list is a RecyclerView fed by an adapter that updates rows in place.
        list.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < messages.size(); i++) {
            final MessageInfo info = messages.get(i);
            final int position = i + 1;
            final CustomViewGroup content = new CustomViewGroup(getContext());
            if (info.getTimMessage() != null && info.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                    && onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(content, info);
            }
            if (content.getChildCount() == 0) {
                TextView text = new TextView(getContext());
                text.setText(info.getExtra());
                text.setPadding(padding, padding, padding, padding);
                Drawable bubble = info.isSelf() ? rightBubble : leftBubble;
                int color = info.isSelf() ? rightChatContentFontColor : leftChatContentFontColor;
                if (bubble != null) {
                    text.setBackground(bubble.getConstantState() != null ? bubble.getConstantState().newDrawable() : bubble);
                    text.setTextColor(color);
                } else {
                    text.setTextColor(Color.BLACK);
                }
                content.addView(text);
            }
            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageShortClick(v, position, info);
                    }
                }
            });
            content.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageLongClick(v, position, info);
                    }
                    return true;
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = info.isSelf() ? Gravity.END : Gravity.START;
            params.setMargins(padding, padding / 2, padding, padding / 2);
            list.addView(content, params);
        }
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(FOCUS_DOWN);
            }
        });
    }

    private static class CustomViewGroup extends LinearLayout implements ICustomMessageViewGroup {
        CustomViewGroup(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }

    public void setRightBubble(Drawable rightBubble) {
        this.rightBubble = rightBubble;
    }

    public void setLeftBubble(Drawable leftBubble) {
        this.leftBubble = leftBubble;
    }

    public void setRightChatContentFontColor(int color) {
        rightChatContentFontColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
        leftChatContentFontColor = color;
    }

    /**
     * Ignored here because no avatars are drawn, unlike TUIKit, which rounds each message's avatar
     * to this radius.
     */
    public void setAvatarRadius(int radius) {
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** The copy/delete/revoke menu of a message; the IM keeps no other party to act on, so none is shown. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        /**
         * Never called in this stub, since no avatar is shown; TUIKit calls it when a message's
         * avatar is clicked.
         */
        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onMessageShortClick(View view, int position, MessageInfo messageInfo);
    }
}
