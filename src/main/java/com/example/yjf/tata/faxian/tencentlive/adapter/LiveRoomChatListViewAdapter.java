/*
 * Backs a ListView of live-room chat messages, showing each sender's name and text. Every getView
 * call inflates a fresh row from mContext instead of reusing convertView, so nothing carries over
 * between rows.
 */
package com.example.yjf.tata.faxian.tencentlive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.faxian.tencentlive.bean.TextChatMsg;

import java.util.List;

public class LiveRoomChatListViewAdapter extends BaseAdapter {
	/**
	 * Must be non-null; getCount and getView use it without a check.
	 */
	private List<TextChatMsg> textChatMsgList;
    private Context mContext;
	public LiveRoomChatListViewAdapter(Context context, List<TextChatMsg> list) {
		this.textChatMsgList = list;
        mContext = context;
	}
 
	@Override
	public int getCount() {
		return this.textChatMsgList.size();
	}
 
	@Override
	public Object getItem(int position) {
		return this.textChatMsgList.get(position);
	}
 
	@Override
	public long getItemId(int position) {
		return position;
	}
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextChatMsg textChatMsg = this.textChatMsgList.get(position);
        // Passing a null parent inflates the row without layout params from the ListView, and the
        // recycled convertView is discarded.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.zhibo_message_chat_item_layout, null);
        ((TextView)convertView.findViewById(R.id.item_name_l)).setText(textChatMsg.getName());
        ((TextView)convertView.findViewById(R.id.item_msg_l)).setText(textChatMsg.getMsg());
        return convertView;
    }
}
