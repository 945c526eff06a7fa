/*
 * Vertical letter index that draws "#" and A to Z in equal-height cells. A press or drag maps the
 * finger's y to a cell and calls the listener when the finger enters a different cell; lastIndex
 * holds the cell last reported and is reset when the gesture ends, so holding still on one letter
 * does not repeat the callback.
 */
package com.example.yjf.tata.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条：按下或滑动到某个字母时回调 onLetterChanged。
 */
public class QuickIndexBar extends View {

    /**
     * 27 entries, so each cell is the view height divided by 27.
     */
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lastIndex = -1;
    private OnLetterChangedListener onLetterChangedListener;

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 12sp text follow the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.onLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = getHeight() * 1f / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline is the cell middle plus a third of the text size, which roughly centres
            // the glyphs: height 540 gives 20px cells, so with text size 36, cell 1 draws at
            // 20+10+12 = 42.
            float y = cellHeight * i + cellHeight / 2 + paint.getTextSize() / 3;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: height 540 and y 95 give 95/20 = 4.75, truncated to 4, which is "D".
                int index = (int) (event.getY() / (getHeight() * 1f / LETTERS.length));
                // A finger dragged past the bottom, or more than a cell above the top, gives an
                // index outside 0 to 26 and is ignored.
                if (index >= 0 && index < LETTERS.length && index != lastIndex) {
                    lastIndex = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                }
                break;
            default:
                // Up or cancel resets lastIndex, so the next press on the same letter is reported
                // again.
                lastIndex = -1;
                break;
        }
        // Returning true claims the gesture, so the following move events keep arriving here.
        return true;
    }
}
