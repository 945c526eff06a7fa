/*
 * Binds HomeSerchActivity's view fields to the views with matching ids under a root view, and
 * sends clicks on the back container and the search button to the activity's onClick. unbind
 * reverses every step. The one-argument constructor uses the window's decor view as the root, so
 * the content view must already be set. Each lookup throws an exception naming the field if its id
 * is missing or has the wrong view type.
 */
package com.example.yjf.tata.shouye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.view.SearchHistoryView;
import com.example.yjf.tata.view.SearchLiangXiangView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeSerchActivity_ViewBinding implements Unbinder {
  private HomeSerchActivity target;

  /**
   * Kept so unbind can remove the click listener that was attached here.
   */
  private View llCommonBackView;

  private View ivSearchView;

  public HomeSerchActivity_ViewBinding(HomeSerchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSerchActivity_ViewBinding(final HomeSerchActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The description string is used in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debouncing listener drops a further click that arrives before the first one is handled,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    // The view for iv_search is cast to TextView, matching the field's declared type, even though
    // the id suggests an image.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", TextView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearLayout11 = Utils.findRequiredViewAsType(source, R.id.linearLayout11, "field 'linearLayout11'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchHistoryView.class);
    target.lianxiangView = Utils.findRequiredViewAsType(source, R.id.lianxiangView, "field 'lianxiangView'", SearchLiangXiangView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSerchActivity target = this.target;
    // A second unbind call throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.editQuery = null;
    target.ivClearSearch = null;
    target.ivSearch = null;
    target.linearLayout11 = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.searchView = null;
    target.lianxiangView = null;
    target.main = null;

    // Removing the listeners drops the anonymous classes that refer to the activity, so the views
    // no longer keep it reachable.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
