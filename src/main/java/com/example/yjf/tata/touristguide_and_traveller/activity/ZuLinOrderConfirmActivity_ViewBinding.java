/*
 * Connects the layout views of a ZuLinOrderConfirmActivity to that activity's fields, and sends
 * clicks on eighteen of those views to the activity's one onViewClicked method. The constructor
 * finds each view by resource id under a root view and casts it to the type of the matching field.
 * For each clickable view it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener. unbind undoes all of this: it clears the activity's fields, removes
 * each listener and drops the kept views. Build the binding once, after the layout is in place,
 * and call unbind at most once.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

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
import com.lihang.ShadowLayout;
import com.zhpan.bannerview.BannerViewPager;

public class ZuLinOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  private ZuLinOrderConfirmActivity target;

  /**
   * The views from here down to backNewView are kept only so unbind can detach their click
   * listeners. Adding a new clickable view takes three matching edits: one field here, one block
   * in the constructor and one pair of lines in unbind.
   */
  private View subView;
  private View addView;
  private View submitView;
  private View ticketNumView;
  private View chooseDateView;
  private View dikouView;
  private View todayView;
  private View tomorrowView;
  private View day3View;
  private View moreDayView;
  private View kaitongView;
  private View butieView;
  private View chooseHongbaoView;
  private View hongbaoYixuanView;
  private View hongbaoView;
  private View lingqianView;
  private View addChengkeView;
  private View backNewView;

  /**
   * Uses the window's decor view as the root to search. The activity's content layout must already
   * be attached when this runs; otherwise the first required lookup throws IllegalStateException.
   */
  public ZuLinOrderConfirmActivity_ViewBinding(ZuLinOrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures this parameter and not the
   * field. Those listeners keep a reference to the activity until unbind detaches them. If any
   * lookup or cast fails, the constructor throws part way through, so no binding object is
   * returned and unbind can never run for it.
   */
  public ZuLinOrderConfirmActivity_ViewBinding(final ZuLinOrderConfirmActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. After a view is cast into its activity field, the same View
    // reference is kept in a private field for unbind.
    View view;
    // The description string is used only in the exception message thrown when the id is not found
    // under source. It names both the field and the handler, so a missing view can be traced to
    // its binding.
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view found for iv_sub is not an ImageView.
    // Changing the view's type in the layout therefore needs a matching change to the field's
    // type.
    target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    subView = view;
    // Each debounced listener drops a click that arrives while an earlier debounced click is still
    // pending. This stops a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eighteen listeners call this same method. The clicked View passed in is the only
        // clue to which control fired, because this code sends no other value.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handling use findRequiredViewAsType. It does the lookup and the
    // cast in one call, so the view is not kept anywhere except the activity field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcardNum = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'etIdcardNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = Utils.castView(view, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    // tvTicketNum is a TextView but is still clickable. Its listener is attached the same way as
    // on the image buttons.
    view = Utils.findRequiredView(source, R.id.tv_ticket_num, "field 'tvTicketNum' and method 'onViewClicked'");
    target.tvTicketNum = Utils.castView(view, R.id.tv_ticket_num, "field 'tvTicketNum'", TextView.class);
    ticketNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names mix snake_case and camelCase. The string in each description only has to match
    // the field it describes, so renaming a field means changing both the assignment and its
    // description.
    target.tv_t_money = Utils.findRequiredViewAsType(source, R.id.tv_t_money, "field 'tv_t_money'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChooseDate, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tvChooseDate, "field 'tvChooseDate'", TextView.class);
    chooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbDikou is bound only as a CheckBox, with no listener of its own. Clicks on the enclosing
    // rl_dikou row go to onViewClicked instead.
    target.cbDikou = Utils.findRequiredViewAsType(source, R.id.cb_dikou, "field 'cbDikou'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_dikou, "field 'rlDikou' and method 'onViewClicked'");
    target.rlDikou = Utils.castView(view, R.id.rl_dikou, "field 'rlDikou'", RelativeLayout.class);
    dikouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the three date choices (today, tomorrow, day 3) binds a label, a price text and a
    // clickable LinearLayout. Later it also binds a ShadowLayout (sl_*) and a tag ImageView.
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvTodayPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_price, "field 'tvTodayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onViewClicked'");
    target.llToday = Utils.castView(view, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow, "field 'tvTomorrow'", TextView.class);
    target.tvTomorrowPrice = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_price, "field 'tvTomorrowPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tomorrow, "field 'llTomorrow' and method 'onViewClicked'");
    target.llTomorrow = Utils.castView(view, R.id.ll_tomorrow, "field 'llTomorrow'", LinearLayout.class);
    tomorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'tvDay3'", TextView.class);
    target.tvDay3Price = Utils.findRequiredViewAsType(source, R.id.tv_day_3_price, "field 'tvDay3Price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day_3, "field 'llDay3' and method 'onViewClicked'");
    target.llDay3 = Utils.castView(view, R.id.ll_day_3, "field 'llDay3'", LinearLayout.class);
    day3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_more_day has a click handler but no label or price views bound, unlike the three fixed
    // date rows before it.
    view = Utils.findRequiredView(source, R.id.ll_more_day, "field 'llMoreDay' and method 'onViewClicked'");
    target.llMoreDay = Utils.castView(view, R.id.ll_more_day, "field 'llMoreDay'", LinearLayout.class);
    moreDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id two_tv_huiyuan_price1 does not match the field name tvHuiyuanPrice. Only the
    // id decides which view gets assigned, so the names do not need to agree.
    target.tvHuiyuanPrice = Utils.findRequiredViewAsType(source, R.id.two_tv_huiyuan_price1, "field 'tvHuiyuanPrice'", TextView.class);
    target.tvKaitong = Utils.findRequiredViewAsType(source, R.id.tv_kaitong, "field 'tvKaitong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kaitong, "field 'rlKaitong' and method 'onViewClicked'");
    target.rlKaitong = Utils.castView(view, R.id.rl_kaitong, "field 'rlKaitong'", RelativeLayout.class);
    kaitongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHuiyuan = Utils.findRequiredViewAsType(source, R.id.ll_huiyuan, "field 'llHuiyuan'", LinearLayout.class);
    target.tvTibi = Utils.findRequiredViewAsType(source, R.id.tv_tibi, "field 'tvTibi'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    // The RecyclerViews are only found and cast here. No adapter or layout manager is set in this
    // code.
    target.recyclerRules = Utils.findRequiredViewAsType(source, R.id.recycler_rules, "field 'recyclerRules'", RecyclerView.class);
    target.tvButiePrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_price, "field 'tvButiePrice'", TextView.class);
    target.ivMoren = Utils.findRequiredViewAsType(source, R.id.iv_moren, "field 'ivMoren'", ImageView.class);
    target.llButie = Utils.findRequiredViewAsType(source, R.id.ll_butie, "field 'llButie'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tvButieTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_total_price, "field 'tvButieTotalPrice'", TextView.class);
    // sl_butie is cast to the library's ShadowLayout. The layout must declare that exact class, or
    // a subclass of it, at this id.
    view = Utils.findRequiredView(source, R.id.sl_butie, "field 'sl_butie' and method 'onViewClicked'");
    target.sl_butie = Utils.castView(view, R.id.sl_butie, "field 'sl_butie'", ShadowLayout.class);
    butieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'llExplain'", LinearLayout.class);
    target.recyclerDetailsExplain = Utils.findRequiredViewAsType(source, R.id.recycler_details_explain, "field 'recyclerDetailsExplain'", RecyclerView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.layoutOneMemberInfo = Utils.findRequiredViewAsType(source, R.id.layout_one_member_info, "field 'layoutOneMemberInfo'", LinearLayout.class);
    target.recyclerMoreMemberInfo = Utils.findRequiredViewAsType(source, R.id.recycler_more_member_info, "field 'recyclerMoreMemberInfo'", RecyclerView.class);
    // fengeView is bound as a plain View, so findRequiredView is enough and no cast is done.
    target.fengeView = Utils.findRequiredView(source, R.id.fenge_view, "field 'fengeView'");
    view = Utils.findRequiredView(source, R.id.ll_choose_hongbao, "field 'llChooseHongbao' and method 'onViewClicked'");
    // Despite the ll prefix, llChooseHongbao is cast to ShadowLayout. If the layout used a
    // LinearLayout here, this cast would throw IllegalStateException.
    target.llChooseHongbao = Utils.castView(view, R.id.ll_choose_hongbao, "field 'llChooseHongbao'", ShadowLayout.class);
    chooseHongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHongbaoJine = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_jine, "field 'tvHongbaoJine'", TextView.class);
    // The red-envelope area has three separate click targets: ll_choose_hongbao, ll_hongbao_yixuan
    // and sl_hongbao. Each has its own listener and its own field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_hongbao_yixuan, "field 'llHongbaoYixuan' and method 'onViewClicked'");
    target.llHongbaoYixuan = Utils.castView(view, R.id.ll_hongbao_yixuan, "field 'llHongbaoYixuan'", LinearLayout.class);
    hongbaoYixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_hongbao, "field 'slHongbao' and method 'onViewClicked'");
    target.slHongbao = Utils.castView(view, R.id.sl_hongbao, "field 'slHongbao'", ShadowLayout.class);
    hongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutDateList is a ShadowLayout that is only found, with no listener. The clickable date
    // rows are bound earlier by their own ids.
    target.layoutDateList = Utils.findRequiredViewAsType(source, R.id.layout_date_list, "field 'layoutDateList'", ShadowLayout.class);
    target.tvLingqianYue = Utils.findRequiredViewAsType(source, R.id.tv_lingqian_yue, "field 'tvLingqianYue'", TextView.class);
    target.ivMorenLingqian = Utils.findRequiredViewAsType(source, R.id.iv_moren_lingqian, "field 'ivMorenLingqian'", ImageView.class);
    target.llLingqian = Utils.findRequiredViewAsType(source, R.id.ll_lingqian, "field 'llLingqian'", LinearLayout.class);
    // sl_lingqian is the only clickable view in the lingqian group. The balance text, the
    // default-mark image and the inner LinearLayout are bound without listeners.
    view = Utils.findRequiredView(source, R.id.sl_lingqian, "field 'slLingqian' and method 'onViewClicked'");
    target.slLingqian = Utils.castView(view, R.id.sl_lingqian, "field 'slLingqian'", ShadowLayout.class);
    lingqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRules = Utils.findRequiredViewAsType(source, R.id.ll_rules, "field 'llRules'", LinearLayout.class);
    target.ivCheckedShenquan = Utils.findRequiredViewAsType(source, R.id.iv_checked_shenquan, "field 'ivCheckedShenquan'", ImageView.class);
    target.tvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_details_info, "field 'tvDetailsInfo'", TextView.class);
    // These ShadowLayout and tag ImageView fields for the three date choices have no listeners
    // here. Clicks on the dates are handled only through the ll_today, ll_tomorrow and ll_day_3
    // layouts bound earlier.
    target.slToday = Utils.findRequiredViewAsType(source, R.id.sl_today, "field 'slToday'", ShadowLayout.class);
    target.slTomorrow = Utils.findRequiredViewAsType(source, R.id.sl_tomorrow, "field 'slTomorrow'", ShadowLayout.class);
    target.slDay3 = Utils.findRequiredViewAsType(source, R.id.sl_day_3, "field 'slDay3'", ShadowLayout.class);
    target.slYouhui = Utils.findRequiredViewAsType(source, R.id.sl_youhui, "field 'slYouhui'", ShadowLayout.class);
    target.tagToday = Utils.findRequiredViewAsType(source, R.id.tag_today, "field 'tagToday'", ImageView.class);
    target.tagTomorrow = Utils.findRequiredViewAsType(source, R.id.tag_tomorrow, "field 'tagTomorrow'", ImageView.class);
    target.tagDay3 = Utils.findRequiredViewAsType(source, R.id.tag_day_3, "field 'tagDay3'", ImageView.class);
    target.tvGoumaixuzhi = Utils.findRequiredViewAsType(source, R.id.tv_goumaixuzhi, "field 'tvGoumaixuzhi'", TextView.class);
    target.tvYaJin = Utils.findRequiredViewAsType(source, R.id.tvYaJin, "field 'tvYaJin'", TextView.class);
    // btn_add_chengke is the only clickable view whose activity field keeps a snake_case name
    // matching its id.
    view = Utils.findRequiredView(source, R.id.btn_add_chengke, "field 'btn_add_chengke' and method 'onViewClicked'");
    target.btn_add_chengke = Utils.castView(view, R.id.btn_add_chengke, "field 'btn_add_chengke'", ImageView.class);
    addChengkeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerGoumaixuzhi = Utils.findRequiredViewAsType(source, R.id.recycler_goumaixuzhi, "field 'recyclerGoumaixuzhi'", RecyclerView.class);
    target.llGoumaiXuzhi = Utils.findRequiredViewAsType(source, R.id.ll_goumai_xuzhi, "field 'llGoumaiXuzhi'", LinearLayout.class);
    // The field is named mViewPager but is cast to BannerViewPager from the banner_view id. Any
    // code that uses it depends on that exact type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.recyclerPicsIntroduce = Utils.findRequiredViewAsType(source, R.id.recycler_pics_introduce, "field 'recyclerPicsIntroduce'", RecyclerView.class);
    target.recyclerMember = Utils.findRequiredViewAsType(source, R.id.recycler_member, "field 'recyclerMember'", RecyclerView.class);
    target.tvYouhuiTitle = Utils.findRequiredViewAsType(source, R.id.tv_youhui_title, "field 'tvYouhuiTitle'", TextView.class);
    // ivBackNew gets a click handler but no activity field, so the description names only the
    // method. backNewView is the only reference to it, which unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.ivBackNew, "method 'onViewClicked'");
    backNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Cuts the links between the activity and its views in both directions. This stops the activity
   * from holding views, and stops listeners from calling back into the activity, after the binding
   * is finished.
   */
  @Override
  public void unbind() {
    // Reads the field into a local and then nulls the field before clearing anything. A second
    // call then fails at the guard instead of partly repeating the work.
    ZuLinOrderConfirmActivity target = this.target;
    // Throwing here, instead of returning quietly, makes a duplicate unbind show up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned. The activity must not use these fields
    // after unbind, or it will get a NullPointerException.
    target.ivSub = null;
    target.ivAdd = null;
    target.etName = null;
    target.etIdcardNum = null;
    target.etPhone = null;
    target.tvTotalMoney = null;
    target.ivSubmit = null;
    target.tvTicketName = null;
    target.tvTicketNum = null;
    target.tv_t_money = null;
    target.tvNum = null;
    target.tvChooseDate = null;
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
    target.llTips = null;
    target.recyclerRules = null;
    target.tvButiePrice = null;
    target.ivMoren = null;
    target.llButie = null;
    target.ll_content = null;
    target.tvButieTotalPrice = null;
    target.sl_butie = null;
    target.llExplain = null;
    target.recyclerDetailsExplain = null;
    target.tvCoupon = null;
    target.layoutOneMemberInfo = null;
    target.recyclerMoreMemberInfo = null;
    target.fengeView = null;
    target.llChooseHongbao = null;
    target.tvHongbaoJine = null;
    target.llHongbaoYixuan = null;
    target.slHongbao = null;
    target.layoutDateList = null;
    target.tvLingqianYue = null;
    target.ivMorenLingqian = null;
    target.llLingqian = null;
    target.slLingqian = null;
    target.llRules = null;
    target.ivCheckedShenquan = null;
    target.tvDetailsInfo = null;
    target.slToday = null;
    target.slTomorrow = null;
    target.slDay3 = null;
    target.slYouhui = null;
    target.tagToday = null;
    target.tagTomorrow = null;
    target.tagDay3 = null;
    target.tvGoumaixuzhi = null;
    target.tvYaJin = null;
    target.btn_add_chengke = null;
    target.recyclerGoumaixuzhi = null;
    target.llGoumaiXuzhi = null;
    target.mViewPager = null;
    target.recyclerPicsIntroduce = null;
    target.recyclerMember = null;
    target.tvYouhuiTitle = null;

    // Removing each listener matters because every listener captures the activity. After this
    // point, clicks on these views no longer reach onViewClicked.
    subView.setOnClickListener(null);
    subView = null;
    addView.setOnClickListener(null);
    addView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    ticketNumView.setOnClickListener(null);
    ticketNumView = null;
    chooseDateView.setOnClickListener(null);
    chooseDateView = null;
    dikouView.setOnClickListener(null);
    dikouView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    tomorrowView.setOnClickListener(null);
    tomorrowView = null;
    day3View.setOnClickListener(null);
    day3View = null;
    moreDayView.setOnClickListener(null);
    moreDayView = null;
    kaitongView.setOnClickListener(null);
    kaitongView = null;
    butieView.setOnClickListener(null);
    butieView = null;
    chooseHongbaoView.setOnClickListener(null);
    chooseHongbaoView = null;
    hongbaoYixuanView.setOnClickListener(null);
    hongbaoYixuanView = null;
    hongbaoView.setOnClickListener(null);
    hongbaoView = null;
    lingqianView.setOnClickListener(null);
    lingqianView = null;
    addChengkeView.setOnClickListener(null);
    addChengkeView = null;
    // backNewView is cleared like the rest even though the activity has no field for it. Without
    // this line, the back view's listener would keep the activity reachable.
    backNewView.setOnClickListener(null);
    backNewView = null;
  }
}
