/*
 * Connects ZuLinOrderListActivity to its layout. The constructors find each required view by id
 * inside the source view and store it in a field of the activity, and unbind() later sets those
 * fields back to null. Clicks on the back layout and on the title both go through a
 * DebouncingOnClickListener into the activity's single onClick(View), so that method must tell
 * them apart by the view it receives. The binding keeps its own references to those two views so
 * unbind() can detach their listeners.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.view.View;
import android.widget.EditText;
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

public class ZuLinOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here marks the binding as cleared and makes a second unbind()
   * throw IllegalStateException.
   */
  private ZuLinOrderListActivity target;

  private View commonBackLayout;

  private View titleView;

  public ZuLinOrderListActivity_ViewBinding(ZuLinOrderListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ZuLinOrderListActivity_ViewBinding(final ZuLinOrderListActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is not in the
    // layout, so a mismatched layout fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    // Kept so unbind() can remove the click listener attached below.
    commonBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etJingDian = Utils.findRequiredViewAsType(source, R.id.etJingDian, "field 'etJingDian'", EditText.class);
    target.recyclerLuxian = Utils.findRequiredViewAsType(source, R.id.recycler_luxian, "field 'recyclerLuxian'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZuLinOrderListActivity target = this.target;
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
    target.etJingDian = null;
    target.recyclerLuxian = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    commonBackLayout.setOnClickListener(null);
    commonBackLayout = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
