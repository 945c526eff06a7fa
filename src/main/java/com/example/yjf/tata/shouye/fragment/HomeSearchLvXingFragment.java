/*
 * Shows itinerary search results in a paged list, reusing LvXingNewActivity's list adapter.
 * Nothing is requested until a home-search bus event brings a keyword: onEvent stores it, goes
 * back to page 1 and calls getDataFromNet. Page 1 replaces the list and later pages are appended
 * to it. A failed load-more steps pager back so the same page is asked for next time. A tap opens
 * a sight-spot page when the item's type is "2" and an itinerary page otherwise, and two of the
 * row buttons first require a login.
 */
package com.example.yjf.tata.shouye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingNewActivity;
import com.example.yjf.tata.touristguide_and_traveller.bean.NewLvXingListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.ScrollCallbackRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class HomeSearchLvXingFragment extends BaseFragment {

    /**
     * Bundle keys for the two values newInstance stores and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    @BindView(R.id.recycler_view)
    ScrollCallbackRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Adapter shared with LvXingNewActivity; its rows come from item_new_lvxing_layout.
     */
    private LvXingNewActivity.ListAdapter ziJiaJingQuNewAdapter;

    public static HomeSearchLvXingFragment newInstance(String param1, String param2) {
        HomeSearchLvXingFragment fragment = new HomeSearchLvXingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Balances the registration done in setInitView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only messages equal to ConstantsFiled.home_search are handled; any other MyEvent is ignored.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals(ConstantsFiled.home_search, msg)) {//搜索
            pager = 1;
            searchContent = event.getData();
            // Load-more is switched back on because an earlier search may have left it off.
            mRefreshLayout.setEnableLoadMore(true);
            // Scrolling to the top makes the new results start at their first row.
            recyclerView.scrollToPosition(0);
            getDataFromNet();
        }
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Holds the current keyword; onEvent writes it, and getDataFromNet both sends it and checks
     * answers against it.
     */
    String searchContent = "";


    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_search_spot, null);
        ButterKnife.bind(this, view);
        // The guard avoids registering a second time if the view is built again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        ziJiaJingQuNewAdapter = new LvXingNewActivity.ListAdapter(R.layout.item_new_lvxing_layout);
        // The empty view shows while the list has no items, which is also the state before any
        // search.
        View emptyView = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        ziJiaJingQuNewAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(ziJiaJingQuNewAdapter);
        ziJiaJingQuNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position comes from the adapter, so the item is read back from its data; a null
                // item does nothing.
                NewLvXingListBean.DataBean item = (NewLvXingListBean.DataBean) adapter.getItem(position);
                if (item == null) return;
                if (item != null) {
                    // Type "2" items open by ticket id, every other type by the item's id.
                    if (item.getType().equals("2")) {
                        Intent intent = new Intent(getContext(), SightSpotContentActivity.class);
                        intent.putExtra("id", item.getTicket_id() + "");
                        startActivity(intent);
                    } else {
                        LvXingContentActivity.forward(getContext(), item.getId() + "");
                    }
                }
            }
        });
        // The cover opens the item without a login check, while the coupon and order buttons open
        // it only for a logged-in user.
        ziJiaJingQuNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NewLvXingListBean.DataBean item = (NewLvXingListBean.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.riv_sight_cover:
                        if (item != null) {
                            if (item.getType().equals("2")) {
                                Intent intent = new Intent(getContext(), SightSpotContentActivity.class);
                                intent.putExtra("id", item.getTicket_id() + "");
                                startActivity(intent);
                            } else {
                                LvXingContentActivity.forward(getContext(), item.getId() + "");
                            }
                        }
                        break;
                    case R.id.tv_lingquan_jine:
                        if (AppUtils.IsLogin()) {//已登录
                            if (item != null) {
                                if (item.getType().equals("2")) {
                                    Intent intent = new Intent(getContext(), SightSpotContentActivity.class);
                                    intent.putExtra("id", item.getTicket_id() + "");
                                    startActivity(intent);
                                } else {
                                    LvXingContentActivity.forward(getContext(), item.getId() + "");
                                }
                            }
                        } else {//没有登录
                            // A user who is not logged in gets a short toast and the login screen
                            // instead.
                            HomeSearchLvXingFragment.this.showToastShort("请先登录");
                            openActivity(LoginFirstStepActivity.class);
                        }
                        break;
                    case R.id.tv_order:
                        if (AppUtils.IsLogin()) {//已登录
                            if (item != null) {
                                if (item.getType().equals("2")) {
                                    Intent intent = new Intent(getContext(), SightSpotContentActivity.class);
                                    intent.putExtra("id", item.getTicket_id() + "");
                                    startActivity(intent);
                                } else {
                                    LvXingContentActivity.forward(getContext(), item.getId() + "");
                                }
                            }
                        } else {
                            HomeSearchLvXingFragment.this.showToastShort("请先登录");
                            openActivity(LoginFirstStepActivity.class);
                        }
                        break;
                }

            }
        });
        // Load-more asks for the next page and keeps the current rows, while refresh starts again
        // from page 1.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // Refresh turns load-more back on in case it had been disabled.
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        return view;
    }

    /**
     * Number of the last page asked for; it rises before a load-more request and falls back when
     * that request fails.
     */
    int pager = 1;

    private void getDataFromNet() {
        // The keyword is copied when the request is sent, so the callback can compare it with
        // whatever searchContent holds by then.
        final String requestContent = searchContent;
        Map<String, String> map = new HashMap<>();
        map.put("name", searchContent);
        map.put("pageNumber", pager + "");
        // Pages are fixed at 10 rows; for example, a second load-more after a search sends
        // pageNumber 3 with pageSize 10.
        map.put("pageSize", "10");
        // type is always sent as "0"; the only filters that change are name and pageNumber.
        map.put("type", "0");
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Itinerary/indexclasslist", map, NewLvXingListBean.class, new RequestCallBack<NewLvXingListBean>() {
            @Override
            public void requestSuccess(NewLvXingListBean json) {
                // An answer for an earlier keyword comes too late: a new search has replaced it.
                if (!TextUtils.equals(requestContent, searchContent)) {
                    return;
                }

                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                stopProgressDialog();

                if (1 == json.getCode()) {
                    // Page 1 replaces the rows and any later page adds to them, so three pages
                    // loaded in order leave up to 30 rows.
                    if (pager == 1) {
                        ziJiaJingQuNewAdapter.setNewData(json.getData());
                    } else {
                        ziJiaJingQuNewAdapter.addData(json.getData());
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    stopProgressDialog();
                } else if (pager > 1) {
                    pager--;
                }
            }

            @Override
            public void requestError(String msg, int errorType) {
                // A failure stops the animations and steps a load-more's page counter back; the
                // list stays as it is.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (pager > 1) {
                    pager--;
                }

            }


        });
    }

}
