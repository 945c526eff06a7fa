/*
 * Links GetOnePaperActivity's annotated fields to views under a given root and sends clicks on the
 * back area and on tv_get to its onViewClicked. The two clickable views are also kept in their own
 * fields, so unbind can remove their listeners after clearing the target's fields. unbind may run
 * only once, because a second call finds target already null and throws.
 */
package com.example.yjf.tata.faxian.activity.makefriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class GetOnePaperActivity_ViewBinding implements Unbinder {
  private GetOnePaperActivity target;

  private View view7f0906be;

  private View view7f090e43;

  public GetOnePaperActivity_ViewBinding(GetOnePaperActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GetOnePaperActivity_ViewBinding(final GetOnePaperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Looked up as a plain View first, so the same object can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f0906be = view;
    // Each click goes through ButterKnife's debouncing listener before it reaches the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
    view7f090e43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivZhitiao = Utils.findRequiredViewAsType(source, R.id.iv_zhitiao, "field 'ivZhitiao'", ImageView.class);
  }

  @Override
  public void unbind() {
    GetOnePaperActivity target = this.target;
    // Guards against a second unbind, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.rightBtn = null;
    target.rlTitle = null;
    target.tvGet = null;
    target.iv = null;
    target.ivZhitiao = null;

    // Removing the listeners stops the views from keeping a reference back to the activity through
    // the anonymous listener.
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f090e43.setOnClickListener(null);
    view7f090e43 = null;
  }
}
