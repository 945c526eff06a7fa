/*
 * Lists package class names as selectable chips. setSelection stores one position and rebinds all
 * rows. convert gives the chip at that position pink text and the outline background, and every
 * other chip dark text and the white rounded background.
 */
package com.example.yjf.tata.shouye.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.bean.SpotContentTaoCanBean;

public class ChoosTicketTypeAdapter extends BaseQuickAdapter<SpotContentTaoCanBean.DataBean.ClassListBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no chip starts highlighted.
     */
    private int selected = -1;

    public ChoosTicketTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SpotContentTaoCanBean.DataBean.ClassListBean item) {
        //背景选中颜色
        TextView tvType = helper.getView(R.id.tvType);
        tvType.setText(item.getClass_name());

        // Each branch sets text color, background and selected state, so a recycled chip never
        // keeps the other style.
        if (selected == helper.getAdapterPosition()) {
            helper.itemView.setSelected(true);
            tvType.setTextColor(Color.parseColor("#fb4786"));
            tvType.setBackgroundResource(R.drawable.pink_xian_34_bg);
        } else {
            helper.itemView.setSelected(false);
            tvType.setTextColor(Color.parseColor("#101010"));
            tvType.setBackgroundResource(R.drawable.white_sanshisi_round_bg_shape);
        }
    }
}
