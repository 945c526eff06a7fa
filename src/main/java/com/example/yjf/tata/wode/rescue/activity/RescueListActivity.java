/*
 * Lists rescue requests ten per page, with pull-to-refresh, load-more and a loading or error
 * overlay with retry. The shared pager field decides whether a response replaces or appends data,
 * and a short page turns off further loading. Tapping a row opens its detail by id. The submit
 * button checks login and location permission before opening the form, and the right title button
 * opens the user's own records. An EventBus event posted after a successful publish reloads from
 * page 1.
 */
package com.example.yjf.tata.wode.rescue.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.rescue.adapter.RescueListAdapter;
import com.example.yjf.tata.wode.rescue.bean.RescueIndexBean;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class RescueListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One-based page number shared by refresh, load-more, retry and the event handler; the
     * response callback reads it to choose between replacing and appending.
     */
    int pager = 1;

    private RescueListAdapter rescueListAdapter;

    private LoadingLayout loadingLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_rescue;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The check stops a second register call for this instance; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();

        rescueListAdapter = new RescueListAdapter(R.layout.item_rescue_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        recyclerView.setAdapter(rescueListAdapter);
        // Shown by the adapter whenever its data list is empty, including after a first page with
        // no items.
        rescueListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));

        tvTitle.setText("求助救援");
        tvRightBtn.setText("发布记录");
        tvRightBtn.setTextColor(Color.parseColor("#168AF2"));
    }

    @Override
    protected void initListener() {
        rescueListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so appended pages map directly to
                // their ids.
                RescueContentActivity.forward(RescueListActivity.this, rescueListAdapter.getData().get(position).getId());
            }
        });
    }

    public static void forward(Context context) {
        Intent intent = new Intent(context, RescueListActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before fetching; if the request fails, requestError steps pager back so
                // the next pull asks for the same page again.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // A short page earlier may have disabled load-more, so refresh turns it back on
                // before reloading page 1.
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        loadingLayout.showLoading();
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                pager = 1;
                getDataFromNet();
            }
        });

        pager = 1;
        getDataFromNet();
    }

    public void getDataFromNet() {
        Map<String, String> map = new HashMap<>();

        map.put("pager", pager + "");
        map.put("pageSize", "10");

        HttpUtils.postHttpMessage("http://api.app-server.example:99/api/Rescue/index", map, RescueIndexBean.class, new RequestCallBack<RescueIndexBean>() {
            @Override
            public void requestSuccess(RescueIndexBean json) {
                // Both indicators are stopped on every response, because the same callback serves
                // refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                if (json.getCode() == 1) {
                    loadingLayout.showContent();

                    // Page 1 replaces the list, which drops stale rows on refresh; later pages
                    // append.
                    if (pager == 1) {
                        rescueListAdapter.setNewData(json.getData());
                    } else {
                        rescueListAdapter.addData(json.getData());
                    }

                    // Fewer than the requested 10 rows marks the end: 7 rows disables load-more.
                    // Exactly 10 keeps it on, so the next page may come back empty.
                    if (json.getData() == null || json.getData().size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    }


                } else {
                    loadingLayout.showError();

                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed later page rolls back, for example from 3 to 2, and keeps the rows
                // already shown. A failed first page shows the error overlay instead.
                if (pager > 1) {
                    pager--;
                } else {
                    loadingLayout.showError();
                }

            }
        });


    }


    @OnClick({R.id.ll_common_back, R.id.tv_right_btn, R.id.btSubmit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_common_back:

                finish();
                break;
            case R.id.btSubmit:
                if (AppUtils.IsLogin()) {

                    // Asks for fine and coarse location. A rationale dialog appears before the
                    // request, and a settings dialog appears for permanently denied ones. The
                    // request callback opens the submit screen whatever the grant result.
                    PermissionX.init(this)
                            .permissions(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason((scope, deniedList) -> {
                                String message = "为了获取救援位置等服务,需要申请沓沓APP访问位置信息。您可以通过系统\"设置\"进行权限管理。";
                                String positiveText = "允许";
                                String negativeText = "拒绝";
                                scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText);
                            })
                            .onForwardToSettings((scope, deniedList) -> {
                                String message = "去设置中获取使用权限";
                                String positiveText = "允许";
                                String negativeText = "拒绝";
                                scope.showForwardToSettingsDialog(deniedList, message, positiveText, negativeText);
                            })
                            .request((allGranted, grantedList, deniedList) -> {
                                SubmitRescueActivity.forward(this);
                            }
                            );
                } else {
                    // Without a login, the user gets a toast and is sent to the first login step
                    // instead of the form.
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.tv_right_btn:
                if (AppUtils.IsLogin()) {
                    RescueRecordListActivity.forward(this);
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 发布救援成功后刷新列表
     */
    public void onEvent(MyEvent event) {

        // Only this exact message triggers a reload. It resets to page 1 behind the loading
        // overlay, so the new post appears in a fresh list.
        if ("发布救援成功".equals(event.getMsg())) {
            loadingLayout.showLoading();
            pager = 1;
            getDataFromNet();
        }
    }
}
