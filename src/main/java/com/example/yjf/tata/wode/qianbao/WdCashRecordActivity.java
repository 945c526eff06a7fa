/*
 * Lists the user's withdrawal records. initView sets up a RecyclerView with the inner adapter and
 * an empty view and hides the date row; initData sets the title and makes the first request.
 * getZhangDan posts the stored user id and, on code 1, replaces the adapter's data with the
 * returned records. convert then renders each record's date, amount and a colored status label.
 * Pull to refresh repeats the same request; load-more is disabled, so all records arrive in one
 * response.
 */
package com.example.yjf.tata.wode.qianbao;

import android.graphics.Color;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.CashRecordListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

//提现记录
public class WdCashRecordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listview)
    RecyclerView listview;
    /**
     * Created in initView and reused by every request, which swaps its data instead of building a
     * new adapter.
     */
    private ZhangDanListAdapter zhangDanListAdapter;
    @BindView(R.id.rlDate)
    RelativeLayout rlDate;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @Override
    protected int initContentView() {
        return R.layout.tixianjilu_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        zhangDanListAdapter = new ZhangDanListAdapter(R.layout.item_cash_record_layout);
        listview.setLayoutManager(new LinearLayoutManager(this));
        // Shown by the adapter whenever its data list is empty, including before the first
        // response arrives.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        zhangDanListAdapter.setEmptyView(view);
        listview.setAdapter(zhangDanListAdapter);
        rlDate.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getZhangDan();
                // finishRefresh runs right after the request starts, so the pull indicator closes
                // at once while the progress dialog covers the wait for the reply.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("提现记录");
        getZhangDan();
    }

    private void getZhangDan() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        showProgressDialog(false);
        HttpUtils.postHttpMessage("http://api.sample-service.example:99/api/Uservip/withdrawal_log", map, CashRecordListBean.class, new RequestCallBack<CashRecordListBean>() {
            @Override
            public void requestSuccess(CashRecordListBean json) {
                // Any code other than 1 leaves the previous list in place.
                if (1 == json.getCode()) {
                    // setNewData replaces the whole list, so a refresh shows the server's current
                    // records without duplicating earlier ones.
                    zhangDanListAdapter.setNewData(json.getData());
                    zhangDanListAdapter.notifyDataSetChanged();
                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // On error the dialog closes and the list keeps its previous rows.
                stopProgressDialog();
            }
        });
    }

    @OnClick({R.id.ll_common_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    public class ZhangDanListAdapter extends BaseQuickAdapter<CashRecordListBean.DataBean, BaseViewHolder> {

        public ZhangDanListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CashRecordListBean.DataBean item) {
            // String concatenation turns whatever getTrading_time returns into text.
            helper.setText(R.id.tv_date, "" + item.getTrading_time());
            String withdrawal_amount = item.getWithdrawal_amount();
            // A null or empty amount shows ¥0.0; otherwise the raw string is prefixed, e.g. 50.00
            // becomes ¥50.00.
            helper.setText(R.id.tv_money, TextUtils.isEmpty(withdrawal_amount) ? "¥0.0" : "¥" + withdrawal_amount);
            String withdrawal_state = item.getWithdrawal_state();
            // States 0 and 1 both show as processing in red, 2 as paid in green, and any other
            // value as rejected in red.
            if (withdrawal_state.equals("0") || withdrawal_state.equals("1")) {
                helper.setText(R.id.tv_type, "平台处理中");
                helper.setTextColor(R.id.tv_type, Color.parseColor("#E60707"));
            } else if (withdrawal_state.equals("2")) {
                helper.setText(R.id.tv_type, "已经打款");
                helper.setTextColor(R.id.tv_type, Color.parseColor("#08A100"));
            } else {
                helper.setText(R.id.tv_type, "审核不通过");
                helper.setTextColor(R.id.tv_type, Color.parseColor("#E60707"));
            }
        }
    }
}
