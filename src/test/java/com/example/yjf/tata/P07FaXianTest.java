package com.example.yjf.tata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tata.server.TataServer;

import static org.junit.Assert.assertTrue;

/** P07: post detail (job 3), signed in as user 1, against the backend stand-in. */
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
}
