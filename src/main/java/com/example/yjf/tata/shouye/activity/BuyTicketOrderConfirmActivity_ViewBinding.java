/*
 * Wires the views of BuyTicketOrderConfirmActivity's layout into that activity's fields and sends
 * taps on 21 of them to its single onViewClicked(View) method. The constructor finds each view by
 * resource id under a root view, casts it to the field's declared type and assigns it to the
 * activity. Views that take taps are also kept in this class's own View fields and given a
 * debouncing click listener. unbind() reverses both steps: it nulls the activity's fields, then
 * detaches every listener, and it may run only once per instance.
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
import com.lihang.ShadowLayout;

/**
 * Implements Unbinder so that whoever holds this instance can release, through unbind(), the
 * bindings made in the constructor.
 */
public class BuyTicketOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(); a null here marks the binding as already
   * released.
   */
  private BuyTicketOrderConfirmActivity target;

  /**
   * One such field exists for each view given a click listener, 21 in all. Each is kept only so
   * unbind() can later remove that view's listener.
   */
  private View view7f090572;

  private View view7f0904e1;

  private View view7f090575;

  private View view7f090f8e;

  private View view7f0909f4;

  private View view7f09075b;

  private View view7f09075c;

  private View view7f0906cd;

  private View view7f090718;

  private View view7f090a09;

  private View view7f0906be;

  private View view7f090aef;

  private View view7f0906b4;

  private View view7f0906f3;

  private View view7f090af2;

  private View view7f0906ca;

  private View view7f0906cb;

  private View view7f0906cc;

  private View view7f090719;

  private View view7f090af5;

  private View view7f090106;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set; otherwise the first required lookup throws.
   */
  public BuyTicketOrderConfirmActivity_ViewBinding(BuyTicketOrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source. target is final because each anonymous listener below
   * captures it to forward clicks.
   */
  public BuyTicketOrderConfirmActivity_ViewBinding(final BuyTicketOrderConfirmActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup and its listener
    // registration.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, with the
    // quoted description in the message. A layout missing any of these ids therefore fails here
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onViewClicked'");
    // castView checks the found view against the field type and throws on a mismatch, so changing
    // a layout element's type also means changing this field's declared type.
    target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    view7f090572 = view;
    // DebouncingOnClickListener ignores further taps on any such listener until the main thread
    // re-enables clicks after the current one. It then forwards the tapped view to onViewClicked,
    // which must tell all 21 sources apart by id because they share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSub and ivAdd reach the same handler as every other clickable view; only the view's id
    // separates them there.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three input fields and the total text are looked up and typed in one call with no
    // listener, so tapping them never reaches onViewClicked.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcardNum = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'etIdcardNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = Utils.castView(view, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    // This TextView also gets a click listener, so onViewClicked sees taps on tvTicketNum as well
    // as on the image views bound above.
    view = Utils.findRequiredView(source, R.id.tv_ticket_num, "field 'tvTicketNum' and method 'onViewClicked'");
    target.tvTicketNum = Utils.castView(view, R.id.tv_ticket_num, "field 'tvTicketNum'", TextView.class);
    view7f090f8e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_t_money = Utils.findRequiredViewAsType(source, R.id.tv_t_money, "field 'tv_t_money'", TextView.class);
    // The CheckBox gets no listener from this binding; taps on rlDikou, bound next, are what reach
    // onViewClicked.
    target.cbDikou = Utils.findRequiredViewAsType(source, R.id.cb_dikou, "field 'cbDikou'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_dikou, "field 'rlDikou' and method 'onViewClicked'");
    target.rlDikou = Utils.castView(view, R.id.rl_dikou, "field 'rlDikou'", RelativeLayout.class);
    view7f0909f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the three date groups here binds two TextViews without listeners and makes only the
    // LinearLayout clickable.
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvTodayPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_price, "field 'tvTodayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onViewClicked'");
    target.llToday = Utils.castView(view, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    view7f09075b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow, "field 'tvTomorrow'", TextView.class);
    target.tvTomorrowPrice = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_price, "field 'tvTomorrowPrice'", TextView.class);
    // For example, a tap on llTomorrow calls doClick with that LinearLayout, and onViewClicked
    // receives the same object that is stored in target.llTomorrow.
    view = Utils.findRequiredView(source, R.id.ll_tomorrow, "field 'llTomorrow' and method 'onViewClicked'");
    target.llTomorrow = Utils.castView(view, R.id.ll_tomorrow, "field 'llTomorrow'", LinearLayout.class);
    view7f09075c = view;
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
    view7f0906cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the three date groups before it, llMoreDay has no companion text fields bound.
    view = Utils.findRequiredView(source, R.id.ll_more_day, "field 'llMoreDay' and method 'onViewClicked'");
    target.llMoreDay = Utils.castView(view, R.id.ll_more_day, "field 'llMoreDay'", LinearLayout.class);
    view7f090718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ here: tvHuiyuanPrice takes two_tv_huiyuan_price1. Renaming
    // that id in the layout means editing this line, not only the field.
    target.tvHuiyuanPrice = Utils.findRequiredViewAsType(source, R.id.two_tv_huiyuan_price1, "field 'tvHuiyuanPrice'", TextView.class);
    target.tvKaitong = Utils.findRequiredViewAsType(source, R.id.tv_kaitong, "field 'tvKaitong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kaitong, "field 'rlKaitong' and method 'onViewClicked'");
    target.rlKaitong = Utils.castView(view, R.id.rl_kaitong, "field 'rlKaitong'", RelativeLayout.class);
    view7f090a09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHuiyuan = Utils.findRequiredViewAsType(source, R.id.ll_huiyuan, "field 'llHuiyuan'", LinearLayout.class);
    target.tvTibi = Utils.findRequiredViewAsType(source, R.id.tv_tibi, "field 'tvTibi'", TextView.class);
    // ivCommonBack is bound without a listener, while llCommonBack receives the click.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f0906be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // No type is passed here, so titleViewHeng is bound as a plain View and castView is skipped;
    // fengeView below is bound the same way.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    // RecyclerView fields are only looked up. This binding sets neither an adapter nor a layout
    // manager on them, and a RecyclerView shows no rows without both.
    target.recyclerRules = Utils.findRequiredViewAsType(source, R.id.recycler_rules, "field 'recyclerRules'", RecyclerView.class);
    target.tvButiePrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_price, "field 'tvButiePrice'", TextView.class);
    target.ivMoren = Utils.findRequiredViewAsType(source, R.id.iv_moren, "field 'ivMoren'", ImageView.class);
    target.llButie = Utils.findRequiredViewAsType(source, R.id.ll_butie, "field 'llButie'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tvButieTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_total_price, "field 'tvButieTotalPrice'", TextView.class);
    // ShadowLayout from the com.lihang library is cast like any platform view. The clickable ones
    // of that type are sl_butie, llChooseHongbao, slHongbao and slLingqian. layoutDateList,
    // layoutDateFeilianxu, layoutQujian and the sl date and youhui fields get no listener.
    view = Utils.findRequiredView(source, R.id.sl_butie, "field 'sl_butie' and method 'onViewClicked'");
    target.sl_butie = Utils.castView(view, R.id.sl_butie, "field 'sl_butie'", ShadowLayout.class);
    view7f090aef = view;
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
    target.fengeView = Utils.findRequiredView(source, R.id.fenge_view, "field 'fengeView'");
    // The field name starts with ll, but the cast and the field type are ShadowLayout, not
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_choose_hongbao, "field 'llChooseHongbao' and method 'onViewClicked'");
    target.llChooseHongbao = Utils.castView(view, R.id.ll_choose_hongbao, "field 'llChooseHongbao'", ShadowLayout.class);
    view7f0906b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHongbaoJine = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_jine, "field 'tvHongbaoJine'", TextView.class);
    // llHongbaoYixuan and slHongbao both forward to the same handler, so onViewClicked must
    // distinguish them by id.
    view = Utils.findRequiredView(source, R.id.ll_hongbao_yixuan, "field 'llHongbaoYixuan' and method 'onViewClicked'");
    target.llHongbaoYixuan = Utils.castView(view, R.id.ll_hongbao_yixuan, "field 'llHongbaoYixuan'", LinearLayout.class);
    view7f0906f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_hongbao, "field 'slHongbao' and method 'onViewClicked'");
    target.slHongbao = Utils.castView(view, R.id.sl_hongbao, "field 'slHongbao'", ShadowLayout.class);
    view7f090af2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second set of date choices follows, from ll_day1_fei through ll_more_day_fei. It mirrors
    // the first set with its own ids, and both sets are bound whichever one the screen shows.
    target.layoutDateList = Utils.findRequiredViewAsType(source, R.id.layout_date_list, "field 'layoutDateList'", ShadowLayout.class);
    target.tvDay1Fei = Utils.findRequiredViewAsType(source, R.id.tv_day1_fei, "field 'tvDay1Fei'", TextView.class);
    target.tvDay1PriceFei = Utils.findRequiredViewAsType(source, R.id.tv_day1_price_fei, "field 'tvDay1PriceFei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day1_fei, "field 'llDay1Fei' and method 'onViewClicked'");
    target.llDay1Fei = Utils.castView(view, R.id.ll_day1_fei, "field 'llDay1Fei'", LinearLayout.class);
    view7f0906ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDay2Fei = Utils.findRequiredViewAsType(source, R.id.tv_day2_fei, "field 'tvDay2Fei'", TextView.class);
    target.tvDay2PriceFei = Utils.findRequiredViewAsType(source, R.id.tv_day2_price_fei, "field 'tvDay2PriceFei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day2_fei, "field 'llDay2Fei' and method 'onViewClicked'");
    target.llDay2Fei = Utils.castView(view, R.id.ll_day2_fei, "field 'llDay2Fei'", LinearLayout.class);
    view7f0906cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDay3Fei = Utils.findRequiredViewAsType(source, R.id.tv_day3_fei, "field 'tvDay3Fei'", TextView.class);
    target.tvDay3PriceFei = Utils.findRequiredViewAsType(source, R.id.tv_day3_price_fei, "field 'tvDay3PriceFei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day3_fei, "field 'llDay3Fei' and method 'onViewClicked'");
    target.llDay3Fei = Utils.castView(view, R.id.ll_day3_fei, "field 'llDay3Fei'", LinearLayout.class);
    view7f0906cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like llMoreDay, this last entry of the second date set has no text fields bound with it.
    view = Utils.findRequiredView(source, R.id.ll_more_day_fei, "field 'llMoreDayFei' and method 'onViewClicked'");
    target.llMoreDayFei = Utils.castView(view, R.id.ll_more_day_fei, "field 'llMoreDayFei'", LinearLayout.class);
    view7f090719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutDateFeilianxu = Utils.findRequiredViewAsType(source, R.id.layout_date_feilianxu, "field 'layoutDateFeilianxu'", ShadowLayout.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvUseRules = Utils.findRequiredViewAsType(source, R.id.tv_use_rules, "field 'tvUseRules'", TextView.class);
    target.layoutQujian = Utils.findRequiredViewAsType(source, R.id.layout_qujian, "field 'layoutQujian'", ShadowLayout.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.tvLingqianYue = Utils.findRequiredViewAsType(source, R.id.tv_lingqian_yue, "field 'tvLingqianYue'", TextView.class);
    target.ivMorenLingqian = Utils.findRequiredViewAsType(source, R.id.iv_moren_lingqian, "field 'ivMorenLingqian'", ImageView.class);
    target.llLingqian = Utils.findRequiredViewAsType(source, R.id.ll_lingqian, "field 'llLingqian'", LinearLayout.class);
    // slLingqian is the clickable view here; tvLingqianYue, ivMorenLingqian and llLingqian above
    // it are lookup-only.
    view = Utils.findRequiredView(source, R.id.sl_lingqian, "field 'slLingqian' and method 'onViewClicked'");
    target.slLingqian = Utils.castView(view, R.id.sl_lingqian, "field 'slLingqian'", ShadowLayout.class);
    view7f090af5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRules = Utils.findRequiredViewAsType(source, R.id.ll_rules, "field 'llRules'", LinearLayout.class);
    target.ivCheckedShenquan = Utils.findRequiredViewAsType(source, R.id.iv_checked_shenquan, "field 'ivCheckedShenquan'", ImageView.class);
    target.tvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_details_info, "field 'tvDetailsInfo'", TextView.class);
    // The date ShadowLayouts and tag images here are lookup-only; taps on the dates arrive through
    // llToday, llTomorrow and llDay3 instead.
    target.slToday = Utils.findRequiredViewAsType(source, R.id.sl_today, "field 'slToday'", ShadowLayout.class);
    target.slTomorrow = Utils.findRequiredViewAsType(source, R.id.sl_tomorrow, "field 'slTomorrow'", ShadowLayout.class);
    target.slDay3 = Utils.findRequiredViewAsType(source, R.id.sl_day_3, "field 'slDay3'", ShadowLayout.class);
    target.slYouhui = Utils.findRequiredViewAsType(source, R.id.sl_youhui, "field 'slYouhui'", ShadowLayout.class);
    target.tagToday = Utils.findRequiredViewAsType(source, R.id.tag_today, "field 'tagToday'", ImageView.class);
    target.tagTomorrow = Utils.findRequiredViewAsType(source, R.id.tag_tomorrow, "field 'tagTomorrow'", ImageView.class);
    target.tagDay3 = Utils.findRequiredViewAsType(source, R.id.tag_day_3, "field 'tagDay3'", ImageView.class);
    target.tvGoumaixuzhi = Utils.findRequiredViewAsType(source, R.id.tv_goumaixuzhi, "field 'tvGoumaixuzhi'", TextView.class);
    // btn_add_chengke is cast to ImageView, and it is the last of the 21 views that get a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_add_chengke, "field 'btn_add_chengke' and method 'onViewClicked'");
    target.btn_add_chengke = Utils.castView(view, R.id.btn_add_chengke, "field 'btn_add_chengke'", ImageView.class);
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerGoumaixuzhi = Utils.findRequiredViewAsType(source, R.id.recycler_goumaixuzhi, "field 'recyclerGoumaixuzhi'", RecyclerView.class);
    target.llGoumaiXuzhi = Utils.findRequiredViewAsType(source, R.id.ll_goumai_xuzhi, "field 'llGoumaiXuzhi'", LinearLayout.class);
    target.recyclerPicsIntroduce = Utils.findRequiredViewAsType(source, R.id.recycler_pics_introduce, "field 'recyclerPicsIntroduce'", RecyclerView.class);
    target.recyclerMember = Utils.findRequiredViewAsType(source, R.id.recycler_member, "field 'recyclerMember'", RecyclerView.class);
    // Lookups run in this order, so a missing id partway through throws after the earlier fields
    // and listeners are already set on target.
    target.tvYouhuiTitle = Utils.findRequiredViewAsType(source, R.id.tv_youhui_title, "field 'tvYouhuiTitle'", TextView.class);
  }

  /**
   * Call this once, after construction; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    BuyTicketOrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before the fields are cleared, so if a later step throws, a retry
    // still reports the bindings as cleared.
    this.target = null;

    // Clearing each activity field drops the activity's references to its views, so any later use
    // of these fields on target gets a NullPointerException.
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
    target.tvDay1Fei = null;
    target.tvDay1PriceFei = null;
    target.llDay1Fei = null;
    target.tvDay2Fei = null;
    target.tvDay2PriceFei = null;
    target.llDay2Fei = null;
    target.tvDay3Fei = null;
    target.tvDay3PriceFei = null;
    target.llDay3Fei = null;
    target.llMoreDayFei = null;
    target.layoutDateFeilianxu = null;
    target.tvUseTime = null;
    target.tvUseRules = null;
    target.layoutQujian = null;
    target.textView17 = null;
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
    target.btn_add_chengke = null;
    target.recyclerGoumaixuzhi = null;
    target.llGoumaiXuzhi = null;
    target.recyclerPicsIntroduce = null;
    target.recyclerMember = null;
    target.tvYouhuiTitle = null;

    // Removing each listener is separate from clearing the fields: each listener holds the
    // activity through the captured target, and a view keeps its listener until it is set to null
    // here.
    view7f090572.setOnClickListener(null);
    view7f090572 = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
    view7f090575.setOnClickListener(null);
    view7f090575 = null;
    view7f090f8e.setOnClickListener(null);
    view7f090f8e = null;
    view7f0909f4.setOnClickListener(null);
    view7f0909f4 = null;
    view7f09075b.setOnClickListener(null);
    view7f09075b = null;
    view7f09075c.setOnClickListener(null);
    view7f09075c = null;
    view7f0906cd.setOnClickListener(null);
    view7f0906cd = null;
    view7f090718.setOnClickListener(null);
    view7f090718 = null;
    view7f090a09.setOnClickListener(null);
    view7f090a09 = null;
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f090aef.setOnClickListener(null);
    view7f090aef = null;
    view7f0906b4.setOnClickListener(null);
    view7f0906b4 = null;
    view7f0906f3.setOnClickListener(null);
    view7f0906f3 = null;
    view7f090af2.setOnClickListener(null);
    view7f090af2 = null;
    view7f0906ca.setOnClickListener(null);
    view7f0906ca = null;
    view7f0906cb.setOnClickListener(null);
    view7f0906cb = null;
    view7f0906cc.setOnClickListener(null);
    view7f0906cc = null;
    view7f090719.setOnClickListener(null);
    view7f090719 = null;
    view7f090af5.setOnClickListener(null);
    view7f090af5 = null;
    // The 21 views released here match the 21 that got listeners in the constructor. Adding a
    // clickable view means adding a field, a listener block and a matching pair of lines here.
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
  }
}
