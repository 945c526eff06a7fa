/*
 * Fills each row of a user's bus orders from a BusOrderListBean.DataBean. Each row shows the pay
 * time and departure on two lines, the stations, bus info, ticket count after "X", and a status
 * label in place of a price. The booking button is hidden, and the remaining-ticket and time texts
 * are blanked. Photo preview and the pass-station dialog work as in the bus list, but the dialog
 * is given the order's bus id.
 */
package com.example.yjf.tata.bus.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.bus.bean.BusOrderListBean;
import com.example.yjf.tata.bus.dialog.PassStationDialog;
import com.example.yjf.tata.utils.AppUtils;
import com.lihang.ShadowLayout;

import java.util.Arrays;
import java.util.List;

public class OrderBusListAdapter extends BaseQuickAdapter<BusOrderListBean.DataBean, BaseViewHolder> {

    public OrderBusListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final BusOrderListBean.DataBean item) {
        // Both texts are set to empty, so a reused row keeps no leftover value in these slots.
        helper.setText(R.id.tv_time, "");
        helper.setText(R.id.tv_date_time, item.getPay_time() + "\n" + item.getDeparture());
        helper.setText(R.id.tv_start_station, item.getSta_name());
        // Status "0", "1" and "2" each get their own label. Any other status leaves tv_money's
        // text unchanged.
        if ("0".equals(item.getT_status())) {
            helper.setText(R.id.tv_money, "待乘车");
        } else if ("1".equals(item.getT_status())) {
            helper.setText(R.id.tv_money, "已乘车");
        } else if ("2".equals(item.getT_status())) {
            helper.setText(R.id.tv_money, "已退款");
        }
        ((TextView) helper.getView(R.id.tv_money)).setTextSize(15f);
        // Only status "0" is drawn in the orange shade. Every other status, including unknown
        // ones, is drawn in grey.
        helper.setTextColor(R.id.tv_money, Color.parseColor("0".equals(item.getT_status()) ? "#FFEE6C1F" : "#868484"));
        helper.setText(R.id.tv_yu_piao, "");
        helper.setText(R.id.tv_end_station, item.getEnd_name());
        helper.setText(R.id.tv_bus_info, item.getBus());
        helper.setText(R.id.tv_piao_num, "X" + item.getUser_num());
        // The photo button is visible only when the image string is non-empty. Its click handler
        // splits that string on commas and previews from the first photo.
        helper.setGone(R.id.btn_bus_pictures, !TextUtils.isEmpty(item.getImg()));
        ImageView btnBusPictures = helper.getView(R.id.btn_bus_pictures);
        ShadowLayout btnYuding = helper.getView(R.id.btn_yuding);
        btnYuding.setVisibility(View.GONE);
        btnBusPictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> photos = Arrays.asList(item.getImg().split(","));
                AppUtils.previewPhotos(mContext, 0, photos);
            }
        });
        helper.addOnClickListener(R.id.btn_yuding);
        ShadowLayout btnTuJing = helper.getView(R.id.btn_tujing);
        btnTuJing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassStationDialog dialog = new PassStationDialog();
                // getBus_id is used here because an order row's own id refers to the order, not to
                // the bus.
                dialog.setId(item.getBus_id());
                dialog.show(((BaseActivity) mContext).getSupportFragmentManager(), "tujing");
            }
        });
    }
}
