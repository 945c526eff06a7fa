/*
 * Lists the plans submitted for one shoot plan. forward stores the plan id as the "id" extra.
 * initView sets up a RecyclerView with a PlanAdapter and an empty view. initData posts that id to
 * the plan_list endpoint and feeds the returned list into the adapter. A status of 200 fills the
 * list; any other status, or a request error, shows a toast instead.
 */
package com.example.yjf.tata.wode.mytakeup.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvPaiListBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 接拍方案：旅拍师们对某个约拍计划提交的方案（Brigade/plan_list）
 */
public class TakeUpPlanActivity extends BaseActivity {

    /**
     * Created in initView and filled from initData's callback, so it must exist before the request
     * answers.
     */
    private PlanAdapter planAdapter;

    public static void forward(Context context, String id) {
        Intent intent = new Intent(App.context, TakeUpPlanActivity.class);
        // Read back in initData with getStringExtra("id").
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_take_up_plan_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(findViewById(R.id.rl_title)).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("接拍方案");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        planAdapter = new PlanAdapter(R.layout.item_take_up_plan);
        recyclerView.setAdapter(planAdapter);
        // The adapter shows this view while its data list is empty, including after a 200 answer
        // with no rows.
        planAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // Prefixing "" turns a missing extra into the text "null" rather than putting a null value
        // in the map.
        map.put("id", "" + getIntent().getStringExtra("id"));
        HttpUtils.postHttpMessage("http://api.service.example:99/api/Brigade/plan_list", map, LvPaiListBean.class, new RequestCallBack<LvPaiListBean>() {
            @Override
            public void requestSuccess(LvPaiListBean json) {
                // Only status 200 counts as success here. setNewData replaces the whole list
                // rather than appending to it.
                if (json.getStatus() == 200) {
                    planAdapter.setNewData(json.getList());
                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort(errorMsg);
            }
        });
    }

    /**
     * Each row shows the item's name in tv_nickname and its description in tv_style.
     */
    class PlanAdapter extends BaseQuickAdapter<LvPaiListBean.ListBean, BaseViewHolder> {
        public PlanAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, LvPaiListBean.ListBean item) {
            helper.setText(R.id.tv_nickname, item.getName());
            // Appending "" makes a null description display as "null" instead of passing null to
            // setText.
            helper.setText(R.id.tv_style, item.getDescription() + "");
        }
    }
}
