/*
 * A plain RecyclerView adapter for the home entrance grid. Each cell shows an entry's name and
 * drawable icon and, when tapped, switches on the entry's numeric id to open a screen, a dialog or
 * a filtered spot list. The adapter keeps the caller's list object, so any change to that list
 * must be followed by the matching notify call for the grid to update. Ids other than 1 to 12 are
 * shown but do nothing when tapped.
 */
package com.example.yjf.tata.shouye.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.bus.activity.TravelBusActivity;
import com.example.yjf.tata.shouye.activity.NewFoodListTwoActivity;
import com.example.yjf.tata.shouye.activity.NewHotelListActivity;
import com.example.yjf.tata.shouye.activity.TicketListActivity;
import com.example.yjf.tata.shouye.activity.ZhiBoActivity;
import com.example.yjf.tata.shouye.bean.ModelHomeEntrance;
import com.example.yjf.tata.shouye.gengduo.GoodsListNewActivity;
import com.example.yjf.tata.shouye.gengduo.HomeCategoryJingQuActivity;
import com.example.yjf.tata.shouye.gengduo.MoreJingQuActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiNewActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingNewActivity;
import com.example.yjf.tata.utils.ServiceSelectDialog;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;

import java.util.List;

public class ItemChannelAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * This is the caller's list object itself, not a copy, and it must not be null because
     * getItemCount reads its size.
     */
    private List<ModelHomeEntrance> mDatas;
    RecyclerView mRecyclerView;
    LayoutInflater inflater;

    public ItemChannelAdapter(Context context, List<ModelHomeEntrance> data, RecyclerView recyclerView){
        super();
        this.mContext = context;
        this.mDatas = data;
        this.mRecyclerView = recyclerView;
        // The inflater is built once from the context and reused for every cell.
        this.inflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the cell its layout params while
        // leaving attachment to the RecyclerView.
        return new TViewHolder(inflater.inflate(R.layout.item_channel,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // final so the anonymous click listener below can capture this cell's entry.
        final ModelHomeEntrance item = mDatas.get(position);
        TViewHolder tHolder = (TViewHolder) holder;
        tHolder.title.setText(item.getName());
        // getImage() is used as a drawable resource id, not as a URL.
        tHolder.iconImg.setImageResource(item.getImage());



        // Each bind sets a new listener, replacing the one left by the previous entry in a
        // recycled cell.
        tHolder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    // The id, not the position, picks the destination, so reordering the list does
                    // not change where each entry leads.
                    switch (item.getId()) {
                        case 1:
                            Intent intent = new Intent(mContext, TicketListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                            break;
                        case 2:
                            Intent spot_intent = new Intent(mContext, HomeCategoryJingQuActivity.class);
                            spot_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(spot_intent);
                            break;
                        case 3:
                            Intent shop_intent = new Intent(mContext, GoodsListNewActivity.class);
                            shop_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(shop_intent);
                            break;
                        case 4:
                            // Food and hotel screens are opened through their own forward helpers;
                            // the hotel one gets an empty string argument.
                            NewFoodListTwoActivity.forward(mContext);
                            break;
                        case 5:
                            NewHotelListActivity.forward(mContext,"");

                            break;
                        case 6:
                            Intent shouye_raiders = new Intent(mContext, LvPaiNewActivity.class);
                            shouye_raiders.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(shouye_raiders);
                            break;
                        case 7:
                            Intent zhibo_intent = new Intent(mContext, ZhiBoActivity.class);
                            zhibo_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(zhibo_intent);
                            break;
                        case 8:
                            Intent Travel_intent = new Intent(mContext, TravelBusActivity.class);
                            Travel_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(Travel_intent);
                            break;

                        case 9:
                            HuiYuanZhongXinTwoActivity.forward(mContext);
                            break;

                        case 10:
                            // The context given to the constructor must be an Activity here, or
                            // this cast throws ClassCastException.
                            new ServiceSelectDialog((Activity) mContext, R.style.testDialog, "客服").show();
                            break;
                        case 11:
                            Intent travle_name_list = new Intent(mContext, LvXingNewActivity.class);
                            travle_name_list.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(travle_name_list);
                            break;
                        case 12:
                            Intent more_jingqu = new Intent(mContext, MoreJingQuActivity.class);
                            more_jingqu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // The spot list is opened with category "8" and the matching name as
                            // its title.
                            more_jingqu.putExtra("spotType", "8");
                            more_jingqu.putExtra("spotTypeName", "露营");
                            mContext.startActivity(more_jingqu);
                            break;

                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Holds the three views looked up once per inflated cell, so binding avoids findViewById
     * calls.
     */
    class TViewHolder extends RecyclerView.ViewHolder{

        private TextView title;
        private ImageView iconImg;
        private LinearLayout llContainer;
        public TViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            iconImg = itemView.findViewById(R.id.new_menu_item);
            llContainer = itemView.findViewById(R.id.ll_container);
        }
    }
}
