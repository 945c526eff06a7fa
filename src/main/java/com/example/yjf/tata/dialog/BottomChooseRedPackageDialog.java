/*
 * Bottom dialog that lists the current user's coupons for one ticket id and reports a choice
 * through OnSureClickedListener. The caller creates it with the ticket id, sets the listener, and
 * may call setselectedID before showing it. initData sets up the list and starts the request. A
 * LoadingLayout around the list switches between loading, content and error, and its retry action
 * fetches again.
 */
package com.example.yjf.tata.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.item_decoration.VertivalTopBottomItemDecoration;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.bean.VipRedPackageListBean;
import com.example.yjf.tata.utils.BaseBottomDialogFragment;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单选-红包选择
 */
public class BottomChooseRedPackageDialog extends BaseBottomDialogFragment {
    @BindView(R.id.btn_close)
    AppCompatImageView btnClose;
    @BindView(R.id.recycler_red_package)
    RecyclerView recyclerRedPackage;
    /**
     * Sent as ticketinfo_id in the list request. It is null when the no-argument constructor was
     * used.
     */
    private String ticketinfo_id;
    private LoadingLayout wrap;
    private ItemAdapter itemAdapter;
    /**
     * Id of the coupon already chosen. It decides which row is highlighted and whether a tap means
     * "clear".
     */
    private String curSelected;

    public BottomChooseRedPackageDialog(String ticketinfo_id) {
        this.ticketinfo_id = ticketinfo_id;
    }

    /**
     * Used when the system re-creates the dialog (e.g. after rotation). The ticket id and the
     * listener are gone then, so initData dismisses it.
     */
    public BottomChooseRedPackageDialog() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_bottom_choose_red_package;
    }

    @Override
    protected void initData() {
        // Returning here skips all view setup, so no request is sent when no listener was set.
        if (mOnSureClickedListener == null) {
            dismiss();
            return;
        }
        itemAdapter = new ItemAdapter(R.layout.item_choose_red_package);
        recyclerRedPackage.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerRedPackage.addItemDecoration(new VertivalTopBottomItemDecoration(1, UIUtils.dp2px(getContext(), 10), false));
        recyclerRedPackage.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected reports two empty strings, meaning "no
                // coupon". The dialog itself neither closes nor changes curSelected.
                if (itemAdapter.getData().get(position).getId().equals(curSelected)) {
                    mOnSureClickedListener.sureClicked("", "");
                } else {
                    mOnSureClickedListener.sureClicked(itemAdapter.getData().get(position).getId(), itemAdapter.getData().get(position).getOffset_money());
                }
            }
        });
        // The adapter shows this view when the loaded list is empty.
        itemAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null));
        wrap = LoadingLayout.wrap(recyclerRedPackage);
        wrap.showLoading();
        // Retry switches back to the loading state and repeats the same request.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
        getDataFromNet();
    }

    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("ticketinfo_id", ticketinfo_id);
        HttpUtils.postHttpMessage("http://coupon.example:99/api/Coupon/coupon_listmy", map, VipRedPackageListBean.class, new RequestCallBack<VipRedPackageListBean>() {
            @Override
            public void requestSuccess(VipRedPackageListBean json) {
                // Only code 1 counts as success. Any other code shows the error state and the
                // server's message, while a failed request shows only the error state.
                if (json.getCode() == 1) {
                    wrap.showContent();
                    List<VipRedPackageListBean.DataBean> data = json.getData();
                    // setNewData replaces whatever list was shown before.
                    itemAdapter.setNewData(data);
                } else {
                    wrap.showError();
                    ToastUtils.show(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                wrap.showError();
            }
        });
    }

    /**
     * Only rows bound after this call reflect the new value, because nothing refreshes the adapter
     * here.
     */
    public void setselectedID(String curSelected) {
        this.curSelected = curSelected;
    }

    class ItemAdapter extends BaseQuickAdapter<VipRedPackageListBean.DataBean, BaseViewHolder> {


        public ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipRedPackageListBean.DataBean item) {
            // The "" + prefix makes a null field show as the text "null".
            helper.setText(R.id.tvTitle, "" + item.getCoupon_name());
            helper.setText(R.id.tvEndTime, "" + item.getEnd_time());
            helper.setText(R.id.tvUse, "" + item.getDetails());
            helper.setText(R.id.tv_price, "" + item.getOffset_money());
            ImageView iv_selected_state = helper.getView(R.id.iv_selected_state);
            // With no selection (null), equals is false for every row, so no row is highlighted.
            if (item.getId().equals(curSelected)) {
                iv_selected_state.setSelected(true);
            } else {
                iv_selected_state.setSelected(false);
            }
        }
    }

    @OnClick({R.id.btn_close})
    public void onClick(View v) {
        // Closing does not call the listener, so the caller's selection stays unchanged.
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    OnSureClickedListener mOnSureClickedListener;

    public void setOnSureClickedListener(OnSureClickedListener onSureClickedListener) {
        mOnSureClickedListener = onSureClickedListener;
    }

    public interface OnSureClickedListener {
        /**
         * Empty strings for both arguments mean the selection was cleared. Otherwise they are the
         * chosen coupon's id and offset amount.
         */
        void sureClicked(String couponid, String offset_money);
    }
}
