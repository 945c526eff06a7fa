/*
 * Looks up every view of the ticket order detail screen in a given root view and stores each in
 * the matching field of a LvPaiTicketOrderDetailActivity. It then wires seven of those views to
 * the activity's single onClick(View) through debouncing listeners. Both constructors share one
 * path; the one-argument form passes the window's decor view as the root. Construction needs the
 * activity's content view to exist already, because every lookup is required and fails when its id
 * is absent. unbind() reverses the work by nulling every field and detaching the seven listeners,
 * and it works only once per instance.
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
 * Implements Unbinder, so whoever holds this object can later release the view references through
 * unbind().
 */
public class LvPaiTicketOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. The constructor sets it, and unbind resets it to null, which unbind
   * also uses as its already-cleared marker.
   */
  private LvPaiTicketOrderDetailActivity target;

  /**
   * These seven fields keep the views that got a click listener, so unbind can remove those
   * listeners later. The listeners capture target, so leaving them attached would keep the
   * activity reachable from its views.
   */
  private View llCommonBackClick;
  private View consSpotInfoClick;
  private View civErCodeClick;
  private View slTuikuanClick;
  private View imageView7Click;
  private View llDaohangClick;
  private View llOrderKuaizhaoClick;

  /**
   * Uses the activity window's decor view as the search root, so every id is resolved across the
   * whole window.
   */
  public LvPaiTicketOrderDetailActivity_ViewBinding(LvPaiTicketOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it. Lookups run in a fixed
   * order, and the first id that is missing or of the wrong type throws IllegalStateException,
   * leaving every field after it unset.
   */
  public LvPaiTicketOrderDetailActivity_ViewBinding(final LvPaiTicketOrderDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the cast. The quoted text is used only in the
    // error message when the id is missing or the type differs.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // A clickable view takes two steps: a plain lookup into the shared local view, then castView
    // for the typed field. This way the same View object can also be stored for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackClick = view;
    // DebouncingOnClickListener drops further taps until the main thread runs the re-enable step
    // it posts, so a quick double tap calls onClick once. doClick forwards the tapped view, and
    // its id tells onClick which control fired.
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
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.civJingdian = Utils.findRequiredViewAsType(source, R.id.civ_jingdian, "field 'civJingdian'", CustomShapeImageView.class);
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.tvTicketNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num_total, "field 'tvTicketNumTotal'", TextView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    // Same pattern as the back button. All seven listeners forward to the same onClick(View), so
    // telling them apart depends on the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.cons_spot_info, "field 'consSpotInfo' and method 'onClick'");
    target.consSpotInfo = Utils.castView(view, R.id.cons_spot_info, "field 'consSpotInfo'", ConstraintLayout.class);
    consSpotInfoClick = view;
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
    civErCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHexiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_num, "field 'tvHexiaoNum'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    // slTuikuan is cast to ShadowLayout, a library view, so the layout must declare that class at
    // sl_tuikuan or binding stops here with an exception.
    view = Utils.findRequiredView(source, R.id.sl_tuikuan, "field 'slTuikuan' and method 'onClick'");
    target.slTuikuan = Utils.castView(view, R.id.sl_tuikuan, "field 'slTuikuan'", ShadowLayout.class);
    slTuikuanClick = view;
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
    llDaohangClick = view;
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
    // iv_state keeps its underscore name, and the activity field must be spelled exactly the same
    // way for this assignment to compile.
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
    // Last of the seven clickable views; its listener is also the last one detached in unbind.
    view = Utils.findRequiredView(source, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao' and method 'onClick'");
    target.llOrderKuaizhao = Utils.castView(view, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao'", LinearLayout.class);
    llOrderKuaizhaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Final lookup. Reaching this line means every required view was found with the expected type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    LvPaiTicketOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the view tree be released even while the activity object lives on.
    // After this, any activity code that reads these fields gets null.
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

    // Listeners are removed through the stored views, because the target fields were just cleared.
    // Each pair also drops the stored reference.
    llCommonBackClick.setOnClickListener(null);
    llCommonBackClick = null;
    consSpotInfoClick.setOnClickListener(null);
    consSpotInfoClick = null;
    civErCodeClick.setOnClickListener(null);
    civErCodeClick = null;
    slTuikuanClick.setOnClickListener(null);
    slTuikuanClick = null;
    imageView7Click.setOnClickListener(null);
    imageView7Click = null;
    llDaohangClick.setOnClickListener(null);
    llDaohangClick = null;
    llOrderKuaizhaoClick.setOnClickListener(null);
    llOrderKuaizhaoClick = null;
  }
}
