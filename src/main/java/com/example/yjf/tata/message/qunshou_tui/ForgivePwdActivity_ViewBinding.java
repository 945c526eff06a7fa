/*
 * Connects the views of ForgivePwdActivity's layout to that activity's fields and sends clicks on
 * three of them to its onViewClicked. The constructor finds each view by id in a source view,
 * casts it to the field's type and keeps its own reference to every clickable view. unbind undoes
 * this only once. It nulls the activity's fields and detaches the three listeners, and any later
 * call throws because target is already null.
 */
package com.example.yjf.tata.message.qunshou_tui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.view.VerificationCodeInput;

public class ForgivePwdActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private ForgivePwdActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View llCommonBackView;

  private View btQueView;

  private View tvUserCodeView;

  public ForgivePwdActivity_ViewBinding(ForgivePwdActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window and not one
    // sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  public ForgivePwdActivity_ViewBinding(final ForgivePwdActivity target, View source) {
    this.target = target;

    // Fails with the quoted field description if the id is missing from the layout or the view is
    // not an ImageView.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The view is looked up once and that same instance serves as the field, the listener host and
    // the stored reference.
    View view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a fast double tap reaches onViewClicked once.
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
    // Bound as a plain View, so no cast check applies.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_que, "field 'btQue' and method 'onViewClicked'");
    target.btQue = Utils.castView(view, R.id.bt_que, "field 'btQue'", Button.class);
    btQueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_code, "field 'tvUserCode' and method 'onViewClicked'");
    target.tvUserCode = Utils.castView(view, R.id.tv_user_code, "field 'tvUserCode'", TextView.class);
    tvUserCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The custom code-entry widget is bound like any other view, with a required type check.
    target.input = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'input'", VerificationCodeInput.class);
  }

  @Override
  public void unbind() {
    ForgivePwdActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvWenxintishi = null;
    target.tvRemark = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.etPhone = null;
    target.btQue = null;
    target.tvUserCode = null;
    target.input = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btQueView.setOnClickListener(null);
    btQueView = null;
    tvUserCodeView.setOnClickListener(null);
    tvUserCodeView = null;
  }
}
