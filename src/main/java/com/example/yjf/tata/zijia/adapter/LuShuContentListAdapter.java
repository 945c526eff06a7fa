/*
 * Shows the spots of a trip as ListView rows through a plain BaseAdapter over the list passed in.
 * The list is stored by reference, so later changes to it appear after notifyDataSetChanged.
 * getView reuses rows through a holder kept in the view tag, and hides each text or image view
 * whose field is empty. Tapping the address passes the spot's latitude, longitude and address name
 * to AppUtils.getDiaLocation, using the activity given to the constructor.
 */
package com.example.yjf.tata.zijia.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.zijia.bean.SelectTripSpotBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LuShuContentListAdapter extends BaseAdapter {
    Activity activity;
    List<SelectTripSpotBean.ContentBean.TripSpotBean> tripSpot;

    public LuShuContentListAdapter(List<SelectTripSpotBean.ContentBean.TripSpotBean> tripSpot, Activity activity) {
        this.tripSpot = tripSpot;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView index the list directly, so they
        // need it non-null.
        if (tripSpot != null) {
            return tripSpot.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return tripSpot.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ContentViewHoler holer = null;
        // A null view means there is no row to reuse, so one is inflated without a parent and
        // given a new holder as its tag. Otherwise the holder stored earlier is fetched, which
        // avoids repeating the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(App.context).inflate(R.layout.lushu_content_list_item, null);
            holer = new ContentViewHoler(view);
            view.setTag(holer);
        } else {
            holer = (ContentViewHoler) view.getTag();
        }
        final SelectTripSpotBean.ContentBean.TripSpotBean tripSpotBean = tripSpot.get(i);
        tripSpotBean.getTrip_scenic_name();
        final String address_name = tripSpotBean.getAddress_name();
        if (!TextUtils.isEmpty(tripSpotBean.getTrip_scenic_remark())) {
            holer.tv_miaoshu.setText(tripSpotBean.getTrip_scenic_remark());
            holer.tv_miaoshu.setVisibility(View.VISIBLE);
        } else {
            holer.tv_miaoshu.setVisibility(View.GONE);
        }
        // The image view is shown only when there is a URL. Appending "" leaves the URL text
        // unchanged.
        if (!TextUtils.isEmpty(tripSpotBean.getImg_url())) {
            holer.ciImg.setVisibility(View.VISIBLE);
            Picasso.with(App.context).load(tripSpotBean.getImg_url() + "").into(holer.ciImg);
        } else {
            holer.ciImg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(address_name)) {
            holer.tv_address.setText(address_name);
            holer.tv_address.setVisibility(View.VISIBLE);
        } else {
            holer.tv_address.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tripSpotBean.getTitle())) {
            holer.tv_title.setText(tripSpotBean.getTitle());
            holer.tv_title.setVisibility(View.VISIBLE);
        } else {
            holer.tv_title.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, so it captures this row's bean and address. The
        // address name is passed as both of the last two arguments.
        holer.tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.getDiaLocation(activity, tripSpotBean.getLatitude(), tripSpotBean.getLongtitute(), address_name, address_name);
            }
        });
        return view;
    }

    class ContentViewHoler {
        private TextView tv_miaoshu, tv_title, tv_address;
        private CustomShapeImageView ciImg;

        public ContentViewHoler(View view) {
            tv_miaoshu = view.findViewById(R.id.tv_miaoshu);
            tv_title = view.findViewById(R.id.tv_title);
            tv_address = view.findViewById(R.id.tv_address);
            ciImg = (CustomShapeImageView) view.findViewById(R.id.ciImg);
        }
    }
}
