/*
 * Connects the views of an inflated order-details layout to fields of an
 * XdGoodsOrderDetailsActivity and routes taps on sixteen of those views to that activity's single
 * onClick method. The constructor looks up each view by resource id under a root view, casts it to
 * the field's declared type and stores it in the activity. For each clickable view it also
 * attaches a debouncing listener and keeps the view in a private field here. unbind later reverses
 * both steps, so the expected sequence is one construction followed by at most one unbind; a
 * second unbind throws.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.lihang.ShadowLayout;

public class XdGoodsOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it stays non-null from construction until unbind, and
   * null here is the marker that the bindings were already cleared.
   */
  private XdGoodsOrderDetailsActivity target;

  /**
   * Each private View field holds the exact instance a click listener was attached to, so unbind
   * can detach it even after the matching field on the activity has been set to null.
   */
  private View llCommonBackView;

  private View btnWuliuView;

  private View btnWuliu2View;

  private View btnWuliuLookView;

  private View btnWuliu3View;

  private View llTitlePartView;

  private View tvChatView;

  private View btnTuikuanView;

  private View btnCancelTuikuanView;

  private View btnPingjiaView;

  private View llOrderKuaizhaoView;

  private View btQuXiaoView;

  private View btCopyView;

  private View btTuiKuanView;

  private View btFaHuoView;

  private View layoutGoodsInfoView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content can be
   * found; the content view must already be set, because each lookup below is required and fails
   * when its id is absent.
   */
  public XdGoodsOrderDetailsActivity_ViewBinding(XdGoodsOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls back into it.
   */
  public XdGoodsOrderDetailsActivity_ViewBinding(final XdGoodsOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it first holds the untyped lookup, then is
    // cast into the activity's field and copied into this object's field.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; the quoted text only names
    // the field in the exception raised when the id is missing or the type differs.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Clickable views are looked up untyped first so that the same instance can be cast for the
    // activity and kept as a plain View for detaching the listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; every clickable view shares this one handler, so onClick has to
        // tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // No cast is applied here, so the layout may use any View type for this id.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llDaifahuo = Utils.findRequiredViewAsType(source, R.id.ll_daifahuo, "field 'llDaifahuo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wuliu, "field 'btnWuliu' and method 'onClick'");
    // castView checks the found view against ShadowLayout and throws if the layout declares a
    // different type, which keeps a wrong element type from surfacing later as a
    // ClassCastException.
    target.btnWuliu = Utils.castView(view, R.id.btn_wuliu, "field 'btnWuliu'", ShadowLayout.class);
    btnWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDaishouhuo = Utils.findRequiredViewAsType(source, R.id.ll_daishouhuo, "field 'llDaishouhuo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wuliu2, "field 'btnWuliu2' and method 'onClick'");
    target.btnWuliu2 = Utils.castView(view, R.id.btn_wuliu2, "field 'btnWuliu2'", ShadowLayout.class);
    btnWuliu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the other clickable views; the activity field is named btn_wuliu_look while
    // the listener holder here is btnWuliuLookView.
    view = Utils.findRequiredView(source, R.id.btn_wuliu_look, "field 'btn_wuliu_look' and method 'onClick'");
    target.btn_wuliu_look = Utils.castView(view, R.id.btn_wuliu_look, "field 'btn_wuliu_look'", ShadowLayout.class);
    btnWuliuLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDaituikuan = Utils.findRequiredViewAsType(source, R.id.ll_daituikuan, "field 'llDaituikuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wuliu3, "field 'btnWuliu3' and method 'onClick'");
    target.btnWuliu3 = Utils.castView(view, R.id.btn_wuliu3, "field 'btnWuliu3'", ShadowLayout.class);
    btnWuliu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDaituihuo = Utils.findRequiredViewAsType(source, R.id.ll_daituihuo, "field 'llDaituihuo'", LinearLayout.class);
    target.linearLayout12 = Utils.findRequiredViewAsType(source, R.id.linearLayout12, "field 'linearLayout12'", LinearLayout.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    target.tvNameTel = Utils.findRequiredViewAsType(source, R.id.tv_name_tel, "field 'tvNameTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Plain View lookup with no cast, like titleViewHeng and view10.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_part, "field 'llTitlePart' and method 'onClick'");
    target.llTitlePart = Utils.castView(view, R.id.ll_title_part, "field 'llTitlePart'", LinearLayout.class);
    llTitlePartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.civGoods = Utils.findRequiredViewAsType(source, R.id.civ_goods, "field 'civGoods'", CustomShapeImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvUseRule = Utils.findRequiredViewAsType(source, R.id.tv_use_rule, "field 'tvUseRule'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.tvGoodsDate = Utils.findRequiredViewAsType(source, R.id.tv_goods_date, "field 'tvGoodsDate'", TextView.class);
    // Bound as the LabelsView type, so the element in the layout must be that class or a subclass
    // of it.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.linearLayout8 = Utils.findRequiredViewAsType(source, R.id.linearLayout8, "field 'linearLayout8'", LinearLayout.class);
    // The whole goods-info block is clickable, not just a button, and its taps go to the same
    // onClick as the rest.
    view = Utils.findRequiredView(source, R.id.layout_goods_info, "field 'layoutGoodsInfo' and method 'onClick'");
    target.layoutGoodsInfo = Utils.castView(view, R.id.layout_goods_info, "field 'layoutGoodsInfo'", ConstraintLayout.class);
    layoutGoodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tuikuan, "field 'btnTuikuan' and method 'onClick'");
    target.btnTuikuan = Utils.castView(view, R.id.btn_tuikuan, "field 'btnTuikuan'", ShadowLayout.class);
    btnTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_tuikuan, "field 'btnCancelTuikuan' and method 'onClick'");
    target.btnCancelTuikuan = Utils.castView(view, R.id.btn_cancel_tuikuan, "field 'btnCancelTuikuan'", ShadowLayout.class);
    btnCancelTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pingjia, "field 'btnPingjia' and method 'onClick'");
    target.btnPingjia = Utils.castView(view, R.id.btn_pingjia, "field 'btnPingjia'", ShadowLayout.class);
    btnPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvShifukuan = Utils.findRequiredViewAsType(source, R.id.tv_shifukuan, "field 'tvShifukuan'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao' and method 'onClick'");
    target.llOrderKuaizhao = Utils.castView(view, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao'", LinearLayout.class);
    llOrderKuaizhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll container is bound but gets no listener, so it is not cleared in the listener
    // section of unbind.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvChat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tvChat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btQuXiao, "field 'btQuXiao' and method 'onClick'");
    // The buttons from here on are bound as Button rather than ShadowLayout, so this id must
    // resolve to a Button in the layout.
    target.btQuXiao = Utils.castView(view, R.id.btQuXiao, "field 'btQuXiao'", Button.class);
    btQuXiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCopy, "field 'btCopy' and method 'onClick'");
    target.btCopy = Utils.castView(view, R.id.btCopy, "field 'btCopy'", Button.class);
    btCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btTuiKuan, "field 'btTuiKuan' and method 'onClick'");
    target.btTuiKuan = Utils.castView(view, R.id.btTuiKuan, "field 'btTuiKuan'", Button.class);
    btTuiKuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFaHuo, "field 'btFaHuo' and method 'onClick'");
    target.btFaHuo = Utils.castView(view, R.id.btFaHuo, "field 'btFaHuo'", Button.class);
    btFaHuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the view references and listeners set up by the constructor.
   */
  @Override
  public void unbind() {
    // Reads the field into a local before clearing it so the rest of the method can still reach
    // the activity.
    XdGoodsOrderDetailsActivity target = this.target;
    // A second unbind sees null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so this object counts as unbound as soon as the guard has
    // passed.
    this.target = null;

    // Every bound field on the activity is set to null, so code in the activity that touches these
    // fields after unbinding sees null rather than a detached view.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.tvState = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.llDaifahuo = null;
    target.btnWuliu = null;
    target.llDaishouhuo = null;
    target.btnWuliu2 = null;
    target.btn_wuliu_look = null;
    target.llDaituikuan = null;
    target.btnWuliu3 = null;
    target.llDaituihuo = null;
    target.linearLayout12 = null;
    target.imageView8 = null;
    target.tvNameTel = null;
    target.tvAddress = null;
    target.view4 = null;
    target.ivShop = null;
    target.shopName = null;
    target.llTitlePart = null;
    target.civGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvUseRule = null;
    target.goodsNum = null;
    target.tvGoodsDate = null;
    target.labels = null;
    target.linearLayout8 = null;
    target.layoutGoodsInfo = null;
    target.btnTuikuan = null;
    target.btnCancelTuikuan = null;
    target.btnPingjia = null;
    target.llBtns = null;
    target.view10 = null;
    target.tvYunfei = null;
    target.tvShifukuan = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderPayWay = null;
    target.llOrderKuaizhao = null;
    target.scrollView = null;
    target.tvChat = null;
    target.btQuXiao = null;
    target.btCopy = null;
    target.btTuiKuan = null;
    target.btFaHuo = null;

    // Listeners are removed through the views kept here because the activity's fields were nulled
    // just above; setting the listener to null also drops the anonymous listener, which holds a
    // reference to the activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btnWuliuView.setOnClickListener(null);
    btnWuliuView = null;
    btnWuliu2View.setOnClickListener(null);
    btnWuliu2View = null;
    btnWuliuLookView.setOnClickListener(null);
    btnWuliuLookView = null;
    btnWuliu3View.setOnClickListener(null);
    btnWuliu3View = null;
    llTitlePartView.setOnClickListener(null);
    llTitlePartView = null;
    layoutGoodsInfoView.setOnClickListener(null);
    layoutGoodsInfoView = null;
    btnTuikuanView.setOnClickListener(null);
    btnTuikuanView = null;
    btnCancelTuikuanView.setOnClickListener(null);
    btnCancelTuikuanView = null;
    btnPingjiaView.setOnClickListener(null);
    btnPingjiaView = null;
    llOrderKuaizhaoView.setOnClickListener(null);
    llOrderKuaizhaoView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    btQuXiaoView.setOnClickListener(null);
    btQuXiaoView = null;
    btCopyView.setOnClickListener(null);
    btCopyView = null;
    btTuiKuanView.setOnClickListener(null);
    btTuiKuanView = null;
    btFaHuoView.setOnClickListener(null);
    btFaHuoView = null;
  }
}
