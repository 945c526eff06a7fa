/*
 * Binds one list entry per row: it loads the cover image with Picasso, falling back to a bundled
 * default image, and fills the title and price text. BaseQuickAdapter calls convert for each
 * visible row with a recycled holder, so any view not set here may still hold the values of the
 * row it showed before.
 */
package com.example.yjf.tata.zijia.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.shouye.bean.MoreZhouBianBean;
import com.squareup.picasso.Picasso;

public class ZhouBianAdapter extends BaseQuickAdapter<MoreZhouBianBean.ContentBean,BaseViewHolder> {

    public ZhouBianAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreZhouBianBean.ContentBean item) {
        RoundImageView rivBg=helper.getView(R.id.riv_bg);
        TextView titleTv= helper.getView(R.id.tv_title);
        TextView distance=helper.getView(R.id.tvDistance);
        TextView price=helper.getView(R.id.tvPrice);
        View shuGang=helper.getView(R.id.shugang);

        if(!TextUtils.isEmpty(item.getImg_url())){
            Picasso.with(App.context).load(item.getImg_url()).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(rivBg);
        }else{
            // Cancelling first stops a pending load, started for an earlier item bound to this
            // recycled view, from replacing the default image later.
            Picasso.with(App.context).cancelRequest(rivBg);
            rivBg.setImageResource(R.mipmap.tata);
        }
        // An empty title, distance or price leaves that view untouched, so it keeps its earlier
        // text.
        if(!TextUtils.isEmpty(item.getTitle())){
            titleTv.setText(item.getTitle());
        }
        if(!TextUtils.isEmpty(item.getKm())){
            distance.setText(""+item.getKm()+"");
        }
        shuGang.setVisibility(View.GONE);
        distance.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(item.getMember_price())){
            price.setText(""+item.getMember_price());
        }

    }
}
