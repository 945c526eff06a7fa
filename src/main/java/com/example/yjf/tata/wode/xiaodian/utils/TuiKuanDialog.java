/*
 * A centered dialog for choosing a cancellation reason from a fixed list of four options shown in
 * a RecyclerView. Tapping a row marks it selected in the adapter and stores its text in reason.
 * The send button requires a choice, while the close button does not. Both buttons dismiss the
 * dialog and report reason to the registered onDismissListener.
 */
package com.example.yjf.tata.wode.xiaodian.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.R;
import com.example.yjf.tata.utils.BaseCenterDialogFragment;
import com.example.yjf.tata.wode.xiaodian.adapter.ChooseYuanYinAdapter;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TuiKuanDialog extends BaseCenterDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private onDismissListener listener;
    private List<String> pickerLists;
    private ChooseYuanYinAdapter chooseYuanYinAdapter;

    /**
     * Stays empty until a row is tapped, so the close button can report an empty string.
     */
    private String reason = "";

    @Override
    protected void initData() {
        chooseYuanYinAdapter = new ChooseYuanYinAdapter(R.layout.item_rules_quxiao);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(chooseYuanYinAdapter);

        pickerLists = new ArrayList<>();
        pickerLists.add("商品缺货下架");
        pickerLists.add("物流无法送达");
        pickerLists.add("物流停运");
        pickerLists.add("其他原因");
        chooseYuanYinAdapter.setNewData(pickerLists);

        chooseYuanYinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped row and takes its text from the adapter item at that
                // position. A later tap overwrites the earlier choice.
                chooseYuanYinAdapter.setSelection(position);
                reason = (String) adapter.getItem(position);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.tuikuan_dia_layout;
    }


    public interface onDismissListener {
        void dialogDismiss(String reason);
    }

    public void setOnDismissListener(onDismissListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.btn_send, R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showToast(getActivity(), "请选择取消原因");
                    return;
                }
                // Here the dialog is dismissed before the listener runs. The listener is called
                // without a null check, so it must be set before the user taps send.
                dismiss();
                listener.dialogDismiss(reason);
                break;
            // Closing skips the empty check and still passes the current reason, which may be an
            // empty string.
            case R.id.ivClose:
                dismiss();
                listener.dialogDismiss(reason);
                break;
        }
    }
}
