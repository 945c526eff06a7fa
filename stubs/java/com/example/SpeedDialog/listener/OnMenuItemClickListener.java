// Stand-in for SpeedDialog (com.example.SpeedDialog), not served by any registry: only the members this app calls.
package com.example.SpeedDialog.listener;

import android.app.Dialog;

public interface OnMenuItemClickListener {
    void onClick(Dialog dialog, int position);
}
