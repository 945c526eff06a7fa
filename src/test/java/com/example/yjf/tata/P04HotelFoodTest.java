package com.example.yjf.tata;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.example.yjf.tata.shouye.activity.BuyFoodOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.BuyHotelOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.GoAirPlaneOrderListActivity;
import com.example.yjf.tata.shouye.activity.MoreZhouBianListActivity;
import com.example.yjf.tata.shouye.activity.NewFoodGoodsContentActivity;
import com.example.yjf.tata.shouye.activity.NewFoodListTwoActivity;
import com.example.yjf.tata.shouye.activity.NewHotelContentActivity;
import com.example.yjf.tata.shouye.activity.NewHotelListActivity;
import com.example.yjf.tata.shouye.activity.ShareGetMoneyActivity;
import com.example.yjf.tata.shouye.activity.ZhiBoActivity;
import com.example.yjf.tata.shouye.jiesongji.MyJieSongJIOrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P04: hotels, food, airport transfer, live list, nearby and share-to-earn, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class P04HotelFoodTest {

    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    @Test
    public void hotelListOpensTheHotelWithItsRooms() {
        Activity list = open(intent(NewHotelListActivity.class));
        assertTrue(StartHelper.waitForText(root(list), "松北假日酒店", 5000));
        Activity hotel = open(tap(list, 0, R.id.slAll, NewHotelContentActivity.class));
        assertTrue(StartHelper.waitForText(root(hotel), "豪华大床房", 5000));
    }

    @Test
    public void bookingARoomShowsTheHotelAndPrice() {
        Intent detail = intent(NewHotelContentActivity.class);
        detail.putExtra("id", "101");
        Activity hotel = open(detail);
        assertTrue(StartHelper.waitForText(root(hotel), "豪华大床房", 5000));
        Activity buy = open(tap(hotel, R.id.recyclerView_ticket, R.id.btn_yuyue, BuyHotelOrderConfirmActivity.class));
        assertTrue(StartHelper.waitForText(root(buy), "松北假日酒店", 5000));
        assertTrue(StartHelper.waitForText(root(buy), "￥328", 5000));
    }

    @Test
    public void foodListShowsRestaurants() {
        Activity a = open(intent(NewFoodListTwoActivity.class));
        assertTrue(StartHelper.waitForText(root(a), "老厨家锅包肉", 5000));
    }

    @Test
    public void foodPackageLeadsToTheVoucherOrder() {
        Intent intent = intent(NewFoodGoodsContentActivity.class);
        intent.putExtra("id", "2011");
        Activity pack = open(intent);
        assertTrue(StartHelper.waitForText(root(pack), "锅包肉一份", 5000));
        Activity buy = open(tap(pack, 0, R.id.btn_yuding, BuyFoodOrderConfirmActivity.class));
        assertTrue(StartHelper.waitForText(root(buy), "老厨家锅包肉", 5000));
        assertTrue(StartHelper.waitForText(root(buy), "￥88", 5000));
    }

    @Test
    public void airportTransferListsCarsAndMyOrders() {
        Activity cars = open(intent(GoAirPlaneOrderListActivity.class));
        assertTrue(StartHelper.waitForText(root(cars), "经济5座", 5000));
        Activity orders = open(intent(MyJieSongJIOrderListActivity.class));
        assertTrue(StartHelper.waitForText(root(orders), "待出行", 5000));
    }

    @Test
    public void liveListShowsTheHost() {
        Activity a = open(intent(ZhiBoActivity.class));
        assertTrue(StartHelper.waitForText(root(a), "沓沓主播", 5000));
    }

    @Test
    public void nearbyListShowsPlacesOnceLocationIsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity a = open(intent(MoreZhouBianListActivity.class));
        assertTrue(StartHelper.waitForText(root(a), "老厨家", 5000));
    }

    @Test
    public void shareToEarnShowsTheTicket() {
        Intent intent = intent(ShareGetMoneyActivity.class);
        intent.putExtra("id", "11");
        Activity a = open(intent);
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区", 5000));
    }
}
