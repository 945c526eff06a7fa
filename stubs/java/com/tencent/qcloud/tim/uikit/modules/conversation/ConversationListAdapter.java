// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/** One item per conversation, showing its title and its last message; clicks go to the list's listeners. */
public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ConversationInfo> mDataSource = new ArrayList<>();
    private final ConversationListLayout listLayout;
    int topTextSize = 16;

    ConversationListAdapter(ConversationListLayout listLayout) {
        this.listLayout = listLayout;
    }

    public List<ConversationInfo> getmDataSource() {
        return mDataSource;
    }

    public void setDataProvider(ConversationProvider provider) {
        mDataSource = provider.getDataSource();
        notifyDataSetChanged();
    }

    /**
     * In this stub each item is a single padded black TextView with the title and the last message
     * text, without the avatar, time and unread views that TUIKit lays out for a conversation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.BLACK);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ConversationInfo info = mDataSource.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, topTextSize);
        textView.setText(info.getLastMessage() == null ? info.getTitle() : info.getTitle() + "\n" + info.getLastMessage().getExtra());
        textView.setBackgroundColor(info.isTop() ? Color.rgb(0xEE, 0xEE, 0xEE) : Color.WHITE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listLayout.onItemClickListener != null) {
                    listLayout.onItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                }
            }
        });
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listLayout.onItemLongClickListener != null) {
                    listLayout.onItemLongClickListener.OnItemLongClick(v, holder.getAdapterPosition(), info);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }
}
