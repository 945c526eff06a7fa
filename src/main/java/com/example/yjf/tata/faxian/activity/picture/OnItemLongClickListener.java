package com.example.yjf.tata.faxian.activity.picture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A long press on a cell of the picture grid (starts a drag). */
public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
}
