/*
 * Bottom-sheet list of ticket dates taken from TicketPriceBean entries, with a mark beside the
 * entry whose title_time equals the current selection. setselectedDate must be called before the
 * dialog shows, since initData hands mData to the adapter only once. Tapping a row passes its
 * title_time to OnSureClickedListener without closing the dialog; in this class only the close
 * button dismisses it.
 */
package com.example.yjf.tata.dialog;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.GridItemDecoration;
import com.example.yjf.tata.shouye.bean.TicketPriceBean;
import com.example.yjf.tata.utils.BaseBottomDialogFragment;

import java.util.List;

public class ChoosePiaoDateDialog extends BaseBottomDialogFragment {
    @BindView(R.id.btn_close)
    AppCompatImageView btnClose;

    List<TicketPriceBean.ContentBean.ListBean> mData;
    private ItemAdapter itemAdapter;
    @BindView(R.id.recycler_date)
    RecyclerView recyclerDate;
    private String curSelected;
    OnSureClickedListener mOnSureClickedListener;

    @Override
    protected void initData() {
        itemAdapter = new ItemAdapter(R.layout.item_choose_piao_time);
        recyclerDate.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        GridItemDecoration divider = new GridItemDecoration(getContext(), RecyclerView.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.divider);
        divider.setDrawable(drawable);
        recyclerDate.addItemDecoration(divider);
        recyclerDate.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // mOnSureClickedListener must be set before any tap; the mark does not move here
                // because curSelected is left unchanged.
                mOnSureClickedListener.sureClicked(itemAdapter.getData().get(position).getTitle_time());
            }
        });

        // The empty view is set before the data, so an empty list shows the empty layout instead
        // of a blank area.
        itemAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null));
        itemAdapter.setNewData(mData);
    }

    /**
     * Only stores the values; a call after the dialog has shown is not reflected, because initData
     * has already run.
     */
    public void setselectedDate(List<TicketPriceBean.ContentBean.ListBean> content,String date) {
        this.curSelected = date;
        this.mData = content;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.dialog_bottom_choose_piao_date;
    }

    @OnClick(R.id.btn_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public void setOnSureClickedListener(OnSureClickedListener onSureClickedListener) {
        mOnSureClickedListener = onSureClickedListener;
    }

    public interface OnSureClickedListener {
        void sureClicked(String time);
    }

    class ItemAdapter extends BaseQuickAdapter<TicketPriceBean.ContentBean.ListBean, BaseViewHolder> {

        public ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, TicketPriceBean.ContentBean.ListBean item) {

            helper.setText(R.id.tv_date, item.getTitle_time() + "");
            // Shows the mark only where title_time equals curSelected; a null curSelected leaves
            // every row unmarked.
            helper.setVisible(R.id.iv_selected, item.getTitle_time().equals(curSelected));
        }
    }


}
