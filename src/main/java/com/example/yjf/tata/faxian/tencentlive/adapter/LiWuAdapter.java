/*
 * Shows a RecyclerView of gifts, each with an image, a name and a coin price, and highlights one
 * selected row. setSelection stores the index and redraws all rows; onBindViewHolder picks the
 * background by comparing each position with it. Clicks go to the listener set through
 * setOnItemClickLitener, which must be set before rows are bound, because rows bound earlier get
 * no click handler.
 */
package com.example.yjf.tata.faxian.tencentlive.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.faxian.tencentlive.bean.GiftListBean;
import com.example.yjf.tata.jifen.view.OnItemClickLitener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LiWuAdapter extends RecyclerView.Adapter<LiWuAdapter.ViewHolder> {

    /**
     * Must be non-null, since getItemCount calls size() directly.
     */
    private List<GiftListBean.ContentBean> content;
    private OnItemClickLitener mOnItemClickLitener;

    public LiWuAdapter(List<GiftListBean.ContentBean> content) {
        this.content = content;
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    /**
     * -1 matches no position, so no row is highlighted until setSelection is called.
     */
    private int selected = -1;

    public void setSelection(int position) {
        this.selected = position;
        // Rebinds every row, so both the old and the new selection redraw their backgrounds.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the item's layout params without
        // adding the view yet.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zhibo_liwu_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.ivLogo = (ImageView) itemView.findViewById(R.id.ivLogo);
        viewHolder.tvLiWuName = (TextView) itemView.findViewById(R.id.tvLiWuName);
        viewHolder.tvTB = (TextView) itemView.findViewById(R.id.tvTB);
        viewHolder.ll_all= (LinearLayout) itemView.findViewById(R.id.ll_all);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        GiftListBean.ContentBean contentBean = content.get(position);

        String coin = contentBean.getCoin();
        contentBean.getId();
        String img = contentBean.getImg();
        String name = contentBean.getName();

        // The suffix is appended to the raw string, so a coin of "10" shows "10T币"; an empty value
        // leaves the text unchanged.
        if(!TextUtils.isEmpty(coin)) holder.tvTB.setText(coin  + "T币");

        if(!TextUtils.isEmpty(name)) holder.tvLiWuName.setText(name);

        // For an empty URL, any pending load is cancelled before the placeholder is set, so a
        // reused holder cannot later receive another gift's image.
        if(!TextUtils.isEmpty(img))  Picasso.with(App.context).load(img).placeholder(R.mipmap.liwu_zhanwei).error(R.mipmap.liwu_zhanwei).into(holder.ivLogo);
        else {
            Picasso.with(App.context).cancelRequest(holder.ivLogo);
            holder.ivLogo.setImageResource(R.mipmap.liwu_zhanwei);
        }

        // For example, after setSelection(2), only the row at position 2 gets the white
        // background, and all other rows get the black one.
        if (selected == position) {
            holder.itemView.setSelected(true);
            holder.ll_all.setBackgroundResource(R.drawable.white_touming_wu_bg);
        } else {
            holder.itemView.setSelected(false);
            holder.ll_all.setBackgroundResource(R.drawable.black_touming_wu_bg);
        }

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read when the click happens, so the index matches the
                    // current data even if rows shifted after binding.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    /**
     * The child views are assigned in onCreateViewHolder, not in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_all;
        TextView tvTB;
        TextView tvLiWuName;
        ImageView ivLogo;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
