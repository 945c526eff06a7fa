/*
 * Shows the current user's obtained tickets in a paged, pull-to-refresh list. initView binds the
 * views and builds the adapter, and initListener attaches refresh, load-more and item-child
 * handlers to that adapter, so it needs initView to have run first. initData requests the first
 * page; every request goes through getDataFromNet, which reads the shared pager counter to choose
 * between replacing and appending the adapter's data. A failed request steps pager back so the
 * next load-more asks for the same page again.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Intent;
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
import com.example.yjf.tata.shouye.adapter.TicketsObtainedAdapter;
import com.example.yjf.tata.shouye.bean.QporderlistBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketsObtainedActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvCommonTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recycler;

    /**
     * One-based page number sent as "pager"; raised before a load-more request, reset to 1 on
     * refresh, and compared with 1 in the response handler.
     */
    private int pager=1;

    private TicketsObtainedAdapter ticketsObtainedAdapter;

    @Override
    protected int initContentView() {
        return R.layout.common_recyclerview_layout;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field below is touched.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .keyboardEnable(true)
                .init();
        tvCommonTitle.setText("获得的门票");
        ticketsObtainedAdapter=new TicketsObtainedAdapter(R.layout.item_week_spot_open);
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        // The adapter shows this view whenever it holds no items.
        ticketsObtainedAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view,null));
        recycler.setAdapter(ticketsObtainedAdapter);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the failure paths decrement it again. Example:
                // with page 2 shown, pager is 2, load-more sets 3, and an error returns it to 2.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager=1;
                // Load-more may have been switched off by an earlier response with no list, so a
                // refresh turns it back on.
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });

        ticketsObtainedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QporderlistBean.ListBean listBean = ticketsObtainedAdapter.getData().get(position);
                switch (view.getId()){
                    // The cover opens the sight detail screen, passing the ticket id as a string
                    // extra named "id".
                    case R.id.ciCover:
                        Intent intent=new Intent(App.context,SightSpotContentActivity.class);
                        intent.putExtra("id",""+listBean.getTicket_id());
                        startActivity(intent);
                        break;
                    case R.id.tvGrabTickets:
                        // Hands over the order's id, order number and ticket id of the tapped row.
                        GrabTicketsContentActivity.forward(TicketsObtainedActivity.this,listBean.getId(),"1",listBean.getOrder_num(),listBean.getTicket_id());
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    @OnClick({R.id.ll_common_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    private void getDataFromNet() {
        // The user id comes from stored preferences; page size is fixed at 10 per request.
        Map<String,String> params=new HashMap<>();
        params.put("user_id", PrefUtils.getParameter("user_id"));
        params.put("pager", ""+pager);
        params.put("pageSize", "10");
        HttpUtils.postHttpMessage("http://api.ticketapp.example:99/api/Tickets/qporderlist", params, QporderlistBean.class, new RequestCallBack<QporderlistBean>() {
            @Override
            public void requestSuccess(QporderlistBean json) {
                // Both indicators are finished whichever gesture started the request, so the
                // active one always stops.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                stopProgressDialog();
                if(json.getStatus()==200){
                    List<QporderlistBean.ListBean> dataList = json.getList();
                    // A missing list is taken as the end of the data, so load-more is switched off
                    // and the shown items stay as they are.
                    if(dataList==null){
                        mRefreshLayout.setEnableLoadMore(false);
                    }else{
                        // Page 1 (first load or refresh) replaces the list; later pages append to
                        // it.
                        if(pager==1){
                            ticketsObtainedAdapter.setNewData(dataList);
                        }else{
                            ticketsObtainedAdapter.addData(dataList);
                        }
                    }
                }else{
                    // On a non-200 status the page counter is rolled back and the server's message
                    // is shown.
                    if(pager>1){
                        pager--;
                    }
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Network failure rolls the counter back the same way but shows no message.
                if(pager>1){
                    pager--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                stopProgressDialog();
            }
        });
    }
}
