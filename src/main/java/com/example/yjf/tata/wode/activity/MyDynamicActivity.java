/*
 * Loads the user's own posts page by page from the trendsnew endpoint into a DongTaiAdapter and
 * keeps that list in step with MyTrendsEvent messages. initData fetches the first page;
 * pull-to-refresh resets pager to 1 and load-more advances it, and getDataFromNet replaces the
 * adapter data on page 1 and appends on later pages. When a request fails or there is no network,
 * the page counter is stepped back so the next load-more asks for the same page again. onEvent
 * finds a row by content id and either removes it or updates its visibility flag.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyTrendsEvent;
import com.example.yjf.tata.faxian.dongtai.DongTaiAdapter;
import com.example.yjf.tata.faxian.dongtai.DongTaiBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.ScrollCallbackRecyclerView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的动态
 */
public class MyDynamicActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    ScrollCallbackRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * 1-based page counter shared by the refresh listener, getDataFromNet and its callbacks.
     */
    private int pager = 1;
    private DongTaiAdapter dongTaiAdapter;
    private List<DongTaiBean.ContentBean.CirclelistBean> circlelist;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(MyDynamicActivity.this)
                .titleBar(rlTitle)//解决状态栏和布局重叠问题

                .statusBarDarkFont(true)
                .init();

        tvTitle.setText("我的动态");

        // The adapter starts from the circlelist field, which holds nothing until a successful
        // response assigns it; rows actually arrive through setNewData and addData.
        dongTaiAdapter = new DongTaiAdapter(circlelist, this);
        // Type "4" matches the "type" value sent in the request, so rows are drawn as the user's
        // own posts.
        dongTaiAdapter.setType("4");

        //无数据时显示的视图
        View inflate = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        dongTaiAdapter.setEmptyView(inflate);

        recyclerView.setLayoutManager(new LinearLayoutManager(App.context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(dongTaiAdapter);

    }

    @Override
    protected void initListener() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: from page 1 a load-more sets pager to 2 and sends pageNumber=2; if that
                // fails, the error path puts pager back to 1.
                pager = pager + 1;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so the success callback replaces the list
                // instead of appending.
                pager = 1;
                getDataFromNet();
            }
        });

    }


    public static void forward(Context mContext) {
        mContext.startActivity(new Intent(App.context, MyDynamicActivity.class));
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    private void getDataFromNet() {

        // Without a connection no request is sent; the else branch still ends the refresh gestures
        // so the spinner does not hang.
        if (AppUtils.IsHaveInternet(App.context)) {
            showProgressDialog(false);

            Map<String, String> map = new HashMap<>();
            // Coordinates come from the stored "x" and "y" preferences, falling back to empty
            // strings when unset.
            map.put("longitude", PrefUtils.getString(App.context, "x", "") + "");
            map.put("latitude", PrefUtils.getString(App.context, "y", ""));
            map.put("user_id", PrefUtils.getParameter("user_id"));
            map.put("fans_id", "");
            map.put("type", "4");
            map.put("keyword", "");
            // Pages are 10 rows each; pageNumber is the current pager value as text.
            map.put("pageNumber", pager + "");
            map.put("pageSize", "10");
            map.put("city", "");

            HttpUtils.postHttpMessage("https://api.tata.example:99/api/Home/trendsnew", map, DongTaiBean.class, new RequestCallBack<DongTaiBean>() {

                @Override
                public void requestSuccess(DongTaiBean json) {
                    // Both finish calls run because the callback does not know whether refresh or
                    // load-more started the request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    // A non-200 code leaves the list unchanged, but the progress dialog is still
                    // closed below.
                    if (json.getCode() == 200) {
                        //拿到动态列表
                        circlelist = json.getContent().getCirclelist();

                        if (pager == 1) {
                            dongTaiAdapter.setNewData(json.getContent().getCirclelist());
                        } else {
                            dongTaiAdapter.addData(json.getContent().getCirclelist());
                        }
                    }

                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Page 1 is never stepped back, so pager stays at 1 or above.
                    if (pager > 1) {
                        pager = pager - 1;
                    }
                }
            });

        } else {
            showToastShort("请检查网络链接！");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (pager > 1) {
                pager = pager - 1;
            }
        }

    }

    @OnClick(R.id.ll_common_back)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }


    /**
     * The msg text selects the action, and the trend id in the event is matched against each row's
     * content_id.
     */
    public void onEvent(MyTrendsEvent event) {

        String msg = event.getMsg();
        if (TextUtils.equals("删除自己动态", msg)) {

            //删除动态
            List<DongTaiBean.ContentBean.CirclelistBean> data = dongTaiAdapter.getData();
            // The loop stops at the first match, so only one row is removed even if ids repeat.
            for (int i = 0; i < data.size(); i++) {
                if (event.getTrandsID().equals(data.get(i).getContent_id())) {
                    dongTaiAdapter.remove(i);
                    break;
                }

            }

        } else if (TextUtils.equals("修改动态权限", msg)) {
            // The labeled block lets the loop exit after the first matching row.
            here:
            {//修改动态权限
                List<DongTaiBean.ContentBean.CirclelistBean> data = dongTaiAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (event.getTrandsID().equals(data.get(i).getContent_id())) {

                        // The stored item is changed in place; no adapter refresh call is made
                        // here.
                        data.get(i).setIs_public(event.getIs_public());

                        break here;
                    }
                }
            }
        }

    }

}
