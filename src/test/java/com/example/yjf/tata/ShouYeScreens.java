package com.example.yjf.tata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.message.qunshou_tui.InputPayPwdActivity;
import com.example.yjf.tata.utils.PrefUtils;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tata.server.TataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the parts' job tests share: user 1 signed in, opening screens, tapping through to the next one, the stand-in's rows. */
final class ShouYeScreens {

    /** The screens open() opened in this test. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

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

    /** Leaves the screens this test opened, as a user does: their timers stop and tick into no later test. */
    static void closeScreens() {
        StartHelper.answered(); // answers on their way land on the open screens, not on destroyed ones
        for (ActivityController<?> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> screenController = Robolectric.buildActivity(screen, intent).setup();
            OPENED.add(screenController);
            return screenController.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen with a plain intent, as the openers that pass no extras do. */
    static <T extends Activity> T open(Class<T> screen) {
        return open(intent(screen));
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

    /** Opens the screen that a screen's forward(host, ...) starts, as its opener in the app calls it. */
    static Activity forwarded(Consumer<Activity> forward) {
        Activity host = host();
        forward.accept(host);
        return started(host);
    }

    /** Opens the screen the program started last (after a forward() or a click), with the intent it sent. */
    static <T extends Activity> T next() {
        StartHelper.idle(300);
        Intent next = awaited(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("no screen started", next);
        return open(next);
    }

    /** What get gives, asked again while the main looper runs (about 10 s, then while the app's requests are in flight); null if nothing comes. */
    private static <T> T awaited(Supplier<T> get) {
        T found = get.get();
        for (int i = 0; i < 100 && found == null; i++) {
            StartHelper.idle(100);
            found = get.get();
        }
        if (found == null) {
            StartHelper.answered();
            found = get.get();
        }
        return found;
    }

    /** The intent with which the program started that screen (waiting for it). */
    static Intent startIntent(Class<? extends Activity> screen) {
        Intent started = awaited(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
            }
            return null;
        });
        if (started == null) {
            throw new AssertionError(screen.getSimpleName() + " not started");
        }
        return started;
    }

    /** Taps the first view with this id (inside container when not 0), waits, and returns the screen it starts. */
    static Intent tap(Activity a, int container, int id, Class<?> expected) {
        View in = container == 0 ? root(a) : a.findViewById(container);
        in.findViewById(id).performClick();
        StartHelper.idle(1500);
        Intent next = awaited(() -> shadowOf(a).getNextStartedActivity());
        assertNotNull("no screen started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The main screen with one of its tabs (rb_home, rb_shop, rb_faxian, rb_mine) chosen. */
    static MainActivity tab(int button) {
        MainActivity main = open(MainActivity.class);
        main.findViewById(button).performClick();
        StartHelper.idle(500);
        return main;
    }

    /** The mine tab of the main screen, then a click on one of its entries: the screen that opens. */
    static <T extends Activity> T fromMineTab(int entry) {
        MainActivity main = tab(R.id.rb_mine);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(entry).performClick();
        return next();
    }

    /** The view of the fragment of that class shown in the activity (its child fragments searched too). */
    static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        StartHelper.idle(300);
        Fragment found = awaited(() -> find(activity.getSupportFragmentManager(), type));
        assertNotNull(type.getSimpleName(), found);
        return found.getView();
    }

    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment f : manager.getFragments()) {
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dialog fragment the screen shows under that tag. */
    static DialogFragment dialog(Activity a, String tag) {
        return (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Scrolls a list to a row, as a user's swipe does. */
    static void scrollTo(Activity a, int list, int position) {
        ((RecyclerView) a.findViewById(list)).scrollToPosition(position);
        StartHelper.idle(300);
    }

    /** A bottom dialog's list gets no size from its window under Robolectric: lay it out until its rows come. */
    static void layOut(RecyclerView list) {
        for (int i = 0; i < 50 && list.getChildCount() == 0; i++) {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            StartHelper.idle(100);
        }
    }

    /** The shown view under root whose whole text is text (a dialog's button, not its message). */
    static View button(View root, String text) {
        return StartHelper.find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Clicks the text's nearest clickable view. */
    static void clickText(View root, String text) {
        View view = StartHelper.findText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        StartHelper.idle(200);
    }

    /** Types a holder's name and ID card number into the order form under in. */
    static void holder(View in, String name, String idCard) {
        ((EditText) in.findViewById(R.id.et_name)).setText(name);
        ((EditText) in.findViewById(R.id.et_idcard_num)).setText(idCard);
    }

    /** Taps the order screen's 提交订单 (iv_submit) and waits for the stand-in's answer. */
    static void submit(Activity a) {
        a.findViewById(R.id.iv_submit).performClick();
        StartHelper.idle(2000);
        StartHelper.answered();
    }

    /** Checks that the control shows within the window with its word laid over it (a TextView beside it): that word. */
    static TextView wordOver(View control, String word) {
        StartHelper.assertWithinWindow(control);
        TextView label = StartHelper.findText((View) control.getParent(), word);
        assertNotNull(word + " laid over " + control, label);
        return label;
    }

    /** Checks that the control shows within the window and reads its word: the control. */
    static TextView reads(View control, String word) {
        StartHelper.assertWithinWindow(control);
        assertEquals(word, ((TextView) control).getText().toString());
        return (TextView) control;
    }

    /** The colour a toggle's state drawable (its image, else its background) draws in its present state. */
    static int stateColour(View mark) {
        Drawable d = mark instanceof ImageView && ((ImageView) mark).getDrawable() != null ? ((ImageView) mark).getDrawable() : mark.getBackground();
        return ((GradientDrawable) d.getCurrent()).getColor().getDefaultColor();
    }

    /** Checks that the control shows within the window with its word laid over it and taps it: the screen it starts, or null. */
    static Intent tapWord(Activity a, int id, String word) {
        View control = a.findViewById(id);
        wordOver(control, word);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        control.performClick();
        StartHelper.idle(500);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Asks the order's refund (退款) with the first reason offered, as a user does. */
    static void refund(Activity a) {
        StartHelper.assertWithinWindow(a.findViewById(R.id.sl_tuikuan));
        a.findViewById(R.id.sl_tuikuan).performClick();
        StartHelper.idle(500);
        Dialog reasons = dialog(a, "yuyue").getDialog();
        RecyclerView list = reasons.findViewById(R.id.recycler_reason);
        layOut(list);
        list.getChildAt(0).performClick();
        reasons.findViewById(R.id.btn_confirm).performClick();
        StartHelper.idle(2000);
        StartHelper.answered();
    }

    /** Pays AppPay's order by balance (余额, the password screen hands back pwd): the toast AppPay shows as it closes. */
    static String payByBalance(Intent pay, String pwd) {
        Activity a = open(pay);
        a.findViewById(R.id.rl_yu_er).performClick();
        shadowOf(a).receiveResult(startIntent(InputPayPwdActivity.class), 456, new Intent().putExtra("pwd", pwd));
        assertTrue(StartHelper.waitFor(a::isFinishing));
        return ShadowToast.getTextOfLatestToast();
    }

    /** The stand-in's rows of table whose columns hold the values (column, value, ...). Reads a copy of the table, as
     *  the app's requests may add to it meanwhile (a copy taken as a row is added may end in an empty slot: skipped). */
    static List<JsonObject> rows(String table, String... columnValues) {
        List<JsonObject> rows = new ArrayList<>();
        for (Object o : TataServer.shared().table(table).toArray()) {
            JsonObject r = (JsonObject) o;
            if (r == null) {
                continue;
            }
            boolean all = true;
            for (int i = 0; i < columnValues.length; i += 2) {
                all &= r.has(columnValues[i]) && columnValues[i + 1].equals(r.get(columnValues[i]).getAsString());
            }
            if (all) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** The newest row of the stand-in's table. */
    static JsonObject last(String table) {
        List<JsonObject> rows = TataServer.shared().table(table);
        return rows.get(rows.size() - 1);
    }

    /** Checks that the value shows within the window, reads value, and that its row names it: the word shown just before it, on its line. */
    static TextView labelled(View value, String word, String reads) {
        reads(value, reads);
        ViewGroup row = (ViewGroup) value.getParent();
        int at = row.indexOfChild(value);
        assertTrue("a word before " + reads, at > 0 && row.getChildAt(at - 1) instanceof TextView);
        TextView label = (TextView) row.getChildAt(at - 1);
        StartHelper.assertWithinWindow(label);
        assertEquals(word, label.getText().toString());
        assertTrue(word + " before " + reads + " on its line", label.getRight() <= value.getLeft() && label.getTop() < value.getBottom() && value.getTop() < label.getBottom());
        return label;
    }
}
