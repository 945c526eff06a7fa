/*
 * Shows the bus orders for the user id stored in preferences. initView binds the views and sets up
 * the title bar, the list adapter with its empty view, pull-to-refresh and a loading/error
 * wrapper; it also registers with EventBus. initData then starts the first request. getDataFromNet
 * posts the user id, fills the adapter when the response code is 1, and otherwise shows the error
 * state. The list reloads on pull-to-refresh, on the retry button and on a bus_ticket_refund
 * event, and tapping a row opens that order's detail screen.
 */
package com.example.yjf.tata.bus.activity;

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
import com.example.yjf.tata.bus.adapter.OrderBusListAdapter;
import com.example.yjf.tata.bus.bean.BusOrderListBean;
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

/**
 * 巴士订单列表
 */
public class MyTravelBusOrderList extends BaseActivity {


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
     * Wraps recyclerLuxian to switch between the loading, content and error states. It is created
     * in initView, so getDataFromNet depends on initView having run first.
     */
    private LoadingLayout wrap;
    private OrderBusListAdapter orderBusListAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for an instance that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * EventBus calls this for each MyEvent posted while the activity is registered, and only the
     * bus_ticket_refund message triggers a reload. The reload does not switch to the loading
     * state, so the old rows stay visible until the response replaces them.
     */
    public void onEvent(MyEvent event) {
        //退票后刷新列表
        if (TextUtils.equals("bus_ticket_refund", event.getMsg())) {
            getDataFromNet();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_travel_bus_order_list;
    }

    @Override
    protected void initView() {
        // Binding has to come first: every @BindView field is null until this call.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();

        tvTitle.setText("巴士订单");

        //注册EVENTBUS
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        orderBusListAdapter = new OrderBusListAdapter(R.layout.item_travel_bus_today_recommend);
        recyclerLuxian.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The empty view is inflated with no parent; the adapter shows it whenever its data list
        // is empty.
        View inflate = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        orderBusListAdapter.setEmptyView(inflate);
        recyclerLuxian.setAdapter(orderBusListAdapter);

        //点击条目进入订单详情
        orderBusListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list directly. Each row is the DataBean list
                // set by setNewData, and the detail screen receives only that row's order number.
                BusOrderListBean.DataBean dataBean = (BusOrderListBean.DataBean) orderBusListAdapter.getData().get(position);
                TravelBusTicketDetailsActivity.forward(MyTravelBusOrderList.this, dataBean.getOrder_num());
            }
        });

        // The request sends no page parameter, so only refresh is enabled and onLoadMore stays
        // empty.
        smartRefreshLayout.setEnableLoadMore(false);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDataFromNet();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
        // The list starts in the loading state and stays there until the first request from
        // initData returns.
        wrap = LoadingLayout.wrap(recyclerLuxian);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state again before it requests, so the error view
                // disappears at once.
                wrap.showLoading();
                getDataFromNet();
            }
        });

    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Each call replaces the whole list with the server response. Both callbacks first stop the
     * refresh and load-more animations, so a pull-to-refresh spinner ends whatever the outcome.
     */
    private void getDataFromNet() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));

        HttpUtils.postHttpMessage("http://api.busapp.example:99/api/bus/bus_order_list", map, BusOrderListBean.class, new RequestCallBack<BusOrderListBean>() {
            @Override
            public void requestSuccess(BusOrderListBean json) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A code of 1 is the only success value. Any other code shows the error state and
                // toasts the server's msg, and leaves the adapter's data as it was.
                if (json.getCode() == 1) {
                    wrap.showContent();
                    //把当前的数据传递给adapter
                    orderBusListAdapter.setNewData(json.getData());
                } else {
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int ErrorType) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A request failure shows the error state with a fixed toast, rather than errorMsg
                // or ErrorType.
                wrap.showError();
                showToastShort("服务器内部错误");
            }
        });

    }


    /**
     * The back container and the title both route here. Only the back id has a case, so a tap on
     * the title leaves the switch with no action.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_title})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }
}
