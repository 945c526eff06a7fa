/*
 * Shows a two-tab collection screen: a ViewPager holding one DongTaiListFragment and one
 * MyCollectSightSpotFragment, with a MagicIndicator tab strip above it. initView registers with
 * EventBus, binds the annotated views and sets up the status bar and title. initData then builds
 * the pages, which needs the views to be bound first. Tab taps move the pager, and a page-change
 * listener feeds pager movement back to the indicator, so the two stay in step. onDestroy
 * unregisters from EventBus.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.dongtai.DongTaiListFragment;
import com.example.yjf.tata.faxian.dongtai.indicators.SimplePagerTitleViewWithPadding;
import com.example.yjf.tata.faxian.dongtai.indicators.WrapPagerIndicatorStroke;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.fragment.MyCollectSightSpotFragment;
import com.example.yjf.tata.wode.title.MyPagerAdapter;
import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles in page order. Index 0 pairs with the first fragment added in initTabAndViewpage,
     * and index 1 pairs with the second.
     */
    private final static String[] CHANNELS = new String[]{"动态", "景区"};
    /**
     * Arrays.asList gives a fixed-size view of CHANNELS, so adding or removing titles through this
     * list throws UnsupportedOperationException.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initView() {
        // The isRegistered check stops EventBus from rejecting a second registration if initView
        // runs while this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        // titleBar(rlTitle) has ImmersionBar offset the title bar below the status bar, and
        // statusBarDarkFont asks for dark status bar text and icons.
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("我的收藏");

    }

    @Override
    protected void initData() {
        initTabAndViewpage();
    }

    private void initTabAndViewpage() {
        // The two stored preference values x and y are passed through unchanged to the list
        // fragment.
        mFragments.add(DongTaiListFragment.newInstance("", "9", "",
                "", PrefUtils.getParameter("x"), PrefUtils.getParameter("y")));
        mFragments.add(MyCollectSightSpotFragment.newInstance("", ""));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mDataList);
        mViewPager.setAdapter(adapter);
        // With only two pages, any limit of 1 or more already keeps both fragments alive, so
        // switching tabs never recreates them.
        mViewPager.setOffscreenPageLimit(4);

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList is set where it is declared, so this returns 2 here; the null check
                // matters only if the list is ever replaced.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is built for each index. index is final so the click listener
                // can capture it; for example, tapping tab 1 calls setCurrentItem(1).
                SimplePagerTitleViewWithPadding simplePagerTitleView = new SimplePagerTitleViewWithPadding(context, 15);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFF5384"));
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
                WrapPagerIndicatorStroke indicator = new WrapPagerIndicatorStroke(context);
                indicator.setFillColor(Color.parseColor("#FFF1F0"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwarding all three callbacks is what moves the indicator. Tab taps only change the
        // pager's page, so without this the strip would not follow the pager at all.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so EventBus stops holding this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls methods named onEvent for each posted MyEvent while this activity is
     * registered.
     */
    public void onEvent(MyEvent myEvent) {
        myEvent.getMsg();
    }

    /**
     * Returns the activity itself as the Context for the CommonNavigator.
     */
    private Context getContext() {
        return this;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_collect;
    }

    @OnClick({R.id.ll_common_back, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }
}
