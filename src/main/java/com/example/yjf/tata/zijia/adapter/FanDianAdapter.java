/*
 * Shows a day's restaurants as cards with an image, a name and a per-capita price, using the
 * tuijian_item layout it shares with HotelAdapter. Tapping the image starts
 * NewFoodContentActivity, passing the restaurant's id as a string extra under "id". DayLineAdapter
 * builds one instance per day, for a horizontal list.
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
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.example.yjf.tata.zijia.bean.PictureWordCommonBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FanDianAdapter extends RecyclerView.Adapter<FanDianAdapter.ViewHolder> {

    private Context context;

    /**
     * The day's restaurants, stored by reference.
     */
    List<PictureWordCommonBean.ContentBean.SortDayListBean.RestrantListBean> restrantList;



    public FanDianAdapter(Context context, List<PictureWordCommonBean.ContentBean.SortDayListBean.RestrantListBean> restrantList) {
        this.context = context;
        this.restrantList = restrantList;

    }

    @Override
    public int getItemCount() {
        return restrantList!=null?restrantList.size():0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // tuijian_item is the same layout HotelAdapter uses, so both look up rv_head, tv_name and
        // tv_money.
        View view = LayoutInflater.from( viewGroup.getContext() ).inflate( R.layout.tuijian_item, viewGroup, false );
        ViewHolder viewHolder = new ViewHolder( view );
        viewHolder.rv_head = view.findViewById( R.id.rv_head );
        viewHolder.tv_name = view.findViewById( R.id.tv_name );
        viewHolder.tv_money = view.findViewById( R.id.tv_money );
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder dayLineViewHoler, final int position) {
        final PictureWordCommonBean.ContentBean.SortDayListBean.RestrantListBean restrantListBean =
                restrantList.get(position);
        // A null entry binds nothing, so the row keeps whatever the holder last showed.
        if (restrantListBean!=null){

            String hotel_img = restrantListBean.getRestaurant_img();
            String hotel_name = restrantListBean.getRestaurant_name();
            // per_capita is an int here, unlike the String price in HotelAdapter.
            int per_capita = restrantListBean.getPer_capita();

            restrantListBean.getLatitude();
            restrantListBean.getLongitude();
            restrantListBean.getId();

            if (!TextUtils.isEmpty(hotel_img)) {
                Picasso.with( App.context ).load( hotel_img ).error(R.mipmap.tata).placeholder(R.mipmap.tata).into( dayLineViewHoler.rv_head );
            }
            // An empty name leaves tv_name unchanged.
            if (!TextUtils.isEmpty(hotel_name)){
                dayLineViewHoler.tv_name.setText(hotel_name);
            }
            // The string form of an int is never empty, so tv_money is always set. For example,
            // per_capita 58 shows 人均：￥58, and 0 shows 人均：￥0.
            if (!TextUtils.isEmpty(per_capita+"")){
                dayLineViewHoler.tv_money.setText("人均：￥"+per_capita+"");
            }
            // When there is no URL, this branch cancels any pending Picasso load into the recycled
            // view and shows the tata drawable, so an earlier restaurant's picture cannot land in
            // this row.
            if (!TextUtils.isEmpty(hotel_img)) {
                Picasso.with( App.context ).load( hotel_img ).error(R.mipmap.tata).placeholder(R.mipmap.tata).into( dayLineViewHoler.rv_head );
            } else {
                Picasso.with( App.context ).cancelRequest( dayLineViewHoler.rv_head );
                dayLineViewHoler.rv_head.setImageResource(R.mipmap.tata);
            }
            dayLineViewHoler.rv_head.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent( App.context, NewFoodContentActivity.class );
                    // getId() + "" turns the id into a String extra whatever the getter's type.
                    // The key is "id".
                    intent.putExtra( "id", restrantListBean.getId() + "" );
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
