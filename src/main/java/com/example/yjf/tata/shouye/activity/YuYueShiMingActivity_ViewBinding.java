/*
 * Wires the views of YuYueShiMingActivity's layout into the activity's fields and routes four of
 * them (the iv_sub and iv_add buttons, the submit button and the common back area) to its single
 * onViewClicked(View) method. The constructor does every lookup at once and throws if any required
 * id is missing or has the wrong widget type. unbind() undoes this later. It clears every field
 * and detaches the four listeners, and it may run only once per binding.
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

public class YuYueShiMingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind() sets it to null, and that null is what
   * marks the binding as spent, so a second unbind() call fails fast.
   */
  private YuYueShiMingActivity target;

  /**
   * The four *View fields keep only the views that received a click listener, so that unbind() can
   * detach those listeners later.
   */
  private View ivSubView;

  private View ivAddView;

  private View btnSubmitView;

  private View llCommonBackView;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view;
   * otherwise the first required lookup throws.
   */
  public YuYueShiMingActivity_ViewBinding(YuYueShiMingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent from source. The
   * quoted description, such as "field 'llAnquan'", appears in that message to show which binding
   * failed.
   */
  public YuYueShiMingActivity_ViewBinding(final YuYueShiMingActivity target, View source) {
    this.target = target;

    target.llAnquan = Utils.findRequiredViewAsType(source, R.id.ll_anquan, "field 'llAnquan'", LinearLayout.class);
    target.tvSightName = Utils.findRequiredViewAsType(source, R.id.tv_sight_name, "field 'tvSightName'", TextView.class);
    target.recyclerDate = Utils.findRequiredViewAsType(source, R.id.recycler_date, "field 'recyclerDate'", RecyclerView.class);
    target.recyclerTime = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'recyclerTime'", RecyclerView.class);
    View view;
    // Clickable views are looked up and cast in two steps. The untyped View is kept for the
    // listener and for unbind(), while the field gets the cast ImageView.
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onViewClicked'");
    target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    ivSubView = view;
    // All four listeners call the same onViewClicked(p0), so that method must tell the buttons
    // apart by the clicked view's id. The debouncing base class drops rapid repeat clicks.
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
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerTips = Utils.findRequiredViewAsType(source, R.id.recycler_tips, "field 'recyclerTips'", RecyclerView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.layoutBaoxian = Utils.findRequiredViewAsType(source, R.id.layout_baoxian, "field 'layoutBaoxian'", ShadowLayout.class);
  }

  /**
   * Drops the activity's references to its views and detaches the click listeners, so neither side
   * keeps the other alive after teardown.
   */
  @Override
  public void unbind() {
    YuYueShiMingActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.layoutBaoxian = null;

    // Each anonymous listener holds the activity, so removing it stops a surviving view from
    // keeping that activity reachable.
    ivSubView.setOnClickListener(null);
    ivSubView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
