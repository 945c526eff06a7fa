package com.example.yjf.tata;

import android.widget.EditText;

import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.main.MyPreferences;
import com.example.yjf.tata.main.SplashActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tata.server.TataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (privacy consent, MainActivity and its home tab) and the login, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final String PHONE = "13800000001";

    @Before
    public void setUp() throws Exception {
        TataServer.startForApp();
        // Clearing the MyPreferences singleton makes each test a first start, so SplashActivity
        // shows the privacy dialog that both start tests depend on.
        StartHelper.freshPreferences();
    }

    @Test
    public void startReachesMainWithHomeData() {
        ActivityController<MainActivity> main = StartHelper.agreeAndLand();
        assertEquals(0, MainActivity.getCurViewpagerPosition());
        // a home product seeded in the stand-in (stubs/server/data/P02.json)
        assertTrue(StartHelper.waitForText(main.get().getWindow().getDecorView(), "太阳岛风景区", 8000));
    }

    @Test
    public void refusingPrivacyClosesTheApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, StartHelper.launcherIntent()).setup();
        StartHelper.privacyDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        StartHelper.idle(100);
        assertTrue(splash.get().isFinishing());
        assertFalse(MyPreferences.getInstance(App.context).hasAgreePrivacyAgreement());
        // A refusal only finishes the splash screen: no next screen is queued.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void loginRefusesAWrongCodeAndAcceptsTheRightOne() {
        ActivityController<MainActivity> main = StartHelper.agreeAndLand();
        LoginFirstStepActivity activity = Robolectric.buildActivity(LoginFirstStepActivity.class).setup().get();
        // sendCode returns the issued code; the wrong one typed next is chosen so it can never
        // match (111111 when the code is 000000, else 000000).
        String code = StartHelper.sendCode(activity, PHONE);

        ((EditText) activity.findViewById(R.id.et_code)).setText("000000".equals(code) ? "111111" : "000000");
        activity.findViewById(R.id.login).performClick();
        StartHelper.idle(1500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.IsLogin());
        assertFalse(activity.isFinishing());

        StartHelper.logIn(activity, code);
        assertTrue(activity.isFinishing());
        assertTrue(AppUtils.IsLogin());
        assertEquals("1", PrefUtils.getParameter("user_id"));

        main.get().findViewById(R.id.rb_mine).performClick();
        // Pausing and resuming runs MainActivity's resume again, as returning from the login
        // screen would, so the mine tab shows the signed-in user.
        main.pause().resume();
        assertTrue(StartHelper.waitForText(main.get().getWindow().getDecorView(), "小沓", 8000));
    }
}
