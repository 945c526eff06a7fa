/*
 * Renders each DateItem as one grid cell and handles day selection. Type 0 cells are blank
 * placeholders, type 1 cells show the day and a price line, and type 2 cells show a year-month
 * header. Tapping a selectable day makes it the only selected item in the shared list, redraws
 * every cell and reports the item and its position to the listener.
 */
package com.example.yjf.tata.zijia.choosedate;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.R;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {
    private List<DateItem> dateItems;
    private Context mContext;
    private ChooseDateDialog.SelectedListener mSelectedListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView tv_ticket;
        LinearLayout ll_item;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_info);
            tv_ticket = (TextView) itemView.findViewById(R.id.tv_ticket);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }

    }

    /**
     * The context must be an Activity, since onCreateViewHolder casts it to get a layout inflater;
     * the listener is called without a null check on each valid tap.
     */
    public DateAdapter(Context context, List<DateItem> dateitems, ChooseDateDialog.SelectedListener selectedListener) {
        mContext = context;
        this.dateItems = dateitems;
        this.mSelectedListener = selectedListener;

    }

    @Override
    public DateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflated with a null parent, so the root's layout attributes are not applied by the
        // parent.
        View root = ((Activity)mContext).getLayoutInflater().inflate(R.layout.activity_date_item,null);
        return new ViewHolder(root);

    }

    @Override
    public void onBindViewHolder(DateAdapter.ViewHolder holder, final int position) {
        // Reset first because holders are reused; a holder last used for a type 0 cell would
        // otherwise keep its day text hidden.
        holder.textView.setVisibility(View.VISIBLE);
        if (dateItems.get(position).getType() == 0) {
            holder.textView.setVisibility(View.INVISIBLE);
            holder.tv_ticket.setVisibility(View.INVISIBLE);
        } else if(dateItems.get(position).getType() == 1) {
            holder.textView.setText(dateItems.get(position).getDate());
            holder.tv_ticket.setVisibility(View.VISIBLE);
        } else if(dateItems.get(position).getType() == 2) {
            holder.textView.setText(dateItems.get(position).getYear() + "年" + dateItems.get(position).getMonth() + "月");
            holder.tv_ticket.setVisibility(View.GONE);
        }
        // Price text is set for every type, including headers and placeholders, where tv_ticket is
        // hidden anyway.
        if (dateItems.get(position).isCanSelected()){
            holder.tv_ticket.setText("￥" +dateItems.get(position).getTicket_price());
        }else {
            holder.tv_ticket.setText("不可定");
        }
        // Selected styling wins over the selectable check, so an item that is selected but not
        // selectable still shows as selected.
        if (dateItems.get(position).isSelected()){
            holder.ll_item.setBackgroundColor(mContext.getResources().getColor(R.color.gray_selected_piao));
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_ticket.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if (dateItems.get(position).isCanSelected()){
            holder.ll_item.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.text_101010));
            holder.tv_ticket.setTextColor(mContext.getResources().getColor(R.color.text_101010));
        }else {
            holder.ll_item.setBackgroundColor(mContext.getResources().getColor(R.color.gray_cfcfcf));
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.tv_ticket.setTextColor(mContext.getResources().getColor(R.color.gray));

        }
        // Only day cells get a click handler; others are cleared so a recycled holder keeps no
        // handler from an earlier day cell.
        if (dateItems.get(position).getType() ==1){
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dateItems.get(position).isCanSelected()){
                        // Clears every other item's flag and then sets the tapped one, so exactly
                        // one item is selected after a valid tap.
                        for (int i = 0;i<dateItems.size();i++){
                            if (i == position){
                            }else {
                                dateItems.get(i).setSelected(false);
                            }
                        }
                        dateItems.get(position).setSelected(true);
                        // Redraws all cells because the previously selected cell could be anywhere
                        // in the list.
                        notifyDataSetChanged();
                        mSelectedListener.onSelected(dateItems.get(position),position);
                    }else {
                        ToastUtils.show("不可选");
                    }

                }
            });
        } else {
            holder.ll_item.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return dateItems.size();
    }
}
