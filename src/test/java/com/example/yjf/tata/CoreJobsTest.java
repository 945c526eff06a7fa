/*
 * Drives the app's core screens under Robolectric against TataServer, whose tables the tests read
 * and change directly. Each test builds an activity, or shows a dialog fragment on a host
 * activity, then clicks its views and lets queued work run through StartHelper. It then checks
 * toasts, started intents, view state or server rows. setUp starts the server and writes the login
 * prefs for user 1 before any test builds a screen, and tearDown has ShouYeScreens close screens
 * after each test. Toasts, dialogs and popups are read as the latest one shown, so the assertions
 * depend on the click order within a test.
 */
package com.example.yjf.tata;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ailiwean.core.Result;
import com.ailiwean.core.view.style1.NBZxingView;
import com.example.yjf.tata.base.AppSearchActivity;
import com.example.yjf.tata.base.MyShaiXuanEvent;
import com.example.yjf.tata.base.ScanActivity;
import com.example.yjf.tata.dialog.BottomChooseRefundReasonDialog;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.main.LocationActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.main.RegistActivity;
import com.example.yjf.tata.pay.AppPay;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.activity.SaoMaYuYueListActivity;
import com.example.yjf.tata.ticket.dialog.AddTicketMemberActivity;
import com.example.yjf.tata.ticket.dialog.ChooseTicketMemberDialog;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ShaiXuanBottomDialog;
import com.example.yjf.tata.wode.new_invite.XiaJiDaiLiShenPiActivity;
import com.example.yjf.tata.wode.qianbao.CardCouponsListActivity;
import com.example.yjf.tata.wode.qianbao.WdQianBaoActivity;
import com.example.yjf.tata.wode.qianbao.WdZhangDanActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import tata.server.TataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The core part's jobs against the backend stand-in: pick a city, scan a code, add or edit a ticket holder, ask a refund, pay (unpaid; by balance), a new user's mine tab, search, collect from the share sheet, the poster share sheet. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    /**
     * Shared handle on the running server, taken in setUp; tests count or inspect the JsonObject
     * rows of tables named ticket_members, refund_requests, collects, users or lower_agents.
     */
    private TataServer server;

    /**
     * Order matters here: the server is started before its shared instance is taken, and the login
     * prefs are written before any test builds a screen.
     */
    @Before
    public void setUp() throws Exception {
        TataServer.startForApp();
        server = TataServer.shared();
        // logged in as the seeded user 1
        PrefUtils.putString(App.context, "user_id", "1");
        // ISLOGIN true together with user_id 1; aNewUsersMineTabShowsCountsNotNull clears both to
        // act as a logged-out user.
        PrefUtils.putBoolean(App.context, "ISLOGIN", true);
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, passing or failing, so screens opened through
        // ShouYeScreens are closed before the next test starts.
        ShouYeScreens.closeScreens();
    }

    @Test
    public void pickCityReturnsTheChosenCity() {
        // The city list fills asynchronously, so the loop below waits for rows before tapping the
        // first city; the confirm dialog's positive button must then finish the activity with that
        // city's name and id in the result intent.
        ActivityController<LocationActivity> c = Robolectric.buildActivity(LocationActivity.class).setup();
        ListView list = c.get().findViewById(R.id.listview_all_city);
        // Polls for an adapter with rows, giving up after 60 rounds; if nothing loaded, the count
        // check on the next line fails.
        for (int i = 0; i < 60 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            StartHelper.idle(100);
        }
        assertTrue("cities from the stand-in", list.getAdapter().getCount() >= 5);
        // A null view at position 0 reaches the list's item click listener as a tap on the first
        // city, which is expected to raise a dialog rather than return at once.
        list.performItemClick(null, 0, 0);
        // getLatestDialog returns the most recently shown dialog, so the cast assumes the tap
        // showed an androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartHelper.idle(100);
        assertTrue(c.get().isFinishing());
        Intent result = shadowOf(c.get()).getResultIntent();
        assertEquals("北京市", result.getStringExtra("area_name"));
        assertEquals("110100", result.getStringExtra("area_id"));
    }

    @Test
    public void scanToAddAFriendOpensTheReservationList() {
        // With type jiahaoyou the assertions follow resultBack with no idle in between, so the
        // next activity has to be started within that call.
        ActivityController<ScanActivity> c = Robolectric.buildActivity(ScanActivity.class,
                new Intent(App.context, ScanActivity.class).putExtra("type", "jiahaoyou")).setup();
        StartHelper.idle(200);
        // The scanner fragment sits in the R.id.parent container; its root view is cast to
        // NBZxingView so a result can be fed to it.
        Fragment scanner = c.get().getSupportFragmentManager().findFragmentById(R.id.parent);
        // no camera here: the scanner view is handed what it would have decoded
        ((NBZxingView) scanner.getView()).resultBack(new Result("10002"));
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(SaoMaYuYueListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10002", next.getStringExtra("travelAgencyID"));
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void orderScanLeftBeforeItsAnswerOpensNothing() {
        // With type tihuoyandan the decoded code waits on a server answer; the screen is torn down
        // before that answer is delivered, and no activity may be started from it.
        ActivityController<ScanActivity> c = Robolectric.buildActivity(ScanActivity.class,
                new Intent(App.context, ScanActivity.class).putExtra("type", "tihuoyandan")).setup();
        StartHelper.idle(200);
        Fragment scanner = c.get().getSupportFragmentManager().findFragmentById(R.id.parent);
        ((NBZxingView) scanner.getView()).resultBack(new Result("SP20261206001"));
        // Pause, stop and destroy all run before answered(); that ordering is what this test is
        // about.
        c.pause().stop().destroy();
        StartHelper.answered();
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void addTicketMemberSavesTheHolder() {
        // Saves twice: first with empty fields, which must only toast 请输入姓名; then with a name and
        // ID number, after which the activity finishes and ticket_members gains one row at index
        // before.
        int before = server.table("ticket_members").size();
        ActivityController<AddTicketMemberActivity> c = Robolectric.buildActivity(AddTicketMemberActivity.class).setup();
        c.get().findViewById(R.id.btn_save).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) c.get().findViewById(R.id.et_name)).setText("小沓");
        ((EditText) c.get().findViewById(R.id.et_id_card_num)).setText("230102199001011234");
        // Lets the text edits settle before the second save; the loop after it allows up to 60
        // rounds for the save round trip to finish the activity.
        StartHelper.idle(300);
        c.get().findViewById(R.id.btn_save).performClick();
        for (int i = 0; i < 60 && !c.get().isFinishing(); i++) {
            StartHelper.idle(100);
        }
        assertTrue(c.get().isFinishing());
        assertEquals(before + 1, server.table("ticket_members").size());
        // the app sends the number through utils.AES; it is kept as typed
        assertEquals("230102199001011234", server.table("ticket_members").get(before).get("user_card").getAsString());
    }

    @Test
    public void editTicketHolderChangesItsRowInTheList() {
        // the holder list of the ticket order screen; its pencil opens the edit form
        ActivityController<RegistActivity> host = Robolectric.buildActivity(RegistActivity.class).setup();
        // Robolectric records started activities without creating them, so the test replays the
        // pencil's intent itself. The form must preload the stored number and save the new values.
        // The still-open list must then show the renamed holder in the same place, with the same
        // count and without the old name.
        ChooseTicketMemberDialog dialog = new ChooseTicketMemberDialog();
        dialog.show(host.get().getSupportFragmentManager(), "members");
        StartHelper.idle(200);
        // The idle above lets the show transaction run, so getDialog is not read before the dialog
        // exists.
        RecyclerView list = dialog.getDialog().findViewById(R.id.recycler);
        assertTrue(StartHelper.waitFor(() -> row(list, "李沓沓") != null));
        // Row count before the edit; an edit must replace the row, so the count after the reload
        // has to match.
        int holders = list.getAdapter().getItemCount();
        row(list, "李沓沓").findViewById(R.id.btn_edit).performClick();
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        // Building the activity from the recorded intent carries over whatever extras the pencil
        // put on it, which is how the form is pointed at one holder.
        ActivityController<AddTicketMemberActivity> c = Robolectric.buildActivity(AddTicketMemberActivity.class, opened).setup();
        EditText card = c.get().findViewById(R.id.et_id_card_num);
        // The form fills in asynchronously; waiting for the stored number shows the holder was
        // loaded before its fields are overwritten.
        assertTrue(StartHelper.waitFor(() -> "230102199202025678".equals(card.getText().toString())));
        ((EditText) c.get().findViewById(R.id.et_name)).setText("王沓沓");
        card.setText("230102199505053456");
        c.get().findViewById(R.id.btn_save).performClick();
        assertTrue(StartHelper.waitFor(() -> c.get().isFinishing()));
        // the list reloads: the same holder, new name, the number as typed
        assertTrue(StartHelper.waitFor(() -> row(list, "王沓沓") != null));
        assertEquals("230102199505053456", ((TextView) row(list, "王沓沓").findViewById(R.id.tv_card_num)).getText().toString());
        assertEquals(holders, list.getAdapter().getItemCount());
        assertTrue(row(list, "李沓沓") == null);
    }

    @Test
    public void refundReasonIsSubmitted() {
        // Opens the reason sheet for ORDER1 with type 0. Confirming with no reason picked must
        // toast. Picking the first reason and confirming must call the sure listener and append a
        // refund_requests row.
        ActivityController<RegistActivity> host = Robolectric.buildActivity(RegistActivity.class).setup();
        // AtomicBoolean lets the anonymous listener record the callback; the poll below waits on
        // it for up to 60 rounds.
        final AtomicBoolean sure = new AtomicBoolean();
        BottomChooseRefundReasonDialog dialog = new BottomChooseRefundReasonDialog("ORDER1", "0", "太阳岛门票");
        dialog.setOnClickSureDismissListener(new BottomChooseRefundReasonDialog.onClickSureListener() {
            @Override
            public void clickSureDismiss() {
                sure.set(true);
            }
        });
        dialog.show(host.get().getSupportFragmentManager(), "refund");
        StartHelper.idle(200);
        RecyclerView reasons = dialog.getDialog().findViewById(R.id.recycler_reason);
        for (int i = 0; i < 60 && (reasons.getAdapter() == null || reasons.getAdapter().getItemCount() == 0); i++) {
            StartHelper.idle(100);
        }
        // the travel reasons (type 0; the goods' are type 4)
        assertEquals(server.table("refund_reasons").stream().filter(r -> "0".equals(r.get("type").getAsString())).count(),
                reasons.getAdapter().getItemCount());
        // Confirm before any choice: the sheet must refuse with a toast and leave the listener
        // uncalled.
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        StartHelper.idle(300);
        // The dialog's RecyclerView may have no laid-out children here; measuring with unspecified
        // specs (0, 0) and laying it out at 1000 by 2000 creates the child views, so getChildAt(0)
        // is not null.
        if (reasons.getChildCount() == 0) {
            reasons.measure(0, 0);
            reasons.layout(0, 0, 1000, 2000);
        }
        // The first shown child stands for the first reason; its click is taken as the selection.
        reasons.getChildAt(0).performClick();
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 60 && !sure.get(); i++) {
            StartHelper.idle(100);
        }
        assertTrue(sure.get());
        // Reads the last row, so earlier requests in the table do not matter; it must carry the
        // order number given to the constructor.
        assertEquals("ORDER1", server.table("refund_requests").get(server.table("refund_requests").size() - 1).get("order_num").getAsString());
    }

    /** The friend filter (ShaiXuanBottomDialog; nothing in the app shows it) hands on the gender chosen. */
    @Test
    public void friendFilterHandsOnTheChosenGender() {
        ActivityController<RegistActivity> host = Robolectric.buildActivity(RegistActivity.class).setup();
        AtomicReference<MyShaiXuanEvent> sent = new AtomicReference<>();
        ShaiXuanBottomDialog dialog = new ShaiXuanBottomDialog();
        // sent::set keeps the event handed to the listener, so the assertion reads what the sheet
        // passed on, not a view's state.
        dialog.setOnShaiXuanDismissListener(sent::set);
        dialog.show(host.get().getSupportFragmentManager(), "filter");
        StartHelper.idle(200);
        View sheet = dialog.getDialog().getWindow().getDecorView();
        assertTrue("全部 at start", ((RadioButton) sheet.findViewById(R.id.rb_all)).isChecked());
        // findText locates the option by its label 女; after the click 全部 must no longer be
        // checked, since the radio options are exclusive.
        StartHelper.findText(sheet, "女").performClick();
        // reads is given the submit view and the label 确定, and the view it returns is the one
        // clicked.
        ShouYeScreens.reads(sheet.findViewById(R.id.tv_submit), "确定").performClick();
        assertEquals("女", sent.get().getSex());
        assertFalse(((RadioButton) sheet.findViewById(R.id.rb_all)).isChecked());
    }

    @Test
    public void alipayAnswersUnpaid() {
        // A membership order VIP1 paid by Alipay. The loop polls the latest toast for up to 60
        // rounds until it reads the failure text. The pay screen must still be open afterwards.
        Intent intent = new Intent(App.context, AppPay.class);
        intent.putExtra("order_number", "VIP1");
        intent.putExtra("type", "huiyuan");
        ActivityController<AppPay> c = Robolectric.buildActivity(AppPay.class, intent).setup();
        c.get().findViewById(R.id.rl_zhifubao).performClick();
        String toast = null;
        for (int i = 0; i < 60 && !"支付失败,请重新下单".equals(toast); i++) {
            StartHelper.idle(100);
            toast = ShadowToast.getTextOfLatestToast();
        }
        assertEquals("支付失败,请重新下单", toast);
        assertTrue(!c.get().isFinishing());
    }

    @Test
    public void balancePayNeedsThePayPasswordPaysOnceAndShowsInTheBill() {
        // 群退款 opens AppPay on its refund order (TK20261214001, 100 元); user 1's wallet holds 268.50, the pay
        // password is the one set through 忘记密码 (ChatJobsTest)
        server.table("users").get(0).addProperty("pay_password", "246810");
        Intent pay = new Intent(App.context, AppPay.class).putExtra("order_number", "TK20261214001").putExtra("type", "2");
        // The same intent is used three times: a wrong password, then the right one, then a repeat
        // that must be refused as already paid, so the order is charged only once.
        assertEquals("支付密码错误", ShouYeScreens.payByBalance(pay, "999999"));
        assertEquals("支付成功", ShouYeScreens.payByBalance(pay, "246810"));
        assertEquals("订单不存在或已支付", ShouYeScreens.payByBalance(pay, "246810"));
        // 我的钱包 keeps two decimals; its 账单 of this month lists the payment, not last month's invite reward
        assertTrue(StartHelper.waitForText(ShouYeScreens.root(ShouYeScreens.open(WdQianBaoActivity.class)), "168.50", 5000));
        // The wallet check above is 268.50 − 100 = 168.50, which holds only if one charge went
        // through; the bill screen is then opened on its own and searched by the order's trade
        // number.
        View bill = ShouYeScreens.root(ShouYeScreens.open(WdZhangDanActivity.class));
        assertTrue(StartHelper.waitForText(bill, "交易单号:TK20261214001", 5000));
        assertNull(StartHelper.findText(bill, "邀请奖励"));
    }

    @Test
    public void aNewUsersMineTabShowsCountsNotNull() throws Exception {
        // Clears the login prefs, then goes through agreement, code and login with a fresh phone
        // number. The new user's friend, province and country counts on the mine tab must then
        // read 0.
        PrefUtils.putString(App.context, "user_id", "");
        PrefUtils.putBoolean(App.context, "ISLOGIN", false);
        StartHelper.freshPreferences();
        ActivityController<MainActivity> main = StartHelper.agreeAndLand();
        LoginFirstStepActivity login = Robolectric.buildActivity(LoginFirstStepActivity.class).setup().get();
        StartHelper.logIn(login, StartHelper.sendCode(login, "13900000021"));
        assertTrue(login.isFinishing());
        main.get().findViewById(R.id.rb_mine).performClick();
        // Pause then resume runs the main screen's resume path again after the login screen has
        // finished.
        main.pause().resume();
        View root = main.get().getWindow().getDecorView();
        assertTrue(StartHelper.waitForText(root, "沓沓新用户", 8000));
        assertEquals("0", ((TextView) root.findViewById(R.id.tvFriend)).getText().toString());
        assertEquals("0", ((TextView) root.findViewById(R.id.provs_num)).getText().toString());
        assertEquals("0", ((TextView) root.findViewById(R.id.country_num)).getText().toString());
        main.pause().stop().destroy(); // its home tab's timers tick into no later test
    }

    @Test
    public void searchEachTabShowsItsRowsAndTheFollowState() {
        // One search screen with four tabs: the default shows spots, rb_two goods, rb_four trips
        // and rb_three users. The text is changed before each tab click, and each tab click is
        // expected to search again with the current text.
        ActivityController<AppSearchActivity> c = Robolectric.buildActivity(AppSearchActivity.class).setup();
        // tv_Top is the search button used throughout; it is checked with assertWithinWindow
        // before its first click.
        StartHelper.assertWithinWindow(c.get().findViewById(R.id.tv_Top));
        c.get().findViewById(R.id.tv_Top).performClick();
        // An empty search must be refused with this toast.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        View root = c.get().getWindow().getDecorView();
        EditText text = c.get().findViewById(R.id.edittext);
        text.setText("冰雪");
        c.get().findViewById(R.id.tv_Top).performClick();
        assertTrue("spots", StartHelper.waitForText(root, "冰雪大世界", 8000));
        text.setText("大米");
        c.get().findViewById(R.id.rb_two).performClick();
        assertTrue("goods", StartHelper.waitForText(root, "五常大米稻花香10kg", 8000));
        text.setText("雪乡");
        c.get().findViewById(R.id.rb_four).performClick();
        assertTrue("trips", StartHelper.waitForText(root, "哈尔滨—雪乡五日自驾", 8000));
        // user 1 follows 雪乡导游老王 (follow_rows); 取消关注 turns the button back to 关注
        text.setText("老王");
        c.get().findViewById(R.id.rb_three).performClick();
        assertTrue("users", StartHelper.waitForText(root, "已关注", 8000));
        // Clicking 已关注 on 老王 unfollows; findViewById on the list returns the first tv_guanzhu,
        // which must come to read 关注 once the list is searched again.
        StartHelper.findText(root, "已关注").performClick();
        // the list is searched again after the answer, with new rows
        View list = c.get().findViewById(R.id.recycler_view);
        assertTrue(StartHelper.waitFor(() -> "关注".equals(((TextView) list.findViewById(R.id.tv_guanzhu)).getText().toString())));
    }

    @Test
    public void searchWithoutResultsShowsNoneNotTheLastRows() {
        // A second search with no results must show tv_zanwu and hide the RecyclerView, rather
        // than keep the 冰雪大世界 rows from the first search.
        ActivityController<AppSearchActivity> c = Robolectric.buildActivity(AppSearchActivity.class).setup();
        EditText text = c.get().findViewById(R.id.edittext);
        text.setText("冰雪");
        c.get().findViewById(R.id.tv_Top).performClick();
        assertTrue(StartHelper.waitForText(c.get().getWindow().getDecorView(), "冰雪大世界", 8000));
        text.setText("长白山");
        c.get().findViewById(R.id.tv_Top).performClick();
        assertTrue(StartHelper.waitFor(() -> c.get().findViewById(R.id.tv_zanwu).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, c.get().findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void moreSheetOnPostDetailCollectsThePost() {
        // opened as the feed opens it (DongTaiAdapter -> PhotoTextDetailsActivity.forward)
        PhotoTextDetailsActivity.forward(App.context, "6", "", "旅行家阿北", "");
        // The recorded intent from forward is replayed to build the screen. The ⋯ sheet's 收藏 must
        // add a collects row for user 1 and post 6, and it must turn the screen's collect icon
        // selected.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<PhotoTextDetailsActivity> c = Robolectric.buildActivity(PhotoTextDetailsActivity.class, opened).setup();
        assertTrue(StartHelper.waitForText(c.get().getWindow().getDecorView(), "索菲亚教堂打卡", 5000));
        View more = c.get().findViewById(R.id.iv_btn_more);
        // wordOver is given the more button and ⋯ before the button is clicked.
        ShouYeScreens.wordOver(more, "⋯");
        more.performClick();
        // getLatestPopupWindow on the application shadow returns the last popup shown anywhere,
        // which here is the sheet opened by the click above.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("收藏", ((TextView) sheet.getContentView().findViewById(R.id.tv_shoucang)).getText().toString());
        sheet.getContentView().findViewById(R.id.ll_shoucang).performClick();
        // Waits up to 60 rounds for the row, checked in the server table through collected().
        for (int i = 0; i < 60 && !collected("1", "6"); i++) {
            StartHelper.idle(100);
        }
        assertTrue("Home/collect", collected("1", "6"));
        StartHelper.idle(200);
        assertTrue("the screen follows the collect", c.get().findViewById(R.id.iv_collect_state).isSelected());
    }

    @Test
    public void posterSheetOnTheSpotPageShowsThePosters() throws Exception {
        // Spot 2 shares by posters. The share button's popup must show only the 朋友圈 entry. Tapping
        // it must close the popup and show a dialog whose counter starts at 1/2.
        ShouYeScreens.signedIn();
        // opened as the home list opens a spot; spot 2 shares by posters (Weixin/scenic_share type 2, not 1)
        Activity host = ShouYeScreens.host();
        SightSpotContentActivity.forward(host, "2");
        Activity a = ShouYeScreens.started(host);
        assertTrue(StartHelper.waitForText(ShouYeScreens.root(a), "冰雪大世界", 5000));
        a.findViewById(R.id.ivShareGetMoney).performClick();
        PopupWindow sheet = null;
        // The popup may be shown before its entries are set, so each round re-reads the latest
        // popup until tvWeChatComment is visible, for up to 60 rounds.
        for (int i = 0; i < 60 && (sheet == null || sheet.getContentView().findViewById(R.id.tvWeChatComment).getVisibility() != View.VISIBLE); i++) {
            StartHelper.idle(100);
            sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        assertTrue("poster sheet shown", sheet != null && sheet.isShowing());
        // weixin/scenic_code answers spot 2's type 2: 朋友圈 only
        assertEquals(View.GONE, sheet.getContentView().findViewById(R.id.tvWeChat).getVisibility());
        assertEquals(View.VISIBLE, sheet.getContentView().findViewById(R.id.tvWeChatComment).getVisibility());
        sheet.getContentView().findViewById(R.id.tvWeChatComment).performClick();
        StartHelper.idle(300);
        assertTrue(!sheet.isShowing());
        // The poster gallery is a Dialog, not a popup, so it is found through ShadowDialog.
        Dialog posters = ShadowDialog.getLatestDialog();
        assertTrue(posters.isShowing());
        // the two posters of weixin/displaycodenew20250121 for spot 2
        assertEquals("1/2", ((TextView) posters.findViewById(R.id.tvNum)).getText().toString());
    }

    /** 沓沓神券 reloads at each resume; its pager keeps two pages (沓券, 使用规则), not two more each time. */
    @Test
    public void couponsKeepTwoPagesAfterComingBack() {
        ActivityController<CardCouponsListActivity> c = Robolectric.buildActivity(CardCouponsListActivity.class).setup();
        assertTrue(StartHelper.waitForText(c.get().getWindow().getDecorView(), "沓券(1张)", 5000));
        // Pause then resume triggers the reload that is expected not to add pages; answered lets
        // its reply be handled before the page count is read.
        c.pause().resume();
        StartHelper.answered();
        assertEquals(2, ((ViewPager) c.get().findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    /** An agent's approvals: after a refresh and a load-more, 同意 reloads the list from its first page, so the approved application leaves it. */
    @Test
    public void approvedApplicationLeavesTheListAfterLoadMore() throws Exception {
        ActivityController<XiaJiDaiLiShenPiActivity> c = Robolectric.buildActivity(XiaJiDaiLiShenPiActivity.class).setup();
        View root = c.get().getWindow().getDecorView();
        assertTrue(StartHelper.waitForText(root, "下级渠道：雪乡导游老王", 5000));
        // The refresh and load-more listeners are taken from the SmartRefreshLayout by field name
        // and called directly in place of pull gestures; answered follows each so its reply lands
        // before the next call.
        SmartRefreshLayout pull = c.get().findViewById(R.id.smart_refresh);
        ((OnRefreshListener) StartHelper.listener(pull, "mRefreshListener")).onRefresh(pull);
        StartHelper.answered();
        ((OnLoadMoreListener) StartHelper.listener(pull, "mLoadMoreListener")).onLoadMore(pull);
        StartHelper.answered();
        // The approval sets lower_agents row 0 to status 1; the finally block puts status 0 back
        // whether the asserts pass or not, so later tests see the row as it was.
        try {
            // find returns the first view in the window with id btn_tijiao, which is taken as the
            // approve button of the first shown application.
            StartHelper.find(root, v -> v.getId() == R.id.btn_tijiao).performClick();
            StartHelper.answered();
            assertEquals("1", server.table("lower_agents").get(0).get("status").getAsString());
            RecyclerView list = c.get().findViewById(R.id.recycler_view);
            // getData is the adapter's backing list; it must be empty, meaning the reload started
            // from page one, dropped the approved row and kept no rows from the earlier load-more.
            assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        } finally {
            server.table("lower_agents").get(0).addProperty("status", "0");
        }
    }

    /** The shown row of the list whose name is name (laid out first if the dialog has not drawn yet). */
    private View row(RecyclerView list, String name) {
        // Measures exactly 1000 wide and at most 2000 high, then lays out, so the RecyclerView
        // creates child views even if the dialog has not drawn. Only rows that fit in those 2000
        // are searched, so a holder further down yields null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is expected to hold a tv_name TextView; names are compared by exact text.
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // null when no shown row has that name; the edit test relies on this to show 李沓沓 is gone.
        return null;
    }

    private boolean collected(String userId, String postId) {
        // Scans every collects row and matches user_id, target_id and a kind of post, all as
        // strings; a row of another kind with the same ids does not count.
        for (JsonObject row : server.table("collects")) {
            if (userId.equals(row.get("user_id").getAsString()) && postId.equals(row.get("target_id").getAsString())
                    && "post".equals(row.get("kind").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The refund-reason sheet open when its screen is re-created (the phone turned): the screen comes back, the sheet put away. */
    @Test
    public void refundReasonSheetIsPutAwayWhenItsScreenIsRecreated() {
        ActivityController<RegistActivity> host = Robolectric.buildActivity(RegistActivity.class).setup();
        BottomChooseRefundReasonDialog dialog = new BottomChooseRefundReasonDialog("ORDER1", "0", "太阳岛门票");
        // An empty listener is set before show; this test only looks at what is left after the
        // host is rebuilt.
        dialog.setOnClickSureDismissListener(() -> { });
        dialog.show(host.get().getSupportFragmentManager(), "refund");
        StartHelper.idle(200);
        // recreate destroys and rebuilds the host; afterwards the new host's fragment manager must
        // hold no fragment tagged refund.
        host.recreate();
        StartHelper.idle(300);
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("refund"));
    }

    /** 余额 chosen and the pay password typed while the phone is offline: AppPay says 请检查网络 and takes its spinner away. */
    @Test
    public void balancePayOfflineLeavesNoSpinnerUp() {
        // A null active network makes the device read as offline before the pay screen opens.
        shadowOf((android.net.ConnectivityManager) App.context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppPay pay = ShouYeScreens.open(new Intent(App.context, AppPay.class).putExtra("order_number", "TK20261214001").putExtra("type", "2"));
        pay.findViewById(R.id.rl_yu_er).performClick();
        // receiveResult hands AppPay the result of the password screen it started, as request code
        // 456 with pwd 246810, so the pay path runs without building InputPayPwdActivity.
        shadowOf(pay).receiveResult(ShouYeScreens.startIntent(com.example.yjf.tata.message.qunshou_tui.InputPayPwdActivity.class), 456, new Intent().putExtra("pwd", "246810"));
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        // The latest dialog is taken to be the spinner shown for the payment; it must be dismissed
        // once the offline toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
