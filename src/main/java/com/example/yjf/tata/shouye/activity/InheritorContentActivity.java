/*
 * Shows a screen whose visible content is a two-column staggered grid of goods loaded from a
 * goods-list endpoint, plus a detail request keyed by the "id" extra that forward puts into the
 * launch intent. initView builds the adapter and grid; initData then starts both requests.
 * getDataFromNet shows the progress dialog and both requests stop it in success and error
 * handlers, so whichever finishes first hides it. The static stance field exposes the current
 * instance to other code until that instance is destroyed.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.adapter.NationGoodsListAdapter;
import com.example.yjf.tata.shouye.bean.TeChanListBean;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvXingNewContentBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InheritorContentActivity extends BaseActivity {

    /**
     * Set in initData to the most recently initialised instance. Cleared in onDestroy if it still
     * refers to the instance being destroyed.
     */
    public static InheritorContentActivity stance;

    private int imageHeight;
    private ArrayList<String> imgList = new ArrayList<>();
    @BindView(R.id.recyclerView_Goods)
    RecyclerView recyclerview;
    /**
     * Created in initView and refilled by getGoodsList; a response arriving before initView would
     * find it null.
     */
    private NationGoodsListAdapter goodsAdapter;
    private String shop_id = "";
    @BindView(R.id.rlNewTop)
    RelativeLayout rlNewTop;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        goodsAdapter = new NationGoodsListAdapter(R.layout.item_market_youxuan_layout);
        // Two columns stacked vertically; items keep their own heights, so columns can end at
        // different positions.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Every item gets 5 dp on all four sides, so two neighbouring items sit 10 dp apart while
        // the outer edges of the grid get 5 dp.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = UIUtils.dp2px(InheritorContentActivity.this, 5.0F);
                outRect.left = UIUtils.dp2px(InheritorContentActivity.this, 5.0F);
                outRect.top = UIUtils.dp2px(InheritorContentActivity.this, 5.0F);
                outRect.bottom = UIUtils.dp2px(InheritorContentActivity.this, 5.0F);
            }
        });
        recyclerview.setAdapter(goodsAdapter);
    }

    /**
     * Always asks for page 1 with 20 items; the request carries no shop or id filter.
     */
    public void getGoodsList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", "1");
        map.put("pageSize", "20");
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/shop/goods_list", map, TeChanListBean.class, new RequestCallBack<TeChanListBean>() {
            @Override
            public void requestSuccess(TeChanListBean json) {
                stopProgressDialog();
                // Only code 1 counts as success; on any other code the grid keeps whatever it
                // showed before.
                if (json.getCode() == 1) {
                    List<TeChanListBean.DataBean> data = json.getData();
                    // setNewData replaces the adapter's whole list rather than appending, matching
                    // the fixed first-page request.
                    goodsAdapter.setNewData(data);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_inheritor_content;
    }

    @Override
    protected void initData() {
        stance = this;
        // getDataFromNet goes first because it shows the progress dialog that getGoodsList's
        // callbacks also dismiss.
        getDataFromNet();
        getGoodsList();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        if (stance == this) {
            stance = null;
        }
        super.onDestroy();
    }

    /**
     * The Intent is built with App.context but started through the caller's context; the id is
     * passed under the key "id", which getDataFromNet reads back.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(App.context, InheritorContentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private void getDataFromNet() {
        showProgressDialog(false);
        Map<String, String> mapm = new HashMap<>();
        // If the extra is absent, getStringExtra returns null and the concatenation sends the text
        // "null" as the id.
        mapm.put("id", "" + getIntent().getStringExtra("id"));
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Itinerary/infonew", mapm, LvXingNewContentBean.class, new RequestCallBack<LvXingNewContentBean>() {
            @Override
            public void requestSuccess(LvXingNewContentBean json) {
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });

    }

    /**
     * Both the back icon and ivShareNew route here, but only the back icon's id is checked, and it
     * closes the screen.
     */
    @OnClick({R.id.iv_common_back, R.id.ivShareNew})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_common_back) {
            finish();
        }
    }

}
