/*
 * Shows the 申请审核 screen as three swipeable pages with a tab strip above them, one page and one tab
 * for each entry of CHANNELS. initData builds a ViewPager adapter whose pages are grey, centred
 * placeholder texts. It then builds a CommonNavigator adapter whose titles jump the pager to their
 * index. ViewPagerHelper.bind ties the two together so that swiping moves the tab highlight.
 * initData uses mViewPager and magicIndicator, so both must already refer to views when it runs.
 * The "id" passed to forward travels in the Intent under that key.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import butterknife.ButterKnife;

/**
 * 申请审核: the applications to a self-drive trip ("id"), by state (待审核/已通过/未通过).
 */
public class ShenQingContentActivity extends BaseActivity {

    /**
     * Tab titles and page names at once: both adapters take their count from CHANNELS.length, so
     * tab i and page i always show the same state, and adding a string adds both a tab and a page.
     */
    private static final String[] CHANNELS = new String[]{"待审核", "已通过", "未通过"};

    ImageView ivCommonBack;
    LinearLayout llCommonBack;
    TextView tvTitle;
    TextView tvRightBtn;
    TextView tvRemark;
    TextView tvRemark2;
    ImageView ivCaidan;
    View titleViewHeng;
    RelativeLayout rlTitle;
    MagicIndicator magicIndicator;
    ViewPager mViewPager;

    /**
     * Starts the screen from any Context, putting the id into the Intent extras under the key
     * "id".
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(context, ShenQingContentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shen_qing_content;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // ImmersionBar pads rlTitle below the status bar, and statusBarDarkFont(true) draws the
        // status bar icons in a dark colour.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("申请审核");
    }

    @Override
    protected void initData() {
        // Pages are built on demand and not kept, so each one is created by instantiateItem and
        // dropped by destroyItem.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key object, so identity is
                // the right match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Placeholder page: for position 1 the text reads "暂无已通过的申请".
                TextView empty = new TextView(ShenQingContentActivity.this);
                empty.setGravity(Gravity.CENTER);
                empty.setTextColor(Color.parseColor("#999999"));
                empty.setText("暂无" + CHANNELS[position] + "的申请");
                // The view must be added to the container before it is returned, or the pager
                // would hold a key for a page that is not on screen.
                container.addView(empty);
                return empty;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same TextView that instantiateItem added, so a page scrolled out of
                // range is rebuilt when it comes back.
                container.removeView((View) object);
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly over the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(CHANNELS[index]);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                // index is captured as final, so each title keeps its own page number; tapping the
                // second title calls setCurrentItem(1).
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // One colour is given, so the line under the selected title is always #FF6D00.
                indicator.setColors(Color.parseColor("#FF6D00"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // After bind, pager scroll and selection events move the indicator; title taps go the
        // other way through setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Closes the screen only when the tapped view has the id ll_common_back; any other id is
     * ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.ll_common_back) {
            finish();
        }
    }
}
