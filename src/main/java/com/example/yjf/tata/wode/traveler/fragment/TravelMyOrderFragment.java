/*
 * Shows a vertical list of orders for one order state inside a pull-to-refresh layout. newInstance
 * stores the state and a second string in the argument bundle, onCreate reads them back, and
 * onCreateView binds the views, attaches the adapter and wires the refresh and load-more gestures.
 * Both gestures change the shared page counter before calling getDataFromNet, whose callbacks end
 * the refresh and load-more animations whether the request succeeds or fails.
 */
package com.example.yjf.tata.wode.traveler.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.adapter.XdOrderAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

public class TravelMyOrderFragment extends Fragment {

    private static final String ARG_OrderState = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String OrderState;
    private String mParam2;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private XdOrderAdapter orderAdapter;

    public TravelMyOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both values into the argument bundle rather than constructor parameters, because the
     * framework recreates fragments through the empty constructor and restores only their
     * arguments.
     */
    public static TravelMyOrderFragment newInstance(String orderState, String param2) {
        TravelMyOrderFragment fragment = new TravelMyOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_OrderState, orderState);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor, and then
        // both fields stay null.
        if (getArguments() != null) {
            OrderState = getArguments().getString(ARG_OrderState);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // String concatenation turns a null state into the text "null" instead of throwing.
            Toast.makeText(getActivity(), "" + OrderState, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Page counter shared by the gesture handlers and requestSuccess: 1 means the first page,
     * load-more raises it by one, and refresh resets it to 1.
     */
    int pager = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        // Must run before any bound field is used, because recyclerView and refreshLayout are null
        // until ButterKnife fills them.
        ButterKnife.bind(this, view);
        orderAdapter = new XdOrderAdapter(R.layout.item_travel_my_order_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(orderAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so requestSuccess sees a value above 1 and takes its
                // else branch; after two load-mores from a fresh refresh it is 3.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset first so requestSuccess treats the response as the first page.
                pager = 1;
                getDataFromNet();
            }
        });

        // The adapter shows this view while it holds no items; it is inflated with the application
        // context and no parent.
        orderAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        return view;
    }

    private void getDataFromNet() {
        HttpUtils.postHttpMessage("", new HashMap<>(), BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                // Both animations are finished because the callback does not record which gesture
                // started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (pager == 1) {

                } else {

                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Failure also ends both animations so the layout does not stay in its loading
                // state.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
