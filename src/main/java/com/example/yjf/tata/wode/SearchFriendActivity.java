/*
 * Searches the user's friends by nickname: every edit of et_nick_name, every pull and the first
 * start post follower_id and the typed query to friendList and show the hits in a ListView.
 * Requests are numbered through requestSeq so only the newest reply updates the screen, and the
 * rows live in mContent, the same list DaZhaoHuAdapter reads. Each row opens the friend's
 * UserDetailsActivity, and its button starts a one-to-one chat through imlogin.
 */
package com.example.yjf.tata.wode;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.bean.SearchFriendListBean;
import com.example.yjf.tata.xiaoxi.GotoChatUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFriendActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private ListView lv_list;
    private EditText et_nick_name;
    private DaZhaoHuAdapter daZhaoHuAdapter;
    /**
     * Shared with DaZhaoHuAdapter by reference: clearing or filling it changes what the list shows
     * once notifyDataSetChanged is called.
     */
    List<SearchFriendListBean.ContentBean> mContent = new ArrayList<>();
    private RefreshLayout refreshLayout;
    /**
     * Counter of issued searches; a callback whose captured number no longer equals it belongs to
     * an older request and is dropped.
     */
    private int requestSeq;

    @Override
    protected int initContentView() {
        return R.layout.activity_search_friend;
    }

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        lv_list = (ListView) view.findViewById(R.id.lv_list);
        lv_list = (ListView) view.findViewById(R.id.lv_list);
        et_nick_name = (EditText) view.findViewById(R.id.et_nick_name);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mContent.clear();
                getDataFromNet();
            }
        });
    }


    @Override
    protected void initData() {
        tv_common_title.setText("搜索好友");
        // The adapter is created before the text watcher and the first fetch, because
        // getDataFromNet notifies it straight away.
        daZhaoHuAdapter = new DaZhaoHuAdapter(mContent);
        lv_list.setAdapter(daZhaoHuAdapter);

        et_nick_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires a request on every keystroke, including when the field is emptied, which
                // sends an empty query.
                getDataFromNet();
            }
        });

        getDataFromNet();
    }

    /**
     * 联网获取数据
     */
    private void getDataFromNet() {
        // Example: typing "a" then "ab" issues requests 1 and 2; if reply 1 arrives after request
        // 2 started, 1 != 2 and it is ignored, so a slow older reply cannot overwrite newer
        // results.
        final int seq = ++requestSeq;
        // Clears the rows at once, so the previous query's results are not shown while the new one
        // is in flight.
        mContent.clear();
        daZhaoHuAdapter.notifyDataSetChanged();

        Map<String, String> params = new HashMap<>();
        params.put("follower_id", PrefUtils.getParameter("user_id"));
        params.put("query", et_nick_name.getText().toString());
        OkHttpUtils.post().url("http://api.service.example:99/api/Home/friendList").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Stale failures are ignored without touching the refresh header or showing a
                // toast; only the newest request closes the header.
                if (seq != requestSeq) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showToastShort("与服务器连接失败");
            }

            @Override
            public void onResponse(String response) {
                if (seq != requestSeq) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                //解析数据,并展示到界面上
                SearchFriendListBean searchFriendListBean = JsonUtil.parseJsonToBean(response, SearchFriendListBean.class);
                // A 200 reply appends its content to the already cleared mContent, and an empty
                // result keeps the list empty and shows a toast; any other code shows the server's
                // msg.
                if (searchFriendListBean.getCode() == 200) {
                    List<SearchFriendListBean.ContentBean> content = searchFriendListBean.getContent();
                    mContent.addAll(content);
                    daZhaoHuAdapter.notifyDataSetChanged();
                    if (mContent.size() == 0) {
                        showToastShort("暂时没有沓沓好友");
                    }
                } else {
                    showToastShort(searchFriendListBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                //点击了返回按钮
                finish();
                break;
        }
    }

    /**
     * 发信息的适配器
     */
    public class DaZhaoHuAdapter extends BaseAdapter {
        /**
         * Keeps the caller's list reference, not a copy, so getCount and getView always reflect
         * the current contents of mContent.
         */
        private List<SearchFriendListBean.ContentBean> content;

        public DaZhaoHuAdapter(List<SearchFriendListBean.ContentBean> content) {
            this.content = content;
        }

        @Override
        public int getCount() {
            return content.size();
        }

        @Override
        public Object getItem(int i) {
            return content.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id, so ids are not stable across searches.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DaZhaoHuViewHoler holer;
            View view;
            // View-holder reuse: a row is inflated only when no recycled view is offered, and its
            // holder is stored in the tag so the findViewById lookups run once per row view.
            if (convertView == null) {
                view = LayoutInflater.from(App.context).inflate(R.layout.wd_guanzhu_list_item, null);
                holer = new DaZhaoHuViewHoler(view);
                view.setTag(holer);
            } else {
                view = convertView;
                holer = (DaZhaoHuViewHoler) view.getTag();
            }
            if (content != null) {
                final SearchFriendListBean.ContentBean contentBean = content.get(position);
                if (contentBean != null) {
                    holer.tv_guanzhu.setText("发消息");
                    final String nick_name = contentBean.getNick_name();
                    // Listeners are set again on every bind, so a recycled row never keeps the
                    // click target of the friend it showed before.
                    holer.ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Rows are keyed by fans_id: both the detail screen and the chat use
                            // it as the friend's id.
                            UserDetailsActivity.goTo(SearchFriendActivity.this, contentBean.getFans_id());
                        }
                    });
                    holer.tv_name.setText(nick_name);
                    holer.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imlogin(contentBean.getNick_name(), contentBean.getFans_id());
                        }
                    });
                    String head_img = contentBean.getHead_img();
                    String level = contentBean.getLevel();
                    String sex = contentBean.getSex();
                    // With no head image, cancelRequest stops a load still pending from this
                    // view's previous row, which would otherwise replace the default avatar after
                    // it is set.
                    if (!TextUtils.isEmpty(head_img)) {
                        Picasso.with(App.context).load(head_img).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(holer.ciHead);
                    } else {
                        Picasso.with(App.context).cancelRequest(holer.ciHead);
                        holer.ciHead.setImageResource(R.mipmap.tata);
                    }
                    if (!TextUtils.isEmpty(level)) {
                        // Level "1" shows no VIP badge and the normal name colour; any other
                        // non-empty level shows the badge and a red name.
                        if ("1".equals(level)) {
                            holer.ivVip.setVisibility(View.GONE);
                            holer.tv_name.setTextColor(getResources().getColor(R.color._101010));
                        } else {
                            holer.ivVip.setVisibility(View.VISIBLE);
                            holer.tv_name.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                    if (!TextUtils.isEmpty(sex)) {
                        // Sex "0" shows the woman icon, "1" the man icon, and any other non-empty
                        // value hides the icon.
                        if ("0".equals(sex)) {
                            holer.ivSex.setVisibility(View.VISIBLE);
                            holer.ivSex.setImageResource(R.mipmap.zhaohu_woman);
                        } else if ("1".equals(sex)) {
                            holer.ivSex.setVisibility(View.VISIBLE);
                            holer.ivSex.setImageResource(R.mipmap.zhaohu_man);
                        } else {
                            holer.ivSex.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return view;
        }

        class DaZhaoHuViewHoler {
            private CircleImageView ciHead;
            private TextView tv_name;
            private TextView tv_guanzhu;
            private LinearLayout ll_item;
            private ImageView ivSex;
            private ImageView ivVip;

            public DaZhaoHuViewHoler(View view) {
                ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
                ciHead = (CircleImageView) view.findViewById(R.id.ciHead);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                ivSex = (ImageView) view.findViewById(R.id.ivSex);
                ivVip = (ImageView) view.findViewById(R.id.ivVip);
                tv_guanzhu = (TextView) view.findViewById(R.id.tv_guanzhu);
            }
        }
    }

    private void imlogin(final String nick_name, final String fans_id) {
        // App.use_im picks the chat path: when true, a C2C ChatInfo keyed by fans_id with the
        // nickname as title is opened through jumpTencentIM; otherwise GotoChatUtil.jump gets only
        // the fans_id.
        if (App.use_im) {//* ========================================腾讯聊天=============================================
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            chatInfo.setId(fans_id);
            chatInfo.setChatName(nick_name);
            GotoChatUtil.jumpTencentIM(chatInfo);
        } else {
            GotoChatUtil.jump(fans_id);
        }
    }
}
