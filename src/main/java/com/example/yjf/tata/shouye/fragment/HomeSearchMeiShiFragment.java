/*
 * Shows a paged, single-column list of catering search results and reloads it whenever a
 * home-search event carries a new keyword. A search event, pull-to-refresh and load-more each set
 * the shared pager and searchContent fields and then call getDataFromNet, whose callback replaces
 * the list for page 1 or appends to it for later pages. setInitView binds the views, builds the
 * adapter and registers with EventBus, so events are handled only after it runs; onDestroy
 * unregisters. A reply is dropped unless the keyword it was requested with still equals
 * searchContent.
 */
package com.example.yjf.tata.shouye.fragment;

import android.content.Intent;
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
import com.example.yjf.tata.shouye.adapter.HomeNewFoodtListAdapter;
import com.example.yjf.tata.shouye.bean.HomeTicketListBean;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.ScrollCallbackRecyclerView;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchMeiShiFragment extends BaseFragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recycler_view)
    ScrollCallbackRecyclerView recyclerView;
    /**
     * Page number sent as pageNumber: it starts at 1, load-more raises it, and refresh or a new
     * search resets it to 1. A failed request steps it back so the same page is asked for again.
     */
    int pager = 1;
    /**
     * Keyword sent as query; it stays empty until the first search event arrives.
     */
    String searchContent = "";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private HomeNewFoodtListAdapter ticketListAdapter;

    public HomeSearchMeiShiFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both strings in the arguments bundle so that onCreate can read them back, including
     * after the system recreates the fragment.
     */
    public static HomeSearchMeiShiFragment newInstance(String param1, String param2) {
        HomeSearchMeiShiFragment fragment = new HomeSearchMeiShiFragment();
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

        // The guard keeps a repeated setInitView call from registering this fragment a second
        // time, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A grid with a single span lays the items out as one column.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 1));
        /*** 设置网格 Item 的间隔*/
        int spacingInPixels = ScreenUtils.dip2px(getContext(), 10);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, spacingInPixels, false));

        ticketListAdapter = new HomeNewFoodtListAdapter(R.layout.item_new_food_list_content_layout);
        // The adapter shows this view while its data is empty, for example after a search with no
        // hits.
        ticketListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view,null));
        recyclerView.setAdapter(ticketListAdapter);

        ticketListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the image and linearLayout19 open the detail screen; clicks reported by any
                // other child view do nothing.
                switch (view.getId()){
                    case R.id.civ_image:
                    case R.id.linearLayout19:
                        Intent intent = new Intent(getContext(), NewFoodContentActivity.class);
                        // The id is prefixed with an empty string, so it travels as a String
                        // extra.
                        intent.putExtra("id",""+ticketListAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                }

            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page before requesting it; both failure paths in the callback
                // step it back.
                pager += 1;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pager = 1;
                // Turns load-more back on because an empty page may have switched it off.
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();

            }
        });

        return view;
    }


    private void getDataFromNet() {
        // Keeps the keyword as it was at request time, so the callback can tell whether its reply
        // still belongs to the current search.
        final String requestContent = searchContent;
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber","" + pager);
        map.put("pageSize","10");
        map.put("query",searchContent);
        map.put("type","0");

        HttpUtils.postHttpMessage("http://api.sample-host.example:99/api/Catering/indexnew", map, HomeTicketListBean.class, new RequestCallBack<HomeTicketListBean>() {
            @Override
            public void requestSuccess(HomeTicketListBean json) {
                // An answer for an earlier keyword comes too late: a new search has replaced it.
                if (!TextUtils.equals(requestContent, searchContent)) {
                    return;
                }
                // Both indicators are finished because refresh and load-more share this method and
                // the callback does not know which one started it.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                stopProgressDialog();

                // Only a code of 1 counts as success; for any other code the server's message is
                // shown.
                if(json.getCode() == 1){
                    List<HomeTicketListBean.DataBean> list = json.getData();
                    // Page 1 replaces the whole list with whatever came back, so no rows from an
                    // earlier keyword remain. Later pages append only when the list is not null.
                    if(pager == 1){
                        ticketListAdapter.setNewData(list);
                    }else if(list != null){
                        ticketListAdapter.addData(list);
                    }
                    // An empty or missing page is read as the end of the results. Load-more stays
                    // off until a refresh or a new search turns it on again.
                    if(list == null || list.size() == 0){
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                }else{
                    // Undoes the increase made by onLoadMore, so pager 3 falls back to 2; pager 1
                    // never goes below 1.
                    if(pager > 1) pager -= 1;
                    showToastShort(json.getMsg());
                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                stopProgressDialog();
                // Same step-back as on a rejected reply, for example 2 becomes 1, so the next
                // load-more retries the page that failed.
                if(pager > 1) pager -= 1;
                showToastShort("服务器内部错误");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus calls this for each posted MyEvent. Only an event whose message equals
     * ConstantsFiled.home_search starts a search; every other event is ignored.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();

        if (TextUtils.equals(ConstantsFiled.home_search,msg)) {
            // Resets paging, re-enables load-more and scrolls to the top, so the new keyword's
            // first page fills the list from the start.
            pager = 1;
            searchContent = event.getData();
            mRefreshLayout.setEnableLoadMore(true);
            recyclerView.scrollToPosition(0);
            getDataFromNet();

        }
    }
    /**
     * Left empty, so this fragment fetches data only through a search event or the refresh and
     * load-more gestures.
     */
    @Override
    protected void lazyLoad() {

    }
}
