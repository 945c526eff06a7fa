/*
 * Shows the instant-messaging conversation list from the Tencent UIKit inside a fragment,
 * replacing titles that look like user ids with nicknames and avatars fetched from the app's own
 * server. setInitView inflates the layout and registers with EventBus; onResume and two EventBus
 * messages call getDataFromNet, which hides the title bar, rebuilds the long-press actions,
 * installs the tap and long-press listeners and loads the conversations. A tap opens the chat, and
 * a long press shows a popup built from mConversationPopActions, with the pin label flipped to
 * match that conversation's pinned state.
 */
package com.example.yjf.tata.chat.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.message.ChatActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.GetUserHomeBean;
import com.example.yjf.tata.xiaoxi.GotoChatUtil;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.iv_denglu)
    ImageView ivDenglu;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;

    private BroadcastReceiver mReceiver;
    private LocalBroadcastManager broadcastManager;
    private ConversationLayout mConversationLayout;

    private ListView mConversationPopList;
    private PopupWindow mConversationPopWindow;
    /**
     * Shared by initPopMenuAction, which refills it, and showItemPopMenu, whose item clicks index
     * into it by position; the action objects are renamed in place, so label changes persist
     * across popups.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopDialogAdapter mConversationPopAdapter;


    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(App.context).inflate(R.layout.message_fragment, null);
        ButterKnife.bind(this, view);

        mConversationLayout = view.findViewById(R.id.conversation_layout);
        mConversationLayout.initDefault();

        // The guard keeps a second setInitView from registering the same subscriber twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        // getX and getY are relative to the row's parent, and the menu is pushed 400 pixels lower;
        // a row at y=120 opens the menu at y=520.
        showItemPopMenu(position, conversationInfo, view.getX(), view.getY() + 400);
    }

    private void showItemPopMenu(int index, ConversationInfo conversationInfo, float x, float totalY) {
        // With no actions there is nothing to show, so no popup is created; getDataFromNet fills
        // the list before it installs the long-press listener that leads here.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View itemPopView = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = itemPopView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is given mConversationPopActions itself, so the clicked position is
                // also the index into that list; index and conversationInfo are the long-pressed
                // row's values captured by this listener.
                PopMenuAction action = mConversationPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(index, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        // Only the pin action's label changes: a pinned conversation sees the unpin text and an
        // unpinned one the pin text, while the delete action never matches either label.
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
        // A new adapter is built for each popup, over the same shared action list.
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);

        mConversationPopWindow = PopWindowUtil.popupWindow(itemPopView, mConversationLayout, (int) x, (int) totalY);
        // Closes the popup after 10 * 1000 ms, that is ten seconds, if the user has not picked an
        // action first.
        mConversationLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mConversationPopWindow.dismiss();
            }
        }, 10 * 1000);
    }

    /**
     * Nothing loads here; onResume does the loading.
     */
    @Override
    protected void lazyLoad() {

    }


    /**
     * EventBus发来的信息
     */
    public void onEvent(MyEvent myEvent) {
        // EventBus 2.x delivers events to public methods named onEvent, which is why this method
        // has no annotation.
        String msg = myEvent.getMsg();
        if (TextUtils.equals("聊天刷新", msg)) {
            // The first message reloads only when the list on screen is empty, so a list that
            // already has rows is left as it is.
            int size = mConversationLayout.getConversationList().getAdapter().getmDataSource().size();
            if (size <= 0) {
                getDataFromNet();
            }
        }
        /**
         * 刷新一下聊天列表
         */
        if (TextUtils.equals("刷新一下聊天列表", msg)) {
            // The second message reloads only when its data matches the expected token, and then
            // even a non-empty list is reloaded.
            if (TextUtils.equals("刷新吧", myEvent.getData())) {
                getDataFromNet();
            }
        }
    }


    /**
     * Builds a fresh pin action and delete action, then clears the shared list before adding them,
     * so calling this on every load never leaves duplicates.
     */
    private void initPopMenuAction() {
        // 更多的pop窗
        List<PopMenuAction> moreActions = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName("置顶聊天");
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // The position and data are the ones showItemPopMenu passes on from the
                // long-pressed row.
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        moreActions.add(action);

        PopMenuAction delete = new PopMenuAction();
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
                // After a delete the whole list is loaded again, which also updates the empty view
                // and redoes the title lookups.
                getDataFromNet();
            }
        });
        delete.setActionName("删除聊天");
        moreActions.add(delete);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(moreActions);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The login icon appears only when logged out, and tapping it opens the first login step.
        if (AppUtils.IsLogin()) {
            ivDenglu.setVisibility(View.GONE);
        } else {
            ivDenglu.setVisibility(View.VISIBLE);
            ivDenglu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(LoginFirstStepActivity.class);
                }
            });
        }

        // Reloads on every resume, so returning from a chat or from login refreshes the list.
        getDataFromNet();
    }

    /**
     * 进入聊天
     */
    private void startChatActivity(ConversationInfo data) {
        // Both branches build the same ChatInfo; group conversations open ChatActivity directly
        // with the ChatInfo as an extra, and all other conversations go through
        // GotoChatUtil.jumpTencentIM.
        if (data.isGroup()) {
            ChatInfo chatInfo = new ChatInfo();
            // 2 = group chat, 1 = one-to-one chat
            chatInfo.setType(data.isGroup() ? 2 : 1);
            chatInfo.setId(data.getId());
            chatInfo.setChatName(data.getTitle());

            Intent intent = new Intent(App.context, ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(data.isGroup() ? 2 : 1);
            chatInfo.setId(data.getId());
            chatInfo.setChatName(data.getTitle());
            LogUtil.i("msglog_截取聊天列表", "跳转聊天: i---" + data.getTitle());
            GotoChatUtil.jumpTencentIM(chatInfo);
        }

    }

    /**
     * 拉取网络数据
     */
    private void getDataFromNet() {

        // Each call sets up the listeners and menu actions again; setting a listener replaces the
        // previous one.
        mConversationLayout.getTitleBar().setVisibility(View.GONE);
        initPopMenuAction();
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                startChatActivity(conversationInfo);
                int size = mConversationLayout.getConversationList().getAdapter().getmDataSource().size();
                LogUtil.i("msglog_截取聊天列表", "requestSuccess: i---" + size);
            }
        });
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
                startPopShow(view, position, conversationInfo);
            }
        });
        // Loads asynchronously; all list, title and empty-view updates happen inside this
        // callback.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ConversationProvider provider = (ConversationProvider) data;
                List<ConversationInfo> conversationInfos = provider.getDataSource();
                LogUtil.i("msglog_截取聊天列表", "数量: i---" + conversationInfos.size());
                // The empty view follows the loaded count: zero conversations shows it, and any
                // other count hides it.
                if (conversationInfos == null || conversationInfos.size() == 0) {
                    rlEmptyView.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyView.setVisibility(View.GONE);
                }
                for (int i = 0; i < conversationInfos.size(); i++) {
                    ConversationInfo conversationInfo = conversationInfos.get(i);
                    // A trimmed title of 32 or more characters is treated as a user id: it is sent
                    // as user_id to fetch that user's profile, and each request captures its own
                    // conversationInfo, title and row index.
                    if (conversationInfo.getTitle().toString().trim().length() >= 32) {
                        String title = conversationInfo.getTitle().toString().trim();
                        //获取用户数据
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", title);
                        // The anonymous callback can capture only effectively final locals, so the
                        // loop index is copied; it is the row passed to notifyItemChanged.
                        int finalI = i;
                        RequestCallBack<GetUserHomeBean> requestCallBack = new RequestCallBack<GetUserHomeBean>() {

                            @Override
                            public void requestSuccess(GetUserHomeBean json) {
                                // A null reply, an empty nickname or a request error all restore
                                // the original trimmed title, so the row does not stay blank.
                                if (json == null) {
                                    conversationInfo.setTitle(title);
                                    mConversationLayout.getConversationList().getAdapter().notifyItemChanged(finalI);
                                } else {
                                    // With a nickname, the title becomes the nickname and the icon
                                    // list becomes the single head image, and only that row is
                                    // redrawn.
                                    if (!TextUtils.isEmpty(json.getContent().getNick_name())) {
                                        conversationInfo.setTitle(json.getContent().getNick_name());
                                        List<Object> iconUrlList = new ArrayList<>();
                                        iconUrlList.add(json.getContent().getHead_img());
                                        conversationInfo.setIconUrlList(iconUrlList);
                                        LogUtil.i("msglog_截取聊天列表", "修改title: i---" + conversationInfo.getTitle());
                                        conversationInfos.set(finalI, conversationInfo);
                                        mConversationLayout.getConversationList().getAdapter().notifyItemChanged(finalI);
                                    } else {
                                        conversationInfo.setTitle(title);
                                        mConversationLayout.getConversationList().getAdapter().notifyItemChanged(finalI);
                                    }
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorId) {
                                conversationInfo.setTitle(title);
                                mConversationLayout.getConversationList().getAdapter().notifyItemChanged(finalI);
                            }
                        };
                        HttpUtils.postHttpMessage("http://api.app.example:99/api/Scenic/getUserInfo", map, GetUserHomeBean.class, requestCallBack);
                        // The title is blanked once the request is sent, so the raw id is not
                        // shown while the reply is pending.
                        conversationInfo.setTitle("");
                    }

                }
                // The provider is handed over after the titles are adjusted; replies that arrive
                // later redraw their own rows by index.
                mConversationLayout.getConversationList().getAdapter().setDataProvider(provider);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A failed load only shows a toast; the current list and the empty view stay as
                // they were.
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });
    }

}
