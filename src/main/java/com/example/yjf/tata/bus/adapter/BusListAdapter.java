/*
 * Fills each row of a bus line list from a TodayRecommendLineListBean.DataBean: departure time,
 * start and end stations, member price after a yuan sign, remaining tickets and bus info. The
 * photo button opens a preview of the item's images. The pass-station button opens
 * PassStationDialog for the line's id.
 */
package com.example.yjf.tata.bus.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.bus.bean.TodayRecommendLineListBean;
import com.example.yjf.tata.bus.dialog.PassStationDialog;
import com.example.yjf.tata.utils.AppUtils;
import com.lihang.ShadowLayout;

import java.util.Arrays;
import java.util.List;

public class BusListAdapter extends BaseQuickAdapter<TodayRecommendLineListBean.DataBean, BaseViewHolder> {

    public BusListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final TodayRecommendLineListBean.DataBean item) {
        helper.setText(R.id.tv_time, item.getDeparture());
        helper.setText(R.id.tv_start_station, item.getSta_name());
        helper.setText(R.id.tv_money, "￥" + item.getMember_price());
        helper.setText(R.id.tv_yu_piao, "余票" + item.getNumber());
        helper.setText(R.id.tv_end_station, item.getEnd_name());
        helper.setText(R.id.tv_bus_info, item.getBus());
        // setGone shows the button only when the image string is non-empty, so its click handler
        // only runs when there is something to split.
        helper.setGone(R.id.btn_bus_pictures, !TextUtils.isEmpty(item.getImg()));
        ImageView btnBusPictures = helper.getView(R.id.btn_bus_pictures);
        ShadowLayout btnYuding = helper.getView(R.id.btn_yuding);
        btnBusPictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image string holds comma-separated paths, so "a.jpg,b.jpg" becomes two
                // photos, and the preview starts at index 0.
                List<String> photos = Arrays.asList(item.getImg().split(","));
                AppUtils.previewPhotos(mContext, 0, photos);
            }
        });
        // Booking taps go to the adapter's child-click listener rather than being handled here.
        helper.addOnClickListener(R.id.btn_yuding);
        ShadowLayout btnTuJing = helper.getView(R.id.btn_tujing);
        btnTuJing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassStationDialog dialog = new PassStationDialog();
                dialog.setId(item.getId());
                // The cast requires the adapter's context to be a BaseActivity. Any other context
                // throws ClassCastException.
                dialog.show(((BaseActivity) mContext).getSupportFragmentManager(), "tujing");
            }
        });
    }
}
