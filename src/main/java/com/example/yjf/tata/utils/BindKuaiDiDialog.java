/*
 * A dialog fragment for entering a courier company and a tracking number. initData loads the
 * courier names from the express_delivery endpoint into pickerLists, and the choose button shows
 * them in a bottom picker. The tracking number can be typed, set through setKuaiDiNum, or obtained
 * from the scan screen once camera and storage permissions are granted. Send checks both fields
 * and hands the trimmed values to the listener set through setOnDismissListener.
 */
package com.example.yjf.tata.utils;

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
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.BottomPopTools;
import com.example.yjf.tata.widget.PickerScrollView;
import com.example.yjf.tata.wode.activity.GoodsOrderDetailsActivity;
import com.example.yjf.tata.wode.bean.ExpressDeliveryBean;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindKuaiDiDialog extends BaseCenterDialogFragment {

    @BindView(R.id.tv_kuaidi_name)
    TextView tvKuaidiName;
    @BindView(R.id.btn_choose_kuaidi)
    LinearLayout btnChooseKuaidi;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.et_danhao)
    EditText etDanhao;
    @BindView(R.id.btn_scan)
    ImageView btnScan;
    @BindView(R.id.btn_send)
    ShadowLayout btnSend;

    /**
     * Must be set before send is tapped, because the send branch calls it without a null check.
     */
    private onDismissListener listener;
    /**
     * Filled only from a reply with code 200. It stays empty while the request is pending or after
     * a failure.
     */
    private List<PickerScrollView.PickerList> pickerLists;

    @Override
    protected void initData() {
        pickerLists = new ArrayList<>();

        HttpUtils.postHttpMessage("http://api.travelapp.example:99/api/shop/express_delivery", new HashMap<String, String>(), ExpressDeliveryBean.class, new RequestCallBack<ExpressDeliveryBean>() {
            @Override
            public void requestSuccess(ExpressDeliveryBean json) {
                // Any other code shows an error toast and leaves the list empty, so the choose
                // button later shows the same toast.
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

    /**
     * Writes into the bound EditText, so it only works once the views are bound.
     */
    public void setKuaiDiNum(String num) {
        etDanhao.setText(num);
    }

    public void setOnDismissListener(onDismissListener listener) {
        this.listener = listener;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_bind_kuaidi;

    }


    @OnClick({R.id.btn_choose_kuaidi, R.id.btn_send, R.id.btn_scan})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_choose_kuaidi:
                if (pickerLists.size() == 0) {
                    ToastUtils.show("获取快递列表出错");
                    return;
                }
                // The hosting activity must be a GoodsOrderDetailsActivity. Any other host throws
                // ClassCastException at this cast.
                GoodsOrderDetailsActivity activity = (GoodsOrderDetailsActivity) getActivity();
                BottomPopTools.showPop(btnChooseKuaidi, activity, pickerLists, new BottomPopTools.onSelectPickerListener() {
                    @Override
                    public void onSelect(PickerScrollView.PickerList pickers) {
                        // Only the chosen name is kept, as the text of tvKuaidiName, which the
                        // send branch later reads.
                        tvKuaidiName.setText(pickers.getName());
                    }
                });
                break;
            case R.id.btn_scan:
                // Both camera and read-storage permissions must be granted. PermissionX first
                // explains the request, and for permanently denied permissions it offers a trip to
                // settings.
                PermissionX.init(getActivity())
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((scope, deniedList) ->
                                scope.showRequestReasonDialog(deniedList, "使用过程中需要获取以下权限才能正常使用", "", ""))
                        .onForwardToSettings((scope, deniedList) ->
                                scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "", ""))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                ScanActivity.forward(getContext(), "kuaidi");
                            } else {
                                // If any permission is still denied, the app's settings page opens
                                // in a new task and a toast says scanning is unavailable.
                                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                                Toast.makeText(getContext(), "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                            }
                        });

                break;
            case R.id.btn_send:
                // The checks run on trimmed text, so a value of only spaces counts as missing. The
                // toast shown has empty text.
                if (TextUtils.isEmpty(tvKuaidiName.getText().toString().trim())) {
                    ToastUtils.show("");
                    return;
                }
                if (TextUtils.isEmpty(etDanhao.getText().toString().trim())) {
                    ToastUtils.show("");
                    return;
                }

                // The fragment is not dismissed in this branch, so closing it is left to the
                // listener.
                listener.dialogDismiss(tvKuaidiName.getText().toString().trim(), etDanhao.getText().toString().trim());

                break;
        }
    }

    public interface onDismissListener {
        void dialogDismiss(String name, String danhao);
    }
}
