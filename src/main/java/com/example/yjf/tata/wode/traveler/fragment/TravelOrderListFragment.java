/*
 * Lists travel orders in a vertical card list whose row layout depends on an order type passed
 * through the arguments. newInstance stores the type, onCreate reads it into orderType, and
 * setInitView builds the list, fills it with ten identical string items and sends taps to the
 * order details screen with the type attached. MyAdapter.convert reads orderType on every bind to
 * choose between a view-count block and an order-state label. The refresh and load-more handlers
 * and lazyLoad are empty, so the list content comes only from setInitView.
 */
package com.example.yjf.tata.wode.traveler.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.GridItemDecoration;
import com.example.yjf.tata.view.ScrollCallbackRecyclerView;
import com.example.yjf.tata.wode.traveler.activity.TravelOrderDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class TravelOrderListFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the order type and onCreate reads it back.
     */
    private static final String ARG_ORDER_TYPE = "order_type";
    /**
     * Values for ARG_ORDER_TYPE. In MyAdapter.convert, any value other than TYPE_DATING behaves like
     * TYPE_MY_ORDER.
     */
    public final static String TYPE_DATING = "dingdandating";
    public final static String TYPE_MY_ORDER = "wodedingdan";

    /**
     * Set once in onCreate and read both by MyAdapter.convert and by the item click handler, which
     * forwards it as the "type" extra.
     */
    private String orderType;

    @BindView(R.id.recycler_view)
    ScrollCallbackRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyAdapter myAdapter;

    /**
     * ButterKnife must bind before the recycler and refresh layout are touched below, since those
     * fields are null until then.
     */
    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_plan__dai_shen_he, null);
        ButterKnife.bind(this, view);
        // The cast requires the recycler's parent in this layout to be a SmartRefreshLayout; any
        // other parent type throws ClassCastException. The margins are 14 dp converted to pixels
        // on the left and right only.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(UIUtils.dp2px(getContext(), 14), 0, UIUtils.dp2px(getContext(), 14), 0);
        recyclerView.setLayoutParams(layoutParams);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        myAdapter = new MyAdapter(R.layout.item_travel_order);
        // Draws R.drawable.divider between rows in place of the decoration's own divider.
        GridItemDecoration itemDecoration = new GridItemDecoration(getContext(), RecyclerView.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.divider);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(myAdapter);

        // Both callbacks are empty, so these gestures load nothing.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // Ten identical items; convert ignores the item value, so every row shows the same fixed
        // texts.
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        // The launcher is captured by the click listener below; androidx requires
        // registerForActivityResult to be called before the fragment reaches the STARTED state.
        // The result callback is empty, so whatever the details screen returns is dropped.
        ActivityResultLauncher<Intent> result = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                    }
                });
        // Position is not used: every row opens TravelOrderDetailsActivity, with only the
        // orderType extra passed along.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), TravelOrderDetailsActivity.class);
                intent.putExtra("type", orderType);
                result.launch(intent);
            }
        });
        return view;
    }

    public TravelOrderListFragment() {
        // Required empty public constructor
    }

    /**
     * Pass TYPE_DATING or TYPE_MY_ORDER; any other non-null string is shown like TYPE_MY_ORDER.
     */
    public static TravelOrderListFragment newInstance(String orderType) {
        TravelOrderListFragment fragment = new TravelOrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_TYPE, orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments orderType stays null.
        if (getArguments() != null) {
            orderType = getArguments().getString(ARG_ORDER_TYPE);
        }
    }

    /**
     * Nothing is loaded lazily; all rows are added in setInitView.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Inner rather than static so convert can read the enclosing fragment's orderType.
     */
    class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            // Both views are looked up on each bind because the visibility branch below changes
            // them.
            LinearLayout seeNumLL = helper.getView(R.id.ll_see_num_view);
            TextView orderStateTv = helper.getView(R.id.tv_order_state);
            // Fixed texts, the same for every row whatever the item holds.
            helper.setText(R.id.nickname, "昵称");
            helper.setText(R.id.tv_fabu_time, "一小时之前");
            helper.setText(R.id.start_place, "出发地：哈尔滨");
            helper.setText(R.id.end_place, "目的地：西双版纳");
            helper.setText(R.id.people_num, "人数：3人");
            helper.setText(R.id.start_time, "出发时间：2022-07-16");
            // orderType must be non-null, or equals throws NullPointerException. Create the fragment
            // through newInstance with a type. Both branches set visibility explicitly because
            // recycled rows keep the state of their last binding.
            if (orderType.equals(TravelOrderListFragment.TYPE_DATING)) {
                seeNumLL.setVisibility(View.VISIBLE);
                orderStateTv.setVisibility(View.GONE);
            } else {
                seeNumLL.setVisibility(View.GONE);
                orderStateTv.setVisibility(View.VISIBLE);
            }
        }
    }
}
