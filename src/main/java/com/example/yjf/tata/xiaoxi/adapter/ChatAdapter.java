/*
 * Shows a list of MessageInfo rows, choosing the row layout from each message's type, and forwards
 * taps on the avatar and long presses on the text to one registered listener. The adapter holds
 * the caller's list itself, not a copy. The caller adds or changes messages in that list and must
 * then notify the adapter. Each bind fills the content and avatar and sets the send-state label,
 * and it re-attaches the click handlers because holders are recycled.
 */
package com.example.yjf.tata.xiaoxi.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.R;
import com.example.yjf.tata.xiaoxi.bean.MessageInfo;

import java.util.List;

/**
 * The messages of the own chat screen: received ones (type 1) on the left, sent ones (type 2) on
 * the right, each with the sender's avatar; a sent message shows 发送中 / 发送失败 until it is sent.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    public Handler handler = new Handler();
    /**
     * Shares the list with the caller, so the caller's changes show up on the next bind or count,
     * but only after a notify call.
     */
    private final List<MessageInfo> messageInfos;
    /**
     * May stay null. Both click handlers check it before calling it.
     */
    private onItemClickListener onItemClickListener;

    public ChatAdapter(List<MessageInfo> messageInfos) {
        this.messageInfos = messageInfos;
    }

    public void addItemClickListener(onItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the message's own type field, so onCreateViewHolder gets the same
        // number.
        return messageInfos.get(position).getType();
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 2 picks the send layout. Any other value, such as 1 or a default 0, gets the
        // receive layout.
        int layout = viewType == 2 ? R.layout.item_chat_send : R.layout.item_chat_receive;
        return new ChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChatViewHolder holder, int position) {
        MessageInfo messageInfo = messageInfos.get(position);
        holder.tvContent.setText(messageInfo.getContent());
        if (!TextUtils.isEmpty(messageInfo.getHeader())) {
            // Glide loads the avatar from the header string, which can be a URL or a path.
            Glide.with(holder.itemView.getContext()).load(messageInfo.getHeader()).into(holder.ivHeader);
        } else {
            // Loading null into a recycled holder stops it from keeping the avatar of the message
            // it showed before.
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.ivHeader);
        }
        // findViewById returns null when the inflated layout has no send-state view, so rows
        // without one skip this block.
        if (holder.tvState != null) {
            // 3 shows 发送中 and 4 shows 发送失败. Any other value, such as 5 or an unset 0, hides the
            // label, so a recycled row never shows a stale state.
            switch (messageInfo.getSendState()) {
                case 3:
                    holder.tvState.setText("发送中");
                    holder.tvState.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    holder.tvState.setText("发送失败");
                    holder.tvState.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.tvState.setVisibility(View.GONE);
                    break;
            }
        }
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the position when the tap happens, not the bind-time position, so it
                    // stays right after items are inserted above. It can be
                    // RecyclerView.NO_POSITION (-1) if the row is being removed.
                    onItemClickListener.onHeaderClick(holder.getAdapterPosition());
                }
            }
        });
        holder.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClickText(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press even when no listener is set, so no
                // normal click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageInfos.size();
    }

    /**
     * Caches the three child views once per holder. tvState is null for layouts without that id.
     */
    static class ChatViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeader;
        TextView tvContent;
        TextView tvState;

        ChatViewHolder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.chat_item_header);
            tvContent = itemView.findViewById(R.id.chat_item_content_text);
            tvState = itemView.findViewById(R.id.chat_item_send_state);
        }
    }

    /**
     * Of these callbacks, this adapter calls only onHeaderClick and onLongClickText. An
     * implementer must still provide all ten.
     */
    public interface onItemClickListener {
        void onHeaderClick(int position);

        void onImageClick(View view, int position);

        void onLinkClick(View view, int position);

        void onFileClick(View view, int position);

        void onVoiceClick(ImageView imageView, int position);

        void onLongClickImage(View view, int position);

        void onLongClickItem(View view, int position);

        void onLongClickLink(View view, int position);

        void onLongClickText(View view, int position);

        void onLongClickFile(View view, int position);
    }
}
