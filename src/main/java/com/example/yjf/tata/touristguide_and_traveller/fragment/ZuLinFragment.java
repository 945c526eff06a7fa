/*
 * Lists rental items from the server in a two-column grid with pull-to-refresh and paged loading.
 * setInitView binds the layout, builds the adapter and grid, registers the refresh and load-more
 * listener and fetches the first page. Every request goes through getDataFromNet, which reads the
 * shared pager field. Refresh resets pager to 1, load more increments it before the request, and a
 * failed later page steps it back. Tapping a card opens ZuLinContentActivity for that item's id.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.touristguide_and_traveller.activity.ZuLinContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.bean.LeaseListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZuLinFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String mParam1;
    private String mParam2;

    public ZuLinFragment() {
    }

    public static ZuLinFragment newInstance(String param1, String param2) {
        ZuLinFragment fragment = new ZuLinFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * The 1-based page number sent with every request. Its value decides whether a reply replaces
     * or extends the list.
     */
    private int pager = 1;

    private void getDataFromNet() {
        // The dialog opened here is closed in both callbacks, so each request ends with it
        // dismissed.
        showProgressDialog(getActivity(), false);
        BaiduLocation baiduLocation = new BaiduLocation();
        baiduLocation.baiduLocation();
        Map<String, String> param = new HashMap<>();
        param.put("pageNumber", pager + "");
        // The size check in the success handler relies on this same page length of ten.
        param.put("pageSize", "10");
        param.put("query", "");

        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Lease/lease_list", param, LeaseListBean.class, new RequestCallBack<LeaseListBean>() {
            @Override
            public void requestSuccess(LeaseListBean json) {
                // Both finish calls run whichever gesture started the request, so neither spinner
                // is left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (1 == json.getCode()) {
                    // Page 1 replaces the adapter's data, which is how a refresh drops old items;
                    // later pages append.
                    if (pager == 1) {
                        myAdapter.setNewData(json.getData());
                    } else {
                        myAdapter.addData(json.getData());
                    }
                    // A short page ends paging. For example, 7 items on page 3 means no page 4 is
                    // requested, and only onRefresh turns load more on again.
                    if (json.getData() == null || json.getData().size() < 10) {

                        refreshLayout.setEnableLoadMore(false);
                    }
                } else if (pager > 1) {
                    pager--;
                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (pager > 1) {
                    pager--;
                }
                stopProgressDialog();
            }
        });


    }

    private MyAdapter myAdapter;

    private void initRecyclerView() {
        myAdapter = new MyAdapter(R.layout.item_zulin_layout);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every side of every card gets 5 dp, so neighbouring cards are 10 dp apart and
                // the outer edges keep 5 dp.
                outRect.right = UIUtils.dp2px(getActivity(), 5);
                outRect.left = UIUtils.dp2px(getActivity(), 5);
                outRect.top = UIUtils.dp2px(getActivity(), 5);
                outRect.bottom = UIUtils.dp2px(getActivity(), 5);
            }
        });
        // The adapter shows this view while it holds no items, for example when page 1 comes back
        // empty.
        myAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ZuLinContentActivity.class);
                // The clicked item's id is passed as a string along with type "0". position
                // indexes the adapter's current data list.
                intent.putExtra("id", myAdapter.getData().get(position).getId() + "");
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
    }

    @Override
    protected View setInitView() {
        View view = View.inflate(getContext(), R.layout.fragment_zulin, null);
        ButterKnife.bind(this, view);
        initRecyclerView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pager moves forward before the request, and the handlers above step it back if
                // that page fails.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // Refresh turns load more back on, since a short page may have switched it off.
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        // The first page is requested as soon as the view is built, not in lazyLoad.
        getDataFromNet();
        return view;
    }


    @Override
    protected void lazyLoad() {

    }


    /**
     * Fills one grid card per item with the cover image, title, rented count, price and member
     * price.
     */
    class MyAdapter extends BaseQuickAdapter<LeaseListBean.DataBean, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);

        }

        @Override
        protected void convert(BaseViewHolder helper, LeaseListBean.DataBean item) {
            CustomShapeImageView view = helper.getView(R.id.civ_cover);
            // Cancelling any load still pending on this recycled view and then setting the default
            // image keeps a previous item's cover from appearing on this card.
            Picasso.with(App.context).cancelRequest(view);
            view.setImageResource(R.mipmap.tata);
            if (!TextUtils.isEmpty(item.getImg())) {
                // Only the first entry of the parsed image list is shown, and an empty list leaves
                // the default image.
                List<String> list = AppUtils.parseStringToList(item.getImg());
                if (list.size() > 0) {
                    Picasso.with(App.context).load(list.get(0)).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(view);
                }
            }

            // An empty title clears the text; other empty fields skip setText, so the row keeps
            // whatever text it already had.
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.title, item.getTitle());
            } else {
                helper.setText(R.id.title, "");
            }

            if (!TextUtils.isEmpty(item.getRented() + "")) {
                helper.setText(R.id.tvNum, "已租:" + item.getRented());
            }
            if (!TextUtils.isEmpty(item.getTicket_price())) {
                helper.setText(R.id.tvMoney, "¥" + item.getTicket_price());
            }
            if (!TextUtils.isEmpty(item.getMember_ticket_price())) {
                helper.setText(R.id.tvVipMoney, item.getMember_ticket_price() + "");
            }


        }
    }

}
