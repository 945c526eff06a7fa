/*
 * Lists recharge options in a RecyclerView, each pairing a price with a coin amount, and
 * highlights one selected option. setSelection records the index and rebinds every row; the bind
 * step compares each position with it to choose a pink or white background. Clicks reach the
 * OnItemClickLitener only if it was set before the rows were bound.
 */
package com.example.yjf.tata.faxian.tencentlive.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.faxian.tencentlive.bean.PayCoinListBean;
import com.example.yjf.tata.jifen.view.OnItemClickLitener;

import java.util.List;

public class LiWuChongZhiAdapter extends RecyclerView.Adapter<LiWuChongZhiAdapter.ViewHolder>{

    /**
     * Must be non-null; getItemCount reads its size without a check.
     */
    private List<PayCoinListBean.ContentBean> content;
    private OnItemClickLitener mOnItemClickLitener;

    public LiWuChongZhiAdapter(List<PayCoinListBean.ContentBean> content) {
        this.content = content;
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    /**
     * -1 means no option is selected yet, because no position equals it.
     */
    private int selected = -1;

    public void setSelection(int position) {
        this.selected = position;
        // Redraws every row so the previous selection loses its highlight.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Children are looked up once here and cached on the holder for later binds.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zhibo_liwu_chingzhi_money_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
        viewHolder.tvLiWu = (TextView) itemView.findViewById(R.id.tvLiWu);
        viewHolder.ll_all= (LinearLayout) itemView.findViewById(R.id.ll_all);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        PayCoinListBean.ContentBean contentBean = content.get(position);

        String coin = contentBean.getCoin();
        String pay_price = contentBean.getPay_price();

        // A pay_price of "30" is shown as "¥30"; an empty price leaves the existing text as it is.
        if(!TextUtils.isEmpty(pay_price)) holder.tvMoney.setText("¥" + pay_price);

        if(!TextUtils.isEmpty(coin)) holder.tvLiWu.setText(coin);

        // The selected row gets the pink background and the rest get white.
        if (selected == position) {
            holder.itemView.setSelected(true);
            holder.ll_all.setBackgroundResource(R.drawable.pink_touming_wu_bg);
        } else {
            holder.itemView.setSelected(false);
            holder.ll_all.setBackgroundResource(R.drawable.white_touming_wu_bg);
        }

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the index given to the listener
                    // follows any later changes to the list.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Fields are filled by onCreateViewHolder after construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_all;
        TextView tvMoney;
        TextView tvLiWu;
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
