// Stand-in for the oxandon calendar view (com.oxandon.calendar), not served by any registry: only the members this app calls.
package com.oxandon.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A vertical list of months; see CalendarAdapter for the ranges and the selection. */
public class CalendarView extends RecyclerView {

    private final CalendarAdapter mAdapter = new CalendarAdapter();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
    }

    @Override
    public CalendarAdapter getAdapter() {
        return mAdapter;
    }
}
