/*
 * Binds the hotel detail activity's views to its fields and sends clicks from seven of them to the
 * activity's single onClick handler. The constructor finds each view under a root view and stores
 * it on the target activity. For each clickable view it also keeps a private reference, so unbind
 * can detach that listener later. unbind must be called once: after it the activity's view fields
 * are null, and a second call throws. Binding must happen after the layout is set, because a
 * required view missing from the tree makes the lookup throw.
 */
package com.example.yjf.tata.zijia.activity;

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
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds the bound activity and the clickable views until unbind clears them; no other state lasts
 * between the two calls.
 */
public class HotelContentActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses null here to detect a
   * repeated call.
   */
  private HotelContentActivity target;

  /**
   * Each of these seven fields keeps one view that got a click listener, so unbind can remove
   * exactly those listeners without searching the tree again.
   */
  private View view7f0901f1;

  private View view7f090345;

  private View view7f090228;

  private View view7f090262;

  private View view7f09037b;

  private View view7f090229;

  private View view7f090265;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's content
   * view has been set; otherwise the required lookups find nothing and throw.
   */
  public HotelContentActivity_ViewBinding(HotelContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view can serve as the root, for example a layout inflated separately. Each lookup passes a
   * description that appears in the exception if the id is absent or the view has the wrong type.
   */
  public HotelContentActivity_ViewBinding(final HotelContentActivity target, View source) {
    this.target = target;

    View view;
    // A view bound to both a field and a click handler is first found untyped. The same instance
    // can then be cast for the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f0901f1 = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // does not call onClick twice. Every clickable view forwards to the same onClick, which has to
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with no click handler is found and type-checked in one call and is not kept here, as
    // it needs no cleanup beyond nulling the field.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_caidan, "field 'ivCaidan' and method 'onClick'");
    target.ivCaidan = Utils.castView(view, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRenWen = Utils.findRequiredViewAsType(source, R.id.tvRenWen, "field 'tvRenWen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    view7f090228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvContentHour = Utils.findRequiredViewAsType(source, R.id.tvContentHour, "field 'tvContentHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLookContent, "field 'tvLookContent' and method 'onClick'");
    target.tvLookContent = Utils.castView(view, R.id.tvLookContent, "field 'tvLookContent'", ImageView.class);
    view7f090262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_daohang, "field 'rlDaohang' and method 'onClick'");
    target.rlDaohang = Utils.castView(view, R.id.rl_daohang, "field 'rlDaohang'", RelativeLayout.class);
    view7f09037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.llzhoubian = Utils.findRequiredViewAsType(source, R.id.llzhoubian, "field 'llzhoubian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_fujinzhoubian, "field 'tvMoreFujinzhoubian' and method 'onClick'");
    target.tvMoreFujinzhoubian = Utils.castView(view, R.id.tv_more_fujinzhoubian, "field 'tvMoreFujinzhoubian'", TextView.class);
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_fujinzhoubian = Utils.findRequiredViewAsType(source, R.id.rv_fujinzhoubian, "field 'rv_fujinzhoubian'", RecyclerView.class);
    target.tvMoreShared = Utils.findRequiredViewAsType(source, R.id.tv_more_shared, "field 'tvMoreShared'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDaKa, "field 'tvDaKa' and method 'onClick'");
    target.tvDaKa = Utils.castView(view, R.id.tvDaKa, "field 'tvDaKa'", TextView.class);
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvShared = Utils.findRequiredViewAsType(source, R.id.rv_shared, "field 'rvShared'", RecyclerView.class);
    target.recyclerView_room = Utils.findRequiredViewAsType(source, R.id.recyclerView_room, "field 'recyclerView_room'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work. A second
    // unbind then sees null and throws instead of clearing again.
    HotelContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its view references; activity code that
    // touches these fields after unbind will get null.
    target.llCommonBack = null;
    target.tvTitleTop = null;
    target.ivCaidan = null;
    target.rlTitle = null;
    target.mViewPager = null;
    target.tvTitle = null;
    target.tvRenWen = null;
    target.tvShare = null;
    target.tvContent = null;
    target.tvContentHour = null;
    target.tvLookContent = null;
    target.tvLocation = null;
    target.rlDaohang = null;
    target.tvMoney = null;
    target.llzhoubian = null;
    target.tvMoreFujinzhoubian = null;
    target.rv_fujinzhoubian = null;
    target.tvMoreShared = null;
    target.tvDaKa = null;
    target.rvShared = null;
    target.recyclerView_room = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener. Clearing the field afterwards means this object keeps no view either.
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
    view7f090228.setOnClickListener(null);
    view7f090228 = null;
    view7f090262.setOnClickListener(null);
    view7f090262 = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
  }
}
