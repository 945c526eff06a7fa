/*
 * Connects the second order fragment to its inflated layout. The constructor finds each required
 * view and casts it to its field's type. For the five clickable views it keeps a reference and
 * sets a debounced listener that forwards to the fragment's onClick. ciHead and tvChat are both
 * fields and click sources, so each is looked up once and used for both. unbind clears the sixteen
 * fragment fields, then detaches and forgets the five listeners, and it throws if called a second
 * time.
 */
package com.example.yjf.tata.wode.travelphotographer.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.CustomShapeImageView;

public class TravelMyOrderWaitSecondFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings were already cleared.
   */
  private TravelMyOrderWaitSecondFragment target;

  private View ciHeadView;

  private View tvChatView;

  /**
   * llTop, btCancel and btFinish have no field in the fragment, so these references are the only
   * way unbind can reach their listeners.
   */
  private View llTopView;

  private View btCancelView;

  private View btFinishView;

  public TravelMyOrderWaitSecondFragment_ViewBinding(
      final TravelMyOrderWaitSecondFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, and fails with the quoted description if the id
    // is absent or the view has another type.
    target.ciCover = Utils.findRequiredViewAsType(source, R.id.ciCover, "field 'ciCover'", CustomShapeImageView.class);
    target.tvPhotoName = Utils.findRequiredViewAsType(source, R.id.tvPhotoName, "field 'tvPhotoName'", TextView.class);
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tvPhotoNum, "field 'tvPhotoNum'", TextView.class);
    target.tvPhotoPriceTop = Utils.findRequiredViewAsType(source, R.id.tvPhotoPriceTop, "field 'tvPhotoPriceTop'", TextView.class);
    // A single lookup serves both the field and the listener, and the description names both uses
    // so a missing view reports them.
    view = Utils.findRequiredView(source, R.id.ciHead, "field 'ciHead' and method 'onClick'");
    target.ciHead = Utils.castView(view, R.id.ciHead, "field 'ciHead'", CircleImageView.class);
    ciHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tvOrderContent, "field 'tvOrderContent'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvPhotoPrice = Utils.findRequiredViewAsType(source, R.id.tvPhotoPrice, "field 'tvPhotoPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    // tvChat is a field here as well as a click source, unlike in the first fragment's binding,
    // because this fragment sets its text.
    view = Utils.findRequiredView(source, R.id.tvChat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tvChat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // Only a listener is set here; the description names just the method, since llTop has no
    // field.
    view = Utils.findRequiredView(source, R.id.llTop, "method 'onClick'");
    llTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with llTop, btCancel is a click source only and is kept in btCancelView for unbind.
    view = Utils.findRequiredView(source, R.id.btCancel, "method 'onClick'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFinish, "method 'onClick'");
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TravelMyOrderWaitSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above and throws.
    this.target = null;

    // Nulling the fields stops the fragment from holding views from this tree.
    target.ciCover = null;
    target.tvPhotoName = null;
    target.tvPhotoNum = null;
    target.tvPhotoPriceTop = null;
    target.ciHead = null;
    target.tvName = null;
    target.tvOrderContent = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvPayType = null;
    target.tvPhotoPrice = null;
    target.tvDiscountPrice = null;
    target.tvPayPrice = null;
    target.tvOrderPrice = null;
    target.tvChat = null;
    target.llBottom = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // classes that capture the fragment.
    ciHeadView.setOnClickListener(null);
    ciHeadView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    llTopView.setOnClickListener(null);
    llTopView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
  }
}
