package com.example.yjf.tata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.activity.EditMyInformationActivity;
import com.example.yjf.tata.wode.activity.GoodsOrderDetailsActivity;
import com.example.yjf.tata.wode.activity.GoodsTuiKuanActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.wode.activity.TicketOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import com.google.gson.JsonObject;

import tata.server.TataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P11: order details with refund, profile, real name, addresses, collections, interactions and visitors, signed in as user 1. */
@RunWith(RobolectricTestRunner.class)
public class P11OrdersProfileTest {

    @Before
    public void setUp() throws Exception {
        TataServer.startForApp();
        PrefUtils.putParameter("user_id", "1");
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "ISLOGIN", true);
        clicksEnabled();
    }

    /**
     * ButterKnife's click debounce is one static flag, set back by a message on the main looper; Robolectric drops the
     * queued messages at the end of each test, so a test that ended right after a click would leave every later click dead.
     */
    static void clicksEnabled() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** An activity to open screens from (their openers are activities: a forward() from the app context is refused). */
    static Activity host() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHelper.idle(200);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Opens the screen the program started last (after a forward() or a click), with the intent it sent. */
    static Activity next() throws Exception {
        StartHelper.idle(300);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The mine tab of the main screen, then a click on one of its entries. */
    static Activity fromMineTab(int entry) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        StartHelper.idle(500);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(entry).performClick();
        return next();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static List<JsonObject> table(String name) {
        return TataServer.shared().table(name);
    }

    @Test
    public void ticketOrderIsShownAndRefunded() throws Exception {
        TicketOrderDetailActivity.forward(host(), "MP20261203002");
        Activity a = next();
        assertTrue(StartHelper.waitForText(root(a), "商家名称：太阳岛风景区", 5000));
        a.findViewById(R.id.sl_tuikuan).performClick();
        StartHelper.idle(500);
        Dialog dialog = ((DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("yuyue")).getDialog();
        RecyclerView reasons = dialog.findViewById(R.id.recycler_reason);
        for (int i = 0; i < 50 && reasons.getChildCount() == 0; i++) {
            reasons.measure(0, 0);
            reasons.layout(0, 0, 1000, 2000);
            StartHelper.idle(100);
        }
        reasons.getChildAt(0).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 50 && !"退款申请已提交".equals(ShadowToast.getTextOfLatestToast()); i++) {
            StartHelper.idle(100);
        }
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("MP20261203002", table("refunds").get(table("refunds").size() - 1).get("order_number").getAsString());
    }

    @Test
    public void everyOrderTypeShowsItsOrder() throws Exception {
        String[][] orders = {{"BaoXianOrderDetailActivity", "BX20261204001", "冰雪大世界"},
                {"PackageTicketDetailActivity", "TP20261205001", "太阳岛+索菲亚教堂套票"},
                {"DuoJingLianPiaoOrderDetailActivity", "DJ20261206001", "多景联票(太阳岛+伏尔加庄园)"},
                {"DuoPiaoDuoMaOrderDetailActivity", "DM20261206002", "多票多码(成人票x2)"},
                {"ZhuanLieOrderDetailActivity", "ZL20261207001", "亚布力滑雪专列往返票"},
                {"TravelTicketOrderDetailActivity", "LX20261207002", "哈尔滨冰雪二日游"},
                {"LvPaiTicketOrderDetailActivity", "LP20261208001", "中央大街旅拍套餐"},
                {"RentCarOrderDetailActivity", "ZC20261209001", "大众朗逸 自动挡"}};
        Activity host = host();
        for (String[] order : orders) {
            // the order lists open each detail with its forward(context, order_num)
            Class.forName("com.example.yjf.tata.wode.activity." + order[0]).getMethod("forward", android.content.Context.class, String.class)
                    .invoke(null, host, order[1]);
            Activity detail = next();
            assertTrue(order[0], StartHelper.waitForText(root(detail), order[2], 5000));
            if (order[0].startsWith("LvPai")) {
                // its QR code opens ErCodeActivity with the ticket's code drawn
                detail.findViewById(R.id.civ_er_code).performClick();
                Activity qr = next();
                assertEquals("LP20261208001", qr.getIntent().getStringExtra("code"));
                assertTrue(((android.widget.ImageView) qr.findViewById(R.id.ivEwCode)).getDrawable() != null);
            }
        }
    }

    @Test
    public void anUnknownOrderShowsTheServersRefusal() throws Exception {
        TicketOrderDetailActivity.forward(host(), "MP0");
        next();
        for (int i = 0; i < 50 && !"订单不存在".equals(ShadowToast.getTextOfLatestToast()); i++) {
            StartHelper.idle(100);
        }
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shippedGoodsOrderIsReceived() throws Exception {
        GoodsOrderDetailsActivity.forWard(host(), "SP20261210001");
        Activity a = next();
        assertTrue(StartHelper.waitForText(root(a), "东北大米5kg", 5000));
        a.findViewById(R.id.btn_shouhuo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        for (int i = 0; i < 50 && !"已确认收货".equals(ShadowToast.getTextOfLatestToast()); i++) {
            StartHelper.idle(100);
        }
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        for (JsonObject order : table("shop_orders")) {
            if ("SP20261210001".equals(order.get("order_num").getAsString())) {
                assertEquals("3", order.get("t_status").getAsString());
            }
        }
    }

    @Test
    public void goodsRefundNeedsAType() {
        Activity a = Robolectric.buildActivity(GoodsTuiKuanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsTuiKuanActivity.class).putExtra("order_num", "SP20261206001")).setup().get();
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择退款类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myProfileShowsMyNickName() throws Exception {
        assertTrue(StartHelper.waitForText(root(fromMineTab(R.id.info_constraintlayout)), "小沓", 5000));
    }

    @Test
    public void editedProfileIsSaved() {
        PrefUtils.putParameter("user_id", "3");
        // MySelfInfoActivity's edit entries launch it with a plain intent
        Activity a = Robolectric.buildActivity(EditMyInformationActivity.class).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "雪乡导游老王", 5000));
        ((EditText) a.findViewById(R.id.et_shanchang)).setText("冬天带你去雪乡");
        a.findViewById(R.id.tvRemark).performClick();
        for (int i = 0; i < 50 && !"保存成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            StartHelper.idle(100);
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        for (JsonObject user : table("users")) {
            if ("3".equals(user.get("user_id").getAsString())) {
                assertEquals("冬天带你去雪乡", user.get("introduce").getAsString());
            }
        }
    }

    @Test
    public void realNameIsStoredAndShownAgain() {
        PrefUtils.putParameter("user_id", "2");
        Activity a = Robolectric.buildActivity(ShiMingMessageActivity.class).setup().get();
        StartHelper.idle(500);
        ((EditText) a.findViewById(R.id.et_name)).setText("旅行家阿北");
        ((EditText) a.findViewById(R.id.et_id_card)).setText("230103199305052345");
        a.findViewById(R.id.tv_next).performClick();
        for (int i = 0; i < 50 && !"实名信息已提交".equals(ShadowToast.getTextOfLatestToast()); i++) {
            StartHelper.idle(100);
        }
        assertEquals("实名信息已提交", ShadowToast.getTextOfLatestToast());
        Activity again = Robolectric.buildActivity(ShiMingMessageActivity.class).setup().get();
        assertTrue(StartHelper.waitForText(root(again), "修改", 5000));
        assertEquals("旅行家阿北", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void realNameRefusesAnEmptyNameOrAShortId() {
        PrefUtils.putParameter("user_id", "3");
        Activity a = Robolectric.buildActivity(ShiMingMessageActivity.class).setup().get();
        StartHelper.idle(500);
        a.findViewById(R.id.tv_next).performClick();
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        StartHelper.idle(100);
        ((EditText) a.findViewById(R.id.et_name)).setText("雪乡导游老王");
        ((EditText) a.findViewById(R.id.et_id_card)).setText("23108319810203");
        a.findViewById(R.id.tv_next).performClick();
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressListShowsMyAddressesAndSetsTheDefault() throws Exception {
        Activity a = fromMineTab(R.id.ll_address_manage);
        assertTrue(StartHelper.waitForText(root(a), "学府路1号", 5000));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        assertTrue(StartHelper.findText(list.getChildAt(1), "中央大街100号") != null);
        list.getChildAt(1).findViewById(R.id.moren).performClick();
        for (int i = 0; i < 50 && !"设置成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            StartHelper.idle(100);
        }
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", table("addresses").get(1).get("defaults").getAsString());
    }

    @Test
    public void myPostsAreListed() throws Exception {
        assertTrue(StartHelper.waitForText(root(fromMineTab(R.id.ll_wddt)), "松花江", 5000));
    }

    @Test
    public void myCollectionsShowTheScenicSpot() throws Exception {
        assertTrue(StartHelper.waitForText(root(fromMineTab(R.id.ll_shoucang)), "太阳岛风景区", 5000));
    }

    @Test
    public void myInteractionsAreListed() throws Exception {
        assertTrue(StartHelper.waitForText(root(fromMineTab(R.id.ll_whdg)), "中央大街夜景", 5000));
    }

    @Test
    public void whoLookedMeListsTheVisitors() throws Exception {
        assertTrue(StartHelper.waitForText(root(fromMineTab(R.id.ll_skgw)), "旅行家阿北", 5000));
    }
}
