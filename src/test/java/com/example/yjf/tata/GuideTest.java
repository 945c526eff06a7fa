/*
 * Robolectric UI tests for the travel photography (旅拍), gear rental (租赁), group tour (旅行) and
 * shoot-proposal (约拍) screens. Before each test a user is signed in. Each test opens activities
 * through the ShouYeScreens helpers (open, intent, tap, startIntent) and waits for text from the
 * in-process TataServer. Orders and forms a test submits are checked twice: once as rows read from
 * TataServer.shared().table or last(...), and once as they read back on the list and detail
 * screens. The server's tables persist across the class, so a test that counts rows depends on the
 * name order in which JUnit runs the tests.
 */
package com.example.yjf.tata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.faxian.dongtai.FaBuDongTaiActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.EditShopInfoActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.JoinLvPaiFirstActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiNewActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiOrderConfirmActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingNewActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingOrderConfirmActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.PhotoGrapherDetailsActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.PhotoGrapherListActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.TouristGuideJoinTATAActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.YuePaiContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.YuePaiSubmitActivity;
import com.example.yjf.tata.wode.mytakeup.activity.MyTakeUpdActivity;
import com.example.yjf.tata.wode.mytakeup.activity.TakeUpPlanActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.ZuLinContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.ZuLinOrderConfirmActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.ZuLinOrderDetailActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.ZuLinOrderListActivity;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.MyOrderListActivity;
import com.example.yjf.tata.wode.activity.LvPaiTicketOrderDetailActivity;
import com.example.yjf.tata.wode.activity.TravelTicketOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.yjf.tata.ShouYeScreens.dialog;
import static com.example.yjf.tata.ShouYeScreens.holder;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.last;
import static com.example.yjf.tata.ShouYeScreens.layOut;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.submit;
import static com.example.yjf.tata.ShouYeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Travel photography, gear rental and group tours, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
// one stand-in serves the class: photoAndTourOrderTotalsFollowTheQuantity counts the tour orders before the tour* tests add theirs
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GuideTest {

    /**
     * Runs before every test, so each one starts signed in; a test that needs another user
     * overwrites user_id in PrefUtils after this, as rentalRedPacketWithoutACouponSaysThereIsNone
     * does with "2".
     */
    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    /**
     * JUnit runs this after each test even when an assertion failed, so screens left open by one
     * test go through ShouYeScreens.closeScreens before the next test starts.
     */
    @After
    public void tearDown() {
        ShouYeScreens.closeScreens();
    }

    @Test
    public void lvPaiHomeListsPhotographersAndPackages() {
        Activity a = open(LvPaiNewActivity.class);
        // Both names arrive in the server's answer rather than the layout, so each is awaited for
        // up to 5000 instead of read at once; waitForText returns false on timeout, which
        // assertTrue turns into a failure.
        assertTrue(StartHelper.waitForText(root(a), "冰城旅拍阿杰", 5000));
        assertTrue(StartHelper.waitForText(root(a), "冰雪大世界人像旅拍", 5000));
    }

    /** 旅拍's right title button, painted white, reads on its bar's own colour: 筛选城市, and on the 租赁 tab 我的订单, which opens the rental orders. */
    @Test
    public void lvPaiTitleButtonReadsOnItsBarAndOpensTheRentalOrders() {
        Activity a = open(LvPaiNewActivity.class);
        // the screen's own button (its 旅拍 page holds a hidden one of the same id)
        TextView right = StartHelper.findText(root(a), "筛选城市");
        // The id check proves findText returned the title bar's button and not the hidden same-id
        // button on the 旅拍 page.
        assertEquals(R.id.tv_right_btn, right.getId());
        StartHelper.assertWithinWindow(right);
        View bar = (View) right.getParent();
        assertTrue("a bar with a colour of its own", bar.getBackground() instanceof ColorDrawable);
        // The label is white, so its colour must differ from the bar's ColorDrawable colour, or
        // the button would vanish into its bar.
        assertNotEquals(right.getCurrentTextColor(), ((ColorDrawable) bar.getBackground()).getColor());
        // sl_bashi switches to the 租赁 tab, after which the same view must read 我的订单 before it is
        // clicked.
        a.findViewById(R.id.sl_bashi).performClick();
        ShouYeScreens.reads(right, "我的订单").performClick();
        // startIntent asserts that the click started ZuLinOrderListActivity.
        ShouYeScreens.startIntent(ZuLinOrderListActivity.class);
    }

    @Test
    public void photographerListAndDetail() {
        Activity list = open(PhotoGrapherListActivity.class);
        assertTrue(StartHelper.waitForText(root(list), "中央大街小鹿", 5000));
        // The detail needs both the photographer id and a style extra; "驻地：" followed by the city
        // is text the page builds from the loaded profile.
        Activity detail = open(intent(PhotoGrapherDetailsActivity.class).putExtra("id", "1").putExtra("style", "人像"));
        assertTrue(StartHelper.waitForText(root(detail), "驻地：哈尔滨市", 5000));
    }

    @Test
    public void photoPackageShowsItsContent() {
        // Package id 2 is the one photoAndTourOrderTotalsFollowTheQuantity later orders at 799.
        Activity a = open(intent(LvPaiContentActivity.class).putExtra("id", "2"));
        assertTrue(StartHelper.waitForText(root(a), "太阳岛情侣旅拍", 5000));
    }

    @Test
    public void rentalGoodsAndMyRentalOrders() {
        Activity goods = open(intent(ZuLinContentActivity.class).putExtra("id", "1"));
        assertTrue(StartHelper.waitForText(root(goods), "佳能EOS R6 相机", 5000));
        // opened by a user (no type "1"): the user's bar with 支付, not the shop's 删除 and 修改
        StartHelper.assertWithinWindow(goods.findViewById(R.id.tvPay));
        assertFalse(goods.findViewById(R.id.btDelete).isShown());
        assertFalse(goods.findViewById(R.id.btChange).isShown());
        // The orders list is opened directly, without going through the goods page; the seeded
        // order for the same camera must already be listed.
        Activity orders = open(ZuLinOrderListActivity.class);
        assertTrue(StartHelper.waitForText(root(orders), "佳能EOS R6 相机", 5000));
        // The detail is keyed by the order_num extra and shows the goods name of that seeded
        // order.
        Activity detail = open(intent(ZuLinOrderDetailActivity.class).putExtra("order_num", "202612010001"));
        assertTrue(StartHelper.waitForText(root(detail), "佳能EOS R6 相机", 5000));
    }

    @Test
    public void groupToursListAndDetail() {
        Activity list = open(LvXingNewActivity.class);
        assertTrue(StartHelper.waitForText(root(list), "哈尔滨冰雪5日游", 5000));
        Activity detail = open(intent(LvXingContentActivity.class).putExtra("id", "1"));
        assertTrue(StartHelper.waitForText(root(detail), "龙江国旅", 5000));
        // 漠河's tour is no group tour: its 立即预订, painted white, reads on its button's colour
        PrefUtils.putParameter("choose_city", "漠河市");
        // The list is opened again after choose_city has changed, so this second screen loads the
        // 漠河市 tours rather than reusing the first list.
        View rows = open(LvXingNewActivity.class).findViewById(R.id.recycler_view);
        assertTrue(StartHelper.waitForText(rows, "立即预订", 5000));
        TextView order = StartHelper.findText(rows, "立即预订");
        // GradientDrawable.getColor returns a ColorStateList; its default colour is compared with
        // the text colour, so white text on a white button fails.
        assertNotEquals(order.getCurrentTextColor(), ((GradientDrawable) order.getBackground()).getColor().getDefaultColor());
    }

    /** A tour the server no longer has (Itinerary/infonew knows no 99) keeps its detail page and tabs. */
    @Test
    public void removedTourKeepsItsDetailPage() {
        Activity detail = open(intent(LvXingContentActivity.class).putExtra("id", "99"));
        // answered() runs before the check so that the reply for the unknown id 99 has been
        // handled; only then does isFinishing show whether that reply closed the page.
        StartHelper.answered();
        assertFalse(detail.isFinishing());
    }

    @Test
    public void becomePhotographerOpensTheFormWhichNeedsANickName() {
        // tap clicks tvFaBu on the join page and returns the intent for EditShopInfoActivity,
        // which open then starts.
        Activity form = open(tap(open(JoinLvPaiFirstActivity.class), 0, R.id.tvFaBu, EditShopInfoActivity.class));
        // Saving with every field left empty must stop at the nickname toast and send nothing.
        form.findViewById(R.id.btSave).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideJoinsFromTheTravelTeacherPageWithSubmit() {
        // The 旅行社 entry of the mine tab leads to the page whose tv_join starts
        // TouristGuideJoinTATAActivity.
        Activity join = open(tap(ShouYeScreens.fromMineTab(R.id.ll_lxs), 0, R.id.tv_join, TouristGuideJoinTATAActivity.class));
        // 个人导游 is chosen: the company's fields are not shown
        assertFalse(join.findViewById(R.id.et_name_qiye).isShown());
        ((EditText) join.findViewById(R.id.et_name)).setText("赵导");
        ((EditText) join.findViewById(R.id.et_age)).setText("35");
        ((EditText) join.findViewById(R.id.et_phone)).setText("13900001111");
        ((EditText) join.findViewById(R.id.et_shanchang)).setText("冰雪线路讲解");
        ((EditText) join.findViewById(R.id.et_idcard)).setText("230102198801011234");
        // wordOver checks that the submit button is labelled 提交 on screen before it is pressed.
        ShouYeScreens.wordOver(join.findViewById(R.id.btn_submit), "提交");
        join.findViewById(R.id.btn_submit).performClick();
        // The submit goes to the server asynchronously: idle lets the looper run, and answered
        // waits for the reply that raises the toast and finishes the form.
        StartHelper.idle(2000);
        StartHelper.answered();
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue("the form closes once sent", join.isFinishing());
        // last("guide_joins") is the newest row the server stored for this form.
        com.google.gson.JsonObject sent = last("guide_joins");
        // All six fields are joined into one string, so a single failure shows the whole row; type
        // 0 is the default 个人导游 choice, good_at comes from et_shanchang, and user_id 1 is the user
        // signed in by setUp.
        assertEquals("赵导 13900001111 230102198801011234 冰雪线路讲解 0 1", sent.get("name").getAsString() + " " + sent.get("phone").getAsString() + " "
                + sent.get("id_card").getAsString() + " " + sent.get("good_at").getAsString() + " " + sent.get("type").getAsString() + " " + sent.get("user_id").getAsString());
    }

    @Test
    public void submittedShootProposalIsReadBackInThePlansProposals() {
        // Plan 49 with an empty type extra; the same id is used below to read the proposal back.
        Activity submit = open(intent(YuePaiSubmitActivity.class).putExtra("id", "49").putExtra("type", ""));
        // With et_content empty the first submit must stop at the 方案说明 toast before anything is
        // sent.
        submit.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写方案说明", ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.et_content)).setText("夜景人像两小时");
        ((EditText) submit.findViewById(R.id.et_price)).setText("300");
        // The second submit has both the description and a price of 300, so it goes to the server,
        // and idle plus answered let its reply toast 提交成功.
        submit.findViewById(R.id.btn_submit).performClick();
        StartHelper.idle(2000);
        StartHelper.answered();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // TakeUpPlanActivity for the same plan id 49 must list the proposal text just submitted.
        Activity plans = open(intent(TakeUpPlanActivity.class).putExtra("id", "49"));
        assertTrue(StartHelper.waitForText(root(plans), "夜景人像两小时", 5000));
    }

    /** The order screen's total (tv_total_money) once it shows text. */
    private static boolean total(Activity a, String text) {
        // Waits up to 5000 for tv_total_money to show the text and returns false on timeout, so
        // each caller wraps it in assertTrue with a message naming the price request.
        return StartHelper.waitForText(a.findViewById(R.id.tv_total_money), text, 5000);
    }

    @Test
    public void rentalOrderTotalFollowsTheQuantityAndTheOrderIsListed() {
        Activity goods = open(intent(ZuLinContentActivity.class).putExtra("id", "1"));
        assertTrue(StartHelper.waitForText(root(goods), "佳能EOS R6 相机", 5000));
        // tvPay on the goods page starts the rental confirm screen, which opens on the first lease
        // time (1天) at ￥128.
        Activity order = open(tap(goods, 0, R.id.tvPay, ZuLinOrderConfirmActivity.class));
        assertTrue("1天 at 128", total(order, "￥128"));
        // the screen loads its price on start and again once the first lease time is picked: let both land first
        assertTrue(StartHelper.waitFor(() -> order.findViewById(R.id.sl_today).isSelected()));
        // The extra idle lets the second price answer land, so the quantity taps below are not
        // overwritten by a late reply.
        StartHelper.idle(1000);
        // the top reads 返回 and its title; the offer values read in their rows beside their words, and the rows
        // user 1 isn't offered (补贴, 优惠, 会员: no 开通会员) hide their values with them; no bare 补贴 (ll_butie, which the code never fills)
        ShouYeScreens.wordOver(order.findViewById(R.id.ivBackNew), "确认订单");
        // labelled checks that the value sits in its row beside the word: 268.5 is user 1's
        // balance beside 零钱抵扣, and the T币 count beside T币抵扣.
        ShouYeScreens.labelled(order.findViewById(R.id.tv_lingqian_yue), "零钱抵扣", "268.5");
        ShouYeScreens.labelled(order.findViewById(R.id.tv_t_money), "T币抵扣", "(当前T币:5000)");
        // The 抵扣 row must hold its checkbox; find returns null if no child of rl_dikou has the id
        // cb_dikou.
        assertNotNull(StartHelper.find(order.findViewById(R.id.rl_dikou), v -> v.getId() == R.id.cb_dikou));
        // Each of these views must be hidden for user 1; the resource entry name is the assertion
        // message, so a failure names the view that showed.
        for (int id : new int[] {R.id.tv_youhui_title, R.id.tv_butie_price, R.id.tv_butie_total_price, R.id.rl_kaitong, R.id.two_tv_huiyuan_price1, R.id.ll_butie}) {
            assertFalse(order.getResources().getResourceEntryName(id), order.findViewById(id).isShown());
        }
        View threeDays = order.findViewById(R.id.ll_tomorrow); // the second lease time's choice holds its name and price
        StartHelper.assertWithinWindow(threeDays);
        assertNotNull(StartHelper.findText(threeDays, "3天"));
        assertNotNull(StartHelper.findText(threeDays, "￥348"));
        // the first time, chosen, shows its tag (已选) on its card, which is drawn unlike 3天's
        View chosen = order.findViewById(R.id.sl_today);
        View tag = order.findViewById(R.id.tag_today);
        // The 已选 tag must show on screen and, by the next check, lie inside the chosen sl_today
        // card.
        ShouYeScreens.wordOver(tag, "已选");
        assertTrue("the tag on its card", StartHelper.find(chosen, v -> v == tag) != null);
        // The current drawables' constant states of the chosen and unchosen cards must differ, so
        // the choice is visible and not only a selected flag.
        assertNotSame("drawn unlike 3天", order.findViewById(R.id.sl_tomorrow).getBackground().getCurrent().getConstantState(), chosen.getBackground().getCurrent().getConstantState());
        ShouYeScreens.wordOver(order.findViewById(R.id.iv_add), "+");
        // One + click makes the count 2, so the total goes from ￥128 to 2 × 128 = ￥256; the −
        // click brings it back to ￥128.
        order.findViewById(R.id.iv_add).performClick();
        assertTrue("Lease/lease_price for 2", total(order, "￥256"));
        order.findViewById(R.id.iv_sub).performClick();
        assertTrue(total(order, "￥128"));
        // user 1's seeded rental coupon (¥20) is offered: 使用红包 holds its mark, no 选择红包 row; chosen, it lowers the total
        View mark = order.findViewById(R.id.iv_checked_shenquan);
        // The coupon mark appears only after the coupon list answers, hence waitFor instead of an
        // immediate isShown.
        assertTrue(StartHelper.waitFor(mark::isShown));
        assertFalse(order.findViewById(R.id.ll_choose_hongbao).isShown());
        ShouYeScreens.wordOver(mark, "使用红包");
        ShouYeScreens.labelled(order.findViewById(R.id.tv_hongbao_jine), "使用红包", "20");
        // Choosing the ¥20 coupon lowers the total: 128 − 20 = ￥108.
        order.findViewById(R.id.sl_hongbao).performClick();
        assertTrue("Lease/lease_price with the coupon", total(order, "￥108"));
        order.findViewById(R.id.tvChooseDate).performClick();
        StartHelper.idle(1000);
        // The date picker is the latest dialog; layOut is needed before getChildAt, because the
        // RecyclerView has no child views until it is laid out.
        RecyclerView dates = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        layOut(dates);
        dates.getChildAt(0).performClick();
        ShouYeScreens.wordOver(order.findViewById(R.id.btn_add_chengke), "添加乘客");
        order.findViewById(R.id.btn_add_chengke).performClick();
        StartHelper.idle(1500);
        // dialog(order, "piao") finds the holder picker by its tag; getDialog() gives the window
        // that holds the member list and the confirm button.
        Dialog holders = dialog(order, "piao").getDialog();
        RecyclerView members = holders.findViewById(R.id.recycler);
        layOut(members);
        // The first member is picked by its cl_item and confirmed, so the order has a passenger
        // before it is submitted.
        members.getChildAt(0).findViewById(R.id.cl_item).performClick();
        holders.findViewById(R.id.btn_confirm_choose).performClick();
        StartHelper.idle(1500);
        ShouYeScreens.wordOver(order.findViewById(R.id.iv_submit), "提交");
        submit(order);
        // The stored row keeps the pre-coupon total (128), the coupon (20) and the amount actually
        // paid, 128 − 20 = 108.
        com.google.gson.JsonObject placed = last("lease_orders");
        String orderNum = placed.get("order_num").getAsString();
        assertEquals("128", placed.get("total_price").getAsString());
        assertEquals("the coupon's ¥20", "20", placed.get("yh_price").getAsString());
        assertEquals("108", placed.get("sf_price").getAsString());
        Activity orders = open(ZuLinOrderListActivity.class);
        // The list row is found by its 订单号: text, so it is this test's order and not one of the
        // seeded ones.
        assertTrue(StartHelper.waitForText(root(orders), "订单号:" + orderNum, 5000));
        View row = (View) StartHelper.findText(root(orders), "订单号:" + orderNum).getParent();
        // The list row uses the half-width ¥ while the confirm screen used the full-width ￥; the
        // comparison is exact, so the sign matters.
        assertEquals("the new order's total in its row", "¥128", ((TextView) row.findViewById(R.id.tvType)).getText().toString());
        // its row opens the detail, whose price rows each read the order beside their word
        ShouYeScreens.clickText(root(orders), "订单号:" + orderNum);
        Activity detail = ShouYeScreens.next();
        assertTrue(detail instanceof ZuLinOrderDetailActivity);
        assertTrue(StartHelper.waitForText(detail.findViewById(R.id.tv_order_num), orderNum, 5000));
        // rows, reads and words are index-aligned and nine long: each detail view must read its
        // value and be labelled by its word; the ¥/￥ signs differ from row to row on purpose.
        int[] rows = {R.id.tv_order_num, R.id.tv_order_buy_num_days, R.id.tv_order_buy_num, R.id.tv_order_price, R.id.tv_order_youhui,
                R.id.tv_order_pay_youhui, R.id.tv_order_shifu, R.id.tv_order_yajin, R.id.tvYaJinEnd};
        String[] reads = {orderNum, "1天", "¥128", "￥128", "￥20", "￥0", "￥108", "￥2000", "¥2000"};
        String[] words = {"订单编号", "租赁时长", "租金", "订单金额", "优惠", "支付优惠", "实付", "押金", "退还押金"};
        for (int i = 0; i < rows.length; i++) {
            ShouYeScreens.wordOver(ShouYeScreens.reads(detail.findViewById(rows[i]), reads[i]), words[i]);
        }
    }

    /** User 2 has no rental coupon: the confirm's 选择红包 row says so, and 使用红包 answers with those words. */
    @Test
    public void rentalRedPacketWithoutACouponSaysThereIsNone() {
        // Set after setUp has signed in user 1, so every request below goes out as user 2.
        PrefUtils.putParameter("user_id", "2");
        Activity goods = open(intent(ZuLinContentActivity.class).putExtra("id", "1"));
        assertTrue(StartHelper.waitForText(root(goods), "佳能EOS R6 相机", 5000));
        Activity order = open(tap(goods, 0, R.id.tvPay, ZuLinOrderConfirmActivity.class));
        assertTrue(total(order, "￥128"));
        assertTrue("Lease/coupon_listmy's empty answer", StartHelper.waitForText(order.findViewById(R.id.ll_choose_hongbao), "暂无可用红包", 5000));
        assertFalse(order.findViewById(R.id.iv_checked_shenquan).isShown());
        // User 2 has no balance, so the 零钱抵扣 value hides along with its row instead of showing 0.
        assertFalse("no balance: 零钱抵扣 hides with its value", order.findViewById(R.id.tv_lingqian_yue).isShown());
        // With no coupon, tapping 使用红包 only toasts the same words as the 选择红包 row.
        order.findViewById(R.id.sl_hongbao).performClick();
        assertEquals("暂无可用红包", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoAndTourOrderTotalsFollowTheQuantity() {
        Activity lvPai = open(tap(open(intent(LvPaiContentActivity.class).putExtra("id", "2")), 0, R.id.tvPay, LvPaiOrderConfirmActivity.class));
        // Package 2 at quantity 1 costs 799; one + click makes it 2 × 799 = 1598.
        assertTrue(total(lvPai, "799"));
        lvPai.findViewById(R.id.iv_add).performClick();
        assertTrue("Travel/order_price for 2", total(lvPai, "1598"));
        lvPai.findViewById(R.id.tvTime).performClick();
        // The first positive button confirms the shooting day and opens the time dialog, whose
        // positive button the second pass confirms; idle lets the next dialog appear.
        for (int i = 0; i < 2; i++) { // the shooting day, then its time
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            StartHelper.idle(300);
        }
        submit(lvPai);
        assertEquals("the photo package ordered", "2", last("lvpai_orders").get("travel_id").getAsString());
        assertEquals("1598", last("lvpai_orders").get("total_price").getAsString());
        String photo = last("lvpai_orders").get("order_number").getAsString();
        // The new number must follow the seeded photo orders' pattern: LP followed by twelve
        // digits.
        assertTrue("numbered as the seeded photo orders: " + photo, photo.matches("LP\\d{12}"));
        // The 我的订单 row is found by its total, 合计 ￥1598, and its tap must start
        // LvPaiTicketOrderDetailActivity.
        Activity photoDetail = fromMyOrders("合计 ￥1598", LvPaiTicketOrderDetailActivity.class);
        assertTrue(StartHelper.waitForText(root(photoDetail), "太阳岛情侣旅拍", 5000));
        assertEquals(photo, text(photoDetail, R.id.tv_order_num));
        assertEquals("共计2份", text(photoDetail, R.id.tv_ticket_num_total));
        assertEquals("￥1598", text(photoDetail, R.id.tv_order_price));
        Activity line = open(intent(LvXingContentActivity.class).putExtra("id", "1"));
        assertTrue(StartHelper.waitForText(root(line), "龙江国旅", 5000));
        Activity tour = open(tap(line, 0, R.id.tvPay, LvXingOrderConfirmActivity.class));
        // Tour 1's first date costs 2899 per adult.
        assertTrue("the first date's price", total(tour, "2899"));
        // the screen's order info (which writes the unit price as the total) and its first price load land in either
        // order: let both land before the count changes
        assertTrue(StartHelper.waitFor(() -> ((TextView) tour.findViewById(R.id.tv_ticket_name)).length() > 0));
        // The extra idle lets the later of the two loads land, so the + click is not overwritten
        // by the unit price being written as the total.
        StartHelper.idle(1000);
        ShouYeScreens.wordOver(tour.findViewById(R.id.iv_sub), "成人−");
        ShouYeScreens.wordOver(tour.findViewById(R.id.iv_sub_child), "儿童−");
        ShouYeScreens.wordOver(tour.findViewById(R.id.iv_add), "成人+");
        tour.findViewById(R.id.iv_add).performClick();
        // Two adults: 2 × 2899 = 5798; the child unit price shows ¥1999.
        assertTrue(total(tour, "5798"));
        assertEquals("¥1999", ((TextView) tour.findViewById(R.id.tvDanJiaChild)).getText().toString());
        ShouYeScreens.wordOver(tour.findViewById(R.id.iv_add_child), "儿童+");
        tour.findViewById(R.id.iv_add_child).performClick();
        // Adding one child at the child price: 5798 + 1999 = 7797.
        assertTrue("Itinerary/order_pricenew for 2 adults and 1 child at the child price", total(tour, "7797"));
        // holder fills the order's traveller name and ID number; both submits below reuse them.
        holder(root(tour), "小沓", "230102199001011234");
        submit(tour);
        // Submitting twice places two identical orders of the same tour and day.
        submit(tour);
        java.util.List<com.google.gson.JsonObject> orders = tata.server.TataServer.shared().table("itinerary_orders");
        // Exactly two rows means no earlier test, in name order, placed an itinerary order; the
        // tour* tests sort after this one.
        assertEquals("two orders of tour 1, each its own number", 2, orders.size());
        assertNotEquals(orders.get(0).get("id"), orders.get(1).get("id"));
        assertEquals("1", orders.get(1).get("travel_id").getAsString());
        assertEquals("7797", orders.get(1).get("total_price").getAsString());
        // The ID number typed into the holder form must be stored as typed.
        assertEquals("the holder's ID number decoded", "230102199001011234", orders.get(1).get("user_card").getAsString());
        // 共计3份 counts the two adults and one child; the second of the two identical rows is the
        // one read back.
        tourOrderReadsBack("合计 ￥7797", orders.get(1), "哈尔滨冰雪5日游", "共计3份");
    }

    /** The photo confirm's 购买数量 popup takes digits only: "1.5" typed reads 15, it no longer crashes Integer.parseInt. */
    @Test
    public void photoOrderCountTypedWithADecimalPointKeepsTheScreen() {
        Activity lvPai = open(tap(open(intent(LvPaiContentActivity.class).putExtra("id", "2")), 0, R.id.tvPay, LvPaiOrderConfirmActivity.class));
        assertTrue(total(lvPai, "799"));
        // Tapping the count opens a popup window holding an input field; the latest popup's
        // content view is where the keys are typed.
        lvPai.findViewById(R.id.tv_ticket_num).performClick();
        View pad = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText count = pad.findViewById(R.id.et_input_content);
        count.setText("");
        // Keys are sent as down/up events rather than with setText, so the field's input rules
        // apply: the period is dropped and "1.5" becomes "15".
        for (int key : new int[] {android.view.KeyEvent.KEYCODE_1, android.view.KeyEvent.KEYCODE_PERIOD, android.view.KeyEvent.KEYCODE_5}) {
            count.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key));
            count.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key));
        }
        pad.findViewById(R.id.tv_input_sure).performClick();
        assertEquals("15", text(lvPai, R.id.tv_ticket_num));
        // Fifteen packages at 799 each come to 15 × 799 = 11985.
        assertTrue("Travel/order_price for 15", total(lvPai, "11985"));
    }

    /** 提交 in the order screens' date dialogs (the tour's 更多班期, the rental's 选择日期) closes the dialog, not the order. */
    @Test
    public void orderDateDialogsSubmitKeepsTheOrderScreen() {
        Activity line = open(intent(LvXingContentActivity.class).putExtra("id", "2"));
        assertTrue(StartHelper.waitForText(root(line), "漠河北极村4日游", 5000));
        Activity tour = open(tap(line, 0, R.id.tvPay, LvXingOrderConfirmActivity.class));
        // Tour 2's first date costs 3999, the price
        // tourWithoutGroupsOrderIsListedInMyOrdersAndOpensItsDetail also expects.
        assertTrue(total(tour, "3999"));
        Activity goods = open(intent(ZuLinContentActivity.class).putExtra("id", "1"));
        assertTrue(StartHelper.waitForText(root(goods), "佳能EOS R6 相机", 5000));
        Activity rent = open(tap(goods, 0, R.id.tvPay, ZuLinOrderConfirmActivity.class));
        assertTrue(total(rent, "￥128"));
        // screens and opens are index-aligned: the tour screen opens its dialog from llMoreBanQi,
        // the rental screen from tvChooseDate.
        Activity[] screens = {tour, rent};
        int[] opens = {R.id.llMoreBanQi, R.id.tvChooseDate};
        for (int i = 0; i < screens.length; i++) {
            screens[i].findViewById(opens[i]).performClick();
            StartHelper.idle(1000);
            Dialog dates = ShadowDialog.getLatestDialog();
            // The dialog's own tvSubmit must dismiss only the dialog; the order screen behind it
            // must stay open.
            dates.findViewById(R.id.tvSubmit).performClick();
            assertFalse(dates.isShowing());
            assertFalse(screens[i].isFinishing());
        }
    }

    @Test
    public void tourWithoutGroupsOrderIsListedInMyOrdersAndOpensItsDetail() {
        Activity line = open(intent(LvXingContentActivity.class).putExtra("id", "2"));
        assertTrue(StartHelper.waitForText(root(line), "漠河北极村4日游", 5000));
        Activity tour = open(tap(line, 0, R.id.tvPay, LvXingOrderConfirmActivity.class));
        assertTrue("the first date's price", total(tour, "3999"));
        assertTrue(StartHelper.waitFor(() -> ((TextView) tour.findViewById(R.id.tv_ticket_name)).length() > 0));
        // a tour of dates (type 0): its day list, neither a joined group's 出行时间 nor a new group's terms
        assertTrue(tour.findViewById(R.id.recyclerViewBanQi).isShown());
        assertFalse(tour.findViewById(R.id.tv_hose_time).isShown());
        assertFalse(tour.findViewById(R.id.tvSex).isShown());
        holder(root(tour), "王师傅", "230103198505052345");
        com.google.gson.JsonObject order = placed(tour);
        // type 0 marks an order of a date rather than of a group, as the itinerary order request
        // sent it.
        assertEquals("Itinerary/Itineraryordernew", "0", order.get("type").getAsString());
        assertEquals("230103198505052345", order.get("user_card").getAsString());
        tourOrderReadsBack("合计 ￥3999", order, "漠河北极村4日游", "共计1份");
    }

    @Test
    public void tourGroupJoinedIsListedInMyOrdersAndOpensItsDetail() {
        Activity line = open(intent(LvXingContentActivity.class).putExtra("id", "1"));
        RecyclerView groups = line.findViewById(R.id.recycler_tuangou);
        // The group list loads asynchronously: the adapter must exist and hold an item before the
        // list is laid out and its first row is read.
        assertTrue(StartHelper.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0));
        layOut(groups);
        StartHelper.assertWithinWindow(groups.getChildAt(0));
        groups.getChildAt(0).findViewById(R.id.shadowLayout10).performClick();
        Dialog join = ShadowDialog.getLatestDialog();
        // The join dialog's text arrives with the group details; tvCanTuan is pressed only after
        // 还差1人成团 shows.
        assertTrue(StartHelper.waitForText(join.getWindow().getDecorView(), "还差1人成团", 5000));
        join.findViewById(R.id.tvCanTuan).performClick();
        // The confirm screen is opened from the intent tvCanTuan started, so it carries the
        // group's extras.
        Activity tour = open(ShouYeScreens.startIntent(LvXingOrderConfirmActivity.class));
        assertTrue(total(tour, "2899"));
        assertTrue(StartHelper.waitFor(() -> ((TextView) tour.findViewById(R.id.tv_ticket_name)).length() > 0));
        // the group joined (type 1) travels on its own day: 出行时间, no day list to choose from
        ShouYeScreens.wordOver(tour.findViewById(R.id.tv_hose_time), "出行时间");
        assertFalse(tour.findViewById(R.id.recyclerViewBanQi).isShown());
        holder(root(tour), "李雪", "230104199212123456");
        com.google.gson.JsonObject order = placed(tour);
        // ktid 1 ties the order to the group joined above.
        assertEquals("Itinerary/ct_add: the group joined", "1", order.get("ktid").getAsString());
        assertEquals("230104199212123456", order.get("user_card").getAsString());
        tourOrderReadsBack("合计 ￥2899", order, "哈尔滨冰雪5日游", "共计1份");
    }

    /** Submits the tour order screen and waits for the new row of itinerary_orders. */
    private static com.google.gson.JsonObject placed(Activity tour) {
        // The size is taken from the same list the lambda re-reads, so the wait ends only once a
        // new row appears in that list; last then returns that row.
        java.util.List<com.google.gson.JsonObject> orders = tata.server.TataServer.shared().table("itinerary_orders");
        int before = orders.size();
        submit(tour);
        assertTrue("the order placed", StartHelper.waitFor(() -> orders.size() > before));
        return last("itinerary_orders");
    }

    /** Opens 我的订单 as the mine tab does, taps the order's row showing text and opens the detail screen it starts. */
    private static Activity fromMyOrders(String text, Class<? extends Activity> detail) {
        // Opens the order list the way the mine tab does; the row text also serves as the
        // assertion message, so a missing row names what was looked for.
        Activity mine = open(MyOrderListActivity.class);
        assertTrue(text, StartHelper.waitForText(root(mine), text, 5000));
        ShouYeScreens.clickText(root(mine), text);
        // The tap on the row must start the given detail class; startIntent asserts this and
        // returns the intent to open.
        return open(ShouYeScreens.startIntent(detail));
    }

    private static String text(Activity a, int id) {
        // The id must belong to a TextView, otherwise the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The tour order (a row of itinerary_orders) is listed in 我的订单 and its row opens the tour order's detail. */
    private static void tourOrderReadsBack(String row, com.google.gson.JsonObject order, String title, String count) {
        String number = order.get("order_number").getAsString();
        // Tour order numbers must follow the seeded pattern: LX followed by twelve digits.
        assertTrue("numbered as the seeded tour orders: " + number, number.matches("LX\\d{12}"));
        Activity detail = fromMyOrders(row, TravelTicketOrderDetailActivity.class);
        assertTrue(title, StartHelper.waitForText(detail.findViewById(R.id.tv_ticket_name), title, 5000));
        // The detail line need only contain the stored reserve_time, since the line has other text
        // around it.
        assertTrue("the travel day", text(detail, R.id.tv_ticket_neirong).contains(order.get("reserve_time").getAsString()));
        assertEquals(count, text(detail, R.id.tv_ticket_num_total));
        // The detail price is the stored total behind a full-width ￥.
        assertEquals("￥" + order.get("total_price").getAsString(), text(detail, R.id.tv_order_price));
        // two like orders (same tour, day and total) show alike in the list: the row opens one of their numbers
        assertTrue(text(detail, R.id.tv_order_num), tata.server.TataServer.shared().table("itinerary_orders").stream()
                .filter(o -> o.get("travel_id").equals(order.get("travel_id")) && o.get("reserve_time").equals(order.get("reserve_time"))
                        && o.get("total_price").equals(order.get("total_price")))
                .anyMatch(o -> o.get("order_number").getAsString().equals(text(detail, R.id.tv_order_num))));
    }

    @Test
    public void tourShareButtonFollowsTheLineAndShowsItsPosters() {
        Activity shared = open(intent(LvXingContentActivity.class).putExtra("id", "1"));
        View share = shared.findViewById(R.id.ivShare);
        // The share icon turns visible only once tour 1's data has loaded, so it is awaited before
        // wordOver and the click.
        assertTrue(StartHelper.waitFor(() -> share.getVisibility() == View.VISIBLE));
        ShouYeScreens.wordOver(share, "海报");
        share.performClick();
        StartHelper.idle(1500);
        // The poster sheet must show 1/2, i.e. the first of two posters.
        assertNotNull("the poster sheet", StartHelper.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1/2"));
        Activity notShared = open(intent(LvXingContentActivity.class).putExtra("id", "2"));
        StartHelper.idle(1500);
        // Tour 2 has no posters, so its share icon stays GONE even after an idle long enough for
        // the page to load.
        assertEquals(View.GONE, notShared.findViewById(R.id.ivShare).getVisibility());
    }

    @Test
    public void aPhotoPackageListsItsOwnCheckInsOnly() {
        // Photo package 1 and its post title; aRentalListsItsOwnCheckInsOnly runs the same steps
        // on rental 1.
        checkInIsListedAloneOn(LvPaiContentActivity.class, "冰雪大世界人像旅拍", "冰雪大世界旅拍成片");
    }

    @Test
    public void aRentalListsItsOwnCheckInsOnly() {
        checkInIsListedAloneOn(ZuLinContentActivity.class, "佳能EOS R6 相机", "R6拍的雾凇");
    }

    /** 打卡 on item 1's page (FaBuDongTaiActivity, Release/releaseallnew); the page (Home/trendsnew, its ticket_id) lists that post alone, named after the item. */
    private static void checkInIsListedAloneOn(Class<? extends Activity> page, String name, String title) {
        // Item 1 of the given page type; the same page is opened again below to read the new post
        // back.
        Activity item = open(intent(page).putExtra("id", "1"));
        assertTrue(StartHelper.waitForText(root(item), name, 5000));
        // tvDaKa starts FaBuDongTaiActivity; only a title is filled before tv_submit.
        item.findViewById(R.id.tvDaKa).performClick();
        FaBuDongTaiActivity post = open(ShouYeScreens.startIntent(FaBuDongTaiActivity.class));
        ((EditText) post.findViewById(R.id.et_title)).setText(title);
        post.findViewById(R.id.tv_submit).performClick();
        // The wait ends when the server's posts table holds a row with this title, so the post is
        // stored before the page is reopened.
        assertTrue(StartHelper.waitFor(() -> !ShouYeScreens.rows("posts", "title", title).isEmpty()));
        // A fresh page is opened because the first one loaded its posts before this one existed.
        RecyclerView posts = open(intent(page).putExtra("id", "1")).findViewById(R.id.rv_shared);
        assertTrue(StartHelper.waitForText(posts, title, 5000));
        // Exactly one item proves the page lists only posts tied to this item, not every post; its
        // sightspot_name must be the item's own name.
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals(name, ((TextView) posts.getChildAt(0).findViewById(R.id.sightspot_name)).getText().toString());
    }

    /** 我的约拍's feed (Articlebanner/articlecommunity): a tapped row opens its own plan (Brigade/info), 太阳岛雪景跟拍 with its one picture. */
    @Test
    public void yuePaiFeedRowOpensTheTappedPlan() {
        Activity feed = open(MyTakeUpdActivity.class);
        // The feed text comes from the server, so the plan title is awaited before any row is
        // tapped.
        assertTrue(StartHelper.waitForText(root(feed), "太阳岛雪景跟拍", 5000));
        // The row is tapped on its author's name, not its title; the row must still start
        // YuePaiContentActivity for that row's plan.
        ShouYeScreens.clickText(root(feed), "小沓");
        Intent plan = ShouYeScreens.startIntent(YuePaiContentActivity.class);
        // The tapped row must carry its own plan id, 50.
        assertEquals("50", plan.getStringExtra("id"));
        RecyclerView pictures = open(plan).findViewById(R.id.recycler_view);
        // The plan page's picture list must end up with exactly one item, once Brigade/info has
        // answered.
        assertTrue("Brigade/info", StartHelper.waitFor(() -> pictures.getAdapter().getItemCount() == 1));
    }

    /** 参团 tapped before the group's details (Itinerary/ct_info) have come does nothing; once they come it opens that group's order. */
    @Test
    public void groupJoinTappedBeforeItsDetailsComeWaitsForThem() {
        Activity line = open(intent(LvXingContentActivity.class).putExtra("id", "1"));
        RecyclerView groups = line.findViewById(R.id.recycler_tuangou);
        assertTrue(StartHelper.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0));
        layOut(groups);
        groups.getChildAt(0).findViewById(R.id.shadowLayout10).performClick();
        Dialog join = ShadowDialog.getLatestDialog();
        // The first 参团 tap comes before the group details have arrived; the dialog must stay open
        // and nothing must start.
        join.findViewById(R.id.tvCanTuan).performClick();
        assertTrue(join.isShowing());
        assertTrue(StartHelper.waitForText(join.getWindow().getDecorView(), "还差1人成团", 5000));
        // Once 还差1人成团 shows, the same tap starts the confirm screen with the group's ktid, 1.
        join.findViewById(R.id.tvCanTuan).performClick();
        assertEquals("1", ShouYeScreens.startIntent(LvXingOrderConfirmActivity.class).getStringExtra("ktid"));
    }
}
