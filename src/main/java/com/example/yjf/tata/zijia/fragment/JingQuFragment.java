/*
 * Shows a two-column staggered grid of scenic spots fetched with a search query plus a latitude
 * and longitude, all held in one shared CommonBean that every path fills before calling
 * getDataFromNet. The query starts as the saved chosen city, with coordinates from saved
 * preferences; initData sets this up, and onEvent repeats it when a location-refresh message
 * arrives. The query then changes as the user types in the search box or picks a city in a bottom
 * address dialog. That dialog is built from a province request, and picking a province sends a
 * city request whose rows fill the dialog's next column. Tapping a grid item opens the spot's
 * detail screen with its id.
 */
package com.example.yjf.tata.zijia.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.example.yjf.tata.zijia.adapter.ZiJiaJingQuNewAdapter;
import com.example.yjf.tata.zijia.bean.TaTaPoiBean;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe:景区
 */
public class JingQuFragment extends BaseFragment implements OnAddressSelectedListener, OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.ivJianTou)
    ImageView ivJianTou;
    @BindView(R.id.tvCity)
    TextView tvCity;

    /**
     * Created anew on each successful province response in showPopupWindowCity; the selector
     * callbacks and onAddressSelected dereference it, so they rely on that dialog having been
     * created first.
     */
    private BottomSelectorDialog dialog;

    @BindView(R.id.etJingDian)
    EditText etJingDian;
    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(App.context).inflate(R.layout.fragment_jingqu, null);
        ButterKnife.bind(this, view);
        LogUtil.e("13131313", "dadadad");
        // Binding must run before initView and initData because both use the bound views; initView
        // must come first because initData sends the first request, and its response goes into the
        // adapter that initView installs.
        initView();
        initData();
        initListener();
        return view;
    }

    /**
     * Shared request state: type holds the search query (a city name or typed text), and lan and
     * lon hold latitude and longitude; every fetch reads all three, so any path that changes one
     * of them reuses the other two as they stand.
     */
    private CommonBean commonBean = new CommonBean();
    private void initListener() {
        etJingDian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each keystroke sends a new request. A blank or
                // whitespace-only box falls back to the fixed default city name, not to the saved
                // chosen city; for example, typing a word and then deleting it queries the default
                // city.
                String trim = etJingDian.getText().toString().trim();
                commonBean.setType(trim);
                if (!TextUtils.isEmpty(trim)){
                    commonBean.setType(trim);
                }else {
                    commonBean.setType("哈尔滨市");
                }
                getDataFromNet();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in initView, so the check avoids unregistering an instance that
        // never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivery method for MyEvent. Only the location-refresh message is handled, and it
     * repeats initData's steps so that the query, coordinates and label are reloaded from
     * preferences and fetched again.
     */
    public void onEvent(MyEvent myEvent) {
        if ("刷新地理位置".equals(myEvent.getMsg())) {
            new BaiduLocation().baiduLocation();
            String choose_latitude = PrefUtils.getParameter("choose_latitude");
            String choose_longitude = PrefUtils.getParameter("choose_longitude");
            String city = PrefUtils.getString(App.context,"choose_city","哈尔滨市");
            Log.e("12121212",city+"");
            //首页显示的城市
            tvCity.setText(TextUtils.isEmpty(city)?PrefUtils.getParameter("city"): city);
            commonBean.setType(city);
            // Saved chosen coordinates take priority; when they are empty, the "y" parameter is
            // used as latitude and "x" as longitude.
            commonBean.setLan(TextUtils.isEmpty(choose_latitude)?PrefUtils.getParameter("y"):choose_latitude );
            commonBean.setLon(TextUtils.isEmpty(choose_longitude)?PrefUtils.getParameter("x"):choose_longitude );
            getDataFromNet();
        }
    }

    private ZiJiaJingQuNewAdapter ziJiaJingQuNewAdapter;
    private void initView() {
        // The guard stops a repeated initView call from registering the same instance twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ScreenUtils.dip2px(getContext(), 10), false));
        ziJiaJingQuNewAdapter = new ZiJiaJingQuNewAdapter(R.layout.item_jingqu_zijia_layout);
        recyclerView.setAdapter(ziJiaJingQuNewAdapter);
        ziJiaJingQuNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position outside the adapter's data, so the detail
                // screen opens only for a real spot; the numeric id is passed as a string extra
                // named "id".
                TaTaPoiBean.ContentBean item = (TaTaPoiBean.ContentBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(App.context, SightSpotContentActivity.class);
                    intent.putExtra("id",""+item.getId());
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        // The coordinates read next come from preferences, not from any value returned by this
        // call.
        new BaiduLocation().baiduLocation();
        String choose_latitude = PrefUtils.getParameter("choose_latitude");
        String choose_longitude = PrefUtils.getParameter("choose_longitude");
        String city = PrefUtils.getString(App.context,"choose_city","哈尔滨市");
        //首页显示的城市
        tvCity.setText(TextUtils.isEmpty(city)?PrefUtils.getParameter("city"): city);
        commonBean.setType(city);
        commonBean.setLan(TextUtils.isEmpty(choose_latitude)?PrefUtils.getParameter("y"):choose_latitude );
        commonBean.setLon(TextUtils.isEmpty(choose_longitude)?PrefUtils.getParameter("x"):choose_longitude );
        getDataFromNet();
    }

    /**
     * Sends query, latitude and longitude to the spot search. With no connection it only shows a
     * toast and leaves the grid unchanged.
     */
    private void getDataFromNet() {
        boolean hasInternet = AppUtils.IsHaveInternet(getActivity());
        if (hasInternet){
            Map<String, String> map = new HashMap();
            map.put("query", commonBean.getType());
            map.put("latitude", commonBean.getLan());
            map.put("longitude", commonBean.getLon());
            ZiJiaHttpsUtils.selectSpotListByQuery(map, new RequestCallBack<TaTaPoiBean>() {
                @Override
                public void requestSuccess(TaTaPoiBean json) {
                    // A non-200 code or a request error leaves the current list in place. A
                    // non-empty list replaces the data; a null or empty list clears the old items
                    // and shows the empty_view layout, so a search with no matches does not leave
                    // earlier spots on screen.
                    if (200 == json.getCode()){
                        List<TaTaPoiBean.ContentBean> content = json.getContent();
                        if (content!=null&&content.size()>0){
                            ziJiaJingQuNewAdapter.setNewData(content);
                        }else {
                            ziJiaJingQuNewAdapter.getData().clear();
                            ziJiaJingQuNewAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view,null));
                            ziJiaJingQuNewAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });

        }else {
            showToastShort("请检查网络链接！");
        }
    }
    @Override
    protected void lazyLoad() {
    }

    @OnClick({R.id.llCity})
    public void onClick(View view) {
        // The switch has one case, so a new clickable id must be added both to the annotation and
        // here.
        switch (view.getId()) {
            case R.id.llCity:
                //选择地区
                showPopupWindowCity();
        }
    }

    /**
     * Requests the province list first and only then creates and shows the dialog, so a non-200
     * response or an error shows nothing. Each row's province code and name become a Province,
     * whose id later drives the city request.
     */
    private void showPopupWindowCity() {
        boolean hasInternet = AppUtils.IsHaveInternet(App.context);
        if (hasInternet){
            Map<String, String> map = new HashMap();
            map.put("fff", "");
            ZiJiaHttpsUtils.selectProv(map, new RequestCallBack<ShengBean>() {
                @Override
                public void requestSuccess(ShengBean json) {
                    if (200 == json.getCode()){
                        dialog = new BottomSelectorDialog(getActivity());
                        dialog.setOnAddressSelectedListener(JingQuFragment.this);
                        List<ShengBean.ContentBean> provinceRows = json.getContent();
                        List<Province> provinces = new ArrayList<>();
                        for (int i = 0; i < provinceRows.size(); i++) {
                            Province province = new Province();
                            province.id = provinceRows.get(i).getCODE_PROV();
                            province.name = provinceRows.get(i).getNAME_PROV();
                            provinces.add(province);
                            dialog.getSelector().setProvinces(provinces);
                        }
                        dialog.show();
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
    }else {
        showToastShort("请检查网络链接！");
    }
    }
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Only the city name is used: it becomes both the new query and the header label, while
        // the coordinates in commonBean stay as they were. A null city gives an empty query
        // string.
        String nameCity = city == null ? "" : city.name;
        String latitude_city = city==null?"":city.latitude_city;
        String longitude_city = city==null?"":city.longitude_city;
        dialog.dismiss();
        commonBean.setType(nameCity);
        getDataFromNet();
        //首页显示的城市
        tvCity.setText(nameCity);
    }

    @Override
    public void onProvinceSelected(Province province) {
        City city = new City();
        city.province_id = province.id;
        boolean hasInternet = AppUtils.IsHaveInternet(App.context);
        if (hasInternet){
            Map<String, String> map = new HashMap();
            map.put("CODE_PROV", city.province_id);
            ZiJiaHttpsUtils.selectCityByProv(map, new RequestCallBack<ShiBean>() {
                @Override
                public void requestSuccess(ShiBean json) {
                    if (200 == json.getCode()){
                        List<ShiBean.ContentBean> cityRows = json.getContent();
                        List<City> citys = new ArrayList<>();
                        for (int i = 0; i < cityRows.size(); i++) {
                            City city = new City();
                            city.id = cityRows.get(i).getCODE_CITY();
                            city.name = cityRows.get(i).getNAME_CITY();
                            city.latitude_city = cityRows.get(i).getLatitude_city();
                            city.longitude_city = cityRows.get(i).getLongitude_city();
                            citys.add(city);
                            dialog.getSelector().setCities(citys);
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }else {
            showToastShort("请检查网络链接！");
        }
    }

    @Override
    public void onCitySelected(City city) {
        // Passes null instead of a county list, so nothing below the city level is loaded.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        // Passes null for streets, in the same way as for counties.
        dialog.getSelector().setStreets(null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Fetches again with the current query and closes the indicator after a fixed 1500 ms
        // delay, independent of when the response arrives.
        getDataFromNet();
        refreshLayout.finishRefresh(1500);
    }
}
