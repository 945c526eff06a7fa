/*
 * Binds each visited-scenic-spot record to a row and routes taps on its tvDianPing button to the
 * adapter's child-click listener.
 */
package com.example.yjf.tata.wode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.bean.SpotRecordsBean;

/**
 * 去过的景区列表：每行一个景区记录，带"点评"按钮
 */
public class QuGuoJingQuAdapter extends BaseQuickAdapter<SpotRecordsBean.ContentBean, BaseViewHolder> {

    public QuGuoJingQuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpotRecordsBean.ContentBean item) {
        // The row shows the text "景区 " followed by the record's spot_id, not a spot name.
        helper.setText(R.id.tvSpotName, "景区 " + item.getSpot_id());
        helper.addOnClickListener(R.id.tvDianPing);
    }
}
