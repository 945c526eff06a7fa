/*
 * Shows an array of picture URLs in a RecyclerView, one CustomShapeImageView per entry loaded with
 * Glide. Each image's shape is set from its position and the total count before loading.
 */
package com.example.yjf.tata.zijia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.utils.SetQuanPictureRadius;

public class CommonPicAdapter extends RecyclerView.Adapter<CommonPicAdapter.ViewHolder> {
    /**
     * The array is used as given. Its length is the item count, and positions index straight into
     * it.
     */
    private String[] strs;

    public CommonPicAdapter(String[] strs) {
        this.strs = strs;
    }

    @Override
    public int getItemCount() {
        return strs.length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quan_piclist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final String s = strs[position];
        // Passes the position and the total, for example 2 and 3 for the last of three pictures,
        // so each cell is shaped before its image loads.
        SetQuanPictureRadius.setRadiusByPosition(holder.imageView,position,strs.length);
        Glide.with(App.context)
                .load(s)
                .into(holder.imageView);
    }

    /**
     * Expects quan_piclist_item to contain a CustomShapeImageView with id imageView, since the
     * cast fails for any other view type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomShapeImageView imageView;

        public ViewHolder(View v) {
            super(v);
            imageView = (CustomShapeImageView) v.findViewById(R.id.imageView);
        }
    }
}
