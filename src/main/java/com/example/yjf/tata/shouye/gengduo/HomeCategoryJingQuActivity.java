/*
 * Shows a paged two-column grid of spots for a chosen city, a horizontal strip of recommended
 * tickets, and a fixed row of category shortcuts. initData reads the chosen city and its
 * coordinates from preferences into commonBean, wires the adapters and the refresh layout, then
 * starts both requests. getDataFromNet shares the pager counter with the refresh listener: refresh
 * resets it to 1 and replaces the grid, load-more increments it and appends, and any failure steps
 * it back. The city picker is a bottom dialog filled level by level, with provinces fetched when
 * it opens and cities when a province is picked. onAddressSelected writes the chosen city into
 * commonBean and reloads page 1.
 */
package com.example.yjf.tata.shouye.gengduo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.faxian.FullyStaggeredGridLayoutManager;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.activity.AppBarStateChangeListener;
import com.example.yjf.tata.shouye.activity.HomeVipRecommendSpotListActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.activity.YuYueListActivity;
import com.example.yjf.tata.shouye.bean.HomeTicketListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BigDecimalUtils;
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
import com.example.yjf.tata.zijia.adapter.ZiJiaJingQuNewAdapter;
import com.example.yjf.tata.zijia.bean.TaTaPoiBean;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnAddressSelectedListener so the bottom selector dialog can call back here for each
 * picked level and for the final choice.
 */
