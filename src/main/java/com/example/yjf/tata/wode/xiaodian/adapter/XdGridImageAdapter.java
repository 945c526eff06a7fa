/*
 * Keeps its own copy of the chosen media and shows one cell per item, plus one add cell at index
 * list.size() while the list is shorter than selectMax. getItemCount and getItemViewType work out
 * the cell count and kind from the list size alone. onBindViewHolder then either binds the add
 * icon or loads a picture and wires its delete, tap and long-press handlers. delete changes the
 * list and notifies the view, while setList, setSelectMax and remove change state without any
 * notify call. Subclasses can change the layout, the tap target and the video length text through
 * the protected constructor and the two hooks.
 */
package com.example.yjf.tata.wode.xiaodian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.R;
import com.example.yjf.tata.faxian.activity.picture.OnItemClickListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chosen pictures/videos with a trailing "add" cell while fewer than selectMax are chosen.
 * The add cell calls onAddPicClickListener; the delete icon removes a picture; taps and long
 * presses on a picture go to the listeners set by the screen.
 */
public class XdGridImageAdapter extends RecyclerView.Adapter<XdGridImageAdapter.ViewHolder> {

    /**
     * View type of the trailing add cell; TYPE_PICTURE marks every media cell, and both kinds
     * inflate the same layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private final int mLayoutId;
    /**
     * Owned by the adapter: setList stores a fresh copy, so later changes to the caller's list are
     * not seen here.
     */
    private ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * Once the list holds this many items the add cell is dropped; with the default 9, eight items
     * give nine cells and nine items give nine cells.
     */
    private int selectMax = 9;
    /**
     * Applied to every picture cell on bind; the add cell always hides its delete icon whatever
     * this holds.
     */
    private int deleteVisibility = View.VISIBLE;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private com.example.yjf.tata.faxian.activity.picture.OnItemLongClickListener mItemLongClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Adds nothing to the parent interface, and setItemLongClickListener takes the parent type, so
     * either type can be passed.
     */
    public interface OnItemLongClickListener extends com.example.yjf.tata.faxian.activity.picture.OnItemLongClickListener {
    }

    public XdGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this(context, R.layout.item_xd_grid_image, mOnAddPicClickListener);
    }

    protected XdGridImageAdapter(Context context, int layoutId, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mLayoutId = layoutId;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Does not notify the view, so the add cell only appears or disappears after the caller
     * refreshes the adapter.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    /**
     * Null becomes an empty list, which leaves only the add cell (when selectMax is above zero);
     * no notify call is made.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : new ArrayList<>(list);
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect the next getItemCount
     * and bind.
     */
    public ArrayList<LocalMedia> getData() {
        return list;
    }

    /**
     * Positions outside the list are ignored; unlike delete this sends no notify, so the caller
     * must refresh the view.
     */
    public void remove(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    /**
     * The range check also swallows RecyclerView.NO_POSITION (-1) coming from a detached holder.
     */
    public void delete(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyItemRemoved(position);
            // Rebinds every cell from the removed slot on, so their click handlers and the add
            // cell pick up the new positions; e.g. three items, delete(1), and cells 1 and 2 (the
            // old third item and the add cell) rebind.
            notifyItemRangeChanged(position, list.size());
        }
    }

    /** Shows (View.VISIBLE) or hides (View.GONE) the delete icon on the pictures. */
    public void setItemDeleteVisible(int visibility) {
        this.deleteVisibility = visibility;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public void setItemLongClickListener(com.example.yjf.tata.faxian.activity.picture.OnItemLongClickListener l) {
        this.mItemLongClickListener = l;
    }

    /** The add cell was tapped. */
    protected void onAddPicClick() {
        if (mOnAddPicClickListener != null) {
            mOnAddPicClickListener.onAddPicClick();
        }
    }

    /** The view of a cell that takes the taps. */
    protected View clickTarget(ViewHolder holder) {
        return holder.mImg;
    }

    /** The length shown on a video. */
    protected String durationText(LocalMedia media) {
        return DateUtils.formatDurationTime(media.getDuration());
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with selectMax 9 gives 4 cells; 9 items gives 9; a list longer than
        // selectMax set through setList shows all of its items and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index one past the last item is the add cell, and that index exists only while
        // getItemCount adds it.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, since the bind step sets up both kinds on the same layout.
        return new ViewHolder(mInflater.inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.ic_add_image);
            // INVISIBLE rather than GONE keeps the cell's layout the same as a picture cell.
            holder.mIvDel.setVisibility(View.INVISIBLE);
            holder.tvDuration.setVisibility(View.GONE);
            clickTarget(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddPicClick();
                }
            });
            // A holder recycled from a picture cell would still carry its long-press handler, so
            // it is cleared here.
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        LocalMedia media = list.get(position);
        holder.mIvDel.setVisibility(deleteVisibility);
        holder.mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than the bound one, because earlier
                // deletes shift positions without rebinding this holder at once.
                delete(holder.getAdapterPosition());
            }
        });
        // Videos show their length over the thumbnail; other media hide the label so a recycled
        // video cell does not leave it showing.
        if (PictureMimeType.isHasVideo(media.getMimeType())) {
            holder.tvDuration.setVisibility(View.VISIBLE);
            holder.tvDuration.setText(durationText(media));
        } else {
            holder.tvDuration.setVisibility(View.GONE);
        }
        // getAvailablePath picks whichever path the picture library has ready for this media, such
        // as a cropped or compressed file.
        Glide.with(holder.itemView.getContext()).load(media.getAvailablePath()).centerCrop().into(holder.mImg);
        clickTarget(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemLongClickListener != null) {
                    mItemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition(), v);
                }
                // Returns true even when no listener is set, so a long press is always consumed.
                return true;
            }
        });
    }

    /**
     * The layout passed to the adapter must contain the views fiv, iv_del and tv_duration.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }
}
