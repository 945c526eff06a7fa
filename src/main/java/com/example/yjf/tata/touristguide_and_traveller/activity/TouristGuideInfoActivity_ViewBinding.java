/*
 * Connects the views of a TouristGuideInfoActivity layout to that activity's fields using
 * ButterKnife, and sends taps on three of them to the activity's single onClick method. The
 * constructor finds each view under a root view and stops with an exception as soon as one is
 * missing or has the wrong class. It also keeps its own references to the three clickable views.
 * unbind undoes this work: it clears every field it set and removes the three listeners, and it
 * can run only once per binding.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TouristGuideInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private TouristGuideInfoActivity target;

  /**
   * This is kept apart from target.llCommonBack because unbind clears the target's fields before
   * it removes listeners, so this copy is the only path left to the view. The two fields below
   * work the same way.
   */
  private View llCommonBackView;

  private View btnDingzhiView;

  private View llZixunView;

  /**
   * This uses the activity's window decor view as the root. The layout must therefore already be
   * set on the window, or the first required lookup throws.
   */
  public TouristGuideInfoActivity_ViewBinding(TouristGuideInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source by resource id. The quoted string only names the field and method
   * inside the exception that is thrown when the id is absent or the view has another class.
   */
  public TouristGuideInfoActivity_ViewBinding(final TouristGuideInfoActivity target,
      View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // One variable is reused for each clickable view. The view is found untyped, then cast for the
    // field, then stored for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debouncing listener drops repeat taps that come before it re-enables clicks, so a quick
    // double tap reaches onClick once. The anonymous class holds target, which is why unbind has
    // to detach it.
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
    // This view is fetched as a plain View with no cast, because the field accepts any view class.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.civHead1 = Utils.findRequiredViewAsType(source, R.id.civ_head1, "field 'civHead1'", CustomShapeImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CustomShapeImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.guideline9 = Utils.findRequiredViewAsType(source, R.id.guideline9, "field 'guideline9'", Guideline.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dingzhi, "field 'btnDingzhi' and method 'onClick'");
    target.btnDingzhi = Utils.castView(view, R.id.btn_dingzhi, "field 'btnDingzhi'", TextView.class);
    btnDingzhiView = view;
    // The back view, btnDingzhi and llZixun all call the same target.onClick. The clicked view
    // passed in is the only argument onClick gets to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zixun, "field 'llZixun' and method 'onClick'");
    target.llZixun = Utils.castView(view, R.id.ll_zixun, "field 'llZixun'", LinearLayout.class);
    llZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared. A second call then fails the null
    // check, while this call keeps working through the local.
    TouristGuideInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any activity code that reads these fields gets null instead of a view.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.civHead1 = null;
    target.nickname = null;
    target.mRecyclerView = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.civHead = null;
    target.name = null;
    target.imageView2 = null;
    target.guideline9 = null;
    target.textView10 = null;
    target.btnDingzhi = null;
    target.llZixun = null;
    target.bottomLayout = null;

    // Removing each listener breaks the link from view to listener to activity. Nulling the stored
    // view then drops this binding's own reference to it.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btnDingzhiView.setOnClickListener(null);
    btnDingzhiView = null;
    llZixunView.setOnClickListener(null);
    llZixunView = null;
  }
}
