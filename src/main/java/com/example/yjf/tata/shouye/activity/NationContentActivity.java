/*
 * Shows a detail screen with an image banner, an expandable description, a horizontal people list
 * and a two-column goods grid, and fades the top bar from transparent to opaque white as the page
 * scrolls past the banner. initView binds the views and sets up both lists. initListener
 * configures the banner and, once the banner has been laid out, records its height and starts
 * listening to the scroll view. initData starts two POST requests and fills the description and
 * the people list. The id passed to forward travels in the intent and is sent by getDataFromNet,
 * and a static field holds the live instance from initData until onDestroy.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.adapter.MarketPeopleListAdapter;
import com.example.yjf.tata.shouye.adapter.NationGoodsListAdapter;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.shouye.bean.TeChanListBean;
import com.example.yjf.tata.shouye.gengduo.MoreShouYiRenActivity;
import com.example.yjf.tata.shouye.view.ObservableScrollView;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvXingNewContentBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.luck.picture.lib.utils.ToastUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NationContentActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener {


    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;

    private ArrayList<String> imgList = new ArrayList<>();

    @BindView(R.id.tvContent)
    ExpandableTextView tvContent;


    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;

    /**
     * Banner height in pixels, read once after the first layout and zero until then; it is the
     * scroll distance over which the top bar goes from transparent to opaque.
     */
    private int imageHeight;
    /**
     * Set to the current instance in initData and cleared in onDestroy, so other code can reach
     * the open screen; it is null when none has been set.
     */
    public static NationContentActivity stance;
    @BindView(R.id.rlNewTop)
    RelativeLayout rlNewTop;

    @BindView(R.id.recyclerView_People)
    RecyclerView recyclerView_People;

    @BindView(R.id.recyclerView_Goods)
    RecyclerView recyclerview;

    private MarketPeopleListAdapter marketPeopleListAdapter;
    private NationGoodsListAdapter goodsAdapter;
    private String shop_id = "";

    @Override
    protected void initView() {
        // Fills every @BindView field; initListener and initData use those views, so they depend
        // on this bind having run first.
        ButterKnife.bind(this);
        recyclerView_People.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        marketPeopleListAdapter = new MarketPeopleListAdapter(R.layout.item_layout_market_people);
        // Shown only while the adapter holds no items.
        marketPeopleListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view, null));
        recyclerView_People.setAdapter(marketPeopleListAdapter);


        goodsAdapter = new NationGoodsListAdapter(R.layout.item_market_youxuan_layout);

        // Two vertical columns, each stacked by the heights of its own items.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 5dp on every side of each item, so two neighbouring cards end up 10dp apart
                // while the outer edges keep 5dp.
                outRect.right = UIUtils.dp2px(NationContentActivity.this, 5);
                outRect.left = UIUtils.dp2px(NationContentActivity.this, 5);
                outRect.top = UIUtils.dp2px(NationContentActivity.this, 5);
                outRect.bottom = UIUtils.dp2px(NationContentActivity.this, 5);
            }
        });
        recyclerview.setAdapter(goodsAdapter);
    }

    /**
     * Requests the first page of 20 goods and, when the response code is 1, replaces the grid's
     * data with it; any other code or an error leaves the grid as it was. It opens no dialog of
     * its own, and both callbacks close the one opened by getDataFromNet.
     */
    public void getGoodsList() {

        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", "1");
        map.put("pageSize", "20");

        HttpUtils.postHttpMessage("http://api.tata.example:99/api/shop/goods_list", map, TeChanListBean.class, new RequestCallBack<TeChanListBean>() {

            @Override
            public void requestSuccess(TeChanListBean json) {
                stopProgressDialog();
                if (json.getCode() == 1) {
                    List<TeChanListBean.DataBean> data = json.getData();
                    goodsAdapter.setNewData(data);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });

    }


    /**
     * 滑动过程中处理透明度
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Alpha grows linearly with scroll: with imageHeight 600 and y 150, scale is 0.25 and
        // alpha 63.75, cast to 63. While imageHeight is 0 no positive y falls in the middle range,
        // so the division never runs and the last branch makes the bar fully opaque.
        if (y <= 0) {
            rlNewTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);

            rlNewTop.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            rlNewTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    protected void initListener() {
        // Removes itself on the first layout pass so the height is read once, and only then
        // attaches the scroll listener, so onScrollChanged never runs before imageHeight is set.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mViewPager.getHeight();
                scrollview.setScrollViewListener(NationContentActivity.this);
            }
        });
        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(6));
        mViewPager.setScrollDuration(1500);
        mViewPager.setIndicatorStyle(4);
        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(4));
        mViewPager.setIndicatorSlideMode(4);
        mViewPager.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp7));
        mViewPager.setIndicatorSliderColor(getResources().getColor(R.color.colorLine), getResources().getColor(R.color.colorOrange));
        mViewPager.setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp7),
                getResources().getDimensionPixelOffset(R.dimen.dp_15));
        mViewPager.setIndicatorMargin(0, 0, 0, BannerUtils.dp2px(15));
        mViewPager.setLifecycleRegistry(getLifecycle());

        mViewPager.setIndicatorGravity(0);

        // Opens a full-screen preview of imgList starting at the tapped page's position.
        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {

                ImagePreview.getInstance().setContext(NationContentActivity.this).setIndex(position).setImageList(imgList).start();
            }
        });

        mViewPager.setAdapter(new ShouYeBannerAdapter());
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_nation_content;
    }

    @Override
    protected void initData() {
        // Publishes this instance through the static field; onDestroy clears it.
        stance = this;
        // Both requests run at the same time, and the dialog shown by getDataFromNet is closed by
        // whichever callback arrives first.
        getDataFromNet();

       getGoodsList();


        tvContent.setContent("赫哲族是中国东北地区一个历史悠久的少数民族，民族语言为赫哲语，属阿尔泰语系满-通古斯语族满语支（也有观点认为应归入那乃次语支)..." +
                "哲族是中国东北地区一个历史悠久的少数民族，民族语言为赫哲语，属阿尔泰语系满-通古斯语族满语支（也有观点认为应归入那乃次语支)...");


        tvContent.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType statusType) {
                ToastUtils.showToast(App.context, "fasfsafdaf");
            }
        });
        // Sets the line count at which the description collapses behind its expand control.
        tvContent.setExpandableLineCount(4);

        // Seven empty-string entries give the people list seven rows, which also keeps its empty
        // view hidden.
        marketPeopleListAdapter.addData("");
        marketPeopleListAdapter.addData("");
        marketPeopleListAdapter.addData("");
        marketPeopleListAdapter.addData("");
        marketPeopleListAdapter.addData("");
        marketPeopleListAdapter.addData("");
        marketPeopleListAdapter.addData("");
    }

    /**
     * Starts the screen with the given id in the "id" extra, which getDataFromNet later reads. The
     * intent is built on the application context but started from the caller's context.
     */
    public static void forward(Context contetx, String id) {
        Intent intent = new Intent(App.context, NationContentActivity.class);
        intent.putExtra("id",id) ;
        contetx.startActivity(intent);
    }

    /**
     * Shows the progress dialog and posts the id from the launching intent; success and error both
     * close the dialog.
     */
    private void getDataFromNet() {
        showProgressDialog(false);

        Map<String, String> map = new HashMap<>();
        // String concatenation turns a missing extra into the text "null" rather than a null
        // value.
        map.put("id", "" + getIntent().getStringExtra("id"));

        HttpUtils.postHttpMessage("http://api.tata.example:99/api/Itinerary/infonew", map, LvXingNewContentBean.class, new RequestCallBack<LvXingNewContentBean>() {

            @Override
            public void requestSuccess(LvXingNewContentBean jsonData) {
                stopProgressDialog();


            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so a newer instance opened
        // before this one is destroyed stays reachable.
        if (stance == this) {
            stance = null;
        }
    }

    /**
     * Back closes the screen, and the more-people row opens its list with an empty id.
     */
    @OnClick({R.id.iv_common_back, R.id.ivShareNew, R.id.rlMoreShouYiRen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                this.finish();
                break;

            case R.id.ivShareNew:

                break;


            case R.id.rlMoreShouYiRen:
                MoreShouYiRenActivity.forward(this, "");
                break;
        }

    }


}
