// Stand-in for ShadowLayout (com.lihang, lihangleo2), not served by any registry: only the members this app calls.
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout card. Once a colour setter is called it draws its own background: the layout colour
 * with a 1dp stroke, whose colour follows the selected state (setStrokeColor / setStrokeColorTrue).
 */
public class ShadowLayout extends FrameLayout {

    private int layoutBackground = Color.WHITE;
    private Integer strokeColor;
    private Integer strokeColorTrue;
    private boolean styled;

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutBackground(int color) {
        layoutBackground = color;
        styled = true;
        updateBackground();
    }

    /** Stroke colour while not selected. */
    public void setStrokeColor(int color) {
        startStyling();
        strokeColor = color;
        updateBackground();
    }

    /** Stroke colour while selected. */
    public void setStrokeColorTrue(int color) {
        startStyling();
        strokeColorTrue = color;
        updateBackground();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (styled) {
            updateBackground();
        }
    }

    private void startStyling() {
        if (!styled) {
            // Keep a plain colour the layout file gave as the card colour.
            Drawable current = getBackground();
            if (current instanceof ColorDrawable) {
                layoutBackground = ((ColorDrawable) current).getColor();
            }
            styled = true;
        }
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(layoutBackground);
        Integer stroke = isSelected() && strokeColorTrue != null ? strokeColorTrue : strokeColor;
        if (stroke != null) {
            int width = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
            drawable.setStroke(width, stroke);
        }
        setBackground(drawable);
    }
}
