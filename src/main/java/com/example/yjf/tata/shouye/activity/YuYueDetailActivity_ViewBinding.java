/*
 * Binds the views of a YuYueDetailActivity layout to the activity's fields and routes clicks on
 * seven views to the activity's single onClick method, then undoes all of it in unbind. The
 * constructor looks up each view by resource id under the source view. It fails if an id is absent
 * or the view has the wrong type. It also keeps the clickable views in its own fields so that
 * unbind can detach their listeners later. The target is held until unbind clears the activity's
 * view fields and listeners, after which any further unbind call fails.
 */
package com.example.yjf.tata.shouye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.lihang.ShadowLayout;

public class YuYueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared and is how a
   * repeated unbind is detected.
   */
  private YuYueDetailActivity target;

  /**
   * Each of these seven fields caches a clickable view so unbind can remove its listener. Five of
   * them are also assigned to activity fields. The navigation row and the scenic-spot row exist
   * only here.
   */
  private View llCommonBackView;

  private View llPhoneView;

  private View llSightSpotView;

  private View ivErCodeView;

  private View slTuikuanView;

  private View llDaohangView;

  private View llJingquView;

  public YuYueDetailActivity_ViewBinding(YuYueDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public YuYueDetailActivity_ViewBinding(final YuYueDetailActivity target, View source) {
    this.target = target;

    // Every findRequired call throws when the id is missing from source, with the description
    // string naming the field and method in the message. A layout that drops any of these ids
    // therefore fails at binding time rather than later.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // A view that is both a field and a click target is first found untyped, then cast separately,
    // so the same instance can be cached in llCommonBackView for unbind.
    View view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after one already handled, so a
    // quick double tap reaches onClick once. Every bound click view forwards to the same
    // target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_jiage_fenshu = Utils.findRequiredViewAsType(source, R.id.tv_jiage_fenshu, "field 'tv_jiage_fenshu'", TextView.class);
    target.tv_ticket_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tv_ticket_name'", TextView.class);
    target.tv_yingye_time = Utils.findRequiredViewAsType(source, R.id.tv_yingye_time, "field 'tv_yingye_time'", TextView.class);
    target.tv_jiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tv_jiage'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onClick'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // titleViewHeng is bound as a plain View, so no type cast or check is applied to it.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.civSpotCover = Utils.findRequiredViewAsType(source, R.id.civ_spot_cover, "field 'civSpotCover'", CustomShapeImageView.class);
    target.civSpotCover2 = Utils.findRequiredViewAsType(source, R.id.civ_spot_cover2, "field 'civSpotCover2'", CustomShapeImageView.class);
    target.tvSpotName = Utils.findRequiredViewAsType(source, R.id.tv_spot_name, "field 'tvSpotName'", TextView.class);
    target.tv_spot_address = Utils.findRequiredViewAsType(source, R.id.tv_spot_address, "field 'tv_spot_address'", TextView.class);
    target.tv_ticket_title = Utils.findRequiredViewAsType(source, R.id.tv_ticket_title, "field 'tv_ticket_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sight_spot, "field 'llSightSpot' and method 'onClick'");
    target.llSightSpot = Utils.castView(view, R.id.ll_sight_spot, "field 'llSightSpot'", LinearLayout.class);
    llSightSpotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_ticket_state = Utils.findRequiredViewAsType(source, R.id.tv_ticket_state, "field 'tv_ticket_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_er_code, "field 'ivErCode' and method 'onClick'");
    target.ivErCode = Utils.castView(view, R.id.iv_er_code, "field 'ivErCode'", ImageView.class);
    ivErCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.sl_tuikuan, "field 'slTuikuan' and method 'onClick'");
    target.slTuikuan = Utils.castView(view, R.id.sl_tuikuan, "field 'slTuikuan'", ShadowLayout.class);
    slTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_xuzhi = Utils.findRequiredViewAsType(source, R.id.recycler_xuzhi, "field 'recycler_xuzhi'", RecyclerView.class);
    target.recycler_order_info = Utils.findRequiredViewAsType(source, R.id.recycler_order_info, "field 'recycler_order_info'", RecyclerView.class);
    // ll_daohang and ll_jingqu are bound only as click targets: no activity field receives them,
    // and the description string accordingly names only the method.
    view = Utils.findRequiredView(source, R.id.ll_daohang, "method 'onClick'");
    llDaohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jingqu, "method 'onClick'");
    llJingquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable so its fields can still be cleared after
    // this.target is set to null.
    YuYueDetailActivity target = this.target;
    // A second unbind call lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view references lets the view hierarchy be released even if the
    // activity object itself stays alive longer.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tv_jiage_fenshu = null;
    target.tv_ticket_name = null;
    target.tv_yingye_time = null;
    target.tv_jiage = null;
    target.tvRightBtn = null;
    target.ll_phone = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.civSpotCover = null;
    target.civSpotCover2 = null;
    target.tvSpotName = null;
    target.tv_spot_address = null;
    target.tv_ticket_title = null;
    target.llSightSpot = null;
    target.tvTime = null;
    target.tv_ticket_state = null;
    target.ivErCode = null;
    target.iv_state = null;
    target.iv_cover = null;
    target.tvOrderNum = null;
    target.scrollview = null;
    target.slTuikuan = null;
    target.recycler_xuzhi = null;
    target.recycler_order_info = null;

    // Listeners are detached before the cached views are dropped, so the views no longer hold
    // anonymous listeners that reference the activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llSightSpotView.setOnClickListener(null);
    llSightSpotView = null;
    ivErCodeView.setOnClickListener(null);
    ivErCodeView = null;
    slTuikuanView.setOnClickListener(null);
    slTuikuanView = null;
    llDaohangView.setOnClickListener(null);
    llDaohangView = null;
    llJingquView.setOnClickListener(null);
    llJingquView = null;
  }
}
