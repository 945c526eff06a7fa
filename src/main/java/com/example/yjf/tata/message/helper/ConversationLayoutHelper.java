/*
 * Applies fixed styling to the conversation list: text sizes for the title, the preview line and
 * the date, the avatar corner radius, and unread dots kept visible.
 */
package com.example.yjf.tata.message.helper;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

/**
 * 针对会话界面的自定义设置
 */
public class ConversationLayoutHelper {
    public static void customizeConversation(final ConversationLayout layout) {

        ConversationListLayout listLayout = layout.getConversationList();

        listLayout.setItemTopTextSize(16);//会话标题字体大小16
        listLayout.setItemBottomTextSize(12);//显示字体大小12
        listLayout.setItemDateTextSize(10);//日期字体大小 10
        listLayout.setItemAvatarRadius(5);//头像圆角弧度
        listLayout.disableItemUnreadDot(false);//显示未读消息红点
    }
}
