/*
 * Binds AddDiZhiAcrivity's view fields to views found by id under a root view, and sends clicks on
 * five of them to the activity's onClick. The constructor looks up each required view, casts it
 * and stores it on the target, and keeps each clickable view in a field of its own. unbind then
 * clears the target's fields and detaches those listeners. Calling it a second time throws.
 */
package com.example.yjf.tata.wode.xiaodian;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.view.MClearEditText;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class AddDiZhiAcrivity_ViewBinding implements Unbinder {
  private AddDiZhiAcrivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * target's fields have been nulled.
   */
  private View llCommonBackClick;

  private View tvRightBtnClick;

  private View tvDiquClick;

  private View cbGuigeClick;

  private View tvBaocunClick;

  public AddDiZhiAcrivity_ViewBinding(AddDiZhiAcrivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AddDiZhiAcrivity_ViewBinding(final AddDiZhiAcrivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackClick = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step, and fail the same way if
    // missing or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_diqu, "field 'tvDiqu' and method 'onClick'");
    target.tvDiqu = Utils.castView(view, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
    tvDiquClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", MClearEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_guige, "field 'cbGuige' and method 'onClick'");
    // A CheckBox flips its checked state before its click listener runs, so onClick sees the new
    // state.
    target.cbGuige = Utils.castView(view, R.id.cb_guige, "field 'cbGuige'", CheckBox.class);
    cbGuigeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onClick'");
    target.tvBaocun = Utils.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    tvBaocunClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled first, so a repeated unbind hits the exception
    // instead of clearing twice.
    AddDiZhiAcrivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.rlTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvDiqu = null;
    target.etAddress = null;
    target.cbGuige = null;
    target.tvBaocun = null;

    // The anonymous listeners reference the target, so detaching them stops the views from keeping
    // the activity reachable.
    llCommonBackClick.setOnClickListener(null);
    llCommonBackClick = null;
    tvRightBtnClick.setOnClickListener(null);
    tvRightBtnClick = null;
    tvDiquClick.setOnClickListener(null);
    tvDiquClick = null;
    cbGuigeClick.setOnClickListener(null);
    cbGuigeClick = null;
    tvBaocunClick.setOnClickListener(null);
    tvBaocunClick = null;
  }
}
