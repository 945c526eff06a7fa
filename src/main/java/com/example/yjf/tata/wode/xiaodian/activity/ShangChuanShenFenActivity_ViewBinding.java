/*
 * Lets an identity-upload activity use its widgets and clicks: the constructor finds each view in
 * the source tree, casts it to its field's type and assigns it, and gives each clickable view a
 * debounced listener that forwards to the activity's onClick. The clicked views are also kept here
 * so that unbind can detach their listeners later. Binding happens once in the constructor and
 * unbind may run once; it clears the activity's view fields, removes every listener, and a second
 * call throws.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.view.MClearEditText;

/**
 * Holds the bound activity and the seven click-wired views between binding and unbinding; the
 * activity reference also serves as the "still bound" flag.
 */
public class ShangChuanShenFenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on a null here to detect that bindings
   * were already cleared.
   */
  private ShangChuanShenFenActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the other ...ClickView fields serve the
   * same purpose for their views.
   */
  private View ivFourClickView;

  private View ivOneClickView;

  private View ivTwoClickView;

  private View ivThreeClickView;

  private View tvNextClickView;

  private View tvXieyiClickView;

  private View llCommonBackClickView;

  /**
   * Binds against the activity window's decor view, so the activity's layout must already be set
   * before this runs, or the required lookups fail.
   */
  public ShangChuanShenFenActivity_ViewBinding(ShangChuanShenFenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShangChuanShenFenActivity_ViewBinding(final ShangChuanShenFenActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rbGeren = Utils.findRequiredViewAsType(source, R.id.rb_geren, "field 'rbGeren'", RadioButton.class);
    target.rbShanghu = Utils.findRequiredViewAsType(source, R.id.rb_shanghu, "field 'rbShanghu'", RadioButton.class);
    target.spinnersex = Utils.findRequiredViewAsType(source, R.id.spinnersex, "field 'spinnersex'", Spinner.class);
    // A view that is both a field and a click target is looked up once, cast for the field, stored
    // for unbinding and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_four, "field 'ivFour' and method 'onClick'");
    target.ivFour = Utils.castView(view, R.id.iv_four, "field 'ivFour'", ImageView.class);
    ivFourClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener routes to the same onClick, which tells the views apart by the View
        // argument.
        target.onClick(p0);
      }
    });
    target.llShanghu = Utils.findRequiredViewAsType(source, R.id.ll_shanghu, "field 'llShanghu'", LinearLayout.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MClearEditText.class);
    target.tvShefenzhengTitle = Utils.findRequiredViewAsType(source, R.id.tv_shefenzheng_title, "field 'tvShefenzhengTitle'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", MClearEditText.class);
    target.tvSfzTitle = Utils.findRequiredViewAsType(source, R.id.tv_sfz_title, "field 'tvSfzTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onClick'");
    target.ivOne = Utils.castView(view, R.id.iv_one, "field 'ivOne'", ImageView.class);
    ivOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onClick'");
    target.ivTwo = Utils.castView(view, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    ivTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onClick'");
    target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
    ivThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llXieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rg_all'", RadioGroup.class);
    // The back area is wired for clicks only and has no matching field on the activity, so unbind
    // nulls just its listener reference.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShangChuanShenFenActivity target = this.target;
    // A second unbind finds the target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding already counts as unbound before the field and listener
    // cleanup below.
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.rbGeren = null;
    target.rbShanghu = null;
    target.spinnersex = null;
    target.ivFour = null;
    target.llShanghu = null;
    target.tvNameTitle = null;
    target.etName = null;
    target.tvShefenzhengTitle = null;
    target.etIdCard = null;
    target.tvSfzTitle = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.tvNext = null;
    target.tvXieyi = null;
    target.llXieyi = null;
    target.rgAll = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    ivFourClickView.setOnClickListener(null);
    ivFourClickView = null;
    ivOneClickView.setOnClickListener(null);
    ivOneClickView = null;
    ivTwoClickView.setOnClickListener(null);
    ivTwoClickView = null;
    ivThreeClickView.setOnClickListener(null);
    ivThreeClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    tvXieyiClickView.setOnClickListener(null);
    tvXieyiClickView = null;
    llCommonBackClickView.setOnClickListener(null);
    llCommonBackClickView = null;
  }
}
