/*
 * Shows the goods of one class, whose id comes in the launching intent, as a two-column staggered
 * grid that is loaded page by page from a server. Search text, a three-step price sort and a city
 * picked in an address dialog act as filters. Each change of filter, and each pull-to-refresh,
 * sets pager back to 1 and calls doSearch. doSearch reads the shared fields pager, curSearchText,
 * state and th_shengshiqu when it builds the request, and its callback either replaces or extends
 * the adapter data. The address dialog is built only once the province list has loaded; picking a
 * province loads its cities, and picking a city runs the search again.
 */
package com.example.yjf.tata.shouye.gengduo;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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

public class ShangHuoJiGoodsActivity extends BaseActivity implements OnAddressSelectedListener {
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Holds the last text given to doSearch, so that refresh, load-more, price sort and address
     * choice keep the current query.
     */
    private String curSearchText = "";
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    /**
     * Read from the intent in initView and sent as class_id on every request.
     */
    private String market_id;
    private GoodsAdapter goodsAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * City name from the address dialog, sent as area_name. It is an empty string when the dialog
     * returns no city, and null until an address has been picked.
     */
    private String th_shengshiqu;
    /**
     * Created only when a province list loads with code 200, and replaced on each later click of
     * the address bar; the selector callbacks use whichever instance was created last.
     */
    private BottomSelectorDialog dialog;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.image_include_location)
    ImageView imageIncludeLocation;
    @BindView(R.id.text_include_location)
    TextView textIncludeLocation;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    /**
     * Price sort step, which cycles "0" to "1" to "2" and back to "0" on each click of llPrice.
     * Step "0" sends an empty price_type.
     */
    private String state = "0";

    /**
     * Starts this activity with market_id as an extra, which initView reads.
     */
    public static void forward(Context context, String market_id) {
        Intent intent = new Intent(context, ShangHuoJiGoodsActivity.class);
        intent.putExtra("market_id", market_id);
        context.startActivity(intent);
    }

    /**
     * One-based page number. Load-more raises it before the request, and a failed or rejected page
     * lowers it again.
     */
    int pager =1;

    @Override
    protected void initView() {
        // The binding has to run first, because every step below uses the bound views.
        ButterKnife.bind(this);

        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();

        market_id = getIntent().getStringExtra("market_id");

        editQuery.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-up of Enter, so one press does not search twice. It hides
                // the keyboard and restarts at page 1.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) { // 回车键
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String s = editQuery.getText().toString();
                    pager = 1;
                    // Text that is blank or only whitespace is searched as ""; any other text is
                    // sent untrimmed, unlike the trimmed text the watcher below sends.
                    if (StringUtils.isBlank(s)) {
                        doSearch("");
                    } else {
                        doSearch(s);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it as usual.
                return false;
            }
        });
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit searches at once with the trimmed text from page 1, and shows the clear
            // icon only while that text is not empty.
            @Override
            public void afterTextChanged(Editable s) {
                String query = editQuery.getText().toString().trim();
                pager = 1;
                if (TextUtils.isEmpty(query)) {
                    ivClearSearch.setVisibility(View.INVISIBLE);
                    doSearch("");
                } else {
                    ivClearSearch.setVisibility(View.VISIBLE);
                    doSearch(query);
                }
            }
        });

        goodsAdapter = new GoodsAdapter(R.layout.sy_goods_list_item_shanhuodaji);
        // The second setLayoutManager call leaves a two-column vertical
        // FullyStaggeredGridLayoutManager in use.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        manager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each item gets 5dp on every side, so two neighbouring cells end up 10dp apart.
                outRect.right = UIUtils.dp2px(getActivity(), 5);
                outRect.left = UIUtils.dp2px(getActivity(), 5);
                outRect.top = UIUtils.dp2px(getActivity(), 5);
                outRect.bottom = UIUtils.dp2px(getActivity(), 5);
            }
        });
        recyclerview.setAdapter(goodsAdapter);

        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        // BaseQuickAdapter shows this view in place of the items while the data list is empty.
        goodsAdapter.setEmptyView(emptyView);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                // The goods id is turned into a string for the detail screen.
                intent.putExtra("goods_id", "" + goodsAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pager = 1;
                // Load-more is switched on again here, because a short last page switches it off.
                refreshLayout.setEnableLoadMore(true);
                doSearch(curSearchText);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves ahead before the request; the callback in doSearch undoes this if
                // the page fails.
                pager++;
                doSearch(curSearchText);
            }
        });

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shang_huo_jie_goods;
    }

    @Override
    protected void initData() {
        // The first load asks for page 1 with empty search text, no price sort and no area.
        doSearch("");
    }

    @Override
    protected void initListener() {

    }

    /**
     * Handles the clear icon, the address bar, the back button and the price-sort bar.
     */
    @OnClick({R.id.iv_clear_search, R.id.ll_address, R.id.ll_common_back,R.id.llPrice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llPrice:
                //价格排序
                if (state.equals("0")) {
                    tvPrice.setTextColor(Color.parseColor("#d81e06"));
                    ivPrice.setImageResource(R.mipmap.shengxu_price);
                    state = "1";
                } else if (state.equals("1")) {
                    tvPrice.setTextColor(Color.parseColor("#d81e06"));
                    ivPrice.setImageResource(R.mipmap.jiangxu_price);
                    state = "2";
                } else if (state.equals("2")) {
                    tvPrice.setTextColor(Color.parseColor("#101010"));
                    ivPrice.setImageResource(R.mipmap.zhengchang_price);
                    state = "0";
                }
                // A new sort order restarts the list at page 1 with the current text.
                pager = 1;
                doSearch(curSearchText);
                break;
            case R.id.ll_address:
                showPopupWindowCity();
                break;
            case R.id.iv_clear_search:
                // Clearing the text fires afterTextChanged, which hides this icon and searches for
                // "".
                editQuery.setText("");
                break;
            case R.id.ll_common_back:
                finish();
                break;

        }
    }

    /**
     * Stores the text and posts one page request that is built from the shared filter fields. For
     * example, with pager 3, text "tea" and state "2" it sends shop_name "tea", pageNumber "3",
     * pageSize "10" and price_type "2".
     */
    private void doSearch(String s) {
        curSearchText = s;
        if (pager == 1) {
            // A search that starts at page 1 switches load-more on again after an earlier short
            // page.
            smartRefresh.setEnableLoadMore(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("class_id", market_id);
        map.put("shop_name", curSearchText);
        map.put("pageNumber", pager + "");
        map.put("pageSize", "10");
        String price_type;
        // The default step "0" goes out as an empty price_type; steps "1" and "2" go out as they
        // are.
        if (state.equals("0")) {
            price_type = "";
        } else {
            price_type = state;
        }
        map.put("price_type", price_type);
        // Until an address is picked, this value is null.
        map.put("area_name", th_shengshiqu);

        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/newclass",
                map, TeChanListBean.class, new RequestCallBack<TeChanListBean>() {
                    @Override
                    public void requestSuccess(TeChanListBean json) {
                        // Both are finished, because the same callback serves refresh and
                        // load-more alike.
                        smartRefresh.finishLoadMore();
                        smartRefresh.finishRefresh();
                        if (json.getCode() == 1) {
                            List<TeChanListBean.DataBean> data = json.getData();
                            // Page 1 replaces the list and any later page is appended. A page with
                            // fewer than 10 items (the pageSize sent) or no data turns load-more
                            // off until a search restarts at page 1. A response
                            // whose code is not 1 leaves the list as it is.
                            if (pager == 1) {
                                goodsAdapter.setNewData(data);
                            } else if (data != null) {
                                goodsAdapter.addData(json.getData());
                            }
                            if (data == null || data.size() < 10) {
                                smartRefresh.setEnableLoadMore(false);
                            }
                        } else if (pager > 1) {
                            // A later page rejected by the server rolls pager back, so the next
                            // load-more asks for the same page again.
                            pager--;
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // The spinners stop, and a failed later page is rolled back in the same
                        // way as a rejected one.
                        smartRefresh.finishLoadMore();
                        smartRefresh.finishRefresh();
                        if (pager > 1) {
                            pager--;
                        }
                    }
                });
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        if (city == null) {
            th_shengshiqu = "";
        } else {
            th_shengshiqu = city.name;
        }

        dialog.dismiss();
        textIncludeLocation.setText(th_shengshiqu);
        // The chosen city restarts the list at page 1, keeping the current text.
        pager = 1;
        doSearch(curSearchText);
    }


    @Override
    public void onProvinceSelected(Province province) {
        // Asks for the cities of the chosen province and passes its id as CODE_PROV.
        Map<String, String> stringStringMap = new HashMap<>();
        City city = new City();

        city.province_id = province.id;
        stringStringMap.put("CODE_PROV", city.province_id);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectCityByProv", stringStringMap, ShiBean.class, new RequestCallBack<ShiBean>() {
            @Override
            public void requestSuccess(ShiBean json) {
                if (200 == json.getCode()) {
                    List<ShiBean.ContentBean> content = json.getContent();
                    List<City> objects = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        City city = new City();
                        city.id = content.get(i).getCODE_CITY();
                        city.name = content.get(i).getNAME_CITY();
                        objects.add(city);
                        // This call runs on each pass through the loop with the list built so far,
                        // so the last call passes every city. An empty content list never calls
                        // it.
                        dialog.getSelector().setCities(objects);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A failed city request only shows the error message, and the dialog stays open.
                showToastShort(errorMsg);
            }
        });
    }

    @Override
    public void onCitySelected(City city) {
        // No county request is made; the selector is given null for counties.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        // No street request is made; the selector is given null for streets.
        dialog.getSelector().setStreets(null);
    }


    /**
     * Each click asks the server for the province list again and, on success, builds and shows a
     * new dialog.
     */
    private void showPopupWindowCity() {
        //省的数据
        Map<String, String> map = new HashMap<>();
        map.put("fff", "");
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectProv", map, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                if (200 == json.getCode()) {
                    // The dialog is built only after the provinces load with code 200. On another
                    // code it is never shown; an error shows a toast.
                    dialog = new BottomSelectorDialog(ShangHuoJiGoodsActivity.this);
                    dialog.setOnAddressSelectedListener(ShangHuoJiGoodsActivity.this);
                    List<ShengBean.ContentBean> content = json.getContent();
                    List<Province> objects = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        Province province = new Province();
                        province.id = content.get(i).getCODE_PROV();
                        province.name = content.get(i).getNAME_PROV();
                        objects.add(province);
                        // This is called on each pass through the loop, so the last call holds
                        // every province before the dialog is shown.
                        dialog.getSelector().setProvinces(objects);
                    }
                    dialog.show();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort(errorMsg);
            }
        });
    }

    /**
     * Returns this activity as a Context for dp2px and the layout inflater.
     */
    private Context getActivity() {
        return this;
    }

    /**
     * Binds one TeChanListBean.DataBean to each grid cell: image, class tag, name, split price and
     * coupon label.
     */
    public class GoodsAdapter extends BaseQuickAdapter<TeChanListBean.DataBean, BaseViewHolder> {
        public GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, TeChanListBean.DataBean item) {
            CustomShapeImageView ivHead = (CustomShapeImageView) helper.getView(R.id.iv_head);
            //顶部布局
            RelativeLayout rlTop = (RelativeLayout) helper.getView(R.id.rlTop);
            //特色
            TextView tvCity = (TextView) helper.getView(R.id.tv_city);
            TextView tv_vip_price = (TextView) helper.getView(R.id.tv_vip_price);
            TextView tvVipMoneyEnd = (TextView) helper.getView(R.id.tvVipMoneyEnd);
            //领券立减
            TextView tvVipBt = (TextView) helper.getView(R.id.tvViPBT);
            String shop_img = item.getShop_img();
            if (!TextUtils.isEmpty(shop_img)) {
                Glide.with(App.context).load(shop_img).into(ivHead);
            } else {
                // Loading null into the view still goes through Glide, so a recycled cell does not
                // keep the last item's image.
                Glide.with(App.context).load((String) null).into(ivHead);
            }
            // -1 is MATCH_PARENT. The 400 height is in pixels, not dp. Other positions keep the
            // layout's own params.
            if (rlTop.getTag(R.id.rlTop) == null) {
                // The layout's own params are saved once per view in its tag, so that a cell
                // reused after showing position 0 can get them back.
                rlTop.setTag(R.id.rlTop, rlTop.getLayoutParams());
            }
            if (helper.getPosition() == 0) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, 400);
                rlTop.setLayoutParams(linearParams);
            } else if (rlTop.getLayoutParams() != rlTop.getTag(R.id.rlTop)) {
                rlTop.setLayoutParams((ViewGroup.LayoutParams) rlTop.getTag(R.id.rlTop));
            }

            String class_name = item.getClass_name();
            //筛选出“其他”分类
            if (!TextUtils.isEmpty(class_name) && !class_name.equals("其他")) {
                tvCity.setVisibility(View.VISIBLE);
                tvCity.setText(class_name);
            } else {
                tvCity.setVisibility(View.GONE);
            }


            helper.setText(R.id.tv_name, item.getShop_name())
            ;
            // The market price is split at its first dot into a large part and a small part. For
            // example, "12.50" shows as "12." and "50", and "12" shows as "12." and "0". An empty
            // market price leaves both views and the coupon label as they were.
            if (!TextUtils.isEmpty(item.getMarket_price())) {
                if (item.getMarket_price().contains(".")) {
                    String str = item.getMarket_price();
                    int i = str.indexOf('.');
                    //字符串从0到i
                    String strSubBefore = str.substring(0, i);
                    //字符串从i+1到末尾
                    String strSubAfter = str.substring(i + 1, str.length());
                    tv_vip_price.setText(strSubBefore + ".");
                    tvVipMoneyEnd.setText(strSubAfter + "");
                } else {
                    tv_vip_price.setText(item.getMarket_price() + ".");
                    tvVipMoneyEnd.setText("0");
                }
                // The coupon label is hidden when jian returns "0", "0.0" or "0.00"; any other
                // result is shown after the prefix.
                String jian = BigDecimalUtils.jian(item.getMarket_price(), item.getMember_price());
                if (jian.equals("0") || jian.equals("0.0") || jian.equals("0.00")) {
                    tvVipBt.setVisibility(View.GONE);
                } else {
                    tvVipBt.setVisibility(View.VISIBLE);
                    tvVipBt.setText("领券立减¥" + jian);
                }
            }
        }
    }
}
