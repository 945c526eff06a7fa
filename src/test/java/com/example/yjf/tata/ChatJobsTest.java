/*
 * Each test starts signed in, drives real screens by clicks and typed text, and checks both what
 * they show and the rows in TataServer.shared()'s tables. Those tables persist across tests, so a
 * test that changes rows other tests read puts them back, some inside finally blocks. The private
 * helpers drive the 交友 filter sheet, the address and state pickers, the follow buttons in list
 * rows, and the pay-password reset screens.
 */
package com.example.yjf.tata;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.chat.NewLiaoTianFragment;
import com.example.yjf.tata.chat.bean.XunTaYouListBean;
import com.example.yjf.tata.chat.fragment.FindFriendFragment;
import com.example.yjf.tata.chat.fragment.MessageFragment;
import com.example.yjf.tata.chat.fragment.NewMessageFragment;
import com.example.yjf.tata.faxian.NewFaXianFragment;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.message.ChangeBeiZhuActivity;
import com.example.yjf.tata.message.ChatActivity;
import com.example.yjf.tata.message.ChatDetailActivity;
import com.example.yjf.tata.message.qunshou_tui.AnRenTianJiErActivity;
import com.example.yjf.tata.message.qunshou_tui.ForgivePwdActivity;
import com.example.yjf.tata.message.qunshou_tui.GroupGiveBackMoeyActivity;
import com.example.yjf.tata.message.qunshou_tui.GroupGiveBackMoneyDetailsActivity;
import com.example.yjf.tata.message.qunshou_tui.InputPayPwdActivity;
import com.example.yjf.tata.message.qunshou_tui.ResetPwdFirstActivity;
import com.example.yjf.tata.message.qunshou_tui.ResetPwdSecondActivity;
import com.example.yjf.tata.pay.AppPay;
import com.example.yjf.tata.shouye.activity.DaZhaoHuActivity;
import com.example.yjf.tata.view.VerificationCodeInput;
import com.example.yjf.tata.widget.PickerScrollView;
import com.example.yjf.tata.wode.GuanZhuListActivity;
import com.example.yjf.tata.wode.HaoYouListActivity;
import com.example.yjf.tata.wode.SearchFriendActivity;
import com.example.yjf.tata.wode.TongXunLuActivity;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.xiaoxi.activity.MessageContentActivity;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.IntStream;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tata.server.TataServer;

