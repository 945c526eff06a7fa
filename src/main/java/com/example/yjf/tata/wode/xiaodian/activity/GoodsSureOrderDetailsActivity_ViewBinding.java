/*
 * Binds the views of an order-details screen into the fields of a GoodsSureOrderDetailsActivity
 * and routes thirteen of those views' clicks to the activity's single onClick method. The
 * constructor does all the work in one pass: each view is looked up by id under a root view, cast
 * to the field's type and stored on the activity; clickable views also get a debouncing listener.
 * The binding keeps its own reference to every clickable view so unbind can later detach the
 * listeners. unbind nulls all 48 activity fields and the 13 listener references, and may be called
 * only once per binding.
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

/**
 * Holds the bound activity and the clickable views between construction and unbind; the activity's
 * view fields are only valid in that window.
 */
public class GoodsSureOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until unbind, and unbind treats
   * null as an already-cleared binding.
   */
  private GoodsSureOrderDetailsActivity target;

  /**
   * Each of these thirteen fields keeps a view that received a click listener, so unbind can
   * remove exactly those listeners without looking the views up again.
   */
  private View commonBackClickView;
  private View btnWuliuClickView;
  private View btnWuliu2ClickView;
  private View btnWuliu3ClickView;
  private View titlePartClickView;
  private View goodsInfoClickView;
  private View tuikuanClickView;
  private View cancelTuikuanClickView;
  private View pingjiaClickView;
  private View jinduClickView;
  private View shouhuoClickView;
  private View orderKuaizhaoClickView;
  private View sureOrderClickView;

  /**
   * Uses the activity window's decor view as the search root, so every id below must be present
   * somewhere in the activity's inflated content.
   */
  public GoodsSureOrderDetailsActivity_ViewBinding(GoodsSureOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for each id; a missing id makes the Utils lookup throw an
   * exception whose message includes the quoted field description, so the layout and these ids
   * must stay in step.
   */
  public GoodsSureOrderDetailsActivity_ViewBinding(final GoodsSureOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Field lookups run in layout-declaration order; any failure aborts the constructor partway,
    // leaving earlier fields set and later ones null.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Clickable views are first fetched as a plain View so the same reference can be cast for the
    // field, kept for unbind and given a listener; the description mentions both the field and
    // onClick so a lookup failure names both uses.
    View llCommonBackView = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    // castView fails if the view at ll_common_back is not a LinearLayout, for example if the
    // layout changes that element to a FrameLayout.
    target.llCommonBack = Utils.castView(llCommonBackView, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    commonBackClickView = llCommonBackView;
    // The debouncing listener drops further clicks until it re-enables itself, so a quick double
    // tap on the back area reaches onClick once rather than twice.
    llCommonBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the thirteen listeners forwards to this same target.onClick, passing the
        // clicked view, so that method must tell the buttons apart by view id; a tap on
        // btn_tuikuan arrives with p0.getId() equal to R.id.btn_tuikuan.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // findRequiredView without a type leaves the field as a plain View, so no cast check is made
    // for this divider-like element.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llDaifahuo = Utils.findRequiredViewAsType(source, R.id.ll_daifahuo, "field 'llDaifahuo'", LinearLayout.class);
    // The three btn_wuliu views, including this one, are ShadowLayout containers rather than
    // Button widgets, yet they share the onClick route with the real Button bound at sureOrder.
    View btnWuliuView = Utils.findRequiredView(source, R.id.btn_wuliu, "field 'btnWuliu' and method 'onClick'");
    target.btnWuliu = Utils.castView(btnWuliuView, R.id.btn_wuliu, "field 'btnWuliu'", ShadowLayout.class);
    btnWuliuClickView = btnWuliuView;
    btnWuliuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDaishouhuo = Utils.findRequiredViewAsType(source, R.id.ll_daishouhuo, "field 'llDaishouhuo'", LinearLayout.class);
    View btnWuliu2View = Utils.findRequiredView(source, R.id.btn_wuliu2, "field 'btnWuliu2' and method 'onClick'");
    target.btnWuliu2 = Utils.castView(btnWuliu2View, R.id.btn_wuliu2, "field 'btnWuliu2'", ShadowLayout.class);
    btnWuliu2ClickView = btnWuliu2View;
    btnWuliu2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDaituikuan = Utils.findRequiredViewAsType(source, R.id.ll_daituikuan, "field 'llDaituikuan'", LinearLayout.class);
    // btn_wuliu3 sits after ll_daituikuan, mirroring btn_wuliu and btn_wuliu2, which each follow
    // their own LinearLayout section.
    View btnWuliu3View = Utils.findRequiredView(source, R.id.btn_wuliu3, "field 'btnWuliu3' and method 'onClick'");
    target.btnWuliu3 = Utils.castView(btnWuliu3View, R.id.btn_wuliu3, "field 'btnWuliu3'", ShadowLayout.class);
    btnWuliu3ClickView = btnWuliu3View;
    btnWuliu3View.setOnClickListener(new DebouncingOnClickListener() {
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
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    // The shop title row is clickable as a whole LinearLayout, so taps anywhere in it, including
    // on ivShop or shopName, reach onClick with this container as the view unless a child consumes
    // the touch.
    View llTitlePartView = Utils.findRequiredView(source, R.id.ll_title_part, "field 'llTitlePart' and method 'onClick'");
    target.llTitlePart = Utils.castView(llTitlePartView, R.id.ll_title_part, "field 'llTitlePart'", LinearLayout.class);
    titlePartClickView = llTitlePartView;
    llTitlePartView.setOnClickListener(new DebouncingOnClickListener() {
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
    // LabelsView is a project class, so this cast only succeeds when the layout declares that
    // exact view type at R.id.labels.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.linearLayout8 = Utils.findRequiredViewAsType(source, R.id.linearLayout8, "field 'linearLayout8'", LinearLayout.class);
    // The goods block is a ConstraintLayout container made clickable like the shop row, and
    // onClick receives the container rather than the image or text inside it.
    View layoutGoodsInfoView = Utils.findRequiredView(source, R.id.layout_goods_info, "field 'layoutGoodsInfo' and method 'onClick'");
    target.layoutGoodsInfo = Utils.castView(layoutGoodsInfoView, R.id.layout_goods_info, "field 'layoutGoodsInfo'", ConstraintLayout.class);
    goodsInfoClickView = layoutGoodsInfoView;
    layoutGoodsInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five action buttons from btn_tuikuan to btn_shouhuo are all ShadowLayout instances bound
    // in the same find, cast, store and listen sequence.
    View btnTuikuanView = Utils.findRequiredView(source, R.id.btn_tuikuan, "field 'btnTuikuan' and method 'onClick'");
    target.btnTuikuan = Utils.castView(btnTuikuanView, R.id.btn_tuikuan, "field 'btnTuikuan'", ShadowLayout.class);
    tuikuanClickView = btnTuikuanView;
    btnTuikuanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View btnCancelTuikuanView = Utils.findRequiredView(source, R.id.btn_cancel_tuikuan, "field 'btnCancelTuikuan' and method 'onClick'");
    target.btnCancelTuikuan = Utils.castView(btnCancelTuikuanView, R.id.btn_cancel_tuikuan, "field 'btnCancelTuikuan'", ShadowLayout.class);
    cancelTuikuanClickView = btnCancelTuikuanView;
    btnCancelTuikuanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View btnPingjiaView = Utils.findRequiredView(source, R.id.btn_pingjia, "field 'btnPingjia' and method 'onClick'");
    target.btnPingjia = Utils.castView(btnPingjiaView, R.id.btn_pingjia, "field 'btnPingjia'", ShadowLayout.class);
    pingjiaClickView = btnPingjiaView;
    btnPingjiaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View btnJinduView = Utils.findRequiredView(source, R.id.btn_jindu, "field 'btnJindu' and method 'onClick'");
    target.btnJindu = Utils.castView(btnJinduView, R.id.btn_jindu, "field 'btnJindu'", ShadowLayout.class);
    jinduClickView = btnJinduView;
    btnJinduView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View btnShouhuoView = Utils.findRequiredView(source, R.id.btn_shouhuo, "field 'btnShouhuo' and method 'onClick'");
    target.btnShouhuo = Utils.castView(btnShouhuoView, R.id.btn_shouhuo, "field 'btnShouhuo'", ShadowLayout.class);
    shouhuoClickView = btnShouhuoView;
    btnShouhuoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llBtns is bound without a listener, so it can be shown or hidden as a group while clicks
    // still go to the individual buttons inside it.
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvShifukuan = Utils.findRequiredViewAsType(source, R.id.tv_shifukuan, "field 'tvShifukuan'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    View llOrderKuaizhaoView = Utils.findRequiredView(source, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao' and method 'onClick'");
    target.llOrderKuaizhao = Utils.castView(llOrderKuaizhaoView, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao'", LinearLayout.class);
    orderKuaizhaoClickView = llOrderKuaizhaoView;
    llOrderKuaizhaoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scrollView is a NestedScrollView from androidx, so the layout must use that class, not the
    // platform ScrollView, at R.id.scroll_view.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // sureOrder is the one clickable view cast to a plain Button; it is bound last, so a missing
    // sureOrder id fails only after every other field is already assigned.
    View sureOrderView = Utils.findRequiredView(source, R.id.sureOrder, "field 'sureOrder' and method 'onClick'");
    target.sureOrder = Utils.castView(sureOrderView, R.id.sureOrder, "field 'sureOrder'", Button.class);
    sureOrderClickView = sureOrderView;
    sureOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the method clear this.target first and still null the
    // activity's fields through the local.
    GoodsSureOrderDetailsActivity target = this.target;
    // A second unbind call sees null here and throws, which also stops the click-view fields below
    // from being dereferenced after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field, in the same order they were bound, drops the activity's
    // references to the views; code in the activity that touches these fields afterwards gets
    // null.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.llDaifahuo = null;
    target.btnWuliu = null;
    target.llDaishouhuo = null;
    target.btnWuliu2 = null;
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
    target.btnJindu = null;
    target.btnShouhuo = null;
    target.llBtns = null;
    target.view10 = null;
    target.tvYunfei = null;
    target.tvShifukuan = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderPayWay = null;
    target.llOrderKuaizhao = null;
    target.scrollView = null;
    target.sureOrder = null;

    // Each anonymous listener captured the final target parameter, so removing the listeners is
    // what stops these views from keeping the activity reachable; the view reference is then
    // dropped as well.
    commonBackClickView.setOnClickListener(null);
    commonBackClickView = null;
    btnWuliuClickView.setOnClickListener(null);
    btnWuliuClickView = null;
    btnWuliu2ClickView.setOnClickListener(null);
    btnWuliu2ClickView = null;
    btnWuliu3ClickView.setOnClickListener(null);
    btnWuliu3ClickView = null;
    titlePartClickView.setOnClickListener(null);
    titlePartClickView = null;
    goodsInfoClickView.setOnClickListener(null);
    goodsInfoClickView = null;
    tuikuanClickView.setOnClickListener(null);
    tuikuanClickView = null;
    cancelTuikuanClickView.setOnClickListener(null);
    cancelTuikuanClickView = null;
    pingjiaClickView.setOnClickListener(null);
    pingjiaClickView = null;
    jinduClickView.setOnClickListener(null);
    jinduClickView = null;
    shouhuoClickView.setOnClickListener(null);
    shouhuoClickView = null;
    orderKuaizhaoClickView.setOnClickListener(null);
    orderKuaizhaoClickView = null;
    // sureOrder is detached last, matching its position as the last listener set in the
    // constructor, which leaves all thirteen click views both listener-free and unreferenced.
    sureOrderClickView.setOnClickListener(null);
    sureOrderClickView = null;
  }
}
