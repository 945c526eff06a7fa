/*
 * Renders a trip itinerary as one row per day, each row holding three nested lists: the day's
 * stops, its restaurants and its hotels. onCreateViewHolder inflates dayline_item and caches the
 * row's views in the holder. onBindViewHolder reads the SortDayListBean at that position and gives
 * each sub-list its own child adapter: DayLineTwoAdapter for stops, FanDianAdapter for restaurants
 * and HotelAdapter for hotels. The hotel and restaurant sections are hidden when their list is
 * null or empty.
 */
package com.example.yjf.tata.zijia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.zijia.bean.PictureWordCommonBean;

import java.util.List;

public class DayLineAdapter extends RecyclerView.Adapter<DayLineAdapter.ViewHolder> {


    private Context context;
    private Activity activity;
    /**
     * The days in display order, stored by reference, so getItemCount and binding both read the
     * caller's list.
     */
    List<PictureWordCommonBean.ContentBean.SortDayListBean> sortDayListBeanList;

    public DayLineAdapter(Context context, Activity activity,List<PictureWordCommonBean.ContentBean.SortDayListBean> sortDayListBeanList) {
        this.context = context;
        this.activity = activity;
        this.sortDayListBeanList =sortDayListBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before any data arrives.
        return sortDayListBeanList!=null?sortDayListBeanList.size():0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from( viewGroup.getContext() ).inflate( R.layout.dayline_item, viewGroup, false );
        ViewHolder viewHolder = new ViewHolder( view );
        viewHolder.tvTitleDay = view.findViewById( R.id.tvTitleDay );
        viewHolder.list_jingdian = view.findViewById( R.id.list_jingdian );
        viewHolder.list_fandian = view.findViewById( R.id.list_fandian );
        viewHolder.list_liudian = view.findViewById( R.id.list_liudian );
        viewHolder.ll_fandian = view.findViewById( R.id.ll_fandian );
        viewHolder.ll_hotel = view.findViewById( R.id.ll_hotel );
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder dayLineViewHoler, final int position) {
        //设置日线第几天
        dayLineViewHoler.tvTitleDay.setText("Day "+ sortDayListBeanList.get(position).getSort_day());
        //防止adapter嵌套Recycleview 出现bug
        dayLineViewHoler.list_jingdian.setHasFixedSize( true );
        // With nested scrolling off, drags and flings go to the outer list, so each inner list
        // lays out fully instead of scrolling on its own.
        dayLineViewHoler.list_jingdian.setNestedScrollingEnabled( false );

        dayLineViewHoler.list_liudian.setHasFixedSize( true );
        dayLineViewHoler.list_liudian.setNestedScrollingEnabled( false );

        dayLineViewHoler.list_fandian.setHasFixedSize( true );
        dayLineViewHoler.list_fandian.setNestedScrollingEnabled( false );


        // A new LinearLayoutManager on every bind replaces the one from the holder's previous use.
        // Stops stack vertically, while restaurants and hotels below scroll sideways.
        dayLineViewHoler.list_jingdian.setLayoutManager( new LinearLayoutManager( activity ) );

        dayLineViewHoler.list_fandian.setLayoutManager( new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false));

        dayLineViewHoler.list_liudian.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false));

        //详情
        List<PictureWordCommonBean.ContentBean.SortDayListBean.TripDetailListBean> tripDetailList =
                sortDayListBeanList.get(position).getTripDetailList();

        //留点
        List<PictureWordCommonBean.ContentBean.SortDayListBean.HotelListBean> hotelList =
                sortDayListBeanList.get(position).getHotelList();
        //饭店
        List<PictureWordCommonBean.ContentBean.SortDayListBean.RestrantListBean> restrantList =
                sortDayListBeanList.get(position).getRestrantList();
        //如果当天没有住宿就让它不可见
        if (hotelList!=null&&hotelList.size()>0){
            // Building a fresh HotelAdapter per bind means a recycled holder shows this day's
            // hotels, not those of the day it last held.
            dayLineViewHoler.list_liudian.setAdapter( new HotelAdapter(context,hotelList) );
            dayLineViewHoler.ll_hotel.setVisibility( View.VISIBLE );
        }else {
            // Only the ll_hotel wrapper is hidden. list_liudian keeps its previous adapter, but
            // nothing inside the wrapper is shown while it is GONE.
            dayLineViewHoler.ll_hotel.setVisibility( View.GONE );
        }
        if (restrantList!=null&&restrantList.size()>0){
            dayLineViewHoler.list_fandian.setAdapter( new FanDianAdapter(context,restrantList) );
            dayLineViewHoler.ll_fandian.setVisibility( View.VISIBLE );
        }else {
            dayLineViewHoler.ll_fandian.setVisibility( View.GONE );
        }
        if (tripDetailList != null && tripDetailList.size() > 0) {//详情
            dayLineViewHoler.list_jingdian.setAdapter( new DayLineTwoAdapter(context,activity,tripDetailList ) );
        }else {
            // The stops list has no wrapper to hide, so its adapter is cleared instead. This drops
            // a recycled holder's previous stops when this day has none.
            dayLineViewHoler.list_jingdian.setAdapter( null );
        }

    }
    /**
     * Holds the row's views. They are looked up once in onCreateViewHolder, so binding makes no
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitleDay;
        private RecyclerView list_jingdian,list_fandian,list_liudian;
        private LinearLayout ll_fandian,ll_hotel;

        public ViewHolder(View view) {
            super( view );
        }
    }


}
