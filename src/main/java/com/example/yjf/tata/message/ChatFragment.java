/*
 * Shows one chat conversation on the Tencent IM UI kit's ChatLayout, configured from the
 * "chatInfo" argument each time the fragment resumes. onResume reads the ChatInfo, and only if it
 * is present does it run initView and then ChatLayoutHelper. initView asks the server whether the
 * peer is a mutual follow to decide whether to show the block bar, loads the peer's status text
 * into the title bar, styles the message bubbles, and wires the title bar and message click
 * handlers. Every callback reads mChatInfo, so it must be set before initView runs. onPause stops
 * audio playback and onDestroy exits the chat.
 */
package com.example.yjf.tata.message;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyIMEvent;
import com.example.yjf.tata.chat.bean.ConditionStatusBean;
import com.example.yjf.tata.message.helper.ChatLayoutHelper;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.DaZhaoHuActivity;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.bean.GuanZhuListBean;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatFragment extends BaseFragment {

    /**
     * Inflated in onCreateView and later searched by initView for the chat layout.
     */
    private View mBaseView;
    private ChatLayout mChatLayout;
    /**
     * Re-read from the fragment arguments on every onResume; when it is null initView never runs,
     * so mChatLayout stays null, which is why onDestroy checks it.
     */
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return mBaseView;
    }


    private void initView() {
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        // The block bar starts hidden and is only shown later by the follow-list response, once
        // the peer turns out not to be a mutual friend.
        mChatLayout.getLlPingbiLayout().setVisibility(View.GONE);

        Map<String, String> map = new HashMap<>();
        map.put("fans_id", PrefUtils.getParameter("user_id"));
        // Requests the current user's follow list, keyed by the stored user_id as fans_id, and
        // checks it against the peer's id.
        HttpUtils.postHttpMessage("https://api.chatapp.example:99/api/Home/followList", map, GuanZhuListBean.class, new RequestCallBack<GuanZhuListBean>() {
            @Override
            public void requestSuccess(GuanZhuListBean json) {
                if (json.getCode() == 200) {
                    List<GuanZhuListBean.ContentBean> content = json.getContent();
                    Boolean isFriend = false;
                    // An entry counts as a friend only when each_other is "2" and either fans_id
                    // or follower_id equals the peer id. For example, an entry with each_other "2"
                    // and follower_id equal to the peer id sets isFriend and the bar stays hidden.
                    // A matching id with each_other "1" does not count.
                    for (int i = 0; i < content.size(); i++) {
                        GuanZhuListBean.ContentBean contentBean = content.get(i);
                        if ("2".equals(contentBean.getEach_other())) {
                            if (contentBean.getFans_id().equals(mChatInfo.getId()) ||
                                    contentBean.getFollower_id().equals(mChatInfo.getId())) {
                                isFriend = true;
                                break;
                            }
                        }
                    }
                    if (!isFriend) {
                        // Only one-to-one chats (type 1) ever show the block bar; group chats keep
                        // it hidden.
                        if( mChatInfo.getType() == 1 ){
                            mChatLayout.getLlPingbiLayout().setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A response code other than 200 is handled like "not a friend", so a
                    // one-to-one chat still shows the block bar.
                    if (mChatInfo.getType() == 1) {
                        mChatLayout.getLlPingbiLayout().setVisibility(View.VISIBLE);
                    }
                }
            }

            // On a network error the block bar simply stays hidden.
            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
        Log.i("王小明 聊天的id", "user_id" + PrefUtils.getParameter("user_id"));
        Log.i("王小明 聊天的id", "caller_id" + mChatInfo.getId());
        mChatLayout.getLlPingbiBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks for confirmation first; only the confirm button sends the blackUser
                // request, with agree set to "1" for the current user and the peer.
                new DialogUtils.Builder(getActivity(), true, true,
                        "屏蔽后他(她)将无法和你互发消息", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", PrefUtils.getParameter("user_id"));
                        map.put("caller_id", mChatInfo.getId());
                        map.put("agree", "1");
                        HttpUtils.postHttpMessage("https://api.chatapp.example:99/api/home/blackUser", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                            @Override
                            public void requestSuccess(BaseBean json) {
                                // getActivity() can be null if the fragment was detached before
                                // the response arrived, so both the finish and the toast check it.
                                Activity activity = getActivity();
                                if (200 == json.getCode()) {
                                    // On success it posts a MyIMEvent on the default EventBus for
                                    // any subscriber, then closes the host activity. The server
                                    // message is toasted whether or not the code was 200.
                                    EventBus.getDefault().post(new MyIMEvent("执行了一次拉黑"));
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                }
                                if (activity != null) {
                                    Toast.makeText(activity, json.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                Activity activity = getActivity();
                                if (activity != null) {
                                    Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
        mChatLayout.getLlAddFriendBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens DaZhaoHuActivity and passes the peer id as follower_id.
                startActivity(new Intent(getActivity(), DaZhaoHuActivity.class).putExtra("follower_id", mChatInfo.getId()));
            }
        });
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        // The title bar is read from the chat layout only after initDefault and setChatInfo have
        // run on it.
        mTitleBar = mChatLayout.getTitleBar();

        // The status line is hidden until the conditionstatus request for the peer id returns code
        // 200, and it stays hidden on any other code or error.
        TextView centerTitleState = mTitleBar.getCenterTitleState();
        centerTitleState.setVisibility(View.GONE);
        Map<String, String> map1 = new HashMap<>();
        map1.put("user_id", mChatInfo.getId());
        HttpUtils.postHttpMessage("https://api.chatapp.example:99/api/Userinfo/conditionstatus", map1, ConditionStatusBean.class, new RequestCallBack<ConditionStatusBean>() {
            @Override
            public void requestSuccess(ConditionStatusBean json) {
                if (json.getCode() == 200) {
                    centerTitleState.setText(json.getContent().getCondition_status());
                    centerTitleState.setVisibility(View.VISIBLE);
                } else {
                    centerTitleState.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                centerTitleState.setVisibility(View.GONE);
            }
        });
        // 修改气泡背景和字体颜色
        MessageLayout messageLayout = mChatLayout.getMessageLayout();
        // Right and left bubbles get different drawables, with white text on the right and black
        // text on the left.
        messageLayout.setRightBubble(getResources().getDrawable(R.drawable.ease_chatto_bg_l));
        messageLayout.setLeftBubble(getResources().getDrawable(R.drawable.ease_chatto_bg));
        messageLayout.setRightChatContentFontColor(Color.WHITE);
        messageLayout.setLeftChatContentFontColor(Color.BLACK);
        messageLayout.setAvatarRadius(150);

        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        // In a one-to-one chat the right menu icon opens ChatDetailActivity with the peer id and
        // chat name, under request code 1231, which onActivityResult checks.
        if (mChatInfo.getType() == 1){
            LogUtil.e("聊天页面","单聊");
            mTitleBar.setRightIcon(R.mipmap.caidan_black);
            mTitleBar.getRightIcon().setVisibility(View.VISIBLE);
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ChatDetailActivity.class);
                    String chatName = mChatInfo.getChatName();
                    intent.putExtra("id", mChatInfo.getId());
                    intent.putExtra("chatName", chatName);
                    startActivityForResult(intent,1231);
                }
            });
        }else if (mChatInfo.getType() == 2){
            // In a group chat the right icon, right title and right group get click listeners with
            // empty bodies, so taps on them run no code here.
            LogUtil.e("聊天页面","群聊");
            mTitleBar.getRightIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            mTitleBar.getRightTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            mTitleBar.getRightGroup().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        mChatLayout.getInputLayout();
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {


            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                int msgType = messageInfo.getMsgType();
                // A long press opens the kit's item pop menu at position - 1 for that message; the
                // message type is only logged.
                mChatLayout.getMessageLayout().showItemPopMenu(position-1,messageInfo,view);
                Log.e("1111111111112222","Long_ok"+msgType);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                messageInfo.getMsgType();



                // Tapping your own avatar does nothing. Any other sender's avatar opens
                // UserDetailsActivity for that sender, using the application context.
                if (messageInfo == null)
                    return;
                if (PrefUtils.getParameter("user_id").equals(messageInfo.getFromUser())){
                    return;
                }
                UserDetailsActivity.goTo(App.context, messageInfo.getFromUser());
            }

            @Override
            public void onMessageShortClick(View view, int position, MessageInfo messageInfo) {
                //item的点击
                Log.e("1111111111112222","Short_ok"+messageInfo.getMsgType());


            }
        });
    }


    /**
     * Result code 123321 for request 1231 closes the host activity. Separately, any RESULT_OK
     * result, whatever its request code, is treated as a picked image: the result's data URI is
     * turned into an image message and sent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == 123321 && requestCode ==1231)
        {
            getActivity().finish();

        }
        if (resultCode == Activity.RESULT_OK) {
            MessageInfo imageInfo = MessageInfoUtil.buildImageMessage(data.getData(), true);
            mChatLayout.sendMessage(imageInfo, false);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, initView and the helper customization run again on
        // each return to the fragment.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }
        initView();
        // The helper customizes the layout after initView has fully set it up.
        new ChatLayoutHelper(getActivity()).customizeChatLayout(mChatLayout);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing voice message so audio does not continue after the chat leaves the
        // foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where chatInfo was missing and initView never assigned
        // the layout.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }
}
