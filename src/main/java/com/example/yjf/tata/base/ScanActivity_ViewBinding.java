/*
 * Connects ScanActivity's annotated fields and its onClick handler to views found under a root
 * view. The one-argument constructor uses the activity window's decor view as that root. The two
 * clickable views keep references so that unbind can detach their listeners. unbind clears the
 * fields and listeners, and a second call throws.
 */
package com.example.yjf.tata.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CusScanView;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View llCommonBackView;
  private View tvWenxintishiView;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not under source. The message names both the field and the method that
    // need this view.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debouncing listener drops repeat clicks in quick succession before calling the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only, with no click handling.
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", CusScanView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wenxintishi, "field 'tvWenxintishi' and method 'onClick'");
    target.tvWenxintishi = Utils.castView(view, R.id.tv_wenxintishi, "field 'tvWenxintishi'", TextView.class);
    tvWenxintishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // Nulling target right after this check makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommonBack = null;
    target.zxingview = null;
    target.tvCommonTitle = null;
    target.tvWenxintishi = null;
    target.rl_title = null;

    // Detaching the listeners stops the views from calling onClick on the unbound activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvWenxintishiView.setOnClickListener(null);
    tvWenxintishiView = null;
  }
}
