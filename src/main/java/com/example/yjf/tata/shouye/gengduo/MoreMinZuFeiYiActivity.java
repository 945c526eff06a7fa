/*
 * Shows a list screen whose location label comes from stored preferences. At startup the list is
 * filled with nine empty rows, and pull-to-refresh and load-more post a paged goods request. The
 * `pager` field is shared by the refresh listeners and the request callbacks: refresh sets it to
 * 1, load-more raises it by one, and a failed request steps it back. A bottom address selector
 * first lists provinces, then loads the cities of the picked province. Picking a city shows its
 * name in the label and posts it on the EventBus.
 */
package com.example.yjf.tata.shouye.gengduo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.shouye.adapter.MarketMoreFeiYiListAdapter;
import com.example.yjf.tata.shouye.bean.TeChanListBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreMinZuFeiYiActivity extends BaseActivity implements OnAddressSelectedListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ImageView back;
    /**
     * Name of the last city picked in the selector, or empty when the pick carried no city.
     */
    private String th_shengshiqu;
    private TextView text_include_location;
    private LinearLayout llTop;
    private LinearLayout ll_address;
    /**
     * Created only in showPopupWindowCity's success callback; every selector callback below
     * dereferences it, so each relies on that dialog having been built first.
     */
    private BottomSelectorDialog dialog;
    public String latitude;
    public String longitude;
    public String shop_name = "";
    public String code_prov = "";
    /**
     * Default label text, replaced in initView whenever the preference "current_location" is
     * non-empty.
     */
    public String cityName = "哈尔滨市";
    MarketMoreFeiYiListAdapter marketMoreFeiYiListAdapter;
    /**
     * One-based page index sent as pageNumber; the listeners change it before a request and
     * requestError moves it back.
     */
    int pager = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_common_more_list_layout;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Views outside the ButterKnife bindings are looked up on the inherited root `view`.
        back = view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_include_location = view.findViewById(R.id.text_include_location);
        ll_address = view.findViewById(R.id.ll_address);
        llTop = view.findViewById(R.id.llTop);
        String cityBean = PrefUtils.getParameter("current_location");
        // A missing or empty stored location falls back to the default city name.
        if (TextUtils.isEmpty(cityBean)) {
            cityName = "哈尔滨市";
        } else {
            cityName = PrefUtils.getParameter("current_location");

        }
        text_include_location.setText(cityName);
        tvTitle.setText("民族非遗");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        marketMoreFeiYiListAdapter = new MarketMoreFeiYiListAdapter(R.layout.item_feiyi_more_layout);
        recyclerview.setAdapter(marketMoreFeiYiListAdapter);
        // ImmersionBar offsets llTop below the status bar and switches the status bar icons to a
        // dark colour.
        ImmersionBar.with(this).titleBar(llTop)
                .statusBarDarkFont(true)
                .init();


     }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A previous empty page may have turned load-more off, so a refresh turns it back
                // on before asking for page 1.
                refreshlayout.setEnableLoadMore(true);
                pager = 1;
                getGoodsList();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if the request fails, requestError lowers
                // it again so the next gesture asks for the same page.
                pager++;
                getGoodsList();

            }
        });
    }

    @Override
    protected void initData() {
        final BaiduLocation bl = new BaiduLocation();
        bl.baiduLocation();
        // Coordinates are read from the preference keys "y" (latitude) and "x" (longitude), with
        // an empty string when a key is absent.
        latitude = PrefUtils.getString(App.context, "y", "");
        longitude = PrefUtils.getString(App.context, "x", "");
        // Nine empty-string items are added, so the list shows nine rows without any request; what
        // each row displays is up to the adapter's binding.
        marketMoreFeiYiListAdapter.addData("");
        marketMoreFeiYiListAdapter.addData("");
        marketMoreFeiYiListAdapter.addData("");
        marketMoreFeiYiListAdapter.addData("");
        marketMoreFeiYiListAdapter.addData("");
        marketMoreFeiYiListAdapter.addData("");
        marketMoreFeiYiListAdapter.addData("");
        marketMoreFeiYiListAdapter.addData("");
        marketMoreFeiYiListAdapter.addData("");
    }
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Reset first, so a pick without a city clears the label instead of keeping the previous
        // name.
        th_shengshiqu = "";
        if (city != null) {
            th_shengshiqu = city.name;
        }

        dialog.dismiss();
        text_include_location.setText(th_shengshiqu);
        // Subscribers receive a fixed tag string together with the picked city name.
        EventBus.getDefault().post(new MyEvent("商城选择了地址", th_shengshiqu));
    }
    @Override
    public void onProvinceSelected(Province province) {
        // This City only carries the province id into the request map.
        City city = new City();
        city.province_id = province.id;
        Map<String, String> cacheMap = new HashMap<>();
        cacheMap.put("CODE_PROV", city.province_id);
        HttpUtils.postHttpMessage("http://api.travel.example:99/api/Scenic/selectCityByProv", cacheMap, ShiBean.class, new RequestCallBack<ShiBean>() {
            @Override
            public void requestSuccess(ShiBean json) {
                if (200 == json.getCode()) {
                    List<ShiBean.ContentBean> list = json.getContent();
                    List<City> listcity = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        City city = new City();
                        city.id = list.get(i).getCODE_CITY();
                        city.name = list.get(i).getNAME_CITY();
                        listcity.add(city);
                        // The city list is pushed to the selector on each loop pass, so the last
                        // pass delivers the full list; an empty response never calls setCities.
                        dialog.getSelector().setCities(listcity);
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
        // Passes null as the county list; this screen makes no county or street request.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        dialog.getSelector().setStreets(null);
    }

    /**
     * Requests the province list; on success a new selector dialog is built, filled and shown, and
     * it replaces any earlier dialog.
     */
    private void showPopupWindowCity() {

        Map<String, String> cacheMap = new HashMap<>();
        cacheMap.put("fff", "");
        HttpUtils.postHttpMessage("http://api.travel.example:99/api/Scenic/selectProv", cacheMap, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                if (200 == json.getCode()) {
                    dialog = new BottomSelectorDialog(MoreMinZuFeiYiActivity.this);
                    dialog.setOnAddressSelectedListener(MoreMinZuFeiYiActivity.this);
                    List<ShengBean.ContentBean> list = json.getContent();
                    List<Province> listsheng = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        Province province = new Province();
                        province.id = list.get(i).getCODE_PROV();
                        province.name = list.get(i).getNAME_PROV();
                        listsheng.add(province);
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

    }

    private Context getContext() {
        return MoreMinZuFeiYiActivity.this;

    }
    public void getGoodsList() {
        Map<String, String> cacheMap = new HashMap<>();
        cacheMap.put("pageNumber", pager + "");
        // Twenty items per page; combined with pager, page 3 covers items 41–60.
        cacheMap.put("pageSize", "20");
        HttpUtils.postHttpMessage("http://api.travel.example:99/api/shop/goods_list", cacheMap, TeChanListBean.class, new RequestCallBack<TeChanListBean>() {
            @Override
            public void requestSuccess(TeChanListBean json) {
                stopProgressDialog();
                // Both indicators are stopped whatever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // This request uses success code 1, not the 200 checked by the address lookups.
                if (json.getCode() == 1) {
                    List<TeChanListBean.DataBean> goodsData = json.getData();
                    if (goodsData == null || goodsData.size() == 0) {
                        // An empty or null page turns load-more off until the next refresh turns
                        // it back on.
                        refreshLayout.setEnableLoadMore(false);

                    }


                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Only pages above 1 are stepped back. For example, a failed load-more from 2 to 3
                // returns pager to 2, while a failed refresh stays at 1.
                if (pager > 1) {
                    pager--;
                }
                stopProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


}
