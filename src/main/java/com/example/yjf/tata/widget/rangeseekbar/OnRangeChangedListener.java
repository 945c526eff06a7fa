/*
 * Receives RangeSeekBar's range changes, with isFromUser true only while dragging. It also
 * receives the start and end of each drag, together with which thumb is moving.
 */
package com.example.yjf.tata.widget.rangeseekbar;

/**
 * 双向滑动条的回调
 */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
