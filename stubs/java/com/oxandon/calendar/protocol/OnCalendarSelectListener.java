// Stand-in for the oxandon calendar view (com.oxandon.calendar), not served by any registry: only the members this app calls.
package com.oxandon.calendar.protocol;

import java.util.Date;

public interface OnCalendarSelectListener {
    /** A single day was chosen (in double mode: the first day of a new pair). */
    void onSingleSelect(Date date);

    /** A start and a later end day were chosen (double mode). */
    void onDoubleSelect(Date start, Date end);
}
