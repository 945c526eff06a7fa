/*
 * Centered dialog shown after a red-package purchase. Tapping outside does not close it; the view
 * button opens CardCouponsListActivity and then closes the dialog, and the close button just
 * closes it.
 */
package com.example.yjf.tata.dialog;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.utils.BaseCenterDialogFragment;
import com.example.yjf.tata.wode.qianbao.CardCouponsListActivity;
import com.lihang.ShadowLayout;

public class BuyRedPackageSuccessDialog extends BaseCenterDialogFragment {


    @BindView(R.id.btn_chakan)
    ShadowLayout btnChakan;
    @BindView(R.id.btn_close)
    AppCompatImageView btnClose;


    @Override
    protected void initData() {
        // Only outside taps are blocked here; back-key handling is left as the base class sets it.
        getDialog().setCanceledOnTouchOutside(false);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_buy_red_package_success;
    }

    @OnClick({R.id.btn_chakan, R.id.btn_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chakan:
                startActivity(new Intent(getContext(),CardCouponsListActivity.class));
                dismiss();
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }
}
