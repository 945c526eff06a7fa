/*
 * Robolectric tests, drawn with native graphics on a fixed w360dp-h720dp xhdpi screen, that run
 * the live list, a live room as viewer and as host, the report flow and the short-video player
 * against TataServer. Each test taps a view, opens the intent that tap started as the next screen,
 * and checks both the text shown and the rows the action wrote to the server tables. Popups and
 * dialogs are reached through Robolectric's latest popup window and latest dialog, so each lookup
 * comes right after the tap that shows it and before anything else opens. Gift, report and comment
 * checks count matching rows before the action and expect a rise of one.
 */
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
import com.example.yjf.tata.faxian.tencentlive.activity.TencentLivePrepareActivity;
import com.example.yjf.tata.faxian.tencentlive.activity.ZhiBoGoodsManActivity;
import com.example.yjf.tata.faxian.tencentlive.activity.ZhuBoZhiBoEndActivity;
import com.example.yjf.tata.shouye.activity.ZhiBoActivity;
import com.example.yjf.tata.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import tata.server.TataServer;

import static com.example.yjf.tata.ShouYeScreens.clickText;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.rows;
import static com.example.yjf.tata.ShouYeScreens.startIntent;
import static com.example.yjf.tata.ShouYeScreens.wordOver;
import static com.example.yjf.tata.StartHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen video player's report (JuBaoActivity -> JuBaoXiangQingActivity), watch and host a live show, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LiveReportTest {

    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
        // Robolectric's MediaPlayer plays only sources it is told about: every video is a 10 s clip here
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @Test
    public void viewerSeesTheHostAndSendsAGift() throws Exception {
        // the live list (home entrance 直播: direct/broadCastList) opens the host's room
        ZhiBoActivity list = open(ZhiBoActivity.class);
        // The whole decor view is searched, so text anywhere in the window counts.
        View rows = list.getWindow().getDecorView();
        assertTrue("live list", StartHelper.waitForText(rows, "旅行家阿北", 5000));
        clickText(rows, "旅行家阿北");
        // The tap on the host's row must start the chat screen with zhubo_id "2", the host that
        // the gift rows below are matched on.
        Intent watch = startIntent(TencentLiveChatActivity.class);
        assertEquals("2", watch.getStringExtra("zhubo_id"));
        TencentLiveChatActivity live = open(watch);
        View root = live.getWindow().getDecorView();
        assertTrue("host name from direct/getBroadcast", StartHelper.waitForText(root, "旅行家阿北", 5000));
        assertTrue("host's coins", StartHelper.waitForText(root, "320油", 2000));
        StartHelper.screenshot(live, "live_viewer");

        live.findViewById(R.id.live_gift).performClick();
        // The gift popup is taken as the application's latest popup window right after the tap,
        // before any other popup could replace it.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("gift popup", pop);
        RecyclerView gifts = pop.getContentView().findViewById(R.id.rv_liwu);
        // The gift list fills in later, so the test polls until the adapter exists and holds
        // exactly the four gifts.
        assertTrue("gifts from direct/giftList", waitFor(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 4));

        // Gift-log rows for this user, host and gift 1 are counted before sending. The check then
        // passes on a rise of one, however many rows earlier tests logged.
        int before = rows("live_gift_log", "zhubo_id", "2", "user_id", "1", "gift_id", "1").size();
        pop.getContentView().findViewById(R.id.tvFaSong).performClick();
        assertTrue("direct/giveCoin keeps the gift", waitFor(() -> rows("live_gift_log", "zhubo_id", "2", "user_id", "1", "gift_id", "1").size() == before + 1));
        // The gift popup is dismissed before llGuanzhong is tapped, and the givers' popup is then
        // taken as the new latest popup.
        pop.dismiss();

        // who gave the host gifts (tt/TencentCloud/giveCoinList.do)
        live.findViewById(R.id.llGuanzhong).performClick();
        View givers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue("gift givers", StartHelper.waitForText(givers, "小沓", 5000));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // a chat message: an empty one is refused; a real one needs the live engine, which is not here
        live.findViewById(R.id.tv_gv_content).performClick();
        // The idle lets the input dialog show before it is taken as the latest dialog.
        StartHelper.idle(200);
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // 发送 is tapped while the field is still empty, so the toast must be the empty-content
        // refusal.
        clickText(input, "发送");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) StartHelper.find(input, v -> v instanceof EditText)).setText("主播好");
        clickText(input, "发送");
        // String.valueOf turns a missing toast into "null", so polling does not throw before a
        // toast exists.
        assertTrue("no live engine", waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("发送失败")));
    }

    @Test
    public void hostShowsGoodsAndEndsTheShow() {
        // With user_id "2" the run is signed in as the host whose room the viewer test watched.
        PrefUtils.putParameter("user_id", "2");
        // 开播准备 (ZhiBoActivity opens it for a host whose shop is approved): start as the host
        TencentLivePrepareActivity prepare = open(TencentLivePrepareActivity.class);
        // A tap on tv_start_live must start the chat screen with createRoom true, which marks the
        // host's path.
        prepare.findViewById(R.id.tv_start_live).performClick();
        Intent host = startIntent(TencentLiveChatActivity.class);
        assertTrue(host.getBooleanExtra("createRoom", false));
        TencentLiveChatActivity live = open(host);
        // The idle lets the host's requests answer before ivHuowu is checked.
        StartHelper.idle(500);

        // the host's goods on show (shop approved: Shop/findusershopstatic, then tt/tt_shop/liveshowshoplist.do): 商品
        StartHelper.assertWithinWindow(wordOver(live.findViewById(R.id.ivHuowu), "商品"));
        live.findViewById(R.id.ivHuowu).performClick();
        assertTrue("goods popup", waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View goods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue("the host's goods", StartHelper.waitForText(goods, "五常大米10kg", 5000));
        clickText(goods, "管理商品");
        ZhiBoGoodsManActivity manage = open(startIntent(ZhiBoGoodsManActivity.class));
        View manageRoot = manage.getWindow().getDecorView();
        // shop/shop_list: the host's goods; 取消展示 takes one off the live show after a confirmation
        assertTrue("the host's goods to show", StartHelper.waitForText(manageRoot, "五常大米稻花香10kg", 5000));
        RecyclerView manageList = manage.findViewById(R.id.recyclerView);
        // The first row of the manage list is expected to be goods id 11. Its tvGoodsEdit acts
        // only after a 确定 confirmation, and the change is checked on the server as reply_static
        // going to "0" and then back to "1".
        manageList.getChildAt(0).findViewById(R.id.tvGoodsEdit).performClick();
        // The idle lets the confirm dialog show so that it is the latest dialog when 确定 is looked
        // up.
        StartHelper.idle(200);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue("tt/tt_shop/updateshoppricebyrelease.do", waitFor(() -> rows("goods", "id", "11", "reply_static", "0").size() == 1));
        // and 展示 puts it back on show
        assertTrue(waitFor(() -> "展示".equals(((TextView) manageList.getChildAt(0).findViewById(R.id.tvGoodsEdit)).getText().toString())));
        manageList.getChildAt(0).findViewById(R.id.tvGoodsEdit).performClick();
        StartHelper.idle(200);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue("back on show", waitFor(() -> rows("goods", "id", "11", "reply_static", "1").size() == 1));

        live.findViewById(R.id.ivLeave).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("您确定退出直播？", confirm);
        // Confirming the exit is what ends the show, and the end screen's intent is read next.
        confirm.findViewById(R.id.tv_queren).performClick();

        // The intent is fetched before the room is read, so the test checks the end screen was
        // started and the server already holds live_static "0".
        Intent end = startIntent(ZhuBoZhiBoEndActivity.class);
        assertEquals("0", TataServer.shared().table("live_rooms").get(0).get("live_static").getAsString());
        Activity figures = open(end);
        assertTrue("viewers of the show", StartHelper.waitForText(figures.getWindow().getDecorView(), "1268人", 5000));
        // the stand-in is shared by the other tests of this run: the host is live again for them
        TataServer.shared().table("live_rooms").get(0).addProperty("live_static", "1");
    }

    @Test
    public void reportPicksAReasonAndSendsIt() throws Exception {
        // a viewer reports the live room (its 举报 button)
        Intent watch = intent(TencentLiveChatActivity.class).putExtra("createRoom", false).putExtra("zhubo_id", "2");
        TencentLiveChatActivity live = open(watch);
        StartHelper.idle(300);
        View huowu = live.findViewById(R.id.ivHuowu);
        StartHelper.assertWithinWindow(wordOver(huowu, "举报"));
        // For a viewer, ivHuowu carries the word 举报. The host's 商品 text in the same parent must
        // exist but have height 0, so it is laid out collapsed and is not drawn over it.
        assertEquals("the host's 商品 is not laid over it", 0, StartHelper.findText((View) huowu.getParent(), "商品").getHeight());
        huowu.performClick();
        Intent report = startIntent(JuBaoActivity.class);
        // The report screen receives the host id as jibao_id, and the reports row is matched on
        // it.
        assertEquals("2", report.getStringExtra("jibao_id"));
        JuBaoActivity screen = open(report);
        View root = screen.getWindow().getDecorView();
        clickText(root, "涉嫌诈骗");

        Intent details = startIntent(JuBaoXiangQingActivity.class);
        // The chosen reason's text is passed on as jibao_title and must be stored as the report's
        // title.
        assertEquals("涉嫌诈骗", details.getStringExtra("jibao_title"));
        JuBaoXiangQingActivity send = open(details);
        ((EditText) send.findViewById(R.id.et_jubao_content)).setText("直播间里让人私下转账");
        int before = rows("reports", "jibao_id", "2").size();
        send.findViewById(R.id.tv_submit).performClick();
        assertTrue("Home/report keeps the report", waitFor(() -> rows("reports", "jibao_id", "2", "title", "涉嫌诈骗").size() == before + 1));
        // The details screen must finish itself once the report succeeds.
        assertTrue("closes after 举报成功", waitFor(send::isFinishing));
        StartHelper.screenshot(screen, "report");
    }

    @Test
    public void videoPlayerShowsTheVideoAndItsAuthor() throws Exception {
        // video_id is put as a String and type_num as an int.
        Intent play = intent(ActivityTikTok.class).putExtra("video_id", "4").putExtra("type_num", 1);
        ActivityTikTok player = open(play);
        View root = player.getWindow().getDecorView();
        // The wait's result is kept and asserted only after the screenshot, so the screenshot is
        // saved even when the author never shows.
        boolean shown = StartHelper.waitForText(root, "旅行家阿北", 5000);
        StartHelper.screenshot(player, "tiktok");
        assertTrue("video/videoDetail: the author", shown);
        assertTrue("the video's text", StartHelper.waitForText(root, "冰雪大世界", 2000));

        // comments: Call/detalisDetailComment fills the sheet, Call/comment adds one
        clickText(root, "评论");
        StartHelper.idle(300);
        // The comment sheet is the latest dialog after 评论 is tapped. It is kept in a variable
        // because rl_comment opens an input dialog that then becomes the latest.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue("the video's comments", StartHelper.waitForText(sheet, "灯光太美了", 5000));
        sheet.findViewById(R.id.rl_comment).performClick();
        StartHelper.idle(300);
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText text = (EditText) StartHelper.find(input, v -> v instanceof EditText);
        assertNotNull("comment input", text);
        text.setText("夜景真好看");
        clickText(input, "发送");
        // Exactly one matching row is expected, so the text must not already be seeded or be sent
        // twice.
        assertTrue("Call/comment keeps the comment", waitFor(() -> rows("comments", "main_id", "4", "comment", "夜景真好看").size() == 1));
        // The sheet, taken before the input dialog opened, is searched for the new comment, which
        // shows that its list reloaded.
        assertTrue("the new comment shows", StartHelper.waitForText(sheet, "夜景真好看", 3000));
    }
}
