/*
 * Generated ButterKnife binding for TicketDetailInfoActivity. The constructor looks up each
 * annotated view by id under a root view and assigns it to the activity's field. The three
 * clickable views also get a listener that forwards to onViewClicked. unbind reverses all of it,
 * and it can run only once.
 */
package com.example.yjf.tata.wode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class TicketDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private TicketDetailInfoActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View llCommonBackView;

  private View tvContactShopView;

  private View tvCancelView;

  public TicketDetailInfoActivity_ViewBinding(TicketDetailInfoActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public TicketDetailInfoActivity_ViewBinding(final TicketDetailInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or the wrong view type throws at bind time instead of leaving the field null;
    // the quoted text names the field in that error.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The view is found once and then used both for the typed field and for the click listener, so
    // both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, which
    // keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvWenxintishi = Utils.findRequiredViewAsType(source, R.id.tv_wenxintishi, "field 'tvWenxintishi'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // Bound as a plain View, so no cast is needed.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvShiPay = Utils.findRequiredViewAsType(source, R.id.tv_shi_pay, "field 'tvShiPay'", TextView.class);
    target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMudidi = Utils.findRequiredViewAsType(source, R.id.tv_mudidi, "field 'tvMudidi'", TextView.class);
    target.tvXiadanshijian = Utils.findRequiredViewAsType(source, R.id.tv_xiadanshijian, "field 'tvXiadanshijian'", TextView.class);
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    target.ivErcode = Utils.findRequiredViewAsType(source, R.id.iv_ercode, "field 'ivErcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_shop, "field 'tvContactShop' and method 'onViewClicked'");
    target.tvContactShop = Utils.castView(view, R.id.tv_contact_shop, "field 'tvContactShop'", TextView.class);
    tvContactShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks here reach the refund-confirmation branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKeyongshijian = Utils.findRequiredViewAsType(source, R.id.tv_keyongshijian, "field 'tvKeyongshijian'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  public void unbind() {
    TicketDetailInfoActivity target = this.target;
    // A second call fails instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding itself stops pointing at
    // the activity.
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvWenxintishi = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.tvState = null;
    target.tvShiPay = null;
    target.tvPriceDetail = null;
    target.tvLeixing = null;
    target.tvNum = null;
    target.tvMudidi = null;
    target.tvXiadanshijian = null;
    target.tvDingdanhao = null;
    target.ivErcode = null;
    target.tvContactShop = null;
    target.tvCancel = null;
    target.tvKeyongshijian = null;
    target.ivState = null;

    // The anonymous listeners capture the activity, so removing them drops the views' reference
    // back to it.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvContactShopView.setOnClickListener(null);
    tvContactShopView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
