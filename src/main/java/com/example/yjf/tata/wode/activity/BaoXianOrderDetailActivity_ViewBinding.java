/*
 * Connects BaoXianOrderDetailActivity's annotated fields and its click handler to views in the
 * layout. The constructor finds each id under the source view, checks the view's type and assigns
 * it to the matching field. For the five clickable ids it also keeps the view and installs a
 * debouncing listener that forwards to target.onClick. unbind reverses this: it drops the target,
 * sets every field to null and removes the five listeners, and a second call throws.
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

/**
 * Holds the target activity, plus the five clickable views that unbind needs in order to remove
 * their listeners.
 */
public class BaoXianOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks a binding that has already
   * been released.
   */
  private BaoXianOrderDetailActivity target;

  /**
   * This field and the four below keep the clickable views only so that unbind can remove their
   * listeners after the target's fields are nulled.
   */
  private View llCommonBackView;

  private View consSpotInfoView;

  private View imageView7View;

  private View llDaohangView;

  private View llOrderKuaizhaoView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found from it.
   */
  public BaoXianOrderDetailActivity_ViewBinding(BaoXianOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type throws here at bind time, before
   * any field is used.
   */
  public BaoXianOrderDetailActivity_ViewBinding(final BaoXianOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, through lookup, cast, storage for unbind and listener setup.
    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view has another type, so a layout change fails at bind time.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Clickable views are first found without a type and then cast. This lets the same object be
    // stored in the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // Fields of plain View type use findRequiredView, which checks only that the view exists, not
    // its type.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.civJingdian = Utils.findRequiredViewAsType(source, R.id.civ_jingdian, "field 'civJingdian'", CustomShapeImageView.class);
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.tvTicketNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num_total, "field 'tvTicketNumTotal'", TextView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    // The spot-info block is bound the same way and also reports its clicks to the activity's
    // onClick.
    view = Utils.findRequiredView(source, R.id.cons_spot_info, "field 'consSpotInfo' and method 'onClick'");
    target.consSpotInfo = Utils.castView(view, R.id.cons_spot_info, "field 'consSpotInfo'", ConstraintLayout.class);
    consSpotInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.tvHexiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_num, "field 'tvHexiaoNum'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.tvShangjiaName = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_name, "field 'tvShangjiaName'", TextView.class);
    target.tvShangjiaLocation = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_location, "field 'tvShangjiaLocation'", TextView.class);
    // Clicks on this image go to the dialer branch of onClick, which reads the phone from
    // jsonContent.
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
    // Clicks on this row go to the navigation branch of onClick, which first checks both
    // coordinates.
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
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.recyclerRules = Utils.findRequiredViewAsType(source, R.id.recycler_rules, "field 'recyclerRules'", RecyclerView.class);
    target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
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
    // The order row is bound with a listener like the others, so its clicks also reach the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao' and method 'onClick'");
    target.llOrderKuaizhao = Utils.castView(view, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao'", LinearLayout.class);
    llOrderKuaizhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scrollView is the view that initView later wraps in the loading layout, so it must exist in
    // the layout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    BaoXianOrderDetailActivity target = this.target;
    // Calling unbind a second time fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity even if a later
    // step throws.
    this.target = null;

    // After this, any activity code that reads these view fields gets null.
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
    target.tvHexiaoNum = null;
    target.tvFinishTime = null;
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
    target.view7 = null;
    target.textView22 = null;
    target.recyclerRules = null;
    target.view8 = null;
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

    // Listeners are removed through the kept views because the target's fields were already nulled
    // above. Each kept view is then dropped as well.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    consSpotInfoView.setOnClickListener(null);
    consSpotInfoView = null;
    imageView7View.setOnClickListener(null);
    imageView7View = null;
    llDaohangView.setOnClickListener(null);
    llDaohangView = null;
    llOrderKuaizhaoView.setOnClickListener(null);
    llOrderKuaizhaoView = null;
  }
}
