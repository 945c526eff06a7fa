/*
 * Lists a trip day by day from ReleaseLinesTripBean items. Each row shows its day number and title
 * and holds a vertical nested list that a fresh JourneyRouteContentAdapter fills with that day's
 * content beans.
 */
package com.example.yjf.tata.touristguide_and_traveller.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.traveler.bean.ReleaseLinesTripBean;

public class JourneyRouteAdapter extends BaseQuickAdapter<ReleaseLinesTripBean, BaseViewHolder> {
    //构造方法 中 传入 item布局文件
    public JourneyRouteAdapter(int resId) {
        super(resId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReleaseLinesTripBean item) {
        RecyclerView recyclerContent = helper.getView(R.id.recycler_view_content);
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous day's entries.
        JourneyRouteContentAdapter journeyRouteContentAdapter = new JourneyRouteContentAdapter(R.layout.item_journey_route_content);

        recyclerContent.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        recyclerContent.setAdapter(journeyRouteContentAdapter);

        // The day number is the row's layout position plus one; the row at position 0 shows "1".
        helper.setText(R.id.tvDay,helper.getLayoutPosition()+1+"");
        helper.setText(R.id.tvTitle,item.getTitle()+"");

        journeyRouteContentAdapter.setNewData(item.getReleaseLinesTripContentBean());
    }
}
