/*
 * Links the activity's annotated fields to views found by id, using the window's decor view as the
 * default root. Each of the three clickable views gets a debouncing listener that forwards to
 * onViewClicked. unbind clears the fields and those listeners, and a second call throws.
 */
package com.example.yjf.tata.wode.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.view.NoScrollViewPager;

public class MyYongJinActivity_ViewBinding implements Unbinder {
  private MyYongJinActivity target;

  /**
   * Kept so unbind can detach the click listeners it attached.
   */
  private View view7f0906be;

  private View view7f0909ed;

  private View view7f090756;

  @UiThread
  public MyYongJinActivity_ViewBinding(MyYongJinActivity target) {
    // Needs the activity's content view already set, since lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYongJinActivity_ViewBinding(final MyYongJinActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is not found; the message names the field and method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f0906be = view;
    // The debouncing wrapper drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_time, "field 'rlChooseTime' and method 'onViewClicked'");
    target.rlChooseTime = Utils.castView(view, R.id.rl_choose_time, "field 'rlChooseTime'", RelativeLayout.class);
    view7f0909ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view7f090756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rbYaoqing = Utils.findRequiredViewAsType(source, R.id.rb_yaoqing, "field 'rbYaoqing'", RadioButton.class);
    target.rbFanyong = Utils.findRequiredViewAsType(source, R.id.rb_fanyong, "field 'rbFanyong'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fx_view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyYongJinActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommonBack = null;
    target.rlChooseTime = null;
    target.llTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rbYaoqing = null;
    target.rbFanyong = null;
    target.rgAll = null;
    target.viewPager = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbinding.
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f0909ed.setOnClickListener(null);
    view7f0909ed = null;
    view7f090756.setOnClickListener(null);
    view7f090756 = null;
  }
}
