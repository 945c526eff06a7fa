/*
 * Shows a day's hotels as cards with an image, a name and a reference price, using the
 * tuijian_item layout it shares with FanDianAdapter. Tapping the image starts
 * HotelContentActivity, passing the hotel's id as a string extra under "id". DayLineAdapter builds
 * one instance per day, for a horizontal list.
 */
package com.example.yjf.tata.zijia.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.view.RoundUpImageView;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.example.yjf.tata.zijia.bean.PictureWordCommonBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HotelAdapter extends RecyclerView.Adapter<HotelAdapter.ViewHolder> {

    private Context context;

    /**
     * The day's hotels, stored by reference.
     */
    List<PictureWordCommonBean.ContentBean.SortDayListBean.HotelListBean> hotelList;

    public HotelAdapter(Context context,    List<PictureWordCommonBean.ContentBean.SortDayListBean.HotelListBean> hotelList) {
        this.context = context;
        this.hotelList = hotelList;
    }

    @Override
    public int getItemCount() {
        return hotelList!=null?hotelList.size():0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // tuijian_item is the same layout FanDianAdapter uses, so both look up rv_head, tv_name
        // and tv_money.
        View view = LayoutInflater.from( viewGroup.getContext() ).inflate( R.layout.tuijian_item, viewGroup, false );
        ViewHolder viewHolder = new ViewHolder( view );
        viewHolder.rv_head = view.findViewById( R.id.rv_head );
        viewHolder.tv_name = view.findViewById( R.id.tv_name );
        viewHolder.tv_money = view.findViewById( R.id.tv_money );
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder dayLineViewHoler, final int position) {
        final PictureWordCommonBean.ContentBean.SortDayListBean.HotelListBean hotelListBean =
                hotelList.get(position);
        // A null entry binds nothing, so the row keeps whatever the holder last showed.
        if (hotelListBean!=null){
//            SortDayListBean -> hotelList(List<PictureWordCommonBean.ContentBean.SortDayListBean.HotelListBean>)
//             - > HotelListBean:id-hotel_name-hotel_img-per_capita-latitude-longitude

            String hotel_img = hotelListBean.getHotel_img();
            String hotel_name = hotelListBean.getHotel_name();
            // The price is a String here, so unlike the restaurant's int, the emptiness check can
            // skip it.
            String per_capita = hotelListBean.getPer_capita();
            hotelListBean.getLatitude();
            hotelListBean.getLongitude();
            hotelListBean.getId();

            if (!TextUtils.isEmpty(hotel_img)) {
                Picasso.with( App.context ).load( hotel_img ).error(R.mipmap.tata).placeholder(R.mipmap.tata).into( dayLineViewHoler.rv_head );
            }
            if (!TextUtils.isEmpty(hotel_name)){
                dayLineViewHoler.tv_name.setText(hotel_name);
            }
            // For example, "300" shows 参考价：￥300. A null or empty price leaves tv_money unchanged.
            if (!TextUtils.isEmpty(per_capita)){
                dayLineViewHoler.tv_money.setText("参考价：￥"+per_capita+"");
            }
            // When there is no URL, this branch cancels any pending Picasso load into the recycled
            // view and shows the tata drawable, so an earlier hotel's picture cannot land in this
            // row.
            if (!TextUtils.isEmpty(hotel_img)) {
                Picasso.with( App.context ).load( hotel_img ).error(R.mipmap.tata).placeholder(R.mipmap.tata).into( dayLineViewHoler.rv_head );
            } else {
                Picasso.with( App.context ).cancelRequest( dayLineViewHoler.rv_head );
                dayLineViewHoler.rv_head.setImageResource(R.mipmap.tata);
            }
            dayLineViewHoler.rv_head.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent( App.context, HotelContentActivity.class );
                    // getId() + "" turns the id into a String extra whatever the getter's type.
                    // The key is "id".
                    intent.putExtra( "id", hotelListBean.getId() + "" );
                    // The activity is started from the context passed to the constructor;
                    // App.context only names the target class in the Intent.
                    context.startActivity(intent);
                }
            } );

        }


    }



    /**
     * Caches the card's views, found once in onCreateViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundUpImageView rv_head;
        private TextView tv_name;
        private TextView tv_money;

        public ViewHolder(View view) {
            super( view );
        }
    }


}
