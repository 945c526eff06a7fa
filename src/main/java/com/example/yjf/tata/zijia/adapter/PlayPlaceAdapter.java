/*
 * Shows a RecyclerView list of place names, each row with a delete icon whose tap reports that row
 * to an OnItemClickLitener. The list is stored by reference, so changes to it appear once the
 * adapter is notified.
 */
package com.example.yjf.tata.zijia.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.jifen.view.OnItemClickLitener;

import java.util.List;

public class PlayPlaceAdapter extends RecyclerView.Adapter<PlayPlaceAdapter.ViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private List<String> placeName;

    public PlayPlaceAdapter(List<String> placeName) {
        this.placeName = placeName;
    }

    /**
     * The list must be non-null, because its size is read directly.
     */
    @Override
    public int getItemCount() {
        return placeName.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_place_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String text = placeName.get(position);
        // An empty name leaves the text view with whatever text it already had.
        if (!TextUtils.isEmpty(text)) {
            holder.tv_name.setText(text);
        }

        // The delete listener is attached only if one was set before the row was bound. It reports
        // the position captured at bind time.
        if (mOnItemClickLitener != null) {
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickLitener.onItemClick(holder.tv_delete, position);
                }
            });
        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        private ImageView tv_delete;

        public ViewHolder(View v) {
            super(v);
            tv_delete = (ImageView) v.findViewById(R.id.tv_delete);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
        }
    }

}
