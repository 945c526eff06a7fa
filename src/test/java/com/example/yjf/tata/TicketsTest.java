/*
 * Drives the app's scenic-spot ticket, show, package (专列), member reservation and group-buy
 * screens under Robolectric. Each test opens screens through the ShouYeScreens helpers, acts on
 * them as a user would, then checks what the screens show and the rows recorded in TataServer's
 * shared tables. Several tests add, remove or edit rows in those tables and undo the change in a
 * finally block, because every later test reads the same tables. Private helpers carry the
 * repeated flows: tapping a control on the word laid over it, choosing holders, placing an order
 * and finding that order again under 我的订单.
 */
package com.example.yjf.tata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.shouye.activity.BuyTicketOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.HuiYuanTuanGouActivity;
import com.example.yjf.tata.shouye.activity.ParentChildTicketListActivity;
import com.example.yjf.tata.shouye.activity.TicketInfoNewActivity;
import com.example.yjf.tata.shouye.activity.TicketListActivity;
import com.example.yjf.tata.shouye.activity.YanChuOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.YuYueDetailActivity;
import com.example.yjf.tata.shouye.activity.YuYueListActivity;
import com.example.yjf.tata.shouye.activity.YuYueRecordListActivity;
import com.example.yjf.tata.shouye.activity.YuYueShiMingActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.shouye.activity.ZhuanLieOrderConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import tata.server.TataServer;

