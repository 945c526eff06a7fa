/*
 * Connects BangDingYhkActivity's fields and click handling to its layout, and later disconnects
 * them. The constructor looks up each required view by id under the source root, casts it to the
 * field's type, and assigns it into the activity. Five clickable views get listeners that all
 * forward to the single target.onClick, so the activity must tell them apart by view id. Those
 * five views are also kept here so that unbind can detach their listeners. unbind works exactly
 * once; after that, target is null and a second call throws.
 */
package com.example.yjf.tata.wode.qianbao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class BangDingYhkActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. It doubles as the flag that says the
   * bindings are still live.
   */
  private BangDingYhkActivity target;

  private View viewTijiao;

  private View viewCommonBack;

  private View viewEdit;

  private View viewMoren;

  private View viewMoren2;

  public BangDingYhkActivity_ViewBinding(BangDingYhkActivity target) {
    // Uses the window's decor view as the search root. That lets an activity be bound once
    // setContentView has inflated its layout.
    this(target, target.getWindow().getDecorView());
  }

  public BangDingYhkActivity_ViewBinding(final BangDingYhkActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view has a different
    // type. A layout missing any of these ids fails at bind time instead of later with a null
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tv_moren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tv_moren'", TextView.class);
    target.tv_moren2 = Utils.findRequiredViewAsType(source, R.id.tv_moren2, "field 'tv_moren2'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.et_name_alipay = Utils.findRequiredViewAsType(source, R.id.et_name_alipay, "field 'et_name_alipay'", EditText.class);
    target.et_alipay_number = Utils.findRequiredViewAsType(source, R.id.et_alipay_number, "field 'et_alipay_number'", EditText.class);
    target.iv_moren = Utils.findRequiredViewAsType(source, R.id.iv_moren, "field 'iv_moren'", ImageView.class);
    target.iv_moren2 = Utils.findRequiredViewAsType(source, R.id.iv_moren2, "field 'iv_moren2'", ImageView.class);
    View view;
    // The description names both the field and the click method, so a missing tv_tijiao produces
    // an error that mentions both.
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onClick'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    viewTijiao = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on submit reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, edit and two default-toggle views have no activity field. Their only reference is
    // kept here so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Edit, "method 'onClick'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moren, "method 'onClick'");
    viewMoren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moren2, "method 'onClick'");
    viewMoren2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BangDingYhkActivity target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tvName1 = null;
    target.etName = null;
    target.tv_moren = null;
    target.tv_moren2 = null;
    target.etNumber = null;
    target.et_name_alipay = null;
    target.et_alipay_number = null;
    target.iv_moren = null;
    target.iv_moren2 = null;
    target.tvTijiao = null;

    // Detaching each listener matters because every anonymous listener captures the activity. A
    // view outliving it would otherwise keep it reachable.
    viewTijiao.setOnClickListener(null);
    viewTijiao = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewMoren.setOnClickListener(null);
    viewMoren = null;
    viewMoren2.setOnClickListener(null);
    viewMoren2 = null;
  }
}
