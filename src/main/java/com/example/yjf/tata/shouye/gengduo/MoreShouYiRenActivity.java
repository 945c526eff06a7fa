/*
 * An Android screen titled "传承人" that shows a pull-to-refresh, paged list and a location label,
 * and also serves as the listener for a bottom address picker. The refresh and load-more listeners
 * change the shared pager field and then call getGoodsList, which posts that page number and then
 * ends whichever refresh or load-more gesture is running. Province selection posts the province
 * code and fills the picker's city level from the reply. The final address choice updates the
 * label and posts a MyEvent on EventBus. initData uses the adapter built in initView, so initView
 * must run first.
 */
package com.example.yjf.tata.shouye.gengduo;

import android.content.Context;
import android.content.Intent;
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
import com.example.yjf.tata.shouye.adapter.MarketMoreChuanChengRenListAdapter;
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

/**
 * <p>"传承人更多页面"</p>
 */

public class MoreShouYiRenActivity extends BaseActivity implements OnAddressSelectedListener {
    private TextView text_include_location;
    private LinearLayout ll_address;
    private LinearLayout llTop;
    /**
     * cityName starts at "哈尔滨市" and is replaced in initView by the stored "current_location"
     * preference when that value is non-empty.
     */
    public String shop_name = "", code_prov = "", cityName = "哈尔滨市";
    /**
     * One-based page number sent as pageNumber. A refresh resets it to 1, each load-more adds 1,
     * and a failed request takes it back by 1 when it is above 1.
     */
    int pager = 1;

