package com.example.yjf.tata;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ailiwean.core.Result;
import com.ailiwean.core.view.style1.NBZxingView;
import com.example.yjf.tata.base.AppSearchActivity;
import com.example.yjf.tata.base.ScanActivity;
import com.example.yjf.tata.dialog.BottomChooseRefundReasonDialog;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.main.LocationActivity;
import com.example.yjf.tata.main.RegistActivity;
import com.example.yjf.tata.pay.AppPay;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.activity.SaoMaYuYueListActivity;
import com.example.yjf.tata.ticket.dialog.AddTicketMemberActivity;
import com.example.yjf.tata.utils.PrefUtils;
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

import java.util.concurrent.atomic.AtomicBoolean;

import tata.server.TataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The core part's jobs against the backend stand-in: pick a city, scan a code, add a ticket holder, ask a refund, pay (unpaid), collect from the share sheet, the poster share sheet. */
@RunWith(RobolectricTestRunner.class)
public class P01JobsTest {

    private TataServer server;

    @Before
    public void setUp() throws Exception {
        TataServer.startForApp();
        server = TataServer.shared();
        // logged in as the seeded user 1
        PrefUtils.putString(App.context, "user_id", "1");
        PrefUtils.putBoolean(App.context, "ISLOGIN", true);
    }

    @Test
    public void pickCityReturnsTheChosenCity() {
        ActivityController<LocationActivity> c = Robolectric.buildActivity(LocationActivity.class).setup();
        ListView list = c.get().findViewById(R.id.listview_all_city);
        for (int i = 0; i < 60 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            StartHelper.idle(100);
        }
        assertTrue("cities from the stand-in", list.getAdapter().getCount() >= 5);
        list.performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartHelper.idle(100);
        assertTrue(c.get().isFinishing());
        Intent result = shadowOf(c.get()).getResultIntent();
        assertEquals("北京市", result.getStringExtra("area_name"));
        assertEquals("110100", result.getStringExtra("area_id"));
    }

    @Test
    public void scanToAddAFriendOpensTheReservationList() {
        ActivityController<ScanActivity> c = Robolectric.buildActivity(ScanActivity.class,
                new Intent(App.context, ScanActivity.class).putExtra("type", "jiahaoyou")).setup();
        StartHelper.idle(200);
        Fragment scanner = c.get().getSupportFragmentManager().findFragmentById(R.id.parent);
        // no camera here: the scanner view is handed what it would have decoded
        ((NBZxingView) scanner.getView()).resultBack(new Result("10002"));
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(SaoMaYuYueListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10002", next.getStringExtra("travelAgencyID"));
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void addTicketMemberSavesTheHolder() {
        int before = server.table("ticket_members").size();
        ActivityController<AddTicketMemberActivity> c = Robolectric.buildActivity(AddTicketMemberActivity.class).setup();
        c.get().findViewById(R.id.btn_save).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) c.get().findViewById(R.id.et_name)).setText("小沓");
        ((EditText) c.get().findViewById(R.id.et_id_card_num)).setText("230102199001011234");
        StartHelper.idle(300);
        c.get().findViewById(R.id.btn_save).performClick();
        for (int i = 0; i < 60 && !c.get().isFinishing(); i++) {
            StartHelper.idle(100);
        }
        assertTrue(c.get().isFinishing());
        assertEquals(before + 1, server.table("ticket_members").size());
    }

