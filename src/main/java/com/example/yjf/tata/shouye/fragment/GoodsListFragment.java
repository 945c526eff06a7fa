/*
 * Shows a two-column, paged grid of shop goods, plus a horizontal strip of live broadcasts fetched
 * alongside it. onCreateView looks up the views, wires refresh and load-more to the pager field,
 * and makes the first request. Each getDataFromNet call sends the goods request and, when the
 * device reports a connection, a broadcast-list request too. The goods response replaces or
 * appends adapter data depending on pager, and steps pager back on failure. onEvent switches the
 * city or, for types "7" and "9", sets a search keyword; EventBus registration lasts from
 * onCreateView to onDestroy.
 */
package com.example.yjf.tata.shouye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.tencentlive.adapter.LiveingAdapter;
import com.example.yjf.tata.shouye.adapter.GoodsAdapter;
import com.example.yjf.tata.shouye.bean.NewGoodsListBean;
import com.example.yjf.tata.shouye.bean.SyZhiBoBean;
import com.example.yjf.tata.shouye.gengduo.ShangHuoJiGoodsActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListFragment extends Fragment {

    RecyclerView recyclerview;
    RecyclerView rv_zhbo_heng;
    private GoodsAdapter goodsAdapter;
    private LiveingAdapter livingAdapter;
    ConstraintLayout cl_ad;
    ImageView image_top_ad;
    private String type;
    private String mCityName;

    public GoodsListFragment() {
    }

    /**
     * Both values go through + "", so a null argument becomes the string "null"; for example, a
     * null cityName is later sent as area_name "null".
     */
    public GoodsListFragment(String posi, String cityName) {
        super();
        type = posi + "";
        mCityName = cityName + "";
        // kept in the arguments for the no-argument constructor, which the system uses to re-create the page
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("cityName", mCityName);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // type is null when the fragment came through the no-argument constructor, as on
        // re-creation, and both values are then read back from the arguments saved by the other
        // constructor.
        if (type == null) {
            type = getArguments().getString("type");
            mCityName = getArguments().getString("cityName");
        }
        View view = inflater.inflate(R.layout.fragment_goods_list, null);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        rv_zhbo_heng = (RecyclerView) view.findViewById(R.id.rv_zhbo_heng);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        cl_ad = (ConstraintLayout) view.findViewById(R.id.cl_ad);
        image_top_ad = (ImageView) view.findViewById(R.id.image_top_ad);
        llLiving = (LinearLayout) view.findViewById(R.id.llLiving);
        llLiving.setVisibility(View.GONE);
        cl_ad.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and re-enables load-more, which a short page may
                // have turned off.
                pager = 1;
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, because getDataFromNet reads the page number
                // from this field.
                pager++;
                getDataFromNet();
            }
        });

        goodsAdapter = new GoodsAdapter(R.layout.sy_goods_list_item);
        // Two columns, with a 14dp gap converted to pixels for the current screen density.
        recyclerview.setLayoutManager(new FullyGridLayoutManager(getActivity(), 2));
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(getActivity(), 14), false));
        rv_zhbo_heng.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        livingAdapter = new LiveingAdapter(R.layout.zhibo_hot_list_item_layout);
        recyclerview.setAdapter(goodsAdapter);
        rv_zhbo_heng.setAdapter(livingAdapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        goodsAdapter.setEmptyView(emptyView);
        getDataFromNet();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Passes the tapped row's id as a string extra, "goods_id"; the position indexes the
        // adapter's current data.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                intent.putExtra("goods_id", goodsAdapter.getData().get(position).getId() + "");
                startActivity(intent);
            }
        });
        // The banner tap opens the goods screen with no extras.
        cl_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.context, ShangHuoJiGoodsActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }

    LinearLayout llLiving;
    /**
     * The current 1-based page; it is reset to 1 by refresh and events, raised by load-more, and
     * lowered again after a failed goods request.
     */
    int pager = 1;
    SmartRefreshLayout refreshLayout;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private String keyword = "";

    /**
     * The first message replaces the city and reloads page 1. The second message applies only for
     * types "7" and "9": it clears the grid at once and, if the text is non-empty, stores it as
     * the keyword and reloads from page 1. Empty text leaves the grid cleared with no request
     * sent.
     */
    public void onEvent(MyEvent event) {
        if (event.getMsg().equals("商城选择了地址")) {
            pager = 1;
            mCityName = event.getData();
            getDataFromNet();
        } else if (TextUtils.equals("搜索商品", event.getMsg()) && ("7".equals(type) || "9".equals(type))) {
            goodsAdapter.setNewData(new ArrayList<NewGoodsListBean.ListBean>());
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
        // Types "7" and "9" are sent as type "1" and "2"; any other value, including the string
        // "null", is passed through unchanged.
        if ("7".equals(type)) {
            param.put("type", "1");
        } else if ("9".equals(type)) {
            param.put("type", "2");
        } else
            param.put("type", type);
        param.put("shop_name", keyword);
        param.put("area_name", mCityName);
        param.put("pageNumber", pager + "");
        // The page size is fixed at 10, which matches the fewer-than-10 check below that ends
        // paging.
        param.put("pageSize", "10");

        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/index", param, NewGoodsListBean.class, new RequestCallBack<NewGoodsListBean>() {
            @Override
            public void requestSuccess(NewGoodsListBean json) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Only status 200 counts as success; any other status falls through to the page
                // rollback.
                if (json.getStatus() == 200) {
                    List<NewGoodsListBean.ListBean> v2List = json.getList();
                    if (pager == 1) {

                        goodsAdapter.setNewData(v2List);
                    } else
                        goodsAdapter.addData(json.getList());
                    // A null list or one with fewer than 10 goods is taken as the last page, and
                    // load-more stays off until a refresh or a search.
                    if (v2List == null || v2List.size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    // The top banner image is loaded only when market_img is present.
                    if (TextUtils.isEmpty(json.getMarket_img())) {
                        cl_ad.setVisibility(View.GONE);
                    } else {
                        cl_ad.setVisibility(View.GONE);

                        Glide.with(getContext()).load(json.getMarket_img()).into(image_top_ad);
                    }
                } else if (pager > 1) {
                    pager--;
                }
            }

            @Override
            public void requestError(String errorMsg, int status) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The same rollback as for a non-200 status, applied to transport errors.
                if (pager > 1) {
                    pager--;
                }
            }
        });
        // Runs on every getDataFromNet, load-more included, and sends the current pager value as
        // "pager".
        if (AppUtils.IsHaveInternet(getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("device_id", AppUtils.getId(getActivity()));
            params.put("pager", pager + "");
            params.put("user_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.shop.example:99/api/direct/broadCastList", params, SyZhiBoBean.class, new RequestCallBack<SyZhiBoBean>() {
                @Override
                public void requestSuccess(SyZhiBoBean json) {
                    if (200 == json.getCode()) {
                        List<SyZhiBoBean.ContentBean.ListingBean> v2List = json.getContent().getListing();
                        // A null or empty listing leaves the broadcasts already shown in place.
                        if (v2List != null && v2List.size() > 0) {
                            livingAdapter.setNewData(v2List);
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int status) {
                }
            });
        }
    }

    /**
     * Shows a short toast on the hosting activity.
     */
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
