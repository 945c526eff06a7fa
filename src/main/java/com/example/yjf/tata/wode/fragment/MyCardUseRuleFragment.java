/*
 * Shows a list of rule text lines plus a footer text, both taken from one coupon list request for
 * the logged-in user. onCreateView binds the views, registers with EventBus, wraps the refresh
 * layout in a LoadingLayout that starts in its loading state, and fires the first request.
 * Pull-to-refresh, load more and the retry button all lead back into getDataFromNet. Each
 * successful response replaces the whole list and the footer, and failures can switch the
 * LoadingLayout to its error state.
 */
package com.example.yjf.tata.wode.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class MyCardUseRuleFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private LoadingLayout wrap;

    private String keyword = "";


    private static final String ARG_OrderState = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String OrderState;
    private String mParam2;

    /**
     * Page counter: retry and refresh reset it to 1 and load more increments it. It is never put
     * into the request map, so its only effect here is deciding whether a failure code shows the
     * error page.
     */
    int pager = 1;

    private UseRuleAdapter orderAdapter;

    @BindView(R.id.tvBottom)
    TextView tvBottom;


    public MyCardUseRuleFragment() {
    }

    /**
     * Both strings travel in the arguments Bundle, which the system restores when it recreates the
     * fragment through the empty constructor.
     */
    public static MyCardUseRuleFragment newInstance(String orderState, String param2) {
        MyCardUseRuleFragment fragment = new MyCardUseRuleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_OrderState, orderState);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is made with the plain constructor, and then both
        // fields stay null.
        if (getArguments() != null) {
            OrderState = getArguments().getString(ARG_OrderState);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_card_layout, container, false);
        ButterKnife.bind(this, view);

        tvBottom.setVisibility(View.VISIBLE);
        // Load more starts disabled; only the retry button and pull-to-refresh turn it back on.
        mRefreshLayout.setEnableLoadMore(false);


        // The guard matters because onCreateView can run again for the same instance, while
        // unregistering happens only in onDestroy; registering the same subscriber twice makes
        // EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);// EventBus注册接受数据
        }


        orderAdapter = new UseRuleAdapter(R.layout.item_my_card_use_rule_layout);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(orderAdapter);
        // The refresh layout is placed inside a LoadingLayout so the loading, error and content
        // states cover the list; it shows loading until the first response arrives.
        wrap = LoadingLayout.wrap(mRefreshLayout);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                mRefreshLayout.setEnableLoadMore(true);
                pager = 1;
                getDataFromNet();
            }
        });
        getDataFromNet();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });


        // The adapter shows this whenever its list is empty, for example when a response carries
        // no rule lines.
        orderAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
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
        HttpUtils.postHttpMessage("http://api.sample-host.example:99/api/Coupon/coupon_listnew", map, CardCouponsListNew.class, new RequestCallBack<CardCouponsListNew>() {
            @Override
            public void requestSuccess(CardCouponsListNew json) {
                // Both finish calls run on every outcome, so the header or footer spinner stops
                // whichever gesture started the request.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                wrap.showContent();
                // Code 1 means success. The rule list replaces the adapter data wholesale, so a
                // load-more response does not append.
                if (json.getCode() == 1) {
                    List<String> myOrderLists = json.getData().getDex_info();


                    orderAdapter.setNewData(myOrderLists);

                    //设置底部数据
                    tvBottom.setText(json.getData().getBottom_info());


                } else {
                    ToastUtils.show(json.getMsg());
                    // A non-success code covers the screen with the error page only on page 1; on
                    // later pages the toast alone reports it and the current list stays.
                    if (pager == 1) {
                        wrap.showError();
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // A transport failure shows the error page whatever the page, and its retry button
                // restarts from page 1.
                wrap.showError();
            }
        });
    }

    /**
     * Events delivered to this subscriber are accepted but change nothing.
     */
    public void onEvent(MyEvent event) {

    }

    /**
     * 使用规则
     */
    class UseRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public UseRuleAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // One row per string: each rule line goes into the item's tvContent view.
            helper.setText(R.id.tvContent, item);
        }
    }


}
