/*
 * Connects the first order fragment to its inflated layout. The constructor finds each required
 * view, casts it to the field's type and stores it in the fragment. It also gives the two
 * clickable views debounced listeners that call the fragment's onClick. unbind undoes this by
 * clearing the fragment fields and detaching the listeners, and it may run only once per binding.
 */
package com.example.yjf.tata.wode.travelphotographer.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;

public class TravelMyOrderWaitFirstFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private TravelMyOrderWaitFirstFragment target;

  /**
   * Kept so unbind can remove the listener; ciHead is both a fragment field and a click source.
   */
  private View ciHeadView;

  /**
   * The fragment has no field for tvChat, so this is the only reference left for removing its
   * listener.
   */
  private View tvChatView;

  public TravelMyOrderWaitFirstFragment_ViewBinding(
      final TravelMyOrderWaitFirstFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, so a
    // dropped view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ciHead, "field 'ciHead' and method 'onClick'");
    // castView fails with the field description if the found view is not a CircleImageView.
    target.ciHead = Utils.castView(view, R.id.ciHead, "field 'ciHead'", CircleImageView.class);
    ciHeadView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCopywriting = Utils.findRequiredViewAsType(source, R.id.tvCopywriting, "field 'tvCopywriting'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvPhotoPrice = Utils.findRequiredViewAsType(source, R.id.tvPhotoPrice, "field 'tvPhotoPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    // The description names only the method, since tvChat has no field in this fragment.
    view = Utils.findRequiredView(source, R.id.tvChat, "method 'onClick'");
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TravelMyOrderWaitFirstFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ciHead = null;
    target.tvName = null;
    target.tvCity = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvCopywriting = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvPayType = null;
    target.tvPhotoPrice = null;
    target.tvDiscountPrice = null;
    target.tvPayPrice = null;
    target.tvOrderPrice = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    ciHeadView.setOnClickListener(null);
    ciHeadView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
  }
}
