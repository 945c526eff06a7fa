/*
 * Binds the login activity's view fields by finding each required id under a root view and
 * checking its type, and wires eight of those views to the activity's single onViewClicked handler
 * through debouncing click listeners. All lookups happen at once in the constructor, so the layout
 * must already be inflated, and a missing id or a view of the wrong type throws straight away. The
 * clickable views are also kept in this object so that unbind can detach their listeners later.
 * unbind nulls every field it set on the activity and may run only once.
 */
package com.example.yjf.tata.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.faxian.activity.FullScreenVideoView;

public class LoginFirstStepActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound state: unbind sets it to null, and a later unbind call checks it to
   * detect that the bindings were already cleared.
   */
  private LoginFirstStepActivity target;

  /**
   * Each of these holds a view that got a listener here; they exist only so unbind can remove that
   * listener again.
   */
  private View rlBackClickView;
  private View tvGetPassWordClickView;
  private View loginClickView;
  private View tvTataNumberLoginClickView;
  private View tvFuwuxieyiTataClickView;
  private View tvYinsiTataClickView;
  private View loginTataClickView;
  private View tvToPhoneLoginClickView;

  public LoginFirstStepActivity_ViewBinding(LoginFirstStepActivity target) {
    // The decor view is the window's root, so every id is searched in the whole window;
    // setContentView must have run before this constructor, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginFirstStepActivity_ViewBinding(final LoginFirstStepActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not an EditText, and the quoted text names the field in that message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    // The description names both the field and the handler, so an error message shows what needed
    // this view.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    // The lookup and the type check are split here because the untyped view is still needed below,
    // for the listener and for unbind.
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackClickView = view;
    // The debouncing listener drops a rapid repeat click while an earlier one is still pending, so
    // a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call this same method, so the activity must tell sources apart by
        // p0's id: rl_back, tv_yanzhengma, login, tv_tata_number_login, tv_fuwuxieyi_tata,
        // tv_yinsi_tata, login_tata or tv_to_phone_login.
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yanzhengma, "field 'tvGetPassWord' and method 'onViewClicked'");
    // The field is tvGetPassWord but the view id is tv_yanzhengma; in the click handler, match on
    // the id, not the field name.
    target.tvGetPassWord = Utils.castView(view, R.id.tv_yanzhengma, "field 'tvGetPassWord'", TextView.class);
    tvGetPassWordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", LinearLayout.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", FullScreenVideoView.class);
    target.iv_login_bg = Utils.findRequiredViewAsType(source, R.id.iv_login_bg, "field 'iv_login_bg'", ImageView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // tvFuwuxieyi and tvYinsi are bound without a listener, unlike their _tata counterparts below,
    // so tapping them does not reach onViewClicked through this binding.
    target.tvFuwuxieyi = Utils.findRequiredViewAsType(source, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi'", TextView.class);
    target.tvYinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tata_number_login, "field 'tvTataNumberLogin' and method 'onViewClicked'");
    target.tvTataNumberLogin = Utils.castView(view, R.id.tv_tata_number_login, "field 'tvTataNumberLogin'", TextView.class);
    tvTataNumberLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container layouts are bound as plain fields with no listener; any show or hide logic for
    // them lives in the activity.
    target.llPhoneLogin = Utils.findRequiredViewAsType(source, R.id.ll_phone_login, "field 'llPhoneLogin'", LinearLayout.class);
    target.etPhoneTata = Utils.findRequiredViewAsType(source, R.id.et_phone_tata, "field 'etPhoneTata'", EditText.class);
    target.etCodeTata = Utils.findRequiredViewAsType(source, R.id.et_code_tata, "field 'etCodeTata'", EditText.class);
    target.cbTata = Utils.findRequiredViewAsType(source, R.id.cb_tata, "field 'cbTata'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_fuwuxieyi_tata, "field 'tvFuwuxieyiTata' and method 'onViewClicked'");
    target.tvFuwuxieyiTata = Utils.castView(view, R.id.tv_fuwuxieyi_tata, "field 'tvFuwuxieyiTata'", TextView.class);
    tvFuwuxieyiTataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_tata, "field 'tvYinsiTata' and method 'onViewClicked'");
    target.tvYinsiTata = Utils.castView(view, R.id.tv_yinsi_tata, "field 'tvYinsiTata'", TextView.class);
    tvYinsiTataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tata, "field 'loginTata' and method 'onViewClicked'");
    target.loginTata = Utils.castView(view, R.id.login_tata, "field 'loginTata'", LinearLayout.class);
    loginTataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_phone_login, "field 'tvToPhoneLogin' and method 'onViewClicked'");
    target.tvToPhoneLogin = Utils.castView(view, R.id.tv_to_phone_login, "field 'tvToPhoneLogin'", TextView.class);
    tvToPhoneLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTataLogin = Utils.findRequiredViewAsType(source, R.id.ll_tata_login, "field 'llTataLogin'", LinearLayout.class);
    target.etRecoTtNum = Utils.findRequiredViewAsType(source, R.id.et_reco_tt_num, "field 'etRecoTtNum'", EditText.class);
      // This is the last lookup, so once the constructor returns, every field the activity reads
      // from this binding is non-null.
      target.layoutVerificationCode = Utils.findRequiredViewAsType(source, R.id.layout_verification_code, "field 'layoutVerificationCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken because the field is cleared before the activity's fields are reset.
    LoginFirstStepActivity target = this.target;
    // A second unbind call, or one after a failed clear, lands here and throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any code that reads them
    // after unbind sees null.
    target.etPhone = null;
    target.rl_back = null;
    target.etCode = null;
    target.tvGetPassWord = null;
    target.login = null;
    target.videoview = null;
    target.iv_login_bg = null;
    target.cb = null;
    target.tvFuwuxieyi = null;
    target.tvYinsi = null;
    target.tvTataNumberLogin = null;
    target.llPhoneLogin = null;
    target.etPhoneTata = null;
    target.etCodeTata = null;
    target.cbTata = null;
    target.tvFuwuxieyiTata = null;
    target.tvYinsiTata = null;
    target.loginTata = null;
    target.tvToPhoneLogin = null;
    target.llTataLogin = null;
    target.etRecoTtNum = null;
      target.layoutVerificationCode = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener captured. The stored click view is then dropped as well.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvGetPassWordClickView.setOnClickListener(null);
    tvGetPassWordClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    tvTataNumberLoginClickView.setOnClickListener(null);
    tvTataNumberLoginClickView = null;
    tvFuwuxieyiTataClickView.setOnClickListener(null);
    tvFuwuxieyiTataClickView = null;
    tvYinsiTataClickView.setOnClickListener(null);
    tvYinsiTataClickView = null;
    loginTataClickView.setOnClickListener(null);
    loginTataClickView = null;
    tvToPhoneLoginClickView.setOnClickListener(null);
    tvToPhoneLoginClickView = null;
  }
}
