/*
 * Lists the stops of one itinerary day. Each row shows the stop's name and, when the stop has
 * images, an image banner fed by DayLineItemImageAdapter. Each row also has a navigation icon that
 * passes the stop's latitude, longitude and name to AppUtils.getDiaLocation. DayLineAdapter
 * creates one instance per day and gives it that day's TripDetailListBean list.
 */
package com.example.yjf.tata.zijia.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.yjf.tata.R;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.zijia.bean.PictureWordCommonBean;
import com.example.yjf.tata.zijia.view.bannerview.LoopViewPager;

import java.util.List;

public class DayLineTwoAdapter extends RecyclerView.Adapter<DayLineTwoAdapter.ViewHolder> {


    private Context context;
    private Activity activity;
    /**
     * Holds the stops (TripDetailListBean) of one day, by reference.
     */
    List<PictureWordCommonBean.ContentBean.SortDayListBean.TripDetailListBean> sortDayListBeanList;

    public DayLineTwoAdapter(Context context, Activity activity, List<PictureWordCommonBean.ContentBean.SortDayListBean.TripDetailListBean> sortDayListBeanList) {
        this.context = context;
        this.activity = activity;
        this.sortDayListBeanList = sortDayListBeanList;
    }

    @Override
    public int getItemCount() {
        return sortDayListBeanList != null ? sortDayListBeanList.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates dayline_item_two without attaching, leaving attachment to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dayline_item_two, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Every view is cached here, but binding writes only tv_title, rl_lunbo, vp_lunbo and
        // ivDaoHang.
        viewHolder.tv_title = view.findViewById(R.id.tv_title);
        viewHolder.tv_distance = view.findViewById(R.id.tv_distance);
        viewHolder.tv_content = view.findViewById(R.id.tv_content);
        viewHolder.tv_lunbo_number = view.findViewById(R.id.tv_lunbo_number);
        viewHolder.vp_lunbo = view.findViewById(R.id.vp_lunbo);
        viewHolder.ll_one = view.findViewById(R.id.ll_one);
        viewHolder.ll_two = view.findViewById(R.id.ll_two);
        viewHolder.shu_line = view.findViewById(R.id.shu_line);
        viewHolder.rl_lunbo = view.findViewById(R.id.rl_lunbo);
        viewHolder.ivDaoHang = view.findViewById(R.id.ivDaoHang);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder dayLineViewHoler, int position) {
        // The stop for this row.
        PictureWordCommonBean.ContentBean.SortDayListBean.TripDetailListBean tripDetailListBean = sortDayListBeanList.get(position);
        //景点名称
        final String trip_scenic_name = tripDetailListBean.getTrip_scenic_name();
        tripDetailListBean.getTrip_scenic_remark();
        tripDetailListBean.getSort_num();
        tripDetailListBean.getPrevious_distance();
        tripDetailListBean.getPrevious_time();
        //经纬度
        final String latitude = tripDetailListBean.getLatitude();
        final String longtitute = tripDetailListBean.getLongtitute();
        //图片
        List<PictureWordCommonBean.ContentBean.SortDayListBean.TripDetailListBean.ScenicImgListBean> scenicImgList = tripDetailListBean.getScenicImgList();
        // An empty name clears tv_title.
        if (!TextUtils.isEmpty(trip_scenic_name)) {
            dayLineViewHoler.tv_title.setText(trip_scenic_name);
        } else {
            // Setting text explicitly keeps a recycled holder from showing a previous stop's name.
            dayLineViewHoler.tv_title.setText("");
        }
        if (scenicImgList != null && scenicImgList.size() > 0) {
            // rl_lunbo wraps the banner and is shown only when the stop has at least one image.
            dayLineViewHoler.rl_lunbo.setVisibility(View.VISIBLE);
            // A new DayLineItemImageAdapter per bind replaces any earlier stop's images on a
            // recycled holder.
            dayLineViewHoler.vp_lunbo.setAdapter(new DayLineItemImageAdapter(scenicImgList, activity));
            dayLineViewHoler.vp_lunbo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // With no images, the whole banner block is GONE, so it takes no space in the row.
            dayLineViewHoler.rl_lunbo.setVisibility(View.GONE);
        }
        //导航
        dayLineViewHoler.ivDaoHang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs the constructor's context to be an Activity, or the tap throws
                // ClassCastException. The stop name is passed for both name arguments.
                AppUtils.getDiaLocation((Activity) context, latitude , longtitute, trip_scenic_name, trip_scenic_name);
            }
        });

    }

    /**
     * Caches the row's views, found once in onCreateViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //标题景点textview
        private TextView tv_title;
        //距离
        private TextView tv_distance;
        //内容
        private TextView tv_content;
        //轮播数量
        private TextView tv_lunbo_number;
        //轮播
        private LoopViewPager vp_lunbo;
        private LinearLayout ll_one;
        private LinearLayout ll_two;
        //竖线
        private TextView shu_line;
        //轮播relativel
        private RelativeLayout rl_lunbo;
        //导航图标
        private ImageView ivDaoHang;

        public ViewHolder(View view) {
            super(view);
        }
    }


}
