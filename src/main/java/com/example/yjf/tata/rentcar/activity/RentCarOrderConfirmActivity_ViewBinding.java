/*
 * Binds the order-confirmation screen's views and click handlers from a root view onto fields of
 * the activity, and later releases them. The constructor looks up each view by resource id, casts
 * it to its field type and assigns it straight into the activity's fields, so those fields must
 * not be private. Seven views also get a click listener, and every listener forwards to the
 * activity's single onViewClicked method, which must tell the views apart by id. Those seven views
 * are kept here so unbind can detach their listeners, and unbind works only once per binding.
 */
package com.example.yjf.tata.rentcar.activity;

import android.view.View;
import android.widget.CheckBox;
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
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.lihang.ShadowLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds the bound activity and the clickable views; a non-null target means the bindings are still
 * live.
 */
public class RentCarOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null here to detect a second call.
   */
  private RentCarOrderConfirmActivity target;

  /**
   * Each of these View fields keeps a clickable view only so unbind can remove its listener;
   * ivSubmit and slHongbao also have typed fields on the activity, and the other five do not.
   */
  private View ivSubmitView;

  private View slHongbaoView;

  private View llCommonBackView;

  private View rlDikouView;

  private View rlKaitongView;

  private View llButieView;

  private View ivCallPhoneView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups below fail.
   */
  public RentCarOrderConfirmActivity_ViewBinding(RentCarOrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must contain every id below. findRequiredView throws IllegalStateException
   * when an id is missing, and the quoted text is used only to name the field or method in that
   * message.
   */
  public RentCarOrderConfirmActivity_ViewBinding(final RentCarOrderConfirmActivity target,
      View source) {
    this.target = target;

    // Reused holder for each view that gets a click listener, whether or not it also fills a
    // field.
    View view;
    // Lookups run in the order written. A missing id, or a view of the wrong type, throws
    // IllegalStateException here and leaves every later field unassigned.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.et_idcard_num = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'et_idcard_num'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", CustomShapeImageView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // The submit button is found once, then cast for the field and reused for the listener, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = Utils.castView(view, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    ivSubmitView = view;
    // Every handler here calls the same onViewClicked with the clicked view. The debouncing base
    // class drops a click that arrives before the previous click's re-enable has run on the main
    // thread, so a fast double tap on submit reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_t_money = Utils.findRequiredViewAsType(source, R.id.tv_t_money, "field 'tv_t_money'", TextView.class);
    target.cbDikou = Utils.findRequiredViewAsType(source, R.id.cb_dikou, "field 'cbDikou'", CheckBox.class);
    // The field tvHuiyuanPrice is read from the id two_tv_huiyuan_price1, whose name does not
    // match the field.
    target.tvHuiyuanPrice = Utils.findRequiredViewAsType(source, R.id.two_tv_huiyuan_price1, "field 'tvHuiyuanPrice'", TextView.class);
    target.tvKaitong = Utils.findRequiredViewAsType(source, R.id.tv_kaitong, "field 'tvKaitong'", TextView.class);
    target.llHuiyuan = Utils.findRequiredViewAsType(source, R.id.ll_huiyuan, "field 'llHuiyuan'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvButiePrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_price, "field 'tvButiePrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvTotalDays = Utils.findRequiredViewAsType(source, R.id.tvTotalDays, "field 'tvTotalDays'", TextView.class);
    target.tvYouHui = Utils.findRequiredViewAsType(source, R.id.tvYouHui, "field 'tvYouHui'", TextView.class);
    target.ivMoren = Utils.findRequiredViewAsType(source, R.id.iv_moren, "field 'ivMoren'", ImageView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tvButieTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_total_price, "field 'tvButieTotalPrice'", TextView.class);
    target.sl_butie = Utils.findRequiredViewAsType(source, R.id.sl_butie, "field 'sl_butie'", ShadowLayout.class);
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'llExplain'", LinearLayout.class);
    target.recyclerDetailsExplain = Utils.findRequiredViewAsType(source, R.id.recycler_details_explain, "field 'recyclerDetailsExplain'", RecyclerView.class);
    // recyclerView_xuzhi is bound to the id recycler_details_rule rather than an id matching its
    // name.
    target.recyclerView_xuzhi = Utils.findRequiredViewAsType(source, R.id.recycler_details_rule, "field 'recyclerView_xuzhi'", RecyclerView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_details_info, "field 'tvDetailsInfo'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tvServicePrice, "field 'tvServicePrice'", TextView.class);
    // Despite its ll prefix, this field is cast to ShadowLayout, so the layout must declare that
    // type at ll_choose_hongbao.
    target.llChooseHongbao = Utils.findRequiredViewAsType(source, R.id.ll_choose_hongbao, "field 'llChooseHongbao'", ShadowLayout.class);
    target.tvHongbaoJine = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_jine, "field 'tvHongbaoJine'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvZuJin = Utils.findRequiredViewAsType(source, R.id.tvZuJin, "field 'tvZuJin'", TextView.class);
    target.ivCheckedShenquan = Utils.findRequiredViewAsType(source, R.id.iv_checked_shenquan, "field 'ivCheckedShenquan'", ImageView.class);
    // Like submit, this view both fills a field and forwards clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.sl_hongbao, "field 'slHongbao' and method 'onViewClicked'");
    target.slHongbao = Utils.castView(view, R.id.sl_hongbao, "field 'slHongbao'", ShadowLayout.class);
    slHongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner pager comes from the id banner_view and must be a BannerViewPager in the layout.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    // This view and the four after it get only a listener and no activity field, so the activity
    // sees them only as the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onViewClicked'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dikou, "method 'onViewClicked'");
    rlDikouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kaitong, "method 'onViewClicked'");
    rlKaitongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_butie, "method 'onViewClicked'");
    llButieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCallPhone, "method 'onViewClicked'");
    ivCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's references to its views, then detaches the seven listeners, each of
   * which holds the activity through the captured target. A second call throws instead of reaching
   * the nulled fields.
   */
  @Override
  public void unbind() {
    RentCarOrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before any other work makes the guard above fire on every later call.
    this.target = null;

    target.etName = null;
    target.et_idcard_num = null;
    target.et_phone = null;
    target.ivCover = null;
    target.tvTotalMoney = null;
    target.ivSubmit = null;
    target.tv_t_money = null;
    target.cbDikou = null;
    target.tvHuiyuanPrice = null;
    target.tvKaitong = null;
    target.llHuiyuan = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvButiePrice = null;
    target.tvName = null;
    target.tvType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTotalDays = null;
    target.tvYouHui = null;
    target.ivMoren = null;
    target.ll_content = null;
    target.tvButieTotalPrice = null;
    target.sl_butie = null;
    target.llExplain = null;
    target.recyclerDetailsExplain = null;
    target.recyclerView_xuzhi = null;
    target.tvCoupon = null;
    target.tvDetailsInfo = null;
    target.tvServicePrice = null;
    target.llChooseHongbao = null;
    target.tvHongbaoJine = null;
    target.tvShopName = null;
    target.tvContent = null;
    target.tvZuJin = null;
    target.ivCheckedShenquan = null;
    target.slHongbao = null;
    target.mViewPager = null;

    // Removing each listener also drops that listener's reference to the activity.
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
    slHongbaoView.setOnClickListener(null);
    slHongbaoView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    rlDikouView.setOnClickListener(null);
    rlDikouView = null;
    rlKaitongView.setOnClickListener(null);
    rlKaitongView = null;
    llButieView.setOnClickListener(null);
    llButieView = null;
    ivCallPhoneView.setOnClickListener(null);
    ivCallPhoneView = null;
  }
}
