package com.example.yjf.tata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.zijia.activity.ComedActivity;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.example.yjf.tata.zijia.activity.PerformContentActivity;
import com.example.yjf.tata.zijia.activity.ZiJiaPictureWordContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tata.server.TataServer;

import static org.junit.Assert.assertTrue;

/** P06: hotel, restaurant, show and trip-plan details, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class P06ZiJiaTest {

    @Before
    public void setUp() throws Exception {
        TataServer.startForApp();
        PrefUtils.putParameter("user_id", "1");
        PrefUtils.putParameter("tt_number", "10001");
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "ISLOGIN", true);
    }

    private static Intent intent(Class<? extends Activity> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(key, value);
        return intent;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void hotelDetailShowsTheHotel() {
        Activity a = Robolectric.buildActivity(HotelContentActivity.class, intent(HotelContentActivity.class, "id", "101")).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "松北假日酒店", 5000));
    }

    @Test
    public void restaurantDetailShowsTheRestaurant() {
        Activity a = Robolectric.buildActivity(NewFoodContentActivity.class, intent(NewFoodContentActivity.class, "id", "201")).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "老厨家锅包肉", 5000));
    }

    @Test
    public void showDetailShowsTheShow() {
        Activity a = Robolectric.buildActivity(PerformContentActivity.class, intent(PerformContentActivity.class, "id", "1")).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "冰雪奇缘音乐会", 5000));
    }

    @Test
    public void tripPlanDetailShowsThePlan() {
        Intent intent = intent(ZiJiaPictureWordContentActivity.class, "trip_id", "1");
        intent.putExtra("type", "1");
        intent.putExtra("title", "");
        Activity a = Robolectric.buildActivity(ZiJiaPictureWordContentActivity.class, intent).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "哈尔滨—雪乡五日自驾", 5000));
    }

    @Test
    public void nearbyTravellersShowPeople() {
        Intent intent = intent(ComedActivity.class, "type", "1");
        intent.putExtra("lat", "45.80");
        intent.putExtra("lon", "126.53");
        Activity a = Robolectric.buildActivity(ComedActivity.class, intent).setup().get();
        assertTrue("Scenic/ttuserlist", StartHelper.waitForText(root(a), "小沓", 5000));
    }
}
