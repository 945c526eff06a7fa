/*
 * Connects a ShopBangDingYhkActivity to its layout: the constructor finds each required view by
 * id, stores it in the matching activity field, and sends clicks from five views to the activity's
 * one onClick method. Every lookup is required, so a missing id or a view of the wrong class
 * throws while the binding is being built. The binding keeps its own references to the clickable
 * views so that unbind can remove their listeners. Unbind may run only once for each binding.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class ShopBangDingYhkActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. Unbind sets it to null, and that null then marks
   * the binding as already unbound.
   */
  private ShopBangDingYhkActivity target;

  /**
   * Kept only so unbind can clear this view's listener. The activity holds the same object as
   * tvTijiao.
   */
  private View tvTijiaoView;

  /**
   * No activity field receives ll_common_back, so this is the only reference through which its
   * listener can later be removed.
   */
  private View llCommonBackView;

  private View tvEditView;

  private View morenView;

  private View moren2View;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set. If it is not, the required lookups find nothing and throw.
   */
  public ShopBangDingYhkActivity_ViewBinding(ShopBangDingYhkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the same bindings can also be resolved against a view other than the
   * decor view.
   */
  public ShopBangDingYhkActivity_ViewBinding(final ShopBangDingYhkActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tv_moren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tv_moren'", TextView.class);
    target.tv_moren2 = Utils.findRequiredViewAsType(source, R.id.tv_moren2, "field 'tv_moren2'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.et_name_alipay = Utils.findRequiredViewAsType(source, R.id.et_name_alipay, "field 'et_name_alipay'", EditText.class);
    target.et_alipay_number = Utils.findRequiredViewAsType(source, R.id.et_alipay_number, "field 'et_alipay_number'", EditText.class);
    target.iv_moren = Utils.findRequiredViewAsType(source, R.id.iv_moren, "field 'iv_moren'", ImageView.class);
    target.iv_moren2 = Utils.findRequiredViewAsType(source, R.id.iv_moren2, "field 'iv_moren2'", ImageView.class);
    View view;
    // Fetched as a plain View first so one lookup serves both the cast into the field and the
    // listener. The description string names both uses for the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onClick'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    tvTijiaoView = view;
    // Debouncing drops a click that arrives before the previous click's re-enable has been posted
    // back to the main thread. A rapid double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same onClick, which has to tell the sources apart by
        // p0's id.
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Edit, "method 'onClick'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moren, "method 'onClick'");
    morenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moren2, "method 'onClick'");
    moren2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopBangDingYhkActivity target = this.target;
    // A second unbind finds target already null and fails loudly instead of touching listener
    // references that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches every later call.
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tvName1 = null;
    target.etName = null;
    target.tv_moren = null;
    target.tv_moren2 = null;
    target.etNumber = null;
    target.et_name_alipay = null;
    target.et_alipay_number = null;
    target.iv_moren = null;
    target.iv_moren2 = null;
    target.tvTijiao = null;

    // Each listener is an anonymous class that captures the activity. Removing it stops the view
    // tree from keeping the activity reachable after unbinding.
    tvTijiaoView.setOnClickListener(null);
    tvTijiaoView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    morenView.setOnClickListener(null);
    morenView = null;
    moren2View.setOnClickListener(null);
    moren2View = null;
  }
}
