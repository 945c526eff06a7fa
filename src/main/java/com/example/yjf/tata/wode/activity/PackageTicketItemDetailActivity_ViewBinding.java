/*
 * Connects the views of a PackageTicketItemDetailActivity layout to the activity's fields, sends
 * clicks on four of them to the activity's onClick, and undoes all of it in unbind. The
 * constructor finds each view by resource id under a root view, casts it to the field's type, and
 * keeps the four clickable views in its own fields so their listeners can be removed later. After
 * construction, unbind may be called once: it clears the activity's fields and the listeners, and
 * a second call throws.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PackageTicketItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind sets it to null; the null check in
   * unbind depends on this.
   */
  private PackageTicketItemDetailActivity target;

  /**
   * Holds the view that got the back-button listener so unbind can detach it; each of the four
   * view fields pairs with one listener set in the constructor.
   */
  private View view7f0906be;

  private View view7f0901e9;

  private View view7f090445;

  private View view7f0906c7;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window; the activity's content view must already be set, or the required lookups below fail.
   */
  public PackageTicketItemDetailActivity_ViewBinding(PackageTicketItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing under source, and the typed variants also throw
   * when the view's class does not match; the quoted description names the field in that error, so
   * a layout that drops or changes one of these views fails here at bind time rather than later
   * with a null.
   */
  public PackageTicketItemDetailActivity_ViewBinding(final PackageTicketItemDetailActivity target,
      View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // The found view is kept in the local view as well as cast into the field, so the listener
    // below goes on that same view and the same view is stored for unbind.
    target.llCommonBack = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'"), R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f0906be = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same target.onClick, which has to tell them apart by
        // the view passed in.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // Fields typed as plain View need no cast, so only the view's presence is checked.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.consSpotInfo = Utils.findRequiredViewAsType(source, R.id.cons_spot_info, "field 'consSpotInfo'", ConstraintLayout.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    View view1;
    // The cast fails at bind time if the layout declares this view with a class other than
    // CustomShapeImageView.
    target.civErCode = Utils.castView(view1 = Utils.findRequiredView(source, R.id.civ_er_code, "field 'civErCode' and method 'onClick'"), R.id.civ_er_code, "field 'civErCode'", CustomShapeImageView.class);
    view7f0901e9 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.rlErcode = Utils.findRequiredViewAsType(source, R.id.rl_ercode, "field 'rlErcode'", RelativeLayout.class);
    target.tvHexiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_num, "field 'tvHexiaoNum'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.slTuikuan = Utils.findRequiredViewAsType(source, R.id.sl_tuikuan, "field 'slTuikuan'", ShadowLayout.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.tvShangjiaName = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_name, "field 'tvShangjiaName'", TextView.class);
    target.tvShangjiaLocation = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_location, "field 'tvShangjiaLocation'", TextView.class);
    View view2;
    target.imageView7 = Utils.castView(view2 = Utils.findRequiredView(source, R.id.imageView7, "field 'imageView7' and method 'onClick'"), R.id.imageView7, "field 'imageView7'", ImageView.class);
    view7f090445 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    View view3;
    target.llDaohang = Utils.castView(view3 = Utils.findRequiredView(source, R.id.ll_daohang, "field 'llDaohang' and method 'onClick'"), R.id.ll_daohang, "field 'llDaohang'", LinearLayout.class);
    view7f0906c7 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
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
    target.llOrderKuaizhao = Utils.findRequiredViewAsType(source, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Fields are assigned in order, so if any lookup above throws, the earlier fields stay set and
    // the later ones are never assigned.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before any clearing, so any second
    // unbind call hits the state check and throws.
    PackageTicketItemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the views be garbage-collected while the activity object
    // lives on; after this the activity must not use these fields.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.tvTicketName = null;
    target.consSpotInfo = null;
    target.view4 = null;
    target.textView11 = null;
    target.civErCode = null;
    target.ivState = null;
    target.rlErcode = null;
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
    target.smartRefreshLayout = null;

    // Each listener is an anonymous class that captures the activity, so it is removed from its
    // view before the view reference is dropped; these four fields are set only in the
    // constructor, so unbind needs the constructor to have finished.
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f0906c7.setOnClickListener(null);
    view7f0906c7 = null;
  }
}
