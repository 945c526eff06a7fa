/*
 * Binds the views of a SpotContentNewFragment layout to the fragment's fields and sends their
 * clicks to its onClick. The constructor looks up each view by id in the given root, and
 * ButterKnife's Utils throws if a required view is missing or of the wrong type. Eleven clickable
 * views get DebouncingOnClickListener wrappers, and each is kept in a field of this class so
 * unbind can detach its listener. unbind nulls every bound fragment field and those references,
 * and a second call throws.
 */
package com.example.yjf.tata.shouye.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ButterKnife's Unbinder, so the fragment can release its bindings through unbind.
 */
public class SpotContentNewFragment_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as already released; unbind checks it.
   */
  private SpotContentNewFragment target;

  /**
   * These references are kept only so unbind can remove their click listeners. ivShareNew,
   * rl_daohang and tvLookContent have no fragment field, so these are their only references.
   */
  private View tvRemarkNumView;
  private View tvCollectionView;
  private View ivBackNewView;
  private View rbOrderView;
  private View rbDongTaiView;
  private View rbNearByView;
  private View ivShareGetMoneyView;
  private View tvLookServiceView;
  private View ivShareNewView;
  private View rlDaohangView;
  private View tvLookContentView;

  public SpotContentNewFragment_ViewBinding(final SpotContentNewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because the same view must be cast into its field, stored
    // and given a listener.
    View view;
    // The description string only feeds the error message: if R.id.toolbar is absent or not a
    // Toolbar, the lookup throws naming 'rlTitle'.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'rlTitle'", Toolbar.class);
    // The field name and the id differ here: R.id.banner_view fills mViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.tvIsHeZuo = Utils.findRequiredViewAsType(source, R.id.tvIsHeZuo, "field 'tvIsHeZuo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLocation1 = Utils.findRequiredViewAsType(source, R.id.tvLocation1, "field 'tvLocation1'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvRenWen = Utils.findRequiredViewAsType(source, R.id.tvRenWen, "field 'tvRenWen'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvContentHour = Utils.findRequiredViewAsType(source, R.id.tvContentHour, "field 'tvContentHour'", TextView.class);
    target.llBangDan = Utils.findRequiredViewAsType(source, R.id.llBangDan, "field 'llBangDan'", LinearLayout.class);
    target.mCollapsingTooBarLayout = Utils.findRequiredViewAsType(source, R.id.m_collapsing_too_bar_layout, "field 'mCollapsingTooBarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvBangDan = Utils.findRequiredViewAsType(source, R.id.tvBangDan, "field 'tvBangDan'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    // Clickable views use findRequiredView and castView in two steps so the plain View can also be
    // stored and given a listener; the description names both the field and the method for error
    // text.
    view = Utils.findRequiredView(source, R.id.tvRemarkNum, "field 'tvRemarkNum' and method 'onClick'");
    target.tvRemarkNum = Utils.castView(view, R.id.tvRemarkNum, "field 'tvRemarkNum'", TextView.class);
    tvRemarkNumView = view;
    // Every debounced listener hands the tapped view to the one target.onClick, which must tell
    // the views apart by id; the wrapper suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollection, "field 'tvCollection' and method 'onClick'");
    target.tvCollection = Utils.castView(view, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.ivBackNew, "field 'ivBackNew' and method 'onClick'");
    target.ivBackNew = Utils.castView(view, R.id.ivBackNew, "field 'ivBackNew'", ImageView.class);
    ivBackNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tvTitleTop, "field 'tvTitleTop'", TextView.class);
    // R.id.view_pager fills mViewPagerBottom, which is separate from the banner pager above.
    target.mViewPagerBottom = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPagerBottom'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rbOrder, "field 'rbOrder' and method 'onClick'");
    target.rbOrder = Utils.castView(view, R.id.rbOrder, "field 'rbOrder'", RadioButton.class);
    rbOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbDongTai, "field 'rbDongTai' and method 'onClick'");
    target.rbDongTai = Utils.castView(view, R.id.rbDongTai, "field 'rbDongTai'", RadioButton.class);
    rbDongTaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbNearBy, "field 'rbNearBy' and method 'onClick'");
    target.rbNearBy = Utils.castView(view, R.id.rbNearBy, "field 'rbNearBy'", RadioButton.class);
    rbNearByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shop_banner is bound as a RecyclerView, so the layout must use a RecyclerView or subclass at
    // this id.
    target.shop_banner = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'shop_banner'", RecyclerView.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ivShareGetMoney, "field 'ivShareGetMoney' and method 'onClick'");
    target.ivShareGetMoney = Utils.castView(view, R.id.ivShareGetMoney, "field 'ivShareGetMoney'", ImageView.class);
    ivShareGetMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLookService, "field 'tvLookService' and method 'onClick'");
    // tvLookService is cast to ImageView, so the layout must declare an ImageView or subclass at
    // this id, or castView throws.
    target.tvLookService = Utils.castView(view, R.id.tvLookService, "field 'tvLookService'", ImageView.class);
    tvLookServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound here: the description mentions only the method, and no fragment
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.ivShareNew, "method 'onClick'");
    ivShareNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click, like ivShareNew; rlDaohangView is its only reference.
    view = Utils.findRequiredView(source, R.id.rl_daohang, "method 'onClick'");
    rlDaohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last click-only binding; tvLookContentView lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.tvLookContent, "method 'onClick'");
    tvLookContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases in a fixed order: it checks and clears target, nulls the fragment's view fields, then
   * detaches and drops each stored clickable view.
   */
  @Override
  public void unbind() {
    SpotContentNewFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so this binding counts as released from here on.
    this.target = null;

    // Nulling these lets the fragment drop references to views of a layout that is being torn
    // down.
    target.rlTitle = null;
    target.mViewPager = null;
    target.tvIsHeZuo = null;
    target.tvTitle = null;
    target.tvLocation1 = null;
    target.llTitle = null;
    target.tvRenWen = null;
    target.tvTips = null;
    target.tvContent = null;
    target.tvContentHour = null;
    target.llBangDan = null;
    target.mCollapsingTooBarLayout = null;
    target.appBarLayout = null;
    target.tvBangDan = null;
    target.tvLocation = null;
    target.tvRemarkNum = null;
    target.tvCollection = null;
    target.tvNum = null;
    target.labels = null;
    target.ivBackNew = null;
    target.magicIndicator = null;
    target.tvTitleTop = null;
    target.mViewPagerBottom = null;
    target.rbOrder = null;
    target.rbDongTai = null;
    target.rbNearBy = null;
    target.shop_banner = null;
    target.rb_all = null;
    target.ivShareGetMoney = null;
    target.tvLookService = null;

    // Removing each listener drops the anonymous listener that captures target; each reference is
    // then cleared too.
    tvRemarkNumView.setOnClickListener(null);
    tvRemarkNumView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    ivBackNewView.setOnClickListener(null);
    ivBackNewView = null;
    rbOrderView.setOnClickListener(null);
    rbOrderView = null;
    rbDongTaiView.setOnClickListener(null);
    rbDongTaiView = null;
    rbNearByView.setOnClickListener(null);
    rbNearByView = null;
    ivShareGetMoneyView.setOnClickListener(null);
    ivShareGetMoneyView = null;
    tvLookServiceView.setOnClickListener(null);
    tvLookServiceView = null;
    ivShareNewView.setOnClickListener(null);
    ivShareNewView = null;
    rlDaohangView.setOnClickListener(null);
    rlDaohangView = null;
    tvLookContentView.setOnClickListener(null);
    tvLookContentView = null;
  }
}
