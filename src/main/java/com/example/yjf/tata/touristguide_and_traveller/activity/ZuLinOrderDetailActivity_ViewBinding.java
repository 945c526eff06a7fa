/*
 * Connects a ZuLinOrderDetailActivity to the views of its layout. The constructor looks up each
 * view by resource id and stores it in the matching activity field. For seven clickable views it
 * also installs a debouncing listener that forwards the click to target.onClick. unbind reverses
 * this: it clears every field the constructor set and detaches those seven listeners, so the
 * activity is no longer reachable through the view tree. Each binding is single-use, because a
 * second unbind throws.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.lihang.ShadowLayout;

/**
 * Implements ButterKnife's Unbinder so the owner can release its views. The target field stays
 * non-null from construction until unbind, and unbind uses a null target as the sign that the
 * bindings were already cleared.
 */
public class ZuLinOrderDetailActivity_ViewBinding implements Unbinder {
  private ZuLinOrderDetailActivity target;

  /**
   * Each of these seven fields keeps a view that received a click listener, so unbind can remove
   * that listener again. They are set in the constructor and nulled in unbind. The activity has no
   * field for cons_spot_info, so one of these is the only reference to that view.
   */
  private View view7f0906be;

  private View view7f0901e9;

  private View view7f090afc;

  private View view7f090445;

  private View view7f0906c7;

  private View view7f090720;

  private View view7f090221;

  /**
   * Searches the whole window's decor view for every id. The activity's layout must already be
   * set, or the required lookups below throw.
   */
  public ZuLinOrderDetailActivity_ViewBinding(ZuLinOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is a required one. If an id is absent, or its view is not of the requested
   * class, Utils throws IllegalStateException, and the message names the field. So a layout
   * missing any of these ids fails at bind time instead of leaving a null field to crash later.
   */
  public ZuLinOrderDetailActivity_ViewBinding(final ZuLinOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Views that also take a click are found once with findRequiredView, then type-checked by
    // castView. The same View object is stored on the activity, kept in a view7f field for unbind,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f0906be = view;
    // DebouncingOnClickListener accepts a click and then ignores further clicks on any debounced
    // view until the main thread runs the re-enable it posts. The accepted view is passed on as
    // p0, so the activity's single onClick can switch on its id.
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
    target.tvYaJinEnd = Utils.findRequiredViewAsType(source, R.id.tvYaJinEnd, "field 'tvYaJinEnd'", TextView.class);
    target.tvYaJinRemark = Utils.findRequiredViewAsType(source, R.id.tvYaJinRemark, "field 'tvYaJinRemark'", TextView.class);
    target.tv_order_yajin = Utils.findRequiredViewAsType(source, R.id.tv_order_yajin, "field 'tv_order_yajin'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // Bound with findRequiredView and no cast, so any View class is accepted here. The same holds
    // for view4 through view9 below.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.civJingdian = Utils.findRequiredViewAsType(source, R.id.civ_jingdian, "field 'civJingdian'", CustomShapeImageView.class);
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.tvTicketNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num_total, "field 'tvTicketNumTotal'", TextView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    // The code image uses the same onClick as the back button, and the activity tells the two
    // apart only by view id.
    view = Utils.findRequiredView(source, R.id.civ_er_code, "field 'civErCode' and method 'onClick'");
    target.civErCode = Utils.castView(view, R.id.civ_er_code, "field 'civErCode'", CustomShapeImageView.class);
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHexiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_num, "field 'tvHexiaoNum'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvTotalDays = Utils.findRequiredViewAsType(source, R.id.tvTotalDays, "field 'tvTotalDays'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tv_order_buy_num_days = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_num_days, "field 'tv_order_buy_num_days'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    // The shadow layout is cast to ShadowLayout from the imported library. If the layout declares
    // another class for this id, castView throws.
    view = Utils.findRequiredView(source, R.id.sl_tuikuan, "field 'slTuikuan' and method 'onClick'");
    target.slTuikuan = Utils.castView(view, R.id.sl_tuikuan, "field 'slTuikuan'", ShadowLayout.class);
    view7f090afc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.tvShangjiaName = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_name, "field 'tvShangjiaName'", TextView.class);
    target.tvShangjiaLocation = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_location, "field 'tvShangjiaLocation'", TextView.class);
    // imageView7 is both stored and made clickable, while imageView6 just below is only stored.
    view = Utils.findRequiredView(source, R.id.imageView7, "field 'imageView7' and method 'onClick'");
    target.imageView7 = Utils.castView(view, R.id.imageView7, "field 'imageView7'", ImageView.class);
    view7f090445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_daohang, "field 'llDaohang' and method 'onClick'");
    target.llDaohang = Utils.castView(view, R.id.ll_daohang, "field 'llDaohang'", LinearLayout.class);
    view7f0906c7 = view;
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
    // The rules list is bound here but gets no adapter or layout manager in this class. Setting it
    // up is left to the activity.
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
    // The last view that has both a field and a listener. The order of lookups does not matter,
    // because each lookup depends only on source and its id.
    view = Utils.findRequiredView(source, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao' and method 'onClick'");
    target.llOrderKuaizhao = Utils.castView(view, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao'", LinearLayout.class);
    view7f090720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Bound only for its click. The activity has no field for it, so view7f090221 is the sole
    // reference, and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.cons_spot_info, "method 'onClick'");
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once: a second call finds target null and throws IllegalStateException.
   * this.target is cleared before anything else, so even a partly finished unbind counts as
   * cleared.
   */
  @Override
  public void unbind() {
    ZuLinOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned, so a destroyed activity stops holding its
    // view hierarchy through these fields.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.tvYaJinEnd = null;
    target.tvYaJinRemark = null;
    target.tv_order_yajin = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.civJingdian = null;
    target.tvTicketName = null;
    target.tvTicketNumTotal = null;
    target.tvTicketPrice = null;
    target.imageView5 = null;
    target.view4 = null;
    target.textView11 = null;
    target.civErCode = null;
    target.tvHexiaoNum = null;
    target.llTime = null;
    target.tvStartTime = null;
    target.tvTotalDays = null;
    target.tvEndTime = null;
    target.tv_order_buy_num_days = null;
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

    // Each anonymous listener captured target. Removing the listener before dropping the reference
    // stops the views from keeping the activity reachable.
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f090afc.setOnClickListener(null);
    view7f090afc = null;
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f0906c7.setOnClickListener(null);
    view7f0906c7 = null;
    view7f090720.setOnClickListener(null);
    view7f090720 = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
  }
}
