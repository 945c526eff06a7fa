/*
 * Shows the user's orders as five swipeable pages, one MyOrderListFragment per tab, under a
 * MagicIndicator tab strip. The fragments and the CHANNELS titles go together into MyPagerAdapter,
 * and ViewPagerHelper ties the strip to the ViewPager so swiping and tapping stay in step. The
 * back row finishes the screen and the search row opens SearchOrderListActivity.
 */
package com.example.yjf.tata.wode;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.wode.activity.SearchOrderListActivity;
import com.example.yjf.tata.wode.fragment.MyOrderListFragment;
import com.example.yjf.tata.wode.title.ColorFlipPagerTitleView;
import com.example.yjf.tata.wode.title.MyPagerAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.llSearchOrder)
    LinearLayout llSearchOrder;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Fixed-size list view over CHANNELS; its order and size (five) must match the fragments added
     * in initTabAndViewpager, since pager position i gets title i. The static array is initialised
     * before any instance field, so it can be read here even though it is declared below.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> mFragments = new ArrayList<>();

    private static final String[] CHANNELS = new String[]{"全部", "待发货", "待收货/使用", "评价", "退款/售后"};

    @Override
    protected int initContentView() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void initView() {
        // Binds the @BindView fields; every view field stays null until this runs, so nothing may
        // touch them before it.
        ButterKnife.bind(this);
        // Pads rlTitle down below the status bar and switches the status bar icons to dark for a
        // light title bar.
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        initTabAndViewpager();
    }

    private void initTabAndViewpager() {
        // Each fragment gets its tab position as a string, "0" to "4", in the same order as
        // CHANNELS; the second argument is empty for all five.
        mFragments.add(MyOrderListFragment.newInstance("0", ""));
        mFragments.add(MyOrderListFragment.newInstance("1", ""));
        mFragments.add(MyOrderListFragment.newInstance("2", ""));
        mFragments.add(MyOrderListFragment.newInstance("3", ""));
        mFragments.add(MyOrderListFragment.newInstance("4", ""));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mDataList);
        mViewPager.setAdapter(adapter);
        // With five pages, a limit of 5 keeps every page alive, so switching tabs never destroys
        // and rebuilds a fragment or its loaded list.
        mViewPager.setOffscreenPageLimit(5);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.65 scrolls the strip so the selected title sits at about 65% of its width
        // rather than at the left edge.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff6c91"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final, so each listener keeps its own tab position; the
                        // indicator then follows through the ViewPagerHelper binding.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed line of lineWidth (20 dp) centred under the title
                // instead of matching the title's width; a 3 dp radius, half the 6 dp height,
                // rounds the ends into a pill.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ff6c91"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Must come after setNavigator: it forwards the pager's scroll and selection callbacks to
        // the indicator, so the line and the title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.ll_common_back, R.id.llSearchOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.llSearchOrder:
                openActivity(SearchOrderListActivity.class);
                break;
        }
    }

}
