/*
 * Binds views from a ShenQingContentActivity layout into the activity's fields, sends clicks on
 * the back row to the activity's onClick, and undoes all of it in unbind. The constructor must run
 * after the activity's content view is set, because every lookup is required and fails if its view
 * is missing or has the wrong type. unbind may run only once, and a second call throws.
 */
package com.example.yjf.tata.wode.activity;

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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShenQingContentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null here marks the bindings as already
   * released.
   */
  private ShenQingContentActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached to it.
   */
  private View view2131297982;

  /**
   * Searches from the window's decor view, so any view in the activity's layout can be found.
   */
  public ShenQingContentActivity_ViewBinding(ShenQingContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenQingContentActivity_ViewBinding(final ShenQingContentActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view2131297982 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a rapid double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShenQingContentActivity target = this.target;
    // Reading the target and then nulling it makes a repeat call fail at once instead of clearing
    // the fields a second time.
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
    target.rlTitle = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    // Detaching the listener drops its reference to the activity, which would otherwise stay
    // reachable through the view.
    view2131297982.setOnClickListener(null);
    view2131297982 = null;
  }
}
