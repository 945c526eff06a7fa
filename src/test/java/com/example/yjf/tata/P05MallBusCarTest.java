package com.example.yjf.tata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.yjf.tata.bus.activity.BuyTravelBusTicketActivity;
import com.example.yjf.tata.bus.activity.MyTravelBusOrderList;
import com.example.yjf.tata.bus.activity.SearchTravelBusListActivity;
import com.example.yjf.tata.bus.activity.TravelBusTicketDetailsActivity;
import com.example.yjf.tata.rentcar.activity.ChooseCarListActivity;
import com.example.yjf.tata.bus.activity.TravelBusActivity;
import com.example.yjf.tata.rentcar.activity.GetCarLocationListActivity;
import com.example.yjf.tata.shouye.gengduo.GoodsListNewActivity;
import com.example.yjf.tata.shouye.gengduo.MoreJingQuActivity;
import com.example.yjf.tata.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tata.server.TataServer;

import static org.junit.Assert.assertTrue;

/** P05: travel bus, bus orders, car rental, goods mall and scenic lists, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class P05MallBusCarTest {

    @Before
    public void setUp() throws Exception {
        TataServer.startForApp();
        PrefUtils.putParameter("user_id", "1");
        PrefUtils.putParameter("tt_number", "10001");
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "ISLOGIN", true);
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void travelBusShowsCarsThenTodaysLines() {
        Activity a = Robolectric.buildActivity(TravelBusActivity.class, intent(TravelBusActivity.class)).setup().get();
        assertTrue("rental page: Carrental/car_list", StartHelper.waitForText(root(a), "大众朗逸", 5000));
        a.findViewById(R.id.sl_bashi).performClick();
        assertTrue("bus page: bus/index", StartHelper.waitForText(root(a), "雪乡国家森林公园", 5000));
    }

    @Test
    public void busOrdersShowMyOrder() {
        Activity a = Robolectric.buildActivity(MyTravelBusOrderList.class, intent(MyTravelBusOrderList.class)).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "雪乡国家森林公园", 5000));
    }

    @Test
    public void rentCarListsPickUpPlaces() {
        Activity a = Robolectric.buildActivity(GetCarLocationListActivity.class, intent(GetCarLocationListActivity.class)).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "哈尔滨西站门店", 5000));
    }

    @Test
    public void goodsMallShowsGoods() {
        Activity a = Robolectric.buildActivity(GoodsListNewActivity.class, intent(GoodsListNewActivity.class)).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "五常大米稻花香10kg", 5000));
    }

    @Test
    public void moreScenicSpotsShowSpots() {
        Intent intent = intent(MoreJingQuActivity.class);
        intent.putExtra("spotType", "");
        intent.putExtra("spotTypeName", "全部");
        Activity a = Robolectric.buildActivity(MoreJingQuActivity.class, intent).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区", 5000));
    }

    @Test
    public void buyBusTicketShowsTheLineForTheDay() {
        Intent intent = intent(BuyTravelBusTicketActivity.class);
        intent.putExtra("date", "2026-12-20");
        intent.putExtra("bus_id", "1");
        Activity a = Robolectric.buildActivity(BuyTravelBusTicketActivity.class, intent).setup().get();
        assertTrue("bus/bus_tickets_info", StartHelper.waitForText(root(a), "黑A·B1023", 5000));
    }

    @Test
    public void busSearchListsLinesForTheStationAndDay() {
        Intent intent = intent(SearchTravelBusListActivity.class);
        intent.putExtra("site_name", "哈尔滨火车站");
        intent.putExtra("date", "2026-12-20");
        Activity a = Robolectric.buildActivity(SearchTravelBusListActivity.class, intent).setup().get();
        assertTrue("title", StartHelper.waitForText(root(a), "哈尔滨火车站  2026-12-20", 2000));
        assertTrue("bus/index", StartHelper.waitForText(root(a), "雪乡国家森林公园", 5000));
    }

    @Test
    public void busOrderDetailShowsTheOrder() {
        Intent intent = intent(TravelBusTicketDetailsActivity.class);
        intent.putExtra("order_num", "BUS20261201001");
        Activity a = Robolectric.buildActivity(TravelBusTicketDetailsActivity.class, intent).setup().get();
        assertTrue("bus/bus_order_info", StartHelper.waitForText(root(a), "BUS20261201001", 5000));
    }

    @Test
    public void chooseCarListsTypesAndCars() {
        Intent intent = intent(ChooseCarListActivity.class);
        intent.putExtra("title", "哈尔滨西站门店");
        intent.putExtra("id", "1");
        intent.putExtra("startTime", "2026-12-20 10:00");
        intent.putExtra("endTime", "2026-12-22 10:00");
        Activity a = Robolectric.buildActivity(ChooseCarListActivity.class, intent).setup().get();
        assertTrue("Carrental/type_list", StartHelper.waitForText(root(a), "经济型", 5000));
        assertTrue("Carrental/car_list", StartHelper.waitForText(root(a), "大众朗逸", 5000));
    }
}
