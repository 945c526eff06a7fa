/*
 * Binds each card entry to a list row, showing its bank name, card number and a background image
 * loaded with Glide. It also registers a child click on the tv_jiechu view.
 */
package com.example.yjf.tata.wode.qianbao.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.qianbao.bean.YhkListBean;

public class YhkListAdapter extends BaseQuickAdapter<YhkListBean.DataBean, BaseViewHolder> {

    public YhkListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YhkListBean.DataBean item) {

        // Concatenating with "" turns a null field into the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.tv_name,""+item.getBank_name());
        helper.setText(R.id.tv_yhk_num,""+item.getCard_number());
        ImageView imageView = (ImageView) helper.getView(R.id.iv_bg);

        String img = item.getImg();
        // A non-empty img shows R.mipmap.tata while loading and on failure. An empty one loads
        // null, which clears any image left on a recycled row.
        if (!TextUtils.isEmpty(img)){
            Glide.with(App.context).load(img).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(imageView);
        }else{
            Glide.with(App.context).load((String) null).into(imageView);
        }

        // Taps on this child reach the host through the adapter's child-click listener, together
        // with the row position.
        helper.addOnClickListener(R.id.tv_jiechu);

    }
}
