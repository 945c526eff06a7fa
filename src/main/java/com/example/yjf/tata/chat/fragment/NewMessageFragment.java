/*
 * Lists the user's chat sessions from the app's own server in a RecyclerView with pull-to-refresh.
 * setInitView binds the views, registers with EventBus and sets up the adapter, empty view and
 * refresh listener; onResume, pull-to-refresh and the chat-refresh EventBus message all call
 * getDataFromNet, which posts the stored user_id and replaces the rows when the server answers
 * with code 200. Each row works out the other participant from to_id and from_id, then opens that
 * user's profile from the avatar or a chat from the rest of the row.
 */
package com.example.yjf.tata.chat.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.RoundHeadImageView;
import com.example.yjf.tata.chat.bean.MessageListBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.xiaoxi.GotoChatUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMessageFragment extends BaseFragment {
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.tv_zanwu)
    TextView tvZanwu;
    @BindView(R.id.iv_denglu)
    ImageView ivDenglu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessageAdapter messageAdapter;

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(App.context).inflate(R.layout.new_message_fragment, null);
        ButterKnife.bind(this, view);

        // The guard keeps a second setInitView from registering this subscriber twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        lvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        messageAdapter = new MessageAdapter(R.layout.item_message_list);
        lvList.setAdapter(messageAdapter);

        // The adapter shows this view in place of rows whenever its data is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        messageAdapter.setEmptyView(emptyView);

        // Load-more is turned off because the request has no paging parameter; only
        // pull-to-refresh reloads.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet();
            }
        });

        return view;
    }

    class MessageAdapter extends BaseQuickAdapter<MessageListBean.ContentBean, BaseViewHolder> {

        public MessageAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MessageListBean.ContentBean item) {
            baseViewHolder.setText(R.id.conversation_title, item.getChat_name());
            baseViewHolder.setText(R.id.conversation_time, item.getLast_time());
            baseViewHolder.setText(R.id.conversation_last_msg, item.getLast_msg());
            RoundHeadImageView icon = baseViewHolder.getView(R.id.conversation_icon);
            RelativeLayout rlItem = baseViewHolder.getView(R.id.rl_item);
            ImageView ivState = baseViewHolder.getView(R.id.iv_state);


            Glide.with(getActivity()).load(item.getChat_head_img()).into(icon);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If to_id is the stored user id, the session was addressed to this user, so
                    // the other side is from_id; with to_id "7", from_id "9" and the stored id
                    // "7", the profile for "9" opens, and otherwise to_id is used as it is.
                    String to_id = item.getTo_id();
                    String from_id = item.getFrom_id();
                    String myUserId = PrefUtils.getParameter("user_id");
                    if (to_id.equals(myUserId)) {
                        to_id = from_id;
                    }
                    UserDetailsActivity.goTo(getContext(), to_id);
                }
            });
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String to_id = item.getTo_id();
                    String from_id = item.getFrom_id();
                    String myUserId = PrefUtils.getParameter("user_id");
                    // Uses the same other-participant rule as the avatar click, but opens a chat
                    // instead of a profile.
                    if (to_id.equals(myUserId)) {
                        to_id = from_id;
                    }
                    GotoChatUtil.jump(to_id);
                }
            });
        }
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
        String msg = myEvent.getMsg();
        // Any chat-refresh message reloads, whether or not the list already has rows.
        if (TextUtils.equals("聊天刷新", msg)) {
            getDataFromNet();
        }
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
        getDataFromNet();
    }

    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://203.0.113.10:8082/tt/tt_travel/selectimsession.do", map, MessageListBean.class, new RequestCallBack<MessageListBean>() {
            @Override
            public void requestSuccess(MessageListBean json) {
                // The refresh spinner is stopped on success and on error alike, so it never keeps
                // spinning after a reply.
                refreshLayout.finishRefresh();
                int status = json.getCode();
                // Only code 200 replaces the rows; any other code leaves the previous list on
                // screen.
                if (200 == status) {
                    List<MessageListBean.ContentBean> content = json.getContent();
                    messageAdapter.setNewData(content);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorId) {
                refreshLayout.finishRefresh();
            }
        });
    }
}
