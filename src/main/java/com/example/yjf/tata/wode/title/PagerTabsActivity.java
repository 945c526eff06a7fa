/*
 * Subclasses pass tab titles to the constructor and supply pages in addFragments. initView binds
 * the shared views. initData asks the subclass for fragments, hands both lists to MyPagerAdapter,
 * and builds a MagicIndicator navigator whose titles and line follow the pager. The navigator
 * counts titles while the pager counts fragments, so the two line up only when addFragments adds
 * one page per title, as MyTravelActivity does.
 */
package com.example.yjf.tata.wode.title;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 标题栏（返回、标题、右侧按钮）加一排标签页（MagicIndicator + ViewPager）的页面。
 * 布局需含 rl_title、ll_common_back、tv_title、tv_right_btn、magic_indicator、view_pager；子类给出各页的 Fragment。
 */
public abstract class PagerTabsActivity extends BaseActivity {

    /**
     * A fixed-size list from Arrays.asList over the constructor's titles; it cannot grow, and
     * subclasses read its size to decide how many pages to add.
     */
    protected final List<String> mDataList;
    /**
     * Filled by addFragments in initData; empty until then.
     */
    protected List<Fragment> mFragments = new ArrayList<>();
    protected MagicIndicator magicIndicator;
    protected ViewPager mViewPager;
    protected TextView tvTitle;
    protected TextView tvRightBtn;

    /**
     * Runs at construction, before any lifecycle callback, so mDataList is ready when initView and
     * initData use it.
     */
    protected PagerTabsActivity(String... channels) {
        mDataList = Arrays.asList(channels);
    }

    /**
     * 依次加入各标签页的 Fragment
     */
    protected abstract void addFragments(List<Fragment> fragments);

    @Override
    protected void initView() {
        // These fields are used in initData and by subclasses, so a subclass's initView calls
        // super first, as MyTravelActivity does.
        magicIndicator = findViewById(R.id.magic_indicator);
        mViewPager = findViewById(R.id.view_pager);
        tvTitle = findViewById(R.id.tv_title);
        tvRightBtn = findViewById(R.id.tv_right_btn);
        ImmersionBar.with(this).titleBar(findViewById(R.id.rl_title)).statusBarDarkFont(true).init();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        addFragments(mFragments);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mDataList));
        // Keeps every page alive off screen; with four tabs the limit is 4, so swiping never
        // rebuilds a page.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A ColorFlipPagerTitleView makes the color change happen at half swipe. The
                // one-argument setTextSize reads 15 as scaled pixels.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff6c91"));
                // index is final so the listener can capture it; a tap jumps the pager to that
                // tab.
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
                // MODE_EXACTLY draws the line at the set width, 20dp wide and 3dp high, instead of
                // fitting it to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(Color.parseColor("#ff6c91"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind adds a page change listener to the pager that forwards scroll and selection to the
        // indicator, which moves the titles and the line.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
