/*
 * Connects the views of an order-confirmation screen to BuyFoodOrderConfirmActivity's fields and
 * wires clicks on fourteen of them to the activity's single onViewClicked(View) handler. The
 * constructor looks up each view by resource ID under the given root, casts it to the field's type
 * and assigns it, and keeps each clickable view in a field of this class. unbind() may run once;
 * it nulls the activity fields set here and detaches the listeners from the kept views.
 * Construction fails at once if an ID is missing or its view has the wrong type.
 */
package com.example.yjf.tata.shouye.activity;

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

/**
 * Holds only the activity and the fourteen click-target views; every other bound view lives only
 * in the activity's fields, so it needs no reference here.
 */
public class BuyFoodOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null and treats that null as
   * the sign that the bindings are already cleared.
   */
  private BuyFoodOrderConfirmActivity target;

  /**
   * Each of these View fields keeps one view that received a click listener, only so unbind() can
   * remove that listener later; views bound without a listener have no matching field.
   */
  private View ivSubView;

  private View ivAddView;

  private View tvFoodShopNameView;

  private View ivSubmitView;

  private View tvTicketNumView;

  private View rlDikouView;

  private View llTodayView;

  private View llTomorrowView;

  private View llDay3View;

  private View llMoreDayView;

  private View rlKaitongView;

  private View llCommonBackView;

  private View llButieView;

  private View slHongbaoView;

  /**
   * Binds against the window's decor view, so it only finds the views after the activity's content
   * view has been set; if called earlier, the first required lookup throws.
   */
  public BuyFoodOrderConfirmActivity_ViewBinding(BuyFoodOrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search explicitly; target is final because every anonymous listener below
   * captures it.
   */
  public BuyFoodOrderConfirmActivity_ViewBinding(final BuyFoodOrderConfirmActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it holds the untyped view long enough to
    // store it, cast it into the activity field and attach a listener.
    View view;
    // findRequiredView throws IllegalStateException with a message built from this description
    // when no view with this ID exists under source, so a layout without iv_sub fails here instead
    // of later with a NullPointerException.
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onViewClicked'");
    // castView throws IllegalStateException naming the field if the found view is not an
    // ImageView; the same check guards every typed field below.
    target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    ivSubView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, until the main thread re-enables clicks, which guards against
    // double taps such as submitting the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen listeners call the same method with the clicked view, so the activity has
        // to tell them apart by that view, for example by its ID.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step and keeps no reference in this class.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcardNum = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'etIdcardNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // The description spells the field tv_food_shop_name exactly as the activity does; these
    // strings appear only in error messages, so they help only when they match the activity's
    // field names.
    view = Utils.findRequiredView(source, R.id.tv_food_shop_name, "field 'tv_food_shop_name' and method 'onViewClicked'");
    target.tv_food_shop_name = Utils.castView(view, R.id.tv_food_shop_name, "field 'tv_food_shop_name'", TextView.class);
    tvFoodShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = Utils.castView(view, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    ivSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ticket_num, "field 'tvTicketNum' and method 'onViewClicked'");
    target.tvTicketNum = Utils.castView(view, R.id.tv_ticket_num, "field 'tvTicketNum'", TextView.class);
    tvTicketNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_t_money = Utils.findRequiredViewAsType(source, R.id.tv_t_money, "field 'tv_t_money'", TextView.class);
    // The checkbox itself gets no listener; clicks are wired only on rlDikou, bound next.
    target.cbDikou = Utils.findRequiredViewAsType(source, R.id.cb_dikou, "field 'cbDikou'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_dikou, "field 'rlDikou' and method 'onViewClicked'");
    target.rlDikou = Utils.castView(view, R.id.rl_dikou, "field 'rlDikou'", RelativeLayout.class);
    rlDikouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each day option binds a label and a price text and then its clickable container; llMoreDay,
    // further down, has only the container.
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvTodayPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_price, "field 'tvTodayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onViewClicked'");
    target.llToday = Utils.castView(view, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    llTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow, "field 'tvTomorrow'", TextView.class);
    target.tvTomorrowPrice = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_price, "field 'tvTomorrowPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tomorrow, "field 'llTomorrow' and method 'onViewClicked'");
    target.llTomorrow = Utils.castView(view, R.id.ll_tomorrow, "field 'llTomorrow'", LinearLayout.class);
    llTomorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'tvDay3'", TextView.class);
    target.tvDay3Price = Utils.findRequiredViewAsType(source, R.id.tv_day_3_price, "field 'tvDay3Price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day_3, "field 'llDay3' and method 'onViewClicked'");
    target.llDay3 = Utils.castView(view, R.id.ll_day_3, "field 'llDay3'", LinearLayout.class);
    llDay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_day, "field 'llMoreDay' and method 'onViewClicked'");
    target.llMoreDay = Utils.castView(view, R.id.ll_more_day, "field 'llMoreDay'", LinearLayout.class);
    llMoreDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field and ID names differ here: tvHuiyuanPrice is bound to two_tv_huiyuan_price1, so
    // renaming that ID in the layout requires changing this lookup.
    target.tvHuiyuanPrice = Utils.findRequiredViewAsType(source, R.id.two_tv_huiyuan_price1, "field 'tvHuiyuanPrice'", TextView.class);
    target.tvKaitong = Utils.findRequiredViewAsType(source, R.id.tv_kaitong, "field 'tvKaitong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kaitong, "field 'rlKaitong' and method 'onViewClicked'");
    target.rlKaitong = Utils.castView(view, R.id.rl_kaitong, "field 'rlKaitong'", RelativeLayout.class);
    rlKaitongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHuiyuan = Utils.findRequiredViewAsType(source, R.id.ll_huiyuan, "field 'llHuiyuan'", LinearLayout.class);
    target.tvTibi = Utils.findRequiredViewAsType(source, R.id.tv_tibi, "field 'tvTibi'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    // These two IDs are camel-case (tvRemark, tvRemark2), unlike the snake-case IDs around them;
    // the lookup uses them exactly as declared.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // titleViewHeng is bound as a plain View, so no cast is done and any view type with this ID is
    // accepted.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.recyclerRules = Utils.findRequiredViewAsType(source, R.id.recycler_rules, "field 'recyclerRules'", RecyclerView.class);
    target.tvButiePrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_price, "field 'tvButiePrice'", TextView.class);
    target.ivMoren = Utils.findRequiredViewAsType(source, R.id.iv_moren, "field 'ivMoren'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_butie, "field 'llButie' and method 'onViewClicked'");
    target.llButie = Utils.castView(view, R.id.ll_butie, "field 'llButie'", LinearLayout.class);
    llButieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tvButieTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_total_price, "field 'tvButieTotalPrice'", TextView.class);
    target.sl_butie = Utils.findRequiredViewAsType(source, R.id.sl_butie, "field 'sl_butie'", ShadowLayout.class);
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'llExplain'", LinearLayout.class);
    target.top_img = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'top_img'", CustomShapeImageView.class);
    target.recyclerDetailsExplain = Utils.findRequiredViewAsType(source, R.id.recycler_details_explain, "field 'recyclerDetailsExplain'", RecyclerView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.linearLayout27 = Utils.findRequiredViewAsType(source, R.id.linearLayout27, "field 'linearLayout27'", LinearLayout.class);
    target.tvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_details_info, "field 'tvDetailsInfo'", TextView.class);
    // llChooseHongbao is cast to ShadowLayout, like sl_butie above, so the layout must use a
    // ShadowLayout for this ID or binding throws.
    target.llChooseHongbao = Utils.findRequiredViewAsType(source, R.id.ll_choose_hongbao, "field 'llChooseHongbao'", ShadowLayout.class);
    target.tvHongbaoJine = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_jine, "field 'tvHongbaoJine'", TextView.class);
    target.llHongbaoYixuan = Utils.findRequiredViewAsType(source, R.id.ll_hongbao_yixuan, "field 'llHongbaoYixuan'", LinearLayout.class);
    target.ivCheckedShenquan = Utils.findRequiredViewAsType(source, R.id.iv_checked_shenquan, "field 'ivCheckedShenquan'", ImageView.class);
    // slHongbao is the last clickable view; it is both assigned to the activity and kept in
    // slHongbaoView for unbind().
    view = Utils.findRequiredView(source, R.id.sl_hongbao, "field 'slHongbao' and method 'onViewClicked'");
    target.slHongbao = Utils.castView(view, R.id.sl_hongbao, "field 'slHongbao'", ShadowLayout.class);
    slHongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Final lookup; once the constructor returns, every activity field it assigned is non-null.
    target.recyclerPicsIntroduce = Utils.findRequiredViewAsType(source, R.id.recycler_pics_introduce, "field 'recyclerPicsIntroduce'", RecyclerView.class);
  }

  /**
   * Releases the bindings; a second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity while this binding already counts as cleared.
    BuyFoodOrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops referencing its views
    // after unbinding and a later access fails with a NullPointerException.
    target.ivSub = null;
    target.ivAdd = null;
    target.etName = null;
    target.etIdcardNum = null;
    target.etPhone = null;
    target.tvTotalMoney = null;
    target.tv_food_shop_name = null;
    target.ivSubmit = null;
    target.tvTicketName = null;
    target.tvTicketNum = null;
    target.tv_t_money = null;
    target.cbDikou = null;
    target.rlDikou = null;
    target.tvToday = null;
    target.tvTodayPrice = null;
    target.llToday = null;
    target.tvTomorrow = null;
    target.tvTomorrowPrice = null;
    target.llTomorrow = null;
    target.tvDay3 = null;
    target.tvDay3Price = null;
    target.llDay3 = null;
    target.llMoreDay = null;
    target.tvHuiyuanPrice = null;
    target.tvKaitong = null;
    target.rlKaitong = null;
    target.llHuiyuan = null;
    target.tvTibi = null;
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.llTips = null;
    target.recyclerRules = null;
    target.tvButiePrice = null;
    target.ivMoren = null;
    target.llButie = null;
    target.ll_content = null;
    target.tvButieTotalPrice = null;
    target.sl_butie = null;
    target.llExplain = null;
    target.top_img = null;
    target.recyclerDetailsExplain = null;
    target.tvCoupon = null;
    target.linearLayout27 = null;
    target.tvDetailsInfo = null;
    target.llChooseHongbao = null;
    target.tvHongbaoJine = null;
    target.llHongbaoYixuan = null;
    target.ivCheckedShenquan = null;
    target.slHongbao = null;
    target.recyclerPicsIntroduce = null;

    // Removing the listeners matters because each anonymous listener captures target; a view that
    // kept its listener would keep the activity reachable through that view.
    ivSubView.setOnClickListener(null);
    ivSubView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvFoodShopNameView.setOnClickListener(null);
    tvFoodShopNameView = null;
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
    tvTicketNumView.setOnClickListener(null);
    tvTicketNumView = null;
    rlDikouView.setOnClickListener(null);
    rlDikouView = null;
    llTodayView.setOnClickListener(null);
    llTodayView = null;
    llTomorrowView.setOnClickListener(null);
    llTomorrowView = null;
    llDay3View.setOnClickListener(null);
    llDay3View = null;
    llMoreDayView.setOnClickListener(null);
    llMoreDayView = null;
    rlKaitongView.setOnClickListener(null);
    rlKaitongView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    llButieView.setOnClickListener(null);
    llButieView = null;
    // The order of these pairs does not matter, since each one only clears one listener and its
    // stored reference.
    slHongbaoView.setOnClickListener(null);
    slHongbaoView = null;
  }
}
