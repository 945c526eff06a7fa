/*
 * Connects MoreZhouBianListActivity to its layout. It looks up each bound view by id, casts it to
 * the field's type and stores it in the activity. It also gives the back, filter, place-picker and
 * current-location views click listeners that all forward to onViewClicked. Those four views are
 * kept here so unbind can remove their listeners; unbind clears every field and works only once.
 */
package com.example.yjf.tata.shouye.activity;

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

public class MoreZhouBianListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private MoreZhouBianListActivity target;

  /**
   * Each of these keeps one clicked view so that unbind can remove its listener.
   */
  private View view7f0906be;

  private View view7f0904f6;

  private View view7f0906b6;

  private View view7f090854;

  /**
   * Uses the window's decor view as the root for all id lookups.
   */
  public MoreZhouBianListActivity_ViewBinding(MoreZhouBianListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreZhouBianListActivity_ViewBinding(final MoreZhouBianListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing from the layout or the view
    // has another type.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f0906be = view;
    // The debouncing listener drops a click that comes too soon after one it has just handled;
    // otherwise it passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_caidan, "field 'ivCaidan' and method 'onViewClicked'");
    target.ivCaidan = Utils.castView(view, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    view7f0904f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.all_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_poi, "field 'llChoosePoi' and method 'onViewClicked'");
    target.llChoosePoi = Utils.castView(view, R.id.ll_choose_poi, "field 'llChoosePoi'", LinearLayout.class);
    view7f0906b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_location, "field 'nowLocation' and method 'onViewClicked'");
    target.nowLocation = Utils.castView(view, R.id.now_location, "field 'nowLocation'", LinearLayout.class);
    view7f090854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreZhouBianListActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.tvAddressName = null;
    target.rlTitle = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.llChoosePoi = null;
    target.nowLocation = null;

    // Removing the listeners stops the views from holding the activity through the captured
    // target.
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
    view7f0906b6.setOnClickListener(null);
    view7f0906b6 = null;
    view7f090854.setOnClickListener(null);
    view7f090854 = null;
  }
}
