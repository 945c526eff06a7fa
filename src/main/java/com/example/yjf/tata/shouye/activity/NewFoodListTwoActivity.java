/*
 * Shows a paged list of food venues from a server, filtered by a search query, a category tab and
 * the coordinates of a chosen city. initView binds the views, reads the stored city and
 * coordinates from preferences and attaches the listeners. A tab tap, a search Enter, a text
 * change, a pull-to-refresh or a city choice each reset pager to 1, turn load-more back on and
 * call getDataFromNet; load-more raises pager instead. The fields pager, curCondition, latitude
 * and longitude are the request state that getDataFromNet reads. The city picker is a bottom
 * dialog filled in stages: provinces are fetched when it opens, cities when a province is picked,
 * and onAddressSelected stores the city's coordinates and reloads.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.shouye.adapter.HomeNewFoodtListAdapter;
import com.example.yjf.tata.shouye.bean.HomeTicketListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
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
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnAddressSelectedListener so the bottom selector dialog can report each step of the
 * province and city choice back to this screen.
 */
public class NewFoodListTwoActivity extends BaseActivity implements OnAddressSelectedListener {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title_bufen)
    RelativeLayout rlTitleBufen;
    @BindView(R.id.tvTitleKC)
    TextView tvTitleKC;
    @BindView(R.id.tvTitleDFC)
    TextView tvTitleDFC;
    @BindView(R.id.tvTitleHG)
    TextView tvTitleHG;
    @BindView(R.id.tvTitleXC)
    TextView tvTitleXC;
    @BindView(R.id.tvTitleSK)
    TextView tvTitleSK;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivJianTou)
    ImageView ivJianTou;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.etJingDian)
    EditText etJingDian;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    /**
     * Wraps the refresh layout and switches it between loading, content and error views; its retry
     * button repeats the request with whatever page, tab, query and coordinates are current.
     */
    private LoadingLayout wrap;
    /**
     * Holds the list rows: page 1 replaces its data and later pages append to it.
     */
    private HomeNewFoodtListAdapter ticketListAdapter;

    /**
     * Starts the screen with no extras, so the starting city and coordinates always come from
     * preferences.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(context, NewFoodListTwoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.aactivity_new_food_list_two;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must run before any bound field is used below, because until then every @BindView field
        // is still null.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();

        // Loading stays visible until the first response, which is triggered by handleBtn(0) at
        // the end of this method.
        wrap = LoadingLayout.wrap(mRefreshLayout);
        wrap.showLoading();
        // Retry keeps pager as it is, so a failed load-more page is asked for again rather than
        // page 1.
        wrap.setRetryListener(new View.OnClickListener() {
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });

        tvTitle.setText("美食");

        //列表
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 1));
        // One column with a 10dp gap, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ScreenUtils.dip2px(this, 10), false));
        ticketListAdapter = new HomeNewFoodtListAdapter(R.layout.item_new_food_list_content_layout);
        // Shown by the adapter whenever its data is empty, for example when page 1 comes back with
        // no items.
        ticketListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recyclerView.setAdapter(ticketListAdapter);

        // The image and the row container both open the detail screen, and position indexes
        // straight into the adapter's data list.
        ticketListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.civ_image:
                    case R.id.linearLayout19:
                        //美食
                        Intent intent = new Intent(NewFoodListTwoActivity.this, NewFoodContentActivity.class);
                        // Concatenating with "" turns the id into a String, whatever type getId
                        // returns, for the "id" extra.
                        intent.putExtra("id", "" + ticketListAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });

        // Starts a location request with an empty finish callback, so the list never waits for it;
        // the request coordinates come from the preferences read next.
        new BaiduLocation().baiduLocation(new BaiduLocation.LocationFinishListener() {
            @Override
            public void finish() {
            }
        });
        // These stored coordinates are the ones sent with each request until a city is picked in
        // the dialog.
        latitude = PrefUtils.getParameter("choose_latitude");
        longitude = PrefUtils.getParameter("choose_longitude");
        // The default covers a missing key, and the check below also covers an empty stored name,
        // so the label is never left blank.
        String city = PrefUtils.getString(App.context, "choose_city", "哈尔滨市");
        if (!TextUtils.isEmpty(city)) {
            tvCity.setText(city);
        } else {
            tvCity.setText("哈尔滨市");
        }

        // Acts only on the Enter key release: the keyboard is hidden, blank input gets a toast and
        // no request, and any other text reloads from page 1.
        etJingDian.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (StringUtils.isBlank(etJingDian.getText().toString())) {
                        ToastUtils.show("请输入景区名称");
                    } else {
                        pager = 1;
                        mRefreshLayout.setEnableLoadMore(true);
                        getDataFromNet();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });
        // Each edit, including clearing the field, reloads page 1; an empty field sends an empty
        // query.
        etJingDian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pager = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });

        // Load-more asks for the next page with every other filter unchanged; refresh goes back to
        // page 1 and turns load-more back on in case an empty page had turned it off.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });

        // The tab views are added in the same order as the category codes 1 to 5.
        btnList.add(tvTitleKC);
        btnList.add(tvTitleDFC);
        btnList.add(tvTitleHG);
        btnList.add(tvTitleXC);
        btnList.add(tvTitleSK);
        // Code 0 leaves every tab white and makes the first request of the screen, with type "0".
        handleBtn(0);
    }

    @Override
    protected void initListener() {

    }


    /**
     * Each category button maps to the code that handleBtn stores in curCondition, matching the
     * codes listed next to that field.
     */
    @OnClick({R.id.ll_common_back, R.id.tvCity, R.id.btn_kuaican, R.id.btn_difangcai, R.id.btn_huoguo, R.id.btn_xican, R.id.btn_shaokao, R.id.llCity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_kuaican:
                handleBtn(1);
                break;
            case R.id.btn_difangcai:
                handleBtn(2);
                break;
            case R.id.btn_huoguo:
                handleBtn(3);
                break;
            case R.id.btn_xican:
                handleBtn(4);
                break;
            case R.id.btn_shaokao:
                handleBtn(5);
                break;
            // The city label and its container both open the same picker.
            case R.id.tvCity:
            case R.id.llCity:
                showPopupWindowCity();
                break;
        }
    }

    ArrayList<TextView> btnList = new ArrayList<>();

    /**
     * Colours the chosen tab black and the rest white; any value outside 1 to 5, such as 0, leaves
     * all five white. It then resets paging, stores the code and fetches. For example,
     * handleBtn(3) turns tvTitleHG black and sends type "3".
     */
    public void handleBtn(int id) {
        switch (id) {
            case 1:
                tvTitleKC.setTextColor(getResources().getColor(R.color.black));
                tvTitleDFC.setTextColor(getResources().getColor(R.color.white));
                tvTitleHG.setTextColor(getResources().getColor(R.color.white));
                tvTitleXC.setTextColor(getResources().getColor(R.color.white));
                tvTitleSK.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                tvTitleKC.setTextColor(getResources().getColor(R.color.white));
                tvTitleDFC.setTextColor(getResources().getColor(R.color.black));
                tvTitleHG.setTextColor(getResources().getColor(R.color.white));
                tvTitleXC.setTextColor(getResources().getColor(R.color.white));
                tvTitleSK.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                tvTitleKC.setTextColor(getResources().getColor(R.color.white));
                tvTitleDFC.setTextColor(getResources().getColor(R.color.white));
                tvTitleHG.setTextColor(getResources().getColor(R.color.black));
                tvTitleXC.setTextColor(getResources().getColor(R.color.white));
                tvTitleSK.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                tvTitleKC.setTextColor(getResources().getColor(R.color.white));
                tvTitleDFC.setTextColor(getResources().getColor(R.color.white));
                tvTitleHG.setTextColor(getResources().getColor(R.color.white));
                tvTitleXC.setTextColor(getResources().getColor(R.color.black));
                tvTitleSK.setTextColor(getResources().getColor(R.color.white));
                break;
            case 5:
                tvTitleKC.setTextColor(getResources().getColor(R.color.white));
                tvTitleDFC.setTextColor(getResources().getColor(R.color.white));
                tvTitleHG.setTextColor(getResources().getColor(R.color.white));
                tvTitleXC.setTextColor(getResources().getColor(R.color.white));
                tvTitleSK.setTextColor(getResources().getColor(R.color.black));
                break;
            default:
                tvTitleKC.setTextColor(getResources().getColor(R.color.white));
                tvTitleDFC.setTextColor(getResources().getColor(R.color.white));
                tvTitleHG.setTextColor(getResources().getColor(R.color.white));
                tvTitleXC.setTextColor(getResources().getColor(R.color.white));
                tvTitleSK.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        // curCondition must be set before getDataFromNet runs, because the request reads the field
        // rather than taking the code as an argument.
        pager = 1;
        mRefreshLayout.setEnableLoadMore(true);
        curCondition = id;
        wrap.showLoading();
        getDataFromNet();
    }


    int curCondition = 0;//0默认，1快餐，2地方菜，3火锅，4西餐，5烧烤


    /**
     * 1-based page number sent as pageNumber and raised by load-more.
     */
    int pager = 1;
    private String latitude;
    private String longitude;

    /**
     * 获取数据
     */
    private void getDataFromNet() {
        // All values are sent as strings; with pager at 2 the body carries pageNumber "2" and a
        // fixed pageSize of "10".
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", "" + pager);
        params.put("pageSize", "10");
        // Trimming means text made only of spaces is sent as an empty query.
        params.put("query", etJingDian.getText().toString().trim());
        // The coordinates are read from preferences in initView and replaced when a city is chosen.
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("type", "" + curCondition);
        // The response is parsed into HomeTicketListBean before either callback method runs.
        HttpUtils.postHttpMessage("http://api.service.example:99/api/Catering/indexnew", params, HomeTicketListBean.class, new RequestCallBack<HomeTicketListBean>() {
            @Override
            public void requestSuccess(HomeTicketListBean json) {
                // Both indicators are stopped on every reply, since the code does not track
                // whether a refresh or a load-more started this request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // For this endpoint, a code of 1 is the only value treated as success.
                if (json.getCode() == 1) {
                    wrap.showContent();
                    List<HomeTicketListBean.DataBean> data = json.getData();
                    // Page 1 always replaces the rows, while a later page is appended only when
                    // its data is not null.
                    if (pager == 1) {
                        ticketListAdapter.setNewData(data);
                    } else if (data != null) {
                        ticketListAdapter.addData(data);
                    }

                    // A null or empty page ends paging. Load-more stays off until a refresh, a
                    // text change or a tab switch turns it back on.
                    if (data == null || data.size() == 0) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // Any other code shows the server's message and swaps the list for the error
                    // view, whose retry repeats the same page.
                    showToastShort(json.getMsg());
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A network or parse failure shows the error view and a fixed toast, and leaves
                // pager at the value the failed request used.
                wrap.showError();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showToastShort("服务器内部错误");
            }
        });
    }

    /**
     * Created anew each time the province list loads; the address callbacks below use it, so they
     * rely on showPopupWindowCity having set it first.
     */
    private BottomSelectorDialog dialog;

    /**
     * Checks connectivity first, and without a connection only shows a toast and never builds the
     * dialog.
     */
    private void showPopupWindowCity() {
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> params = new HashMap<>();
            // The request sends a single key, "fff", with an empty value.
            params.put("fff", "");
            ZiJiaHttpsUtils.selectProv(params, new RequestCallBack<ShengBean>() {
                @Override
                public void requestSuccess(ShengBean json) {
                    // This endpoint reports success as 200, unlike the list endpoint, which uses
                    // 1.
                    if (200 == json.getCode()) {
                        dialog = new BottomSelectorDialog(NewFoodListTwoActivity.this);
                        dialog.setOnAddressSelectedListener(NewFoodListTwoActivity.this);

                        List<ShengBean.ContentBean> data = json.getContent();
                        List<Province> list = new ArrayList<>();
                        // Each entry's CODE_PROV becomes the province id and NAME_PROV its name;
                        // the id is what onProvinceSelected sends back to get that province's
                        // cities.
                        for (int i = 0; i < data.size(); i++) {
                            Province province = new Province();
                            province.id = data.get(i).getCODE_PROV();
                            province.name = data.get(i).getNAME_PROV();
                            list.add(province);
                            dialog.getSelector().setProvinces(list);
                        }
                        // The dialog appears only after a reply with code 200, so any other code
                        // or a request error leaves the screen unchanged.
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

    /**
     * Name of the last chosen city, written into tvCity after the reload starts.
     */
    private String cityName;

    /**
     * A null city gives an empty label and empty coordinates, which are then sent in the request.
     * The dialog is dismissed, paging is reset and page 1 is requested with the new coordinates.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        cityName = city == null ? "" : city.name;
        latitude = city == null ? "" : city.latitude_city;
        longitude = city == null ? "" : city.longitude_city;
        dialog.dismiss();
        pager = 1;
        mRefreshLayout.setEnableLoadMore(true);
        //网络请求
        getDataFromNet();
        tvCity.setText(cityName);
    }

    @Override
    public void onProvinceSelected(Province province) {
        // This City object only carries the province id into the request parameters.
        City city = new City();
        city.province_id = province.id;
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> params = new HashMap<>();
            params.put("CODE_PROV", city.province_id);
            // Each returned city keeps its latitude and longitude, so onAddressSelected can read
            // them from the chosen City without another request.
            ZiJiaHttpsUtils.selectCityByProv(params, new RequestCallBack<ShiBean>() {
                @Override
                public void requestSuccess(ShiBean json) {
                    if (200 == json.getCode()) {
                        List<ShiBean.ContentBean> data = json.getContent();
                        List<City> list = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            City city = new City();
                            city.id = data.get(i).getCODE_CITY();
                            city.name = data.get(i).getNAME_CITY();
                            city.latitude_city = data.get(i).getLatitude_city();
                            city.longitude_city = data.get(i).getLongitude_city();
                            list.add(city);
                            dialog.getSelector().setCities(list);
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

    /**
     * Passes null as the county list, and no county request is made here.
     */
    @Override
    public void onCitySelected(City city) {
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        // Passes null as the street list, and no street request is made here.
        dialog.getSelector().setStreets(null);
    }
}
