/*
 * Bottom-sheet dialog that lets the user pick a refund reason for an order and submit it. initData
 * fetches the reason list for the given type into a RecyclerView wrapped in a LoadingLayout, which
 * shows loading, content, or an error with retry. Tapping a row stores its text in refundReson and
 * redraws the list so the matching row is marked. Confirm posts the reason, the trimmed free text
 * from et, the order number and the ticket name; on code 200 it calls the listener and closes. The
 * listener must be set with setOnClickSureDismissListener before the dialog shows, or it closes at
 * once.
 */
package com.example.yjf.tata.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.BaseBottomDialogFragment;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.UserReasonBean;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;

import java.util.HashMap;
import java.util.Map;

public class BottomChooseRefundReasonDialog extends BaseBottomDialogFragment {


    @BindView(R.id.recycler_reason)
    RecyclerView recyclerReason;
    @BindView(R.id.btn_confirm)
    ShadowLayout btnConfirm;
    private ItemAdapter itemAdapter;
    /**
     * Text of the chosen reason; empty means nothing is picked yet, which confirm rejects. It is
     * kept as text rather than a position, so a reason string listed twice marks both rows.
     */
    private String refundReson = "";
    private String orderNum;
    private String type;
    private onClickSureListener listener;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    private LoadingLayout wrap;
    private String ticketName;

    /**
     * Stores the order number and request type used by both requests; ticketName is later sent as
     * order_name on submit.
     */
    public BottomChooseRefundReasonDialog(String orderNum, String type, String ticketName) {
        this.orderNum = orderNum;
        this.type = type;
        this.ticketName = ticketName;
    }

    /**
     * Used when the system re-creates the dialog (e.g. after rotation). The order and the
     * listener are gone then, so initData dismisses it.
     */
    public BottomChooseRefundReasonDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // -1 is MATCH_PARENT for the width; the height is three quarters of mWidthAndHeight[1] by
        // integer division, e.g. 1600 gives 1200.
        mWindow.setLayout(-1, mWidthAndHeight[1] * 3 / 4);
    }

    @Override
    protected void initData() {
        if (listener == null) {
            dismiss();
            return;
        }
        itemAdapter = new ItemAdapter(R.layout.item_refund_reason);
        recyclerReason.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerReason.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                refundReson = itemAdapter.getData().get(position);
                // Rebinds every row so convert clears the old mark and sets the new one.
                itemAdapter.notifyDataSetChanged();
            }
        });
        // Wraps the container so the loading, content and error states replace it; retry puts it
        // back to loading and fetches again.
        wrap = LoadingLayout.wrap(llContainer);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
        // Runs last because its callbacks touch both wrap and itemAdapter, which are set up above.
        getDataFromNet();
    }

    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/home/user_reason", map, UserReasonBean.class, new RequestCallBack<UserReasonBean>() {
            @Override
            public void requestSuccess(UserReasonBean json) {
                // Only code 200 counts as success; any other code shows the error state with retry
                // and toasts the server message, and a transport error also shows the error state.
                if (json.getCode() == 200) {
                    wrap.showContent();
                    itemAdapter.setNewData(json.getData());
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

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_choose_refund_dialog;
    }


    @OnClick({R.id.btn_confirm, R.id.btn_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Without a picked reason, a toast asks for one and nothing is sent; the free text
                // in et is optional and may go as an empty string.
                if (TextUtils.isEmpty(refundReson)) {
                    ToastUtils.show("请选择退款原因");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", type);
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    map.put("refund", refundReson);
                    map.put("dec", et.getText().toString().trim());
                    map.put("order_num", orderNum);
                    map.put("order_name", ticketName);


                    HttpUtils.postHttpMessage("https://api.travel-app.example:99/api/home/reason_submit", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                        @Override
                        public void requestSuccess(BaseBean json) {
                            // On 200 the caller is told first, then the dialog closes; on any
                            // other code the message is toasted and the dialog stays open for
                            // another try.
                            if (json.getCode() == 200) {
                                listener.clickSureDismiss();
                                dismiss();
                            } else {
                                ToastUtils.show(json.getMsg());
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {

                        }
                    });
                }
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public void setOnClickSureDismissListener(onClickSureListener onClickSureDismissListener) {
        listener = onClickSureDismissListener;
    }

    /**
     * Called once a submission returns code 200, just before the dialog closes.
     */
    public interface onClickSureListener {
        void clickSureDismiss();
    }

    class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_reason, item);
            ImageView view = helper.getView(R.id.iv_selected);
            // Compares the row text with refundReson, so a fresh list with nothing picked shows
            // every row unmarked.
            if (item.equals(refundReson)) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }

        }
    }


}
