/*
 * Connects MyErCodeActivity's annotated fields to views in its layout and routes ll_common_back
 * clicks to the activity's onClick. Construction finds each required view and assigns it; unbind
 * reverses this once, clearing the fields and the click listener.
 */
package com.example.yjf.tata.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;

public class MyErCodeActivity_ViewBinding implements Unbinder {
  private MyErCodeActivity target;

  private View llCommonBackView;

  /**
   * Without an explicit source view, the window's decor view is searched.
   */
  public MyErCodeActivity_ViewBinding(MyErCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyErCodeActivity_ViewBinding(final MyErCodeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw when the id is absent from source and name the field in
    // the message, so a layout change that drops an id fails at bind time.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    // Kept so unbind can detach the listener from this exact view.
    llCommonBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap
    // triggers a single onClick.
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
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.cvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.erCode = Utils.findRequiredViewAsType(source, R.id.er_code, "field 'erCode'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    MyErCodeActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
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
    target.cvHead = null;
    target.tvName = null;
    target.ivVip = null;
    target.erCode = null;
    target.tvSave = null;

    // Removing the listener drops the view's reference back to the activity held by the anonymous
    // class.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
