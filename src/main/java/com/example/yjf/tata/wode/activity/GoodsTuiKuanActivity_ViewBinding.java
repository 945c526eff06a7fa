/*
 * Binds the activity's layout views to its fields and routes five clickable views to the
 * activity's single onClick through debouncing listeners: the back area, three TextViews and the
 * submit ShadowLayout. Those five are also kept in private fields. unbind first clears the
 * activity's fields, then detaches the listeners through the private copies, and throws if called
 * twice. Build the binding only after the content view is set.
 */
package com.example.yjf.tata.wode.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.lihang.ShadowLayout;

/**
 * 退款
 *
 */
public class GoodsTuiKuanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any second unbind throw.
   */
  private GoodsTuiKuanActivity target;

  /**
   * Private copies of the five clickable views. They are kept because the matching activity fields
   * are nulled before the listeners are removed.
   */
  private View llCommonBackView;
  private View tvLeixingView;
  private View tvYuanyinView;
  private View tvFangshiView;
  private View btnSubmitView;

  /**
   * Binds against the whole window via the decor view. The content view must already be set, or
   * the first lookup throws.
   */
  public GoodsTuiKuanActivity_ViewBinding(GoodsTuiKuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsTuiKuanActivity_ViewBinding(final GoodsTuiKuanActivity target,
      View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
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
    // tv_leixing, tv_yuanyin and tv_fangshi are TextViews made clickable. onClick receives them
    // exactly like buttons and must branch on id.
    view = Utils.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing' and method 'onClick'");
    target.tvLeixing = Utils.castView(view, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    tvLeixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuanyin, "field 'tvYuanyin' and method 'onClick'");
    target.tvYuanyin = Utils.castView(view, R.id.tv_yuanyin, "field 'tvYuanyin'", TextView.class);
    tvYuanyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fangshi, "field 'tvFangshi' and method 'onClick'");
    target.tvFangshi = Utils.castView(view, R.id.tv_fangshi, "field 'tvFangshi'", TextView.class);
    tvFangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    // etShuoming and mRecyclerView are bound as fields only. No listener is attached here, so text
    // and list events are left to the activity.
    target.etShuoming = Utils.findRequiredViewAsType(source, R.id.et_shuoming, "field 'etShuoming'", EditText.class);
    // The field mRecyclerView maps to id recycler. The quoted description uses the field name in
    // error messages.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    // The cast throws IllegalStateException if btn_submit is not a ShadowLayout in the layout.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", ShadowLayout.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last required lookup. If any earlier id was missing, the constructor has already thrown,
    // and the fields assigned before that stay set.
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsTuiKuanActivity target = this.target;
    // Guards against a second call. Without it, the private view copies nulled by the first call
    // would be dereferenced below.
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
    target.tvLeixing = null;
    target.tvYuanyin = null;
    target.tvFangshi = null;
    target.tvJine = null;
    target.etShuoming = null;
    target.mRecyclerView = null;
    target.btnSubmit = null;
    target.rl_content = null;

    // Detaches the five listeners that captured the activity, using the private copies because the
    // activity fields were nulled above.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvLeixingView.setOnClickListener(null);
    tvLeixingView = null;
    tvYuanyinView.setOnClickListener(null);
    tvYuanyinView = null;
    tvFangshiView.setOnClickListener(null);
    tvFangshiView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
