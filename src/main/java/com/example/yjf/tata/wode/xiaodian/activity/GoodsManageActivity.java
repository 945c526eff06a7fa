/*
 * Shows a shop's products split across six tabs. Each tab is a XdGoodsManageFragment created with
 * its own code string. A MagicIndicator tab bar is bound to the ViewPager so taps and swipes stay
 * in step. Every edit to the search field posts the trimmed text on EventBus under the "搜索商品"
 * message for any subscriber. Buttons open product creation, category settings, or close the
 * screen.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.example.yjf.tata.shouye.view.ScaleTransitionPagerTitleView;
import com.example.yjf.tata.wode.title.MyPagerAdapter;
import com.example.yjf.tata.wode.xiaodian.fragment.XdGoodsManageFragment;
import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class GoodsManageActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.etSearch)
    TextView etSearch;
    /**
     * Tab titles are matched by position to the fragments added in initTabAndViewpager, so
     * reordering one list requires reordering the other.
     */
    private static final String[] CHANNELS = new String[]{"在售中", "审核中", "已售罄", "已下架", "已驳回", "未发布",};
    /**
     * Arrays.asList gives a fixed-size list backed by CHANNELS; it is only read here, for the tab
     * count and titles.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Filled once in initTabAndViewpager, with one fragment per entry of mDataList in the same
     * order.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();

    public static void forward(Context context) {
        context.startActivity(new Intent(context, GoodsManageActivity.class));
    }

    @Override
    protected int initContentView() {
        return R.layout.wd_xd_shangpinguanli_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s and trims it. Both branches below post this
                // trimmed text, so whitespace-only input is sent as an empty string.
                String searchEdit = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(searchEdit)) {
                    EventBus.getDefault().post(new MyEvent("搜索商品", searchEdit));
                } else {
                    EventBus.getDefault().post(new MyEvent("搜索商品", ""));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

        initTabAndViewpager();
    }

    private void initTabAndViewpager() {

        // The codes do not follow tab order. The first tab gets "0", the second "5", and tabs
        // three to six get "1" to "4".
        mFragments.add(XdGoodsManageFragment.newInstance("0","" ));
        mFragments.add(XdGoodsManageFragment.newInstance("5","" ));
        mFragments.add(XdGoodsManageFragment.newInstance("1","" ));
        mFragments.add(XdGoodsManageFragment.newInstance("2","" ));
        mFragments.add(XdGoodsManageFragment.newInstance("3","" ));
        mFragments.add(XdGoodsManageFragment.newInstance("4","" ));

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mDataList);

        mViewPager.setAdapter(adapter);
        // With six pages, a limit of 5 keeps every fragment alive next to any current page, so
        // switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(5);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per entry of mDataList, which also equals the number of fragments.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is scaled, bold, and 18 in size; it is gray when unselected and black
                // when selected.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.GRAY);

                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; ViewPagerHelper then updates the
                        // indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                BezierPagerIndicator bezierPagerIndicator = new BezierPagerIndicator(context);
                // All five indicator colours are opaque white.
                bezierPagerIndicator.setColors(Color.parseColor("#ffffffff"),
                        Color.parseColor("#ffffffff"),
                        Color.parseColor("#ffffffff"),
                        Color.parseColor("#ffffffff"),
                        Color.parseColor("#ffffffff"));
                return bezierPagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the tab bar follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * One handler for the three buttons, chosen by view id; ids not listed are ignored.
     */
    @OnClick({R.id.btFBGoods, R.id.btTypeSetting, R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btFBGoods:
                XdAddGoodsActivity.forward(this);
                break;

            case R.id.btTypeSetting:
                GoodsTypeSettingActivity.forward(this);
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }
}
