/*
 * Shows the signed-in user's friend list grouped under first-letter headers, with a horizontal
 * strip of recommended users above it and a badge counting pending greetings. getDataFromNet
 * fetches friends and recommendations, and processData then runs on App.handler to tag and sort
 * the friends and rebuild both adapters. The sections array filled there is shared with the
 * QuickIndexBar listener, which scrolls the outer ScrollView to the first friend under a tapped
 * letter. Pull-to-refresh, EventBus messages and a successful follow-back all call getDataFromNet
 * again, and onResume refreshes the badge each time the screen returns.
 */
package com.example.yjf.tata.wode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyIMEvent;
import com.example.yjf.tata.base.view.AdListView;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.chat.activity.SearchTaFriendActivity;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.shouye.activity.DaZhaoHuActivity;
import com.example.yjf.tata.shouye.bean.DaZhaoHuListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.GetFirstLetterUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.QuickIndexBar;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.bean.GuanZhuListBean;
import com.example.yjf.tata.wode.bean.LitaoTianHaoYouListBean;
import com.example.yjf.tata.xiaoxi.GotoChatUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import org.jetbrains.annotations.NotNull;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on BaseActivity calling initContentView, initView, initData and initListener. initView
 * must run first because every later step uses the views it looks up.
 */
public class HaoYouListActivity extends BaseActivity implements View.OnClickListener {

    private AdListView lv_list;
    private TextView tv_more_recommend;
    private ScrollView scrollview;
    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private ImageView iv_denglu;
    private TextView tv_letter_city;

    /**
     * Side letter bar; its callback reads sections and scrolls the outer scrollview rather than
     * the list itself.
     */
    private QuickIndexBar quickIndexBar;

    /**
     * First letter ("a" to "z" or "#") for each friend, index-aligned with the sorted friendList
     * shown in lv_list. It stays null until the first friend list arrives, so the letter listener
     * guards against null.
     */
    private String[] sections;
    private RelativeLayout rl_chakan;
    private RelativeLayout rl_qunliao;

    private ImageView ivCaidan;
    private TextView tv_message_num1;
    /**
     * Page number sent with load-more requests; pull-to-refresh resets it to 1.
     */
    private int pager = 1;

    /**
     * Only declared here; this screen never assigns or reads it.
     */
    private DaZhaoHuAdapter daZhaoHuAdapter;
    private RefreshLayout refreshLayout;
    private RecyclerView rv_tuijian;
    private LinearLayout ll_search;

    @Override
    protected int initContentView() {
        return R.layout.activity_hao_you_list;
    }

    @Override
    protected void initView() {
        // Dark status-bar icons so they stay readable on the light title bar.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The title bar is an included layout, so its children are looked up through the include's
        // id.
        ll_common_back = view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        // The generic title-bar menu icon is reused as an add-friend button; onClick routes its
        // id, iv_caidan2, to the friend search screen.
        ivCaidan = view.findViewById(R.id.title_include).findViewById(R.id.iv_caidan2);
        ivCaidan.setImageResource(R.mipmap.icon_add_friend);
        ivCaidan.setVisibility(View.VISIBLE);
        ll_search = view.findViewById(R.id.ll_search);
        scrollview = view.findViewById(R.id.scrollview);
        tv_message_num1 = view.findViewById(R.id.tv_message_num1);
        iv_denglu = view.findViewById(R.id.iv_denglu);
        lv_list = view.findViewById(R.id.lv_list);
        // lv_list sits inside scrollview, and only the ScrollView scrolls, so the list's own
        // scrollbar and fast scroll are turned off. Without focus it cannot grab focus and make
        // the ScrollView jump to it.
        lv_list.setVerticalScrollBarEnabled(false);
        lv_list.setFastScrollEnabled(false);
        lv_list.setFocusable(false);
        tv_letter_city = view.findViewById(R.id.tv_letter_city);
        tv_more_recommend = view.findViewById(R.id.tv_more_recommend);
        quickIndexBar = view.findViewById(R.id.quickIndexBar);
        rl_chakan = view.findViewById(R.id.rl_chakan);
        rl_qunliao = view.findViewById(R.id.rl_qunliao);
        rv_tuijian = view.findViewById(R.id.rv_tuijian);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // The check avoids registering twice if initView runs again; onDestroy unregisters the
        // activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://service.example:99/api/Home/callList", map, DaZhaoHuListBean.class, new RequestCallBack<DaZhaoHuListBean>() {
            @Override
            public void requestSuccess(DaZhaoHuListBean json) {
                stopProgressDialog();

                // The badge changes only on code 200; any other code, or a network error, leaves
                // it as it was.
                if (json.getCode() == 200) {
                    DaZhaoHuListBean.ContentBean content = json.getContent();
                    int untreated_num = content.getUntreated_num();
                    // For example, untreated_num = 3 shows "3", while 0 (or a negative value)
                    // hides the badge completely.
                    if (untreated_num > 0) {
                        tv_message_num1.setText(String.valueOf(untreated_num));
                        tv_message_num1.setVisibility(View.VISIBLE);
                    } else {
                        tv_message_num1.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();

            }
        });
    }

