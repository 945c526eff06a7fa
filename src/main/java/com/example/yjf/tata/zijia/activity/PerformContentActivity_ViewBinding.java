/*
 * Connects a PerformContentActivity to its inflated layout. The constructor looks up nine required
 * views by resource id and stores them in the activity's fields, then wires the back row and the
 * rl_daohang row to the activity's onClick through debouncing listeners. unbind reverses this by
 * clearing the fields and detaching both listeners. It works once per binding: a second call finds
 * target null and throws.
 */
package com.example.yjf.tata.zijia.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Implements Unbinder so the activity can release every view and listener this binding set with
 * one unbind call.
 */
public class PerformContentActivity_ViewBinding implements Unbinder {
  private PerformContentActivity target;

  /**
   * Kept only so unbind can detach the click listener that was set on the back view.
   */
  private View viewLlCommonBack;

  private View viewRlDaohang;

  /**
   * Searches the window's decor view, so every id looked up below must already be in the
   * activity's content when this runs.
   */
  public PerformContentActivity_ViewBinding(PerformContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerformContentActivity_ViewBinding(final PerformContentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleTop'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLocation1 = Utils.findRequiredViewAsType(source, R.id.tvLocation1, "field 'tvLocation1'", TextView.class);
    target.tvTimeIn = Utils.findRequiredViewAsType(source, R.id.tvTimeIn, "field 'tvTimeIn'", TextView.class);
    target.tv_more_fujinzhoubian = Utils.findRequiredViewAsType(source, R.id.tv_more_fujinzhoubian, "field 'tv_more_fujinzhoubian'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.recyclerView_ticket = Utils.findRequiredViewAsType(source, R.id.recyclerView_ticket, "field 'recyclerView_ticket'", RecyclerView.class);
    // Both click targets forward to the activity's single onClick, which must tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    viewLlCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daohang, "method 'onClick'");
    viewRlDaohang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerformContentActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw at once rather than touch
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleTop = null;
    target.rlTitle = null;
    target.mViewPager = null;
    target.tvTitle = null;
    target.tvLocation1 = null;
    target.tvTimeIn = null;
    target.tv_more_fujinzhoubian = null;
    target.tvLocation = null;
    target.recyclerView_ticket = null;

    viewLlCommonBack.setOnClickListener(null);
    viewLlCommonBack = null;
    viewRlDaohang.setOnClickListener(null);
    viewRlDaohang = null;
  }
}
