/*
 * Supplies the pages of a ViewPager that shows trip cards, one for each entry of the list given to
 * the constructor. instantiateItem inflates a fresh card view for the position, fills it from the
 * matching entry, adds it to the container and returns the view itself as the page key.
 * isViewFromObject matches pages by identity, and destroyItem removes that same view. Tapping a
 * card opens the detail activity for the entry's id.
 */
package com.example.yjf.tata.zijia.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.zijia.activity.ZiJiaPictureWordContentActivity;
import com.example.yjf.tata.zijia.bean.ZiJiaHomeBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ZiJiaCardAdapter extends PagerAdapter {

    /**
     * Held by reference and read on each getCount call, so it must not be null, and the pager must
     * get notifyDataSetChanged before it shows changes to the list.
     */
    List<ZiJiaHomeBean.ContentBean.RoadListBean> content;
    Activity activity;
    public ZiJiaCardAdapter(List<ZiJiaHomeBean.ContentBean.RoadListBean> content,
                            Activity activity){
        this.content=content;
        this.activity=activity;
    }


    @Override
    public int getCount() {
        return content.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // A new view is inflated for every page, and no views are reused between positions.
        View itemView=View.inflate(container.getContext(), R.layout.item_zijia_card_layout,null);
        CustomShapeImageView ivCover=itemView.findViewById(R.id.iv_fengmian);
        TextView tvState=itemView.findViewById(R.id.tvState);
        TextView tvTitle=itemView.findViewById(R.id.tvTitle);
        TextView tvStartAddress=itemView.findViewById(R.id.tvStartAddress);
        TextView tvEndAddress=itemView.findViewById(R.id.tvEndAddress);
        CircleImageView ciHead=itemView.findViewById(R.id.ciHead);
        TextView tvName=itemView.findViewById(R.id.tvName);
        TextView tvTime=itemView.findViewById(R.id.tvTime);
        TextView tvDayNum=itemView.findViewById(R.id.tvDayNum);
        LinearLayout llAll=itemView.findViewById(R.id.llAll);


        // position is used directly as a list index, so it must lie between 0 and size minus one.
        // A null entry still adds the card, showing only its layout defaults.
        final ZiJiaHomeBean.ContentBean.RoadListBean contentBean=content.get(position);
        if(contentBean!=null){
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is turned into a string so the check works whatever its type, and an
                    // id of 0 makes the tap do nothing.
                    if(!"0".equals(""+contentBean.getId())){
                        ZiJiaPictureWordContentActivity.forward(activity, ""+contentBean.getId(),"other");
                    }
                }
            });

            // Concatenating with an empty string hands Picasso a non-null string even when the
            // field is null.
            Picasso.with(App.context).load(""+contentBean.getImg1()).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ivCover);

            String trip_status=contentBean.getTrip_status();
            // Only statuses 1 to 4 set the label; any other value, or an empty status, leaves the
            // layout's own text.
            if(!TextUtils.isEmpty(trip_status)){
                if("1".equals(trip_status)){
                    tvState.setText("");
                }else if("2".equals(trip_status)){
                    tvState.setText("");
                }else if("3".equals(trip_status)){
                    tvState.setText("");
                }else if("4".equals(trip_status)){
                    tvState.setText("");
                }

            }

            tvTitle.setText(""+contentBean.getTrip_name());
            tvStartAddress.setText(""+contentBean.getStart_city_name());
            tvEndAddress.setText(""+contentBean.getEnd_city_name());

            Picasso.with(App.context).load(""+contentBean.getHead_img()).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ciHead);
            tvName.setText(""+contentBean.getNick_name());

            tvTime.setText(contentBean.getStart_time()+"");
            tvDayNum.setText(contentBean.getStart_time()+"");

        }

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }


}
