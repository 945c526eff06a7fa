/*
 * Shows a horizontal strip of categories and, below it, a paged list of items from the server,
 * filtered by the chosen category and the search box text. The server's first category is selected
 * automatically and the list loads once the strip arrives. After that, picking a category,
 * searching, refreshing, loading more or choosing a city each rebuild the request in
 * getDataFromNet. That method reads three pieces of shared state: pager, the category id kept in
 * commonBean, and the text of etJingDian. The city picker is a bottom dialog fed in two network
 * steps, provinces and then cities. It reports back through the OnAddressSelectedListener methods,
 * which rely on the dialog created in showPopupWindowCity. initListener uses typeListAdapter, so
 * it needs initView to have run first.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.shouye.adapter.HomeTicketListAdapter;
import com.example.yjf.tata.shouye.bean.HomeTicketListBean;
import com.example.yjf.tata.shouye.bean.ParentChildTypeListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.SearchHistoryView;
import com.example.yjf.tata.view.SearchLiangXiangView;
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
import com.lihang.ShadowLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnAddressSelectedListener so the bottom selector dialog can hand province, city,
 * county and street choices back to this screen.
 */
public class ParentChildTicketListActivity extends BaseActivity implements OnAddressSelectedListener {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tvCity)
    TextView tvCity;

    @BindView(R.id.recyclerView_type)
    RecyclerView recyclerView_type;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.etJingDian)
    EditText etJingDian;
    @BindView(R.id.searchView)
    SearchHistoryView searchView;
    @BindView(R.id.lianxiangView)
    SearchLiangXiangView lianxiangView;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    /**
     * Replaced with a new dialog each time provinces load successfully; the address callbacks
     * below dereference it, so they expect that dialog to exist.
     */
    private BottomSelectorDialog dialog;
    private String cityName;
    /**
     * Only its id is used here: the selected category id, sent as the "type" parameter of the list
     * request.
     */
    private CommonBean commonBean = new CommonBean();

    private HomeTicketListAdapter ticketListAdapter;
    private TypeListAdapter typeListAdapter;
    /**
     * Start as the coordinates stored in preferences and are replaced when a city is picked; they
     * are passed to the suggestion view while the user types.
     */
    private String latitude, longitude;

    String curCondition = "";
    /**
     * One-based page number sent as pageNumber. Refresh, search, a category change and a city
     * change reset it to 1; load-more increments it, and a failed request rolls it back.
     */
    int pager = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_ticket_list_parent_child;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts this screen with the given value stored as the "sq_id" extra.
     */
    public static void forward(Context context, String sq_id) {
        Intent intent = new Intent(context, ParentChildTicketListActivity.class);
        intent.putExtra("sq_id", sq_id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        getDataFromNetType();
        tvTitle.setText("城市生活");

        typeListAdapter = new TypeListAdapter(R.layout.item_ticket_parent_child_type_layout);
        recyclerView_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_type.setAdapter(typeListAdapter);

        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 1));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ScreenUtils.dip2px(this, 10), false));
        ticketListAdapter = new HomeTicketListAdapter(R.layout.item_ticket_list);
        // This view is shown whenever the adapter holds no items, for example after a search that
        // matches nothing.
        ticketListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recyclerView.setAdapter(ticketListAdapter);

        ticketListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.civ_image:
                    case R.id.linearLayout19:
                    case R.id.ll_recycler:
                        // The item's scenic_type picks the detail screen: "2" opens the food page,
                        // "1" the hotel page, and "0" or any other value the sight spot page. Each
                        // is given the item's id.
                        String scenic_type = ticketListAdapter.getItem(position).getScenic_type();
                        switch (scenic_type) {
                            case "2":
                                Intent intent = new Intent(ParentChildTicketListActivity.this, NewFoodContentActivity.class);
                                intent.putExtra("id", ticketListAdapter.getData().get(position).getId() + "");
                                startActivity(intent);
                                break;
                            case "1":
                                Intent intent1 = new Intent(App.context, NewHotelContentActivity.class);
                                intent1.putExtra("id", ticketListAdapter.getData().get(position).getId() + "");
                                startActivity(intent1);
                                break;
                            case "0":
                            default:
                                SightSpotContentActivity.forward(ParentChildTicketListActivity.this, ticketListAdapter.getData().get(position).getId());
                                break;
                        }
                        break;
                }
            }
        });


        //定位
        BaiduLocation baiduLocation = new BaiduLocation();
        // The finish callback does nothing, so the coordinates and city read below come from what
        // preferences already hold.
        baiduLocation.baiduLocation(new BaiduLocation.LocationFinishListener() {
            @Override
            public void finish() {

            }
        });
        String lat = PrefUtils.getParameter("choose_latitude");
        String lng = PrefUtils.getParameter("choose_longitude");
        latitude = lat;
        longitude = lng;
        String city = PrefUtils.getString(App.context, "choose_city", "哈尔滨市");
        // An empty stored city falls back to the same fixed default name that getString uses when
        // the key is absent.
        tvCity.setText(!TextUtils.isEmpty(city) ? city : "哈尔滨市");


        // Tapping a history tag runs a full search with that tag as the query.
        searchView.setData(this, "jingqu", etJingDian, new SearchHistoryView.onClickTagListener() {
            @Override
            public void onTagClick(String tag) {


                doSearch(tag);

            }
        });
        etJingDian.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty trimmed text hides the history and asks the suggestion view for
                // matches in the shown city near latitude/longitude; empty text hides suggestions
                // and restores the history.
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

        lianxiangView.setVisibility(View.GONE);
        // Picking a suggestion searches with its text, which also replaces the box contents.
        lianxiangView.setmLisstener(new SearchLiangXiangView.onClickItemListener() {
            @Override
            public void onItemClick(String inputContent) {

                doSearch(inputContent);
            }
        });

        etJingDian.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces both a down and an up event; acting only on ACTION_UP runs the
                // search once per press. Returning false still lets the EditText handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        String search = etJingDian.getText().toString();
                        if (StringUtils.isBlank(search)) {//搜索内容为空时，表示查询全部
                            doSearch("");
                        } else {
                            doSearch(search);
                        }
                    }
                }

                return false;
            }
        });

        etJingDian.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus shows the history; doSearch clears focus afterwards, so returning to the
                // box shows it again.
                if (hasFocus) {
                    searchView.showHistory();
                }
            }
        });


        // Load-more bumps pager before requesting. Refresh goes back to page 1 and re-enables
        // load-more, which getDataFromNet switches off after an empty page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pager = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
    }

    //响应搜索
    private void doSearch(String inputContent) {
        // getCurrentFocus can be null, which makes the keyboard call throw. The catch swallows
        // that, and the finally block runs the search either way.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Empty queries are not added to the history, so a blank Enter press lists all items
            // without adding an empty tag.
            if (!TextUtils.isEmpty(inputContent)) {
                searchView.addSearchContent(inputContent);
            }
            searchView.hideHistory();
            // setText triggers afterTextChanged at once, which shows suggestions for non-empty
            // text. Hiding the suggestion view only after this keeps it hidden once the search
            // runs.
            etJingDian.setText(inputContent);
            etJingDian.clearFocus();
            lianxiangView.setVisibility(View.GONE);
            pager = 1;
            mRefreshLayout.setEnableLoadMore(true);
            // The request reads etJingDian, so it uses the text just written above.
            getDataFromNet();
        }
    }

    @Override
    protected void initListener() {
        // A category tap highlights that chip, stores its id in commonBean and reloads the list
        // from page 1 with load-more enabled.
        typeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_spot) {
                    typeListAdapter.setSelection(position);
                    pager = 1;
                    mRefreshLayout.setEnableLoadMore(true);
                    commonBean.setId(typeListAdapter.getItem(position).getId());
                    getDataFromNet();
                }
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_title, R.id.llCity})
    public void onClick(View view) {
        // Only the city row and the back button have cases; any other registered id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.llCity:
                showPopupWindowCity();
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    //获取顶部分类列表
    private void getDataFromNetType() {
        String url = "http://api.app.example:99/api/District/type_list";
        Map<String, String> params = new HashMap<String, String>();
        // A code of 1 means success. The strip is filled and its first chip highlighted, and if
        // there is at least one category its id is stored and the list loads. An empty category
        // list leaves the item list unloaded.
        HttpUtils.postHttpMessage(url, params, ParentChildTypeListBean.class, new RequestCallBack<ParentChildTypeListBean>() {
            @Override
            public void requestSuccess(ParentChildTypeListBean json) {
                stopProgressDialog();
                if (json.getCode() == 1) {
                    List<ParentChildTypeListBean.DataBean> data = json.getData();
                    typeListAdapter.setNewData(data);
                    typeListAdapter.setSelection(0);
                    if (data.size() > 0) {
                        commonBean.setId(data.get(0).getId());
                        getDataFromNet();
                    }
                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String error, int code) {
                showToastShort("服务器内部错误");
            }
        });
    }

    //获取底部产品列表
    private void getDataFromNet() {
        // Every call sends the current pager, a fixed page size of 10, the trimmed search text and
        // the selected category id.
        String url = "http://api.app.example:99/api/District/sq_info";
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", pager + "");
        params.put("pageSize", "10");
        params.put("query", etJingDian.getText().toString().trim());
        params.put("type", commonBean.getId());
        params.put("sq_id", "");
        // Both callbacks stop this dialog and end any refresh or load-more animation, so neither
        // path leaves the spinner running.
        showProgressDialog(false);
        HttpUtils.postHttpMessage(url, params, HomeTicketListBean.class, new RequestCallBack<HomeTicketListBean>() {
            @Override
            public void requestSuccess(HomeTicketListBean json) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                stopProgressDialog();
                if (json.getCode() == 1) {
                    List<HomeTicketListBean.DataBean> data = json.getData();
                    // Page 1 replaces the list, so a new filter never mixes with old rows. Later
                    // pages append, and only when data is non-null.
                    if (pager == 1) {
                        ticketListAdapter.setNewData(data);
                    } else if (data != null) {
                        ticketListAdapter.addData(data);
                    }
                    // An empty or missing page disables load-more until a reset re-enables it. For
                    // example, if page 3 returns 0 items, further pulls stop at page 3.
                    if (data == null || data.size() == 0) {//SmartRefreshLayout加载数据
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String error, int code) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                stopProgressDialog();
                // Undoes the increment from load-more so the same page is retried. For example, if
                // page 2 fails, pager goes back to 1 and the next load-more asks for 2 again.
                if (pager > 1) {
                    pager--;
                }
                showToastShort("服务器内部错误");
            }
        });

    }

    //选择城市
    private void showPopupWindowCity() {
        // Runs only when the device has a network connection. The province service signals success
        // with code 200, unlike the list API's 1, and any failure is silently ignored.
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap();
            map.put("fff", "");
            ZiJiaHttpsUtils.selectProv(map, new RequestCallBack<ShengBean>() {
                @Override
                public void requestSuccess(ShengBean json) {
                    if (200 == json.getCode()) {
                        dialog = new BottomSelectorDialog(ParentChildTicketListActivity.this);
                        dialog.setOnAddressSelectedListener(ParentChildTicketListActivity.this);
                        List<ShengBean.ContentBean> content = json.getContent();
                        List<Province> listPro = new ArrayList<>();
                        for (int i = 0; i < content.size(); i++) {
                            Province province = new Province();
                            province.id = content.get(i).getCODE_PROV();
                            province.name = content.get(i).getNAME_PROV();
                            listPro.add(province);
                            // Each pass hands the selector the same growing list, so after the
                            // last pass it holds every province.
                            dialog.getSelector().setProvinces(listPro);
                        }
                        dialog.show();
                    }
                }

                @Override
                public void requestError(String error, int code) {

                }
            });
        } else {
            showToastShort("请检查网络链接！");
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // A null city clears the name and both coordinates, leaving the city label empty. The list
        // request itself sends no city, so the new coordinates only affect typing suggestions.
        cityName = city == null ? "" : city.name;
        latitude = city == null ? "" : city.latitude_city;
        longitude = city == null ? "" : city.longitude_city;
        dialog.dismiss();

        pager = 1;
        mRefreshLayout.setEnableLoadMore(true);
        getDataFromNet();
        tvCity.setText(cityName);
    }

    @Override
    public void onProvinceSelected(Province province) {
        // A temporary City carries the province id into the CODE_PROV parameter. The cities
        // returned include the coordinates that onAddressSelected later copies into latitude and
        // longitude.
        City city = new City();
        city.province_id = province.id;
        //省市之间级联
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap();
            map.put("CODE_PROV", city.province_id);
            ZiJiaHttpsUtils.selectCityByProv(map, new RequestCallBack<ShiBean>() {
                @Override
                public void requestSuccess(ShiBean json) {
                    if (200 == json.getCode()) {
                        List<ShiBean.ContentBean> content = json.getContent();
                        List<City> listCity = new ArrayList<>();
                        for (int i = 0; i < content.size(); i++) {
                            City city = new City();
                            city.id = content.get(i).getCODE_CITY();
                            city.name = content.get(i).getNAME_CITY();
                            city.latitude_city = content.get(i).getLatitude_city();
                            city.longitude_city = content.get(i).getLongitude_city();
                            listCity.add(city);
                            // As with provinces, the selector gets the shared list on every pass
                            // and holds all cities once the loop ends.
                            dialog.getSelector().setCities(listCity);
                        }
                    }
                }

                @Override
                public void requestError(String error, int code) {

                }
            });
        } else {
            showToastShort("请检查网络链接！");
        }

    }

    //区县之间级联
    @Override
    public void onCitySelected(City city) {
        // No county request is made; the selector is simply given null for this level.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        // Likewise, the selector gets null streets instead of a fetched list.
        dialog.getSelector().setStreets(null);
    }


    /**
     * Single-selection adapter for the category strip. selected starts at -1, so no chip is
     * highlighted until setSelection is called.
     */
    class TypeListAdapter extends BaseQuickAdapter<ParentChildTypeListBean.DataBean, BaseViewHolder> {
        private int selected = -1;


        public TypeListAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * A full redraw is used so the previously highlighted chip is also rebound and loses its
         * highlight.
         */
        public void setSelection(int position) {
            selected = position;
            notifyDataSetChanged();
        }


        @Override
        protected void convert(BaseViewHolder helper, ParentChildTypeListBean.DataBean item) {

            TextView tvName = helper.getView(R.id.tvName);
            ImageView ivLogo = helper.getView(R.id.ivLogo);
            tvName.setText(item.getName());
            Picasso.with(mContext).load(item.getUrl()).into(ivLogo);

            ShadowLayout specialTime = helper.getView(R.id.btn_spot);
            // Routes taps on the chip to the item-child listener registered in initListener.
            helper.addOnClickListener(R.id.btn_spot);
            // Both branches set every style, because recycled holders may still carry the other
            // state's colours from an earlier row.
            if (selected == helper.getAdapterPosition()) {
                helper.itemView.setSelected(true);
                specialTime.setLayoutBackground(Color.parseColor("#FFFFF2ED"));
                specialTime.setStrokeColorTrue(Color.parseColor("#FFFFDCCE"));
            } else {
                helper.itemView.setSelected(false);
                specialTime.setStrokeColor(Color.parseColor("#FFF4F4F4"));
                specialTime.setLayoutBackground(Color.parseColor("#ffffff"));
            }

        }

    }

}
