/*
 * Binds the order detail activity's layout views into the activity's fields and routes taps on ten
 * of those views to the activity's single onClick method. The constructor looks up each view by
 * resource id under a root view, casts it to the field's declared type, and assigns it straight
 * into the activity. For the ten clickable views it also keeps its own reference to the view, so
 * that unbind can later remove the listener it attached. unbind reverses all of this once: it
 * nulls the activity's fields, then detaches and drops the listeners.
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

/**
 * Implements ButterKnife's Unbinder, so the activity can keep the instance and call unbind from
 * its teardown code. It holds the target activity plus one View reference per view that received a
 * click listener.
 */
public class DuoPiaoDuoMaOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private DuoPiaoDuoMaOrderDetailActivity target;

  /**
   * Same view object as target.llCommonBack, kept here so unbind can still reach it and clear its
   * listener after the activity field has been nulled. The nine other *Click fields below follow
   * the same pattern for their views.
   */
  private View commonBackClick;

  private View spotInfoClick;

  private View erCodeClick;

  private View tuikuanClick;

  private View imageView7Click;

  private View daohangClick;

  private View orderKuaizhaoClick;

  private View shuaxinClick;

  private View previousPiaoClick;

  private View nextPiaoClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups find nothing and throw.
   */
  public DuoPiaoDuoMaOrderDetailActivity_ViewBinding(DuoPiaoDuoMaOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is absent under source,
   * so every id listed here must exist in the inflated layout. The quoted description, for example
   * "field 'tvTitle'", is only used in that exception's message to name the field that failed.
   */
  public DuoPiaoDuoMaOrderDetailActivity_ViewBinding(
      final DuoPiaoDuoMaOrderDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the clickable views: each one is found once, cast into the
    // activity field, stored in its *Click field, and then given a listener.
    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    // castView throws if the found view is not the requested class, here LinearLayout, so changing
    // the layout element's type requires changing the field's type too.
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    commonBackClick = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap on these views leads to one onClick call rather than
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick and passes the tapped view, so
        // the activity has to tell the views apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // The untyped lookup is used for fields declared as plain View, so no cast is performed and
    // any view class in the layout is accepted.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // CustomShapeImageView is the app's own image view class; the cast succeeds only if the layout
    // declares exactly that class or a subclass of it.
    target.civJingdian = Utils.findRequiredViewAsType(source, R.id.civ_jingdian, "field 'civJingdian'", CustomShapeImageView.class);
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.tvTicketNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num_total, "field 'tvTicketNumTotal'", TextView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cons_spot_info, "field 'consSpotInfo' and method 'onClick'");
    target.consSpotInfo = Utils.castView(view, R.id.cons_spot_info, "field 'consSpotInfo'", ConstraintLayout.class);
    spotInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civ_er_code, "field 'civErCode' and method 'onClick'");
    target.civErCode = Utils.castView(view, R.id.civ_er_code, "field 'civErCode'", CustomShapeImageView.class);
    erCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHexiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_num, "field 'tvHexiaoNum'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sl_tuikuan, "field 'slTuikuan' and method 'onClick'");
    // ShadowLayout comes from the com.lihang library; tuikuanClick holds this same view so unbind
    // can clear its listener.
    target.slTuikuan = Utils.castView(view, R.id.sl_tuikuan, "field 'slTuikuan'", ShadowLayout.class);
    tuikuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.tvShangjiaName = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_name, "field 'tvShangjiaName'", TextView.class);
    target.tvShangjiaLocation = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_location, "field 'tvShangjiaLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView7, "field 'imageView7' and method 'onClick'");
    target.imageView7 = Utils.castView(view, R.id.imageView7, "field 'imageView7'", ImageView.class);
    imageView7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_daohang, "field 'llDaohang' and method 'onClick'");
    target.llDaohang = Utils.castView(view, R.id.ll_daohang, "field 'llDaohang'", LinearLayout.class);
    daohangClick = view;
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
    target.rl_ercode = Utils.findRequiredViewAsType(source, R.id.rl_ercode, "field 'rl_ercode'", RelativeLayout.class);
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    // Only the RecyclerView instance is bound here; any adapter or layout manager has to be set by
    // the activity after binding.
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
    orderKuaizhaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; the activity can use this scroll container directly, for example
    // to scroll or read its position.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llPanDuan = Utils.findRequiredViewAsType(source, R.id.llPanDuan, "field 'llPanDuan'", LinearLayout.class);
    target.recyclerPiao = Utils.findRequiredViewAsType(source, R.id.recycler_piao, "field 'recyclerPiao'", RecyclerView.class);
    target.tvChupiaozhong = Utils.findRequiredViewAsType(source, R.id.tv_chupiaozhong, "field 'tvChupiaozhong'", TextView.class);
    // Like the other clickable views, this one is captured in shuaxinClick so its debounced
    // listener can be removed during unbind.
    view = Utils.findRequiredView(source, R.id.ll_shuaxin, "field 'llShuaxin' and method 'onClick'");
    target.llShuaxin = Utils.castView(view, R.id.ll_shuaxin, "field 'llShuaxin'", LinearLayout.class);
    shuaxinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    // The previous and next buttons are bound as ShadowLayout, not as a Button, and both send
    // their taps to the same onClick handler as the other clickable views.
    view = Utils.findRequiredView(source, R.id.btn_previous_piao, "field 'btnPreviousPiao' and method 'onClick'");
    target.btnPreviousPiao = Utils.castView(view, R.id.btn_previous_piao, "field 'btnPreviousPiao'", ShadowLayout.class);
    previousPiaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_piao, "field 'btnNextPiao' and method 'onClick'");
    target.btnNextPiao = Utils.castView(view, R.id.btn_next_piao, "field 'btnNextPiao'", ShadowLayout.class);
    nextPiaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once. It first takes ownership of the target reference, then nulls the
   * view fields, and only then detaches the listeners.
   */
  @Override
  public void unbind() {
    DuoPiaoDuoMaOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the binding itself no longer references the activity once
    // unbinding starts.
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that touches them
    // later, such as a delayed callback, will get a NullPointerException.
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
    target.btnPreviousPiao = null;
    target.btnNextPiao = null;

    // Each listener is an anonymous class that captures target, so removing it stops the view from
    // keeping the activity reachable. The *Click fields are used here because the matching
    // activity fields were nulled above.
    commonBackClick.setOnClickListener(null);
    commonBackClick = null;
    spotInfoClick.setOnClickListener(null);
    spotInfoClick = null;
    erCodeClick.setOnClickListener(null);
    erCodeClick = null;
    tuikuanClick.setOnClickListener(null);
    tuikuanClick = null;
    imageView7Click.setOnClickListener(null);
    imageView7Click = null;
    daohangClick.setOnClickListener(null);
    daohangClick = null;
    orderKuaizhaoClick.setOnClickListener(null);
    orderKuaizhaoClick = null;
    shuaxinClick.setOnClickListener(null);
    shuaxinClick = null;
    previousPiaoClick.setOnClickListener(null);
    previousPiaoClick = null;
    // Last listener cleared; after this the binding holds no view or activity references.
    nextPiaoClick.setOnClickListener(null);
    nextPiaoClick = null;
  }
}
