/*
 * Connects ChatDetailActivity's @BindView fields and its @OnClick handler to views in the layout,
 * and undoes both in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. For the five clickable rows it also keeps the view and attaches a
 * DebouncingOnClickListener that forwards the tap to onViewClicked. unbind clears the target
 * reference first and then nulls every field and detaches every listener, so a second call throws
 * IllegalStateException.
 */
package com.example.yjf.tata.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;

public class ChatDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the binding as already cleared.
   */
  private ChatDetailActivity target;

  /**
   * Held separately so unbind can detach the listeners after the target fields have been nulled.
   */
  private View llCommonBackClickView;
  private View rlBeizhuClickView;
  private View rlJubaoClickView;
  private View rlHeadClickView;
  private View rlLaheiClickView;

  public ChatDetailActivity_ViewBinding(ChatDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatDetailActivity_ViewBinding(final ChatDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The description string is used in the error ButterKnife raises if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackClickView = view;
    // The debouncing base class drops rapid repeat clicks, so a double tap does not, for example,
    // start two dialogs or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvWenxintishi = Utils.findRequiredViewAsType(source, R.id.tv_wenxintishi, "field 'tvWenxintishi'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // titleViewHeng is declared as a plain View, so it needs no cast.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_beizhu, "field 'rlBeizhu' and method 'onViewClicked'");
    target.rlBeizhu = Utils.castView(view, R.id.rl_beizhu, "field 'rlBeizhu'", RelativeLayout.class);
    rlBeizhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jubao, "field 'rlJubao' and method 'onViewClicked'");
    target.rlJubao = Utils.castView(view, R.id.rl_jubao, "field 'rlJubao'", RelativeLayout.class);
    rlJubaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message uses rl_head because that is the activity's field name.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rl_head' and method 'onViewClicked'");
    target.rl_head = Utils.castView(view, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    rlHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lahei, "field 'rlLahei' and method 'onViewClicked'");
    target.rlLahei = Utils.castView(view, R.id.rl_lahei, "field 'rlLahei'", RelativeLayout.class);
    rlLaheiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatDetailActivity target = this.target;
    // Guard against a second unbind, since target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvWenxintishi = null;
    target.tvRemark = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.civHead = null;
    target.tvNickname = null;
    target.rlBeizhu = null;
    target.rlJubao = null;
    target.rl_head = null;
    target.rlLahei = null;

    // Removing the listeners releases the anonymous classes, which capture target, from the views.
    llCommonBackClickView.setOnClickListener(null);
    llCommonBackClickView = null;
    rlBeizhuClickView.setOnClickListener(null);
    rlBeizhuClickView = null;
    rlJubaoClickView.setOnClickListener(null);
    rlJubaoClickView = null;
    rlHeadClickView.setOnClickListener(null);
    rlHeadClickView = null;
    rlLaheiClickView.setOnClickListener(null);
    rlLaheiClickView = null;
  }
}
