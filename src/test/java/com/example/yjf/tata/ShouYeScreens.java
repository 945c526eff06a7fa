package com.example.yjf.tata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.utils.PrefUtils;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tata.server.TataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the P02-P04 (shouye) tests share: user 1 signed in, opening screens, tapping through to the next one. */
final class ShouYeScreens {

    private ShouYeScreens() {
    }

    /** The stand-in running and user 1 (a member with real-name details, user_status 2) signed in. */
    static void signedIn() throws Exception {
        // ButterKnife ignores a click until its re-enable message runs on the main looper; a test that ends
        // right after a click leaves that message unrun (Robolectric clears the looper), so clicks are re-enabled here.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        TataServer.startForApp();
        PrefUtils.putParameter("user_id", "1");
        PrefUtils.putParameter("tt_number", "10001");
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "ISLOGIN", true);
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A screen to start others from, as the opener in the app does. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the screen that host started. */
    static Activity started(Activity host) {
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return open(next);
    }

    /** Taps the first view with this id (inside container when not 0), waits, and returns the screen it starts. */
    static Intent tap(Activity a, int container, int id, Class<?> expected) {
        View in = container == 0 ? root(a) : a.findViewById(container);
        in.findViewById(id).performClick();
        StartHelper.idle(1500);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Scrolls a list to a row, as a user's swipe does. */
    static void scrollTo(Activity a, int list, int position) {
        ((RecyclerView) a.findViewById(list)).scrollToPosition(position);
        StartHelper.idle(300);
    }

    /** The shown view under root whose whole text is text (a dialog's button, not its message). */
    static View button(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
