/*
 * Connects InheritorContentActivity to its layout by looking up rlNewTop and recyclerview and by
 * routing clicks on the back icon and ivShareNew to the activity's onClick through debouncing
 * listeners. unbind must be called at most once; it nulls the fields and detaches both listeners.
 */
package com.example.yjf.tata.shouye.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class InheritorContentActivity_ViewBinding implements Unbinder {
  private InheritorContentActivity target;

  private View ivCommonBackView;

  private View ivShareNewView;

  public InheritorContentActivity_ViewBinding(InheritorContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InheritorContentActivity_ViewBinding(final InheritorContentActivity target, View source) {
    this.target = target;

    View view;
    target.rlNewTop = Utils.findRequiredViewAsType(source, R.id.rlNewTop, "field 'rlNewTop'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView_Goods, "field 'recyclerview'", RecyclerView.class);
    // No field takes this view; it is fetched only to attach the click listener, and its
    // description names just the method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onClick'");
    ivCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShareNew, "method 'onClick'");
    ivShareNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InheritorContentActivity target = this.target;
    // A null target means unbind already ran, so repeating it throws instead of acting on cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNewTop = null;
    target.recyclerview = null;

    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
    ivShareNewView.setOnClickListener(null);
    ivShareNewView = null;
  }
}
