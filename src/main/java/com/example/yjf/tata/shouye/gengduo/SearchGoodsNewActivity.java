/*
 * Shows a two-column, paged list of goods from a search endpoint and lets the user narrow it by
 * keyword, price order and city. Typing, Enter, pull-to-refresh, load-more, the price toggle and a
 * city pick all call doSearch. doSearch reads the shared fields pager, curSearchText, state and
 * th_shengshiqu to build one request, then either replaces or extends the adapter's data. New
 * searches set pager to 1 before calling doSearch, and only load-more advances it. The city filter
 * comes from a bottom dialog that is built once a province list arrives; picking a province
 * fetches its cities, and picking a city stores its name and searches again.
 */
package com.example.yjf.tata.shouye.gengduo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.faxian.FullyStaggeredGridLayoutManager;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.bean.TeChanListBean;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.gyf.immersionbar.ImmersionBar;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered by showPopupWindowCity as the dialog's OnAddressSelectedListener, so
 * BottomSelectorDialog drives the selection callbacks further down.
 */
public class SearchGoodsNewActivity extends BaseActivity implements OnAddressSelectedListener{
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    private GoodsAdapter goodsAdapter;
    /**
     * Last text passed to doSearch. Refresh, load-more, the price toggle and a city pick reuse it,
     * so they keep the current keyword.
     */
    private String curSearchText = "";
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Price-order toggle. "0" means no order and is sent as an empty price_type. The first tap
     * sets "1", the second sets "2", and a third tap returns to "0".
     */
    private String state = "0";
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.text_include_location)
    TextView textIncludeLocation;
    @BindView(R.id.image_include_location)
    ImageView imageIncludeLocation;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;

    @Override
    protected int initContentView() {
        return R.layout.activity_shang_huo_jie_goods;
    }

    public static void forward(Context context) {
        Intent intent = new Intent(context, SearchGoodsNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).
                titleBar(rlTitle).
                statusBarDarkFont(true).
                init();
        editQuery.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on key release makes one Enter press search once rather than on both
                // down and up. Returning false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    pager = 1;
                    // Whitespace-only input searches with "". Otherwise the untrimmed text is
                    // sent, while the watcher below trims it.
                    if (StringUtils.isBlank(editQuery.getText().toString())) {
                        doSearch("");
                    } else {
                        doSearch(editQuery.getText().toString());
                    }

                }
                return false;
            }
        });
        editQuery.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke starts a page-1 search with the trimmed
                // text. An empty field, including one cleared through iv_clear_search, hides the
                // clear icon and searches with "".
                String editContext = editQuery.getText().toString().trim();
                pager = 1;
                if (TextUtils.isEmpty(editContext)) {
                    ivClearSearch.setVisibility(View.INVISIBLE);
                    doSearch("");
                } else {

                    ivClearSearch.setVisibility(View.VISIBLE);
                    // 发送数据到服务器
                    doSearch(editContext);
                }
            }
        });
        goodsAdapter = new GoodsAdapter(R.layout.sy_goods_list_item_shanhuodaji);
        //瀑布流线性布局管理器
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        FullyStaggeredGridLayoutManager fullLayoutManager =
                new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // This call replaces the manager set just above, so the Fully variant, also two vertical
        // columns, is the one the list uses.
        recyclerview.setLayoutManager(fullLayoutManager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each side gets 5dp, so neighbouring cards sit 10dp apart while the outer edges
                // get 5dp.
                outRect.right = UIUtils.dp2px(SearchGoodsNewActivity.this, 5.0F);
                outRect.left = UIUtils.dp2px(SearchGoodsNewActivity.this, 5.0F);
                outRect.top = UIUtils.dp2px(SearchGoodsNewActivity.this, 5.0F);
                outRect.bottom = UIUtils.dp2px(SearchGoodsNewActivity.this, 5.0F);
            }
        });
        recyclerview.setAdapter(goodsAdapter);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        // The adapter shows this view whenever its data is empty, for example after a page-1 reply
        // with no goods.
        goodsAdapter.setEmptyView(view);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                // The position indexes the adapter's current data, so the id comes from the same
                // list that convert drew from.
                intent.putExtra("goods_id", "" + goodsAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // A short last page may have switched load-more off. A refresh turns it back on
                // before rerunning the current search from page 1.
                refreshLayout.setEnableLoadMore(true);
                doSearch(curSearchText);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. A failed request steps it back.
                pager++;
                doSearch(curSearchText);
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // First load asks for page 1 with no keyword, no price order and no area.
        doSearch("");
    }

    /**
     * 1-based page number sent as pageNumber. Every trigger shares it, and the response callbacks
     * read it again to choose between replace and append.
     */
    int pager = 1;

    @OnClick({R.id.iv_clear_search, R.id.ll_common_back, R.id.llPrice, R.id.ll_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_search:
                // Clearing the text fires afterTextChanged, which hides this icon and runs the
                // empty search, so no search call is needed here.
                editQuery.setText("");
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.llPrice:
                if (state.equals("0")) {
                    //变红箭头向上
                    tvPrice.setTextColor(Color.parseColor("#d81e06"));
                    ivPrice.setImageResource(R.mipmap.shengxu_price);
                    state = "1";
                } else if (state.equals("1")) {
                    //变红箭头向下
                    tvPrice.setTextColor(Color.parseColor("#d81e06"));
                    ivPrice.setImageResource(R.mipmap.jiangxu_price);
                    state = "2";
                } else if (state.equals("2")) {
                    //变黑箭头默认
                    tvPrice.setTextColor(Color.parseColor("#101010"));
                    ivPrice.setImageResource(R.mipmap.zhengchang_price);
                    state = "0";
                }
                // A new order restarts at page 1 with the current keyword. For example, a tap
                // moves state from "0" to "1", and doSearch then sends price_type "1".
                pager = 1;
                doSearch(curSearchText);
                break;
            case R.id.ll_address:
                showPopupWindowCity();
                break;
        }
    }

    /**
     * Records searchText as the current keyword, then posts one page request. Example: pager 3,
     * state "2", keyword "tea" and area "X" send keywords=tea, pageNumber=3, pageSize=10,
     * price_type=2, area_name=X. The callbacks read pager when the reply arrives, not when the
     * request was made.
     */
    private void doSearch(String searchText) {
        curSearchText = searchText;
        if (pager == 1) {
            // A fresh search turns load-more back on, since an earlier short page may have
            // switched it off.
            smartRefresh.setEnableLoadMore(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("keywords", curSearchText);//搜索词语
        map.put("pageNumber", pager + "");//pager分页页码
        // This 10 must match the size check in requestSuccess that decides when paging stops.
        map.put("pageSize", "10");//每页多少条
        map.put("price_type", !state.equals("0") ? state : "");//价格排序，默认为空
        // th_shengshiqu stays null until a city is chosen.
        map.put("area_name", th_shengshiqu);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/newsearch", map, TeChanListBean.class,
                new RequestCallBack<TeChanListBean>() {
                    @Override
                    public void requestSuccess(TeChanListBean json) {
                        // Both indicators are stopped on every reply, whichever gesture started
                        // the request.
                        smartRefresh.finishLoadMore();
                        smartRefresh.finishRefresh();
                        if (json.getCode() == 1) {
                            List<TeChanListBean.DataBean> data = json.getData();
                            // A page-1 result replaces the list and any later page is appended.
                            // pager is reset to 1 by pull-to-refresh and by every new search;
                            // only load-more advances it.
                            if (pager == 1) {
                                goodsAdapter.setNewData(data);
                            } else if (data != null) {
                                goodsAdapter.addData(json.getData());
                            }
                            // A page shorter than pageSize (10) or a null page means there is
                            // nothing more to load. Load-more stays off until a search
                            // restarts at page 1.
                            if (data == null || data.size() < 10) {
                                smartRefresh.setEnableLoadMore(false);
                            }
                        } else if (pager > 1) {
                            // A code other than 1 on a later page undoes the load-more increment,
                            // so the next load-more asks for the same page again. On page 1 the
                            // list stays as it was.
                            pager--;
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        smartRefresh.finishLoadMore();
                        smartRefresh.finishRefresh();
                        // The same rollback applies on a failed request: for example, a failure at
                        // pager 4 returns pager to 3.
                        if (pager > 1) {
                            pager--;
                        }
                    }
                });
    }

    /**
     * Returns the activity itself as the Context for inflating the empty view.
     */
    private Context getActivity() {
        return this;
    }

    /**
     * Binds one goods card per DataBean: image, category tag, name, split price and coupon label.
     */
    public class GoodsAdapter extends BaseQuickAdapter<TeChanListBean.DataBean, BaseViewHolder> {

        public GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeChanListBean.DataBean item) {
            CustomShapeImageView ivHead = (CustomShapeImageView) helper.getView(R.id.iv_head);
            RelativeLayout rlTop= (RelativeLayout) helper.getView(R.id.rlTop);
            TextView tvCity = (TextView) helper.getView(R.id.tv_city);
            TextView tvVipPrice= (TextView) helper.getView(R.id.tv_vip_price);
            TextView tvVipMoneyEnd= (TextView) helper.getView(R.id.tvVipMoneyEnd);
            TextView tvViPBT= (TextView) helper.getView(R.id.tvViPBT);
            String shop_img = item.getShop_img();
            // An empty URL still goes through Glide with a null model, so a recycled card does not
            // keep the previous item's picture.
            if (!TextUtils.isEmpty(shop_img)) {
                Glide.with(App.context).load(shop_img).into(ivHead);
            } else {
                Glide.with(App.context).load((String) null).into(ivHead);
            }
            // The first adapter position gets a fixed top block 400 pixels high, since
            // LayoutParams sizes are in pixels, not dp. Other positions keep the layout's own
            // params.
            if (rlTop.getTag(R.id.rlTop) == null) {
                // The layout's own params are saved once per view under key R.id.rlTop, before
                // position 0 can overwrite them.
                rlTop.setTag(R.id.rlTop, rlTop.getLayoutParams());
            }
            if(helper.getPosition()==0){
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,400);
                rlTop.setLayoutParams(layoutParams);
            } else if (rlTop.getLayoutParams() != rlTop.getTag(R.id.rlTop)) {
                rlTop.setLayoutParams((ViewGroup.LayoutParams) rlTop.getTag(R.id.rlTop));
            }
            String class_name = item.getClass_name();
            // The tag is hidden for an empty class name and for the literal value 其他.
            if (!TextUtils.isEmpty(class_name)&& !class_name.equals("其他")) {
                tvCity.setVisibility(View.VISIBLE);
                tvCity.setText(class_name);
            }else{
                tvCity.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_name, item.getShop_name());
            if(!TextUtils.isEmpty(item.getMarket_price())){
                // The price is split at its first dot: the whole part is shown with a trailing dot
                // and the rest goes in a separate view. "12.50" shows "12." and "50", and "1.2.3"
                // shows "1." and "2.3".
                if(item.getMarket_price().contains(".")) {
                    String market_price = item.getMarket_price();
                    //java 12131.235643  indexOf获得"."的下标，将字符串分割的前半个部分是12131，后半部分是235643
                    int index = market_price.indexOf('.');
                    String head = market_price.substring(0, index);
                    String end = market_price.substring(index + 1, market_price.length());
                    tvVipPrice.setText(head+".");
                    tvVipMoneyEnd.setText(""+end);
                }else{
                    // Without a dot, "12" shows "12." and "0".
                    tvVipPrice.setText(item.getMarket_price()+".");
                    tvVipMoneyEnd.setText("0");
                }
                // The coupon label uses BigDecimalUtils.jian of market and member price. It is
                // hidden when the result is exactly "0", "0.0" or "0.00"; otherwise it is shown
                // with that value appended. This whole block is skipped when market_price is
                // empty.
                String jian = BigDecimalUtils.jian(item.getMarket_price(), item.getMember_price());
                if (jian.equals("0")||jian.equals("0.0")||jian.equals("0.00")){
                    tvViPBT.setVisibility(View.GONE);
                }else{
                    tvViPBT.setVisibility(View.VISIBLE);
                    tvViPBT.setText("领券立减¥"+jian);
                }
            }
        }
    }

    /**
     * A new dialog is created by each successful showPopupWindowCity. The address, province, city
     * and county callbacks all dereference it.
     */
    private BottomSelectorDialog dialog;
    /**
     * City name sent as area_name. It is null until onAddressSelected first runs.
     */
    private String th_shengshiqu;
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Only the city name is kept, shown and searched by; a null city shows an empty label. The
        // dialog must already exist, which is only true after showPopupWindowCity has succeeded.
        String cityname = (city == null ? "" : city.name);
        th_shengshiqu=cityname;
        dialog.dismiss();
        textIncludeLocation.setText(th_shengshiqu);
        // Restarts at page 1 with the current keyword so the list reflects the new area.
        pager = 1;
        doSearch(curSearchText);
    }
    @Override
    public void onProvinceSelected(Province province) {
        // The City object only carries the province id into the request map.
        City cityData = new City();
        cityData.province_id = province.id;
        Map<String, String> map = new HashMap<>();
        map.put("CODE_PROV", cityData.province_id);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectCityByProv", map, ShiBean.class,
                new RequestCallBack<ShiBean>() {
                    @Override
                    public void requestSuccess(ShiBean json) {
                        // When the content list is empty, setCities is never called and the
                        // selector keeps its previous state. Errors are shown as a toast.
                        if (200 == json.getCode()) {
                            List<ShiBean.ContentBean> content = json.getContent();
                            List<City> list=new ArrayList<>();
                            // setCities runs on each pass with the same growing list, so after the
                            // loop the selector holds every city in content.
                            for (int i = 0; i < content.size(); i++) {
                                City city = new City();
                                city.id = content.get(i).getCODE_CITY();
                                city.name = content.get(i).getNAME_CITY();
                                list.add(city);
                                dialog.getSelector().setCities(list);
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
        // Passes null instead of fetching counties, so no request is made for the next level.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        // Likewise passes null for streets, without any request.
        dialog.getSelector().setStreets(null);
    }


    /**
     * Fetches the province list, and only then builds, fills and shows a new dialog with this
     * activity as its listener. Each tap on ll_address repeats the request and replaces the dialog
     * field.
     */
    private void showPopupWindowCity() {
        Map<String, String> map = new HashMap<>();
        map.put("fff", "");
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectProv", map, ShengBean.class,
                new RequestCallBack<ShengBean>() {
                    @Override
                    public void requestSuccess(ShengBean json) {
                        if (200 == json.getCode()) {
                            dialog = new BottomSelectorDialog(SearchGoodsNewActivity.this);
                            dialog.setOnAddressSelectedListener(SearchGoodsNewActivity.this);
                            List<ShengBean.ContentBean> content = json.getContent();
                            List<Province> list = new ArrayList<>();
                            for (int i = 0; i < content.size(); i++) {
                                Province province = new Province();
                                province.id = content.get(i).getCODE_PROV();
                                province.name = content.get(i).getNAME_PROV();
                                list.add(province);
                                // Same growing-list pattern as the city loop: the last call hands
                                // over all provinces.
                                dialog.getSelector().setProvinces(list);
                            }
                            // The dialog opens only on code 200. On another code nothing
                            // visible happens; an error shows a toast.
                            dialog.show();
                        }
                    }
                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        showToastShort(errorMsg);
                    }
                });
    }
}
