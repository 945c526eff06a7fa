/*
 * Looks up the views of the order-confirm screen in a given root view, stores each one in a field
 * of the ZhuanLieOrderConfirmActivity target, and sends taps on twenty of them to the target's
 * single onViewClicked method. Lookup and binding happen once, in constructor order; a missing id
 * or a view of the wrong class throws at that point and leaves the remaining fields unset. The
 * class keeps its own reference to each clickable view so that unbind can later remove the
 * listeners. unbind nulls every bound field on the target and may run only once; a second call
 * throws.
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
 * 专列订单确认
 */
public class ZhuanLieOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays set until unbind, and a null here is how
   * unbind detects that it has already run.
   */
  private ZhuanLieOrderConfirmActivity target;

  /**
   * Keeps the iv_sub view after binding so unbind can remove its click listener; each of the other
   * nineteen view fields below does the same for one clickable view, in the order they are bound.
   */
  private View view7f090572;

  private View view7f0904e1;

  private View view7f090f8e;

  private View view7f0909f4;

  private View view7f09075b;

  private View view7f09075c;

  private View view7f0906cd;

  private View view7f090718;

  private View view7f090a09;

  private View view7f0906be;

  private View view7f0906ae;

  private View view7f0906b4;

  private View view7f0906f3;

  private View view7f0906ca;

  private View view7f0906cb;

  private View view7f0906cc;

  private View view7f090719;

  private View view7f090af5;

  private View view7f090fee;

  private View view7f090575;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup throws.
   */
  public ZhuanLieOrderConfirmActivity_ViewBinding(ZhuanLieOrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds each view field and listener in a fixed order from source, which may be any root
   * containing all the listed ids; an exception part-way leaves the later fields null.
   */
  public ZhuanLieOrderConfirmActivity_ViewBinding(final ZhuanLieOrderConfirmActivity target,
      View source) {
    // Stored first so unbind can reach the target; the listeners below capture the final parameter
    // instead of this field.
    this.target = target;

    // Reused for every clickable view: it holds the result of one lookup just long enough to cast
    // it, keep it in a field and attach its listener.
    View view;
    // findRequiredView throws an IllegalStateException naming the field and method from the
    // description string if the id is absent from source; it never returns null.
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws, naming the field, if it is
    // not, so the layout element's class must match the field type.
    target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    // Kept separately from target.ivSub because unbind nulls that field before it clears
    // listeners.
    view7f090572 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // fast double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class calls this same method with the tapped view, so the
        // activity must tell the cases apart from the view it is given.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call; these three EditText
    // fields get no listener and are bound only for reading and writing.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcardNum = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'etIdcardNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    // A TextView that is both displayed and clickable, so it is found and cast in two steps to
    // keep the raw view for unbind.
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
    // The check box gets no listener of its own; taps on the rl_dikou row bound next are what
    // reach onViewClicked.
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
    // The today, tomorrow and day-3 groups each bind two plain TextViews plus one clickable
    // LinearLayout row, so a tap anywhere in the row is handled the same way.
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
    // ll_more_day has no text fields bound with it here, only the row and its listener.
    view = Utils.findRequiredView(source, R.id.ll_more_day, "field 'llMoreDay' and method 'onViewClicked'");
    target.llMoreDay = Utils.castView(view, R.id.ll_more_day, "field 'llMoreDay'", LinearLayout.class);
    view7f090718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvHuiyuanPrice is filled from the id two_tv_huiyuan_price1, not from an id
    // matching its name; a layout edit must keep that id.
    target.tvHuiyuanPrice = Utils.findRequiredViewAsType(source, R.id.two_tv_huiyuan_price1, "field 'tvHuiyuanPrice'", TextView.class);
    target.tvKaitong = Utils.findRequiredViewAsType(source, R.id.tv_kaitong, "field 'tvKaitong'", TextView.class);
    // Only the rl_kaitong container is clickable; the tv_kaitong text bound just above carries no
    // listener.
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
    // The back image is bound without a listener; taps are taken by its ll_common_back container
    // bound next.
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
    // Bound with findRequiredView alone, so no class is checked and any view type with this id is
    // accepted.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    // Both RecyclerView fields in this class are only located here; adapters and layout managers
    // are not set in this class.
    target.recyclerRules = Utils.findRequiredViewAsType(source, R.id.recycler_rules, "field 'recyclerRules'", RecyclerView.class);
    target.tvButiePrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_price, "field 'tvButiePrice'", TextView.class);
    target.ivMoren = Utils.findRequiredViewAsType(source, R.id.iv_moren, "field 'ivMoren'", ImageView.class);
    // ll_butie is the clickable row; tvButiePrice and ivMoren above it are bound only for display.
    view = Utils.findRequiredView(source, R.id.ll_butie, "field 'llButie' and method 'onViewClicked'");
    target.llButie = Utils.castView(view, R.id.ll_butie, "field 'llButie'", LinearLayout.class);
    view7f0906ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tvButieTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_total_price, "field 'tvButieTotalPrice'", TextView.class);
    // ShadowLayout comes from the com.lihang library, so the layout must declare that exact class
    // at sl_butie or the cast check throws.
    target.sl_butie = Utils.findRequiredViewAsType(source, R.id.sl_butie, "field 'sl_butie'", ShadowLayout.class);
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'llExplain'", LinearLayout.class);
    target.recyclerDetailsExplain = Utils.findRequiredViewAsType(source, R.id.recycler_details_explain, "field 'recyclerDetailsExplain'", RecyclerView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.layoutOneMemberInfo = Utils.findRequiredViewAsType(source, R.id.layout_one_member_info, "field 'layoutOneMemberInfo'", LinearLayout.class);
    target.recyclerMoreMemberInfo = Utils.findRequiredViewAsType(source, R.id.recycler_more_member_info, "field 'recyclerMoreMemberInfo'", RecyclerView.class);
    // Another untyped binding, like titleViewHeng, with no class check.
    target.fengeView = Utils.findRequiredView(source, R.id.fenge_view, "field 'fengeView'");
    view = Utils.findRequiredView(source, R.id.ll_choose_hongbao, "field 'llChooseHongbao' and method 'onViewClicked'");
    // Although named like a LinearLayout, this field is checked against ShadowLayout; changing the
    // layout element to another class makes castView throw.
    target.llChooseHongbao = Utils.castView(view, R.id.ll_choose_hongbao, "field 'llChooseHongbao'", ShadowLayout.class);
    view7f0906b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHongbaoJine = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_jine, "field 'tvHongbaoJine'", TextView.class);
    // ll_hongbao_yixuan has its own listener, separate from ll_choose_hongbao, and both go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_hongbao_yixuan, "field 'llHongbaoYixuan' and method 'onViewClicked'");
    target.llHongbaoYixuan = Utils.castView(view, R.id.ll_hongbao_yixuan, "field 'llHongbaoYixuan'", LinearLayout.class);
    view7f0906f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slHongbao = Utils.findRequiredViewAsType(source, R.id.sl_hongbao, "field 'slHongbao'", ShadowLayout.class);
    target.layoutDateList = Utils.findRequiredViewAsType(source, R.id.layout_date_list, "field 'layoutDateList'", ShadowLayout.class);
    target.tvDay1Fei = Utils.findRequiredViewAsType(source, R.id.tv_day1_fei, "field 'tvDay1Fei'", TextView.class);
    target.tvDay1PriceFei = Utils.findRequiredViewAsType(source, R.id.tv_day1_price_fei, "field 'tvDay1PriceFei'", TextView.class);
    // The day1, day2 and day3 "fei" rows repeat the pattern of the earlier day rows under
    // different ids, each with two display TextViews and one clickable LinearLayout.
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
    // ll_more_day_fei is bound like ll_more_day, as a bare clickable row.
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
    // textView22 and textView17 are bound by their layout ids only and have no listener.
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.tvLingqianYue = Utils.findRequiredViewAsType(source, R.id.tv_lingqian_yue, "field 'tvLingqianYue'", TextView.class);
    target.ivMorenLingqian = Utils.findRequiredViewAsType(source, R.id.iv_moren_lingqian, "field 'ivMorenLingqian'", ImageView.class);
    target.llLingqian = Utils.findRequiredViewAsType(source, R.id.ll_lingqian, "field 'llLingqian'", LinearLayout.class);
    // The click is taken by the ShadowLayout sl_lingqian, not by the ll_lingqian LinearLayout
    // bound just above.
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
    target.etTelNum = Utils.findRequiredViewAsType(source, R.id.et_tel_num, "field 'etTelNum'", EditText.class);
    target.etCodeNum = Utils.findRequiredViewAsType(source, R.id.et_code_num, "field 'etCodeNum'", EditText.class);
    // tv_yanzhengma is the only clickable view in the tel-and-code group; the two EditTexts above
    // it are bound for reading only.
    view = Utils.findRequiredView(source, R.id.tv_yanzhengma, "field 'tvYanzhengma' and method 'onViewClicked'");
    target.tvYanzhengma = Utils.castView(view, R.id.tv_yanzhengma, "field 'tvYanzhengma'", TextView.class);
    view7f090fee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTelAndCode = Utils.findRequiredViewAsType(source, R.id.ll_tel_and_code, "field 'llTelAndCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'onViewClicked'");
    // Checked against ShadowLayout despite the iv prefix, so the submit element in the layout must
    // be a ShadowLayout.
    target.ivSubmit = Utils.castView(view, R.id.iv_submit, "field 'ivSubmit'", ShadowLayout.class);
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings in three steps: mark this binder cleared, null every view field on the
   * activity, then detach and drop the twenty clickable views.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled at once while the steps below still reach the
    // activity.
    ZhuanLieOrderConfirmActivity target = this.target;
    // A second call finds target already null and throws here, before touching any field; no other
    // member of this class guards against a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so unbind cannot run twice even if it fails part-way.
    this.target = null;

    // After this, code in the activity that reads any of these fields gets null, so it must not
    // run after unbind; the order matches the constructor's binding order.
    target.ivSub = null;
    target.ivAdd = null;
    target.etName = null;
    target.etIdcardNum = null;
    target.etPhone = null;
    target.tvTotalMoney = null;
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
    target.textView22 = null;
    target.textView17 = null;
    target.tvLingqianYue = null;
    target.ivMorenLingqian = null;
    target.llLingqian = null;
    target.slLingqian = null;
    target.llRules = null;
    target.etTelNum = null;
    target.etCodeNum = null;
    target.tvYanzhengma = null;
    target.llTelAndCode = null;
    target.ivSubmit = null;

    // Each listener holds the activity through the captured target parameter; setting it to null
    // removes that link from the view, then the binder drops its own view reference.
    view7f090572.setOnClickListener(null);
    view7f090572 = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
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
    view7f0906ae.setOnClickListener(null);
    view7f0906ae = null;
    view7f0906b4.setOnClickListener(null);
    view7f0906b4 = null;
    view7f0906f3.setOnClickListener(null);
    view7f0906f3 = null;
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
    view7f090fee.setOnClickListener(null);
    view7f090fee = null;
    // The last clickable view, ll_submit's ShadowLayout, is released the same way, after which
    // this binder holds no views or target.
    view7f090575.setOnClickListener(null);
    view7f090575 = null;
  }
}
