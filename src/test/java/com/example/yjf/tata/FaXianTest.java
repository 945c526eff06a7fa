/*
 * Robolectric tests that drive the discover section's screens: post detail, the video pages, the
 * post feed, search, the post editor, comment sheets, forwards and reports. They run against the
 * shared TataServer tables. Each test opens an activity through the ShouYeScreens helpers with the
 * extras that activity reads, waits through StartHelper until the server's answers are drawn, and
 * then checks views, toasts, started intents or rows in the server tables. Video screens need
 * ShadowMediaPlayer's media info provider set before they open. Some tests undo the rows or fields
 * they change so later tests see the same data.
 */
package com.example.yjf.tata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.faxian.activity.ActivityTikTok;
import com.example.yjf.tata.faxian.activity.CanYuHuiDaActivity;
import com.example.yjf.tata.faxian.activity.GcVideoXiangQingActivityTwo;
import com.example.yjf.tata.faxian.activity.JuBaoActivity;
import com.example.yjf.tata.faxian.activity.ShiPinContentActivity;
import com.example.yjf.tata.faxian.activity.SightSpotBannerVideoActivity;
import com.example.yjf.tata.faxian.activity.ZhuanFaActivity;
import com.example.yjf.tata.faxian.activity.makefriend.LookAtPaperActivity;
import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.faxian.dongtai.DongTaiListFragment;
import com.example.yjf.tata.faxian.dongtai.DongTaiSearchActivity;
import com.example.yjf.tata.faxian.dongtai.FaBuDongTaiActivity;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.GuanZhuListActivity;
import com.example.yjf.tata.zijia.activity.InternetPOIActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.util.List;

import tata.server.TataServer;

