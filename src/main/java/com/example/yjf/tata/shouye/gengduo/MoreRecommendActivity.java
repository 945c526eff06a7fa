/*
 * Shows a two-column grid of recommended places for a city, loaded 10 at a time from a request
 * built from the shared `commonBean` (city name as query, latitude, longitude, name filter). At
 * startup the bean is filled from the stored chosen city and coordinates, with fallbacks, and page
 * 1 is loaded. Pull-to-refresh goes back to page 1, and load-more raises `pager`. A failed
 * request, a non-200 reply or missing connectivity moves `pager` back down. The right title button
 * opens a province-then-city selector, and picking a city replaces the bean's query and
 * coordinates and reloads from page 1. Tapping an item opens the detail screen with the item's id.
 */
package com.example.yjf.tata.shouye.gengduo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.adapter.MoreRecommendAdapter;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.example.yjf.tata.zijia.bean.TaTaPoiBean;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreRecommendActivity extends BaseActivity implements OnAddressSelectedListener {
    @BindView(R.id.tv_title)
    TextView tvCommonTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Page 1 results replace its contents; later pages are appended.
     */
    private MoreRecommendAdapter ziJiaJingQuNewAdapter;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvCity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Mutable request parameters written by initData and onAddressSelected and read by
     * getDataFromNet.
     */
    private CommonBean commonBean = new CommonBean();


    /**
     * Starts this screen from any Context without extras.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(context, MoreRecommendActivity.class);
        context.startActivity(intent);
    }

    /**
     * Built in showPopupWindowCity's success callback; the selector callbacks below need it to
     * exist.
     */
    private BottomSelectorDialog dialog;

    @Override
    protected int initContentView() {

        return R.layout.activity_more_recommend;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, view);
        ImmersionBar.with(this).titleBar(rlTitle)
                .statusBarDarkFont(true).init();
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 2));
        // Two-column grid with 14dp spacing converted to pixels; the false argument leaves out
        // spacing on the outer edges.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(this, 14), false));

        ziJiaJingQuNewAdapter = new MoreRecommendAdapter(R.layout.item_jingqu_zijia_layout);
        // The adapter shows this view whenever its data list is empty, for example after page 1
        // returns nothing.
        View emptyView = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        ziJiaJingQuNewAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(ziJiaJingQuNewAdapter);
        

    }

    @Override
    protected void initListener() {
        ziJiaJingQuNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, and then the tap does
                // nothing.
                TaTaPoiBean.ContentBean item = (TaTaPoiBean.ContentBean) adapter.getItem(position);
                if (item != null) {
                    Intent goJingQuIntent = new Intent(App.context, SightSpotContentActivity.class);
                    // The id is passed as a String extra under "id".
                    goJingQuIntent.putExtra("id", item.getId() + "");
                    startActivity(goJingQuIntent);
                }
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pager++;
                getDataFromNet();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pager = 1;
                // Turns load-more back on, because an earlier empty page may have disabled it.
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
    }

    @Override
    protected void initData() {

        tvCommonTitle.setText("推荐");
        BaiduLocation bl = new BaiduLocation();
        bl.baiduLocation();
        String lanString = PrefUtils.getParameter("choose_latitude");
        String lonString = PrefUtils.getParameter("choose_longitude");
        // The label falls back to the default when the stored city is empty, but the query gets
        // the raw stored value.
        String cityName = PrefUtils.getString(App.context, "choose_city", "哈尔滨市");
        tvCity.setText(!TextUtils.isEmpty(cityName) ? cityName : "哈尔滨市");
        commonBean.setType(cityName);
        // Chosen coordinates are preferred; when one is empty, the general location keys "y" and
        // "x" are used instead.
        commonBean.setLan(TextUtils.isEmpty(lanString) ? PrefUtils.getParameter("y") : lanString);
        commonBean.setLon(TextUtils.isEmpty(lonString) ? PrefUtils.getParameter("x") : lonString);
        getDataFromNet();

    }

    /**
     * One-based page index shared by the listeners, the city picker and the request callbacks.
     */
    int pager = 1;

    private void getDataFromNet() {
        // Without connectivity no request is sent; the indicators are stopped and pager is moved
        // back, the same as on a failed request.
        if (AppUtils.IsHaveInternet(this)) {
            showProgressDialog(false);
            Map<String, String> cacheMap = new HashMap<>();
            cacheMap.put("query", commonBean.getType());
            cacheMap.put("latitude", commonBean.getLan());
            cacheMap.put("longitude", commonBean.getLon());
            cacheMap.put("name", commonBean.getSearch_name());
            cacheMap.put("pageNumber", pager + "");
            cacheMap.put("pageSize", 10 + "");
            HttpUtils.postHttpMessage("http://api.travel.example:99/api/Home/trendsall", cacheMap, TaTaPoiBean.class, new RequestCallBack<TaTaPoiBean>() {
                @Override
                public void requestSuccess(TaTaPoiBean json) {
                    stopProgressDialog();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (200 == json.getCode()) {
                        List<TaTaPoiBean.ContentBean> list = json.getContent();
                        // Page 1 always replaces the grid, even with a null list; later pages are
                        // appended only when the list is non-null.
                        if (pager == 1) {
                            ziJiaJingQuNewAdapter.setNewData(list);
                        } else if (list != null) {
                            ziJiaJingQuNewAdapter.addData(list);
                        }
                        // For 25 matching places, pages 1 and 2 return 10 each and page 3 returns
                        // 5, so load-more stays on; page 4 returns nothing and turns it off.
                        if (list == null || list.size() <= 0) {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                    } else if (pager > 1) {
                        pager--;
                    }

                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (pager > 1) {
                        pager--;
                    }

                }
            });


        } else {
            showToastShort("请检查网络链接！");
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (pager > 1) {
                pager--;
            }
        }
    }

    /**
     * ButterKnife routes both views here: back closes the screen, and the right title button opens
     * the city selector.
     */
    @OnClick({R.id.ll_common_back,R.id.tv_right_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_right_btn:
                // choose a city to load its data
                showPopupWindowCity();

                break;
        }
    }

    /**
     * Requests provinces through ZiJiaHttpsUtils and builds a new dialog on each success,
     * replacing any earlier one.
     */
    private void showPopupWindowCity() {
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> cacheMap = new HashMap<>();
            cacheMap.put("fff", "");
            ZiJiaHttpsUtils.selectProv(cacheMap, new RequestCallBack<ShengBean>() {
                @Override
                public void requestSuccess(ShengBean json) {
                    if (200 == json.getCode()) {
                        dialog = new BottomSelectorDialog(MoreRecommendActivity.this);
                        dialog.setOnAddressSelectedListener(MoreRecommendActivity.this);
                        List<ShengBean.ContentBean> list = json.getContent();
                        List<Province> listsheng = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            Province province = new Province();
                            province.id = list.get(i).getCODE_PROV();
                            province.name = list.get(i).getNAME_PROV();
                            listsheng.add(province);
                            // The growing province list is pushed on each loop pass; the last pass
                            // holds the full list.
                            dialog.getSelector().setProvinces(listsheng);
                        }
                        dialog.show();
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    showToastShort(errorMsg);
                }
            });

        } else {
            showToastShort("请检查网络链接！");
        }
    }
    /**
     * A city pick reloads from page 1 with the city name as the query and the city's
     * coordinates.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        String city1 = "";
        if (city != null) {
            city1 = city.name;
        }
        // With a null city, the query and both coordinates become empty strings before the reload.
        String lan = "";
        if (city != null) {
            lan = city.latitude_city;
        }
        String lon = "";
        if (city != null) {
            lon = city.longitude_city;
        }

        dialog.dismiss();
        commonBean.setType(city1);
        commonBean.setLan(lan);
        commonBean.setLon(lon);
        tvCity.setText(city1);
        // Resetting to page 1 and turning load-more on makes the reload replace the grid rather
        // than append to it.
        pager = 1;
        mRefreshLayout.setEnableLoadMore(true);
        getDataFromNet();
    }

    @Override
    public void onProvinceSelected(Province province) {
        // This City only carries the province id into the request map.
        City city = new City();
        city.province_id = province.id;

        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> cacheMap = new HashMap<>();
            cacheMap.put("CODE_PROV", city.province_id);
            ZiJiaHttpsUtils.selectCityByProv(cacheMap, new RequestCallBack<ShiBean>() {
                @Override
                public void requestSuccess(ShiBean json) {
                    if (200 == json.getCode()) {
                        List<ShiBean.ContentBean> list = json.getContent();
                        List<City> listcity = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            City city = new City();
                            city.id = list.get(i).getCODE_CITY();
                            city.name = list.get(i).getNAME_CITY();
                            // Unlike the other screen's lookup, these cities carry coordinates,
                            // which onAddressSelected copies into the request parameters.
                            city.latitude_city = list.get(i).getLatitude_city();
                            city.longitude_city = list.get(i).getLongitude_city();
                            listcity.add(city);
                            dialog.getSelector().setCities(listcity);
                        }


                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    showToastShort(errorMsg);
                }
            });

        } else {
            showToastShort("请检查网络链接！");
        }
    }

    @Override
    public void onCitySelected(City city) {
        // Passes null as the county list; this screen requests nothing beyond the city level.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        dialog.getSelector().setStreets(null);
    }
}
