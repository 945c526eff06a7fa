/*
 * Connects BottomChooseDateDialog's fields to views found by id under a given root view. It sends
 * clicks on cancel, confirm and the two label rows to the dialog's onClick. The constructor fails
 * as soon as a required view is missing or has the wrong type. unbind clears every field and click
 * listener and can run only once.
 */
package com.example.yjf.tata.bus.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class BottomChooseDateDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind nulls it, and a second unbind call uses that to
   * detect the repeat.
   */
  private BottomChooseDateDialog target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields have already been nulled.
   */
  private View btnCancelView;
  private View btnConfirmView;
  private View llStartView;
  private View llEndView;

  public BottomChooseDateDialog_ViewBinding(final BottomChooseDateDialog target, View source) {
    this.target = target;

    // A missing id or wrong view class throws, and the message names the field given in the
    // description string.
    target.dateWheelStart = Utils.findRequiredViewAsType(source, R.id.date_wheel_start, "field 'dateWheelStart'", DateWheelLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on confirm does not call
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    // viewStart is bound as a plain View because the dialog only changes its background colour.
    target.viewStart = Utils.findRequiredView(source, R.id.view_start, "field 'viewStart'");
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onClick'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    llStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textView8 is bound but gets no click handler, and the dialog does not use it in its shown
    // code.
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.viewEnd = Utils.findRequiredView(source, R.id.view_end, "field 'viewEnd'");
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onClick'");
    target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dateWheelEnd = Utils.findRequiredViewAsType(source, R.id.date_wheel_end, "field 'dateWheelEnd'", DateWheelLayout.class);
  }

  @Override
  public void unbind() {
    BottomChooseDateDialog target = this.target;
    // Throws on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the view tree. Any dialog method that
    // touches a view after this would hit a null.
    target.dateWheelStart = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.tvStart = null;
    target.viewStart = null;
    target.llStart = null;
    target.textView8 = null;
    target.tvEnd = null;
    target.viewEnd = null;
    target.llEnd = null;
    target.dateWheelEnd = null;

    // Detaching listeners removes the views' references back to the dialog. The kept views are
    // nulled afterwards.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llStartView.setOnClickListener(null);
    llStartView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
  }
}
