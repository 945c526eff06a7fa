/*
 * Shows the entries of one trip day: each row gets a title, a description and an image loaded with
 * Picasso, falling back to a default picture. Tapping the image opens ImagePreview on a one-image
 * list with that entry's image.
 */
package com.example.yjf.tata.touristguide_and_traveller.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.traveler.bean.ReleaseLinesTripContentBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JourneyRouteContentAdapter extends BaseQuickAdapter<ReleaseLinesTripContentBean, BaseViewHolder> {
    //构造方法 中 传入 item布局文件
    public JourneyRouteContentAdapter(int resId) {
        super(resId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReleaseLinesTripContentBean item) {
        ImageView ivPic = helper.getView(R.id.ivPic);


        // Appending "" turns a null title or description into the text "null" instead of passing
        // null to setText.
        helper.setText(R.id.tvTitle,item.getProject_title()+"");
        helper.setText(R.id.tvContent,item.getProject_info()+"");

        // An empty image path shows the placeholder instead of keeping the last image.
        if (!TextUtils.isEmpty(item.getImg())) {
            Picasso.with(mContext).load(item.getImg()).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(ivPic);
        } else {
            // Cancelling the request first stops an earlier load still pending for this recycled
            // view from replacing the default picture later.
            Picasso.with(mContext).cancelRequest(ivPic);
            ivPic.setImageResource(R.mipmap.tata);
        }

        // The listener is reset on every bind so it always points at the item currently shown in
        // this row.
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> list = new ArrayList<>();

                // The list always holds exactly this one image, so the preview starts at index 0
                // and has nothing to page through.
                list.add(item.getImg());
                ImagePreview
                        .getInstance()
                        .setContext(mContext)

                        // 设置从第几个开始看（索引从0开始）
                        .setIndex(0)

                        .setImageList(list)

                        // 开启预览
                        .start();
            }
        });
    }
}
