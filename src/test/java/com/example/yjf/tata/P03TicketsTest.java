package com.example.yjf.tata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.shouye.activity.BuyTicketOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.HuiYuanTuanGouActivity;
import com.example.yjf.tata.shouye.activity.ParentChildTicketListActivity;
import com.example.yjf.tata.shouye.activity.TicketInfoNewActivity;
import com.example.yjf.tata.shouye.activity.TicketListActivity;
import com.example.yjf.tata.shouye.activity.YanChuOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.YuYueDetailActivity;
import com.example.yjf.tata.shouye.activity.YuYueListActivity;
import com.example.yjf.tata.shouye.activity.YuYueRecordListActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.shouye.activity.ZhuanLieOrderConfirmActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tata.server.TataServer;

import static com.example.yjf.tata.ShouYeScreens.host;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.scrollTo;
import static com.example.yjf.tata.ShouYeScreens.started;
import static com.example.yjf.tata.ShouYeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** P03: scenic-spot tickets, show and package tickets, member reservations and group buy, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class P03TicketsTest {

    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    @Test
    public void ticketListShowsTheSpotsOfTheFirstKind() {
        Activity a = open(intent(TicketListActivity.class));
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区", 5000));
        scrollTo(a, R.id.recycler_view, 1);
        assertTrue(StartHelper.waitForText(root(a), "冰雪大世界", 5000));
        assertFalse(StartHelper.waitForText(root(a), "哈尔滨大剧院演出", 500));
    }

    @Test
    public void ticketDetailShowsRulesAndPrices() {
        Intent intent = intent(TicketInfoNewActivity.class);
        intent.putExtra("id", "11");
        intent.putExtra("ticket_id", "1");
        Activity a = open(intent);
        assertTrue(StartHelper.waitForText(root(a), "凭身份证入园", 5000));
        assertTrue(StartHelper.waitForText(root(a), "每人限购5张", 5000));
    }

    @Test
    public void buyingATicketForAHolderPlacesTheOrder() {
        Intent intent = intent(BuyTicketOrderConfirmActivity.class);
        intent.putExtra("id", "11");
        intent.putExtra("ticket_id", "1");
        intent.putExtra("vip_pt", 0);
        Activity a = open(intent);
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区-【成人票】", 5000));
        a.findViewById(R.id.btn_add_chengke).performClick();
        StartHelper.idle(1500);
        Dialog holders = ((DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("piao")).getDialog();
        RecyclerView members = holders.findViewById(R.id.recycler);
        layOut(members);
        assertTrue(StartHelper.findText(members, "张小沓") != null);
        members.getChildAt(0).findViewById(R.id.cl_item).performClick();
        holders.findViewById(R.id.btn_confirm_choose).performClick();
        StartHelper.idle(1500);
        a.findViewById(R.id.iv_submit).performClick();
        StartHelper.idle(2000);
        List<JsonObject> orders = TataServer.shared().table("ticket_orders");
        assertEquals("张小沓", orders.get(orders.size() - 1).get("user_name").getAsString());
        assertEquals("11", orders.get(orders.size() - 1).get("ticketinfo_id").getAsString());
    }

    @Test
    public void ticketOrderNeedsAHolderAndAtLeastOneTicket() {
        Intent intent = intent(BuyTicketOrderConfirmActivity.class);
        intent.putExtra("id", "11");
        intent.putExtra("ticket_id", "1");
        intent.putExtra("vip_pt", 0);
        Activity a = open(intent);
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区-【成人票】", 5000));
        a.findViewById(R.id.iv_sub).performClick();
        assertEquals("门票最少购买一张", ShadowToast.getTextOfLatestToast());
        StartHelper.idle(1000);
        a.findViewById(R.id.iv_submit).performClick();
        assertEquals("请添加购票人信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void packageTicketOrderIsPlacedForTheHolder() {
        Activity host = host();
        ZhuanLieOrderConfirmActivity.forward(host, "11", "1", "", 0, 0);
        Activity a = started(host);
        assertTrue(StartHelper.waitForText(root(a), "成人票", 5000));
        View holder = a.findViewById(R.id.recycler_more_member_info);
        ((EditText) holder.findViewById(R.id.et_name)).setText("小沓");
        ((EditText) holder.findViewById(R.id.et_idcard_num)).setText("230102199001011234");
        a.findViewById(R.id.iv_submit).performClick();
        StartHelper.idle(2000);
        List<JsonObject> orders = TataServer.shared().table("ticket_orders");
        assertEquals("小沓", orders.get(orders.size() - 1).get("user_name").getAsString());
        assertEquals("11", orders.get(orders.size() - 1).get("ticketinfo_id").getAsString());
    }

    @Test
    public void showTicketIsOrderedForTheFirstSeatKind() {
        Activity host = host();
        YanChuOrderConfirmActivity.forward(host, "2026-12-20 19:30", "3", "1");
        Activity a = started(host);
        assertTrue(StartHelper.waitForText(root(a), "贵宾席", 5000));
        ((EditText) a.findViewById(R.id.et_name)).setText("小沓");
        ((EditText) a.findViewById(R.id.et_idcard_num)).setText("230102199001011234");
        a.findViewById(R.id.iv_submit).performClick();
        StartHelper.idle(2000);
        List<JsonObject> orders = TataServer.shared().table("ticket_orders");
        assertEquals("31", orders.get(orders.size() - 1).get("ticketinfo_id").getAsString());
        assertEquals("1", orders.get(orders.size() - 1).get("venue_id").getAsString());
    }

    @Test
    public void memberReservationListRecordsDetailAndCancel() throws Exception {
        Activity list = open(intent(YuYueListActivity.class));
        assertTrue(StartHelper.waitForText(root(list), "太阳岛会员日免费票", 5000));
        Activity records = open(intent(YuYueRecordListActivity.class));
        assertTrue(StartHelper.waitForText(root(records), "太阳岛风景区", 5000));
        Intent detail = intent(YuYueDetailActivity.class);
        detail.putExtra("id", "1");
        Activity d = open(detail);
        assertTrue(StartHelper.waitForText(root(d), "哈尔滨市松北区太阳岛", 5000));
        d.findViewById(R.id.sl_tuikuan).performClick();
        StartHelper.idle(500);
        Dialog dialog = ((DialogFragment) ((FragmentActivity) d).getSupportFragmentManager().findFragmentByTag("yuyue")).getDialog();
        RecyclerView reasons = dialog.findViewById(R.id.recycler_reason);
        layOut(reasons);
        reasons.getChildAt(0).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        StartHelper.idle(1500);
        assertEquals("3", TataServer.shared().table("yuyue_orders").get(0).get("status").getAsString());
        assertTrue(d.isFinishing());
    }

    @Test
    public void memberFreeTicketOpensItsDaysFromTheList() {
        Activity list = open(intent(YuYueListActivity.class));
        assertTrue(StartHelper.waitForText(root(list), "太阳岛会员日免费票", 5000));
        Activity days = open(tap(list, R.id.recycler_view, R.id.btn_yuyue, YuYueTicketTimeSelectedActivity.class));
        assertTrue(StartHelper.waitForText(root(days), "12月20日", 5000));
        days.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberGroupBuyShowsTheOfferAndItsOpenGroups() {
        // YuYueListActivity opens it so for a group-buy row (ticket_type 3): the row id, no group, no inviter
        Activity host = host();
        HuiYuanTuanGouActivity.forward(host, "31", "", "");
        Activity a = started(host);
        assertTrue(StartHelper.waitForText(root(a), "冰雪大世界会员团购票", 5000));
        assertTrue(StartHelper.waitForText(root(a), "1人参团", 5000));
    }

    @Test
    public void cityLifeListShowsItsKindsAndSpots() {
        Activity host = host();
        ParentChildTicketListActivity.forward(host, "");
        Activity a = started(host);
        assertTrue(StartHelper.waitForText(root(a), "亲子乐园", 5000));
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区", 5000));
    }

    /** A bottom dialog's list gets no size from its window under Robolectric: lay it out until its rows come. */
    private static void layOut(RecyclerView list) {
        for (int i = 0; i < 50 && list.getChildCount() == 0; i++) {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            StartHelper.idle(100);
        }
    }
}
