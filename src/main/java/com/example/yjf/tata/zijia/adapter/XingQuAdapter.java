/*
 * Shows interest choices as RecyclerView items and styles each one by its selection state. That
 * state is kept in the public isSelected map, keyed by position. The map starts all false from
 * init. A tap only reports the item's current adapter position to the OnItemClickLitener; the
 * adapter itself never changes the map.
 */
package com.example.yjf.tata.zijia.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.jifen.view.OnItemClickLitener;
import com.example.yjf.tata.zijia.bean.SelectTripAttributeBean;

import java.util.HashMap;
import java.util.List;

public class XingQuAdapter extends RecyclerView.Adapter {
    private List<SelectTripAttributeBean.ContentBean> content;
    public HashMap<Integer, Boolean> isSelected;
    private OnItemClickLitener mOnItemClickLitener;

    public XingQuAdapter(List<SelectTripAttributeBean.ContentBean> content) {
        this.content = content;
        init();
    }

    // 初始化数据
    public void init() {
        isSelected = new HashMap<Integer, Boolean>();
        for (int i = 0; i < content.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingqu_item, parent, false);
        return new MultiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MultiViewHolder) {
            final MultiViewHolder viewHolder = (MultiViewHolder) holder;
            // The selected state also drives the styling: selected items get xingqu_choose_ok with
            // white text, others get xingqu_choose_no with #434343 text.
            viewHolder.itemView.setSelected(isSelected.get(position));
            viewHolder.mTvName.setText(content.get(position).getName());
                if (isSelected.get(position)){
                    viewHolder.llAll.setBackgroundResource(R.drawable.xingqu_choose_ok);
                    viewHolder.mTvName.setTextColor(Color.parseColor("#ffffff"));
                }else{
                    viewHolder.llAll.setBackgroundResource(R.drawable.xingqu_choose_no);
                    viewHolder.mTvName.setTextColor(Color.parseColor("#434343"));
                }

            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition reads the position at tap time rather than the one
                        // captured at bind, so it stays right after items move.
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero items.
        if(content != null && content.size() >0 ){
            return content.size();
        }
        return 0;
    }

    class MultiViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        LinearLayout llAll;
        public MultiViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_content);
            llAll = (LinearLayout) itemView.findViewById(R.id.llAll);
        }
    }
}
