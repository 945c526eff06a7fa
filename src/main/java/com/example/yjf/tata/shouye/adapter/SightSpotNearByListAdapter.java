/*
 * Binds nearby-place beans to clickable rows showing title, distance and an image, and routes each
 * row click to a detail screen chosen by the bean's type id. Each route starts the activity from
 * the adapter's context with FLAG_ACTIVITY_NEW_TASK and passes only the bean id as the "id" extra.
 * Type id "1" opens SightSpotContentActivity and "3" opens HotelContentActivity. Every other
 * value, including "2" whatever its type, opens NewFoodContentActivity.
 */
package com.example.yjf.tata.shouye.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.bean.MoreZhouBianBean;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.squareup.picasso.Picasso;

/**
 * 景点周边List适配器
 */
public class SightSpotNearByListAdapter extends BaseQuickAdapter<MoreZhouBianBean.ContentBean, BaseViewHolder> {
    public SightSpotNearByListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, final MoreZhouBianBean.ContentBean item) {
        LinearLayout llItem = helper.getView(R.id.ll_item);
        ImageView ivImage = helper.getView(R.id.iv);
        helper.setText(R.id.name, item.getTitle());
        // The text is "距您", the km value and " km", e.g. 1.5 gives "距您1.5 km".
        helper.setText(R.id.tv_distance, "距您" + item.getKm() + " km");
        // Without an image URL the logo is shown. With one, the logo shows while loading and on
        // error.
        if (!TextUtils.isEmpty(item.getImg_url())) {
            Picasso.with(App.context).load(item.getImg_url()).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(ivImage);
        } else {
            // Cancelling first stops an earlier load on a recycled view from later overwriting the
            // logo.
            Picasso.with(App.context).cancelRequest(ivImage);
            ivImage.setImageResource(R.mipmap.tata);
        }
        // A new listener capturing this item is set on each bind, so a recycled row always routes
        // by its current bean.
        llItem.setOnClickListener(new View.OnClickListener() {
            //景点周边的点击跳转
            @Override
            public void onClick(View view) {
                String type_id = item.getType_id();
                // 1 景点，2 餐饮，3 住宿
                if ("1".equals(type_id)) {
                    Intent intent = new Intent(mContext, SightSpotContentActivity.class);
                    // NEW_TASK lets startActivity work even when mContext is not an Activity
                    // context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", item.getId());
                    mContext.startActivity(intent);
                } else if ("3".equals(type_id)) {
                    Intent intent = new Intent(mContext, HotelContentActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", item.getId());
                    mContext.startActivity(intent);
                } else if ("2".equals(type_id)) {
                    //餐饮 跳转详情
                    if ("0".equals(item.getType())) {
                        Intent intent = new Intent(mContext, NewFoodContentActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("id", item.getId());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, NewFoodContentActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("id", item.getId());
                        mContext.startActivity(intent);
                    }


                } else {
                    // Null or unlisted type ids fall through to the food detail screen.
                    Intent intent = new Intent(mContext, NewFoodContentActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", item.getId());
                    mContext.startActivity(intent);


                }
            }
        });
    }
}
