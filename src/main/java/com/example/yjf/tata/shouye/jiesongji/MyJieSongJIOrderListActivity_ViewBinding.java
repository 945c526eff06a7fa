/*
 * Binds MyJieSongJIOrderListActivity's title bar, list and refresh layout fields to views under a
 * source view, and sends clicks on the back container and the title to the activity's onClick.
 * Every lookup is required, so a missing or mistyped view fails binding with an exception that
 * names the field. unbind clears all fields, removes both listeners, and works only once.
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

public class MyJieSongJIOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. A null value means the bindings have been cleared.
   */
  private MyJieSongJIOrderListActivity target;

  /**
   * Holds the back container view so that unbind can detach its listener.
   */
  private View view7f080af4;

  private View view7f080b06;

  /**
   * Searches the activity's decor view, so the content view must already be set.
   */
  public MyJieSongJIOrderListActivity_ViewBinding(MyJieSongJIOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyJieSongJIOrderListActivity_ViewBinding(final MyJieSongJIOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f080af4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title also gets a debouncing listener, so it reaches onClick, and fast repeat taps are
    // dropped.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f080b06 = view;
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
    // The list and refresh layout get no listeners here, because the activity attaches its own in
    // initData.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * A second call finds target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MyJieSongJIOrderListActivity target = this.target;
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
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing these listeners drops the links from the two clicked views back to the activity.
    view7f080af4.setOnClickListener(null);
    view7f080af4 = null;
    view7f080b06.setOnClickListener(null);
    view7f080b06 = null;
  }
}
