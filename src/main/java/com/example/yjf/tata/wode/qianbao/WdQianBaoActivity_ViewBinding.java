/*
 * Connects the wallet screen's layout to its activity. The constructor looks up each required view
 * under the given root and stores it in the activity's fields. Six clickable rows get a debouncing
 * listener that forwards to the activity's single onClick, so that method tells the rows apart by
 * view id. The binder keeps its own reference to each clickable view so that unbind can detach the
 * listeners after clearing the activity's fields. Unbind may run only once per binding.
 */
package com.example.yjf.tata.wode.qianbao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class WdQianBaoActivity_ViewBinding implements Unbinder {
  private WdQianBaoActivity target;

  /**
   * Each of these six references exists only so unbind can remove the click listener; the
   * activity's own fields are nulled before that happens.
   */
  private View commonBackView;

  private View tiXianView;

  private View yinHangKaView;

  private View changJianView;

  private View zhangDanView;

  private View cardCouponsView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's content
   * can be found.
   */
  public WdQianBaoActivity_ViewBinding(WdQianBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WdQianBaoActivity_ViewBinding(final WdQianBaoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
    // quoted description only labels that error.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // For clickable rows the raw view is fetched first and cast afterwards, because the uncast
    // view is also kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    commonBackView = view;
    // The debouncing listener drops further clicks that arrive in quick succession before passing
    // the click on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows below only hold balance and count text, so they are bound as fields without
    // listeners.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvShouyiNum = Utils.findRequiredViewAsType(source, R.id.tv_shouyi_num, "field 'tvShouyiNum'", TextView.class);
    target.tvYqMoney = Utils.findRequiredViewAsType(source, R.id.tv_yq_money, "field 'tvYqMoney'", TextView.class);
    target.tvYouNum = Utils.findRequiredViewAsType(source, R.id.tv_you_num, "field 'tvYouNum'", TextView.class);
    target.tvKqNum = Utils.findRequiredViewAsType(source, R.id.tv_kq_num, "field 'tvKqNum'", TextView.class);
    target.tvTxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tx_number, "field 'tvTxNumber'", TextView.class);
    target.ivTixian = Utils.findRequiredViewAsType(source, R.id.iv_tixian, "field 'ivTixian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTiXian, "field 'llTiXian' and method 'onClick'");
    target.llTiXian = Utils.castView(view, R.id.llTiXian, "field 'llTiXian'", LinearLayout.class);
    tiXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinhangka, "field 'llYinhangka' and method 'onClick'");
    target.llYinhangka = Utils.castView(view, R.id.ll_yinhangka, "field 'llYinhangka'", LinearLayout.class);
    yinHangKaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changjian, "field 'llChangjian' and method 'onClick'");
    target.llChangjian = Utils.castView(view, R.id.ll_changjian, "field 'llChangjian'", LinearLayout.class);
    changJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three rows get fields but no listener, so taps on them do not reach onClick through
    // this binding.
    target.llDizhiGl = Utils.findRequiredViewAsType(source, R.id.ll_dizhi_gl, "field 'llDizhiGl'", LinearLayout.class);
    target.llXiaoxi = Utils.findRequiredViewAsType(source, R.id.ll_xiaoxi, "field 'llXiaoxi'", LinearLayout.class);
    target.llDiannaoduan = Utils.findRequiredViewAsType(source, R.id.ll_diannaoduan, "field 'llDiannaoduan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llZhangDan, "field 'llZhangDan' and method 'onClick'");
    target.llZhangDan = Utils.castView(view, R.id.llZhangDan, "field 'llZhangDan'", LinearLayout.class);
    zhangDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is bound for clicks only; the activity has no field for it, and unbind has no field
    // to clear for it.
    view = Utils.findRequiredView(source, R.id.llCardCoupons, "method 'onClick'");
    cardCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before anything else, so a second unbind call hits the null check
    // and throws instead of touching released views.
    WdQianBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvShouyiNum = null;
    target.tvYqMoney = null;
    target.tvYouNum = null;
    target.tvKqNum = null;
    target.tvTxNumber = null;
    target.ivTixian = null;
    target.llTiXian = null;
    target.llYinhangka = null;
    target.llChangjian = null;
    target.llDizhiGl = null;
    target.llXiaoxi = null;
    target.llDiannaoduan = null;
    target.llZhangDan = null;

    // Removing the listeners ends the views' references to the activity through the anonymous
    // listener classes.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    tiXianView.setOnClickListener(null);
    tiXianView = null;
    yinHangKaView.setOnClickListener(null);
    yinHangKaView = null;
    changJianView.setOnClickListener(null);
    changJianView = null;
    zhangDanView.setOnClickListener(null);
    zhangDanView = null;
    cardCouponsView.setOnClickListener(null);
    cardCouponsView = null;
  }
}
