/*
 * Shows the user's coupon screen: a banner carousel set up once in initView, and a two-tab pager
 * (coupon list and usage rules) rebuilt from a server response. Each onResume posts the stored
 * user id to the coupon endpoint. On a code of 1, the callback refills mFragments, installs a new
 * pager adapter, and builds a MagicIndicator navigator from the tab labels. It then binds the
 * navigator to the pager and hands the returned image URLs to the banner. A progress dialog is
 * shown before the request and closed on both the success and error callbacks.
 */
package com.example.yjf.tata.wode.qianbao;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.CardCouponsListNew;
import com.example.yjf.tata.wode.fragment.MyCardListFragment;
import com.example.yjf.tata.wode.fragment.MyCardUseRuleFragment;
import com.example.yjf.tata.wode.title.ColorFlipPagerTitleView;
import com.example.yjf.tata.wode.title.MyPagerAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CardCouponsListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.banner_view)
    BannerViewPager mBannerViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Kept across resumes: the success callback clears it before adding the two pages, so repeated
     * onResume calls leave exactly two fragments instead of appending more.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initView() {
        // Must run before any @BindView field is used below; until then rlTitle and
        // mBannerViewPager are null.
        ButterKnife.bind(this);
        // Offsets the title bar below the status bar and darkens the status bar icons so they stay
        // visible over a light header.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        mBannerViewPager.setIndicatorSliderGap(BannerUtils.dp2px(6));
        //滚动时长
        mBannerViewPager.setScrollDuration(1500);
        //设置指示器样式
        mBannerViewPager.setIndicatorStyle(4);
        //滑块间隙
        mBannerViewPager.setIndicatorSliderGap(BannerUtils.dp2px(4));
        //设置指示器模式
        mBannerViewPager.setIndicatorSlideMode(4);
        //设置指示器高度
        mBannerViewPager.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp7));
        //设置指示器颜色
        mBannerViewPager.setIndicatorSliderColor(getResources().getColor(R.color.colorLine), getResources().getColor(R.color.colorOrange));
        //滑块圆点宽度
        mBannerViewPager.setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp7), getResources().getDimensionPixelOffset(R.dimen.dp_15));
        mBannerViewPager.setIndicatorMargin(0, 0, 0, BannerUtils.dp2px(15));
        // Gives the banner the activity lifecycle so it can follow the screen's pause and resume.
        mBannerViewPager.setLifecycleRegistry(getLifecycle());
        mBannerViewPager.setIndicatorGravity(0);
        //设置点击事件
        mBannerViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {

            }
        });
        //轮播适配器
        ShouYeBannerAdapter shouYeBannerAdapter = new ShouYeBannerAdapter();
        mBannerViewPager.setAdapter(shouYeBannerAdapter);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_card_coupons_list;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("沓沓神券");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not just once, so the tab count and banner are
        // reloaded each time and the pager and navigator are rebuilt from scratch.
        getZhangDan();
    }

    private void getZhangDan() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        showProgressDialog(false);
        HttpUtils.postHttpMessage("http://api.sample-service.example:99/api/Coupon/coupon_listnew", map, CardCouponsListNew.class, new RequestCallBack<CardCouponsListNew>() {
            @Override
            public void requestSuccess(CardCouponsListNew json) {
                // Only code 1 counts as success; any other code leaves the current tabs and banner
                // unchanged but still closes the dialog below.
                if (1 == json.getCode()) {
                    List<String> mDataList = new ArrayList<>();
                    // The first tab label embeds the coupon count, e.g. a list of 3 coupons gives
                    // 沓券(3张).
                    mDataList.add("沓券(" + json.getData().getList().size() + "张)");
                    mDataList.add("使用规则");
                    mFragments.clear();
                    mFragments.add(MyCardListFragment.newInstance("0", ""));
                    mFragments.add(MyCardUseRuleFragment.newInstance("1", ""));
                    // Labels and fragments are paired by index, so mDataList and mFragments must
                    // be filled in the same order.
                    MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mDataList);
                    mViewPager.setAdapter(mAdapter);
                    // With only two pages this keeps both fragments retained, so switching tabs
                    // does not recreate them.
                    mViewPager.setOffscreenPageLimit(5);
                    CommonNavigator commonNavigator = new CommonNavigator(CardCouponsListActivity.this);
                    commonNavigator.setScrollPivotX(0.65f);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                        @Override
                        public int getCount() {
                            // Counts the labels captured from the enclosing callback, two here.
                            return mDataList == null ? 0 : mDataList.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                            // index is captured as final so each title's click listener selects
                            // its own page.
                            simplePagerTitleView.setText(mDataList.get(index));
                            simplePagerTitleView.setTextSize(15);
                            simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                            simplePagerTitleView.setNormalColor(Color.parseColor("#4c3D3D3D"));
                            simplePagerTitleView.setSelectedColor(Color.parseColor("#FB4988"));
                            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mViewPager.setCurrentItem(index);
                                }
                            });
                            return simplePagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            LinePagerIndicator indicator = new LinePagerIndicator(context);
                            // MODE_EXACTLY draws the line at the fixed 30dp width set below
                            // instead of matching the title width.
                            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                            indicator.setLineHeight(UIUtil.dip2px(context, 3));
                            indicator.setLineWidth(UIUtil.dip2px(context, 30));
                            indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                            // The accelerating start and decelerating end interpolators move the
                            // line's two edges at different rates while it slides between tabs.
                            indicator.setStartInterpolator(new AccelerateInterpolator());
                            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                            indicator.setColors(Color.parseColor("#ff6c91"));
                            return indicator;
                        }
                    });
                    magicIndicator.setNavigator(commonNavigator);
                    // Forwards pager scroll and selection events to the indicator so the underline
                    // follows swipes as well as title taps.
                    ViewPagerHelper.bind(magicIndicator, mViewPager);

                    List<String> img_url = json.getData().getImg_url();
                    // An empty image list skips create, so the banner gets no pages.
                    if (img_url.size() > 0) {
                        mBannerViewPager.create(img_url);
                    }

                }
                // Reached for every successful reply whatever its code, so the dialog does not
                // stay open after a response.
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // No message is shown on error; the dialog closes and the screen keeps its
                // previous content.
                stopProgressDialog();
            }
        });
    }

    @OnClick({R.id.ll_common_back})
    @Override
    public void onClick(View v) {
        // Only the back control is routed here by @OnClick; it closes the screen.
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }
}
