package com.example.yjf.tata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.xiaodian.DianPuXiangQingActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XDRenZhengActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XiaoDianMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tata.server.TataServer;

import static org.junit.Assert.assertTrue;

/** P12: the shop page for buyers, the shop owner's home with its orders (user 2 owns the shop), and the shop-application state. */
@RunWith(RobolectricTestRunner.class)
public class P12ShopTest {

    @Before
    public void setUp() throws Exception {
        TataServer.startForApp();
        PrefUtils.putParameter("user_id", "1");
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void shopPageShowsTheShopAndItsGoods() {
        Activity a = Robolectric.buildActivity(DianPuXiangQingActivity.class,
                intent(DianPuXiangQingActivity.class).putExtra("shop_id", "2")).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "北大荒好物店", 5000));
    }

    @Test
    public void shopHomeListsTheShopOrders() {
        PrefUtils.putParameter("user_id", "2");
        Activity a = Robolectric.buildActivity(XiaoDianMainActivity.class, intent(XiaoDianMainActivity.class)).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "订单编号：SP20261206001", 5000));
    }

    @Test
    public void shopApplicationStateIsShown() {
        PrefUtils.putParameter("user_id", "3");
        Activity a = Robolectric.buildActivity(XDRenZhengActivity.class, intent(XDRenZhengActivity.class)).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "请选择店铺类型并上传资料", 5000));
    }
}
