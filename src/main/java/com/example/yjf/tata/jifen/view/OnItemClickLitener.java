package com.example.yjf.tata.jifen.view;

import android.view.View;

/** Taps on the items of a RecyclerView adapter that has no click support of its own. */
public interface OnItemClickLitener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
