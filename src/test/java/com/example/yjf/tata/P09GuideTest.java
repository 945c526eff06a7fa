package com.example.yjf.tata;

import android.app.Activity;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** P09: travel photography, gear rental and group tours, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class P09GuideTest {

    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    @Test
    public void lvPaiHomeListsPhotographersAndPackages() {
        Activity a = open(LvPaiNewActivity.class);
        assertTrue(StartHelper.waitForText(root(a), "冰城旅拍阿杰", 5000));
        assertTrue(StartHelper.waitForText(root(a), "冰雪大世界人像旅拍", 5000));
    }

    @Test
    public void photographerListAndDetail() {
        Activity list = open(PhotoGrapherListActivity.class);
        assertTrue(StartHelper.waitForText(root(list), "中央大街小鹿", 5000));
        Activity detail = open(intent(PhotoGrapherDetailsActivity.class).putExtra("id", "1").putExtra("style", "人像"));
        assertTrue(StartHelper.waitForText(root(detail), "驻地：哈尔滨市", 5000));
    }

    @Test
    public void photoPackageShowsItsContent() {
        Activity a = open(intent(LvPaiContentActivity.class).putExtra("id", "2"));
        assertTrue(StartHelper.waitForText(root(a), "太阳岛情侣旅拍", 5000));
    }

    @Test
    public void rentalGoodsAndMyRentalOrders() {
        Activity goods = open(intent(ZuLinContentActivity.class).putExtra("id", "1"));
        assertTrue(StartHelper.waitForText(root(goods), "佳能EOS R6 相机", 5000));
        Activity orders = open(ZuLinOrderListActivity.class);
        assertTrue(StartHelper.waitForText(root(orders), "佳能EOS R6 相机", 5000));
        Activity detail = open(intent(ZuLinOrderDetailActivity.class).putExtra("order_num", "202612010001"));
        assertTrue(StartHelper.waitForText(root(detail), "佳能EOS R6 相机", 5000));
    }

    @Test
    public void groupToursListAndDetail() {
        Activity list = open(LvXingNewActivity.class);
        assertTrue(StartHelper.waitForText(root(list), "哈尔滨冰雪5日游", 5000));
        Activity detail = open(intent(LvXingContentActivity.class).putExtra("id", "1"));
        assertTrue(StartHelper.waitForText(root(detail), "龙江国旅", 5000));
    }

    @Test
    public void becomePhotographerOpensTheFormWhichNeedsANickName() {
        Activity form = open(tap(open(JoinLvPaiFirstActivity.class), 0, R.id.tvFaBu, EditShopInfoActivity.class));
        form.findViewById(R.id.btSave).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submittedShootProposalIsReadBackInThePlansProposals() {
        Activity submit = open(intent(YuePaiSubmitActivity.class).putExtra("id", "49").putExtra("type", ""));
        submit.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写方案说明", ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.et_content)).setText("夜景人像两小时");
        ((EditText) submit.findViewById(R.id.et_price)).setText("300");
        submit.findViewById(R.id.btn_submit).performClick();
        StartHelper.idle(2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Activity plans = open(intent(TakeUpPlanActivity.class).putExtra("id", "49"));
        assertTrue(StartHelper.waitForText(root(plans), "夜景人像两小时", 5000));
    }
}
