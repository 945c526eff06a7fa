/*
 * Connects AppPay's bound fields and its click handler to views in the layout. The constructor
 * looks up each id in the source view and assigns the matching field. The five clickable ids get a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses all of this once: it
 * clears the fields and listeners and drops the target.
 */
package com.example.yjf.tata.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class AppPay_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target is how a repeated unbind is detected.
   */
  private AppPay target;

  /**
   * The clickable views are kept so unbind can detach their listeners. ll_common_back and rl_icbc
   * are held only here, because AppPay has no field for them.
   */
  private View view7f090a32;

  private View view7f090a2d;

  private View view7f090a36;

  private View view7f0906be;

  private View view7f090a03;

  public AppPay_ViewBinding(AppPay target) {
    // Uses the window's decor view, so it must run after the activity's content view is set, or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AppPay_ViewBinding(final AppPay target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the given class. The
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivYuEr = Utils.findRequiredViewAsType(source, R.id.iv_yu_er, "field 'ivYuEr'", ImageView.class);
    // rl_yu_er is both stored in a field and given a click listener, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.rl_yu_er, "field 'rlYuEr' and method 'onClick'");
    target.rlYuEr = Utils.castView(view, R.id.rl_yu_er, "field 'rlYuEr'", RelativeLayout.class);
    view7f090a32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onClick'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    view7f090a2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    target.iv_icbc = Utils.findRequiredViewAsType(source, R.id.iv_icbc, "field 'iv_icbc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onClick'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    view7f090a36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f0906be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_icbc, "method 'onClick'");
    view7f090a03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppPay target = this.target;
    // A second call fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.ivYuEr = null;
    target.rlYuEr = null;
    target.ivWechat = null;
    target.rlWechat = null;
    target.ivZhifubao = null;
    target.iv_icbc = null;
    target.rlZhifubao = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f090a32.setOnClickListener(null);
    view7f090a32 = null;
    view7f090a2d.setOnClickListener(null);
    view7f090a2d = null;
    view7f090a36.setOnClickListener(null);
    view7f090a36 = null;
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f090a03.setOnClickListener(null);
    view7f090a03 = null;
  }
}
