/*
 * Shows a payment-success dialog whose text can be replaced by a caller-supplied string, sized to
 * the full screen width and not closed by touches outside it. Either of its two buttons dismisses
 * the dialog and then posts the stored user_id to a server. When that reply has status 200 and a
 * non-empty list, a VIPWelfareDialog is opened with that list on the same Context. A failed
 * request is ignored, so nothing further appears.
 */
package com.example.yjf.tata.wode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.bean.VipWelfareBean;
import com.example.yjf.tata.shouye.dialog.VIPWelfareDialog;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:支付成功的弹框
 */
public class HuiYuanSuccessFragmentDialog extends Dialog{

    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * Kept because the follow-up VIPWelfareDialog is created after this dialog has been dismissed
     * and still needs a Context.
     */
    private Context context;
    /**
     * Stays null when the one-argument constructor is used; onCreate then leaves the layout's own
     * text in tvContent.
     */
    private String content;

    public HuiYuanSuccessFragmentDialog(Context context) {
        super(context, R.style.myChooseDialog);
        this.context = context;
    }
    public HuiYuanSuccessFragmentDialog(Context context,String content) {
        super(context, R.style.myChooseDialog);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_dialog_vip_pay_success);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout just inflated; binding earlier would leave tvContent null.
        ButterKnife.bind(this);
        // Null or empty content keeps the layout's default text instead of blanking it.
        if (!TextUtils.isEmpty(content)){
            tvContent.setText(content);
        }
        setWidows();
    }

    /**
     * Changes the window's LayoutParams and applies them with setAttributes. The change takes
     * effect only because the attributes are written back to the window.
     */
    private void setWidows() {
        //获取屏幕宽
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        //获取对话框属性
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        //设置窗口宽度为手机屏幕宽度
        layoutParams.width = display.getWidth();
        //设置窗口透明度
        layoutParams.alpha = 1f;
        layoutParams.gravity = Gravity.CENTER;
        //应用设置属性
        getWindow().setAttributes(layoutParams);
        //设置外围点击不消失
        setCanceledOnTouchOutside(false);
    }
    /**
     * Both ids run the same steps, so closing and viewing behave alike.
     */
    @OnClick({R.id.iv_close,R.id.btn_chakan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                // Runs after dismiss, so the welfare dialog, if the server returns one, appears on
                // its own rather than stacked on this one.
                tishi();

                break;

            case R.id.btn_chakan:
                dismiss();
                tishi();

                break;
        }
    }

    private void tishi() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Scenicnew/index", params, VipWelfareBean.class,
                new RequestCallBack<VipWelfareBean>() {
                    @Override
                    public void requestSuccess(VipWelfareBean json) {
                        // Only a 200 status with at least one list entry opens the welfare dialog;
                        // any other reply is dropped silently.
                        if(json.getStatus()==200){
                            List<VipWelfareBean.ListBean> list = json.getList();
                            if(list!=null&&list.size()>0){
                                new VIPWelfareDialog(context,list).show();
                            }
                        }
                    }

                    @Override
                    public void requestError(String message, int code) {

                    }
                }
        );
    }
}
