/*
 * Wires YanChuOrderConfirmActivity's view fields to the views in its layout using ButterKnife's
 * helpers. The constructor finds each field's view by id under the source view and stores it on
 * the target. Eight of those views also get a debouncing click listener that passes the clicked
 * view to target.onViewClicked, and each of the eight is kept in a private field here. unbind
 * reverses all of this: it clears the target reference, nulls every bound field and removes the
 * listeners through the kept views. It may run only once; a second call throws.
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
import com.zhpan.bannerview.BannerViewPager;

/**
 * Implements Unbinder so the caller can release every binding later with one unbind call.
 */
public class YanChuOrderConfirmActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, and that is how a second
     * unbind is detected.
     */
    private YanChuOrderConfirmActivity target;

    /**
     * Each of these eight keeps one clickable view, so unbind can still reach it after the
     * target's own fields have been nulled.
     */
    private View llCommonBackView;
    private View ivSubView;
    private View tvTicketNumView;
    private View ivAddView;
    private View llButieView;
    private View rlKaitongView;
    private View rlDikouView;
    private View ivSubmitView;

    /**
     * Searches from the window's decor view, so it can only find views once the activity's content
     * view has been set.
     */
    public YanChuOrderConfirmActivity_ViewBinding(YanChuOrderConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. If an id is missing, or a view is not of the expected class,
     * the library throws with the description string naming the field, so the layout must hold all
     * these ids with these types.
     */
    public YanChuOrderConfirmActivity_ViewBinding(final YanChuOrderConfirmActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views use findRequiredView and then castView: the untyped view gets the
        // listener and is kept for unbind, and the cast one goes into the field.
        view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
        target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
        llCommonBackView = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier one from any
        // such listener has been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same method with the clicked view, so onViewClicked
                // has to tell them apart by id.
                target.onViewClicked(p0);
            }
        });
        // Views that are only read or updated are bound straight to their expected class and get
        // no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
        target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
        target.rlTitleBufen = Utils.findRequiredViewAsType(source, R.id.rl_title_bufen, "field 'rlTitleBufen'", RelativeLayout.class);
        // title_view_heng is bound as a plain View, so no cast or type check happens.
        target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
        // Library widgets such as BannerViewPager, and ShadowLayout further down, are checked
        // against their classes just like platform widgets.
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner_view, "field 'mBannerView'", BannerViewPager.class);
        target.recyclerTickets = Utils.findRequiredViewAsType(source, R.id.recycler_tickets, "field 'recyclerTickets'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onViewClicked'");
        target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
        ivSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_ticket_num is a TextView but is clickable, like the iv_sub and iv_add image views
        // bound on either side of it here.
        view = Utils.findRequiredView(source, R.id.tv_ticket_num, "field 'tvTicketNum' and method 'onViewClicked'");
        target.tvTicketNum = Utils.castView(view, R.id.tv_ticket_num, "field 'tvTicketNum'", TextView.class);
        tvTicketNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvButiePrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_price, "field 'tvButiePrice'", TextView.class);
        target.ivMoren = Utils.findRequiredViewAsType(source, R.id.iv_moren, "field 'ivMoren'", ImageView.class);
        // ll_butie, rl_kaitong and rl_dikou are whole container rows made clickable, not their
        // inner text or image views.
        view = Utils.findRequiredView(source, R.id.ll_butie, "field 'llButie' and method 'onViewClicked'");
        target.llButie = Utils.castView(view, R.id.ll_butie, "field 'llButie'", LinearLayout.class);
        llButieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.slButie = Utils.findRequiredViewAsType(source, R.id.sl_butie, "field 'slButie'", ShadowLayout.class);
        target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
        target.recyclerDetailsExplain = Utils.findRequiredViewAsType(source, R.id.recycler_details_explain, "field 'recyclerDetailsExplain'", RecyclerView.class);
        target.llExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'llExplain'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdcardNum = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'etIdcardNum'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
        target.recyclerRules = Utils.findRequiredViewAsType(source, R.id.recycler_rules, "field 'recyclerRules'", RecyclerView.class);
        target.twoTvHuiyuanPrice1 = Utils.findRequiredViewAsType(source, R.id.two_tv_huiyuan_price1, "field 'twoTvHuiyuanPrice1'", TextView.class);
        target.tvKaitong = Utils.findRequiredViewAsType(source, R.id.tv_kaitong, "field 'tvKaitong'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_kaitong, "field 'rlKaitong' and method 'onViewClicked'");
        target.rlKaitong = Utils.castView(view, R.id.rl_kaitong, "field 'rlKaitong'", RelativeLayout.class);
        rlKaitongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llHuiyuan = Utils.findRequiredViewAsType(source, R.id.ll_huiyuan, "field 'llHuiyuan'", LinearLayout.class);
        target.tvTibi = Utils.findRequiredViewAsType(source, R.id.tv_tibi, "field 'tvTibi'", TextView.class);
        target.tvTMoney = Utils.findRequiredViewAsType(source, R.id.tv_t_money, "field 'tvTMoney'", TextView.class);
        // The CheckBox gets no listener of its own; only its parent row rl_dikou, bound next,
        // sends clicks to onViewClicked.
        target.cbDikou = Utils.findRequiredViewAsType(source, R.id.cb_dikou, "field 'cbDikou'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rl_dikou, "field 'rlDikou' and method 'onViewClicked'");
        target.rlDikou = Utils.castView(view, R.id.rl_dikou, "field 'rlDikou'", RelativeLayout.class);
        rlDikouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvButieTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_total_price, "field 'tvButieTotalPrice'", TextView.class);
        // iv_submit is the last clickable view and reaches onViewClicked like the others.
        view = Utils.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'onViewClicked'");
        target.ivSubmit = Utils.castView(view, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
        ivSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
        target.layoutOneMemberInfo = Utils.findRequiredViewAsType(source, R.id.layout_one_member_info, "field 'layoutOneMemberInfo'", LinearLayout.class);
        target.recyclerMoreMemberInfo = Utils.findRequiredViewAsType(source, R.id.recycler_more_member_info, "field 'recyclerMoreMemberInfo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        YanChuOrderConfirmActivity target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding stops holding the activity before the fields below are
        // reset.
        this.target = null;

        // Every field set in the constructor is nulled, so the activity no longer points at views
        // from a layout that may be torn down.
        target.llCommonBack = null;
        target.tvTitle = null;
        target.tvRightBtn = null;
        target.tvRemark = null;
        target.tvRemark2 = null;
        target.ivCaidan = null;
        target.rlTitleBufen = null;
        target.titleViewHeng = null;
        target.rlTitle = null;
        target.tvTicketName = null;
        target.mBannerView = null;
        target.recyclerTickets = null;
        target.ivSub = null;
        target.tvTicketNum = null;
        target.ivAdd = null;
        target.tvCoupon = null;
        target.tvButiePrice = null;
        target.ivMoren = null;
        target.llButie = null;
        target.slButie = null;
        target.llTips = null;
        target.recyclerDetailsExplain = null;
        target.llExplain = null;
        target.etName = null;
        target.etIdcardNum = null;
        target.etPhone = null;
        target.textView22 = null;
        target.recyclerRules = null;
        target.twoTvHuiyuanPrice1 = null;
        target.tvKaitong = null;
        target.rlKaitong = null;
        target.llHuiyuan = null;
        target.tvTibi = null;
        target.tvTMoney = null;
        target.cbDikou = null;
        target.rlDikou = null;
        target.textView17 = null;
        target.tvTotalMoney = null;
        target.tvButieTotalPrice = null;
        target.ivSubmit = null;
        target.llContent = null;
        target.ivCommonBack = null;
        target.layoutOneMemberInfo = null;
        target.recyclerMoreMemberInfo = null;

        // Listeners are removed through the kept views because the target's fields were just
        // nulled. Each kept reference is dropped once its listener is cleared, because those
        // anonymous listeners capture the target.
        llCommonBackView.setOnClickListener(null);
        llCommonBackView = null;
        ivSubView.setOnClickListener(null);
        ivSubView = null;
        tvTicketNumView.setOnClickListener(null);
        tvTicketNumView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        llButieView.setOnClickListener(null);
        llButieView = null;
        rlKaitongView.setOnClickListener(null);
        rlKaitongView = null;
        rlDikouView.setOnClickListener(null);
        rlDikouView = null;
        ivSubmitView.setOnClickListener(null);
        ivSubmitView = null;
    }
}
