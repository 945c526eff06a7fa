// Stand-in for BannerViewPager 3.x (com.zhpan.bannerview, zhpanvip), not served by any registry: only the members this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.base.IIndicator;
import com.zhpan.indicator.option.IndicatorOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager2 showing the adapter's pages, with a page indicator and optional auto-play (which
 * pauses with the lifecycle given and while the view is detached). Setters chain.
 */
public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 mViewPager;
    private final FrameLayout mIndicatorLayout;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mOnPageClickListener;
    private IIndicator mIndicator;
    private boolean mCustomIndicator;
    private final IndicatorOptions mIndicatorOptions = new IndicatorOptions();
    private boolean mIndicatorOptionsSet;
    private int mIndicatorVisibility = VISIBLE;
    private int mIndicatorGravity;
    private int[] mIndicatorMargin;
    private boolean mAutoPlay = true;
    private boolean mCanLoop = true;
    private int mInterval = 3000;
    private int mPageStyle;
    private int mRevealWidth;
    private int mPageMargin;
    private boolean mPaused;
    private boolean mCreated;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= count) {
                    // With looping on, passing the last page here jumps straight back to page 0
                    // without a scroll animation, whereas the library keeps scrolling forward
                    // through its virtual page range.
                    next = mCanLoop ? 0 : count - 1;
                }
                mViewPager.setCurrentItem(next, next != 0);
            }
            // Auto-play keeps ticking while the user drags the banner, whereas the library stops
            // its loop when a touch starts and restarts it on release.
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new FrameLayout(context);
        addView(mIndicatorLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mIndicator != null) {
                    mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mIndicator != null) {
                    mIndicator.onPageScrollStateChanged(state);
                }
            }
        });
    }

    // ---- pages ----

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public void create() {
        create(new ArrayList<T>());
    }

    public void create(List<T> data) {
        if (mAdapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        mAdapter.setPageClickListener(mOnPageClickListener);
        mAdapter.setData(data);
        applyPageStyle();
        mViewPager.setAdapter(mAdapter);
        mCreated = true;
        setupIndicator();
        restartLoop();
    }

    public void refreshData(List<T> data) {
        if (mAdapter == null) {
            return;
        }
        if (!mCreated) {
            create(data);
            return;
        }
        mAdapter.setData(data);
        mViewPager.setCurrentItem(0, false);
        setupIndicator();
        restartLoop();
    }

    public List<T> getData() {
        return mAdapter == null ? new ArrayList<T>() : mAdapter.getData();
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setPageClickListener(listener);
        }
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    // ---- page style ----

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        mRevealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setRoundCorner(final int radius) {
        if (radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            setClipToOutline(true);
        } else {
            setClipToOutline(false);
        }
        return this;
    }

    /** Page changes here take the pager's own duration. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        // The library does use the given value, making each page-change scroll take that many
        // milliseconds.
        return this;
    }

    private void applyPageStyle() {
        if (mPageMargin > 0) {
            mViewPager.setPageTransformer(new MarginPageTransformer(mPageMargin));
        }
        View child = mViewPager.getChildAt(0);
        // Every non-zero style gets the same side padding here, so the library's scaling
        // multi-page style shows its neighbours at full size with no scale transformer.
        if (child instanceof RecyclerView && mPageStyle != 0 && mRevealWidth > 0) {
            RecyclerView recyclerView = (RecyclerView) child;
            int padding = mRevealWidth + mPageMargin;
            recyclerView.setPadding(padding, 0, padding, 0);
            recyclerView.setClipToPadding(false);
            mViewPager.setOffscreenPageLimit(1);
        }
    }

    // ---- auto play ----

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        restartLoop();
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    mPaused = false;
                    restartLoop();
                } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                    mPaused = true;
                    stopLoop();
                }
            }
        });
        return this;
    }

    private void restartLoop() {
        stopLoop();
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        if (mAutoPlay && mCreated && !mPaused && isAttachedToWindow() && count > 1) {
            mHandler.postDelayed(mLoopRunnable, mInterval);
        }
    }

    private void stopLoop() {
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    // ---- indicator ----

    public BannerViewPager<T> setIndicatorView(IIndicator indicator) {
        if (mIndicator instanceof View && ((View) mIndicator).getParent() == mIndicatorLayout) {
            mIndicatorLayout.removeView((View) mIndicator);
        }
        mIndicator = indicator;
        mCustomIndicator = indicator != null;
        if (mCreated) {
            setupIndicator();
        }
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        if (mIndicator instanceof View) {
            ((View) mIndicator).setVisibility(visibility);
        }
        return this;
    }

    /** 0 centre, 2 start, 4 end. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        mIndicatorMargin = new int[]{left, top, right, bottom};
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        mIndicatorOptions.setIndicatorStyle(style);
        mIndicatorOptionsSet = true;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        // The slide mode is stored in no field of these options, so indicators never get the
        // library's smooth, worm or other slide animations.
        mIndicatorOptions.setSlideMode(slideMode);
        mIndicatorOptionsSet = true;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        mIndicatorOptions.setSliderHeight(height);
        mIndicatorOptionsSet = true;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mIndicatorOptions.setSliderGap(gap);
        mIndicatorOptionsSet = true;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicatorOptions.setSliderWidth(normalWidth, checkedWidth);
        mIndicatorOptionsSet = true;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorOptions.setSliderColor(normalColor, checkedColor);
        mIndicatorOptionsSet = true;
        return this;
    }

    private void setupIndicator() {
        if (mIndicator == null) {
            mIndicator = new IndicatorView(getContext());
            mCustomIndicator = false;
        }
        // An indicator placed elsewhere in a layout keeps its place; any other sits on the banner.
        if (mIndicator instanceof View && ((View) mIndicator).getParent() == null) {
            View view = (View) mIndicator;
            int horizontal = mIndicatorGravity == 2 ? Gravity.START : mIndicatorGravity == 4 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    horizontal | Gravity.BOTTOM);
            if (mIndicatorMargin != null) {
                lp.setMargins(mIndicatorMargin[0], mIndicatorMargin[1], mIndicatorMargin[2], mIndicatorMargin[3]);
            } else {
                lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
            }
            mIndicatorLayout.addView(view, lp);
        }
        IndicatorOptions options = mCustomIndicator && !mIndicatorOptionsSet && mIndicator.getIndicatorOptions() != null
                ? mIndicator.getIndicatorOptions() : mIndicatorOptions;
        options.setPageSize(mAdapter == null ? 0 : mAdapter.getItemCount());
        mIndicator.setIndicatorOptions(options);
        mIndicator.onPageSelected(mViewPager.getCurrentItem());
        if (mIndicator instanceof View) {
            ((View) mIndicator).setVisibility(mIndicatorVisibility);
        }
    }
}