import static com.example.yjf.tata.ShouYeScreens.button;
import static com.example.yjf.tata.ShouYeScreens.clickText;
import static com.example.yjf.tata.ShouYeScreens.fragmentView;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.payByBalance;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.reads;
import static com.example.yjf.tata.ShouYeScreens.rows;
import static com.example.yjf.tata.ShouYeScreens.startIntent;
import static com.example.yjf.tata.ShouYeScreens.tab;
import static com.example.yjf.tata.ShouYeScreens.wordOver;
import static com.example.yjf.tata.StartHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat tab, chats (own and IM), chat settings, friends, follows, greetings, find friends, group refund, signed in as user 1. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Runs before every test; it resets no server rows, so each test that changes shared rows
     * restores them itself.
     */
    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    @After
    public void tearDown() {
        StartHelper.idle(500); // answers still on their way land in this test, not the next
        // Tests that need IM set App.use_im to true; resetting it here keeps a failed assertion
        // from leaving IM on for the next test.
        App.use_im = false;
    }

    /** 我的状态 set to 旅行 on the chat tab: 交友's filter by 在线状态 旅行 lists no one (暂无数据) before, and me after. */
    @Test
    public void chatTabShowsMeAndChangesMyState() {
        MainActivity main = tab(R.id.rb_faxian);
        View list = fragmentView(main, FindFriendFragment.class);
        assertTrue(StartHelper.waitForText(list, "旅行家阿北", 8000));
        clickText(fragmentView(main, NewFaXianFragment.class), "交友");
        // Before the change no one is in state 旅行, so the filtered list must come back empty.
        byState(main, "旅行");
        listed(list);
        View none = StartHelper.findText(list, "暂无数据");
        assertNotNull("暂无数据", none);
        assertNull("no input line under 暂无数据", StartHelper.find((View) none.getParent(), v -> v instanceof android.widget.EditText));
        main.findViewById(R.id.rb_shop).performClick();
        View tab = fragmentView(main, NewLiaoTianFragment.class);
        assertTrue(StartHelper.waitForText(tab.findViewById(R.id.tv_nickname), "小沓", 5000));
        tab.findViewById(R.id.rl_mystate).performClick();
        StartHelper.idle(300);
        try {
            // The state choices come up in the latest dialog; picking 旅行 there should update both
            // the label and the users row of user 1.
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "旅行");
            assertTrue(StartHelper.waitForText(tab.findViewById(R.id.tv_state), "旅行", 5000));
            // Also checks the server side: user 1's condition_status is the stored value that the
            // state filter is run against afterwards.
            assertEquals("旅行", rows("users", "user_id", "1").get(0).get("condition_status").getAsString());
            main.findViewById(R.id.rb_faxian).performClick();
            byState(main, "旅行");
            listed(list, "小沓");
        } finally {
            rows("users", "user_id", "1").get(0).addProperty("condition_status", "在线"); // as seeded, for the filters of the other tests
        }
    }

    /** 交友's 筛选: 在线状态 (its row) set to state in the picker it opens, then 确定. */
    private static void byState(MainActivity main, String state) {
        View filter = filter(main);
        wordOver(filter.findViewById(R.id.rl_state), "在线状态");
        filter.findViewById(R.id.rl_state).performClick();
        StartHelper.idle(300);
        // The state picker opens as a PopupWindow rather than a dialog, so it is fetched through
        // the application shadow's latest popup.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        PickerScrollView picker = sheet.findViewById(R.id.picker_scroll_view);
        // setValue takes an index, so the state's position among the picker's displayed values is
        // looked up; a state that is not listed gives -1.
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(state));
        sheet.findViewById(R.id.tv_picker_sure).performClick();
        // The picked state is read back from tv_state before 确定 is tapped, so a failed pick stops
        // here rather than at the list.
        reads(filter.findViewById(R.id.tv_state), state);
        reads(filter.findViewById(R.id.tv_confirm), "确定").performClick();
    }

    /** Opening the tab asks Home/callList: the unread greetings count shows beside 好友, within the window (words measured as drawn: NATIVE). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chatTabShowsTheUnreadGreetingsBesideFriends() {
        View tab = fragmentView(tab(R.id.rb_shop), NewLiaoTianFragment.class);
        TextView count = tab.findViewById(R.id.tv_message_num1);
        // Waits for the count to become visible instead of reading it at once, since it appears
        // only after the screen's request is answered.
        assertTrue(waitFor(() -> count.getVisibility() == View.VISIBLE));
        reads(count, "1");
        View friends = StartHelper.findText(tab.findViewById(R.id.rl_shaixuan), "好友");
        int[] f = new int[2];
        int[] c = new int[2];
        friends.getLocationInWindow(f);
        count.getLocationInWindow(c);
        // Horizontally, the count's left edge must be at or past 好友's right edge; vertically, the
        // two boxes must overlap. For example, 好友 at x 100 with width 40 passes a count at x 142
        // and fails one at 138.
        assertTrue("after 好友, on its line", c[0] >= f[0] + friends.getWidth() && c[1] < f[1] + friends.getHeight() && f[1] < c[1] + count.getHeight());
        assertTrue("within the window's width", c[0] + count.getWidth() <= tab.getRootView().getWidth());
    }

    /**
     * User 1's conversation list shows the seeded session's last message and the partner's name.
     */
    @Test
    public void conversationListShowsMySessions() {
        View list = fragmentView(tab(R.id.rb_shop), NewMessageFragment.class);
        assertTrue(StartHelper.waitForText(list, "明天一起去雪乡吗？", 5000));
        assertNotNull(StartHelper.findText(list, "旅行家阿北"));
    }

    @Test
    public void ownChatShowsAndSendsMessages() {
        View list = fragmentView(tab(R.id.rb_shop), NewMessageFragment.class);
        assertTrue(StartHelper.waitForText(list, "旅行家阿北", 5000));
        clickText(list, "旅行家阿北");
        // The chat is opened from the intent that the row tap started, so it runs with the extras
        // the list set.
        MessageContentActivity chat = open(startIntent(MessageContentActivity.class));
        assertTrue(StartHelper.waitForText(chat.findViewById(R.id.chat_list), "你好，很高兴认识你", 5000));
        ((EditText) chat.findViewById(R.id.edit_text)).setText("好的，明天见");
        chat.findViewById(R.id.emotion_send).performClick();
        // First checks the server table for one message from user 1 to user 2 with that text, then
        // checks the screen.
        assertTrue(waitFor(() -> !rows("chat_messages", "user_id", "1", "to_id", "2", "msg", "好的，明天见").isEmpty()));
        // a list load the screen started before the send may land after it; the screen's 20 s poll reloads the list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(StartHelper.waitForText(chat.findViewById(R.id.chat_list), "好的，明天见", 5000));
    }

    @Test
    public void emptyChatMessageIsNotSent() {
        // Takes the row count first, so the check does not depend on how many messages earlier
        // tests left.
        int before = TataServer.shared().table("chat_messages").size();
        MessageContentActivity chat = open(intent(MessageContentActivity.class).putExtra("receive_id", "2"));
        StartHelper.idle(500);
        // Taps send with the input empty; the toast and the unchanged count show that nothing went
        // out.
        chat.findViewById(R.id.emotion_send).performClick();
        StartHelper.idle(500);
        assertEquals("请输入要发送的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TataServer.shared().table("chat_messages").size());
    }

    @Test
    public void chatSettingsSetARemark() {
        MessageContentActivity chat = open(intent(MessageContentActivity.class).putExtra("receive_id", "2"));
        assertTrue(StartHelper.waitForText(chat.findViewById(R.id.chat_list), "你好，很高兴认识你", 5000));
        assertEquals("no remark yet: the nick name", "旅行家阿北", ((TextView) chat.findViewById(R.id.tv_common_title)).getText().toString());
        wordOver(chat.findViewById(R.id.iv_caidan), "设置");
        chat.findViewById(R.id.iv_caidan).performClick();
        ChatDetailActivity detail = open(startIntent(ChatDetailActivity.class));
        View remarkRow = detail.findViewById(R.id.rl_beizhu);
        assertTrue(waitFor(() -> remarkRow.getVisibility() == View.VISIBLE));
        remarkRow.performClick();
        Intent edit = startIntent(ChangeBeiZhuActivity.class);
        ChangeBeiZhuActivity remark = open(edit);
        ((EditText) remark.findViewById(R.id.et_beizhu)).setText("阿北哥");
        remark.findViewById(R.id.tvRemark).performClick();
        // The remarks row is checked only after the edit screen has finished.
        assertTrue(waitFor(remark::isFinishing));
        assertFalse(rows("remarks", "user_id", "1", "follower_id", "2", "nick_name", "阿北哥").isEmpty());
        // Robolectric does not deliver an activity result by itself, so receiveResult hands the
        // detail screen the code and intent the edit screen set.
        shadowOf(detail).receiveResult(edit, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("阿北哥", ((TextView) detail.findViewById(R.id.tv_nickname)).getText().toString());
        // reopened, the chat's title is the remark, and its settings take the name from that title
        MessageContentActivity again = open(intent(MessageContentActivity.class).putExtra("receive_id", "2"));
        assertTrue(StartHelper.waitForText(again.findViewById(R.id.tv_common_title), "阿北哥", 5000));
        again.findViewById(R.id.iv_caidan).performClick();
        ChatDetailActivity settings = open(startIntent(ChatDetailActivity.class));
        assertEquals("阿北哥", ((TextView) settings.findViewById(R.id.tv_nickname)).getText().toString());
        // a second save replaces the remark of that pair
        assertTrue(waitFor(() -> settings.findViewById(R.id.rl_beizhu).getVisibility() == View.VISIBLE));
        settings.findViewById(R.id.rl_beizhu).performClick();
        ChangeBeiZhuActivity second = open(startIntent(ChangeBeiZhuActivity.class));
        ((EditText) second.findViewById(R.id.et_beizhu)).setText("北哥");
        second.findViewById(R.id.tvRemark).performClick();
        assertTrue(waitFor(second::isFinishing));
        assertEquals(1, rows("remarks", "user_id", "1", "follower_id", "2").size());
        MessageContentActivity third = open(intent(MessageContentActivity.class).putExtra("receive_id", "2"));
        assertTrue(StartHelper.waitForText(third.findViewById(R.id.tv_common_title), "北哥", 5000));
    }

    /**
     * Saving with the field left empty must toast and keep the edit screen open.
     */
    @Test
    public void emptyRemarkIsRefused() {
        ChangeBeiZhuActivity remark = open(intent(ChangeBeiZhuActivity.class).putExtra("id", "2"));
        remark.findViewById(R.id.tvRemark).performClick();
        assertEquals("请输入备注名", ShadowToast.getTextOfLatestToast());
        assertFalse(remark.isFinishing());
    }

    @Test
    public void friendsListAndFollowARecommendation() {
        HaoYouListActivity friends = open(HaoYouListActivity.class);
        assertTrue(StartHelper.waitForText(root(friends), "旅行家阿北", 5000));
        View recommended = friends.findViewById(R.id.rv_tuijian);
        assertTrue(StartHelper.waitForText(recommended, "雪乡导游老王", 5000));
        // 关注 on 老王, who does not follow 小沓 back, and the button again once it reads 已关注: one follow, not mutual
        StartHelper.findText(recommended, "关注").performClick();
        StartHelper.answered();
        assertTrue(StartHelper.waitForText(recommended, "已关注", 5000));
        StartHelper.findText(recommended, "已关注").performClick();
        StartHelper.answered();
        // Exactly one row, with each_other 1 (the one-way value; the mutual value is 2), after the
        // two taps.
        assertEquals(1, rows("follow_rows", "fans_id", "1", "follower_id", "3", "each_other", "1").size());
        assertTrue(waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        GuanZhuListActivity follows = open(intent(GuanZhuListActivity.class).putExtra("type", "guanzhu"));
        assertTrue(StartHelper.waitForText(root(follows), "雪乡导游老王", 5000));
        RecyclerView list = follows.findViewById(R.id.recycler_view);
        // Counts the follow-list rows that show user 3's name; exactly one proves the follow is
        // not listed twice.
        assertEquals(1, IntStream.range(0, list.getChildCount()).filter(i -> StartHelper.findText(list.getChildAt(i), "雪乡导游老王") != null).count());
        assertEquals("已关注", contactButton(list, "雪乡导游老王"));
        PrefUtils.putParameter("user_id", "3"); // 老王 is not recommended to himself
        RecyclerView own = open(HaoYouListActivity.class).findViewById(R.id.rv_tuijian);
        // The adapter may not be set yet when the screen opens, so the test waits for it before
        // counting.
        assertTrue(waitFor(() -> own.getAdapter() != null));
        assertEquals(0, own.getAdapter().getItemCount());
    }

    @Test
    public void userPageOffersAFollowToAViewerWhoDoesNotFollowAndAFollowBackIsMutual() {
        PrefUtils.putParameter("user_id", "2"); // 阿北 opens 老王's page from his 推荐; he does not follow 老王
        View recommended = open(HaoYouListActivity.class).findViewById(R.id.rv_tuijian);
        assertTrue(StartHelper.waitForText(recommended, "雪乡导游老王", 5000));
        clickText(recommended, "雪乡导游老王");
        Intent page = startIntent(UserDetailsActivity.class);
        UserDetailsActivity user = open(page);
        assertTrue(StartHelper.waitForText(user.findViewById(R.id.tv_nick_name), "雪乡导游老王", 5000));
        View follow = user.findViewById(R.id.ll_guanzhu);
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertNotNull("关注 in the bar an own page hides", StartHelper.findText(user.findViewById(R.id.ll_bottom), "关注"));
        StartHelper.assertWithinWindow(follow);
        follow.performClick();
        // The follow bar going GONE is awaited before the follow_rows check.
        assertTrue(waitFor(() -> follow.getVisibility() == View.GONE));
        assertEquals(1, rows("follow_rows", "fans_id", "2", "follower_id", "3").size());
        // Reopening with the same intent shows the state came back from the server, not from the
        // first screen's views.
        UserDetailsActivity again = open(page);
        assertTrue(StartHelper.waitForText(again.findViewById(R.id.tv_nick_name), "雪乡导游老王", 5000));
        assertEquals(View.GONE, again.findViewById(R.id.ll_guanzhu).getVisibility());
        // 老王 opens her page from his 我的粉丝 and taps 关注 there: both follows read 互相关注 in each one's lists
        PrefUtils.putParameter("user_id", "3");
        GuanZhuListActivity fans = open(intent(GuanZhuListActivity.class).putExtra("type", "fensi"));
        assertTrue(StartHelper.waitForText(root(fans), "旅行家阿北", 5000));
        clickText(root(fans), "旅行家阿北");
        UserDetailsActivity hers = open(startIntent(UserDetailsActivity.class));
        assertTrue(StartHelper.waitForText(hers.findViewById(R.id.tv_nick_name), "旅行家阿北", 5000));
        View back = hers.findViewById(R.id.ll_guanzhu);
        back.performClick();
        assertTrue(waitFor(() -> back.getVisibility() == View.GONE));
        View his = root(open(intent(GuanZhuListActivity.class).putExtra("type", "guanzhu")));
        assertTrue(StartHelper.waitForText(his, "旅行家阿北", 5000));
        assertEquals("互相关注", contactButton(his, "旅行家阿北"));
        PrefUtils.putParameter("user_id", "2");
        // Both of user 2's lists, fans and follows, must show the mutual label for user 3; the
        // type is the assertion message, so a failure names the list.
        for (String type : new String[]{"fensi", "guanzhu"}) {
            View list = root(open(intent(GuanZhuListActivity.class).putExtra("type", type)));
            assertTrue(StartHelper.waitForText(list, "雪乡导游老王", 5000));
            assertEquals(type, "互相关注", contactButton(list, "雪乡导游老王"));
        }
        // Removes both follows this test made, so the relations other tests expect hold again.
        TataServer.shared().table("follow_rows").removeAll(rows("follow_rows", "fans_id", "3", "follower_id", "2"));
        TataServer.shared().table("follow_rows").removeAll(rows("follow_rows", "fans_id", "2", "follower_id", "3"));
    }

    @Test
    public void fansListCancelsAMutualFollowAndOffersToFollowBack() {
        // A deep copy of the row is kept before the cancel deletes it, so it can be added back
        // unchanged at the end.
        JsonObject mine = rows("follow_rows", "fans_id", "1", "follower_id", "2").get(0).deepCopy();
        GuanZhuListActivity fans = open(intent(GuanZhuListActivity.class).putExtra("type", "fensi"));
        assertTrue(StartHelper.waitForText(root(fans), "旅行家阿北", 5000));
        assertEquals("互相关注", contactButton(root(fans), "旅行家阿北"));
        followButton(root(fans), "旅行家阿北").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        assertTrue(waitFor(() -> rows("follow_rows", "fans_id", "1", "follower_id", "2").isEmpty()));
        assertTrue(waitFor(() -> "回关".equals(contactButton(root(fans), "旅行家阿北")))); // 阿北's own row is back at 1
        TataServer.shared().table("follow_rows").add(mine);
        // Sets the reverse row back to 2, the mutual value it had before the cancel.
        rows("follow_rows", "fans_id", "2", "follower_id", "1").forEach(r -> r.addProperty("each_other", "2"));
    }

    /**
     * Typing alone, with no button tapped, has to run the search and show the not-found toast.
     */
    @Test
    public void searchingAnUnknownFriendIsRefused() {
        SearchFriendActivity search = open(SearchFriendActivity.class);
        assertTrue(StartHelper.waitForText(root(search), "旅行家阿北", 5000));
        ((EditText) search.findViewById(R.id.et_nick_name)).setText("没有这个人");
        assertTrue(waitFor(() -> "没有找到该好友".equals(ShadowToast.getTextOfLatestToast())));
        // The user listed earlier must be gone, so a failed search clears the old results rather
        // than keeping them.
        assertNull(StartHelper.findText(search.findViewById(R.id.lv_list), "旅行家阿北"));
    }

    @Test
    public void followListCancelsAFollow() {
        GuanZhuListActivity follows = cancelFollowOfLaoWang();
        assertTrue(waitFor(() -> rows("follow_rows", "fans_id", "1", "follower_id", "3").isEmpty()));
        assertTrue(waitFor(() -> StartHelper.findText(root(follows), "雪乡导游老王") == null));
        // User 2 stays listed: only the cancelled follow drops out.
        assertNotNull(StartHelper.findText(root(follows), "旅行家阿北"));
    }

    @Test
    public void fansListFollowsAFanBack() {
        PrefUtils.putParameter("user_id", "3"); // 小沓 (user 1) follows 老王, who does not follow back
        GuanZhuListActivity fans = open(intent(GuanZhuListActivity.class).putExtra("type", "fensi"));
        assertTrue(StartHelper.waitForText(root(fans), "回关", 5000));
        StartHelper.findText(root(fans), "回关").performClick();
        assertTrue(StartHelper.waitForText(root(fans), "互相关注", 5000));
        GuanZhuListActivity follows = open(intent(GuanZhuListActivity.class).putExtra("type", "guanzhu"));
        assertTrue(StartHelper.waitForText(root(follows), "小沓", 5000));
        PrefUtils.putParameter("user_id", "1"); // 小沓's fans name the new fan, 老王
        View myFans = root(open(intent(GuanZhuListActivity.class).putExtra("type", "fensi")));
        assertTrue(StartHelper.waitForText(myFans, "雪乡导游老王", 5000));
        // User 1's fans list names the new fan, not user 1 himself.
        assertNull(StartHelper.findText(myFans, "小沓"));
        // Removes the follow-back row and marks user 1's follow of user 3 one-way again
        // (each_other 1).
        TataServer.shared().table("follow_rows").removeAll(rows("follow_rows", "fans_id", "3", "follower_id", "1"));
        rows("follow_rows", "fans_id", "1", "follower_id", "3").forEach(r -> r.addProperty("each_other", "1"));
    }

    @Test
    public void aFollowTappedOnTwoPostScreensIsListedOnceAndCancelled() {
        PrefUtils.putParameter("user_id", "2"); // 阿北 follows 老王 from two screens of his post 雪乡下雪了
        // Two screens of the same post are open at once, and both show 关注 before either is tapped,
        // so the second tap lands after the first follow is already saved.
        Activity[] posts = {open(postOfLaoWang()), open(postOfLaoWang())};
        for (Activity post : posts) {
            View follow = post.findViewById(R.id.btn_guanzhu);
            assertTrue(waitFor(() -> follow.getVisibility() == View.VISIBLE));
        }
        for (Activity post : posts) {
            post.findViewById(R.id.btn_guanzhu).performClick();
            assertTrue(waitFor(() -> post.findViewById(R.id.btn_guanzhu).getVisibility() == View.GONE));
        }
        // One cancel in the follows list must remove user 3 entirely; had the two taps saved two
        // rows, one would stay listed.
        GuanZhuListActivity follows = cancelFollowOfLaoWang();
        assertTrue(waitFor(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> StartHelper.findText(root(follows), "雪乡导游老王") == null));
        assertNotNull(StartHelper.findText(root(follows), "小沓"));
    }

    /**
     * Builds a new intent on each call, so the two post screens get separate Intent objects for
     * post 2.
     */
    private static Intent postOfLaoWang() {
        return intent(PhotoTextDetailsActivity.class).putExtra("content_id", "2").putExtra("head_img", "")
                .putExtra("nick_name", "雪乡导游老王").putExtra("send_time", "");
    }

    @Test
    public void greetingAgreedOpensTheImChatAndItsConversation() {
        // With use_im on, tapping the greeting's sender is expected to start ChatActivity, the IM
        // chat; tearDown turns the flag back off.
        App.use_im = true;
        DaZhaoHuActivity greetings = open(DaZhaoHuActivity.class);
        assertTrue(StartHelper.waitForText(root(greetings), "你好，想带你去看雪乡的雾凇", 5000));
        greetings.findViewById(R.id.tvAgree).performClick();
        // The server marks greeting 1 as agreed with agree set to 2.
        assertTrue(waitFor(() -> "2".equals(rows("greetings", "id", "1").get(0).get("agree").getAsString())));
        assertTrue(waitFor(() -> greetings.findViewById(R.id.tvSendMessage).getVisibility() == View.VISIBLE));
        clickText(root(greetings), "雪乡导游老王");
        ChatActivity chat = open(startIntent(ChatActivity.class));
        StartHelper.idle(300);
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        assertTrue(StartHelper.waitForText(layout.getMessageLayout(), "我们开始聊天啦~~", 3000));
        ((EditText) ((ViewGroup) layout.getInputLayout()).getChildAt(0)).setText("我到雪乡了");
        StartHelper.findText(layout.getInputLayout(), "发送").performClick();
        assertTrue(StartHelper.waitForText(layout.getMessageLayout(), "我到雪乡了", 3000));
        MainActivity main = tab(R.id.rb_shop);
        View conversations = fragmentView(main, MessageFragment.class);
        assertTrue(StartHelper.waitForText(conversations, "我到雪乡了", 3000));
        // the greeting treated, the badge on 好友 (Scenic/getUserHome's greet_num) reads none, as the count beside it (Home/callList)
        View chatTab = fragmentView(main, NewLiaoTianFragment.class);
        StartHelper.answered();
        // The badge is found by type among the views under the parent of rl_shaixuan, the row that
        // holds 好友.
        View badge = StartHelper.find((View) chatTab.findViewById(R.id.rl_shaixuan).getParent(), v -> v instanceof q.rorbin.badgeview.QBadgeView);
        assertEquals("no badge on 好友", View.GONE, badge.getVisibility());
    }

    @Test
    public void findTravelFriendsListsPeopleAndFiltersThem() {
        MainActivity main = tab(R.id.rb_faxian);
        View list = fragmentView(main, FindFriendFragment.class);
        assertTrue(StartHelper.waitForText(list, "旅行家阿北", 8000));
        clickText(fragmentView(main, NewFaXianFragment.class), "交友");
        // the filter's age fields say which age each takes; 确定 lists whom the sex, ages and city chosen fit, 重置 all again
        View filter = filter(main);
        assertEquals("最小年龄", ((EditText) filter.findViewById(R.id.et_start_age)).getHint().toString());
        assertEquals("最大年龄", ((EditText) filter.findViewById(R.id.et_end_age)).getHint().toString());
        // Each round reopens the sheet through filter(), so the fields set here are changed on the
        // next sheet before confirming; empty age fields later mean no age bound.
        filter.findViewById(R.id.rb_nv).performClick();
        ((EditText) filter.findViewById(R.id.et_start_age)).setText("25");
        ((EditText) filter.findViewById(R.id.et_end_age)).setText("35");
        reads(filter.findViewById(R.id.tv_confirm), "确定").performClick();
        listed(list, "旅行家阿北");
        filter = filter(main);
        filter.findViewById(R.id.rb_nan).performClick();
        ((EditText) filter.findViewById(R.id.et_start_age)).setText("");
        ((EditText) filter.findViewById(R.id.et_end_age)).setText("");
        reads(filter.findViewById(R.id.tv_confirm), "确定").performClick();
        listed(list, "小沓", "雪乡导游老王");
        filter = filter(main);
        filter.findViewById(R.id.rb_all).performClick();
        wordOver(filter.findViewById(R.id.rl_city), "城市");
        filter.findViewById(R.id.rl_city).performClick();
        // The city is picked in two steps, province and then city, each once the picker's list
        // holds the name.
        pick("黑龙江省");
        pick("哈尔滨市");
        reads(filter.findViewById(R.id.tv_confirm), "确定").performClick();
        listed(list, "小沓", "旅行家阿北");
        // 重置 sits on tv_cancel and brings back all four users, in the order the list must show
        // them.
        reads(filter(main).findViewById(R.id.tv_cancel), "重置").performClick();
        listed(list, "小沓", "旅行家阿北", "雪乡导游老王", "镜泊湖渔家小林");
    }

    /** The sex chosen in 交友's 筛选 stays chosen when the filter is opened again and confirmed as it is. */
    @Test
    public void findTravelFriendsKeepsTheSexFilterOnReconfirm() {
        MainActivity main = tab(R.id.rb_faxian);
        View list = fragmentView(main, FindFriendFragment.class);
        assertTrue(StartHelper.waitForText(list, "旅行家阿北", 8000));
        clickText(fragmentView(main, NewFaXianFragment.class), "交友");
        View filter = filter(main);
        filter.findViewById(R.id.rb_nan).performClick();
        reads(filter.findViewById(R.id.tv_confirm), "确定").performClick();
        listed(list, "小沓", "雪乡导游老王");
        filter = filter(main);
        // The reopened sheet still has 男 checked, and confirming it unchanged must list the same
        // two users.
        assertTrue(((RadioButton) filter.findViewById(R.id.rb_nan)).isChecked());
        reads(filter.findViewById(R.id.tv_confirm), "确定").performClick();
        StartHelper.answered();
        listed(list, "小沓", "雪乡导游老王");
    }

    /** Opens 交友's 筛选 (shown within the window with its word): the filter sheet. */
    private static View filter(MainActivity main) {
        View button = fragmentView(main, NewFaXianFragment.class).findViewById(R.id.btn_shaixuan);
        wordOver(button, "筛选");
        button.performClick();
        StartHelper.idle(300);
        // The sheet is a dialog, so its decor view is taken from the latest one after a short idle
        // lets it show.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the place of that name in the address picker once it lists it. */
    private static void pick(String name) {
        ListView[] places = new ListView[1];
        int[] at = new int[1];
        // The lambda writes into one-element arrays because captured locals must be effectively
        // final; the condition holds only once the latest dialog has a ListView whose items
        // include the name, and it keeps both the view and the index.
        assertTrue(name, waitFor(() -> (places[0] = (ListView) StartHelper.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView)) != null
                && (at[0] = IntStream.range(0, places[0].getCount()).filter(i -> name.equals(places[0].getItemAtPosition(i))).findFirst().orElse(-1)) >= 0));
        // The index is passed as both position and id.
        places[0].performItemClick(places[0].getChildAt(at[0]), at[0], at[0]);
    }

    /** Waits until the friend list holds these users, in this order, and no other. */
    private static void listed(View list, String... names) {
        // The cast reads the RecyclerView adapter's data as beans, so nick names can be compared
        // in order; calling with no names requires an empty list.
        BaseQuickAdapter<XunTaYouListBean.ContentBean, ?> rows = (BaseQuickAdapter<XunTaYouListBean.ContentBean, ?>) ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter();
        // The joined names are the failure message, for example 小沓,旅行家阿北.
        assertTrue(String.join(",", names), waitFor(() -> Arrays.asList(names).equals(rows.getData().stream().map(XunTaYouListBean.ContentBean::getNick_name).collect(Collectors.toList()))));
    }

    @Test
    public void groupRefundDetailsAndPayPassword() {
        GroupGiveBackMoneyDetailsActivity refund = open(intent(GroupGiveBackMoneyDetailsActivity.class).putExtra("order_number", "TK20261214001"));
        assertTrue(StartHelper.waitForText(root(refund), "雪乡包车费", 5000));
        assertTrue(StartHelper.waitForText(root(refund), "旅行家阿北", 3000));
        InputPayPwdActivity pay = open(InputPayPwdActivity.class);
        VerificationCodeInput input = pay.findViewById(R.id.verificationCodeInput);
        // Each of the six boxes gets one digit; after the sixth the screen must finish with result
        // code 456 and the digits as pwd.
        for (int i = 0; i < 6; i++) {
            ((EditText) input.getChildAt(i)).setText(String.valueOf(i + 1));
        }
        assertTrue(pay.isFinishing());
        assertEquals(456, shadowOf(pay).getResultCode());
        assertEquals("123456", shadowOf(pay).getResultIntent().getStringExtra("pwd"));
    }

    @Test
    public void payPasswordResetNeedsTheSentCodeAndPaysANewGroupRefund() {
        // The wrong code 000000 is refused; null makes resetPayPassword type the code the server
        // last sent to the phone.
        assertEquals("验证码错误", resetPayPassword("000000", "111111"));
        assertEquals("支付密码设置成功", resetPayPassword(null, "111111"));
        // Resetting twice means the later password replaces the earlier one; the payment below
        // then checks that 111111 is refused.
        assertEquals("支付密码设置成功", resetPayPassword(null, "246810"));
        // 群退款 to both members of group g1 (50 元 each), paid by balance: the old password no longer pays
        GroupGiveBackMoeyActivity give = open(intent(GroupGiveBackMoeyActivity.class).putExtra("id", "g1").putExtra("group_name", "雪乡群"));
        give.findViewById(R.id.rl_choose_member).performClick();
        Intent choose = startIntent(AnRenTianJiErActivity.class);
        AnRenTianJiErActivity members = open(choose);
        assertTrue(StartHelper.waitForText(root(members), "雪乡导游老王", 5000));
        clickText(root(members), "旅行家阿北");
        clickText(root(members), "雪乡导游老王");
        members.findViewById(R.id.tvRemark).performClick();
        // Robolectric delivers no result by itself, so the members screen's result intent is
        // handed to the refund screen with request code 101.
        shadowOf(give).receiveResult(choose, 101, shadowOf(members).getResultIntent());
        give.findViewById(R.id.btFaHongBao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        Intent pay = startIntent(AppPay.class);
        // The same pay intent is tried with each password in turn: the old one fails and the new
        // one pays.
        assertEquals("支付密码错误", payByBalance(pay, "111111"));
        assertEquals("支付成功", payByBalance(pay, "246810"));
        assertEquals("1", ShouYeScreens.last("red_refunds").get("user_id").getAsString());
    }

    @Test
    public void aFriendWhoBlockedMeCannotBeChattedWith() {
        // user 2 blocks user 1 in the chat settings
        PrefUtils.putParameter("user_id", "2");
        ChatDetailActivity settings = open(intent(ChatDetailActivity.class).putExtra("id", "1").putExtra("chatName", "小沓"));
        settings.findViewById(R.id.rl_lahei).performClick();
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(waitFor(() -> !rows("blacks", "user_id", "2", "target_id", "1").isEmpty()));
        // user 1 taps that friend to chat (IM)
        PrefUtils.putParameter("user_id", "1");
        App.use_im = true;
        HaoYouListActivity friends = open(HaoYouListActivity.class);
        assertTrue(StartHelper.waitForText(root(friends), "旅行家阿北", 5000));
        // Clearing the queue of started activities first means the null check below sees only what
        // the friend tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        clickText(friends.findViewById(R.id.lv_list), "旅行家阿北");
        assertTrue(waitFor(() -> "您还不能与他(她)聊天".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Removes the block so other tests can chat with user 2 again.
        TataServer.shared().table("blacks").removeAll(rows("blacks", "user_id", "2", "target_id", "1"));
    }

    /** The phone book: a friend (registered as 旅行家阿北) and a number nobody registered. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The column names follow the contacts phone data: display_name, data1 for the number
            // and phonebook_label for the index letter. Every query gets the same two rows,
            // whatever its selection.
            MatrixCursor c = new MatrixCursor(new String[]{"display_name", "data1", "phonebook_label"});
            c.addRow(new Object[]{"阿北", "13800000002", "A"});
            c.addRow(new Object[]{"王叔", "13912345678", "W"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactBookListsTheTataUsersAmongMyContacts() {
        // Registers PhoneBook under the contacts authority, so the screen's queries reach it;
        // reading also needs READ_CONTACTS granted.
        Robolectric.buildContentProvider(PhoneBook.class).create("com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        HaoYouListActivity friends = open(HaoYouListActivity.class);
        friends.findViewById(R.id.rl_chakan).performClick();
        TongXunLuActivity book = open(startIntent(TongXunLuActivity.class));
        View list = book.findViewById(R.id.lv_list);
        assertTrue(StartHelper.waitForText(list, "旅行家阿北", 5000));
        assertTrue("an unregistered number is offered an invitation", StartHelper.waitForText(list, "13912345678", 5000));
        assertNull("not in my phone book", StartHelper.findText(list, "雪乡导游老王"));
        // The button beside a listed user tells the relation: 发消息 for a mutual follow and 打招呼 when
        // neither follows the other.
        assertEquals("we follow each other", "发消息", contactButton(list, "旅行家阿北"));
        PrefUtils.putParameter("user_id", "3"); // 老王 and 阿北 follow neither way
        View other = open(TongXunLuActivity.class).findViewById(R.id.lv_list);
        assertTrue(StartHelper.waitForText(other, "旅行家阿北", 5000));
        assertEquals("打招呼", contactButton(other, "旅行家阿北"));
    }

    private static String contactButton(View list, String name) {
        return followButton(list, name).getText().toString();
    }

    /** The follow button (tv_guanzhu) of the list's row that shows the name. */
    private static TextView followButton(View list, String name) {
        View row = StartHelper.findText(list, name);
        // Climbs from the name's text view to the first ancestor that contains a tv_guanzhu, which
        // is that row, so the button beside this name is returned and not another row's.
        while (row.findViewById(R.id.tv_guanzhu) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_guanzhu);
    }

    /** 忘记密码 (a code sent to user 1's phone; typed: code, or the one sent) → 设置密码 → 确认密码: the answer shown. */
    private String resetPayPassword(String code, String password) {
        ForgivePwdActivity forgot = open(ForgivePwdActivity.class);
        ((EditText) forgot.findViewById(R.id.et_phone)).setText("13800000001");
        // Takes the verify_codes size before the tap, so the wait sees this send's new row
        // whatever earlier tests sent.
        int sent = TataServer.shared().table("verify_codes").size();
        forgot.findViewById(R.id.tv_user_code).performClick();
        assertTrue(waitFor(() -> TataServer.shared().table("verify_codes").size() > sent));
        StartHelper.answered(); // the send is answered and ButterKnife takes clicks again (a click per frame)
        // A null code types the latest code the server holds for the phone; a given code tests the
        // refusal.
        type(forgot, code != null ? code : TataServer.shared().lastCode("13800000001"));
        forgot.findViewById(R.id.bt_que).performClick();
        Activity first = open(startIntent(ResetPwdFirstActivity.class));
        type(first, password);
        first.findViewById(R.id.bt_que).performClick();
        Activity confirm = open(startIntent(ResetPwdSecondActivity.class));
        type(confirm, password);
        // Takes the toast count before the confirm tap, so the text returned answers this tap and
        // not an earlier toast.
        int toasts = ShadowToast.shownToastCount();
        confirm.findViewById(R.id.bt_que).performClick();
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > toasts));
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity screen, String digits) {
        VerificationCodeInput input = screen.findViewById(R.id.verificationCodeInput);
        // Expects at least six characters and puts one in each box; for example, 246810 puts 2 in
        // the first box and 0 in the last.
        for (int i = 0; i < 6; i++) {
            ((EditText) input.getChildAt(i)).setText(digits.substring(i, i + 1));
        }
    }

    /** Opens 我的关注 (GuanZhuListActivity), taps 老王's 已关注 and confirms the cancel. */
    private static GuanZhuListActivity cancelFollowOfLaoWang() {
        GuanZhuListActivity follows = open(intent(GuanZhuListActivity.class).putExtra("type", "guanzhu"));
        assertTrue(StartHelper.waitForText(root(follows), "雪乡导游老王", 5000));
        View item = StartHelper.findText(root(follows), "雪乡导游老王");
        // Same climb as followButton: from the name up to the row that holds tv_guanzhu.
        while (item.findViewById(R.id.tv_guanzhu) == null) {
            item = (View) item.getParent();
        }
        item.findViewById(R.id.tv_guanzhu).performClick();
        // Confirms in the dialog; callers then wait for the server row and the list to change.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        return follows;
    }

    /** The chat's 20 s poll reloads it in place: scrolled up to the first message, the user still reads it after the poll. */
    @Test
    public void chatPollKeepsTheOlderMessagesInView() {
        java.util.List<JsonObject> messages = TataServer.shared().table("chat_messages");
        // Copies the table's rows before the test; the finally clears and refills that same list
        // object, so the server keeps its table instance.
        java.util.List<JsonObject> kept = new java.util.ArrayList<>(messages);
        try {
            MessageContentActivity chat = open(intent(MessageContentActivity.class).putExtra("receive_id", "2"));
            RecyclerView list = chat.findViewById(R.id.chat_list);
            assertTrue(StartHelper.waitForText(list, "你好，很高兴认识你", 5000));
            // Twelve sends, each awaited on the server, so the poll below reloads all of them.
            for (int i = 1; i <= 12; i++) {
                String msg = "第" + i + "条消息";
                ((EditText) chat.findViewById(R.id.edit_text)).setText(msg);
                chat.findViewById(R.id.emotion_send).performClick();
                assertTrue(waitFor(() -> !rows("chat_messages", "user_id", "1", "to_id", "2", "msg", msg).isEmpty()));
            }
            // Advances the main looper's clock past the 20 s poll, so the reload runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            StartHelper.idle(500);
            assertNull("the newest messages push the first off the screen", StartHelper.findText(list, "你好，很高兴认识你"));
            list.scrollToPosition(0);
            assertTrue(StartHelper.waitForText(list, "你好，很高兴认识你", 5000));
            // A second poll after scrolling to the top; the first message must still be on screen,
            // so the reload keeps the scroll position.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            StartHelper.idle(500);
            assertNotNull("still at the first message", StartHelper.findText(list, "你好，很高兴认识你"));
        } finally {
            // the chat is left, so it sends no later test's message; the other chat tests find the first message on the opened chat
            ShouYeScreens.closeScreens();
            messages.clear();
            messages.addAll(kept);
        }
    }

    @Test
    public void contactBookWritesNoPhoneNumberToTheLog() {
        Robolectric.buildContentProvider(PhoneBook.class).create("com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        View list = open(TongXunLuActivity.class).findViewById(R.id.lv_list);
        assertTrue(StartHelper.waitForText(list, "13912345678", 5000));
        // Every captured log message is searched for the unregistered number, after the list has
        // shown it.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("13912345678")));
    }
}
