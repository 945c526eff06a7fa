package com.example.yjf.tata;

import android.app.Activity;

import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.xiaodian.DianPuXiangQingActivity;
import com.example.yjf.tata.wode.xiaodian.QueRenDingDanActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.wode.xiaodian.activity.GoodsSureOrderDetailsActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XDRenZhengActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XDShangChuanShenFenActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XiaoDianMainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tata.server.TataServer;

import static com.example.yjf.tata.ShouYeScreens.forwarded;
import static com.example.yjf.tata.ShouYeScreens.fromMineTab;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.next;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** P12: the shop page and goods for buyers, buying, opening a shop, verifying a pick-up, the owner's shop home (user 2 owns the shop). */
@RunWith(RobolectricTestRunner.class)
public class P12ShopTest {

    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    @Test
    public void shopPageAndGoodsDetailShowTheGoods() {
        Activity shop = open(intent(DianPuXiangQingActivity.class).putExtra("shop_id", "2"));
        assertTrue(StartHelper.waitForText(root(shop), "北大荒好物店", 5000));
        // the shop page's item click sends the goods id
        Activity goods = open(intent(ShiPinGoodsContentActivity.class).putExtra("goods_id", "1"));
        assertTrue(StartHelper.waitForText(root(goods), "东北大米5kg", 5000));
    }

    @Test
    public void buyingGoodsPlacesAnOrder() {
        // the extras ShiPinGoodsContentActivity's buy pop-up sends
        Activity a = open(intent(QueRenDingDanActivity.class)
                .putExtra("goods_id", "2").putExtra("spec_id", "1").putExtra("numText", 1));
        assertTrue(StartHelper.waitForText(root(a), "学府路1号", 5000));
        List<JsonObject> orders = TataServer.shared().table("shop_orders");
        int before = orders.size();
        a.findViewById(R.id.tv_buy).performClick();
        StartHelper.waitFor(() -> orders.size() > before);
        JsonObject order = ShouYeScreens.last("shop_orders");
        assertEquals("五常大米10kg", order.get("shop_name").getAsString());
        assertEquals("1", order.get("user_id").getAsString());
    }

    @Test
    public void aUserWithoutAShopIsLedToTheApplication() throws Exception {
        PrefUtils.putParameter("user_id", "3");
        Activity choose = fromMineTab(R.id.ll_ttxd);
        assertTrue(choose instanceof XDRenZhengActivity);
        assertTrue(StartHelper.waitForText(root(choose), "请选择店铺类型并上传资料", 5000));
        choose.findViewById(R.id.tv_geren).performClick();
        Activity form = next();
        assertTrue(form instanceof XDShangChuanShenFenActivity);
        assertTrue(StartHelper.waitForText(root(form), "店铺类型：个人店铺", 5000));
        form.findViewById(R.id.tv_next).performClick();
        StartHelper.idle(200);
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void merchantVerifiesAPickUpOrder() throws Exception {
        PrefUtils.putParameter("user_id", "2");
        Activity a = forwarded(host -> GoodsSureOrderDetailsActivity.forWard(host, "20261208001"));
        assertTrue(StartHelper.waitForText(root(a), "五常大米10kg", 5000));
        a.findViewById(R.id.sureOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        assertTrue(StartHelper.waitForText(root(a), "已确认", 5000));
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopOwnerSeesOrdersGoodsAndFinance() throws Exception {
        PrefUtils.putParameter("user_id", "2");
        Activity a = fromMineTab(R.id.ll_ttxd);
        assertTrue(a instanceof XiaoDianMainActivity);
        assertTrue(StartHelper.waitForText(root(a), "订单编号：SP20261206001", 5000));
        a.findViewById(R.id.tv_goods_manage).performClick();
        assertTrue(StartHelper.waitForText(root(next()), "东北大米5kg", 5000));
        a.findViewById(R.id.tv_financial_manage).performClick();
        assertTrue(StartHelper.waitForText(root(next()), "¥1280.00", 5000));
    }

    @Test
    public void theSpecTappedInTheBuySheetIsOrdered() {
        Activity goods = open(intent(ShiPinGoodsContentActivity.class).putExtra("goods_id", "1"));
        assertTrue(StartHelper.waitForText(root(goods), "东北大米5kg", 5000));
        goods.findViewById(R.id.tv_buy).performClick();
        StartHelper.idle(300);
        android.view.View sheet = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        StartHelper.findText(sheet.findViewById(R.id.labels), "10kg装").performClick();
        sheet.findViewById(R.id.tvBuy).performClick();
        Activity order = next();
        assertTrue(order instanceof QueRenDingDanActivity);
        assertTrue(StartHelper.waitForText(root(order), "10kg装", 5000));
    }

    @Test
    public void shopHomeScansAPickUpOrderIntoItsVerification() throws Exception {
        PrefUtils.putParameter("user_id", "2");
        Activity shop = fromMineTab(R.id.ll_ttxd);
        assertTrue(shop instanceof XiaoDianMainActivity);
        ShouYeScreens.clickText(root(shop), "提货验单");
        Activity scan = next();
        assertTrue(scan instanceof com.example.yjf.tata.base.ScanActivity);
        // the scanner stand-in has no camera: the test hands it the code a buyer shows
        com.ailiwean.core.view.style1.NBZxingView scanner = (com.ailiwean.core.view.style1.NBZxingView)
                StartHelper.find(root(scan), v -> v instanceof com.ailiwean.core.view.style1.NBZxingView);
        scanner.resultBack(new com.ailiwean.core.Result("20261208001"));
        Activity verify = open(ShouYeScreens.startIntent(GoodsSureOrderDetailsActivity.class));
        assertTrue(StartHelper.waitForText(root(verify), "五常大米10kg", 5000));
    }
}
