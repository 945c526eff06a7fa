// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, hackware1993), not served by any registry: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/** What the three indicators share: the titles' bounds and the pager's position, redrawn as it scrolls. */
abstract class TitleBoundsIndicator extends View implements IPagerIndicator {

    protected List<Rect> mPositions = new ArrayList<>();
    protected int mPosition;
    protected float mOffset;

    TitleBoundsIndicator(Context context) {
        super(context);
    }

    /** False while there is no title bound for the current page (nothing to draw). */
    boolean hasBounds() {
        return !mPositions.isEmpty() && mPosition < mPositions.size();
    }

    Rect current() {
        return mPositions.get(mPosition);
    }

    Rect next() {
        return mPositions.get(Math.min(mPosition + 1, mPositions.size() - 1));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mPositions = titleBounds;
        invalidate();
    }
}
