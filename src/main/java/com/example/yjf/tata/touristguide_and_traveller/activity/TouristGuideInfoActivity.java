/*
 * Shows a tourist guide's profile screen. A title bar sits above a three-tab pager and a
 * horizontal photo strip. initData builds the tabs first: one fragment per title, paged in a
 * ViewPager, with a MagicIndicator strip bound to it so taps and swipes stay in step. It then
 * fills the photo strip with seven empty-string items. The consult and custom buttons each show a
 * toast.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.touristguide_and_traveller.fragment.TouristGuideInfoFreedomDingzhiFragment;
import com.example.yjf.tata.touristguide_and_traveller.fragment.TouristGuideInfoPingJiaFragment;
import com.example.yjf.tata.touristguide_and_traveller.fragment.TouristGuideInfoTaInfoFragment;
import com.example.yjf.tata.wode.title.ColorFlipPagerTitleView;
import com.example.yjf.tata.wode.title.MyPagerAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;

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

public class TouristGuideInfoActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.bottom_layout)
    ConstraintLayout bottomLayout;
    @BindView(R.id.btn_dingzhi)
    TextView btnDingzhi;
    @BindView(R.id.civ_head)
    CustomShapeImageView civHead;
    @BindView(R.id.civ_head1)
    CustomShapeImageView civHead1;
    @BindView(R.id.guideline9)
    Guideline guideline9;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.ll_zixun)
    LinearLayout llZixun;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;

    @Override
    protected int initContentView() {
        return R.layout.activity_tourist_guide_info;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("个人资料");

    }

    /**
     * Builds the tab pager first and then the photo strip.
     */
    @Override
    protected void initData() {

        initTabAndViewpage();

        initPhotoList();

    }

    @Override
    protected void initListener() {

    }

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Uses a horizontal LinearLayoutManager so the items scroll sideways in one row.
     */
    private void initPhotoList() {


        PhotoListAdapter photoListAdapter = new PhotoListAdapter(R.layout.item_photo_list);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(photoListAdapter);

        // Seven empty-string items give the strip seven cells.
        photoListAdapter.addData("");
        photoListAdapter.addData("");
        photoListAdapter.addData("");
        photoListAdapter.addData("");
        photoListAdapter.addData("");
        photoListAdapter.addData("");
        photoListAdapter.addData("");

    }

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Title i labels fragment i added in initTabAndViewpage, so the two orders must stay the same.
     */
    private static final String[] CHANNELS = new String[]{"Ta的信息", "自由定制", "评价"};
    /**
     * Arrays.asList returns a fixed-size list backed by CHANNELS, so titles cannot be added to or
     * removed from it.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * 初始化MagicIndicator与ViewPager
     */
    private void initTabAndViewpage() {
        //添加fragment
        mFragments.add(TouristGuideInfoTaInfoFragment.newInstance("", ""));
        // Each fragment gets two empty strings, in the order info, custom, reviews, matching
        // CHANNELS.
        mFragments.add(TouristGuideInfoFreedomDingzhiFragment.newInstance("", ""));
        mFragments.add(TouristGuideInfoPingJiaFragment.newInstance("", ""));


        // Gives the pager adapter the fragments and titles, built on this activity's fragment
        // manager.
        MyPagerAdapter mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mDataList);
        mViewPager.setAdapter(mMyPagerAdapter);

        //防止viewpager重新加载fragment
        mViewPager.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.65 sets where in the strip's width the selected title is scrolled to.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the title list, so it is 3 here.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles are gray when normal and pink when selected. A tap switches the pager to
                // that title's index, which is captured as a final parameter.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff6c91"));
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
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The start edge speeds up and the end edge slows down, so the line stretches and
                // then catches up as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ff6c91"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so it follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Back closes the screen, and the consult and custom buttons each show a toast with their
     * label.
     */
    @OnClick({R.id.ll_common_back, R.id.btn_dingzhi, R.id.ll_zixun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.ll_zixun:
                ToastUtils.show("咨询");
                break;
            case R.id.btn_dingzhi:
                ToastUtils.show("找他定制");
                break;
        }
    }

    /**
     * Looks up each cell's image view but sets no image on it.
     */
    class PhotoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PhotoListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            CustomShapeImageView ci = helper.getView(R.id.imageview);


        }
    }

}
