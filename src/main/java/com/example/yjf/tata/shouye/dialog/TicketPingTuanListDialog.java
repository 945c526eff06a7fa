/*
 * Shows a bottom-sheet list of group-buy entries for the id given to setId, fetched ten per page,
 * and lets the user pick one. initData wraps the refresh layout in a loading layout, builds the
 * adapter with an empty view and requests page 1. Pull-to-refresh resets pager to 1 and load-more
 * raises it; both go through getData, whose success callback replaces or appends rows and turns
 * load-more off once a page comes back short. Tapping an entry's card hands its id to the
 * OnChooseListener and closes the sheet.
 */
package com.example.yjf.tata.shouye.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.shouye.bean.TuanGouListBean;
import com.example.yjf.tata.utils.BaseBottomDialogFragment;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketPingTuanListDialog extends BaseBottomDialogFragment {

    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.scroll_container)
    NestedScrollView scrollContainer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private LoadingLayout wrap;
    private TuanGouAdapter tuanGouAdapter;
    private String id;

    @Override
    protected int setLayoutId() {
        return R.layout.dialo_ticket_pintuan_list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Height is three fifths of mWidthAndHeight[1], multiplied before the integer division:
        // 2000 gives 1200 and 1999 gives 1199.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 3*mWidthAndHeight[1]/5);
    }

    @Override
    protected void initData() {
        // The loading state stays up until a response calls showContent or showError.
        wrap = LoadingLayout.wrap(smartRefreshLayout);
        wrap.showLoading();
        // Retry requests the current pager value again, not necessarily page 1.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getData();
            }
        });
        tuanGouAdapter = new TuanGouAdapter(R.layout.item_tuangou_menpiao);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        TextView tvText = (TextView) inflate.findViewById(R.id.tv_text);
        tvText.setText("暂时无人开团,快去开一个吧!");
        // The adapter shows this view in place of rows while its data list is empty.
        tuanGouAdapter.setEmptyView(inflate);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(tuanGouAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // Load-more is switched back on here because the success callback switches it off
                // after a short page.
                smartRefreshLayout.setEnableLoadMore(true);
                getData();
            }
        });
        pager = 1;
        getData();
    }

    /**
     * One-based page number sent as pageNumber; getData, the retry button and both refresh
     * callbacks all share it.
     */
    int pager = 1;

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("pageNumber", "" + pager);
        map.put("pageSize", "10");
        // The request sends the id set by setId, so setId must run before initData fires the first
        // call.
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Tg/tg_list",
                map, TuanGouListBean.class, new RequestCallBack<TuanGouListBean>() {
                    @Override
                    public void requestSuccess(TuanGouListBean json) {
                        // Both finish calls run on every response, since the request may have come
                        // from either a refresh or a load-more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (json.getCode() == 200) {
                            wrap.showContent();
                            List<TuanGouListBean.ContentBean.DataBean> data = json.getContent().getData();
                            if (pager == 1) {
                                tuanGouAdapter.setNewData(data);
                            } else if (data != null) {
                                // The old last row is rebound after the append so its divider,
                                // visible only on the last row, gets hidden: with 10 rows, row 9
                                // is refreshed after 10 more arrive.
                                int lastPosition = tuanGouAdapter.getData().size() - 1;
                                tuanGouAdapter.addData(data);
                                if (lastPosition >= 0) {
                                    tuanGouAdapter.notifyItemChanged(lastPosition);
                                }
                            }
                            // A page shorter than pageSize 10 is taken as the end: 7 items, or a
                            // null list, stops further load-more.
                            if (data == null || data.size() < 10) {
                                smartRefreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // A non-200 code shows the error layout over the whole list, even when
                            // earlier pages were already loaded.
                            wrap.showError();
                            ToastUtils.show(json.getMsg());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        wrap.showError();
                        ToastUtils.show("服务器内部错误");
                    }
                });
    }

    public void setId(String id) {
        this.id = id;
    }

    @OnClick({R.id.iv_exit, R.id.ll_popup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                dismiss();
                break;
            // A click on ll_popup is handled with no action.
            case R.id.ll_popup:
                break;
        }

    }

    public class TuanGouAdapter extends BaseQuickAdapter<TuanGouListBean.ContentBean.DataBean, BaseViewHolder> {
        public TuanGouAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, TuanGouListBean.ContentBean.DataBean item) {
            baseViewHolder.setText(R.id.tv_date, item.getPt_time());
            baseViewHolder.setText(R.id.textView56, item.getNum() + "人参团");
            // view_fenge shows only on the row whose layout position is the last index of the
            // data.
            baseViewHolder.setGone(R.id.view_fenge, getData().size() - 1 != baseViewHolder.getLayoutPosition());
            RecyclerView recyclerPinguo = baseViewHolder.getView(R.id.recycler_pinguo);
            ShadowLayout shadowLayout10 = baseViewHolder.getView(R.id.shadowLayout10);
            // Each bind creates a fresh horizontal avatar list for that entry's user list.
            HeadImageAdapter headImageAdapter = new HeadImageAdapter(R.layout.item_pintuan_menpiao_touxiang);
            recyclerPinguo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerPinguo.setAdapter(headImageAdapter);
            headImageAdapter.setNewData(item.getUserlist());

            shadowLayout10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap only shows a toast and the sheet stays open.
                    if (mOnChooseListener == null) {
                        ToastUtils.show("请设置监听事件");
                        return;
                    }
                    mOnChooseListener.onChoose(item.getId());
                    dismiss();
                }
            });
        }

        /**
         * Loads each participant's head image into the avatar view with Glide.
         */
        public class HeadImageAdapter extends BaseQuickAdapter<TuanGouListBean.ContentBean.DataBean.UserlistBean, BaseViewHolder> {
            public HeadImageAdapter(int layoutResId) {
                super(layoutResId);
            }

            @Override
            protected void convert(BaseViewHolder helper, TuanGouListBean.ContentBean.DataBean.UserlistBean item) {
                CustomShapeImageView head = (CustomShapeImageView) helper.getView(R.id.head);
                Glide.with(mContext)
                        .load(item.getHead_img())
                        .into(head);
            }
        }
    }

    /**
     * Read when a card is tapped, so it can be set at any time before that tap.
     */
    private OnChooseListener mOnChooseListener;

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        mOnChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        void onChoose(String id);
    }
}
