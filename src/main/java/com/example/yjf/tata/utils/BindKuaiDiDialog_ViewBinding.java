/*
 * Connects BindKuaiDiDialog's annotated fields to views found in a source view, and routes clicks
 * on the choose, scan and send views to the dialog's onClick. unbind undoes this once: it clears
 * the fields and listeners and drops the target. A second call to unbind throws
 * IllegalStateException.
 */
package com.example.yjf.tata.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.lihang.ShadowLayout;

public class BindKuaiDiDialog_ViewBinding implements Unbinder {
  private BindKuaiDiDialog target;

  /**
   * Holds the choose-courier view so unbind can detach its click listener.
   */
  private View view7f090115;

  /**
   * Holds the scan view so unbind can detach its click listener.
   */
  private View view7f090153;

  /**
   * Holds the send view so unbind can detach its click listener.
   */
  private View view7f090156;

  public BindKuaiDiDialog_ViewBinding(final BindKuaiDiDialog target, View source) {
    this.target = target;

    View view;
    target.tvKuaidiName = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_name, "field 'tvKuaidiName'", TextView.class);
    // The description string names the field and method that need this view and appears in the
    // error when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.btn_choose_kuaidi, "field 'btnChooseKuaidi' and method 'onClick'");
    target.btnChooseKuaidi = Utils.castView(view, R.id.btn_choose_kuaidi, "field 'btnChooseKuaidi'", LinearLayout.class);
    view7f090115 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.etDanhao = Utils.findRequiredViewAsType(source, R.id.et_danhao, "field 'etDanhao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onClick'");
    target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", ImageView.class);
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", ShadowLayout.class);
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindKuaiDiDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKuaidiName = null;
    target.btnChooseKuaidi = null;
    target.textView6 = null;
    target.etDanhao = null;
    target.btnScan = null;
    target.btnSend = null;

    // Removing the listeners means the views no longer reference the dialog after unbinding.
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
  }
}
