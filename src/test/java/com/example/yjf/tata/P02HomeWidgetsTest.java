package com.example.yjf.tata;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.shouye.HomeSerchActivity;
import com.example.yjf.tata.shouye.activity.HuiYuanTuanGouActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.example.yjf.tata.ShouYeScreens.host;
import static com.example.yjf.tata.ShouYeScreens.intent;
import static com.example.yjf.tata.ShouYeScreens.open;
import static com.example.yjf.tata.ShouYeScreens.root;
import static com.example.yjf.tata.ShouYeScreens.started;
import static org.junit.Assert.assertTrue;

/** P02: the home tab, home search, the scenic-spot page and the group-buy dialogs, signed in as user 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class P02HomeWidgetsTest {

    @Before
    public void setUp() throws Exception {
        ShouYeScreens.signedIn();
    }

    private static Dialog latestDialog() {
        StartHelper.idle(1500);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeTabShowsEntrancesNearbySpotsAndTheNotice() {
        Activity main = open(intent(MainActivity.class));
        assertTrue(StartHelper.waitForText(root(main), "酒店民宿", 5000));
        assertTrue(StartHelper.waitForText(root(main), "太阳岛风景区", 5000));
        assertTrue(StartHelper.waitForText(latestDialog().getWindow().getDecorView(), "冰雪季门票优惠中", 3000));
    }

    @Test
    public void homeSearchFindsTicketsOfTheKeyword() {
        Activity a = open(intent(HomeSerchActivity.class));
        EditText query = a.findViewById(R.id.edit_query);
        query.requestFocus();
        query.setText("太阳岛");
        a.findViewById(R.id.iv_search).performClick();
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区", 5000));
    }

    @Test
    public void spotPageShowsTheSpotAndItsTickets() {
        Activity host = host();
        SightSpotContentActivity.forward(host, "1");
        Activity a = started(host);
        assertTrue(StartHelper.waitForText(root(a), "太阳岛风景区", 5000));
        assertTrue(StartHelper.waitForText(root(a), "太阳岛成人票", 5000));
    }

    @Test
    public void groupBuyDialogsListOpenGroupsAndDates() {
        Activity host = host();
        HuiYuanTuanGouActivity.forward(host, "31", "", "");
        Activity a = started(host);
        assertTrue(StartHelper.waitForText(root(a), "冰雪大世界会员团购票", 5000));
        a.findViewById(R.id.btn_more_tuangou).performClick();
        assertTrue(StartHelper.waitForText(latestDialog().getWindow().getDecorView(), "1人参团", 5000));
        latestDialog().dismiss();
        a.findViewById(R.id.btn_kaituan).performClick();
        assertTrue(StartHelper.waitForText(latestDialog().getWindow().getDecorView(), "2026-12-20", 5000));
    }
}
