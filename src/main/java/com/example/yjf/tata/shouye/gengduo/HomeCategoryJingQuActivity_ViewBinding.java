/*
 * Binds the views of HomeCategoryJingQuActivity's layout into that activity's fields and routes
 * its clickable views to the activity's onClick. The constructor looks each view up by id under a
 * root view and assigns it to a field on the target. Five of these views also get a click listener
 * that forwards to target.onClick. unbind then clears every field, detaches those five listeners
 * and marks the binding as used, so it can run only once.
 */
package com.example.yjf.tata.shouye.gengduo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeCategoryJingQuActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind sets it to null, and a second unbind call sees null
   * and throws.
   */
  private HomeCategoryJingQuActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other four View fields below
   * serve the same purpose for their views.
   */
  private View commonBackView;

  private View cityView;

  private View searchView;

  private View bannerView;

  private View moreView;

  public HomeCategoryJingQuActivity_ViewBinding(HomeCategoryJingQuActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeCategoryJingQuActivity_ViewBinding(final HomeCategoryJingQuActivity target,
      View source) {
    this.target = target;

    target.ivBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'ivBgTop'", ImageView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is absent under source. The quoted description only goes
    // into that error message, so a missing view names both the field and the method that needed
    // it.
    View commonBack = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(commonBack, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    commonBackView = commonBack;
    // The debouncing listener drops a second click that arrives while one is already being
    // handled. All five listeners call the same target.onClick, so the activity must tell them
    // apart by view id.
    commonBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.ivJianTou = Utils.findRequiredViewAsType(source, R.id.ivJianTou, "field 'ivJianTou'", ImageView.class);
    View city = Utils.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(city, R.id.llCity, "field 'llCity'", LinearLayout.class);
    cityView = city;
    city.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View search = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(search, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    searchView = search;
    search.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerCategroy = Utils.findRequiredViewAsType(source, R.id.recycler_categroy, "field 'recyclerCategroy'", RecyclerView.class);
    View banner = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onClick'");
    target.ivBanner = Utils.castView(banner, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    bannerView = banner;
    banner.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View more = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(more, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    moreView = more;
    more.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerTuijian = Utils.findRequiredViewAsType(source, R.id.recycler_tuijian, "field 'recyclerTuijian'", RecyclerView.class);
    target.mCollapsingTooBarLayout = Utils.findRequiredViewAsType(source, R.id.m_collapsing_too_bar_layout, "field 'mCollapsingTooBarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerSpot = Utils.findRequiredViewAsType(source, R.id.recycler_spot, "field 'recyclerSpot'", RecyclerView.class);
    target.linearLayout24 = Utils.findRequiredViewAsType(source, R.id.linearLayout24, "field 'linearLayout24'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeCategoryJingQuActivity target = this.target;
    // Any call after the first one fails here, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding holds no reference to the activity even
    // if a later step fails.
    this.target = null;

    target.ivBgTop = null;
    target.ivCommonBack = null;
    target.tvTitle = null;
    target.llCommonBack = null;
    target.tvCity = null;
    target.ivJianTou = null;
    target.llCity = null;
    target.ll_search = null;
    target.rlTitle = null;
    target.recyclerCategroy = null;
    target.ivBanner = null;
    target.llMore = null;
    target.recyclerTuijian = null;
    target.mCollapsingTooBarLayout = null;
    target.appBarLayout = null;
    target.recyclerSpot = null;
    target.linearLayout24 = null;
    target.smartRefresh = null;

    // Detaching the listeners drops the anonymous classes that capture the target, so these views
    // no longer keep the activity reachable.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
