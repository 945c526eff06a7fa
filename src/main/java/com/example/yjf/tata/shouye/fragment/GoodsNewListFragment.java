/*
 * Loads one combined listing from the server and fills three lists from it: a three-column grid
 * from tj_list, a horizontal strip from class_list and a vertical list from shop_list. setInitView
 * wires the views, adapters and listeners, sends the first request and registers with EventBus.
 * onEvent updates mCityName or keyword from bus messages and requests again. getDataFromNet builds
 * its request from mType, mCityName, keyword and pager, and a successful answer replaces the data
 * of all three adapters at once.
 */
package com.example.yjf.tata.shouye.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.FullyStaggeredGridLayoutManager;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.bean.NewGoodsShopListBean;
import com.example.yjf.tata.shouye.gengduo.ShangHuoJiGoodsActivity;
import com.example.yjf.tata.utils.HttpUtils;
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

public class GoodsNewListFragment extends BaseFragment {

    /**
     * Bundle keys under which newInstance stores the type and city name for onCreate to read back.
     */
    private static final String ARG_TYPE = "param1";
    private static final String ARG_CITY_NAME = "param2";

    /**
     * The type "8" marks search mode: area_name is left out of the request and only then are
     * search messages handled.
     */
    private String mType;
    private String mCityName;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_zhbo_heng)
    RecyclerView rv_zhbo_heng;
    @BindView(R.id.rv_techan_heng)
    RecyclerView rv_techan_heng;

    /**
     * One adapter per list; getDataFromNet feeds each from its own part of the response.
     */
    private GoodsAdapter goodsAdapter;
    private GoodsTopAdapter goodsTopAdapter;
    private TeChanAdapter teChanAdapter;

    public GoodsNewListFragment() {
    }

    /**
     * Keeping the values in the arguments bundle, not in fields, lets them come back when the
     * system recreates the fragment through the empty constructor.
     */
    public static GoodsNewListFragment newInstance(String type, String cityName) {
        GoodsNewListFragment fragment = new GoodsNewListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_CITY_NAME, cityName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and mCityName stays null until an address
        // message sets it.
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_TYPE);
            mCityName = getArguments().getString(ARG_CITY_NAME);
        }
    }

    @Override
    protected View setInitView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_new_goods_list, null, true);
        ButterKnife.bind(this, inflate);
        // A pull to refresh goes back to page 1 and reloads all three lists.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getDataFromNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager = 1;
                getDataFromNet();
            }
        });
        rv_zhbo_heng.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        FullyStaggeredGridLayoutManager fullyStaggeredGridLayoutManager = new FullyStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_zhbo_heng.setLayoutManager(fullyStaggeredGridLayoutManager);
        // Every grid cell gets 5dp on each side, so two neighbouring cells end up 10dp apart and
        // the outer cells sit 5dp from the list's edges.
        rv_zhbo_heng.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = UIUtils.dp2px(getActivity(), 5);
                outRect.left = UIUtils.dp2px(getActivity(), 5);
                outRect.top = UIUtils.dp2px(getActivity(), 5);
                outRect.bottom = UIUtils.dp2px(getActivity(), 5);
            }
        });

        rv_techan_heng.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        goodsAdapter = new GoodsAdapter(R.layout.item_daji);
        goodsTopAdapter = new GoodsTopAdapter(R.layout.item_new_goods_top_layout);
        teChanAdapter = new TeChanAdapter(R.layout.item_new_goods_techan_layout);
        recyclerview.setAdapter(goodsAdapter);
        rv_zhbo_heng.setAdapter(goodsTopAdapter);
        rv_techan_heng.setAdapter(teChanAdapter);
        // Each adapter gets its own inflated empty view, because one view can have only one
        // parent.
        View emptyView1 = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        View emptyView2 = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        View emptyView3 = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        goodsAdapter.setEmptyView(emptyView1);
        goodsTopAdapter.setEmptyView(emptyView2);
        teChanAdapter.setEmptyView(emptyView3);


        // The first load runs as soon as the views exist, with the city from the arguments and an
        // empty keyword.
        getDataFromNet();


        // The check keeps a second setInitView call from registering the same object twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The shop item's id, turned into a string, identifies the goods page that opens.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShangHuoJiGoodsActivity.forward(getContext(), goodsAdapter.getData().get(position).getId()+"");
            }
        });
        // Load-more stays off until a search message turns it on.
        refreshLayout.setEnableLoadMore(false);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for every posted MyEvent, found by the method name onEvent.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        // An address message switches the city and reloads page 1; mType is not checked here.
        if (event.getMsg().equals("商城选择了地址")) {
            pager=1;
            mCityName = event.getData();
            getDataFromNet();
        } else if (TextUtils.equals("搜索商品", msg) && "8".equals(mType)) {
            goodsAdapter.setNewData(new ArrayList<>());
            String data = event.getData();
            if (!TextUtils.isEmpty(data)) {
                keyword=data;
                refreshLayout.setEnableLoadMore(true);
                pager=1;
                getDataFromNet();
            }
        }
    }
    /**
     * Shared by onEvent and getDataFromNet; an empty string asks for no keyword filter.
     */
    private String keyword = "";
    int pager = 1;
    public void getDataFromNet() {

        Map<String, String> map = new HashMap<>();
        // In search mode ("8") no area is sent, so results are not limited to mCityName.
        if (!"8".equals(mType))
            map.put("area_name", mCityName);
        map.put("keywords", keyword);
        map.put("page", String.valueOf(pager));

        HttpUtils.postHttpMessage("http://api.app.example:99/api/shop/newindex", map, NewGoodsShopListBean.class, new RequestCallBack<NewGoodsShopListBean>() {
            @Override
            public void requestSuccess(NewGoodsShopListBean json) {
                // Both animations stop whatever the answer's code, so the refresh header never
                // stays spinning.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Only code 1 with non-null data touches the lists; each list is replaced, never
                // appended to.
                if (json.getCode()==1){
                    NewGoodsShopListBean.DataBean data = json.getData();
                    if (data!=null){
                        List<NewGoodsShopListBean.DataBean.TjListBean> tj_list = data.getTj_list();
                        List<NewGoodsShopListBean.DataBean.ClassListBean> class_list = data.getClass_list();
                        List<NewGoodsShopListBean.DataBean.ShopListBean> shop_list = data.getShop_list();

                        goodsTopAdapter.setNewData(tj_list);
                        teChanAdapter.setNewData(class_list);
                        goodsAdapter.setNewData(shop_list);
                    }
                }


            }

            @Override
            public void requestError(String msg, int errorType) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Loading starts in setInitView and onEvent instead of here.
     */
    @Override
    protected void lazyLoad() {

    }

    class GoodsAdapter extends BaseQuickAdapter<NewGoodsShopListBean.DataBean.ShopListBean,BaseViewHolder>{

        public GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewGoodsShopListBean.DataBean.ShopListBean item) {

        }
    }

    class GoodsTopAdapter extends BaseQuickAdapter<NewGoodsShopListBean.DataBean.TjListBean,BaseViewHolder>{
        public GoodsTopAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewGoodsShopListBean.DataBean.TjListBean item) {

        }
    }
    class TeChanAdapter extends BaseQuickAdapter<NewGoodsShopListBean.DataBean.ClassListBean,BaseViewHolder>{

        public TeChanAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewGoodsShopListBean.DataBean.ClassListBean item) {

        }
    }
}
