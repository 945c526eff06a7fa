/*
 * Shows a paged, two-column list of spots and keeps its loading state in step with the network.
 * initData builds the grid, hooks pull-to-refresh, load-more and the retry button, then starts the
 * first fetch; getDataFromNet posts the page held in pager and either replaces the list on page 1
 * or appends later pages. The shared pager field is what every path edits: refresh and retry reset
 * it, load-more raises it and a failed load-more lowers it again.
 */
package com.example.yjf.tata.shouye.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.shouye.adapter.HomeVipRecommendAdapter;
import com.example.yjf.tata.shouye.bean.HomeTicketListBean;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * 会员推荐: the spots members can visit, two cards a row, opened from the scenic-spot category page ("更多").
 * A card opens the spot's detail page.
 */
public class HomeVipRecommendSpotListActivity extends BaseActivity {

    ImageView ivCommonBack;
    LinearLayout llCommonBack;
    TextView tvTitle;
    TextView tvRightBtn;
    TextView tvRemark;
    TextView tvRemark2;
    ImageView ivCaidan;
    View titleViewHeng;
    RelativeLayout rlTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout mRefreshLayout;
    ImageView ivTopBg;

    private LoadingLayout wrap;
    private HomeVipRecommendAdapter adapter;
    /**
     * 1-based number of the page to request; each request reads it when it is sent.
     */
    private int pager = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_home_vip_recommend_spot_list;
    }

    @Override
    protected void initView() {
        // Fills the view fields before rlTitle and tvTitle are used below.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("会员推荐");
    }

    @Override
    protected void initData() {
        adapter = new HomeVipRecommendAdapter(R.layout.item_home_vip_recommend);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // Shown by the adapter when its data is empty, such as a first page with no spots.
        adapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getDataFromNet asks for the next page; requestError
                // lowers it again if that request fails.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // A short page turns load-more off, so a refresh must turn it back on before
                // paging starts over.
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        // The loading layout wraps the refresh layout, so its loading and error views cover both
        // the list and the pull gesture.
        wrap = LoadingLayout.wrap(mRefreshLayout);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry starts again from page 1 and shows the spinner until the reply arrives.
                wrap.showLoading();
                pager = 1;
                getDataFromNet();
            }
        });
        getDataFromNet();
    }

    @Override
    protected void initListener() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The member spots are the ticket list's "景点" kind (type 1), nearest first, 10 a page.
     */
    private void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", pager + "");
        params.put("pageSize", "10");
        params.put("query", "");
        params.put("longitude", PrefUtils.getParameter(ConstantsFiled.longitude));
        params.put("latitude", PrefUtils.getParameter(ConstantsFiled.latitude));
        params.put("type", "1");
        HttpUtils.postHttpMessage("http://api.ticketapp.example:99/api/Tickets/tickets_listnew", params, HomeTicketListBean.class, new RequestCallBack<HomeTicketListBean>() {
            @Override
            public void requestSuccess(HomeTicketListBean json) {
                // Both indicators are stopped on every reply, whichever gesture started it.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Only code 1 counts as success; any other code shows the server message and the
                // error view.
                if (json.getCode() == 1) {
                    wrap.showContent();
                    List<HomeTicketListBean.DataBean> data = json.getData();
                    // Page 1 replaces the list, so a refresh drops what was loaded before; later
                    // pages append only when data is non-null.
                    if (pager == 1) {
                        adapter.setNewData(data);
                    } else if (data != null) {
                        adapter.addData(data);
                    }
                    // Fewer than 10 items marks the last page: with 7 items load-more turns off,
                    // while exactly 10 leaves it on and the next, possibly empty, page turns it
                    // off.
                    if (data == null || data.size() < 10) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    showToastShort(json.getMsg());
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Example: if page 3 fails, pager goes back to 2, so the next load-more asks for
                // page 3 again; a failed first page shows the error view instead.
                if (pager > 1) {
                    pager--;
                } else {
                    wrap.showError();
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showToastShort("服务器内部错误");
            }
        });
    }
}
