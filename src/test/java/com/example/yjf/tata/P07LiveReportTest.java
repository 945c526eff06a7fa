package com.example.yjf.tata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.faxian.activity.ActivityTikTok;
import com.example.yjf.tata.faxian.activity.JuBaoActivity;
import com.example.yjf.tata.faxian.activity.JuBaoXiangQingActivity;
import com.example.yjf.tata.faxian.tencentlive.activity.TencentLiveChatActivity;
import com.example.yjf.tata.faxian.tencentlive.activity.ZhuBoZhiBoEndActivity;
import com.example.yjf.tata.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import tata.server.TataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P07 jobs 2 (the full-screen video player), 5 and 6: report (JuBaoActivity -> JuBaoXiangQingActivity), watch and host a live show, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class P07LiveReportTest {

    @Before
    public void setUp() throws Exception {
        TataServer.startForApp();
        PrefUtils.putParameter("user_id", "1");
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "ISLOGIN", true);
        // Robolectric's MediaPlayer plays only sources it is told about: every video is a 10 s clip here
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The intent with which the program started that screen (waiting for it). */
    private static Intent started(Class<? extends Activity> screen) {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                StartHelper.idle(100);
            } else if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    private static int count(String table, String... columnValues) {
        int n = 0;
        List<JsonObject> rows = TataServer.shared().table(table);
        for (JsonObject r : rows) {
            boolean all = true;
            for (int i = 0; i < columnValues.length; i += 2) {
                all &= r.has(columnValues[i]) && columnValues[i + 1].equals(r.get(columnValues[i]).getAsString());
            }
            if (all) {
                n++;
            }
        }
        return n;
    }

    private static boolean waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            StartHelper.idle(100);
        }
        return done.getAsBoolean();
    }

    @Test
    public void viewerSeesTheHostAndSendsAGift() throws Exception {
        Intent watch = intent(TencentLiveChatActivity.class).putExtra("zhubo_id", "2");
        TencentLiveChatActivity live = open(TencentLiveChatActivity.class, watch);
        View root = live.getWindow().getDecorView();
        assertTrue("host name from direct/getBroadcast", StartHelper.waitForText(root, "旅行家阿北", 5000));
        assertTrue("host's coins", StartHelper.waitForText(root, "320油", 2000));
        StartHelper.screenshot(live, "p07_live_viewer");

        live.findViewById(R.id.live_gift).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("gift popup", pop);
        RecyclerView gifts = pop.getContentView().findViewById(R.id.rv_liwu);
        assertTrue("gifts from direct/giftList", waitFor(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 4));

        int before = count("live_gift_log", "zhubo_id", "2", "user_id", "1", "gift_id", "1");
        pop.getContentView().findViewById(R.id.tvFaSong).performClick();
        assertTrue("direct/giveCoin keeps the gift", waitFor(() -> count("live_gift_log", "zhubo_id", "2", "user_id", "1", "gift_id", "1") == before + 1));
    }

    @Test
    public void hostEndsTheShowAndSeesItsFigures() {
        PrefUtils.putParameter("user_id", "2");
        Intent host = intent(TencentLiveChatActivity.class).putExtra("createRoom", true).putExtra("zhubo_id", "2");
        TencentLiveChatActivity live = open(TencentLiveChatActivity.class, host);
        StartHelper.idle(500);

        live.findViewById(R.id.ivLeave).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("您确定退出直播？", confirm);
        confirm.findViewById(R.id.tv_queren).performClick();

        Intent end = started(ZhuBoZhiBoEndActivity.class);
        assertEquals("0", TataServer.shared().table("live_rooms").get(0).get("live_static").getAsString());
        Activity figures = open(ZhuBoZhiBoEndActivity.class, end);
        assertTrue("viewers of the show", StartHelper.waitForText(figures.getWindow().getDecorView(), "1268人", 5000));
    }

    @Test
    public void reportPicksAReasonAndSendsIt() throws Exception {
        Intent report = intent(JuBaoActivity.class).putExtra("jibao_id", "2").putExtra("type", "4");
        JuBaoActivity screen = open(JuBaoActivity.class, report);
        View root = screen.getWindow().getDecorView();
        clickText(root, "涉嫌诈骗");

        Intent details = started(JuBaoXiangQingActivity.class);
        assertEquals("涉嫌诈骗", details.getStringExtra("jibao_title"));
        JuBaoXiangQingActivity send = open(JuBaoXiangQingActivity.class, details);
        ((EditText) send.findViewById(R.id.et_jubao_content)).setText("直播间里让人私下转账");
        int before = count("reports", "jibao_id", "2");
        send.findViewById(R.id.tv_submit).performClick();
        assertTrue("Home/report keeps the report", waitFor(() -> count("reports", "jibao_id", "2", "title", "涉嫌诈骗") == before + 1));
        assertTrue("closes after 举报成功", waitFor(send::isFinishing));
        StartHelper.screenshot(screen, "p07_report");
    }

    @Test
    public void videoPlayerShowsTheVideoAndItsAuthor() throws Exception {
        Intent play = intent(ActivityTikTok.class).putExtra("video_id", "4").putExtra("type_num", 1);
        ActivityTikTok player = open(ActivityTikTok.class, play);
        View root = player.getWindow().getDecorView();
        boolean shown = StartHelper.waitForText(root, "旅行家阿北", 5000);
        StartHelper.screenshot(player, "p07_tiktok");
        assertTrue("video/videoDetail: the author", shown);
        assertTrue("the video's text", StartHelper.waitForText(root, "冰雪大世界", 2000));

        // comments: Call/detalisDetailComment fills the sheet, Call/comment adds one
        clickText(root, "评论");
        StartHelper.idle(300);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue("the video's comments", StartHelper.waitForText(sheet, "灯光太美了", 5000));
        sheet.findViewById(R.id.rl_comment).performClick();
        StartHelper.idle(300);
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText text = findFirst(input, EditText.class);
        assertNotNull("comment input", text);
        text.setText("夜景真好看");
        clickText(input, "发送");
        assertTrue("Call/comment keeps the comment", waitFor(() -> count("comments", "main_id", "4", "comment", "夜景真好看") == 1));
        assertTrue("the new comment shows", StartHelper.waitForText(sheet, "夜景真好看", 3000));
    }

    /** Clicks the text's nearest clickable view. */
    private static void clickText(View root, String text) {
        View view = StartHelper.findText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        StartHelper.idle(200);
    }

    private static <V extends View> V findFirst(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
