/*
 * Connects HuiYuanZhongXinHelpBuyActivity to its layout. The constructor looks up each required
 * view by id, assigns the six view fields, and gives the four clickable views debounced listeners
 * that all call the activity's onClick. It keeps each clickable view in its own field so that
 * unbind can remove the listeners later. unbind clears every reference and may run only once.
 */
package com.example.yjf.tata.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class HuiYuanZhongXinHelpBuyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HuiYuanZhongXinHelpBuyActivity target;

  private View tvGetPassWordView;
  private View tvBuyView;
  private View llCommonBackView;
  private View tvXieYiView;

  public HuiYuanZhongXinHelpBuyActivity_ViewBinding(HuiYuanZhongXinHelpBuyActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HuiYuanZhongXinHelpBuyActivity_ViewBinding(final HuiYuanZhongXinHelpBuyActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException if the id is missing from the
    // layout or the view has a different type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yanzhengma, "field 'tvGetPassWord' and method 'onClick'");
    target.tvGetPassWord = Utils.castView(view, R.id.tv_yanzhengma, "field 'tvGetPassWord'", TextView.class);
    tvGetPassWordView = view;
    // ButterKnife's debouncing flag is static, so after one tap any further tap on a debounced
    // view is ignored until the reset it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and agreement views have no activity field. Only a listener is attached, and the
    // view is kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXieYi, "method 'onClick'");
    tvXieYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuiYuanZhongXinHelpBuyActivity target = this.target;
    // A second call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etName = null;
    target.etIdCard = null;
    target.tvGetPassWord = null;
    target.tvBuy = null;

    // Removing the listeners drops each view's reference to the activity through target.
    tvGetPassWordView.setOnClickListener(null);
    tvGetPassWordView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvXieYiView.setOnClickListener(null);
    tvXieYiView = null;
  }
}
