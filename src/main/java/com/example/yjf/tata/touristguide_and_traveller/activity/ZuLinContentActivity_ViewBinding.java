/*
 * Wires ZuLinContentActivity's annotated fields and its click handler to views found under a root
 * view. Each field is looked up by resource id and cast to its declared type, and the lookup fails
 * with an exception naming the field when the view is absent. ciHead, tvPay and tvDaKa get both a
 * field and a click listener, while ivBackNew, btDelete and btChange only get listeners. Every
 * listener forwards to the activity's onClick through a debouncing wrapper, and unbind undoes all
 * of this once.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds the activity only until unbind clears the reference, and a second unbind then throws.
 */
public class ZuLinContentActivity_ViewBinding implements Unbinder {
  private ZuLinContentActivity target;

  /**
   * These fields keep each view that received a listener so unbind can detach it: view2131296726
   * is ciHead, view2131299591 is tvPay, view2131299467 is tvDaKa, view2131297428 is ivBackNew,
   * view2131296490 is btDelete and view2131296488 is btChange.
   */
  private View view2131296726;

  private View view2131299591;

  private View view2131299467;

  private View view2131297428;

  private View view2131296490;

  private View view2131296488;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set for
   * the lookups to find their views.
   */
  public ZuLinContentActivity_ViewBinding(ZuLinContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZuLinContentActivity_ViewBinding(final ZuLinContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The string names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // For a view with a click handler, the view is fetched once, cast for the field, stored for
    // unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.ciHead, "field 'ciHead' and method 'onClick'");
    target.ciHead = Utils.castView(view, R.id.ciHead, "field 'ciHead'", CircleImageView.class);
    view2131296726 = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one is accepted, so a
    // quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSHuoMIng = Utils.findRequiredViewAsType(source, R.id.tvSHuoMIng, "field 'tvSHuoMIng'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    view2131299591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llBottomPerson = Utils.findRequiredViewAsType(source, R.id.llBottomPerson, "field 'llBottomPerson'", LinearLayout.class);
    target.llBottomShop = Utils.findRequiredViewAsType(source, R.id.llBottomShop, "field 'llBottomShop'", LinearLayout.class);
    target.rvShared = Utils.findRequiredViewAsType(source, R.id.rv_shared, "field 'rvShared'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvDaKa, "field 'tvDaKa' and method 'onClick'");
    target.tvDaKa = Utils.castView(view, R.id.tvDaKa, "field 'tvDaKa'", TextView.class);
    view2131299467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", TextView.class);
    // ivBackNew, btDelete and btChange have no field in the activity, so only their listeners are
    // set.
    view = Utils.findRequiredView(source, R.id.ivBackNew, "method 'onClick'");
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDelete, "method 'onClick'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btChange, "method 'onClick'");
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZuLinContentActivity target = this.target;
    // target doubles as the bound flag. It is null after the first unbind, which makes a repeated
    // call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mViewPager = null;
    target.tvMoney = null;
    target.tvNum = null;
    target.ciHead = null;
    target.tvName = null;
    target.tvSHuoMIng = null;
    target.tvContent = null;
    target.tvPay = null;
    target.tvTitle = null;
    target.llBottomPerson = null;
    target.llBottomShop = null;
    target.rvShared = null;
    target.tvDaKa = null;
    target.tvShop = null;

    // Removing the listeners breaks their references back to target, and the stored views are
    // released afterwards.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131299591.setOnClickListener(null);
    view2131299591 = null;
    view2131299467.setOnClickListener(null);
    view2131299467 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
  }
}
