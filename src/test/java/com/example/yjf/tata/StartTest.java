package com.example.yjf.tata;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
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
import static org.junit.Assert.assertNotNull;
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
        StartHelper.freshPreferences();
    }

    private ActivityController<MainActivity> agreeAndLand() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, StartHelper.launcherIntent()).setup();
        Dialog privacy = StartHelper.privacyDialog();
        assertNotNull(privacy);
        privacy.findViewById(R.id.tv_dialog_sure).performClick();
        StartHelper.idle(200);
        assertTrue(MyPreferences.getInstance(App.context).hasAgreePrivacyAgreement());
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void startReachesMainWithHomeData() {
        ActivityController<MainActivity> main = agreeAndLand();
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
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void loginRefusesAWrongCodeAndAcceptsTheRightOne() {
        ActivityController<MainActivity> main = agreeAndLand();
        ActivityController<LoginFirstStepActivity> login = Robolectric.buildActivity(LoginFirstStepActivity.class).setup();
        LoginFirstStepActivity activity = login.get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        ((CheckBox) activity.findViewById(R.id.cb)).setChecked(true);
        activity.findViewById(R.id.tv_yanzhengma).performClick();
        String code = null;
        for (int i = 0; i < 60 && code == null; i++) {
            StartHelper.idle(100);
            code = TataServer.shared().lastCode(PHONE);
        }
        assertNotNull("the stand-in issued a code", code);

        ((EditText) activity.findViewById(R.id.et_code)).setText("000000".equals(code) ? "111111" : "000000");
        activity.findViewById(R.id.login).performClick();
        StartHelper.idle(1500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.IsLogin());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        activity.findViewById(R.id.login).performClick();
        for (int i = 0; i < 60 && !activity.isFinishing(); i++) {
            StartHelper.idle(100);
        }
        assertTrue(activity.isFinishing());
        assertTrue(AppUtils.IsLogin());
        assertEquals("1", PrefUtils.getParameter("user_id"));

        main.get().findViewById(R.id.rb_mine).performClick();
        main.pause().resume();
        assertTrue(StartHelper.waitForText(main.get().getWindow().getDecorView(), "小沓", 8000));
    }
}
