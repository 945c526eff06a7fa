/*
 * Classifies an AppBarLayout's vertical offset as fully expanded, fully collapsed or in between,
 * stores that in mCurrentState and passes it to the subclass's onStateChanged along with the
 * offset.
 */
package com.example.yjf.tata.shouye.activity;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
public enum State {
EXPANDED,
COLLAPSED,
IDLE
}

private State mCurrentState = State.IDLE;

// Reports the state on every offset change, together with the current offset.
@Override
public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
// Offset 0 means fully expanded; with a scroll range of 300, an offset of -300 gives COLLAPSED and
// -120 gives IDLE.
if (verticalOffset == 0) {
mCurrentState = State.EXPANDED;
onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
} else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
mCurrentState = State.COLLAPSED;
onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
} else {
mCurrentState = State.IDLE;
onStateChanged(appBarLayout, State.IDLE, verticalOffset);
}
}

public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
