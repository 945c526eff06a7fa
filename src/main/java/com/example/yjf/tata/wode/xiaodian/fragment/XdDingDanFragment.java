/*
 * Shows a shop's order list for one order status in a pull-to-refresh vertical list. newInstance
 * stores the status in the arguments bundle, onCreate reads it back, and onCreateView binds the
 * views, registers with EventBus, sets up the adapter and fires the first request. getDataFromNet
 * posts the current user id and status; its callback replaces the adapter data when pager is 1 and
 * appends it otherwise, finishing both refresh indicators either way. Pull-to-refresh resets pager
 * to 1 before reloading, a matching EventBus message also reloads, and onDestroy drops the
 * registration.
 */
package com.example.yjf.tata.wode.xiaodian.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.GoodsOrderDetailsActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XdGoodsOrderDetailsActivity;
import com.example.yjf.tata.wode.xiaodian.adapter.XdOrderAdapter;
import com.example.yjf.tata.wode.xiaodian.bean.XdDingDanListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class XdDingDanFragment extends Fragment {
    private static final String ARG_OrderState = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String OrderState;
    private String mParam2;

    public XdDingDanFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the values in the arguments bundle rather than in fields, so they survive when the
     * system recreates the fragment through the empty constructor.
     */
    public static XdDingDanFragment newInstance(String orderState, String param2) {
        XdDingDanFragment fragment = new XdDingDanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_OrderState, orderState);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when built with the constructor instead of newInstance,
        // OrderState stays null.
        if (getArguments() != null) {
            OrderState = getArguments().getString(ARG_OrderState);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private XdOrderAdapter orderAdapter;

    /**
     * EventBus finds this handler by its onEvent name and MyEvent parameter; only the exact
     * message compared below reloads the list, and every other message is ignored.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals("刷新小店订单", msg)) {
            getDataFromNet();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        ButterKnife.bind(this, view);
        // Registration lasts until onDestroy, so a view recreated while the fragment instance
        // lives on would otherwise try to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        orderAdapter = new XdOrderAdapter(R.layout.item_xd_order_list_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter shows this view while its data list is empty; it is inflated from the
        // application context with no parent.
        orderAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recyclerView.setAdapter(orderAdapter);

        // The first load runs with pager at 1, so its result replaces the adapter data.
        getDataFromNet();
        // With load-more disabled, only the refresh path below changes pager in practice.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getDataFromNet();
            }
        });
        // A tap on the shadowLayout child opens the shop order detail screen, while a tap on the
        // row itself opens a different detail screen; both pass only the order number.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.shadowLayout:
                        XdDingDanListBean.ListBean listBean = (XdDingDanListBean.ListBean) adapter.getItem(position);
                        if (listBean != null) {
                            XdGoodsOrderDetailsActivity.forWard(getActivity(), listBean.getOrder_number());
                        }
                        break;
                }
            }
        });
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                XdDingDanListBean.ListBean listBean = (XdDingDanListBean.ListBean) adapter.getItem(position);
                if (listBean != null) {
                    GoodsOrderDetailsActivity.forWard(getActivity(), listBean.getOrder_number());
                }
            }
        });
        return view;
    }

    /**
     * Shared by the refresh listener and the request callback: 1 means replace the list, any
     * higher value means append.
     */
    int pager = 1;

    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        // The logged-in user's id is read from stored preferences and sent as related_user_id.
        map.put("related_user_id", PrefUtils.getParameter("user_id"));
        map.put("order_status", OrderState);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_ttorderlist", map, XdDingDanListBean.class, new RequestCallBack<XdDingDanListBean>() {
            @Override
            public void requestSuccess(XdDingDanListBean json) {
                // Both indicators are finished, because the callback cannot tell whether a refresh
                // or a load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // After a refresh pager is 1 and setNewData replaces the rows; after one load-more
                // pager is 2 and addData appends the new page.
                if (pager == 1) {
                    orderAdapter.setNewData(json.getList());
                } else {
                    orderAdapter.addData(json.getList());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
