/*
 * Robolectric tests that drive app screens as a signed-in user and check what they show, the
 * toasts they raise and what the TataServer tables hold after a tap. Each test opens its first
 * screen with the ShouYeScreens helpers, waits on text with StartHelper, and follows taps into the
 * screens they start. Where an action should be refused, the test counts the table's rows before
 * the tap and expects the same count after it, so a refused action is seen to store nothing. The
 * shop test changes fields of the first shops row before any screen loads it, then reads that row
 * again to see what the save wrote.
 */
package com.example.yjf.tata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yjf.tata.newzuji.ZuJiListActivity;
import com.example.yjf.tata.shouye.activity.GoAirPlaneActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiOrderConfirmActivity;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.HuiYuanZhongXinHelpBuyActivity;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XdShopSettingActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tata.server.TataServer;

import static com.example.yjf.tata.ShouYeScreens.clickText;
import static com.example.yjf.tata.ShouYeScreens.fromMineTab;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.next;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.startIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What the layouts show in place of their views' id names, and the lists inside their refresh layouts. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTextTest {

    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    @After
    public void tearDown() {
        ShouYeScreens.closeScreens();
    }

    @Test
    public void photoOrderWithoutAShootingTimeAsksForItAndStoresNothing() {
        // The content screen is opened with id "2", and the test waits for its title so the detail
        // has loaded before tvPay is tapped.
        Activity content = open(intent(LvPaiContentActivity.class).putExtra("id", "2"));
        assertTrue(StartHelper.waitForText(root(content), "太阳岛情侣旅拍", 5000));
        content.findViewById(R.id.tvPay).performClick();
        // The order screen is opened from the intent the pay tap started, so it carries whatever
        // extras the content screen passed on.
        Activity order = open(startIntent(LvPaiOrderConfirmActivity.class));
        StartHelper.idle(1000);
        // Rows are counted after the order screen settles and before submit, so the equality at
        // the end shows the refused submit added no lvpai_orders row.
        int orders = TataServer.shared().table("lvpai_orders").size();
        order.findViewById(R.id.iv_submit).performClick();
        StartHelper.idle(1000);
        assertEquals("请选择预计拍摄时间", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, TataServer.shared().table("lvpai_orders").size());
    }

    @Test
    public void helpBuyWithoutAPhoneAsksForThePhone() {
        Activity vip = open(HuiYuanZhongXinTwoActivity.class);
        assertTrue(StartHelper.waitForText(root(vip), "帮人开通", 5000));
        vip.findViewById(R.id.tvHelpOtherPeople).performClick();
        // The help-buy screen comes from the intent the tap started, and tvBuy is tapped with the
        // phone field untouched, so the latest toast is the empty-phone check.
        Activity help = open(startIntent(HuiYuanZhongXinHelpBuyActivity.class));
        help.findViewById(R.id.tvBuy).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whoLookedMeAndAddressesShowTheirRowsInsideTheRefreshLayout() throws Exception {
        // entries and rows are parallel arrays: the mine-tab entry at index i must show rows[i],
        // so ll_skgw must show 旅行家阿北 and ll_address_manage must show 学府路1号.
        int[] entries = {R.id.ll_skgw, R.id.ll_address_manage};
        String[] rows = {"旅行家阿北", "学府路1号"};
        for (int i = 0; i < entries.length; i++) {
            Activity a = fromMineTab(entries[i]);
            assertTrue(rows[i], StartHelper.waitForText(root(a), rows[i], 5000));
            View refresh = a.findViewById(R.id.refreshLayout);
            // Searching only the refresh view proves the row sits inside refreshLayout and not
            // elsewhere in the window.
            assertNotNull(rows[i] + " inside the refresh layout", StartHelper.findText(refresh, rows[i]));
            assertNull("SmartRefresh's empty-content notice", StartHelper.findText(root(a), "SmartRefreshLayout"));
        }
    }

    @Test
    public void shopSettingsWithoutAReturnRegionSaveAndStoreNoRegion() throws Exception {
        // The signed-in user id is switched to "2" before the mine tab is opened, and every shop
        // check below reads the first shops row.
        PrefUtils.putParameter("user_id", "2");
        JsonObject shop = shops();
        // The three address fields are blanked before the shop screens load them, so the settings
        // open with no region, and the final checks show saving leaves them empty.
        shop.addProperty("operators_address", "");
        shop.addProperty("return_dec_address", "");
        shop.addProperty("return_address", "");
        Activity home = fromMineTab(R.id.ll_ttxd);
        // The idle lets the shop home load before tv_shop_setting is tapped.
        StartHelper.idle(1000);
        home.findViewById(R.id.tv_shop_setting).performClick();
        Activity settings = next();
        assertTrue(settings instanceof XdShopSettingActivity);
        EditText name = settings.findViewById(R.id.eShopName);
        // Waiting for the stored shop name shows the settings have loaded, so the edit is not made
        // before the loaded values are filled in.
        assertTrue(StartHelper.waitFor(() -> "北大荒好物店".equals(name.getText().toString())));
        name.setText("北大荒好物二店");
        settings.findViewById(R.id.btSubmit).performClick();
        // The save is confirmed by polling the server row until shop_name changes, and only then
        // are the address fields and the toast checked.
        assertTrue(StartHelper.waitFor(() -> "北大荒好物二店".equals(shops().get("shop_name").getAsString())));
        StartHelper.answered();
        assertEquals("", shops().get("operators_address").getAsString());
        assertEquals("", shops().get("return_dec_address").getAsString());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** Tabs are told apart by their words (ZuJiListActivity, an orphan, opened with the extras it reads). */
    @Test
    public void footprintAndAirportTabsAreChosenByTheirWords() {
        // ZuJiListActivity is opened directly with the user, type, area and city extras. Each tab
        // is then judged by which footprint texts it shows: 图片 must hide 松花江冬泳 and show 第一次看冰灯,
        // and 视频 must do the reverse.
        Intent intent = intent(ZuJiListActivity.class).putExtra("user_id", "1").putExtra("type", "0");
        Activity footprints = open(intent.putExtra("area_id", "230100").putExtra("name_city", "哈尔滨市"));
        assertTrue(StartHelper.waitForText(root(footprints), "松花江冬泳", 5000));
        clickText(root(footprints), "图片");
        assertTrue("Scenic/timeFootprint type 1", StartHelper.waitFor(() -> StartHelper.findText(root(footprints), "松花江冬泳") == null
                && StartHelper.findText(root(footprints), "第一次看冰灯") != null));
        clickText(root(footprints), "视频");
        assertTrue("type 2", StartHelper.waitFor(() -> StartHelper.findText(root(footprints), "松花江冬泳") != null
                && StartHelper.findText(root(footprints), "第一次看冰灯") == null));
        // After 送机 is tapped, tvAirPlane's hint must read the take-off-airport prompt.
        Activity airport = open(GoAirPlaneActivity.class);
        clickText(root(airport), "送机");
        assertEquals("请选择起飞机场", ((TextView) airport.findViewById(R.id.tvAirPlane)).getHint().toString());
    }

    /**
     * Each call goes back to the table and reads its first row again, so the polling in the save
     * test sees the server's current value.
     */
    private static JsonObject shops() {
        return TataServer.shared().table("shops").get(0);
    }
}
