/*
 * Collects a person's or business owner's name, ID number and up to four photos, then either
 * forwards them to XdShenQingActivity or verifies the ID and submits an application itself. The
 * "type" intent extra picks the mode: "xiaodian" shows the personal/merchant radio group and
 * forwards, and any other value submits directly. Tapping a photo slot records the slot in tupian
 * and opens a popup. The camera or gallery is reached through a PermissionX request, and the
 * picture is cropped into fileCropUri. onActivityResult then stores a generated key in
 * url_image1..4, fetches an upload token and uploads the cropped file. Upload failures blank that
 * slot's key again, so the validation in onClick refuses to continue until the photo is
 * re-uploaded.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.adapter.BaseChoseAdapter;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.bean.TokenBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.IDCardBean;
import com.example.yjf.tata.utils.PhotoUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.MClearEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * onClick serves the ButterKnife-bound buttons and photo slots, and onCheckedChanged relabels the
 * form when the personal/merchant radio group changes.
 */
public class ShangChuanShenFenActivity extends BaseActivity implements OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_next)
    TextView tvNext;
    // 跳转到相机的请求码
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    // 跳转到相册的请求码
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    // 裁剪界面的请求码
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * The camera writes the full-size photo here, and each new shot overwrites the previous one.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Every crop result is written to this one file, and shangchuanImage uploads its current
     * contents. It therefore always holds only the most recent crop.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Uri imageUri;
    private Bitmap bitmap;
    private Uri cropImageUri;
    private PopupWindow pop;
    private LinearLayout ll_popup;
    /**
     * Object key most recently generated in onActivityResult for an upload.
     */
    private String key;
    private UploadManager uploadManager;
    /**
     * 摄像头权限申请
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    /**
     * 存储权限申请
     */
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    /**
     * Slot ("1" to "4") that the pending photo belongs to. It is set before the popup opens and
     * read when the crop result arrives to decide which ImageView and url_image field receive it.
     */
    private String tupian;
    @BindView(R.id.et_name)
    MClearEditText etName;
    @BindView(R.id.et_id_card)
    MClearEditText etIdCard;
    @BindView(R.id.spinnersex)
    Spinner spinnersex;
    @BindView(R.id.rb_geren)
    RadioButton rbGeren;
    @BindView(R.id.rb_shanghu)
    RadioButton rbShanghu;
    @BindView(R.id.rg_all)
    RadioGroup rgAll;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_shefenzheng_title)
    TextView tvShefenzhengTitle;
    @BindView(R.id.tv_sfz_title)
    TextView tvSfzTitle;
    /**
     * Mode from the launching intent, where "xiaodian" means forward to XdShenQingActivity and
     * anything else, including null, means submit directly.
     */
    private String type;
    @BindView(R.id.ll_shanghu)
    LinearLayout llShanghu;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Pixel size requested from the crop screen, passed together with a 3 by 2 aspect ratio.
     */
    private int output_X = 1200;
    private int output_Y = 600;
    /**
     * These hold storage keys, not full addresses, and an empty string means that slot has no
     * upload. The host prefix is added only when the values are sent on.
     */
    private String url_image1 = "";
    private String url_image2 = "";
    private String url_image3 = "";
    private String url_image4 = "";
    /**
     * Spinner position as a string, "0" for the first licence type and "1" for the second. It
     * stays empty until an item is selected and is blanked again when the personal option is
     * submitted.
     */
    private String person_enterprise_type = "";
    /**
     * Static handle to the live activity. onDestroy clears it only if it still points to this
     * instance.
     */
    public static ShangChuanShenFenActivity instance;

    @Override
    protected int initContentView() {
        return R.layout.wd_xd_shangchuanshenfen_activity;
    }

    @Override
    protected void initView() {
        instance = this;
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        rgAll.setOnCheckedChangeListener(this);
        // One UploadManager is created per activity and reused for every photo upload.
        uploadManager = new UploadManager();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference, so only this instance's
        // own entry is cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        spinnersex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Converts the position to text, for example position 1 becomes "1".
                person_enterprise_type = position + "";
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        if ("xiaodian".equals(type)) {
            rgAll.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the agreement row's space in the layout while
            // hiding it.
            llXieyi.setVisibility(View.INVISIBLE);
            tvNext.setText("下一步");
        } else {
            rgAll.setVisibility(View.GONE);
            llXieyi.setVisibility(View.VISIBLE);
            tvNext.setText("提交");
        }
        // The two entries map to spinner positions 0 and 1, which become person_enterprise_type.
        String[] arrSex = new String[]{"个体商户营业执照", "企业法人营业执照"};
        BaseChoseAdapter adapter = new BaseChoseAdapter(arrSex);
        spinnersex.setAdapter(adapter);
        tvTitle.setText("上传身份证明");

    }

    @OnClick({R.id.ll_common_back, R.id.tv_next, R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.tv_xieyi})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.iv_one:
                // Each photo slot stores its number before the shared popup opens, so the later
                // crop result can be routed back to the right slot.
                tupian = "1";
                showPopupWindow();
                break;
            case R.id.iv_two:
                tupian = "2";
                showPopupWindow();
                break;
            case R.id.iv_three:
                tupian = "3";
                showPopupWindow();
                break;
            case R.id.iv_four:
                tupian = "4";
                showPopupWindow();
                break;
            case R.id.tv_xieyi:
                Intent intent2 = new Intent(App.context, CommonWebActivity.class);
                intent2.putExtra("url", "http://web.example:89/wap/index/live_agreement");
                intent2.putExtra("type", "zhiboxieyi");
                startActivity(intent2);
                break;
            case R.id.tv_next:
                // In personal mode the licence fields are blanked so no licence data is forwarded.
                // Otherwise both a licence type and a licence photo key are required before the
                // common checks run.
                if (rbGeren.isChecked()) {
                    person_enterprise_type = "";
                    url_image4 = "";
                } else {
                    if (TextUtils.isEmpty(person_enterprise_type)) {
                        showToastShort("请选择营业执照类型");
                        return;
                    }
                    if (TextUtils.isEmpty(url_image4)) {
                        showToastShort("请上传营业执照");
                        return;
                    }
                }
                String name = etName.getText().toString().trim();
                String id_card = etIdCard.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToastShort("请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(id_card)) {
                    showToastShort("请填写身份证号");
                    return;
                }
                // Only the length is checked, so 17 characters is rejected while any 18 characters
                // pass here. Real validation is left to the server in tiJiao.
                if (id_card.length() != 18) {
                    showToastShort("请填写正确的身份证号");
                    return;
                }
                // ID photo slots 1 to 3 are required in both modes, while slot 4 is required only
                // for merchants.
                if (TextUtils.isEmpty(url_image1) || TextUtils.isEmpty(url_image2) || TextUtils.isEmpty(url_image3)) {
                    showToastShort("请上传身份证照片");
                    return;
                }
                // Forwarding turns each key into a full address by prefixing the CDN host.
                if ("xiaodian".equals(type)) {
                    Intent intent = new Intent(this, XdShenQingActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("id_card", id_card);
                    intent.putExtra("url_image1", "http://cdn.example/" + url_image1);
                    intent.putExtra("url_image2", "http://cdn.example/" + url_image2);
                    intent.putExtra("url_image3", "http://cdn.example/" + url_image3);
                    intent.putExtra("url_image4", "http://cdn.example/" + url_image4);
                    intent.putExtra("person_enterprise_type", person_enterprise_type);
                    startActivity(intent);
                } else {
                    tiJiao(name, id_card);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs a two-step chain: checkIDCard first verifies the name and number, and only a code of
     * "0" with result res "1" leads to the application post. The post adds the user id from
     * PrefUtils, shop_type "2", the three ID photo addresses, and the sex and address returned by
     * the verification. One progress dialog covers the whole chain and is stopped on every ending
     * branch.
     */
    private void tiJiao(String name, String id_card) {
        if (AppUtils.IsHaveInternet(this)) {
            showProgressDialog(false);
            HttpUtils.checkIDCard(name, id_card, new RequestCallBack<IDCardBean>() {
                @Override
                public void requestSuccess(IDCardBean json) {
                    // "0" is the verification service's success code, and any other code is shown
                    // to the user as is.
                    if ("0".equals(json.getCode())) {
                        // res "1" means the name and number matched. Otherwise the service's
                        // description is appended to the error toast.
                        if (json.getResult().getRes().equals("1")) {
                            Map<String, String> requestParams = new HashMap<>();
                            requestParams.put("related_user_id", PrefUtils.getParameter("user_id"));
                            requestParams.put("applicant_name", name);
                            requestParams.put("id_number", id_card);
                            requestParams.put("shop_type", "2");
                            requestParams.put("id_hold_img", "http://cdn.example/" + url_image3);
                            requestParams.put("id_front", "http://cdn.example/" + url_image1);
                            requestParams.put("id_back", "http://cdn.example/" + url_image2);
                            requestParams.put("sex", json.getResult().getSex());
                            requestParams.put("address", json.getResult().getAddress());
                            HttpUtils.postHttpMessage("https://203.0.113.10:8082/tt/tt_shop/insertzhiboinfo.do", requestParams, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
                                @Override
                                public void requestSuccess(CallSuccessBean json) {
                                    stopProgressDialog();
                                    // Code 200 means the application was accepted.
                                    if (json.getCode() == 200) {
                                        View daView = LayoutInflater.from(App.context).inflate(R.layout.layout_zhibo_renzheng_dia, null);
                                        TextView tvKnow = daView.findViewById(R.id.tv_know);
                                        AlertDialog dialog = new AlertDialog.Builder(ShangChuanShenFenActivity.this, R.style.Dialog).setView(daView).show();
                                        DisplayMetrics dm = new DisplayMetrics();
                                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                                        int screenWidth = dm.widthPixels;
                                        int screenHeight = dm.heightPixels;
                                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                                        // The dialog is sized from the screen, for example 1080 by
                                        // 1920 pixels gives a 720 by 960 dialog.
                                        params.width = screenWidth * 2 / 3;
                                        params.height = screenHeight / 2;
                                        dialog.getWindow().setAttributes(params);
                                        // Closing the dialog also finishes this activity, ending
                                        // the flow after a successful submission.
                                        tvKnow.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                ShangChuanShenFenActivity.this.finish();
                                            }
                                        });
                                        // Back presses and outside taps can't close the dialog, so
                                        // the tvKnow button is the only way out.
                                        dialog.setCancelable(false);
                                        dialog.show();
                                    }
                                    // The server message is shown for every reply, on success and
                                    // on failure alike.
                                    showToastShort(json.getMsg());
                                }

                                @Override
                                public void requestError(String errorMsg, int state) {
                                    // A failed application post only closes the progress dialog,
                                    // with no toast.
                                    stopProgressDialog();
                                }
                            });
                        } else {
                            stopProgressDialog();
                            showToastShort("姓名和身份证" + json.getResult().getDescription());
                        }
                    } else {
                        stopProgressDialog();
                        showToastShort(json.getCode());
                    }

                }

                @Override
                public void requestError(String errorMsg, int state) {
                    stopProgressDialog();
                    showToastShort("身份验证请求失败，请稍后重试");
                }
            });
        } else {
            showToastShort("请检查网络是否连接");
        }
    }

    /**
     * 弹出拍照选择框
     */
    public void showPopupWindow() {
        // A new PopupWindow is built on every call, and the pop and ll_popup fields always refer
        // to the latest one.
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        ll_popup = view.findViewById(R.id.ll_popup);
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that the focusable, outside-touchable popup dismisses on
        // taps outside it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        RelativeLayout parent = view.findViewById(R.id.parent);
        TextView bt1 = view.findViewById(R.id.tv_take_photo);
        TextView bt2 = view.findViewById(R.id.tv_photo_book);
        TextView bt3 = view.findViewById(R.id.tv_exit);
        // Tapping the dimmed area outside the menu simply closes it.
        parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request is asynchronous, so the popup is dismissed right away
                // while the camera opens later from the request callback.
                autoObtainCameraPermission();
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                autoObtainStoragePermission();
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // The menu slides in from the bottom, and every close path clears this animation.
        ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 动态获取摄像头权限
     */
    private void autoObtainCameraPermission() {
        // PermissionX shows the explanation dialog before asking. If the permission was
        // permanently refused, it offers to open the settings screen instead.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "拍照过程中需要获取相机权限才能正常使用", "允许", "拒绝"))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // 检查SD卡是否存在
                        if (AppUtils.hasSdcard()) {
                            imageUri = Uri.fromFile(fileUri);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUri = FileProvider.getUriForFile(this, "com.tata.fileprovider", fileUri);
                            }
                            // imageUri is kept in a field because the crop step in
                            // onActivityResult reads the photo from it.
                            PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                        } else {
                            showToastShort("设备没有SD卡！");
                        }
                    } else {
                        showToastShort("未授权无法选择图片");
                    }
                });
    }

    /**
     * 动态获取存储权限
     */
    private void autoObtainStoragePermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "选择图片过程中需要获取存储权限才能正常使用", "允许", "拒绝"))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // The gallery result returns with CODE_GALLERY_REQUEST and is cropped in
                        // onActivityResult.
                        PhotoUtils.openPic(ShangChuanShenFenActivity.this, CODE_GALLERY_REQUEST);
                    } else {
                        showToastShort("未授权无法选择图片");
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // 摄像头权限请求
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 检查SD卡是否存在
                    if (AppUtils.hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(this, "com.tata.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        showToastShort("设备没有SD卡！");
                    }
                } else {
                    showToastShort("请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(ShangChuanShenFenActivity.this, CODE_GALLERY_REQUEST);
                } else {
                    showToastShort("请允许打操作SDCard！！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for an upload token bound to this key and starts the upload when one comes
     * back. An empty token or a failed request blanks the slot holding the key, forcing the user
     * to pick the photo again. The progress dialog closes once the upload has been started, so the
     * upload itself runs without it.
     */
    private void getTokenFromService(String key) {
        showProgressDialog(false);
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("key", key);
        HttpUtils.postHttpMessage("http://api.example:99/api/Qiniu/tokennew", requestParams, TokenBean.class, new RequestCallBack<TokenBean>() {
            @Override
            public void requestSuccess(TokenBean json) {
                String token = json.getContent().getToken();
                if (!TextUtils.isEmpty(token)) {
                    shangchuanImage(key, token);
                } else {
                    clearImageKey(key);
                    showToastShort("图片上传失败，请重新上传");
                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int state) {
                stopProgressDialog();
                clearImageKey(key);
                showToastShort("图片上传失败，请重新上传");
            }
        });
    }

    private void shangchuanImage(String key, String token) {
        // Uploads the current crop file under the given key, with no extra options.
        uploadManager.put(fileCropUri, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success nothing more is needed, because the slot's key was already stored
                // before the token request.
                if (info.isOK()) {
                    Log.e("qiniu", "Upload Success");
                } else {
                    // The key passed back by the handler is the one this upload used, so only the
                    // slot still holding it is blanked.
                    clearImageKey(key);
                    showToastShort("图片上传失败，请重新上传");
                }
            }
        }, null);
    }

    /**
     * Matches by value, so a slot is cleared only if it still holds the failed key. For example,
     * if slot 1 was re-picked and now holds a newer key, a late failure for the old key leaves
     * slot 1 untouched.
     */
    private void clearImageKey(String key) {
        if (key == null) {
            return;
        }
        if (key.equals(url_image1)) url_image1 = "";
        if (key.equals(url_image2)) url_image2 = "";
        if (key.equals(url_image3)) url_image3 = "";
        if (key.equals(url_image4)) url_image4 = "";
    }

    /**
     * 对返回结果进行处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera, gallery or crop screens return a result code other than RESULT_OK and
        // are ignored, leaving the slots as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 跳转到相册的请求码
                case CODE_GALLERY_REQUEST:
                    // 检查SD卡是否存在
                    if (AppUtils.hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // The picked content Uri is resolved to a file path and, on API 24 and
                        // above, wrapped again in a FileProvider Uri so the crop app can read it.
                        Uri fileUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            fileUri = FileProvider.getUriForFile(this, "com.tata.fileprovider", new File(fileUri.getPath()));

                        // Crops at a 3 by 2 ratio into fileCropUri, and the result comes back as
                        // CODE_RESULT_REQUEST.
                        PhotoUtils.cropImageUri(this, fileUri, cropImageUri, 3, 2, output_X, output_Y,
                                CODE_RESULT_REQUEST);
                    } else {
                        showToastShort("设备没有SD卡！");
                    }
                    break;
                // 跳转到相机的请求码
                case CODE_CAMERA_REQUEST:
                    // The camera photo is read back from imageUri, which was set when the camera
                    // was launched.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 3, 2, output_X, output_Y,
                            CODE_RESULT_REQUEST);
                    break;
                // 裁剪界面的请求码
                case CODE_RESULT_REQUEST:
                    // 获得图片
                    bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    String imagePrefix = "tata_renzheng_";
                    // The millisecond timestamp gives each crop a distinct key, such as
                    // "tata_renzheng_<millis>_idcard1.jpg", or "yingyezhizhao_<millis>.jpg" for
                    // slot 4.
                    long fileNum = Calendar.getInstance().getTimeInMillis();
                    // A crop that yields no bitmap leaves the slot's previous image and key
                    // unchanged.
                    if (bitmap != null) {
                        // 上传至服务器
                        if (tupian.equals("1")) {
                            key = imagePrefix + fileNum + "_idcard1.jpg";
                            url_image1 = key;
                            ivOne.setImageBitmap(bitmap);
                            getTokenFromService(key);
                        } else if (tupian.equals("2")) {
                            key = imagePrefix + fileNum + "_idcard2.jpg";
                            url_image2 = key;
                            ivTwo.setImageBitmap(bitmap);
                            getTokenFromService(key);
                        } else if (tupian.equals("3")) {
                            key = imagePrefix + fileNum + "_idcard3.jpg";
                            url_image3 = key;
                            ivThree.setImageBitmap(bitmap);
                            getTokenFromService(key);
                        } else if (tupian.equals("4")) {
                            key = "yingyezhizhao" + "_" + fileNum + ".jpg";
                            url_image4 = key;
                            ivFour.setImageBitmap(bitmap);
                            getTokenFromService(key);
                        }
                    }
                    break;
            }

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_geren:
                tvNameTitle.setText("真实姓名");
                tvShefenzhengTitle.setText("身份证号");
                tvSfzTitle.setText("上传身份证");
                llShanghu.setVisibility(View.GONE);
                break;
            case R.id.rb_shanghu:
                tvNameTitle.setText("法人姓名");
                tvShefenzhengTitle.setText("法人身份证号");
                tvSfzTitle.setText("上传法人身份证");
                llShanghu.setVisibility(View.VISIBLE);
                break;
        }
    }
}
