/*
 * Wires the views of an LvPaiContentActivity into its fields and routes clicks on six views to its
 * onClick method, then undoes all of it on unbind. The constructor looks up each view under a root
 * view and assigns it to the activity's field. For clickable views it also attaches a listener and
 * keeps the view so the listener can be removed later. unbind clears the activity's fields and
 * those listeners, and may only be called once.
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

public class LvPaiContentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are gone.
   */
  private LvPaiContentActivity target;

  /**
   * Each clickable view is kept in its own field only so that unbind can take its listener off
   * again.
   */
  private View view2131300167;

  private View view2131297511;

  private View view2131300197;

  private View view2131300090;

  private View view2131296418;

  private View view2131296408;

  public LvPaiContentActivity_ViewBinding(LvPaiContentActivity target) {
    // Searches the whole window, starting at the decor view, so this works once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LvPaiContentActivity_ViewBinding(final LvPaiContentActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws an IllegalStateException if the id is absent or the view
    // has another type. The quoted text names the field in that message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // Views with both a field and a click handler are found first and then cast. The same View
    // object can then be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ciHead, "field 'ciHead' and method 'onClick'");
    target.ciHead = Utils.castView(view, R.id.ciHead, "field 'ciHead'", CircleImageView.class);
    view2131300167 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so onClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    view2131297511 = view;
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
    view2131300197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views get a listener but no field in the activity, so the view is stored here
    // only.
    view = Utils.findRequiredView(source, R.id.ivBackNew, "method 'onClick'");
    view2131300090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDelete, "method 'onClick'");
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btChange, "method 'onClick'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LvPaiContentActivity target = this.target;
    // A second unbind call fails here instead of setting fields to null a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvMoney = null;
    target.tvNum = null;
    target.ciHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvPay = null;
    target.tvTitle = null;
    target.llBottomPerson = null;
    target.llBottomShop = null;
    target.rvShared = null;
    target.tvDaKa = null;

    // Removing each listener stops the views from holding anonymous listeners that still reference
    // the activity.
    view2131300167.setOnClickListener(null);
    view2131300167 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131300197.setOnClickListener(null);
    view2131300197 = null;
    view2131300090.setOnClickListener(null);
    view2131300090 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
  }
}
