package com.example.yjf.tata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.main.MyPreferences;
import com.example.yjf.tata.main.SplashActivity;
import com.example.yjf.tata.utils.HttpUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tata.server.TataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the start launcher and the tests share: the start and the login, waiting for the stand-in's answers, finding views, screenshots. */
final class StartHelper {

    private StartHelper() {
    }

    /** The intent the launcher sends (MAIN + LAUNCHER). */
    static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName("com.example.yjf.tata", "com.example.yjf.tata.main.SplashActivity");
        return intent;
    }

    /** A new app run: the start preferences are held by a singleton that outlives Robolectric's app. */
    static void freshPreferences() throws Exception {
        Field f = MyPreferences.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper for about ms milliseconds, letting the stand-in's answers arrive. */
    static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the app's requests in flight (HttpUtils, OkHttpUtils) are answered and handled (up to 30 s, past the clients' own timeouts). */
    static void answered() {
        long end = System.currentTimeMillis() + 30000;
        boolean busy;
        do {
            busy = requestsInFlight() > 0;
            idle(100);
        } while ((busy || requestsInFlight() > 0) && System.currentTimeMillis() < end);
    }

    /**
     * Picks a photo from the phone through the opened screen's add cell (the grid my_goods_GV of the photo picker's
     * screens) and deletes it from the grid: the grid keeps only its add cell and the phone keeps the file.
     */
    static void photoDeletedFromTheGridStaysOnThePhone(Activity a) throws Exception {
        File photo = File.createTempFile("IMG_", ".jpg");
        android.widget.ListAdapter grid = ((android.widget.GridView) a.findViewById(R.id.my_goods_GV)).getAdapter();
        grid.getView(0, null, null).findViewById(R.id.add_IB).performClick();
        Intent picked = new Intent().putExtra("photos", new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath())));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, picked);
        grid.getView(0, null, null).findViewById(R.id.delete_IV).performClick();
        answered();
        assertTrue(photo.exists());
        assertEquals(1, grid.getCount());
    }

    private static int requestsInFlight() {
        try {
            Field f = HttpUtils.class.getDeclaredField("client");
            f.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) f.get(null);
            return (client == null ? 0 : client.dispatcher().runningCallsCount())
                    + OkHttpUtils.getOkHttpClient().getDispatcher().getRunningCallCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits (up to ms, then while the app's requests are in flight) until a shown TextView under root holds text. */
    static boolean waitForText(View root, String text, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (findText(root, text) != null) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                answered();
                return findText(root, text) != null;
            }
            idle(100);
        }
    }

    /** Runs the main looper (up to 5 s, then while the app's requests are in flight) until done holds; says whether it does. */
    static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            idle(100);
        }
        if (!done.getAsBoolean()) {
            answered();
        }
        return done.getAsBoolean();
    }

    /** The first view under view (itself included) that matches, shown or not. */
    static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Checks that a user can see the view: it has a size, something is drawn in it, and it lies within the window, where its scrolling parents bring it, as a swipe would. */
    static void assertWithinWindow(View view) {
        idle(100);
        assertTrue("shown, its parents too: " + view, view.isShown());
        assertTrue("laid out with a size: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("something is drawn in it: " + view, draws(view));
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(100);
        Rect shown = new Rect();
        assertTrue("within the window: " + view, view.getGlobalVisibleRect(shown) && shown.height() > 0);
    }

    /** True if the view, or a shown child of it, draws something: a background, a word, an image, or a view of its own kind (a list, a custom view). */
    static boolean draws(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Drawable background = view.getBackground();
        if (background != null && !(background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() == 0)) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0) {
                return true;
            }
            for (Drawable d : text.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view instanceof AdapterView || view instanceof RecyclerView || view instanceof WebView
                || !(view instanceof ViewGroup) && !view.getClass().getName().startsWith("android.")) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (draws(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The privacy dialog SplashActivity shows on a first start. */
    static Dialog privacyDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Launches the app, agrees to the privacy dialog and opens the MainActivity that SplashActivity starts. */
    static ActivityController<MainActivity> agreeAndLand() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
        Dialog privacy = privacyDialog();
        assertNotNull("privacy dialog", privacy);
        privacy.findViewById(R.id.tv_dialog_sure).performClick();
        idle(200);
        assertTrue(MyPreferences.getInstance(App.context).hasAgreePrivacyAgreement());
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("SplashActivity starts MainActivity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** On the login screen: the phone, the agreement ticked, 获取验证码; returns the code the stand-in sent. */
    static String sendCode(LoginFirstStepActivity login, String phone) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.tv_yanzhengma).performClick();
        String code = null;
        for (int i = 0; i < 60 && code == null; i++) {
            idle(100);
            code = TataServer.shared().lastCode(phone);
        }
        assertNotNull("the stand-in issued a code", code);
        return code;
    }

    /** Types the code and taps 登录; waits (up to 6 s) for the login screen to close. */
    static void logIn(LoginFirstStepActivity login, String code) {
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        login.findViewById(R.id.login).performClick();
        for (int i = 0; i < 60 && !login.isFinishing(); i++) {
            idle(100);
        }
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A listener SmartRefreshLayout keeps in a protected field (its gestures call them; autoLoadMore does nothing here). */
    static Object listener(SmartRefreshLayout layout, String field) throws Exception {
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(layout);
    }
}
