/*
 * Robolectric tests that drive the app's home tab, home search, scenic-spot pages, reservation and
 * group-buy screens, then check both what the screens show and the rows the TataServer tables hold
 * afterwards. Each test opens its screens through the ShouYeScreens helpers, such as open, host
 * with started, or forwarded. It lets server replies land with StartHelper.idle and answered, then
 * reads the result from views, dialogs, toasts, started intents or the newest table row via last.
 * Setup and teardown bracket every test with sign-in and closing of screens. Tests that set
 * App.dianxin reset it in a finally block, so later tests run the default build.
 */
package com.example.yjf.tata;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.faxian.tencentlive.adapter.LiveingAdapter;
import com.example.yjf.tata.base.ScanActivity;
import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.shouye.HomeSerchActivity;
import com.example.yjf.tata.shouye.activity.HuiYuanTuanGouActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.activity.YuYueListActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.shouye.fragment.HomeSearchLvXingFragment;
import com.example.yjf.tata.shouye.fragment.HomeSearchMenPiaoFragment;
import com.example.yjf.tata.shouye.fragment.GoodsNewListFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.zijia.activity.ComedActivity;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.shouye.HomeFragment;
import com.example.yjf.tata.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import tata.server.TataServer;

import static com.example.yjf.tata.ShouYeScreens.button;
import static com.example.yjf.tata.ShouYeScreens.host;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.last;
import static com.example.yjf.tata.ShouYeScreens.next;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, home search, the scenic-spot page and the group-buy dialogs, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {

    /**
     * Runs before every test so each one starts from the signed-in state; the collects check
     * further down expects the user id "1" that this leaves.
     */
    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    /**
     * Runs after every test, failed ones included, so activities and dialogs a test opened do not
     * carry over into the next.
     */
    @After
    public void tearDown() {
        ShouYeScreens.closeScreens();
    }

    /**
     * Lets queued work run for 1500 ms and waits for pending server answers before taking the most
     * recent dialog, so a dialog raised by a reply is the one returned; each call waits again.
     */
    private static Dialog latestDialog() {
        StartHelper.idle(1500);
        StartHelper.answered();
        return ShadowDialog.getLatestDialog();
    }

    /** The shown dialog holding a view with this id (the home tab opens several at once). */
    private static Dialog shownDialog(int id) {
        // After an initial 1500 ms, polls up to 100 rounds of 100 ms, about 11.5 s in all, and
        // returns null if no showing dialog holds the id.
        StartHelper.idle(1500);
        for (int i = 0; i < 100; i++) {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The shown-dialog list can include dialogs since dismissed, so only those still
                // showing are matched.
                if (d.isShowing() && d.findViewById(id) != null) {
                    return d;
                }
            }
            StartHelper.idle(100);
        }
        return null;
    }

    /** The view of the search screen's page of this kind. */
    private static View page(Activity a, Class<? extends Fragment> kind) {
        // Returns the first top-level fragment of the given class. The cast requires the search
        // screen to be a FragmentActivity.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        // An AssertionError names the missing page, so the test fails with a readable message
        // rather than a null view.
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    @Test
    public void homeTabShowsEntrancesNearbySpotsPostsAndTheNotice() {
        Activity main = open(intent(MainActivity.class));
        // Each text comes from the server's seeded data and gets up to 5 s to appear after the
        // home tab loads.
        assertTrue(StartHelper.waitForText(root(main), "酒店民宿", 5000));
        assertTrue(StartHelper.waitForText(root(main), "太阳岛风景区", 5000));
        assertTrue(StartHelper.waitForText(root(main), "松花江冬泳", 5000));
        // The home tab shows several dialogs at once, so the notice is found by the dialog holding
        // textView68, not by taking the latest one.
        assertTrue(StartHelper.waitForText(shownDialog(R.id.textView68).getWindow().getDecorView(), "冰雪季门票优惠中", 3000));
        // the home bar's 扫码, 客服 and 附近沓友 show their words and open the scanner, the service sheet and the nearby friends
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // tapWord returns the intent the tap started. The camera and storage permissions are
        // granted beforehand so the scan entry can go straight on to ScanActivity.
        assertEquals(ScanActivity.class.getName(), ShouYeScreens.tapWord(main, R.id.ivSaoMa, "扫码").getComponent().getClassName());
        ShouYeScreens.tapWord(main, R.id.iv_kefu, "客服");
        // The service sheet is the newest dialog right after the 客服 tap.
        assertTrue(StartHelper.waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "在线客服", 3000));
        assertEquals(ComedActivity.class.getName(), ShouYeScreens.tapWord(main, R.id.btn_nearby, "附近沓友").getComponent().getClassName());
        // 会员免费票预约 opens the reservations; the floating 分享 (weixin/displaycodenewhome) opens the poster sheet, its 关闭 puts it away
        assertEquals(YuYueListActivity.class.getName(), ShouYeScreens.tapWord(main, R.id.iv_mianfeipiao, "会员免费票预约").getComponent().getClassName());
        // The floating bar must be showing before 分享 is tapped; waitFor polls the condition until
        // it holds.
        assertTrue(StartHelper.waitFor(() -> main.findViewById(R.id.ll_xuanfu).isShown()));
        ShouYeScreens.tapWord(main, R.id.ivShareSpot, "分享");
        // The poster sheet is a popup window, recognised by its content holding tvWeChat.
        assertTrue(StartHelper.waitFor(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null
                && shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvWeChat) != null));
        ShouYeScreens.tapWord(main, R.id.btn_close, "关闭");
        assertFalse(main.findViewById(R.id.ll_xuanfu).isShown());
    }

    /** A user who is not a member (user 2, vip_status 1) is offered membership at the foot of home: 开通会员 opens the VIP centre, 关闭 puts the band away. */
    @Test
    public void homeOffersANonMemberMembershipAndClosesTheOffer() {
        // Written before the activity opens, so the home tab loads as user 2 instead of the
        // signed-in user 1.
        PrefUtils.putParameter("user_id", "2");
        FragmentActivity main = open(intent(MainActivity.class));
        View home = ShouYeScreens.fragmentView(main, HomeFragment.class);
        View band = home.findViewById(R.id.rl_huiyuan_view);
        assertTrue(StartHelper.waitFor(band::isShown));
        View offer = home.findViewById(R.id.iv_zhuce);
        ShouYeScreens.wordOver(offer, "开通会员");
        offer.performClick();
        ShouYeScreens.startIntent(HuiYuanZhongXinTwoActivity.class);
        View close = home.findViewById(R.id.iv_close_huiyuan);
        ShouYeScreens.wordOver(close, "关闭");
        close.performClick();
        assertFalse(band.isShown());
    }

    /** On the reservation screen: once the day shows, picks the first day and submits; waits for the answer. */
    private static void reserveFirstDay(Activity days, String day) {
        assertTrue(StartHelper.waitForText(root(days), day, 5000));
        ((RecyclerView) days.findViewById(R.id.recycler_date)).getChildAt(0).findViewById(R.id.ll_item).performClick();
        // Waiting for the answer to the day click before submitting lets the day's server check
        // finish first, as the group-buy test notes for the same dialog.
        StartHelper.idle(1500);
        StartHelper.answered();
        days.findViewById(R.id.btn_submit).performClick();
        StartHelper.idle(1500);
        StartHelper.answered();
    }

    @Test
    public void homeTabFindsNoNewerVersionAndShowsTheAdWhoseTicketIsReserved() {
        Activity main = open(intent(MainActivity.class));
        // the stand-in's version is the app's own (1), so the update check goes on to the ad of home/event_push
        Dialog ad = shownDialog(R.id.imageView9);
        assertNotNull(ad);
        // Drops intents recorded while main opened, so getNextStartedActivity returns the one
        // started by the ad click.
        shadowOf(main).clearNextStartedActivities();
        ad.findViewById(R.id.imageView9).performClick();
        StartHelper.idle(500);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(YuYueTicketTimeSelectedActivity.class.getName(), next.getComponent().getClassName());
        Activity days = open(next);
        // The reservable day is three days from today in yyyy-MM-dd; Calendar.add rolls over month
        // ends, so the 30th of a 31-day month gives the 2nd of the next month.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        reserveFirstDay(days, new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
        // last returns the newest row of the named server table, here the reservation just
        // submitted.
        JsonObject order = last("yuyue_orders");
        assertEquals("冰雪大世界", order.get("scenic_title").getAsString());
        assertEquals("冰雪大世界会员票", order.get("ticket_name").getAsString());
        Activity reserved = next();
        assertTrue(StartHelper.waitForText(root(reserved), "冰雪大世界会员票", 5000));
        // Newscenic/user_order_addnew_x (new_type 1) stores it as user_order_add does: unused, refundable, numbered YY
        assertTrue(StartHelper.waitForText(root(reserved), "待使用", 5000));
        StartHelper.assertWithinWindow(reserved.findViewById(R.id.sl_tuikuan));
        // The order number must be "YY", today's date as eight yyyyMMdd digits, then exactly four
        // digits: 2 + 8 + 4 = 14 characters.
        String today = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
        assertTrue(order.get("order_num").getAsString().matches("YY" + today + "\\d{4}"));
    }

    @Test
    public void homeSearchFindsSpotsAndFoodOfTheKeyword() {
        Activity a = open(intent(HomeSerchActivity.class));
        EditText query = a.findViewById(R.id.edit_query);
        // Focus is taken before the text is set, as a user would type, and iv_search is checked to
        // lie within the window before the click.
        query.requestFocus();
        query.setText("太阳岛");
        StartHelper.assertWithinWindow(a.findViewById(R.id.iv_search));
        a.findViewById(R.id.iv_search).performClick();
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区", 5000));
        // the food tab searches with the same keyword
        query.requestFocus();
        query.setText("锅包肉");
        a.findViewById(R.id.iv_search).performClick();
        assertTrue(StartHelper.waitForText(root(a), "老厨家锅包肉", 5000));
    }

    @Test
    public void homeSearchListsTicketsAndTripsOfTheKeyword() {
        Activity a = open(intent(HomeSerchActivity.class));
        EditText query = a.findViewById(R.id.edit_query);
        query.requestFocus();
        query.setText("冰雪");
        StartHelper.assertWithinWindow(a.findViewById(R.id.iv_search));
        a.findViewById(R.id.iv_search).performClick();
        // button picks the tab in magic_indicator by its label. The text waits then look only
        // inside that tab's fragment view, so a match in another tab cannot pass the check.
        button(a.findViewById(R.id.magic_indicator), "门票").performClick();
        assertTrue(StartHelper.waitForText(page(a, HomeSearchMenPiaoFragment.class), "冰雪大世界", 5000));
        button(a.findViewById(R.id.magic_indicator), "旅行").performClick();
        assertTrue(StartHelper.waitForText(page(a, HomeSearchLvXingFragment.class), "哈尔滨冰雪5日游", 5000));
    }

    @Test
    public void spotPageShowsTheSpotAndItsTicketsAndCollectsIt() {
        Activity host = host();
        SightSpotContentActivity.forward(host, "1");
        // started returns the activity the host was asked to launch by forward.
        Activity a = started(host);
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区", 5000));
        assertTrue(StartHelper.waitForText(root(a), "太阳岛成人票", 5000));
        a.findViewById(R.id.tvCollection).performClick();
        StartHelper.idle(1500);
        StartHelper.answered();
        boolean collected = false;
        // Scans every collects row and ORs in a match on user 1, target 1 and kind scenic. One
        // matching row is enough, and duplicates change nothing.
        for (JsonObject c : TataServer.shared().table("collects")) {
            collected |= "1".equals(c.get("user_id").getAsString()) && "1".equals(c.get("target_id").getAsString())
                    && "scenic".equals(c.get("kind").getAsString());
        }
        assertTrue(collected);
    }

    @Test
    public void groupBuyDialogsListOpenGroupsAndOpenANewOne() {
        // first a reservation of 太阳岛's member day (YuYueListActivity opens it so), whose subscribe id 1 is also the group-buy day's
        Activity reserving = host();
        // The arguments are passed exactly as the comment above describes YuYueListActivity doing.
        YuYueTicketTimeSelectedActivity.forward(reserving, true, "11", "1", 0);
        Activity days = started(reserving);
        Calendar memberDay = Calendar.getInstance();
        memberDay.add(Calendar.DAY_OF_MONTH, 4);
        // This screen shows the day as M月d日 without leading zeros, unlike the yyyy-MM-dd list of
        // the ad test. Four days after the 28th of a 30-day month is written as the 2nd of the
        // next month in that form.
        reserveFirstDay(days, new SimpleDateFormat("M月d日").format(memberDay.getTime()));
        assertEquals("太阳岛会员日免费票", last("yuyue_orders").get("ticket_name").getAsString());
        Activity host = host();
        HuiYuanTuanGouActivity.forward(host, "31", "", "");
        Activity a = started(host);
        assertTrue(StartHelper.waitForText(root(a), "冰雪大世界会员团购票", 5000));
        // The 更多 dialog lists the open groups; latestDialog is called again to dismiss it, which
        // waits once more before closing.
        a.findViewById(R.id.btn_more_tuangou).performClick();
        assertTrue(StartHelper.waitForText(latestDialog().getWindow().getDecorView(), "1人参团", 5000));
        latestDialog().dismiss();
        a.findViewById(R.id.btn_kaituan).performClick();
        // 开团 raises a dialog of days with the same recycler_date and btn_submit ids as the
        // reservation screen.
        Dialog dates = latestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 4); // the day the group buy offers (data/P03.json: {today+4})
        String groupDay = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        assertTrue(StartHelper.waitForText(dates.getWindow().getDecorView(), groupDay, 5000));
        ((RecyclerView) dates.findViewById(R.id.recycler_date)).getChildAt(0).findViewById(R.id.ll_item).performClick();
        StartHelper.answered(); // the day is chosen once Newscenic/user_order_yz answers
        dates.findViewById(R.id.btn_submit).performClick();
        StartHelper.idle(1500);
        StartHelper.answered();
        // the opener's reservation names the new group; once paid, Tg/pay_status answers it and its detail opens
        JsonObject opened = last("yuyue_orders");
        assertEquals("冰雪大世界会员团购票", opened.get("ticket_name").getAsString());
        assertEquals("price_type 2 (group) in 我的订单", "2", last("my_orders").get("price_type").getAsString());
        assertEquals(opened.get("id").getAsString(), last("my_orders").get("subscribe_id").getAsString());
        // The paid flag is set on the stored reservation before the event is posted. Clearing the
        // application's recorded intents makes next() return the detail screen that the event
        // opens.
        opened.addProperty("paid", "1");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        de.greenrobot.event.EventBus.getDefault().post(new com.example.yjf.tata.base.MyEvent("团购支付成功"));
        Activity detail = next();
        assertEquals(opened.get("id").getAsString(), detail.getIntent().getStringExtra("id"));
        assertTrue(StartHelper.waitForText(root(detail), "订单号: " + opened.get("order_num").getAsString(), 5000));
        assertTrue("the new group, its opener alone", StartHelper.waitForText(root(detail), "共有1人参与本团", 5000));
        // The newest group row is the one just opened: its id equals the reservation's c_id, it
        // belongs to group buy 31, and its day is groupDay.
        List<JsonObject> groups = TataServer.shared().table("tuangou_groups");
        assertEquals(opened.get("c_id").getAsString(), groups.get(groups.size() - 1).get("id").getAsString());
        assertEquals("31", groups.get(groups.size() - 1).get("tg_id").getAsString());
        assertEquals(groupDay, groups.get(groups.size() - 1).get("pt_time").getAsString());
    }

    @Test
    public void mallTabOfTheDianxinBuildListsGoods() {
        // App.dianxin is a static flag read when the main screen builds its tabs; it is set before
        // open and restored in finally.
        App.dianxin = true;
        try {
            Activity main = open(intent(MainActivity.class));
            // rb_shop switches main to the mall tab, whose goods list is awaited next.
            main.findViewById(R.id.rb_shop).performClick();
            assertTrue(StartHelper.waitForText(root(main), "五常大米 5kg", 5000));
            // the live strip gets the seeded broadcast (GoodsListFragment keeps its llLiving hidden)
            RecyclerView live = main.findViewById(R.id.rv_zhbo_heng);
            // The first item of the live strip's adapter must be the seeded broadcast's anchor.
            assertEquals("沓沓主播", ((LiveingAdapter) live.getAdapter()).getData().get(0).getNick_name());
        } finally {
            App.dianxin = false;
        }
    }

    @Test
    public void emptySearchIsRefused() {
        // No text is entered, so the search click meets an empty query and the refusal arrives as
        // a toast.
        Activity a = open(intent(HomeSerchActivity.class));
        StartHelper.assertWithinWindow(a.findViewById(R.id.iv_search));
        a.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownGroupBuyShowsTheServersRefusal() {
        Activity host = host();
        // Group buy 99 has no server record, and the server's refusal message is expected to reach
        // the toast unchanged.
        HuiYuanTuanGouActivity.forward(host, "99", "", "");
        started(host);
        StartHelper.idle(1500);
        StartHelper.answered();
        assertEquals("团购不存在", ShadowToast.getTextOfLatestToast());
    }

    /** The mall tab of the dianxin build re-created (the phone turned): its goods pages come back and list the goods again. */
    @Test
    public void mallTabRecreatedListsGoodsAgain() {
        App.dianxin = true;
        // Built through an ActivityController rather than open, so the test can recreate the
        // activity and tear it down itself.
        org.robolectric.android.controller.ActivityController<MainActivity> c = org.robolectric.Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        try {
            c.get().findViewById(R.id.rb_shop).performClick();
            assertTrue(StartHelper.waitForText(root(c.get()), "五常大米 5kg", 5000));
            StartHelper.answered();
            // the home tab's ad, if it came, closed first
            for (Fragment home : c.get().getSupportFragmentManager().getFragments()) {
                Fragment ad = home.getChildFragmentManager().findFragmentByTag("ad");
                if (ad != null) {
                    ((androidx.fragment.app.DialogFragment) ad).getDialog().findViewById(R.id.iv_close).performClick();
                }
            }
            StartHelper.idle(300);
            // recreate replaces the activity as a configuration change does; c.get() then returns
            // the new instance, whose goods pages must load again.
            c.recreate();
            assertTrue(StartHelper.waitForText(root(c.get()), "五常大米 5kg", 5000));
        } finally {
            // Restores the flag, drains pending answers and destroys the controller's activity
            // even when an assertion failed.
            App.dianxin = false;
            StartHelper.answered();
            c.pause().stop().destroy();
        }
    }

    /** 点评 of a scenic spot: a photo picked from the phone and then deleted from the grid leaves the remark, not the phone. */
    @Test
    public void spotRemarkPhotoDeletedFromTheGridStaysOnThePhone() throws Exception {
        // The spot id goes in as an intent extra; the photo-deletion scenario itself runs in
        // StartHelper.
        Activity a = open(intent(com.example.yjf.tata.shouye.activity.SightSpotRemarkActivity.class).putExtra("spot_id", "1"));
        StartHelper.photoDeletedFromTheGridStaysOnThePhone(a);
    }

    /** GoodsNewListFragment of type 8 (the one its 搜索商品 answers): a keyword searched lists only the recommended goods it names (shop/newindex). */
    @Test
    public void goodsNewListSearchListsOnlyTheGoodsNamed() {
        org.robolectric.android.controller.ActivityController<FragmentActivity> c = org.robolectric.Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its rv_zhbo_heng view can be looked up
        // on the next line.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, GoodsNewListFragment.newInstance("8", "哈尔滨市")).commitNow();
        RecyclerView top = c.get().findViewById(R.id.rv_zhbo_heng);
        StartHelper.answered();
        // The search keyword reaches the fragment only through the default EventBus. Exactly one
        // recommended item must name 红肠 once the answer is in.
        de.greenrobot.event.EventBus.getDefault().post(new MyEvent("搜索商品", "红肠"));
        StartHelper.answered();
        assertEquals(1, top.getAdapter().getItemCount());
        c.pause().stop().destroy();
    }

    /** 冰雪大世界's page names each card of its member tickets (抢票) by the ticket. */
    @Test
    public void spotPageMemberTicketCardsShowTheTicketNames() {
        // forwarded launches the spot page from a host activity and returns the page that started.
        Activity a = ShouYeScreens.forwarded(host -> SightSpotContentActivity.forward(host, "2"));
        assertTrue(StartHelper.waitForText(root(a), "冰雪大世界", 5000));
        RecyclerView cards = a.findViewById(R.id.recyclerView_huiyuan);
        // Waits for the cards to be laid out before looking for the ticket name inside them.
        assertTrue(StartHelper.waitFor(() -> cards.getChildCount() > 0));
        assertTrue(StartHelper.waitForText(cards, "冰雪大世界会员票", 5000));
    }

    /** The home tab re-created (the phone turned) while its ad shows: the app goes on and the ad is put away. */
    @Test
    public void homeTabRecreatedWithItsAdOpenPutsTheAdAway() {
        // Stored before the controller builds MainActivity, so the home tab reads the empty list
        // at its first load.
        PrefUtils.putListData("homeactivity", new java.util.ArrayList());
        org.robolectric.android.controller.ActivityController<MainActivity> c = org.robolectric.Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        try {
            // The ad must be showing before recreation, or the check after it would prove nothing.
            assertNotNull(shownDialog(R.id.imageView9));
            c.recreate();
            StartHelper.idle(1500);
            StartHelper.answered();
            // After recreation, no top-level fragment's child fragment manager may still hold a
            // fragment tagged "ad".
            for (Fragment home : c.get().getSupportFragmentManager().getFragments()) {
                assertEquals(null, home.getChildFragmentManager().findFragmentByTag("ad"));
            }
        } finally {
            // Drains answers and destroys the activity even when an assertion failed, so no screen
            // survives into the next test.
            StartHelper.answered();
            c.pause().stop().destroy();
        }
    }
}
