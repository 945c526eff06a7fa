/*
 * Callback taking a category position and a scroll flag; SpotTicketListNewFragment forwards both
 * to setChecked.
 */
package com.example.yjf.tata.shouye.fragment.spot;

public interface CheckListener {
    void check(int position, boolean isScroll);
}
