/*
 * Shows the wallet bill entries for a single month. tvDate holds that month as "yyyy-MM", and
 * getZhangDan sends its current text as system_time. So the initial month from startTIme, a month
 * picked in the picker, and a pull-to-refresh all reload the list through that one text view. The
 * inner adapter turns each returned entry into a row.
 */
package com.example.yjf.tata.wode.qianbao;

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

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.qianbao.bean.ZhangDanBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WdZhangDanActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_date)
    TextView tvDate;
    private ZhangDanListAdapter zhangDanListAdapter;
    /**
     * Built once in startTIme; onClick shows it, so startTIme has to run before tvDate can be
     * tapped.
     */
    private TimePickerView pvTime;

    @Override
    protected int initContentView() {
        return R.layout.tixianjilu_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        zhangDanListAdapter = new ZhangDanListAdapter(R.layout.wd_xd_zhangdan_list_item);
        listview.setLayoutManager(new LinearLayoutManager(this));
        // The empty layout is shown by the adapter whenever its data list is empty, including
        // before the first response.
        zhangDanListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view,
                null));
        listview.setAdapter(zhangDanListAdapter);
    }

    @Override
    protected void initListener() {
        // The request carries no page parameter, so there is nothing to load beyond what one
        // refresh returns.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getZhangDan();
                // The refresh indicator is closed at once, without waiting for the response; the
                // progress dialog from getZhangDan covers the request instead.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("账单");
        // Must run before getZhangDan, because the request reads the month from tvDate, and
        // startTIme is what first fills it.
        startTIme();
        getZhangDan();
    }

    private void getZhangDan() {
        Map<String, String> params = new HashMap<>();
        params.put("system_time", tvDate.getText().toString());
        params.put("user_id", PrefUtils.getParameter("user_id"));
        showProgressDialog(false);
        HttpUtils.postHttpMessage("http://api.wallet-one.example:99/api/Uservip/showWalletDetail", params, ZhangDanBean.class,
                new RequestCallBack<ZhangDanBean>() {
                    @Override
                    public void requestSuccess(ZhangDanBean json) {
                        if (1==json.getCode()){
                            // setNewData replaces the list wholesale. A non-1 code or an error
                            // leaves the previous month's rows on screen.
                            zhangDanListAdapter.setNewData(json.getData());
                            zhangDanListAdapter.notifyDataSetChanged();
                        }
                        stopProgressDialog();
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                    }
                });
    }

    private void startTIme() {
        Calendar curDate = Calendar.getInstance();
        Calendar defaultDate = Calendar.getInstance();
        int y = curDate.get(Calendar.YEAR);
        int m = curDate.get(Calendar.MONTH);
        // Zero-pads the month. Calendar.MONTH 2 gives m+1 = 3, which becomes "03"; 10 gives 11,
        // which stays "11". This matches the "yyyy-MM" pattern that getTimes produces.
        tvDate.setText(y+"-"+(m+1>9?(m+1):("0"+(m+1))));
        defaultDate.set(1950, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // The selectable range runs from 23 January 1950 to the 28th of the current month, so a
        // future month cannot be picked.
        endDate.set(y, m, 28);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(getTimes(date));
                getZhangDan();
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setLabel("年", "月", "", "",
                "", "")
                .isCenterLabel(true).setDividerColor(getResources().getColor(R.color._f2f3f4f5))
                .setContentSize(16).setCancelColor(getResources().getColor(R.color.colorOrange))
                .setSubmitColor(getResources().getColor(R.color.colorOrange)).setDate(curDate)
                .setRangDate(defaultDate, endDate)
                .setDecorView(null)
                .build();

    }
    private String getTimes(Date date) {
        // Only year and month columns are enabled in the picker, so the day part of date does not
        // affect this text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }

    @OnClick({R.id.ll_common_back, R.id.tv_date})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_date:
                pvTime.show(tvDate);
                break;
        }
    }
    public class ZhangDanListAdapter extends BaseQuickAdapter<ZhangDanBean.DataBean,
            BaseViewHolder> {
        public ZhangDanListAdapter(int layoutResId) {
            super(layoutResId);
        }
        @Override
        protected void convert(BaseViewHolder helper, ZhangDanBean.DataBean item) {
            helper.setText(R.id.tv_date, item.getSys_time() + "");
            String amount = item.getOperation_amount();
            helper.setText(R.id.tv_jiner, TextUtils.isEmpty(amount) ? "¥0.0" :
                    "¥"+amount);
            helper.setText(R.id.tv_type, item.getType_name() );
            // The text is cleared explicitly when there is no order number, because holders are
            // reused and would otherwise keep a previous row's number.
            if (!TextUtils.isEmpty(item.getOrder_number())) {
                helper.setText(R.id.tv_ordernumber, "交易单号:" + item.getOrder_number());
            } else {
                helper.setText(R.id.tv_ordernumber, "");
            }
        }
    }
}
