/*
 * Lists group-buy sessions from LvXingTuanGouListBean.DataBean: each row shows the session time, a
 * horizontal strip of member avatars drawn by TuanGouHeadListAdapter, and a count of who has
 * joined. A tap on shadowLayout10 is passed to the adapter's child-click listener.
 */
package com.example.yjf.tata.touristguide_and_traveller.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvXingTuanGouListBean;

public class LvXingTuanGouAdapter extends BaseQuickAdapter<LvXingTuanGouListBean.DataBean, BaseViewHolder> {

    public LvXingTuanGouAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, LvXingTuanGouListBean.DataBean item) {
        final RecyclerView recyclerPinguo = helper.getView(R.id.recycler_pinguo);
        TuanGouHeadListAdapter tuanGouHeadListAdapter = new TuanGouHeadListAdapter(R.layout.item_pintuan_menpiao_touxiang);

        recyclerPinguo.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        recyclerPinguo.setAdapter(tuanGouHeadListAdapter);

        // getUser_list() must not be null, since its size is read again below; an empty list shows
        // no avatars and "0人参团".
        tuanGouHeadListAdapter.setNewData(item.getUser_list());

        helper.setText(R.id.tv_date,item.getPt_time());

        // The joined count is the size of the user list; three users give "3人参团".
        helper.setText(R.id.textView56,item.getUser_list().size()+"人参团");


        // Clicks on this view reach the OnItemChildClickListener set on this adapter, not the item
        // click listener.
        helper.addOnClickListener(R.id.shadowLayout10);

    }
}
