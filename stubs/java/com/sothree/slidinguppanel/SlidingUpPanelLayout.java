// Stand-in for AndroidSlidingUpPanel (com.sothree.slidinguppanel), whose served AAR needs the old support library: only the members this app calls.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Two children: the main content and a panel at the bottom. Collapsed, the panel shows its top
 * 68dp under the content; expanded, it shows whole. A vertical drag on the panel expands or
 * collapses it, setPanelState sets the state, and while expanded a tap above the panel goes to
 * the fade OnClickListener. Listeners hear each state change.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private final int panelHeight;
    private final int touchSlop;
    private PanelState state = PanelState.COLLAPSED;
    private OnClickListener fadeOnClickListener;
    private float downY;
    private boolean dragging;
    private boolean downAbovePanel;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A fixed 68dp: any panel-height attribute in attrs is ignored here, while the library
        // reads that height from the layout XML.
        panelHeight = Math.round(68 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        // A null or DRAGGING state is silently ignored here, whereas the library throws
        // IllegalArgumentException for either.
        if (newState == null || newState == PanelState.DRAGGING || newState == state) {
            return;
        }
        PanelState previous = state;
        state = newState;
        requestLayout();
        View panel = getPanel();
        for (PanelSlideListener l : new ArrayList<>(listeners)) {
            // The library animates the slide and reports many intermediate offsets; here the panel
            // jumps at once, and each listener hears one final offset followed by the state
            // change.
            l.onPanelSlide(panel, newState == PanelState.COLLAPSED ? 0f : newState == PanelState.HIDDEN ? -1f : 1f);
            l.onPanelStateChanged(panel, previous, newState);
        }
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int panelTop() {
        View panel = getPanel();
        int height = getMeasuredHeight();
        if (panel == null) {
            return height;
        }
        switch (state) {
            case EXPANDED:
            case ANCHORED:
                return Math.max(0, height - panel.getMeasuredHeight());
            case HIDDEN:
                return height;
            default:
                return height - Math.min(panelHeight, panel.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int childHeight = i == 0 ? Math.max(0, height - panelHeight) : height;
            int hSpec = lp.height >= 0 && i > 0
                    ? MeasureSpec.makeMeasureSpec(Math.min(lp.height, height), MeasureSpec.EXACTLY)
                    : lp.height == LayoutParams.WRAP_CONTENT && i > 0
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), hSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null) {
            int top = panelTop();
            panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                downAbovePanel = ev.getY() < panelTop();
                // While expanded, a touch above the panel belongs to the fade listener.
                return state == PanelState.EXPANDED && downAbovePanel && fadeOnClickListener != null;
            case MotionEvent.ACTION_MOVE:
                if (!downAbovePanel && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!downAbovePanel && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    setPanelState(ev.getY() < downY ? PanelState.EXPANDED : PanelState.COLLAPSED);
                } else if (state == PanelState.EXPANDED && downAbovePanel && fadeOnClickListener != null) {
                    fadeOnClickListener.onClick(this);
                }
                return true;
            default:
                return true;
        }
    }
}
