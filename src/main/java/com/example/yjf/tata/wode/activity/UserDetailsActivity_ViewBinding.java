/*
 * Binds the views of a UserDetailsActivity layout to the activity's fields and routes clicks on
 * four of them to its single onClick method. The constructor looks up every required id in the
 * source view and fails at once if any is absent or of the wrong type. The four clickable views
 * are also kept in this object's own fields, so unbind can still reach them after it has nulled
 * the activity's fields. unbind must run at most once, because a second call throws.
 */
package com.example.yjf.tata.wode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared".
   */
  private UserDetailsActivity target;

  /**
   * These four fields exist only so unbind can detach the click listeners; the activity's matching
   * fields are set to null before the listeners are removed.
   */
  private View llSixinView;
  private View llGuanzhuView;
  private View toolbarBackView;
  private View toolbarRightView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set, or
   * every required lookup fails.
   */
  public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // not found or the view is not of the given class. A layout missing any of these ids therefore
    // fails here rather than with a later null dereference.
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ConstraintLayout.class);
    View view;
    // The view is looked up once as a plain View and then cast, so the same instance fills the
    // field and receives the listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_sixin, "field 'llSixin' and method 'onClick'");
    target.llSixin = Utils.castView(view, R.id.ll_sixin, "field 'llSixin'", LinearLayout.class);
    llSixinView = view;
    // ButterKnife's debouncing listener shares one static enabled flag across all such listeners
    // and re-enables it on the next main-thread post. Two taps within that window, even on
    // different bound views, run only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same target.onClick, so that method has to tell them
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "field 'llGuanzhu' and method 'onClick'");
    target.llGuanzhu = Utils.castView(view, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
    llGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.ivHuiyuan = Utils.findRequiredViewAsType(source, R.id.iv_huiyuan, "field 'ivHuiyuan'", ImageView.class);
    target.llHuiyuan = Utils.findRequiredViewAsType(source, R.id.ll_huiyuan, "field 'llHuiyuan'", LinearLayout.class);
    target.ivShiming = Utils.findRequiredViewAsType(source, R.id.iv_shiming, "field 'ivShiming'", ImageView.class);
    target.llShiming = Utils.findRequiredViewAsType(source, R.id.ll_shiming, "field 'llShiming'", LinearLayout.class);
    target.ivZhenren = Utils.findRequiredViewAsType(source, R.id.iv_zhenren, "field 'ivZhenren'", ImageView.class);
    target.llZhenren = Utils.findRequiredViewAsType(source, R.id.ll_zhenren, "field 'llZhenren'", LinearLayout.class);
    target.ivDaren = Utils.findRequiredViewAsType(source, R.id.iv_daren, "field 'ivDaren'", ImageView.class);
    target.llDaren = Utils.findRequiredViewAsType(source, R.id.ll_daren, "field 'llDaren'", LinearLayout.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onClick'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
    // The field has the same name as the AppBarLayout type; the class literal still resolves to
    // the imported material type.
    target.AppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'AppBarLayout'", AppBarLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", AppCompatTextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llSexBg = Utils.findRequiredViewAsType(source, R.id.ll_sex_bg, "field 'llSexBg'", LinearLayout.class);
    target.tvTotalAddress = Utils.findRequiredViewAsType(source, R.id.tv_total_address, "field 'tvTotalAddress'", TextView.class);
    target.llWalkedPlace = Utils.findRequiredViewAsType(source, R.id.ll_walked_place, "field 'llWalkedPlace'", LinearLayout.class);
    target.tvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tvTotalDistance'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local before it is cleared, so the bindings below can still be
    // reset.
    UserDetailsActivity target = this.target;
    // A second unbind, or unbind after a failed construction, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, so any code touching them after
    // unbind gets a NullPointerException.
    target.cl_content = null;
    target.llSixin = null;
    target.llGuanzhu = null;
    target.llBottom = null;
    target.bannerView = null;
    target.ivHuiyuan = null;
    target.llHuiyuan = null;
    target.ivShiming = null;
    target.llShiming = null;
    target.ivZhenren = null;
    target.llZhenren = null;
    target.ivDaren = null;
    target.llDaren = null;
    target.toolbarBackImg = null;
    target.toolbarBack = null;
    target.more = null;
    target.toolbarRight = null;
    target.topToolbar = null;
    target.AppBarLayout = null;
    target.tvNickName = null;
    target.ivSex = null;
    target.tvAge = null;
    target.llSexBg = null;
    target.tvTotalAddress = null;
    target.llWalkedPlace = null;
    target.tvTotalDistance = null;
    target.tvLocation = null;
    target.tvTime = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    // Each anonymous listener captures target. Removing it stops the views from reaching the
    // activity and its onClick after unbind.
    llSixinView.setOnClickListener(null);
    llSixinView = null;
    llGuanzhuView.setOnClickListener(null);
    llGuanzhuView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
