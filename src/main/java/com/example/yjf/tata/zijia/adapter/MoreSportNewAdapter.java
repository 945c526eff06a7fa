/*
 * Binds each trip item to a BaseQuickAdapter row. The row shows a status label chosen from
 * trip_status, the trip picture and the poster's avatar through Picasso, and a start-to-end
 * destination line. It also shows the nickname, a title carrying the day count, and the publish
 * time.
 */
package com.example.yjf.tata.zijia.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.zijia.bean.MoreSportBean;
import com.squareup.picasso.Picasso;

public class MoreSportNewAdapter extends BaseQuickAdapter<MoreSportBean.ContentBean, BaseViewHolder> {
    public MoreSportNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreSportBean.ContentBean item) {
        CustomShapeImageView iv_picture = helper.getView(R.id.iv_picture);
        CircleImageView ci_head = helper.getView(R.id.ci_head);
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tvNickName = helper.getView(R.id.tvNickName);
        TextView tvFaBuTime = helper.getView(R.id.tvFaBuTime);
        TextView tv_address = helper.getView(R.id.tv_address_start_end);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        item.getStart_city_name();
        item.getEnd_city_name();
        String trip_status = item.getTrip_status();
        // The values "1" to "4" each pick one of four fixed labels. An empty or any other value
        // leaves the label's text unchanged.
        if (!TextUtils.isEmpty(trip_status)) {
            if ("1".equals(trip_status)) {
                tv_state.setText("未发布");
            } else if ("2".equals(trip_status)) {
                tv_state.setText("召集中");
            } else if ("3".equals(trip_status)) {
                tv_state.setText("进行中");
            } else if ("4".equals(trip_status)) {
                tv_state.setText("已结束");
            }
        }
        // Both images use tata as the placeholder while loading and as the error image.
        Picasso.with(App.context).load(item.getImg1()).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(iv_picture);
        Picasso.with(App.context).load(item.getHead_img()).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ci_head);
        // Both city names are required. Start "A" and end "B" give "目的地：A——B", and if either is
        // missing the line is hidden.
        if (!TextUtils.isEmpty(item.getStart_city_name()) && !TextUtils.isEmpty(item.getEnd_city_name())) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText("目的地：" + item.getStart_city_name() + "——" + item.getEnd_city_name());
        } else {
            tv_address.setVisibility(View.GONE);
        }
        tvNickName.setText(item.getNick_name());
        // Name "X" with days "3" gives "X【3天行程】". Empty days leave the title untouched.
        if (!TextUtils.isEmpty(item.getTrip_days())) {
            tvTitle.setText(item.getTrip_name() + "【" + item.getTrip_days() + "天行程】");
        }
        // The text 发布 is appended after comment_time.
        tvFaBuTime.setText(item.getComment_time() + "发布");
    }
}
