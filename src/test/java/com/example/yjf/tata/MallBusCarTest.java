/*
 * Robolectric tests for the travel bus, car rental, goods mall and scenic screens, signed in
 * before each test and closed after it. Tests open screens with built intents or through taps,
 * follow the screen each tap started with ShouYeScreens.next or Robolectric's started-activity
 * queue, and check text, on-screen positions, colours, toasts and the rows written to TataServer
 * tables. Dates come from the current clock: inDays turns a day offset into yyyy-MM-dd and
 * pickTime sets the same offset on a picker's wheels, so the times entered and the times expected
 * agree on any run day. Refused actions are checked by an unchanged row count, and the one test
 * that adds goods rows removes them in finally.
 */
package com.example.yjf.tata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.example.yjf.tata.bus.activity.BuyTravelBusTicketActivity;
import com.example.yjf.tata.bus.activity.MyTravelBusOrderList;
import com.example.yjf.tata.bus.activity.SearchTravelBusListActivity;
import com.example.yjf.tata.bus.activity.TravelBusTicketDetailsActivity;
import com.example.yjf.tata.bus.fragment.TravelBusFragment;
import com.example.yjf.tata.rentcar.fragment.RentCarFragment;
import com.example.yjf.tata.rentcar.activity.ChooseCarListActivity;
import com.example.yjf.tata.bus.activity.TravelBusActivity;
import com.example.yjf.tata.rentcar.activity.GetCarLocationListActivity;
import com.example.yjf.tata.rentcar.activity.RentCarOrderConfirmActivity;
import com.example.yjf.tata.rentcar.activity.RentCarOrderListActivity;
import com.example.yjf.tata.shouye.gengduo.SearchGoodsNewActivity;
import com.example.yjf.tata.shouye.gengduo.ShangHuoJiGoodsActivity;
import com.example.yjf.tata.shouye.gengduo.GoodsListNewActivity;
import com.example.yjf.tata.shouye.gengduo.HomeCategoryJingQuActivity;
import com.example.yjf.tata.shouye.gengduo.MoreJingQuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import tata.server.TataServer;

