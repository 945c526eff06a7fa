/*
 * Shows a shop's account totals and a paged list of orders for one chosen month. initData sets the
 * month to the current one, registers for EventBus events, builds the month picker and loads the
 * first page. getDataFromNet posts the user id, page, a limit of 10 and the month, then fills the
 * two total labels and the list. Page 1 replaces the list and later pages append to it.
 * Pull-to-refresh, picking a month and the matching EventBus message each reset to page 1, and a
 * failed request moves the page counter back. commonBean carries the month in "yyyy-MM" form
 * between initData, the picker and the request.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.adapter.FinancialManageListAdapter;
import com.example.yjf.tata.wode.xiaodian.bean.AccountManageListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinancialManageActivity extends BaseActivity{

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tvChooseTime)
    TextView tvChooseTime;
    /**
     * Built by startTIme during initData; tapping the month label calls show on it, so it must
     * exist before that tap.
     */
    private TimePickerView pvTime;
    @BindView(R.id.tvInMoney)
    TextView tvInMoney;
    @BindView(R.id.tvWaitInMoney)
    TextView tvWaitInMoney;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Only its date is used here: the selected month as "yyyy-MM", sent as time_month on every
     * request.
     */
    private CommonBean commonBean = new CommonBean();
    private FinancialManageListAdapter financialManageListAdapter;
    /**
     * 1-based page number. Load-more increments it before the request, and every failure path
     * decrements it, so a failed load-more retries the same page next time.
     */
    private int page = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_financial_manage;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        financialManageListAdapter = new FinancialManageListAdapter(R.layout.item_finacial_layout);
        // The adapter shows this view whenever it holds no rows.
        View emptyView = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        financialManageListAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(financialManageListAdapter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in initData, so the check avoids unregistering an object that was
        // never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus (de.greenrobot) calls this by its onEvent name for each posted MyEvent. Only the
     * matching message reloads page 1 of the current month, and all other messages are ignored.
     */
    public void onEvent(MyEvent event) {
        if (TextUtils.equals("财务管理页面", event.getMsg())) {
            page = 1;
            getDataFromNet();
        }
    }

    public static void forward(Context context) {
        context.startActivity(new Intent(context, FinancialManageActivity.class));
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; getDataFromNet undoes this if the load
                // fails.
                page++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getDataFromNet();
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("财务管理");
        tvRight.setText("提现");
        tvRight.setVisibility(View.VISIBLE);

        // The check keeps a single registration if initData runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Builds pvTime before the user can tap the month label.
        startTIme();
        // The same month is formatted twice: a year/month label for display and a hyphenated
        // "yyyy-MM" value for the request.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        commonBean.setDate(""+sdf1.format(date));
        tvChooseTime.setText(""+sdf.format(date));

        getDataFromNet();

    }

    private void getDataFromNet() {
        // When offline, no request is made. The else branch only stops the refresh animations and
        // rolls back page.
        if (AppUtils.IsHaveInternet(this)){
            Map<String,String> map = new HashMap<>();
            map.put("user_id",""+ PrefUtils.getString(App.context,"user_id",""));
            map.put("page",""+page);
            map.put("limit","10");
            map.put("time_month",""+commonBean.getDate());
            showProgressDialog(false);
            HttpUtils.postHttpMessage("http://shop.example:99/api/business/ttshopindex", map, AccountManageListBean.class, new RequestCallBack<AccountManageListBean>() {
                @Override
                public void requestSuccess(AccountManageListBean bean) {
                    // Both animations are finished because either refresh or load-more may have
                    // started this request.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();

                    // Status 200 counts as success. Any other status keeps the current rows and
                    // only rolls back a load-more page.
                    if (200 == bean.getStatus()) {

                        AccountManageListBean.DataBean data = bean.getData();
                        if (data != null) {
                            // The two totals are rewritten on every successful page, not only on
                            // page 1.
                            tvInMoney.setText("¥"+data.getList().getAlready_account_price());
                            tvWaitInMoney.setText("¥"+data.getList().getStay_account_price());

                            List<AccountManageListBean.DataBean.ListBean.OrderListBean> orderList = data.getList().getOrder_list();
                            // Page 1 replaces the whole list. An empty or null first page clears
                            // the rows and reattaches the empty view.
                            if (page == 1) {
                                if (orderList != null && orderList.size() > 0) {
                                    financialManageListAdapter.setNewData(orderList);
                                } else {

                                    Log.e("dadadadasfksjflksj", "00000");
                                    financialManageListAdapter.notifyDataSetChanged();
                                    financialManageListAdapter.getData().clear();
                                    View emptyView = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
                                    financialManageListAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                // Pages after the first are appended below the rows already shown.
                                financialManageListAdapter.addData(orderList);
                            }
                        }
                    } else if (page > 1) {
                        page--;
                    }
                    // Reached for both success and non-200 statuses, so the dialog opened above is
                    // always closed on this path.
                    stopProgressDialog();
                }
                @Override
                public void requestError(String errorMsg, int errorCode) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // page stays at 1 or above, so a failed first load leaves page at 1.
                    if (page > 1) {
                        page--;
                    }
                    stopProgressDialog();
                }
            });
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (page > 1) {
                page--;
            }
        }
    }

    @OnClick({R.id.tv_right, R.id.ll_back, R.id.tvChooseTime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                CashActivity.forward(this);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvChooseTime:
                pvTime.show(tvChooseTime);
                break;
        }
    }

    /**
     * Builds a year-and-month picker. It opens on the current month and allows any month from
     * January 1950 up to the current month.
     */
    private void startTIme(){

        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        // This fixes the earliest selectable month at January 1950.
        startDate.set( 1950, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // Day 28 exists in every month, so setting the end to the 28th never rolls over into the
        // next month.
        endDate.set( year,  month, 28);

        pvTime =new TimePickerView.Builder(FinancialManageActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The picked date becomes the display label. The replace calls turn a label like
                // "YYYY年MM月" into "YYYY-MM" for the request.
                String times = getTimes(date);
                String replace = times.replace("年", "-").replace("月","");
                if (!TextUtils.isEmpty(times)) {
                    commonBean.setDate(""+replace);
                    tvChooseTime.setText(getTimes(date));
                    // A new month starts again from the first page, replacing the old month's
                    // rows.
                    page = 1;
                    getDataFromNet();
                }
            }
        })

                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(true) //是否显示标签
                .setDividerColor(getResources().getColor(R.color.all_line_color))
                .setContentSize(16)
                .setCancelColor(getResources().getColor(R.color.pink))
                .setSubmitColor(getResources().getColor(R.color.pink))
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setDecorView(null)
                .isDialog(true)
                .build();
    }

    /**
     * Formats a date as the year/month label used by tvChooseTime and the picker callback.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");

        return format.format(date);
    }
}
