/*
 * Binds TakeUpPlanContentActivity's annotated fields to views and sends clicks to its onClick,
 * then undoes all of it in unbind. The constructor looks up each required view, and ButterKnife's
 * Utils throws with a message naming the field when a view is missing or has the wrong type. The
 * three clickable views are kept so their listeners can be removed later. unbind clears the target
 * first, so a second call throws IllegalStateException.
 */
package com.example.yjf.tata.wode.travelphotographer.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.zhpan.bannerview.BannerViewPager;

public class TakeUpPlanContentActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses the null to detect a repeated call.
   */
  private TakeUpPlanContentActivity target;

  /**
   * Each clickable view is held so unbind can remove its listener.
   */
  private View view2131298971;

  private View view2131299828;

  private View view2131297982;

  @UiThread
  public TakeUpPlanContentActivity_ViewBinding(TakeUpPlanContentActivity target) {
    // Searches from the window's decor view, so the ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeUpPlanContentActivity_ViewBinding(final TakeUpPlanContentActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.tvPhotoCity = Utils.findRequiredViewAsType(source, R.id.tvPhotoCity, "field 'tvPhotoCity'", TextView.class);
    target.tvPhotoTime = Utils.findRequiredViewAsType(source, R.id.tvPhotoTime, "field 'tvPhotoTime'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is found first and cast separately because it serves both as the tvChat field and
    // as a click target.
    view = Utils.findRequiredView(source, R.id.tvChat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tvChat, "field 'tvChat'", TextView.class);
    view2131298971 = view;
    // The debouncing listener collapses rapid repeated clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYuePai, "field 'tvYuePai' and method 'onClick'");
    target.tvYuePai = Utils.castView(view, R.id.tvYuePai, "field 'tvYuePai'", TextView.class);
    view2131299828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back row gets a listener only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view2131297982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeUpPlanContentActivity target = this.target;
    // The guard comes before the fields are cleared, so a second unbind fails without touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.mViewPager = null;
    target.tvPhotoCity = null;
    target.tvPhotoTime = null;
    target.tv_title = null;
    target.tvChat = null;
    target.tvYuePai = null;

    // Listeners are removed so the views no longer hold the listener objects, which capture the
    // activity.
    view2131298971.setOnClickListener(null);
    view2131298971 = null;
    view2131299828.setOnClickListener(null);
    view2131299828 = null;
    view2131297982.setOnClickListener(null);
    view2131297982 = null;
  }
}
