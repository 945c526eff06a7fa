/*
 * Wires the activity's view fields to views found under a root view and routes clicks on three of
 * them to the activity's onClick. The constructor fills the fields and attaches listeners; unbind
 * clears the fields, detaches the listeners and drops the target. Each click target is kept in its
 * own field so that unbind can reach it later.
 */
package com.example.yjf.tata.shouye.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.zhpan.bannerview.BannerViewPager;

public class NewFoodGoodsContentActivity_ViewBinding implements Unbinder {
  private NewFoodGoodsContentActivity target;

  /**
   * Holds the clicked views found in the constructor so unbind can remove their listeners.
   */
  private View view2131299401;

  private View view2131297428;

  private View view2131296629;

  public NewFoodGoodsContentActivity_ViewBinding(NewFoodGoodsContentActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; a required view
    // that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewFoodGoodsContentActivity_ViewBinding(final NewFoodGoodsContentActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.tvXuZhi = Utils.findRequiredViewAsType(source, R.id.tvXuZhi, "field 'tvXuZhi'", TextView.class);
    // tvAddress is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view2131299401 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHuiYuan = Utils.findRequiredViewAsType(source, R.id.tvHuiYuan, "field 'tvHuiYuan'", TextView.class);
    target.ticket_prise = Utils.findRequiredViewAsType(source, R.id.ticket_prise, "field 'ticket_prise'", TextView.class);
    target.tvBuTie = Utils.findRequiredViewAsType(source, R.id.tvBuTie, "field 'tvBuTie'", TextView.class);
    target.recyclerViewTuan = Utils.findRequiredViewAsType(source, R.id.recyclerViewTuan, "field 'recyclerViewTuan'", RecyclerView.class);
    target.recyclerViewBuy = Utils.findRequiredViewAsType(source, R.id.recyclerViewBuy, "field 'recyclerViewBuy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBackNew, "method 'onClick'");
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yuding, "method 'onClick'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewFoodGoodsContentActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvTitle = null;
    target.tvService = null;
    target.tvXuZhi = null;
    target.tvAddress = null;
    target.tvHuiYuan = null;
    target.ticket_prise = null;
    target.tvBuTie = null;
    target.recyclerViewTuan = null;
    target.recyclerViewBuy = null;

    // Removes each listener so that the stored views no longer call back into the activity.
    view2131299401.setOnClickListener(null);
    view2131299401 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
  }
}
