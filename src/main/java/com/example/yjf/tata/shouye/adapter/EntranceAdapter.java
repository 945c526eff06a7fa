/*
 * Shows one page of the home-screen entry grid, with each item's icon and name, and opens the
 * matching screen when an item is tapped. Each instance is given the full entry list plus a page
 * index and page size, and maps its local positions into that list, so several instances can page
 * through one shared list. A tap reads the entry's numeric id and switches on it to start an
 * activity, call a screen's forward helper, or open the customer-service dialog. Ids outside 1 to
 * 14 do nothing.
 */
package com.example.yjf.tata.shouye.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.bus.activity.TravelBusActivity;
import com.example.yjf.tata.shouye.activity.GoAirPlaneActivity;
import com.example.yjf.tata.shouye.activity.NewFoodListTwoActivity;
import com.example.yjf.tata.shouye.activity.NewHotelListActivity;
import com.example.yjf.tata.shouye.activity.ParentChildTicketListActivity;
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

public class EntranceAdapter extends RecyclerView.Adapter<EntranceAdapter.EntranceViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Zero-based page this adapter shows; together with mPageSize it gives the offset of the
     * page's first entry in the list.
     */
    private int mIndex;
    private int mPageSize;
    /**
     * mDates and homeEntrances are assigned the same list in the constructor; the count comes from
     * mDates and the bound entries from homeEntrances.
     */
    private List<ModelHomeEntrance> mDates;
    private List<ModelHomeEntrance> homeEntrances;

    public EntranceAdapter(Context mContext, List<ModelHomeEntrance> mDates, int mIndex, int mPageSize) {
        this.mContext = mContext;
        this.homeEntrances = mDates;
        this.mPageSize = mPageSize;
        this.mDates = mDates;
        this.mIndex = mIndex;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mLayoutInflater.inflate(R.layout.item_home_top_button, null);
        return new EntranceViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(EntranceViewHolder holder, final int position) {
        // Converts the local position into an index in the full list: with page size 10, position
        // 2 on page 1 reads entry 12.
        final int pos = position + mIndex * mPageSize;
        holder.entranceNameTextView.setText(homeEntrances.get(pos).getName());
        holder.entranceIconImageView.setImageResource(homeEntrances.get(pos).getImage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures pos and looks the entry up again at click time, so it acts
                // on whatever entry sits at that index when tapped.
                ModelHomeEntrance entrance = homeEntrances.get(pos);

                if (entrance != null) {
                    int id = entrance.getId();
                    // Routing depends only on the entry id, not on its name or its place in the
                    // grid.
                    switch (id) {

                        case 1://景区票
                            Intent intent = new Intent(mContext, TicketListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                            break;

                        case 2:
                            Intent jiayouIntent = new Intent(mContext, HomeCategoryJingQuActivity.class);
                            jiayouIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            mContext.startActivity(jiayouIntent);

                            break;

                        case 3://百货商品
                            Intent wapStore = new Intent(mContext, GoodsListNewActivity.class);
                            wapStore.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(wapStore);
                            break;

                        case 4://美食
                            NewFoodListTwoActivity.forward(mContext);

                            break;

                        case 5://住宿
                            NewHotelListActivity.forward(mContext, "");
                            break;

                        case 6:
                            Intent intent7 = new Intent(mContext, LvPaiNewActivity.class);
                            intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent7);
                            break;

                        case 7://直播
                            Intent zhiboIntent = new Intent(mContext, ZhiBoActivity.class);
                            zhiboIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(zhiboIntent);
                            break;

                        case 8://旅游大巴
                            //进入大巴车列表
                            Intent it_bus_guide = new Intent(mContext, TravelBusActivity.class);
                            it_bus_guide.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(it_bus_guide);

                            break;
                        case 9://会员中心
                            HuiYuanZhongXinTwoActivity.forward(mContext);

                            break;


                        case 10://客服
                            // The context is cast to Activity here, so entry 10 requires the
                            // adapter to have been built with an Activity context.
                            new ServiceSelectDialog((Activity) mContext, R.style.testDialog, "客服").show();
                            break;
                        case 11:
                            Intent intent4 = new Intent(mContext, LvXingNewActivity.class);
                            intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent4);

                            break;

                        case 12://接送机
                            Intent airplaneCarIntent = new Intent(mContext, GoAirPlaneActivity.class);
                            airplaneCarIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(airplaneCarIntent);
                            break;
                        case 13://露营
                            Intent intent2 = new Intent(mContext, MoreJingQuActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Camping reuses the general spot list screen, chosen through the
                            // spotType and spotTypeName extras.
                            intent2.putExtra("spotType", "8");
                            intent2.putExtra("spotTypeName", "露营");
                            mContext.startActivity(intent2);

                            break;
                        case 14://亲子
                            ParentChildTicketListActivity.forward(mContext,"");

                            break;

                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Every page except the last holds mPageSize entries, and the last holds the remainder.
        // With 14 entries and page size 10, page 0 fails the test (14 > 10) and shows 10. Page 1
        // passes (14 <= 20) and shows 14 - 10 = 4.
        return (mDates.size() <= (mIndex + 1) * mPageSize) ? mDates.size() - mIndex * mPageSize : mPageSize;
    }

    @Override
    public long getItemId(int position) {
        // Returns the entry's index in the full list rather than the local position, so ids stay
        // distinct across pages.
        return position + mIndex * mPageSize;
    }

    /**
     * Holds the icon and name views, looked up once per inflated item, so binding does not search
     * the view tree again.
     */
    class EntranceViewHolder extends RecyclerView.ViewHolder {

        private TextView entranceNameTextView;
        private ImageView entranceIconImageView;

        public EntranceViewHolder(View itemView) {
            super(itemView);

            entranceIconImageView = itemView.findViewById(R.id.ivLogo);
            entranceNameTextView = itemView.findViewById(R.id.tvName);
        }
    }
}
