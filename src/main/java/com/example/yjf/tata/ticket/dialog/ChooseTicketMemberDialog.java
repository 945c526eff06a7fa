/*
 * Bottom sheet that lists the user's saved ticket passengers and lets them pick exactly mMax of
 * them. Selected record ids live in the shared ids list, which setSelectedId may hand in from the
 * caller. Row taps add or remove ids, the adapter reads the list to draw each row's check state,
 * and handleBtnText shows the count. Confirming joins the ids with commas and passes the string to
 * OnSureClickedListener. Adding or editing a passenger opens AddTicketMemberActivity, whose
 * "refresh_chengke_info" event reloads the list through getData while keeping the current
 * selection.
 */
package com.example.yjf.tata.ticket.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.ticket.ScenicUserListBean;
import com.example.yjf.tata.utils.BaseBottomDialogFragment;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseTicketMemberDialog extends BaseBottomDialogFragment {
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_add_new_member_info)
    ShadowLayout btnAddNewMemberInfo;
    @BindView(R.id.btn_confirm_choose)
    ShadowLayout btnConfirmChoose;
    @BindView(R.id.scroll_container)
    NestedScrollView scrollContainer;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.tv_choose_num)
    TextView tvChooseNum;
    private LoadingLayout wrap;
    /**
     * Exact number of passengers required: it caps selection, and the selected count must equal it
     * to confirm. If setMax is never called it stays 0, so no row can be selected.
     */
    int mMax;

    OnSureClickedListener mOnSureClickedListener;

    @Override
    public void onStart() {
        super.onStart();
        // Full width, with a height of two thirds of the second value in mWidthAndHeight; for
        // example, 1800 gives 1200.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] * 2 / 3);
    }

    public void setMax(int max) {
        this.mMax = max;
    }

    @Override
    protected void initData() {
        // The check avoids registering twice if initData runs again; the registration is removed
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        wrap = LoadingLayout.wrap(recycler);
        wrap.showLoading();
        // After an error, a retry tap shows the spinner again and repeats the same request.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getData();
            }
        });
        // Falls back to an empty list when setSelectedId was not called, so the adapter and
        // confirm code can use ids without null checks.
        if (ids == null) {
            ids = new ArrayList<>();
        }
        memberAdapter = new MemberAdapter(R.layout.item_take_bus_memeber);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycler.setAdapter(memberAdapter);
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.ticketapp.example:99/api/Scenic/scenic_user_list", params,
                ScenicUserListBean.class, new RequestCallBack<ScenicUserListBean>() {
                    @Override
                    public void requestSuccess(ScenicUserListBean json) {
                        // Code 1 replaces the whole list, and because rows read their check state
                        // from ids, selections survive a reload. Any other code, or a request
                        // error, shows the error view with retry.
                        if (json.getCode() == 1) {
                            wrap.showContent();
                            List<ScenicUserListBean.DataBean> list = json.getData();
                            memberAdapter.setNewData(list);
                            handleBtnText();
                        } else {
                            wrap.showError();
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        wrap.showError();
                    }
                });
    }

    private ArrayList<String> ids;
    private MemberAdapter memberAdapter;

    /**
     * Stores the caller's list itself, not a copy, so taps in this dialog add to and remove from
     * that same list; null is replaced by a new empty list.
     */
    public void setSelectedId(ArrayList<String> id) {
        if (id == null) {
            ids = new ArrayList<>();
            return;
        }
        ids = id;
    }

    @OnClick({R.id.tv_choose_num, R.id.iv_exit, R.id.btn_confirm_choose, R.id.btn_add_new_member_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                dismiss();
                break;
            case R.id.btn_add_new_member_info:
                // An empty id opens the activity in add mode; the new record appears once its
                // refresh event arrives.
                AddTicketMemberActivity.forward(getContext(), "");
                break;
            // The count label and the confirm button both confirm.
            case R.id.tv_choose_num:
            case R.id.btn_confirm_choose:
                if (mOnSureClickedListener == null) {
                    ToastUtils.show("请设置监听事件");
                    return;
                }
                if (ids.size() == 0) {
                    ToastUtils.show("请选择最少一个人员信息");
                    return;
                }
                // Joins the ids in selection order, e.g. ["3", "7"] becomes "3,7"; a single id
                // gets no comma.
                String result = "";
                for (int i = 0; i < ids.size(); i++) {
                    if (i == ids.size() - 1) {
                        result += ids.get(i);
                    } else {
                        result += ids.get(i) + ",";
                    }
                }
                // The count must match mMax exactly: with mMax 2 and one passenger chosen, the
                // toast asks for 2 and the dialog stays open.
                if (ids.size() != mMax) {
                    ToastUtils.show("需要选择" + mMax + "位人员信息");
                    return;
                }
                mOnSureClickedListener.sureClicked(result);
                dismiss();
                break;
        }
    }

    class MemberAdapter extends BaseQuickAdapter<ScenicUserListBean.DataBean, BaseViewHolder> {

        public MemberAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScenicUserListBean.DataBean item) {
            // layout_type is always hidden in this list.
            helper.setGone(R.id.layout_type, false);
            helper.setText(R.id.tv_name, item.getUser_name());
            helper.setText(R.id.tv_card_num, item.getUser_card());
            //预选id列表是否包含此id
            ImageView btn_select = helper.getView(R.id.btn_select);
            ConstraintLayout clItem = helper.getView(R.id.cl_item);
            // Check state is recomputed from ids on every bind, since recycled row views keep the
            // previous row's state.
            if (ids.contains(item.getId())) {
                btn_select.setSelected(true);
            } else {
                btn_select.setSelected(false);
            }
            btn_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit only blocks adding: with mMax 2 and two chosen, tapping an
                    // unchosen row shows a toast, while tapping a chosen row still removes it.
                    if (!btn_select.isSelected() && ids.size() >= mMax) {
                        ToastUtils.show("最多可以选择" + mMax + "人");
                        return;
                    }
                    if (ids.contains(item.getId())) {
                        ids.remove(item.getId());
                    } else {
                        ids.add(item.getId());
                    }
                    // The icon flips only after the list changes, keeping its state in step with
                    // ids.
                    btn_select.setSelected(!btn_select.isSelected());
                    handleBtnText();
                }
            });
            // Tapping anywhere on the row does the same as tapping the check icon.
            clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!btn_select.isSelected() && ids.size() >= mMax) {
                        ToastUtils.show("最多可以选择" + mMax + "人");
                        return;
                    }
                    if (ids.contains(item.getId())) {
                        ids.remove(item.getId());
                    } else {
                        ids.add(item.getId());
                    }
                    btn_select.setSelected(!btn_select.isSelected());
                    handleBtnText();
                }
            });
            ImageView btnEdit = helper.getView(R.id.btn_edit);
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the activity in edit mode for this row's id.
                    AddTicketMemberActivity.forward(ChooseTicketMemberDialog.this.getContext(), item.getId());
                }
            });
        }
    }

    /**
     * Shows the current number of chosen ids on the confirm label.
     */
    private void handleBtnText() {
        tvChooseNum.setText("确认选择 (" + ids.size() + "位)");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_choose_ticket_member;
    }

    /**
     * Called by EventBus for each posted MyEvent while registered; only the refresh message, sent
     * after a passenger is saved, reloads the list.
     */
    public void onEvent(MyEvent event) {
        if (TextUtils.equals("refresh_chengke_info", event.getMsg())) {
            //触发刷新成客信息流程
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setOnSureClickedListener(OnSureClickedListener onSureClickedListener) {
        mOnSureClickedListener = onSureClickedListener;
    }

    public interface OnSureClickedListener {
        void sureClicked(String result);
    }
}