    @Test
    public void refundReasonIsSubmitted() {
        ActivityController<RegistActivity> host = Robolectric.buildActivity(RegistActivity.class).setup();
        final AtomicBoolean sure = new AtomicBoolean();
        BottomChooseRefundReasonDialog dialog = new BottomChooseRefundReasonDialog("ORDER1", "0", "太阳岛门票");
        dialog.setOnClickSureDismissListener(new BottomChooseRefundReasonDialog.onClickSureListener() {
            @Override
            public void clickSureDismiss() {
                sure.set(true);
            }
        });
        dialog.show(host.get().getSupportFragmentManager(), "refund");
        StartHelper.idle(200);
        RecyclerView reasons = dialog.getDialog().findViewById(R.id.recycler_reason);
        for (int i = 0; i < 60 && (reasons.getAdapter() == null || reasons.getAdapter().getItemCount() == 0); i++) {
            StartHelper.idle(100);
        }
        assertTrue(reasons.getAdapter().getItemCount() > 0);
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        StartHelper.idle(300);
        if (reasons.getChildCount() == 0) {
            reasons.measure(0, 0);
            reasons.layout(0, 0, 1000, 2000);
        }
        reasons.getChildAt(0).performClick();
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 60 && !sure.get(); i++) {
            StartHelper.idle(100);
        }
        assertTrue(sure.get());
        assertEquals("ORDER1", server.table("refund_requests").get(server.table("refund_requests").size() - 1).get("order_num").getAsString());
    }

    @Test
    public void alipayAnswersUnpaid() {
        Intent intent = new Intent(App.context, AppPay.class);
        intent.putExtra("order_number", "VIP1");
        intent.putExtra("type", "huiyuan");
        ActivityController<AppPay> c = Robolectric.buildActivity(AppPay.class, intent).setup();
        c.get().findViewById(R.id.rl_zhifubao).performClick();
        String toast = null;
        for (int i = 0; i < 60 && !"支付失败,请重新下单".equals(toast); i++) {
            StartHelper.idle(100);
            toast = ShadowToast.getTextOfLatestToast();
        }
        assertEquals("支付失败,请重新下单", toast);
        assertTrue(!c.get().isFinishing());
    }

    @Test
    public void searchShowsMatchingUsers() {
        ActivityController<AppSearchActivity> c = Robolectric.buildActivity(AppSearchActivity.class).setup();
        c.get().findViewById(R.id.tv_Top).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) c.get().findViewById(R.id.rg_all)).check(R.id.rb_three);
        ((EditText) c.get().findViewById(R.id.edittext)).setText("阿北");
        c.get().findViewById(R.id.tv_Top).performClick();
        RecyclerView list = c.get().findViewById(R.id.recycler_view);
        for (int i = 0; i < 60 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            StartHelper.idle(100);
        }
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void moreSheetOnPostDetailCollectsThePost() {
        // opened as the feed opens it (DongTaiAdapter -> PhotoTextDetailsActivity.forward)
        PhotoTextDetailsActivity.forward(App.context, "6", "", "旅行家阿北", "");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<PhotoTextDetailsActivity> c = Robolectric.buildActivity(PhotoTextDetailsActivity.class, opened).setup();
        assertTrue(StartHelper.waitForText(c.get().getWindow().getDecorView(), "索菲亚教堂打卡", 5000));
        c.get().findViewById(R.id.iv_btn_more).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("收藏", ((TextView) sheet.getContentView().findViewById(R.id.tv_shoucang)).getText().toString());
        sheet.getContentView().findViewById(R.id.ll_shoucang).performClick();
        for (int i = 0; i < 60 && !collected("1", "6"); i++) {
            StartHelper.idle(100);
        }
        assertTrue("Home/collect", collected("1", "6"));
        StartHelper.idle(200);
        assertTrue("the screen follows the collect", c.get().findViewById(R.id.iv_collect_state).isSelected());
    }

    @Test
    public void posterSheetOnTheSpotPageShowsThePosters() throws Exception {
        ShouYeScreens.signedIn();
        // opened as the home list opens a spot; spot 2 shares by posters (Weixin/scenic_share type 3)
        Activity host = ShouYeScreens.host();
        SightSpotContentActivity.forward(host, "2");
        Activity a = ShouYeScreens.started(host);
        assertTrue(StartHelper.waitForText(ShouYeScreens.root(a), "冰雪大世界", 5000));
        a.findViewById(R.id.ivShareGetMoney).performClick();
        PopupWindow sheet = null;
        for (int i = 0; i < 60 && (sheet == null || sheet.getContentView().findViewById(R.id.tvWeChat).getVisibility() != View.VISIBLE); i++) {
            StartHelper.idle(100);
            sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        assertTrue("poster sheet shown", sheet != null && sheet.isShowing());
        // weixin/scenic_code answers type 3: both ways to share
        assertEquals(View.VISIBLE, sheet.getContentView().findViewById(R.id.tvWeChat).getVisibility());
        assertEquals(View.VISIBLE, sheet.getContentView().findViewById(R.id.tvWeChatComment).getVisibility());
        sheet.getContentView().findViewById(R.id.tvWeChat).performClick();
        StartHelper.idle(300);
        assertTrue(!sheet.isShowing());
        Dialog posters = ShadowDialog.getLatestDialog();
        assertTrue(posters.isShowing());
        // the two posters of weixin/displaycodenew20250121 for spot 2
        assertEquals("1/2", ((TextView) posters.findViewById(R.id.tvNum)).getText().toString());
    }

    private boolean collected(String userId, String postId) {
        for (JsonObject row : server.table("collects")) {
            if (userId.equals(row.get("user_id").getAsString()) && postId.equals(row.get("target_id").getAsString())
                    && "post".equals(row.get("kind").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
