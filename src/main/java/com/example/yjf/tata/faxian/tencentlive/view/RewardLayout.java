/*
 * put either merges a gift into the row whose model checkUnique matches, or inflates a new row,
 * evicting the oldest when three are shown. rows and models are parallel lists kept at the same
 * index. Each row's view tag holds its pending removal Runnable, and every put on that row posts a
 * new one. removeRow drops both list entries first, then animates the view out and reports
 * onComboEnd and onKickEnd.
 */
package com.example.yjf.tata.faxian.tencentlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.example.yjf.tata.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The column of gift rows in a live room. A gift equal (checkUnique) to one on show adds to that
 * row; otherwise a new row is made (at most MAX_ROWS), and each row leaves after STAY_MILLIS
 * without a new gift.
 */
public class RewardLayout extends LinearLayout {

    private static final int MAX_ROWS = 3;
    private static final long STAY_MILLIS = 3000;

    /**
     * checkUnique decides merging and onUpdate refreshes a matched row. generateBean builds the
     * stored model, and a null result keeps the bean itself. outAnim may return null to remove a
     * row at once.
     */
    public interface GiftAdapter<T> {
        View onInit(View view, T model);

        View onUpdate(View view, T oldModel, T newModel);

        AnimationSet outAnim();

        boolean checkUnique(T oldModel, T newModel);

        T generateBean(T model);

        void addAnim(View view);

        void onKickEnd(T model);

        void onComboEnd(T model);
    }

    /**
     * This is a raw type so put and removeRow can pass Object models; put does nothing until an
     * adapter is set.
     */
    private GiftAdapter adapter;
    private final List<View> rows = new ArrayList<>();
    private final List<Object> models = new ArrayList<>();

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public <T> void setGiftAdapter(GiftAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T> void put(T bean) {
        if (adapter == null || bean == null) {
            return;
        }
        // The first match wins, so when two rows equal a bean only the earlier one is updated.
        for (int i = 0; i < models.size(); i++) {
            if (adapter.checkUnique(models.get(i), bean)) {
                View row = rows.get(i);
                adapter.onUpdate(row, models.get(i), bean);
                scheduleRemoval(row);
                return;
            }
        }
        // With rows A, B, C shown and a new gift D, A leaves and B, C, D remain.
        if (rows.size() >= MAX_ROWS) {
            removeRow(rows.get(0));
        }
        Object model = adapter.generateBean(bean);
        if (model == null) {
            model = bean;
        }
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_live_gift, this, false);
        adapter.onInit(row, model);
        rows.add(row);
        models.add(model);
        addView(row);
        adapter.addAnim(row);
        scheduleRemoval(row);
    }

    private void scheduleRemoval(final View row) {
        // The tag doubles as the timer handle, so a repeated gift cancels the old 3 s countdown
        // before posting a new one.
        Object token = row.getTag();
        if (token instanceof Runnable) {
            removeCallbacks((Runnable) token);
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                removeRow(row);
            }
        };
        row.setTag(r);
        postDelayed(r, STAY_MILLIS);
    }

    @SuppressWarnings("unchecked")
    private void removeRow(final View row) {
        int index = rows.indexOf(row);
        if (index < 0) {
            return;
        }
        // The entries leave the lists before the fade starts, so a gift arriving during the fade
        // opens a new row instead of merging into the fading one.
        Object model = models.remove(index);
        rows.remove(index);
        Object token = row.getTag();
        if (token instanceof Runnable) {
            removeCallbacks((Runnable) token);
        }
        AnimationSet out = adapter.outAnim();
        if (out != null) {
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // removeView is posted because this callback runs while the layout is drawing.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            removeView(row);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            row.startAnimation(out);
        } else {
            removeView(row);
        }
        adapter.onComboEnd(model);
        adapter.onKickEnd(model);
    }
}
