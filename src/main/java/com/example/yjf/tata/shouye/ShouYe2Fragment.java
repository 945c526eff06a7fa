/*
 * Inflates the fragment_shou_ye2 layout, binds the view fields through ButterKnife in onCreateView
 * and releases that binding in onDestroyView; onClick sends taps on the search layout or search
 * button to HomeSerchActivity. The Unbinder links the two lifecycle methods, so onDestroyView
 * depends on a completed onCreateView.
 */
package com.example.yjf.tata.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.view.CircleLineIndicator;
import com.example.yjf.tata.view.marqueeview.MarqueeView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The earlier home page layout, kept with its view binding: the search bar opens the home search.
 */
public class ShouYe2Fragment extends Fragment {

    RecyclerView recyclerChannel;
    SeekBar slideIndicatorPoint;
    ShadowLayout layoutSearch;
    ImageView btn_search;
    ImageView ivTitleVip;
    MarqueeView marqueeView;
    BannerViewPager mViewPager;
    BannerViewPager homeBannerView;
    IndicatorView mIndicatorView;
    ViewPager viewPagerTop;
    LinearLayout homeEntranceLayout;
    LinearLayout lltuijiandongtaiRight;
    RecyclerView rvHead;
    TextView tvLookMorePeo;
    ImageView ivShareSpot;
    CircleLineIndicator indicator;
    SmartRefreshLayout refreshLayoutRight;
    LinearLayout llRoot;
    RecyclerView rvDongtaiRight;
    RecyclerView recyclerVipRecommend;
    LinearLayout ll_xuanfu;
    ImageView btn_close;
    ConstraintLayout layout_vip_tuijian;
    RecyclerView rvTataToutiao;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_shou_ye2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding once the view is gone drops the references to its child views, since a
        // fragment can outlive its view.
        unbinder.unbind();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same branch, so the bar and its button open the same
            // screen.
            case R.id.layout_search:
            case R.id.btn_search:
                startActivity(new Intent(getActivity(), HomeSerchActivity.class));
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }
}
