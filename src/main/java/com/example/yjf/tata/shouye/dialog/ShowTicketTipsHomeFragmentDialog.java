/*
 * Shows a centered, full-width popup with a spot name. The view button opens the booking detail
 * screen for the given subscribe id and then closes the popup, while the close icon or a touch
 * outside only dismisses it. The constructor just stores values, because the views exist only
 * after onCreate inflates the layout and binds them, so the name is set there.
 */
package com.example.yjf.tata.shouye.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.activity.YuYueDetailActivity;

public class ShowTicketTipsHomeFragmentDialog extends Dialog {
    @BindView(R.id.tv_spot_name)
    TextView tv_spot_name;
    @BindView(R.id.btn_chakan)
    ImageView btn_chakan;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private String spot_name;
    private String subscribe_id;
    private Context context;


    /**
     * Applies the myChooseDialog style and keeps spot_name and subscribe_id for onCreate and the
     * click handler.
     */
    public ShowTicketTipsHomeFragmentDialog(Context context, String spot_name, String subscribe_id) {
        super(context, R.style.myChooseDialog);

        this.spot_name = spot_name;
        this.subscribe_id = subscribe_id;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_ticket_tips_layout);
        ButterKnife.bind(this);
        tv_spot_name.setText(spot_name);
        setWidows();
    }

    /**
     * Stretches the window to the display width, keeps it fully opaque and centers it. The edited
     * attributes take effect only when written back with setAttributes.
     */
    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = d.getWidth();
        lp.alpha = 1.0f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.btn_chakan, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chakan:
                YuYueDetailActivity.forward(context,subscribe_id);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }



}
