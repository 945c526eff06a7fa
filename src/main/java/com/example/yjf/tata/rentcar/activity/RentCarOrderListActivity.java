/*
 * Shows the current user's car-rental orders as a paged list with pull-to-refresh, load-more and a
 * loading/error wrapper. initView sets up the adapter, the refresh listener and the wrapper, and
 * initData then fetches the first page. The shared pager field decides which page getDataFromNet
 * asks for and whether the result replaces or extends the list. Refresh, retry and the refund
 * event reset it to 1, load-more increments it, and a failed request above page 1 steps it back.
 * Tapping an order opens its detail screen by order number.
 */
package com.example.yjf.tata.rentcar.activity;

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
import com.example.yjf.tata.rentcar.adapter.RentCarOrderAdapter;
import com.example.yjf.tata.rentcar.bean.RentCarOrderListBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.activity.RentCarOrderDetailActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class RentCarOrderListActivity extends BaseActivity {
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
     * Owns the list data; the positions passed to item clicks index its getData().
     */
    private RentCarOrderAdapter orderAdapter;
    private LoadingLayout wrap;
    /**
     * One-based page number sent as pageNumber. A value of 1 means the response replaces the list,
     * and any larger value means it is appended.
     */
    private int pager = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_travel_bus_order_list;
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registered, matching the guarded register in initView.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static void forward(Context context) {
        // The intent is built on the application context but started from the given context.
        context.startActivity(new Intent(App.context, RentCarOrderListActivity.class));
    }

    /**
     * EventBus delivers to this method by its name, onEvent, so renaming it stops delivery. The
     * reload starts again from the first page.
     */
    public void onEvent(MyEvent event) {
        // Only the refund message triggers a reload; every other MyEvent message is ignored.
        if (TextUtils.equals("rent_ticket_refund", event.getMsg())) {
            pager = 1;
            getDataFromNet();
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Pads the title bar below the status bar and switches to dark status-bar icons.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("租车订单");
        // Guarded because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        orderAdapter = new RentCarOrderAdapter(R.layout.iten_rent_indent_layout);
        recyclerLuxian.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter shows this view whenever its data list is empty, such as after page 1
        // returns no orders.
        orderAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recyclerLuxian.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so it matches the rows as they are
                // shown.
                RentCarOrderDetailActivity.forward(RentCarOrderListActivity.this, orderAdapter.getData().get(position).getOrder_num());
            }
        });
        // Load-more starts off and is turned on only by a pull-to-refresh, so the first load from
        // initData cannot be paged further until the user refreshes once.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before fetching; requestError steps it back if the
                // request fails.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // Turns load-more back on in case an earlier empty page had turned it off.
                smartRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        // The list is wrapped so it can switch between loading, content and error states. Retry
        // shows loading again and refetches from the first page.
        wrap = LoadingLayout.wrap(recyclerLuxian);
        // Stays in the loading state until the first response shows content or an error.
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                pager = 1;
                getDataFromNet();
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    /**
     * Asks for page pager at 10 orders per page for the stored user_id; the callback reads pager
     * again to decide whether to replace or append.
     */
    private void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getParameter("user_id"));
        params.put("pageNumber", pager + "");
        params.put("pageSize", "10");
        HttpUtils.postHttpMessage("http://api.rental.example:99/api/Carrental/order_list", params, RentCarOrderListBean.class, new RequestCallBack<RentCarOrderListBean>() {
            @Override
            public void requestSuccess(RentCarOrderListBean json) {
                // Both indicators are finished because this one callback serves refresh and
                // load-more alike.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Code 1 is the success case; any other code shows the error state and the
                // server's message.
                if (json.getCode() == 1) {
                    wrap.showContent();
                    if (pager == 1) {
                        orderAdapter.setNewData(json.getData());
                    } else {
                        orderAdapter.addData(json.getData());
                    }
                    // Load-more is turned off only by a missing or empty page, not by a short one.
                    // With 25 orders, page 3 returns 5 and load-more stays on, then page 4 returns
                    // none and turns it off.
                    if (json.getData() == null || json.getData().size() == 0) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Stepping back keeps the failed page as the next one to request. If page 3 fails,
                // pager returns to 2 and the next load-more asks for 3 again, while page 1 stays
                // at 1.
                if (pager > 1) {
                    pager--;
                }
                wrap.showError();
                showToastShort("服务器内部错误");
            }
        });
    }

    /**
     * Both the back area and the title are bound to this method, but only the back area acts; a
     * title click falls through with no effect.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_title})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_common_back) {
            finish();
        }
    }
}
