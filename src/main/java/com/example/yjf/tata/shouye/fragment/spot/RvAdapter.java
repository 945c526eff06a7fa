/*
 * Feeds a RecyclerView from a list it shares with its creator: onCreateViewHolder inflates the
 * layout the subclass picks for a view type and asks the subclass for a holder, then
 * onBindViewHolder hands each item and its position to that holder's bindHolder. The listener is
 * stored for subclasses to pass into their holders.
 */
package com.example.yjf.tata.shouye.fragment.spot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the two lists of the spot ticket page: a subclass names the layout and the holder per view type.
 */
public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {

    /**
     * The caller's list reference, not a copy; after changing it, a notify call is needed before
     * rows update.
     */
    protected List<T> list;
    protected Context mContext;
    protected RvListener listener;
    protected LayoutInflater mInflater;

    public RvAdapter(Context context, List<T> list, RvListener listener) {
        this.mContext = context;
        this.list = list;
        this.listener = listener;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while still
        // using parent for layout params.
        View view = mInflater.inflate(getLayoutId(viewType), parent, false);
        return getHolder(view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RvHolder holder, int position) {
        holder.bindHolder(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        return list == null ? 0 : list.size();
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract RvHolder getHolder(View view, int viewType);
}
