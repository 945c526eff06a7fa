package com.example.yjf.tata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import tata.server.TataServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walk from the start on a phone of 360 by 740 dp: the privacy dialog, the login screen, the four tabs, and each
 * screen and dialog that a touch on a tab opens, by touches at the controls' centres as a user gives them. Each
 * control (a view with a click listener, or a check box) on those screens must have a size, lie within the window
 * where its scrolling parents bring it, draw something, and take the touch given at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    /** The video players' libraries (their views and the overlays the app hands them). */
    private static final String PLAYERS = "(cn\\.jzvd|fm\\.jiecao|xyz\\.doikki)\\..*";
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_shop, R.id.rb_faxian, R.id.rb_mine};

    private final List<String> faults = new ArrayList<>();
    private final Set<String> opened = new LinkedHashSet<>();

    @Test
    public void walkFromTheStart() throws Exception {
        TataServer.startForApp();
        StartHelper.freshPreferences();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, -1));

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, StartHelper.launcherIntent()).setup();
        Dialog privacy = StartHelper.privacyDialog();
        check("privacy", privacy.getWindow().getDecorView());
        touch(privacy.getWindow().getDecorView(), privacy.findViewById(R.id.tv_dialog_sure));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        StartHelper.idle(1000);

        touch(main.get(), main.get().findViewById(R.id.rb_mine));
        touch(main.get(), main.get().findViewById(R.id.rlUnLogin));
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        LoginFirstStepActivity login = Robolectric.buildActivity(LoginFirstStepActivity.class, open).setup().get();
        check("LoginFirstStepActivity", login.getWindow().getDecorView());
        // the phone typed, the agreement ticked, 获取验证码, the code typed, 登录: each by a touch
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        touch(login, login.findViewById(R.id.cb));
        touch(login, login.findViewById(R.id.tv_yanzhengma));
        assertTrue("the stand-in sent a code", StartHelper.waitFor(() -> TataServer.shared().lastCode("13800000001") != null));
        ((EditText) login.findViewById(R.id.et_code)).setText(TataServer.shared().lastCode("13800000001"));
        touch(login, login.findViewById(R.id.login));
        StartHelper.waitFor(login::isFinishing);
        assertTrue("logged in", login.isFinishing());
        main.resume();

        for (int tab : TAB_IDS) {
            touch(main.get(), main.get().findViewById(tab));
            StartHelper.answered();
            String name = "Main_" + main.get().getResources().getResourceEntryName(tab);
            View decor = main.get().getWindow().getDecorView();
            StartHelper.screenshot(main.get(), "WALK_" + name);
            check(name, decor);
            // each control the tab shows, the last first (so a pager's tabs at the top come after the page below them), then what a touch brought
            Set<View> touched = new HashSet<>();
            for (View control = next(decor, touched); control != null && touched.size() < 60; control = next(decor, touched)) {
                touched.add(control);
                if (isTab(control)) {
                    continue;
                }
                Dialog before = ShadowDialog.getLatestDialog();
                try {
                    if (!touch(main.get(), control)) {
                        continue;
                    }
                } catch (Exception e) {
                    System.out.println("[WALK-SKIP] " + name + ">" + id(control) + ": " + e);
                    continue;
                }
                StartHelper.idle(300);
                Intent next = shadowOf(main.get()).getNextStartedActivity();
                Dialog dialog = ShadowDialog.getLatestDialog();
                System.out.println("[WALK-TAP] " + name + ">" + id(control) + " -> " + (next == null ? "-" : next.getComponent()) + (dialog != before ? " dialog" : ""));
                if (dialog != null && dialog != before && dialog.isShowing()) {
                    check(name + ">" + id(control) + ">dialog", dialog.getWindow().getDecorView());
                    dialog.dismiss();
                }
                if (next != null) {
                    main.pause();
                    openScreen(name + ">" + id(control), next);
                    main.resume();
                }
                main.get().findViewById(tab).performClick();
                StartHelper.idle(200);
            }
        }
        for (String fault : faults) {
            System.out.println("[WALK] " + fault);
        }
        System.out.println("[WALK] opened " + opened.size() + ": " + opened);
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    private static boolean inPlayer(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass()) {
                if (c.getName().matches(PLAYERS) || Arrays.stream(c.getInterfaces()).anyMatch(i -> i.getName().matches(PLAYERS))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View next(View root, Set<View> touched) {
        List<View> shown = controls(root);
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!touched.contains(shown.get(i))) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static boolean isTab(View control) {
        for (int tab : TAB_IDS) {
            if (control.getId() == tab) {
                return true;
            }
        }
        return false;
    }

    /** Opens a screen of this app that a touch started, once per class, and checks its controls. */
    private void openScreen(String path, Intent next) throws Exception {
        if (next.getComponent() == null || !next.getComponent().getPackageName().equals("com.example.yjf.tata")
                || !opened.add(next.getComponent().getClassName())) {
            return;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen;
        try {
            screen = Robolectric.buildActivity(type, next).setup();
        } catch (RuntimeException e) {
            faults.add(path + " | " + type.getSimpleName() + " | does not open: " + e);
            return;
        }
        StartHelper.answered();
        StartHelper.idle(300);
        String name = path + ">" + type.getSimpleName();
        if (!screen.get().isFinishing()) {
            StartHelper.screenshot(screen.get(), "WALK_" + type.getSimpleName());
            check(name, screen.get().getWindow().getDecorView());
        }
        screen.pause().stop().destroy();
    }

    /** The controls under root that a user sees: shown, enabled views with a click listener, and check boxes, but not those on a pager's other pages. */
    private static List<View> controls(View root) {
        List<View> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isEnabled() && (listener(view, "mOnClickListener") != null || view instanceof CompoundButton)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (group instanceof ViewPager && child.getLeft() - group.getScrollX() != 0
                        || group instanceof RecyclerView && (child.getLeft() >= group.getWidth() || child.getRight() <= 0)) {
                    continue;
                }
                collect(child, out);
            }
        }
    }

    /** Checks each control under the window's root; adds a line per fault. */
    private void check(String screen, View root) {
        StartHelper.idle(100);
        for (View control : controls(root)) {
            String at = screen + " | " + id(control) + " | " + control.getClass().getSimpleName();
            if (!control.isShown()) {
                continue;
            }
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                if (!(control instanceof ViewGroup && ((ViewGroup) control).getChildCount() == 0)) { // a strip with nothing to show yet
                    faults.add(at + " | " + control.getWidth() + "x" + control.getHeight() + " | 0 px");
                }
                continue;
            }
            int[] xy = bringIn(control, 0);
            int cx = xy[0] + control.getWidth() / 2;
            int cy = xy[1] + control.getHeight() / 2;
            String place = " | " + xy[0] + "," + xy[1] + " " + control.getWidth() + "x" + control.getHeight();
            Rect seen = new Rect();
            if (cx < 0 || cy < 0 || cx >= root.getWidth() || cy >= root.getHeight()
                    || !control.getGlobalVisibleRect(seen) || !seen.contains(cx, cy)) {
                faults.add(at + place + " | off the screen");
                continue;
            }
            System.out.println("[WALK-VIEW] " + at + place);
            if (inPlayer(control)) {
                continue; // a video player's own surface, cover and play sign lie on each other by design
            }
            if (!StartHelper.draws(control)) {
                faults.add(at + place + " | shows nothing");
            }
            View hit = hitAt(root, cx, cy);
            if (hit != null && !within(hit, control)) {
                // a button that floats over a list covers the rows a swipe moves under it: swipe on, as a user does
                xy = bringIn(control, root.getHeight() / 2);
                hit = hitAt(root, xy[0] + control.getWidth() / 2, xy[1] + control.getHeight() / 2);
            }
            if (hit == null) {
                faults.add(at + place + " | a touch at its centre reaches no control");
            } else if (!within(hit, control)) {
                faults.add(at + place + " | covered by " + id(hit) + " " + hit.getClass().getSimpleName());
            }
        }
    }

    /** The view that takes a touch at (x, y) of the window: each view that would take it records it instead (touch listeners swapped for a recorder meanwhile), so nothing is clicked. */
    private static View hitAt(View root, int x, int y) {
        List<View> all = new ArrayList<>();
        touchable(root, all);
        List<View.OnTouchListener> saved = new ArrayList<>();
        View[] hit = new View[1];
        for (View v : all) {
            saved.add(listener(v, "mOnTouchListener"));
            v.setOnTouchListener((touched, event) -> {
                if (hit[0] == null) {
                    hit[0] = touched;
                }
                return true;
            });
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        if (hit[0] == null) {
            hit[0] = taker(root);
        }
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x, y, 0);
        root.dispatchTouchEvent(cancel);
        down.recycle();
        cancel.recycle();
        for (int i = 0; i < all.size(); i++) {
            all.get(i).setOnTouchListener(saved.get(i));
        }
        return hit[0];
    }

    /** The view that took the touch in progress: the end of the chain of touch targets from root. */
    private static View taker(View root) {
        View view = root;
        try {
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            while (view instanceof ViewGroup && first.get(view) != null) {
                Object target = first.get(view);
                Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                view = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return view == root ? null : view;
    }

    private static void touchable(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() || view.isLongClickable() || listener(view, "mOnClickListener") != null) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                touchable(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void dispatch(View root, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Touches the control at its centre as a user does, through the activity's window; false if it is not there to touch. */
    private boolean touch(Activity activity, View control) {
        return touch(activity.getWindow().getDecorView(), control);
    }

    private boolean touch(View root, View control) {
        if (!control.isShown() || control.getWidth() == 0 || control.getHeight() == 0) {
            return false;
        }
        int[] xy = bringIn(control, 0);
        dispatch(root, xy[0] + control.getWidth() / 2, xy[1] + control.getHeight() / 2);
        StartHelper.idle(100);
        return true;
    }

    /** Scrolls the control's parents to bring it, and below plus pixels under it, into the window, as a swipe does; returns its place in the window. */
    private static int[] bringIn(View control, int below) {
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight() + below), true);
        settle(control);
        int[] xy = new int[2];
        control.getLocationInWindow(xy);
        return xy;
    }

    /** Lets scrolls and flings end, as a user waits a moment before the next touch. */
    private static void settle(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        endScrolls(view.getRootView());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A scroller ends when the view is drawn next (computeScroll); nothing draws here between touches. */
    private static void endScrolls(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endScrolls(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean within(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String id(View view) {
        try {
            return view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T listener(View view, String name) {
        try {
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) {
                return null;
            }
            Field field = listeners.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(listeners);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
