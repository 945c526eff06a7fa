/*
 * Shows the current user's orders from an airport order-list endpoint as a paged list, ten orders
 * per page, with pull-to-refresh and load-more. The pager field is shared by the refresh,
 * load-more, retry and event paths: each one sets or bumps it and then calls getDataFromNet, whose
 * callback replaces the list on page 1 and appends to it otherwise. A LoadingLayout wrapped around
 * the refresh layout switches between the loading, content and error states. EventBus registration
 * in initView and unregistration in onDestroy let a posted refresh message reload the list.
 * Tapping an order opens its detail screen only when its status is 1.
 */
package com.example.yjf.tata.shouye.jiesongji;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.shouye.bean.JieJiOrderListBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class MyJieSongJIOrderListActivity extends BaseActivity {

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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    private ListAdapter listAdapter;

    /**
     * Starts this screen with no extras, because the user id is read from preferences each time a
     * request is built.
     */
    public static void forward(Context context) {
        Intent i = new Intent(context, MyJieSongJIOrderListActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();

        tvTitle.setText("我的订单");

        // Pairs with unregister in onDestroy. Without this call, onEvent would never receive
        // posted events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        listAdapter = new ListAdapter(R.layout.item_jie_song_ji_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(listAdapter);

        // Inflated with no parent. The adapter shows it while its data list is empty.
        View emptyView = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        listAdapter.setEmptyView(emptyView);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before fetching. For example, after the first load pager
                // is 1, so load-more sends page 2.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // Load-more is switched back on because a short page may have disabled it earlier.
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });

        // loadingLayout is assigned before the first getDataFromNet call, since both request
        // callbacks use it.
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

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JieJiOrderListBean.DataBean dataBean = listAdapter.getData().get(position);
                // Orders whose status is anything other than the string 1, including null, are not
                // opened.
                if("1".equals(dataBean.getOrder_status())){
                    JieSongJiOrderDetailActivity.forward(MyJieSongJIOrderListActivity.this,dataBean.getOrder_num());
                }
            }
        });
    }

    /**
     * Page number sent with the next request. It starts at 1 and is changed by refresh, load-more,
     * retry and the refresh event.
     */
    int pager = 1;

    public void getDataFromNet() {
        Map<String, String> map = new HashMap<>();

        map.put("page", "" + pager);
        // Must match the ten used below to decide that the last page was reached.
        map.put("pageSize", "10");
        map.put("user_id", "" + PrefUtils.getParameter("user_id"));

        HttpUtils.postHttpMessage("http://api.travel.example:99/api/airport/airport_order_list", map,
                JieJiOrderListBean.class, new RequestCallBack<JieJiOrderListBean>() {
                    @Override
                    public void requestSuccess(JieJiOrderListBean json) {
                        // Both finish calls run on every response, so whichever indicator started
                        // the request always stops.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Only a code of 1 counts as success. Any other code shows the error view,
                        // even when earlier pages are already on screen.
                        if (json.getCode() == 1) {//成功
                            loadingLayout.showContent();

                            if (pager == 1) {
                                listAdapter.setNewData(json.getData());
                            } else {
                                listAdapter.addData(json.getData());
                            }

                            // No data, or a page shorter than ten items, marks the last page. For
                            // example, a page of 7 items disables load-more until the next
                            // refresh.
                            if (json.getData() == null || json.getData().size() < 10) {
                                //没有更多数据了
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
                        loadingLayout.showError();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for each posted MyEvent. Only an exact match of the all-orders refresh
     * text shows the loading view and reloads from page 1.
     */
    public void onEvent(MyEvent myEvent) {
        if (myEvent.getMsg().equals("刷新全部订单")) {
            loadingLayout.showLoading();
            pager = 1;
            getDataFromNet();
        }
    }

    class ListAdapter extends BaseQuickAdapter<JieJiOrderListBean.DataBean, BaseViewHolder> {

        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, JieJiOrderListBean.DataBean item) {
            // Concatenating with an empty string turns a null field into the text null instead of
            // throwing.
            helper.setText(R.id.tv_time, "" + item.getPay_time());
            helper.setText(R.id.tv_state, "" + item.getStatus_name());
            // The status text gets the highlight colour when the order status is 1, the same
            // orders that open on tap, and grey otherwise.
            helper.setTextColor(R.id.tv_state,Color.parseColor("1".equals(item.getOrder_status())?"#ff00bc61":"#666666"));
            helper.setText(R.id.tv_car_type, "" + item.getOrder_name());
            helper.setText(R.id.tv_ren_num, "×" + item.getPeople());
            helper.setText(R.id.tv_xingli_num, "×" + item.getLuggage());
            helper.setText(R.id.tv_guize, item.getWait_name() + " 丨 " + item.getChargeback_time_name());
            helper.setText(R.id.tv_price, "¥" + item.getPay_price());
        }
    }


    /**
     * Bound to both the back container and the title, but only the back container has a case, so a
     * title click does nothing.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_jie_song_jiorder_list;
    }
}
