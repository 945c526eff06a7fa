/*
 * Shows a one-column, paged list fetched by POST from a market endpoint, where each row shows only
 * an image loaded with Glide. setInitView binds the views, wires pull-to-refresh and load-more to
 * the shared pager counter, and makes the first request. getDataFromNet builds its parameters from
 * mType, mCityName, keyword and pager, then replaces or appends the adapter data depending on
 * whether pager is 1. Events reaching onEvent reset pager and reload, either for a new city or,
 * when mType is "8", for a search keyword. EventBus registration happens in setInitView and is
 * undone in onDestroy.
 */
package com.example.yjf.tata.shouye.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.shouye.bean.DaJiListBean;
import com.example.yjf.tata.shouye.gengduo.ShangHuoJiGoodsActivity;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Use the {@link GoodsDaJiFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GoodsDaJiFragment extends BaseFragment {

    /**
     * Bundle keys under which newInstance stores the type and city, so onCreate can read them back
     * when the system re-creates the fragment with its empty constructor.
     */
    private static final String ARG_TYPE = "param1";
    private static final String ARG_CITY_NAME = "param2";
    private GoodsAdapter goodsAdapter;
    private String mType;
    private String mCityName;


    public GoodsDaJiFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both values as arguments rather than fields, so they survive re-creation; null values
     * are stored as given.
     */
    public static GoodsDaJiFragment newInstance(String type, String cityName) {
        GoodsDaJiFragment fragment = new GoodsDaJiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_CITY_NAME, cityName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mType and mCityName stay null, and getDataFromNet then sends a null
        // area_name unless mType is "8".
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_TYPE);
            mCityName = getArguments().getString(ARG_CITY_NAME);
        }
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_goods_daji, null);
        ButterKnife.bind(this, view);
        // A refresh restarts at page 1 and re-enables load-more, which an earlier short page may
        // have switched off.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pager = 1;
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, because getDataFromNet reads the page to fetch
                // from this field.
                pager++;
                getDataFromNet();
            }
        });
        goodsAdapter = new GoodsAdapter(R.layout.item_daji);
        // A grid manager with a span count of 1, so the rows stack as a single column.
        recyclerview.setLayoutManager(new FullyGridLayoutManager(getActivity(), 1));
        recyclerview.setAdapter(goodsAdapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        // Shown by the adapter while its data list is empty, for example before the first response
        // or after a search event clears the list.
        goodsAdapter.setEmptyView(emptyView);
        getDataFromNet();
        // The guard keeps a repeated setInitView on the same instance from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data list, so the id sent is the id
                // of the tapped row.
                ShangHuoJiGoodsActivity.forward(getContext(), goodsAdapter.getData().get(position).getId());
            }
        });
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The current 1-based page; refresh and both event branches reset it to 1, and load-more
     * increments it.
     */
    int pager = 1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Search text sent as "keywords"; it is empty until a search event arrives and is kept for
     * later pages and refreshes.
     */
    private String keyword = "";

    /**
     * The first message replaces the city and reloads page 1. The second message applies only when
     * mType is "8": it clears the list at once and, if the event carries non-empty text, stores
     * that text as the keyword and reloads from page 1. Empty text leaves the list cleared with no
     * request sent.
     */
    public void onEvent(MyEvent event) {
        if (event.getMsg().equals("商城选择了地址")) {
            pager = 1;
            mCityName = event.getData();
            getDataFromNet();
        } else if (TextUtils.equals("搜索商品", event.getMsg())&&"8".equals(mType)) {
            goodsAdapter.setNewData(new ArrayList<>());
            String data = event.getData();
            if (!TextUtils.isEmpty(data)) {
                keyword = data;
                refreshLayout.setEnableLoadMore(true);
                pager = 1;
                getDataFromNet();
            }
        }
    }

    public void getDataFromNet() {
        Map<String, String> param = new HashMap<>();
        // For mType "8", the request carries no area_name at all.
        if (!"8".equals(mType))
            param.put("area_name", mCityName);
        param.put("keywords", keyword);
        param.put("page", String.valueOf(pager));

        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/marketall", param, DaJiListBean.class, new RequestCallBack<DaJiListBean>() {
            @Override
            public void requestSuccess(DaJiListBean json) {
                // Both finish calls run whichever action started the request, so whichever
                // indicator is showing stops.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (json.getCode() == 1) {
                    List<DaJiListBean.DataBean> v2List = json.getData();
                    // Page 1 replaces the adapter contents, and later pages are appended after
                    // them.
                    if (pager == 1) {

                        goodsAdapter.setNewData(v2List);
                    } else
                        goodsAdapter.addData(json.getData());
                    // A null list or one with fewer than 10 items counts as the last page. For
                    // example, 7 items on page 3 turns load-more off until a refresh or a search
                    // turns it back on.
                    if (v2List == null || v2List.size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int status) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });


    }

    /**
     * Binds each DataBean to the item_daji layout; the only view it fills is the image.
     */
    class GoodsAdapter extends BaseQuickAdapter<DaJiListBean.DataBean, BaseViewHolder> {

        public GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, DaJiListBean.DataBean item) {
            CustomShapeImageView customShapeImageView = helper.getView(R.id.civ_daji);
            String img = item.getImg();
            if (!TextUtils.isEmpty(img))
                Glide.with(App.context).load(img).into(customShapeImageView);
            else
                Glide.with(App.context).load((String) null).into(customShapeImageView);
        }
    }
}
