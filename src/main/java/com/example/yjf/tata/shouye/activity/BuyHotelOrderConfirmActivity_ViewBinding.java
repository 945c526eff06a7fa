/*
 * Looks up the views of a hotel order confirmation screen in a layout and stores them in fields of
 * BuyHotelOrderConfirmActivity, using the ButterKnife Unbinder contract. The two-argument
 * constructor does all lookups in one pass; fifteen of the views also get a debounced click
 * listener, and each of those listeners forwards to the same target.onViewClicked method. The
 * binding keeps its own reference to each of those fifteen views so that unbind can detach their
 * listeners later. The constructor must run once, after the activity's layout is in place. unbind
 * must run at most once, after which every bound field of the activity is null.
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
 * Implements Unbinder so the activity can hold this object and release all view references in a
 * single unbind call when its views go away.
 */
public class BuyHotelOrderConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; a null value means the bindings were
     * already released, which is how a second unbind is detected.
     */
    private BuyHotelOrderConfirmActivity target;

    /**
     * Each of these fifteen fields holds a view that received a click listener, so unbind can
     * clear that listener without searching the layout again; they stay null only if the
     * constructor failed before reaching them.
     */
    private View view7f090572;
    private View view7f0904e1;
    private View view7f090e3b;
    private View view7f090575;
    private View view7f090f8e;
    private View view7f0909f4;
    private View view7f09075b;
    private View view7f09075c;
    private View view7f0906cd;
    private View view7f090718;
    private View view7f090a09;
    private View view7f0906be;
    private View view7f0906ae;
    private View view7f090af8;
    private View view7f090af2;

    /**
     * Binds against the activity's window decor view, so the content layout must already be set,
     * or the first required lookup fails with an exception.
     */
    public BuyHotelOrderConfirmActivity_ViewBinding(BuyHotelOrderConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root view searched for every id; the target's fields are assigned in place,
     * and any view not found or of the wrong class makes the whole binding fail with an exception
     * naming the field.
     */
    public BuyHotelOrderConfirmActivity_ViewBinding(final BuyHotelOrderConfirmActivity target, View source) {
        this.target = target;

        // Reused as a scratch reference for each clickable view, because these views are stored in
        // two places: the activity field and the matching binding field.
        View view;
        // findRequiredView throws if iv_sub is absent under source, and the description string
        // appears in that message, so a layout missing this id fails here and not at first use.
        view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onViewClicked'");
        target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
        view7f090572 = view;
        // DebouncingOnClickListener collapses rapid repeated clicks before calling doClick, so a
        // double tap on a button such as the add or subtract icon reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All fifteen listeners call this one method with the clicked view, so
                // onViewClicked must tell the views apart by the View it receives; adding a new
                // clickable view means handling it there.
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
        // Views with no click handling are found and cast in one step; these three input fields
        // are only stored on the activity, with no reference kept here, so unbind only nulls them.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdcardNum = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'etIdcardNum'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_food_shop_name, "field 'tv_food_shop_name' and method 'onViewClicked'");
        target.tv_food_shop_name = Utils.castView(view, R.id.tv_food_shop_name, "field 'tv_food_shop_name'", TextView.class);
        view7f090e3b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // The checkbox is bound without a listener, while the row around it, rl_dikou, gets the
        // click listener below, so taps on the row reach onViewClicked through that row's
        // listener.
        target.cbDikou = Utils.findRequiredViewAsType(source, R.id.cb_dikou, "field 'cbDikou'", CheckBox.class);
        // Follows the same find, cast, remember and listen sequence as the other clickable views;
        // castView throws if the view is not a RelativeLayout, so the field type and the layout
        // element must match.
        view = Utils.findRequiredView(source, R.id.rl_dikou, "field 'rlDikou' and method 'onViewClicked'");
        target.rlDikou = Utils.castView(view, R.id.rl_dikou, "field 'rlDikou'", RelativeLayout.class);
        view7f0909f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The today, tomorrow and third-day groups each bind a label, a price text and a clickable
        // LinearLayout, and each layout sends its clicks through onViewClicked like every other
        // clickable view.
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
        // Bound only as a clickable LinearLayout, with no label or price text of its own, unlike
        // the three day groups above it.
        view = Utils.findRequiredView(source, R.id.ll_more_day, "field 'llMoreDay' and method 'onViewClicked'");
        target.llMoreDay = Utils.castView(view, R.id.ll_more_day, "field 'llMoreDay'", LinearLayout.class);
        view7f090718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name and the layout id differ here, so renaming two_tv_huiyuan_price1 in the
        // layout requires changing this line and not a search for the field name.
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
        target.tv_hose_time = Utils.findRequiredViewAsType(source, R.id.tv_hose_time, "field 'tv_hose_time'", TextView.class);
        target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
        target.tv_hose_time_night_num = Utils.findRequiredViewAsType(source, R.id.tv_hose_time_night_num, "field 'tv_hose_time_night_num'", TextView.class);
        target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
        // Bound as a plain View with no cast, so any view class under this id is accepted as long
        // as the field type is View or broader.
        target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
        target.recyclerRules = Utils.findRequiredViewAsType(source, R.id.recycler_rules, "field 'recyclerRules'", RecyclerView.class);
        target.tvButiePrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_price, "field 'tvButiePrice'", TextView.class);
        target.ivMoren = Utils.findRequiredViewAsType(source, R.id.iv_moren, "field 'ivMoren'", ImageView.class);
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
        // The ShadowLayout comes from the com.lihang library; castView checks the element against
        // that class, so swapping it for another container in the layout needs this type and the
        // field type changed together.
        view = Utils.findRequiredView(source, R.id.sl_time_choose, "field 'sl_time_choose' and method 'onViewClicked'");
        target.sl_time_choose = Utils.castView(view, R.id.sl_time_choose, "field 'sl_time_choose'", ShadowLayout.class);
        view7f090af8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'llExplain'", LinearLayout.class);
        target.top_img = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'top_img'", CustomShapeImageView.class);
        target.recyclerDetailsExplain = Utils.findRequiredViewAsType(source, R.id.recycler_details_explain, "field 'recyclerDetailsExplain'", RecyclerView.class);
        target.linearLayout27 = Utils.findRequiredViewAsType(source, R.id.linearLayout27, "field 'linearLayout27'", LinearLayout.class);
        target.tvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_details_info, "field 'tvDetailsInfo'", TextView.class);
        // Cast to ShadowLayout even though no click listener is set on it here.
        target.llChooseHongbao = Utils.findRequiredViewAsType(source, R.id.ll_choose_hongbao, "field 'llChooseHongbao'", ShadowLayout.class);
        target.tvHongbaoJine = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_jine, "field 'tvHongbaoJine'", TextView.class);
        target.llHongbaoYixuan = Utils.findRequiredViewAsType(source, R.id.ll_hongbao_yixuan, "field 'llHongbaoYixuan'", LinearLayout.class);
        target.ivCheckedShenquan = Utils.findRequiredViewAsType(source, R.id.iv_checked_shenquan, "field 'ivCheckedShenquan'", ImageView.class);
        // The last of the fifteen clickable views; its reference is kept in view7f090af2 so unbind
        // can clear its listener along with the others.
        view = Utils.findRequiredView(source, R.id.sl_hongbao, "field 'slHongbao' and method 'onViewClicked'");
        target.slHongbao = Utils.castView(view, R.id.sl_hongbao, "field 'slHongbao'", ShadowLayout.class);
        view7f090af2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The final lookup; since every lookup is required, reaching this line means all fields on
        // the target were assigned.
        target.sl_butie = Utils.findRequiredViewAsType(source, R.id.sl_butie, "field 'sl_butie'", ShadowLayout.class);
    }

    /**
     * Releases the activity's view references and the click listeners in two phases: it nulls
     * every field the constructor assigned on the target, then clears each stored clickable view's
     * listener and drops this binding's own reference to it.
     */
    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the many writes below, while
        // the method still reaches the activity.
        BuyHotelOrderConfirmActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so an exception in the clearing below still leaves this
        // binding marked as released.
        this.target = null;

        // Nulls every field the constructor assigned, in the same order, including the views bound
        // without listeners; fields added to the constructor need a matching line here or the
        // activity keeps holding that view.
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
        target.tv_hose_time = null;
        target.tvRemark2 = null;
        target.tv_hose_time_night_num = null;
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
        target.sl_time_choose = null;
        target.llExplain = null;
        target.top_img = null;
        target.recyclerDetailsExplain = null;
        target.linearLayout27 = null;
        target.tvDetailsInfo = null;
        target.llChooseHongbao = null;
        target.tvHongbaoJine = null;
        target.llHongbaoYixuan = null;
        target.ivCheckedShenquan = null;
        target.slHongbao = null;
        target.sl_butie = null;

        // Removing each listener breaks the view's reference to the anonymous listener, which
        // holds the activity, so the detached views no longer keep the activity reachable; each
        // listener is cleared before its field is nulled, since the view is only reachable through
        // that field.
        view7f090572.setOnClickListener(null);
        view7f090572 = null;
        view7f0904e1.setOnClickListener(null);
        view7f0904e1 = null;
        view7f090e3b.setOnClickListener(null);
        view7f090e3b = null;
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
        view7f0906ae.setOnClickListener(null);
        view7f0906ae = null;
        view7f090af8.setOnClickListener(null);
        view7f090af8 = null;
        view7f090af2.setOnClickListener(null);
        view7f090af2 = null;
    }
}
