/*
 * Binds airport transfer entries into list rows with at most one highlighted row. convert fills
 * the image, name, price, passenger and luggage counts, wait text and cancellation text for each
 * row. setSelection records one position and rebinds every row, so only the row whose adapter
 * position matches shows the selected state.
 */
package com.example.yjf.tata.shouye.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.bean.AirportListBean;
import com.lihang.ShadowLayout;
import com.squareup.picasso.Picasso;

public class AirplaneOrderListAdapter extends BaseQuickAdapter<AirportListBean.DataBean, BaseViewHolder> {
    /**
     * Position of the highlighted row; -1 matches no adapter position, so no row starts selected.
     */
    private int selected = -1;

    public AirplaneOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelection(int position) {
        // Callers must pass the holder's adapter position, since convert compares against that
        // value.
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AirportListBean.DataBean item) {
        ShadowLayout shadowLayout = helper.getView(R.id.All);
        ImageView carImageView = helper.getView(R.id.ivCarType);
        // With an empty image URL no load starts; any pending load for this view is cancelled
        // and the placeholder is shown.
        if (!TextUtils.isEmpty(item.getAirport_img())) {
            Picasso.with(mContext).load(item.getAirport_img()).error(R.mipmap.icon_car_zhanweitu).placeholder(R.mipmap.icon_car_zhanweitu).into(carImageView);
        } else {
            Picasso.with(mContext).cancelRequest(carImageView);
            carImageView.setImageResource(R.mipmap.icon_car_zhanweitu);
        }

        helper.setText(R.id.tvName, "" + item.getAirport_name());
        helper.setText(R.id.tvMoney, "" + item.getMember_price());
        // Counts get an x prefix: 4 people shows as x4.
        helper.setText(R.id.tvPeople, "x" + item.getPeople());
        helper.setText(R.id.tvXingLi, "x" + item.getLuggage());
        helper.setText(R.id.tvWaitTime, "" + item.getWait_name());
        helper.setText(R.id.tvQuXiaoTime, "" + item.getChargeback_time_name());

        // Both branches set the state on the row and its container, because a recycled holder
        // would otherwise keep the selection of an earlier row.
        if (selected == helper.getAdapterPosition()) {
            helper.itemView.setSelected(true);
            shadowLayout.setSelected(true);
        } else {
            helper.itemView.setSelected(false);
            shadowLayout.setSelected(false);
        }

        // Taps on the shadow container are delivered through the adapter's child-click listener
        // rather than as an item click.
        helper.addOnClickListener(R.id.All);
    }
}
