/*
 * Shows the current user's coupon list inside a loading wrapper that switches between loading,
 * content and error states. A request posts the stored user id. A response with code 1 replaces
 * the whole list, and any other code shows the server message as a toast. Refresh, retry and
 * load-more all go through `getDataFromNet`; refresh and retry also reset `pager` to 1 and turn
 * load-more on. The request carries only `user_id`, so `pager` only decides whether a failed
 * response code shows the error page. EventBus registration runs alongside the view's lifetime and
 * ends in `onDestroy`.
 */
package com.example.yjf.tata.wode.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.CardCouponsListNew;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCardListFragment extends Fragment {

    private static final String ARG_OrderState = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String OrderState;
    private String mParam2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private OrderAdapter orderAdapter;
    private LoadingLayout wrap;
    private String keyword = "";
    /**
     * Page counter. The request never sends it, but a non-success code shows the error page only
     * while it is 1.
     */
    int pager = 1;

    public MyCardListFragment() {
        // Required empty public constructor
    }

    public static MyCardListFragment newInstance(String orderState, String param2) {
        MyCardListFragment fragment = new MyCardListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_OrderState, orderState);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            OrderState = getArguments().getString(ARG_OrderState);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine_card_layout, container, false);
        ButterKnife.bind(this, view);
        // The isRegistered check stops a second registration when the view is rebuilt while this
        // instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        orderAdapter = new OrderAdapter(R.layout.item_choose_red_package);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(orderAdapter);
        // Load-more starts off and is only turned on by a refresh or a retry.
        mRefreshLayout.setEnableLoadMore(false);
        // The wrapper must exist before the first request, because both callbacks switch its
        // state.
        wrap = LoadingLayout.wrap(mRefreshLayout);
        wrap.showLoading();
        // 注册重新加载的点击事件
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry puts the loading state back, turns load-more on and restarts at page 1
                // before requesting again.
                wrap.showLoading();
                mRefreshLayout.setEnableLoadMore(true);
                pager = 1;
                getDataFromNet();
            }
        });
        getDataFromNet();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more raises `pager`, and a later bad response code then leaves the list
                // visible instead of showing the error page.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pager = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        View empty = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        orderAdapter.setEmptyView(empty);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.shop-app.example:99/api/Coupon/coupon_listnew", map, CardCouponsListNew.class, new RequestCallBack<CardCouponsListNew>() {
            @Override
            public void requestSuccess(CardCouponsListNew json) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                wrap.showContent();
                // This endpoint uses 1 as its success code. The new list replaces the old rows
                // instead of being appended.
                if (json.getCode() == 1) {
                    List<CardCouponsListNew.DataBean.ListBean> list = json.getData().getList();
                    orderAdapter.setNewData(list);
                } else {
                    ToastUtils.show(json.getMsg());
                    // A bad code on the first page swaps the list for the error page. On later
                    // pages only the toast shows.
                    if (pager == 1) {
                        wrap.showError();
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // A network error always shows the error page, whatever the page number.
                wrap.showError();
            }
        });
    }

    /**
     * EventBus 2 needs at least one `onEvent` method for registration to succeed. This handler
     * ignores every event it receives.
     */
    public void onEvent(MyEvent event) {
    }

    class OrderAdapter extends BaseQuickAdapter<CardCouponsListNew.DataBean.ListBean, BaseViewHolder> {

        public OrderAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardCouponsListNew.DataBean.ListBean item) {
            ((ImageView) helper.getView(R.id.iv_selected_state)).setVisibility(View.GONE);
            helper.setText(R.id.tvTitle, item.getCoupon_name());
            helper.setText(R.id.tvEndTime, item.getEnd_time());
            helper.setText(R.id.tvUse, item.getDetails());
            // The offset amount is shown as given, with no formatting or currency symbol added.
            helper.setText(R.id.tv_price, item.getOffset_money());
        }
    }
}
