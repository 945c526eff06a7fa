package com.example.yjf.tata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.yjf.tata.faxian.activity.ActivityTikTok;
import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.faxian.dongtai.DongTaiSearchActivity;
import com.example.yjf.tata.faxian.dongtai.FaBuDongTaiActivity;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.util.List;

import tata.server.TataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P07: post feed (search), video feed, post detail, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class P07FaXianTest {

    @Before
    public void setUp() throws Exception {
        TataServer.startForApp();
        PrefUtils.putParameter("user_id", "1");
        PrefUtils.putParameter("tt_number", "10001");
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "ISLOGIN", true);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void postDetailShowsThePost() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoTextDetailsActivity.class);
        intent.putExtra("content_id", "6");
        intent.putExtra("head_img", "");
        intent.putExtra("nick_name", "旅行家阿北");
        intent.putExtra("send_time", "");
        Activity a = Robolectric.buildActivity(PhotoTextDetailsActivity.class, intent).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "索菲亚教堂打卡", 5000));
    }

    @Test
    public void postSearchShowsMatchingPosts() {
        Activity a = Robolectric.buildActivity(DongTaiSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DongTaiSearchActivity.class)).setup().get();
        ((EditText) a.findViewById(R.id.et_keyword)).setText("冰雪");
        a.findViewById(R.id.tv_search).performClick();
        assertTrue("Home/trendsnew with the keyword", StartHelper.waitForText(root(a), "冰雪大世界夜景", 5000));
    }

    @Test
    public void videoFeedShowsVideos() {
        // Robolectric's MediaPlayer plays only media it is told about: every video here lasts 10 s.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTikTok.class);
        intent.putExtra("video_id", "4");
        intent.putExtra("type_num", 0);
        Activity a = Robolectric.buildActivity(ActivityTikTok.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView pages = a.findViewById(R.id.rv_tiktok);
        for (int i = 0; i < 50 && pages.getAdapter().getItemCount() == 0; i++) {
            StartHelper.idle(100);
        }
        assertEquals("video/videoDetail pages", 3, pages.getAdapter().getItemCount());
    }

    @Test
    public void discoverTabShowsThePostFeed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.findViewById(R.id.rb_faxian).performClick();
        StartHelper.idle(500);
        assertEquals(2, MainActivity.getCurViewpagerPosition());
        // the 动态 page (all posts, newest first): Home/trendsnew
        assertTrue("Home/trendsnew", StartHelper.waitForText(root(main), "松花江上的冬泳", 8000));
    }

    /** The discover tab's 发布 button (FaBuDongTaiActivity.forward after Home/subscribe_status) opens the editor. */
    private FaBuDongTaiActivity openPostEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.findViewById(R.id.rb_faxian).performClick();
        StartHelper.idle(500);
        main.findViewById(R.id.btn_send_circle).performClick();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            StartHelper.idle(100);
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("Home/subscribe_status lets user 1 post", next);
        assertEquals(FaBuDongTaiActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FaBuDongTaiActivity.class, next).setup().get();
    }

    @Test
    public void publishTextPostIsStored() {
        FaBuDongTaiActivity a = openPostEditor();
        int before = TataServer.shared().table("posts").size();
        ((EditText) a.findViewById(R.id.et_title)).setText("中央大街的早晨");
        a.findViewById(R.id.tv_submit).performClick();
        for (int i = 0; i < 50 && TataServer.shared().table("posts").size() == before; i++) {
            StartHelper.idle(100);
        }
        List<JsonObject> posts = TataServer.shared().table("posts");
        assertEquals("Release/releaseallnew", before + 1, posts.size());
        JsonObject post = posts.get(posts.size() - 1);
        assertEquals("中央大街的早晨", post.get("title").getAsString());
        assertEquals("1", post.get("user_id").getAsString());
    }

    @Test
    public void emptyPostIsRefused() {
        FaBuDongTaiActivity a = openPostEditor();
        int before = TataServer.shared().table("posts").size();
        a.findViewById(R.id.tv_submit).performClick();
        StartHelper.idle(300);
        assertEquals("发布的内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TataServer.shared().table("posts").size());
    }
}
