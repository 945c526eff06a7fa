/*
 * Binds 24 view fields of ShouYe2Fragment to views under the root view passed in, and sends clicks
 * on the search layout and the search button to the fragment's onClick. There is no
 * single-argument constructor, so the caller must supply the fragment's inflated root. Each
 * required lookup throws an exception naming the field if its id is missing or has the wrong type.
 * unbind sets all 24 fields to null and detaches both click listeners.
 */
package com.example.yjf.tata.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.view.CircleLineIndicator;
import com.example.yjf.tata.view.marqueeview.MarqueeView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public class ShouYe2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private ShouYe2Fragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View layoutSearchView;

  private View btnSearchView;

  public ShouYe2Fragment_ViewBinding(final ShouYe2Fragment target, View source) {
    this.target = target;

    View view;
    target.recyclerChannel = Utils.findRequiredViewAsType(source, R.id.recycler_channel, "field 'recyclerChannel'", RecyclerView.class);
    target.slideIndicatorPoint = Utils.findRequiredViewAsType(source, R.id.slide_indicator_point, "field 'slideIndicatorPoint'", SeekBar.class);
    // Both the field and onClick depend on this id, so the error text names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onClick'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", ShadowLayout.class);
    layoutSearchView = view;
    // Debounced, so a quick repeat tap on the search layout reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second click target; it shares onClick with layout_search, so onClick must tell the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClick'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", ImageView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTitleVip = Utils.findRequiredViewAsType(source, R.id.iv_title_vip, "field 'ivTitleVip'", ImageView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // The field mViewPager is bound to the banner_view id, not to a view_pager id.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner_view, "field 'homeBannerView'", BannerViewPager.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'mIndicatorView'", IndicatorView.class);
    target.viewPagerTop = Utils.findRequiredViewAsType(source, R.id.viewPagerTop, "field 'viewPagerTop'", ViewPager.class);
    target.homeEntranceLayout = Utils.findRequiredViewAsType(source, R.id.homeEntranceLayout, "field 'homeEntranceLayout'", LinearLayout.class);
    target.lltuijiandongtaiRight = Utils.findRequiredViewAsType(source, R.id.lltuijiandongtai_right, "field 'lltuijiandongtaiRight'", LinearLayout.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rvHead, "field 'rvHead'", RecyclerView.class);
    target.tvLookMorePeo = Utils.findRequiredViewAsType(source, R.id.tvLookMorePeo, "field 'tvLookMorePeo'", TextView.class);
    target.ivShareSpot = Utils.findRequiredViewAsType(source, R.id.ivShareSpot, "field 'ivShareSpot'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleLineIndicator.class);
    // SmartRefreshLayout is resolved by type here like any other view; no refresh listener is
    // attached in this binding.
    target.refreshLayoutRight = Utils.findRequiredViewAsType(source, R.id.refreshLayout_right, "field 'refreshLayoutRight'", SmartRefreshLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rvDongtaiRight = Utils.findRequiredViewAsType(source, R.id.rv_dongtai_right, "field 'rvDongtaiRight'", RecyclerView.class);
    target.recyclerVipRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_vip_recommend, "field 'recyclerVipRecommend'", RecyclerView.class);
    target.ll_xuanfu = Utils.findRequiredViewAsType(source, R.id.ll_xuanfu, "field 'll_xuanfu'", LinearLayout.class);
    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", ImageView.class);
    target.layout_vip_tuijian = Utils.findRequiredViewAsType(source, R.id.layout_vip_tuijian, "field 'layout_vip_tuijian'", ConstraintLayout.class);
    target.rvTataToutiao = Utils.findRequiredViewAsType(source, R.id.rv_tata_toutiao, "field 'rvTataToutiao'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShouYe2Fragment target = this.target;
    // Guards against unbinding twice: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, so the fragment holds no view
    // references after unbind.
    target.recyclerChannel = null;
    target.slideIndicatorPoint = null;
    target.layoutSearch = null;
    target.btn_search = null;
    target.ivTitleVip = null;
    target.marqueeView = null;
    target.mViewPager = null;
    target.homeBannerView = null;
    target.mIndicatorView = null;
    target.viewPagerTop = null;
    target.homeEntranceLayout = null;
    target.lltuijiandongtaiRight = null;
    target.rvHead = null;
    target.tvLookMorePeo = null;
    target.ivShareSpot = null;
    target.indicator = null;
    target.refreshLayoutRight = null;
    target.llRoot = null;
    target.rvDongtaiRight = null;
    target.recyclerVipRecommend = null;
    target.ll_xuanfu = null;
    target.btn_close = null;
    target.layout_vip_tuijian = null;
    target.rvTataToutiao = null;

    // Detaching the listeners releases the anonymous classes that capture the fragment.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
