/*
 * Lists IM conversations with the kit's ConversationLayout: a tap opens the chat and a long press
 * shows a popup menu with pin/unpin and delete. onCreate sets up the layout and both listeners,
 * then fills mConversationPopActions, which every popup reads; with that list empty, no popup
 * appears. Each popup dismisses itself after 10 seconds through a main-looper handler, and
 * onDestroy clears any pending dismissals.
 */
package com.example.yjf.tata.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.xiaoxi.GotoChatUtil;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity {

    private ConversationLayout mConversationLayout;  //类引用
    /**
     * Shared by every popup. The pin action's label is rewritten in place for each conversation,
     * so the label persists between popups.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();  //菜单
    private PopupWindow mConversationPopWindow;  //pop类引用
    private ListView mConversationPopList; //pop  listview类引用
    private PopDialogAdapter mConversationPopAdapter; //pop listview 适配器
    private LinearLayout ll_all;
    /**
     * Posts the delayed auto-dismiss for each popup; tied to the main looper so dismiss runs on
     * the UI thread.
     */
    private final Handler mPopDismissHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list_activity);
        ll_all = findViewById(R.id.ll_all);
        mConversationLayout = findViewById(R.id.conversation_layout);
        //初始化面板
        mConversationLayout.initDefault();
        // 设置点击事件
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                //跳转到聊天
                startChatActivity(conversationInfo);
            }
        });
        // 设置长按事件
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
                startPopShow(view, position, conversationInfo);
            }
        });
        initPopMenuAction();
    }

    @Override
    protected void onDestroy() {
        // Drops every pending dismiss runnable so none runs after the activity is destroyed.
        mPopDismissHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        //显示Pop面板
        showItemPopMenu(position, conversationInfo, view.getX(), view.getY() + view.getHeight() / 2);
    }

    private void showItemPopMenu(final int position, final ConversationInfo conversationInfo, float x, float y) {
        // Nothing is shown until initPopMenuAction has filled the list.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View itemPop = LayoutInflater.from(this).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The adapter is given this same list, so the row index pos selects the matching
                // action. The action receives the long-pressed position and conversation captured
                // from the outer call, and then the popup is dismissed.
                PopMenuAction action = mConversationPopActions.get(pos);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        // The pin action shows "取消置顶" for a pinned conversation and "置顶聊天" otherwise. Both
        // directions are checked because the label left over from the previous popup may be either
        // one, and the same listener serves both labels.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals("置顶聊天")) {
                    action.setActionName("取消置顶");
                }
            } else {
                if (action.getActionName().equals("取消置顶")) {
                    action.setActionName("置顶聊天");
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = PopWindowUtil.popupWindow(itemPop, ll_all,(int) x,(int) y);
        //让pop框只显示10秒后自动消失
        final PopupWindow popWindow = mConversationPopWindow;
        mPopDismissHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.dismiss();
            }
        },10*1000);

    }

    //点击会话页的任意一条会话会触发此函数
    private void startChatActivity(ConversationInfo conversationInfo) {
        // With App.use_im set, it builds a ChatInfo (type 2 for a group, otherwise 1, plus the id
        // and title) and opens the Tencent IM chat. Otherwise only the conversation id is passed
        // to GotoChatUtil.jump.
        if (App.use_im) {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
            chatInfo.setId(conversationInfo.getId());
            chatInfo.setChatName(conversationInfo.getTitle());
            GotoChatUtil.jumpTencentIM(chatInfo);
        } else {
            GotoChatUtil.jump(conversationInfo.getId());
        }
    }

    /**
     * The pin action comes first and delete second, which fixes their popup row order. The list is
     * built locally and then copied into the existing field with clear and addAll, so the field
     * keeps the same list object.
     */
    private void initPopMenuAction() {  //创建菜单
        // 设置长按弹窗
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName("置顶聊天");
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int pos, Object data) {
                mConversationLayout.setConversationTop(pos, (ConversationInfo) data);
            }
        });
        actions.add(action);
        PopMenuAction deleteAction = new PopMenuAction();
        deleteAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int pos, Object data) {
                mConversationLayout.deleteConversation(pos, (ConversationInfo) data);
            }
        });
        deleteAction.setActionName("删除聊天");
        actions.add(deleteAction);
        mConversationPopActions.clear();
        mConversationPopActions.addAll(actions);
    }
}
