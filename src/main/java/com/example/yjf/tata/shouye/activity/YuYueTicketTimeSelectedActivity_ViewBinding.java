/*
 * Binds YuYueTicketTimeSelectedActivity's layout views to its fields and sends eleven clickable
 * views to its one onViewClicked(View) method. The clickable views are the two sub/add pairs, the
 * submit button, the back area, btn_fenyong, ll_butie, the spot-name and ticket-name rows, and
 * tv_tickets_num. Lookups happen eagerly in the constructor, and any missing or mistyped id aborts
 * construction with an exception. unbind() is the single teardown step. It nulls every bound
 * field, removes each stored listener and refuses a second call. Adding or removing an id in the
 * layout means changing both the constructor and unbind() in step.
 */
package com.example.yjf.tata.shouye.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YuYueTicketTimeSelectedActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(). A null value here means the binding has already been
   * released.
   */
  private YuYueTicketTimeSelectedActivity target;

  /**
   * Views that got a click listener are stored here only so unbind() can remove it. Each of the
   * eleven needs its own field.
   */
  private View ivSubView;

  private View ivAddView;

  private View btnSubmitView;

  private View llCommonBackView;

  /**
   * The btnFenyongView to ivAddNumView fields cover the click targets added on top of the shared
   * booking layout bindings above.
   */
  private View btnFenyongView;

  private View llButieView;

  private View layoutSpotNameView;

  private View layoutPiaoNameView;

  private View ivSubNumView;

  private View tvTicketsNumView;

  private View ivAddNumView;

  /**
   * Uses the decor view as the lookup root, so this must run after the activity's content view is
   * set, or the first required id fails.
   */
  public YuYueTicketTimeSelectedActivity_ViewBinding(YuYueTicketTimeSelectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups run in order, and the first absent id throws IllegalStateException whose
   * message includes the quoted field description. Any fields assigned before that point stay set
   * on the activity even though construction fails.
   */
  public YuYueTicketTimeSelectedActivity_ViewBinding(final YuYueTicketTimeSelectedActivity target,
      View source) {
    this.target = target;

    target.llAnquan = Utils.findRequiredViewAsType(source, R.id.ll_anquan, "field 'llAnquan'", LinearLayout.class);
    target.tvSightName = Utils.findRequiredViewAsType(source, R.id.tv_sight_name, "field 'tvSightName'", TextView.class);
    target.recyclerDate = Utils.findRequiredViewAsType(source, R.id.recycler_date, "field 'recyclerDate'", RecyclerView.class);
    target.recyclerTime = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'recyclerTime'", RecyclerView.class);
    View view;
    // Found untyped and then cast. The plain View goes to ivSubView and gets the listener, while
    // target.ivSub receives the ImageView cast, which throws if the widget is some other type.
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onViewClicked'");
    target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    ivSubView = view;
    // Every listener in this constructor forwards to the same onViewClicked(p0). That method
    // therefore has to branch on the view's id, and a new clickable id needs a matching case
    // there. Rapid repeat clicks are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tvTicketNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvMemberInfo = Utils.findRequiredViewAsType(source, R.id.tv_member_info, "field 'tvMemberInfo'", TextView.class);
    target.recyclerDengji = Utils.findRequiredViewAsType(source, R.id.recycler_dengji, "field 'recyclerDengji'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.pageTitleState = Utils.findRequiredViewAsType(source, R.id.page_title_state, "field 'pageTitleState'", TextView.class);
    target.tvWenxintishi = Utils.findRequiredViewAsType(source, R.id.tv_wenxintishi, "field 'tvWenxintishi'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // Bound without a type check, so any View subclass with this id is accepted.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerTips = Utils.findRequiredViewAsType(source, R.id.recycler_tips, "field 'recyclerTips'", RecyclerView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    // tv_piao_name is bound as display-only. The click target for that area is layout_piao_name,
    // bound further down.
    target.tvPiaoName = Utils.findRequiredViewAsType(source, R.id.tv_piao_name, "field 'tvPiaoName'", TextView.class);
    target.layoutBaoxian = Utils.findRequiredViewAsType(source, R.id.layout_baoxian, "field 'layoutBaoxian'", ShadowLayout.class);
    // btn_fenyong is cast to ImageView, so the layout must keep it an ImageView (or subclass) even
    // though the field name suggests a button.
    view = Utils.findRequiredView(source, R.id.btn_fenyong, "field 'btnFenyong' and method 'onViewClicked'");
    target.btnFenyong = Utils.castView(view, R.id.btn_fenyong, "field 'btnFenyong'", ImageView.class);
    btnFenyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
    target.tvButiePrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_price, "field 'tvButiePrice'", TextView.class);
    target.ivMoren = Utils.findRequiredViewAsType(source, R.id.iv_moren, "field 'ivMoren'", ImageView.class);
    // The whole ll_butie row is clickable, while tv_butie_price, iv_jiantou and iv_moren inside it
    // are bound only for display.
    view = Utils.findRequiredView(source, R.id.ll_butie, "field 'llButie' and method 'onViewClicked'");
    target.llButie = Utils.castView(view, R.id.ll_butie, "field 'llButie'", LinearLayout.class);
    llButieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slButie = Utils.findRequiredViewAsType(source, R.id.sl_butie, "field 'slButie'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_spot_name, "field 'layoutSpotName' and method 'onViewClicked'");
    target.layoutSpotName = Utils.castView(view, R.id.layout_spot_name, "field 'layoutSpotName'", LinearLayout.class);
    layoutSpotNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_piao_name, "field 'layoutPiaoName' and method 'onViewClicked'");
    target.layoutPiaoName = Utils.castView(view, R.id.layout_piao_name, "field 'layoutPiaoName'", LinearLayout.class);
    layoutPiaoNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sub_num, "field 'ivSubNum' and method 'onViewClicked'");
    target.ivSubNum = Utils.castView(view, R.id.iv_sub_num, "field 'ivSubNum'", ImageView.class);
    ivSubNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView that also takes clicks. Its listener goes through the same onViewClicked path as
    // the image buttons around it.
    view = Utils.findRequiredView(source, R.id.tv_tickets_num, "field 'tvTicketsNum' and method 'onViewClicked'");
    target.tvTicketsNum = Utils.castView(view, R.id.tv_tickets_num, "field 'tvTicketsNum'", TextView.class);
    tvTicketsNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_num, "field 'ivAddNum' and method 'onViewClicked'");
    target.ivAddNum = Utils.castView(view, R.id.iv_add_num, "field 'ivAddNum'", ImageView.class);
    ivAddNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. If every earlier id resolves but sl_buy_num is missing, construction still
    // throws after all listeners above have been attached.
    target.slBuyNum = Utils.findRequiredViewAsType(source, R.id.sl_buy_num, "field 'slBuyNum'", ShadowLayout.class);
  }

  /**
   * Releases every view reference on the activity and detaches all eleven listeners. The order is
   * target fields first, then listeners, and it does not affect the result.
   */
  @Override
  public void unbind() {
    YuYueTicketTimeSelectedActivity target = this.target;
    // Guards against double release, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor must be nulled here. A field left out would keep its
    // view reachable from the activity after teardown.
    target.llAnquan = null;
    target.tvSightName = null;
    target.recyclerDate = null;
    target.recyclerTime = null;
    target.ivSub = null;
    target.tvTicketNum = null;
    target.ivAdd = null;
    target.etPhone = null;
    target.tvMemberInfo = null;
    target.recyclerDengji = null;
    target.btnSubmit = null;
    target.refreshLayout = null;
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.pageTitleState = null;
    target.tvWenxintishi = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.recyclerTips = null;
    target.cb = null;
    target.tvPayName = null;
    target.tvPayMoney = null;
    target.tvPiaoName = null;
    target.layoutBaoxian = null;
    target.btnFenyong = null;
    target.ivJiantou = null;
    target.tvButiePrice = null;
    target.ivMoren = null;
    target.llButie = null;
    target.slButie = null;
    target.layoutSpotName = null;
    target.layoutPiaoName = null;
    target.tvCoupon = null;
    target.ivSubNum = null;
    target.tvTicketsNum = null;
    target.ivAddNum = null;
    target.slBuyNum = null;

    // Each listener captured the activity, so clearing it keeps a view that outlives the screen
    // from holding the activity.
    ivSubView.setOnClickListener(null);
    ivSubView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    // These removals match the btnFenyong to ivAddNum listeners attached after layoutBaoxian in
    // the constructor.
    btnFenyongView.setOnClickListener(null);
    btnFenyongView = null;
    llButieView.setOnClickListener(null);
    llButieView = null;
    layoutSpotNameView.setOnClickListener(null);
    layoutSpotNameView = null;
    layoutPiaoNameView.setOnClickListener(null);
    layoutPiaoNameView = null;
    ivSubNumView.setOnClickListener(null);
    ivSubNumView = null;
    tvTicketsNumView.setOnClickListener(null);
    tvTicketsNumView = null;
    // Last stored click view. After this the binding holds no references and cannot be reused.
    ivAddNumView.setOnClickListener(null);
    ivAddNumView = null;
  }
}
