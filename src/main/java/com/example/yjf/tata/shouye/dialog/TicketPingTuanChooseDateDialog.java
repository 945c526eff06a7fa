/*
 * Bottom sheet where the user picks a date and then a time slot for a group-buy ticket, then
 * submits to create an order. initData wraps the refresh layout in a loading layout and loads the
 * date list, in which each date carries its own slot list. Picking a date first asks the server
 * about the user's existing order for it, and either opens that order's detail screen or shows the
 * date's slots. Submit needs a login, both selections and a listener set through
 * setOnChooseListener, which receives the returned order number. setId and setScenicId must be
 * called before loading, since the requests read them.
 */
package com.example.yjf.tata.shouye.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.activity.GroupBuyingDetailActivity;
import com.example.yjf.tata.shouye.bean.GetOrderNumberBean;
import com.example.yjf.tata.shouye.bean.TuangouDetailBean;
import com.example.yjf.tata.shouye.bean.UserOrderYZBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BaseBottomDialogFragment;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketPingTuanChooseDateDialog extends BaseBottomDialogFragment {


    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.recycler_date)
    RecyclerView recyclerDate;
    @BindView(R.id.recycler_time)
    RecyclerView recyclerTime;
    @BindView(R.id.btn_submit)
    ShadowLayout btnSubmit;
    /**
     * Shared loading, content and error states over the refresh layout; its retry action reruns
     * getData.
     */
    private LoadingLayout wrap;
    private TimeAdapter timeAdapter;
    private String id;
    private DateAdapter dateAdapter;
    private OnChooseListener mOnChooseListener;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.scroll_container)
    NestedScrollView scrollContainer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String scenic_id;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        // The wrap must exist before getData runs, because every callback below uses it.
        wrap = LoadingLayout.wrap(refreshLayout);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrap.showLoading();
                getData();
            }
        });
        recyclerDate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // With no item animator, notifyItemChanged on the old selection redraws it in place
        // without a change animation.
        recyclerDate.setItemAnimator(null);
        dateAdapter = new DateAdapter(R.layout.item_yuyue);
        dateAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recyclerDate.setAdapter(dateAdapter);

        recyclerTime.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerTime.setItemAnimator(null);
        timeAdapter = new TimeAdapter(R.layout.item_yuyue);
        timeAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recyclerTime.setAdapter(timeAdapter);
        // Only pull-to-refresh is used, and it reloads the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        getData();
    }

    /**
     * Posts the group-buy id and reloads both lists. Success needs code 1; any other code or a
     * request error shows the error state with retry. Each callback ends the refresh spinner
     * first.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.postHttpMessage("http://api.booking.example:99/api/Tg/tg_info", map, TuangouDetailBean.class, new RequestCallBack<TuangouDetailBean>() {
            @Override
            public void requestSuccess(TuangouDetailBean json) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (json.getCode() == 1) {
                    wrap.showContent();
                    List<TuangouDetailBean.DataBean.ListBean> list = json.getData().getList();
                    // Resets the selections. The first date's slots are shown with slot 0
                    // preselected, but no date is selected. For example, with 3 dates the time
                    // list shows date 0's slots, the time position is 0 and the date position is
                    // -1, so btnSubmitClickable leaves submit off until a date is tapped.
                    timeAdapter.mPosition = 0;
                    timeAdapter.temp = -1;

                    dateAdapter.mPosition = -1;
                    dateAdapter.temp = -1;
                    dateAdapter.setNewData(list);
                    // A null or empty date list leaves the time list with no items.
                    timeAdapter.setNewData(list == null || list.isEmpty() ? null : list.get(0).getList());
                    recyclerDate.scrollToPosition(0);
                    recyclerTime.scrollToPosition(0);
                    btnSubmitClickable();

                } else {
                    wrap.showError();
                    ToastUtils.show(json.getMsg());
                }


            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                wrap.showError();
                ToastUtils.show("服务器内部错误");
            }
        });
    }

    /**
     * Group-buy id sent by getData and by the order request; set it before the dialog shows.
     */
    public void setId(String id) {
        this.id = id;
    }


    /**
     * Ticket id, sent only by the check that runs on a date tap.
     */
    public void setScenicId(String scenic_id) {
        this.scenic_id = scenic_id;
    }

    @OnClick({R.id.iv_exit, R.id.btn_submit,R.id.ll_popup})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_exit:
                dismiss();
                break;
            // Checks run in this order: login, a date, a slot, then the listener. Each failure
            // shows a toast and sends nothing. The slot index is read from the selected date's own
            // list, which is the list timeAdapter shows after a date tap.
            case R.id.btn_submit:
                if (AppUtils.IsLogin()) {
                    if (dateAdapter.getPosition() == -1) {
                        ToastUtils.show("请选择日期");
                        return;
                    }
                    if (timeAdapter.getPosition() == -1) {
                        ToastUtils.show("请选择时间段");
                        return;
                    }
                    // Concatenating with "" yields the text "null" when yy_time is null.
                    String userOrderTime = dateAdapter.getData().get(dateAdapter.getPosition()).getYy_time() + "";
                    String subscribe_id = dateAdapter.getData().get(dateAdapter.getPosition()).getSubscribe_id();
                    String subscribe_s_id = dateAdapter.getData().get(dateAdapter.getPosition()).getList().get(timeAdapter.getPosition()).getSubscribe_s_id();
                    if (mOnChooseListener == null) {
                        ToastUtils.show("请设置监听事件");
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("id", id);

                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    map.put("subscribe_id", subscribe_id);
                    map.put("subscribe_s_id", subscribe_s_id);
                    map.put("yy_time", userOrderTime);
                    // The loading state covers the sheet during the request. Code 200 passes the
                    // order number to the listener and closes the sheet; anything else shows the
                    // error state, whose retry reloads the list through getData.
                    wrap.showLoading();
                    HttpUtils.postHttpMessage("http://api.booking.example:99/api/Tg/kt_orderadd", map, GetOrderNumberBean.class, new RequestCallBack<GetOrderNumberBean>() {
                        @Override
                        public void requestSuccess(GetOrderNumberBean json) {
                            if (json.getCode() == 200) {
                                mOnChooseListener.onChoose(json.getContent().getOrder_number());
                                dismiss();
                            } else {
                                wrap.showError();
                                ToastUtils.show(json.getMsg());
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            wrap.showError();
                            ToastUtils.show("服务器内部错误");
                        }
                    });

                } else {
                    ToastUtils.show("请先登录");
                }
                break;
        }
    }


    /**
     * Date row adapter. mPosition is the selected layout position (-1 for none), and temp is the
     * previous one, kept only so that row can be redrawn unselected.
     */
    class DateAdapter extends BaseQuickAdapter<TuangouDetailBean.DataBean.ListBean, BaseViewHolder> {

        private int mPosition = -1;
        private int temp = -1;


        public DateAdapter(int layoutResId) {
            super(layoutResId);
        }

        public int getPosition() {
            return mPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, TuangouDetailBean.DataBean.ListBean item) {
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            TextView time = helper.getView(R.id.time);
            TextView num = helper.getView(R.id.num);
            // Styling is decided on every bind, so recycled holders take their state from
            // mPosition.
            if (mPosition == helper.getLayoutPosition()) {
                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_selected));
                time.setSelected(true);
                num.setSelected(true);
            } else {
                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_unselected));
                time.setSelected(false);
                num.setSelected(false);
            }

            time.setText(item.getTitle());
            num.setText("" + item.getSurplus_count());

            // A tap does not select the row at once, because it waits for the server check. Status
            // 200 closes the sheet and opens the returned id's screen without changing any
            // selection; any other status selects this row.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ask the server whether this date is already booked; if so, open the existing group order
                    wrap.showLoading();
                    Map<String, String> map = new HashMap<>();
                    map.put("ticket_id", scenic_id);
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    map.put("subscribe_id", item.getId());
                    map.put("title", item.getTitle());
                    map.put("yy_time", item.getYy_time());

                    HttpUtils.postHttpMessage("http://api.booking.example:99/api/Newscenic/user_order_yz", map, UserOrderYZBean.class, new RequestCallBack<UserOrderYZBean>() {
                        @Override
                        public void requestSuccess(UserOrderYZBean json) {
                            wrap.showContent();

                            if (json.getStatus() == 200) {

                                dismiss();
                                GroupBuyingDetailActivity.forward(getContext(), json.getId());
                            } else {
                                // Selection swap. With row 2 selected and row 4 tapped, temp
                                // becomes 2 and mPosition 4; this row is styled directly, and row
                                // 2 rebinds as unselected through notifyItemChanged(2). On the
                                // first tap, temp is -1.
                                int adapterPosition = helper.getAdapterPosition();
                                temp = mPosition;
                                mPosition = adapterPosition;
                                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_selected));
                                time.setSelected(true);
                                num.setSelected(true);
                                notifyItemChanged(temp);
                                List<TuangouDetailBean.DataBean.ListBean.ListBean2> list = item.getList();
                                LogUtil.i("testuser111", "    " + (list == null ? 0 : list.size()));

                                // The tapped date's slots replace the time list, with the first
                                // slot preselected, or none when the date has no slots, so submit
                                // can light up only when slots exist.
                                timeAdapter.mPosition = (list == null || list.isEmpty()) ? -1 : 0;
                                timeAdapter.temp = -1;
                                timeAdapter.setNewData(list);
                                recyclerTime.scrollToPosition(0);

                            }
                            // Runs for both statuses, after any selection change, so the submit
                            // highlight follows the adapters.
                            btnSubmitClickable();
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            wrap.showError();
                            ToastUtils.show("服务器内部错误");
                        }
                    });


                }
            });

        }
    }

    /**
     * Uses the same selection scheme as DateAdapter over the selected date's slots, but a tap
     * selects locally with no request.
     */
    class TimeAdapter extends BaseQuickAdapter<TuangouDetailBean.DataBean.ListBean.ListBean2, BaseViewHolder> {
        private int temp = -1;
        private int mPosition = -1;


        public TimeAdapter(int layoutResId) {
            super(layoutResId);
        }

        public int getPosition() {
            return mPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, TuangouDetailBean.DataBean.ListBean.ListBean2 item) {
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            TextView time = helper.getView(R.id.time);
            TextView num = helper.getView(R.id.num);
            // Shows the slot as start-end with its remaining count.
            time.setText(item.getStart_time() + "-" + item.getEnd_time());
            num.setText("" + item.getSurplus_count());

            if (mPosition == helper.getLayoutPosition()) {
                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_selected));
                time.setSelected(true);
                num.setSelected(true);
            } else {
                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_unselected));
                time.setSelected(false);
                num.setSelected(false);
            }
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = helper.getAdapterPosition();
                    temp = mPosition;
                    mPosition = adapterPosition;
                    ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_selected));
                    time.setSelected(true);
                    num.setSelected(true);
                    notifyItemChanged(temp);
                    // Refreshes the submit highlight now that both indexes may be set.
                    btnSubmitClickable();
                }
            });


        }
    }

    /**
     * Must be set before submit; without it, submit shows a toast and sends no order.
     */
    public void setOnChooseListener(OnChooseListener onChooseListener) {
        mOnChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        void onChoose(String order_number);
    }

    /**
     * The selected state only marks whether both a date and a slot are chosen. onClick checks the
     * indexes again itself, so this change is visual only.
     */
    public void btnSubmitClickable() {
        if (dateAdapter.getPosition() > -1 && timeAdapter.getPosition() > -1) {
            btnSubmit.setSelected(true);
        } else {
            btnSubmit.setSelected(false);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialo_ticket_pintuan_choose_date;
    }
}
