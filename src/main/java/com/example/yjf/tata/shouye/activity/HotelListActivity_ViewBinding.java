/*
 * Binds the hotel list layout's views into HotelListActivity's fields and sends clicks on five of
 * them to its onViewClicked method, which tells them apart by view id. Each lookup throws when the
 * id is missing or the view has the wrong type, so the layout must contain all of them. References
 * to the five clickable views are kept so unbind can clear their listeners. unbind may be called
 * only once.
 */
package com.example.yjf.tata.shouye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HotelListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private HotelListActivity target;

  private View llCommonBackView;

  private View tvCommonTitleView;

  private View tvWenxintishiView;

  private View tvRemarkView;

  private View tvRemark2View;

  public HotelListActivity_ViewBinding(HotelListActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HotelListActivity_ViewBinding(final HotelListActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The text describes the field and method for the exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // All five listeners call the same method with the clicked view, and the debouncing base class
    // drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_title, "field 'tvCommonTitle' and method 'onViewClicked'");
    target.tvCommonTitle = Utils.castView(view, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    tvCommonTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wenxintishi, "field 'tvWenxintishi' and method 'onViewClicked'");
    target.tvWenxintishi = Utils.castView(view, R.id.tv_wenxintishi, "field 'tvWenxintishi'", TextView.class);
    tvWenxintishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRemark, "field 'tvRemark' and method 'onViewClicked'");
    target.tvRemark = Utils.castView(view, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRemark2, "field 'tvRemark2' and method 'onViewClicked'");
    target.tvRemark2 = Utils.castView(view, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    tvRemark2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // titleViewHeng is found without a type check because its field is a plain View.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The field name recycler differs from the id all_recycler; the id is what the lookup uses.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.all_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotelListActivity target = this.target;
    // A second call throws here instead of reaching the listener fields below, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvWenxintishi = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.recycler = null;
    target.refreshLayout = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous classes.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvCommonTitleView.setOnClickListener(null);
    tvCommonTitleView = null;
    tvWenxintishiView.setOnClickListener(null);
    tvWenxintishiView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    tvRemark2View.setOnClickListener(null);
    tvRemark2View = null;
  }
}
