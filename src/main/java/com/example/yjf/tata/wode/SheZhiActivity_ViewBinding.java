/*
 * Connects SheZhiActivity's view fields to the views under a root and sets up click handling. The
 * constructor looks up each id, casts the view to the field's type and stores it on the activity.
 * Eleven of the views also get a DebouncingOnClickListener that forwards to target.onClick, and
 * each of those views is kept in its own Click field. unbind undoes this: it nulls the activity
 * fields, removes the listeners and drops the kept views, and it may run only once.
 */
package com.example.yjf.tata.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class SheZhiActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is what lets a second unbind call be detected.
   */
  private SheZhiActivity target;

  /**
   * Each Click field keeps a clickable view so that unbind can remove its listener after the
   * activity's own field has been nulled.
   */
  private View llCommonBackClick;
  private View rlTitleClick;
  private View rlRenzhengClick;
  private View rlKefuClick;
  private View rlBlacklistClick;
  private View rlUseXieYiClick;
  private View rlYinSiClick;
  private View rlHuancunClick;
  private View rlAboutClick;
  private View rlZhuxiaoClick;
  private View tvTuichuClick;

  public SheZhiActivity_ViewBinding(SheZhiActivity target) {
    // The one-argument form uses the window's decor view as the root, so ids are searched across
    // the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SheZhiActivity_ViewBinding(final SheZhiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the field given here.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // For clickable ids the view is looked up once, cast for the field, and the same view receives
    // the listener. The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackClick = view;
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself,
    // so a quick double tap runs onClick once.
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
    // titleViewHeng is declared as a plain View, so findRequiredView is used with no cast.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onClick'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    rlTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_renzheng, "field 'rlRenzheng' and method 'onClick'");
    target.rlRenzheng = Utils.castView(view, R.id.rl_renzheng, "field 'rlRenzheng'", RelativeLayout.class);
    rlRenzhengClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onClick'");
    target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    rlKefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blacklist, "field 'rlBlacklist' and method 'onClick'");
    target.rlBlacklist = Utils.castView(view, R.id.rl_blacklist, "field 'rlBlacklist'", RelativeLayout.class);
    rlBlacklistClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUseXieYi, "field 'rlUseXieYi' and method 'onClick'");
    target.rlUseXieYi = Utils.castView(view, R.id.rlUseXieYi, "field 'rlUseXieYi'", RelativeLayout.class);
    rlUseXieYiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlYinSi, "field 'rlYinSi' and method 'onClick'");
    target.rlYinSi = Utils.castView(view, R.id.rlYinSi, "field 'rlYinSi'", RelativeLayout.class);
    rlYinSiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huancun, "field 'rlHuancun' and method 'onClick'");
    target.rlHuancun = Utils.castView(view, R.id.rl_huancun, "field 'rlHuancun'", RelativeLayout.class);
    rlHuancunClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // switch1 gets no listener here; its checked-change listener is attached in initView.
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuxiao, "field 'rlZhuxiao' and method 'onClick'");
    target.rlZhuxiao = Utils.castView(view, R.id.rl_zhuxiao, "field 'rlZhuxiao'", RelativeLayout.class);
    rlZhuxiaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onClick'");
    target.tvTuichu = Utils.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", TextView.class);
    tvTuichuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SheZhiActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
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
    target.rlRenzheng = null;
    target.rlKefu = null;
    target.rlBlacklist = null;
    target.rlUseXieYi = null;
    target.rlYinSi = null;
    target.rlHuancun = null;
    target.switch1 = null;
    target.rlAbout = null;
    target.rlZhuxiao = null;
    target.tvTuichu = null;

    // Removing the listeners drops each view's reference to the anonymous listeners, which hold
    // the activity through the captured target.
    llCommonBackClick.setOnClickListener(null);
    llCommonBackClick = null;
    rlTitleClick.setOnClickListener(null);
    rlTitleClick = null;
    rlRenzhengClick.setOnClickListener(null);
    rlRenzhengClick = null;
    rlKefuClick.setOnClickListener(null);
    rlKefuClick = null;
    rlBlacklistClick.setOnClickListener(null);
    rlBlacklistClick = null;
    rlUseXieYiClick.setOnClickListener(null);
    rlUseXieYiClick = null;
    rlYinSiClick.setOnClickListener(null);
    rlYinSiClick = null;
    rlHuancunClick.setOnClickListener(null);
    rlHuancunClick = null;
    rlAboutClick.setOnClickListener(null);
    rlAboutClick = null;
    rlZhuxiaoClick.setOnClickListener(null);
    rlZhuxiaoClick = null;
    tvTuichuClick.setOnClickListener(null);
    tvTuichuClick = null;
  }
}
