/*
 * Shows a paged list of priced options loaded from a server, lets the user tap one, and passes the
 * choice on to a booking screen. The passed values are the choice plus the route, time, type and
 * flight number. froward packs those values into the Intent, and initView reads them back and sets
 * up the adapter, the refresh and load-more listeners and the retry action. initData then requests
 * page 1. getDataFromNet posts the current pager and either replaces or appends the list depending
 * on whether pager is 1. The selected item's id and price and the chosen time live in commonBean,
 * which the order button reads.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.adapter.AirplaneOrderListAdapter;
import com.example.yjf.tata.shouye.bean.AirportListBean;
import com.example.yjf.tata.shouye.jiesongji.JieSongJiYuDingActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.OnTimeChooseListener;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class GoAirPlaneOrderListActivity extends BaseActivity {
    private AirplaneOrderListAdapter listAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_end)
    TextView tv_title_end;
    /**
     * Loading, content and error overlay around the refresh layout. It starts in loading and the
     * request callbacks switch it.
     */
    private LoadingLayout wrap;
    String startAddress;
    String endAddress;
    String type;
    private String hangban_num;
    /**
     * Page number sent with each request. Pull-to-refresh resets it and load-more increments it;
     * at 1 the adapter's data is replaced, at higher values it is appended.
     */
    private int pager = 1;
    /**
     * Holds the current selection: the time from the intent or the picker, and the id and member
     * price of the tapped row. An empty money value means no row has been picked, which btOrder
     * checks.
     */
    private CommonBean commonBean = new CommonBean();

    /**
     * All five values travel as string extras under the keys initView reads. A null value is
     * passed through unchanged to the title views and commonBean.
     */
    public static void froward(Context context, String startAddress, String endAddress, String time, String type, String hangban_num) {
        Intent intent = new Intent(context, GoAirPlaneOrderListActivity.class);
        intent.putExtra("startAddress", startAddress);
        intent.putExtra("endAddress", endAddress);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("hangban_num", hangban_num);
        context.startActivity(intent);
    }

    @Override // com.example.yjf.tata.base.BaseActivity
    protected int initContentView() {
        return R.layout.activity_go_airplane_order;
    }

    @Override // com.example.yjf.tata.base.BaseActivity
    protected void initView() {
        // Binding must happen before any of the annotated fields below are used.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(this.rlTitle).statusBarDarkFont(true).init();
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The overlay stays in loading until the first response arrives. Retry shows it again and
        // repeats the request with the current pager value.
        this.wrap = LoadingLayout.wrap(this.mRefreshLayout);
        this.wrap.showLoading();
        this.wrap.setRetryListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                GoAirPlaneOrderListActivity.this.wrap.showLoading();
                GoAirPlaneOrderListActivity.this.getDataFromNet();
            }
        });
        this.startAddress = getIntent().getStringExtra("startAddress");
        this.endAddress = getIntent().getStringExtra("endAddress");
        String time = getIntent().getStringExtra("time");
        this.type = getIntent().getStringExtra("type");
        this.hangban_num = getIntent().getStringExtra("hangban_num");
        this.tvTitle.setText(this.startAddress);
        this.tv_title_end.setText(this.endAddress);
        this.commonBean.setTime(time);
        this.tvTime.setText("预定时间：" + this.commonBean.getTime());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.listAdapter = new AirplaneOrderListAdapter(R.layout.item_jiesongji_order_layout);
        // The adapter shows this view when its data list is empty, for example when page 1 returns
        // no items.
        this.listAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        this.recyclerView.setAdapter(this.listAdapter);
        this.listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the child with id All select a row. For example, tapping row 2
                // marks it selected, stores its id as a string and its member_price in commonBean,
                // and shows "¥" followed by that price.
                if (view.getId() == R.id.All) {
                    GoAirPlaneOrderListActivity.this.listAdapter.setSelection(position);
                    GoAirPlaneOrderListActivity.this.commonBean.setId("" + GoAirPlaneOrderListActivity.this.listAdapter.getData().get(position).getId());
                    GoAirPlaneOrderListActivity.this.commonBean.setMoney(GoAirPlaneOrderListActivity.this.listAdapter.getData().get(position).getMember_price());
                    GoAirPlaneOrderListActivity.this.tvMoney.setText("¥" + GoAirPlaneOrderListActivity.this.commonBean.getMoney());
                }
            }
        });
        this.mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override // com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes back to page 1 and re-enables load-more, which an empty page turns
                // off.
                GoAirPlaneOrderListActivity.this.pager = 1;
                GoAirPlaneOrderListActivity.this.mRefreshLayout.setEnableLoadMore(true);
                GoAirPlaneOrderListActivity.this.getDataFromNet();
            }

            @Override // com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after pages 1 and 2 have loaded, load-more sets pager to 3 and the
                // result is appended.
                GoAirPlaneOrderListActivity.this.pager++;
                GoAirPlaneOrderListActivity.this.getDataFromNet();
            }
        });
    }

    @Override // com.example.yjf.tata.base.BaseActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView, so the bus stops holding this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for each posted MyEvent. Any of the three payment-success messages
     * closes the screen; every other message is ignored.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals("支付成功", msg)) {
            finish();
        } else if (TextUtils.equals("接送机支付成功", msg)) {
            finish();
        } else if (TextUtils.equals("支付成功web", msg)) {
            finish();
        }
    }

    @Override // com.example.yjf.tata.base.BaseActivity
    protected void initData() {
        getDataFromNet();
    }

    @Override // com.example.yjf.tata.base.BaseActivity
    protected void initListener() {
    }

    @OnClick({R.id.btOrder, R.id.ll_common_back, R.id.tvTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btOrder:
                // An empty money value means no row has been tapped, so the user is told to pick a
                // vehicle type. Otherwise a logged-in user goes to booking with the selection and
                // the intent values, and a guest is sent to the login screen instead.
                if (TextUtils.isEmpty(this.commonBean.getMoney())) {
                    ToastUtils.showToast(App.context, "请选择车型");
                    return;
                } else if (AppUtils.IsLogin()) {
                    JieSongJiYuDingActivity.forward(this, this.commonBean.getId(), this.commonBean.getTime(), this.startAddress, this.endAddress, this.type, this.hangban_num);
                    return;
                } else {
                    openActivity(LoginFirstStepActivity.class);
                    return;
                }
            case R.id.ll_common_back:
                finish();
                return;
            case R.id.tvTime:
                // The picker writes the chosen string into commonBean and refreshes the label, so
                // the booking call uses the latest time.
                AppUtils.startTImeEnd(this, this.tvTime, new OnTimeChooseListener() {
                    @Override // com.example.yjf.tata.view.OnTimeChooseListener
                    public void OnChang(String time) {
                        GoAirPlaneOrderListActivity.this.commonBean.setTime(time);
                        GoAirPlaneOrderListActivity.this.tvTime.setText("预定时间：" + GoAirPlaneOrderListActivity.this.commonBean.getTime());
                    }
                });
                return;
            default:
                return;
        }
    }

    private void getDataFromNet() {
        HashMap hashMap = new HashMap();
        // The request body carries only the page number as a string, for example page=2.
        hashMap.put("page", "" + this.pager);
        HttpUtils.postHttpMessage("http://api.airport-service.example:99/api/airport/airport_list", hashMap, AirportListBean.class, new RequestCallBack<AirportListBean>() {
            @Override // com.example.yjf.tata.utils.net.RequestCallBack
            public void requestSuccess(AirportListBean json) {
                // Both finish calls run on every response, so whichever indicator is active,
                // refresh or load-more, stops.
                GoAirPlaneOrderListActivity.this.mRefreshLayout.finishRefresh();
                GoAirPlaneOrderListActivity.this.mRefreshLayout.finishLoadMore();
                // Code 1 marks success. Any other code shows the server's message and switches to
                // the error overlay, whose retry repeats the request.
                if (json.getCode() == 1) {
                    GoAirPlaneOrderListActivity.this.wrap.showContent();
                    List<AirportListBean.DataBean> data = json.getData();
                    // Page 1 replaces the list; any later page appends to it.
                    if (GoAirPlaneOrderListActivity.this.pager == 1) {
                        GoAirPlaneOrderListActivity.this.listAdapter.setNewData(data);
                    } else {
                        GoAirPlaneOrderListActivity.this.listAdapter.addData(data);
                    }
                    // A null or empty page turns off load-more until the next pull-to-refresh
                    // turns it back on.
                    if (data == null || data.size() == 0) {
                        GoAirPlaneOrderListActivity.this.mRefreshLayout.setEnableLoadMore(false);
                        return;
                    }
                    return;
                }
                GoAirPlaneOrderListActivity.this.showToastShort(json.getMsg());
                GoAirPlaneOrderListActivity.this.wrap.showError();
            }

            @Override // com.example.yjf.tata.utils.net.RequestCallBack
            public void requestError(String errorMsg, int errorType) {
                GoAirPlaneOrderListActivity.this.wrap.showError();
                GoAirPlaneOrderListActivity.this.mRefreshLayout.finishRefresh();
                GoAirPlaneOrderListActivity.this.mRefreshLayout.finishLoadMore();
                GoAirPlaneOrderListActivity.this.showToastShort("服务器内部错误");
            }
        });
    }
}
