/*
 * Searches goods by typed shop name and chosen province and shows the results in a two-column grid
 * that pages ten items at a time. Every trigger (typing, pull-to-refresh, returning from the
 * province chooser) resets `pager` to 1 and calls `getDataFromNet`, while load-more increments it
 * first. The response callback replaces the list for page 1 and appends for later pages. A page
 * shorter than ten items turns load-more off. A failed later page rolls `pager` back so the next
 * attempt asks for the same page.
 */
package com.example.yjf.tata.shouye.gengduo;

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

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.shouye.adapter.GoodsAdapter;
import com.example.yjf.tata.shouye.bean.GoodsListBean;
import com.example.yjf.tata.shouye.bean.NewGoodsListBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListSearchActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private LinearLayout ll_title;
    private TextView tv_zanwu;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    private GoodsAdapter goodsAdapter;
    private List<GoodsListBean.ContentBean.ListBean> list_content;
    private List<GoodsListBean.ContentBean.ListBean> list = new ArrayList<>();
    /**
     * One-based page number sent as `pageNumber`; every request path reads this field, so callers
     * set it before calling `getDataFromNet`.
     */
    private int pager = 1;

    /**
     * Trimmed search text sent as `shop_name`; empty until the user types.
     */
    private String shop_name = "";
    private String latitude;
    private String longitude;
    private TextView text_include_location;
    private EditText et_sousuo;
    private LinearLayout ll_address;

    /**
     * Province id sent as `prov_id`, empty until the chooser returns a non-empty code; `name_prov`
     * is only the label shown in the title.
     */
    private String code_prov = "";
    private String name_prov = "黑龙江省";


    @Override
    protected void initView() {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerview = view.findViewById(R.id.recyclerview);
        back = view.findViewById(R.id.back);
        ll_title = view.findViewById(R.id.ll_title);
        tv_zanwu = view.findViewById(R.id.tv_zanwu);
        text_include_location = view.findViewById(R.id.text_include_location);
        et_sousuo = view.findViewById(R.id.et_sousuo);
        ll_address = view.findViewById(R.id.ll_address);

        text_include_location.setText(name_prov);

        ImmersionBar.with(this)
                .titleBar(ll_title)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        ll_address.setOnClickListener(this);

        et_sousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each keystroke fires a new request for the current
                // text.
                shop_name = et_sousuo.getText().toString().trim();
                pager = 1;
                // Re-enables paging, which an earlier short page may have switched off.
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });


    }


    @Override
    protected void initData() {
        BaiduLocation lct = new BaiduLocation();
        lct.baiduLocation();

        // Reads coordinates stored under the keys "y" and "x"; empty strings if nothing was saved.
        latitude = PrefUtils.getString(App.context, "y", "");
        longitude = PrefUtils.getString(App.context, "x", "");

        getDataFromNet();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from the first page and allows paging again.
                pager = 1;
                refreshlayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request; the callbacks step it back if the page fails.
                pager++;
                getDataFromNet();
            }
        });


        goodsAdapter = new GoodsAdapter(R.layout.sy_goods_list_item);
        // The span count of 2 here must match the one given to the spacing decoration below; 14dp
        // is converted to pixels first.
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2);
        recyclerview.setLayoutManager(manager);
        int spacingInPixels = ScreenUtils.dip2px(this, 14);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        recyclerview.setAdapter(goodsAdapter);

        // Shown by the adapter whenever its data list is empty, such as after a page-1 response
        // with no items.
        View nodata = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        goodsAdapter.setEmptyView(nodata);

        getDataFromNet();

        // The check keeps the activity from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                // Adapter data comes from `NewGoodsListBean` responses, hence this cast; the id is
                // turned into a string for the extra.
                intent.putExtra("goods_id", ((NewGoodsListBean.ListBean) goodsAdapter.getData().get(position)).getId() + "");
                startActivity(intent);
            }
        });

    }


    public void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("shop_name", shop_name);
        map.put("area_name", "");
        map.put("prov_id", code_prov);
        map.put("pageNumber", pager + "");
        // The page size of 10 is the same threshold used below to decide that no more pages exist.
        map.put("pageSize", "10");
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/index", map, NewGoodsListBean.class, new RequestCallBack<NewGoodsListBean>() {
            @Override
            public void requestSuccess(NewGoodsListBean json) {
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (json.getStatus() == 200) {
                    List<NewGoodsListBean.ListBean> goods_list = json.getList();
                    // Page 1 replaces everything, even with a null list; later pages append only
                    // non-null lists. Example: page 3 returning 4 items appends them and, since 4
                    // < 10, disables load-more.
                    if (pager == 1) {
                        goodsAdapter.setNewData(goods_list);
                    } else if (goods_list != null) {
                        goodsAdapter.addData(json.getList());
                    }
                    if (goods_list == null || goods_list.size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else if (pager > 1) {
                    pager--;
                }
            }

            @Override
            public void requestError(String errorMsg, int errorNo) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Same rollback for transport errors, keeping `pager` equal to the last page
                // actually loaded.
                if (pager > 1) {
                    pager--;
                }
            }
        });
    }


    @Override
    protected int initContentView() {
        return R.layout.goods_list_search_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.ll_address:
                // Request code 111 is the one `onActivityResult` checks for.
                startActivityForResult(new Intent(GoodsListSearchActivity.this, ChooseProvinceActivity.class), 111);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // `resultCode` is not checked, so any return from the chooser that carries data is
        // applied.
        if (requestCode == 111 && data != null) {

            String codeProv = data.getStringExtra("code_prov");
            String nameProv = data.getStringExtra("name_prov");

            // Empty extras leave the previous province code and name in place.
            if (!TextUtils.isEmpty(codeProv)) {
                code_prov = codeProv;
            }
            if (!TextUtils.isEmpty(nameProv)) {
                name_prov = nameProv;
            }

            text_include_location.setText(name_prov);

            // A new province invalidates the loaded pages, so the list reloads from page 1 with
            // paging re-enabled.
            pager = 1;
            refreshLayout.setEnableLoadMore(true);
            getDataFromNet();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