import static com.example.yjf.tata.ShouYeScreens.dialog;
import static com.example.yjf.tata.ShouYeScreens.fragmentView;
import static com.example.yjf.tata.ShouYeScreens.holder;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.last;
import static com.example.yjf.tata.ShouYeScreens.layOut;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.refund;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.stateColour;
import static com.example.yjf.tata.ShouYeScreens.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Travel bus, bus orders, car rental, goods mall and scenic lists, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MallBusCarTest {

    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    @After
    public void tearDown() {
        ShouYeScreens.closeScreens();
    }

    @Test
    public void travelBusShowsCarsThenTodaysLines() {
        TravelBusActivity a = open(TravelBusActivity.class);
        // The screen opens on its rental page, so the car list has to load before any time is
        // picked.
        assertTrue("rental page: Carrental/car_list", StartHelper.waitForText(root(a), "大众朗逸", 5000));
        // 取车 tomorrow 10:00, 还车 3 days and 5½ hours later: Carrental/car_time counts 3 whole days, and a car's 预订 rents it for 3
        View rental = fragmentView(a, RentCarFragment.class);
        // Pick-up is set to day+1 at 10:00 and return to day+4 at 15:30.
        pickTime(rental.findViewById(R.id.tvStartTime), 1, 10, 0);
        pickTime(rental.findViewById(R.id.tvEndTime), 4, 15, 30);
        assertTrue(StartHelper.waitForText(rental.findViewById(R.id.tvTotalDays), "共3天", 5000));
        // Each llAll is tested for a parent holding "大众朗逸 自动挡", so the tap lands on that car's row
        // and not simply on the first car.
        View car = StartHelper.find(rental, v -> v.getId() == R.id.llAll && StartHelper.findText((View) v.getParent(), "大众朗逸 自动挡") != null);
        car.performClick();
        Activity confirm = ShouYeScreens.next();
        // The confirm is the screen the car tap started. Its tvZuJin must read the day price times
        // the 3 days counted above.
        assertTrue("Carrental/order_confirm for 3 days", StartHelper.waitForText(confirm.findViewById(R.id.tvZuJin), "¥180x3", 5000));
        // Taps are preceded by a check that the view lies within the window, because performClick
        // works even on views a user could not reach.
        StartHelper.assertWithinWindow(a.findViewById(R.id.sl_bashi));
        a.findViewById(R.id.sl_bashi).performClick();
        assertTrue("bus page: bus/index", StartHelper.waitForText(root(a), "雪乡国家森林公园", 5000));
        // the pages put their own title bars (租车包车 / 沓巴士 and a second 我的订单) away, as they hide rl_title: the screen's title serves
        for (Class<? extends Fragment> page : Arrays.asList(RentCarFragment.class, TravelBusFragment.class)) {
            // isShown is false when the view or any ancestor is not visible, so hiding the page's
            // rl_title makes both its title and its 我的订单 fail isShown.
            View own = fragmentView(a, page);
            assertFalse(page.getSimpleName() + "'s title", own.findViewById(R.id.tv_title).isShown());
            assertFalse(page.getSimpleName() + "'s 我的订单", own.findViewById(R.id.tv_right_btn).isShown());
        }
    }

    @Test
    public void rentCarListsPickUpPlaces() {
        Activity a = open(GetCarLocationListActivity.class);
        assertTrue(StartHelper.waitForText(root(a), "哈尔滨西站门店", 5000));
    }

    @Test
    public void goodsMallShowsGoods() {
        Activity a = open(GoodsListNewActivity.class);
        assertTrue(StartHelper.waitForText(root(a), "五常大米稻花香10kg", 5000));
        // rv_techan_heng is the 特产 row, and the category name must be both inside that row and
        // within the window.
        assertTrue("the 特产 row", StartHelper.waitForText(a.findViewById(R.id.rv_techan_heng), "粮油米面", 5000));
        StartHelper.assertWithinWindow(StartHelper.findText(a.findViewById(R.id.rv_techan_heng), "粮油米面"));
    }

    @Test
    public void moreScenicSpotsShowSpots() {
        Intent intent = intent(MoreJingQuActivity.class);
        // An empty spotType is sent together with the name 全部.
        intent.putExtra("spotType", "");
        intent.putExtra("spotTypeName", "全部");
        Activity a = open(intent);
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区", 5000));
    }

    @Test
    public void busSearchListsLinesForTheStationAndDay() {
        Intent intent = intent(SearchTravelBusListActivity.class);
        intent.putExtra("site_name", "哈尔滨火车站");
        intent.putExtra("date", busDay());
        Activity a = open(intent);
        // The title joins the station and busDay's date with two spaces.
        assertTrue("title", StartHelper.waitForText(root(a), "哈尔滨火车站  " + busDay(), 2000));
        assertTrue("bus/index", StartHelper.waitForText(root(a), "雪乡国家森林公园", 5000));
    }

    @Test
    public void chooseCarListsTypesAndCars() {
        Intent intent = intent(ChooseCarListActivity.class);
        intent.putExtra("title", "中央大街门店");
        intent.putExtra("id", "3");
        // Pick-up is day+4 at 10:00 and return is day+6 at 10:00, two whole days apart, in the
        // "yyyy-MM-dd HH:mm" form used in the extras.
        intent.putExtra("startTime", inDays(4) + " 10:00");
        intent.putExtra("endTime", inDays(6) + " 10:00");
        Activity a = open(intent);
        assertTrue("Carrental/type_list", StartHelper.waitForText(root(a), "经济型", 5000));
        assertTrue("Carrental/car_list", StartHelper.waitForText(root(a), "日产轩逸", 5000));
        // the type tabs wrap their words: side by side, each within the window
        int left = -1;
        for (String type : new String[] {"经济型", "SUV", "商务包车"}) {
            TextView tab = StartHelper.findText(a.findViewById(R.id.recyclerView_type), type);
            assertTrue(type, tab != null);
            StartHelper.assertWithinWindow(tab);
            // getLocationOnScreen fills x at index 0 and y at index 1.
            int[] at = new int[2];
            tab.getLocationOnScreen(at);
            assertTrue(type + " right of the one before", at[0] > left);
            left = at[0];
        }
        // the car's row (llAll) opens its order, tapped on its name
        View row = StartHelper.find(root(a), v -> v.getId() == R.id.llAll && StartHelper.findText(v, "日产轩逸") != null);
        assertTrue("a row llAll holds the car", row != null);
        StartHelper.assertWithinWindow(row);
        // The click goes to the name text inside the row, where a user's tap lands.
        ShouYeScreens.clickText(row, "日产轩逸");
        assertTrue("Carrental/order_confirm", StartHelper.waitForText(root(ShouYeScreens.next()), "日产轩逸", 5000));
    }

    /** The car list's 还车 time is changed with its picker, and the car's order counts the new days. */
    @Test
    public void chooseCarListReturnTimeIsPicked() {
        Intent intent = intent(ChooseCarListActivity.class);
        intent.putExtra("title", "中央大街门店");
        intent.putExtra("id", "3");
        intent.putExtra("startTime", inDays(4) + " 10:00");
        intent.putExtra("endTime", inDays(6) + " 10:00");
        Activity a = open(intent);
        assertTrue("Carrental/car_list", StartHelper.waitForText(root(a), "日产轩逸", 5000));
        // Return moves from day+6 10:00 to day+7 15:30, which is 3 days and 5½ hours after the
        // day+4 10:00 pick-up. The order must end "x3", the same whole-day count as in the bus-tab
        // test.
        pickTime(a.findViewById(R.id.tvEndTime), 7, 15, 30);
        assertEquals(inDays(7) + " 15:30", ((TextView) a.findViewById(R.id.tvEndTime)).getText().toString());
        View row = StartHelper.find(root(a), v -> v.getId() == R.id.llAll && StartHelper.findText(v, "日产轩逸") != null);
        ShouYeScreens.clickText(row, "日产轩逸");
        Activity confirm = ShouYeScreens.next();
        assertTrue("Carrental/order_confirm for 3 days", StartHelper.waitFor(() -> ((TextView) confirm.findViewById(R.id.tvZuJin)).getText().toString().endsWith("x3")));
    }

    /** Taps a rental time and picks the run's day plus days at hour:minute on the picker's wheels, then 确定. */
    private static void pickTime(View field, int days, int hour, int minute) {
        // The tap opens the picker dialog. The poll waits until it shows and holds a NumberPicker,
        // which is stored in wheel[0] because a lambda can assign only through an effectively
        // final array.
        field.performClick();
        View[] wheel = new View[1];
        assertTrue(StartHelper.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (wheel[0] = StartHelper.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker)) != null));
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over the month and the year, so day+4 taken on the 29th of a 30-day
        // month gives the 3rd of the next month.
        day.add(Calendar.DAY_OF_MONTH, days);
        // Calendar.MONTH counts from zero, hence the +1. The five values are set, in order, on the
        // children of the first picker's parent, so the dialog's wheels must be sibling
        // NumberPickers for year, month, day, hour and minute.
        int[] values = {day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), hour, minute};
        for (int i = 0; i < values.length; i++) ((NumberPicker) ((ViewGroup) wheel[0].getParent()).getChildAt(i)).setValue(values[i]);
        // 确定 is looked up from the wheel's root view, which is the picker dialog's own window.
        ShouYeScreens.clickText(wheel[0].getRootView(), "确定");
    }

    /** A day the seeded lines run (data/P05.json: dates {today+5}..): five days after the run date. */
    private static String busDay() {
        return inDays(5);
    }

    /** The run's day plus days, as yyyy-MM-dd. */
    private static String inDays(int days) {
        // The product becomes long only at 1000L: for 5 days, 5*24*3600 gives 432000 s and then
        // 432000000 ms. The date is formatted in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 24 * 3600 * 1000L));
    }

    /** What BuyTravelBusTicketActivity.forward passes: the day and the line, from TravelBusFragment / the search list. */
    private static Activity buyTicket(String busId) {
        Intent intent = intent(BuyTravelBusTicketActivity.class);
        intent.putExtra("date", busDay());
        intent.putExtra("bus_id", busId);
        Activity a = open(intent);
        // The test waits until 黑A shows, so callers start on a ticket screen that has loaded its
        // line.
        assertTrue(StartHelper.waitForText(root(a), "黑A", 5000));
        return a;
    }

    @Test
    public void busTicketIsOrderedForTwoHoldersAndListedInMyBusOrders() {
        Activity a = buyTicket("2");
        ShouYeScreens.wordOver(a.findViewById(R.id.btn_add_chengke), "添加乘客");
        a.findViewById(R.id.btn_add_chengke).performClick();
        // The idle lets the passenger sheet open. Its Dialog is reached through dialog(a,
        // "member"), and its list is laid out so that rows exist to search.
        StartHelper.idle(1500);
        Dialog members = dialog(a, "member").getDialog();
        RecyclerView list = members.findViewById(R.id.recycler);
        layOut(list);
        // each holder's row (cl_item) holds its 选择; the sheet's list is scrolled to it
        String[] holders = {"张小沓", "李沓沓"};
        for (int i = 0; i < holders.length; i++) {
            String name = holders[i];
            // Holder i is scrolled to position i, so the two seeded holders must be the list's
            // first two rows, in this order.
            list.scrollToPosition(i);
            StartHelper.idle(300);
            View row = StartHelper.find(list, v -> v.getId() == R.id.cl_item && StartHelper.findText(v, name) != null);
            assertTrue("a row cl_item holds " + name, row != null);
            ShouYeScreens.wordOver(row.findViewById(R.id.btn_select), "选择");
            assertEquals(name + ", born 1990-1992, an adult", "成人", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
            row.findViewById(R.id.btn_select).performClick();
        }
        // the sheet's 确定, tapped by its word
        View confirm = ShouYeScreens.button(members.getWindow().getDecorView(), "确定");
        assertTrue("确定 in the sheet", confirm != null);
        StartHelper.assertWithinWindow(confirm);
        ShouYeScreens.clickText(confirm, "确定");
        for (String name : holders) {
            // After 确定, each chosen holder must appear in recycler_member and still travel as an
            // adult.
            assertTrue("bus/bus_tickets_info: " + name, StartHelper.waitForText(a.findViewById(R.id.recycler_member), name, 5000));
            View chosen = (View) StartHelper.findText(a.findViewById(R.id.recycler_member), name).getParent();
            assertEquals(name + " travels as an adult", "成人", ((TextView) chosen.findViewById(R.id.tv_type)).getText().toString());
        }
        // ￥196 is the two adult tickets without insurance. With the ¥5 a holder named above, 196 +
        // 2 × 5 gives ￥206.
        assertTrue("bus/bus_tickets_price", StartHelper.waitForText(root(a), "￥196", 5000));
        // 保险: its mark beside its word, white until chosen, orange once tapped; the total adds ¥5 a holder
        View insurance = a.findViewById(R.id.iv_baoxian);
        ShouYeScreens.wordOver(insurance, "保险");
        // stateColour is compared with ARGB ints: 0xFFFFFFFF is white and 0xFFFF6C00 is orange.
        assertEquals("保险 not chosen", 0xFFFFFFFF, stateColour(insurance));
        // The tap goes to the sl_baoxian row, while the colour is read from its iv_baoxian mark.
        a.findViewById(R.id.sl_baoxian).performClick();
        assertTrue("bus/bus_tickets_price with insurance", StartHelper.waitForText(a.findViewById(R.id.tv_total_price), "￥206", 5000));
        ShouYeScreens.reads(a.findViewById(R.id.tv_total_price), "￥206");
        ShouYeScreens.wordOver(insurance, "保险");
        assertEquals("保险 chosen", 0xFFFF6C00, stateColour(insurance));
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000001");
        StartHelper.assertWithinWindow(a.findViewById(R.id.btn_submit_order));
        a.findViewById(R.id.btn_submit_order).performClick();
        // The idle lets the submit answer before the newest bus_orders row is read.
        StartHelper.idle(2000);
        JsonObject order = last("bus_orders");
        assertEquals("2", order.get("bus_id").getAsString());
        // user_id_info holds the chosen holders' ids joined by commas, "1,2" for the two holders.
        // pay_price "206" matches the insured total, and insurance "1" marks it as chosen.
        assertEquals("1,2", order.get("user_id_info").getAsString());
        assertEquals("206", order.get("pay_price").getAsString());
        assertEquals("1", order.get("insurance").getAsString());
        assertTrue("unpaid: the pay choice is shown", ShadowDialog.getLatestDialog().isShowing());
        Activity mine = open(MyTravelBusOrderList.class);
        assertTrue(StartHelper.waitForText(root(mine), "亚布力滑雪场", 5000));
        // its detail, opened from the row: numbered as the seeded orders (BUS, today, the order's own number)
        ShouYeScreens.clickText(root(mine), "亚布力滑雪场");
        Activity detail = ShouYeScreens.next();
        assertTrue(StartHelper.waitForText(root(detail), "订单号", 5000));
        TextView number = StartHelper.findText(detail.findViewById(R.id.recycler_order_info), "BUS");
        // The number must be BUS, today's yyyyMMdd, then exactly four digits. Today's date
        // followed by 0003 matches, while a three-digit tail fails.
        assertTrue("bus/addbusorderinfo: order_num", number != null && number.getText().toString().matches("BUS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "\\d{4}"));
    }

    @Test
    public void busPassengerIsAddedInTheFieldsItsHintsName() {
        Activity a = buyTicket("2");
        a.findViewById(R.id.btn_add_chengke).performClick();
        StartHelper.idle(1500);
        Dialog members = dialog(a, "member").getDialog();
        members.findViewById(R.id.btn_add_new_member_info).performClick();
        // btn_add_new_member_info starts the add screen, and next() opens it.
        Activity add = ShouYeScreens.next();
        // the fields, found as a user finds them: by what their hints ask for
        for (String[] field : new String[][] {{"姓名", "王沓沓"}, {"身份证", "230102199505053456"}}) {
            // Fields are found by a hint containing 姓名 or 身份证. String.valueOf turns a missing hint
            // into "null", so fields without hints are skipped without throwing.
            View edit = StartHelper.find(root(add), v -> v instanceof EditText && String.valueOf(((EditText) v).getHint()).contains(field[0]));
            assertTrue("a field hinting " + field[0], edit != null);
            ((EditText) edit).setText(field[1]);
        }
        add.findViewById(R.id.btn_save).performClick();
        // the dialog's list, reloaded (bus/bus_user_list), ends with the passenger added
        RecyclerView list = members.findViewById(R.id.recycler);
        // Each poll scrolls to the last item of the reloaded list and lays it out before
        // searching. The check passes once the list's tail shows the new passenger.
        assertTrue("bus/bus_user_add", StartHelper.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            layOut(list);
            return StartHelper.findText(list, "王沓沓") != null;
        }));
    }

    @Test
    public void busOrderNeedsAPhoneAndAPassenger() {
        Activity a = buyTicket("1");
        // The bus_orders count is taken before both refused submits and compared once after them.
        int orders = TataServer.shared().table("bus_orders").size();
        a.findViewById(R.id.btn_submit_order).performClick();
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
        StartHelper.idle(300); // ButterKnife takes one click per frame
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000001");
        a.findViewById(R.id.btn_submit_order).performClick();
        assertEquals("请添加乘客", ShadowToast.getTextOfLatestToast());
        // The idle lets any request from the second tap finish before the rows are counted again.
        StartHelper.idle(300);
        assertEquals(orders, TataServer.shared().table("bus_orders").size());
    }

    /** The car confirm, opened with what RentCarOrderConfirmActivity.forward passes from ChooseCarListActivity: car, days, pick-up and return. */
    private static Activity carConfirm() {
        Intent intent = intent(RentCarOrderConfirmActivity.class);
        // Car 403 is rented with buy_num "2", from day+8 10:00 to day+10 10:00, two whole days
        // that match buy_num.
        intent.putExtra("id", "403");
        intent.putExtra("buy_num", "2");
        intent.putExtra("startTime", inDays(8) + " 10:00");
        intent.putExtra("endTime", inDays(10) + " 10:00");
        Activity a = open(intent);
        assertTrue("Carrental/order_confirm", StartHelper.waitForText(root(a), "别克英朗", 5000));
        return a;
    }

    /** The car confirm, filled with the holder and a phone and submitted. */
    private static Activity rentCar(String name, String idCard) {
        Activity a = carConfirm();
        holder(root(a), name, idCard);
        StartHelper.assertWithinWindow(a.findViewById(R.id.et_phone));
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000001");
        // 提交 is the word over iv_submit, below the form
        TextView word = StartHelper.findText(root(a), "提交");
        // 提交 must share its parent with iv_submit, so the word checked is the submit button's
        // label and not some other 提交.
        assertTrue("提交 over iv_submit", word != null && word.getParent() == a.findViewById(R.id.iv_submit).getParent());
        StartHelper.assertWithinWindow(word);
        int[] field = new int[2], button = new int[2];
        a.findViewById(R.id.et_phone).getLocationOnScreen(field);
        word.getLocationOnScreen(button);
        // Index 1 is y: the word's top must lie below the phone field's top.
        assertTrue("提交 below the form", button[1] > field[1]);
        submit(a);
        return a;
    }

    @Test
    public void carIsRentedAndListedInMyRentalOrders() {
        Activity confirm = rentCar("小沓", "230102199001011234");
        // the confirm names each price in its row (Carrental/order_confirm: ¥168 a day for 2 days, ¥20 fee, no discount)
        int[] ids = {R.id.tvZuJin, R.id.tvServicePrice, R.id.tvYouHui, R.id.tvContent, R.id.tv_total_money};
        // The rows must add up: ¥168 × 2 + ¥20 fee − ¥0 gives ¥356, both as the order amount and
        // as the total.
        String[][] prices = {{"租金", "¥168x2"}, {"手续费", "¥20"}, {"优惠", "¥0"}, {"订单金额", "¥356"}, {"合计", "¥356"}};
        for (int i = 0; i < ids.length; i++) {
            TextView value = confirm.findViewById(ids[i]);
            // A value passes only if its text is the expected price and its parent also holds the
            // row's word.
            assertTrue(prices[i][0] + " beside " + prices[i][1], prices[i][1].equals(value.getText().toString())
                    && StartHelper.findText((View) value.getParent(), prices[i][0]) != null);
        }
        // the member block (会员价, 开通会员) is put away, as getPrice hides ll_huiyuan
        assertFalse("no 开通会员", confirm.findViewById(R.id.rl_kaitong).isShown());
        // the offers' values sit in their rows beside the row's word, so they show and vanish with it
        int[][] rows = {{R.id.rl_dikou, R.id.cb_dikou, R.id.tv_t_money}, {R.id.sl_butie, R.id.tv_butie_price, R.id.tv_butie_total_price}, {R.id.sl_hongbao, R.id.tv_hongbao_jine, R.id.tv_coupon}};
        String[] words = {"T币抵扣", "会员补贴", "红包"};
        for (int i = 0; i < rows.length; i++) {
            View row = confirm.findViewById(rows[i][0]);
            String word = words[i];
            assertTrue(word, StartHelper.find(row, v -> v instanceof TextView && word.equals(((TextView) v).getText().toString())) != null);
            for (int j = 1; j < rows[i].length; j++) {
                // The id is copied into a local because the lambda below can capture only an
                // effectively final variable, and j changes.
                int id = rows[i][j];
                assertTrue(word + "'s value in its row", StartHelper.find(row, v -> v.getId() == id) != null);
            }
        }
        JsonObject order = last("car_orders");
        assertEquals("403", order.get("car_id").getAsString());
        // qc_time must be stored as the pick-up time passed in, day+8 at 10:00.
        assertEquals(inDays(8) + " 10:00", order.get("qc_time").getAsString());
        assertTrue("unpaid: the pay choice is shown", ShadowDialog.getLatestDialog().isShowing());
        Activity mine = open(RentCarOrderListActivity.class);
        // The order list's row is found by its return time, day+10 at 10:00, and the same text
        // opens its detail.
        assertTrue("Carrental/order_list", StartHelper.waitForText(root(mine), inDays(10) + " 10:00", 5000));
        // its detail, opened from the row: numbered as the seeded order (ZC, today, the order's own number)
        ShouYeScreens.clickText(root(mine), inDays(10) + " 10:00");
        Activity detail = ShouYeScreens.next();
        TextView number = detail.findViewById(R.id.tv_order_num);
        assertTrue(StartHelper.waitFor(() -> number.getText().toString().startsWith("ZC")));
        // The number must be ZC, today's yyyyMMdd, then four digits. It is used as the message so
        // a mismatch shows the actual number.
        assertTrue(number.getText().toString(), number.getText().toString().matches("ZC" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "\\d{4}"));
        // 联系门店 offers the shop's number (car 403's, 冰城租车), not the renter's
        StartHelper.assertWithinWindow(detail.findViewById(R.id.imageView7));
        detail.findViewById(R.id.imageView7).performClick();
        RecyclerView phones = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The contact dialog's list is laid out so its rows exist. It must hold the shop's number
        // and not the phone typed in rentCar.
        layOut(phones);
        assertTrue("the shop's number", StartHelper.findText(phones, "0451-88190007") != null);
        assertTrue("not the renter's", StartHelper.findText(phones, "13800000001") == null);
    }

    @Test
    public void carConfirmOpensWithNoEmptyOfferRowAndKeepsTheRentalsTotal() {
        Activity confirm = carConfirm();
        TextView total = confirm.findViewById(R.id.tv_total_money);
        // The idle lets the price requests answer before the total is first read.
        StartHelper.idle(1000);
        assertEquals("¥356", total.getText().toString());
        // the rental takes no 红包, 补贴 nor T币 (Carrental/addbusorderinfo takes none of them), so their rows
        // don't open empty; a user taps the ones that show, and the total stays the rental's (their taps asked the
        // ticket price, whose total replaced the rental's)
        int[] rows = {R.id.sl_hongbao, R.id.ll_choose_hongbao, R.id.sl_butie, R.id.rl_dikou};
        // The tapped ids differ from the checked ones: ll_butie is tapped while sl_butie is
        // checked, and ll_choose_hongbao is checked but never tapped. A row is tapped only if it
        // shows, so with every row hidden the loop taps nothing.
        for (int tapped : new int[] {R.id.sl_hongbao, R.id.ll_butie, R.id.rl_dikou}) {
            View row = confirm.findViewById(tapped);
            if (row.isShown()) {
                row.performClick();
                StartHelper.idle(1000);
                StartHelper.answered();
            }
        }
        assertEquals("the rental's total", "¥356", total.getText().toString());
        for (int id : rows) {
            // getResourceEntryName turns the id back into its name for the message, so a failure
            // reads, for example, "sl_hongbao hidden".
            assertFalse(confirm.getResources().getResourceEntryName(id) + " hidden", confirm.findViewById(id).isShown());
        }
    }

    @Test
    public void carRentalRefusesANameThatDoesNotMatchTheIdCard() {
        int orders = TataServer.shared().table("car_orders").size();
        // 张三 is sent with 小沓's ID card from the rental test, so the names disagree and no
        // car_orders row may be added.
        rentCar("张三", "230102199001011234");
        assertEquals("姓名和身份证不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, TataServer.shared().table("car_orders").size());
    }

    @Test
    public void goodsSearchListsOnlyMatchingGoods() {
        Activity a = open(SearchGoodsNewActivity.class);
        assertTrue("shop/newsearch, no keyword", StartHelper.waitForText(root(a), "五常大米", 5000));
        ((EditText) a.findViewById(R.id.edit_query)).setText("红肠");
        assertTrue("shop/newsearch", StartHelper.waitForText(root(a), "哈尔滨红肠礼盒", 5000));
        // waitForText must return false here: 五常大米 may not show within half a second of the
        // keyword search.
        assertFalse(StartHelper.waitForText(root(a), "五常大米", 500));
    }

    @Test
    public void goodsSearchAfterLoadingMoreShowsOnlyTheNewKeywordsGoods() throws Exception {
        // 8 more goods make sure of a second page (10 a page)
        List<JsonObject> goods = TataServer.shared().table("goods");
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            JsonObject more = goods.get(0).deepCopy();
            more.addProperty("id", 101 + i);
            more.addProperty("shop_name", "松子" + i);
            added.add(more);
        }
        // The copies are kept in added so that finally removes exactly these rows, even when an
        // assertion fails.
        goods.addAll(added);
        try {
            Activity a = open(SearchGoodsNewActivity.class);
            BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter();
            // The first page must hold exactly 10 goods before more are loaded.
            assertTrue(StartHelper.waitFor(() -> shown.getData().size() == 10));
            // the user scrolls to the end: the layout calls its load-more listener
            SmartRefreshLayout refresh = a.findViewById(R.id.smart_refresh);
            ((OnLoadMoreListener) StartHelper.listener(refresh, "mLoadMoreListener")).onLoadMore(refresh);
            assertTrue("page 2", StartHelper.waitFor(() -> shown.getData().size() > 10));
            ((EditText) a.findViewById(R.id.edit_query)).setText("红肠");
            // After the keyword, the data must drop below 10, so page 1 of 红肠 replaced the list
            // instead of being appended as page 2.
            assertTrue("page 1 of 红肠, not page 2", StartHelper.waitFor(() -> shown.getData().size() < 10));
            // None of the added 松子 goods may show once the keyword is set.
            assertFalse(StartHelper.waitForText(root(a), "松子", 500));
        } finally {
            goods.removeAll(added);
        }
    }

    @Test
    public void goodsOfAClassShowOnlyThatClass() {
        Activity a = open(intent(ShangHuoJiGoodsActivity.class).putExtra("market_id", "12"));
        // market_id "12" picks the class. Its goods must show and goods of other classes must not.
        assertTrue("shop/newclass", StartHelper.waitForText(root(a), "秋林大列巴", 5000));
        assertFalse(StartHelper.waitForText(root(a), "五常大米", 500));
    }

    @Test
    public void unusedBusTicketIsRefunded() {
        Activity a = open(intent(TravelBusTicketDetailsActivity.class).putExtra("order_num", "BUS20261210002"));
        assertTrue(StartHelper.waitForText(root(a), "待出行", 5000));
        StartHelper.assertWithinWindow(StartHelper.findText(a.findViewById(R.id.recycler_order_info), "订单号"));
        StartHelper.assertWithinWindow(a.findViewById(R.id.sl_tuikuan));
        // After refund(a), the newest refunds row must carry this order's number.
        refund(a);
        assertEquals("BUS20261210002", last("refunds").get("order_number").getAsString());
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        // reopened, it reads 已退款 and offers no 退款
        Activity again = open(intent(TravelBusTicketDetailsActivity.class).putExtra("order_num", "BUS20261210002"));
        assertTrue(StartHelper.waitForText(root(again), "已退款", 5000));
        // The refund option must be GONE, which means it takes no space, not merely invisible.
        assertEquals(View.GONE, again.findViewById(R.id.sl_tuikuan).getVisibility());
    }

    @Test
    public void busSearchTakesTheStationAndDayChosenOnTheBusTab() {
        TravelBusActivity a = open(TravelBusActivity.class);
        a.findViewById(R.id.sl_bashi).performClick();
        assertTrue(StartHelper.waitForText(root(a), "雪乡国家森林公园", 5000));
        View bus = fragmentView(a, TravelBusFragment.class);
        // the 巴士 page, where the tap leaves the pager (its smooth scroll only runs on drawn frames)
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The pager is moved to its current page's offset, so item 1 on a pager W wide scrolls to
        // x = W. That puts the bus page at the window's left, and its buttons then pass the
        // within-window checks.
        pager.scrollTo(pager.getCurrentItem() * pager.getWidth(), 0);
        StartHelper.assertWithinWindow(bus.findViewById(R.id.btn_chaxun));
        bus.findViewById(R.id.btn_chaxun).performClick();
        // 查询 with no station chosen must be refused with the station prompt.
        assertEquals("请选择站点", ShadowToast.getTextOfLatestToast());
        StartHelper.idle(300);
        StartHelper.assertWithinWindow(bus.findViewById(R.id.btn_end_station));
        bus.findViewById(R.id.btn_end_station).performClick();
        StartHelper.idle(300);
        // The station picker is started for a result. The test opens that intent, taps a station,
        // and passes the picker's result code and intent back with receiveResult, as the system
        // would.
        Intent forStation = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity stations = open(forStation);
        assertTrue("bus/site_list", StartHelper.waitForText(root(stations), "哈尔滨西站", 5000));
        StartHelper.find(root(stations), v -> v.getId() == R.id.ll_station && StartHelper.findText(v, "哈尔滨西站") != null).performClick();
        shadowOf(a).receiveResult(forStation, shadowOf(stations).getResultCode(), shadowOf(stations).getResultIntent());
        StartHelper.idle(300);
        assertEquals("哈尔滨西站", ((TextView) bus.findViewById(R.id.btn_end_station)).getText().toString());
        StartHelper.assertWithinWindow(bus.findViewById(R.id.btn_choose_date));
        bus.findViewById(R.id.btn_choose_date).performClick();
        StartHelper.idle(500);
        StartHelper.assertWithinWindow(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // The date dialog is confirmed unchanged, so the chosen date stays at today, which is
        // checked below as today's yyyy-MM-dd.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        StartHelper.idle(300);
        bus.findViewById(R.id.btn_chaxun).performClick();
        // The search screen is not opened: only the intent that 查询 started, its target and its
        // extras are checked.
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchTravelBusListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("哈尔滨西站", search.getStringExtra("site_name"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), search.getStringExtra("date"));
        StartHelper.idle(300);
    }

    @Test
    public void scenicCategoryShowsRecommendedTicketsAndSpots() {
        Activity a = open(HomeCategoryJingQuActivity.class);
        RecyclerView recommended = a.findViewById(R.id.recycler_tuijian);
        // Recommended tickets are looked for only inside recycler_tuijian, and scenic spots are
        // looked for in the whole window.
        assertTrue("Tickets/tickets_listnew", StartHelper.waitForText(recommended, "太阳岛风景区", 5000));
        assertTrue("Scenic/index", StartHelper.waitForText(root(a), "冰雪大世界", 5000));
        StartHelper.assertWithinWindow(StartHelper.findText(a.findViewById(R.id.recycler_spot), "冰雪大世界"));
        // 太阳岛 has no coupon (price_lj ""): its row shows no 领券立减 line; 冰雪大世界's reads its 10元
        View sunIsland = (View) StartHelper.findText(recommended, "太阳岛风景区").getParent();
        assertTrue("no coupon line", StartHelper.findText(sunIsland, "领券立减") == null);
        // Scrolling to position 1 brings 冰雪大世界, the second recommended item, into view, and its
        // row must hold 领券立减10元.
        recommended.scrollToPosition(1);
        assertTrue(StartHelper.waitFor(() -> StartHelper.findText(recommended, "冰雪大世界") != null));
        assertTrue(StartHelper.findText((View) StartHelper.findText(recommended, "冰雪大世界").getParent(), "领券立减10元") != null);
    }

    @Test
    public void goodsListTakesTheChosenProvince() {
        Activity a = open(com.example.yjf.tata.shouye.gengduo.GoodsListSearchActivity.class);
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter();
        // The first load must hold exactly two goods.
        assertTrue("shop/index, 黑龙江's goods", StartHelper.waitFor(() -> shown.getData().size() == 2));
        a.findViewById(R.id.ll_address).performClick();
        // The province picker is started for a result, and its result is handed back to the goods
        // list by hand.
        Intent forProvince = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity provinces = open(forProvince);
        android.widget.ListView list = provinces.findViewById(R.id.lv_list);
        assertTrue("Scenic/selectProv", StartHelper.waitForText(list, "北京市", 5000));
        View row = StartHelper.findText(list, "北京市");
        // The row is clicked with its own list position, the same path a user's tap takes.
        list.performItemClick(row, list.getPositionForView(row), 0);
        // A confirm dialog must accept the province before the picker's result is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren).performClick();
        shadowOf(a).receiveResult(forProvince, shadowOf(provinces).getResultCode(), shadowOf(provinces).getResultIntent());
        assertEquals("北京市", ((TextView) a.findViewById(R.id.text_include_location)).getText().toString());
        // An empty list shows the next load used 北京市.
        assertTrue("no goods of 北京市", StartHelper.waitFor(() -> shown.getData().isEmpty()));
    }

    @Test
    public void goodsSearchTakesTheChosenCity() {
        Activity a = open(SearchGoodsNewActivity.class);
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter();
        assertTrue("shop/newsearch, 牡丹江's goods too", StartHelper.waitFor(() -> names(shown).contains("东北黑木耳500g")));
        pickCity(a, "哈尔滨市");
        // names(shown) is read again on each poll, so it sees the list after the city reload.
        assertTrue("哈尔滨's goods alone", StartHelper.waitFor(() -> names(shown).contains("五常大米稻花香10kg") && !names(shown).contains("东北黑木耳500g")));
    }

    @Test
    public void goodsOfAClassTakeTheChosenCity() {
        Activity a = open(intent(ShangHuoJiGoodsActivity.class).putExtra("market_id", "12"));
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter();
        assertTrue("shop/newclass", StartHelper.waitFor(() -> names(shown).contains("秋林大列巴")));
        pickCity(a, "齐齐哈尔市");
        // The class still shows 秋林大列巴 first, so an empty list means the city choice was applied on
        // top of the class.
        assertTrue("no goods of the class in 齐齐哈尔市", StartHelper.waitFor(() -> shown.getData().isEmpty()));
    }

    /** Picks 黑龙江省 and then the city in the screen's address selector; the label reads the city. */
    private static void pickCity(Activity a, String city) {
        a.findViewById(R.id.ll_address).performClick();
        // The selector is a dialog. Its ListView is found once in the dialog's window.
        assertTrue("Scenic/selectProv", StartHelper.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        android.widget.ListView places = (android.widget.ListView) StartHelper.find(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof android.widget.ListView);
        // The same ListView shows the provinces and then the chosen province's cities, so both
        // clicks go to it. The test waits for each name before clicking.
        for (String name : Arrays.asList("黑龙江省", city)) {
            assertTrue(name, StartHelper.waitForText(places, name, 5000));
            View row = StartHelper.findText(places, name);
            places.performItemClick(row, places.getPositionForView(row), 0);
        }
        assertTrue(StartHelper.waitForText(a.findViewById(R.id.text_include_location), city, 5000));
    }

    private static List<String> names(BaseQuickAdapter<?, ?> goods) {
        List<String> names = new ArrayList<>();
        for (Object item : goods.getData()) {
            // Each item is cast to TeChanListBean.DataBean, so names works only on lists of that
            // bean.
            names.add(((com.example.yjf.tata.shouye.bean.TeChanListBean.DataBean) item).getShop_name());
        }
        return names;
    }

    /** 选择取车地点: a name typed into the search lists the places it names, no longer every place. */
    @Test
    public void rentCarPlaceSearchListsThePlaceTyped() {
        Activity a = open(GetCarLocationListActivity.class);
        assertTrue(StartHelper.waitForText(root(a), "哈尔滨西站门店", 5000));
        ((EditText) a.findViewById(R.id.et_search)).setText("机场");
        // After 机场 is typed, 哈尔滨西站门店 must leave the list and 太平国际机场门店 must show.
        assertTrue(StartHelper.waitFor(() -> StartHelper.findText(root(a), "哈尔滨西站门店") == null));
        assertTrue(StartHelper.waitForText(root(a), "太平国际机场门店", 5000));
    }
}
