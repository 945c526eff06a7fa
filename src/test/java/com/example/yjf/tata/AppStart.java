package com.example.yjf.tata;

import android.content.Intent;

import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import tata.server.TataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start launcher (the README's start command: mvn test -Dtest=AppStart): starts the backend stand-in,
 * launches SplashActivity as the launcher does, agrees to the privacy dialog, lands on MainActivity, logs in through
 * the login screen the mine tab opens, opens each tab in turn and writes a screenshot of each under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    private static final String[] TABS = {"tab0_home", "tab1_chat", "tab2_discover", "tab3_mine"};
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_shop, R.id.rb_faxian, R.id.rb_mine};

    @Test
    public void start() throws Exception {
        TataServer.startForApp();
        StartHelper.freshPreferences();
        // the host's media player (Robolectric's fails any media it was not told of): it knows every video and,
        // decoding nothing, never reports it prepared, so a video shows its cover while it loads
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, -1));

        ActivityController<MainActivity> main = StartHelper.agreeAndLand();
        logIn(main, "13800000001");
        for (int i = 0; i < TABS.length; i++) {
            main.get().findViewById(TAB_IDS[i]).performClick();
            StartHelper.idle(3000);
            File png = StartHelper.screenshot(main.get(), TABS[i]);
            System.out.println("[AppStart] " + TABS[i] + " -> " + png.getAbsolutePath());
        }
    }

    /** As a user does: the mine tab's 登录/注册 opens LoginFirstStepActivity; phone, the code the stand-in sent, 登录. */
    private static void logIn(ActivityController<MainActivity> main, String phone) {
        main.get().findViewById(R.id.rb_mine).performClick();
        StartHelper.idle(500);
        main.get().findViewById(R.id.rlUnLogin).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginFirstStepActivity.class.getName(), open.getComponent().getClassName());
        main.pause();
        LoginFirstStepActivity login = Robolectric.buildActivity(LoginFirstStepActivity.class, open).setup().get();
        StartHelper.logIn(login, StartHelper.sendCode(login, phone));
        assertTrue("logged in", login.isFinishing());
        main.resume();
    }
}
