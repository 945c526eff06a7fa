/*
 * Finds the activity's views inside a given root view, stores twenty of them in the activity's
 * fields, and sends clicks on six views to the activity's one onViewClicked method. The
 * constructor must run before the activity reads those fields. unbind undoes the work by clearing
 * each field and listener it set, and it can succeed only once. This object keeps its own
 * reference to each view that has a listener, so unbind can still detach the listener after the
 * activity's fields are nulled.
 */
package com.example.yjf.tata.shouye.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.zhpan.bannerview.BannerViewPager;

public class TicketInfoNewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value means the bindings have already been cleared.
   */
  private TicketInfoNewActivity target;

  /**
   * This field and the five like it each hold a view that got a click listener, so unbind can
   * remove that listener. Three of these views have no matching field in the activity.
   */
  private View view7f090d7f;

  private View view7f090d84;

  private View view7f090c58;

  private View view7f0906be;

  private View view7f090575;

  private View view7f0904f6;

  public TicketInfoNewActivity_ViewBinding(TicketInfoNewActivity target) {
    // Uses the window's decor view as the root. The lookups can only succeed once the activity's
    // layout has been placed in its window.
    this(target, target.getWindow().getDecorView());
  }

  public TicketInfoNewActivity_ViewBinding(final TicketInfoNewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is not found under source or the view has another
    // type. The quoted text names the field in that error, so a layout missing an id fails here
    // instead of leaving a null field.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.tvBuTieGetMoney = Utils.findRequiredViewAsType(source, R.id.tvBuTieGetMoney, "field 'tvBuTieGetMoney'", TextView.class);
    target.tvLingShouPrice = Utils.findRequiredViewAsType(source, R.id.tvLingShouPrice, "field 'tvLingShouPrice'", TextView.class);
    target.tvBuTiePrice = Utils.findRequiredViewAsType(source, R.id.tvBuTiePrice, "field 'tvBuTiePrice'", TextView.class);
    target.tvLiJianPrice = Utils.findRequiredViewAsType(source, R.id.tvLiJianPrice, "field 'tvLiJianPrice'", TextView.class);
    // A view that is both a field and a click target is found once without a type and then cast.
    // Its error text names both uses.
    view = Utils.findRequiredView(source, R.id.tvXianZhi, "field 'tvXianZhi' and method 'onViewClicked'");
    target.tvXianZhi = Utils.castView(view, R.id.tvXianZhi, "field 'tvXianZhi'", TextView.class);
    view7f090d7f = view;
    // The debouncing listener ignores further clicks until a posted reset has run on the main
    // thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view. onViewClicked has to tell
        // the sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvXuZhi, "field 'tvXuZhi' and method 'onViewClicked'");
    target.tvXuZhi = Utils.castView(view, R.id.tvXuZhi, "field 'tvXuZhi'", TextView.class);
    view7f090d84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBaoZhang, "field 'tvBaoZhang' and method 'onViewClicked'");
    target.tvBaoZhang = Utils.castView(view, R.id.tvBaoZhang, "field 'tvBaoZhang'", TextView.class);
    view7f090c58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerRules = Utils.findRequiredViewAsType(source, R.id.recycler_rules, "field 'recyclerRules'", RecyclerView.class);
    target.recycler_details_explain = Utils.findRequiredViewAsType(source, R.id.recycler_details_explain, "field 'recycler_details_explain'", RecyclerView.class);
    target.recycler_rules_use = Utils.findRequiredViewAsType(source, R.id.recycler_rules_use, "field 'recycler_rules_use'", RecyclerView.class);
    target.tvJianHao = Utils.findRequiredViewAsType(source, R.id.tvJianHao, "field 'tvJianHao'", TextView.class);
    target.tvPTBuTieTitle = Utils.findRequiredViewAsType(source, R.id.tvPTBuTieTitle, "field 'tvPTBuTieTitle'", TextView.class);
    target.tvJianHaoOne = Utils.findRequiredViewAsType(source, R.id.tvJianHaoOne, "field 'tvJianHaoOne'", TextView.class);
    target.llLiJian = Utils.findRequiredViewAsType(source, R.id.llLiJian, "field 'llLiJian'", LinearLayout.class);
    target.llPingTai = Utils.findRequiredViewAsType(source, R.id.llPingTai, "field 'llPingTai'", LinearLayout.class);
    // The back, submit and menu views are looked up only to attach listeners. Because the activity
    // gets no field for them, the reference kept here is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onViewClicked'");
    view7f0906be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit, "method 'onViewClicked'");
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_caidan, "method 'onViewClicked'");
    view7f0904f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls it before clearing anything. A second call to unbind
    // throws instead of running again.
    TicketInfoNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null.
    target.tvTotalMoney = null;
    target.tvTicketName = null;
    target.tvBuTieGetMoney = null;
    target.tvLingShouPrice = null;
    target.tvBuTiePrice = null;
    target.tvLiJianPrice = null;
    target.tvXianZhi = null;
    target.mViewPager = null;
    target.tvXuZhi = null;
    target.tv_title = null;
    target.tvBaoZhang = null;
    target.rlTitle = null;
    target.recyclerRules = null;
    target.recycler_details_explain = null;
    target.recycler_rules_use = null;
    target.tvJianHao = null;
    target.tvPTBuTieTitle = null;
    target.tvJianHaoOne = null;
    target.llLiJian = null;
    target.llPingTai = null;

    // Removing each listener drops the link from the view back to the activity through the
    // anonymous listener. Nulling the stored view releases this object's reference to it.
    view7f090d7f.setOnClickListener(null);
    view7f090d7f = null;
    view7f090d84.setOnClickListener(null);
    view7f090d84 = null;
    view7f090c58.setOnClickListener(null);
    view7f090c58 = null;
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f090575.setOnClickListener(null);
    view7f090575 = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
  }
}