    @Override
    protected void initData() {
        // Sets the title and triggers the first friend-list load; later reloads come from refresh,
        // events and follow-back.
        tv_common_title.setText("好友");
        getDataFromNet();
    }


    @Override
    protected void initListener() {
        // All these clicks go to this activity's onClick, which switches on the view id.
        ll_common_back.setOnClickListener(this);
        iv_denglu.setOnClickListener(this);
        rl_chakan.setOnClickListener(this);
        rl_qunliao.setOnClickListener(this);
        ivCaidan.setOnClickListener(this);
        tv_more_recommend.setOnClickListener(this);
        ll_search.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The work is delayed 1.5 s so the refresh animation stays visible. finishRefresh
                // is called right after the request starts, so the spinner stops before the list
                // is rebuilt.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            // Resets to the first page before the full reload.
                            // setNoMoreData(false) re-enables the load-more footer that was set to
                            // no-more-data during setup.
                            pager = 1;
                            getDataFromNet();
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);//恢复上拉状态
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);//恢复上拉状态
                            Toast.makeText(App.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1500);
            }
        });
        // The footer starts in the no-more-data state, so load-more stays off until a refresh
        // clears that flag.
        refreshLayout.finishLoadMoreWithNoMoreData();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Load-more uses the same 1.5 s delay, then calls finishLoadMore right after
                // firing getMoreDataFromNet.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            getMoreDataFromNet();
                            refreshLayout.finishLoadMore();

                        } else {
                            refreshLayout.finishLoadMore();
                            Toast.makeText(App.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1500);
            }
        });

        quickIndexBar.setOnLetterChangedListener(new QuickIndexBar.OnLetterChangedListener() {

            @Override
            public void onLetterChanged(String letter) {

                // Finds the first row whose letter matches the tapped letter. Rows were sorted by
                // letter, so the first match is the top of that letter's group.
                for (int i = 0; sections != null && i < sections.length; i++) {
                    if (letter.equalsIgnoreCase(sections[i])) {
                        LogUtil.i("zhangsijia", "onLetterChanged:lv_list.getTop() =" + lv_list.getTop());
                        //记录listview在窗口不动的时候的位置
                        int[] location = new int[2];
                        lv_list.getLocationInWindow(location);
                        //记录scrollview在窗口不动的时候的位置
                        int[] location2 = new int[2];
                        scrollview.getLocationInWindow(location2);
                        LogUtil.i("zhangsijia", "onLetterChanged:lv_list.getTop() =" + lv_list.getChildAt(i).getTop());
                        // The scroll distance is the list's window y minus the scrollview's window
                        // y plus the row's top. For example, 400 − 100 + 600 scrolls 900 px, which
                        // brings that row to the scrollview's top edge.
                        scrollview.scrollBy(0, location[1] - location2[1] + lv_list.getChildAt(i).getTop());

                        break;
                    }
                }
                // "#" also matches a "#" section in the loop above. This extra step additionally
                // selects row 0 of the list.
                if (letter.equals("#")) {//相等说明手指正在触摸#,直接滚动到listview的顶部
                    lv_list.setSelection(0);// 滚动到ListView的顶部
                }
                // The big letter overlay shows the tapped letter and is hidden again after 1 s
                // through App.handler.
                tv_letter_city.setText(letter);
                tv_letter_city.setVisibility(View.VISIBLE);

                App.handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        tv_letter_city.setVisibility(View.GONE);

                    }
                }, 1000);

            }

        });
    }

    private void getDataFromNet() {
        // Does nothing when offline; the caller gets no message and the old list stays.
        if (AppUtils.IsHaveInternet(App.context)) {
            //post请求网络
            showProgressDialog(false);
            // Friends are requested by follower_id, the current user's id. Parsing happens in
            // parseNetworkResponse, and processData posts the view changes to App.handler.
            OkHttpUtils.post().url("http://service.example:99/api/Home/friendList2").addParams("follower_id", PrefUtils.getParameter("user_id")).build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    String string = response.body().string();
                    // An empty body skips processing entirely, so the displayed list and sections
                    // stay unchanged.
                    if (!TextUtils.isEmpty(string)) {
                        processData(string, false);
                    }
                    return string;
                }

                @Override
                public void onError(Request request, Exception e) {
                    stopProgressDialog();
                }

                @Override
                public void onResponse(Object response) {
                    // onResponse and onError only close the progress dialog; the data work already
                    // happened in parseNetworkResponse.
                    stopProgressDialog();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销也需要解绑定，否则会出错
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent(MyIMEvent event) {
        String msg = event.getMsg();
        if ("修改了备注".equals(msg)) {
            getDataFromNet();
        } else if ("执行了一次拉黑".equals(msg)) {
            getDataFromNet();
        } else if ("dazhaohuchuli".equals(msg)) {
            getDataFromNet();
        }
    }

    /**
     * Posts device_id, pager and user_id to the paging endpoint. Its body goes through processData
     * with isMore = true.
     */
    public void getMoreDataFromNet() {
        if (AppUtils.IsHaveInternet(this)) {
            //post请求网络
            OkHttpUtils.post().url("http://service.example:99/api/Home/myAnsoerQuestionList").addParams("device_id", AppUtils.getId(HaoYouListActivity.this)).addParams("pager", pager + "").addParams("user_id", PrefUtils.getParameter("user_id")).build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    String string = response.body().string();
                    if (!TextUtils.isEmpty(string)) {
                        // Like the first load, an empty body is skipped before parsing.
                        processData(string, true);
                    }
                    return string;
                }

                @Override
                public void onError(Request request, Exception e) {
                    stopProgressDialog();

                }

                @Override
                public void onResponse(Object response) {
                    stopProgressDialog();
                }
            });
        }
    }

    /**
     * Parses the JSON on the calling thread, then does all view work inside a Runnable posted to
     * App.handler. It touches adapters and views only when the bean and its content are non-null.
     */
    private void processData(String string, final boolean isMore) {
        final LitaoTianHaoYouListBean haoYouListBean = JsonUtil.parseJsonToBean(string, LitaoTianHaoYouListBean.class);
        App.handler.post(new Runnable() {
            @Override
            public void run() {
                if (null != haoYouListBean && null != haoYouListBean.getContent()) {//先做数据校验
                    // Only the full load (isMore false) rebuilds the recommendation strip and the
                    // friend list; a new adapter replaces the old one each time.
                    if (!isMore) {
                        List<LitaoTianHaoYouListBean.ContentBean.RecommendListBean> recommendList = haoYouListBean.getContent().getRecommendList();
                        List<LitaoTianHaoYouListBean.ContentBean.FriendListBean> friendList = haoYouListBean.getContent().getFriendList();
                        // A null recommendation list leaves the previous strip in place instead of
                        // clearing it.
                        if (null != recommendList) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HaoYouListActivity.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rv_tuijian.setLayoutManager(linearLayoutManager);
                            HaoYouAdapter haoYouAdapter = new HaoYouAdapter(recommendList);
                            rv_tuijian.setAdapter(haoYouAdapter);
                        }

                        if (null != friendList) {

                            // sections is sized to the friend count before it is filled. First,
                            // each friend's pinyin is set to the first character of
                            // getSpells(nick_name) when that character is a lowercase a–z;
                            // otherwise it becomes "#".
                            sections = new String[friendList.size()];
                            for (int i = 0; i < friendList.size(); i++) {
                                String name = friendList.get(i).getNick_name();
                                try {
                                    String spells = GetFirstLetterUtils.getSpells(name);
                                    // An empty spelling, a non a–z first character, or any
                                    // exception thrown while spelling all fall back to "#". Every
                                    // friend therefore ends up with a one-character pinyin, which
                                    // the comparator's charAt(0) needs.
                                    if (spells.length() > 0) {
                                        if ('a' <= spells.charAt(0) && 'z' >= spells.charAt(0)) {//是a-z 26个字母中的一个
                                            friendList.get(i).setPinyin(spells.charAt(0) + "");
                                        } else {//不是26个字母中的一个，可能包含中文，英文，数字，特殊字符等，则以#统一标记
                                            friendList.get(i).setPinyin("#");
                                        }
                                    } else {
                                        friendList.get(i).setPinyin("#");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    friendList.get(i).setPinyin("#");
                                }
                            }

                            //对list集合进行排序
                            Collections.sort(friendList, new Comparator<LitaoTianHaoYouListBean.ContentBean.FriendListBean>() {

                                @Override
                                public int compare(LitaoTianHaoYouListBean.ContentBean.FriendListBean lhs, LitaoTianHaoYouListBean.ContentBean.FriendListBean rhs) {
                                    // Orders friends by the char code of that letter. '#' (35)
                                    // sorts before 'a' (97), so the "#" group comes first.
                                    // Collections.sort is stable, so friends sharing a letter keep
                                    // the server's order.
                                    return lhs.getPinyin().charAt(0) - rhs.getPinyin().charAt(0);
                                }
                            });

                            // Runs after sorting, so sections[i] holds the letter of the friend
                            // now at row i. It uses the same letter rules as the tagging pass,
                            // which keeps the index bar's lookups in line with the rows.
                            for (int i = 0; i < friendList.size(); i++) {
                                String name = friendList.get(i).getNick_name();
                                try {
                                    String spells = GetFirstLetterUtils.getSpells(name);
                                    if (spells.length() > 0) {
                                        if ('a' <= spells.charAt(0) && 'z' >= spells.charAt(0)) {//是a-z 26个字母中的一个
                                            sections[i] = spells.charAt(0) + "";
                                        } else {//不是26个字母中的一个，可能包含中文，英文，数字，特殊字符等，则以#统一标记
                                            sections[i] = "#";
                                        }
                                    } else {
                                        sections[i] = "#";
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                    sections[i] = "#";
                                }
                            }
                            // The adapter takes the sorted list itself; its section headers come
                            // from the pinyin values set above.
                            MyTaFriendAdapter myTaFriendAdapter = new MyTaFriendAdapter(friendList);
                            lv_list.setAdapter(myTaFriendAdapter);
                        }
                    }
                }
            }
        });
    }

    /**
     * Adapter for the horizontal recommended-users strip. A null list counts as zero items.
     */
    public class HaoYouAdapter extends RecyclerView.Adapter<HaoYouAdapter.ViewHolder> {
        List<LitaoTianHaoYouListBean.ContentBean.RecommendListBean> content;

        public HaoYouAdapter(List<LitaoTianHaoYouListBean.ContentBean.RecommendListBean> content) {
            this.content = content;
        }


        @Override
        public int getItemCount() {
            int size = 0;
            if (null != content) {
                size = content.size();
            } // 返回RecyclerView Item个数
            return size;
        }

        @NotNull
        @Override
        public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_liaotian_tuijian_haoyou, parent, false);
            // 创建一个ViewHolder
            return new ViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(@NotNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            if (null != content) {
                final LitaoTianHaoYouListBean.ContentBean.RecommendListBean contentBean = content.get(position);
                String head_img = contentBean.getHead_img();
                String sex = contentBean.getSex();
                String level = contentBean.getLevel();
                // An empty avatar URL cancels any pending Picasso load on this recycled view
                // before the default image is set. Otherwise a late load for an earlier row could
                // overwrite it.
                if (!TextUtils.isEmpty(head_img)) {
                    Picasso.with(App.context).load(head_img).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(holder.riv_head);
                } else {
                    Picasso.with(App.context).cancelRequest(holder.riv_head);
                    holder.riv_head.setImageResource(R.mipmap.tata);
                }

                holder.tv_name.setText(contentBean.getNick_name());
                // Sex "0" shows the female icon, "1" the male icon, and any other non-empty value
                // hides it.
                if (!TextUtils.isEmpty(sex)) {
                    if ("0".equals(sex)) {
                        holder.ivSex.setVisibility(View.VISIBLE);
                        holder.ivSex.setImageResource(R.mipmap.zhaohu_woman);
                    } else if ("1".equals(sex)) {
                        holder.ivSex.setVisibility(View.VISIBLE);
                        holder.ivSex.setImageResource(R.mipmap.zhaohu_man);
                    } else {
                        holder.ivSex.setVisibility(View.GONE);
                    }
                }
                // Level "1" is an ordinary account (dark name, no VIP badge). Any other non-empty
                // level shows the badge and a red name.
                if (!TextUtils.isEmpty(level)) {
                    if ("1".equals(level)) {
                        holder.ivVip.setVisibility(View.GONE);
                        holder.tv_name.setTextColor(getResources().getColor(R.color._101010));
                    } else {
                        holder.ivVip.setVisibility(View.VISIBLE);
                        holder.tv_name.setTextColor(getResources().getColor(R.color.red));
                    }
                }

                String each_other = contentBean.getEach_other();
                // each_other sets the button label: 0 "关注", 1 "回关", 2 "已关注", 3 "相互关注", and 4 hides
                // the button.
                holder.tv_guanzhu.setVisibility(View.VISIBLE);
                if ("0".equals(each_other)) {
                    //未关注
                    holder.tv_guanzhu.setText("关注");
                } else if ("1".equals(each_other)) {
                    //被关注未回关
                    holder.tv_guanzhu.setText("回关");
                } else if ("2".equals(each_other)) {
                    //已关注（关注他）
                    holder.tv_guanzhu.setText("已关注");
                } else if ("3".equals(each_other)) {
                    //互相关注
                    holder.tv_guanzhu.setText("相互关注");
                } else if ("4".equals(each_other)) {
                    holder.tv_guanzhu.setVisibility(View.GONE);
                }
                // Whatever label is shown, tapping the button posts the follow-back request for
                // this user's fans_id.
                holder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        huiGuan(contentBean.getFans_id());
                    }
                });
                holder.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserDetailsActivity.goTo(HaoYouListActivity.this, contentBean.getFans_id());
                    }
                });
            }
        }

        /**
         * Holds the item views of one recommendation card; tv_des is looked up but never bound.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_des;
            TextView tv_guanzhu;
            CircleImageView riv_head;
            ImageView ivVip;
            ImageView ivSex;
            LinearLayout ll_item;

            public ViewHolder(View itemView) {
                super(itemView);
                riv_head = (CircleImageView) itemView.findViewById(R.id.riv_head);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_des = (TextView) itemView.findViewById(R.id.tv_des);
                tv_guanzhu = (TextView) itemView.findViewById(R.id.tv_guanzhu);
                ivSex = (ImageView) itemView.findViewById(R.id.ivSex);
                ivVip = (ImageView) itemView.findViewById(R.id.ivVip);
                ll_item = itemView.findViewById(R.id.ll_item);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.iv_caidan2:
                openActivity(SearchTaFriendActivity.class);
                break;
            case R.id.tv_more_recommend:
                Intent intent = new Intent(HaoYouListActivity.this, MoreRecommendFriendActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_chakan:
                // Asks for READ_CONTACTS through PermissionX. An explanation dialog is shown
                // first, and permanently denied permissions lead to a settings dialog. The
                // contacts screen opens only if every requested permission is granted; otherwise a
                // toast is shown.
                PermissionX.init(this).permissions(Manifest.permission.READ_CONTACTS).explainReasonBeforeRequest().onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "使用过程中需要获取以下权限才能正常使用", "允许", "拒绝");
                }).onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝");
                }).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent it = new Intent(HaoYouListActivity.this, TongXunLuActivity.class);
                        startActivity(it);
                    } else {
                        showToastShort("未授权无法使用");
                    }
                });
                break;
            case R.id.rl_qunliao:
                openActivity(DaZhaoHuActivity.class);
                break;
            case R.id.ll_search:
                startActivity(new Intent(HaoYouListActivity.this, SearchFriendActivity.class));
                break;
            default:
                break;

        }
    }

    /**
     * Posts fans_id with the current user as follower_id. A response that fails to parse is
     * dropped without notice, as are network errors, whose callbacks are empty.
     */
    private void huiGuan(String fans_id) {
        if (AppUtils.IsHaveInternet(App.context)) {
            //回关
            OkHttpUtils.post().url("http://service.example:99/api/Home/eachOtherFollow").addParams("fans_id", fans_id).addParams("follower_id", PrefUtils.getParameter("user_id")).build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    String string = response.body().string();
                    if (!TextUtils.isEmpty(string)) {
                        final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                        if (null != callSuccessBean) {
                            int code = callSuccessBean.getCode();
                            final String msg = callSuccessBean.getMsg();
                            // The result is handled on App.handler. Code 200 reloads the friend
                            // list, and the server's msg is shown as a toast whatever the code.
                            App.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (200 == code) {
                                        //互相关注成功
                                        getDataFromNet();
                                    }
                                    showToastShort(msg);
                                }
                            });
                        }
                    }
                    return string;
                }

                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(Object response) {

                }
            });
        }
    }

    //取消关注
    private void quXiaoGuanZhu(String follower_id, String fans_id) {
        // Same flow as huiGuan against the cancel-follow endpoint, except that both ids come from
        // the caller.
        if (AppUtils.IsHaveInternet(App.context)) {
            OkHttpUtils.post().url("http://service.example:99/api/Home/cancleFollowUser").addParams("fans_id", fans_id).addParams("follower_id", follower_id).build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    String string = response.body().string();
                    if (!TextUtils.isEmpty(string)) {
                        final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                        if (null != callSuccessBean) {
                            int code = callSuccessBean.getCode();
                            final String msg = callSuccessBean.getMsg();
                            App.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (200 == code) {
                                        //取消关注成功
                                        getDataFromNet();
                                    }
                                    showToastShort(msg);
                                }
                            });
                        }
                    }
                    return string;
                }

                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(Object response) {
                }
            });
        }
    }

    /**
     * ListView adapter for the sorted friend list; a row shows its letter header only when it
     * starts a new letter group.
     */
    public class MyTaFriendAdapter extends BaseAdapter {

        private List<LitaoTianHaoYouListBean.ContentBean.FriendListBean> friendList;

        public MyTaFriendAdapter(List<LitaoTianHaoYouListBean.ContentBean.FriendListBean> friendList) {
            this.friendList = friendList;
        }

        @Override
        public int getCount() {
            return friendList.size();
        }

        @Override
        public Object getItem(int position) {
            return friendList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"InflateParams", "GestureBackNavigation"})
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard view recycling: a new row caches its views in a tag holder, and a recycled
            // row reuses that holder.
            if (convertView == null) {
                convertView = View.inflate(App.context, R.layout.item_wode_tayou, null);
                holder = new ViewHolder();
                holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                holder.ciHead = (CircleImageView) convertView.findViewById(R.id.ciHead);
                holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.ivSex = (ImageView) convertView.findViewById(R.id.ivSex);
                holder.ivVip = (ImageView) convertView.findViewById(R.id.ivVip);
                holder.tv_guanzhu = (TextView) convertView.findViewById(R.id.tv_guanzhu);
                holder.tv_item_city_listview_letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The size check guards the binding steps; friendList must not be null, since getCount
            // already dereferences it.
            if (null != friendList && friendList.size() > 0) {
                final LitaoTianHaoYouListBean.ContentBean.FriendListBean friendListBean = friendList.get(position);
                String head_img = friendListBean.getHead_img();
                String level = friendListBean.getLevel();
                String sex = friendListBean.getSex();
                if (!TextUtils.isEmpty(head_img)) {
                    Picasso.with(App.context).load(head_img).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(holder.ciHead);
                } else {
                    Picasso.with(App.context).cancelRequest(holder.ciHead);
                    holder.ciHead.setImageResource(R.mipmap.tata);
                }
                if (!TextUtils.isEmpty(level)) {
                    if ("1".equals(level)) {
                        holder.ivVip.setVisibility(View.GONE);
                        holder.tv_name.setTextColor(getResources().getColor(R.color._101010));
                    } else {
                        holder.ivVip.setVisibility(View.VISIBLE);
                        holder.tv_name.setTextColor(getResources().getColor(R.color.red));
                    }
                }
                if (!TextUtils.isEmpty(sex)) {
                    if ("0".equals(sex)) {
                        holder.ivSex.setVisibility(View.VISIBLE);
                        holder.ivSex.setImageResource(R.mipmap.zhaohu_woman);
                    } else if ("1".equals(sex)) {
                        holder.ivSex.setVisibility(View.VISIBLE);
                        holder.ivSex.setImageResource(R.mipmap.zhaohu_man);
                    } else {
                        holder.ivSex.setVisibility(View.GONE);
                    }
                }
                // Tapping the avatar opens the user's profile, while tapping elsewhere on the row
                // opens a chat. Both do nothing when fans_id is empty.
                holder.ciHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String fans_id = friendListBean.getFans_id();
                        if (!TextUtils.isEmpty(fans_id)) {
                            UserDetailsActivity.goTo(HaoYouListActivity.this, fans_id);
                        }
                    }
                });
                holder.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String fans_id = friendListBean.getFans_id();
                        if (!TextUtils.isEmpty(fans_id)) {
                            imlogin(friendListBean.getNick_name(), friendListBean.getFans_id());
                        }
                    }
                });

                String name = friendListBean.getNick_name();
                holder.tv_name.setText(name);

                // The header shows when this row's letter differs from the previous row's. Row 0
                // compares against "" and so always shows it; for example, letters "#","a","a","b"
                // show headers at rows 0, 1 and 3.
                String currentLetter = friendListBean.getPinyin();
                //上一个item的首字母
                String preLetter = position >= 1 ? friendList.get(position - 1).getPinyin() : "";

                if (!TextUtils.equals(currentLetter, preLetter)) {//首字母变化时显示字母标题
                    holder.tv_item_city_listview_letter.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_item_city_listview_letter.setVisibility(View.GONE);
                }
                holder.tv_item_city_listview_letter.setText(currentLetter);
            }
            return convertView;
        }

        /**
         * Cached row views; tv_state and tv_guanzhu are looked up but not bound here.
         */
        public class ViewHolder {
            private LinearLayout ll_item;
            private CircleImageView ciHead;
            private TextView tv_name;
            private ImageView ivSex;
            private ImageView ivVip;
            private TextView tv_item_city_listview_letter;
            private TextView tv_state;
            private TextView tv_guanzhu;
        }
    }

    /**
     * When App.use_im is set, this opens a Tencent IM one-to-one conversation with fans_id as the
     * peer id and the nickname as the chat title. Otherwise it passes only fans_id to
     * GotoChatUtil.jump.
     */
    private void imlogin(final String nick_name, final String fans_id) {
        if (App.use_im) {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);// 单聊
            chatInfo.setId(fans_id);
            chatInfo.setChatName(nick_name);
            GotoChatUtil.jumpTencentIM(chatInfo);
        } else {
            GotoChatUtil.jump(fans_id);
        }
    }

    /**
     * BaseAdapter over GuanZhuListBean rows; getCount dereferences content directly, so it needs a
     * non-null list.
     */
    public class DaZhaoHuAdapter extends BaseAdapter {

        private List<GuanZhuListBean.ContentBean> content;

        public DaZhaoHuAdapter(List<GuanZhuListBean.ContentBean> content) {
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
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            DaZhaoHuViewHoler holer;
            if (view == null) {
                // Inflates with a null parent, so the root layout params of the row XML are not
                // applied.
                view = LayoutInflater.from(App.context).inflate(R.layout.wd_guanzhu_list_item, null);
                holer = new DaZhaoHuViewHoler(view);
                view.setTag(holer);
            } else {
                holer = (DaZhaoHuViewHoler) view.getTag();
            }

            if (null != content) {
                final GuanZhuListBean.ContentBean contentBean = content.get(i);
                if (null != contentBean) {
                    // Each bound row is labeled as a mutual follow, whatever the data says.
                    // Tapping the row opens the profile only for a non-empty fans_id.
                    holer.tv_guanzhu.setText("互相关注");
                    contentBean.getFollower_id();
                    final String fans_id = contentBean.getFans_id();
                    String nick_name = contentBean.getNick_name();

                    holer.ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(fans_id)) {
                                UserDetailsActivity.goTo(HaoYouListActivity.this, fans_id);
                            }
                        }
                    });
                    holer.tv_name.setText(nick_name);
                    String head_img = contentBean.getHead_img();
                    String level = contentBean.getLevel();
                    String sex = contentBean.getSex();
                    if (!TextUtils.isEmpty(head_img)) {
                        Picasso.with(App.context).load(head_img).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(holer.ciHead);
                    } else {
                        Picasso.with(App.context).cancelRequest(holer.ciHead);
                        holer.ciHead.setImageResource(R.mipmap.tata);
                    }
                    // The level and sex rules match the friend adapter: level "1" is ordinary, sex
                    // "0" is female and "1" is male.
                    if (!TextUtils.isEmpty(level)) {
                        if ("1".equals(level)) {
                            holer.ivVip.setVisibility(View.GONE);
                            holer.tv_name.setTextColor(getResources().getColor(R.color._101010));
                        } else {
                            holer.ivVip.setVisibility(View.VISIBLE);
                            holer.tv_name.setTextColor(getResources().getColor(R.color.red));
                        }
                    }

                    if (!TextUtils.isEmpty(sex)) {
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

        /**
         * Caches one row's views so recycled rows skip the findViewById calls.
         */
        class DaZhaoHuViewHoler {
            private CircleImageView ciHead;
            private TextView tv_name;
            private ImageView ivSex;
            private ImageView ivVip;
            private TextView tv_guanzhu;
            private LinearLayout ll_item;

            public DaZhaoHuViewHoler(View view) {
                ll_item = view.findViewById(R.id.ll_item);
                ciHead = (CircleImageView) view.findViewById(R.id.ciHead);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                ivSex = view.findViewById(R.id.ivSex);
                ivVip = view.findViewById(R.id.ivVip);
                tv_guanzhu = view.findViewById(R.id.tv_guanzhu);

            }
        }
    }
}
