/*
 * Binds the views of a ZhenRenRenZhengActivity layout to the activity's fields, and sends clicks
 * on two of them to the activity's onClick. The constructor looks up each view by id under a root
 * view and casts it to the field's type. It also keeps the two clickable views in its own fields,
 * so that unbind can detach their listeners later. unbind clears every activity field it assigned,
 * and it may run only once.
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

public class ZhenRenRenZhengActivity_ViewBinding implements Unbinder {
  private ZhenRenRenZhengActivity target;

  private View llCommonBackView;

  private View btnShenqingrenzhengView;

  public ZhenRenRenZhengActivity_ViewBinding(ZhenRenRenZhengActivity target) {
    // This form uses the window's decor view as the root, so the lookups cover the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ZhenRenRenZhengActivity_ViewBinding(final ZhenRenRenZhengActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source, and the quoted text names the
    // field in that error.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debouncing listener ignores a click that lands before an earlier one has been handled.
    // Both buttons share onClick, which must tell them apart by the view passed in.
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
    // This view is kept as a plain View, with no cast.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.imageView10 = Utils.findRequiredViewAsType(source, R.id.imageView10, "field 'imageView10'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_shenqingrenzheng, "field 'btnShenqingrenzheng' and method 'onClick'");
    target.btnShenqingrenzheng = Utils.castView(view, R.id.btn_shenqingrenzheng, "field 'btnShenqingrenzheng'", ImageView.class);
    btnShenqingrenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhenRenRenZhengActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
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
    target.imageView10 = null;
    target.btnShenqingrenzheng = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btnShenqingrenzhengView.setOnClickListener(null);
    btnShenqingrenzhengView = null;
  }
}
