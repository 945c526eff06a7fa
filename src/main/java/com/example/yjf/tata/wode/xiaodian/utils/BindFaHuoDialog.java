/*
 * A centered dialog where the user enters a courier company and a tracking number for shipping an
 * order. initData fetches the courier names from the shop API into pickerLists. The choose button
 * shows that list in a bottom picker and puts the picked name into tvKuaidiName. The scan button
 * asks for camera and storage permission, then opens the scan page. setKuaiDiNum lets outside code
 * fill the tracking-number field. Send checks that both fields are non-blank, hands them to the
 * registered onDismissListener, then closes the dialog.
 */
package com.example.yjf.tata.wode.xiaodian.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.ScanActivity;
import com.example.yjf.tata.utils.BaseCenterDialogFragment;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.BottomPopTools;
import com.example.yjf.tata.widget.PickerScrollView;
import com.example.yjf.tata.wode.bean.ExpressDeliveryBean;
import com.example.yjf.tata.wode.xiaodian.activity.XdGoodsOrderDetailsActivity;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindFaHuoDialog extends BaseCenterDialogFragment {

    @BindView(R.id.et_danhao)
    EditText etDanhao;
    @BindView(R.id.btn_scan)
    ImageView btnScan;
    @BindView(R.id.tv_kuaidi_name)
    TextView tvKuaidiName;
    @BindView(R.id.btn_choose_kuaidi)
    LinearLayout btnChooseKuaidi;
    @BindView(R.id.btn_send)
    ShadowLayout btnSend;
    @BindView(R.id.textView6)
    TextView textView6;

    /**
     * Receives the courier name and tracking number on send. It is called without a null check, so
     * it must be set through setOnDismissListener before the user presses send.
     */
    private onDismissListener listener;
    /**
     * Courier options for the picker. initData starts it empty and fills it only after a
     * successful response, so it stays empty while the request is pending or if the request fails.
     */
    private List<PickerScrollView.PickerList> pickerLists;
    @Override
    protected void initData() {
        pickerLists = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        // Posts an empty parameter map and handles the response asynchronously, so the user can
        // open the picker before the list has arrived.
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/express_delivery", params, ExpressDeliveryBean.class, new RequestCallBack<ExpressDeliveryBean>() {
            @Override
            public void requestSuccess(ExpressDeliveryBean json) {
                // Only code 200 counts as success. Each courier name string is wrapped in a
                // PickerList entry, so a response with three names gives three picker rows.
                if (json.getCode() == 200) {
                    List<String> list = json.getList();
                    for (int i = 0; i < list.size(); i++) {
                        pickerLists.add(new PickerScrollView.PickerList(list.get(i)));
                    }
                } else {
                    ToastUtils.show("获取快递列表出错");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_bind_kuaidi;
    }

    /**
     * Replaces the tracking-number text. It needs the views to be bound, so call it only after the
     * dialog's view exists.
     */
    public void setKuaiDiNum(String num) {
        etDanhao.setText(num);
    }

    public interface onDismissListener {
        void dialogDismiss(String kuaiDi, String kuaiDiNum);
    }

    public void setOnDismissListener(onDismissListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.btn_choose_kuaidi, R.id.btn_scan, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_choose_kuaidi:
                // An empty list means the courier fetch has not succeeded yet. The picker is not
                // shown, and the same error toast used for a failed fetch is shown instead.
                if (pickerLists.size() == 0) {
                    ToastUtils.show("获取快递列表出错");
                    return;
                }
                // The host activity must be XdGoodsOrderDetailsActivity for this cast to succeed.
                XdGoodsOrderDetailsActivity activity = (XdGoodsOrderDetailsActivity) getActivity();
                BottomPopTools.showPop(btnChooseKuaidi, activity, pickerLists, new BottomPopTools.onSelectPickerListener() {
                    @Override
                    public void onSelect(PickerScrollView.PickerList pickers) {
                        tvKuaidiName.setText(pickers.getName());
                    }
                });
                break;
            case R.id.btn_scan:
                // PermissionX first explains why camera and storage access are needed, then offers
                // a route to settings for permissions that were denied. The scan page, tagged with
                // kuaidi, opens only when both permissions are granted.
                PermissionX.init(getActivity())
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((ExplainScope scope, List<String> deniedList) ->
                                scope.showRequestReasonDialog(deniedList, "使用过程中需要获取以下权限才能正常使用", "允许", "拒绝"))
                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) ->
                                scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝"))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                ScanActivity.forward(getContext(), "kuaidi"); //跳转到扫码页面
                            } else {
                                // Any denial leads to the app's system details settings page,
                                // launched with NEW_TASK, followed by a long toast saying scanning
                                // needs the permission.
                                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                                Toast.makeText(getContext(), "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                            }
                        });
                break;
            case R.id.btn_send:
                // Both fields are trimmed before the check, so whitespace-only input is rejected.
                // The courier name is checked before the tracking number.
                if (TextUtils.isEmpty(tvKuaidiName.getText().toString().trim())) {
                    ToastUtils.show("请选择快递名称");
                    return;
                }
                if (TextUtils.isEmpty(etDanhao.getText().toString().trim())) {
                    ToastUtils.show("请输入快递单号");
                    return;
                }
                // The trimmed values reach the listener before the dialog closes.
                listener.dialogDismiss(tvKuaidiName.getText().toString().trim(),
                        etDanhao.getText().toString().trim());
                dismiss();
                break;
        }
    }
}
