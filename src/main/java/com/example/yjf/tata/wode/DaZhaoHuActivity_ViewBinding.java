/*
 * Binds the views of a DaZhaoHuActivity layout to the activity's fields by resource id. It also
 * routes clicks on the back container and the confirm button to the activity's onViewClicked.
 * unbind reverses both steps. The constructor looks views up under the window's decor view, so the
 * activity's content must be set before it runs, and unbind can run only once.
 */
package com.example.yjf.tata.wode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class DaZhaoHuActivity_ViewBinding implements Unbinder {
  private DaZhaoHuActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was attached to.
   */
  private View viewLlCommonBack;

  private View viewBtnQue;

  public DaZhaoHuActivity_ViewBinding(DaZhaoHuActivity target) {
    // The decor view is the search root, so this constructor works only after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public DaZhaoHuActivity_ViewBinding(final DaZhaoHuActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with an exception that quotes the description string,
    // instead of leaving the field null.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    viewLlCommonBack = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // dispatched, so a quick double tap calls onViewClicked once.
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
    // No cast is needed here because titleViewHeng is declared as a plain View.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etDazhaohu = Utils.findRequiredViewAsType(source, R.id.et_dazhaohu, "field 'etDazhaohu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_que, "field 'btnQue' and method 'onViewClicked'");
    target.btnQue = Utils.castView(view, R.id.btn_que, "field 'btnQue'", Button.class);
    viewBtnQue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaZhaoHuActivity target = this.target;
    // A second call throws, which makes unbinding a one-time step.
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
    target.etDazhaohu = null;
    target.btnQue = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which still
    // reference the old target.
    viewLlCommonBack.setOnClickListener(null);
    viewLlCommonBack = null;
    viewBtnQue.setOnClickListener(null);
    viewBtnQue = null;
  }
}
