package com.example.yjf.tata.faxian.activity.picture;

import android.view.View;

/**
 * Tap on a picture of a picture grid (GridImageAdapter, XdGridImageAdapter).
 */
public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
