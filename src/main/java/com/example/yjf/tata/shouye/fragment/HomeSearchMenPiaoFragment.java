/*
 * Shows a paged, single-column list of ticket search results and refetches it from the first page
 * whenever a home-search event brings a new keyword. The shared pager and searchContent fields are
 * set by the search event, pull-to-refresh and load-more, and each of these then calls
 * getDataFromNet. Its callback replaces the adapter data for page 1 and appends data for later
 * pages. setInitView must run first because it binds the views, creates the adapter and registers
 * with EventBus; onDestroy unregisters. A reply whose request keyword no longer matches
 * searchContent is ignored.
 */
package com.example.yjf.tata.shouye.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.adapter.HomeTicketListAdapter;
import com.example.yjf.tata.shouye.bean.HomeTicketListBean;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.ScrollCallbackRecyclerView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchMenPiaoFragment extends BaseFragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recycler_view)
    ScrollCallbackRecyclerView recyclerView;
    /**
     * Current page, sent as pageNumber: it is 1 after a refresh or a new search and goes up by one
     * on each load-more.
     */
    int pager = 1;
    /**
     * Keyword sent as query; it is empty until a search event sets it.
     */
    String searchContent = "";

    private String mParam1;
    private String mParam2;
    private HomeTicketListAdapter ticketListAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    public HomeSearchMenPiaoFragment() {
        // Required empty public constructor
    }


    /**
     * Passes both strings through the arguments bundle, which onCreate reads; values stored this
     * way survive the system recreating the fragment.
     */
    public static HomeSearchMenPiaoFragment newInstance(String param1, String param2) {
        HomeSearchMenPiaoFragment fragment = new HomeSearchMenPiaoFragment();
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

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_search_spot, null);
        ButterKnife.bind(this, view);

        // Checking first keeps a repeated setInitView call from registering twice, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 1));
        /*** 设置网格 Item 的间隔*/
        int spacingInPixels = ScreenUtils.dip2px(getContext(), 10);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, spacingInPixels, false));

        ticketListAdapter = new HomeTicketListAdapter(R.layout.item_ticket_list);
        // Displayed by the adapter whenever it holds no items, for example when a search returns
        // nothing.
        ticketListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view,null));
        recyclerView.setAdapter(ticketListAdapter);

        ticketListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The image, linearLayout19 and ll_recycler all open the same detail screen for
                // the clicked row; any other child view does nothing.
                switch (view.getId()){
                    case R.id.civ_image:
                    case R.id.linearLayout19:
                    case R.id.ll_recycler:
                        // The id is read from the adapter's own data at the clicked position, so
                        // it always matches the row on screen.
                        SightSpotContentActivity.forward(getContext(),ticketListAdapter.getData().get(position).getId());
                        break;
                }

            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; requestError lowers it again if the call fails.
                pager += 1;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pager = 1;
                // Load-more may have been disabled by an empty page, so a refresh re-enables it.
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();

            }
        });

        return view;
    }


    private void getDataFromNet() {
        // The keyword at send time, compared in the callback so that a reply for a replaced search
        // is dropped.
        final String requestContent = searchContent;
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber","" + pager);
        map.put("pageSize","10");
        map.put("query",searchContent);
        // Same endpoint family and paging as the other search tabs, but with type 1 and the ticket
        // list path.
        map.put("type","1");

        HttpUtils.postHttpMessage("http://api.sample-host.example:99/api/Tickets/tickets_listnew", map, HomeTicketListBean.class, new RequestCallBack<HomeTicketListBean>() {
            @Override
            public void requestSuccess(HomeTicketListBean json) {
                // An answer for an earlier keyword comes too late: a new search has replaced it.
                if (!TextUtils.equals(requestContent, searchContent)) {
                    return;
                }
                // The callback cannot tell refresh from load-more, so it ends both indicators.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                stopProgressDialog();

                // A code of 1 is success; for any other code only the server's message is shown,
                // and the list is left unchanged.
                if(json.getCode() == 1){
                    List<HomeTicketListBean.DataBean> list = json.getData();
                    // On page 1 the returned list replaces the data, so rows from the previous
                    // keyword disappear; later non-null pages are appended.
                    if(pager == 1){
                        ticketListAdapter.setNewData(list);
                    }else if(list != null){
                        ticketListAdapter.addData(list);
                    }
                    // A null or empty page ends the results, and load-more stays off until the
                    // next refresh or search.
                    if(list == null || list.size() == 0){
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                }else{
                    showToastShort(json.getMsg());
                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                stopProgressDialog();
                showToastShort("服务器内部错误");
                // Undoes the load-more increase, so pager 4 returns to 3, while page 1 is kept.
                if(pager > 1){
                    pager -= 1;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus delivers every posted MyEvent here, but only the home_search message triggers a new
     * search.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();

        if (TextUtils.equals(ConstantsFiled.home_search,msg)) {
            // Starts over at page 1, re-enables load-more and scrolls to the top before fetching
            // results for the new keyword.
            pager = 1;
            searchContent = event.getData();
            mRefreshLayout.setEnableLoadMore(true);
            recyclerView.scrollToPosition(0);
            getDataFromNet();

        }
    }
    /**
     * Empty, so data is fetched only from a search event or the refresh and load-more gestures.
     */
    @Override
    protected void lazyLoad() {

    }
}
