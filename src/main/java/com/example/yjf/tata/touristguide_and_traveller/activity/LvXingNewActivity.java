/*
 * Shows a paged, searchable list of travel products for one city and one of four categories,
 * fetched from a list endpoint and drawn by the nested ListAdapter. The filters live in shared
 * state: commonBean holds the city (as its type) and the search text, curCondition holds the
 * category index, and pager holds the page number. Every filter change resets pager to 1 and calls
 * getDataFromNet, which replaces the list on page 1 and appends on later pages. At start the city
 * comes from a stored preference; later it comes from a bottom address dialog whose province and
 * city levels are loaded on demand through onProvinceSelected and onAddressSelected. Taps on rows
 * or their child views open either a ticket detail screen or a travel detail screen, depending on
 * the item's type.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.bean.NewLvXingListBean;
import com.example.yjf.tata.utils.AppUtils;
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
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnAddressSelectedListener so the BottomSelectorDialog built in showPopupWindowCity
 * can report province picks (used to load cities) and the final choice back to this screen.
 */
public class LvXingNewActivity extends BaseActivity implements OnAddressSelectedListener {


    @BindView(R.id.tv_title)
    TextView tvCommonTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.etJingDian)
    EditText etJingDian;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.btn_spot)
    ShadowLayout btnSpot;
    @BindView(R.id.btn_yanchu)
    ShadowLayout btnYanchu;
    @BindView(R.id.btn_zhanguan)
    ShadowLayout btnZhanguan;
    @BindView(R.id.btn_dujia)
    ShadowLayout btnDujia;
    @BindView(R.id.tvCity)
    TextView tvCity;
    /**
     * The single list adapter; getDataFromNet swaps its data on page 1 and appends to it on later
     * pages.
     */
    private ListAdapter ziJiaJingQuNewAdapter;
    /**
     * Holds the current filters: its type field carries the city name sent as area_name, and its
     * search name carries the text typed in etJingDian.
     */
    private CommonBean commonBean = new CommonBean(); //公用的bean
    /**
     * Created anew on each successful province fetch; the address callbacks below call into
     * whichever instance is current.
     */
    private BottomSelectorDialog dialog;


    /**
     * Starts this screen from any Context with no extras, so the city comes from the stored
     * preference.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(context, LvXingNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {

        return R.layout.activity_new_lvxing;
    }

    @Override
    protected void initView() {
        // Binds the @BindView fields and the @OnClick method through
        // LvXingNewActivity_ViewBinding; every later use of those fields depends on this running
        // first.
        ButterKnife.bind(this, view);

        //状态栏字体颜色
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));   //添加布局管理器
        ziJiaJingQuNewAdapter = new ListAdapter(R.layout.item_new_lvxing_layout);
        // The adapter shows this view whenever its data list is empty, including after a page-1
        // response with no items.
        ziJiaJingQuNewAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recyclerView.setAdapter(ziJiaJingQuNewAdapter);   //设置适配器


        // The order here defines the category index: 0 spot, 1 yanchu, 2 zhanguan, 3 dujia,
        // matching the values onClick passes to handleBtn.
        btnList.add(btnSpot);
        btnList.add(btnYanchu);
        btnList.add(btnZhanguan);
        btnList.add(btnDujia);


        // Because curCondition starts at -1, position 0 differs from it, so this call both
        // highlights the first button and triggers a page-1 fetch with category 0.
        handleBtn(0);  //按钮的初始化


    }

    @Override
    protected void initListener() {
        ziJiaJingQuNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewLvXingListBean.DataBean dataBean = (NewLvXingListBean.DataBean) adapter.getItem(position);
                // A null item is ignored. Both ids are turned into strings by concatenating them
                // with "" before being passed on.
                if (dataBean != null) {
                    //type 为 2 时跳转景点门票详情页面，否则跳转旅行详情页面
                    if (dataBean.getType().equals("2")) {

                        Intent intent = new Intent(LvXingNewActivity.this, SightSpotContentActivity.class);
                        intent.putExtra("id", "" + dataBean.getTicket_id());
                        startActivity(intent);
                    } else {
                        LvXingContentActivity.forward(LvXingNewActivity.this, "" + dataBean.getId());
                    }

                }

            }

        });

        //子条目的点击事件
        ziJiaJingQuNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Uses the same routing as a row tap. The coupon and order buttons first require a
                // login, while the cover image opens details without one.
                NewLvXingListBean.DataBean dataBean = (NewLvXingListBean.DataBean) adapter.getItem(position);

                switch (view.getId()) {

                    //领券金额
                    case R.id.tv_lingquan_jine:

                        // Only logged-in users reach the detail screen from this button; the same
                        // gate guards tv_order below.
                        if (AppUtils.IsLogin()) {
                            if (dataBean != null) {
                                //type 为 2 时跳转景点门票详情页面，否则跳转旅行详情页面
                                if (dataBean.getType().equals("2")) {

                                    Intent intent = new Intent(LvXingNewActivity.this, SightSpotContentActivity.class);
                                    intent.putExtra("id", "" + dataBean.getTicket_id());
                                    startActivity(intent);
                                } else {
                                    LvXingContentActivity.forward(LvXingNewActivity.this, "" + dataBean.getId());
                                }

                            }
                        } else {

                            showToastShort("请先登录");    //弹出提示
                            openActivity(LoginFirstStepActivity.class);       //跳转到登录注册第一步页面
                        }

                        break;

                    //马上预订
                    case R.id.tv_order:

                        if (AppUtils.IsLogin()) {

                            if (dataBean != null) {
                                //type 为 2 时跳转景点门票详情页面，否则跳转旅行详情页面
                                if (dataBean.getType().equals("2")) {

                                    Intent intent = new Intent(LvXingNewActivity.this, SightSpotContentActivity.class);
                                    intent.putExtra("id", "" + dataBean.getTicket_id());
                                    startActivity(intent);
                                } else {
                                    LvXingContentActivity.forward(LvXingNewActivity.this, "" + dataBean.getId());
                                }

                            }
                        } else {

                            showToastShort("请先登录");    //弹出提示
                            openActivity(LoginFirstStepActivity.class);       //跳转到登录注册第一步页面
                        }
                        break;

                    //封面图片
                    case R.id.riv_sight_cover:

                        // There is no login check here, so tapping the cover behaves exactly like
                        // tapping the row.
                        if (dataBean != null) {
                            //type 为 2 时跳转景点门票详情页面，否则跳转旅行详情页面
                            if (dataBean.getType().equals("2")) {

                                Intent intent = new Intent(LvXingNewActivity.this, SightSpotContentActivity.class);
                                intent.putExtra("id", "" + dataBean.getTicket_id());

                                startActivity(intent);
                            } else {
                                LvXingContentActivity.forward(LvXingNewActivity.this, "" + dataBean.getId());
                            }

                        }
                        break;

                }
            }
        });

        /**
         * 通过搜索框进行对搜索列表的显示
         */
        etJingDian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Reads the field rather than s and trims it, so leading or trailing spaces never
                // change the query.
                String searchString = etJingDian.getText().toString().trim();


                // Each edit restarts at page 1 and fetches at once. Typing three characters sends
                // three requests, and each successful one replaces the list.
                pager = 1;
                commonBean.setSearch_name(searchString);
                mRefreshLayout.setEnableLoadMore(true);//允许加载更多

                getDataFromNet();

            }
        });

        /**
         * RefreshLayout 设置刷新监听，实现下拉刷新、上拉加载更多的效果
         */
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before the request. If the page fails, getDataFromNet rolls
                // the number back, so the next pull asks for the same page again.
                pager++;
                getDataFromNet();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh keeps all filters and only restarts at page 1, which makes the
                // response replace the list.
                pager = 1;
                mRefreshLayout.setEnableLoadMore(true);//允许加载更多

                getDataFromNet();
            }
        });
    }

    @Override
    protected void initData() {


        tvCommonTitle.setText("旅行");

        //自动定位功能
        new BaiduLocation().baiduLocation();//开启定位功能
        // The default covers a missing preference; the isEmpty checks below also catch a stored
        // empty string.
        String choose_city = PrefUtils.getString(App.context, "choose_city", "哈尔滨市"); //选择的城市

        tvCity.setText(TextUtils.isEmpty(choose_city) ? "哈尔滨市" : choose_city);

        // The city name is stored in commonBean's type field, which getDataFromNet sends as
        // area_name.
        commonBean.setType(TextUtils.isEmpty(choose_city) ? "哈尔滨市" : choose_city); //第一次进入旅行界面时显示的城市

        getDataFromNet();

    }

    /**
     * A response counts as successful only when its code is 1: page 1 replaces the adapter data
     * and higher pages append. On any other code, or on a request error, pager steps back by one
     * when it is above 1. For example, a failed load of page 3 leaves pager at 2, so the next load
     * more requests page 3 again.
     */
    private void getDataFromNet() {
        if (AppUtils.IsHaveInternet(this)) {
            // Both callbacks stop this progress dialog.
            showProgressDialog(false);
            Map<String, String> map = new HashMap<>();
            // area_name is the city, name is the search text, and type is the category index from
            // curCondition (0 to 3); pageSize is fixed at 10.
            map.put("area_name", commonBean.getType());
            map.put("name", commonBean.getSearch_name());
            map.put("pageNumber", "" + pager);
            map.put("pageSize", "10");
            map.put("type", "" + curCondition);
            HttpUtils.postHttpMessage("http://api.travel.example:99/api/Itinerary/indexclasslist", map, NewLvXingListBean.class, new RequestCallBack<NewLvXingListBean>() {
                @Override
                public void requestSuccess(NewLvXingListBean json) {
                    if (1 == json.getCode()) {
                        // Page 1 means a new query (refresh, search, category or city change), so
                        // old rows are replaced rather than kept.
                        if (pager == 1) {
                            ziJiaJingQuNewAdapter.setNewData(json.getData());
                        } else {
                            ziJiaJingQuNewAdapter.addData(json.getData());
                        }
                    } else if (pager > 1) {
                        pager--;
                    }
                    // Both finish calls run, so whichever of refresh or load more started the
                    // request stops its indicator.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    stopProgressDialog();
                    if (pager > 1) {
                        pager--;
                    }
                }
            });
        } else {
            // Without a network, the indicators are stopped and a toast is shown; no request is
            // made.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            showToastShort("请检查网络链接！");
        }
    }

    /**
     * Category buttons map to indices 0 to 3 in handleBtn; llCity opens the city picker and
     * ll_common_back closes the screen.
     */
    @OnClick({R.id.btn_spot, R.id.btn_zhanguan, R.id.ll_common_back, R.id.llCity, R.id.btn_dujia, R.id.btn_yanchu})
    public void onClick(View view) {

        switch (view.getId()) {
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
            case R.id.llCity:

                showPopupWindowCity();

                break;
            case R.id.ll_common_back:

                finish();

                break;
        }
    }

    /**
     * @function： 弹出城市列表弹窗
     */
    private void showPopupWindowCity() {
        // Provinces are fetched fresh on every tap. The dialog is shown only after a response with
        // code 200; otherwise nothing appears, apart from the offline toast.
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap<>();
            map.put("fff", "");
            ZiJiaHttpsUtils.selectProv(map, new RequestCallBack<ShengBean>() {
                @Override
                public void requestSuccess(ShengBean json) {
                    if (200 == json.getCode()) {

                        //底边弹窗的布局信息
                        dialog = new BottomSelectorDialog(LvXingNewActivity.this);
                        // Makes this activity the listener, so selections come back to
                        // onProvinceSelected and onAddressSelected.
                        dialog.setOnAddressSelectedListener(LvXingNewActivity.this);

                        List<ShengBean.ContentBean> provinceBeans = json.getContent(); //全部的省份
                        List<Province> provinceArr = new ArrayList<>(); //转换后的省份列表

                        // Maps each server row to a Province, using the province code as id; that
                        // id is later sent as CODE_PROV to load the province's cities.
                        for (int i = 0; i < provinceBeans.size(); i++) {
                            Province province = new Province();
                            province.id = provinceBeans.get(i).getCODE_PROV();
                            province.name = provinceBeans.get(i).getNAME_PROV();

                            provinceArr.add(province);

                            // The growing list is handed to the selector on every pass, so after
                            // the loop the selector holds all provinces.
                            dialog.getSelector().setProvinces(provinceArr);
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

    /**
     * @function：地区选择完毕的回调
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {

        // Only the city level is used. A null city yields an empty name, which then becomes both
        // the area filter and the label text.
        String cityName = city == null ? "" : city.name;

        // dialog is the instance from the latest successful showPopupWindowCity call.
        dialog.dismiss();
        String address = "";
        address += cityName;

        commonBean.setType(cityName);
        // A new city restarts paging so the response replaces the current list; the search text
        // and category stay as they were.
        pager = 1;

        getDataFromNet();

        tvCity.setText(address);

    }

    /**
     * Loads the chosen province's cities into the dialog's second level; on a non-200 code or an
     * error, nothing changes.
     */
    @Override    //一级省份的选择
    public void onProvinceSelected(Province item) {

        // This City only carries the province id into the request; the cities shown are built from
        // the response.
        City city = new City();
        //把选中的省份id放在City的province_id 里面
        city.province_id = item.id;

        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> selectCitymap = new HashMap<>();

            selectCitymap.put("CODE_PROV", city.province_id);

            ZiJiaHttpsUtils.selectCityByProv(selectCitymap, new RequestCallBack<ShiBean>() {

                @Override
                public void requestSuccess(ShiBean json) {

                    if (200 == json.getCode()) {

                        List<ShiBean.ContentBean> contentBeans = json.getContent(); //该省份下的城市数据
                        List<City> cityLists = new ArrayList<>();

                        // Each row becomes a City with code, name and coordinates. As with
                        // provinces, the full list so far is passed to the selector on every
                        // iteration.
                        for (int i = 0; i < contentBeans.size(); i++) {

                            City city = new City();
                            city.id = contentBeans.get(i).getCODE_CITY();
                            city.name = contentBeans.get(i).getNAME_CITY();
                            city.latitude_city = contentBeans.get(i).getLatitude_city();
                            city.longitude_city = contentBeans.get(i).getLongitude_city();


                            cityLists.add(city);
                            dialog.getSelector().setCities(cityLists);//给二级列表赋值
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
     * Counties are not loaded: after a city is chosen, the selector's third level gets null
     * instead of data.
     */
    @Override
    public void onCitySelected(City city) {
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        // The street level likewise receives null rather than data.
        dialog.getSelector().setStreets(null);
    }


    /**
     * The category index sent as type. -1 means none is chosen yet, which makes the first
     * handleBtn call always fetch.
     */
    int curCondition = -1;
    /**
     * Filled in initView in category order; its indices must match the handleBtn arguments in
     * onClick.
     */
    ArrayList<ShadowLayout> btnList = new ArrayList<>();

    /**
     * Highlights the button at position and clears the others. Only a change of category resets
     * the page and refetches, so tapping the active button again sends no request.
     */
    public void handleBtn(int position) {
        for (int i = 0; i < btnList.size(); i++) {
            //遍历list
            if (i == position) {
                btnList.get(i).setSelected(true);     //设置选定后的状态下
            } else {
                btnList.get(i).setSelected(false);  //设置未选定后的状态下
            }
        }
        if (curCondition != position) {   //不 是 当前的状态
            pager = 1;   //恢复页码
            curCondition = position;  //重新赋值当前的position
            getDataFromNet();
        }
    }


    /**
     * The 1-based page number. Every filter change and refresh sets it to 1, load more increments
     * it, and a failed page above 1 decrements it.
     */
    int pager = 1;


    //定义recyclerView的adapter

    public static class ListAdapter extends BaseQuickAdapter<NewLvXingListBean.DataBean, BaseViewHolder> {

        /**
         * The caller supplies the item layout; initView passes item_new_lvxing_layout.
         */
        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Binds one row. Because rows are recycled, every view whose look depends on the item is
         * set in both branches, and the label view is hidden when there are no attributes.
         */
        @Override
        protected void convert(BaseViewHolder helper, NewLvXingListBean.DataBean dataBean) {

            //封面图片
            ImageView riv_sight_cover = (ImageView) helper.getView(R.id.riv_sight_cover);

            //预定
            TextView tv_order = (TextView) helper.getView(R.id.tv_order);

            //参团标识
            TextView tv_cantuan = (TextView) helper.getView(R.id.tv_cantuan);

            //判断是否参团
            if (dataBean.getTg().equals("1")) {
                // tg "1" marks a group-join item: a pink bordered button with the badge shown. Any
                // other value restores the plain booking style and hides the badge.
                tv_order.setText("马上参团");
                tv_order.setTextColor(Color.parseColor("#FF5384"));
                tv_order.setBackgroundResource(R.drawable.biankuang_34_pink_cantuan);

                tv_cantuan.setVisibility(View.VISIBLE);
            } else {
                tv_order.setTextColor(Color.parseColor("#ffffff"));
                tv_order.setText("立即预订");
                tv_order.setBackgroundResource(R.drawable.lvxing_order_bg_shape);

                tv_cantuan.setVisibility(View.GONE);
            }

            LabelsView labels = (LabelsView) helper.getView(R.id.labels);


            //封面图
            Glide.with(mContext)
                    .load(dataBean.getCover_img())
                    .error(R.mipmap.tata)
                    .placeholder(R.mipmap.tata)
                    .into(riv_sight_cover);

            //门票名称
            helper.setText(R.id.tv_sight_name, dataBean.getTitle());
            //市
            helper.setText(R.id.tv_sight_city, dataBean.getArea_name());
            //景点名称
            helper.setText(R.id.tv_sight_shop_name, dataBean.getShop_info());

            //浏览量
            helper.setText(R.id.tv_yu_pian, dataBean.getBrowse());

            //会员价
            helper.setText(R.id.tv_xianshou_price, dataBean.getMember_ticket_price());


            // Attributes arrive as one comma-separated string. For example, "a,b,c" gives three
            // labels, with "a" in the blue first-label style and "b" and "c" in gray.
            labels.setVisibility(TextUtils.isEmpty(dataBean.getAttribute()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(dataBean.getAttribute())) {
                List<String> mListTab = Arrays.asList(dataBean.getAttribute().split(","));

                labels.setLabels(mListTab, new LabelsView.LabelTextProvider<String>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, String data) {



                        // Only the first label gets the highlight style; the text returned is the
                        // raw split part, not trimmed.
                        if (position == 0) {
                            label.setBackgroundResource(R.drawable.biankuang_2_lable_blue);
                            label.setTextColor(Color.parseColor("#54D7FF"));
                        }else {
                            label.setBackgroundResource(R.drawable.biankuang_2_gray);
                            label.setTextColor(Color.parseColor("#666666"));
                        }

                        return data;
                    }
                });
            }



            //原价
            TextView tv_yuanjia = (TextView) helper.getView(R.id.tv_jiazhi_huaxian);
            // The original price is prefixed with the yuan sign and struck through on the next
            // line.
            tv_yuanjia.setText("¥" + dataBean.getBiao_price());
            // setFlags replaces all of the paint's flags, so anti-aliasing is set explicitly
            // alongside the strike-through.
            tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Registers the three child views so taps on them reach onItemChildClick in
            // initListener rather than the row click.
            helper.addOnClickListener(R.id.tv_lingquan_jine, R.id.tv_order, R.id.riv_sight_cover);
        }
    }


}
