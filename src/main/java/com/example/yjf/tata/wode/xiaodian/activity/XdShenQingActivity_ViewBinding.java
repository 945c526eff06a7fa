/*
 * Connects the activity's annotated fields and click handler to views in its layout, and undoes
 * that on unbind. The constructor looks up each required view by id, casting it to the field's
 * type, and attaches a debouncing click listener to the four clickable views, each passing the
 * click to the activity's onClick. It keeps references to those four views so that unbind can
 * remove their listeners and drop them together with the activity's view fields.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.view.MClearEditText;

public class XdShenQingActivity_ViewBinding implements Unbinder {
  private XdShenQingActivity target;

  /**
   * One field per clickable view, kept only so unbind can detach its listener.
   */
  private View view7f0906be;

  private View view7f090e1c;

  private View view7f090f87;

  private View view7f090f97;

  public XdShenQingActivity_ViewBinding(XdShenQingActivity target) {
    // Uses the window's decor view as the root to search, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public XdShenQingActivity_ViewBinding(final XdShenQingActivity target, View source) {
    this.target = target;

    View view;
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCommonTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTataId = Utils.findRequiredViewAsType(source, R.id.tv_tata_id, "field 'tvTataId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MClearEditText.class);
    // tv_diqu is both an injected field and a click target, so it is found untyped, cast for the
    // field, and the untyped view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_diqu, "field 'tvDiqu' and method 'onClick'");
    target.tvDiqu = Utils.castView(view, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
    view7f090e1c = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous click has been
    // handled, then passes the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", MClearEditText.class);
    target.etKefuPhone = Utils.findRequiredViewAsType(source, R.id.et_kefu_phone, "field 'etKefuPhone'", MClearEditText.class);
    target.etThName = Utils.findRequiredViewAsType(source, R.id.et_th_name, "field 'etThName'", MClearEditText.class);
    target.etThPhone = Utils.findRequiredViewAsType(source, R.id.et_th_phone, "field 'etThPhone'", MClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_th_diqu, "field 'tvThDiqu' and method 'onClick'");
    target.tvThDiqu = Utils.castView(view, R.id.tv_th_diqu, "field 'tvThDiqu'", TextView.class);
    view7f090f87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etThAddress = Utils.findRequiredViewAsType(source, R.id.et_th_address, "field 'etThAddress'", MClearEditText.class);
    // The back and submit views are click targets only and are not injected into any field.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f0906be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "method 'onClick'");
    view7f090f97 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XdShenQingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.rlTitle = null;
    target.tvTataId = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.etName = null;
    target.etPhone = null;
    target.tvDiqu = null;
    target.etAddress = null;
    target.etKefuPhone = null;
    target.etThName = null;
    target.etThPhone = null;
    target.tvThDiqu = null;
    target.etThAddress = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    view7f090e1c.setOnClickListener(null);
    view7f090e1c = null;
    view7f090f87.setOnClickListener(null);
    view7f090f87 = null;
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f090f97.setOnClickListener(null);
    view7f090f97 = null;
  }
}
