// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker), not served by any registry: only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

/** The wheels stopped on a date; month and day are 1-based. */
public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
