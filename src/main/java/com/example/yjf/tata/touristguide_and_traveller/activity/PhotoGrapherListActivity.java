/*
 * Shows a paged list of photographers filtered by an area name, with a bottom dialog for picking
 * that area by province and then city. The filter lives in commonBean and the page number in
 * pager. Both are seeded in initData from the "area_name" extra and changed by the dialog
 * callbacks, pull-to-refresh and load-more. Every such change ends in getDataFromNet, which asks
 * for ten rows per page. Page 1 replaces the list and later pages are appended. A short page turns
 * load-more off, and a failed request steps pager back so the same page is asked for again.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.lvxingshi.bean.SheYingShiBean;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself with each BottomSelectorDialog it creates, so the dialog's province, city,
 * county and full-address choices come back to the callbacks below.
 */
public class PhotoGrapherListActivity extends BaseActivity implements OnAddressSelectedListener {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    //参数
    private CommonBean commonBean = new CommonBean();

    @Override
    protected int initContentView() {
        return R.layout.activity_photo_grapher_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("旅拍师");
    }

    //地址选择弹窗
    private BottomSelectorDialog dialog;
    /**
     * Last city name chosen in the dialog, or "" when the dialog finished with no city.
     */
    private String th_shengshiqu;

    /**
     * Fetches the province list and, only when the response code is 200, builds a new dialog and
     * shows it. The list starts with a synthetic "全部" (all) entry followed by the server's
     * provinces in order. A failed request is ignored, so no dialog appears.
     */
    private void showPopupWindowCity() {
        Map<String, String> param = new HashMap<>();
        param.put("fff", "");
        HttpUtils.postHttpMessage("http://api.tour-service.example:99/api/Scenic/selectProv", param, ShengBean.class,
                new RequestCallBack<ShengBean>() {
                    @Override
                    public void requestSuccess(ShengBean json) {
                        if (200 == json.getCode()) {
                            dialog = new BottomSelectorDialog(PhotoGrapherListActivity.this);
                            dialog.setOnAddressSelectedListener(PhotoGrapherListActivity.this);

                            List<ShengBean.ContentBean> aa = json.getContent();

                            List<Province> provinceList = new ArrayList<>();

                            // onProvinceSelected recognises this entry by its name "全部", not by
                            // its id.
                            Province shengBean = new Province();
                            shengBean.id = "5211314";
                            shengBean.name = "全部";
                            provinceList.add(shengBean);

                            for (int i = 0; i < aa.size(); i++) {
                                Province ssddf = new Province();
                                ssddf.id = aa.get(i).getCODE_PROV();
                                ssddf.name = aa.get(i).getNAME_PROV();
                                provinceList.add(ssddf);
                                dialog.getSelector().setProvinces(provinceList);
                            }
                            dialog.show();
                        }

                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });

    }

    /**
     * The city's name, not its id, becomes the area filter and the right button's text. Setting
     * pager to 1 makes the next response replace the list instead of being appended to it.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        th_shengshiqu = city == null ? "" : city.name;
        dialog.dismiss();
        tvRightBtn.setText(th_shengshiqu);

        commonBean.setArea_id(th_shengshiqu);

        pager = 1;
        getDataFromNet();
    }

    /**
     * Choosing "全部" closes the dialog, clears the filter to "" and reloads page 1. Any other
     * province instead fetches its cities by province code and hands them to the selector when the
     * code is 200. Errors are ignored and leave the city level empty.
     */
    @Override
    public void onProvinceSelected(Province province) {
        // This City is only used to carry the province code into the request parameter.
        City city = new City();
        city.province_id = province.id;
        if (province.name.equals("全部")) {
            dialog.dismiss();
            tvRightBtn.setText("全部");

            commonBean.setArea_id("");

            pager = 1;
            getDataFromNet();
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("CODE_PROV", city.province_id);
            HttpUtils.postHttpMessage("http://api.tour-service.example:99/api/Scenic/selectCityByProv", param, ShiBean.class,
                    new RequestCallBack<ShiBean>() {
                        @Override
                        public void requestSuccess(ShiBean json) {
                            if (200 == json.getCode()) {
                                List<ShiBean.ContentBean> aa = json.getContent();
                                List<City> provinceList = new ArrayList<>();
                                for (int i = 0; i < aa.size(); i++) {
                                    City ssddf = new City();
                                    ssddf.id = aa.get(i).getCODE_CITY();
                                    ssddf.name = aa.get(i).getNAME_CITY();
                                    provinceList.add(ssddf);
                                    dialog.getSelector().setCities(provinceList);
                                }
                            }

                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {

                        }
                    });

        }
    }

    /**
     * Passes null as the county list instead of fetching counties.
     */
    @Override
    public void onCitySelected(City city) {
        dialog.getSelector().setCountries(null);

    }

    @Override
    public void onCountySelected(County county) {
        // Passes null as the street list, the same way onCitySelected does for counties.
        dialog.getSelector().setStreets(null);
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    //列表
    private MyAdapter myAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sets the filter from the extra first, then builds the list and makes the first request. The
     * refresh and load-more listener is attached only after that request has been sent.
     */
    @Override
    protected void initData() {

        if (!TextUtils.isEmpty(getIntent().getStringExtra("area_name"))) {
            // The literal text "null" shows a location-permission prompt and returns at once. The
            // layout manager, adapter, first load and refresh listener below are then never set
            // up.
            if ("null".equals(getIntent().getStringExtra("area_name"))) {
                tvRightBtn.setText("请您开启定位权限");
                return;
            } else {
                tvRightBtn.setText(getIntent().getStringExtra("area_name"));

                // "全部" maps to the empty filter, the same as a missing or empty extra.
                if (getIntent().getStringExtra("area_name").equals("全部")) {
                    commonBean.setArea_id("");
                } else {
                    commonBean.setArea_id(getIntent().getStringExtra("area_name"));
                }
            }
        } else {
            tvRightBtn.setText("全部");
            commonBean.setArea_id("");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        myAdapter = new MyAdapter(R.layout.item_photographer);
        // The adapter shows this view whenever its data list is empty.
        View emotyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        myAdapter.setEmptyView(emotyView);
        recyclerView.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's current data by position and passes its
                // id as a string, plus its style, to the detail screen.
                PhotoGrapherDetailsActivity.forward(PhotoGrapherListActivity.this, myAdapter.getData().get(position).getId() + "",
                        myAdapter.getData().get(position).getStyle());
            }
        });

        // pager still holds its initial value 1 here, so the first response replaces the list.
        getDataFromNet();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pager is raised before the request. getDataFromNet lowers it again on failure,
                // so a failed load-more can be retried for the same page.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getDataFromNet();
            }
        });

    }

    //分页
    private int pager = 1;

    /**
     * Sends the area filter as "query" with pageNumber and pageSize. For example, pager 3 sends
     * pageNumber "3" and pageSize "10".
     */
    private void getDataFromNet() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("query", commonBean.getArea_id());
        params.put("pageNumber", pager + "");
        params.put("pageSize", "10");

        HttpUtils.postHttpMessage("http://api.tour-service.example:99/api/Travel/travel_list", params, SheYingShiBean.class, new RequestCallBack<SheYingShiBean>() {
            @Override
            public void requestSuccess(SheYingShiBean json) {
                // Both finish calls run because the caller could have been either a refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // This endpoint reports success with code 1, whereas the area lookups check for
                // 200.
                if (json.getCode() == 1) {
                    if (pager == 1) {
                        myAdapter.setNewData(json.getData());
                    } else {
                        myAdapter.addData(json.getData());
                    }
                    // A page shorter than the page size of 10 is taken as the last one. With 7
                    // rows load-more is switched off. With exactly 10 it stays on, and the next
                    // request then returns the shorter page.
                    if (json.getData() == null || json.getData().size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    // Stepping back keeps pager on the last page that loaded. Page 1 is never
                    // lowered.
                    if (pager > 1) {
                        pager--;
                    }
                    showToastShort(json.getMsg());
                }
                stopProgressDialog();
            }

            // Network errors show no toast; they only stop the indicators and step pager back.
            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (pager > 1) {
                    pager--;
                }
            }
        });

    }

    @Override
    protected void initListener() {

    }

    /**
     * Binds one photographer row: nickname, area, style labels, avatar and badge.
     */
    class MyAdapter extends BaseQuickAdapter<SheYingShiBean.DataBean, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SheYingShiBean.DataBean item) {
            LabelsView labelsView = helper.getView(R.id.labels);
            helper.setText(R.id.tv_nickname, item.getNick_name());
            // Prefixes the area name with "驻地：" (residence).
            helper.setText(R.id.tv_introduce, "驻地：" + item.getArea_name());

            if (!TextUtils.isEmpty(item.getStyle())) {
                // Splits the style string into labels with AppUtils.parseStringToList. The label
                // row is hidden when the style is empty.
                labelsView.setLabels(AppUtils.parseStringToList(item.getStyle()));
                labelsView.setVisibility(View.VISIBLE);
            } else {
                labelsView.setVisibility(View.GONE);
            }

            CustomShapeImageView civ = helper.getView(R.id.iv_head_img);
            if (!TextUtils.isEmpty(item.getImg())) {
                // Skipping the memory cache makes each bind read from the disk cache or the
                // network. Loading null in the else branch clears an image left over from a
                // recycled row.
                Glide.with(mContext).load(item.getImg()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(civ);
            } else {
                Glide.with(mContext).load((String) null).into(civ);
            }

            ImageView imageView = helper.getView(R.id.iv_shiming);
            // The badge is set selected on every row, whatever the item holds.
            imageView.setSelected(true);
        }
    }

    /**
     * Back closes the screen, and the right button opens the area dialog.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_right_btn:
                showPopupWindowCity();
                break;
        }
    }
}
