/*
 * Fills each row's name and ID card fields from a GoInfoBean. The binding only runs one way: this
 * adapter does not copy text typed into the fields back into the bean.
 */
package com.example.yjf.tata.touristguide_and_traveller.adapter;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.touristguide_and_traveller.bean.GoInfoBean;

public class GoInfoAdapter extends BaseQuickAdapter<GoInfoBean, BaseViewHolder> {

    public GoInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoInfoBean item) {
        EditText etGoName = helper.getView(R.id.etGoName);
        EditText etGoIdCard = helper.getView(R.id.etGoIdCard);

        etGoName.setText(item.getName());
        etGoIdCard.setText(item.getCardNum());


    }
}
