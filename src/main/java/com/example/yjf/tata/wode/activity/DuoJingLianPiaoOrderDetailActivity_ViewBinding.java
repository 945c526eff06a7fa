/*
 * Fills the fields of DuoJingLianPiaoOrderDetailActivity with views found by resource id under a
 * root view, casting each to the field's type. Eight of them (llCommonBack, consSpotInfo,
 * civErCode, slTuikuan, imageView7, llDaohang, llOrderKuaizhao, llShuaxin) also get debounced
 * listeners that all call the activity's single onClick with the tapped view, so onClick must
 * branch on which view it gets. Those eight are also kept in this object's own fields so unbind
 * can detach their listeners after it clears the activity's fields. The constructor must run
 * before unbind, and unbind works only once.
 */
package com.example.yjf.tata.wode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.lihang.ShadowLayout;

public class DuoJingLianPiaoOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are assigned. unbind sets it to null so that a repeated call is caught.
   */
  private DuoJingLianPiaoOrderDetailActivity target;

  /**
   * This and the seven View fields below each hold one clickable view. They are read only by
   * unbind, to remove the listener set in the constructor.
   */
  private View llCommonBackView;

  private View consSpotInfoView;

  private View civErCodeView;

  private View slTuikuanView;

  private View imageView7View;

  private View llDaohangView;

  private View llOrderKuaizhaoView;

  private View llShuaxinView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be inflated
   * into the window.
   */
  public DuoJingLianPiaoOrderDetailActivity_ViewBinding(DuoJingLianPiaoOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
   * description string names the field in that error.
   */
  public DuoJingLianPiaoOrderDetailActivity_ViewBinding(final DuoJingLianPiaoOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The description mentions both the field and onClick, so an error for this id shows that the
    // listener depends on it too.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debounced listener forwards the tapped view unchanged to onClick. The listeners for the
    // seven other clickable views below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    // Unlike the other screen, tvRemark is only looked up here and gets no listener from this
    // binding.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // castView-style checks fail if the layout's view with this id is not a CustomShapeImageView.
    target.civJingdian = Utils.findRequiredViewAsType(source, R.id.civ_jingdian, "field 'civJingdian'", CustomShapeImageView.class);
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.tvTicketNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num_total, "field 'tvTicketNumTotal'", TextView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    // The layout element for cons_spot_info must be a ConstraintLayout, or the cast throws with
    // the consSpotInfo description.
    view = Utils.findRequiredView(source, R.id.cons_spot_info, "field 'consSpotInfo' and method 'onClick'");
    target.consSpotInfo = Utils.castView(view, R.id.cons_spot_info, "field 'consSpotInfo'", ConstraintLayout.class);
    consSpotInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view4 through view9 are kept as plain View, with no class check.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    // civErCode is both stored as a CustomShapeImageView and made clickable, and its View is kept
    // in civErCodeView for unbind.
    view = Utils.findRequiredView(source, R.id.civ_er_code, "field 'civErCode' and method 'onClick'");
    target.civErCode = Utils.castView(view, R.id.civ_er_code, "field 'civErCode'", CustomShapeImageView.class);
    civErCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHexiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_num, "field 'tvHexiaoNum'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sl_tuikuan, "field 'slTuikuan' and method 'onClick'");
    // slTuikuan must be a ShadowLayout from the com.lihang library for this cast to succeed.
    target.slTuikuan = Utils.castView(view, R.id.sl_tuikuan, "field 'slTuikuan'", ShadowLayout.class);
    slTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.tvShangjiaName = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_name, "field 'tvShangjiaName'", TextView.class);
    target.tvShangjiaLocation = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_location, "field 'tvShangjiaLocation'", TextView.class);
    // imageView7 is clickable, while imageView5 and imageView6 nearby are only looked up.
    view = Utils.findRequiredView(source, R.id.imageView7, "field 'imageView7' and method 'onClick'");
    target.imageView7 = Utils.castView(view, R.id.imageView7, "field 'imageView7'", ImageView.class);
    imageView7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_daohang, "field 'llDaohang' and method 'onClick'");
    target.llDaohang = Utils.castView(view, R.id.ll_daohang, "field 'llDaohang'", LinearLayout.class);
    llDaohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.tvTicketNeirong = Utils.findRequiredViewAsType(source, R.id.tv_ticket_neirong, "field 'tvTicketNeirong'", TextView.class);
    target.tvTicketPeice2 = Utils.findRequiredViewAsType(source, R.id.tv_ticket_peice2, "field 'tvTicketPeice2'", TextView.class);
    target.linearLayout13 = Utils.findRequiredViewAsType(source, R.id.linearLayout13, "field 'linearLayout13'", LinearLayout.class);
    // rl_ercode is looked up without a listener. Taps near the code reach onClick only through
    // civErCode.
    target.rl_ercode = Utils.findRequiredViewAsType(source, R.id.rl_ercode, "field 'rl_ercode'", RelativeLayout.class);
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    // This binding only finds recyclerRules and recyclerPiao; it sets no adapter or layout manager
    // on either of them.
    target.recyclerRules = Utils.findRequiredViewAsType(source, R.id.recycler_rules, "field 'recyclerRules'", RecyclerView.class);
    target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    target.tvOrderBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_num, "field 'tvOrderBuyNum'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderYouhui = Utils.findRequiredViewAsType(source, R.id.tv_order_youhui, "field 'tvOrderYouhui'", TextView.class);
    target.tvOrderPayYouhui = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_youhui, "field 'tvOrderPayYouhui'", TextView.class);
    target.tvOrderShifu = Utils.findRequiredViewAsType(source, R.id.tv_order_shifu, "field 'tvOrderShifu'", TextView.class);
    target.linearLayout14 = Utils.findRequiredViewAsType(source, R.id.linearLayout14, "field 'linearLayout14'", LinearLayout.class);
    target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
    view = Utils.findRequiredView(source, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao' and method 'onClick'");
    target.llOrderKuaizhao = Utils.castView(view, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao'", LinearLayout.class);
    llOrderKuaizhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scrollView is typed as NestedScrollView, so the layout must use that class rather than a
    // plain ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llPanDuan = Utils.findRequiredViewAsType(source, R.id.llPanDuan, "field 'llPanDuan'", LinearLayout.class);
    target.recyclerPiao = Utils.findRequiredViewAsType(source, R.id.recycler_piao, "field 'recyclerPiao'", RecyclerView.class);
    target.tvChupiaozhong = Utils.findRequiredViewAsType(source, R.id.tv_chupiaozhong, "field 'tvChupiaozhong'", TextView.class);
    // llShuaxin is the last clickable view wired. Its View is saved before the local is reused for
    // nothing further.
    view = Utils.findRequiredView(source, R.id.ll_shuaxin, "field 'llShuaxin' and method 'onClick'");
    target.llShuaxin = Utils.castView(view, R.id.ll_shuaxin, "field 'llShuaxin'", LinearLayout.class);
    llShuaxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups run top to bottom, so an id that fails earlier leaves this and every later field
    // unassigned.
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DuoJingLianPiaoOrderDetailActivity target = this.target;
    // Reading target into a local and nulling the field first means a second unbind throws here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field that the constructor assigned, so the activity no longer holds its views
    // after unbind.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.civJingdian = null;
    target.tvTicketName = null;
    target.tvTicketNumTotal = null;
    target.tvTicketPrice = null;
    target.imageView5 = null;
    target.consSpotInfo = null;
    target.view4 = null;
    target.textView11 = null;
    target.civErCode = null;
    target.tvHexiaoNum = null;
    target.tvFinishTime = null;
    target.slTuikuan = null;
    target.view5 = null;
    target.tvShangjiaName = null;
    target.tvShangjiaLocation = null;
    target.imageView7 = null;
    target.imageView6 = null;
    target.llDaohang = null;
    target.view6 = null;
    target.textView20 = null;
    target.tvTicketNeirong = null;
    target.tvTicketPeice2 = null;
    target.linearLayout13 = null;
    target.rl_ercode = null;
    target.view7 = null;
    target.textView22 = null;
    target.recyclerRules = null;
    target.view8 = null;
    target.iv_state = null;
    target.textView23 = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderPayWay = null;
    target.tvOrderBuyNum = null;
    target.tvOrderPrice = null;
    target.tvOrderYouhui = null;
    target.tvOrderPayYouhui = null;
    target.tvOrderShifu = null;
    target.linearLayout14 = null;
    target.view9 = null;
    target.llOrderKuaizhao = null;
    target.scrollView = null;
    target.llPanDuan = null;
    target.recyclerPiao = null;
    target.tvChupiaozhong = null;
    target.llShuaxin = null;
    target.tvLeftTime = null;

    // Listeners are removed through this object's saved View fields, because the matching activity
    // fields are already null at this point.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    consSpotInfoView.setOnClickListener(null);
    consSpotInfoView = null;
    civErCodeView.setOnClickListener(null);
    civErCodeView = null;
    slTuikuanView.setOnClickListener(null);
    slTuikuanView = null;
    imageView7View.setOnClickListener(null);
    imageView7View = null;
    llDaohangView.setOnClickListener(null);
    llDaohangView = null;
    llOrderKuaizhaoView.setOnClickListener(null);
    llOrderKuaizhaoView = null;
    // Detaching the last listener drops the last anonymous class that captured the activity.
    llShuaxinView.setOnClickListener(null);
    llShuaxinView = null;
  }
}
