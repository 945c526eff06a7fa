/*
 * Wires DengDaiShenHeActivity to its layout by setting rlTitle and routing clicks on the back
 * arrow and the tv_back button to target.onClick through debouncing listeners. unbind reverses
 * this by clearing the field and both listeners, and it can only run once.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class DengDaiShenHeActivity_ViewBinding implements Unbinder {
  private DengDaiShenHeActivity target;

  private View view7f0906be;

  private View view7f090dae;

  public DengDaiShenHeActivity_ViewBinding(DengDaiShenHeActivity target) {
    // When no root view is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DengDaiShenHeActivity_ViewBinding(final DengDaiShenHeActivity target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups fail with an error naming the field or method if the id is absent
    // from the layout.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f0906be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f090dae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DengDaiShenHeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;

    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f090dae.setOnClickListener(null);
    view7f090dae = null;
  }
}
