/*
 * Shows a paged ticket list filtered by one of four category buttons, a search text and a chosen
 * city's coordinates. Each filter change (category tap, search, city pick or pull-to-refresh) sets
 * pager back to 1 and re-enables load-more before calling getDataFromNet, which posts the filters
 * and then replaces or appends the adapter's data. Typing in the search box switches between the
 * history view and the suggestion view. The city dialog fills in stages: tapping the city row
 * fetches provinces, picking a province fetches its cities, and the final selection stores that
 * city's coordinates for the next request.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.os.Bundle;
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
import com.example.yjf.tata.shouye.adapter.HomeTicketListAdapter;
import com.example.yjf.tata.shouye.bean.HomeTicketListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.SearchHistoryView;
import com.example.yjf.tata.view.SearchLiangXiangView;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.example.yjf.tata.zijia.activity.PerformContentActivity;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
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
 * Implements OnAddressSelectedListener so the bottom selector dialog calls back into this activity
 * at each level of the address pick.
 */
public class TicketListActivity extends BaseActivity implements OnAddressSelectedListener {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    TextView tvRemark;
    TextView tvRemark2;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title_bufen)
    RelativeLayout rlTitleBufen;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.searchView)
    SearchHistoryView searchView;
    @BindView(R.id.etJingDian)
    EditText etJingDian;
    @BindView(R.id.ivJianTou)
    ImageView ivJianTou;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.lianxiangView)
    SearchLiangXiangView lianxiangView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Starts at -1 so that the handleBtn(0) call at the end of initView counts as a change of
     * category and triggers the first load.
     */
    int curCondition = -1;
    @BindView(R.id.btn_spot)
    ShadowLayout btnSpot;
    @BindView(R.id.btn_yanchu)
    ShadowLayout btnYanchu;
    @BindView(R.id.btn_zhanguan)
    ShadowLayout btnZhanguan;
    @BindView(R.id.btn_dujia)
    ShadowLayout btnDujia;

    /**
     * Index order in this list must match the positions passed to handleBtn (0 to 3), because that
     * index also becomes the request's type value.
     */
    ArrayList<ShadowLayout> btnList = new ArrayList<>();

    private HomeTicketListAdapter ticketListAdapter;

    /**
     * Only load-more increments it; every filter change, search, city pick and refresh puts it
     * back to 1.
     */
    int pager = 1;//当前页码
    private String cityName;
    /**
     * Both start from the stored chosen coordinates, are replaced by the picked city's coordinates
     * in onAddressSelected, and are sent with every list request.
     */
    private String latitude;  //纬度
    private String longitude; //经度
    /**
     * Created anew each time the province list loads successfully; the province, city and county
     * callbacks all reach the selector through it.
     */
    private BottomSelectorDialog dialog;
    /**
     * Loading, content and error overlay wrapped around the refresh layout; its retry button
     * reloads with the current filters.
     */
    private LoadingLayout wrap;

    @OnClick({R.id.btn_dujia, R.id.btn_spot, R.id.btn_yanchu, R.id.btn_zhanguan, R.id.ll_common_back, R.id.llCity, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.llCity:
                showPopupWindowCity();
                break;
            case R.id.btn_spot:
                handleBtn(0);
                break;
            case R.id.btn_yanchu:
                handleBtn(1);
                break;
            case R.id.btn_zhanguan:
                handleBtn(2);
                break;
            case R.id.btn_dujia:
                handleBtn(3);
                break;
        }
    }

    /**
     * Marks only the tapped button as selected, but reloads only when the category actually
     * changes. Example: with curCondition 1, tapping button 1 again just refreshes the selection;
     * tapping button 2 sets pager to 1, shows loading and fetches with type "3".
     */
    public void handleBtn(int position) {
        for (int i = 0; i < btnList.size(); i++) {
            if (i == position) {
                btnList.get(i).setSelected(true);
            } else {
                btnList.get(i).setSelected(false);
            }
        }

        if (curCondition != position) {//只有切换的时候才刷新数据 ，点击一样的不刷新
            pager = 1;
            // Load-more may have been turned off by an earlier empty page, so each reset turns it
            // back on.
            mRefreshLayout.setEnableLoadMore(true);
            curCondition = position;
            wrap.showLoading();
            getDataFromNet();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_ticket_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        // Must run before handleBtn(0) at the end of initView, since handleBtn calls
        // wrap.showLoading().
        wrap = LoadingLayout.wrap(mRefreshLayout);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                // Retry keeps the current pager, category and query rather than resetting them.
                getDataFromNet();
            }
        });


        tvTitle.setText("沓沓门票");


        // A one-column grid with 10dp spacing, so the list is laid out as a single column.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 1));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ScreenUtils.dip2px(this, 10), false));
        ticketListAdapter = new HomeTicketListAdapter(R.layout.item_ticket_list);
        // Shown by the adapter whenever it holds no items, for example after a first page comes
        // back empty.
        ticketListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recyclerView.setAdapter(ticketListAdapter);
        //item事件
        ticketListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_recycler:
                    case R.id.linearLayout19:
                    case R.id.civ_image:
                        // Items in category 1 open PerformContentActivity with the id turned into
                        // a string; items in every other category pass the id unchanged to
                        // SightSpotContentActivity.
                        if (curCondition == 1) { //演出门票和景点门票取值不一样
                            PerformContentActivity.forward(TicketListActivity.this, ticketListAdapter.getData().get(position).getId() + "");
                        } else {
                            SightSpotContentActivity.forward(TicketListActivity.this, ticketListAdapter.getData().get(position).getId());
                        }
                        //点击跳转详情
                        break;
                }
            }
        });

        // Starts a location request whose finish callback does nothing here, so the list uses the
        // coordinates read from preferences just below.
        new BaiduLocation().baiduLocation(new BaiduLocation.LocationFinishListener() {
            @Override
            public void finish() {

            }
        });

        latitude = PrefUtils.getParameter("choose_latitude"); //获取选择的经纬度
        longitude = PrefUtils.getParameter("choose_longitude"); //获取选择的经纬度
        // A stored city that is empty also falls back to the default name. The header city text is
        // passed to the suggestion view, while list requests carry only the coordinates.
        String city = PrefUtils.getString(App.context, "choose_city", "哈尔滨市");
        tvCity.setText(TextUtils.isEmpty(city) ? "哈尔滨市" : city);

        // History is kept under the "jingqu" key; tapping a history tag runs a full search with
        // that text.
        searchView.setData(this, "jingqu", etJingDian, new SearchHistoryView.onClickTagListener() {
            @Override
            public void onTagClick(String tagName) {
                doSearch(tagName);
            }
        });
        //设置联想
        etJingDian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text decides the mode: non-empty shows suggestions and hides history,
                // empty shows history. The city is the one currently shown in the header.
                if (etJingDian.getText().toString().trim().length() > 0) {
                    lianxiangView.setVisibility(View.VISIBLE);
                    searchView.hideHistoryUnClearFocus();
                    lianxiangView.setData(tvCity.getText().toString(), latitude, longitude, etJingDian.getText().toString().trim());
                } else {
                    lianxiangView.setVisibility(View.GONE);
                    searchView.showHistory();
                }
            }
        });
        // Suggestions stay hidden until the TextWatcher sees non-blank text.
        lianxiangView.setVisibility(View.GONE);

        lianxiangView.setmLisstener(new SearchLiangXiangView.onClickItemListener() {
            @Override
            public void onItemClick(String tagName) {
                doSearch(tagName);
            }
        });

        etJingDian.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //仅监听回车键
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    // 隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // Blank input still searches, with an empty query, so it lists everything for
                    // the current category and city.
                    String s = etJingDian.getText().toString();
                    if (StringUtils.isBlank(s)) {//为空默认搜所有
                        doSearch("");
                    } else {
                        doSearch(s);
                    }
                }
                // Returning false lets the EditText keep its default key handling after the search
                // has started.
                return false;
            }
        });

        // Gaining focus brings history back; doSearch clears focus so history stays hidden after a
        // search.
        etJingDian.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchView.showHistory();
                }
            }
        });


        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The success callback appends pages after the first, so the current items stay in
                // place.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Refresh keeps the current category, query and city and only starts over from
                // page 1.
                pager = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });

        btnList.add(btnSpot);
        btnList.add(btnYanchu);
        btnList.add(btnZhanguan);
        btnList.add(btnDujia);
        // Selecting category 0 here both highlights the first button and, because curCondition is
        // -1, triggers the first network load.
        handleBtn(0);//默认选中0
    }

    /**
     * Any exception from hiding the keyboard is only printed; the finally block still records the
     * search and reloads.
     */
    private void doSearch(String searchContent) {
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                    hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Empty searches are not added to history.
            if (!TextUtils.isEmpty(searchContent)) {
                searchView.addSearchContent(searchContent);
            }
            searchView.hideHistory();
            // setText fires the TextWatcher, which shows suggestions for non-empty text, so the
            // suggestion view is hidden again afterwards.
            etJingDian.setText(searchContent);
            etJingDian.clearFocus();
            lianxiangView.setVisibility(View.GONE);

            pager = 1;
            mRefreshLayout.setEnableLoadMore(true);
            getDataFromNet();
        }

    }


    /**
     * The query is read from the EditText at call time, so refresh and load-more also use whatever
     * text is currently typed, even if it was never submitted.
     */
    private void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", pager + ""); //第几页
        params.put("pageSize", "10"); //一页多少条数据
        params.put("query", etJingDian.getText().toString().trim());
        params.put("longitude", longitude); //经度
        params.put("latitude", latitude); //纬度
        // Evaluated left to right as integers first, so curCondition 0 gives "1" and curCondition
        // 3 gives "4".
        params.put("type", curCondition + 1 + ""); //与顶部按钮对应
        HttpUtils.postHttpMessage("http://api.ticketapp.example:99/api/Tickets/tickets_listnew", params, HomeTicketListBean.class, new RequestCallBack<HomeTicketListBean>() {
            @Override
            public void requestSuccess(HomeTicketListBean json) {
                // Both are finished on every response because either a refresh or a load-more may
                // have started this request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // This endpoint reports success with code 1; the province and city endpoints below
                // use 200.
                if (json.getCode() == 1) {
                    wrap.showContent();
                    List<HomeTicketListBean.DataBean> ticketListBeans = json.getData();
                    // Page 1 replaces the adapter contents; later pages are appended only when the
                    // list is non-null.
                    if (pager == 1) { //第一页
                        ticketListAdapter.setNewData(ticketListBeans); //设置数据
                    } else if (ticketListBeans != null) {
                        ticketListAdapter.addData(ticketListBeans);
                    }
                    // A null or empty page turns off load-more until the next reset. Example: if
                    // page 3 returns 0 items, load-more is disabled and pager stays at 3.
                    if (ticketListBeans == null || ticketListBeans.size() == 0) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // A non-success code shows the server's message and the error view, whose
                    // retry repeats the same request.
                    showToastShort(json.getMsg());
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A transport failure shows the error view and a generic toast, and stops both
                // loading animations.
                wrap.showError();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showToastShort("服务器内部错误");
            }
        });
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }

    /**
     * Requires a network connection; on a 200 response it builds a new dialog, registers this
     * activity as its listener, fills in the provinces and shows it.
     */
    private void showPopupWindowCity() {

        //如果有网络时
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> parmsshi = new HashMap<>();
            parmsshi.put("fff", "");
            ZiJiaHttpsUtils.selectProv(parmsshi,new RequestCallBack<ShengBean>() {
                @Override
                public void requestSuccess(ShengBean chengshi) {
                    if (200 == chengshi.getCode()) {
                        dialog = new BottomSelectorDialog(TicketListActivity.this);
                        dialog.setOnAddressSelectedListener(TicketListActivity.this);
                        List<ShengBean.ContentBean> sheng = chengshi.getContent();
                        List<Province> list = new ArrayList<>();
                        // Maps each province's code and name into a Province for the selector.
                        for (int i = 0; i<sheng.size();i++){
                            Province cc = new Province();
                            cc.id = sheng.get(i).getCODE_PROV();
                            cc.name = sheng.get(i).getNAME_PROV();
                            list.add(cc);
                            dialog.getSelector().setProvinces(list);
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
        // A null city gives an empty header name and empty coordinates for the request.
        cityName = (city == null) ? "" : city.name;
        latitude = (city != null) ? city.latitude_city : "";
        longitude = (city != null) ? city.longitude_city : "";
        // The dialog is dismissed before reloading page 1 with the new coordinates; the header
        // text is set last.
        dialog.dismiss();
        pager = 1;
        mRefreshLayout.setEnableLoadMore(true);
        getDataFromNet();
        tvCity.setText(cityName);
    }

    @Override
    public void onProvinceSelected(Province province) {

        // Only used to carry the province code into the request parameter.
        City cc = new City();
        cc.province_id = province.id;

        //如果有网络时
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> parmsshi = new HashMap<>();
            parmsshi.put("CODE_PROV", cc.province_id);
            // Each city keeps its latitude and longitude so onAddressSelected can send them with
            // the list request.
            ZiJiaHttpsUtils.selectCityByProv(parmsshi,new RequestCallBack<ShiBean>() {
                @Override
                public void requestSuccess(ShiBean chengshi) {
                    if (200 == chengshi.getCode()) {
                        List<ShiBean.ContentBean> shi = chengshi.getContent();
                        List<City> list = new ArrayList<>();
                        for (int i = 0; i<shi.size();i++){
                            City cc = new City();
                            cc.id = shi.get(i).getCODE_CITY();
                            cc.name = shi.get(i).getNAME_CITY();
                            cc.latitude_city = shi.get(i).getLatitude_city();
                            cc.longitude_city = shi.get(i).getLongitude_city();
                            list.add(cc);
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

    //选择城市
    @Override
    public void onCitySelected(City city) {
        // Passes null as the county list once a city is picked.
        dialog.getSelector().setCountries(null);
    }

    //选择区
    @Override
    public void onCountySelected(County county) {
        // Passes null as the street list once a county is picked.
        dialog.getSelector().setStreets(null);
    }



}