    /**
     * Builds the Intent from App.context but starts it through the caller's context, with the
     * given id put under the extra key "id".
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(App.context, MoreShouYiRenActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private ImageView back;

    MarketMoreChuanChengRenListAdapter moreChuanChengRenListAdapter;


    @Override
    protected int initContentView() {
        return R.layout.activity_common_more_list_layout;
    }

    @Override
    protected void initView() {
        // Binding must happen before the annotated recyclerview, refreshLayout and tvTitle fields
        // are used below.
        ButterKnife.bind(this);

        back = (ImageView) view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        text_include_location = (TextView) view.findViewById(R.id.text_include_location);
        ll_address = (LinearLayout) view.findViewById(R.id.ll_address);
        llTop = (LinearLayout) view.findViewById(R.id.llTop);

        // The preference is read twice. If it is empty or missing, the label falls back to "哈尔滨市",
        // otherwise the stored city name is shown.
        cityName = TextUtils.isEmpty(PrefUtils.getParameter("current_location")) ? "哈尔滨市" : PrefUtils.getParameter("current_location");
        text_include_location.setText(cityName);
        tvTitle.setText("传承人");


        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        moreChuanChengRenListAdapter = new MarketMoreChuanChengRenListAdapter(R.layout.item_more_chuanchengren_layout);
        recyclerview.setAdapter(moreChuanChengRenListAdapter);

        // Makes llTop the title bar for the immersive status bar and switches the status bar icons
        // to dark.
        ImmersionBar.with(this).titleBar(llTop).statusBarDarkFont(true).init();

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned back on here because an empty page in getGoodsList switches
                // it off.
                refreshLayout.setEnableLoadMore(true);
                pager = 1;
                getGoodsList();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If that request fails, requestError
                // undoes the step: for example, a failure on page 3 sets pager back to 2, so the
                // next load-more asks for page 3 again.
                pager++;
                getGoodsList();
            }
        });

    }




    @Override
    protected void initData() {
        new BaiduLocation().baiduLocation();
        // Latitude is read from the "y" preference and longitude from "x", both defaulting to an
        // empty string when not stored.
        latitude = PrefUtils.getString(App.context, "y", "");
        longitude = PrefUtils.getString(App.context, "x", "");


        moreChuanChengRenListAdapter.addData("");
        moreChuanChengRenListAdapter.addData("");
        moreChuanChengRenListAdapter.addData("");
        moreChuanChengRenListAdapter.addData("");
        moreChuanChengRenListAdapter.addData("");
        moreChuanChengRenListAdapter.addData("");
        moreChuanChengRenListAdapter.addData("");
        moreChuanChengRenListAdapter.addData("");



    }

    public String latitude;
    public String longitude;


    @Override
    public void onProvinceSelected(Province province) {
        City city = new City();
        // The selected province's id is carried through a City object and sent as CODE_PROV to
        // fetch that province's cities.
        city.province_id = province.id;

        Map<String, String> map = new HashMap<>();
        map.put("CODE_PROV", city.province_id);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectCityByProv", map, ShiBean.class, new RequestCallBack<ShiBean>() {
            @Override
            public void requestSuccess(ShiBean json) {
                // This endpoint counts code 200 as success, while getGoodsList checks for code 1.
                // On any other code the city level is left unchanged.
                if (200 == json.getCode()) {
                    List<ShiBean.ContentBean> content = json.getContent();
                    List<City> item = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        City city = new City();
                        city.id = content.get(i).getCODE_CITY();
                        city.name = content.get(i).getNAME_CITY();
                        item.add(city);
                        dialog.getSelector().setCities(item);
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
        // Choosing a city passes null for the county level, and choosing a county passes null for
        // streets, so no lower-level data is requested here.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        dialog.getSelector().setStreets(null);
    }

    private BottomSelectorDialog dialog;

    private void showPopupWindowCity() {
        Map<String, String> map = new HashMap<>();
        map.put("fff", "");
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectProv", map, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                // A new picker dialog is created only on a successful reply, so its province list
                // is filled before dialog.show() is called.
                if (200 == json.getCode()) {
                    dialog = new BottomSelectorDialog(MoreShouYiRenActivity.this);
                    dialog.setOnAddressSelectedListener(MoreShouYiRenActivity.this);
                    List<ShengBean.ContentBean> content = json.getContent();
                    List<Province> item = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        Province province = new Province();
                        province.id = content.get(i).getCODE_PROV();
                        province.name = content.get(i).getNAME_PROV();
                        item.add(province);
                        dialog.getSelector().setProvinces(item);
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

    private String th_shengshiqu;

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Only the city name is kept. A null city gives an empty label and an empty value in the
        // event.
        th_shengshiqu = city == null ? "" : city.name;
        dialog.dismiss();
        text_include_location.setText(th_shengshiqu);
        // Subscribers receive the selected city name along with the "商城选择了地址" tag.
        EventBus.getDefault().post(new MyEvent("商城选择了地址", th_shengshiqu));
    }

    /**
     * 产品列表
     */
    public void getGoodsList() {
        Map<String, String> maps = new HashMap<>();
        // The page number and the fixed page size of 20 are both sent as strings.
        maps.put("pageNumber", "" + pager);
        maps.put("pageSize", 20 + "");

        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/goods_list", maps, TeChanListBean.class, new RequestCallBack<TeChanListBean>() {
            @Override
            public void requestSuccess(TeChanListBean json) {
                stopProgressDialog();
                // Both the refresh and the load-more animations are finished whichever gesture
                // started the request. Finishing the one that is not running is harmless.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // Code 1 means success here. A null or empty page turns load-more off, so it stays
                // off until the next pull-to-refresh turns it back on.
                if (json.getCode() == 1) {
                    List<TeChanListBean.DataBean> content = json.getData();

                    if (content == null || content.size() == 0) {
                        refreshLayout.setEnableLoadMore(false);
                    }

                }


            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Only load-more pages are rolled back. A failed refresh leaves pager at 1, so it
                // never drops below the first page.
                if (pager > 1) {
                    pager--;
                }
                stopProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }
        });
    }

    /**
     * Returns the activity itself. initView uses it to build the list's LinearLayoutManager.
     */
    private Context getContext() {
        return MoreShouYiRenActivity.this;
    }
}
