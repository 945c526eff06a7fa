/*
 * Connects the views of ShiPinGoodsContentActivity's layout to the activity's fields by id, and
 * sends clicks on six of those views to the activity's single onClick. Both constructors look up
 * every view once and cast it to its field type. They also keep the clickable views in their own
 * fields. unbind undoes this by nulling the activity's view fields, detaching each listener and
 * clearing the target. It can run only once per binding.
 */
package com.example.yjf.tata.wode.xiaodian;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.shouye.view.ObservableScrollView;
import com.lihang.ShadowLayout;

public class ShiPinGoodsContentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind sets it to null so that a second unbind is
   * detected.
   */
  private ShiPinGoodsContentActivity target;

  /**
   * This field and the five below hold the views that got click listeners, so unbind can detach
   * them; views without listeners are reached only through target's fields.
   */
  private View viewKefu;

  private View viewDianpuUp;

  private View viewDianpu;

  private View viewBuy;

  private View viewCommonBack;

  private View viewShare;

  public ShiPinGoodsContentActivity_ViewBinding(ShiPinGoodsContentActivity target) {
    // Binding straight to an activity uses its window decor view as the lookup root, so every id
    // below must be inside the activity's own view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ShiPinGoodsContentActivity_ViewBinding(final ShiPinGoodsContentActivity target, View source) {
    this.target = target;

    View view;
    target.tvFahuodi = Utils.findRequiredViewAsType(source, R.id.tv_fahuodi, "field 'tvFahuodi'", TextView.class);
    // tv_kefu is needed both as a field and as a click source, so it is looked up once, cast for
    // the field, and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu' and method 'onClick'");
    target.tv_kefu = Utils.castView(view, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    viewKefu = view;
    // The debounced listener suppresses rapid repeat taps, then passes the tapped view to the
    // activity's one onClick, which tells sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tvShopType, "field 'tvShopType'", TextView.class);
    target.tvTitleShangpin = Utils.findRequiredViewAsType(source, R.id.tv_title_shangpin, "field 'tvTitleShangpin'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rivHeadDianpu = Utils.findRequiredViewAsType(source, R.id.riv_head_dianpu, "field 'rivHeadDianpu'", CustomShapeImageView.class);
    target.tvNameDianpu = Utils.findRequiredViewAsType(source, R.id.tv_name_dianpu, "field 'tvNameDianpu'", TextView.class);
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.rlNewTop = Utils.findRequiredViewAsType(source, R.id.rlNewTop, "field 'rlNewTop'", RelativeLayout.class);
    target.rlLunBo = Utils.findRequiredViewAsType(source, R.id.rlLunBo, "field 'rlLunBo'", RelativeLayout.class);
    target.shop_banner = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'shop_banner'", RecyclerView.class);
    target.tvViPBT = Utils.findRequiredViewAsType(source, R.id.tvViPBT, "field 'tvViPBT'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvVipMoneyEnd = Utils.findRequiredViewAsType(source, R.id.tvVipMoneyEnd, "field 'tvVipMoneyEnd'", TextView.class);
    target.shadow_lable = Utils.findRequiredViewAsType(source, R.id.shadow_lable, "field 'shadow_lable'", ShadowLayout.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    // The remaining five clickable views have no field on the activity; this binding holds the
    // only reference to each of them.
    view = Utils.findRequiredView(source, R.id.tv_dianpu_up, "method 'onClick'");
    viewDianpuUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianpu, "method 'onClick'");
    viewDianpu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShiPinGoodsContentActivity target = this.target;
    // A second unbind throws instead of doing nothing, and target is cleared before the fields so
    // the binding counts as released from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; after unbind the activity
    // must not use them.
    target.tvFahuodi = null;
    target.tv_kefu = null;
    target.tvShopType = null;
    target.tvTitleShangpin = null;
    target.tvPrice = null;
    target.rivHeadDianpu = null;
    target.tvNameDianpu = null;
    target.tvShoucang = null;
    target.ll_container = null;
    target.rlContent = null;
    target.scrollview = null;
    target.rlNewTop = null;
    target.rlLunBo = null;
    target.shop_banner = null;
    target.tvViPBT = null;
    target.tvNum = null;
    target.tvVipMoneyEnd = null;
    target.shadow_lable = null;
    target.tv_class_name = null;

    // Each anonymous listener captures target, so it is removed from its view before the view
    // reference is dropped.
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewDianpuUp.setOnClickListener(null);
    viewDianpuUp = null;
    viewDianpu.setOnClickListener(null);
    viewDianpu = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