import static com.example.yjf.tata.ShouYeScreens.clickText;
import static com.example.yjf.tata.ShouYeScreens.fragmentView;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.rows;
import static com.example.yjf.tata.ShouYeScreens.startIntent;
import static com.example.yjf.tata.ShouYeScreens.stateColour;
import static com.example.yjf.tata.ShouYeScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The post feed (search), video feed, post detail, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FaXianTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts signed in; videoPostFollowsItsAuthor later
        // replaces user_id on its own.
        ShouYeScreens.signedIn();
    }

    /** The post page; its 点赞 and 收藏 (Home/praise, Home/collect) show their state beside their words: grey, pink once tapped, grey again when tapped again. */
    @Test
    public void postDetailShowsThePostAndTogglesLikeAndCollect() {
        // PhotoTextDetailsActivity is given every extra it reads; head_img and send_time are left
        // empty because only content_id and the title are checked.
        Intent intent = intent(PhotoTextDetailsActivity.class);
        intent.putExtra("content_id", "6");
        intent.putExtra("head_img", "");
        intent.putExtra("nick_name", "旅行家阿北");
        intent.putExtra("send_time", "");
        Activity a = open(intent);
        assertTrue(StartHelper.waitForText(root(a), "索菲亚教堂打卡", 5000));
        // The comment count fills in from its own request, named in the message, so the test waits
        // for any text before checking its label and value.
        assertTrue("Release/record_num", StartHelper.waitFor(() -> ((TextView) a.findViewById(R.id.tv_pingjia_num)).length() > 0));
        ShouYeScreens.labelled(a.findViewById(R.id.tv_pingjia_num), "评论", "1");
        // ARGB colours of the state icon: grey when off, pink when on.
        int grey = 0xFFCCCCCC, pink = 0xFFFF5384;
        // Each row holds a label, the clickable container's id and the state icon's id; the ids
        // are boxed into Object[] and cast back when used.
        for (Object[] toggle : new Object[][] {{"点赞", R.id.ll_dianzan, R.id.iv_dianzan_state}, {"收藏", R.id.ll_collect, R.id.iv_collect_state}}) {
            View state = a.findViewById((int) toggle[2]);
            // shown is the colour expected after each tap, and the colour before it is the other
            // one: the first pass goes grey to pink, the second pink to grey. The toggle therefore
            // ends where it began, leaving the server's praise and collect state as found.
            for (int shown : new int[] {pink, grey}) {
                // The label must sit over the icon both before and after the tap, not only once.
                ShouYeScreens.wordOver(state, (String) toggle[0]);
                assertEquals(toggle[0] + " before the tap", shown == pink ? grey : pink, stateColour(state));
                a.findViewById((int) toggle[1]).performClick();
                // The colour changes only after Home/praise or Home/collect answers, so the check
                // polls rather than reading the colour at once.
                assertTrue(toggle[0] + " after the tap", StartHelper.waitFor(() -> stateColour(state) == shown));
                ShouYeScreens.wordOver(state, (String) toggle[0]);
            }
        }
    }

    /** A post taken down (Release/release_info answers 此条动态已删除): tapping 点赞 or 收藏 leaves the page open. */
    @Test
    public void takenDownPostKeepsItsPageWhenLikeOrCollectIsTapped() {
        // content_id 999 is a post that Release/release_info reports as deleted.
        Activity a = open(intent(PhotoTextDetailsActivity.class).putExtra("content_id", "999").putExtra("head_img", "").putExtra("nick_name", "").putExtra("send_time", ""));
        // Waits for the page's requests to be answered, so the taps reach a page that already
        // knows the post is gone.
        StartHelper.answered();
        a.findViewById(R.id.ll_dianzan).performClick();
        a.findViewById(R.id.ll_collect).performClick();
        // Gives any finish() queued by the tap handlers 300 ms to run before the page is checked.
        StartHelper.idle(300);
        assertFalse(a.isFinishing());
    }

    /** Under a post: the goods or ticket it links (购票, post 5 links 太阳岛成人票) or, linking none (post 6), the comment box 发表评论. */
    @Test
    public void postPageShowsItsGoodsOrElseTheCommentBox() {
        // Each pair holds a content_id and the title its page must show.
        String[][] posts = {{"6", "索菲亚教堂打卡"}, {"5", "雪乡的清晨"}};
        for (String[] post : posts) {
            Activity a = open(intent(PhotoTextDetailsActivity.class).putExtra("content_id", post[0]).putExtra("head_img", "").putExtra("nick_name", "").putExtra("send_time", ""));
            assertTrue("Release/release_info", StartHelper.waitForText(root(a), post[1], 5000));
            View goods = a.findViewById(R.id.layout_piao), comment = a.findViewById(R.id.tv_gv_content);
            // Only post 5 links a ticket, so for it the goods block must be in the window and the
            // comment box hidden; for post 6 the roles swap.
            boolean linked = "5".equals(post[0]);
            StartHelper.assertWithinWindow(linked ? goods : comment);
            assertFalse(post[1], (linked ? comment : goods).isShown());
        }
    }

    /** Post 5's video page reads the ticket it links (太阳岛成人票, a ticket: spop type 2) at its price, and a tap opens that ticket (会员预约 on its bar). */
    @Test
    public void videoPageReadsItsLinkedTicketsPriceAndOpensTheTicket() {
        // Robolectric's MediaPlayer fails on data sources it has no info for; this gives every
        // source a 10000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Activity a = open(intent(GcVideoXiangQingActivityTwo.class).putExtra("type_id", "5"));
        assertTrue("video/show_circle_map_info", StartHelper.waitForText(a.findViewById(R.id.tv_shop_name), "太阳岛成人票", 5000));
        // The member price is shown with the full-width yen sign and no decimals.
        assertEquals("￥30", ((TextView) a.findViewById(R.id.tv_member_price)).getText().toString());
        a.findViewById(R.id.layout_piao).performClick();
        // startIntent returns the intent the tap started, and open launches it as a real activity.
        Activity ticket = open(startIntent(YuYueTicketTimeSelectedActivity.class));
        assertTrue("Newscenic/usersubscribedetails", StartHelper.waitForText(ticket.findViewById(R.id.tv_piao_name), "太阳岛成人票", 5000));
        // its title, painted white for the pink bar rl_title, lies in that bar
        View title = ShouYeScreens.reads(ticket.findViewById(R.id.tv_common_title), "会员预约");
        // find returns the first view under rl_title that matches, or null, so a non-null result
        // shows the title lies inside the bar.
        assertTrue("会员预约 on rl_title", StartHelper.find(ticket.findViewById(R.id.rl_title), v -> v == title) != null);
        assertEquals("太阳岛风景区", ((TextView) ticket.findViewById(R.id.tv_sight_name)).getText().toString());
        assertEquals("成人票", ((TextView) ticket.findViewById(R.id.tv_pay_name)).getText().toString());
        assertEquals("￥30", ((TextView) ticket.findViewById(R.id.tv_pay_money)).getText().toString());
    }

    /** 收藏 on the video page of a post that is gone (video/show_circle_map_info: 此条动态已删除) does nothing, and the page stays. */
    @Test
    public void collectOnTheVideoPageOfAGonePostKeepsThePage() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // type_id 999 makes video/show_circle_map_info answer that the post is deleted.
        Activity a = open(intent(GcVideoXiangQingActivityTwo.class).putExtra("type_id", "999"));
        StartHelper.answered();
        a.findViewById(R.id.ll_collection).performClick();
        // A second wait covers the request that the collect tap sends.
        StartHelper.answered();
        assertFalse(a.isFinishing());
    }

    /** The banner video page (SightSpotBannerVideoActivity, which nothing opens: given the post it reads) shows its author (video/show_circle_map_info). */
    @Test
    public void bannerVideoPageShowsItsAuthor() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // type_id 4 is the post whose author is 旅行家阿北; the name is shown with a leading @.
        Activity a = open(intent(SightSpotBannerVideoActivity.class).putExtra("type_id", "4"));
        assertTrue("video/show_circle_map_info", StartHelper.waitForText(a.findViewById(R.id.tv_name), "@旅行家阿北", 5000));
    }

    @Test
    public void postSearchShowsMatchingPosts() {
        // The keyword is sent only by the tv_search tap, not by typing.
        Activity a = open(DongTaiSearchActivity.class);
        ((EditText) a.findViewById(R.id.et_keyword)).setText("冰雪");
        a.findViewById(R.id.tv_search).performClick();
        assertTrue("Home/trendsnew with the keyword", StartHelper.waitForText(root(a), "冰雪大世界夜景", 5000));
    }

    @Test
    public void videoFeedShowsVideos() {
        // Robolectric's MediaPlayer plays only media it is told about: every video here lasts 10 s.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // type_num 0 is passed as an int extra, unlike video_id, which is a string.
        Activity a = open(intent(ActivityTikTok.class).putExtra("video_id", "4").putExtra("type_num", 0));
        RecyclerView pages = a.findViewById(R.id.rv_tiktok);
        // The adapter starts empty and fills once video/videoDetail answers; the count is only
        // checked after that.
        StartHelper.waitFor(() -> pages.getAdapter().getItemCount() > 0);
        // Video 4's feed holds three pages, the same count videoFeedOn4 waits for.
        assertEquals("video/videoDetail pages", 3, pages.getAdapter().getItemCount());
    }

    @Test
    public void discoverTabShowsThePostFeed() {
        // tab switches MainActivity to the discover tab, which is ViewPager position 2.
        MainActivity main = tab(R.id.rb_faxian);
        assertEquals(2, MainActivity.getCurViewpagerPosition());
        // the 动态 page (all posts, newest first): Home/trendsnew
        assertTrue("Home/trendsnew", StartHelper.waitForText(root(main), "松花江上的冬泳", 8000));
    }

    @Test
    public void aPostOpensWhileItsRowPassesReviewAndNotOnceTakenDown() {
        // The post list is read from the DongTaiListFragment's own view inside the tab.
        View feed = fragmentView(tab(R.id.rb_faxian), DongTaiListFragment.class);
        assertTrue(StartHelper.waitForText(feed, "松花江上的冬泳", 8000));
        ((RecyclerView) feed.findViewById(R.id.recycler)).scrollToPosition(1);
        // Scrolling to row 1 binds the post 6 row so its title can be found and clicked.
        assertTrue(StartHelper.waitForText(feed, "索菲亚教堂打卡", 3000));
        clickText(feed, "索菲亚教堂打卡");
        // While the post has passed review, the click starts the detail page with its content_id.
        assertEquals("6", startIntent(PhotoTextDetailsActivity.class).getStringExtra("content_id"));
        // The test edits the row that rows returns and expects the next click to see the change.
        JsonObject post = rows("posts", "content_id", "6").get(0);
        // circle_verif 0 marks the post as not passing review, which the feed reports with the
        // 此条动态已删除 toast.
        post.addProperty("circle_verif", 0); // taken down by review
        try {
            clickText(feed, "索菲亚教堂打卡");
            assertTrue(StartHelper.waitFor(() -> "此条动态已删除".equals(ShadowToast.getTextOfLatestToast())));
            // A null result means no further activity start is queued after that toast.
            assertNull("the detail is not opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Restored in finally so that other tests see post 6 as passed even when an assertion
            // above fails.
            post.addProperty("circle_verif", 1);
        }
    }

    /** A video post's 关注 (GcVideoXiangQingActivityTwo, opened from the feed with the post's type_id): Home/followUser, read back in 我的关注. */
    @Test
    public void videoPostFollowsItsAuthor() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // As user 2, the author of post 5 (user 3 in the follow row removed below) is not yet
        // followed, so 关注 is offered.
        PrefUtils.putParameter("user_id", "2"); // 阿北 does not follow 老王
        View feed = fragmentView(tab(R.id.rb_faxian), DongTaiListFragment.class);
        assertTrue(StartHelper.waitForText(feed, "松花江上的冬泳", 8000));
        ((RecyclerView) feed.findViewById(R.id.recycler)).scrollToPosition(2);
        // Row 2 is post 5, 雪乡的清晨, which is a video post.
        assertTrue(StartHelper.waitForText(feed, "雪乡的清晨", 3000));
        View row = StartHelper.findText(feed, "雪乡的清晨");
        // Climbs from the title's TextView to the ancestor holding player_container2, which is the
        // tapped row's item view.
        while (row.findViewById(R.id.player_container2) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.player_container2).performClick();
        Intent video = startIntent(GcVideoXiangQingActivityTwo.class);
        // The feed passes the post id as type_id, as a string.
        assertEquals("5", video.getStringExtra("type_id"));
        Activity a = open(video);
        assertTrue("video/show_circle_map_info", StartHelper.waitForText(a.findViewById(R.id.tv_name), "@雪乡导游老王", 5000));
        View follow = a.findViewById(R.id.tv_guanzhu);
        StartHelper.assertWithinWindow(follow);
        follow.performClick();
        // After Home/followUser answers, the 关注 button turns INVISIBLE instead of switching to a
        // followed label.
        assertTrue(StartHelper.waitFor(() -> follow.getVisibility() == View.INVISIBLE));
        try {
            // The follow list is opened with type guanzhu to read the follow back from the server.
            View follows = root(open(intent(GuanZhuListActivity.class).putExtra("type", "guanzhu")));
            assertTrue("Home/followList", StartHelper.waitForText(follows, "雪乡导游老王", 5000));
            View his = StartHelper.findText(follows, "雪乡导游老王");
            // Climbs from the name to the list row that holds that author's tv_guanzhu.
            while (his.findViewById(R.id.tv_guanzhu) == null) {
                his = (View) his.getParent();
            }
            assertEquals("已关注", ((TextView) his.findViewById(R.id.tv_guanzhu)).getText().toString());
        } finally {
            // Removes the follow row (fans_id 2, follower_id 3) even on failure, so the follow is
            // not already there the next time this test runs.
            TataServer.shared().table("follow_rows").removeAll(rows("follow_rows", "fans_id", "2", "follower_id", "3"));
        }
    }

    /** The video page (ShiPinContentActivity, which nothing opens: given the video it reads) offers no 关注 on one's own video and reads 已关注 for a followed author. */
    @Test
    public void videoPageOffersNoFollowOnOwnVideoAndReadsAFollowedAuthor() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Each entry is a video_id, a title to wait for, and the expected follow label, or null
        // when the button must be hidden. Video 7 is the signed-in user's own video.
        for (String[] video : new String[][] {{"7", "松花江冬泳", null}, {"4", "冰雪大世界夜景", "已关注"}}) {
            RecyclerView pages = open(intent(ShiPinContentActivity.class).putExtra("video_id", video[0])).findViewById(R.id.rv_shipin);
            assertTrue("video/videoDetail", StartHelper.waitForText(pages, video[1], 5000));
            // Only the first child is read, taken as the page for the requested video.
            TextView follow = pages.getChildAt(0).findViewById(R.id.tv_guanzhu);
            // isShown also accounts for hidden parents, so a null label requires the button to be
            // off screen in effect, not just present.
            assertEquals(video[1], video[2] != null, follow.isShown());
            if (video[2] != null) assertEquals(video[2], follow.getText().toString());
        }
    }

    /** A forward (ZhuanFaActivity, which nothing opens: given the extras it reads) is stored with the 权限 chosen. */
    @Test
    public void forwardIsStoredWithTheChosenPermission() {
        // The extra key conent is used as the activity reads it.
        Activity a = open(intent(ZhuanFaActivity.class).putExtra("forward_type", "1").putExtra("forward_info_id", "6")
                .putExtra("forward_user_id", "2").putExtra("title", "索菲亚教堂打卡").putExtra("conent", "哈尔滨市道里区透笼街"));
        // The page opens with rb_dt checked, which stores is_public 0.
        assertTrue("动态 (is_public 0) at start", ((RadioButton) a.findViewById(R.id.rb_dt)).isChecked());
        // The posts count is taken first, so a new row shows that the forward was stored.
        int before = TataServer.shared().table("posts").size();
        // Choosing 广场 is what makes the stored row carry is_public 1.
        StartHelper.findText(root(a), "广场").performClick();
        ((EditText) a.findViewById(R.id.et_title)).setText("一起去看鸽子");
        a.findViewById(R.id.tvRemark).performClick();
        // tvRemark submits the forward; the row appears only once the request is answered.
        assertTrue(StartHelper.waitFor(() -> TataServer.shared().table("posts").size() > before));
        JsonObject post = ShouYeScreens.last("posts");
        assertEquals("6", post.get("forward_info_id").getAsString());
        assertEquals("1", post.get("is_public").getAsString());
    }

    /** The discover tab's 发布 button (FaBuDongTaiActivity.forward after Home/subscribe_status) opens the editor. */
    private FaBuDongTaiActivity openPostEditor() {
        // The tab's 发布 button checks Home/subscribe_status before it starts the editor, which
        // startIntent then picks up.
        tab(R.id.rb_faxian).findViewById(R.id.btn_send_circle).performClick();
        return open(startIntent(FaBuDongTaiActivity.class));
    }

    @Test
    public void publishTextPostIsStored() {
        FaBuDongTaiActivity a = openPostEditor();
        // The size is read before anything is filled in, so exactly one new row is expected.
        int before = TataServer.shared().table("posts").size();
        // each field hints what it takes
        assertEquals("请填写标题", ((EditText) a.findViewById(R.id.et_title)).getHint().toString());
        assertEquals("请填写正文", ((EditText) a.findViewById(R.id.et_main_body)).getHint().toString());
        ((EditText) a.findViewById(R.id.et_title)).setText("中央大街的早晨");
        // 位置: the place picker (tt/trip/selectSpotListByQuery1.do) hands back the place tapped
        StartHelper.assertWithinWindow(a.findViewById(R.id.rl_location));
        a.findViewById(R.id.rl_location).performClick();
        // The location row starts InternetPOIActivity for a result, which the test opens itself.
        Intent forPlace = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(InternetPOIActivity.class.getName(), forPlace.getComponent().getClassName());
        Activity places = open(forPlace);
        ((EditText) places.findViewById(R.id.keyword)).setText("太阳岛");
        assertTrue(StartHelper.waitForText(root(places), "太阳岛风景区", 5000));
        clickText(root(places), "太阳岛风景区");
        // Robolectric does not pass the picker's result back on its own, so the result code and
        // intent are handed to the editor's onActivityResult.
        shadowOf(a).receiveResult(forPlace, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        // The picked place name fills tv_location.
        assertEquals("太阳岛风景区", ((TextView) a.findViewById(R.id.tv_location)).getText().toString());
        // 关联地点: the place list hands back the place tapped
        StartHelper.assertWithinWindow(a.findViewById(R.id.rl_relevance_spot));
        a.findViewById(R.id.rl_relevance_spot).performClick();
        Intent forSpot = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity spots = open(forSpot);
        ((EditText) spots.findViewById(R.id.et_search)).setText("民宿");
        assertTrue("Release/scenic_area_catering", StartHelper.waitForText(root(spots), "中央大街民宿", 5000));
        clickText(root(spots), "中央大街民宿");
        shadowOf(a).receiveResult(forSpot, shadowOf(spots).getResultCode(), shadowOf(spots).getResultIntent());
        StartHelper.assertWithinWindow(a.findViewById(R.id.tv_submit));
        a.findViewById(R.id.tv_submit).performClick();
        StartHelper.waitFor(() -> TataServer.shared().table("posts").size() > before);
        List<JsonObject> posts = TataServer.shared().table("posts");
        // Exactly one row is added by Release/releaseallnew, and the newest row is taken to be
        // this post.
        assertEquals("Release/releaseallnew", before + 1, posts.size());
        JsonObject post = posts.get(posts.size() - 1);
        assertEquals("中央大街的早晨", post.get("title").getAsString());
        // user_id 1 is the user signed in by setUp.
        assertEquals("1", post.get("user_id").getAsString());
        // spot_id 102 and ticket_name come from the related spot picked; the address comes from
        // the location picked earlier.
        assertEquals("102", post.get("spot_id").getAsString());
        assertEquals("中央大街民宿", post.get("ticket_name").getAsString());
        assertEquals("哈尔滨市松北区太阳岛", post.get("address").getAsString());
    }

    @Test
    public void publishBodyOnlyPostIsStored() {
        FaBuDongTaiActivity a = openPostEditor();
        int before = TataServer.shared().table("posts").size();
        ((EditText) a.findViewById(R.id.et_main_body)).setText("江边看日落");
        a.findViewById(R.id.tv_submit).performClick();
        StartHelper.waitFor(() -> TataServer.shared().table("posts").size() > before);
        List<JsonObject> posts = TataServer.shared().table("posts");
        assertEquals("Release/releaseallnew", before + 1, posts.size());
        // The new row is removed as it is read, so the posts table returns to its earlier size.
        assertEquals("江边看日落", posts.remove(posts.size() - 1).get("content").getAsString());
    }

    @Test
    public void emptyPostIsRefused() {
        FaBuDongTaiActivity a = openPostEditor();
        int before = TataServer.shared().table("posts").size();
        StartHelper.assertWithinWindow(a.findViewById(R.id.tv_submit));
        a.findViewById(R.id.tv_submit).performClick();
        // The 300 ms idle lets the refusal toast post. The count check then shows that no request
        // added a row.
        StartHelper.idle(300);
        assertEquals("发布的内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TataServer.shared().table("posts").size());
    }

    /** Sends text in the comment input that a tap on opener brings up (InputTextMsgDialog's 发送). */
    private static void sendComment(View opener, String text) {
        // The tap opens InputTextMsgDialog; the idle lets it show before it is looked up.
        opener.performClick();
        StartHelper.idle(300);
        // Reads the newest dialog's window and fills the first EditText found in it.
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) StartHelper.find(input, v -> v instanceof EditText)).setText(text);
        clickText(input, "发送");
    }

    /** The comment sheet a tap on opener shows, once its comments (Call/detalisDetailComment) are in. */
    private static View commentSheet(View opener) {
        opener.performClick();
        StartHelper.idle(300);
        // The latest dialog is taken as the sheet that the tap opened.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Waits for Call/detalisDetailComment to answer, so the returned sheet already lists its
        // comments.
        StartHelper.answered();
        return sheet;
    }

    /** In post 4's comment sheet: a new comment (Call/comment), then a tap on it and a reply, then a tap on that reply and a
     *  reply to it: both replies are kept under that comment (its first_id). */
    private static void replyToANewCommentIsKeptUnderIt(View sheet, String comment, String reply, String second) {
        // rl_comment opens the input for a top-level comment on the sheet's post.
        sendComment(sheet.findViewById(R.id.rl_comment), comment);
        // Each text is given only once per test, so a single matching row identifies the new
        // comment.
        assertTrue("Call/comment keeps the comment", StartHelper.waitFor(() -> rows("comments", "main_id", "4", "comment", comment).size() == 1));
        // Waits for the sheet to reload so the new comment appears in it and can be tapped.
        StartHelper.answered();
        // The comment's server id is kept to check both replies' first_id.
        String id = rows("comments", "main_id", "4", "comment", comment).get(0).get("id").getAsString();
        View row = StartHelper.findText(sheet, comment);
        // Climbs to rl_group, the comment row whose tap opens a reply to that comment.
        while (row.getId() != R.id.rl_group) {
            row = (View) row.getParent();
        }
        sendComment(row, reply);
        assertTrue("Call/comment keeps the reply", StartHelper.waitFor(() -> rows("comments", "main_id", "4", "comment", reply).size() == 1));
        assertEquals("the reply's first_id", id, rows("comments", "main_id", "4", "comment", reply).get(0).get("first_id").getAsString());
        // The reply is found in the sheet before being replied to; this holds only if the sheet
        // shows the reply once it is saved.
        row = StartHelper.findText(sheet, reply);
        while (row.getId() != R.id.rl_group) {
            row = (View) row.getParent();
        }
        sendComment(row, second);
        assertTrue("Call/comment keeps the reply to the reply", StartHelper.waitFor(() -> rows("comments", "main_id", "4", "comment", second).size() == 1));
        // A reply to a reply still carries the top comment's id, not the first reply's id, so
        // threads stay two levels deep.
        assertEquals("the reply to the reply's first_id", id, rows("comments", "main_id", "4", "comment", second).get(0).get("first_id").getAsString());
    }

    @Test
    public void videoPageReplyToANewCommentIsKeptUnderIt() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Activity a = open(intent(GcVideoXiangQingActivityTwo.class).putExtra("type_id", "4"));
        // type_id 4 makes the sheet comment on post 4, the main_id the shared helper checks.
        replyToANewCommentIsKeptUnderIt(commentSheet(a.findViewById(R.id.ll_pinglun)), "夜景几点最好看", "七点以后", "谢谢");
    }

    @Test
    public void bannerVideoPageReplyToANewCommentIsKeptUnderIt() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Activity a = open(intent(SightSpotBannerVideoActivity.class).putExtra("type_id", "4"));
        // SightSpotBannerVideoActivity uses the same sheet layout ids as
        // GcVideoXiangQingActivityTwo, so the same helper drives both.
        replyToANewCommentIsKeptUnderIt(commentSheet(a.findViewById(R.id.ll_pinglun)), "门票多少钱", "成人三百", "学生呢");
    }

    /** The video feed opened on video 4 (ActivityTikTok): its pages 4, 7, 5 (video/videoDetail). */
    private static RecyclerView videoFeedOn4() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        RecyclerView pages = open(intent(ActivityTikTok.class).putExtra("video_id", "4").putExtra("type_num", 0)).findViewById(R.id.rv_tiktok);
        // Waits for exactly three pages, which are positions 0, 1 and 2 for videos 4, 7 and 5.
        assertTrue(StartHelper.waitFor(() -> pages.getAdapter().getItemCount() == 3));
        return pages;
    }

    /** The comment sheet of the feed's page at position, swiped to as a user does. */
    private static View videoFeedComments(RecyclerView pages, int position) {
        // After scrolling, the idle lets the page be laid out; findViewHolderForAdapterPosition
        // returns null for a position that is not bound.
        pages.scrollToPosition(position);
        StartHelper.idle(300);
        return commentSheet(pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_pinglun));
    }

    @Test
    public void videoFeedCommentIsKeptUnderThePageShown() {
        // Position 1 is video 7, so the comment must carry main_id 7, not the video the feed was
        // opened on.
        View sheet = videoFeedComments(videoFeedOn4(), 1);
        sendComment(sheet.findViewById(R.id.rl_comment), "冬泳不冷吗");
        assertTrue("Call/comment under video 7", StartHelper.waitFor(() -> rows("comments", "main_id", "7", "comment", "冬泳不冷吗").size() == 1));
    }

    @Test
    public void videoFeedCommentCountOfAVideoWithoutCommentsStartsFromNone() {
        RecyclerView pages = videoFeedOn4();
        // The count view comes from page 0's sheet and is read again after page 2's sheet opens.
        // The test therefore expects the same sheet view to be reused and refilled.
        TextView count = videoFeedComments(pages, 0).findViewById(R.id.tv_pinglunshu);
        // Video 4 already has comments, so any count from 1 upward matches, for example 评论3条.
        assertTrue("video 4's comments", count.getText().toString().matches("评论[1-9][0-9]*条"));
        View sheet = videoFeedComments(pages, 2);
        // Page 2 is video 5, which has no comments, so the count must reset to 评论0条 rather than
        // keep video 4's figure.
        assertEquals("评论0条", count.getText().toString());
        sendComment(sheet.findViewById(R.id.rl_comment), "雪乡几月去");
        assertTrue(StartHelper.waitFor(() -> rows("comments", "comment", "雪乡几月去").size() == 1));
        // The count updates only after the sheet reloads, so the test waits before reading 评论1条.
        StartHelper.answered();
        assertEquals("评论1条", count.getText().toString());
    }

    @Test
    public void videoFeedReplyToANewCommentIsKeptUnderIt() {
        replyToANewCommentIsKeptUnderIt(videoFeedComments(videoFeedOn4(), 0), "周末人多吗", "人很多", "那就工作日去");
    }

    @Test
    public void paperScreenBackControlClosesIt() {
        Activity a = open(intent(LookAtPaperActivity.class).putExtra("type", "1"));
        // ll_common_back must finish the page; isFinishing is true right after finish().
        a.findViewById(R.id.ll_common_back).performClick();
        assertTrue(a.isFinishing());
    }

    /** 参与回答: a photo picked from the phone and then deleted from the grid leaves the answer, not the phone. */
    @Test
    public void answerPhotoDeletedFromTheGridStaysOnThePhone() throws Exception {
        Activity a = open(intent(CanYuHuiDaActivity.class).putExtra("circle_id", "1").putExtra("title", "哪里好玩"));
        // circle_id and title are the extras CanYuHuiDaActivity reads; the StartHelper check picks
        // a photo, deletes it from the grid and checks the file still exists.
        StartHelper.photoDeletedFromTheGridStaysOnThePhone(a);
    }

    /** 关联地点 after a search edit: loading more asks for the next page (Release/scenic_area_catering) and lists no place twice. */
    @Test
    public void relevanceSpotLoadMoreListsNoPlaceTwice() throws Exception {
        FaBuDongTaiActivity a = openPostEditor();
        a.findViewById(R.id.rl_relevance_spot).performClick();
        Activity spots = open(shadowOf(a).getNextStartedActivityForResult().intent);
        ((EditText) spots.findViewById(R.id.et_search)).setText("大");
        // Editing et_search runs the search without a button press; the wait covers that request.
        StartHelper.answered();
        RecyclerView list = spots.findViewById(R.id.recycler_view);
        // The keyword 大 matches two places on the first page.
        assertEquals(2, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = spots.findViewById(R.id.refreshLayout);
        ((OnLoadMoreListener) StartHelper.listener(refresh, "mLoadMoreListener")).onLoadMore(refresh);
        StartHelper.answered();
        // The next page adds nothing new, so the list must stay at two rather than append the same
        // places again.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The video feed swiped to video 7: 分享's 举报 reports video 7, the page shown. */
    @Test
    public void videoFeedReportIsOfThePageShown() {
        RecyclerView pages = videoFeedOn4();
        pages.scrollToPosition(1);
        StartHelper.idle(300);
        // Page 1 is video 7; its share button opens a popup window, not a dialog.
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_fenxiang).performClick();
        StartHelper.idle(300);
        // 举报 is taken from the application's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_jubao).performClick();
        // JuBaoActivity is given the shown page's id under the jibao_id key.
        assertEquals("7", startIntent(JuBaoActivity.class).getStringExtra("jibao_id"));
    }
}
