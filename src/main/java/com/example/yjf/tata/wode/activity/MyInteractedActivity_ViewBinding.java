/*
 * Connects MyInteractedActivity's bound fields and its click handler to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root. Each required lookup throws if the id is missing or has the wrong type, and names the
 * field in the message. The back area and title both route clicks to target.onClick through a
 * debouncing listener, and their views are kept only so unbind can detach those listeners.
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
import com.example.yjf.tata.view.ScrollCallbackRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyInteractedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  private MyInteractedActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View llCommonBackClickView;

  private View tvTitleClickView;

  public MyInteractedActivity_ViewBinding(MyInteractedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInteractedActivity_ViewBinding(final MyInteractedActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // One lookup fills both the field and the click wiring, so the message names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackClickView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // This view is used as a plain View, so no cast or type check is done.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ScrollCallbackRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyInteractedActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so bindings count as released even before the fields below are
    // nulled.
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
    target.recyclerView = null;
    target.refreshLayout = null;

    // Listeners are detached before the view references are dropped, so the views no longer point
    // back at the activity.
    llCommonBackClickView.setOnClickListener(null);
    llCommonBackClickView = null;
    tvTitleClickView.setOnClickListener(null);
    tvTitleClickView = null;
  }
}
