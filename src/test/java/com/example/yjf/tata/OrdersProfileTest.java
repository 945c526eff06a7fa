/*
 * Robolectric tests that drive the app's order detail, goods order, profile, real-name, address,
 * collection, interaction and visitor screens against the in-process TataServer, then check what
 * the screens show, the toasts they raise and the rows the server stores. Before each test setUp
 * signs in, and after it tearDown closes the screens. Some tests set PrefUtils "user_id" to act as
 * another user. Tests that alter a seeded row obtained through rows() keep its old values and
 * restore them in a finally block, since the screens read those same row objects. The helpers
 * pricesNamed/named, choose, orderTab, realNameFromSettings and waitShown hold the shared checks
 * and steps.
 */
package com.example.yjf.tata;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.activity.EditMyInformationActivity;
import com.example.yjf.tata.wode.activity.GoodsOrderDetailsActivity;
import com.example.yjf.tata.wode.activity.GoodsTuiKuanActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.wode.activity.TicketOrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tata.server.TataServer;

import static com.example.yjf.tata.ShouYeScreens.forwarded;
import static com.example.yjf.tata.ShouYeScreens.fromMineTab;
import static com.example.yjf.tata.ShouYeScreens.host;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.last;
import static com.example.yjf.tata.ShouYeScreens.next;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.refund;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Order details with refund, profile, real name, addresses, collections, interactions and visitors, signed in as user 1. */
@RunWith(RobolectricTestRunner.class)
public class OrdersProfileTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts signed in; a test that needs another account
        // overwrites "user_id" afterwards.
        ShouYeScreens.signedIn();
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so that screens one test opened are not left open
        // for the next.
        ShouYeScreens.closeScreens();
    }

    @Test
    public void ticketOrderIsShownAndRefunded() throws Exception {
        // forwarded hands the host to the detail's static forward and returns the activity that
        // call starts; the wait up to 5000 ms covers the server's answer.
        Activity a = forwarded(host -> TicketOrderDetailActivity.forward(host, "MP20261203002"));
        assertTrue(StartHelper.waitForText(root(a), "商家名称：太阳岛风景区", 5000));
        // confirm_type 0: the code waits for the seller (llWait), its QR code block (rl_ercode) hidden
        StartHelper.assertWithinWindow(StartHelper.findText(a.findViewById(R.id.llWait), "等待商家确认"));
        assertTrue(!a.findViewById(R.id.civ_er_code).isShown());
        pricesNamed(a, "Ticket");
        // refund drives the detail's refund flow; the toast shows the app accepted it, and
        // last("refunds") shows the server received a request carrying this order's number.
        refund(a);
        assertTrue(StartHelper.waitFor(() -> "退款申请已提交".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("MP20261203002", last("refunds").get("order_number").getAsString());
        // reopened, the order is 待处理 (t_status 3) and offers no 退款 again
        Activity again = forwarded(host -> TicketOrderDetailActivity.forward(host, "MP20261203002"));
        // Opening the detail again makes it fetch the order anew, so it shows the status the
        // refund left on the server, not a cached screen.
        assertTrue(StartHelper.waitForText(root(again), "待处理", 5000));
        assertEquals(View.GONE, again.findViewById(R.id.sl_tuikuan).getVisibility());
        StartHelper.assertWithinWindow(StartHelper.findText(again.findViewById(R.id.ll_chuli_zhong), "退款处理中"));
        pricesNamed(again, "Ticket");
        // 我的订单: 退款/售后 lists it, 待收货/使用 (still listing the unrefunded BX order) no longer does
        Activity orders = open(com.example.yjf.tata.wode.MyOrderListActivity.class);
        // Tab 4 holds refunds and after-sales; the order has to appear there once refunded.
        assertTrue(StartHelper.waitForText(orderTab(orders, 4), "太阳岛风景区门票", 5000));
        StartHelper.assertWithinWindow(StartHelper.findText(orderTab(orders, 4), "太阳岛风景区门票"));
        assertTrue(StartHelper.waitForText(orderTab(orders, 2), "冰雪大世界门票+意外险", 5000));
        // Tab 2 still lists other orders, so its waitForText above proves the page loaded before
        // this absence is checked.
        assertEquals(null, StartHelper.findText(orderTab(orders, 2), "太阳岛风景区门票"));
        // 全部 lists the seeded goods orders: SP20261212001 (东北黑木耳500g, 自提) and SP20261210001 (东北大米5kg, ￥79.00 by 快递)
        for (String seeded : new String[]{"东北黑木耳500g", "合计 ￥79.00"}) {
            // The seeded text is also the assertion message, so a failure names the missing order.
            assertTrue(seeded, StartHelper.waitForText(orderTab(orders, 0), seeded, 5000));
            StartHelper.assertWithinWindow(StartHelper.findText(orderTab(orders, 0), seeded));
        }
    }

    /** A ticket order whose code is issued while its detail polls: the code replaces 出票中. */
    @Test
    public void ticketCodeIssuedLaterIsShown() {
        // deepCopy gives an independent copy, so the finally block can write the original values
        // back after the test edits the live row in place.
        JsonObject order = rows("scenic_orders", "order_num", "MP20261203002").get(0), kept = order.deepCopy();
        try {
            // confirm_type "1" with an empty ticket_qrcode gives an order that is confirmed but
            // has no code yet, which is the 出票中 state.
            order.addProperty("confirm_type", "1");
            order.addProperty("ticket_qrcode", "");
            Activity a = forwarded(host -> TicketOrderDetailActivity.forward(host, "MP20261203002"));
            assertTrue(StartHelper.waitForText(root(a), "商家名称：太阳岛风景区", 5000));
            // The 出票中 label must be shown before the code exists; otherwise the later switch to
            // the code proves nothing.
            assertTrue(a.findViewById(R.id.tv_chupiaozhong).isShown());
            // Adding qrcodeUrl while the detail is open means only a later poll can pick it up;
            // the 9000 ms wait leaves room for it.
            order.addProperty("qrcodeUrl", "http://cdn.example/code.png");
            assertTrue(waitShown(a.findViewById(R.id.civ_er_code), 9000));
            assertTrue(!a.findViewById(R.id.tv_chupiaozhong).isShown());
        } finally {
            // Writes each original property back onto the live row so later tests see the seeded
            // order.
            for (String k : kept.keySet()) order.add(k, kept.get(k));
        }
    }

    /**
     * Idles the main looper in 100 ms steps until the view shows or the deadline passes; for
     * example, ms 9000 allows about 90 steps. The final isShown call decides the result, so a view
     * that appears during the last step still counts.
     */
    private static boolean waitShown(View v, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!v.isShown() && System.currentTimeMillis() < end) {
            StartHelper.idle(100);
        }
        return v.isShown();
    }

    /** Multi-ticket orders answered without tickets still show their order. */
    @Test
    public void ordersWithoutTicketsStillShow() throws Exception {
        // Each row gives the detail class's simple name, the server table, the order number and a
        // title the detail must show.
        String[][] orders = {{"DuoJingLianPiaoOrderDetailActivity", "package_orders", "DJ20261206001", "多景联票(太阳岛+伏尔加庄园)"},
                {"DuoPiaoDuoMaOrderDetailActivity", "package_orders", "DM20261206002", "多票多码(成人票x2)"},
                {"ZhuanLieOrderDetailActivity", "snow_orders", "ZL20261207001", "亚布力滑雪专列往返票"}};
        for (String[] o : orders) {
            // Takes the first row whose order_num matches; the seeded data has one per number.
            JsonObject row = rows(o[1], "order_num", o[2]).get(0);
            com.google.gson.JsonElement kept = row.get("pz_list");
            try {
                // An empty pz_list gives an answer that carries the order but none of its tickets.
                row.add("pz_list", new com.google.gson.JsonArray());
                // Each detail class exposes a static forward(Context, String), so reflection opens
                // all three with one loop; invoke is given a null receiver because the method is
                // static.
                Class.forName("com.example.yjf.tata.wode.activity." + o[0]).getMethod("forward", android.content.Context.class, String.class)
                        .invoke(null, host(), o[2]);
                assertTrue(o[0], StartHelper.waitForText(root(next()), o[3], 5000));
            } finally {
                // Puts the original ticket list back even when an assertion fails, so a failure
                // here does not change what later tests see.
                row.add("pz_list", kept);
            }
        }
    }

    /** The page of 我的订单 under its tab (0 全部 … 2 待收货/使用 … 4 退款/售后), chosen as its title's tap does. */
    private static View orderTab(Activity orders, int tab) {
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(tab, false);
        // Looks the page up by the tag that FragmentPagerAdapter gives each of its fragments,
        // "android:switcher:" plus the pager id and position; switching with smoothScroll false
        // skips the animation.
        return ((androidx.fragment.app.FragmentActivity) orders).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab).getView();
    }

    @Test
    public void everyOrderTypeShowsItsOrderAndIsRefunded() throws Exception {
        // Each row gives the detail class's simple name, the order number and a title the detail
        // must show once loaded.
        String[][] orders = {{"BaoXianOrderDetailActivity", "BX20261204001", "冰雪大世界"},
                {"PackageTicketDetailActivity", "TP20261205001", "太阳岛+索菲亚教堂套票"},
                {"DuoJingLianPiaoOrderDetailActivity", "DJ20261206001", "多景联票(太阳岛+伏尔加庄园)"},
                {"DuoPiaoDuoMaOrderDetailActivity", "DM20261206002", "多票多码(成人票x2)"},
                {"ZhuanLieOrderDetailActivity", "ZL20261207001", "亚布力滑雪专列往返票"},
                {"TravelTicketOrderDetailActivity", "LX20261207002", "哈尔滨冰雪二日游"},
                {"LvPaiTicketOrderDetailActivity", "LP20261208001", "中央大街旅拍套餐"},
                {"RentCarOrderDetailActivity", "ZC20261209001", "大众朗逸 自动挡"}};
        // One host starts every detail, including the second opening after a refund.
        Activity host = host();
        for (String[] order : orders) {
            // the order lists open each detail with its forward(context, order_num)
            java.lang.reflect.Method forward = Class.forName("com.example.yjf.tata.wode.activity." + order[0])
                    .getMethod("forward", android.content.Context.class, String.class);
            forward.invoke(null, host, order[1]);
            // next returns the activity that the forward call just started.
            Activity detail = next();
            assertTrue(order[0], StartHelper.waitForText(root(detail), order[2], 5000));
            // The check applies only to the car rental detail: for any other class the first
            // operand is true and the rest is not evaluated.
            assertTrue("{today+4} 09:00 to {today+6} 18:00 is 2 days", !order[0].startsWith("RentCar") || StartHelper.findText(root(detail), "共 2 天") != null);
            pricesNamed(detail, order[0]);
            if (order[0].startsWith("LvPai")) {
                // its QR code opens ErCodeActivity with the ticket's code drawn
                detail.findViewById(R.id.civ_er_code).performClick();
                Activity qr = next();
                assertEquals("LP20261208001", qr.getIntent().getStringExtra("code"));
                assertTrue(((android.widget.ImageView) qr.findViewById(R.id.ivEwCode)).getDrawable() != null);
            }
            // The insurance order is neither refunded nor reopened, so it stays unrefunded, as
            // ticketOrderIsShownAndRefunded expects when it finds it listed in 待收货/使用.
            if (order[0].startsWith("BaoXian")) continue;
            // 申请退款 as it shows; reopened, the detail offers no 退款 and reads 已退款 (its title or its stamp)
            refund(detail);
            // Reopens through the same reflected forward, so the detail fetches the refunded state
            // from the server.
            forward.invoke(null, host, order[1]);
            Activity again = next();
            assertTrue(order[0], StartHelper.waitForText(root(again), order[2], 5000));
            assertEquals(order[0], View.GONE, again.findViewById(R.id.sl_tuikuan).getVisibility());
            pricesNamed(again, order[0]);
            android.widget.ImageView stamp = again.findViewById(R.id.iv_state);
            // && binds tighter than ||, so the check passes on 已退款 text, or else on a visible
            // stamp whose drawable came from R.mipmap.yituikuan.
            assertTrue(order[0], StartHelper.findText(root(again), "已退款") != null || stamp.getVisibility() == View.VISIBLE
                    && org.robolectric.Shadows.shadowOf(stamp.getDrawable()).getCreatedFromResId() == R.mipmap.yituikuan);
        }
    }

    /** Each price of an order detail shows within the window with its word in its row (the kind: the detail's class name). */
    private static void pricesNamed(Activity detail, String kind) {
        // Arguments come in pairs of view id and the word that must appear beside it; these four
        // rows are common to every order kind.
        named(detail, R.id.tv_order_price, "订单金额", R.id.tv_order_youhui, "优惠", R.id.tv_order_pay_youhui, "支付优惠", R.id.tv_order_shifu, "实付");
        // The car rental detail puts its 会员价 in tv_order_buy_num and is not checked for
        // tv_ticket_price.
        if (kind.startsWith("RentCar")) {
            named(detail, R.id.tv_order_buy_num, "会员价");
        } else {
            // Travel and LvPai details label tv_ticket_price 单价; every other kind labels it 实付.
            named(detail, R.id.tv_ticket_price, kind.startsWith("Travel") || kind.startsWith("LvPai") ? "单价" : "实付");
        }
    }

    /** Checks that each value (id, then its word) shows within the window with its word beside it in its row. */
    private static void named(Activity a, Object... idAndWord) {
        // Steps by two through the id-and-word pairs; an odd count would throw
        // ArrayIndexOutOfBoundsException on the final word.
        for (int i = 0; i < idAndWord.length; i += 2) {
            TextView value = a.findViewById((Integer) idAndWord[i]);
            // More than one character rules out an empty or one-character field.
            assertTrue(idAndWord[i + 1] + " reads a value", value.getText().length() > 1);
            // wordOver checks that the word is shown beside the value in its row.
            ShouYeScreens.wordOver(value, (String) idAndWord[i + 1]);
        }
    }

    @Test
    public void anUnknownOrderShowsTheServersRefusal() throws Exception {
        // MP0 is not a seeded order number, so the server refuses it, and the detail shows its
        // message as a toast.
        forwarded(host -> TicketOrderDetailActivity.forward(host, "MP0"));
        assertTrue(StartHelper.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void shippedGoodsOrderIsReceived() throws Exception {
        Activity a = forwarded(host -> GoodsOrderDetailsActivity.forWard(host, "SP20261210001"));
        // This order ships by 快递, which is why the express block is shown and the pick-up parts
        // are not.
        assertTrue(StartHelper.waitForText(root(a), "东北大米5kg", 5000));
        // sent by 快递: the address and 查看物流, no pick-up code or 导航; each price named
        StartHelper.assertWithinWindow(StartHelper.findText(a.findViewById(R.id.layout_kuaidi), "查看物流"));
        assertNull(StartHelper.findText(root(a), "导航"));
        assertTrue(!a.findViewById(R.id.iv_er_code).isShown());
        named(a, R.id.tv_goods_price, "单价", R.id.goods_num, "数量", R.id.tv_yunfei, "运费");
        // The 确认收货 button opens a confirmation dialog; only its sure button sends the request.
        a.findViewById(R.id.btn_shouhuo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        assertTrue(StartHelper.waitFor(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast())));
        // After receipt the server stores t_status "3" on the order's row.
        assertEquals("3", rows("shop_orders", "order_num", "SP20261210001").get(0).get("t_status").getAsString());
    }

    /** A goods order picked up (free_shipping "2", 自提): its pick-up place, 导航 and code, no 查看物流 or 填写快递单号. */
    @Test
    public void pickUpGoodsOrderShowsItsCode() {
        // Sets the stored user to 3 before the detail opens, overriding the user 1 that setUp
        // signed in.
        PrefUtils.putParameter("user_id", "3");
        Activity a = forwarded(host -> GoodsOrderDetailsActivity.forWard(host, "20261208001"));
        assertTrue(StartHelper.waitForText(root(a), "五常大米10kg", 5000));
        StartHelper.assertWithinWindow(StartHelper.findText(a.findViewById(R.id.layout_ziti), "自提地点：哈尔滨市道里区中央大街"));
        StartHelper.assertWithinWindow(StartHelper.findText(a.findViewById(R.id.layout_ziti), "导航"));
        StartHelper.assertWithinWindow(StartHelper.findText(a.findViewById(R.id.layout_ziti_ercode), "提货码"));
        // The casts require the pick-up code to be a BitmapDrawable in iv_er_code; a non-null
        // bitmap shows the code was drawn.
        assertNotNull(((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) a.findViewById(R.id.iv_er_code)).getDrawable()).getBitmap());
        assertNull(StartHelper.findText(root(a), "查看物流"));
        assertNull(StartHelper.findText(root(a), "填写快递单号"));
        named(a, R.id.tv_goods_price, "单价", R.id.goods_num, "数量");
    }

    @Test
    public void goodsRefundNeedsAType() {
        // SP20261206001 goes by 快递 and awaits dispatch: its detail reads 待发货, not a pick-up's 待提货
        Activity detail = forwarded(host -> GoodsOrderDetailsActivity.forWard(host, "SP20261206001"));
        // Waits inside ll_daifahuo, so the word must come from that block and not from another
        // part of the page.
        assertTrue(StartHelper.waitForText(detail.findViewById(R.id.ll_daifahuo), "待发货", 5000));
        assertNull(StartHelper.findText(root(detail), "待提货"));
        // Opens the refund form straight from an intent carrying order_num, without going through
        // the detail.
        Activity a = open(intent(GoodsTuiKuanActivity.class).putExtra("order_num", "SP20261206001"));
        // Submitting with no refund type chosen is rejected on the spot with a toast, so no wait
        // is needed.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择退款类型", ShadowToast.getTextOfLatestToast());
    }

    /** 申请退款 on a goods order awaiting dispatch: the form offers goods reasons; reopened, the order awaits its refund. */
    @Test
    public void refundedGoodsOrderAwaitsItsRefund() {
        Activity a = forwarded(host -> GoodsOrderDetailsActivity.forWard(host, "SP20261211001"));
        assertTrue(StartHelper.waitForText(root(a), "秋林大列巴", 5000));
        // Before any request, the 撤销申请 option must be absent.
        assertNull(StartHelper.findText(root(a), "撤销申请"));
        ShouYeScreens.reads(StartHelper.findText(root(a), "待发货"), "待发货");
        View ask = a.findViewById(R.id.btn_tuikuan);
        StartHelper.assertWithinWindow(StartHelper.findText(ask, "申请退款"));
        ask.performClick();
        Activity form = next();
        assertTrue(form instanceof GoodsTuiKuanActivity);
        // choose returns the adapter of the list it picked from; the adapter returned for the
        // reason field is kept to inspect every reason offered.
        choose(form, R.id.tv_leixing, "仅退款");
        android.widget.ListAdapter reasons = choose(form, R.id.tv_yuanyin, "不想要了");
        java.util.List<Object> offered = new java.util.ArrayList<>();
        for (int i = 0; i < reasons.getCount(); i++) {
            offered.add(reasons.getItem(i));
        }
        // The reasons must be goods reasons: one goods reason is required and one travel reason
        // must be absent; the list itself is the failure message.
        assertTrue(offered.toString(), offered.contains("商品与描述不符") && !offered.contains("行程有变，不想去了"));
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(StartHelper.waitFor(() -> "退款申请已提交".equals(ShadowToast.getTextOfLatestToast())));
        Activity again = forwarded(host -> GoodsOrderDetailsActivity.forWard(host, "SP20261211001"));
        // Once a refund is pending, the reopened detail offers 撤销申请 and shows 待退款 in place of 待发货
        // and 申请退款.
        assertTrue(StartHelper.waitForText(root(again), "撤销申请", 5000));
        StartHelper.assertWithinWindow(StartHelper.findText(root(again), "撤销申请"));
        ShouYeScreens.reads(StartHelper.findText(again.findViewById(R.id.ll_daituikuan), "待退款"), "待退款");
        assertNull(StartHelper.findText(root(again), "待发货"));
        assertNull(StartHelper.findText(root(again), "申请退款"));
    }

    /** A pick-up order (SP20261212001, 自提) awaiting pick-up offers 申请退款; refunded, reopened, it offers it no more and no longer reads 待提货. */
    @Test
    public void refundedPickUpOrderOffersNoRefundAgain() {
        Activity a = forwarded(host -> GoodsOrderDetailsActivity.forWard(host, "SP20261212001"));
        // Waiting inside ll_daitihuo proves the order opens in the pick-up branch, awaiting
        // pick-up.
        assertTrue(StartHelper.waitForText(a.findViewById(R.id.ll_daitihuo), "待提货", 5000));
        View ask = a.findViewById(R.id.btn_tuikuan);
        StartHelper.assertWithinWindow(StartHelper.findText(ask, "申请退款"));
        ask.performClick();
        Activity form = next();
        choose(form, R.id.tv_leixing, "仅退款");
        choose(form, R.id.tv_yuanyin, "不想要了");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(StartHelper.waitFor(() -> "退款申请已提交".equals(ShadowToast.getTextOfLatestToast())));
        Activity again = forwarded(host -> GoodsOrderDetailsActivity.forWard(host, "SP20261212001"));
        // The pick-up address confirms the reopened detail is still in the pick-up branch before
        // the absences below are checked.
        assertTrue(StartHelper.waitForText(root(again), "自提地点：牡丹江市海林市雪乡景区", 5000));
        assertNull(StartHelper.findText(root(again), "申请退款"));
        assertNull(StartHelper.findText(root(again), "待提货"));
        // its refund state: the pick-up branch's 已退款 stamp
        android.widget.ImageView stamp = again.findViewById(R.id.iv_state);
        StartHelper.assertWithinWindow(stamp);
        // The stamp's drawable must come from R.mipmap.yituikuan, the refunded stamp.
        assertEquals(R.mipmap.yituikuan, org.robolectric.Shadows.shadowOf(stamp.getDrawable()).getCreatedFromResId());
        // its seller 老王 (user 3) opens 我的小店's 提货验单 and scans its code: 确认 is refused, the order stays refunded
        PrefUtils.putParameter("user_id", "3");
        // fromMineTab taps the given entry on the 我的 tab and returns the screen it opens, here the
        // shop.
        Activity shop = fromMineTab(R.id.ll_ttxd);
        ShouYeScreens.clickText(root(shop), "提货验单");
        Activity scan = next();
        ((com.ailiwean.core.view.style1.NBZxingView) StartHelper.find(root(scan), v -> v instanceof com.ailiwean.core.view.style1.NBZxingView))
                .resultBack(new com.ailiwean.core.Result("SP20261212001"));
        // startIntent returns the intent the scan result started; opening it runs the verify
        // screen for the scanned order.
        Activity verify = open(ShouYeScreens.startIntent(com.example.yjf.tata.wode.xiaodian.activity.GoodsSureOrderDetailsActivity.class));
        assertTrue(StartHelper.waitForText(root(verify), "东北黑木耳500g", 5000));
        verify.findViewById(R.id.sureOrder).performClick();
        // Confirming the verification goes through the dialog's sure button, and the server then
        // refuses it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        assertTrue(StartHelper.waitFor(() -> "该订单已退款，不能核销".equals(ShadowToast.getTextOfLatestToast())));
        // The verify screen must not switch to its 已确认 state after the refusal.
        assertNull(StartHelper.findText(root(verify), "已确认"));
    }

    /** Taps the form's field (its hint 请选择 within the window), then the item of the list it offers: the list's items. */
    private static android.widget.ListAdapter choose(Activity form, int field, String item) {
        // The field must be visible within the window before it is tapped, as a user would see it.
        TextView choice = form.findViewById(field);
        StartHelper.assertWithinWindow(choice);
        choice.performClick();
        // Waits until the latest dialog is a showing AppCompat AlertDialog, since its ListView
        // holds the choices.
        assertTrue(StartHelper.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        android.widget.ListAdapter items = list.getAdapter();
        int at = 0;
        // Finds the item's position by equals against each adapter item; if none matches, at
        // equals the count and the next assertion fails with the item as its message.
        while (at < items.getCount() && !item.equals(items.getItem(at))) {
            at++;
        }
        assertTrue(item, at < items.getCount());
        // performItemClick passes a null view and the position as both position and id, which is
        // enough to run the dialog's item listener.
        list.performItemClick(null, at, at);
        // Idles briefly so the choice reaches the field before its text is read.
        StartHelper.idle(200);
        assertEquals(item, choice.getText().toString());
        StartHelper.assertWithinWindow(choice);
        return items;
    }

    @Test
    public void myProfileShowsMyNickName() throws Exception {
        // Opens the profile from the 我的 tab's info area, showing user 1's nickname and details.
        Activity a = fromMineTab(R.id.info_constraintlayout);
        assertTrue(StartHelper.waitForText(root(a), "小沓", 5000));
        assertTrue(StartHelper.waitForText(root(a), "性别：男", 5000));
        StartHelper.assertWithinWindow(StartHelper.findText(root(a), "性别：男"));
        // the phone row (ll_tel, hidden when there is none) holds the number and its 复制
        StartHelper.assertWithinWindow(StartHelper.findText(a.findViewById(R.id.ll_tel), "电话号: 13800000001"));
        StartHelper.assertWithinWindow(StartHelper.findText(a.findViewById(R.id.ll_tel), "复制"));
    }

    @Test
    public void myProfileWithoutPhotosShows() throws Exception {
        JsonObject me = rows("users", "user_id", "1").get(0);
        // remove returns the stored head_imgs element, which is kept so the finally block can
        // restore it whether or not the screen loads.
        com.google.gson.JsonElement kept = me.remove("head_imgs");
        try {
            // The profile must still load and show its 性别 row without any photos.
            assertTrue(StartHelper.waitForText(root(fromMineTab(R.id.info_constraintlayout)), "性别：男", 5000));
        } finally {
            me.add("head_imgs", kept);
        }
    }

    @Test
    public void editedProfileIsSaved() {
        // Switches to user 3, whose stored profile is the one edited and checked below.
        PrefUtils.putParameter("user_id", "3");
        // MySelfInfoActivity's edit entries launch it with a plain intent
        Activity a = open(EditMyInformationActivity.class);
        assertTrue(StartHelper.waitForText(root(a), "雪乡导游老王", 5000));
        ((EditText) a.findViewById(R.id.et_shanchang)).setText("冬天带你去雪乡");
        // tvRemark is the tap that saves the form.
        a.findViewById(R.id.tvRemark).performClick();
        assertTrue(StartHelper.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        // The 擅长 field is saved into the user's introduce column on the server.
        assertEquals("冬天带你去雪乡", rows("users", "user_id", "3").get(0).get("introduce").getAsString());
    }

    /** 设置's 实名认证 (填写 first, while the user has none): the name and ID typed are stored and shown again as typed; 修改 changes them. */
    @Test
    public void realNameIsStoredAndShownAgain() {
        // User 2 starts with no real-name record, so realNameFromSettings takes the 填写 dialog path
        // first.
        PrefUtils.putParameter("user_id", "2");
        Activity a = realNameFromSettings(true);
        ShouYeScreens.reads(a.findViewById(R.id.tv_name_title), "真实姓名");
        ShouYeScreens.reads(a.findViewById(R.id.tv_shefenzheng_title), "身份证号");
        ((EditText) a.findViewById(R.id.et_name)).setText("旅行家阿北");
        ((EditText) a.findViewById(R.id.et_id_card)).setText("230103199305052345");
        a.findViewById(R.id.tv_next).performClick();
        // A first save is answered with 实名信息已提交; a later save by the same user gets 实名信息已修改.
        assertTrue(StartHelper.waitFor(() -> "实名信息已提交".equals(ShadowToast.getTextOfLatestToast())));
        // The second visit passes false because, once a record exists, no 填写 dialog is expected.
        Activity again = realNameFromSettings(false);
        assertTrue(StartHelper.waitForText(again.findViewById(R.id.tv_next), "修改", 5000));
        assertEquals("旅行家阿北", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
        ShouYeScreens.reads(again.findViewById(R.id.et_id_card), "230103199305052345");
        ((EditText) again.findViewById(R.id.et_name)).setText("王沓沓");
        ((EditText) again.findViewById(R.id.et_id_card)).setText("230102199505053456");
        again.findViewById(R.id.tv_next).performClick();
        assertTrue(StartHelper.waitFor(() -> "实名信息已修改".equals(ShadowToast.getTextOfLatestToast())));
        Activity changed = realNameFromSettings(false);
        assertTrue(StartHelper.waitForText(changed.findViewById(R.id.et_name), "王沓沓", 5000));
        ShouYeScreens.reads(changed.findViewById(R.id.et_id_card), "230102199505053456");
    }

    /** 设置 → 实名认证 (shown with its word; first: through the 填写 its dialog offers): 填写实名信息. */
    private static Activity realNameFromSettings(boolean first) {
        // Opens 设置 and checks that the 实名认证 row is shown with its word before it is tapped.
        Activity settings = open(com.example.yjf.tata.wode.SheZhiActivity.class);
        ShouYeScreens.wordOver(settings.findViewById(R.id.rl_renzheng), "实名认证");
        settings.findViewById(R.id.rl_renzheng).performClick();
        if (first) {
            // A one-slot array lets the lambda store the found button, since a lambda can only
            // capture effectively final variables.
            View[] fill = new View[1];
            assertTrue(StartHelper.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && (fill[0] = ShouYeScreens.button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "填写")) != null));
            StartHelper.assertWithinWindow(fill[0]);
            // Tapping 填写 closes the dialog and goes on to the real-name form.
            fill[0].performClick();
        }
        // startIntent returns the intent the tap started; open runs that activity and returns it.
        return open(ShouYeScreens.startIntent(ShiMingMessageActivity.class));
    }

    /** 我的's 实名 opens 实名认证; filled in, its 申请认证 shows with its word and answers as its code does. */
    @Test
    public void realNameCheckIsAppliedFor() {
        // The 我的 tab's 实名 icon opens a form with different field ids from ShiMingMessageActivity.
        Activity a = fromMineTab(R.id.iv_shiming);
        ((EditText) a.findViewById(R.id.et_real_name)).setText("小沓");
        ((EditText) a.findViewById(R.id.et_idcard)).setText("230102199001011234");
        ShouYeScreens.wordOver(a.findViewById(R.id.btn_shenqing), "申请认证");
        a.findViewById(R.id.btn_shenqing).performClick();
        // The toast reads the button's own word, 申请认证.
        assertEquals("申请认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameRefusesAnEmptyNameOrAShortId() {
        // User 5 is used so that both errors come from an empty form on the first submit and a
        // short ID on the second.
        PrefUtils.putParameter("user_id", "5");
        Activity a = open(ShiMingMessageActivity.class);
        // Idles so the screen can finish loading before the first submit.
        StartHelper.idle(500);
        a.findViewById(R.id.tv_next).performClick();
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        StartHelper.idle(100);
        ((EditText) a.findViewById(R.id.et_name)).setText("旅行家阿北");
        ((EditText) a.findViewById(R.id.et_id_card)).setText("23010319930505");
        a.findViewById(R.id.tv_next).performClick();
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressListShowsMyAddressesAndSetsTheDefault() throws Exception {
        Activity a = fromMineTab(R.id.ll_address_manage);
        assertTrue(StartHelper.waitForText(root(a), "学府路1号", 5000));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Measures and lays the list out at a fixed 1000 by 4000 pixel size by hand so the
        // RecyclerView binds its rows, which getChildAt needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        assertTrue(StartHelper.findText(list.getChildAt(1), "中央大街100号") != null);
        // The second row's moren control sets that address as the default.
        list.getChildAt(1).findViewById(R.id.moren).performClick();
        assertTrue(StartHelper.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));
        // Reads index 1 of the server's addresses table, so the list is expected to show addresses
        // in table order.
        assertEquals("1", TataServer.shared().table("addresses").get(1).get("defaults").getAsString());
    }

    @Test
    public void myPostsAreListed() throws Exception {
        // The user's posts screen must list a post mentioning 松花江.
        assertTrue(StartHelper.waitForText(root(fromMineTab(R.id.ll_wddt)), "松花江", 5000));
    }

    @Test
    public void myCollectionsShowTheScenicSpotCollectedOnItsPage() throws Exception {
        // Collects scenic spot "2" on its own page, so 我的收藏 has that collection to show.
        Activity spot = forwarded(host -> com.example.yjf.tata.shouye.activity.SightSpotContentActivity.forward(host, "2"));
        assertTrue(StartHelper.waitForText(root(spot), "冰雪大世界", 5000));
        spot.findViewById(R.id.tvCollection).performClick();
        // The button's text turning to 已收藏 confirms the collection was saved before 我的收藏 is
        // opened.
        assertTrue(StartHelper.waitForText(root(spot), "已收藏", 5000));
        Activity a = fromMineTab(R.id.ll_shoucang);
        assertTrue(StartHelper.waitForText(root(a), "冰雪大世界", 5000));
        // the 景区 page, as its tab shows it (the tap's smooth scroll only runs on drawn frames)
        ((ViewPager) a.findViewById(R.id.m_view_pager)).setCurrentItem(1, false);
        StartHelper.assertWithinWindow(StartHelper.findText(root(a), "冰雪大世界"));
    }

    @Test
    public void myInteractionsAreListed() throws Exception {
        // The interactions screen must list the 中央大街夜景 entry.
        assertTrue(StartHelper.waitForText(root(fromMineTab(R.id.ll_whdg)), "中央大街夜景", 5000));
    }

    @Test
    public void whoLookedMeListsTheVisitors() throws Exception {
        // The visitors screen must list 旅行家阿北 among those who viewed user 1.
        assertTrue(StartHelper.waitForText(root(fromMineTab(R.id.ll_skgw)), "旅行家阿北", 5000));
    }

    @Test
    public void packageOrderOpensOneOfItsTickets() {
        Activity a = forwarded(host -> com.example.yjf.tata.wode.activity.PackageTicketDetailActivity.forward(host, "TP20261205001"));
        assertTrue(StartHelper.waitForText(root(a), "太阳岛+索菲亚教堂套票", 5000));
        RecyclerView spots = a.findViewById(R.id.recycler_xiangmu);
        // layOut lays the outer list out so its first spot row and the nested ticket list inside
        // it exist.
        ShouYeScreens.layOut(spots);
        RecyclerView tickets = spots.getChildAt(0).findViewById(R.id.item_recycler);
        ShouYeScreens.layOut(tickets);
        // Tapping the first ticket of the first spot opens that ticket's own detail screen.
        tickets.getChildAt(0).performClick();
        Activity item = next();
        assertTrue(item instanceof com.example.yjf.tata.wode.activity.PackageTicketItemDetailActivity);
        assertTrue(StartHelper.waitForText(root(item), "哈尔滨市松北区太阳岛", 5000));
    }

    /** An insurance order's detail left before its answer comes: the answer does not crash the app. */
    @Test
    public void insuranceOrderLeftBeforeItsAnswer() {
        // Builds the insurance detail directly with its order_num extra, so the test controls each
        // lifecycle step itself.
        org.robolectric.android.controller.ActivityController<?> detail = org.robolectric.Robolectric.buildActivity(
                com.example.yjf.tata.wode.activity.BaoXianOrderDetailActivity.class,
                intent(com.example.yjf.tata.wode.activity.BaoXianOrderDetailActivity.class).putExtra("order_num", "BX20261204001"));
        // Runs the whole lifecycle through to destroy before any answer is handled, so the request
        // is still pending when the screen is gone.
        detail.create().start().resume().pause().stop().destroy();
        // answered lets the pending server answers arrive after the destroy; the test passes if
        // handling them throws nothing.
        StartHelper.answered();
    }
}
