package com.example.yjf.tata;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.faxian.dongtai.FaBuDongTaiActivity;
import com.example.yjf.tata.shouye.activity.BuyFoodOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.BuyHotelOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.GoAirPlaneActivity;
import com.example.yjf.tata.shouye.activity.GoAirPlaneOrderListActivity;
import com.example.yjf.tata.shouye.activity.MoreZhouBianListActivity;
import com.example.yjf.tata.shouye.activity.NewFoodGoodsContentActivity;
import com.example.yjf.tata.shouye.activity.NewFoodListTwoActivity;
import com.example.yjf.tata.shouye.activity.NewHotelContentActivity;
import com.example.yjf.tata.shouye.activity.NewHotelListActivity;
import com.example.yjf.tata.shouye.activity.ShareGetMoneyActivity;
import com.example.yjf.tata.shouye.activity.SporeMessContentActivity;
import com.example.yjf.tata.shouye.activity.ZhiBoActivity;
import com.example.yjf.tata.shouye.bean.JieJiOrderListBean;
import com.example.yjf.tata.shouye.jiesongji.JieSongJiYuDingActivity;
import com.example.yjf.tata.shouye.jiesongji.MyJieSongJIOrderListActivity;
import com.oxandon.calendar.view.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import org.robolectric.RuntimeEnvironment;

