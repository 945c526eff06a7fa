/*
 * Keeps its own copy of the tag strings and shows each one as a cell, with every cell inflated
 * from the same layout. The view type decides only the text and the click handler: the cell at
 * index list.size() is the add cell. getItemCount appends that cell only while there are fewer
 * than maxItem tags, so with the default of 10 and ten tags no add cell appears. getData returns
 * the live list, and an edit made through it shows up only after the adapter is notified.
 */
package com.example.yjf.tata.wode.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags of the profile form (personality tags, places to go) followed by a "+" cell while fewer
 * than maxItem are set; the "+" cell calls onAddPicClickListener to open the chooser.
 */
public class EditSelfInfoWantAddressAdapter extends RecyclerView.Adapter<EditSelfInfoWantAddressAdapter.ViewHolder> {

    /**
     * View-type markers; both types use the same ViewHolder and layout.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_LABLE = 2;

    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * Replaced wholesale by setList and never null, so getItemCount and getDataString can use it
     * directly.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Upper bound on tags before the add cell disappears; setMaxItem only stores the new value, so
     * it takes effect on the next redraw.
     */
    private int maxItem = 10;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public EditSelfInfoWantAddressAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setMaxItem(int maxItem) {
        this.maxItem = maxItem;
    }

    public void setList(List<String> list) {
        // Copies the input, so later edits to the caller's list do not change the cells; null
        // becomes an empty list.
        this.list = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return list;
    }

    /** The tags joined by ",", the form the server stores them in. */
    public String getDataString() {
        // For ["山","海"] the result is "山,海"; an empty list gives "".
        return TextUtils.join(",", list);
    }

    @Override
    public int getItemCount() {
        // With 3 tags and a maxItem of 10 this returns 4 (3 tags plus the add cell); with 10 tags
        // it returns 10.
        return list.size() < maxItem ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Index list.size() exists only while the add cell is counted, so this never reads past
        // the list.
        return position == list.size() ? TYPE_ADD : TYPE_LABLE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_edit_self_info_lable, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.tvLable.setText("+ 添加");
            holder.tvLable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
        } else {
            holder.tvLable.setText(list.get(position));
            // Holders are reused across both types, so the listener is cleared here; otherwise a
            // recycled add cell would still open the chooser when it shows a tag.
            holder.tvLable.setOnClickListener(null);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLable;

        public ViewHolder(View view) {
            super(view);
            tvLable = view.findViewById(R.id.tv_lable);
        }
    }
}
