/*
 * Shows a centered dialog with a price text and reports every close request to a listener supplied
 * by the caller. setPrice and setOnDismissListener must both be called before the dialog is shown.
 * initData reads mPrice, and both a dismissal and a tap on the root or the price call the listener
 * with no null check.
 */
package com.example.yjf.tata.faxian.dongtai;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.utils.BaseCenterDialogFragment;

public class FaBuDongTaiJiangJinDialog extends BaseCenterDialogFragment {

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fa_bu_dong_tai_jiang_jin;
    }

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.imageView21)
    ImageView imageView21;


    @Override
    protected void initData() {
        Dialog dialog = getDialog();
        // Outside touches no longer close the dialog; any dismissal that does happen still reaches
        // the listener through onDismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mOnDismissListener.dismiss();
            }
        });
        // A null mPrice shows empty text, because TextView treats null as empty.
        tvPrice.setText(mPrice);
    }

    String mPrice;

    public void setPrice(String price) {
        mPrice = price;
    }

    @OnClick({R.id.layout_root, R.id.tv_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_root:
            case R.id.tv_price:
                mOnDismissListener.dismiss();
                break;
        }
    }

    OnDismissListener mOnDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void dismiss();
    }
}