import static com.example.yjf.tata.ShouYeScreens.dialog;
import static com.example.yjf.tata.ShouYeScreens.holder;
import static com.example.yjf.tata.ShouYeScreens.forwarded;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.last;
import static com.example.yjf.tata.ShouYeScreens.layOut;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.refund;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.rows;
import static com.example.yjf.tata.ShouYeScreens.scrollTo;
import static com.example.yjf.tata.ShouYeScreens.submit;
import static com.example.yjf.tata.ShouYeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Scenic-spot tickets, show and package tickets, member reservations and group buy, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    /**
     * Runs before each test, so every screen below opens with ShouYeScreens.signedIn() already
     * done; the order, wallet and reservation checks rely on the rows that setup leads the server
     * to use.
     */
    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    /**
     * JUnit runs this after each test, even one that failed, so screens a test left open do not
     * stay around for the next test's next() and dialog lookups.
     */
    @After
    public void tearDown() {
        ShouYeScreens.closeScreens();
    }

    @Test
    public void ticketListShowsTheSpotsOfTheFirstKind() {
        // The list opens with no extras, so it shows whatever kind it loads first; the first spot
        // must appear within five seconds.
        Activity a = open(intent(TicketListActivity.class));
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区", 5000));
        // Scrolling to position 1 makes the RecyclerView bind the second row before its text is
        // searched; an unbound row would not be in the view tree.
        scrollTo(a, R.id.recycler_view, 1);
        assertTrue(StartHelper.waitForText(root(a), "冰雪大世界", 5000));
        // A short 500 ms wait is enough here: waitForText returns false once the time runs out
        // without the text, which is the expected result for a spot of another kind.
        assertFalse(StartHelper.waitForText(root(a), "哈尔滨大剧院演出", 500));
    }

    @Test
    public void ticketDetailShowsRulesAndPrices() {
        // The detail screen is keyed by two string extras, the ticket price id (11) and the ticket
        // id (1); buyTicket passes the same pair to the confirm screen.
        Intent intent = intent(TicketInfoNewActivity.class);
        intent.putExtra("id", "11");
        intent.putExtra("ticket_id", "1");
        Activity a = open(intent);
        assertTrue(StartHelper.waitForText(root(a), "凭身份证入园", 5000));
        assertTrue(StartHelper.waitForText(root(a), "每人限购5张", 5000));
        // wordOver checks that the 平台补贴 label sits over the subsidy value before the value itself
        // is read as "30".
        ShouYeScreens.wordOver(a.findViewById(R.id.tvBuTiePrice), "平台补贴");
        assertEquals("30", ((TextView) a.findViewById(R.id.tvBuTiePrice)).getText().toString());
        // isShown is false when the view or any ancestor is hidden, so this holds whether the 立减
        // value or its whole row is put away.
        assertFalse("no 立减 for this ticket", a.findViewById(R.id.tvLiJianPrice).isShown());
        // The menu is opened by a real touch on its 电话 word, and the number offered must appear in
        // the newest dialog's decor view.
        tapWord(a, R.id.iv_caidan, "电话");
        assertTrue("the spot's phone offered", StartHelper.waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "0451-88190000", 5000));
        // The phone dialog is dismissed so that it does not stand as the latest dialog, or take
        // the touch, when 预订 is tapped next.
        ShadowDialog.getLatestDialog().dismiss();
        tapWord(a, R.id.iv_submit, "预订");
        // ShouYeScreens.next() gives the screen that 预订 started, which must be the order confirm
        // titled with the spot and the ticket kind.
        assertTrue(StartHelper.waitForText(root(ShouYeScreens.next()), "太阳岛风景区-【成人票】", 5000));
    }

    /** Taps a control as a user does, on the word laid over it: the control shows within the window and a tap on its word reaches it. */
    private static void tapWord(Activity a, int id, String word) {
        // Finds the control by id and hands it to the View overload, which does the touch.
        tapWord(a, a.findViewById(id), word);
    }

    /**
     * Unlike performClick, the touch goes through the activity's normal dispatch at the label's
     * centre, so the test passes only when the view under that point handles it; a control hidden,
     * covered or outside the window is not reached this way.
     */
    private static void tapWord(Activity a, android.view.View control, String word) {
        TextView label = ShouYeScreens.wordOver(control, word);
        int[] at = new int[2];
        label.getLocationInWindow(at);
        // The touch point is the label's centre in window coordinates: a label at (100, 40) that
        // is 60 wide and 20 high is touched at (130, 50).
        float x = at[0] + label.getWidth() / 2f;
        float y = at[1] + label.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The down and up share the same point; the up comes 50 ms after the down, a short press
        // that reads as a tap and not a long press.
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // 300 ms of idling lets the click handler, any started activity and any request it sends
        // run before the caller checks the result.
        StartHelper.idle(300);
    }

    /** The adult ticket of spot 11, as its detail screen opens the order. */
    private static Activity buyTicket() {
        // Opens the confirm directly with the extras the detail screen's 预订 passes, so order tests
        // skip the list and detail screens.
        Intent intent = intent(BuyTicketOrderConfirmActivity.class);
        intent.putExtra("id", "11");
        intent.putExtra("ticket_id", "1");
        // vip_pt goes as an int extra, unlike the string ids beside it.
        intent.putExtra("vip_pt", 0);
        Activity a = open(intent);
        // Returns only once the title is shown, so callers can read prices and controls that
        // depend on the loaded ticket.
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区-【成人票】", 5000));
        return a;
    }

    /** 我的订单 (全部): taps the row of that order number and opens the detail screen the row starts. */
    private static Activity fromMyOrders(String number) {
        // The list opens on its default tab, which fromMyOrders treats as 全部.
        Activity orders = open(com.example.yjf.tata.wode.MyOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        @SuppressWarnings("unchecked")
        java.util.function.IntSupplier at = () -> {
            // Reads the adapter's live data on each call, since rows arrive after the request
            // answers and may be replaced by later loads; -1 means the number is not listed yet.
            java.util.List<com.example.yjf.tata.wode.bean.MyOrderListBean.ListBean> data =
                    ((com.chad.library.adapter.base.BaseQuickAdapter<com.example.yjf.tata.wode.bean.MyOrderListBean.ListBean, ?>) list.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                if (number.equals(data.get(i).getOrder_number())) {
                    return i;
                }
            }
            return -1;
        };
        // Waits until the order appears at all; the index is looked up again afterwards because
        // the data can change between calls.
        assertTrue(number + " listed", StartHelper.waitFor(() -> at.getAsInt() >= 0));
        list.scrollToPosition(at.getAsInt());
        // A row gets a view holder only after the list has scrolled and laid it out, so the click
        // waits for that holder rather than reading a position that is not bound.
        assertTrue(StartHelper.waitFor(() -> list.findViewHolderForAdapterPosition(at.getAsInt()) != null));
        list.findViewHolderForAdapterPosition(at.getAsInt()).itemView.performClick();
        // The row's click starts the matching detail screen: a ticket, package, reservation or
        // group-buy detail, depending on the order, as the tests below check with instanceof.
        return ShouYeScreens.next();
    }

    private static String today() {
        // Local date stamp that order numbers embed after their prefix: on 5 March of some year it
        // gives yyyy0305, so a ticket order is matched as "MP" plus that stamp plus four digits.
        return new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
    }

    /** On the ticket confirm: one ticket per holder (+ for each after the first), the first saved holders chosen in 添加乘客's sheet. */
    private static void chooseHolders(Activity a, int count) {
        // The count starts at one ticket, so only count - 1 taps on + are needed: count 1 taps
        // none, count 2 taps once.
        for (int i = 1; i < count; i++) {
            tapWord(a, R.id.iv_add, "+");
            // Each + may wait on the server for a new total, so a second of idling keeps the taps
            // from overlapping.
            StartHelper.idle(1000);
        }
        tapWord(a, R.id.btn_add_chengke, "添加乘客");
        StartHelper.idle(1500);
        // The holders sheet is the dialog fragment tagged "piao"; its Dialog is needed because its
        // views live in the dialog's own window.
        Dialog holders = dialog(a, "piao").getDialog();
        RecyclerView members = holders.findViewById(R.id.recycler);
        // The sheet's list is laid out by hand so its children exist and getChildAt can reach
        // them.
        layOut(members);
        assertTrue(StartHelper.findText(members, "张小沓") != null);
        // Picks the first count saved holders in list order; the sheet must list at least that
        // many or getChildAt returns null.
        for (int i = 0; i < count; i++) {
            members.getChildAt(i).findViewById(R.id.cl_item).performClick();
        }
        holders.findViewById(R.id.btn_confirm_choose).performClick();
        // The confirm must show the first saved holder's name once the sheet's choice is
        // confirmed, proving the choice came back to it.
        assertTrue(StartHelper.waitForText(root(a), "张小沓", 5000));
    }

    /** On the ticket confirm: two tickets (+), the two saved holders chosen in 添加乘客's sheet, 提交: the order's number. */
    private static String orderForTwoHolders(Activity a) {
        // Two tickets and two holders, so each ticket has its holder when the order is placed.
        chooseHolders(a, 2);
        assertTrue(StartHelper.waitForText(root(a), "李沓沓", 5000));
        tapWord(a, R.id.iv_submit, "提交");
        // 提交 may send several requests in turn; idling and then answered() lets them all reach the
        // server before its tables are read.
        StartHelper.idle(2000);
        StartHelper.answered();
        // The order keeps both chosen holders' names in one user_name field, joined by a comma in
        // the order they were picked.
        assertEquals("张小沓,李沓沓", last("ticket_orders").get("user_name").getAsString());
        // last() is the newest row of the table, which is the order just placed as long as nothing
        // else wrote to ticket_orders in between.
        return last("ticket_orders").get("order_number").getAsString();
    }

    @Test
    public void buyingTicketsForTwoHoldersPlacesTheOrder() {
        Activity a = buyTicket();
        // The holders are chosen in the sheet, so the name field must be hidden, not just empty.
        assertFalse("the holders come from 添加乘客: no name field that the order leaves unused", a.findViewById(R.id.et_name).isShown());
        // inRow checks that the row holds its label and that its value is hidden together with it
        // before the row itself is found hidden.
        assertFalse("no subsidy on 11: no 使用补贴 nor its 0", inRow(a, R.id.sl_butie, "使用补贴", R.id.tv_butie_price).isShown());
        // 明天's card holds its word, date and price; tapped, it shows chosen (its tag, drawn otherwise)
        String tomorrow = day(1);
        // tomorrow is day(1) in yyyy-MM-dd, the same form the card shows and the order later
        // stores as reserve_time.
        assertTrue("明天's card holds its date", StartHelper.waitForText(a.findViewById(R.id.sl_tomorrow), tomorrow, 5000));
        // The ticket sells by the day, so the day-card block shows and the other date blocks must
        // not.
        dateBlock(a, R.id.layout_date_list, R.id.sl_tomorrow);
        // Records what the card draws before the tap, to check afterwards that the chosen state
        // changes it.
        Drawable plain = tomorrowCard(a, tomorrow, false);
        tapWord(a, a.findViewById(R.id.ll_tomorrow), "明天");
        // The state-list background switches to another drawable when the card is selected, so the
        // current drawable must not be the same object as before.
        assertNotSame(plain, tomorrowCard(a, tomorrow, true));
        // Only one day can be chosen: picking 明天 leaves 今天 unselected.
        assertFalse(a.findViewById(R.id.sl_today).isSelected());
        String number = orderForTwoHolders(a);
        assertEquals("11", last("ticket_orders").get("ticketinfo_id").getAsString());
        assertEquals(tomorrow, last("ticket_orders").get("reserve_time").getAsString());
        // The order number is "MP", today's stamp and four digits, the pattern of a scenic ticket
        // order.
        assertTrue(number, number.matches("MP" + today() + "\\d{4}"));
        Activity detail = fromMyOrders(number);
        assertTrue(detail instanceof com.example.yjf.tata.wode.activity.TicketOrderDetailActivity);
        assertTrue(StartHelper.waitForText(root(detail), "太阳岛风景区成人票", 5000));
        // Two tickets at 30 each make the order's price ￥60.
        assertEquals("two tickets of 30", "￥60", ((TextView) detail.findViewById(R.id.tv_order_price)).getText().toString());
    }

    /** 明天's card (sl_tomorrow) shows within the window holding its word, date and price; chosen or not, as its tag ("已选", inside it) says: what it draws now. */
    private static Drawable tomorrowCard(Activity a, String date, boolean chosen) {
        // The card and its tag are looked up each call, so a rebuilt card is read as it stands
        // now.
        View c = a.findViewById(R.id.sl_tomorrow);
        View mark = a.findViewById(R.id.tag_tomorrow);
        StartHelper.assertWithinWindow(c);
        // Each of the three words must be inside the card and visible in the window; a missing
        // word fails with its own message.
        for (String word : new String[] {"明天", date, "￥30"}) {
            TextView shown = StartHelper.findText(c, word);
            assertNotNull(word + " on its card", shown);
            StartHelper.assertWithinWindow(shown);
        }
        assertEquals(chosen, c.isSelected());
        // The tag counts only when it is visible and inside the card itself, so a tag shown
        // elsewhere does not pass for the chosen mark.
        assertEquals(chosen, mark.isShown() && StartHelper.find(c, v -> v == mark) != null);
        if (chosen) {
            // The 已选 word is checked over the tag only when chosen, because a hidden tag has
            // nothing to check.
            ShouYeScreens.wordOver(mark, "已选");
        }
        // Returns the state-list background's current drawable, so two calls can be compared to
        // see whether the card is drawn another way.
        return c.getBackground().getCurrent();
    }

    /** The confirm shows the date block of the ticket's date type (Scenic/selectTickIdPrisenewup's date_type: 0 the day
     *  cards, 2 the 非连续 cards, else the 有效期), holding that control within the window, and neither other block. */
    private static void dateBlock(Activity a, int block, int inside) {
        // The control is looked up from the whole screen, and then it must be found inside the
        // block named, so a control of the same id shown elsewhere does not pass.
        View shown = a.findViewById(inside);
        assertTrue(StartHelper.waitFor(() -> shown.isShown()));
        StartHelper.assertWithinWindow(shown);
        assertNotNull("the block holds it", StartHelper.find(a.findViewById(block), v -> v == shown));
        // Each entry pairs a date block with a control inside it: the day cards with 今天, the 非连续
        // cards with their first card, the 有效期 block with its text.
        int[][] blocks = {{R.id.layout_date_list, R.id.sl_today}, {R.id.layout_date_feilianxu, R.id.ll_day1_fei}, {R.id.layout_qujian, R.id.tv_use_time}};
        for (int[] other : blocks) {
            // Blocks are compared by id: with layout_qujian under test, both the day list and the
            // 非连续 block, and what they hold, must be hidden.
            if (other[0] != block) {
                assertFalse("another date block", a.findViewById(other[0]).isShown());
                assertFalse("what another date block holds", a.findViewById(other[1]).isShown());
            }
        }
    }

    /** The 预订 of the ticket's row on the spot page (scrolled to its position), tapped on its word: the page it opens. */
    private static Activity book(Activity page, RecyclerView tickets, int position, String ticket, int order) {
        // Scrolling first makes the list bind the row at that position, so its text and its order
        // button exist.
        tickets.scrollToPosition(position);
        assertTrue(StartHelper.waitForText(tickets, ticket, 5000));
        // Each row kind has its own order button id (tvOrder_normal on a plain ticket,
        // tvOrder_twodays on the two-day one), so the caller names the one its row holds.
        tapWord(page, rowOf(tickets, ticket).findViewById(order), "预订");
        return ShouYeScreens.next();
    }

    @Test
    public void twoDayTicketIsBookedFromItsRowOnTheSpotPage() {
        // Starts from the ticket list, as a user does, rather than opening the spot page directly.
        Activity list = open(intent(TicketListActivity.class));
        assertTrue(StartHelper.waitForText(root(list), "太阳岛风景区", 5000));
        android.view.View spot = StartHelper.findText(root(list), "太阳岛风景区");
        // The spot's name is a plain TextView; the loop climbs to the nearest ancestor with a
        // click listener, which is the view a real tap would trigger.
        while (!spot.hasOnClickListeners()) {
            spot = (android.view.View) spot.getParent();
        }
        StartHelper.assertWithinWindow(spot);
        spot.performClick();
        // The spot's page, whose ticket list holds the plain tickets first and the member
        // reservations after them.
        Activity page = ShouYeScreens.next();
        // the 预订 page's list: 门票 (成人票, 儿童票), then 会员预约 (会员日免费票, 太阳岛两日票, row 5)
        assertTrue(StartHelper.waitForText(root(page), "太阳岛成人票", 5000));
        // The page's list, scrolled by position in book: 太阳岛儿童票 at 2, 太阳岛两日票 at 5.
        RecyclerView tickets = page.findViewById(R.id.rv);
        // 太阳岛儿童票's 预订 opens its page (TicketInfoNewActivity), which shows the ticket's info
        Activity info = book(page, tickets, 2, "太阳岛儿童票", R.id.tvOrder_normal);
        assertTrue(info instanceof TicketInfoNewActivity);
        assertTrue(StartHelper.waitForText(root(info), "亲子开放日当日有效", 5000));
        assertEquals("儿童票", ((TextView) info.findViewById(R.id.tv_ticket_name)).getText().toString());
        // The info screen is finished, so the next screen that next() returns is the one the
        // two-day row opens.
        info.finish();
        Activity a = book(page, tickets, 5, "太阳岛两日票", R.id.tvOrder_twodays);
        assertTrue(a instanceof BuyTicketOrderConfirmActivity);
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区-【两日票】", 5000));
        // The confirm starts at one ticket, so the total is the single price of ￥45.
        assertEquals("￥45", ((TextView) a.findViewById(R.id.tv_total_money)).getText().toString());
        // a validity period (date_type 1): its 有效期 and rule, no day to pick
        dateBlock(a, R.id.layout_qujian, R.id.tv_use_time);
        // With date_type 1 the screen shows the validity text in place of day cards.
        assertEquals("有效期：购票后两日内有效", ((TextView) a.findViewById(R.id.tv_use_time)).getText().toString());
        ShouYeScreens.reads(a.findViewById(R.id.tv_use_rules), "两日内凭身份证入园，每日限入园一次");
        // findText returns null when no view shows 今天, which rules out day cards anywhere on the
        // screen.
        assertNull("no day cards", StartHelper.findText(root(a), "今天"));
        String number = orderForTwoHolders(a);
        // The two-day ticket is price id 14, while the adult ticket elsewhere is 11.
        assertEquals("14", last("ticket_orders").get("ticketinfo_id").getAsString());
        Activity detail = fromMyOrders(number);
        assertTrue(StartHelper.waitForText(root(detail), "太阳岛风景区两日票", 5000));
        // Two tickets at 45 each make ￥90 on the order detail.
        assertEquals("two tickets of 45", "￥90", ((TextView) detail.findViewById(R.id.tv_order_price)).getText().toString());
    }

    /** 太阳岛's 儿童票 sells on its 亲子开放日 only (date_type 2): the confirm's 非连续 cards read the first three days,
     *  更多日期 lists all four (ChoosePiaoDateDialog), and the order stores the day chosen there. */
    @Test
    public void childTicketIsBookedForOneOfItsOpenDays() {
        // Price id 12, the child ticket, opened the same way the detail screen's 预订 opens the
        // confirm.
        Activity a = open(intent(BuyTicketOrderConfirmActivity.class).putExtra("id", "12").putExtra("ticket_id", "1").putExtra("vip_pt", 0));
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区-【儿童票】", 5000));
        // user 1's 满30可用 red packet does not reach a ¥15 ticket: 选择红包 says there is none
        assertTrue("选择红包 shown", inRow(a, R.id.ll_choose_hongbao, "选择红包", R.id.tv_details_info).isShown());
        ShouYeScreens.reads(a.findViewById(R.id.tv_details_info), "暂无可用红包");
        // date_type 2 shows the 非连续 cards and hides the day-card and 有效期 blocks.
        dateBlock(a, R.id.layout_date_feilianxu, R.id.ll_day1_fei);
        assertNull("no day cards", StartHelper.findText(root(a), "今天"));
        // Each entry holds a card, its day text, its price text and the day's offset from today:
        // the second card must read day(3).
        int[][] cards = {{R.id.ll_day1_fei, R.id.tv_day1_fei, R.id.tv_day1_price_fei, 1}, {R.id.ll_day2_fei, R.id.tv_day2_fei, R.id.tv_day2_price_fei, 3},
                {R.id.ll_day3_fei, R.id.tv_day3_fei, R.id.tv_day3_price_fei, 6}};
        for (int[] card : cards) {
            View c = a.findViewById(card[0]);
            StartHelper.assertWithinWindow(c);
            // Indices 1 and 2 are the day and price ids, both of which must lie inside the card.
            for (int i = 1; i <= 2; i++) {
                int id = card[i];
                assertNotNull("its day and price lie in the card", StartHelper.find(c, v -> v.getId() == id));
            }
            assertEquals(day(card[3]), ((TextView) a.findViewById(card[1])).getText().toString());
            // The ￥ sign is laid over the price, so the value itself reads "15".
            ShouYeScreens.wordOver(a.findViewById(card[2]), "￥");
            assertEquals("15", ((TextView) a.findViewById(card[2])).getText().toString());
        }
        tapWord(a, a.findViewById(R.id.ll_more_day_fei), "更多日期");
        // The 更多日期 sheet is the dialog fragment tagged "piaolist".
        Dialog days = dialog(a, "piaolist").getDialog();
        RecyclerView list = days.findViewById(R.id.recycler_date);
        layOut(list);
        // The sheet lists all four open days, one more than the three cards show.
        assertEquals(4, list.getAdapter().getItemCount());
        assertNotNull(StartHelper.findText(list.getChildAt(3), day(8)));
        // The fourth row is day(8), the day the order below must store.
        list.getChildAt(3).performClick();
        StartHelper.idle(500);
        // The chosen day replaces the third card's day; the first two cards keep theirs.
        assertEquals("the third card takes the day chosen", day(8), ((TextView) a.findViewById(R.id.tv_day3_fei)).getText().toString());
        // Only the ticket and the day are checked here, since orderForTwoHolders already checks
        // the holders.
        orderForTwoHolders(a);
        assertEquals("12", last("ticket_orders").get("ticketinfo_id").getAsString());
        // reserve_time stores the day chosen in the sheet, not one of the days the cards first
        // showed.
        assertEquals(day(8), last("ticket_orders").get("reserve_time").getAsString());
    }

    /** The day n days from today, as the stand-in seeds it (yyyy-MM-dd). */
    private static String day(int n) {
        // Calendar.add carries over month and year ends: from the last day of a month, day(1)
        // gives the first of the next month.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DATE, n);
        // yyyy-MM-dd, the same form the cards show and the orders store; a day of 5 gives a date
        // five days from today.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** 冰雪大世界's page (SpotContentOldFragment, Scenic/newscenicticketprice): no 查看更多 while it lists no ticket; three of its four, 查看更多 the fourth, whose 预订 orders it for two holders. */
    @Test
    public void iceWorldPageListsItsTicketsAndOneIsBoughtFromItsRow() {
        // table() returns the server's live list, so removing rows from it changes what the server
        // answers.
        java.util.List<com.google.gson.JsonObject> rooms = TataServer.shared().table("hotel_rooms");
        java.util.List<com.google.gson.JsonObject> iceWorld = rows("hotel_rooms", "scenic_id", "2");
        // Every hotel_rooms row of scenic 2 is removed at once, so the page loads with no ticket
        // to list.
        rooms.removeAll(iceWorld); // off sale a moment: the page lists none
        try {
            Activity empty = iceWorldPage();
            StartHelper.idle(1000);
            assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recyclerView_ticket)).getAdapter().getItemCount());
            assertFalse("查看更多 with no ticket", empty.findViewById(R.id.tvLookMoreTicket).isShown());
        } finally {
            // The rows go back in the finally block even when an assertion above fails, so the
            // rest of the test and later tests see them again.
            rooms.addAll(iceWorld);
        }
        // A fresh page is opened so it loads the restored rows instead of keeping the empty
        // answer.
        Activity page = iceWorldPage();
        RecyclerView tickets = page.findViewById(R.id.recyclerView_ticket);
        assertTrue(StartHelper.waitForText(tickets, "老年票", 5000));
        // The list shows three of the spot's four tickets until 查看更多 is tapped.
        assertEquals("three of four", 3, tickets.getAdapter().getItemCount());
        tapWord(page, page.findViewById(R.id.tvLookMoreTicket), "查看更多");
        assertTrue(StartHelper.waitForText(tickets, "夜场票", 5000));
        // Once expanded, the same control reads 收起.
        assertEquals("收起", ((TextView) page.findViewById(R.id.tvLookMoreTicket)).getText().toString());
        // The row that shows 夜场票, found after the expansion, since it is not shown before it.
        View row = rowOf(tickets, "夜场票");
        // the row names its prices and its count sold (门市价 struck through, 售价, 已售)
        String[][] words = {{"门市价", "¥368"}, {"售价", "338"}, {"已售", "40"}};
        // values lines up with words by index: ticket_prise is read under 门市价, member_prise under
        // 售价, tvSellNum under 已售.
        int[] values = {R.id.ticket_prise, R.id.member_prise, R.id.tvSellNum};
        for (int i = 0; i < values.length; i++) {
            ShouYeScreens.wordOver(row.findViewById(values[i]), words[i][0]);
            // The label is the assertion message, so a failure names which value was wrong.
            assertEquals(words[i][0], words[i][1], ((TextView) row.findViewById(values[i])).getText().toString());
        }
        tapWord(page, row.findViewById(R.id.btn_yuding), "预订");
        Activity a = ShouYeScreens.next();
        assertTrue(a instanceof BuyTicketOrderConfirmActivity);
        // The 预订 of this row opens the same confirm as a scenic ticket, titled with this spot and
        // ticket.
        assertTrue(StartHelper.waitForText(root(a), "冰雪大世界-【夜场票】", 5000));
        // sold by the day (date_type 0): 后天's card, chosen, is the day the order stores
        assertTrue(StartHelper.waitForText(a.findViewById(R.id.sl_day_3), day(2), 5000));
        // sl_day_3 is the third day card; counting today as the first, it shows day(2), the day
        // called 后天.
        dateBlock(a, R.id.layout_date_list, R.id.sl_day_3);
        tapWord(a, a.findViewById(R.id.ll_day_3), "后天");
        // A tap on the card's word must select the card, as the day the order below stores.
        assertTrue(a.findViewById(R.id.sl_day_3).isSelected());
        orderForTwoHolders(a);
        // This ticket is price id 22.
        assertEquals("22", last("ticket_orders").get("ticketinfo_id").getAsString());
        assertEquals("the day chosen", day(2), last("ticket_orders").get("reserve_time").getAsString());
        // sf_price is two tickets at 338: 2 × 338 = 676.
        assertEquals("two tickets of 338", "676", last("ticket_orders").get("sf_price").getAsString());
    }

    /** The list's row that shows the word. */
    private static android.view.View rowOf(RecyclerView list, String word) {
        // findText gives the deepest view showing the word; climbing until the parent is the list
        // gives the item view, whose ids the callers then look up.
        android.view.View row = StartHelper.findText(list, word);
        while (row.getParent() != list) {
            row = (android.view.View) row.getParent();
        }
        return row;
    }

    /** 冰雪大世界's page, opened as the home list opens a spot. */
    private static Activity iceWorldPage() {
        // forwarded runs the screen's own static forward from a host and returns the screen that
        // forward started, as the home list opens spot 2.
        Activity page = ShouYeScreens.forwarded(host -> com.example.yjf.tata.shouye.activity.SightSpotContentActivity.forward(host, "2"));
        // The page is returned only once its name shows, so callers can read its ticket list.
        assertTrue(StartHelper.waitForText(root(page), "冰雪大世界", 5000));
        return page;
    }

    @Test
    public void ticketOrderNeedsADayAHolderAndAtLeastOneTicket() {
        Activity a = buyTicket();
        // At one ticket, − toasts the minimum instead of going to zero.
        tapWord(a, R.id.iv_sub, "−");
        assertEquals("门票最少购买一张", ShadowToast.getTextOfLatestToast());
        // Idling a second lets the toast settle before the next tap.
        StartHelper.idle(1000);
        tapWord(a, R.id.iv_submit, "提交");
        // The checks run in a fixed order: with a holder still missing, a ticket sold by the day
        // first asks for the day.
        assertEquals("a ticket sold by the day", "请选择日期", ShadowToast.getTextOfLatestToast());
        // Choosing 今天 clears the day check, so the next 提交 reaches the holder check.
        tapWord(a, a.findViewById(R.id.ll_today), "今天");
        tapWord(a, R.id.iv_submit, "提交");
        // With no holder chosen, 提交 stops at the holder check, so no order is placed by this test.
        assertEquals("请添加购票人信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plusAndMinusSetTheTicketCountAndItsTotal() {
        Activity a = buyTicket();
        // The count and total views are held so they can be read again after each tap.
        TextView count = a.findViewById(R.id.tv_ticket_num);
        TextView total = a.findViewById(R.id.tv_total_money);
        // The total loads with the ticket, so the test waits for the first price before tapping.
        assertTrue(StartHelper.waitFor(() -> "￥30".equals(total.getText().toString())));
        // 合计 must sit over the total, proving the value shown is the total and not another price.
        ShouYeScreens.wordOver(total, "合计");
        tapWord(a, R.id.iv_add, "+");
        assertTrue(StartHelper.waitFor(() -> "￥60".equals(total.getText().toString())));
        ShouYeScreens.wordOver(total, "合计");
        tapWord(a, R.id.iv_add, "+");
        // After two taps on +: 3 tickets × 30 = ￥90, with the count reading 3.
        assertTrue("3 tickets of 30", StartHelper.waitFor(() -> "￥90".equals(total.getText().toString())));
        assertEquals("3", count.getText().toString());
        tapWord(a, R.id.iv_sub, "−");
        // One tap on − takes it back to 2 tickets, ￥60.
        assertTrue(StartHelper.waitFor(() -> "￥60".equals(total.getText().toString())));
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void redPacketVipSubsidyAndBalanceComeOffTheTotal() {
        // Price id 21, ticket 2: a ticket with a subsidy, for which user 1 holds a red packet.
        Activity a = open(intent(BuyTicketOrderConfirmActivity.class).putExtra("id", "21").putExtra("ticket_id", "2").putExtra("vip_pt", 0));
        TextView total = a.findViewById(R.id.tv_total_money);
        // Before any offer is used the total is the plain price, ￥298.
        assertTrue(StartHelper.waitFor(() -> "￥298".equals(total.getText().toString())));
        // labelled checks each value with its word, as shown on screen: the 零钱 balance of 268.5,
        // the T币 count, the subsidy of 40 and the packet's 立减10元.
        ShouYeScreens.labelled(a.findViewById(R.id.tv_lingqian_yue), "零钱抵扣", "268.5");
        ShouYeScreens.labelled(a.findViewById(R.id.tv_t_money), "T币抵扣", "(当前T币:5000)");
        ShouYeScreens.labelled(a.findViewById(R.id.tv_butie_price), "使用补贴", "40");
        ShouYeScreens.labelled(a.findViewById(R.id.tv_coupon), "使用红包", "立减10元");
        // Each inRow checks that the values sit beside their word in the same parent and show or
        // hide with the row.
        inRow(a, R.id.sl_lingqian, "零钱抵扣", R.id.tv_lingqian_yue);
        inRow(a, R.id.rl_dikou, "T币抵扣", R.id.cb_dikou, R.id.tv_t_money, R.id.tv_tibi);
        inRow(a, R.id.sl_butie, "使用补贴", R.id.tv_butie_price);
        inRow(a, R.id.sl_hongbao, "使用红包", R.id.tv_coupon, R.id.tv_hongbao_jine);
        inRow(a, R.id.ll_choose_hongbao, "选择红包", R.id.tv_details_info);
        // With red packet 1 already held, the screen shows 使用红包 rather than the 选择红包 note.
        assertFalse("red packet 1 held: no 选择红包 nor its note", a.findViewById(R.id.tv_details_info).isShown());
        assertFalse("no bare 已选红包", a.findViewById(R.id.ll_hongbao_yixuan).isShown());
        // Records the red-packet row's and mark's drawables before the tap, to compare with them
        // afterwards.
        Drawable[] off = offer(a, R.id.sl_hongbao, R.id.iv_checked_shenquan, "使用红包", false);
        a.findViewById(R.id.sl_hongbao).performClick();
        // Using red packet 1: 298 - 10 = 288.
        assertTrue("298 less the 10 of red packet 1", StartHelper.waitFor(() -> "￥288".equals(total.getText().toString())));
        // Both the row and its mark must now be selected and drawn differently from before.
        switched(off, offer(a, R.id.sl_hongbao, R.id.iv_checked_shenquan, "使用红包", true));
        off = offer(a, R.id.sl_butie, R.id.iv_moren, "使用补贴", false);
        a.findViewById(R.id.sl_butie).performClick();
        // The subsidy comes off next: 288 - 40 = 248.
        assertTrue("less the VIP subsidy of 40", StartHelper.waitFor(() -> "￥248".equals(total.getText().toString())));
        switched(off, offer(a, R.id.sl_butie, R.id.iv_moren, "使用补贴", true));
        off = offer(a, R.id.sl_lingqian, R.id.iv_moren_lingqian, "零钱抵扣", false);
        a.findViewById(R.id.sl_lingqian).performClick();
        // 零钱 is used last: the 268.5 balance exceeds the 248 left, so the total reaches ￥0.
        assertTrue("the 268.5 balance pays the rest", StartHelper.waitFor(() -> "￥0".equals(total.getText().toString())));
        switched(off, offer(a, R.id.sl_lingqian, R.id.iv_moren_lingqian, "零钱抵扣", true));
    }

    /**
     * The ¥45 two-day ticket paid from the wallet, by 零钱 and then by T币 (100 to the yuan): 零钱 brings the total to ￥0;
     * 提交 opens no pay sheet but 支付成功, the wallet (我的钱包) is down by 45 (then by 4500 T币), and 我的订单 lists the
     * order paid (余额支付): 零钱 as paid money (实付 ￥45), T币 as 支付优惠 (实付 ￥0).
     */
    @Test
    public void ticketIsPaidFromTheWalletByChangeOrTCoins() {
        // The wallet row is edited by the app's payments; a deep copy keeps the seeded values to
        // put back in the finally block.
        com.google.gson.JsonObject wallet = rows("wallets", "user_id", "1").get(0);
        com.google.gson.JsonObject seeded = wallet.deepCopy();
        try {
            // Each row holds the way, the 零钱 left, the T币 left, the 实付 and the 支付优惠; the T币 row
            // expects 223.50 only because the 零钱 row runs first and takes 45 from 268.50.
            String[][] ways = {{"零钱", "223.50", "5000", "￥45", "￥0"}, {"T币", "223.50", "500", "￥0", "￥45"}};
            for (String[] way : ways) {
                // Each pass opens a fresh confirm for the two-day ticket, price id 14.
                Activity a = open(intent(BuyTicketOrderConfirmActivity.class).putExtra("id", "14").putExtra("ticket_id", "1").putExtra("vip_pt", 0));
                TextView total = a.findViewById(R.id.tv_total_money);
                assertTrue(StartHelper.waitFor(() -> "￥45".equals(total.getText().toString())));
                // One holder for one ticket, so the amount to pay is the single price of 45.
                chooseHolders(a, 1);
                if ("零钱".equals(way[0])) {
                    a.findViewById(R.id.sl_lingqian).performClick();
                    // The balance covers the whole 45, so the total drops to ￥0 and 提交 can pay it
                    // from the wallet.
                    assertTrue("the 268.50 of 零钱 covers it", StartHelper.waitFor(() -> "￥0".equals(total.getText().toString())));
                } else {
                    // 5000 T币, at 100 to the yuan, cover the 45 as 4500 T币.
                    assertEquals("(当前T币:5000)", ((TextView) a.findViewById(R.id.tv_t_money)).getText().toString());
                    // The T币 row is tapped on its word, which turns the deduction on.
                    tapWord(a, R.id.rl_dikou, "T币抵扣");
                }
                tapWord(a, R.id.iv_submit, "提交");
                StartHelper.idle(2000);
                StartHelper.answered();
                Dialog sheet = ShadowDialog.getLatestDialog();
                // A sheet counts as the pay sheet only while it is showing and holds shear_tab2,
                // the control the group-buy test taps to pay; none of these may be up.
                assertTrue(way[0] + ": no pay sheet", sheet == null || !sheet.isShowing() || sheet.findViewById(R.id.shear_tab2) == null);
                assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
                // Takes the intent of the PaySucceedActivity start, which paying from the wallet
                // leads to.
                ShouYeScreens.startIntent(com.example.yjf.tata.pay.PaySucceedActivity.class);
                Activity purse = open(com.example.yjf.tata.wode.qianbao.WdQianBaoActivity.class);
                // tv_shouyi_num holds the 零钱 balance, which must reach 223.50 after the 45 comes
                // off.
                assertTrue(way[0] + " taken", StartHelper.waitForText(purse.findViewById(R.id.tv_shouyi_num), way[1], 5000));
                // tv_you_num holds the T币, 5000 untouched by 零钱, or 500 after 4500 are taken.
                assertEquals(way[2], ((TextView) purse.findViewById(R.id.tv_you_num)).getText().toString());
                // The order just paid is the newest ticket_orders row.
                String number = last("ticket_orders").get("order_number").getAsString();
                Activity detail = fromMyOrders(number);
                assertTrue(StartHelper.waitForText(root(detail), "太阳岛风景区两日票", 5000));
                assertEquals("余额支付", ((TextView) detail.findViewById(R.id.tv_order_pay_way)).getText().toString());
                // Paid by 零钱, the full 45 counts as paid; paid by T币, it counts as a discount and
                // 实付 is ￥0.
                assertEquals(way[3], ((TextView) detail.findViewById(R.id.tv_order_shifu)).getText().toString());
                assertEquals(way[4], ((TextView) detail.findViewById(R.id.tv_order_pay_youhui)).getText().toString());
                // a ticket that needs no confirmation: paid, it shows its code, and the last of its two days
                codeShown(detail, true);
                // The redemption code reads 核销码： followed by the order's number.
                assertEquals("核销码：" + number, ((TextView) detail.findViewById(R.id.tv_hexiao_num)).getText().toString());
                // The two-day ticket ends on the second of its two days, day(1).
                assertEquals(day(1) + "后到期", ((TextView) detail.findViewById(R.id.tv_finish_time)).getText().toString());
            }
            // 冰雪大世界's 老年票 waits for the merchant (its confirm_type 0): paid by 零钱 all the same, it reads 等待商家确认
            Activity a = open(intent(BuyTicketOrderConfirmActivity.class).putExtra("id", "24").putExtra("ticket_id", "2").putExtra("vip_pt", 0));
            // Price id 24, ticket 2, is the 老年票 at 158.
            TextView total = a.findViewById(R.id.tv_total_money);
            assertTrue(StartHelper.waitFor(() -> "￥158".equals(total.getText().toString())));
            // This ticket sells by the day, so a day must be chosen before 提交 is accepted.
            tapWord(a, a.findViewById(R.id.ll_today), "今天");
            chooseHolders(a, 1);
            a.findViewById(R.id.sl_lingqian).performClick();
            // The 268.50 still left after the two passes covers 158, so this order too is paid in
            // full from 零钱.
            assertTrue(StartHelper.waitFor(() -> "￥0".equals(total.getText().toString())));
            tapWord(a, R.id.iv_submit, "提交");
            StartHelper.idle(2000);
            StartHelper.answered();
            // The payment succeeds just the same; only the detail differs, waiting for the
            // merchant.
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            Activity detail = fromMyOrders(last("ticket_orders").get("order_number").getAsString());
            assertTrue(StartHelper.waitForText(root(detail), "冰雪大世界老年票", 5000));
            assertEquals("余额支付", ((TextView) detail.findViewById(R.id.tv_order_pay_way)).getText().toString());
            // With confirm_type 0 the detail shows 等待商家确认 in place of the QR block and the code.
            codeShown(detail, false);
        } finally {
            // the seeded wallet again, for the confirms that read its 268.50
            for (String column : seeded.keySet()) {
                // JsonObject.add replaces each column's value in the same object, so the table
                // keeps the wallet row it holds and reads the seeded amounts again.
                wallet.add(column, seeded.get(column));
            }
        }
    }

    /** The ticket order's detail shows its code (the QR block and 核销码) or, in their place, 等待商家确认 (llWait). */
    private static void codeShown(Activity detail, boolean shown) {
        // The QR block and the 核销码 show together, or not at all.
        assertEquals(shown, detail.findViewById(R.id.rl_ercode).isShown());
        assertEquals(shown, detail.findViewById(R.id.tv_hexiao_num).isShown());
        // 等待商家确认 must appear exactly when the code does not.
        assertEquals(!shown, StartHelper.findText(detail.findViewById(R.id.llWait), "等待商家确认") != null);
    }

    /** The offer's row shows within the window with its word and its mark inside it, both used or not: what the two draw now. */
    private static Drawable[] offer(Activity a, int row, int mark, String word, boolean used) {
        View r = a.findViewById(row);
        View m = a.findViewById(mark);
        // Both the row and its mark must lie within the window, so a real user could see and tap
        // them.
        StartHelper.assertWithinWindow(r);
        StartHelper.assertWithinWindow(m);
        assertNotNull(word, StartHelper.findText(r, word));
        assertTrue("the mark lies in its row", StartHelper.find(r, v -> v == m) != null);
        // The row and its mark are selected together, both when used and when not.
        assertEquals(used, r.isSelected());
        assertEquals(used, m.isSelected());
        // Returns both current drawables, which switched compares with the ones taken after the
        // tap.
        return new Drawable[] {r.getBackground().getCurrent(), m.getBackground().getCurrent()};
    }

    /** Each value lies on the line of its offer row's word, so it shows only while the row does: the row. */
    private static View inRow(Activity a, int row, String word, int... values) {
        View r = a.findViewById(row);
        // The label must match the word exactly, so 使用红包 and 已选红包 are never taken for one another.
        View label = StartHelper.find(r, v -> v instanceof TextView && word.equals(((TextView) v).getText().toString()));
        assertNotNull(word, label);
        for (int id : values) {
            View v = a.findViewById(id);
            // The value must share the label's parent, so it sits on the same line and no other
            // layout holds it.
            assertSame(word + " beside " + a.getResources().getResourceEntryName(id), label.getParent(), v.getParent());
            // The value is shown exactly when the row is, so no value stands alone once its row is
            // hidden.
            assertEquals(word + " shown with its value", r.isShown(), v.isShown());
        }
        return r;
    }

    /** The row and its mark are drawn otherwise than before. */
    private static void switched(Drawable[] before, Drawable[] after) {
        // Compared by identity: the state-list backgrounds switch to other drawables when the row
        // and mark are selected.
        assertNotSame("the row drawn otherwise", before[0], after[0]);
        assertNotSame("the mark drawn otherwise", before[1], after[1]);
    }

    @Test
    public void packageTicketOrderIsPlacedForTheHolder() {
        // The confirm of the 专列 package for the adult ticket, price id 11.
        Activity a = adultTicketPackage();
        // 11 sells by the day: 今天's card (its word, date and ￥ price) in the day list, no 有效期, no 非连续 cards
        TextView today = a.findViewById(R.id.tv_today);
        // The date text fills in once the date list answers; the block checks wait for it.
        assertTrue(StartHelper.waitFor(() -> today.getText().length() > 0));
        dateBlock(a, R.id.layout_date_list, R.id.ll_today);
        // The day text must lie inside 今天's card, so the date read below is the one on that card.
        assertNotNull("the day in its card", StartHelper.find(a.findViewById(R.id.ll_today), v -> v == today));
        ShouYeScreens.labelled(a.findViewById(R.id.tv_lingqian_yue), "零钱抵扣", "268.5");
        // Here T币 reads as two parts, "(当前T币:" over "5000)", unlike the ticket confirm's single
        // value.
        ShouYeScreens.labelled(a.findViewById(R.id.tv_t_money), "(当前T币:", "5000)");
        inRow(a, R.id.rl_dikou, "T币抵扣", R.id.cb_dikou, R.id.tv_t_money, R.id.tv_tibi);
        // On this screen the red-packet row's word is 红包, not 使用红包.
        inRow(a, R.id.sl_hongbao, "红包", R.id.tv_coupon);
        assertFalse("none chosen: no 已选红包", inRow(a, R.id.ll_hongbao_yixuan, "已选红包", R.id.tv_hongbao_jine).isShown());
        // No subsidy on price 11: its row, value and total value are all hidden together.
        assertFalse("no subsidy on 11: no 使用补贴 nor its 0", inRow(a, R.id.sl_butie, "使用补贴", R.id.tv_butie_price, R.id.tv_butie_total_price).isShown());
        ShouYeScreens.wordOver(a.findViewById(R.id.tv_today_price), "￥");
        tapWord(a, a.findViewById(R.id.ll_today), "今天");
        // holder types the name and ID number into the package's holder list.
        holder(a.findViewById(R.id.recycler_more_member_info), "小沓", "230102199001011234");
        StartHelper.assertWithinWindow(a.findViewById(R.id.iv_submit));
        // submit places the order through the package confirm's own submit flow.
        submit(a);
        // The day the order stores is the date 今天's card showed.
        assertEquals("the day chosen", today.getText().toString(), last("ticket_orders").get("reserve_time").getAsString());
        assertEquals("小沓", last("ticket_orders").get("user_name").getAsString());
        assertEquals("11", last("ticket_orders").get("ticketinfo_id").getAsString());
        assertEquals("230102199001011234", last("ticket_orders").get("user_card").getAsString());
        String number = last("ticket_orders").get("order_number").getAsString();
        // A package order's number is "ZL", today's stamp and four digits.
        assertTrue(number, number.matches("ZL" + today() + "\\d{4}"));
        Activity detail = fromMyOrders(number);
        // A ZL order opens the package detail screen, not the ticket detail.
        assertTrue(detail instanceof com.example.yjf.tata.wode.activity.ZhuanLieOrderDetailActivity);
        assertTrue(StartHelper.waitForText(root(detail), "太阳岛风景区成人票", 5000));
        assertTrue(StartHelper.waitForText(root(detail), "￥30", 5000));
    }

    /**
     * The 专列 confirm's 选择红包 offers user 1's 满30可用 ¥10 red packet only where the ticket reaches 30: not on 太阳岛's
     * ¥15 儿童票 (the list is empty, the total stays ￥15), but on its ¥45 两日票, where it is taken (￥35).
     */
    @Test
    public void packageRedPacketIsOfferedOnlyWhereTheTicketReachesItsAmount() {
        // Each row holds the price id, the total it opens at, and the total once the red packet is
        // taken, empty where no packet fits.
        String[][] tickets = {{"12", "15", ""}, {"14", "45", "35"}};
        for (String[] t : tickets) {
            // The 专列 confirm is opened by its own forward with the price id, ticket "1", an empty
            // string and two zeros.
            Activity a = forwarded(host -> ZhuanLieOrderConfirmActivity.forward(host, t[0], "1", "", 0, 0));
            TextView total = a.findViewById(R.id.tv_total_money);
            // This screen shows the total without ￥, unlike the ticket confirm.
            assertTrue(t[0], StartHelper.waitFor(() -> t[1].equals(total.getText().toString())));
            ShouYeScreens.labelled(total, "合计", t[1]);
            ShouYeScreens.tapWord(a, R.id.ll_choose_hongbao, "选择红包");
            // The 选择红包 sheet is the dialog fragment tagged "chooseredpackage".
            Dialog packets = dialog(a, "chooseredpackage").getDialog();
            RecyclerView list = packets.findViewById(R.id.recycler_red_package);
            // The adapter counts at least one row even with no packet, the row that reads 暂无数据, so
            // waiting for a count above zero works in both cases.
            assertTrue(StartHelper.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
            layOut(list);
            if (t[2].isEmpty()) {
                assertNull("no 满30 packet off a ¥15 ticket", StartHelper.findText(list, "满30可用"));
                // With no packet reaching a ¥15 ticket, the list holds only its empty note.
                assertTrue(StartHelper.waitForText(list, "暂无数据", 5000));
                packets.findViewById(R.id.btn_close).performClick();
                StartHelper.idle(500);
                // Closing the sheet without a choice leaves the total as it opened.
                assertEquals("the total stays", t[1], total.getText().toString());
                assertFalse("none chosen", a.findViewById(R.id.ll_hongbao_yixuan).isShown());
            } else {
                assertTrue(StartHelper.waitForText(list.getChildAt(0), "满30可用", 5000));
                list.getChildAt(0).performClick();
                // Taking the ¥10 packet: 45 - 10 = 35.
                assertTrue("45 less the 10 of the red packet", StartHelper.waitFor(() -> t[2].equals(total.getText().toString())));
                // The chosen packet's ¥10 shows under 已选红包.
                ShouYeScreens.labelled(a.findViewById(R.id.tv_hongbao_jine), "已选红包", "10");
            }
        }
    }

    @Test
    public void packageOrderIsListedUnderMyOrdersAndOpensItsTicket() {
        // ClassifyDetailAdapter and TicketInfoNewActivity open a package ticket so (ticket_type 1)
        Activity a = forwarded(host -> ZhuanLieOrderConfirmActivity.forward(host, "11", "1", "", 0, 1));
        // The confirm shows the ticket's name once loaded.
        assertTrue(StartHelper.waitForText(root(a), "成人票", 5000));
        tapWord(a, a.findViewById(R.id.ll_today), "今天");
        holder(a.findViewById(R.id.recycler_more_member_info), "小沓", "230102199001011234");
        submit(a);
        // A package order is also written to my_orders, whose number the list's detail screen must
        // receive.
        String number = last("my_orders").get("order_number").getAsString();
        Activity orders = open(com.example.yjf.tata.wode.MyOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // The list holds rows once it has children laid out; the newest order comes first at
        // position 0.
        assertTrue(StartHelper.waitFor(() -> list.getChildCount() > 0));
        assertEquals("the newest order first", "太阳岛风景区", ((TextView) list.getChildAt(0).findViewById(R.id.shop_name)).getText().toString());
        list.getChildAt(0).performClick();
        Activity detail = ShouYeScreens.next();
        // The row opens its detail with the order number as the order_num extra.
        assertEquals(number, detail.getIntent().getStringExtra("order_num"));
        RecyclerView spots = detail.findViewById(R.id.recycler_xiangmu);
        assertTrue(StartHelper.waitFor(() -> spots.getAdapter() != null && spots.getAdapter().getItemCount() > 0));
        layOut(spots);
        // Each project row of the detail nests its own list of tickets, laid out by hand before
        // the first is tapped.
        RecyclerView tickets = spots.getChildAt(0).findViewById(R.id.item_recycler);
        layOut(tickets);
        tickets.getChildAt(0).performClick();
        // The ticket row opens the spot's page, which shows its address.
        assertTrue(StartHelper.waitForText(root(ShouYeScreens.next()), "哈尔滨市松北区太阳岛", 5000));
    }

    @Test
    public void showTicketIsOrderedForTheFirstSeatKind() {
        // PerformContentActivity opens it so for the listed show's (spot 3) first session, 311
        String day = day(5);
        // 冰雪奇缘音乐会 (show 1) lists the same session 311 first, on the day its order takes
        Activity show = forwarded(host -> com.example.yjf.tata.zijia.activity.PerformContentActivity.forward(host, "1"));
        // The show's list of sessions, whose first row must be session 311.
        RecyclerView sessions = show.findViewById(R.id.recyclerView_ticket);
        layOut(sessions);
        // The session's day five days from now, as the list shows it (M月d日); the 1000L makes the
        // product a long before it is added to the current time.
        String listed = new java.text.SimpleDateFormat("M月d日").format(new java.util.Date(System.currentTimeMillis() + 5 * 24 * 3600 * 1000L));
        assertTrue(listed, StartHelper.waitForText(sessions.getChildAt(0), listed + " 19:30", 5000));
        // The show confirm takes the session's date and time, spot "3" and session "311".
        Activity a = forwarded(host -> YanChuOrderConfirmActivity.forward(host, day + " 19:30", "3", "311"));
        assertTrue(StartHelper.waitForText(root(a), "冰雪奇缘音乐会-【普通席】", 5000));
        assertTrue(StartHelper.waitForText(root(a), "￥150", 5000));
        // The T币 value shows with its word.
        ShouYeScreens.labelled(a.findViewById(R.id.tv_t_money), "T币抵扣", "(当前T币:5000)");
        inRow(a, R.id.rl_dikou, "T币抵扣", R.id.cb_dikou, R.id.tv_t_money, R.id.tv_tibi);
        // No subsidy on price id 31: the row, its value and total value are hidden together.
        assertFalse("no subsidy on 31: no 使用补贴 nor its 0", inRow(a, R.id.sl_butie, "使用补贴", R.id.tv_butie_price, R.id.tv_butie_total_price).isShown());
        // Opens at one seat, ￥150.
        showCount(a, "1", "￥150");
        tapWord(a, R.id.iv_add, "+");
        tapWord(a, R.id.iv_add, "+");
        // +, +, − leaves 2 seats: 2 × 150 = ￥300.
        tapWord(a, R.id.iv_sub, "−");
        showCount(a, "2", "￥300");
        // Both fields start empty, showing only their hints.
        assertEquals("请填写真实姓名 请填写身份证号", ((TextView) a.findViewById(R.id.et_name)).getHint() + " " + ((TextView) a.findViewById(R.id.et_idcard_num)).getHint());
        // The show confirm has a single holder form on the screen, filled from the root view.
        holder(root(a), "小沓", "230102199001011234");
        tapWord(a, R.id.iv_submit, "提交");
        StartHelper.idle(2000);
        StartHelper.answered();
        // buy_num stores the seat count, 2.
        assertEquals("two seats", "2", last("ticket_orders").get("buy_num").getAsString());
        assertEquals("31", last("ticket_orders").get("ticketinfo_id").getAsString());
        // venue_id stores the session, 311.
        assertEquals("311", last("ticket_orders").get("venue_id").getAsString());
        assertEquals("150", last("ticket_orders").get("ticket_price").getAsString());
        // The stored ID number must match the one typed, however the app sends it.
        assertEquals("the holder's ID number, decoded", "230102199001011234", last("ticket_orders").get("user_card").getAsString());
        Activity detail = fromMyOrders(last("ticket_orders").get("order_number").getAsString());
        assertTrue(detail instanceof com.example.yjf.tata.wode.activity.TicketOrderDetailActivity);
        assertTrue(StartHelper.waitForText(root(detail), "冰雪奇缘音乐会普通席", 5000));
        assertEquals("two seats of 150", "￥300", ((TextView) detail.findViewById(R.id.tv_order_price)).getText().toString());
        // The order ends on the session's day, five days from today.
        assertEquals("the session's day", day + "后到期", ((TextView) detail.findViewById(R.id.tv_finish_time)).getText().toString());
        // The detail shows the show's address, not the spot's.
        assertTrue("the show's address", StartHelper.waitForText(root(detail), "哈尔滨市松北区文化中心", 5000));
    }

    /** The show confirm reads the seats counted beside 数量 and their total beside 合计. */
    private static void showCount(Activity a, String count, String total) {
        // Waits for the total first, since the count and total update after each tap.
        TextView t = a.findViewById(R.id.tv_total_money);
        assertTrue(total, StartHelper.waitFor(() -> total.equals(t.getText().toString())));
        ShouYeScreens.wordOver(t, "合计");
        // 数量 must sit over the count, so the number read is the seat count.
        ShouYeScreens.wordOver(a.findViewById(R.id.tv_ticket_num), "数量");
        assertEquals(count, ((TextView) a.findViewById(R.id.tv_ticket_num)).getText().toString());
    }

    @Test
    public void memberReservationListRecordsDetailAndCancel() throws Exception {
        // The list of member tickets must show its first ticket.
        Activity list = open(intent(YuYueListActivity.class));
        assertTrue(StartHelper.waitForText(root(list), "太阳岛会员日免费票", 5000));
        // The user's records show the reservation's spot.
        Activity records = open(intent(YuYueRecordListActivity.class));
        assertTrue(StartHelper.waitForText(root(records), "太阳岛风景区", 5000));
        // Reservation detail id 1, whose refund changes the first yuyue_orders row.
        Activity d = open(intent(YuYueDetailActivity.class).putExtra("id", "1"));
        assertTrue(StartHelper.waitForText(root(d), "哈尔滨市松北区太阳岛", 5000));
        refund(d);
        // The refund sets the first row's status to "3" on the server.
        assertEquals("3", TataServer.shared().table("yuyue_orders").get(0).get("status").getAsString());
        // After the refund the detail screen finishes itself.
        assertTrue(d.isFinishing());
    }

    @Test
    public void memberTicketIsReservedUnusedForTheTicketAndDayChosen() {
        Activity list = open(intent(YuYueListActivity.class));
        assertTrue(StartHelper.waitForText(root(list), "太阳岛会员日免费票", 5000));
        // Scrolling to row 3 binds the 夜场票 row before its name is searched.
        scrollTo(list, R.id.recycler_view, 3);
        assertTrue(StartHelper.waitForText(root(list), "太阳岛会员夜场票", 5000));
        android.view.View row = StartHelper.findText(root(list), "太阳岛会员夜场票");
        // Climbs from the name to the nearest ancestor that holds a 预约 button, which is that
        // ticket's row.
        while (row.findViewById(R.id.btn_yuyue) == null) {
            row = (android.view.View) row.getParent();
        }
        row.findViewById(R.id.btn_yuyue).performClick();
        // The row's button starts the day-picking screen; startIntent gives its intent to open.
        Activity days = open(ShouYeScreens.startIntent(YuYueTicketTimeSelectedActivity.class));
        // The screen lists day(4) as the first day it offers.
        String date = day(4);
        assertTrue(StartHelper.waitForText(root(days), date, 5000));
        // 补贴's value (0: member and plain price alike) sits in its row, put away with it
        assertFalse("no bare 补贴", days.findViewById(R.id.tv_butie_price).isShown());
        // The coupon sits in the same 补贴 row, so it is put away with it.
        assertTrue("its coupon too", days.findViewById(R.id.tv_coupon).getParent() == days.findViewById(R.id.ll_butie));
        TextView visitors = days.findViewById(R.id.tv_member_info);
        TextView people = days.findViewById(R.id.tv_ticket_num);
        // The first visitor row is filled before + adds a second, empty row.
        visitor(days, "小沓", "230102199001011234");
        tapWord(days, R.id.iv_add, "+");
        // The header counts the visitor rows: + makes it 游客信息(2).
        assertEquals("游客信息(2)", visitors.getText().toString());
        ShouYeScreens.wordOver(people, "人数");
        assertEquals("2", people.getText().toString());
        tapWord(days, R.id.iv_sub, "−");
        // − removes the added row, back to 游客信息(1).
        assertEquals("游客信息(1)", visitors.getText().toString());
        ShouYeScreens.wordOver(people, "人数");
        assertEquals("1", people.getText().toString());
        days.findViewById(R.id.btn_submit).performClick();
        // No day is chosen yet, so 提交 asks for one and places nothing.
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        StartHelper.idle(300);
        ((RecyclerView) days.findViewById(R.id.recycler_date)).getChildAt(0).findViewById(R.id.ll_item).performClick();
        // Choosing the first day sends a request; idling lets it answer before 提交.
        StartHelper.idle(1500);
        StartHelper.assertWithinWindow(days.findViewById(R.id.btn_submit));
        days.findViewById(R.id.btn_submit).performClick();
        // 提交 starts the reservation detail, opened from its started intent.
        Activity d = open(ShouYeScreens.startIntent(YuYueDetailActivity.class));
        assertTrue(StartHelper.waitForText(root(d), "太阳岛会员夜场票", 5000));
        // A new reservation reads 待使用 (unused).
        assertTrue(StartHelper.waitForText(root(d), "待使用", 5000));
        StartHelper.assertWithinWindow(d.findViewById(R.id.sl_tuikuan));
        // The visitor and phone are checked against the day-picking screen where they were typed.
        visitorSent(days);
        String number = last("yuyue_orders").get("order_num").getAsString();
        // A reservation number is "YY", today's stamp and four digits.
        assertTrue(number, number.matches("YY" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + "\\d{4}"));
        assertTrue(StartHelper.waitForText(root(d), "订单号: " + number, 5000));
        // The detail shows the day chosen, day(4), as its usable date.
        assertTrue(StartHelper.waitForText(root(d), "可用日期" + date, 5000));
        Activity listed = fromMyOrders(number);
        // The reservation's row in 我的订单 opens the same reservation detail screen.
        assertTrue(listed instanceof YuYueDetailActivity);
        assertTrue(StartHelper.waitForText(root(listed), "订单号: " + number, 5000));
        assertTrue(StartHelper.waitForText(root(listed), "太阳岛会员夜场票", 5000));
    }

    /** A member ticket with no day open (all booked): its booking page still opens, lists no day, and asks for one on 提交. */
    @Test
    public void memberTicketWithNoOpenDayAsksForADay() {
        // A copy of reservation ticket 12 under id 19, its day list emptied, so no day is open.
        com.google.gson.JsonObject booked = rows("yuyue_details", "id", "12").get(0).deepCopy();
        booked.addProperty("id", "19");
        booked.add("list", new com.google.gson.JsonArray());
        TataServer.shared().table("yuyue_details").add(booked);
        try {
            // The booking page of the copy, for spot 1.
            Activity days = open(intent(YuYueTicketTimeSelectedActivity.class).putExtra("ticket_id", "19").putExtra("scenic_id", "1"));
            assertTrue(StartHelper.waitForText(root(days), "预约成功后凭身份证入园", 5000));
            // The copy keeps ticket 12's name, which proves the page loaded id 19.
            assertEquals("太阳岛会员夜场票", ((TextView) days.findViewById(R.id.tv_piao_name)).getText().toString());
            days.findViewById(R.id.btn_submit).performClick();
            // No day can be chosen, so 提交 asks for one.
            assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        } finally {
            // remove takes out the added copy only; the original row of id 12 stays.
            TataServer.shared().table("yuyue_details").remove(booked);
        }
    }

    /** A member day whose time slots are all taken: once chosen, 提交 asks for a time slot. */
    @Test
    public void memberDayWithNoSlotLeftAsksForASlot() {
        // A copy of ticket 12 under id 19 and scenic 19, with its first day's slots emptied.
        com.google.gson.JsonObject full = rows("yuyue_details", "id", "12").get(0).deepCopy();
        full.addProperty("id", "19");
        full.addProperty("scenic_id", "19");
        // Only the first day's slot list is cleared, so that day can still be chosen.
        full.getAsJsonArray("list").get(0).getAsJsonObject().add("list", new com.google.gson.JsonArray());
        TataServer.shared().table("yuyue_details").add(full);
        try {
            Activity a = open(intent(YuYueShiMingActivity.class).putExtra("ticket_id", "19").putExtra("tvTitle", "太阳岛风景区"));
            RecyclerView dates = a.findViewById(R.id.recycler_date);
            // Waits until the first day row is bound with its tap target.
            assertTrue(StartHelper.waitFor(() -> dates.getChildCount() > 0 && dates.getChildAt(0).findViewById(R.id.ll_item) != null));
            dates.getChildAt(0).findViewById(R.id.ll_item).performClick();
            StartHelper.idle(1500);
            a.findViewById(R.id.btn_submit).performClick();
            // The day is chosen, but with no slot left 提交 asks for a time slot.
            assertEquals("请选择时间段", ShadowToast.getTextOfLatestToast());
        } finally {
            TataServer.shared().table("yuyue_details").remove(full);
        }
    }

    @Test
    public void memberGroupBuyShowsTheOfferAndItsOpenGroups() {
        // YuYueListActivity opens it so for a group-buy row (ticket_type 3): the row id, no group, no inviter
        Activity a = forwarded(host -> HuiYuanTuanGouActivity.forward(host, "31", "", ""));
        // The page shows its offer by name.
        assertTrue(StartHelper.waitForText(root(a), "冰雪大世界会员团购票", 5000));
        // The offer's open groups show, one of them with one person in it.
        assertTrue(StartHelper.waitForText(root(a), "1人参团", 5000));
    }

    @Test
    public void joiningAGroupLeavesItsReservationUnpaidUntilPaidThenShowsIt() {
        Activity a = forwarded(host -> HuiYuanTuanGouActivity.forward(host, "31", "", ""));
        assertTrue(StartHelper.waitForText(root(a), "1人参团", 5000));
        RecyclerView groups = a.findViewById(R.id.recycler_tuangou);
        // Waits for at least two group rows, so the second can be joined.
        assertTrue(StartHelper.waitFor(() -> groups.getChildCount() > 1));
        // Joins the second group through its button's container.
        groups.getChildAt(1).findViewById(R.id.shadowLayout10).performClick();
        StartHelper.idle(1500);
        StartHelper.answered();
        // The reservation is tied to group 2 by c_id.
        assertEquals("2", last("yuyue_orders").get("c_id").getAsString());
        // Joining raises the group's num to 2 on the server.
        assertEquals("2", rows("tuangou_groups", "id", "2").get(0).get("num").getAsString());
        // the pay sheet is up; a success report from a payment client meets an order the server holds unpaid
        ShadowDialog.getLatestDialog().findViewById(R.id.shear_tab2).performClick();
        StartHelper.idle(1000);
        // A success report is posted on the EventBus, the way a payment client reports back.
        EventBus.getDefault().post(new MyEvent("团购支付成功"));
        StartHelper.idle(1500);
        StartHelper.answered();
        // The server still holds the reservation unpaid, so the app's check answers 订单未支付 and the
        // page stays up.
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // the payment's notice marks the reservation paid on the server; the app's next check opens it
        last("yuyue_orders").addProperty("paid", "1");
        EventBus.getDefault().post(new MyEvent("团购支付成功"));
        // The second report opens the group detail, whose intent is taken and opened.
        Activity d = open(ShouYeScreens.startIntent(com.example.yjf.tata.shouye.activity.GroupBuyingDetailActivity.class));
        assertTrue(StartHelper.waitForText(root(d), "冰雪大世界会员团购票", 5000));
        assertTrue(StartHelper.waitForText(root(d), "待使用", 5000));
        // The joined group now has two people.
        assertTrue("the joined group's people (Tg/order_info_usernum)", StartHelper.waitForText(root(d), "共有2人参与本团", 5000));
        // Two of the three needed: the group is still short.
        groupShort(d);
        String number = last("yuyue_orders").get("order_num").getAsString();
        Activity listed = fromMyOrders(number);
        assertTrue(listed instanceof com.example.yjf.tata.shouye.activity.GroupBuyingDetailActivity);
        // The same reservation, opened from 我的订单, shows the same number.
        assertTrue(StartHelper.waitForText(root(listed), "订单号: " + number, 5000));
        assertTrue(StartHelper.waitForText(root(listed), "冰雪大世界会员团购票", 5000));
        groupShort(listed);
    }

    /** A group of 2 (3 make one): the page reads 还差 1 人成团 with its poster to save or share, and shows none of what a
     *  formed group shows (拼团成功, 扫码核销, the people). */
    private static void groupShort(Activity d) {
        TextView missing = d.findViewById(R.id.tvPeopleNum);
        // tvPeopleNum holds only the number still missing, 1 here.
        assertTrue(StartHelper.waitFor(() -> "1".equals(missing.getText().toString())));
        ShouYeScreens.wordOver(missing, "还差");
        // Both 还差 and 人成团 sit over the number, reading 还差 1 人成团.
        ShouYeScreens.wordOver(missing, "人成团");
        // The poster to save or share must be within the window.
        StartHelper.assertWithinWindow(d.findViewById(R.id.llPicture));
        assertNull(StartHelper.findText(root(d), "拼团成功"));
        // The scan block and the people list are hidden until the group forms.
        assertFalse("扫码核销", d.findViewById(R.id.llScan).isShown());
        assertFalse(d.findViewById(R.id.recycler_people_info).isShown());
    }

    @Test
    public void cityLifeListShowsItsKindsAndSpots() {
        // The list opens with an empty string for its argument.
        Activity a = forwarded(host -> ParentChildTicketListActivity.forward(host, ""));
        assertTrue(StartHelper.waitForText(root(a), "亲子乐园", 5000));
        // Both a kind and a spot show.
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区", 5000));
    }

    @Test
    public void ticketListIsOrderedFromTheChosenCity() {
        Activity a = open(intent(TicketListActivity.class));
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区", 5000));
        // Taps the city control to open the picker.
        a.findViewById(R.id.llCity).performClick();
        StartHelper.idle(1500);
        // The picker is the newest dialog; its ListView is found by type.
        android.widget.ListView places = (android.widget.ListView) StartHelper.find(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof android.widget.ListView);
        // The province is picked first, then the city from the list it loads.
        pick(places, "黑龙江省");
        pick(places, "齐齐哈尔市");
        // The chosen city shows on the control.
        assertTrue(StartHelper.waitForText(a.findViewById(R.id.tvCity), "齐齐哈尔市", 5000));
        // the spot nearest 齐齐哈尔 heads the list
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Position 0's holder must exist and show 扎龙自然保护区, the spot the list now puts first.
        assertTrue(StartHelper.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && StartHelper.findText(list.findViewHolderForAdapterPosition(0).itemView, "扎龙自然保护区") != null));
    }

    /** Taps the place of that name in the city picker's list, once the list offers it. */
    private static void pick(android.widget.ListView places, String name) {
        // Tries up to 50 times, with 100 ms of idling after each miss, so the list has about five
        // seconds to offer the name.
        for (int i = 0; i < 50; i++) {
            for (int p = 0; p < places.getAdapter().getCount(); p++) {
                // Items are compared with equals, so an adapter item matches only when it equals
                // the name string exactly.
                if (name.equals(places.getAdapter().getItem(p))) {
                    // performItemClick with a null view still runs the list's item listener for
                    // that position.
                    places.performItemClick(null, p, p);
                    StartHelper.idle(300);
                    return;
                }
            }
            StartHelper.idle(100);
        }
        // The picker did not offer the name within the tries.
        throw new AssertionError(name + " not offered");
    }

    @Test
    public void groupBuyRowJoinsFromTheList() {
        Activity list = open(intent(YuYueListActivity.class));
        assertTrue(StartHelper.waitForText(root(list), "太阳岛会员日免费票", 5000));
        // Scrolling to row 2 binds the group-buy row.
        scrollTo(list, R.id.recycler_view, 2);
        assertTrue(StartHelper.waitForText(root(list), "马上参团", 5000));
        android.view.View button = StartHelper.findText(root(list), "马上参团");
        // Climbs from the 马上参团 text to the view whose id is btn_yuyue, the row's button.
        while (button.getId() != R.id.btn_yuyue) {
            button = (android.view.View) button.getParent();
        }
        button.performClick();
        // The button starts the group-buy page, opened from its intent.
        Activity a = open(ShouYeScreens.startIntent(HuiYuanTuanGouActivity.class));
        assertTrue(StartHelper.waitForText(root(a), "冰雪大世界会员团购票", 5000));
    }

    /** The 专列 confirm re-created (the phone turned) while its 选择红包 sheet is open: it comes back with its total, the sheet put away. */
    @Test
    public void packageConfirmRecreatedWithItsRedPacketSheetOpenPutsTheSheetAway() {
        // The host starts the confirm with the red packet ticket's price id 14.
        Activity host = ShouYeScreens.host();
        // Here forward is called directly so the intent can be built into a controller that can
        // recreate the activity.
        ZhuanLieOrderConfirmActivity.forward(host, "14", "1", "", 0, 0);
        // setup() runs create, start and resume on the controller's activity.
        org.robolectric.android.controller.ActivityController<ZhuanLieOrderConfirmActivity> c = org.robolectric.Robolectric.buildActivity(
                ZhuanLieOrderConfirmActivity.class, org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup();
        try {
            // The total loads as "45" without ￥.
            assertTrue(StartHelper.waitFor(() -> "45".equals(((TextView) c.get().findViewById(R.id.tv_total_money)).getText().toString())));
            ShouYeScreens.tapWord(c.get(), R.id.ll_choose_hongbao, "选择红包");
            // The sheet shows as the chooseredpackage fragment.
            assertNotNull(dialog(c.get(), "chooseredpackage"));
            // answered() lets the sheet's request answer before the recreate.
            StartHelper.answered();
            // recreate() destroys the activity and builds a new one, as turning the phone does.
            c.recreate();
            StartHelper.idle(300);
            // c.get() now returns the new activity, which has no sheet.
            assertNull(dialog(c.get(), "chooseredpackage"));
            // The recreated screen loads its total again.
            assertTrue(StartHelper.waitFor(() -> "45".equals(((TextView) c.get().findViewById(R.id.tv_total_money)).getText().toString())));
        } finally {
            StartHelper.answered();
            // The controller's activity is torn down even on failure, since it was built outside
            // ShouYeScreens.
            c.pause().stop().destroy();
        }
    }

    /** 会员日免费门票预约: the visitor typed into the first row, and the contact phone, go with the reservation. */
    @Test
    public void memberDayReservationSendsItsVisitor() {
        // The 会员日 reservation of ticket 1 for spot 太阳岛风景区.
        Activity a = open(intent(YuYueShiMingActivity.class).putExtra("ticket_id", "1").putExtra("tvTitle", "太阳岛风景区"));
        RecyclerView dates = a.findViewById(R.id.recycler_date);
        assertTrue(StartHelper.waitFor(() -> dates.getChildCount() > 0 && dates.getChildAt(0).findViewById(R.id.ll_item) != null));
        // The first day is chosen before the visitor is typed.
        dates.getChildAt(0).findViewById(R.id.ll_item).performClick();
        StartHelper.idle(1500);
        visitor(a, "小沓", "230102199001011234");
        // 提交 places the reservation with the typed visitor.
        a.findViewById(R.id.btn_submit).performClick();
        StartHelper.idle(2000);
        StartHelper.answered();
        // The row holds the visitor and phone shown on this screen.
        visitorSent(a);
    }

    /** Types a visitor's name and ID number into the first row of the reservation's 游客信息. */
    private static void visitor(Activity a, String name, String idCard) {
        // Only the first visitor row is filled; other rows stay as they are.
        View row = ((RecyclerView) a.findViewById(R.id.recycler_dengji)).getChildAt(0);
        ((TextView) row.findViewById(R.id.et_name)).setText(name);
        ((TextView) row.findViewById(R.id.et_card_num)).setText(idCard);
    }

    /** The newest reservation holds the visitor typed (小沓, 230102199001011234) and the phone the screen shows. */
    private static void visitorSent(Activity a) {
        com.google.gson.JsonObject order = last("yuyue_orders");
        // The row must hold user_content, where the visitor goes.
        assertTrue("visitor sent", order.has("user_content"));
        String visitor = order.get("user_content").getAsString();
        // Both the name and ID number appear somewhere in user_content, whatever else it holds.
        assertTrue(visitor, visitor.contains("小沓") && visitor.contains("230102199001011234"));
        // user_phone matches the phone field on the given screen.
        assertEquals(((TextView) a.findViewById(R.id.et_phone)).getText().toString(), order.get("user_phone").getAsString());
    }

    /** 太阳岛's 儿童票 by 专列 (date_type 2) whose day list (Ticketdate/index) answers before its price (the first price
     *  fails, 重试 asks again): the third card reads the third 亲子开放日, and the order takes it. */
    @Test
    public void packageChildTicketOffersItsThirdOpenDay() {
        // A copy of ticket 11's date row, moved to ticket 12, so the child ticket's day list
        // answers.
        com.google.gson.JsonObject days = rows("ticket_dates", "ticket_id", "11").get(0).deepCopy();
        days.addProperty("ticket_id", "12");
        java.util.List<com.google.gson.JsonObject> prices = TataServer.shared().table("ticket_prices");
        com.google.gson.JsonObject price = rows("ticket_prices", "id", "12").get(0);
        // The price row's index is kept so it goes back where it was.
        int at = prices.indexOf(price);
        TataServer.shared().table("ticket_dates").add(days);
        // Removing price id 12 makes the price request fail.
        prices.remove(at);
        try {
            Activity a = forwarded(host -> ZhuanLieOrderConfirmActivity.forward(host, "12", "1", "", 0, 0));
            // The confirm shows its retry note once the price fails.
            assertTrue(StartHelper.waitForText(root(a), "加载失败，点击重试", 5000));
            TextView listed = a.findViewById(R.id.tv_day_3);
            // The day list answers even though the price did not.
            assertTrue("the day list answered", StartHelper.waitFor(() -> listed.getText().length() > 0));
            // The price goes back before the retry, so the retry succeeds.
            prices.add(at, price);
            ShouYeScreens.clickText(root(a), "加载失败，点击重试");
            TextView third = a.findViewById(R.id.tv_day3_fei);
            // The 非连续 cards fill once the price answers.
            assertTrue(StartHelper.waitFor(() -> ((TextView) a.findViewById(R.id.tv_day1_fei)).getText().length() > 0));
            // The third card reads day(6), the third open day.
            assertEquals(day(6), third.getText().toString());
            // The card is tapped on its day.
            tapWord(a, a.findViewById(R.id.ll_day3_fei), day(6));
            holder(a.findViewById(R.id.recycler_more_member_info), "小沓", "230102199001011234");
            submit(a);
            assertEquals("12", last("ticket_orders").get("ticketinfo_id").getAsString());
            // The order stores day(6).
            assertEquals(day(6), last("ticket_orders").get("reserve_time").getAsString());
        } finally {
            // The date copy is removed; the price is put back only if still missing, so it is
            // never added twice.
            TataServer.shared().table("ticket_dates").remove(days);
            if (!prices.contains(price)) {
                prices.add(at, price);
            }
        }
    }

    /** 太阳岛's 成人票 (ticket price 11) by 专列, once its confirm screen shows the ticket. */
    private static Activity adultTicketPackage() {
        // Same forward as the package tests, with price id 11.
        Activity a = forwarded(host -> ZhuanLieOrderConfirmActivity.forward(host, "11", "1", "", 0, 0));
        assertTrue(StartHelper.waitForText(root(a), "成人票", 5000));
        return a;
    }

    /** 太阳岛's 成人票 by 专列 for one visitor, asking a phone code (phone_verif 1): a code other than the one sent places no order; the one sent does. */
    @Test
    public void packageSingleVisitorPhoneCodeMustBeTheOneSent() {
        // The price row is edited in place, so the server uses these settings.
        com.google.gson.JsonObject price = rows("ticket_prices", "id", "11").get(0);
        // sm_type 0 and phone_verif 1 make the confirm ask one visitor's phone code.
        price.addProperty("sm_type", 0);
        price.addProperty("phone_verif", 1);
        // The order count before submitting, to tell whether an order is placed.
        int orders = TataServer.shared().table("ticket_orders").size();
        try {
            Activity a = adultTicketPackage();
            tapWord(a, a.findViewById(R.id.ll_today), "今天");
            // The single-visitor form, not the list.
            View one = a.findViewById(R.id.layout_one_member_info);
            holder(one, "小沓", "230102199001011234");
            ((TextView) one.findViewById(R.id.et_tel_num)).setText("13800000001");
            // The count of codes before the send, to wait for the new one.
            int codes = TataServer.shared().table("verify_codes").size();
            a.findViewById(R.id.tv_yanzhengma).performClick();
            assertTrue(StartHelper.waitFor(() -> TataServer.shared().table("verify_codes").size() > codes));
            // The code the server sent, the newest row.
            String sent = last("verify_codes").get("code").getAsString();
            StartHelper.idle(500);
            ((TextView) one.findViewById(R.id.et_code_num)).setText(sent.equals("123456") ? "654321" : "123456");
            submit(a);
            // The wrong code places no order.
            assertEquals("no order", orders, TataServer.shared().table("ticket_orders").size());
            ((TextView) one.findViewById(R.id.et_code_num)).setText(sent);
            submit(a);
            // The right code places exactly one.
            assertEquals("the order", orders + 1, TataServer.shared().table("ticket_orders").size());
        } finally {
            // Puts the settings back as the other tests use them.
            price.addProperty("sm_type", 1);
            price.addProperty("phone_verif", 0);
        }
    }

    /** 太阳岛's 成人票 by 专列 asking each visitor's phone code (phone_verif 1): the order goes with the phone the visitor gave. */
    @Test
    public void packageVisitorPhoneGoesWithTheOrder() {
        com.google.gson.JsonObject price = rows("ticket_prices", "id", "11").get(0);
        // phone_verif 1 with sm_type left as it is asks each visitor's code.
        price.addProperty("phone_verif", 1);
        int orders = TataServer.shared().table("ticket_orders").size();
        try {
            Activity a = adultTicketPackage();
            tapWord(a, a.findViewById(R.id.ll_today), "今天");
            // The first row of the visitor list.
            View row = ((RecyclerView) a.findViewById(R.id.recycler_more_member_info)).getChildAt(0);
            holder(row, "小沓", "230102199001011234");
            ((TextView) row.findViewById(R.id.et_tel_num)).setText("13800000002");
            int codes = TataServer.shared().table("verify_codes").size();
            // The row's own code button sends its code.
            row.findViewById(R.id.tv_yanzhengma).performClick();
            assertTrue(StartHelper.waitFor(() -> TataServer.shared().table("verify_codes").size() > codes));
            StartHelper.idle(500);
            ((TextView) row.findViewById(R.id.et_code_num)).setText(last("verify_codes").get("code").getAsString());
            submit(a);
            assertEquals("the order", orders + 1, TataServer.shared().table("ticket_orders").size());
            // The order stores the phone typed in the row.
            assertEquals("13800000002", last("ticket_orders").get("user_phone").getAsString());
        } finally {
            // Sets phone_verif back to 0 for the tests that follow.
            price.addProperty("phone_verif", 0);
        }
    }

    /** The show confirm asking each seat's holder (sm_type 1): its first row holds the holder kept from the last order. */
    @Test
    public void showConfirmFirstHolderRowHoldsTheLastHolder() {
        // The show's price row is set to ask each seat's holder.
        com.google.gson.JsonObject price = rows("ticket_prices", "id", "31").get(0);
        price.addProperty("sm_type", 1);
        // The last holder kept in preferences, which the confirm fills its first row from.
        com.example.yjf.tata.utils.PrefUtils.putParameter(com.example.yjf.tata.utils.ConstantsFiled.cur_idcard_name, "小沓");
        com.example.yjf.tata.utils.PrefUtils.putParameter(com.example.yjf.tata.utils.ConstantsFiled.cur_idcard_num, "230102199001011234");
        try {
            Activity a = forwarded(host -> YanChuOrderConfirmActivity.forward(host, day(5) + " 19:30", "3", "311"));
            assertTrue(StartHelper.waitForText(root(a), "冰雪奇缘音乐会-【普通席】", 5000));
            RecyclerView rows = a.findViewById(R.id.recycler_more_member_info);
            // Waits for the list to show with a row.
            assertTrue(StartHelper.waitFor(() -> rows.isShown() && rows.getChildCount() > 0));
            assertEquals("小沓", ((TextView) rows.getChildAt(0).findViewById(R.id.et_name)).getText().toString());
            // The first row holds both kept values.
            assertEquals("230102199001011234", ((TextView) rows.getChildAt(0).findViewById(R.id.et_idcard_num)).getText().toString());
        } finally {
            // Sets sm_type back to 0 for the tests that follow.
            price.addProperty("sm_type", 0);
        }
    }

    /** 城市生活: the community nearest the city picked heads the list. */
    @Test
    public void cityLifeListIsOrderedFromTheChosenCity() {
        // A copy of district 1 under id 4 with its own coordinates; the test expects this copy
        // first once 齐齐哈尔市 is picked.
        com.google.gson.JsonObject far = rows("sq_districts", "id", "1").get(0).deepCopy();
        far.addProperty("id", "4");
        far.addProperty("lat", "47.340");
        far.addProperty("lng", "123.960");
        TataServer.shared().table("sq_districts").add(far);
        try {
            Activity a = open(intent(com.example.yjf.tata.shouye.activity.ParentChildListActivity.class));
            com.chad.library.adapter.base.BaseQuickAdapter<?, ?> list = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                    ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter();
            // All four communities load, the copy included.
            assertTrue(StartHelper.waitFor(() -> list.getData().size() == 4));
            a.findViewById(R.id.llCity).performClick();
            StartHelper.idle(1500);
            // The city picker's ListView, found by type in the newest dialog.
            android.widget.ListView places = (android.widget.ListView) StartHelper.find(
                    ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof android.widget.ListView);
            pick(places, "黑龙江省");
            pick(places, "齐齐哈尔市");
            assertTrue(StartHelper.waitForText(a.findViewById(R.id.tvCity), "齐齐哈尔市", 5000));
            // The reorder's request answers before the first row is read.
            StartHelper.answered();
            // The copy heads the list.
            assertEquals("4", ((com.example.yjf.tata.shouye.bean.ParentChildListBean.DataBean) list.getData().get(0)).getId());
        } finally {
            // The copy is removed.
            TataServer.shared().table("sq_districts").remove(far);
        }
    }

    /** 扫码预约: a load-more asks for the next page, so the reservations of the first page are not listed again. */
    @Test
    public void scanReservationLoadMoreListsEachOnce() throws Exception {
        // The live table is padded in place so the server answers from it.
        java.util.List<com.google.gson.JsonObject> tickets = TataServer.shared().table("yuyue_tickets");
        java.util.List<com.google.gson.JsonObject> added = new java.util.ArrayList<>();
        // Copies the first row until the table holds 11: with 3 seeded rows, 8 copies, ids 1100 to
        // 1107.
        while (tickets.size() + added.size() < 11) {
            com.google.gson.JsonObject more = tickets.get(0).deepCopy();
            // Each copy gets its own id from 1100 up, so the rows stay distinct.
            more.addProperty("id", "" + (1100 + added.size()));
            added.add(more);
        }
        tickets.addAll(added);
        try {
            Activity a = forwarded(host -> com.example.yjf.tata.shouye.activity.SaoMaYuYueListActivity.forward(host, "", "1"));
            com.chad.library.adapter.base.BaseQuickAdapter<?, ?> list = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                    ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter();
            // The first page lists 10.
            assertTrue(StartHelper.waitFor(() -> list.getData().size() == 10));
            // The refresh layout whose load-more listener is called directly rather than by a
            // swipe.
            com.scwang.smart.refresh.layout.SmartRefreshLayout pull = a.findViewById(R.id.refreshLayout);
            ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) StartHelper.listener(pull, "mLoadMoreListener")).onLoadMore(pull);
            // The load-more's request answers.
            StartHelper.answered();
            // The second page adds only the one row left: 10 + 1 = 11.
            assertEquals(11, list.getData().size());
        } finally {
            // The copies are removed, leaving the seeded rows.
            tickets.removeAll(added);
        }
    }

    /** The group-buy page left while its refresh (every 5 s) is on its way: the answer meets the closed page quietly. */
    @Test
    public void groupBuyPageLeftWhileItsRefreshIsOnItsWayTakesTheAnswerQuietly() throws Exception {
        // Built with a controller so the page can be paused, stopped and destroyed at chosen
        // points.
        org.robolectric.android.controller.ActivityController<com.example.yjf.tata.shouye.activity.GroupBuyingDetailActivity> c = org.robolectric.Robolectric.buildActivity(
                com.example.yjf.tata.shouye.activity.GroupBuyingDetailActivity.class, intent(com.example.yjf.tata.shouye.activity.GroupBuyingDetailActivity.class).putExtra("id", "1")).setup();
        assertTrue(StartHelper.waitForText(root(c.get()), "太阳岛会员日免费票", 5000));
        // The page's first requests answer.
        StartHelper.answered();
        // Paused and stopped, not yet destroyed, so its refresh timer can still post.
        c.pause().stop();
        // The static OkHttp client is read by reflection to see its running calls.
        java.lang.reflect.Field client = com.example.yjf.tata.utils.HttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        org.robolectric.shadows.ShadowLooper main = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        // For up to 8 s: runs one main-looper task at a time until a call is running, and sleeps
        // 20 ms when nothing is queued.
        for (long end = System.currentTimeMillis() + 8000; calls.runningCallsCount() == 0 && System.currentTimeMillis() < end; ) {
            if (main.isIdle()) {
                Thread.sleep(20);
            } else {
                main.runOneTask(); // the refresh's next tick sends its request
            }
        }
        // Exactly one call is on its way when the page is destroyed.
        assertEquals("the refresh on its way", 1, calls.runningCallsCount());
        // Destroyed while the call is on its way.
        c.destroy();
        // The answer arrives at the closed page; the test passes when nothing throws.
        StartHelper.answered();
    }

    /** A joined group whose participant list comes empty: its page reads the count of the group and stays up. */
    @Test
    public void groupBuyPageOfAGroupListingNoParticipantShowsItsCount() {
        // A copy of group 1 under id 9 with an empty participant list.
        com.google.gson.JsonObject group = rows("tuangou_groups", "id", "1").get(0).deepCopy();
        group.addProperty("id", "9");
        group.add("userlist", new com.google.gson.JsonArray());
        // A reservation of group 9, so the page has an order to show.
        com.google.gson.JsonObject order = rows("yuyue_orders", "id", "1").get(0).deepCopy();
        order.addProperty("id", "9");
        order.addProperty("order_num", "YY202612010009");
        order.addProperty("c_id", "9");
        TataServer.shared().table("tuangou_groups").add(group);
        TataServer.shared().table("yuyue_orders").add(order);
        try {
            Activity d = open(intent(com.example.yjf.tata.shouye.activity.GroupBuyingDetailActivity.class).putExtra("id", "9"));
            // The page reads the group's count, one person.
            assertTrue(StartHelper.waitForText(root(d), "共有1人参与本团", 5000));
        } finally {
            TataServer.shared().table("tuangou_groups").remove(group);
            // Both copies are removed.
            TataServer.shared().table("yuyue_orders").remove(order);
        }
    }

    /** A spot the server does not know: its page stops loading and says so. */
    @Test
    public void unknownSpotPageStopsLoadingAndSaysSo() {
        // Spot 999 is unknown to the server.
        forwarded(host -> com.example.yjf.tata.shouye.activity.SightSpotContentActivity.forward(host, "999"));
        // The page toasts 景点不存在.
        assertTrue(StartHelper.waitFor(() -> "景点不存在".equals(ShadowToast.getTextOfLatestToast())));
        // The loading dialog no longer shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A ticket the server does not know: its detail page stops loading. */
    @Test
    public void unknownTicketDetailStopsLoading() {
        // Ticket 999 is unknown to the server.
        open(intent(TicketInfoNewActivity.class).putExtra("id", "999").putExtra("ticket_id", "1"));
        // The request answers.
        StartHelper.answered();
        // The loading dialog no longer shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
