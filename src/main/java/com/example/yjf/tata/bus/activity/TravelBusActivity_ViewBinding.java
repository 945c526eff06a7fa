/*
 * Binds the view fields of TravelBusActivity to views found under a root view, and sends clicks on
 * four of them to the activity's single onClick method. The one-argument constructor searches the
 * activity's window decor view; the two-argument one takes any root. Each lookup needs its id
 * present with the expected type, or construction fails with a message naming the field. The four
 * clickable views are also kept here, so unbind can detach their listeners after it has cleared
 * the activity's fields. unbind may run only once, since a second call throws.
 */
package com.example.yjf.tata.bus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.lihang.ShadowLayout;

public class TravelBusActivity_ViewBinding implements Unbinder {
  private TravelBusActivity target;

  /**
   * The clickable views are held apart from the activity's fields, so their listeners can still be
   * removed in unbind after those fields are nulled.
   */
  private View llCommonBackView;

  private View tvRightBtnView;

  private View slZucheView;

  private View slBashiView;

  /**
   * The decor view is the root of the whole window, so every id in the activity's layout can be
   * reached from it.
   */
  public TravelBusActivity_ViewBinding(TravelBusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravelBusActivity_ViewBinding(final TravelBusActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The view is fetched as a plain View first, so the same reference can be cast into the field
    // and stored for removing the listener later.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onClick, so the activity has to tell them apart
        // by the id of the view passed in.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // This field is bound as a plain View, with no cast.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.ivSelectedZuche = Utils.findRequiredViewAsType(source, R.id.iv_selected_zuche, "field 'ivSelectedZuche'", ImageView.class);
    target.llZuche = Utils.findRequiredViewAsType(source, R.id.ll_zuche, "field 'llZuche'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sl_zuche, "field 'slZuche' and method 'onClick'");
    target.slZuche = Utils.castView(view, R.id.sl_zuche, "field 'slZuche'", ShadowLayout.class);
    slZucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectedBashi = Utils.findRequiredViewAsType(source, R.id.iv_selected_bashi, "field 'ivSelectedBashi'", ImageView.class);
    target.llBashi = Utils.findRequiredViewAsType(source, R.id.ll_bashi, "field 'llBashi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sl_bashi, "field 'slBashi' and method 'onClick'");
    target.slBashi = Utils.castView(view, R.id.sl_bashi, "field 'slBashi'", ShadowLayout.class);
    slBashiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is copied and then cleared first, so a second unbind sees null and throws instead
    // of touching the views again.
    TravelBusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.ivSelectedZuche = null;
    target.llZuche = null;
    target.slZuche = null;
    target.ivSelectedBashi = null;
    target.llBashi = null;
    target.slBashi = null;
    target.rlTitle = null;
    target.mViewPager = null;

    // Each listener captures the target, so removing it stops the views from keeping the activity
    // reachable.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    slZucheView.setOnClickListener(null);
    slZucheView = null;
    slBashiView.setOnClickListener(null);
    slBashiView = null;
  }
}
