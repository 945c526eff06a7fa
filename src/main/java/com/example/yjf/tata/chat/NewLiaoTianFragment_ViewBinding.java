/*
 * Butter Knife view binding for NewLiaoTianFragment. The constructor looks up each required view
 * in the source by id and writes it into the fragment's fields. It also attaches debouncing click
 * listeners to four views, and all of them forward to the fragment's onViewClicked. unbind
 * reverses both steps by nulling the fragment fields, then detaching the listeners through the
 * views this object kept. A binding can be unbound only once.
 */
package com.example.yjf.tata.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.view.NoScrollViewPager;

public class NewLiaoTianFragment_ViewBinding implements Unbinder {
  private NewLiaoTianFragment target;

  /**
   * The four clickable views are kept here as well as in the fragment, so unbind can still remove
   * their listeners; rl_gonggao has no fragment field at all, so this is its only reference.
   */
  private View rlMystateView;
  private View rlShaixuanView;
  private View ivDengluView;
  private View rlGonggaoView;

  public NewLiaoTianFragment_ViewBinding(final NewLiaoTianFragment target, View source) {
    this.target = target;

    View view;
    target.fxViewPager = Utils.findRequiredViewAsType(source, R.id.fx_view_pager, "field 'fxViewPager'", NoScrollViewPager.class);
    target.cvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", CircleImageView.class);
    target.ivMyState = Utils.findRequiredViewAsType(source, R.id.iv_my_state, "field 'ivMyState'", ImageView.class);
    // findRequiredView followed by castView is used because this view both fills a field and gets
    // a listener; the description string names both uses so a missing id gives a precise error.
    view = Utils.findRequiredView(source, R.id.rl_mystate, "field 'rlMystate' and method 'onViewClicked'");
    target.rlMystate = Utils.castView(view, R.id.rl_mystate, "field 'rlMystate'", RelativeLayout.class);
    rlMystateView = view;
    // The anonymous listener captures the final target parameter, so the fragment stays reachable
    // from this view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shaixuan, "field 'rlShaixuan' and method 'onViewClicked'");
    target.rlShaixuan = Utils.castView(view, R.id.rl_shaixuan, "field 'rlShaixuan'", RelativeLayout.class);
    rlShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTitle = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'homeTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_denglu, "field 'ivDenglu' and method 'onViewClicked'");
    target.ivDenglu = Utils.castView(view, R.id.iv_denglu, "field 'ivDenglu'", ImageView.class);
    ivDengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tv_message_num1 = Utils.findRequiredViewAsType(source, R.id.tv_message_num1, "field 'tv_message_num1'", TextView.class);
    // rl_gonggao is looked up only to receive a click listener; no fragment field is assigned for
    // it.
    view = Utils.findRequiredView(source, R.id.rl_gonggao, "method 'onViewClicked'");
    rlGonggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewLiaoTianFragment target = this.target;
    // The target field doubles as the bound flag: after the first unbind it is null, so a second
    // call throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fxViewPager = null;
    target.cvHead = null;
    target.ivMyState = null;
    target.rlMystate = null;
    target.rlShaixuan = null;
    target.homeTitle = null;
    target.ivDenglu = null;
    target.tv_state = null;
    target.tvNickname = null;
    target.tv_message_num1 = null;

    // The listeners are detached before dropping the view references, because each listener holds
    // the fragment and the views can outlive it.
    rlMystateView.setOnClickListener(null);
    rlMystateView = null;
    rlShaixuanView.setOnClickListener(null);
    rlShaixuanView = null;
    ivDengluView.setOnClickListener(null);
    ivDengluView = null;
    rlGonggaoView.setOnClickListener(null);
    rlGonggaoView = null;
  }
}
