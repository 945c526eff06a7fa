/*
 * Fills one BaseQuickAdapter row per custom-tour item with its carousel image, title, feature
 * label, agency name and price.
 */
package com.example.yjf.tata.zijia.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.zijia.bean.DingZhiListBean;
import com.squareup.picasso.Picasso;

public class MoreDingZhiAdapter  extends BaseQuickAdapter<DingZhiListBean.ContentBean, BaseViewHolder> {
    public MoreDingZhiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DingZhiListBean.ContentBean item) {
        CustomShapeImageView ci=helper.getView(R.id.ciPic);
        TextView tvTitle=helper.getView(R.id.tvTitle);
        TextView tvContent=helper.getView(R.id.tvContent);
        TextView tvName=helper.getView(R.id.tvName);
        TextView tvMoney=helper.getView(R.id.tvMoney);
        // The tata image is shown while the carousel image loads and stays if the load fails.
        Picasso.with(App.context).load(item.getCarousel_img()).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(ci);

        // Concatenating with "" turns each field into text whatever its type.
        tvTitle.setText(""+item.getTitle());
        tvContent.setText(""+item.getFeature_lable());
        tvName.setText(""+item.getTravel_agency_name());
        // The price gets a ¥ prefix, so a price of 199 shows as "¥199".
        tvMoney.setText("¥"+item.getPrice());
    }
}
