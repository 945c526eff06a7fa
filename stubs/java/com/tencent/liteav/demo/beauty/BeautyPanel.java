// Stand-in for BeautyPanel of Tencent's LiteAV demo module (com.tencent.liteav.demo.beauty), on no registry and built on the native LiteAV SDK: only the members this app calls.
package com.tencent.liteav.demo.beauty;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The beauty-filter panel of a live room. Without the video SDK there is no filter to drive: it only shows. */
public class BeautyPanel extends FrameLayout {
    public BeautyPanel(Context context) {
        this(context, null);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        TextView label = new TextView(context);
        label.setText("美颜");
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The kit that applies the chosen settings to the live room (the app's LiveRoomBeautyKit implements this). */
    public void setProxy(IBeautyKit proxy) {
    }

    public interface IBeautyKit {
    }
}
