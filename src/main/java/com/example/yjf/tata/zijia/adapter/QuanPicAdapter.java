/*
 * Shows a post's pictures in a RecyclerView, one per URL in the string array, loading each with
 * Glide. Each picture's corners are rounded according to its place among the others. A tap opens
 * the post's detail screen when a content id is present. Otherwise it opens a picture viewer over
 * imageList, starting at the tapped position.
 */
package com.example.yjf.tata.zijia.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.utils.SetQuanPictureRadius;
import com.example.yjf.tata.utils.SharedUtils;

import java.util.ArrayList;

public class QuanPicAdapter extends RecyclerView.Adapter<QuanPicAdapter.ViewHolder> {
    private String[] strs;
    private Activity activity;
    private ArrayList<String> imageList;
    private String content_id;

    public QuanPicAdapter(Activity activity, String[] strings, String content_id, ArrayList<String> imageList) {
        this.activity =activity;
        this.strs = strings;
        this.content_id = content_id;
        this.imageList = imageList;
    }

    /**
     * The row count comes from the URL array, which must be non-null. imageList is not counted.
     */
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
        String imgurl = strs[position];
        // The corner rounding depends on both the index and the total count, for example index 0
        // of 3, so both are passed.
        SetQuanPictureRadius.setRadiusByPosition(holder.imageView, position, strs.length);
        Glide.with(App.context).load(imgurl).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty content id takes priority, and imageList is then not used.
                if(!TextUtils.isEmpty(content_id)){
                    PhotoTextDetailsActivity.forward(App.context, content_id);
                }else{
                    // The tapped position indexes imageList. The viewer opens on the matching
                    // picture only when imageList holds the same pictures in the same order as the
                    // array.
                    SharedUtils.ImageShowList(activity,imageList,position,"","2");
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomShapeImageView imageView;

        public ViewHolder(View v) {
            super(v);
            imageView = (CustomShapeImageView) v.findViewById(R.id.imageView);
        }
    }
}