import static com.example.yjf.tata.ShouYeScreens.button;
import static com.example.yjf.tata.ShouYeScreens.holder;
import static com.example.yjf.tata.ShouYeScreens.forwarded;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.last;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.submit;
import static com.example.yjf.tata.ShouYeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotels, food, airport transfer, live list, nearby and share-to-earn, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HotelFoodTest {

    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    @After
    public void tearDown() {
        ShouYeScreens.closeScreens();
    }

    @Test
    public void hotelListOpensTheHotelWithItsRooms() {
        Activity list = open(intent(NewHotelListActivity.class));
        assertTrue(StartHelper.waitForText(root(list), "松北假日酒店", 5000));
        Activity hotel = open(tap(list, 0, R.id.slAll, NewHotelContentActivity.class));
        assertTrue(StartHelper.waitForText(root(hotel), "豪华大床房", 5000));
        // the hotel's own terms (Scenic/spotDetail), not a scenic spot's
        assertTrue(StartHelper.waitForText(hotel.findViewById(R.id.tvBangDan), "哈尔滨酒店榜第1名", 5000));
        assertNotNull("the rank in its block (llBangDan)", StartHelper.find(hotel.findViewById(R.id.llBangDan), v -> v.getId() == R.id.tvBangDan));
        assertEquals("14:00入住", ((TextView) hotel.findViewById(R.id.tvContentHour)).getText().toString());
        // the places around it are those of its district (the hotel's area_name, 松北区)
        View nearby = hotel.findViewById(R.id.rv_fujinzhoubian);
        assertTrue(StartHelper.waitFor(() -> ((RecyclerView) nearby).getAdapter().getItemCount() == 2));
        assertTrue(StartHelper.findText(nearby, "太阳岛风景区") != null);
        // a hotel offers no reservation (Newscenic/index lists none for it): its 抢票 block is put away, 抢票 with it
        StartHelper.answered();
        assertFalse("no 抢票", hotel.findViewById(R.id.tv_qiang).isShown());
    }

    /** 联系 on a hotel whose details did not come (Scenic/spotDetail knows no 999) tells there is no phone, as for a hotel without one. */
    @Test
    public void hotelContactWithoutItsDetailsSaysNoPhone() {
        Activity hotel = open(intent(NewHotelContentActivity.class).putExtra("id", "999"));
        StartHelper.answered();
        hotel.findViewById(R.id.tvCollection).performClick();
        assertTrue(StartHelper.waitFor(() -> "该商家无联系电话".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The hotels near a place show their distance on each row. */
    @Test
    public void nearbyHotelsShowTheirDistance() {
        Activity list = open(intent(com.example.yjf.tata.shouye.activity.HotelListActivity.class)
                .putExtra("longitude", "126.552").putExtra("latitude", "45.795"));
        assertTrue(StartHelper.waitForText(root(list), "松北假日酒店", 5000));
        TextView distance = (TextView) StartHelper.find(list.findViewById(R.id.all_recycler), v -> v.getId() == R.id.tv_distance);
        assertTrue("距您 shown", distance.isShown());
        assertTrue(distance.getText().toString(), distance.getText().toString().startsWith("距您"));
    }

    @Test
    public void bookingARoomPlacesTheOrder() {
        Activity hotel = open(intent(NewHotelContentActivity.class).putExtra("id", "101"));
        assertTrue(StartHelper.waitForText(root(hotel), "豪华大床房", 5000));
        StartHelper.assertWithinWindow(hotel.findViewById(R.id.recyclerView_ticket).findViewById(R.id.btn_yuyue));
        Activity buy = open(tap(hotel, R.id.recyclerView_ticket, R.id.btn_yuyue, BuyHotelOrderConfirmActivity.class));
        assertTrue(StartHelper.waitForText(root(buy), "松北假日酒店", 5000));
        assertTrue(StartHelper.waitForText(root(buy), "￥328", 5000));
        // each value with its word: 购买数量 its count, 合计 the total, the offers' values in their rows; no day cards (the stay is chosen below); the member block (会员价, 开通) is put away, as getPrice hides it
        for (int day : new int[] {R.id.ll_today, R.id.ll_tomorrow, R.id.ll_day_3, R.id.ll_more_day}) {
            assertFalse("no day card", buy.findViewById(day).isShown());
        }
        inRow(buy, R.id.sl_butie, "平台补贴", R.id.tv_butie_price, R.id.tv_butie_total_price);
        inRow(buy, R.id.rl_dikou, "T币抵扣", R.id.cb_dikou, R.id.tv_t_money, R.id.tv_tibi);
        assertNotNull("购买数量", StartHelper.findText((View) buy.findViewById(R.id.tv_ticket_num).getParent(), "购买数量"));
        assertNotNull("合计", StartHelper.findText((View) buy.findViewById(R.id.tv_total_money).getParent(), "合计"));
        assertFalse("no 开通", buy.findViewById(R.id.rl_kaitong).isShown());
        // the dates' row shows, hinting what it takes, and is tapped
        View choose = buy.findViewById(R.id.sl_time_choose);
        TextView stay = buy.findViewById(R.id.tv_hose_time);
        StartHelper.assertWithinWindow(choose);
        assertEquals("入住/离店日期", stay.getHint().toString());
        assertTrue("the dates in their row", choose instanceof ViewGroup && StartHelper.find(choose, v -> v == stay) != null);
        choose.performClick();
        StartHelper.idle(1500);
        View dates = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Calendar in = Calendar.getInstance();
        assertTrue(StartHelper.waitForText(dates, in.get(Calendar.YEAR) + "年" + (in.get(Calendar.MONTH) + 1) + "月", 5000));
        // check-in tomorrow, check-out the day after: days the stand-in offers (Ticketdate/index: today..today+6)
        in.add(Calendar.DAY_OF_MONTH, 1);
        Calendar out = (Calendar) in.clone();
        out.add(Calendar.DAY_OF_MONTH, 1);
        day(dates, in).performClick();
        day(dates, out).performClick();
        assertTrue(StartHelper.waitForText(dates, "确认 1 晚", 2000));
        // the chosen days read 入住/离店 in full; 关闭 and 确认 1 晚 show within the window, and 确认 is tapped as it shows
        for (String note : new String[] {"入住", "离店"}) {
            TextView cell = StartHelper.findText(dates, note);
            StartHelper.assertWithinWindow(cell);
            assertTrue(note + " not clipped", cell.getLineCount() == 2 && cell.getLayout().getHeight() <= cell.getHeight() - cell.getTotalPaddingTop() - cell.getTotalPaddingBottom());
        }
        ShouYeScreens.wordOver(dates.findViewById(R.id.iv_close), "关闭");
        ShouYeScreens.reads(dates.findViewById(R.id.btSubmit), "确认 1 晚").performClick();
        assertEquals(inDays(1) + " 至 " + inDays(2), stay.getText().toString());
        assertEquals("共1晚", ((TextView) buy.findViewById(R.id.tv_hose_time_night_num)).getText().toString());
        StartHelper.assertWithinWindow(stay);
        hints(buy, "请填写真实姓名", "请填写身份证号", "请填写手机号");
        holder(root(buy), "小沓", "230102199001011234");
        // 平台补贴 (60 a room) comes off the night's 328, and the order is stored at the total shown
        TextView total = buy.findViewById(R.id.tv_total_money);
        assertTrue(StartHelper.waitFor(() -> "￥328".equals(total.getText().toString())));
        ShouYeScreens.wordOver(buy.findViewById(R.id.ll_butie), "平台补贴");
        TextView given = buy.findViewById(R.id.tv_butie_total_price);
        assertFalse("补贴 off: nothing 已补贴", given.isShown());
        buy.findViewById(R.id.ll_butie).performClick();
        assertTrue("328 less the 60 of 补贴", StartHelper.waitFor(() -> "￥268".equals(total.getText().toString())));
        assertTrue(given.isShown());
        assertEquals("已补贴￥60", given.getText().toString());
        // two rooms: 60 each
        buy.findViewById(R.id.iv_add).performClick();
        assertTrue(StartHelper.waitFor(() -> "￥536".equals(total.getText().toString())));
        assertEquals("已补贴￥120", given.getText().toString());
        buy.findViewById(R.id.iv_sub).performClick();
        assertTrue(StartHelper.waitFor(() -> "￥268".equals(total.getText().toString())));
        shows(buy.findViewById(R.id.iv_submit), "提交");
        submit(buy);
        assertEquals("小沓", last("ticket_orders").get("user_name").getAsString());
        assertEquals("1011", last("ticket_orders").get("ticketinfo_id").getAsString());
        assertEquals("the total shown", "268", last("ticket_orders").get("sf_price").getAsString());
    }

    /** The offer row holds its word and its values, so they show and vanish with it. */
    private static void inRow(Activity a, int row, String word, int... values) {
        View r = a.findViewById(row);
        assertNotNull(word + " in its row", StartHelper.find(r, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(word)));
        for (int id : values) {
            assertNotNull(word + "'s value in its row", StartHelper.find(r, v -> v.getId() == id));
        }
    }

    /** The order form's name, ID number and phone fields name what they take. */
    private static void hints(Activity a, String name, String idCard, String phone) {
        assertEquals(name, ((EditText) a.findViewById(R.id.et_name)).getHint().toString());
        assertEquals(idCard, ((EditText) a.findViewById(R.id.et_idcard_num)).getHint().toString());
        assertEquals(phone, ((EditText) a.findViewById(R.id.et_phone)).getHint().toString());
    }

    /** The image control lies within the window with its word laid over it (a TextView beside it in its FrameLayout). */
    private static void shows(View control, String word) {
        StartHelper.assertWithinWindow(control);
        ViewGroup box = (ViewGroup) control.getParent();
        assertTrue("a word over " + control, box instanceof android.widget.FrameLayout && box.getChildCount() == 2);
        assertEquals(word, ((TextView) box.getChildAt(1)).getText().toString());
    }

    /** The day's cell in the calendar dialog: under its month's title, scrolling on to that month if needed. */
    private static TextView day(View dates, Calendar day) {
        String title = day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月";
        RecyclerView months = (RecyclerView) StartHelper.find(dates, v -> v instanceof CalendarView);
        for (int position = 0; position < 3; position++) {
            for (int i = 0; i < months.getChildCount(); i++) {
                ViewGroup month = (ViewGroup) months.getChildAt(i);
                if (!title.equals(((TextView) month.getChildAt(0)).getText().toString())) continue;
                for (int r = 1; r < month.getChildCount(); r++) {
                    ViewGroup row = (ViewGroup) month.getChildAt(r);
                    for (int c = 0; c < row.getChildCount(); c++) {
                        View cell = row.getChildAt(c);
                        if (cell instanceof TextView && String.valueOf(day.get(Calendar.DAY_OF_MONTH)).equals(((TextView) cell).getText().toString())) {
                            return (TextView) cell;
                        }
                    }
                }
            }
            months.scrollToPosition(position + 1);
            StartHelper.idle(300);
        }
        throw new AssertionError("no day " + day.getTime() + " in the calendar");
    }

    /** The restaurant's post rows open their share sheet and their ⋯ sheet, as the discover feed's rows do. */
    @Test
    public void foodPostsOpenTheirShareAndMoreSheets() {
        Activity food = open(intent(com.example.yjf.tata.zijia.activity.NewFoodContentActivity.class).putExtra("id", "201"));
        RecyclerView posts = food.findViewById(R.id.rv_shared);
        assertTrue("Home/trendsnew", StartHelper.waitFor(() -> posts.getChildCount() > 0));
        posts.getChildAt(0).findViewById(R.id.ll_share).performClick();
        assertNotNull("share sheet", popup().findViewById(R.id.tv_jubao));
        View more = posts.getChildAt(0).findViewById(R.id.iv_btn_more);
        ShouYeScreens.wordOver(more, "⋯");
        more.performClick();
        assertNotNull("more sheet", popup().findViewById(R.id.ll_shoucang));
        // its share row is titled (llTitleTwo, shown for a post that can be passed on)
        assertNotNull("分享到", StartHelper.findText(popup().findViewById(R.id.llTitleTwo), "分享到"));
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** 冰雪大世界's page (Scenic/spotDetail) reads its own hours, as its reservations do, and its own rank. */
    @Test
    public void iceWorldShowsItsOwnHours() {
        Activity spot = forwarded(host -> com.example.yjf.tata.shouye.activity.SightSpotContentActivity.forward(host, "2"));
        assertTrue(StartHelper.waitForText(root(spot), "冰雪大世界", 5000));
        assertTrue(StartHelper.waitForText(spot.findViewById(R.id.tvContentHour), "11:00-21:30", 5000));
        assertEquals("哈尔滨景点榜第2名", ((TextView) spot.findViewById(R.id.tvBangDan)).getText().toString());
        assertNotNull("the rank in its block (llBangDan)", StartHelper.find(spot.findViewById(R.id.llBangDan), v -> v.getId() == R.id.tvBangDan));
    }

    @Test
    public void hotelListsThePostsOfItsCheckIns() {
        Activity hotel = open(intent(NewHotelContentActivity.class).putExtra("id", "101"));
        assertTrue(StartHelper.waitForText(root(hotel), "豪华大床房", 5000));
        // 打卡: a post with the hotel as its spot (FaBuDongTaiActivity, Release/releaseallnew)
        StartHelper.assertWithinWindow(hotel.findViewById(R.id.tvDaKa));
        hotel.findViewById(R.id.tvDaKa).performClick();
        FaBuDongTaiActivity post = open(ShouYeScreens.startIntent(FaBuDongTaiActivity.class));
        ((EditText) post.findViewById(R.id.et_title)).setText("松北假日酒店的早餐");
        post.findViewById(R.id.tv_submit).performClick();
        assertTrue(StartHelper.waitFor(() -> !ShouYeScreens.rows("posts", "spot_id", "101").isEmpty()));
        // the hotel's posts (Home/trendsnew type 10, ticket_id): that one only
        View posts = open(intent(NewHotelContentActivity.class).putExtra("id", "101")).findViewById(R.id.rv_shared);
        assertTrue(StartHelper.waitForText(posts, "松北假日酒店的早餐", 5000));
        assertEquals(1, ((RecyclerView) posts).getAdapter().getItemCount());
        ((RecyclerView) posts).getChildAt(0).findViewById(R.id.iv_btn_more).performClick();
        assertNotNull("a new post's ⋯ sheet", popup().findViewById(R.id.ll_shoucang));
    }

    @Test
    public void hotelShareOpensThePosterSheet() {
        Activity hotel = open(intent(NewHotelContentActivity.class).putExtra("id", "102"));
        assertTrue(StartHelper.waitForText(root(hotel), "中央大街民宿", 5000));
        View share = hotel.findViewById(R.id.ivShareGetMoney);
        assertTrue(StartHelper.waitFor(() -> share.getVisibility() == View.VISIBLE));
        ShouYeScreens.wordOver(share, "分享赚钱");
        share.performClick();
        // Weixin/scenic_share type 3 (not 1): the sheet over weixin/displaycodenew20250121's posters
        assertTrue(StartHelper.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(StartHelper.waitFor(() -> sheet.findViewById(R.id.tvWeChatComment).getVisibility() == View.VISIBLE));
        sheet.findViewById(R.id.tvWeChatComment).performClick();
        StartHelper.idle(300);
        assertEquals("1/1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvNum)).getText().toString());
        // the poster, once its picture came: the code drawn for the user on it (rlAll, what is shared), and not the code image
        // of the wechat branch (in layout_ercode, which this branch hides) beside it
        View poster = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StartHelper.answered();
        View drawn = StartHelper.find(poster, v -> v.getId() == R.id.ivImageFace);
        assertTrue("the drawn code", StartHelper.waitFor(drawn::isShown));
        assertNotNull("on the poster", StartHelper.find(StartHelper.find(poster, v -> v.getId() == R.id.rlAll), v -> v == drawn));
        assertFalse("no second code", StartHelper.find(poster, v -> v.getId() == R.id.ivImage).isShown());
    }

    @Test
    public void hotelOrderNeedsTheGuestsName() {
        Intent intent = intent(BuyHotelOrderConfirmActivity.class);
        intent.putExtra("id", "1011");
        intent.putExtra("ticket_id", "101");
        intent.putExtra("vip_pt", 0);
        Activity buy = open(intent);
        assertTrue(StartHelper.waitForText(root(buy), "松北假日酒店", 5000));
        buy.findViewById(R.id.iv_submit).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void foodListShowsRestaurants() {
        Activity a = open(intent(NewFoodListTwoActivity.class));
        assertTrue(StartHelper.waitForText(root(a), "老厨家锅包肉", 5000));
        assertTrue("the package's 补贴", StartHelper.findText(root(a), "立减10元") != null);
        // the list scrolls: the second restaurant's package, below the first, is brought into the window, and its 预订 opens that restaurant
        View second = ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildAt(1);
        assertNotNull("the second restaurant's row", second);
        assertNotNull("the second restaurant", StartHelper.findText(second, "华梅西餐厅"));
        View book = second.findViewById(R.id.recyclerView_ticket).findViewById(R.id.btn_yuding);
        StartHelper.assertWithinWindow(book);
        book.performClick();
        StartHelper.idle(500);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(com.example.yjf.tata.zijia.activity.NewFoodContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202", next.getStringExtra("id"));
    }

    @Test
    public void foodPackageVoucherIsOrdered() {
        Activity pack = open(intent(NewFoodGoodsContentActivity.class).putExtra("id", "2011"));
        assertTrue(StartHelper.waitForText(root(pack), "锅包肉一份", 5000));
        StartHelper.assertWithinWindow(pack.findViewById(R.id.btn_yuding));
        Activity buy = open(tap(pack, 0, R.id.btn_yuding, BuyFoodOrderConfirmActivity.class));
        assertTrue(StartHelper.waitForText(root(buy), "老厨家锅包肉", 5000));
        assertTrue(StartHelper.waitForText(root(buy), "￥88", 5000));
        // 返回, then the title 提交订单, at the top above the package, as on the other confirms; the total beside 合计
        TextView back = StartHelper.findText(buy.findViewById(R.id.ll_common_back), "返回");
        StartHelper.assertWithinWindow(back);
        TextView title = ShouYeScreens.reads(buy.findViewById(R.id.tv_title), "提交订单");
        int[] backAt = new int[2], titleAt = new int[2], packageAt = new int[2];
        back.getLocationOnScreen(backAt);
        title.getLocationOnScreen(titleAt);
        buy.findViewById(R.id.tv_ticket_name).getLocationOnScreen(packageAt);
        assertTrue("返回 above the title", backAt[1] + back.getHeight() <= titleAt[1]);
        assertTrue("the title above the package", titleAt[1] + title.getHeight() <= packageAt[1]);
        TextView total = buy.findViewById(R.id.tv_total_money);
        assertTrue(StartHelper.waitFor(() -> "￥88".equals(total.getText().toString())));
        ShouYeScreens.labelled(total, "合计", "￥88");
        assertFalse("no 开通: the member block is put away, as getPrice hides it", buy.findViewById(R.id.rl_kaitong).isShown());
        // the offers' values sit in their rows: the package's 立减10元 beside 红包
        assertNotNull("立减10元 in its row", StartHelper.findText(buy.findViewById(R.id.sl_hongbao), "立减10元"));
        inRow(buy, R.id.sl_hongbao, "红包", R.id.tv_hongbao_jine, R.id.tv_coupon);
        inRow(buy, R.id.sl_butie, "平台补贴", R.id.tv_butie_price, R.id.tv_butie_total_price);
        inRow(buy, R.id.rl_dikou, "T币抵扣", R.id.cb_dikou, R.id.tv_t_money, R.id.tv_tibi);
        shows(buy.findViewById(R.id.iv_add), "+");
        buy.findViewById(R.id.iv_add).performClick();
        // the day choice holds its words: tomorrow's date and price
        View tomorrow = buy.findViewById(R.id.ll_tomorrow);
        StartHelper.assertWithinWindow(tomorrow);
        assertNotNull("明天 in its choice", StartHelper.findText(tomorrow, "明天 " + inDays(1).substring(5)));
        assertNotNull("its price in its choice", StartHelper.findText(tomorrow, "￥88"));
        tomorrow.performClick();
        StartHelper.idle(1000);
        hints(buy, "请填写真实姓名", "请填写身份证号", "请填写手机号");
        holder(root(buy), "小沓", "230102199001011234");
        shows(buy.findViewById(R.id.iv_submit), "提交");
        submit(buy);
        assertEquals("2011", last("ticket_orders").get("ticketinfo_id").getAsString());
        assertEquals(inDays(1), last("ticket_orders").get("reserve_time").getAsString());
        assertEquals("2", last("ticket_orders").get("buy_num").getAsString());
        assertEquals("230102199001011234", last("ticket_orders").get("user_card").getAsString());
    }

    /** The run's day plus days, as yyyy-MM-dd (the seed writes such days as {today+N}). */
    private static String inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    @Test
    public void airportTransferIsBookedAndListedInMyOrders() {
        Activity cars = forwarded(host -> GoAirPlaneOrderListActivity.froward(host, "哈尔滨太平国际机场", "中央大街",
                inDays(4) + " 10:00", "1", "CZ6100"));
        assertTrue(StartHelper.waitForText(root(cars), "经济5座", 5000));
        StartHelper.assertWithinWindow(cars.findViewById(R.id.btOrder));
        cars.findViewById(R.id.btOrder).performClick();
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        StartHelper.idle(500);
        StartHelper.assertWithinWindow(cars.findViewById(R.id.All));
        cars.findViewById(R.id.All).performClick();
        Activity book = open(tap(cars, 0, R.id.btOrder, JieSongJiYuDingActivity.class));
        assertEquals("请填写联系人姓名", ((EditText) book.findViewById(R.id.et_name)).getHint().toString());
        assertEquals("请填写乘车人手机号", ((EditText) book.findViewById(R.id.et_tel)).getHint().toString());
        ((EditText) book.findViewById(R.id.et_name)).setText("小沓");
        ((EditText) book.findViewById(R.id.et_tel)).setText("13800000001");
        ShouYeScreens.reads(book.findViewById(R.id.btn_submit), "提交").performClick();
        StartHelper.idle(1500);
        StartHelper.answered();
        assertEquals("CZ6100", last("airport_orders").get("flight_num").getAsString());
        Activity mine = open(intent(MyJieSongJIOrderListActivity.class));
        assertTrue(StartHelper.waitForText(root(mine), "待支付", 5000));
        // the new order heads the list with the chosen car's terms
        View row = ((RecyclerView) mine.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("经济5座", ((TextView) row.findViewById(R.id.tv_car_type)).getText().toString());
        assertEquals("×4", ((TextView) row.findViewById(R.id.tv_ren_num)).getText().toString());
        assertEquals("×2", ((TextView) row.findViewById(R.id.tv_xingli_num)).getText().toString());
        assertEquals("免费等待60分钟 丨 用车前1小时可免费取消", ((TextView) row.findViewById(R.id.tv_guize)).getText().toString());
        assertEquals("¥120", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        // numbered as the seeded one (JSJ, today, the order's own number): the number the row opens its detail with once paid
        BaseQuickAdapter<?, ?> orders = (BaseQuickAdapter<?, ?>) ((RecyclerView) mine.findViewById(R.id.recycler_view)).getAdapter();
        String number = ((JieJiOrderListBean.DataBean) orders.getData().get(0)).getOrder_num();
        assertTrue(number, number.matches("JSJ" + new java.text.SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()) + "\\d{4}"));
        // its detail, opened with that number: unpaid, it names no way of payment
        Activity detail = forwarded(host -> com.example.yjf.tata.shouye.jiesongji.JieSongJiOrderDetailActivity.forward(host, number));
        RecyclerView info = detail.findViewById(R.id.recycler_order_info);
        ShouYeScreens.layOut(info);
        assertTrue(StartHelper.waitForText(info, "支付方式", 5000));
        assertTrue(StartHelper.findText(info, "支付宝支付") == null);
    }

    @Test
    public void airportIsPickedFromTheStations() {
        Activity a = open(intent(GoAirPlaneActivity.class));
        a.findViewById(R.id.rbJie).performClick();
        StartHelper.idle(300);
        a.findViewById(R.id.tvAirPlane).performClick();
        StartHelper.idle(1500);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker stations = (NumberPicker) StartHelper.find(sheet, v -> v instanceof NumberPicker);
        assertEquals(Arrays.asList("哈尔滨太平国际机场", "哈尔滨西站"), Arrays.asList(stations.getDisplayedValues()));
        stations.setValue(1);
        button(sheet, "确定").performClick();
        StartHelper.idle(300);
        assertEquals("哈尔滨西站", ((TextView) a.findViewById(R.id.tvAirPlane)).getText().toString());
    }

    /**
     * On the starting 接机 the airport field and 查询 name the empty field (the layout's hints).
     * So do the place and flight fields; the screen starts on 接机 and 不拼车, and 送机 unchecks 接机 only.
     */
    @Test
    public void airportSearchNamesTheEmptyField() {
        Activity a = open(intent(GoAirPlaneActivity.class));
        a.findViewById(R.id.btChaXun).performClick();
        assertEquals("请选择降落机场", ShadowToast.getTextOfLatestToast());
        StartHelper.idle(300);
        a.findViewById(R.id.tvAirPlane).performClick();
        StartHelper.idle(1500);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull("the sheet's title", StartHelper.findText(sheet, "请选择降落机场"));
        button(sheet, "确定").performClick();
        a.findViewById(R.id.btChaXun).performClick();
        assertEquals("请填写下车地点", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etLocation)).setText("中央大街");
        StartHelper.idle(300);
        a.findViewById(R.id.btChaXun).performClick();
        assertEquals("请选择预定时间", ShadowToast.getTextOfLatestToast());
        StartHelper.idle(300); // the screen's taps take one tap at a time
        a.findViewById(R.id.tvTime).performClick();
        for (int i = 0; i < 2; i++) { // the day, then its time
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StartHelper.idle(300);
        }
        a.findViewById(R.id.btChaXun).performClick();
        assertEquals("请填写航班号", ShadowToast.getTextOfLatestToast());
        assertTrue(((RadioButton) a.findViewById(R.id.rbJie)).isChecked());
        assertTrue(((RadioButton) a.findViewById(R.id.rbNo)).isChecked());
        StartHelper.idle(300);
        a.findViewById(R.id.rbSong).performClick();
        assertFalse(((RadioButton) a.findViewById(R.id.rbJie)).isChecked());
        assertTrue(((RadioButton) a.findViewById(R.id.rbNo)).isChecked());
    }

    /** On a phone's window, as the sweep's: the order detail does not scroll, and 申请退款 lies below a 470dp one. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void myAirportOrderShowsItsDetailAndAsksForARefund() {
        Activity mine = open(intent(MyJieSongJIOrderListActivity.class));
        assertTrue(StartHelper.waitForText(root(mine), "待出行", 5000));
        ((RecyclerView) mine.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        StartHelper.idle(500);
        Activity detail = open(shadowOf(mine).getNextStartedActivity());
        assertTrue(StartHelper.waitForText(root(detail), "预定时间: " + inDays(4) + " 10:00", 5000));
        StartHelper.assertWithinWindow(detail.findViewById(R.id.btn_cancel_order));
        detail.findViewById(R.id.btn_cancel_order).performClick();
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        StartHelper.idle(1500);
        StartHelper.answered();
        assertEquals("JSJ202612010001", last("refunds").get("order_number").getAsString());
    }

    /** SporeMessContentActivity is an orphan (nothing in the tree opens it): opened with the trip id it reads. */
    @Test
    public void tripRequestCountsTheJoinedWomenAndMen() {
        Activity a = open(intent(SporeMessContentActivity.class).putExtra("id", "1"));
        assertTrue("tt/message/mesTripDetail.do", StartHelper.waitForText(root(a), "1女生    1男生", 5000));
        // 同意 answers the request: it and 拒绝 go, and the answer shows in their place
        ShouYeScreens.wordOver(a.findViewById(R.id.ivNo), "拒绝");
        ShouYeScreens.wordOver(a.findViewById(R.id.ivOk), "同意");
        a.findViewById(R.id.ivOk).performClick();
        assertTrue("tt/trip/agreeOrRefuseJoinTrip.do", StartHelper.waitForText(root(a), "已同意", 5000));
        assertFalse("同意 gone", a.findViewById(R.id.ivOk).isShown());
        assertFalse("拒绝 gone", a.findViewById(R.id.ivNo).isShown());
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
        Activity a = open(intent(ShareGetMoneyActivity.class).putExtra("id", "11"));
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区", 5000));
    }

    /** A share the server has no terms for is answered with a message, not a spinner that stays. */
    @Test
    public void shareToEarnWithoutTermsSaysSo() {
        open(intent(ShareGetMoneyActivity.class).putExtra("id", "999"));
        assertTrue(StartHelper.waitFor(() -> "服务器内部错误".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void foodListBookingOpensTheRestaurant() {
        Activity list = open(intent(NewFoodListTwoActivity.class));
        assertTrue(StartHelper.waitForText(root(list), "双人套餐", 5000));
        Activity food = open(tap(list, 0, R.id.btn_yuding, com.example.yjf.tata.zijia.activity.NewFoodContentActivity.class));
        assertTrue(StartHelper.waitForText(root(food), "老厨家锅包肉", 5000));
        assertTrue("the package's 补贴, as in the list", StartHelper.waitForText(food.findViewById(R.id.recyclerView_ticket), "立减10元", 5000));
        StartHelper.assertWithinWindow(StartHelper.findText(food.findViewById(R.id.recyclerView_ticket), "立减10元"));
        // the package's 预订, within the window with its word, opens the food confirm with that package
        ShouYeScreens.reads(food.findViewById(R.id.recyclerView_ticket).findViewById(R.id.btn_yuding), "预订");
        assertEquals("2011", tap(food, R.id.recyclerView_ticket, R.id.btn_yuding, BuyFoodOrderConfirmActivity.class).getStringExtra("id"));
    }

    /** 华梅西餐厅 (202): its 打卡 post is named after it and listed on its page; its 分享赚钱 shows its poster. */
    @Test
    public void westernRestaurantNamesItsCheckInAndSharesItsPoster() {
        Activity food = open(intent(com.example.yjf.tata.zijia.activity.NewFoodContentActivity.class).putExtra("id", "202"));
        assertTrue(StartHelper.waitForText(root(food), "俄式双人餐", 5000));
        ShouYeScreens.reads(food.findViewById(R.id.tvDaKa), "打卡").performClick();
        FaBuDongTaiActivity post = open(ShouYeScreens.startIntent(FaBuDongTaiActivity.class));
        ((EditText) post.findViewById(R.id.et_title)).setText("华梅的罐焖牛肉");
        post.findViewById(R.id.tv_submit).performClick();
        assertTrue(StartHelper.waitFor(() -> !ShouYeScreens.rows("posts", "title", "华梅的罐焖牛肉").isEmpty()));
        assertEquals("华梅西餐厅", ShouYeScreens.rows("posts", "title", "华梅的罐焖牛肉").get(0).get("ticket_name").getAsString());
        Activity again = open(intent(com.example.yjf.tata.zijia.activity.NewFoodContentActivity.class).putExtra("id", "202"));
        assertTrue(StartHelper.waitForText(again.findViewById(R.id.rv_shared), "华梅的罐焖牛肉", 5000));
        View share = again.findViewById(R.id.ivShareGetMoney);
        assertTrue(StartHelper.waitFor(() -> share.getVisibility() == View.VISIBLE));
        ShouYeScreens.wordOver(share, "分享赚钱");
        share.performClick();
        assertTrue(StartHelper.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View sheet = popup();
        assertTrue(StartHelper.waitFor(() -> sheet.findViewById(R.id.tvWeChatComment).getVisibility() == View.VISIBLE));
        sheet.findViewById(R.id.tvWeChatComment).performClick();
        StartHelper.idle(300);
        assertEquals("1/1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvNum)).getText().toString());
    }

    /** A hotel with a reservation ticket lists it in its 抢票 block by its name and its price. */
    @Test
    public void hotelReservationRowShowsItsNameAndPrice() {
        com.google.gson.JsonObject ticket = ShouYeScreens.rows("yuyue_tickets", "id", "21").get(0).deepCopy();
        ticket.addProperty("id", "1019");
        ticket.addProperty("scenic_id", "101");
        ticket.addProperty("ticket_name", "松北假日酒店会员房");
        tata.server.TataServer.shared().table("yuyue_tickets").add(ticket);
        try {
            Activity hotel = open(intent(NewHotelContentActivity.class).putExtra("id", "101"));
            RecyclerView rows = hotel.findViewById(R.id.recyclerView_huiyuan);
            assertTrue(StartHelper.waitFor(() -> rows.getChildCount() > 0));
            assertEquals("松北假日酒店会员房", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_sight_name)).getText().toString());
            assertEquals("¥258", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_xianjia)).getText().toString());
        } finally {
            tata.server.TataServer.shared().table("yuyue_tickets").remove(ticket);
        }
    }

    /** 接送机: a load-more past the cars asks for the next page, so no car is listed twice. */
    @Test
    public void airportCarsLoadMoreListsEachCarOnce() throws Exception {
        Activity cars = forwarded(host -> GoAirPlaneOrderListActivity.froward(host, "哈尔滨太平国际机场", "中央大街",
                inDays(4) + " 10:00", "1", "CZ6100"));
        assertTrue(StartHelper.waitForText(root(cars), "经济5座", 5000));
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = cars.findViewById(R.id.refreshLayout);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) StartHelper.listener(pull, "mLoadMoreListener")).onLoadMore(pull);
        StartHelper.answered();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) cars.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(tata.server.TataServer.shared().table("airport_cars").size(), rows.getData().size());
    }

    /** 附近周边's 选择位置 opens the place picker; the place tapped there names the list. */
    @Test
    public void nearbyListTakesThePlacePicked() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity a = open(intent(MoreZhouBianListActivity.class));
        StartHelper.answered();
        StartHelper.assertWithinWindow(a.findViewById(R.id.ll_choose_poi));
        a.findViewById(R.id.ll_choose_poi).performClick();
        Intent forPlace = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity places = open(forPlace);
        ((EditText) places.findViewById(R.id.keyword)).setText("太阳岛");
        assertTrue(StartHelper.waitForText(root(places), "太阳岛风景区", 5000));
        ShouYeScreens.clickText(root(places), "太阳岛风景区");
        shadowOf(a).receiveResult(forPlace, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("太阳岛风景区", ((TextView) a.findViewById(R.id.tv_address_name)).getText().toString());
    }

    /** A hotel that lists no rooms offers no 查看更多 (tapped twice, it folded a room list there was none of). */
    @Test
    public void hotelWithoutRoomsOffersNoMoreRooms() {
        com.google.gson.JsonObject room = ShouYeScreens.rows("hotel_rooms", "scenic_id", "101").get(0);
        tata.server.TataServer.shared().table("hotel_rooms").remove(room);
        try {
            Activity hotel = open(intent(NewHotelContentActivity.class).putExtra("id", "101"));
            assertTrue(StartHelper.waitForText(hotel.findViewById(R.id.tvTitle), "松北假日酒店", 5000));
            StartHelper.answered();
            assertFalse("no 查看更多", hotel.findViewById(R.id.tvLookMoreTicket).isShown());
        } finally {
            tata.server.TataServer.shared().table("hotel_rooms").add(room);
        }
    }
}
