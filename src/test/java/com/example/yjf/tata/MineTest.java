/*
 * Robolectric tests that drive the app's "mine" area screens, including the profile tab, VIP
 * centre, wallet, coupons, invites, agent channels, settings, real-name forms, rescues, orders,
 * posts, live application and collections, and check what each screen shows or sends. Each test
 * starts from the state ShouYeScreens.signedIn sets up and ends with closeScreens. Screens are
 * opened through the ShouYeScreens helpers (tab, open, fromMineTab, startIntent, next), and
 * StartHelper waits of up to a few seconds let asynchronous responses land before asserting. Some
 * tests read or edit backend rows through rows() or TataServer tables. The two that edit seeded
 * rows directly put them back in finally blocks.
 */
package com.example.yjf.tata;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.faxian.dongtai.DongTaiAdapter;
import com.example.yjf.tata.shouye.activity.ZhiBoActivity;
import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.MineFragment;
import com.example.yjf.tata.wode.MyOrderListActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.MyErCodeActivity;
import com.example.yjf.tata.wode.activity.ExpertAuthenticationActivity;
import com.example.yjf.tata.wode.activity.RealNameRenZhengActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.wode.activity.ZhenRenRenZhengActivity;
import com.example.yjf.tata.wode.SheZhiActivity;
import com.example.yjf.tata.wode.UnLoginSettingActivity;
import com.example.yjf.tata.wode.new_invite.QuDaoTongJiActivity;
import com.example.yjf.tata.wode.new_invite.XiaJiDaiLiShenPiActivity;
import com.example.yjf.tata.wode.qianbao.CardCouponsListActivity;
import com.example.yjf.tata.wode.qianbao.WdCashRecordActivity;
import com.example.yjf.tata.wode.qianbao.WdQianBaoActivity;
import com.example.yjf.tata.wode.activity.FeedBackActivity;
import com.example.yjf.tata.wode.activity.MyDynamicActivity;
import com.example.yjf.tata.wode.activity.MyQrCodeActivity;
import com.example.yjf.tata.wode.activity.MyYongJinActivity;
import com.example.yjf.tata.wode.rescue.activity.RescueListActivity;
import com.example.yjf.tata.wode.rescue.activity.RescueRecordListActivity;
import com.example.yjf.tata.wode.rescue.activity.SubmitRescueActivity;
import com.example.yjf.tata.wode.xiaodian.activity.ShangChuanShenFenActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.yjf.tata.ShouYeScreens.fromMineTab;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.reads;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.rows;
import static com.example.yjf.tata.ShouYeScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, VIP, wallet, coupons, invite, settings, rescue and my orders, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Runs before every test, so each one starts from the same signed-in state regardless of which
     * user_id an earlier test put into PrefUtils.
     */
    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, so screens opened by one test are closed
        // before the next starts.
        ShouYeScreens.closeScreens();
    }

    @Test
    public void mineTabShowsMyNickNameAndItsBadgesWords() {
        MainActivity main = tab(R.id.rb_mine);
        // The nickname arrives with the profile response, so the taps below wait for it and only
        // then run against a populated fragment.
        assertTrue(StartHelper.waitForText(root(main), "小沓", 5000));
        // 盾牌 (er_dunpai) tells of the shield; 实名 (iv_shiming) opens the real-name check
        ShouYeScreens.tapWord(main, R.id.er_dunpai, "盾牌");
        // getTextOfLatestToast only keeps the newest toast, so this must be read right after the
        // 盾牌 tap, before any other toast replaces it.
        assertEquals("一个盾牌", ShadowToast.getTextOfLatestToast());
        // tapWord hands back the Intent the tap started, so the target screen is checked by its
        // component class name without launching it.
        assertEquals(RealNameRenZhengActivity.class.getName(), ShouYeScreens.tapWord(main, R.id.iv_shiming, "实名").getComponent().getClassName());
        // 二维码 opens my QR code, 真人 and 达人 their applications; 会员 is the member badge
        assertEquals(MyErCodeActivity.class.getName(), ShouYeScreens.tapWord(main, R.id.er_code, "二维码").getComponent().getClassName());
        assertEquals(ZhenRenRenZhengActivity.class.getName(), ShouYeScreens.tapWord(main, R.id.iv_zhenren, "真人").getComponent().getClassName());
        assertEquals(ExpertAuthenticationActivity.class.getName(), ShouYeScreens.tapWord(main, R.id.iv_daren, "达人").getComponent().getClassName());
        ShouYeScreens.wordOver(main.findViewById(R.id.iv_huiyuan), "会员");
        // the member image at the top left (iv_zhuce, set from userType) reads 会员 and opens the VIP centre
        ImageView member = ShouYeScreens.fragmentView(main, MineFragment.class).findViewById(R.id.iv_zhuce);
        // The drawable is only set once userType has been read, so the overlay check and click
        // wait for it instead of racing the response.
        assertTrue(StartHelper.waitFor(() -> member.getDrawable() != null));
        ShouYeScreens.wordOver(member, "会员");
        member.performClick();
        // Fails unless the click on the member image started the VIP centre.
        ShouYeScreens.startIntent(HuiYuanZhongXinTwoActivity.class);
    }

    /** A profile with its province and no city (area_name) shows no empty " · " for the city. */
    @Test
    public void mineTabLeavesOutAMissingCity() {
        // The row object is edited in place. The finally block below puts back the saved area_name
        // element, so no later test sees the blanked city.
        JsonObject me = rows("users", "user_id", "1").get(0);
        JsonElement city = me.get("area_name");
        me.addProperty("area_name", "");
        try {
            MainActivity main = tab(R.id.rb_mine);
            TextView info = ShouYeScreens.fragmentView(main, MineFragment.class).findViewById(R.id.tv_base_info);
            // startsWith only proves the info line has been filled. The exact, trimmed comparison
            // that follows rejects any leftover separator, since "28岁 ·" trims to something other
            // than "28岁".
            assertTrue(StartHelper.waitFor(() -> info.getText().toString().startsWith("28岁")));
            assertEquals("28岁", info.getText().toString().trim());
        } finally {
            me.add("area_name", city);
        }
    }

    @Test
    public void vipCenterShowsTheRights() {
        Activity a = open(HuiYuanZhongXinTwoActivity.class);
        assertTrue(StartHelper.waitForText(root(a), "2000+景区会员价", 5000));
    }

    @Test
    public void vipCenterShowsTheFirstLevelsPriceAndMyCardsEndDay() {
        Activity a = open(HuiYuanZhongXinTwoActivity.class);
        assertTrue(StartHelper.waitForText(root(a), "立即开通", 5000));
        // The button joins the first level's price with its label, so a price of 199 reads
        // "¥199立即开通".
        assertEquals("¥199立即开通", ((TextView) a.findViewById(R.id.tvBuy)).getText().toString());
        // Calendar.add rolls over month and year ends, so 200 days from a late-year day correctly
        // lands in the next year.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 200);
        // Locale.US keeps the digits ASCII, so the expected text matches the screen whatever the
        // device locale is.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end.getTime());
        assertTrue(StartHelper.waitForText(root(a), "有效期至:" + day, 5000));
    }

    @Test
    public void walletShowsBalanceAndCashRecords() {
        Activity wallet = open(WdQianBaoActivity.class);
        assertTrue(StartHelper.waitForText(root(wallet), "268.50", 5000));
        // each of the wallet's numbers reads beside the word its code names (零钱, 邀请奖励, T币, 卡券)
        int[] ids = {R.id.tv_shouyi_num, R.id.tv_yq_money, R.id.tv_you_num, R.id.tv_kq_num};
        // The three arrays are parallel: index i pairs a view id with its label and its value,
        // e.g. tv_yq_money, 邀请奖励, 88. This local reads array hides the statically imported reads
        // helper for the rest of this method.
        String[] words = {"零钱", "邀请奖励", "T币", "卡券"}, reads = {"268.50", "88", "5000", "1"};
        // The loop runs on ids.length, so words and reads must have at least as many entries or
        // the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ids.length; i++) {
            ShouYeScreens.labelled(wallet.findViewById(ids[i]), words[i], reads[i]);
        }
        // 卡券 counts the coupons its page lists (user 1 holds one)
        wallet.findViewById(R.id.llCardCoupons).performClick();
        // startIntent fails unless the 卡券 click targeted the coupon list. open then launches that
        // very intent, so the count is read on the page the wallet opened.
        Activity coupons = open(ShouYeScreens.startIntent(CardCouponsListActivity.class));
        assertTrue(StartHelper.waitForText(root(coupons), "沓券(1张)", 5000));
        Activity records = open(WdCashRecordActivity.class);
        // The cash records are opened directly rather than through the wallet.
        assertTrue(StartHelper.waitForText(root(records), "已经打款", 5000));
    }

    @Test
    public void couponsListMyCoupons() {
        Activity a = open(CardCouponsListActivity.class);
        assertTrue(StartHelper.waitForText(root(a), "门票立减券", 5000));
        // Beyond being in the tree, the coupon's title must lie inside the visible window.
        StartHelper.assertWithinWindow(StartHelper.findText(root(a), "门票立减券"));
    }

    @Test
    public void myInvitesAreListedAndCounted() throws Exception {
        Activity a = fromMineTab(R.id.ll_yaoqing);
        assertTrue(StartHelper.waitForText(root(a), "旅行家阿北", 5000));
        // tv_total_people counts every invite (2) and tv_today_buy only today's purchases (1).
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_total_people)).getText().toString());
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_today_buy)).getText().toString());
        // the words the code paints white lie on the bar and cards it colours: 邀请 on rl_title, the count and reward on layout_daili, the entries on ll_bottom
        int[][] on = {{R.id.rl_title, R.id.tv_title}, {R.id.layout_daili, R.id.tv_total_people}, {R.id.layout_daili, R.id.tv_jiangjin},
                {R.id.ll_bottom, R.id.tv_haibao_invite}, {R.id.ll_bottom, R.id.tv_kouling_yaoqing}};
        for (int[] p : on) {
            TextView word = a.findViewById(p[1]);
            // find returns null unless the word's view lies inside the container, so each pair
            // proves the word sits on the coloured bar or card. The message starts with the word's
            // text to name the one that failed.
            assertNotNull(word.getText() + " on its coloured container", StartHelper.find(a.findViewById(p[0]), v -> v == word));
        }
    }

    @Test
    public void agentChannelStatisticsAndApprovals() {
        Activity stats = open(QuDaoTongJiActivity.class);
        assertTrue(StartHelper.waitForText(root(stats), "哈尔滨渠道", 5000));
        Activity lower = open(XiaJiDaiLiShenPiActivity.class);
        assertTrue(StartHelper.waitForText(root(lower), "下级渠道：雪乡导游老王", 5000));
        // the application awaiting its approval offers 同意 and 拒绝 (linearLayout18), not 审核中
        StartHelper.assertWithinWindow(StartHelper.findText(root(lower), "同意"));
        StartHelper.assertWithinWindow(StartHelper.findText(root(lower), "拒绝"));
        // findText returns null when no view shows the text, so a 审核中 label on the pending
        // application fails here.
        assertNull(StartHelper.findText(root(lower), "审核中"));
    }

    /** 我的's 设置 opens the settings, whose 退出登录 asks first; its 确认 signs the user out (of the chat too) and closes the settings. */
    @Test
    public void settingsLogOutThroughItsConfirm() {
        Activity a = open(ShouYeScreens.tapWord(tab(R.id.rb_mine), R.id.setting, "设置"));
        assertTrue(a instanceof SheZhiActivity);
        assertTrue(StartHelper.waitForText(root(a), "设置", 5000));
        StartHelper.assertWithinWindow(a.findViewById(R.id.tv_tuichu));
        a.findViewById(R.id.tv_tuichu).performClick();
        // The latest dialog is the confirmation opened by the 退出登录 click just above.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(StartHelper.waitForText(confirm, "是否退出登录？", 3000));
        View ok = ShouYeScreens.button(confirm, "确认");
        assertNotNull("确认", ok);
        StartHelper.assertWithinWindow(ok);
        // The chat login is made just before 确认 so that the sign-out has a chat user to clear. An
        // empty signature and a null callback are enough for the check below.
        V2TIMManager.getInstance().login("1", "", null); // signed in to the chat too
        ok.performClick();
        // All four checks must hold together: no chat user, IsLogin false, an empty stored
        // user_id, and the settings finishing.
        assertNull("signed out of the chat", V2TIMManager.getInstance().getLoginUser());
        assertFalse(AppUtils.IsLogin());
        assertEquals("", PrefUtils.getParameter("user_id"));
        // isFinishing becomes true once finish() has been called, without waiting for the activity
        // to be destroyed.
        assertTrue(a.isFinishing());
        // signed out, 我的 offers its own 设置 (the signed-out settings)
        Activity out = tab(R.id.rb_mine);
        assertEquals(UnLoginSettingActivity.class.getName(), ShouYeScreens.tapWord(out, R.id.iv_unlogin_setting, "设置").getComponent().getClassName());
    }

    /** 设置's 实名认证 (填写 first, while the user has none): 填写实名信息's tip tells user 1 he may change his, user 2 to fill hers in. */
    @Test
    public void realNameTipTellsTheUserWhatToDo() {
        // Each pair holds a user_id to sign in as and the tip that user should see on the
        // real-name form.
        String[][] tips = {{"1", "您已完成实名认证,如需更改请重新填写后点击修改!"}, {"2", "您还没有填写实名信息,请填写真实姓名和身份证号!"}};
        for (String[] tip : tips) {
            PrefUtils.putParameter("user_id", tip[0]);
            Activity settings = open(ShouYeScreens.tapWord(tab(R.id.rb_mine), R.id.setting, "设置"));
            settings.findViewById(R.id.rl_renzheng).performClick();
            // A one-element array lets the waitFor lambda, which can only capture effectively
            // final locals, hand back the 填写 button it found.
            View[] fill = new View[1];
            // Only user 2, who has no real-name record, gets the dialog offering 填写. User 1 goes
            // straight to the form.
            if (tip[0].equals("2")) {
                // The assignment sits inside the condition, so polling stops only once the dialog
                // exists and carries a 填写 button, and that button is kept in fill[0].
                assertTrue(StartHelper.waitFor(() -> ShadowDialog.getLatestDialog() != null
                        && (fill[0] = ShouYeScreens.button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "填写")) != null));
                fill[0].performClick();
            }
            Activity a = open(ShouYeScreens.startIntent(ShiMingMessageActivity.class));
            // The wait covers the tip's asynchronous fill. reads then checks the settled text.
            assertTrue(StartHelper.waitForText(a.findViewById(R.id.tv_tishi), tip[1], 5000));
            reads(a.findViewById(R.id.tv_tishi), tip[1]);
        }
    }

    /** 老王 (user 3) has passed the real-name check: 填写实名信息 shows the name and ID of his id_cards row, to 修改. */
    @Test
    public void realNameOfAVerifiedUserShowsHisNameAndId() {
        PrefUtils.putParameter("user_id", "3");
        Activity settings = open(ShouYeScreens.tapWord(tab(R.id.rb_mine), R.id.setting, "设置"));
        settings.findViewById(R.id.rl_renzheng).performClick();
        Activity a = open(ShouYeScreens.startIntent(ShiMingMessageActivity.class));
        // The form is filled from the id_cards row. The name arriving signals the response has
        // landed, so the ID and button can be read at once.
        assertTrue(StartHelper.waitForText(a.findViewById(R.id.et_name), "雪乡导游老王", 5000));
        assertEquals("231083198102033456", ((TextView) a.findViewById(R.id.et_id_card)).getText().toString());
        // A verified user's submit button reads 修改 rather than a first-time label.
        assertEquals("修改", ((TextView) a.findViewById(R.id.tv_next)).getText().toString());
    }

    @Test
    public void rescueListAndEmptySubmit() {
        Activity list = open(RescueListActivity.class);
        assertTrue(StartHelper.waitForText(root(list), "车辆陷入雪中，需要拖车", 5000));
        Activity submit = open(SubmitRescueActivity.class);
        // With every field left empty, submitting stops at the content check and shows only its
        // toast.
        submit.findViewById(R.id.btSubmit).performClick();
        assertEquals("请输入求助内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myOrdersListMyOrders() {
        Activity a = open(MyOrderListActivity.class);
        assertTrue(StartHelper.waitForText(root(a), "东北大米5kg", 5000));
        StartHelper.assertWithinWindow(StartHelper.findText(root(a), "东北大米5kg"));
        // The price and quantity are looked up under the title's parent, so they belong to that
        // same order row and not to another order.
        View row = (View) StartHelper.findText(root(a), "东北大米5kg").getParent();
        ShouYeScreens.labelled(row.findViewById(R.id.tv_goods_price), "单价", "￥69.00");
        ShouYeScreens.labelled(row.findViewById(R.id.goods_num), "数量", "1");
    }

    @Test
    public void submittedRescueIsReadBackInMyRecords() {
        Activity submit = open(SubmitRescueActivity.class);
        ((EditText) submit.findViewById(R.id.et_title)).setText("雪地车抛锚求拖车");
        ((EditText) submit.findViewById(R.id.et_address)).setText("亚布力滑雪场停车场");
        ((EditText) submit.findViewById(R.id.et_phone)).setText("13800000001");
        submit.findViewById(R.id.btSubmit).performClick();
        // The toast is read only after these two waits, because 发布成功 appears when the publish
        // response returns.
        StartHelper.idle(2000);
        StartHelper.answered();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Activity mine = open(RescueRecordListActivity.class);
        assertTrue(StartHelper.waitForText(root(mine), "雪地车抛锚求拖车", 5000));
        // its row's 删除 asks first, then Rescue/my_del takes it away
        View row = StartHelper.find(mine.findViewById(R.id.recyclerView), v -> v.getParent() instanceof RecyclerView && StartHelper.findText(v, "雪地车抛锚求拖车") != null);
        ShouYeScreens.wordOver(row.findViewById(R.id.ivDelete), "删除");
        row.findViewById(R.id.ivDelete).performClick();
        // The delete icon opens a confirmation. Its 删除 button is the one that sends the removal.
        ShouYeScreens.button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        // The record must disappear from the rescues table itself, not just from the list on
        // screen.
        assertTrue(StartHelper.waitFor(() -> rows("rescues", "title", "雪地车抛锚求拖车").isEmpty()));
    }

    @Test
    public void feedbackNeedsContent() {
        Activity a = open(FeedBackActivity.class);
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelRowDetailOpensTheChannelsInvites() {
        Activity stats = open(QuDaoTongJiActivity.class);
        assertTrue(StartHelper.waitForText(root(stats), "哈尔滨渠道", 5000));
        // The channel row's count reads the invite total followed by 人, so one invite shows "1人".
        assertEquals("its one invite", "1人", ((TextView) stats.findViewById(R.id.tv_tuijian_num)).getText().toString());
        StartHelper.assertWithinWindow(stats.findViewById(R.id.btn_mingxi));
        stats.findViewById(R.id.btn_mingxi).performClick();
        // next() yields the activity the 明细 click started, which must be the channel detail page.
        Activity detail = ShouYeScreens.next();
        assertTrue(detail instanceof com.example.yjf.tata.wode.new_invite.QuDaoMingXiActivity);
        assertTrue(StartHelper.waitForText(root(detail), "雪乡导游老王", 5000));
    }

    @Test
    public void vipCenterOpensFreeOnlyForAnInviteNumberWithAFreeMembership() {
        Activity a = open(HuiYuanZhongXinTwoActivity.class);
        TextView buy = a.findViewById(R.id.tvBuy);
        assertTrue(StartHelper.waitForText(buy, "¥199立即开通", 5000));
        ((EditText) a.findViewById(R.id.etQaoQing)).setText("10002");
        // Waiting cannot prove that a text never changes, so after a fixed idle the price is read
        // once and must still be unchanged for 10002.
        StartHelper.idle(1000);
        assertEquals("no free membership for 10002", "¥199立即开通", buy.getText().toString());
        ((EditText) a.findViewById(R.id.etQaoQing)).setText("10003");
        // 10003 is the invite number with a free membership, so the price drops to ¥0.
        assertTrue(StartHelper.waitForText(buy, "¥0立即开通", 5000));
    }

    /** 立即开通 places a member order (Scenic/addmemberorderinfo) that AppPay pays and 我的订单 lists; its row opens the VIP center. */
    @Test
    public void memberOrderIsPaidByItsNumberAndListedUnderMyOrders() {
        Activity a = open(HuiYuanZhongXinTwoActivity.class);
        TextView buy = a.findViewById(R.id.tvBuy);
        assertTrue(StartHelper.waitForText(buy, "¥199立即开通", 5000));
        StartHelper.answered(); // the card's end day comes with Scenic/user_info_vip
        buy.performClick();
        // The buy click must start AppPay. Its order_number extra names the order it pays.
        android.content.Intent pay = ShouYeScreens.startIntent(com.example.yjf.tata.pay.AppPay.class);
        String number = pay.getStringExtra("order_number");
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().getTime());
        // The number is HY, then today's date as yyyyMMdd, then exactly four digits. The number
        // itself is the failure message.
        assertTrue(number, number.matches("HY" + today + "\\d{4}"));
        Activity orders = open(MyOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so it waits for at least one row before reading row 0.
        assertTrue(StartHelper.waitFor(() -> list.getChildCount() > 0));
        assertEquals("the newest order first", "沓沓会员", ((TextView) list.getChildAt(0).findViewById(R.id.shop_name)).getText().toString());
        assertEquals("合计 ￥199", ((TextView) list.getChildAt(0).findViewById(R.id.tv_total_price)).getText().toString());
        // order_type is read from the my_orders row with this order number. 3 marks a renewal
        // because user 1 already holds a card.
        assertEquals("user 1's card runs on: a renewal (type 3)", "3", rows("my_orders", "order_number", number).get(0).get("order_type").getAsString());
        list.getChildAt(0).performClick();
        // A member order's row leads back to the VIP centre rather than to a goods order page.
        assertTrue(ShouYeScreens.next() instanceof HuiYuanZhongXinTwoActivity);
    }

    /** In 我的动态 (MyDynamicActivity, opened as its forward() does; nothing in the tree calls it) a post's ⋯ deletes it. */
    @Test
    public void myPostIsDeletedFromItsMoreSheet() {
        Activity a = open(MyDynamicActivity.class);
        RecyclerView posts = a.findViewById(R.id.recycler_view);
        assertTrue("Home/trendsnew type 4", StartHelper.waitFor(() -> posts.getChildCount() > 0));
        DongTaiAdapter adapter = (DongTaiAdapter) posts.getAdapter();
        // The first post's id and the list size are taken before deleting, so both the list and
        // the posts table can be checked afterwards.
        String id = adapter.getData().get(0).getContent_id();
        int count = adapter.getData().size();
        View more = posts.getChildAt(0).findViewById(R.id.iv_btn_more);
        ShouYeScreens.wordOver(more, "⋯");
        more.performClick();
        // The ⋯ button shows a PopupWindow rather than a dialog, so its delete entry is reached
        // through the application shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dongtai_delete).performClick();
        // The adapter must shrink by exactly one, e.g. 3 posts become 2, which proves the deletion
        // reached the list and nothing else was dropped.
        assertTrue("Home/trends_del", StartHelper.waitFor(() -> adapter.getData().size() == count - 1));
        assertTrue(rows("posts", "content_id", id).isEmpty());
    }

    /** 直播's 开播 opens 上传身份证明 for a user not yet checked (user 2): a person's form, its 提交 goes past the licence
     *  checks to the ID check and the application; the shop's form (type xiaodian) asks the licence of a 商户 only. */
    @Test
    public void liveApplicationIsAPersonsFormAndOnlyAMerchantGivesALicence() throws Exception {
        PrefUtils.putParameter("user_id", "2");
        // Granting these up front lets the live screen's permission checks pass without a system
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity live = open(ZhiBoActivity.class);
        ShouYeScreens.wordOver(live.findViewById(R.id.iv_send), "开播");
        live.findViewById(R.id.iv_send).performClick();
        Activity form = ShouYeScreens.next();
        assertTrue(form instanceof ShangChuanShenFenActivity);
        assertTrue("个人", ((RadioButton) form.findViewById(R.id.rb_geren)).isChecked());
        reads(form.findViewById(R.id.tv_name_title), "真实姓名");
        reads(form.findViewById(R.id.tv_shefenzheng_title), "身份证号");
        reads(form.findViewById(R.id.tv_sfz_title), "上传身份证");
        // isShown is false if the view or any ancestor is not visible, so the licence picker is
        // hidden for a person.
        assertFalse("no licence", form.findViewById(R.id.iv_four).isShown());
        ((EditText) form.findViewById(R.id.et_name)).setText("旅行家阿北");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("230103199305052345");
        // no ID photos yet: 提交 asks for them and sends nothing; then the keys the picker's Qiniu uploads leave (ID front, back, in hand)
        form.findViewById(R.id.tv_next).performClick();
        // Without the three image keys, 提交 stops at this toast.
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
        for (int i = 1; i <= 3; i++) {
            // getDeclaredField only finds fields declared on the form's own class and throws
            // NoSuchFieldException if one is renamed, which is why the test declares throws
            // Exception.
            java.lang.reflect.Field key = form.getClass().getDeclaredField("url_image" + i);
            key.setAccessible(true);
            // Setting the keys directly makes the form act as if three photos had already been
            // uploaded, without running the picker.
            key.set(form, "pic_" + i + ".jpg");
        }
        // reads returns the view it checked, so the same 提交 button is clicked in one step.
        reads(form.findViewById(R.id.tv_next), "提交").performClick();
        // String.valueOf turns a missing toast into "null" instead of throwing, so polling just
        // keeps waiting.
        assertTrue("Idcard/check, then tt_shop/insertzhiboinfo.do", StartHelper.waitFor(() -> "提交成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // Both filters must match, so exactly one application for user 2 carries this applicant
        // name.
        assertEquals(1, rows("shop_applies", "user_id", "2", "applicant_name", "旅行家阿北").size());
        // the notice after 提交 reads a submitted application's words; 我知道了 closes it and the form
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        reads(notice.findViewById(R.id.tvTitle), "提交成功");
        reads(notice.findViewById(R.id.tvContent), "您已提交成功，请耐心等待审核通过");
        reads(notice.findViewById(R.id.tv_know), "我知道了").performClick();
        // 我知道了 dismisses the notice and also finishes the form.
        assertTrue(form.isFinishing());
        // the next 开播 finds the application under review (shop/selectzhibozhuangtai): 审核中, not the form again
        live.findViewById(R.id.iv_send).performClick();
        // The condition skips a missing or dismissed dialog, so the already-closed 提交成功 notice
        // cannot count as the under-review dialog.
        assertTrue("审核中", StartHelper.waitFor(() -> {
            android.app.Dialog shown = ShadowDialog.getLatestDialog();
            TextView title = shown == null || !shown.isShowing() ? null : shown.findViewById(R.id.tvTitle);
            return title != null && "审核中".equals(title.getText().toString());
        }));

        // The xiaodian extra opens the shop's version of the form, where the person/merchant
        // choice changes the fields.
        Activity shop = open(intent(ShangChuanShenFenActivity.class).putExtra("type", "xiaodian"));
        reads(shop.findViewById(R.id.rb_shanghu), "商户").performClick();
        reads(shop.findViewById(R.id.tv_name_title), "法人姓名");
        ShouYeScreens.wordOver(shop.findViewById(R.id.spinnersex), "营业执照类型");
        ShouYeScreens.wordOver(shop.findViewById(R.id.iv_four), "营业执照");
        // Switching back to 个人 must restore the person's name title and hide the licence picker
        // again.
        reads(shop.findViewById(R.id.rb_geren), "个人").performClick();
        reads(shop.findViewById(R.id.tv_name_title), "真实姓名");
        assertFalse("no licence", shop.findViewById(R.id.iv_four).isShown());
    }

    /** 面对面邀请 (the invite page of 我的佣金) shows my invite link as a QR code: its ta_id is my invite number alone. */
    @Test
    public void faceToFaceInviteLinkCarriesMyNumberAsItsTaId() {
        // The invite number is seeded in preferences before the page opens, because the link is
        // built from it.
        PrefUtils.putParameter("tt_num_er_code", "10001");
        Activity a = open(MyYongJinActivity.class);
        View face = root(a).findViewById(R.id.ll_mianduimian);
        assertNotNull("面对面邀请", face);
        face.performClick();
        String link = ShouYeScreens.startIntent(MyQrCodeActivity.class).getStringExtra("tt_number");
        // getQueryParameter returns null when ta_id is absent. Comparing to exactly 10001 also
        // rejects a ta_id carrying any prefix.
        assertEquals(link, "10001", android.net.Uri.parse(link).getQueryParameter("ta_id"));
        // The link must end with huiyuan_ directly followed by the invite number, so nothing may
        // follow the number.
        assertTrue("the scan reads the number after huiyuan_: " + link, link.endsWith("huiyuan_10001"));
    }

    /** 点评 of a visited scenic spot (去过的景区): a photo picked from the phone and then deleted from the grid stays on the phone. */
    @Test
    public void visitedSpotRemarkPhotoDeletedFromTheGridStaysOnThePhone() throws Exception {
        Activity a = open(intent(com.example.yjf.tata.wode.JingQuRemarkActivity.class).putExtra("spot_id", "1").putExtra("id", "1"));
        // The check itself lives in StartHelper and is shared with other screens' photo grids.
        StartHelper.photoDeletedFromTheGridStaysOnThePhone(a);
    }

    /** 我的收藏's 景区 with one spot collected: 加载更多 asks for the next page and adds no copy of it. */
    @Test
    public void collectedSpotsLoadMoreAddsNoCopy() throws Exception {
        JsonObject collect = new JsonObject();
        collect.addProperty("user_id", "1");
        collect.addProperty("target_id", "1");
        collect.addProperty("kind", "scenic");
        // The collect row is added to the shared table and removed in finally, so other tests
        // still see user 1 without it.
        tata.server.TataServer.shared().table("collects").add(collect);
        try {
            androidx.fragment.app.FragmentActivity a = open(com.example.yjf.tata.wode.activity.MyCollectActivity.class);
            View spots = ShouYeScreens.fragmentView(a, com.example.yjf.tata.wode.fragment.MyCollectSightSpotFragment.class);
            assertTrue(StartHelper.waitForText(spots, "太阳岛风景区", 5000));
            com.scwang.smart.refresh.layout.SmartRefreshLayout more = spots.findViewById(R.id.refreshLayout);
            ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) StartHelper.listener(more, "mLoadMoreListener")).onLoadMore(more);
            StartHelper.answered();
            // Only one spot is collected, so the next page must add nothing and the adapter stays
            // at one item.
            assertEquals(1, ((RecyclerView) spots.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        } finally {
            tata.server.TataServer.shared().table("collects").remove(collect);
        }
    }

    /** 下级代理申请审批 refreshed, then pulled up for more: the next page adds no application twice. */
    @Test
    public void lowerAgentApprovalsLoadMoreAddsNoApplicationTwice() throws Exception {
        Activity lower = open(XiaJiDaiLiShenPiActivity.class);
        assertTrue(StartHelper.waitForText(root(lower), "下级渠道：雪乡导游老王", 5000));
        SmartRefreshLayout pull = lower.findViewById(R.id.smart_refresh);
        ((OnRefreshListener) StartHelper.listener(pull, "mRefreshListener")).onRefresh(pull);
        StartHelper.answered();
        ((OnLoadMoreListener) StartHelper.listener(pull, "mLoadMoreListener")).onLoadMore(pull);
        StartHelper.answered();
        RecyclerView list = lower.findViewById(R.id.recycler_view);
        // The pending application must appear once, so a repeated page shows up as a size of 2.
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
