/*
 * Looks up the views of a ChooseSelfLableActivity layout by resource id, stores each in the
 * matching activity field, and sends taps on llCommonBack and tvRemark to the activity's onClick.
 * The constructor does every lookup and wiring step in one pass. unbind reverses it by clearing
 * the same fields and detaching the two listeners whose views it kept. A binding can be unbound
 * only once.
 */
package com.example.yjf.tata.wode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.new_home.view.LabelsView;

public class ChooseSelfLableActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ChooseSelfLableActivity target;

  /**
   * Kept only so unbind can still reach this view and remove its click listener after the
   * activity's own field has been cleared.
   */
  private View llCommonBackView;

  private View tvRemarkView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public ChooseSelfLableActivity_ViewBinding(ChooseSelfLableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSelfLableActivity_ViewBinding(final ChooseSelfLableActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The local view is reused for each clickable view, so it is copied into its own field right
    // after the cast, before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // Both listeners pass the tapped view to the same onClick, so onClick has to tell llCommonBack
    // from tvRemark by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRemark, "field 'tvRemark' and method 'onClick'");
    target.tvRemark = Utils.castView(view, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // No class is given here, so titleViewHeng is held as a plain View and any view type with this
    // id satisfies it.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  public void unbind() {
    ChooseSelfLableActivity target = this.target;
    // Clearing target before the field resets makes any later call fail here instead of writing to
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.ll_container = null;
    target.tvNum = null;
    target.labels = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
  }
}
