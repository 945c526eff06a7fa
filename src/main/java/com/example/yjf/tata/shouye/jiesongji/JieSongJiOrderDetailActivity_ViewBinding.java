/*
 * Connects the order detail activity's fields to the views in its layout and routes four clickable
 * views (back, cancel order, call driver and the `btn_kefu` button) to the activity's single
 * `onClick` method. The constructor looks up each required view by id under the source view and
 * casts it to the field's type. It keeps each clickable view in a private field so that `unbind`
 * can later remove its listener. `unbind` empties every field and listener, and it can run only
 * once because a second call throws.
 */
package com.example.yjf.tata.shouye.jiesongji;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JieSongJiOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, and that null marks the
   * bindings as cleared.
   */
  private JieSongJiOrderDetailActivity target;

  /**
   * Kept only so unbind can detach this view's click listener, and the same holds for the three
   * fields below.
   */
  private View view7f0906be;

  private View view7f090110;

  private View view7f09010d;

  private View view7f090131;

  public JieSongJiOrderDetailActivity_ViewBinding(JieSongJiOrderDetailActivity target) {
    // Searches the whole window, because the decor view is the root of every view in the activity.
    this(target, target.getWindow().getDecorView());
  }

  public JieSongJiOrderDetailActivity_ViewBinding(final JieSongJiOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // findRequiredView fails at once if the id is absent, and its message names both the field and
    // the onClick method that depend on this view.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f0906be = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one is
    // handled, then hands the view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvRenNum = Utils.findRequiredViewAsType(source, R.id.tv_ren_num, "field 'tvRenNum'", TextView.class);
    target.tvXingliNum = Utils.findRequiredViewAsType(source, R.id.tv_xingli_num, "field 'tvXingliNum'", TextView.class);
    target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // All three buttons below send their clicks to the same onClick, so the activity has to tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
    target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", LinearLayout.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_driver, "field 'btnCallDriver' and method 'onClick'");
    target.btnCallDriver = Utils.castView(view, R.id.btn_call_driver, "field 'btnCallDriver'", LinearLayout.class);
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onClick'");
    target.btnKefu = Utils.castView(view, R.id.btn_kefu, "field 'btnKefu'", LinearLayout.class);
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are only looked up and cast, with no listener and no stored
    // copy.
    target.recyclerRules = Utils.findRequiredViewAsType(source, R.id.recycler_rules, "field 'recyclerRules'", RecyclerView.class);
    target.recyclerOrderInfo = Utils.findRequiredViewAsType(source, R.id.recycler_order_info, "field 'recyclerOrderInfo'", RecyclerView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JieSongJiOrderDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear an activity it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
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
    target.tvState = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvTime = null;
    target.tvCarType = null;
    target.tvRenNum = null;
    target.tvXingliNum = null;
    target.tvGuize = null;
    target.tvPrice = null;
    target.btnCancelOrder = null;
    target.btnCallDriver = null;
    target.btnKefu = null;
    target.recyclerRules = null;
    target.recyclerOrderInfo = null;
    target.layoutContainer = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
  }
}
