/*
 * Shows a paged list of recommended friends for the current user, fetched by POST with the stored
 * user_id and a page number. Pull-to-refresh and load-more both wait 1500 ms, then adjust the
 * shared page counter and call getDataFromNet. Its callback replaces or extends the content list,
 * which the adapter reads directly. Each row opens that person's details or sends a follow-back
 * request, and a successful follow-back reloads from page 1. After a failed or non-200 load the
 * page counter is stepped back, so the same page is asked for again next time.
 */
package com.example.yjf.tata.wode;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.bean.LiaoTianHaoYouMoreRecommendBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：更多推荐好友
 */
public class MoreRecommendFriendActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_common_title;
    private LinearLayout ll_common_back;
    private RefreshLayout refreshLayout;
    private ListView lv_list;
    /**
     * Created once, on the first response that yields any rows; until then the ListView has no
     * adapter.
     */
    private DaZhaoHuAdapter daZhaoHuAdapter;
    /**
     * One list shared with the adapter, which keeps this same reference, so clearing and appending
     * here is what the ListView shows after notifyDataSetChanged.
     */
    private List<LiaoTianHaoYouMoreRecommendBean.ContentBean> content = new ArrayList<>();
    /**
     * 1-based page sent as pager: refresh resets it to 1, load-more increments it before the
     * request, and failures roll it back.
     */
    private int page = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_more_recommend_friend;
    }

    @Override
    protected void initView() {
        // The back button and title sit inside the included title layout, so they are found
        // through title_include rather than directly from view.
        ll_common_back = view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        lv_list = view.findViewById(R.id.lv_list);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        // Refresh waits 1500 ms before acting; with a connection it restarts at page 1, otherwise
        // it only ends the indicator and warns.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            page = 1;
                            getDataFromNet();
                            // The indicator ends as soon as the request is issued, not when it
                            // answers; the list changes later, in the callback.
                            refreshlayout.finishRefresh();
                        } else {
                            refreshlayout.finishRefresh();
                            showToastShort("请检查网络连接");
                        }
                    }
                }, 1500);
            }
        });
        // Load-more bumps page before fetching, e.g. from 2 to 3; if that request fails or returns
        // a non-200 code, getDataFromNet steps it back to 2.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            page++;
                            getDataFromNet();
                            refreshlayout.finishLoadMore();
                        } else {
                            refreshlayout.finishLoadMore();
                            Toast.makeText(App.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1500);
            }
        });
    }

    @Override
    protected void initData() {
        tv_common_title.setText("推荐好友");
        // The first load uses the initial page value of 1.
        getDataFromNet();
    }

    /**
     * Loads the page held in page for the logged-in user; with no connection the method does
     * nothing, not even a message, so the pull gestures show their own warning.
     */
    private void getDataFromNet() {
        if (AppUtils.IsHaveInternet(App.context)) {
            // Closed again in onError or onResponse, whichever the request ends in.
            showProgressDialog(false);
            OkHttpUtils
                    .post()
                    .url("http://api.example:99/api/Home/friendMoreList2")
                    .addParams("follower_id", PrefUtils.getParameter("user_id"))
                    .addParams("pager", page + "")
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            refreshLayout.finishRefresh();
                            String json = response.body().string();
                            // An empty body, or JSON that parses to null, leaves the list and page
                            // untouched.
                            if (!TextUtils.isEmpty(json)) {
                                final LiaoTianHaoYouMoreRecommendBean guanZhuListBean = JsonUtil.parseJsonToBean(json, LiaoTianHaoYouMoreRecommendBean.class);
                                if (guanZhuListBean != null) {
                                    final int code = guanZhuListBean.getCode();
                                    // List and adapter changes are posted through App.handler
                                    // instead of being made inside this parsing callback.
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (200 == code) {
                                                // Page 1 replaces the list (refresh or first load);
                                                // later pages append, e.g. 10 rows then 10 more
                                                // gives 20.
                                                if (page == 1) {
                                                    content.clear();
                                                }
                                                content.addAll(guanZhuListBean.getContent());
                                                // The adapter is built only once rows exist, so an
                                                // empty first page leaves the ListView without one.
                                                if (daZhaoHuAdapter == null && content != null && content.size() > 0) {
                                                    daZhaoHuAdapter = new DaZhaoHuAdapter(content);
                                                    lv_list.setAdapter(daZhaoHuAdapter);
                                                }
                                                if (daZhaoHuAdapter != null) {
                                                    daZhaoHuAdapter.notifyDataSetChanged();
                                                }
                                                // Load-more is switched off once a page brings
                                                // fewer than 10 rows. For example, a first page of 7
                                                // shows "no more data".
                                                if (guanZhuListBean.getContent().size() < 10) {
                                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                                }
                                                // This checks the accumulated list, so the toast
                                                // appears only when no rows have been loaded at all.
                                                if (content.size() == 0) {
                                                    showToastShort("没有更多推荐好友了");
                                                }

                                            } else if (page > 1) {
                                                page--;
                                            }
                                        }
                                    });
                                }
                            }
                            // The returned string becomes the argument passed to onResponse, which
                            // only closes the dialog.
                            return json;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // The same rollback as for a non-200 code, here for transport
                            // failures.
                            if (page > 1) {
                                page--;
                            }
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(Object response) {
                            stopProgressDialog();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back://返回
                finish();
                break;
        }
    }

    /**
     * Binds rows from the shared list; each row shows an avatar, name, optional VIP badge, sex
     * icon and a follow button.
     */
    public class DaZhaoHuAdapter extends BaseAdapter {
        private List<LiaoTianHaoYouMoreRecommendBean.ContentBean> content;

        public DaZhaoHuAdapter(List<LiaoTianHaoYouMoreRecommendBean.ContentBean> content) {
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
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Rows are recycled: a row is inflated and its holder stored as the tag only when
            // convertView is null; otherwise the stored holder is reused.
            DaZhaoHuViewHoler viewHoler = null;
            View view = null;
            if (convertView == null) {
                view = LayoutInflater.from(App.context).inflate(R.layout.wd_guanzhu_list_item, null);
                viewHoler = new DaZhaoHuViewHoler(view);
                view.setTag(viewHoler);
            } else {
                view = convertView;
                viewHoler = (DaZhaoHuViewHoler) view.getTag();
            }

            if (content != null) {
                LiaoTianHaoYouMoreRecommendBean.ContentBean contentBean = content.get(i);
                if (contentBean != null) {

                    // each_other "1" labels the button 回关; any other value, including null, shows
                    // 互相关注. Either way a click calls huiGuan.
                    String each_other = contentBean.getEach_other();
                    if ("1".equals(each_other)) {
                        viewHoler.tv_guanzhu.setText("回关");
                    } else {
                        viewHoler.tv_guanzhu.setText("互相关注");
                    }

                    final String fans_id = contentBean.getFans_id();
                    String nick_name = contentBean.getNick_name();
                    viewHoler.ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Rows without a fans_id do nothing when tapped.
                            if (!TextUtils.isEmpty(fans_id)) {
                                UserDetailsActivity.goTo(MoreRecommendFriendActivity.this, fans_id);
                            }
                        }
                    });
                    viewHoler.tv_name.setText(nick_name);
                    viewHoler.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            huiGuan(fans_id);
                        }
                    });

                    String head_img = contentBean.getHead_img();
                    String level = contentBean.getLevel();
                    String sex = contentBean.getSex();

                    // With a URL, the tata image is shown while loading and on error; without one,
                    // any pending load for this recycled view is cancelled so it cannot later
                    // overwrite the default image.
                    if (!TextUtils.isEmpty(head_img)) {
                        Picasso.with(App.context).load(head_img).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(viewHoler.ciHead);
                    } else {
                        Picasso.with(App.context).cancelRequest(viewHoler.ciHead);
                        viewHoler.ciHead.setImageResource(R.mipmap.tata);
                    }
                    // level "1" means no badge and the normal name colour; any other non-empty
                    // value shows the badge and a red name. An empty level leaves both as they
                    // were.
                    if (!TextUtils.isEmpty(level)) {
                        if ("1".equals(level)) {
                            viewHoler.ivVip.setVisibility(View.GONE);
                            viewHoler.tv_name.setTextColor(getResources().getColor(R.color._101010));
                        } else {
                            viewHoler.ivVip.setVisibility(View.VISIBLE);
                            viewHoler.tv_name.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                    // sex "0" shows the woman icon and "1" the man icon; other non-empty values
                    // hide it, and an empty value changes nothing.
                    if (!TextUtils.isEmpty(sex)) {
                        if ("0".equals(sex)) {
                            viewHoler.ivSex.setVisibility(View.VISIBLE);
                            viewHoler.ivSex.setImageResource(R.mipmap.zhaohu_woman);
                        } else if ("1".equals(sex)) {
                            viewHoler.ivSex.setVisibility(View.VISIBLE);
                            viewHoler.ivSex.setImageResource(R.mipmap.zhaohu_man);
                        } else {
                            viewHoler.ivSex.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return view;
        }

        /**
         * Caches the row's child views so findViewById runs once per inflated row.
         */
        class DaZhaoHuViewHoler {
            private LinearLayout ll_item;
            private CircleImageView ciHead;
            private TextView tv_name;
            private ImageView ivSex;
            private ImageView ivVip;
            private TextView tv_guanzhu;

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

    /**
     * 回关
     */
    private void huiGuan(String fans_id) {
        if (AppUtils.IsHaveInternet(App.context)) {
            OkHttpUtils
                    .post()
                    .url("http://api.example:99/api/Home/eachOtherFollow")
                    .addParams("fans_id", fans_id)
                    .addParams("follower_id", PrefUtils.getParameter("user_id"))
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                                if (callSuccessBean != null) {
                                    final int code = callSuccessBean.getCode();
                                    final String msg = callSuccessBean.getMsg();
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (200 == code) {
                                                page = 1;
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
     * 取消关注
     */
    private void quXiaoGuanZhu(String follower_id, String fans_id) {
        if (AppUtils.IsHaveInternet(App.context)) {
            OkHttpUtils
                    .post()
                    .url("http://api.example:99/api/Home/cancleFollowUser")
                    .addParams("fans_id", fans_id)
                    .addParams("follower_id", follower_id)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                                if (callSuccessBean != null) {
                                    final int code = callSuccessBean.getCode();
                                    final String msg = callSuccessBean.getMsg();
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (200 == code) {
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
}
