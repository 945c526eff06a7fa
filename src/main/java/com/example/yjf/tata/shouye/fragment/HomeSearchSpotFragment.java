/*
 * Searches scenic spots by name and shows them in a two-column staggered grid, reloading whenever
 * a home-search event carries a new keyword. A search event, pull-to-refresh and load-more each
 * adjust the shared pager and searchContent fields and then call getDataFromNet, which checks the
 * connection, shows a progress dialog and asks ZiJiaHttpsUtils for one page. A successful first
 * page replaces the adapter data and later pages are appended; a failure, or a missing network,
 * steps the page number back. setInitView binds the views and registers with EventBus, so events
 * are handled only after it runs, and onDestroy unregisters.
 */
package com.example.yjf.tata.shouye.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.FullyStaggeredGridLayoutManager;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.ScrollCallbackRecyclerView;
import com.example.yjf.tata.zijia.adapter.ZiJiaJingQuNewAdapter;
import com.example.yjf.tata.zijia.bean.TaTaPoiBean;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeSearchSpotFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeSearchSpotFragment extends BaseFragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recycler_view)
    ScrollCallbackRecyclerView recyclerView;
    /**
     * Page sent as pageNumber: it is reset to 1 by refresh or search, raised by load-more and
     * lowered again when a load fails.
     */
    int pager = 1;
    /**
     * Keyword sent as name; it is empty until a search event sets it.
     */
    String searchContent = "";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private ZiJiaJingQuNewAdapter ziJiaJingQuNewAdapter;

    public HomeSearchSpotFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both strings into the arguments bundle, where onCreate finds them, also after the
     * system rebuilds the fragment.
     */
    public static HomeSearchSpotFragment newInstance(String param1, String param2) {
        HomeSearchSpotFragment fragment = new HomeSearchSpotFragment();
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

        // The check avoids a second registration, which EventBus rejects, if setInitView runs
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        // Two vertical columns; this manager is set last, so the grid uses it.
        FullyStaggeredGridLayoutManager manager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets 5 dp above and below it and no side gap, so two items stacked in
                // one column sit 10 dp apart.
                outRect.right = UIUtils.dp2px(getContext(),0);
                outRect.left = UIUtils.dp2px(getContext(),0);
                outRect.top = UIUtils.dp2px(getContext(),5);
                outRect.bottom = UIUtils.dp2px(getContext(),5);
            }


        });
        ziJiaJingQuNewAdapter = new ZiJiaJingQuNewAdapter(R.layout.item_jingqu_zijia_layout);
        // The adapter shows this view while it has no items, for example when a search finds no
        // spots.
        ziJiaJingQuNewAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view,null));
        recyclerView.setAdapter(ziJiaJingQuNewAdapter);
        ziJiaJingQuNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position outside the data, which is why the item is
                // checked before its id is read.
                TaTaPoiBean.ContentBean item = (TaTaPoiBean.ContentBean) adapter.getItem(position);
                if(item!= null){
                    Intent intent = new Intent(App.context, SightSpotContentActivity.class);
                    // The id is prefixed with an empty string, so it is passed as a String extra.
                    intent.putExtra("id",""+item.getId());
                    startActivity(intent);
                }

            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; the error and no-network paths lower it again.
                pager += 1;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pager = 1;
                // Re-enables load-more, which an empty later page may have switched off.
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();

            }
        });

        return view;
    }
    private void getDataFromNet() {
        // Kept so the callback can ignore a reply that was requested for a keyword a newer search
        // has already replaced.
        final String requestContent = searchContent;
        // Without a connection no request is sent; the else branch only ends the indicators, steps
        // pager back and shows a message.
        if (AppUtils.IsHaveInternet(getContext())) {
            // The dialog shown here is closed in both callbacks.
            showProgressDialog(getActivity(),false);
            Map<String, String> map = new HashMap<>();
            map.put("name",searchContent);
            map.put("type","1");
            map.put("pageNumber",""+pager);
            map.put("pageSize","10");

            ZiJiaHttpsUtils.selectSpotListByQuery(map, new RequestCallBack<TaTaPoiBean>() {
                @Override
                public void requestSuccess(TaTaPoiBean json) {
                    // An answer for an earlier keyword comes too late: a new search has replaced it.
                    if (!TextUtils.equals(requestContent, searchContent)) {
                        return;
                    }
                    // Both indicators are finished because this callback serves refresh and
                    // load-more alike.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    stopProgressDialog();

                    // Only a code of 200 changes the list; any other code leaves the data as it
                    // was.
                    if(200 == json.getCode()){
                        List<TaTaPoiBean.ContentBean> jsonContent = json.getContent();
                        // A non-empty page replaces the data on page 1 and is appended on later
                        // pages.
                        if(jsonContent != null && jsonContent.size()>0){
                            if(pager == 1) {
                                ziJiaJingQuNewAdapter.setNewData(jsonContent);
                            }else{
                                ziJiaJingQuNewAdapter.addData(jsonContent);
                            }

                        }else{
                            // An empty or null first page still replaces the list, so a search
                            // with no hits shows the empty view instead of the old results. An
                            // empty later page marks the end and turns load-more off.
                            if(pager == 1) {
                                ziJiaJingQuNewAdapter.setNewData(jsonContent);
                            }else{
                                mRefreshLayout.setEnableLoadMore(false);
                            }

                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    stopProgressDialog();
                    // Undoes the load-more step, so pager 2 goes back to 1, and the next load-more
                    // asks for the same page again; page 1 is kept.
                    if (pager > 1) {
                        pager -= 1;
                    }
                    // The error text from the request layer is shown as it is.
                    showToastShort(errorMsg);

                }
            });
        } else {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // Same step-back as a failed request, because the page was never loaded.
            if (pager > 1) {
                pager -= 1;
            }
            showToastShort("请检查网络链接！");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus calls this for every posted MyEvent; only the home_search message starts a new
     * search.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();

        if (TextUtils.equals(ConstantsFiled.home_search,msg)) {
            // Resets to page 1, re-enables load-more and scrolls to the top, so results for the
            // new keyword start from the first item.
            pager = 1;
            searchContent = event.getData();
            mRefreshLayout.setEnableLoadMore(true);
            recyclerView.scrollToPosition(0);
            getDataFromNet();

        }
    }
    /**
     * Left empty, so spots load only through a search event or the refresh and load-more gestures.
     */
    @Override
    protected void lazyLoad() {

    }
}
