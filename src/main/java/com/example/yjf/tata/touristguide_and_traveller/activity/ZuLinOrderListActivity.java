/*
 * Shows the current user's rental orders as a paged list with pull-to-refresh and load-more.
 * initView sets up the adapter, the refresh listeners and a LoadingLayout around the list, and
 * initData makes the first request. Refresh, load-more, retry and the refund event all call
 * getDataFromNet, which reads the shared pager field to choose the page and to decide between
 * replacing and appending rows. Tapping a row opens ZuLinOrderDetailActivity with that row's order
 * number.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.touristguide_and_traveller.adapter.ZuLinOrderListAdapter;
import com.example.yjf.tata.touristguide_and_traveller.bean.ZuLinOrderListBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ZuLinOrderListActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.etJingDian)
    EditText etJingDian;
    @BindView(R.id.recycler_luxian)
    RecyclerView recyclerLuxian;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Switches the list area between loading, content and error states. It is set in initView, and
     * the request callbacks use it without a null check.
     */
    private LoadingLayout wrap;

    /**
     * The page number, starting at 1, sent as pageNumber. Load-more raises it before the request,
     * and a failed later page lowers it again, so after a failed load-more it points back at the
     * last page that loaded.
     */
    private int pager = 1;

    private ZuLinOrderListAdapter orderAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static void forward(Context context) {
        // The intent is built with the application context but started from the given context.
        Intent intent = new Intent(App.context, ZuLinOrderListActivity.class);
        context.startActivity(intent);
    }

    // EventBus订阅方法：退款后刷新列表
    public void onEvent(MyEvent event) {
        // Any other message is ignored. A refund resets to page 1 and re-enables load-more,
        // because an earlier empty page may have switched it off. Page 1 then replaces the whole
        // list.
        if (TextUtils.equals("rent_ticket_refund", event.getMsg())) {
            pager = 1;
            smartRefreshLayout.setEnableLoadMore(true);
            getDataFromNet();
        }
    }

    /**
     * 必要的初始化，如获取控件实例、variable等初始化一次的东西
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("租赁订单");
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //租赁订单列表
        orderAdapter = new ZuLinOrderListAdapter(R.layout.item_zulin_order_layout);
        recyclerLuxian.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter shows this view when its data is empty, for example when page 1 returns no
        // orders.
        orderAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recyclerLuxian.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which includes all appended pages.
                ZuLinOrderDetailActivity.forward(ZuLinOrderListActivity.this, orderAdapter.getData().get(position).getOrder_num());
            }
        });
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // Re-enabled because an empty page disables load-more and refresh starts from page
                // 1 again.
                smartRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });

        //网络加载loading
        wrap = LoadingLayout.wrap(recyclerLuxian);
        // Stays in the loading state until the first response calls showContent or showError.
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view only appears when pager is 1, so a retry reloads page 1 without
                // resetting pager.
                wrap.showLoading();
                getDataFromNet();
            }
        });
    }

    /**
     * 数据的初始化
     */
    @Override
    protected void initData() {
        getDataFromNet();
    }

    private void getDataFromNet() {
        Map<String, String> parames = new HashMap<>();
        parames.put("user_id", PrefUtils.getParameter("user_id"));
        parames.put("pageNumber", "" + pager);
        // Each request asks for 10 rows.
        parames.put("pageSize", "10");
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Lease/order_list", parames, ZuLinOrderListBean.class, new RequestCallBack<ZuLinOrderListBean>() {
            @Override
            public void requestSuccess(ZuLinOrderListBean json) {
                // Both indicators are finished on every response, whichever gesture started the
                // request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (json.getCode() == 1) {
                    wrap.showContent();
                    // Page 1 replaces the list on the first load, a refresh or a refund event.
                    // Later pages append.
                    if (pager == 1) {
                        orderAdapter.setNewData(json.getData());
                    } else {
                        orderAdapter.addData(json.getData());
                    }
                    // A null or empty page switches load-more off. For example, with 23 orders,
                    // page 3 returns 3 rows and load-more stays on, then page 4 returns none and
                    // disables it.
                    if (json.getData() == null || json.getData().size() == 0) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // A failed later page steps pager back, so the next load-more asks for the
                    // same page again. Only a failed first page replaces the list with the error
                    // view.
                    if (pager > 1) {
                        pager--;
                    } else {
                        wrap.showError();
                    }
                    showToastShort(json.getMsg());
                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Network failures get the same rollback as an error code, with a fixed message.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (pager > 1) {
                    pager--;
                } else {
                    wrap.showError();
                }
                showToastShort("服务器内部错误");
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.iv_caidan})
    public void onClick(View view) {
        // Only ll_common_back has a case here, and it closes the activity.
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    @Override
    protected int initContentView() {
        // This layout must contain every id bound above, because each @BindView field is required.
        return R.layout.activity_my_travel_bus_order_list;
    }

    @Override
    protected void initListener() {

    }

}
