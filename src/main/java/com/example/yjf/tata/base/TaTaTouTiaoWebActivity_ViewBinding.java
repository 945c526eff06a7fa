/*
 * Connects TaTaTouTiaoWebActivity's annotated fields and onClick handler to views under a root
 * view, by default the window's decor view. Three views, the back layout, the title and the menu
 * icon, send clicks to the activity's onClick through debouncing listeners. Their views are kept
 * so that unbind can detach the listeners. unbind nulls every bound field, removes the listeners
 * and throws if called a second time.
 */
package com.example.yjf.tata.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class TaTaTouTiaoWebActivity_ViewBinding implements Unbinder {
  private TaTaTouTiaoWebActivity target;

  /**
   * One reference for each clickable view, needed only for removing its listener in unbind.
   */
  private View llCommonBackView;
  private View tvTitleView;
  private View ivCaidanView;

  public TaTaTouTiaoWebActivity_ViewBinding(TaTaTouTiaoWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaTaTouTiaoWebActivity_ViewBinding(final TaTaTouTiaoWebActivity target, View source) {
    this.target = target;

    View view;
    // The field ll binds to R.id.agvll. A missing or wrongly typed view throws here during
    // binding.
    target.ll = Utils.findRequiredViewAsType(source, R.id.agvll, "field 'll'", LinearLayout.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The back layout, the title and the menu icon are found as plain Views first, then cast. This
    // keeps the raw View for the listener and the typed field for the activity.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // Taps on the title text go to the same onClick as the back button, so the activity tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_caidan, "field 'ivCaidan' and method 'onClick'");
    target.ivCaidan = Utils.castView(view, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    ivCaidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
  }

  @Override
  public void unbind() {
    TaTaTouTiaoWebActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.rlTitle = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;

    // The listeners are removed after the fields are cleared. The kept view references still reach
    // the views at that point.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivCaidanView.setOnClickListener(null);
    ivCaidanView = null;
  }
}
