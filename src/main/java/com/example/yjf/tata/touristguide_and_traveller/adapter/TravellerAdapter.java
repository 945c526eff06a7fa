/*
 * Shows traveller cards with an avatar view, a labels view and several text fields. Every field is
 * filled with the same fixed strings, and the item string is not read, so each row looks alike.
 */
package com.example.yjf.tata.touristguide_and_traveller.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.new_home.view.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class TravellerAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    public TravellerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        CustomShapeImageView civHead = helper.getView(R.id.civ_head);
        LabelsView labels = helper.getView(R.id.labels);

        // A new label list is built for each bind and handed to the LabelsView, so the four labels
        // always appear in this order.
        List<String> list = new ArrayList<>();
        list.add("这是什么");
        list.add("嗯呐");
        list.add("1");
        list.add("再来一个啊啊啊啊");

        labels.setLabels(list);

        helper.setText(R.id.nickname,"霍不疑");

        helper.setText(R.id.haoping,"好评率：100%");

        helper.setText(R.id.textView39,"初级导游");

        helper.setText(R.id.yuyan,"普通话 初级");

        helper.setText(R.id.shanchang,"擅长旅游规划,擅长旅游规划,擅长旅游规划,擅长旅游规划");


    }
}
