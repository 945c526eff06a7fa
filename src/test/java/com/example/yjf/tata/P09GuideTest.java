package com.example.yjf.tata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.yjf.tata.touristguide_and_traveller.activity.EditShopInfoActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.JoinLvPaiFirstActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiNewActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingNewActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.PhotoGrapherDetailsActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.PhotoGrapherListActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.YuePaiSubmitActivity;
import com.example.yjf.tata.wode.mytakeup.activity.TakeUpPlanActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.ZuLinContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.ZuLinOrderDetailActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.ZuLinOrderListActivity;
import com.example.yjf.tata.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tata.server.TataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P09: travel photography, gear rental and group tours, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class P09GuideTest {

    @Before
    public void setUp() throws Exception {
        TataServer.startForApp();
        PrefUtils.putParameter("user_id", "1");
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "ISLOGIN", true);
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void lvPaiHomeListsPhotographersAndPackages() {
        Activity a = Robolectric.buildActivity(LvPaiNewActivity.class, intent(LvPaiNewActivity.class)).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "冰城旅拍阿杰", 5000));
        assertTrue(StartHelper.waitForText(root(a), "冰雪大世界人像旅拍", 5000));
    }

    @Test
    public void photographerListAndDetail() {
        Activity list = Robolectric.buildActivity(PhotoGrapherListActivity.class, intent(PhotoGrapherListActivity.class)).setup().get();
        assertTrue(StartHelper.waitForText(root(list), "中央大街小鹿", 5000));
        Activity detail = Robolectric.buildActivity(PhotoGrapherDetailsActivity.class,
                intent(PhotoGrapherDetailsActivity.class).putExtra("id", "1").putExtra("style", "人像")).setup().get();
        assertTrue(StartHelper.waitForText(root(detail), "驻地：哈尔滨市", 5000));
    }

    @Test
    public void photoPackageShowsItsContent() {
        Activity a = Robolectric.buildActivity(LvPaiContentActivity.class,
                intent(LvPaiContentActivity.class).putExtra("id", "2")).setup().get();
        assertTrue(StartHelper.waitForText(root(a), "太阳岛情侣旅拍", 5000));
    }

    @Test
    public void rentalGoodsAndMyRentalOrders() {
        Activity goods = Robolectric.buildActivity(ZuLinContentActivity.class,
                intent(ZuLinContentActivity.class).putExtra("id", "1")).setup().get();
        assertTrue(StartHelper.waitForText(root(goods), "佳能EOS R6 相机", 5000));
        Activity orders = Robolectric.buildActivity(ZuLinOrderListActivity.class, intent(ZuLinOrderListActivity.class)).setup().get();
        assertTrue(StartHelper.waitForText(root(orders), "佳能EOS R6 相机", 5000));
        Activity detail = Robolectric.buildActivity(ZuLinOrderDetailActivity.class,
                intent(ZuLinOrderDetailActivity.class).putExtra("order_num", "202612010001")).setup().get();
        assertTrue(StartHelper.waitForText(root(detail), "佳能EOS R6 相机", 5000));
    }

    @Test
    public void groupToursListAndDetail() {
        Activity list = Robolectric.buildActivity(LvXingNewActivity.class, intent(LvXingNewActivity.class)).setup().get();
        assertTrue(StartHelper.waitForText(root(list), "哈尔滨冰雪5日游", 5000));
        Activity detail = Robolectric.buildActivity(LvXingContentActivity.class,
                intent(LvXingContentActivity.class).putExtra("id", "1")).setup().get();
        assertTrue(StartHelper.waitForText(root(detail), "龙江国旅", 5000));
    }

    @Test
    public void becomePhotographerOpensTheFormWhichNeedsANickName() {
        Activity first = Robolectric.buildActivity(JoinLvPaiFirstActivity.class, intent(JoinLvPaiFirstActivity.class)).setup().get();
        first.findViewById(R.id.tvFaBu).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EditShopInfoActivity.class.getName(), next.getComponent().getClassName());

        Activity form = Robolectric.buildActivity(EditShopInfoActivity.class, next).setup().get();
        form.findViewById(R.id.btSave).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submittedShootProposalIsReadBackInThePlansProposals() {
        Activity submit = Robolectric.buildActivity(YuePaiSubmitActivity.class,
                intent(YuePaiSubmitActivity.class).putExtra("id", "49").putExtra("type", "")).setup().get();
        submit.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写方案说明", ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.et_content)).setText("夜景人像两小时");
        ((EditText) submit.findViewById(R.id.et_price)).setText("300");
        submit.findViewById(R.id.btn_submit).performClick();
        StartHelper.idle(2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Activity plans = Robolectric.buildActivity(TakeUpPlanActivity.class,
                intent(TakeUpPlanActivity.class).putExtra("id", "49")).setup().get();
        assertTrue(StartHelper.waitForText(root(plans), "夜景人像两小时", 5000));
    }
}
