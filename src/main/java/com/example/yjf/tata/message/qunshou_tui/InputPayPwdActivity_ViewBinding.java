/*
 * Binds InputPayPwdActivity's fields to views found by id under a source view, and routes clicks
 * on the back row and the forgotten-password link to the activity's onViewClicked. Both click
 * sources are stored so unbind can remove their debouncing listeners after nulling every bound
 * field. unbind clears the target first, so a second call throws.
 */
package com.example.yjf.tata.message.qunshou_tui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.view.VerificationCodeInput;

public class InputPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to reject a repeated call.
   */
  private InputPayPwdActivity target;

  /**
   * Back row and forgotten-password link, kept only so their listeners can be removed.
   */
  private View view7f0906be;

  private View view7f0903a1;

  /**
   * Uses the window's decor view as the lookup root, so the content layout must already be in
   * place.
   */
  public InputPayPwdActivity_ViewBinding(InputPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so the layout
   * must include every id bound here.
   */
  public InputPayPwdActivity_ViewBinding(final InputPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f0906be = view;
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
    // Code-entry widget with no click handler; the activity attaches its completion listener
    // itself.
    target.input = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'input'", VerificationCodeInput.class);
    // Fetched untyped, then cast, because the same view is also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.forgive_pwd, "field 'forgivePwd' and method 'onViewClicked'");
    target.forgivePwd = Utils.castView(view, R.id.forgive_pwd, "field 'forgivePwd'", TextView.class);
    view7f0903a1 = view;
    // Debounced, so rapid repeated taps reach onViewClicked once; the activity tells the two
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputPayPwdActivity target = this.target;
    // Throws on a repeated unbind instead of touching views already cleared.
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
    target.forgivePwd = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
  }
}
