/*
 * Shows a paged list of places fetched from a server, filtered by the name typed in the search box
 * and by the coordinates of the chosen city, and opens a ticket list for a tapped item. Every
 * trigger ends in getDataFromNet: retry, the enter key, a text change, pull-to-refresh, load-more
 * and a city pick. That method reads the shared fields pager, latitude and longitude and the
 * search text. Page 1 replaces the adapter data and later pages append, and a successful reply for
 * a page other than the current pager is dropped. The city picker is a bottom dialog filled in
 * steps: provinces are fetched when it opens, cities when a province is chosen, and the chosen
 * city's coordinates feed the next list request.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.example.yjf.tata.shouye.adapter.ParentChildListAdapter;
import com.example.yjf.tata.shouye.bean.ParentChildListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the dialog's address listener, so the dialog's province, city and final
 * selections call back into the cascaded fetches below.
 */
public class ParentChildListActivity extends BaseActivity implements OnAddressSelectedListener {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.etJingDian)
    EditText etJingDian;
    private ParentChildListAdapter parentChildListAdapter;
    /**
     * Created in initView and used by the response callbacks to switch between the loading,
     * content and error states.
     */
    private LoadingLayout wrap;
    @BindView(R.id.tvCity)
    TextView tvCity;
    /**
     * Built anew on each successful province fetch; the selection callbacks below call into it, so
     * they rely on showPopupWindowCity having succeeded first.
     */
    private BottomSelectorDialog dialog;
    private String cityName;
    /**
     * latitude and longitude start from stored preferences, are replaced by a selected city's
     * values and are sent with every list request.
     */
    private String latitude;
    private String longitude;
    /**
     * One-based page number: reset to 1 on refresh, text change or city pick, and raised by
     * load-more. Example: after two load-mores pager is 3, so the request sends pageNumber 3 with
     * pageSize 10.
     */
    int pager = 1;

    /**
     * Starts this screen from any context with no extras.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(context, ParentChildListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {

        return R.layout.activity_parent_child;

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        getDataFromNet();
        wrap = LoadingLayout.wrap(mRefreshLayout);
        wrap.showLoading();
        // Retry from the error state shows the spinner again and reloads the current page.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParentChildListActivity.this.wrap.showLoading();
                getDataFromNet();
            }
        });
        tvTitle.setText("城市生活");
        // A one-column grid, so items lay out as a vertical list.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 1));
        parentChildListAdapter = new ParentChildListAdapter(R.layout.item_parent_child_layout);
        // Shown by the adapter whenever it holds no items.
        parentChildListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recyclerView.setAdapter(parentChildListAdapter);
        latitude = PrefUtils.getParameter("choose_latitude");
        longitude = PrefUtils.getParameter("choose_longitude");
        // Sets only the label, falling back to the default city when the stored name is missing or
        // empty; the coordinates come from their own keys above.
        String provName = PrefUtils.getString(App.context, "choose_city", "哈尔滨市");
        tvCity.setText(TextUtils.isEmpty(provName) ? "哈尔滨市" : provName);
        etJingDian.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts once per enter press, on key release; a blank box shows a prompt instead of
                // fetching. Returning false leaves the key to the edit text as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (StringUtils.isBlank(etJingDian.getText().toString())) {
                        ToastUtils.show("请输入名称");
                    } else {
                        getDataFromNet();
                    }

                }
                return false;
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
                // Each edit restarts from page 1 and turns load-more back on, since an earlier
                // search may have switched it off on reaching the end.
                pager = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; the reply is appended rather than replacing the list.
                pager += 1;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Passes the tapped item's id as a string to the ticket list screen.
        parentChildListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParentChildTicketListActivity.forward(ParentChildListActivity.this, parentChildListAdapter.getItem(position).getId() + "");
            }
        });
    }

    /**
     * A click on the search box is bound here but matches no case, so it does nothing in this
     * method.
     */
    @OnClick({R.id.llCity, R.id.ll_common_back, R.id.etJingDian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.llCity:
                showPopupWindowCity();
                break;
        }
    }

    private void getDataFromNet() {
        Map<String, String> paramUserinfo = new HashMap<>();
        paramUserinfo.put("pageNumber", pager + "");
        paramUserinfo.put("pageSize", "10");
        paramUserinfo.put("name", etJingDian.getText().toString().trim());
        paramUserinfo.put("longitude", longitude);
        paramUserinfo.put("latitude", latitude);
        // Remembers which page this request was for. Example: load-more asks for page 2, then a
        // refresh sets pager to 1; when the page-2 reply arrives, 2 != 1, so it is ignored and
        // cannot append to the fresh list.
        final int requestPager = pager;
        HttpUtils.postHttpMessage("http://api.app.example:99/api/District/sq_list", paramUserinfo, ParentChildListBean.class, new RequestCallBack<ParentChildListBean>() {
            @Override
            public void requestSuccess(ParentChildListBean json) {
                if (requestPager != pager) {
                    return;
                }
                // Both are finished because either a refresh or a load-more may be the one in
                // progress.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // The list endpoint signals success with code 1.
                if (json.getCode() == 1) {
                    wrap.showContent();
                    List<ParentChildListBean.DataBean> list = json.getData();
                    // Page 1 replaces the adapter data; later pages append only when the list is
                    // non-null.
                    if (pager == 1) {
                        parentChildListAdapter.setNewData(list);
                    } else if (list != null) {
                        parentChildListAdapter.addData(list);
                    }
                    // A missing or empty page means no more data, so load-more stays off until a
                    // refresh, text change or city pick turns it on again.
                    if (list == null || list.size() == 0) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    showToastShort(json.getMsg());
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // On a failed request the error state shows, both spinners stop and a generic
                // server-error toast appears.
                wrap.showError();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showToastShort("服务器内部错误");
            }
        });
    }

    private void showPopupWindowCity() {
        // Checks connectivity first and shows a network toast instead of fetching when offline.
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap<>();
            map.put("fff", "");
            ZiJiaHttpsUtils.selectProv(map, new RequestCallBack<ShengBean>() {
                @Override
                public void requestSuccess(ShengBean json) {
                    // The province and city endpoints signal success with 200, unlike the list
                    // endpoint's 1.
                    if (200 == json.getCode()) {
                        dialog = new BottomSelectorDialog(ParentChildListActivity.this);
                        dialog.setOnAddressSelectedListener(ParentChildListActivity.this);
                        List<ShengBean.ContentBean> list = json.getContent();
                        List<Province> provinceList = new ArrayList<>();
                        // Copies each province's code and name into a Province for the selector.
                        for (int i = 0; i < list.size(); i++) {
                            Province province = new Province();
                            province.id = (list.get(i).getCODE_PROV());
                            province.name = (list.get(i).getNAME_PROV());
                            provinceList.add(province);
                            dialog.getSelector().setProvinces(provinceList);
                        }
                        dialog.show();
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        } else {
            showToastShort("请检查网络链接！");
        }

    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // A null city blanks the label but keeps the previous coordinates.
        cityName = city == null ? "" : city.name;
        if (city != null) {
            latitude = city.latitude_city;
        }
        if (city != null) {
            longitude = city.longitude_city;
        }
        // Closes the picker, then reloads from page 1 with the new coordinates and load-more
        // enabled.
        dialog.dismiss();
        pager = 1;
        mRefreshLayout.setEnableLoadMore(true);
        getDataFromNet();
        tvCity.setText(cityName);
    }

    @Override
    public void onProvinceSelected(Province province) {
        // This City object only carries the province code into the request parameters.
        City city = new City();
        city.province_id = province.id;
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap<>();
            map.put("CODE_PROV", city.province_id);
            ZiJiaHttpsUtils.selectCityByProv(map, new RequestCallBack<ShiBean>() {
                @Override
                public void requestSuccess(ShiBean json) {
                    if (200 == json.getCode()) {
                        List<ShiBean.ContentBean> list = json.getContent();
                        List<City> cityList = new ArrayList<>();
                        // Keeps each city's coordinates so onAddressSelected can copy them into
                        // latitude and longitude.
                        for (int i = 0; i < list.size(); i++) {
                            City city = new City();
                            city.id = (list.get(i).getCODE_CITY());
                            city.name = (list.get(i).getNAME_CITY());
                            city.latitude_city = (list.get(i).getLatitude_city());
                            city.longitude_city = (list.get(i).getLongitude_city());
                            cityList.add(city);
                            dialog.getSelector().setCities(cityList);
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        } else {
            showToastShort("请检查网络链接！");
        }
    }

    @Override
    public void onCitySelected(City city) {
        // Passes null as the county list rather than fetching one.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        // Passes null as the street list rather than fetching one.
        dialog.getSelector().setStreets(null);
    }
}
