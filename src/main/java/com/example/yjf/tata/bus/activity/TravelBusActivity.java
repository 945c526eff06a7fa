/*
 * Hosts two pages in a ViewPager: a RentCarFragment page at index 0 and a TravelBusFragment page
 * at index 1, switched either by swiping or by tapping the two tab cards. Every switch goes
 * through selectedZuChe or selectedBaShi, which move the pager, show the matching check mark and
 * relabel the right title button. That label is the only record of the current tab. onClick reads
 * it to open either the rent-car order list or the bus order list, after a login check.
 */
package com.example.yjf.tata.bus.activity;

import android.content.Intent;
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
import com.example.yjf.tata.bus.fragment.TravelBusFragment;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.rentcar.activity.RentCarOrderListActivity;
import com.example.yjf.tata.rentcar.fragment.RentCarFragment;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.wode.title.MyPagerAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 沓巴士主页
 * 租车和巴士 ViewPager
 */
public class TravelBusActivity extends BaseActivity {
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
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.sl_zuche)
    ShadowLayout slZuche;
    @BindView(R.id.iv_selected_zuche)
    ImageView ivSelectedZuche;
    @BindView(R.id.ll_zuche)
    LinearLayout llZuche;
    @BindView(R.id.sl_bashi)
    ShadowLayout slBashi;
    @BindView(R.id.iv_selected_bashi)
    ImageView ivSelectedBashi;
    @BindView(R.id.ll_bashi)
    LinearLayout llBashi;
    /**
     * The order of the fragments must match CHANNELS and the indices 0 and 1 used in
     * onPageSelected and in the two select methods.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Page titles, one per fragment, in the same order as mFragments.
     */
    private static final String[] CHANNELS = new String[]{"租车", "巴士"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected int initContentView() {
        return R.layout.activity_travel_bus;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("沓巴士");
        tvRightBtn.setText("租车订单");
        tvRightBtn.setTextColor(Color.parseColor("#ffffff"));

        //添加fragment
        mFragments.add(RentCarFragment.newInstance("", ""));
        mFragments.add(TravelBusFragment.newInstance("", ""));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mDataList);
        // Once the adapter is set, selectedZuChe is called below so that the label and check marks
        // start out matching page 0.
        mViewPager.setAdapter(adapter);

        //页面滑动监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面滚动的时候调用
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            //页面切换的时候回调
            @Override
            public void onPageSelected(int position) {

                // Swipes land here. Positions 0 and 1 map to the same methods the tab cards call,
                // so the indicator and label follow the page either way.
                if (position == 0) {
                    selectedZuChe();
                } else if (position == 1) {
                    selectedBaShi();
                }


            }

            //页面状态发生改变时调用
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //默认选择租车
        selectedZuChe();


    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_common_back, R.id.sl_zuche, R.id.sl_bashi, R.id.tv_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.sl_zuche:
                selectedZuChe();
                break;
            case R.id.sl_bashi:
                selectedBaShi();
                break;
            case R.id.tv_right_btn:
                // Both order lists require login. Otherwise a toast is shown and the login screen
                // is opened on top of this activity.
                if (AppUtils.IsLogin()) {
                    // The label text chooses the list, so it must stay identical to the string set
                    // in selectedZuChe. Any other label, including the bus one, opens the bus
                    // order list.
                    if (tvRightBtn.getText().toString().equals("租车订单")) {
                        openActivity(RentCarOrderListActivity.class);
                    } else {
                        openActivity(MyTravelBusOrderList.class);
                    }
                } else {
                    ToastUtils.show("请先登录");
                    startActivity(new Intent(this, LoginFirstStepActivity.class));
                }
                break;
        }
    }

    /**
     * On a tab tap, moving the pager fires onPageSelected, which calls this again. The repeated
     * call finds the page already current and sets the same views again.
     */
    private void selectedBaShi() {
        mViewPager.setCurrentItem(1);
        ivSelectedZuche.setVisibility(View.GONE);
        ivSelectedBashi.setVisibility(View.VISIBLE);
        tvRightBtn.setText("巴士订单");
    }

    /**
     * This is the default state at startup. Its label text is the value that onClick compares
     * against.
     */
    private void selectedZuChe() {
        mViewPager.setCurrentItem(0);
        ivSelectedZuche.setVisibility(View.VISIBLE);
        ivSelectedBashi.setVisibility(View.GONE);
        tvRightBtn.setText("租车订单");
    }
}
