/*
 * Connects NationContentActivity to its layout: the constructor looks up six views by id, stores
 * them in the activity's fields, and routes clicks on three views to the activity's onClick. Each
 * lookup is required, so a missing id fails while binding instead of leaving a null field. unbind
 * reverses every step and can run only once.
 */
package com.example.yjf.tata.shouye.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.view.ObservableScrollView;
import com.zhpan.bannerview.BannerViewPager;

public class NationContentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private NationContentActivity target;

  /**
   * Kept so unbind can detach the listener installed on this view.
   */
  private View view2131297535;

  private View view2131298772;

  private View view2131297495;

  /**
   * Uses the window's decor view as the root in which every id is searched.
   */
  public NationContentActivity_ViewBinding(NationContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NationContentActivity_ViewBinding(final NationContentActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.rlNewTop = Utils.findRequiredViewAsType(source, R.id.rlNewTop, "field 'rlNewTop'", RelativeLayout.class);
    target.recyclerView_People = Utils.findRequiredViewAsType(source, R.id.recyclerView_People, "field 'recyclerView_People'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView_Goods, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onClick'");
    view2131297535 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then hands the view
    // to the activity's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMoreShouYiRen, "method 'onClick'");
    view2131298772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShareNew, "method 'onClick'");
    view2131297495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NationContentActivity target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the activity holds no views after unbinding.
    target.mViewPager = null;
    target.tvContent = null;
    target.scrollview = null;
    target.rlNewTop = null;
    target.recyclerView_People = null;
    target.recyclerview = null;

    // Removing each listener drops its reference to the activity before the view is released.
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    view2131298772.setOnClickListener(null);
    view2131298772 = null;
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
  }
}
