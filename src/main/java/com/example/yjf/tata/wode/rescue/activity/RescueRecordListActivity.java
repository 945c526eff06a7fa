/*
 * Shows the user's own rescue requests as a paged list with pull-to-refresh, where each row can be
 * opened or deleted. initView builds the RecyclerView and its RescueRecordListAdapter, which
 * initListener then relies on. initListener sends row taps to the detail screen and delete-icon
 * taps to a confirm dialog followed by a delete request. initData connects refresh, load-more and
 * retry to getDataFromNet. The shared field pager decides whether a response replaces or appends
 * rows. A LoadingLayout around the refresh layout switches between the loading, content and error
 * views.
 */
package com.example.yjf.tata.wode.rescue.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.DialogNewUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.rescue.adapter.RescueRecordListAdapter;
import com.example.yjf.tata.wode.rescue.bean.RescueIndexBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class RescueRecordListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RescueRecordListAdapter rescueListAdapter;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btSubmit)
    Button btSubmit;

    /**
     * Page number sent to the server, starting at 1. Refresh and retry reset it, load-more raises
     * it, and a failed later page lowers it again.
     */
    int pager = 1;

    /**
     * Set in initData by wrapping refreshLayout before the first request is sent, so the response
     * callbacks that use it find it already assigned.
     */
    private LoadingLayout loadingLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_rescue;
    }

    @Override
    protected void initView() {
        // Binding must run before any @BindView field below is read, or those views are still
        // null.
        ButterKnife.bind(this);
        // Places the title bar below the status bar and makes the status bar text dark.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        rescueListAdapter = new RescueRecordListAdapter(R.layout.item_rescue_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(rescueListAdapter);
        // The adapter shows this view whenever its data is empty, for example when the first page
        // comes back with no records.
        rescueListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        tvTitle.setText("我的求助");
        // This screen hides the layout's submit button.
        btSubmit.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        rescueListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only ivDelete reaches this check, because RescueRecordListAdapter registers it
                // as a child click view.
                if (view.getId() == R.id.ivDelete) {
                    new DialogNewUtils.Builder(RescueRecordListActivity.this, false, false, "您是否删除该记录？", "删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", PrefUtils.getParameter("user_id"));
                            // The record id is read from the adapter at the position passed in
                            // when the icon was tapped.
                            map.put("id", rescueListAdapter.getData().get(position).getId() + "");
                            HttpUtils.postHttpMessage("http://api.rescue-app.example:99/api/Rescue/my_del", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                                @Override
                                public void requestSuccess(BaseBean json) {
                                    // Code 1 means the server deleted the record, and only then is
                                    // the row removed locally. The server's message is shown as a
                                    // toast in either case.
                                    if (json.getCode() == 1) {
                                        rescueListAdapter.remove(position);
                                        // Posts a MyEvent on the default EventBus so that
                                        // subscribed screens can react to the change.
                                        EventBus.getDefault().post(new MyEvent("发布救援成功"));
                                    }
                                    showToastShort(json.getMsg());
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                    showToastShort(errorMsg);
                                }
                            });
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create(0).show();
                }
            }
        });

        rescueListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped record, passing its id.
                RescueContentActivity.forward(RescueRecordListActivity.this, rescueListAdapter.getData().get(position).getId());
            }
        });
    }

    public static void forward(Context context) {
        context.startActivity(new Intent(context, RescueRecordListActivity.class));
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised first so that getDataFromNet asks for the next page. requestError lowers
                // it again if that request fails.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // Turns load-more back on, because getDataFromNet turns it off once a short page
                // marks the end of the list.
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        // Wraps refreshLayout so that loading, error and content states can be shown in place of
        // the list.
        loadingLayout = LoadingLayout.wrap(refreshLayout);

        loadingLayout.showLoading();

        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading view and reloads starting from page 1.
                loadingLayout.showLoading();
                pager = 1;
                getDataFromNet();
            }
        });
        // Initial load of the first page.
        pager = 1;
        getDataFromNet();
    }


    /**
     * Posts user_id, pager and a fixed pageSize of 10, then applies the reply. With code 1, page 1
     * replaces the adapter data and later pages are appended. Null data or fewer than 10 items
     * turns load-more off. For example, with 23 records pages 1 and 2 return 10 each, page 3
     * returns 3, and load-more stops. With exactly 20 records, it stops only when a third request
     * returns fewer than 10.
     */
    public void getDataFromNet() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("pager", pager + "");
        map.put("pageSize", "10");
        HttpUtils.postHttpMessage("http://api.rescue-app.example:99/api/Rescue/my_index", map, RescueIndexBean.class, new RequestCallBack<RescueIndexBean>() {
            @Override
            public void requestSuccess(RescueIndexBean json) {
                // Both indicators are finished on every reply, so whichever one is running stops,
                // whether the request came from a refresh or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                if (json.getCode() == 1) {
                    loadingLayout.showContent();
                    json.getData();
                    if (pager == 1) {
                        rescueListAdapter.setNewData(json.getData());
                    } else {
                        rescueListAdapter.addData(json.getData());
                    }
                    if (json.getData() == null || json.getData().size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // Any code other than 1, on any page, switches to the error view, whose retry
                    // reloads from page 1.
                    loadingLayout.showError();
                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed later page rolls pager back and keeps the rows already shown. For
                // example, if pager 3 fails it drops to 2, and the next load-more asks for page 3
                // again. Only a failed first page shows the error view.
                if (pager > 1) {
                    pager--;
                } else {
                    loadingLayout.showError();
                }
            }
        });

    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        // The back control is the only view bound here, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

}
