/*
 * Wires the reset-password second-step screen to its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches click handlers to the back
 * area and the confirm button. unbind reverses all of that. Lookups go through the given root
 * view, so the layout must already be inflated when the binding is made. A missing id makes the
 * lookup fail instead of leaving a null field.
 */
package com.example.yjf.tata.message.qunshou_tui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.view.VerificationCodeInput;

public class ResetPwdSecondActivity_ViewBinding implements Unbinder {
  private ResetPwdSecondActivity target;

  /**
   * Kept only so unbind can detach the back-area listener; the activity's own field is cleared
   * separately.
   */
  private View llCommonBackView;

  private View btQueView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  public ResetPwdSecondActivity_ViewBinding(ResetPwdSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdSecondActivity_ViewBinding(final ResetPwdSecondActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // This listener and the confirm button's listener both call the same onViewClicked, which has
    // to tell the two apart by the view it receives. The debouncing base drops a quick second
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvWenxintishi = Utils.findRequiredViewAsType(source, R.id.tv_wenxintishi, "field 'tvWenxintishi'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'input'", VerificationCodeInput.class);
    view = Utils.findRequiredView(source, R.id.bt_que, "field 'btQue' and method 'onViewClicked'");
    target.btQue = Utils.castView(view, R.id.bt_que, "field 'btQue'", Button.class);
    btQueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once: target is nulled first, so a second call throws. Fields are cleared before
   * listeners are removed, and the stored views stay valid for that last step.
   */
  @Override
  public void unbind() {
    ResetPwdSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvWenxintishi = null;
    target.tvRemark = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.input = null;
    target.btQue = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btQueView.setOnClickListener(null);
    btQueView = null;
  }
}
