package com.example.yjf.tata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.yjf.tata.shouye.gengduo.GoodsListNewActivity;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.MyOrderListActivity;
import com.example.yjf.tata.wode.activity.GoodsOrderDetailsActivity;
import com.example.yjf.tata.wode.dingdan.GoodsPingJiaActivity;
import com.example.yjf.tata.wode.dingdan.TuiKuanActivity;
import com.example.yjf.tata.wode.xiaodian.DianPuXiangQingActivity;
import com.example.yjf.tata.wode.xiaodian.QueRenDingDanActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.wode.xiaodian.activity.FinancialManageActivity;
import com.example.yjf.tata.wode.xiaodian.activity.GoodsSpecsSettingActivity;
import com.example.yjf.tata.wode.xiaodian.activity.GoodsSureOrderDetailsActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XDRenZhengActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XDShangChuanShenFenActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XdEditGoodsActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XiaoDianMainActivity;
import com.example.yjf.tata.wode.xiaodian.adapter.FinancialManageListAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import tata.server.TataServer;

import static com.example.yjf.tata.ShouYeScreens.fromMineTab;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.next;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop page and goods for buyers, buying, opening a shop, verifying a pick-up, the owner's shop home (user 2 owns the shop). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    @After
    public void tearDown() {
        ShouYeScreens.closeScreens();
    }

    /** Signs in as 镜泊湖渔家小林 (user 5), the seeded level-2 user without a shop. */
    private void withoutShop() {
        PrefUtils.putParameter("user_id", "5");
    }

    @Test
    public void shopPageListsItsGoodsByPriceAndOpensOne() {
        Activity shop = open(intent(DianPuXiangQingActivity.class).putExtra("shop_id", "2"));
        assertTrue(StartHelper.waitForText(root(shop), "北大荒好物店", 5000));
        assertTrue(StartHelper.waitFor(() -> firstGoods(shop) != null));
        shop.findViewById(R.id.llPrice).performClick();
        assertTrue(StartHelper.waitFor(() -> "蓝莓果干".equals(firstGoods(shop))));
        RecyclerView rows = shop.findViewById(R.id.rv_shangpin);
        assertEquals("00", ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvVipMoneyEnd)).getText().toString());
        shop.findViewById(R.id.llPrice).performClick();
        assertTrue(StartHelper.waitFor(() -> "五常大米稻花香10kg".equals(firstGoods(shop))));
        shop.findViewById(R.id.tvNew).performClick();
        assertTrue(StartHelper.waitFor(() -> "蓝莓果干".equals(firstGoods(shop))));
        assertEquals(1, ((RecyclerView) shop.findViewById(R.id.rv_shangpin)).getAdapter().getItemCount());
        shop.findViewById(R.id.tvNew).performClick();
        assertTrue(StartHelper.waitFor(() -> "五常大米稻花香10kg".equals(firstGoods(shop))));
        RecyclerView list = shop.findViewById(R.id.rv_shangpin);
        list.getChildAt(0).performClick();
        assertTrue(StartHelper.waitForText(root(next()), "五常大米稻花香10kg", 5000));
    }

    /** Lays a list out on a tall screen, so that all its rows are there. */
    private static void layOutTall(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }

    /** 确定 on a price or stock screen, then 确定 in its dialog: waits for the stand-in's 修改成功. */
    private static void confirmChange(Activity screen, RecyclerView specs) {
        screen.findViewById(R.id.btOk).performClick();
        layOutTall(specs);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        assertTrue(StartHelper.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Lays the screen out at the window's size, as the next frame after a change does. */
    private static void layOutWindow(Activity a) {
        StartHelper.idle(300);
        int width = a.getResources().getDisplayMetrics().widthPixels;
        int height = a.getResources().getDisplayMetrics().heightPixels;
        root(a).measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root(a).layout(0, 0, width, height);
    }

    /** The name in the shop page's first goods row. */
    private static String firstGoods(Activity shop) {
        return firstGoods(shop, R.id.rv_shangpin);
    }

    /** The name in the first row of the screen's goods list, laid out whole. */
    private static String firstGoods(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        layOutTall(list);
        View row = list.getLayoutManager().findViewByPosition(0);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    /** 老王 (user 3) ships his 待发货 order from 处理: the detail reloads 待收货 without 发货 or 处理退款; 复制地址 on his
     *  pick-up order, which has no receive address, copies the place the detail shows. */
    @Test
    public void aShippedOrderReloadsWithoutShipping() throws Exception {
        Activity pickUp = sellersOrder("SP20261212001");
        assertTrue(StartHelper.waitForText(root(pickUp), "牡丹江市海林市雪乡景区", 5000));
        ShouYeScreens.reads(pickUp.findViewById(R.id.btCopy), "复制地址").performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) pickUp.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("牡丹江市海林市雪乡景区", clip.getPrimaryClip().getItemAt(0).getText().toString());
        Activity detail = sellersOrder("SP20261211001");
        assertTrue(StartHelper.waitForText(detail.findViewById(R.id.ll_daifahuo), "待发货", 5000));
        ShouYeScreens.reads(detail.findViewById(R.id.btFaHuo), "发货").performClick();
        StartHelper.idle(1000);
        Dialog ship = ShadowDialog.getLatestDialog();
        ship.findViewById(R.id.btn_choose_kuaidi).performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_picker_sure).performClick();
        ((EditText) ship.findViewById(R.id.et_danhao)).setText("SF1234567890");
        StartHelper.idle(100);
        ship.findViewById(R.id.btn_send).performClick();
        assertTrue(StartHelper.waitForText(detail.findViewById(R.id.ll_daifahuo), "待收货", 5000));
        assertFalse("no second 发货", detail.findViewById(R.id.btFaHuo).isShown());
        assertFalse("no 处理退款", detail.findViewById(R.id.btTuiKuan).isShown());
    }

    /** 老王's (user 3) shop home, then 处理 on the order numbered order: its detail. */
    private static Activity sellersOrder(String order) {
        PrefUtils.putParameter("user_id", "3");
        Activity shop = fromMineTab(R.id.ll_ttxd);
        assertTrue(StartHelper.waitForText(root(shop), "订单编号：" + order, 5000));
        View row = StartHelper.findText(root(shop), "订单编号：" + order);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.shadowLayout).performClick();
        return next();
    }

    @Test
    public void aUserWithoutAShopIsLedToTheApplication() throws Exception {
        withoutShop();
        Activity choose = fromMineTab(R.id.ll_ttxd);
        assertTrue(choose instanceof XDRenZhengActivity);
        assertTrue(StartHelper.waitForText(root(choose), "请选择店铺类型并上传资料", 5000));
        choose.findViewById(R.id.tv_geren).performClick();
        Activity form = next();
        assertTrue(form instanceof XDShangChuanShenFenActivity);
        assertTrue(StartHelper.waitForText(root(form), "店铺类型：个人店铺", 5000));
        // a person's shop gives no licence (llZZ, 营业执照, goes with type 0 only)
        assertFalse("no licence", form.findViewById(R.id.iv_four).isShown());
        // each photo slot shows the name the form's checks give its picture; the audit bars (auPV1-3, never set) don't show
        String[] names = {"店铺Logo", "身份证反面", "身份证正面", "手持身份证"};
        int[] slots = {R.id.ivLogo, R.id.iv_one, R.id.iv_two, R.id.iv_three};
        for (int i = 0; i < slots.length; i++) {
            StartHelper.assertWithinWindow(ShouYeScreens.wordOver(form.findViewById(slots[i]), names[i]));
        }
        for (int id : new int[]{R.id.auPV1, R.id.auPV2, R.id.auPV3}) {
            assertFalse("no bare bar", form.findViewById(id).isShown());
        }
        form.findViewById(R.id.tv_next).performClick();
        StartHelper.idle(200);
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAppliedShopIsShownUnderReview() throws Exception {
        withoutShop();
        Activity choose = fromMineTab(R.id.ll_ttxd);
        choose.findViewById(R.id.tv_geren).performClick();
        Activity form = next();
        ((EditText) form.findViewById(R.id.etShopName)).setText("雪乡山货铺");
        ((EditText) form.findViewById(R.id.et_name)).setText("王大山");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("231083198102034512");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000005");
        ((TextView) form.findViewById(R.id.tv_diqu)).setText("黑龙江省牡丹江市海林市");
        ((CheckBox) form.findViewById(R.id.rb_xieyi)).setChecked(true);
        // the keys the picker's Qiniu uploads leave (ID front, back, in hand, shop logo)
        for (int i : new int[]{1, 2, 3, 5}) {
            Field key = form.getClass().getDeclaredField("url_image" + i);
            key.setAccessible(true);
            key.set(form, "pic_" + i + ".jpg");
        }
        form.findViewById(R.id.tv_next).performClick();
        assertTrue(StartHelper.waitFor(() -> "资料已提交，等待审核".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject applied = ShouYeScreens.last("shop_states");
        assertEquals("雪乡山货铺", applied.get("shop_name").getAsString());
        assertEquals("231083198102034512", applied.get("id_number").getAsString());
        assertEquals("http://cdn.shop.example/pic_5.jpg", applied.get("shop_img").getAsString());
        try {
            Activity again = fromMineTab(R.id.ll_ttxd);
            assertTrue(again instanceof XDShangChuanShenFenActivity);
            StartHelper.answered(); // both panels show until the status answer picks one
            assertTrue(StartHelper.waitFor(() -> again.findViewById(R.id.llShenHe).getVisibility() == View.VISIBLE));
            assertEquals(View.GONE, again.findViewById(R.id.llSubmit).getVisibility());
            StartHelper.assertWithinWindow(StartHelper.findText(again.findViewById(R.id.llShenHe), "审核中"));
            assertFalse("the form goes with llSubmit", again.findViewById(R.id.etShopName).isShown());
        } finally {
            // user 5 is the shared server's user without a shop for the other tests
            TataServer.shared().table("shop_states").remove(applied);
        }
    }

    @Test
    public void anAddedTopLevelCategoryIsListed() throws Exception {
        goodsManage().findViewById(R.id.btTypeSetting).performClick();
        Activity types = next();
        assertTrue(StartHelper.waitForText(root(types), "粮油", 5000));
        types.findViewById(R.id.tv_right_btn).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.etContent)).setText("饮品");
        add.findViewById(R.id.tvSave).performClick();
        StartHelper.idle(1000);
        ShouYeScreens.scrollTo(types, R.id.recyclerView, 2);
        assertTrue(StartHelper.waitForText(root(types), "饮品", 5000));
    }

    /** The shop owner's (user 2) 商品管理, opened from 我的's 沓沓小店. */
    private static Activity goodsManage() {
        PrefUtils.putParameter("user_id", "2");
        fromMineTab(R.id.ll_ttxd).findViewById(R.id.tv_goods_manage).performClick();
        return next();
    }

    /** The shop owner's 商品管理 (its 东北大米5kg row within the window), then the button that reads word on that row: the screen it opens. */
    private static Activity fromGoodsRow(String word) {
        Activity manage = goodsManage();
        assertTrue(StartHelper.waitForText(root(manage), "东北大米5kg", 5000));
        goodsButton(root(manage), "东北大米5kg", word).performClick();
        return next();
    }

    /** On the row of goods named name under list, the button that reads word, checked within the window. */
    private static View goodsButton(View list, String name, String word) {
        View row = StartHelper.findText(list, name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View button = StartHelper.findText(row, word);
        assertTrue(word, button != null && button.hasOnClickListeners());
        StartHelper.assertWithinWindow(button);
        return button;
    }

    /** The word a user sees on a key: a TextView laid over it, in its place and size. */
    private static String wordOn(View key) {
        ViewGroup parent = (ViewGroup) key.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v != key && v instanceof TextView && v.getLeft() == key.getLeft() && v.getTop() == key.getTop()
                    && v.getWidth() == key.getWidth() && v.getHeight() == key.getHeight()) {
                return ((TextView) v).getText().toString();
            }
        }
        return "";
    }

    /** The list of 商品管理's tab named channel, chosen as a user does, once the pager has settled on it. */
    private static View tab(Activity manage, String channel) {
        ShouYeScreens.clickText(manage.findViewById(R.id.magic_indicator), channel);
        ViewPager pager = manage.findViewById(R.id.view_pager);
        View list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        StartHelper.answered();
        // the next frames: the pager's scroll to the tab ends
        layOutWindow(manage);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pager.computeScroll();
        return list;
    }

    /** 商城 (GoodsListNewActivity, the home's 百货商品) with its goods grid laid out whole. */
    private static View mall() {
        RecyclerView grid = open(GoodsListNewActivity.class).findViewById(R.id.recyclerview);
        StartHelper.answered();
        layOutTall(grid);
        return grid;
    }

    @Test
    public void goodsTakenDownAreListedToPutUpAgain() throws Exception {
        Activity manage = goodsManage();
        try {
            assertTrue(StartHelper.waitForText(root(manage), "东北大米5kg", 5000));
            goodsButton(root(manage), "东北大米5kg", "下架").performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
            assertTrue(StartHelper.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())));
            assertNull("taken down, not sold in 商城", StartHelper.findText(mall(), "东北大米5kg"));
            // 商品管理 opened again: 已下架 lists the goods, to put up (上架)
            View takenDown = tab(goodsManage(), "已下架");
            assertTrue(StartHelper.waitForText(takenDown, "东北大米5kg", 5000));
            goodsButton(takenDown, "东北大米5kg", "上架").performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
            assertTrue(StartHelper.waitFor(() -> StartHelper.findText(takenDown, "东北大米5kg") == null));
            assertTrue("put up, sold again", StartHelper.waitForText(mall(), "东北大米5kg", 5000));
        } finally {
            // the other tests sell these goods
            JsonObject rice = ShouYeScreens.rows("goods", "id", "1").get(0);
            rice.addProperty("type", "0");
            rice.addProperty("type_name", "在售");
        }
    }

    @Test
    public void anEditedTitleIsListedAndADeletedGoodsLeavesEveryTab() throws Exception {
        List<JsonObject> goods = TataServer.shared().table("goods"), specs = TataServer.shared().table("goods_specs");
        List<JsonObject> kept = goods.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
        List<JsonObject> keptSpecs = new java.util.ArrayList<>(specs);
        try {
            Activity edit = fromGoodsRow("编辑");
            assertTrue(StartHelper.waitForText(root(edit), "东北大米5kg", 5000));
            EditText title = edit.findViewById(R.id.tvGoodsName);
            StartHelper.assertWithinWindow(title);
            title.setText("东北大米5kg新米");
            View submit = edit.findViewById(R.id.btSubmit);
            StartHelper.assertWithinWindow(submit);
            submit.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
            assertTrue(StartHelper.waitFor(edit::isFinishing));
            // sent for review: 审核中 lists the new title; its 编辑, then 删除 at the form's foot
            View review = tab(goodsManage(), "审核中");
            assertTrue(StartHelper.waitForText(review, "东北大米5kg新米", 5000));
            goodsButton(review, "东北大米5kg新米", "编辑").performClick();
            Activity again = next();
            assertTrue(StartHelper.waitForText(root(again), "东北大米5kg新米", 5000));
            ShouYeScreens.reads(again.findViewById(R.id.btDelete), "删除").performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
            assertTrue(StartHelper.waitFor(again::isFinishing));
            Activity manage = goodsManage();
            for (String channel : new String[]{"在售中", "审核中", "已售罄", "已下架", "已驳回", "未发布"}) {
                assertNull(channel, StartHelper.findText(tab(manage, channel), "东北大米5kg"));
            }
            // its specs go with it
            assertTrue(specs.stream().noneMatch(s -> s.get("goods_id").getAsString().equals("1")));
        } finally {
            // the other tests sell these goods
            goods.clear();
            goods.addAll(kept);
            specs.clear();
            specs.addAll(keptSpecs);
        }
    }

    @Test
    public void changingAPriceShowsTheSpecsAndStoresTheNewPrice() throws Exception {
        Activity price = fromGoodsRow("修改价格");
        assertTrue(StartHelper.waitForText(root(price), "5kg装", 5000));
        // a phone's screen shows both spec rows; submitting reads each row's price field
        RecyclerView specs = price.findViewById(R.id.recyclerView);
        layOutTall(specs);
        View second = specs.getLayoutManager().findViewByPosition(1);
        assertEquals("10kg装", ((TextView) second.findViewById(R.id.tvTypeName)).getText().toString());
        // 5kg装 down to 75.00; 10kg装 at 129.00, the member price the buying test pays
        ((EditText) specs.getLayoutManager().findViewByPosition(0).findViewById(R.id.etPrice)).setText("75.00");
        ((EditText) second.findViewById(R.id.etPrice)).setText("129.00");
        confirmChange(price, specs);
        String guige = ShouYeScreens.rows("goods", "id", "1").get(0).get("guige").getAsString();
        assertTrue(guige, guige.contains("\"price\":\"75.00\""));
        // the buyer sees the new price on the goods page and pays it
        Activity goods = open(intent(ShiPinGoodsContentActivity.class).putExtra("goods_id", "1"));
        assertTrue(StartHelper.waitForText(root(goods), "东北大米5kg", 5000));
        assertEquals("75.", ((TextView) goods.findViewById(R.id.tv_price)).getText().toString());
        Activity buy = open(intent(QueRenDingDanActivity.class).putExtra("goods_id", "1").putExtra("spec_id", "1"));
        assertTrue(StartHelper.waitForText(root(buy), "¥75.00", 5000));
    }

    /** 批量设置's 加减 adds to each spec's price, an empty price field counting as 0 (as 确定 stores it). */
    @Test
    public void batchPriceRaiseAddsToAnEmptyPrice() {
        Activity price = fromGoodsRow("修改价格");
        assertTrue(StartHelper.waitForText(root(price), "5kg装", 5000));
        RecyclerView specs = price.findViewById(R.id.recyclerView);
        layOutTall(specs);
        EditText first = specs.getLayoutManager().findViewByPosition(0).findViewById(R.id.etPrice);
        EditText second = specs.getLayoutManager().findViewByPosition(1).findViewById(R.id.etPrice);
        first.setText("");
        second.setText("80.00");
        price.findViewById(R.id.btAllSetting).performClick();
        View pad = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pad.findViewById(R.id.rbAdd_Sub).performClick();
        pad.findViewById(R.id.rbAdd).performClick();
        pad.findViewById(R.id.tvFive).performClick();
        pad.findViewById(R.id.ivSubmit).performClick();
        assertEquals("5", first.getText().toString());
        assertEquals("85.00", second.getText().toString());
    }

    /** 批量设置 of the stock reaches a spec row that is off the screen; it shows the stock once scrolled to. */
    @Test
    public void batchStockReachesASpecRowOffTheScreen() {
        Activity stock = fromGoodsRow("修改库存");
        assertTrue(StartHelper.waitForText(root(stock), "东北大米5kg", 5000));
        RecyclerView specs = stock.findViewById(R.id.recyclerView);
        specs.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        specs.layout(0, 0, 1000, 10);
        assertNull("the second spec's row is off the screen", specs.getLayoutManager().findViewByPosition(1));
        stock.findViewById(R.id.btAllSetting).performClick();
        View pad = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int key : new int[]{R.id.tvSeven, R.id.tvSeven}) {
            pad.findViewById(key).performClick();
        }
        pad.findViewById(R.id.ivSubmit).performClick();
        layOutTall(specs);
        assertEquals("77", ((EditText) specs.getLayoutManager().findViewByPosition(1).findViewById(R.id.etNum)).getText().toString());
    }

    @Test
    public void changingAStockShowsTheNewStockToTheBuyer() throws Exception {
        Activity stock = fromGoodsRow("修改库存");
        assertTrue(StartHelper.waitForText(root(stock), "东北大米5kg", 5000));
        RecyclerView specs = stock.findViewById(R.id.recyclerView);
        layOutTall(specs);
        // 批量设置's keypad: 1 2 0 0, 删除, 确定 sets both specs to 120
        stock.findViewById(R.id.btAllSetting).performClick();
        View pad = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layOutWindow(stock);
        for (int key : new int[]{R.id.tvOne, R.id.tvTwo, R.id.tvZero, R.id.tvZero, R.id.ivDelete}) {
            pad.findViewById(key).performClick();
        }
        assertEquals("删除", wordOn(pad.findViewById(R.id.ivDelete)));
        assertEquals("120", ((EditText) pad.findViewById(R.id.etInputNum)).getText().toString());
        View submit = pad.findViewById(R.id.ivSubmit);
        assertEquals("确定", wordOn(submit));
        StartHelper.assertWithinWindow(submit);
        submit.performClick();
        assertEquals("120", ((EditText) specs.getLayoutManager().findViewByPosition(1).findViewById(R.id.etNum)).getText().toString());
        confirmChange(stock, specs);
        // the buy sheet shows the first spec's stock (shop/info, goods_specs)
        Activity goods = open(intent(ShiPinGoodsContentActivity.class).putExtra("goods_id", "1"));
        assertTrue(StartHelper.waitForText(root(goods), "东北大米5kg", 5000));
        goods.findViewById(R.id.tv_buy).performClick();
        StartHelper.idle(300);
        View sheet = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("库存120件", ((TextView) sheet.findViewById(R.id.tvKuCun)).getText().toString());
        // 商品管理's row: the goods' stock is its specs' (120 + 120)
        assertTrue(StartHelper.waitForText(root(goodsManage()), "库存:240", 5000));
    }

    /** The goods page reads its price in one place, ¥79.00 ("79." and "00" side by side), and keeps 返回/分享 in its top bar as the page scrolls; 返回 closes it. */
    @Test
    public void goodsPageReadsItsPriceInOnePlaceAndKeepsBackAtTheTop() {
        Activity goods = open(intent(ShiPinGoodsContentActivity.class).putExtra("goods_id", "1"));
        assertTrue(StartHelper.waitForText(root(goods), "东北大米5kg", 5000));
        TextView whole = goods.findViewById(R.id.tv_price);
        StartHelper.assertWithinWindow(whole);
        StartHelper.assertWithinWindow(goods.findViewById(R.id.tvVipMoneyEnd));
        // ¥79.00 as seeded: shop/info's price is the first spec's, which another test here may change
        assertEquals("¥" + ShouYeScreens.rows("goods_specs", "goods_id", "1").get(0).get("price").getAsString(),
                priceReadAsOne(whole, goods.findViewById(R.id.tvVipMoneyEnd)));
        View back = goods.findViewById(R.id.iv_common_back);
        android.widget.ScrollView page = goods.findViewById(R.id.scrollview);
        int[] atTop = new int[2];
        int[] scrolled = new int[2];
        page.scrollTo(0, 0);
        StartHelper.idle(100);
        back.getLocationOnScreen(atTop);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        StartHelper.idle(100);
        assertTrue("the page scrolls", page.getScrollY() > 0);
        ShouYeScreens.wordOver(goods.findViewById(R.id.ivShare), "分享");
        ShouYeScreens.wordOver(back, "返回");
        back.getLocationOnScreen(scrolled);
        assertEquals("返回 stays where it was", atTop[1], scrolled[1]);
        back.performClick();
        assertTrue(goods.isFinishing());
    }

    /** A price the code splits at its dot ("79." in whole, "00" in cents), checked side by side on one line: what its row reads (¥79.00). */
    private static String priceReadAsOne(TextView whole, TextView cents) {
        assertTrue("79. and 00 side by side", whole.getParent() == cents.getParent() && whole.getRight() == cents.getLeft() && whole.getTop() == cents.getTop());
        ViewGroup price = (ViewGroup) whole.getParent();
        StringBuilder reads = new StringBuilder();
        for (int i = 0; i < price.getChildCount(); i++) {
            reads.append(((TextView) price.getChildAt(i)).getText());
        }
        return reads.toString();
    }

    /** The price in the first row of the screen's goods list, read as one. */
    private static String firstPrice(Activity a) {
        View row = ((RecyclerView) a.findViewById(R.id.recyclerview)).getLayoutManager().findViewByPosition(0);
        return priceReadAsOne(row.findViewById(R.id.tv_vip_price), row.findViewById(R.id.tvVipMoneyEnd));
    }

    /** A stock field cleared, then + steps it from 0 to 1 (no crash). */
    @Test
    public void plusOnAClearedStockFieldGivesOne() {
        Activity stock = fromGoodsRow("修改库存");
        assertTrue(StartHelper.waitForText(root(stock), "东北大米5kg", 5000));
        RecyclerView specs = stock.findViewById(R.id.recyclerView);
        layOutTall(specs);
        View row = specs.getLayoutManager().findViewByPosition(0);
        EditText num = row.findViewById(R.id.etNum);
        num.setText("");
        row.findViewById(R.id.rbAdd).performClick();
        assertEquals("1", num.getText().toString());
    }

    @Test
    public void twoSpecsAddedForNewGoodsAreBothSaved() throws Exception {
        goodsManage().findViewById(R.id.btFBGoods).performClick();
        Activity add = next();
        add.findViewById(R.id.llGoodsSpecification).performClick();
        Activity specs = next();
        // with no spec there is no price to set: 批量设置 comes with the price rows (llSetPrice)
        assertNull(StartHelper.findText(root(specs), "批量设置"));
        View plus = specs.findViewById(R.id.ivAdd);
        StartHelper.assertWithinWindow(plus);
        plus.performClick();
        StartHelper.idle(100); // ButterKnife takes the next click once the first is handled
        plus.performClick();
        layOutWindow(specs);
        StartHelper.assertWithinWindow(StartHelper.findText(root(specs), "批量设置"));
        RecyclerView names = specs.findViewById(R.id.recyclerView);
        RecyclerView prices = specs.findViewById(R.id.recyclerView_content);
        String[][] typed = {{"小袋500g", "30", "25.00"}, {"大袋2kg", "12", "88.00"}};
        for (int i = 0; i < 2; i++) {
            ((EditText) names.getLayoutManager().findViewByPosition(i).findViewById(R.id.etName)).setText(typed[i][0]);
        }
        layOutWindow(specs);
        for (int i = 0; i < 2; i++) {
            View row = prices.getLayoutManager().findViewByPosition(i);
            ((EditText) row.findViewById(R.id.etKuCun)).setText(typed[i][1]);
            ((EditText) row.findViewById(R.id.etPrice)).setText(typed[i][2]);
        }
        specs.findViewById(R.id.btSave).performClick();
        assertTrue(specs.isFinishing());
        assertEquals("已添加2个规格  总库存42", ((TextView) add.findViewById(R.id.tvGoodsSpecification)).getText().toString());
        StartHelper.idle(100);
        add.findViewById(R.id.llGoodsSpecification).performClick();
        String saved = ShouYeScreens.startIntent(GoodsSpecsSettingActivity.class).getStringExtra("shuju");
        assertTrue(saved, saved.contains("\"name\":\"大袋2kg\"") && saved.contains("\"price\":\"88.00\""));
    }

    @Test
    public void shopOwnerSeesOrdersGoodsAndFinance() throws Exception {
        PrefUtils.putParameter("user_id", "2");
        Activity a = fromMineTab(R.id.ll_ttxd);
        assertTrue(a instanceof XiaoDianMainActivity);
        assertTrue(StartHelper.waitForText(root(a), "订单编号：SP20261206001", 5000));
        // 处理订单 opens the seller's detail: its state, then the price, count and freight, each named
        View order = StartHelper.findText(root(a), "订单编号：SP20261206001");
        while (!(order.getParent() instanceof RecyclerView)) {
            order = (View) order.getParent();
        }
        order.findViewById(R.id.shadowLayout).performClick();
        Activity detail = next();
        assertTrue(StartHelper.waitForText(detail.findViewById(R.id.ll_daifahuo), "待发货", 5000));
        assertNull(StartHelper.findText(root(detail), "待收货"));
        ShouYeScreens.labelled(detail.findViewById(R.id.tv_goods_price), "单价", "￥69.00");
        ShouYeScreens.labelled(detail.findViewById(R.id.goods_num), "数量", "x1");
        ShouYeScreens.labelled(detail.findViewById(R.id.tv_yunfei), "运费", "￥0.00");
        a.findViewById(R.id.tv_goods_manage).performClick();
        assertTrue(StartHelper.waitForText(root(next()), "东北大米5kg", 5000));
        a.findViewById(R.id.tv_financial_manage).performClick();
        Activity finance = next();
        assertTrue(StartHelper.waitForText(root(finance), "¥1280.00", 5000));
        ShouYeScreens.labelled(finance.findViewById(R.id.tvInMoney), "已入账", "¥1280.00");
        ShouYeScreens.labelled(finance.findViewById(R.id.tvWaitInMoney), "待入账", "¥198.00");
    }

    /** 老王's 店铺设置, from his shop home: each value his shop row fills in reads beside its word (his two phones, his two addresses told apart). */
    @Test
    public void shopSettingsNameEachValue() throws Exception {
        PrefUtils.putParameter("user_id", "3");
        Activity shop = fromMineTab(R.id.ll_ttxd);
        assertTrue(shop instanceof XiaoDianMainActivity);
        ShouYeScreens.reads(shop.findViewById(R.id.tv_shop_setting), "店铺设置").performClick();
        Activity settings = next();
        assertTrue(StartHelper.waitForText(root(settings), "林海雪原特产店", 5000));
        Object[][] fields = {{R.id.eShopName, "店铺名称", "林海雪原特产店"}, {R.id.etShopPhone, "店铺电话", "13800000003"},
                {R.id.etServicePhone, "客服电话", "0453-7550000"}, {R.id.tvCity, "所在地区", "牡丹江市海林市雪乡景区"},
                {R.id.etTHName, "退货收货人", "老王"}, {R.id.etTHPhone, "退货电话", "13800000003"}, {R.id.tvTHCity, "退货地区", "雪乡景区"},
                {R.id.etTHAddress, "退货地址", "牡丹江市海林市雪乡景区"}, {R.id.etPCPassword, "密码", "0"}, {R.id.tvShopType, "店铺类型", "企业法人营业执照"}};
        for (Object[] field : fields) {
            ShouYeScreens.labelled(settings.findViewById((Integer) field[0]), (String) field[1], (String) field[2]);
        }
    }

    /** From 商城, the goods' page (no "null" on it), 立即购买, the spec, + to buy two, 确定购买: the order's confirm. */
    private static Activity buyTwo(String name, String spec) {
        ShouYeScreens.clickText(mall(), name);
        Activity goods = next();
        assertTrue(StartHelper.waitForText(root(goods), name, 5000));
        assertNull(StartHelper.findText(root(goods), "null"));
        // the page opens on its notice until it is agreed to: 同意 to go on; then 立即购买, and the sheet's 确定购买
        ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).map(d -> (TextView) d.findViewById(R.id.tv_know))
                .filter(v -> v != null).findFirst().ifPresent(agree -> ShouYeScreens.reads(agree, "同意").performClick());
        ShouYeScreens.reads(goods.findViewById(R.id.tv_buy), "立即购买").performClick();
        StartHelper.idle(300);
        android.view.View sheet = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        StartHelper.findText(sheet.findViewById(R.id.labels), spec).performClick();
        ShouYeScreens.reads(StartHelper.findText(sheet.findViewById(R.id.purchase_num1), "+"), "+").performClick();
        ShouYeScreens.reads(sheet.findViewById(R.id.tvBuy), "确定购买").performClick();
        Activity a = next();
        assertTrue(a instanceof QueRenDingDanActivity);
        assertTrue(StartHelper.waitForText(root(a), "学府路1号", 5000));
        assertEquals(spec, ((TextView) a.findViewById(R.id.tvYuePaiContent)).getText().toString());
        assertFalse(((TextView) a.findViewById(R.id.tv_ziti_address)).getText().toString().contains("null"));
        return a;
    }

    @Test
    public void theSpecTappedInTheBuySheetIsOrdered() {
        Activity a = buyTwo("东北大米5kg", "10kg装");
        assertTrue(StartHelper.findText(root(a), "¥129.00") != null);
        StartHelper.assertWithinWindow(StartHelper.findText(root(a), "合计：￥258.00"));
        // 东北大米5kg goes by 快递 only: the confirm names its price and freight and shows no pick-up place
        ShouYeScreens.labelled(a.findViewById(R.id.tvPrice), "单价", "¥129.00");
        ShouYeScreens.wordOver(a.findViewById(R.id.purchase_num1), "数量");
        ShouYeScreens.labelled(a.findViewById(R.id.tvTransportPrice), "运费", "￥0.00");
        assertNull(StartHelper.findText(root(a), "自提地点"));
        a.findViewById(R.id.ll_genghuan_dizhi).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity addresses = open(pick);
        assertTrue(StartHelper.waitForText(root(addresses), "中央大街100号", 5000));
        ShouYeScreens.clickText(root(addresses), "中央大街100号");
        shadowOf(a).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        List<JsonObject> orders = TataServer.shared().table("shop_orders");
        int before = orders.size();
        a.findViewById(R.id.tv_buy).performClick();
        StartHelper.waitFor(() -> orders.size() > before);
        JsonObject order = ShouYeScreens.last("shop_orders");
        assertEquals("东北大米5kg", order.get("shop_name").getAsString());
        assertEquals("10kg装", order.get("guige_info").getAsString());
        assertEquals("129.00", order.get("shop_price").getAsString());
        assertEquals("1", order.get("user_id").getAsString());
        // a second goods, two of it too, by 快递 with its ¥10 freight (the total as the order stores it): both are listed in 我的订单 with their totals
        Activity b = buyTwo("五常大米稻花香10kg", "10kg装");
        assertTrue(StartHelper.waitForText(root(b), "合计：￥268.00", 5000));
        ShouYeScreens.labelled(b.findViewById(R.id.tvTransportPrice), "运费", "￥10.00");
        assertNull(StartHelper.findText(root(b), "自提地点"));
        b.findViewById(R.id.tv_buy).performClick();
        StartHelper.waitFor(() -> orders.size() > before + 1);
        Activity mine = open(intent(MyOrderListActivity.class));
        assertTrue(StartHelper.waitForText(root(mine), "10kg装", 5000));
        for (String total : new String[]{"合计 ￥258.00", "合计 ￥268.00"}) {
            assertTrue(total, StartHelper.waitForText(root(mine), total, 1000));
            StartHelper.assertWithinWindow(StartHelper.findText(root(mine), total));
        }
        ShouYeScreens.clickText(root(mine), "合计 ￥258.00");
        Activity detail = open(ShouYeScreens.startIntent(GoodsOrderDetailsActivity.class));
        assertTrue(StartHelper.waitForText(root(detail), "黑龙江省哈尔滨市道里区中央大街100号", 5000));
        assertEquals("共2件商品 ￥258.00", ((TextView) detail.findViewById(R.id.tv_shifukuan)).getText().toString());
        assertEquals("￥0.00", ((TextView) detail.findViewById(R.id.tv_yunfei)).getText().toString());
        assertEquals("小沓 13800000001", ((TextView) detail.findViewById(R.id.tv_name_tel)).getText().toString());
        // numbered as the seeded goods orders: SP, today, the order's own number
        String number = ((TextView) detail.findViewById(R.id.tv_order_num)).getText().toString();
        assertTrue(number, number.matches("SP" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "\\d{4}"));
        assertEquals("{server}/img/mallshop1.png", ShouYeScreens.last("shop_orders").get("seller_img").getAsString());
    }

    @Test
    public void editOpensOnEveryGoodsOfGoodsManagement() throws Exception {
        for (String name : new String[]{"东北大米5kg", "五常大米10kg", "蓝莓果干", "五常大米稻花香10kg", "哈尔滨红肠礼盒"}) {
            Activity manage = goodsManage();
            assertTrue(name, StartHelper.waitForText(root(manage), name, 5000));
            goodsButton(root(manage), name, "编辑").performClick();
            Activity edit = next();
            assertTrue(name, StartHelper.waitForText(root(edit), name, 5000));
            StartHelper.assertWithinWindow(edit.findViewById(R.id.tvGoodsName));
            // 运费 shows for the goods sent at a charge (不包邮, ¥10), 自提地址 for none of these
            boolean charged = "五常大米稻花香10kg".equals(name);
            assertEquals(name, charged, edit.findViewById(R.id.etYF).isShown());
            if (charged) {
                ShouYeScreens.labelled(edit.findViewById(R.id.etYF), "运费", "10.00");
            }
            assertFalse(name, edit.findViewById(R.id.etZTD).isShown());
        }
    }

    @Test
    public void mallSearchAndACategorySortByPrice() {
        Activity mall = open(GoodsListNewActivity.class);
        View searchBar = mall.findViewById(R.id.llSearch);
        StartHelper.assertWithinWindow(StartHelper.findText(searchBar, "搜索"));
        searchBar.performClick();
        Activity search = next();
        assertTrue(StartHelper.waitFor(() -> "东北大米5kg".equals(firstGoods(search, R.id.recyclerview))));
        assertEquals("¥79.00", firstPrice(search));
        sortsByPrice(search, "秋林大列巴", "五常大米稻花香10kg");
        assertTrue(StartHelper.waitForText(mall.findViewById(R.id.rv_techan_heng), "粮油米面", 5000));
        ShouYeScreens.scrollTo(mall, R.id.rv_techan_heng, 1);
        StartHelper.assertWithinWindow(StartHelper.findText(mall.findViewById(R.id.rv_techan_heng), "肉食熟食"));
        ShouYeScreens.clickText(mall.findViewById(R.id.rv_techan_heng), "肉食熟食");
        Activity meat = next();
        assertTrue(StartHelper.waitFor(() -> "哈尔滨红肠礼盒".equals(firstGoods(meat, R.id.recyclerview))));
        assertEquals("¥98.00", firstPrice(meat));
        sortsByPrice(meat, "秋林大列巴", "哈尔滨红肠礼盒");
    }

    /** 价格排序 tapped twice as it shows above the list: the cheapest goods heads the list, then the dearest. */
    private static void sortsByPrice(Activity goods, String cheapest, String dearest) {
        for (String first : new String[]{cheapest, dearest}) {
            layOutWindow(goods);
            View sort = goods.findViewById(R.id.llPrice);
            StartHelper.assertWithinWindow(sort);
            ShouYeScreens.reads(StartHelper.findText(sort, "价格排序"), "价格排序");
            sort.performClick();
            assertTrue(first, StartHelper.waitFor(() -> first.equals(firstGoods(goods, R.id.recyclerview))));
            layOutWindow(goods);
            StartHelper.assertWithinWindow(((RecyclerView) goods.findViewById(R.id.recyclerview)).getLayoutManager().findViewByPosition(0));
        }
    }

    @Test
    public void shopHomeScansAPickUpOrderIntoItsVerification() throws Exception {
        Activity verify = scannedBy("2", "20261208001", "五常大米10kg");
        assertTrue(StartHelper.findText(root(verify), "10kg装") != null);
        assertTrue(StartHelper.findText(root(verify), "129.00") != null);
        // the seller's screen: none of the buyer's buttons, the order's fields named
        for (String buyer : new String[]{"查看物流", "填写快递单号", "申请退款", "撤销申请", "评价", "退款进度", "确认收货"}) {
            assertNull(buyer, StartHelper.findText(root(verify), buyer));
        }
        ShouYeScreens.labelled(verify.findViewById(R.id.tv_order_num), "订单编号", "20261208001");
        ShouYeScreens.labelled(verify.findViewById(R.id.tv_order_time), "下单时间", "2026-12-06 11:00:00");
        ShouYeScreens.labelled(verify.findViewById(R.id.tv_order_pay_way), "支付方式", "支付宝");
        confirms(verify, "核销成功", "已确认");
        // its buyer (user 3) reads it 已使用 (the stamp), no longer 待提货, with no 申请退款
        PrefUtils.putParameter("user_id", "3");
        Activity bought = ShouYeScreens.forwarded(host -> GoodsOrderDetailsActivity.forWard(host, "20261208001"));
        assertTrue(StartHelper.waitForText(root(bought), "自提地点", 5000));
        android.widget.ImageView stamp = bought.findViewById(R.id.iv_state);
        StartHelper.assertWithinWindow(stamp);
        assertEquals(R.mipmap.yishiyong, shadowOf(stamp.getDrawable()).getCreatedFromResId());
        assertNull(StartHelper.findText(root(bought), "申请退款"));
        assertNull(StartHelper.findText(root(bought), "待提货"));
        // 老王's pick-up order: 阿北, whose shop sells none of his goods, does not find it, and it stays unused
        confirms(scannedBy("2", "SP20261212001", "东北黑木耳500g"), "订单不存在", "确认核销");
        assertEquals("1", ShouYeScreens.rows("shop_orders", "order_num", "SP20261212001").get(0).get("market_type").getAsString());
        // its own seller verifies it once; the same code scanned again is refused in its own words
        confirms(scannedBy("3", "SP20261212001", "东北黑木耳500g"), "核销成功", "已确认");
        confirms(scannedBy("3", "SP20261212001", "东北黑木耳500g"), "该提货码已使用，不能重复核销", "确认核销");
    }

    /** As that user: 我的 → 沓沓小店 → 提货验单, the code scanned, and the order's 订单详情 (确认核销) opened on the goods. */
    private static Activity scannedBy(String user, String order, String goods) {
        PrefUtils.putParameter("user_id", user);
        Activity shop = fromMineTab(R.id.ll_ttxd);
        assertTrue(shop instanceof XiaoDianMainActivity);
        ShouYeScreens.clickText(root(shop), "提货验单");
        Activity scan = next();
        assertTrue(scan instanceof com.example.yjf.tata.base.ScanActivity);
        // the scanner stand-in has no camera: the test hands it the code a buyer shows
        com.ailiwean.core.view.style1.NBZxingView scanner = (com.ailiwean.core.view.style1.NBZxingView)
                StartHelper.find(root(scan), v -> v instanceof com.ailiwean.core.view.style1.NBZxingView);
        scanner.resultBack(new com.ailiwean.core.Result(order));
        Activity verify = open(ShouYeScreens.startIntent(GoodsSureOrderDetailsActivity.class));
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(StartHelper.waitForText(root(verify), goods, 5000));
        return verify;
    }

    /** 确认核销 tapped and agreed to: the answer's words show, and the button then reads button (已确认 once verified). */
    private static void confirms(Activity verify, String words, String button) {
        ShouYeScreens.reads(verify.findViewById(R.id.sureOrder), "确认核销");
        verify.findViewById(R.id.sureOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        assertTrue(words, StartHelper.waitFor(() -> words.equals(ShadowToast.getTextOfLatestToast())));
        ShouYeScreens.reads(verify.findViewById(R.id.sureOrder), button);
    }

    /** 长白山松子500g goes both ways (自提和包邮): its confirm offers 自提 and 快递, each with its freight, place or address, and 合计; the unpaid 自提 order is not verified. */
    @Test
    public void aGoodsSoldBothWaysOffersPickUpAndDelivery() {
        Activity goods = open(intent(ShiPinGoodsContentActivity.class).putExtra("goods_id", "15"));
        assertTrue(StartHelper.waitForText(root(goods), "长白山松子500g", 5000));
        ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).map(d -> (TextView) d.findViewById(R.id.tv_know))
                .filter(v -> v != null).findFirst().ifPresent(View::performClick);
        goods.findViewById(R.id.tv_buy).performClick();
        StartHelper.idle(300);
        View sheet = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StartHelper.findText(sheet.findViewById(R.id.labels), "500g").performClick();
        StartHelper.findText(sheet.findViewById(R.id.purchase_num1), "+").performClick();
        sheet.findViewById(R.id.tvBuy).performClick();
        Activity a = next();
        assertTrue(StartHelper.waitForText(root(a), "长白山松子500g", 5000));
        // 快递: the address, ¥0.00 freight, 2 x ¥69.00; 自提: the pick-up place, no freight
        Object[][] ways = {{R.id.btn_kuaidi, "快递配送", "学府路1号", "￥0.00"}, {R.id.btn_ziti, "到店自提", "自提地点：牡丹江市海林市雪乡景区", "免费"}};
        for (Object[] way : ways) {
            View button = a.findViewById((Integer) way[0]);
            StartHelper.assertWithinWindow(StartHelper.findText(button, (String) way[1]));
            button.performClick();
            assertTrue(button.isSelected());
            StartHelper.assertWithinWindow(StartHelper.findText(root(a), (String) way[2]));
            ShouYeScreens.labelled(a.findViewById(R.id.tvTransportPrice), "运费", (String) way[3]);
            StartHelper.assertWithinWindow(StartHelper.findText(root(a), "合计：￥138.00"));
        }
        assertNull(StartHelper.findText(root(a), "学府路1号"));
        // ordered 自提 and left unpaid (market_type 0): 老王's 提货验单 refuses its code, and it stays unpaid
        List<JsonObject> orders = TataServer.shared().table("shop_orders");
        int before = orders.size();
        a.findViewById(R.id.tv_buy).performClick();
        assertTrue(StartHelper.waitFor(() -> orders.size() > before));
        String number = ShouYeScreens.last("shop_orders").get("order_num").getAsString();
        confirms(scannedBy("3", number, "长白山松子500g"), "该订单未支付，不能核销", "确认核销");
        assertEquals("0", ShouYeScreens.rows("shop_orders", "order_num", number).get(0).get("market_type").getAsString());
    }

    /** A spec deleted from new goods' specs leaves the price rows too; the one kept shows its own name. */
    @Test
    public void aDeletedSpecLeavesThePriceRows() throws Exception {
        goodsManage().findViewById(R.id.btFBGoods).performClick();
        next().findViewById(R.id.llGoodsSpecification).performClick();
        Activity specs = next();
        View plus = specs.findViewById(R.id.ivAdd);
        plus.performClick();
        StartHelper.idle(100);
        plus.performClick();
        layOutWindow(specs);
        RecyclerView names = specs.findViewById(R.id.recyclerView);
        RecyclerView prices = specs.findViewById(R.id.recyclerView_content);
        ((EditText) names.getLayoutManager().findViewByPosition(0).findViewById(R.id.etName)).setText("小袋500g");
        ((EditText) names.getLayoutManager().findViewByPosition(1).findViewById(R.id.etName)).setText("大袋2kg");
        layOutWindow(specs);
        names.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivDelete).performClick();
        layOutWindow(specs);
        assertEquals(1, prices.getChildCount());
        assertEquals("大袋2kg", ((TextView) prices.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }

    /** The market picker marks the goods' market (中央大街); a keyword that lists only another (红博商城) marks none. */
    @Test
    public void aSearchedMarketIsNotMarkedAsTheGoodsMarket() {
        Activity edit = fromGoodsRow("编辑");
        assertTrue(StartHelper.waitForText(edit.findViewById(R.id.tvChooseDJ), "中央大街", 5000));
        edit.findViewById(R.id.llChooseDJ).performClick();
        Activity pick = next();
        RecyclerView markets = pick.findViewById(R.id.recycler_view);
        assertTrue(StartHelper.waitForText(markets, "红博商城", 5000));
        assertEquals(R.drawable.daji_choose_ok, marketMark(markets));
        ((EditText) pick.findViewById(R.id.etJingDian)).setText("红博");
        assertTrue(StartHelper.waitFor(() -> markets.getAdapter().getItemCount() == 1));
        layOutTall(markets);
        assertNull(StartHelper.findText(markets, "中央大街"));
        assertEquals(R.drawable.daji_choose_no, marketMark(markets));
    }

    /** The mark on the market picker's first row. */
    private static int marketMark(RecyclerView markets) {
        layOutTall(markets);
        android.widget.ImageView mark = markets.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivChoose);
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    /** 财务管理 of shop user 2 scrolled to the end of its orders (page 2); answers how many page 1 listed. */
    private static int financeScrolledToPage2(Activity finance) throws Exception {
        RecyclerView list = finance.findViewById(R.id.recyclerView);
        FinancialManageListAdapter shown = (FinancialManageListAdapter) list.getAdapter();
        assertTrue(StartHelper.waitForText(list, "东北大米5kg", 5000));
        int count = shown.getData().size();
        // the user scrolls to the end: the layout calls its load-more listener
        SmartRefreshLayout refresh = finance.findViewById(R.id.refreshLayout);
        ((OnLoadMoreListener) StartHelper.listener(refresh, "mLoadMoreListener")).onLoadMore(refresh);
        assertTrue("page 2", StartHelper.waitFor(() -> shown.getData().size() > count));
        return count;
    }

    /** 财务管理: a month with no orders, picked after the shop's orders were scrolled to their end (page 2), lists none, not the orders before. */
    @Test
    public void financeMonthWithoutOrdersListsNone() throws Exception {
        PrefUtils.putParameter("user_id", "2");
        Activity finance = open(FinancialManageActivity.class);
        financeScrolledToPage2(finance);
        RecyclerView list = finance.findViewById(R.id.recyclerView);
        FinancialManageListAdapter shown = (FinancialManageListAdapter) list.getAdapter();
        // the stand-in lists the shop's orders for any month: for the month picked it holds none
        List<JsonObject> orders = TataServer.shared().table("shop_orders");
        List<JsonObject> kept = new java.util.ArrayList<>(orders);
        orders.removeAll(ShouYeScreens.rows("shop_orders", "seller_id", "2"));
        try {
            finance.findViewById(R.id.tvChooseTime).performClick();
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            NumberPicker year = (NumberPicker) StartHelper.find(picker, v -> v instanceof NumberPicker);
            year.setValue(year.getValue() - 1);
            ShouYeScreens.button(picker, "确定").performClick();
            assertTrue("page 1 of the month picked", StartHelper.waitFor(() -> shown.getData().isEmpty()));
            assertTrue(StartHelper.waitFor(() -> StartHelper.findText(list, "东北大米5kg") == null));
        } finally {
            orders.clear();
            orders.addAll(kept);
        }
    }

    /** 编辑商品 of shop user 2's goods 1, once it shows its two specs. */
    private static Activity goods1Edit() {
        PrefUtils.putParameter("user_id", "2");
        Activity edit = open(intent(XdEditGoodsActivity.class).putExtra("id", "1"));
        assertTrue(StartHelper.waitForText(root(edit), "已添加2个规格  总库存150", 5000));
        return edit;
    }

    /** 商品规格 opened from the goods' edit screen, laid out. */
    private static Activity specsOf(Activity edit) {
        edit.findViewById(R.id.llGoodsSpecification).performClick();
        Activity specs = open(ShouYeScreens.startIntent(GoodsSpecsSettingActivity.class));
        layOutWindow(specs);
        return specs;
    }

    /** 编辑商品's 商品规格: a spec saved on the server, renamed, goes back to the goods with its id. */
    @Test
    public void renamedSavedSpecKeepsItsId() {
        Activity edit = goods1Edit();
        Activity specs = specsOf(edit);
        RecyclerView names = specs.findViewById(R.id.recyclerView);
        ((EditText) names.getLayoutManager().findViewByPosition(0).findViewById(R.id.etName)).setText("5kg袋装");
        layOutWindow(specs);
        specs.findViewById(R.id.btSave).performClick();
        assertTrue(specs.isFinishing());
        StartHelper.idle(100);
        edit.findViewById(R.id.llGoodsSpecification).performClick();
        String saved = ShouYeScreens.startIntent(GoodsSpecsSettingActivity.class).getStringExtra("shuju");
        assertTrue(saved, saved.contains("\"id\":\"1\",\"name\":\"5kg袋装\""));
    }

    /** 平台介入 of a shop order: a photo picked from the phone and then deleted from the grid stays on the phone. */
    @Test
    public void platformAppealPhotoDeletedFromTheGridStaysOnThePhone() throws Exception {
        photoDeletedFromTheGridStays(com.example.yjf.tata.wode.xiaodian.PingTaiJieRuActivity.class);
    }

    /** The shop order's 退款申请: a photo picked and then deleted from the grid stays on the phone. */
    @Test
    public void refundPhotoDeletedFromTheGridStaysOnThePhone() throws Exception {
        photoDeletedFromTheGridStays(TuiKuanActivity.class);
    }

    /** The screen opened on shop order SP20261210001: a photo picked and then deleted from its grid stays on the phone. */
    private static void photoDeletedFromTheGridStays(Class<? extends Activity> screen) throws Exception {
        StartHelper.photoDeletedFromTheGridStaysOnThePhone(open(intent(screen).putExtra("order_number", "SP20261210001")));
    }

    /** The shop order's 商品评价: a photo picked and then deleted from the grid stays on the phone. */
    @Test
    public void reviewPhotoDeletedFromTheGridStaysOnThePhone() throws Exception {
        photoDeletedFromTheGridStays(GoodsPingJiaActivity.class);
    }

    /** 批量设置 of the specs' price and stock: 全选, 下一步, then the price and stock typed and 设置 reach every spec row. */
    @Test
    public void batchSpecPriceAndStockReachEveryRow() {
        Activity edit = goods1Edit();
        Activity specs = specsOf(edit);
        specs.findViewById(R.id.tvAllSetting).performClick();
        View pick = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pick.findViewById(R.id.tvAll).performClick();
        pick.findViewById(R.id.btNext).performClick();
        View set = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) set.findViewById(R.id.etInputPrice)).setText("66.00");
        ((EditText) set.findViewById(R.id.etInputNum)).setText("9");
        set.findViewById(R.id.btSetting).performClick();
        RecyclerView prices = specs.findViewById(R.id.recyclerView_content);
        layOutTall(prices);
        View second = prices.getLayoutManager().findViewByPosition(1);
        assertEquals("66.00", ((EditText) second.findViewById(R.id.etPrice)).getText().toString());
        assertEquals("9", ((EditText) second.findViewById(R.id.etKuCun)).getText().toString());
    }

    /** 提货验单's 订单详情 left before the order's answer arrives: the answer finds the screen gone and fills nothing in. */
    @Test
    public void pickUpOrderDetailsLeftBeforeTheAnswerArrives() {
        ActivityController<GoodsSureOrderDetailsActivity> c = Robolectric.buildActivity(GoodsSureOrderDetailsActivity.class,
                intent(GoodsSureOrderDetailsActivity.class).putExtra("order_num", "SP20261212001")).create().start().resume();
        c.get().findViewById(R.id.ll_common_back).performClick();
        c.pause().stop().destroy();
        StartHelper.answered();
        assertEquals("", ((TextView) c.get().findViewById(R.id.tv_order_num)).getText().toString());
    }

    /** 老王's 店铺设置 when his shop row holds no 店铺类型: the rest of his shop still fills in. */
    @Test
    public void shopSettingsWithoutAShopTypeFillInTheRest() throws Exception {
        PrefUtils.putParameter("user_id", "3");
        JsonObject row = TataServer.shared().table("shops").stream().filter(s -> "3".equals(s.get("user_id").getAsString())).findFirst().get();
        JsonElement type = row.remove("person_enterprise_type");
        try {
            Activity shop = fromMineTab(R.id.ll_ttxd);
            ShouYeScreens.reads(shop.findViewById(R.id.tv_shop_setting), "店铺设置").performClick();
            Activity settings = next();
            assertTrue(StartHelper.waitForText(root(settings), "林海雪原特产店", 5000));
            ShouYeScreens.labelled(settings.findViewById(R.id.etTHName), "退货收货人", "老王");
        } finally {
            row.add("person_enterprise_type", type);
        }
    }

    /** 财务管理 scrolled to its page 2, then 提现 done: the list reloads from page 1, not page 2 appended again. */
    @Test
    public void financeAfterAWithdrawalListsItsOrdersOnce() throws Exception {
        PrefUtils.putParameter("user_id", "2");
        Activity finance = open(FinancialManageActivity.class);
        int count = financeScrolledToPage2(finance);
        FinancialManageListAdapter shown = (FinancialManageListAdapter) ((RecyclerView) finance.findViewById(R.id.recyclerView)).getAdapter();
        finance.findViewById(R.id.tv_right).performClick();
        Activity cash = next();
        ((EditText) cash.findViewById(R.id.etInputMoney)).setText("10");
        cash.findViewById(R.id.tvCash).performClick();
        assertTrue(StartHelper.waitFor(() -> !ShouYeScreens.rows("shop_withdrawals", "carry_money", "10").isEmpty()));
        assertTrue(StartHelper.waitFor(() -> shown.getData().size() == count));
    }

    /** A new spec's stock and price typed, then its name corrected: the stock and price stay as typed. */
    @Test
    public void specStockAndPriceStayWhenItsNameIsCorrected() throws Exception {
        goodsManage().findViewById(R.id.btFBGoods).performClick();
        next().findViewById(R.id.llGoodsSpecification).performClick();
        Activity specs = next();
        specs.findViewById(R.id.ivAdd).performClick();
        layOutWindow(specs);
        RecyclerView names = specs.findViewById(R.id.recyclerView);
        RecyclerView prices = specs.findViewById(R.id.recyclerView_content);
        EditText name = names.getLayoutManager().findViewByPosition(0).findViewById(R.id.etName);
        name.setText("小袋500g");
        layOutWindow(specs);
        View row = prices.getLayoutManager().findViewByPosition(0);
        ((EditText) row.findViewById(R.id.etKuCun)).setText("30");
        ((EditText) row.findViewById(R.id.etPrice)).setText("25.00");
        name.setText("小袋600g");
        layOutWindow(specs);
        row = prices.getLayoutManager().findViewByPosition(0);
        assertEquals("小袋600g", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("30", ((EditText) row.findViewById(R.id.etKuCun)).getText().toString());
        assertEquals("25.00", ((EditText) row.findViewById(R.id.etPrice)).getText().toString());
    }

    /** A payout card bound on the shop's 提现方式绑定, with its default: the shop's 提现 and the wallet's 提现 read it. */
    @Test
    public void aPayoutCardBoundForTheShopReadsOnBothWithdrawals() throws Exception {
        PrefUtils.putParameter("user_id", "2");
        open(FinancialManageActivity.class).findViewById(R.id.tv_right).performClick();
        next().findViewById(R.id.llBangKa).performClick();
        Activity bind = next();
        StartHelper.answered();
        bind.findViewById(R.id.moren).performClick();
        StartHelper.idle(100);
        ((EditText) bind.findViewById(R.id.et_name)).setText("老王");
        ((EditText) bind.findViewById(R.id.et_number)).setText("6222020200112341111");
        bind.findViewById(R.id.tv_tijiao).performClick();
        try {
            assertTrue(StartHelper.waitFor(() -> !ShouYeScreens.rows("cash_types", "user_id", "2").isEmpty()));
            Activity cash = open(com.example.yjf.tata.wode.xiaodian.activity.CashActivity.class);
            assertTrue(StartHelper.waitForText(root(cash), "工商银行(1111)", 5000));
            open(com.example.yjf.tata.wode.qianbao.WdQianBaoActivity.class).findViewById(R.id.llTiXian).performClick();
            assertTrue(StartHelper.waitForText(root(next()), "工商银行(1111)", 5000));
        } finally {
            TataServer.shared().table("cash_types").removeAll(ShouYeScreens.rows("cash_types", "user_id", "2"));
        }
    }
}
