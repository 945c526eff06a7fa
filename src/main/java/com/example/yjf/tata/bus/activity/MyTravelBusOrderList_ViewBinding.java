/*
 * Finds each view of the bus order list screen inside a root view and stores it in the matching
 * MyTravelBusOrderList field. It routes clicks on llCommonBack and tvTitle to the activity's
 * onClick. The constructor does all of the work. unbind nulls every field, detaches both
 * listeners, and throws if it is called a second time.
 */
package com.example.yjf.tata.bus.activity;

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

public class MyTravelBusOrderList_ViewBinding implements Unbinder {
  private MyTravelBusOrderList target;

  /**
   * This field and the next keep the llCommonBack and tvTitle views in that order; unbind needs
   * them because the activity's fields are already null when it clears the listeners.
   */
  private View view2131297982;

  private View view2131300254;

  public MyTravelBusOrderList_ViewBinding(MyTravelBusOrderList target) {
    // The search root is the window's decor view, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyTravelBusOrderList_ViewBinding(final MyTravelBusOrderList target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view2131297982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle is fetched as a plain view because it also gets a listener; castView then checks
    // that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131300254 = view;
    // Like the back listener, this one debounces repeated taps and sends the view to the shared
    // onClick, which decides what to do by id.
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
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etJingDian = Utils.findRequiredViewAsType(source, R.id.etJingDian, "field 'etJingDian'", EditText.class);
    target.recyclerLuxian = Utils.findRequiredViewAsType(source, R.id.recycler_luxian, "field 'recyclerLuxian'", RecyclerView.class);
    // Every lookup throws when its id is missing, so removing etJingDian, smartRefreshLayout or
    // any other bound view from the layout fails at bind time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTravelBusOrderList target = this.target;
    // target is read and cleared first, so a repeated unbind finds null and throws.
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

    // Clearing the listeners drops their references to the activity along with the kept views.
    view2131297982.setOnClickListener(null);
    view2131297982 = null;
    view2131300254.setOnClickListener(null);
    view2131300254 = null;
  }
}
