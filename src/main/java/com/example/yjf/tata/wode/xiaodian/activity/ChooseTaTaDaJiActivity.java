/*
 * Shows a searchable list of markets (大集) for one city and returns the tapped one to the caller.
 * initView takes the city from preferences and the previously chosen name from the "choose_name"
 * extra, and initData issues the first list request. A change in the search text, a
 * pull-to-refresh or a new city from the address picker each rewrites commonBean and calls
 * getDataFromNet again. requestSeq makes sure only the newest response fills the list. The address
 * picker is built in steps: showPopupWindowCity loads provinces and creates the dialog,
 * onProvinceSelected loads that province's cities, and onAddressSelected applies the chosen city.
 * Tapping a row ends the screen with result code 1111 and the market's name and id.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.ChooseDJLlstBean;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseTaTaDaJiActivity extends BaseActivity implements View.OnClickListener, OnAddressSelectedListener {
    public String shop_name = "";
    public String code_prov = "";
    /**
     * This is the fallback city used when no "current_location" preference is stored.
     */
    public String cityName = "哈尔滨市";
    public String longitude;
    public String latitude;
    /**
     * Holds the current keyword (search_name) and city name (area_id) that getDataFromNet sends,
     * so every trigger updates it before asking for the list again.
     */
    private CommonBean commonBean = new CommonBean();
    private SmartRefreshLayout refreshLayout;
    private TextView text_include_location;
    private LinearLayout ll_address;
    private RecyclerView recycler_view;
    private ImageView back;
    /**
     * The dialog is only created once the province request succeeds, and the selector callbacks
     * that use it are registered on that same dialog.
     */
    private BottomSelectorDialog dialog;
    private EditText etJingDian;
    private ChooseDaJiAdapter chooseDaJiAdapter;
    private LinearLayout llTop;
    private String th_shengshiqu;
    /**
     * This is the name of the market the caller had chosen before, and rows whose name matches it
     * are shown as selected. It may be null when the extra is missing, which TextUtils.isEmpty
     * treats as empty.
     */
    private String daji_name = "";
    /**
     * Number of the latest list request; responses to older requests are ignored.
     */
    private int requestSeq = 0;


    @Override
    protected void initView() {

        // The preselected name must be read before the first list request, because that response
        // uses it to mark the selected row.
        daji_name = getIntent().getStringExtra("choose_name");
        back = view.findViewById(R.id.back);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        text_include_location = view.findViewById(R.id.text_include_location);
        ll_address = view.findViewById(R.id.ll_address);
        etJingDian = view.findViewById(R.id.etJingDian);
        llTop = view.findViewById(R.id.llTop);
        recycler_view = view.findViewById(R.id.recycler_view);

        cityName = TextUtils.isEmpty(PrefUtils.getParameter("current_location")) ? "哈尔滨市" : PrefUtils.getParameter("current_location");
        text_include_location.setText(cityName);
        // The area sent to the server starts as the stored city name, and it is later replaced by
        // the city picked in onAddressSelected.
        commonBean.setArea_id(cityName);


        ImmersionBar.with(this).titleBar(llTop).statusBarDarkFont(true).init();

        chooseDaJiAdapter = new ChooseDaJiAdapter(R.layout.item_choose_daji_layout);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // With an empty view set, the list shows empty_view whenever the adapter has no rows,
        // which is what the setNewData(null) calls below rely on.
        chooseDaJiAdapter.setEmptyView(LayoutInflater.from(ChooseTaTaDaJiActivity.this).inflate(R.layout.empty_view, null));
        recycler_view.setAdapter(chooseDaJiAdapter);


    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        ll_address.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh spinner is stopped at once and the reload is shown through the
                // progress dialog instead; the success path calls finishRefresh again, which has
                // no further effect.
                refreshLayout.finishRefresh();
                getDataFromNet();
            }
        });
        etJingDian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank or whitespace-only search box is sent as an empty keyword, and each edit
                // fires a new request, which is why stale responses have to be dropped.
                String searchName = etJingDian.getText().toString().trim();
                if (!TextUtils.isEmpty(searchName)) {
                    commonBean.setSearch_name(searchName);
                } else {
                    commonBean.setSearch_name("");
                }
                getDataFromNet();
            }
        });
        chooseDaJiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The market name and its id (converted to a string) go back to the caller under
                // result code 1111, so the caller must check for that code.
                ChooseDJLlstBean.DataBean dataBean = (ChooseDJLlstBean.DataBean) adapter.getItem(position);
                if (dataBean != null) {
                    chooseDaJiAdapter.setSelection(position);
                    //选中大集之后，保存所在大集的信息，
                    Intent i = new Intent();
                    i.putExtra("daji_name", dataBean.getName());
                    i.putExtra("daji_id", "" + dataBean.getId());
                    setResult(1111, i);
                    finish();
                }
            }
        });

    }

    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", commonBean.getSearch_name());
        map.put("area_name", commonBean.getArea_id());
        // Each call takes the next number, and the callback keeps its own copy. For example,
        // typing "a" then "ab" sends request 1 and then request 2, and if request 1 answers last,
        // 1 != 2 and its data is ignored. The progress dialog is then closed by the newest
        // response.
        final int seq = ++requestSeq;
        showProgressDialog(false);

        HttpUtils.postHttpMessage("http://api.app.example:99/api/shop/marketall", map, ChooseDJLlstBean.class, new RequestCallBack<ChooseDJLlstBean>() {
            @Override
            public void requestSuccess(ChooseDJLlstBean json) {
                if (seq != requestSeq) {
                    return;
                }
                // Here success is signalled by code 1, while the province and city lookups below
                // use 200.
                if (1 == json.getCode()) {
                    if (json.getData().size() > 0) {
                        chooseDaJiAdapter.setNewData(json.getData());
                    } else {
                        // An empty result clears the adapter so the empty view appears, instead of
                        // leaving the previous search's rows on screen.
                        chooseDaJiAdapter.setNewData(null);
                        chooseDaJiAdapter.notifyDataSetChanged();
                    }

                    // The highlight is cleared first and then set to the row named daji_name. The
                    // loop does not stop at the first match, so if several rows share that name
                    // the last one is marked.
                    chooseDaJiAdapter.setSelection(-1);
                    if (!TextUtils.isEmpty(daji_name)) {
                        for (int i = 0; i < json.getData().size(); i++) {
                            if (daji_name.equals(json.getData().get(i).getName())) {
                                chooseDaJiAdapter.setSelection(i);
                            }
                        }
                    }

                } else {
                    // A non-1 code also clears the list, so an error never leaves rows from an
                    // earlier search visible.
                    chooseDaJiAdapter.setNewData(null);
                    chooseDaJiAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // The error path does not check seq or clear the list, so the last successful rows
                // stay visible.
                stopProgressDialog();
            }
        });

    }


    @Override
    protected void initData() {
        //开启百度定位
        new BaiduLocation().baiduLocation();
        latitude = PrefUtils.getString(App.context, "y", "");
        longitude = PrefUtils.getString(App.context, "x", "");
        commonBean.setSearch_name("");
        getDataFromNet();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_tata_daji;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back) {
            finish();

        } else if (viewId == R.id.ll_address) {
            showPopupWindowCity();

        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {

        th_shengshiqu = city == null ? "" : city.name;
        dialog.dismiss();
        text_include_location.setText(th_shengshiqu);
        commonBean.setArea_id(th_shengshiqu);
        getDataFromNet();
    }

    /**
     * Cities for the chosen province are fetched with its code, and the city column is filled only
     * when the answer has code 200. On error nothing changes.
     */
    @Override
    public void onProvinceSelected(Province province) {
        City city = new City();
        city.province_id = province.id;


        Map<String, String> map = new HashMap<>();
        map.put("CODE_PROV", city.province_id);
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Scenic/selectCityByProv", map, ShiBean.class, new RequestCallBack<ShiBean>() {
            @Override
            public void requestSuccess(ShiBean json) {
                if (200 == json.getCode()) {
                    List<ShiBean.ContentBean> contentBeanList = json.getContent();
                    List<City> cities = new ArrayList<>();
                    for (int i = 0; i < contentBeanList.size(); i++) {
                        City cityy = new City();
                        cityy.id = contentBeanList.get(i).getCODE_CITY();
                        cityy.name = contentBeanList.get(i).getNAME_CITY();
                        cities.add(cityy);
                        dialog.getSelector().setCities(cities);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });


    }

    @Override
    public void onCitySelected(City city) {
        // Choosing a city clears the county column, and choosing a county clears the street
        // column, so the picker never goes below the city level that onAddressSelected uses.
        dialog.getSelector().setCountries(null);

    }

    @Override
    public void onCountySelected(County county) {
        dialog.getSelector().setStreets(null);
    }


    /**
     * The province list is fetched each time the address bar is tapped, and a new dialog is built
     * and shown only on code 200, replacing any earlier instance in the dialog field.
     */
    private void showPopupWindowCity() {

        Map<String, String> map = new HashMap<>();
        map.put("fff", "");
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Scenic/selectProv", map, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                if (200 == json.getCode()) {
                    dialog = new BottomSelectorDialog(ChooseTaTaDaJiActivity.this);
                    dialog.setOnAddressSelectedListener(ChooseTaTaDaJiActivity.this);

                    List<ShengBean.ContentBean> contentBeanList = json.getContent();
                    List<Province> provinces = new ArrayList<>();
                    for (int i = 0; i < contentBeanList.size(); i++) {
                        Province province = new Province();
                        province.id = contentBeanList.get(i).getCODE_PROV();
                        province.name = contentBeanList.get(i).getNAME_PROV();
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


    }

    private class ChooseDaJiAdapter extends BaseQuickAdapter<ChooseDJLlstBean.DataBean, BaseViewHolder> {
        /**
         * Holds the adapter position of the highlighted row. -1 matches no row, and setSelection
         * redraws every row so the old highlight is cleared.
         */
        private int selected = -1;

        public ChooseDaJiAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void setSelection(int position) {
            this.selected = position;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, ChooseDJLlstBean.DataBean item) {

            helper.setText(R.id.tvName, item.getName());
            ImageView ivChoose = helper.getView(R.id.ivChoose);
            // The row shows the "ok" icon only when its position equals selected, and every other
            // row shows the "no" icon.
            if (selected == helper.getAdapterPosition()) {
                ivChoose.setImageResource(R.drawable.daji_choose_ok);
            } else {
                ivChoose.setImageResource(R.drawable.daji_choose_no);
            }
        }
    }
}
