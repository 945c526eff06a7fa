/*
 * Shows a shop screen with a banner of shops, a three-column grid of recommended goods, a
 * horizontal row of category tiles, a paged two-column goods list, and a province and city picker
 * for the location label. initView binds the views and wires the adapters and the refresh
 * callbacks. initListener attaches the click handlers, and initData reads the stored coordinates
 * and then starts both loading requests. getDataFromNet fills the banner and the two upper lists
 * in one request, while getGoodsList fetches one page of goods using the shared pager field, which
 * pull-to-refresh resets and load-more increments. The picker dialog is built only after the
 * province request succeeds, and its selector then calls back into this activity for each level
 * chosen.
 */
package com.example.yjf.tata.shouye.gengduo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.bean.NewGoodsShopListBean;
import com.example.yjf.tata.shouye.bean.TeChanListBean;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.DianPuXiangQingActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the header buttons and as the address selector's listener, so
 * the dialog's selection callbacks land on the methods of this class.
 */
public class GoodsListNewActivity extends BaseActivity implements View.OnClickListener, OnAddressSelectedListener {
    public String shop_name = "";
    public String code_prov = "";
    /**
     * Default location label, used when the "current_location" preference is empty; initView
     * replaces it with the stored value when one exists.
     */
    public String cityName = "哈尔滨市";
    private ImageView back;
    private LinearLayout ll_address;
    private TextView text_include_location;
    private LinearLayout llTop;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rv_zhbo_heng)
    RecyclerView rv_zhbo_heng;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.home_banner_view)
    BannerViewPager homeBannerView;
    @BindView(R.id.rv_techan_heng)
    RecyclerView rv_techan_heng;


    private GoodsTopAdapter goodsTopAdapter;
    private TeChanAdapter teChanAdapter;
    private GoodsAdapter goodsAdapter;
    /**
     * A new instance is created on each successful province request in showPopupWindowCity, and
     * the selection callbacks use whichever instance was built last.
     */
    private BottomSelectorDialog dialog;
    /**
     * City name from the last address selection; it is empty when the selector reports no city.
     */
    private String th_shengshiqu;
    /**
     * Filled in initData from the "y" preference; longitude comes from "x" the same way.
     */
    public String  latitude;
    public String  longitude;
    /**
     * Page number for getGoodsList, starting at 1. Refresh resets it to 1, load-more increments it
     * before requesting, and a failed or non-success later page rolls it back so the next
     * load-more asks for the same page again.
     */
    int pager = 1;

    @Override
    protected int initContentView() {
        return R.layout.goods_list_new_activity;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind must run first so the @BindView fields are set before refreshLayout and
        // the RecyclerViews are used below.
        ButterKnife.bind(this);
        // These header views are looked up through the base class's view field rather than through
        // ButterKnife bindings.
        back = view.findViewById(R.id.back);
        text_include_location = view.findViewById(R.id.text_include_location);
        ll_address = view.findViewById(R.id.ll_address);
        llTop = view.findViewById(R.id.llTop);
        // Takes the stored location name when one exists, so the header shows the last known city
        // instead of the default.
        if (TextUtils.isEmpty(PrefUtils.getParameter("current_location"))) {
            cityName = "哈尔滨市";
        } else {
            cityName = PrefUtils.getParameter("current_location");
        }
        text_include_location.setText(cityName);

        goodsTopAdapter = new GoodsTopAdapter(R.layout.item_new_goods_top_layout);
        teChanAdapter = new TeChanAdapter(R.layout.item_new_goods_techan_layout);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enabling load-more undoes the switch-off that getGoodsList applies when a
                // page comes back empty, so paging works again after a refresh.
                refreshLayout.setEnableLoadMore(true);
                pager = 1;
                // Both requests run on refresh. Each of their callbacks calls finishRefresh, so
                // the refresh indicator stops when the first response arrives.
                getDataFromNet();
                getGoodsList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, and getGoodsList steps it back
                // if that page fails.
                pager = pager + 1;
                getGoodsList();
            }
        });

        initHomeBannerView();

        // Three-column vertical staggered grid for the recommended goods. The decoration adds 5 dp
        // on every side of each cell, so neighbouring cells end up 10 dp apart.
        rv_zhbo_heng.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rv_zhbo_heng.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = UIUtils.dp2px(GoodsListNewActivity.this, 5.0F);
                outRect.left = UIUtils.dp2px(GoodsListNewActivity.this, 5.0F);
                outRect.top = UIUtils.dp2px(GoodsListNewActivity.this, 5.0F);
                outRect.bottom = UIUtils.dp2px(GoodsListNewActivity.this, 5.0F);
            }
        });
        rv_techan_heng.setLayoutManager(new LinearLayoutManager(GoodsListNewActivity.this, RecyclerView.HORIZONTAL, false));

        goodsAdapter = new GoodsAdapter(R.layout.sy_goods_list_item_shanhuodaji);
        // Two columns for the main goods list, with the same 5 dp inset on each side of every
        // cell.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = UIUtils.dp2px(GoodsListNewActivity.this, 5.0F);
                outRect.left = UIUtils.dp2px(GoodsListNewActivity.this, 5.0F);
                outRect.top = UIUtils.dp2px(GoodsListNewActivity.this, 5.0F);
                outRect.bottom = UIUtils.dp2px(GoodsListNewActivity.this, 5.0F);
            }
        });
        recyclerview.setAdapter(goodsAdapter);
        // The empty view appears while the adapter holds no items, for example before the first
        // page arrives or when page 1 comes back empty.
        goodsAdapter.setEmptyView(LayoutInflater.from(GoodsListNewActivity.this)
                .inflate(R.layout.empty_view, null));

        rv_zhbo_heng.setAdapter(goodsTopAdapter);
        rv_techan_heng.setAdapter(teChanAdapter);
        // Pads the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBar(llTop).statusBarDarkFont(true).init();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        ll_address.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        goodsTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A recommended item opens the goods detail screen. Its id becomes a string
                // through concatenation with an empty string.
                NewGoodsShopListBean.DataBean.TjListBean tjListBean = (NewGoodsShopListBean.DataBean.TjListBean) adapter.getItem(position);
                Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                intent.putExtra("goods_id", "" + tjListBean.getId());
                startActivity(intent);
            }
        });

        teChanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A category tile passes its id, as a string, to ShangHuoJiGoodsActivity.forward.
                String customId = "" + teChanAdapter.getData().get(position).getId();
                ShangHuoJiGoodsActivity.forward(GoodsListNewActivity.this,customId);
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                intent.putExtra("goods_id", "" + goodsAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initHomeBannerView() {
        // The banner auto-scrolls every 8000 ms with a 1500 ms page transition. The indicator
        // style and slide mode are given as raw int constants.
        homeBannerView.setInterval(8000);
        homeBannerView.setScrollDuration(1500);
        homeBannerView.setIndicatorStyle(4);
        homeBannerView.setIndicatorSliderGap(BannerUtils.dp2px(4.0F));
        homeBannerView.setIndicatorSlideMode(4);
        homeBannerView.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp7));
        // The same white color is passed for both indicator states, and two slider widths, dp7 and
        // dp_15, are passed on the next call.
        homeBannerView.setIndicatorSliderColor(getResources().getColor(R.color.white),
                getResources().getColor(R.color.white));
        homeBannerView.setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp7),
                getResources().getDimensionPixelOffset(R.dimen.dp_15));
        homeBannerView.setIndicatorMargin(0, 0, 0, BannerUtils.dp2px(4.0F));
        // Ties the banner to this activity's lifecycle.
        homeBannerView.setLifecycleRegistry(getLifecycle());
        homeBannerView.setIndicatorGravity(0);

        // This page-click listener does nothing. Taps are handled by the click listener that
        // GongYiBannerAdapter sets on each image.
        homeBannerView.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
            }
        });
        homeBannerView.setAdapter(new GongYiBannerAdapter(this.getContext()));
        // create() runs after all settings and the adapter are in place. The banner's data arrives
        // later through refreshData in getDataFromNet.
        homeBannerView.create();
    }

    @Override
    protected void initData() {
        BaiduLocation baiduLocation = new BaiduLocation();
        // Starts a location lookup, and the stored coordinates are read right after it. Both
        // requests are then sent.
        baiduLocation.baiduLocation();
        latitude = PrefUtils.getString(App.context, "y", "");
        longitude = PrefUtils.getString(App.context, "x", "");
        getDataFromNet();
        getGoodsList();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Ids other than these three are ignored.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_address:
                showPopupWindowCity();
                break;
            case R.id.llSearch:
                SearchGoodsNewActivity.forward(GoodsListNewActivity.this);
                break;
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // A null city gives an empty label. The dialog is then dismissed, the header label is
        // updated, and an EventBus event carries the city name to subscribers.
        th_shengshiqu = city == null ? "" : city.name;
        dialog.dismiss();
        text_include_location.setText(th_shengshiqu);
        EventBus.getDefault().post(new MyEvent("商城选择了地址", th_shengshiqu));
    }

    @Override
    public void onProvinceSelected(Province province) {
        //选择省后选择市
        City city = new City();
        // The City object here only carries the province id into the CODE_PROV request parameter.
        city.province_id = province.id;
        Map<String, String> params = new HashMap<>();
        params.put("CODE_PROV", city.province_id);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectCityByProv", params, ShiBean.class, new RequestCallBack<ShiBean>() {
            @Override
            public void requestSuccess(ShiBean json) {
                // This endpoint signals success with 200, while getDataFromNet and getGoodsList
                // check for 1. Each returned row is mapped to a City, and the selector is handed
                // the list as it grows. An empty response sets nothing.
                if (200 == json.getCode()) {
                    List<ShiBean.ContentBean> content = json.getContent();
                    List<City> cities = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        City city = new City();
                        city.id = content.get(i).getCODE_CITY();
                        city.name = content.get(i).getNAME_CITY();
                        cities.add(city);
                        dialog.getSelector().setCities(cities);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort(errorMsg);
            }
        });
    }

    @Override
    public void onCitySelected(City city) {
        // No county list is fetched when a city is picked; the selector is given null.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        // A county pick likewise hands the selector null streets.
        dialog.getSelector().setStreets(null);
    }

    /**
     * Fetches provinces first. Only on a 200 response does it build a new dialog, register this
     * activity as its listener, load the provinces and show it. On error it only shows a toast.
     * The "fff" parameter is sent with an empty value.
     */
    private void showPopupWindowCity() {
        Map<String, String> params = new HashMap<>();
        params.put("fff", "");
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectProv", params, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                if (200 == json.getCode()) {
                    dialog = new BottomSelectorDialog(GoodsListNewActivity.this);
                    dialog.setOnAddressSelectedListener(GoodsListNewActivity.this);
                    List<ShengBean.ContentBean> content = json.getContent();
                    List<Province> provinces = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        Province province = new Province();
                        province.id = content.get(i).getCODE_PROV();
                        province.name = content.get(i).getNAME_PROV();
                        provinces.add(province);
                        dialog.getSelector().setProvinces(provinces);
                    }
                    dialog.show();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort(errorMsg);
            }
        });
    }

    public void getDataFromNet() {
        // The progress dialog shown here is stopped in both callbacks of this request and also by
        // the callbacks of getGoodsList.
        showProgressDialog(false);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/newindex", new HashMap<>(), NewGoodsShopListBean.class,
                new RequestCallBack<NewGoodsShopListBean>() {
                    @Override
                    public void requestSuccess(NewGoodsShopListBean json) {
                        stopProgressDialog();
                        // Both finish calls run on success and on error, so whichever gesture
                        // started the load is closed whatever the outcome.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // On code 1, the three lists from the response replace the recommended
                        // adapter's data, the category adapter's data and the banner pages. Any
                        // other code leaves the current content in place.
                        if (json.getCode() == 1) {
                            NewGoodsShopListBean.DataBean data = json.getData();
                            if (data != null) {
                                List<NewGoodsShopListBean.DataBean.TjListBean> tj_list = data.getTj_list();
                                List<NewGoodsShopListBean.DataBean.ClassListBean> class_list = data.getClass_list();
                                List<NewGoodsShopListBean.DataBean.ShopListBean> shop_list = data.getShop_list();
                                goodsTopAdapter.setNewData(tj_list);
                                teChanAdapter.setNewData(class_list);
                                homeBannerView.refreshData(shop_list);
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }


    /**
     * Requests page number pager with a page size of 20.
     */
    public void getGoodsList(){
        Map<String , String> map = new HashMap<>();
        map.put("pageNumber",""+pager);
        map.put("pageSize","20");
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/goods_list", map, TeChanListBean.class, new RequestCallBack<TeChanListBean>() {
            @Override
            public void requestSuccess(TeChanListBean json) {
                stopProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (json.getCode() == 1){
                    List<TeChanListBean.DataBean> data = json.getData();
                    // Page 1 replaces the list, so a null result clears it. Later pages are
                    // appended only when non-null. For example, a refresh loads page 1 through
                    // setNewData, and two load-mores then append pages 2 and 3.
                    if (pager ==1){
                        goodsAdapter.setNewData(data);
                    }else if (data != null){
                        goodsAdapter.addData(json.getData());
                    }
                    // An empty or missing page turns load-more off until the next refresh turns it
                    // back on. For example, if page 4 returns 0 items, load-more stops and pager
                    // stays 4.
                    if (data == null || data.size() == 0 ){
                        //没有更多数据了
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else if (pager > 1) {
                    // A non-success code on a later page steps the counter back. For example, a
                    // failed page 3 resets pager to 2, so the next load-more requests page 3
                    // again.
                    pager = pager - 1;
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The same rollback applies on a network error. Because of the pager > 1 check,
                // the counter never drops below 1.
                if (pager > 1) {
                    pager = pager - 1;
                }
            }
        });
    }

    /**
     * Binds each category tile to its image and title.
     */
    class TeChanAdapter extends BaseQuickAdapter<NewGoodsShopListBean.DataBean.ClassListBean, com.chad.library.adapter.base.BaseViewHolder> {

        public TeChanAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, NewGoodsShopListBean.DataBean.ClassListBean bean) {
            CustomShapeImageView riv_bg = (CustomShapeImageView) helper.getView(R.id.riv_bg);
            String img = bean.getImg();
            // An empty image URL loads null through Glide, so the view is cleared instead of being
            // left with a recycled picture.
            if (!TextUtils.isEmpty(img)) {
                //有图
                Glide.with(App.context).load(img).into(riv_bg);
            } else {
                Glide.with(App.context).load((String) null).into(riv_bg);
            }
            helper.setText(R.id.tvCity,bean.getTitle());
        }
    }

    /**
     * Binds each recommended item to its shop image, city name, shop name and member price.
     */
    class GoodsTopAdapter extends BaseQuickAdapter<NewGoodsShopListBean.DataBean.TjListBean, com.chad.library.adapter.base.BaseViewHolder> {
        public GoodsTopAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, NewGoodsShopListBean.DataBean.TjListBean bean) {
            CustomShapeImageView riv_bg = (CustomShapeImageView) helper.getView(R.id.riv_bg);
            String img = bean.getShop_img();
            if (!TextUtils.isEmpty(img)) {
                //有图
                Glide.with(App.context).load(img).into(riv_bg);
            } else {
                Glide.with(App.context).load((String) null).into(riv_bg);
            }
            helper.setText(R.id.tvCity,bean.getCity_name());
            helper.setText(R.id.tv_title,bean.getShop_name());
            helper.setText(R.id.tvVipMoney,bean.getMember_price());
        }
    }

    /**
     * Binds rows of the main goods list: image, class label, name, split market price and coupon
     * label.
     */
    public class GoodsAdapter extends BaseQuickAdapter<TeChanListBean.DataBean, com.chad.library.adapter.base.BaseViewHolder> {

        public GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, TeChanListBean.DataBean item) {
            CustomShapeImageView iv_head = helper.getView(R.id.iv_head);
            RelativeLayout rlTop = helper.getView(R.id.rlTop);
            TextView tvCity = helper.getView(R.id.tv_city);
            TextView tv_vip_price = helper.getView(R.id.tv_vip_price);
            TextView tvVipMoneyEnd = helper.getView(R.id.tvVipMoneyEnd);
            TextView tvViPBT = helper.getView(R.id.tvViPBT);

            String img = item.getShop_img();
            if (!TextUtils.isEmpty(img)) {
                Glide.with(App.context).load(img).into(iv_head);
            } else {
                Glide.with(App.context).load((String) null).into(iv_head);
            }
            // The first item gets a fixed 400 px height at full width (-1 is MATCH_PARENT), so it
            // stands apart from the rest of the staggered grid. Other items keep the layout's own
            // params.
            if (rlTop.getTag(R.id.rlTop) == null) {
                // On the first bind of a row view, the params inflated from the layout are saved
                // in a tag. A view recycled from position 0 can then get them back.
                rlTop.setTag(R.id.rlTop, rlTop.getLayoutParams());
            }
            if (helper.getPosition() == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 400);
                rlTop.setLayoutParams(params);
            } else if (rlTop.getLayoutParams() != rlTop.getTag(R.id.rlTop)) {
                rlTop.setLayoutParams((ViewGroup.LayoutParams) rlTop.getTag(R.id.rlTop));
            }
            // The class label is hidden when it is empty or equals the one fixed value checked
            // below. Otherwise it is shown with the class name.
            String city = item.getClass_name();
            if (!TextUtils.isEmpty(city)) {
                if (city.equals("其他")) {
                    tvCity.setVisibility(View.GONE);
                } else {
                    tvCity.setVisibility(View.VISIBLE);
                    tvCity.setText(city);
                }
            } else {
                tvCity.setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_name, item.getShop_name());
            if (!TextUtils.isEmpty(item.getMarket_price())) {
                // Splits the market price at its first dot into an integer part followed by a dot,
                // and a fraction part. For example, "12.50" shows "12." and "50", and "12" shows
                // "12." and "0".
                if (item.getMarket_price().contains(".")) {
                    String market_price = item.getMarket_price();
                    int i = market_price.indexOf('.');
                    String substring = market_price.substring(0, i);
                    String substring1 = market_price.substring(i+1, market_price.length());
                    tv_vip_price.setText(substring +".");
                    tvVipMoneyEnd.setText(substring1+"");
                }else{
                    tv_vip_price.setText(item.getMarket_price() + ".");
                    tvVipMoneyEnd.setText("0");
                }
                // The string from BigDecimalUtils.jian, called with the market and member prices,
                // is compared literally with "0", "0.0" and "0.00". Any of these hides the coupon
                // label; any other value shows it with that amount.
                String jian = BigDecimalUtils.jian(item.getMarket_price(), item.getMember_price());
                if (jian.equals("0") || jian.equals("0.0") || jian.equals("0.00")) {
                    tvViPBT.setVisibility(View.GONE);
                } else {
                    tvViPBT.setVisibility(View.VISIBLE);
                    tvViPBT.setText("领券立减¥" + jian);
                }
            }
        }
    }

    /**
     * Banner adapter for the shop list delivered by getDataFromNet.
     */
    class GongYiBannerAdapter extends BaseBannerAdapter<NewGoodsShopListBean.DataBean.ShopListBean> {

        Context mContext;

        public GongYiBannerAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        protected void bindData(BaseViewHolder<NewGoodsShopListBean.DataBean.ShopListBean> holder, NewGoodsShopListBean.DataBean.ShopListBean data, int position, int pageSize) {
            // Each page shows the shop image stretched to fill the view. A tap opens
            // DianPuXiangQingActivity with the related user id passed as "shop_id".
            ImageView iv = holder.findViewById(R.id.image);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(App.context).load(data.getShop_img()).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GoodsListNewActivity.this, DianPuXiangQingActivity.class);
                    intent.putExtra("shop_id", "" + data.getRelated_user_id());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getLayoutId(int viewType) {
            // Every banner page uses the same layout whatever its view type.
            return R.layout.shouye_banner2;
        }
    }

    /**
     * Returns the activity itself as a Context, used when the banner adapter is constructed.
     */
    private Context getContext() {
        return GoodsListNewActivity.this;
    }
}
