package com.example.yjf.tata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.newzuji.ZuJiListActivity;
import com.example.yjf.tata.shouye.activity.BuyFoodOrderConfirmActivity;

import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.zijia.activity.ComedActivity;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.example.yjf.tata.zijia.activity.PerformContentActivity;
import com.example.yjf.tata.zijia.activity.TaTaYouJiActivity;
import com.example.yjf.tata.zijia.activity.ZiJiaPictureWordContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;

import tata.server.TataServer;

import static org.junit.Assert.assertEquals;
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
        // ButterKnife takes one click per frame through a static flag set back on the next frame;
        // a test that stops mid-frame would leave it off for the tests after it.
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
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

    /** Road book 1 (by 旅行家阿北, whom user 1 follows), opened as the feeds open it: extra "id". */
    private static Activity roadBook() {
        Activity a = Robolectric.buildActivity(TaTaYouJiActivity.class, intent(TaTaYouJiActivity.class, "id", "1")).setup().get();
        assertTrue("tt/trip/selectTripSpot2.do", StartHelper.waitForText(root(a), "哈尔滨—雪乡五日自驾", 5000));
        return a;
    }

    private static View commentBox(Activity a) {
        a.findViewById(R.id.tv_gv_content).performClick();
        StartHelper.idle(500);
        return ((DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("comment")).getView();
    }

    @Test
    public void roadBookCommentIsPostedAndShown() {
        Activity a = roadBook();
        assertTrue(StartHelper.waitForText(root(a), "全部评论（1）", 2000));
        View box = commentBox(a);
        ((EditText) box.findViewById(R.id.et_comment)).setText("雪乡的雪蘑菇太美了");
        box.findViewById(R.id.tv_send_comment).performClick();
        assertTrue("tt/service/comment.do, read back", StartHelper.waitForText(root(a), "全部评论（2）", 5000));
        assertTrue(StartHelper.waitForText(root(a), "雪乡的雪蘑菇太美了", 2000));
    }

    @Test
    public void roadBookRefusesAnEmptyComment() {
        Activity a = roadBook();
        int comments = TataServer.shared().table("trip_comments").size();
        commentBox(a).findViewById(R.id.tv_send_comment).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        StartHelper.idle(500);
        assertEquals(comments, TataServer.shared().table("trip_comments").size());
    }

    @Test
    public void roadBookAuthorIsUnfollowedAndFollowedAgain() {
        Activity a = roadBook();
        TextView follow = a.findViewById(R.id.tvGuanZhu);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        assertTrue("tt/message/cancleFollowUser.do", StartHelper.waitForText(root(a), "+ 关注", 5000));
        follow.performClick();
        assertTrue("tt/message/followUser.do", StartHelper.waitForText(root(a), "已关注", 5000));
    }

    @Test
    public void roadBookIsCollectedAndItsPraiseWithdrawn() {
        Activity a = roadBook();
        a.findViewById(R.id.tv_sc_number).performClick();
        StartHelper.idle(1000);
        assertEquals("tt/service/collect.do", "收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TataServer.shared().table("collects").stream().anyMatch(row -> "trip".equals(row.get("kind").getAsString())
                && "1".equals(row.get("user_id").getAsString()) && "1".equals(row.get("target_id").getAsString())));
        a.findViewById(R.id.tv_dianzan).performClick();
        StartHelper.idle(1000);
        assertEquals("tt/service/praise.do", "已取消点赞", ShadowToast.getTextOfLatestToast());
        assertTrue(TataServer.shared().table("trip_praises").stream().noneMatch(row -> "1".equals(row.get("user_id").getAsString())
                && "1".equals(row.get("target_id").getAsString())));
    }

    @Test
    public void moreDaysPickerSetsTheChosenDay() {
        Intent intent = intent(BuyFoodOrderConfirmActivity.class, "id", "2011");
        intent.putExtra("ticket_id", "201");
        intent.putExtra("ticket_type", "双人套餐");
        intent.putExtra("tvTitle", "双人套餐");
        intent.putExtra("vip_pt", 0);
        Activity a = Robolectric.buildActivity(BuyFoodOrderConfirmActivity.class, intent).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "老厨家锅包肉", 5000));
        a.findViewById(R.id.ll_more_day).performClick();
        RecyclerView days = ShadowDialog.getLatestDialog().findViewById(R.id.date);
        for (int i = 0; i < 50 && days.getChildCount() == 0; i++) {
            days.measure(0, 0);
            days.layout(0, 0, 1000, 4000);
            StartHelper.idle(100);
        }
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 5);
        String date = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            if (date.equals(((TextView) cell.findViewById(R.id.item_info)).getText().toString())) {
                cell.findViewById(R.id.ll_item).performClick();
                break;
            }
        }
        assertTrue(String.format("%02d-%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)),
                ((TextView) a.findViewById(R.id.tv_day_3)).getText().toString()
                        .endsWith(String.format("%02d-%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))));
    }

    /** ZuJiListActivity is an orphan (nothing in the tree opens it): opened with the extras it reads. */
    @Test
    public void cityFootprintsShowMyFootprintsThere() {
        Intent intent = intent(ZuJiListActivity.class, "user_id", "1");
        intent.putExtra("type", "0");
        intent.putExtra("area_id", "230100");
        intent.putExtra("name_city", "哈尔滨市");
        Activity a = Robolectric.buildActivity(ZuJiListActivity.class, intent).setup().get();
        assertTrue("Scenic/timeFootprint", StartHelper.waitForText(root(a), "松花江冬泳", 5000));
    }
}
