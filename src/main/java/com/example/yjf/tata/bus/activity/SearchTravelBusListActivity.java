/*
 * Lists the bus lines for one station and date, ten per page, and starts booking for a tapped
 * line. forward() puts site_name and date into the intent, and initView reads them back into
 * fields that getDataFromNet and book reuse. initListener relies on the views and adapter created
 * in initView, so initView must run first. Refresh resets pager to 1, load-more raises it, and
 * getDataFromNet replaces or appends rows according to pager. The booking button calls book, which
 * asks for the user's membership status before opening the purchase screen.
 */
package com.example.yjf.tata.bus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.bus.adapter.BusListAdapter;
import com.example.yjf.tata.bus.bean.TodayRecommendLineListBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巴士查询结果: the bus lines that stop at the chosen station, for the chosen date. Booking a line
 * goes through the same membership check as the bus home (TravelBusFragment).
 */
public class SearchTravelBusListActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private BusListAdapter busListAdapter;
    /**
     * Read from the intent extras in initView; both go with every list request, and date is also
     * passed on to the purchase screen.
     */
    private String siteName;
    private String date;
    /**
     * 1-based page number shared by refresh, load-more and the response handlers, which step it
     * back when a later page fails.
     */
    private int pager = 1;

    /**
     * The extra keys must match those read in initView, or the list requests go out with null
     * station and date.
     */
    public static void forward(Context context, String site_name, String date) {
        Intent intent = new Intent(context, SearchTravelBusListActivity.class);
        intent.putExtra("site_name", site_name);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search_travel_bus_list;
    }

    @Override
    protected void initView() {
        siteName = getIntent().getStringExtra("site_name");
        date = getIntent().getStringExtra("date");
        LinearLayout llCommonBack = findViewById(R.id.ll_common_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        // Two spaces separate station and date; if either extra is missing, Java string
        // concatenation shows the word null in its place.
        tvTitle.setText(siteName + "  " + date);
        llCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        RecyclerView recyclerLuxian = findViewById(R.id.recycler_luxian);
        busListAdapter = new BusListAdapter(R.layout.item_travel_bus_today_recommend);
        recyclerLuxian.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter shows this view whenever it holds no rows, including after a first page that
        // comes back empty.
        busListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recyclerLuxian.setAdapter(busListAdapter);
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; getDataFromNet undoes this if the page fails, so
                // the next load-more asks for the same page again.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more may have been switched off when an earlier page came back empty, so a
                // refresh turns it back on.
                pager = 1;
                smartRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        busListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_yuding) {
                    // Position indexes the adapter's data list, so this is the id of the tapped
                    // row.
                    book(busListAdapter.getData().get(position).getId());
                }
            }
        });
    }

    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        // Page size is fixed at 10; numbers go in as strings because the form map holds only
        // strings.
        map.put("page", pager + "");
        map.put("pageSize", 10 + "");
        map.put("site_name", siteName);
        map.put("date", date);
        HttpUtils.postHttpMessage("http://api.coachline.example:99/api/bus/index", map, TodayRecommendLineListBean.class, new RequestCallBack<TodayRecommendLineListBean>() {
            @Override
            public void requestSuccess(TodayRecommendLineListBean json) {
                // Both indicators are stopped on every reply, since either a refresh or a
                // load-more may have started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // This endpoint marks success with code 1; any other code shows the server's
                // message.
                if (json.getCode() == 1) {
                    List<TodayRecommendLineListBean.DataBean> data = json.getData();
                    // Page 1 replaces the list, for the first load and for a refresh; later pages
                    // append to it.
                    if (pager == 1) {
                        busListAdapter.setNewData(data);
                    } else {
                        busListAdapter.addData(data);
                    }
                    // An empty or missing page means no more rows, so load-more stays off until
                    // the next refresh.
                    if (data == null || data.size() == 0) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // Rolls back the increment from onLoadMore so the failed page is asked for
                    // again; page 1 never drops to 0.
                    if (pager > 1) {
                        pager--;
                    }
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Same rollback as on a failed code; the toast text is fixed and ignores errorMsg.
                if (pager > 1) {
                    pager--;
                }
                showToastShort("服务器内部错误");
            }
        });
    }

    /** Only an active member (user_status 2) may book; others are sent to open or renew it, or to give their real name. */
    private void book(final String busId) {
        // The progress dialog covers the status request, and both callbacks stop it before doing
        // anything else.
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        // The status is fetched fresh for each booking tap, using the user_id kept in preferences.
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.coachline.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
            @Override
            public void requestSuccess(SubscribeStatusBean json) {
                stopProgressDialog();
                // Unlike the list endpoint's 1, this endpoint marks success with 200.
                if (200 != json.getCode()) {
                    showToastShort(json.getMsg());
                } else if (2 == json.getUser_status()) {
                    BuyTravelBusTicketActivity.forWard(SearchTravelBusListActivity.this, date, busId);
                } else if (1 == json.getUser_status()) {
                    showToastShort("请先完成实名认证");
                    startActivity(new Intent(SearchTravelBusListActivity.this, ShiMingMessageActivity.class));
                } else {
                    showToastShort("请先开通会员");
                    startActivity(new Intent(SearchTravelBusListActivity.this, HuiYuanZhongXinTwoActivity.class));
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort("服务器内部错误");
            }
        });
    }
}
