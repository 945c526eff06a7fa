/*
 * Loads the coupon list for the user_id stored in preferences in one request and shows it in a
 * single-column list. initView finds the views and wires the back button, initData sets up the
 * adapter and the loading wrapper before the first fetch, and getDataFromNet moves the wrapper
 * between loading, content and error.
 */
package com.example.yjf.tata.shouye.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.shouye.bean.VipRedPackageListBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员红包: the member's red packets (coupons), opened from a home banner or ad of type 9.
 */
public class VipRedPackageActivity extends BaseActivity {

    private RelativeLayout rlTitle;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private LoadingLayout wrap;
    private ItemAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_vip_red_package;
    }

    @Override
    protected void initView() {
        rlTitle = findViewById(R.id.rl_title);
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayout llCommonBack = findViewById(R.id.ll_common_back);
        llCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("会员红包");
    }

    @Override
    protected void initData() {
        adapter = new ItemAdapter(R.layout.item_vip_red_package);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        // Wrapping the RecyclerView lets the loading and error views take its place while a
        // request runs or after it fails.
        wrap = LoadingLayout.wrap(recyclerView);
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromNet();
            }
        });
        getDataFromNet();
    }

    @Override
    protected void initListener() {

    }

    private void getDataFromNet() {
        // Showing the spinner here covers both the first load and every retry, since the retry
        // listener only calls this method.
        wrap.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://coupon.example:99/api/Coupon/coupon_listmy", map, VipRedPackageListBean.class, new RequestCallBack<VipRedPackageListBean>() {
            @Override
            public void requestSuccess(VipRedPackageListBean json) {
                if (json.getCode() == 1) {
                    wrap.showContent();
                    // No paging: each success replaces the whole list.
                    adapter.setNewData(json.getData());
                } else {
                    // A code other than 1 shows the error view and the server's message.
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A failed request shows the error view with no toast, and its retry button
                // restarts the fetch.
                wrap.showError();
            }
        });
    }

    /**
     * An inner class, so each instance holds a reference to the activity.
     */
    class ItemAdapter extends BaseQuickAdapter<VipRedPackageListBean.DataBean, BaseViewHolder> {

        ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipRedPackageListBean.DataBean item) {
            // Concatenating with an empty string turns each value into text; a missing value shows
            // as the word null, not a blank.
            helper.setText(R.id.tvTitle, "" + item.getCoupon_name());
            helper.setText(R.id.tvEndTime, "" + item.getEnd_time());
            helper.setText(R.id.tvUse, "" + item.getDetails());
            helper.setText(R.id.tv_price, "" + item.getOffset_money());
        }
    }
}
