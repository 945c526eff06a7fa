// Stand-in for LiteAVSDK's TXCloudVideoView (com.tencent.rtmp.ui), a native video SDK no registry serves: only the members this app calls. It shows no video.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The surface a live stream is rendered into; here a plain dark area. */
public class TXCloudVideoView extends FrameLayout {
    private final float[] logMargin = new float[4];

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Margins of the SDK's debug log overlay (left, right, top, bottom); no overlay is drawn here. */
    public void setLogMargin(float left, float right, float top, float bottom) {
        logMargin[0] = left;
        logMargin[1] = right;
        logMargin[2] = top;
        logMargin[3] = bottom;
    }
}
