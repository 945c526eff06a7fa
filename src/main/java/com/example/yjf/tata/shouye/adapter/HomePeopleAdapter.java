/*
 * Binds nearby-person rows, showing each head image with a default avatar as fallback and keeping
 * the distance label hidden.
 */
package com.example.yjf.tata.shouye.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.chat.bean.XunTaYouListBean;
import com.squareup.picasso.Picasso;

public class HomePeopleAdapter extends BaseQuickAdapter<XunTaYouListBean.ContentBean, BaseViewHolder> {

    public HomePeopleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, XunTaYouListBean.ContentBean item) {
        CircleImageView ciHead = helper.getView(R.id.ciHead);
        if(!TextUtils.isEmpty(item.getHead_img())){
            // A non-empty URL loads with the default avatar as both the placeholder and the error
            // image.
            Picasso.with(App.context).load(""+item.getHead_img()).error(R.mipmap.jingdian_people_head).placeholder(R.mipmap.jingdian_people_head).into(ciHead);
        }else{
            // Cancelling first stops a still-pending load from an earlier bind of this recycled
            // view from later overwriting the default avatar.
            Picasso.with(App.context).cancelRequest(ciHead);
            ciHead.setImageResource(R.mipmap.jingdian_people_head);
        }

        helper.setGone(R.id.tvDistance,false);
        helper.setText(R.id.tvDistance,""+item.getDistance());
    }
}
