/*
 * Adapter for a RecyclerView of people that shows only each person's round head image. It loads
 * the image with Picasso from the item's URL. The bundled default head is shown while loading, on
 * error, or when the URL is empty.
 */
package com.example.yjf.tata.zijia.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.shouye.bean.ComedPeopleListBean;
import com.squareup.picasso.Picasso;

/**
 * The row layout passed in must contain a CircleImageView with id ciHead.
 */
public class ActivityContentPeopleHeadNewAdapter extends BaseQuickAdapter<ComedPeopleListBean.ContentBean,BaseViewHolder> {

    public ActivityContentPeopleHeadNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComedPeopleListBean.ContentBean item) {
        CircleImageView circleImageView = helper.getView(R.id.ciHead);
        // An empty URL shows the default head instead of the image a recycled row showed before.
        if (!TextUtils.isEmpty(item.getHead_img())) {
            Picasso.with(App.context)
                    .load(item.getHead_img() + "")
                    .error(R.mipmap.jingdian_people_head)
                    .placeholder(R.mipmap.jingdian_people_head)
                    .into(circleImageView);
        } else {
            // Cancelling first stops a load still in flight for the row's previous item from
            // replacing the default once it finishes.
            Picasso.with(App.context).cancelRequest(circleImageView);
            circleImageView.setImageResource(R.mipmap.jingdian_people_head);
        }
    }
}
