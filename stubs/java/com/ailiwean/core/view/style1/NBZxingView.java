// Stand-in for NBZxing (com.ailiwean), not served by any registry: only the members this app calls.
package com.ailiwean.core.view.style1;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ailiwean.core.Result;

/**
 * The scanner view: a dark preview area. There is no camera here, so nothing is ever decoded and
 * resultBack is only called by whoever hands it a Result.
 */
public class NBZxingView extends FrameLayout {

    public NBZxingView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(context);
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Ties the scanner to the fragment's lifecycle; nothing to start without a camera. */
    public void synchLifeStart(Fragment fragment) {
    }

    /** Called with each decoded code; the app overrides it. */
    public void resultBack(Result result) {
    }
}
