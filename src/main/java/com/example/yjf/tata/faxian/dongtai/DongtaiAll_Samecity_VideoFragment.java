/*
 * Hosts a two-page ViewPager, with a list page at index 0 and a video page at index 1. A
 * MagicIndicator tab strip and a row of toggle buttons both drive that same pager. Every page
 * change passes through one OnPageChangeListener: it syncs the indicator, restyles the buttons via
 * handleIndicator, switches the parent fragment's two send buttons, records the page in the static
 * mCurPosition and posts an EventBus event. The fragment subscribes to EventBus from setInitView
 * until onDestroy, and onEvent can move the pager back to the first page.
 */
package com.example.yjf.tata.faxian.dongtai;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.NewFaXianFragment;
import com.example.yjf.tata.faxian.dongtai.indicators.SimplePagerTitleViewWithPadding;
import com.example.yjf.tata.faxian.dongtai.indicators.WrapPagerIndicatorStroke;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.title.MyPagerAdapter;
import com.lihang.ShadowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class DongtaiAll_Samecity_VideoFragment extends BaseFragment {
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.btn_all)
    ShadowLayout btnAll;
    @BindView(R.id.tv_same_city)
    TextView tvSameCity;
    @BindView(R.id.btn_same_city)
    ShadowLayout btnSameCity;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.btn_video)
    ShadowLayout btnVideo;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;


    /**
     * The list's size sets the tab count and the adapter's titles, so it must stay as long as
     * mFragments, two entries here. Arrays.asList gives a fixed-size list, so change entries in
     * the array, not on the list.
     */
    private static final String[] CHANNELS = new String[]{"全部", "视频"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> mFragments = new ArrayList<>();


    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dongtai_all_samecity_video_fragment, null);
        ButterKnife.bind(this, view);

        // Must follow the ButterKnife bind, because it uses mViewPager and magicIndicator.
        initTabAndViewpage();
        // The check stops a repeated setInitView call from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // List order fixes which index each view stands for: 0 is the all tab and 1 the video tab.
        // handleIndicator(0) below needs both lists filled first, so the all tab starts bold and
        // selected.
        textViewList.add(tvAll);
        textViewList.add(tvVideo);
        shadowLayoutList.add(btnAll);
        shadowLayoutList.add(btnVideo);
        handleIndicator(0);
        return view;
    }


    private void initTabAndViewpage() {

        // The stored "x" and "y" parameters are read once here, so later changes to them do not
        // reach a page that already exists.
        mFragments.add(DongTaiListFragment.newInstance("", "2", "", "", PrefUtils.getParameter("x"), PrefUtils.getParameter("y")));
        mFragments.add(DongTaiVideoFragment.newInstance("", ""));
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mDataList);
        mViewPager.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so once both pages are built they stay alive
        // while swiping.
        mViewPager.setOffscreenPageLimit(3);

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleViewWithPadding titleView = new SimplePagerTitleViewWithPadding(context, 15);
                titleView.setText(mDataList.get(index));
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(Color.parseColor("#FFFF5384"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This only moves the pager; the indicator and the button styling catch up
                        // through onPageSelected.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicatorStroke indicator = new WrapPagerIndicatorStroke(context);
                indicator.setFillColor(Color.parseColor("#FFF1F0"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // This fragment must sit inside a NewFaXianFragment. Another parent type fails the cast
        // here, and no parent leaves null, which onPageSelected then dereferences.
        NewFaXianFragment parentFragment = (NewFaXianFragment) getParentFragment();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // All three callbacks are forwarded because MagicIndicator animates scrolling and
                // shows the selection only from these calls.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // handleIndicator calls setCurrentItem with the page already showing. ViewPager
                // ignores that, so this does not loop back into onPageSelected.
                handleIndicator(position);
                // Index 1 shows the send-video button and every other index shows the send-circle
                // button. The same choice is mirrored into the parent's stored visibility fields.
                if (position == 1) {
                    parentFragment.btnSendCircle.setVisibility(View.GONE);
                    parentFragment.btnSendVideo.setVisibility(View.VISIBLE);
                    parentFragment.sendVideoVisable = View.VISIBLE;
                    parentFragment.sendCircleVisable = View.GONE;
                } else {
                    parentFragment.btnSendCircle.setVisibility(View.VISIBLE);
                    parentFragment.btnSendVideo.setVisibility(View.GONE);
                    parentFragment.sendVideoVisable = View.GONE;
                    parentFragment.sendCircleVisable = View.VISIBLE;
                }

                mCurPosition = position;
                // The position is sent as a string; for example, swiping to the video page posts
                // "1".
                EventBus.getDefault().post(new MyEvent("faxian_fragment_change2", "" + position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Static, so every instance shares it, and it keeps its last value when a new instance is
     * created. It starts at 0 to match the first page.
     */
    public static int mCurPosition = 0;

    /**
     * Parallel lists: entry i of each belongs to pager index i, and handleIndicator relies on that
     * pairing.
     */
    ArrayList<TextView> textViewList = new ArrayList<>();
    ArrayList<ShadowLayout> shadowLayoutList = new ArrayList<>();

    @OnClick({R.id.btn_all, R.id.btn_same_city, R.id.btn_video, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                handleIndicator(0);
                break;
            case R.id.btn_same_city:
                handleIndicator(1);
                break;
            case R.id.btn_video:
                handleIndicator(2);
                break;
            case R.id.btn_search:
                openActivity(DongTaiSearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Bolds the text and selects the shadow layout at index, resets all the others, then moves the
     * pager. For index 1, tvVideo turns bold, btnVideo is selected, tvAll and btnAll reset, and
     * the pager goes to page 1. If the page really changes, onPageSelected calls this again with
     * the same index, and that second pass leaves the views unchanged.
     */
    public void handleIndicator(int index) {

        for (int i = 0; i < textViewList.size(); i++) {
            if (index == i) {
                textViewList.get(i).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textViewList.get(i).setTypeface(Typeface.DEFAULT);
            }
        }

        for (int i = 0; i < shadowLayoutList.size(); i++) {
            if (index == i) {
                shadowLayoutList.get(i).setSelected(true);
            } else {
                shadowLayoutList.get(i).setSelected(false);
            }
        }
        mViewPager.setCurrentItem(index);

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in setInitView, so it covers the whole fragment lifetime, not
        // only the view's.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The de.greenrobot EventBus finds subscriber methods by the name onEvent and calls them on
     * the posting thread. Only one message string is handled: it returns the pager to the first
     * page, which runs the onPageSelected path if the page changes.
     */
    public void onEvent(MyEvent event) {
        if (TextUtils.equals("跳转更多发现", event.getMsg())) {
            mViewPager.setCurrentItem(0);
        }
    }
}
