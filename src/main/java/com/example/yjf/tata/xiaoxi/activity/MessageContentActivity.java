/*
 * Runs a one-to-one text chat between the signed-in user and the user whose id arrives as the
 * "receive_id" extra. A Handler loop fetches the whole conversation every 20 seconds, and
 * onResume, load-more and a matching ChatDetailActivity result also fetch it. Each fetch rebuilds
 * the shared messageInfos list that ChatAdapter displays. Outgoing text reaches onEvent through
 * EventBus and is posted to the server only while sendSuccess is true. A relationship query in
 * onResume decides whether the block/greet bar shows, and blocking the peer through that bar sets
 * sendSuccess to false.
 */
package com.example.yjf.tata.xiaoxi.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyIMEvent;
import com.example.yjf.tata.message.ChatDetailActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.DaZhaoHuActivity;
import com.example.yjf.tata.xiaoxi.adapter.ChatAdapter;
import com.example.yjf.tata.xiaoxi.bean.Link;
import com.example.yjf.tata.xiaoxi.bean.MessageDetailListBean;
import com.example.yjf.tata.xiaoxi.bean.MessageInfo;
import com.example.yjf.tata.xiaoxi.bean.SelectFansBean;
import com.example.yjf.tata.xiaoxi.bean.SendMessageBean;
import com.example.yjf.tata.xiaoxi.utils.GlobalOnItemClickManagerUtils;
import com.example.yjf.tata.xiaoxi.utils.MediaManager;
import com.example.yjf.tata.xiaoxi.utils.MessageCenter;
import com.example.yjf.tata.xiaoxi.widget.EmotionInputDetector;
import com.example.yjf.tata.view.NoScrollViewPager;
import com.example.yjf.tata.xiaoxi.widget.StateButton;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageContentActivity extends BaseActivity {
    /**
     * Views without ButterKnife bindings; initView assigns them with findViewById, so they are
     * null until it has run.
     */
    RecyclerView chatList;
    ImageView emotionVoice;
    EditText editText;
    TextView voiceText;
    ImageView emotionButton;
    ImageView emotionAdd;
    StateButton emotionSend;
    RelativeLayout emotionLayout;
    NoScrollViewPager viewpager;
    private LinearLayout ll_common_back;
    private TextView page_title_state;
    private TextView tv_common_title;
    private ChatAdapter chatAdapter;
    private ArrayList<Fragment> fragments;
    private EmotionInputDetector mDetector;
    private LinearLayoutManager layoutManager;
    /**
     * Peer user id read from the launching intent in initView; every request sends it as
     * follower_id, caller_id or to_id.
     */
    private String receive_id;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.rl_pingbi)
    LinearLayout rlPingbi;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_pingbi)
    LinearLayout llPingbi;
    /**
     * The list the adapter renders; getDataFromNet clears and refills it, and onEvent appends to
     * it, so a sent message stays only until the next fetch replaces the list.
     */
    private List<MessageInfo> messageInfos;

    @Override
    protected void onResume() {
        super.onResume();
        //启动加载数据任务
        getDataFromNet(true);
        // The bar starts hidden each time the screen resumes, and the relationship reply below may
        // show it again.
        rlPingbi.setVisibility(View.GONE);
        showProgressDialog(false);
        Map map = new HashMap();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("follower_id", receive_id);
        // Asks for the relationship between the two users. For a 200 reply, each_type "2" or "3"
        // hides the bar, "1" or any other value shows it, and "3" also stops outgoing sends.
        HttpUtils.postHttpMessage("http://203.0.113.10:8082/tt/message/selectfans.do", map,
                SelectFansBean.class, new RequestCallBack<SelectFansBean>() {
                    @Override
                    public void requestSuccess(SelectFansBean json) {
                        // The progress dialog is stopped in both callbacks, so it closes even when
                        // the request fails.
                        stopProgressDialog();
                        if (json.getCode() == 200) {
                            if ("2".equals(json.getContent().getEach_type())) {
                                rlPingbi.setVisibility(View.GONE);
                            } else if ("1".equals(json.getContent().getEach_type())) {
                                rlPingbi.setVisibility(View.VISIBLE);
                            } else if ("3".equals(json.getContent().getEach_type())) {
                                rlPingbi.setVisibility(View.GONE);
                                // Outgoing messages are only added locally and marked failed from
                                // now on; nothing here sets the flag back to true.
                                sendSuccess = false;
                            } else {
                                rlPingbi.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                    }
                });

    }


    /**
     * Handles the three ButterKnife-bound controls: the block button, the menu icon and the
     * add/greet button.
     */
    @OnClick({R.id.ll_pingbi, R.id.iv_caidan, R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pingbi:
                // Confirmation dialog; the block request is sent only from the confirm button, and
                // cancel just dismisses the dialog.
                new DialogUtils.Builder(this, true, true, "屏蔽后他(她)将无法和你互发消息"
                        , "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showProgressDialog(false);
                        Map map = new HashMap();
                        map.put("user_id", PrefUtils.getParameter("user_id"));
                        map.put("caller_id", receive_id);
                        map.put("agree", "1");

                        HttpUtils.postHttpMessage("https://api.chatapp.example:99/api/home/blackUser", map,
                                BaseBean.class, new RequestCallBack<BaseBean>() {
                                    @Override
                                    public void requestSuccess(BaseBean json) {
                                        stopProgressDialog();
                                        // Only a 200 reply disables sending, hides the bar and
                                        // notifies EventBus subscribers; the server message is
                                        // shown as a toast for any reply.
                                        if (200 == json.getCode()) {
                                            sendSuccess = false;
                                            rlPingbi.setVisibility(View.GONE);
                                            EventBus.getDefault().post(new MyIMEvent("执行了一次拉黑"));
                                        }
                                        Toast.makeText(MessageContentActivity.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorType) {
                                        stopProgressDialog();
                                    }
                                });


                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();

                break;
            case R.id.iv_caidan:
                Intent intent = new Intent(MessageContentActivity.this, ChatDetailActivity.class);
                // The current title text, filled with the peer nickname by getDataFromNet, is
                // passed on as the chat name.
                String chatName = tv_common_title.getText().toString().trim();
                intent.putExtra("id", receive_id);
                intent.putExtra("chatName", chatName);
                // Request code 1231 is matched in onActivityResult to reload the conversation.
                startActivityForResult(intent, 1231);
                break;
            case R.id.ll_add:
                startActivity(new Intent(this, DaZhaoHuActivity.class).
                        putExtra("follower_id", receive_id));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads history only when the detail screen returns with result code 123321 to request
        // 1231; any other pair is ignored.
        if (resultCode == 123321
                && requestCode == 1231) {
            getDataFromNet(true);
        }
    }

    /**
     * animationRes is the animated drawable and res the static icon for the voice message
     * currently playing; animView is the icon being animated.
     */
    int animationRes = 0;
    int res = 0;
    AnimationDrawable animationDrawable = null;
    private ImageView animView;
    /**
     * Gate checked by onEvent; true lets messages go to the server, while false (after
     * relationship type "3" or a successful block) marks new messages failed locally.
     */
    boolean sendSuccess = true;
    /**
     * Click callbacks that ChatAdapter forwards with an adapter position, which indexes
     * messageInfos directly because the adapter is built on that same list.
     */
    private ChatAdapter.onItemClickListener itemClickListener = new ChatAdapter.onItemClickListener() {

        @Override
        public void onImageClick(View view, int position) {

        }

        @Override
        public void onLinkClick(View view, int position) {
            // Assumes the message object at this position is a Link, and opens its URL in whatever
            // app handles ACTION_VIEW.
            Uri uri = Uri.parse(((Link) messageInfos.get(position).getObject()).getUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        @Override
        public void onFileClick(View view, int position) {
            MessageInfo messageInfo = messageInfos.get(position);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This authority has to match a FileProvider declared in the manifest, or
            // getUriForFile throws.
            String authorities = "com.chatui.fileprovider";
            File file = new File(messageInfo.getFilepath());
            Uri uri = FileProvider.getUriForFile(MessageContentActivity.this, authorities, file);

            // From Android 7 onward a content Uri needs an explicit read grant for the viewing app
            // to open the file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            String mime = messageInfo.getMimeType();
            intent.setDataAndType(uri, mime);
            startActivity(intent);
        }

        @Override
        public void onVoiceClick(final ImageView imageView, final int position) {
            // Stops any icon that is still animating by putting back the static icon chosen on the
            // previous click.
            if (animView != null) {
                animView.setImageResource(res);
                animView = null;
            }
            // Type 1 (incoming) uses the left-hand voice drawables and type 2 (own) the right-hand
            // ones; any other type keeps the values from the previous click.
            switch (messageInfos.get(position).getType()) {
                case 1:
                    animationRes = R.drawable.voice_left;
                    res = R.mipmap.icon_voice_left3;
                    break;
                case 2:
                    animationRes = R.drawable.voice_right;
                    res = R.mipmap.icon_voice_right3;
                    break;
            }
            animView = imageView;
            animView.setImageResource(animationRes);
            // The cast holds only if animationRes is an animation-list drawable, which the
            // voice_left and voice_right resources are expected to be.
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
            // When playback completes the static icon is restored on whatever view animView holds
            // at that moment.
            MediaManager.playSound(messageInfos.get(position).getFilepath(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    animView.setImageResource(res);
                }
            });
        }

        @Override
        public void onLongClickImage(View view, int position) {

        }

        @Override
        public void onLongClickItem(View view, int position) {

        }

        @Override
        public void onLongClickLink(View view, int position) {
        }

        @Override
        public void onLongClickText(View view, int position) {
        }

        @Override
        public void onLongClickFile(View view, int position) {
        }

        @Override
        public void onHeaderClick(int position) {
        }
    };

    /**
     * Drives polling: what 1 reschedules itself and then fetches, and what 2 removes any pending
     * what-1 message, which ends the loop.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Rescheduling before the fetch keeps the 20-second cycle going whatever the
                    // request outcome is.
                    myHandler.sendEmptyMessageDelayed(1, 20 * 1000);
                    getDataFromNet(true);
                    break;
                case 2:
                    myHandler.removeMessages(1);
                    break;
            }
        }
    }

    /**
     * Created on the thread that builds the activity, so its messages are handled on the main
     * thread.
     */
    MyHandler myHandler = new MyHandler();

    @Override
    protected void initView() {
        // Binding must come first because refreshLayout and the bar views used below are
        // ButterKnife fields.
        ButterKnife.bind(this);
        // These are static footer fields, so the labels apply to every ClassicsFooter in the
        // process, not just this screen.
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即刷新";//释放刷新
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在刷新...";//正在刷新
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新...";//正在刷新
        // Read before any request is built; if the extra is missing, every request sends a null
        // peer id.
        receive_id = getIntent().getStringExtra("receive_id");
        ImmersionBar.with(this)
                .titleBar(R.id.rl_title)
                .navigationBarColor(R.color.bg_content)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        ll_common_back = (LinearLayout) findViewById(R.id.ll_common_back);

        page_title_state = (TextView) findViewById(R.id.page_title_state);
        tv_common_title = (TextView) findViewById(R.id.tv_common_title);


        chatList = (RecyclerView) findViewById(R.id.chat_list);
        emotionVoice = (ImageView) findViewById(R.id.emotion_voice);
        editText = (EditText) findViewById(R.id.edit_text);
        voiceText = (TextView) findViewById(R.id.voice_text);
        emotionButton = (ImageView) findViewById(R.id.emotion_button);
        emotionAdd = (ImageView) findViewById(R.id.emotion_add);
        emotionSend = (StateButton) findViewById(R.id.emotion_send);
        emotionLayout = (RelativeLayout) findViewById(R.id.emotion_layout);
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);

        // Registering lets EventBus deliver MessageInfo posts to onEvent; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);

        // initWidget creates messageInfos and the adapter, so it must run before the first poll
        // message is handled.
        initWidget();
        handleIncomeAction();
        // Pull-down refresh loads nothing and just ends the animation at once; only load-more
        // refetches.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(0);
            }
        });
        // Load-more reloads the whole conversation rather than an older page, and getDataFromNet
        // ends the load-more state in both callbacks.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataFromNet(true);
            }
        });
        // 每 20 秒轮询一次聊天记录
        myHandler.sendEmptyMessage(1);
        refreshLayout.setReboundDuration(10);

    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Forwards the extras and MIME type of the launching intent to MessageCenter.handleIncoming,
     * and does nothing when the intent has no extras.
     */
    private void handleIncomeAction() {

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }

        MessageCenter.handleIncoming(extras, getIntent().getType(), this);

    }

    /**
     * 这里对上部分聊天区域的滚动进行监听
     */
    private void initWidget() {
        fragments = new ArrayList<>();

        viewpager.setCurrentItem(0);

        // The detector links the emotion panel, its pager, the chat list, the input box and the
        // send button so that panel and keyboard switching is coordinated.
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(emotionLayout)
                .setViewPager(viewpager)
                .bindToContent(chatList)
                .bindToEditText(editText)
                .bindToSendButton(emotionSend)
                .build();


        // Lets clicks on emotion items be written into this EditText.
        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(editText);

        // The adapter keeps this same list instance, so later clear() and add() calls on
        // messageInfos must be followed by a notify call.
        messageInfos = new ArrayList<>();
        chatAdapter = new ChatAdapter(messageInfos);
        //布局管理器
        layoutManager = new LinearLayoutManager(MessageContentActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        chatAdapter.addItemClickListener(itemClickListener);

        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:

                        // When scrolling stops, pending adapter handler work is dropped and every
                        // row is redrawn.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.notifyDataSetChanged();
                        break;
                    // Starting a drag cancels adapter handler work and collapses both the emotion
                    // panel and the soft keyboard.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        LoadData();

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_message_content;
    }

    @Override
    protected void initData() {
    }

    private void LoadData() {

    }

    /**
     * EventBus calls this for every MessageInfo posted while the activity is registered; text that
     * is empty after trimming is rejected with a toast.
     */
    public void onEvent(final MessageInfo messageInfo) {

        String s = messageInfo.getContent().trim();
        if (TextUtils.isEmpty(s)) {
            showToastShort("请输入要发送的内容");
            return;
        }
        // While sending is allowed, the message is shown only after the server accepts it, and a
        // non-200 reply adds nothing and shows no toast.
        if (sendSuccess) {
            Map map = new HashMap();
            map.put("user_id", PrefUtils.getParameter("user_id"));
            map.put("to_id", receive_id);
            map.put("msg_type", "0");
            map.put("msg", s);
            HttpUtils.postHttpMessage("https://203.0.113.10:8082/tt/tt_travel/insertchatdetails.do", map,
                    SendMessageBean.class, new RequestCallBack<SendMessageBean>() {
                        @Override
                        public void requestSuccess(SendMessageBean json) {
                            if (json.getCode() == 200) {
                                // A sent message is marked as the user's own (type 2) with the
                                // stored avatar, and starts at send state 3.
                                messageInfo.setHeader(PrefUtils.getParameter("head_img"));
                                messageInfo.setType(2);
                                messageInfo.setSendState(3);
                                messageInfos.add(messageInfo);
                                // Notifies just the new last row, then scrolls to it; for example,
                                // with 7 messages the insert is at index 7.
                                chatAdapter.notifyItemInserted(messageInfos.size() - 1);
                                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);

                                // The zero-delay post runs after the current handling finishes, so
                                // the row is first drawn in state 3 and then redrawn in state 5.
                                new Handler().postDelayed(new Runnable() {


                                    @Override
                                    public void run() {
                                        messageInfo.setSendState(5);
                                        chatAdapter.notifyDataSetChanged();

                                    }
                                }, 0);

                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            showToastShort("发送失败");
                        }
                    });
        } else {
            // With sending blocked, the message is still added as the user's own row so it
            // appears, but it never reaches the server.
            messageInfo.setHeader(PrefUtils.getParameter("head_img"));
            messageInfo.setType(2);
            messageInfo.setSendState(3);
            messageInfos.add(messageInfo);
            chatAdapter.notifyItemInserted(messageInfos.size() - 1);
            chatList.scrollToPosition(chatAdapter.getItemCount() - 1);

            // Moves the row to send state 4 and shows the failure toast once the insertion has
            // been handled.
            new Handler().postDelayed(new Runnable() {


                @Override
                public void run() {
                    messageInfo.setSendState(4);
                    showToastShort("发送失败");
                    chatAdapter.notifyDataSetChanged();
                }
            }, 0);
        }


    }

    @Override
    public void onBackPressed() {
        // Back first closes the emotion panel or keyboard through the detector, and leaves the
        // screen only when the detector does not consume it.
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further onEvent deliveries, and message 2 cancels the pending poll
        // so no fetch is scheduled after this point.
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().unregister(this);
        myHandler.sendEmptyMessage(2);
    }

    /**
     * Count after the previous fetch; a scroll to the bottom happens only when a fetch returns a
     * different count.
     */
    int lastMessageSize = 0;

    /**
     * Fetches the full conversation and replaces messageInfos with it; isProgress is not read
     * here.
     */
    public void getDataFromNet(boolean isProgress) {
        Map map = new HashMap();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("to_id", receive_id);
        HttpUtils.postHttpMessage("https://203.0.113.10:8082/tt/tt_travel/selectchatdetailslist.do", map,
                MessageDetailListBean.class, new RequestCallBack<MessageDetailListBean>() {
                    @Override
                    public void requestSuccess(MessageDetailListBean json) {
                        // Load-more is ended before the code check, so the footer stops even for
                        // non-200 replies.
                        refreshLayout.finishLoadMore();
                        if (json.getCode() == 200) {
                            // Clearing and rebuilding on each 200 reply replaces any locally
                            // appended messages with the server's list.
                            messageInfos.clear();
                            List<MessageDetailListBean.ContentBean.ListBean> list = json.getContent().getList();
                            // An empty status hides the subtitle; otherwise the status text is
                            // shown under the title.
                            if (TextUtils.isEmpty(json.getContent().getCondition_status())) {
                                page_title_state.setVisibility(View.GONE);
                                page_title_state.setText(json.getContent().getCondition_status());
                            } else {
                                page_title_state.setText(json.getContent().getCondition_status());
                                page_title_state.setVisibility(View.VISIBLE);
                            }
                            tv_common_title.setText(json.getContent().getNickname());
                            for (int i = 0; i < list.size(); i++) {
                                MessageDetailListBean.ContentBean.ListBean listBean = list.get(i);
                                MessageInfo messageInfo = new MessageInfo();
                                messageInfo.setContent(listBean.getMsg());
                                messageInfo.setFileType("text");
                                // A row whose is_me value equals the stored user id becomes type 2
                                // (own, right side); any other row becomes type 1.
                                if (listBean.getIs_me().equals(PrefUtils.getParameter("user_id"))) {
                                    messageInfo.setType(2);
                                    messageInfo.setHeader(listBean.getFrom_avatar_head_img());
                                } else {
                                    messageInfo.setType(1);
                                    messageInfo.setHeader(listBean.getFrom_avatar_head_img());
                                }
                                messageInfos.add(messageInfo);
                            }
                            LogUtil.i("selectchatdetailslist__", messageInfos.size() + "");
                            chatAdapter.notifyDataSetChanged();
                            // A scroll happens only when the size changes, so polling does not
                            // keep pulling the user back down. For example, with 12 messages last
                            // time, a new reply of 12 keeps the position, while 13 updates the
                            // count and scrolls to index 12.
                            if (messageInfos.size() != lastMessageSize) {
                                lastMessageSize = messageInfos.size();
                                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        refreshLayout.finishLoadMore();
                    }
                });


    }
}