public class HomeCategoryJingQuActivity extends BaseActivity  implements OnAddressSelectedListener {

    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.m_collapsing_too_bar_layout)
    CollapsingToolbarLayout mCollapsingTooBarLayout;
    @BindView(R.id.iv_bg_top)
    ImageView ivBgTop;
    @BindView(R.id.ivJianTou)
    ImageView ivJianTou;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.recycler_spot)
    RecyclerView recyclerSpot;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_tuijian)
    RecyclerView recyclerTuijian;
    @BindView(R.id.recycler_categroy)
    RecyclerView recyclerCategroy;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.linearLayout24)
    LinearLayout linearLayout24;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    private ZiJiaJingQuNewAdapter jingQuNewAdapter;
    /**
     * Holds the spot-list query: type is sent as "query" and carries the city name, lan and lon
     * are the coordinates, and the search name is sent as "name".
     */
    private CommonBean commonBean = new CommonBean();
    /**
     * Sent as pageNumber. It is incremented before a load-more request and decremented when that
     * request fails, so the next load-more asks for the same page again.
     */
    int pager = 1; //当前页，默认加载第一页
    /**
     * Replaced each time the province list loads. The selector callbacks below reach the dialog
     * through this field.
     */
    private BottomSelectorDialog dialog;
    /**
     * Device latitude and longitude read in initView from preference keys "y" and "x". Only
     * getVIPRecommendSpot uses them; the spot grid uses commonBean, which prefers the chosen
     * city's coordinates.
     */
    private String latitude;
    private String longitude;
    private RecommendAdapter recommendAdapter;
    private CategroyAdapter categroyAdapter;

    @Override
    protected int initContentView() {
        // Layout resource that the base activity inflates for this screen.
        return R.layout.activity_home_category_jing_qu;
    }

    @Override
    protected void initView() {
        // Binding must come before any @BindView field is used, including by the app bar listener
        // set up below.
        ButterKnife.bind(this);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // titleBar(rlTitle) pads the title bar by the status bar height so it can sit under a
        // transparent status bar; dark font keeps the status icons readable.
        ImmersionBar.with(this)
                .reset()
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        // Only the fully collapsed state gives the title bar a white background, a black back icon
        // and black text, and hides ivBgTop. Expanded and every in-between state keep the
        // transparent white-on-image look.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.EXPANDED) {
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivCommonBack.setImageResource(R.mipmap.back_white);
                    ivBgTop.setVisibility(View.VISIBLE);
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                } else if (state == State.COLLAPSED) {
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    ivCommonBack.setImageResource(R.mipmap.back_black);
                    ivBgTop.setVisibility(View.GONE);
                    tvTitle.setTextColor(Color.parseColor("#000000"));
                } else {
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivCommonBack.setImageResource(R.mipmap.back_white);
                    ivBgTop.setVisibility(View.VISIBLE);
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        });
        // 获取经纬度
        latitude = PrefUtils.getParameter("y");
        longitude = PrefUtils.getParameter("x");

    }

    @Override
    protected void initData() {
        //设置城市位置
        String choose_latitude = PrefUtils.getParameter("choose_latitude");
        String choose_longitude = PrefUtils.getParameter("choose_longitude");
        // The city falls back to the default both when the key is missing (getString default) and
        // when an empty string is stored (the isEmpty checks below). For example, "" gives the
        // label and the query the same default name.
        String choose_city = PrefUtils.getString(App.context, "choose_city", "哈尔滨市");
        tvCity.setText(TextUtils.isEmpty(choose_city) ? "哈尔滨市" : choose_city);
        commonBean.setType(TextUtils.isEmpty(choose_city) ? "哈尔滨市" : choose_city);
        commonBean.setLan(TextUtils.isEmpty(choose_latitude) ? PrefUtils.getParameter("y") : choose_latitude);
        commonBean.setLon(TextUtils.isEmpty(choose_longitude) ? PrefUtils.getParameter("x") : choose_longitude);
        recyclerSpot.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Two vertical columns. This layout manager replaces the one set on the line above.
        FullyStaggeredGridLayoutManager ms = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerSpot.setLayoutManager(ms);
        // Adds only a 10dp gap below each cell; left, right and top offsets are 0dp.
        recyclerSpot.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                int leftRight = UIUtils.dp2px(HomeCategoryJingQuActivity.this, 0f);
                outRect.right = leftRight;
                outRect.left = leftRight;

                int top = UIUtils.dp2px(HomeCategoryJingQuActivity.this, 0f);
                int bottom = UIUtils.dp2px(HomeCategoryJingQuActivity.this, 10f);
                outRect.top = top;
                outRect.bottom = bottom;
            }
        });
        jingQuNewAdapter = new ZiJiaJingQuNewAdapter(R.layout.item_jingqu_zijia_layout);
        // Shown while the adapter holds no items, for example after page 1 comes back with no
        // content.
        jingQuNewAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view,null));
        jingQuNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's id is passed as a string extra named "id". A null item opens nothing.
                TaTaPoiBean.ContentBean item = (TaTaPoiBean.ContentBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(App.context, SightSpotContentActivity.class);
                    intent.putExtra("id", item.getId() + "");
                    startActivity(intent);
                }
            }
        });
        recyclerSpot.setAdapter(jingQuNewAdapter);
        // Pull-to-refresh reloads both the grid (from page 1) and the recommendation strip.
        // Load-more fetches only the next grid page.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getDataFromNet();
                getVIPRecommendSpot();
            }
        });
        
        // Horizontal strip of recommended tickets, filled by getVIPRecommendSpot.
        recommendAdapter = new RecommendAdapter(R.layout.item_jingqu_recommend);
        recyclerTuijian.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerTuijian.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the clicked recommendation's id as a string.
                SightSpotContentActivity.forward(HomeCategoryJingQuActivity.this, recommendAdapter.getData().get(position).getId()+"");
            }
        });
        
        categroyAdapter = new CategroyAdapter(R.layout.item_jingqu_categroy);
        recyclerCategroy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerCategroy.setAdapter(categroyAdapter);
        // Fixed list of category shortcuts. Ids are strings sent as spotType and do not follow
        // display order ("1", "5", "6", …). The list is final because the click listener below
        // reads it.
        final List<CategoryBean> data = new ArrayList<>();
        data.add(new CategoryBean("1","全部景点",R.mipmap.spot_categroy_all));
        data.add(new CategoryBean("5","冰雪运动",R.mipmap.spot_categroy_bingxueyundong));
        data.add(new CategoryBean("6","地标景观",R.mipmap.spot_categroy_alldibiaojingguan));
        data.add(new CategoryBean("7","公园乐园",R.mipmap.spot_categroy_allgongyuanleyuan));
        data.add(new CategoryBean("3","场馆展馆",R.mipmap.spot_categroy_changguanzhanguan));
        data.add(new CategoryBean("4","温泉度假",R.mipmap.spot_categroy_allwenquandujia));
        data.add(new CategoryBean("8","露营",R.mipmap.spot_categroy_allluying));
        categroyAdapter.setNewData(data);
        categroyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the filtered list with the category id as spotType and its label as
                // spotTypeName.
                Intent intent = new Intent(HomeCategoryJingQuActivity.this, MoreJingQuActivity.class);
                String name = data.get(position).getName();
                intent.putExtra("spotType",data.get(position).getId());
                intent.putExtra("spotTypeName",name);
                startActivity(intent);
            }
        });
        // First load: pager is still 1, so the grid response replaces the data.
        getDataFromNet();
        getVIPRecommendSpot();
    }
    /**
     * Category shortcut entry: an id string sent to the filtered list, a display label, and a
     * drawable resource id for the icon.
     */
    class CategoryBean{
        private String id;
        private String name;
        private int icon;
        public CategoryBean(String id, String name, int icon){
            this.id = id;
            this.name = name;
            this.icon = icon;
        }
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }
    }

    /**
     * Requests the page of spots given by pager for commonBean's query, then either replaces or
     * appends adapter data depending on whether pager is 1.
     */
    private void getDataFromNet() {
        //获取网络数据
        if (AppUtils.IsHaveInternet(this)){
            showProgressDialog(false);
            Map<String, String> params = new HashMap<>();
            params.put("query", commonBean.getType());  //查询条件
            params.put("latitude", commonBean.getLan());  //经纬度
            params.put("longitude", commonBean.getLon());  //经纬度
            params.put("name", commonBean.getSearch_name());  //查询景点名称
            // Fixed page size of 10.
            params.put("pageNumber", pager + "");  //pageNumber
            params.put("pageSize", "10"); //pageSize
            ZiJiaHttpsUtils.selectSpotListByQuery(params, new RequestCallBack<TaTaPoiBean>() {
                @Override
                public void requestSuccess(TaTaPoiBean json) {
                    // Both finish calls run on every response, so whichever gesture started the
                    // request stops its indicator.
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    stopProgressDialog();
                    // Only code 200 touches the list. Any other code leaves the data as it is and
                    // rolls pager back.
                    if (200 == json.getCode()) {
                        // A page-1 success turns load-more back on after an earlier empty page
                        // turned it off.
                        if (pager == 1) {
                            smartRefresh.setEnableLoadMore(true);
                        }
                        // Null or empty content on page 1 still goes through setNewData, so the
                        // grid clears and the empty view appears.
                        List<TaTaPoiBean.ContentBean> content = json.getContent();
                        if (content != null && content.size() > 0) {
                            if (pager == 1) {
                                jingQuNewAdapter.setNewData(content);
                            } else {
                                jingQuNewAdapter.addData(content);
                            }
                        } else {
                            if (pager == 1) {
                                jingQuNewAdapter.setNewData(content);
                            } else {
                                // An empty page after the first means the list is exhausted, so
                                // load-more is switched off until the next page-1 response
                                // switches it back on.
                                smartRefresh.setEnableLoadMore(false);
                            }
                        }
                    } else if (pager > 1) {
                        // Rollback example: a load-more with pager 3 fails, pager returns to 2,
                        // and the next load-more asks for 3 again. Page 1 is never rolled back.
                        pager--;
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    stopProgressDialog();
                    if (pager > 1) {
                        pager--;
                    }
                }
            });
        }else {
            // Offline: no request is sent, but the refresh indicators still have to be stopped,
            // and pager is undone like a failed request.
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
            if (pager > 1) {
                pager--;
            }
            showToastShort("请检查网络链接！");
        }
    }

    
    /**
     * Loads the recommendation strip: always page 1, size 10, an empty query and the device
     * coordinates. It is not paged, so each call replaces the whole strip.
     */
    private void getVIPRecommendSpot() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", "1");  //pageNumber
        params.put("pageSize", "10"); //pageSize
        params.put("query", "");
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        HttpUtils.postHttpMessage("http://api.travel.example:99/api/Tickets/tickets_listnew", params, HomeTicketListBean.class, new RequestCallBack<HomeTicketListBean>() {
            @Override
            public void requestSuccess(HomeTicketListBean json) {
                // This service reports success with code 1, unlike the 200 used by the spot
                // service. Otherwise its message is shown as a toast.
                if (json.getCode()==1){
                    List<HomeTicketListBean.DataBean> data = json.getData();
                    recommendAdapter.setNewData(data);
                }else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Transport failures show a fixed toast and leave the strip unchanged.
                showToastShort("服务器内部错误");
            }
        });
    }
    
    /**
     * Binds a recommended ticket: image, address, title, member price and discount text, plus a
     * rank badge on the first three cells.
     */
    class RecommendAdapter extends BaseQuickAdapter<HomeTicketListBean.DataBean, BaseViewHolder> {

        public RecommendAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeTicketListBean.DataBean item) {
            CustomShapeImageView imageView = helper.getView(R.id.customShapeImageView8);
            Glide.with(mContext).load(item.getScenery_img()).into(imageView);
            helper.setText(R.id.tv_location, item.getAddress());
            helper.setText(R.id.textView65, item.getTitle());
            helper.setText(R.id.tv_price, item.getMember_ticket_price());
            helper.setText(R.id.tv_lijian, "领券立减"+item.getPrice_lj()+"元");
            // The discount badge shows only when the comparison with "0" returns 1 and the member
            // price text is shorter than 6 characters. For example, "98.00" shows it and "128.00"
            // hides it. In every other case it is gone.
            if (1==BigDecimalUtils.compare(item.getPrice_lj(),"0")){
                helper.setGone(R.id.layout_lijian, item.getMember_ticket_price().length()<6);
            }else {
                helper.setGone(R.id.layout_lijian,false);
            }
            // The rank label is the layout position plus 1 and is visible only for positions 0–2.
            // Position 0 and 1 get their own backgrounds; any later position gets the third image,
            // which is seen only at position 2.
            helper.setText(R.id.tv_paiming, "NO." + (helper.getLayoutPosition() + 1));
            helper.setGone(R.id.tv_paiming, helper.getLayoutPosition() < 3);
            if (helper.getLayoutPosition() == 0) {
                helper.setBackgroundRes(R.id.tv_paiming, R.mipmap.tuijian_spot_no1);
            } else if (helper.getLayoutPosition() == 1) {
                helper.setBackgroundRes(R.id.tv_paiming, R.mipmap.tuijian_spot_no2);
            } else {
                helper.setBackgroundRes(R.id.tv_paiming, R.mipmap.tuijian_spot_no3);
            }
        }
    }
    
    /**
     * Binds a category shortcut's icon resource and label.
     */
    class CategroyAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

        public CategroyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryBean item) {
            helper.setImageResource(R.id.image, item.getIcon());
            helper.setText(R.id.tv_name, item.getName());
        }
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.ll_common_back, R.id.llCity, R.id.ll_search, R.id.iv_banner, R.id.ll_more})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.ll_common_back:
                //返回上页
                finish();
                break;
            case R.id.llCity:
                //选择城市
                showPopupWindowCity();//弹出城市列表
                break;
            case R.id.ll_search:
                //搜索
                startActivity(new Intent(this, MoreJingQuActivity.class));
                break;
            case R.id.ll_more:
                openActivity(HomeVipRecommendSpotListActivity.class);
                break;
            case R.id.iv_banner:
                // Opens the booking list with an empty string argument.
                YuYueListActivity.forward(this,"");
                break;
        }
    }

    /**
     * 弹出城市选择器
     */
    private void showPopupWindowCity() {
        // Fetches the province list first. Only a code-200 reply builds a new dialog, registers
        // this activity for its callbacks, fills the provinces and shows it.
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> params = new HashMap<>();
            params.put("fff","");
            ZiJiaHttpsUtils.selectProv(params, new RequestCallBack<ShengBean>() {
                @Override
                public void requestSuccess(ShengBean json) {
                    if (200 == json.getCode()) {
                        // A new dialog is created on every successful fetch and replaces the one
                        // held in the field.
                        dialog = new BottomSelectorDialog(HomeCategoryJingQuActivity.this);
                        dialog.setOnAddressSelectedListener(HomeCategoryJingQuActivity.this);
                        List<ShengBean.ContentBean> content = json.getContent();
                        List<Province> provinceList = new ArrayList<>();
                        for (int i = 0; i < content.size(); i++) {
                            Province province = new Province();
                            province.id = content.get(i).getCODE_PROV();
                            province.name = content.get(i).getNAME_PROV();
                            provinceList.add(province);
                            dialog.getSelector().setProvinces(provinceList);
                        }
                        dialog.show();
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    // Failure shows the service's message and no dialog opens.
                    showToastShort(errorMsg);
                }
            });
        } else {
            showToastShort("请检查网络链接！");
        }
    }


    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // With no city picked, the name and both coordinates become empty strings, and those empty
        // values are what the next request sends.
        String choose_city = city == null ? "" : city.name;
        String choose_latitude = city != null ? city.latitude_city : "";
        String choose_longitude = city != null ? city.longitude_city : "";
        // The dialog closes before the reload starts.
        dialog.dismiss();
        commonBean.setType(choose_city);
        commonBean.setLan(choose_latitude);
        commonBean.setLon(choose_longitude);
        // a new city starts again from the first page
        pager = 1;
        getDataFromNet();
        // The label changes at once, before the reload answers and whether or not it succeeds.
        tvCity.setText(choose_city);
    }

    @Override
    public void onProvinceSelected(Province province) {
        // This temporary City only carries the province code into the request parameters.
        City CITY = new City();
        String CODE_PROV = province.id;
        CITY.province_id = CODE_PROV;
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> params = new HashMap<>();
            params.put("CODE_PROV", CITY.province_id);
            ZiJiaHttpsUtils.selectCityByProv(params, new RequestCallBack<ShiBean>() {
                @Override
                public void requestSuccess(ShiBean json) {
                    // Non-200 replies leave the selector's city level as it was.
                    if (200 == json.getCode()) {
                        List<ShiBean.ContentBean> content = json.getContent();
                        List<City> cityList = new ArrayList<>();
                        for (int i = 0; i < content.size(); i++) {
                            City city = new City();
                            city.id = content.get(i).getCODE_CITY();
                            city.name = content.get(i).getNAME_CITY();
                            city.latitude_city = content.get(i).getLatitude_city();
                            city.longitude_city = content.get(i).getLongitude_city();
                            cityList.add(city);
                            dialog.getSelector().setCities(cityList);
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    showToastShort(errorMsg);
                }
            });
        } else {
            showToastShort("请检查网络链接！");
        }
    }

    @Override
    public void onCitySelected(City city) {
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        dialog.getSelector().setStreets(null);
    }
}
