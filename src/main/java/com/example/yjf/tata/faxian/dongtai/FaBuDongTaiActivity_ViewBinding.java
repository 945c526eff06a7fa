/*
 * Binds FaBuDongTaiActivity's views into its fields, looking each up by id in a given root view,
 * and routes seven clickable views to the activity's single onClick. The one-argument constructor
 * uses the window's decor view as that root, so it must run after the content view is set. unbind
 * may be called once; it nulls every bound field and removes each listener set here.
 */
package com.example.yjf.tata.faxian.dongtai;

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

public class FaBuDongTaiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private FaBuDongTaiActivity target;

  /**
   * Views that get a click listener are remembered here so unbind can detach exactly those
   * listeners.
   */
  private View llCommonBackClickView;

  private View rlLocationClickView;

  private View rlRelevanceSpotClickView;

  private View rlPermissionClickView;

  private View llSaveTempClickView;

  private View tvSubmitClickView;

  private View rlGoodsClickView;

  /**
   * The decor view holds the content set by setContentView. Calling this before that makes the
   * required lookups below fail with IllegalStateException.
   */
  public FaBuDongTaiActivity_ViewBinding(FaBuDongTaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent or
   * the view has another type. A layout change that drops or retypes any of these ids therefore
   * fails here, not later in the activity.
   */
  public FaBuDongTaiActivity_ViewBinding(final FaBuDongTaiActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackClickView = view;
    // All seven listeners forward to target.onClick, which must tell the views apart by id.
    // DebouncingOnClickListener drops repeat taps until the current click has been handled.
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
    // Bound as a plain View with no cast, so any view type under this id is accepted; view13 below
    // works the same way.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.view13 = Utils.findRequiredView(source, R.id.view13, "field 'view13'");
    target.etMainBody = Utils.findRequiredViewAsType(source, R.id.et_main_body, "field 'etMainBody'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onClick'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    rlLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSpotName = Utils.findRequiredViewAsType(source, R.id.tv_spot_name, "field 'tvSpotName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_relevance_spot, "field 'rlRelevanceSpot' and method 'onClick'");
    target.rlRelevanceSpot = Utils.castView(view, R.id.rl_relevance_spot, "field 'rlRelevanceSpot'", RelativeLayout.class);
    rlRelevanceSpotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPermmission = Utils.findRequiredViewAsType(source, R.id.iv_permmission, "field 'ivPermmission'", ImageView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_permission, "field 'rlPermission' and method 'onClick'");
    target.rlPermission = Utils.castView(view, R.id.rl_permission, "field 'rlPermission'", RelativeLayout.class);
    rlPermissionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearLayout10 = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'linearLayout10'", LinearLayout.class);
    // The field name and the id differ: mRecyclerView is filled from the id recycler.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_save_temp, "field 'llSaveTemp' and method 'onClick'");
    target.llSaveTemp = Utils.castView(view, R.id.ll_save_temp, "field 'llSaveTemp'", LinearLayout.class);
    llSaveTempClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSubmit is found only through this clickable lookup, so the field and the click wiring
    // share one view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvDeleteText = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tvDeleteText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_goods, "field 'rlGoods' and method 'onClick'");
    target.rlGoods = Utils.castView(view, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    rlGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaBuDongTaiActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so activity code that reads them after unbind
    // gets null.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.etTitle = null;
    target.view13 = null;
    target.etMainBody = null;
    target.tvLocation = null;
    target.rlLocation = null;
    target.tvSpotName = null;
    target.rlRelevanceSpot = null;
    target.ivPermmission = null;
    target.tvPermission = null;
    target.rlPermission = null;
    target.linearLayout10 = null;
    target.mRecyclerView = null;
    target.llSaveTemp = null;
    target.tvSubmit = null;
    target.tvGoodsName = null;
    target.tvDeleteText = null;
    target.rlGoods = null;

    // Detaching the listeners drops their references to the activity, and the remembered views are
    // then released too.
    llCommonBackClickView.setOnClickListener(null);
    llCommonBackClickView = null;
    rlLocationClickView.setOnClickListener(null);
    rlLocationClickView = null;
    rlRelevanceSpotClickView.setOnClickListener(null);
    rlRelevanceSpotClickView = null;
    rlPermissionClickView.setOnClickListener(null);
    rlPermissionClickView = null;
    llSaveTempClickView.setOnClickListener(null);
    llSaveTempClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    rlGoodsClickView.setOnClickListener(null);
    rlGoodsClickView = null;
  }
}
