/*
 * Robolectric tests that open detail screens for hotels, restaurants, shows, trip plans, road
 * books, spot posts, nearby travellers and footprints, then check what they render and what taps
 * change in the TataServer tables. Each test builds an Intent carrying the extras the screen reads
 * and opens it. It then waits for a known title before tapping anything, so later taps land on a
 * loaded screen. Tests that edit shared TataServer rows, or add copies of posts, undo the change
 * in a finally block so later tests see the seeded data. Assertions check views and also rows
 * matched through rows(...).
 */
package com.example.yjf.tata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.faxian.activity.GcVideoXiangQingActivityTwo;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.newzuji.ZuJiListActivity;
import com.example.yjf.tata.shouye.activity.BuyFoodOrderConfirmActivity;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.zijia.activity.ComedActivity;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.example.yjf.tata.zijia.activity.MoreDongTaiActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.example.yjf.tata.zijia.activity.PerformContentActivity;
import com.example.yjf.tata.zijia.activity.TaTaYouJiActivity;
import com.example.yjf.tata.zijia.activity.ZiJiaPictureWordContentActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import tata.server.TataServer;

import static com.example.yjf.tata.ShouYeScreens.dialog;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.layOut;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.rows;
import static com.example.yjf.tata.ShouYeScreens.startIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotel, restaurant, show and trip-plan details, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ZiJiaTest {

    /**
     * Runs before every test, so each test starts from ShouYeScreens.signedIn() even if an earlier
     * test changed the stored user.
     */
    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    @Test
    public void hotelDetailShowsTheHotel() {
        // The "id" extra selects the hotel, and its name must appear somewhere under the root
        // view.
        Activity a = open(intent(HotelContentActivity.class).putExtra("id", "101"));
        assertTrue(StartHelper.waitForText(root(a), "松北假日酒店", 5000));
        // This search is limited to the room RecyclerView, so the match must come from a room row
        // and not from other text on the page.
        assertTrue("its rooms", StartHelper.waitForText(a.findViewById(R.id.recyclerView_room), "豪华大床房", 5000));
        // Being present in the view tree is not enough: the room name view found in that list must
        // also pass assertWithinWindow.
        StartHelper.assertWithinWindow(StartHelper.findText(a.findViewById(R.id.recyclerView_room), "豪华大床房"));
    }

    @Test
    public void restaurantDetailShowsTheRestaurant() {
        Activity a = open(intent(NewFoodContentActivity.class).putExtra("id", "201"));
        assertTrue(StartHelper.waitForText(root(a), "老厨家锅包肉", 5000));
    }

    @Test
    public void showFromTheTicketListOpensItsSessionsAndSeats() {
        // The ticket list first shows its default tab, where 太阳岛风景区 must load before the tab
        // switch.
        Activity list = open(intent(com.example.yjf.tata.shouye.activity.TicketListActivity.class));
        assertTrue(StartHelper.waitForText(root(list), "太阳岛风景区", 5000));
        // btn_yanchu switches the list to shows, whose rows replace the scenic spots.
        list.findViewById(R.id.btn_yanchu).performClick();
        assertTrue(StartHelper.waitForText(root(list), "哈尔滨大剧院演出", 5000));
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.ll_recycler).performClick();
        // In Robolectric a click only records the started Intent. startIntent takes the one for
        // PerformContentActivity, and open launches it as a real screen.
        Activity show = open(ShouYeScreens.startIntent(PerformContentActivity.class));
        // The expected session is five days after today at 19:30. Calendar.add rolls the month, so
        // day 28 of a 30-day month becomes day 3 of the next month.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 5);
        // The format must be the same yyyy-MM-dd the screen prints, because the whole string is
        // matched as text.
        String session = new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 19:30";
        assertTrue(StartHelper.waitForText(root(show), session, 5000));
        ((RecyclerView) show.findViewById(R.id.recyclerView_ticket)).getChildAt(0).performClick();
        Activity seats = open(ShouYeScreens.startIntent(com.example.yjf.tata.shouye.activity.YanChuOrderConfirmActivity.class));
        // The order title joins the show name and the seat class in 【】, while 贵宾席 must also be
        // listed as another class.
        assertTrue(StartHelper.waitForText(root(seats), "冰雪奇缘音乐会-【普通席】", 5000));
        assertTrue(StartHelper.waitForText(root(seats), "贵宾席", 5000));
    }

    @Test
    public void tripPlanDetailShowsThePlan() {
        // "type" "1" opens the plan as a viewer's plan. The empty "title" is passed because the
        // screen reads that extra.
        Intent intent = intent(ZiJiaPictureWordContentActivity.class).putExtra("trip_id", "1");
        intent.putExtra("type", "1");
        intent.putExtra("title", "");
        Activity a = open(intent);
        assertTrue(StartHelper.waitForText(root(a), "哈尔滨—雪乡五日自驾", 5000));
        // below the day list, scrolled to: the author opens the author's page, 咨询 the share sheet
        View author = a.findViewById(R.id.civ_head);
        StartHelper.assertWithinWindow(author);
        author.performClick();
        // The author tap passes fabu_user_id "2", the plan's author, and not the signed-in user's
        // id.
        assertEquals("2", ShouYeScreens.startIntent(UserDetailsActivity.class).getStringExtra("fabu_user_id"));
        View ask = a.findViewById(R.id.ll_zixun);
        StartHelper.assertWithinWindow(ask);
        StartHelper.assertWithinWindow(a.findViewById(R.id.tvJoin));
        // isShown is false when the view or any ancestor is not visible, so both buttons must be
        // hidden somewhere up the tree.
        assertFalse("another's plan: no 审核, no 删除", a.findViewById(R.id.tvShenHe).isShown() || a.findViewById(R.id.tvDelete).isShown());
        ask.performClick();
        // The ask button opens a popup window, not an activity, so the latest popup from the
        // application shadow is checked.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // one's own plan (type "mine"): 审核 and 删除, no 咨询 or 加入
        Activity mine = open(intent(ZiJiaPictureWordContentActivity.class).putExtra("trip_id", "1").putExtra("type", "mine").putExtra("title", ""));
        assertTrue(StartHelper.waitForText(root(mine), "哈尔滨—雪乡五日自驾", 5000));
        StartHelper.assertWithinWindow(mine.findViewById(R.id.tvShenHe));
        StartHelper.assertWithinWindow(mine.findViewById(R.id.tvDelete));
        // Neither the ask nor the join view may be visible in the owner's mode.
        assertFalse(mine.findViewById(R.id.ll_zixun).isShown() || mine.findViewById(R.id.tvJoin).isShown());
    }

    @Test
    public void nearbyTravellersShowPeople() {
        // Latitude and longitude are passed as strings, in the same form the screen reads them.
        Intent intent = intent(ComedActivity.class).putExtra("type", "1");
        intent.putExtra("lat", "45.80");
        intent.putExtra("lon", "126.53");
        Activity a = open(intent);
        // The assertion message names the request expected to supply the traveller list.
        assertTrue("Scenic/ttuserlist", StartHelper.waitForText(root(a), "小沓", 5000));
    }

    /** Road book 1 (by 旅行家阿北, whom user 1 follows), opened as the feeds open it: extra "id". */
    private static Activity roadBook() {
        // The message names the request expected to load trip 1, and every road-book test then
        // starts from this loaded title.
        Activity a = open(intent(TaTaYouJiActivity.class).putExtra("id", "1"));
        assertTrue("tt/trip/selectTripSpot2.do", StartHelper.waitForText(root(a), "哈尔滨—雪乡五日自驾", 5000));
        return a;
    }

    /**
     * Opens the comment input: the content view must be in the window before it is tapped, and
     * after a 500 idle the dialog tagged "comment" is looked up. Callers find et_comment and
     * tv_send_comment inside the returned view.
     */
    private static View commentBox(Activity a) {
        StartHelper.assertWithinWindow(a.findViewById(R.id.tv_gv_content));
        a.findViewById(R.id.tv_gv_content).performClick();
        StartHelper.idle(500);
        return dialog(a, "comment").getView();
    }

    @Test
    public void roadBookCommentIsPostedAndShown() {
        Activity a = roadBook();
        // The seeded road book starts with one comment, so a successful post must turn the heading
        // into 全部评论（2）.
        assertTrue(StartHelper.waitForText(root(a), "全部评论（1）", 2000));
        View box = commentBox(a);
        ((EditText) box.findViewById(R.id.et_comment)).setText("雪乡的雪蘑菇太美了");
        box.findViewById(R.id.tv_send_comment).performClick();
        // The count changes only after the posted comment is read back from the server, so the new
        // text is then expected in the list.
        assertTrue("tt/service/comment.do, read back", StartHelper.waitForText(root(a), "全部评论（2）", 5000));
        assertTrue(StartHelper.waitForText(root(a), "雪乡的雪蘑菇太美了", 2000));
    }

    @Test
    public void roadBookTurnedWithTheCommentBoxOpenIsShownAgain() {
        // Built through ActivityController rather than open so that recreate can be called on the
        // same screen.
        ActivityController<TaTaYouJiActivity> c = Robolectric.buildActivity(TaTaYouJiActivity.class,
                intent(TaTaYouJiActivity.class).putExtra("id", "1")).setup();
        assertTrue(StartHelper.waitForText(root(c.get()), "哈尔滨—雪乡五日自驾", 5000));
        commentBox(c.get());
        // recreate destroys the screen while the comment dialog is open and builds a new instance.
        // After that, c.get() returns the new activity, which must load the title again.
        c.recreate();
        assertTrue(StartHelper.waitForText(root(c.get()), "哈尔滨—雪乡五日自驾", 5000));
        // The lifecycle is driven to destroy by hand because the controller, not open, owns this
        // activity.
        c.pause().stop().destroy();
    }

    @Test
    public void roadBookRefusesAnEmptyComment() {
        Activity a = roadBook();
        // The comment count is read before the tap so it can be compared after the refused send.
        int comments = TataServer.shared().table("trip_comments").size();
        commentBox(a).findViewById(R.id.tv_send_comment).performClick();
        // An empty comment must be stopped in the screen with this toast.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // The idle gives any request that was sent a chance to land before the table size is
        // compared.
        StartHelper.idle(500);
        assertEquals(comments, TataServer.shared().table("trip_comments").size());
    }

    @Test
    public void roadBookAuthorIsUnfollowedAndFollowedBack() {
        Activity a = roadBook();
        TextView follow = a.findViewById(R.id.tvGuanZhu);
        // The seeded follow rows make user 1 and author 2 follow each other, so the button starts
        // in the mutual state.
        assertEquals("user 1 and 阿北 follow each other", "相互关注", follow.getText().toString());
        follow.performClick();
        // After cancelling, the button must offer to follow again.
        assertTrue("tt/message/cancleFollowUser.do", StartHelper.waitForText(root(a), "+ 关注", 5000));
        // 阿北 still follows user 1: 关注 follows her back, and both follows are mutual again
        follow.performClick();
        assertTrue("tt/message/eachOtherFollow.do", StartHelper.waitForText(root(a), "相互关注", 5000));
        // Exactly one row each way with each_other "2": re-following must make both rows mutual
        // without adding duplicates.
        assertEquals(1, rows("follow_rows", "fans_id", "1", "follower_id", "2", "each_other", "2").size());
        assertEquals(1, rows("follow_rows", "fans_id", "2", "follower_id", "1", "each_other", "2").size());
    }

    @Test
    public void ownRoadBookOffersDeleteAndNoFollow() {
        // Only this test switches the stored user to 3, so the screen treats road book 2 as the
        // viewer's own.
        PrefUtils.putParameter("user_id", "3"); // 老王, who wrote road book 2
        Activity a = open(intent(TaTaYouJiActivity.class).putExtra("id", "2"));
        assertTrue("tt/trip/selectTripSpot2.do", StartHelper.waitForText(root(a), "镜泊湖冬捕两日游", 5000));
        // GONE is required, not just invisible, so the button takes no space on one's own road
        // book.
        assertEquals("no 关注 of himself", View.GONE, a.findViewById(R.id.tvGuanZhu).getVisibility());
        StartHelper.assertWithinWindow(a.findViewById(R.id.tv_wenxintishi));
        a.findViewById(R.id.tv_wenxintishi).performClick();
        // The delete view opens a confirmation dialog, and its question is looked for in the
        // latest dialog's decor view.
        assertTrue(StartHelper.waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您是否删除该路书？", 2000));
    }

    @Test
    public void roadBookIsCollectedAndItsPraiseWithdrawn() {
        Activity a = roadBook();
        // the cover: the image fills ll_fengmian, which the code sizes to the window
        View cover = a.findViewById(R.id.ll_fengmian);
        View image = a.findViewById(R.id.iv_fengmian);
        assertSame(cover, image.getParent());
        assertEquals(cover.getHeight(), image.getHeight());
        assertEquals(cover.getWidth(), image.getWidth());
        // the book opens on its cover: the first thing of the scrolling content
        int[] top = new int[2];
        int[] at = new int[2];
        a.findViewById(R.id.scrollView).getLocationInWindow(top);
        cover.getLocationInWindow(at);
        assertEquals(top[1], at[1]);
        StartHelper.assertWithinWindow(image);
        ShouYeScreens.wordOver(a.findViewById(R.id.tv_sc_number), "收藏");
        a.findViewById(R.id.tv_sc_number).performClick();
        StartHelper.idle(1000);
        StartHelper.answered();
        // The collect tap must confirm with this toast and write a "trip" row in collects for user
        // 1 and target 1.
        assertEquals("tt/service/collect.do", "收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(rows("collects", "kind", "trip", "user_id", "1", "target_id", "1").isEmpty());
        ShouYeScreens.wordOver(a.findViewById(R.id.tv_dianzan), "点赞");
        a.findViewById(R.id.tv_dianzan).performClick();
        StartHelper.idle(1000);
        // The seeded data already holds user 1's praise of trip 1, so this tap withdraws it: the
        // toast says 已取消点赞 and the trip_praises row is gone.
        assertEquals("tt/service/praise.do", "已取消点赞", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("trip_praises", "user_id", "1", "target_id", "1").isEmpty());
    }

    /** A spot's posts list a video without cover or pictures and a forward whose circle image is empty. */
    @Test
    public void spotPostsListAVideoWithoutCoverAndAForwardWithoutImage() {
        // Both new posts are deep copies of the first seeded post, so editing them leaves the
        // seeded row unchanged.
        JsonObject video = TataServer.shared().table("posts").get(0).deepCopy();
        video.addProperty("content_id", "902");
        video.addProperty("title", "江上冰帆视频");
        // The video takes post 3's video_url and loses multi_graph, so it has a video and neither
        // a cover nor pictures.
        video.addProperty("video_url", rows("posts", "content_id", "3").get(0).get("video_url").getAsString());
        video.remove("multi_graph");
        JsonObject forward = TataServer.shared().table("posts").get(0).deepCopy();
        forward.addProperty("content_id", "903");
        forward.addProperty("title", "转发中央大街");
        // forward_type "2" with forward_info_id "1" marks it as a forward, and the empty
        // multi_graph and circle_img strings give it no image.
        forward.addProperty("forward_type", "2");
        forward.addProperty("forward_info_id", "1");
        forward.addProperty("multi_graph", "");
        forward.addProperty("circle_img", "");
        TataServer.shared().table("posts").add(video);
        TataServer.shared().table("posts").add(forward);
        // The finally block removes the same two objects, so the shared posts table is restored
        // even when an assertion fails.
        try {
            Activity a = open(intent(MoreDongTaiActivity.class).putExtra("id", "1"));
            assertTrue("tt/tt_circle/select_tt_circle_list.do", StartHelper.waitForText(root(a), "江上冰帆视频", 5000));
            assertTrue(StartHelper.waitForText(root(a), "转发中央大街", 2000));
        } finally {
            TataServer.shared().table("posts").remove(video);
            TataServer.shared().table("posts").remove(forward);
        }
    }

    /** A nearby traveller who clears wish, cities and trade shows none of them after a refresh. */
    @Test
    public void nearbyTravellerClearedIntroductionGoesOnRefresh() throws Exception {
        // The user row returned by rows is edited in place, and the three fields added here are
        // removed again in finally.
        JsonObject user = rows("users", "user_id", "2").get(0);
        user.addProperty("travel_wish", "想去雪乡看雪");
        user.addProperty("city_list", "漠河,抚远");
        user.addProperty("industry", "冰雕师");
        try {
            Activity a = open(intent(ComedActivity.class).putExtra("type", "1").putExtra("lat", "45.80").putExtra("lon", "126.53"));
            assertTrue("Scenic/ttuserlist", StartHelper.waitForText(root(a), "想去雪乡看雪", 5000));
            assertTrue(StartHelper.waitForText(root(a), "抚远", 1000) && StartHelper.waitForText(root(a), "冰雕师", 1000));
            // Blanking the fields to empty strings, rather than removing them, is the change the
            // refresh must reflect.
            for (String field : new String[] {"travel_wish", "city_list", "industry"}) {
                user.addProperty(field, "");
            }
            com.scwang.smart.refresh.layout.SmartRefreshLayout pull = a.findViewById(R.id.refreshLayout);
            ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) StartHelper.listener(pull, "mRefreshListener")).onRefresh(pull);
            // All three texts must disappear after the refresh, while the traveller's name stays.
            assertTrue(StartHelper.waitFor(() -> StartHelper.findText(root(a), "想去雪乡看雪") == null
                    && StartHelper.findText(root(a), "抚远") == null && StartHelper.findText(root(a), "冰雕师") == null));
            assertTrue("the traveller is still listed", StartHelper.findText(root(a), "旅行家阿北") != null);
        } finally {
            for (String field : new String[] {"travel_wish", "city_list", "industry"}) {
                user.remove(field);
            }
        }
    }

    /** The 双人套餐 order of restaurant 2011, its details loaded. */
    private static Activity foodOrder() {
        Intent intent = intent(BuyFoodOrderConfirmActivity.class).putExtra("id", "2011");
        intent.putExtra("ticket_id", "201");
        intent.putExtra("ticket_type", "双人套餐");
        intent.putExtra("tvTitle", "双人套餐");
        // vip_pt is put as an int, unlike the string extras around it.
        intent.putExtra("vip_pt", 0);
        Activity a = open(intent);
        assertTrue(StartHelper.waitForText(root(a), "老厨家锅包肉", 5000));
        return a;
    }

    @Test
    public void moreDaysPickerSetsTheChosenDay() {
        Activity a = foodOrder();
        // ll_more_day opens the day picker as a dialog, whose RecyclerView holds the calendar
        // cells.
        a.findViewById(R.id.ll_more_day).performClick();
        RecyclerView days = ShadowDialog.getLatestDialog().findViewById(R.id.date);
        // The picker list is laid out first so that its child views exist to be searched.
        layOut(days);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 5);
        // The day of month is compared without padding, so day 5 is matched as "5". The first cell
        // showing that number is tapped.
        String date = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            if (date.equals(((TextView) cell.findViewById(R.id.item_info)).getText().toString())) {
                cell.findViewById(R.id.ll_item).performClick();
                break;
            }
        }
        // tv_day_3 must end with the zero-padded month and day. Calendar.MONTH counts from 0, so
        // the first month plus one prints as "01", and day 7 gives "01-07".
        assertTrue(String.format("%02d-%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)),
                ((TextView) a.findViewById(R.id.tv_day_3)).getText().toString()
                        .endsWith(String.format("%02d-%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))));
    }

    /** The list row holding that post title. */
    private static View post(Activity a, String title) {
        // Walks up from the view showing the title to the direct child of the RecyclerView, which
        // is that post's row. The title must be on screen when this is called.
        View row = StartHelper.findText(root(a), title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** MoreDongTaiActivity is an orphan (nothing in the tree opens it): opened with the spot id it reads. */
    @Test
    public void spotPostsOpenOnlyWhileThePostExists() {
        // Post 901 is added so the list shows it, then removed from the table while the list still
        // shows it.
        JsonObject gone = TataServer.shared().table("posts").get(0).deepCopy();
        gone.addProperty("content_id", "901");
        gone.addProperty("title", "太阳岛的雪雕");
        TataServer.shared().table("posts").add(gone);
        Activity a = open(intent(MoreDongTaiActivity.class).putExtra("id", "1"));
        assertTrue("tt/tt_circle/select_tt_circle_list.do", StartHelper.waitForText(root(a), "太阳岛的雪雕", 5000));
        // its author deletes it while the list shows it
        TataServer.shared().table("posts").remove(gone);
        // Opening a post that no longer exists must show the deleted-post message in a dialog
        // instead of opening details.
        post(a, "太阳岛的雪雕").findViewById(R.id.ll_pinglun).performClick();
        StartHelper.idle(1500);
        assertTrue(StartHelper.waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该条动态已删除~", 2000));
        ShadowDialog.getLatestDialog().dismiss();
        // The started activities are cleared so that getNextStartedActivity returns only the
        // Intent from the following tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        post(a, "中央大街的早晨").findViewById(R.id.ll_pinglun).performClick();
        StartHelper.idle(1500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A post that still exists opens PhotoTextDetailsActivity with its content_id, here "1".
        assertEquals(PhotoTextDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("content_id"));
    }

    /** Scrolled down and back, the picker's month headings and blank cells select no day. */
    @Test
    public void moreDaysPickerHeadingsAndBlanksSelectNoDay() {
        Activity a = foodOrder();
        // The day field is read before the picker opens, so any selection made by a heading or
        // blank cell would show as a change.
        String day3 = ((TextView) a.findViewById(R.id.tv_day_3)).getText().toString();
        a.findViewById(R.id.ll_more_day).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView days = picker.findViewById(R.id.date);
        layOut(days);
        // Scrolling far down and back makes the list rebind its cells before the headings and
        // blanks are tapped.
        days.scrollBy(0, 10000);
        StartHelper.idle(200);
        days.scrollBy(0, -10000);
        StartHelper.idle(200);
        int tapped = 0;
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView info = days.getChildAt(i).findViewById(R.id.item_info);
            // A hidden info text marks a blank cell, and text containing 年 marks a month heading.
            // Only these cells are tapped.
            if (!info.isShown() || info.getText().toString().contains("年")) {
                days.getChildAt(i).findViewById(R.id.ll_item).performClick();
                tapped++;
            }
        }
        // At least one tap must happen, so the test cannot pass without trying any heading or
        // blank cell.
        assertTrue(tapped > 0);
        assertTrue(picker.isShowing());
        // The picker must stay open and the day field keep its earlier text.
        assertEquals(day3, ((TextView) a.findViewById(R.id.tv_day_3)).getText().toString());
    }

    /** ZuJiListActivity is an orphan (nothing in the tree opens it): opened with the extras it reads. */
    @Test
    public void cityFootprintsShowMyFootprintsThere() {
        Intent intent = intent(ZuJiListActivity.class).putExtra("user_id", "1");
        intent.putExtra("type", "0");
        intent.putExtra("area_id", "230100");
        intent.putExtra("name_city", "哈尔滨市");
        Activity a = open(intent);
        // The message names the request expected to list the footprints.
        assertTrue("Scenic/timeFootprint", StartHelper.waitForText(root(a), "松花江冬泳", 5000));
        // opened as a list to look at (no "zuji"), each row offers 点赞/评论/转发 and no 删除; the poster's header and the
        // circle (松花江), which the rows hide, don't show
        for (String title : new String[] {"松花江冬泳", "第一次看冰灯"}) { // a video row, a picture row
            View row = post(a, title);
            for (int shown : new int[] {R.id.ll_dianzan, R.id.ll_pinglun, R.id.ll_zhuanfa}) {
                assertTrue(title, row.findViewById(shown).isShown());
            }
            // sanchu and tvChoose belong to one's own footprints, so they are hidden here along
            // with the circle name and the poster's nickname.
            for (int hidden : new int[] {R.id.sanchu, R.id.tvChoose, R.id.tv_quan_name, R.id.tvNickName}) {
                assertFalse(title, row.findViewById(hidden).isShown());
            }
        }
        // each row is drawn as its kind: the picture footprint shows its pictures and no 播放视频, the video one 播放视频
        View pictures = post(a, "第一次看冰灯").findViewById(R.id.ll_pic);
        assertTrue("第一次看冰灯", pictures != null && pictures.isShown());
        assertNull("第一次看冰灯", StartHelper.findText(post(a, "第一次看冰灯"), "播放视频"));
        assertNotNull("松花江冬泳", StartHelper.findText(post(a, "松花江冬泳"), "播放视频"));
        // a footprint's 点赞 and 评论 reach its own post (content_id = the footprint's id)
        post(a, "第一次看冰灯").findViewById(R.id.ll_dianzan).performClick();
        // A like on a footprint must raise praise_num to "1" on the post with the same title.
        assertTrue("Home/praise", StartHelper.waitFor(() -> !rows("posts", "title", "第一次看冰灯", "praise_num", "1").isEmpty()));
        assertTrue(StartHelper.waitForText(root(a), "松花江冬泳", 5000));
        // 喜欢 (type 3) lists the liked footprint and not the other; a second 点赞 takes it off
        StartHelper.idle(1000);
        a.findViewById(R.id.rb_heart).performClick();
        // The liked tab must show the liked picture footprint and drop the video one. A second
        // like withdraws it, and it then leaves this tab.
        assertTrue("喜欢", StartHelper.waitFor(() -> StartHelper.findText(root(a), "松花江冬泳") == null && StartHelper.findText(root(a), "第一次看冰灯") != null));
        post(a, "第一次看冰灯").findViewById(R.id.ll_dianzan).performClick();
        assertTrue("喜欢", StartHelper.waitFor(() -> StartHelper.findText(root(a), "第一次看冰灯") == null));
        a.findViewById(R.id.rb_quanbu).performClick();
        assertTrue(StartHelper.waitForText(root(a), "松花江冬泳", 5000));
        // 评论 on the picture footprint opens its post, on the video footprint its video
        post(a, "第一次看冰灯").findViewById(R.id.ll_pinglun).performClick();
        // The content_id passed to PhotoTextDetailsActivity is looked up in posts, and it must
        // belong to the footprint's own post.
        assertEquals("第一次看冰灯", rows("posts", "content_id", startIntent(PhotoTextDetailsActivity.class).getStringExtra("content_id")).get(0).get("title").getAsString());
        post(a, "松花江冬泳").findViewById(R.id.ll_pinglun).performClick();
        // The video footprint passes its id as type_id, and its post is titled 松花江上的冬泳, unlike the
        // footprint title.
        assertEquals("松花江上的冬泳", rows("posts", "content_id", startIntent(GcVideoXiangQingActivityTwo.class).getStringExtra("type_id")).get(0).get("title").getAsString());
        // 纪念日 (type 4): the anniversary only
        a.findViewById(R.id.rb_jinianri).performClick();
        // The anniversary tab keeps only the picture footprint.
        assertTrue(StartHelper.waitFor(() -> StartHelper.findText(root(a), "松花江冬泳") == null && StartHelper.findText(root(a), "第一次看冰灯") != null));
        // 全部, then the menu's 时间 from 2025-12 to 2025-12: the footprints of that month
        a.findViewById(R.id.rb_quanbu).performClick();
        assertTrue(StartHelper.waitForText(root(a), "松花江冬泳", 5000));
        StartHelper.assertWithinWindow(a.findViewById(R.id.iv_caidan));
        a.findViewById(R.id.iv_caidan).performClick();
        // 时间 in the menu popup replaces the popup content with the start and end time fields,
        // which are read from the latest popup.
        ShouYeScreens.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "时间");
        View times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int field : new int[]{R.id.tvStartTime, R.id.tvEndTime}) {
            times.findViewById(field).performClick();
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The first NumberPicker found in the dialog is the year, and the month is taken as
            // the child at index 1 of the same parent.
            NumberPicker year = (NumberPicker) StartHelper.find(picker, v -> v instanceof NumberPicker);
            year.setValue(2025);
            ((NumberPicker) ((ViewGroup) year.getParent()).getChildAt(1)).setValue(12);
            // Both fields get the same year and month, so the filter spans a single month.
            ShouYeScreens.clickText(picker, "确定");
        }
        assertEquals("2025-12", ((TextView) times.findViewById(R.id.tvEndTime)).getText().toString());
        times.findViewById(R.id.tvOk).performClick();
        // After tvOk, only the footprint from that month may remain.
        assertTrue(StartHelper.waitFor(() -> StartHelper.findText(root(a), "松花江冬泳") == null && StartHelper.findText(root(a), "第一次看冰灯") != null));
    }

    /** A footprint's row shows its day in the date field and its hour in the time field. */
    @Test
    public void footprintRowsShowTheirDayApartFromTheirHour() {
        Intent intent = intent(ZuJiListActivity.class).putExtra("user_id", "1");
        intent.putExtra("type", "0");
        intent.putExtra("area_id", "230100");
        // This opens the same list as the test above but without the name_city extra.
        Activity a = open(intent);
        assertTrue("Scenic/timeFootprint", StartHelper.waitForText(root(a), "第一次看冰灯", 5000));
        View row = post(a, "第一次看冰灯"); // sys_time 2025-12-24 19:00:00
        assertEquals("2025-12-24", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
    }

    /** One's own footprints ("zuji"): each row offers 删除 and who may see it (仅好友可见), not 点赞/评论/转发. */
    @Test
    public void myOwnFootprintsOfferDeleteNotLikes() {
        // jump "zuji" opens the footprints as one's own, which swaps the row actions.
        Intent intent = intent(ZuJiListActivity.class).putExtra("user_id", "1").putExtra("jump", "zuji");
        intent.putExtra("type", "0");
        intent.putExtra("area_id", "230100");
        Activity a = open(intent);
        assertTrue("Scenic/timeFootprint", StartHelper.waitForText(root(a), "松花江冬泳", 5000));
        for (String title : new String[] {"松花江冬泳", "第一次看冰灯"}) {
            View row = post(a, title);
            assertTrue(title, row.findViewById(R.id.sanchu).isShown());
            assertEquals("仅好友可见", ((TextView) row.findViewById(R.id.tvChoose)).getText().toString().trim());
            for (int hidden : new int[] {R.id.ll_dianzan, R.id.ll_pinglun, R.id.ll_zhuanfa}) {
                assertFalse(title, row.findViewById(hidden).isShown());
            }
        }
        // 删除 → 确认 (like_type 1) removes the footprint from the list
        JsonObject footprint = rows("footprints", "title", "松花江冬泳").get(0);
        post(a, "松花江冬泳").findViewById(R.id.sanchu).performClick();
        // tv_queren in the confirmation dialog sends the delete, after which the row must leave
        // the list while the other footprint stays.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren).performClick();
        try {
            assertTrue("tt/userInfo/modifyFootprint.do", StartHelper.waitFor(() -> StartHelper.findText(root(a), "松花江冬泳") == null));
            assertTrue(StartHelper.waitForText(root(a), "第一次看冰灯", 5000));
        } finally {
            TataServer.shared().table("footprints").add(footprint);
        }
    }

    @Test
    public void restaurantsNearbyPlaceOpensItsPage() {
        Activity a = open(intent(NewFoodContentActivity.class).putExtra("id", "201"));
        View nearby = a.findViewById(R.id.rv_fujinzhoubian);
        assertTrue(StartHelper.waitForText(nearby, "老厨家", 5000));
        // Tapping a nearby place opens another NewFoodContentActivity, this time with id "1".
        ShouYeScreens.clickText(nearby, "老厨家");
        Intent place = ShouYeScreens.startIntent(NewFoodContentActivity.class);
        assertEquals("1", place.getStringExtra("id"));
    }

    /** Back on a restaurant that has no share info (暂无分享), its page is not left under a progress dialog. */
    @Test
    public void restaurantWithoutShareInfoIsNotLeftLoadingOnReturn() {
        JsonObject share = rows("scenic_shares", "scenic_id", "202").get(0);
        // Restaurant 202's share row is removed, so the page has no share info until finally adds
        // it back.
        TataServer.shared().table("scenic_shares").remove(share);
        try {
            ActivityController<NewFoodContentActivity> c = Robolectric.buildActivity(NewFoodContentActivity.class,
                    intent(NewFoodContentActivity.class).putExtra("id", "202")).setup();
            assertTrue(StartHelper.waitForText(root(c.get()), "华梅西餐厅", 5000));
            StartHelper.answered();
            // pause then resume makes the screen run its resume path again, after which no
            // progress dialog may still be showing.
            c.pause().resume();
            StartHelper.idle(1000);
            StartHelper.answered();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            c.pause().stop().destroy();
        } finally {
            TataServer.shared().table("scenic_shares").add(share);
        }
    }

    /** A road book whose author has no photo (empty head_img) opens, with the default picture. */
    @Test
    public void roadBookOfAnAuthorWithoutPhotoOpens() {
        JsonObject trip = rows("trips", "id", "1").get(0);
        // The author photo is saved and blanked, and finally puts the saved value back. roadBook's
        // own assertion is the whole check.
        String head = trip.get("head_img").getAsString();
        trip.addProperty("head_img", "");
        try {
            roadBook();
        } finally {
            trip.addProperty("head_img", head);
        }
    }

    /** A post liked once a second page of a spot's posts is shown stays shown once, as every post. */
    @Test
    public void spotPostLikedAfterTheSecondPageLeavesNoRepeats() throws Exception {
        java.util.List<JsonObject> more = new java.util.ArrayList<>();
        // Ten copies get content_ids 911 to 920 and titles 太阳岛雪雕0 to 太阳岛雪雕9, enough to fill more
        // than one page together with the seeded posts.
        for (int i = 0; i < 10; i++) {
            JsonObject post = TataServer.shared().table("posts").get(0).deepCopy();
            post.addProperty("content_id", String.valueOf(911 + i));
            post.addProperty("title", "太阳岛雪雕" + i);
            more.add(post);
        }
        TataServer.shared().table("posts").addAll(more);
        try {
            Activity a = open(intent(MoreDongTaiActivity.class).putExtra("id", "1"));
            assertTrue(StartHelper.waitForText(root(a), "太阳岛雪雕9", 5000));
            com.scwang.smart.refresh.layout.SmartRefreshLayout pull = a.findViewById(R.id.refreshLayout);
            ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) StartHelper.listener(pull, "mLoadMoreListener")).onLoadMore(pull);
            com.chad.library.adapter.base.BaseQuickAdapter<?, ?> list = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.lv_list)).getAdapter();
            // More than ten adapter items means the second page has been appended.
            assertTrue("second page", StartHelper.waitFor(() -> list.getData().size() > 10));
            post(a, "太阳岛雪雕9").findViewById(R.id.ll_dianzan).performClick();
            StartHelper.idle(1500);
            StartHelper.answered();
            java.util.List<?> shown = list.getData();
            // Counting distinct content_ids and comparing with the list size fails if the like
            // left any post listed twice.
            assertEquals(shown.stream().map(p -> ((com.example.yjf.tata.faxian.bean.GuangChangListBean.ContentBean.CirclelistBean) p).getContent_id()).distinct().count(), shown.size());
        } finally {
            TataServer.shared().table("posts").removeAll(more);
        }
    }
}
