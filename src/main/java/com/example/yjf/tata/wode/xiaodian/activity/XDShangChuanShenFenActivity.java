/*
 * Runs a shop-opening application form. It reads the user's shop status from the server and shows
 * either the editable form or a read-only review view. It collects shop and identity fields and up
 * to five uploaded images, then submits the application. Each image goes through one chain:
 * onClick records the target slot in tupian, chooseImage gets permissions and a picked file into
 * fileCropUri, getTokenFromService fetches an upload token for a timestamped key, and
 * shangchuanImage uploads the file and stores the key in the matching url_image field. The region
 * picker is a BottomSelectorDialog that calls back here to load cities and counties one level at a
 * time.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.bean.CommonSuccessBean;
import com.example.yjf.tata.base.view.OptionsPickerView;
import com.example.yjf.tata.faxian.bean.TokenBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.GlideEngine;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.MClearEditText;
import com.example.yjf.tata.wode.bean.XiaoDianStateBean;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.AuditProgressView;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.QuBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.example.yjf.tata.zijia.utils.AndroidBug5497Workaround;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class XDShangChuanShenFenActivity extends BaseActivity implements View.OnClickListener, OnAddressSelectedListener {
    /**
     * Passed to ImmersionBar in initView so the title bar is laid out beneath the status bar.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Preview for image slot "1"; its uploaded key lands in url_image1 and is submitted as
     * id_front.
     */
    @BindView(R.id.iv_one)
    ImageView ivOne;
    /**
     * Preview for image slot "2"; its key lands in url_image2 and is submitted as id_back.
     */
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    /**
     * Preview for image slot "3"; its key lands in url_image3 and is submitted as id_hold_img.
     */
    @BindView(R.id.iv_three)
    ImageView ivThree;
    /**
     * Preview for image slot "4"; its key lands in url_image4, which is checked and sent as
     * business_license_url only when type is 0.
     */
    @BindView(R.id.iv_four)
    ImageView ivFour;
    /**
     * Optional; sent as phone, with an empty string when left blank.
     */
    @BindView(R.id.et_phone)
    MClearEditText et_phone;
    /**
     * Optional; sent as kf_phone, with an empty string when left blank.
     */
    @BindView(R.id.et_kefu_phone)
    MClearEditText et_kefu_phone;
    /**
     * Clicking opens the region picker. Its text is both the non-empty check for the region and
     * the operators_address value.
     */
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;
    /**
     * Clicking runs shangChuan, which validates and submits the form.
     */
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Province, city and county names joined without separators by onAddressSelected.
     */
    private String shengshiqu;
    /**
     * Set by onAddressSelected to the selected province's name, or "" when none was given.
     */
    private String sheng_id;
    /**
     * Set by onAddressSelected to the selected city's name, or "" when none was given.
     */
    private String shi_id;
    /**
     * Set by onAddressSelected to the selected county's name, or "" when none was given.
     */
    private String qu_id;
    /**
     * Created in initView; shangchuanImage dereferences it, so initView must run before any
     * upload.
     */
    private UploadManager uploadManager;
    /**
     * File uploaded by shangchuanImage. Each picker result replaces it, so an upload always sends
     * the most recently picked image.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Slot marker "1" to "5" set in onClick before picking. It is read when an upload completes,
     * so the key goes to whichever slot was clicked last.
     */
    private String tupian;
    private String key;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Clicking opens the agreement page in CommonWebActivity.
     */
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    /**
     * Required; sent as applicant_name.
     */
    @BindView(R.id.et_name)
    MClearEditText etName;
    /**
     * Label text is chosen in initData according to type.
     */
    @BindView(R.id.tvNameTitle)
    TextView tvNameTitle;
    /**
     * Required; sent as id_number.
     */
    @BindView(R.id.et_id_card)
    MClearEditText etIdCard;

    /**
     * Label text is chosen in initData according to type.
     */
    @BindView(R.id.tvCardTitle)
    TextView tvCardTitle;

    /**
     * Starts this screen with an int "type" extra. 0 selects the business-license flow; any other
     * value selects a personal shop with shop_type preset to "2".
     */
    public static void forward(Context context, int type) {
        Intent intent = new Intent(context, XDShangChuanShenFenActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private String person_enterprise_type = "";
    /**
     * Empty until set. chooseLiscence sets it to the picked index ("0" or "1"), and initData sets
     * "2" when type is not 0. Validation rejects it while empty, and it is sent as
     * person_enterprise_type.
     */
    private String shop_type = "";
    /**
     * The five url_image fields hold bare upload keys for slots 1 to 5, with "" meaning nothing
     * uploaded yet. The CDN base URL is prefixed only when previewing or submitting.
     */
    private String url_image1 = "";
    private String url_image2 = "";
    private String url_image3 = "";
    private String url_image4 = "";
    private String url_image5 = "";
    /**
     * Must be checked before shangChuan sends anything.
     */
    @BindView(R.id.rb_xieyi)
    CheckBox rb_xieyi;
    /**
     * Required and validated first; sent as shop_name.
     */
    @BindView(R.id.etShopName)
    MClearEditText etShopName;
    /**
     * Clicking opens chooseLiscence; it also shows the chosen type, or the fixed personal type set
     * in initData.
     */
    @BindView(R.id.tvShopType)
    TextView tvShopType;
    /**
     * Preview for image slot "5"; its key lands in url_image5, which is required and sent as
     * shop_img.
     */
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    /**
     * Read from the intent in initData; 0 means a business license is required.
     */
    private int type;

    /**
     * Step row shown while the form is editable; only its first step is marked complete.
     */
    @BindView(R.id.ll_audit_content)
    LinearLayout content;

    /**
     * Step row shown while the application is under review; its first two steps are marked
     * complete.
     */
    @BindView(R.id.ll_audit_content1)
    LinearLayout content2;

    @BindView(R.id.auPV1)
    AuditProgressView auPV1;

    @BindView(R.id.auPV2)
    AuditProgressView auPV2;

    @BindView(R.id.auPV3)
    AuditProgressView auPV3;

    /**
     * Review panel, made visible when getState reads status "0".
     */
    @BindView(R.id.llShenHe)
    LinearLayout llShenHe;
    /**
     * Form container, visible for any status other than "0" and "1".
     */
    @BindView(R.id.llSubmit)
    LinearLayout llSubmit;

    /**
     * License section, visible only when type is 0.
     */
    @BindView(R.id.llZZ)
    LinearLayout llZZ;

    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy.
     */
    public static XDShangChuanShenFenActivity instance;

    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    protected int initContentView() {
        return R.layout.wd_xd_shangchuanshenfen_new_activity;
    }


    @Override
    protected void initListener() {

    }


    @Override
    protected void initView() {
        instance = this;
        // Must come before any use of the @BindView fields, including the step rows built below.
        ButterKnife.bind(this);

        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        AndroidBug5497Workaround.assistActivity(this);
        uploadManager = new UploadManager();

        tvTitle.setText("加入示例电商");

        // Both step rows are built once here. getState later shows one and hides the other, so
        // calling these again would duplicate steps.
        shenheState();
        shenheStateNo();

    }

    /**
     * Status is re-read on every resume, so returning to this screen reflects the current review
     * state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getState();
    }

    /**
     * Builds one step of a progress row. The flags tell the view whether this step and the next
     * are done and whether it is at an end. For example, (3, true, false, true, false, ...) is a
     * finished first step followed by an unfinished one.
     */
    public AuditProgressView createView(int stepCount,
                                        boolean isCurrentComplete,
                                        boolean isNextComplete,
                                        boolean isFirstStep,
                                        boolean isLastStep,
                                        String text) {
        AuditProgressView auditProgressView = new AuditProgressView(this);
        auditProgressView.setStepCount(stepCount);
        auditProgressView.setIsCurrentComplete(isCurrentComplete);
        auditProgressView.setIsNextComplete(isNextComplete);
        auditProgressView.setIsFirstStep(isFirstStep);
        auditProgressView.setIsLastStep(isLastStep);
        auditProgressView.setText(text);
        return auditProgressView;
    }

    /**
     * Review layout: step one is done and links to a done step two; step three is the last step
     * and is not done.
     */
    private void shenheState() {
        content2.addView(createView(3, true, true, true, false, "经营信息"));
        content2.addView(createView(3, true, false, false, false, "平台审核"));
        content2.addView(createView(3, false, false, false, true, "开店成功"));
    }

    /**
     * Editing layout: only step one is done, so the connector to step two is drawn as incomplete.
     */
    private void shenheStateNo() {
        content.addView(createView(3, true, false, true, false, "经营信息"));
        content.addView(createView(3, false, false, false, false, "平台审核"));
        content.addView(createView(3, false, false, false, true, "开店成功"));
    }

    /**
     * Posts the user id and device id, then switches the layout from the returned shop_static
     * value.
     */
    private void getState() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getParameter("user_id"));
        params.put("device_id", AppUtils.getId(this));
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Shop/findusershopstatic", params, XiaoDianStateBean.class, new RequestCallBack<XiaoDianStateBean>() {
            @Override
            public void requestSuccess(XiaoDianStateBean json) {
                // A non-200 status or a missing info object leaves the current visibility
                // untouched.
                if (200 == json.getStatus()) {
                    XiaoDianStateBean.InfoBean info = json.getInfo();
                    if (info != null) {
                        // Appending "" turns the value into text for string comparison. Any value
                        // other than "0" or "1", for example "2", falls to the editable-form
                        // branch.
                        String code = info.getShop_static() + "";


                        if ("0".equals(code)) {
                            content2.setVisibility(View.VISIBLE);
                            content.setVisibility(View.GONE);
                            llSubmit.setVisibility(View.GONE);
                            llShenHe.setVisibility(View.VISIBLE);
                        } else if ("1".equals(code)) {
                            // Status "1" closes this screen instead of showing either layout.
                            finish();
                        } else {
                            content2.setVisibility(View.GONE);
                            content.setVisibility(View.VISIBLE);
                            llSubmit.setVisibility(View.VISIBLE);
                            llShenHe.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }


    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent, which selects the license flow.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvNameTitle.setText("法人姓名");
            tvCardTitle.setText("法人身份证号");
            llZZ.setVisibility(View.VISIBLE);
        } else {
            tvNameTitle.setText("真实姓名");
            tvCardTitle.setText("身份证号");
            // Presetting shop_type lets validation pass without opening the license-type picker.
            shop_type = "2";
            tvShopType.setText("店铺类型：个人店铺");
            llZZ.setVisibility(View.GONE);
        }

    }


    /**
     * Stops at the first failed check, in order: shop name, logo, license (type 0 only), name,
     * shop type, ID number, the three ID photos, region and the agreement. Each failure toasts and
     * returns without a request. Only after all checks pass are the parameters built and posted.
     */
    private void shangChuan() {
        if (AppUtils.IsHaveInternet(this)) {
            Map<String, String> params = new HashMap<>();
            String trim = etShopName.getText().toString().trim();
            String trim1 = etName.getText().toString().trim();
            String trim2 = etIdCard.getText().toString().trim();
            String trim3 = et_phone.getText().toString().trim();
            String trim4 = et_kefu_phone.getText().toString().trim();
            String trim5 = tv_diqu.getText().toString().trim();

            if (TextUtils.isEmpty(trim)) {
                ToastUtil.toastShortMessage("请输入店铺名称");
                return;
            }
            if (TextUtils.isEmpty(url_image5)) {
                ToastUtil.toastShortMessage("请选择店铺Logo");
                return;
            }
            // The license image is required only in the type 0 flow.
            if (type == 0) {
                if (TextUtils.isEmpty(url_image4)) {
                    ToastUtil.toastShortMessage("请选择店铺Logo");
                    return;
                }
            }
            if (TextUtils.isEmpty(trim1)) {
                ToastUtil.toastShortMessage("请填写真实姓名");
                return;
            }

            if (TextUtils.isEmpty(shop_type)) {
                ToastUtil.toastShortMessage("请选择店铺类型");
                return;
            }
            if (TextUtils.isEmpty(trim2)) {
                ToastUtil.toastShortMessage("请填写身份证号");
                return;
            }
            if (TextUtils.isEmpty(url_image1)) {
                ToastUtil.toastShortMessage("请上传身份证反面照片");
                return;
            }
            if (TextUtils.isEmpty(url_image2)) {
                ToastUtil.toastShortMessage("请上传身份证正面照片");
                return;
            }
            if (TextUtils.isEmpty(url_image3)) {
                ToastUtil.toastShortMessage("请上传手持身份证照片");
                return;
            }
            if (TextUtils.isEmpty(trim5)) {
                ToastUtil.toastShortMessage("请选择所在地区");
                return;
            }
            if (!rb_xieyi.isChecked()) {
                ToastUtil.toastShortMessage("请阅读并同意协议");
                return;
            }
            params.put("user_id", PrefUtils.getParameter("user_id"));
            params.put("shop_type", "1");

            params.put("shop_name", trim);
            params.put("shop_img", "http://cdn.shop.example/" + url_image5);
            params.put("applicant_name", trim1);
            params.put("phone", TextUtils.isEmpty(trim3) ? "" : trim3);
            params.put("id_number", TextUtils.isEmpty(trim2) ? "" : trim2);
            params.put("id_hold_img", TextUtils.isEmpty(url_image3) ? "" : "http://cdn.shop.example/" + url_image3);
            params.put("id_front", TextUtils.isEmpty(url_image1) ? "" : ("http://cdn.shop.example/" + url_image1));
            params.put("id_back", TextUtils.isEmpty(url_image2) ? "" : ("http://cdn.shop.example/" + url_image2));
            // business_license_url is omitted entirely for personal shops, not sent as empty.
            if (type == 0) {
                params.put("business_license_url", TextUtils.isEmpty(url_image4) ? "" : ("http://cdn.shop.example/" + url_image4));
            }
            params.put("operators_address", trim5);
            // Carries "0" or "1" from the license picker, or "2" preset for personal shops.
            params.put("person_enterprise_type", shop_type);
            params.put("kf_phone", TextUtils.isEmpty(trim4) ? "" : trim4);

            // Both callbacks close this dialog, so it cannot stay open after the request ends.
            showProgressDialog(false);
            HttpUtils.postHttpMessage("https://api.shop.example:99/api/shop/ttxd_applynew", params, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                @Override
                public void requestSuccess(CommonSuccessBean json) {
                    if (200 == json.getStatus()) {
                        // On success the status is re-read, and its result decides whether the
                        // review view replaces the form.
                        getState();
                    }
                    stopProgressDialog();
                    // The server's message is shown whether or not the status was 200.
                    showToastShort(json.getMsg());
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        } else {
            stopProgressDialog();
            showToastShort("请检查网络是否连接");
        }
    }


    /**
     * Offers two license types. The picked index itself becomes shop_type, so choosing the second
     * entry gives "1".
     */
    private void chooseLiscence() {
        ArrayList<String> sex_list = new ArrayList<>();
        sex_list.add("个体商户");
        sex_list.add("企业商户");

        // Builds a single-column picker; setPicker below supplies its one list.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String sex = sex_list.get(options1);
                shop_type = options1 + "";
                tvShopType.setText("店铺类型：" + sex);
            }
        }).setTitleText("选择营业执照类型")
                .setDividerColor(getResources().getColor(R.color._cccccc))
                .setCancelColor(getResources().getColor(R.color._3232))
                .setSubmitColor(getResources().getColor(R.color._3232))
                .setTextColorCenter(getResources().getColor(R.color.colorOrange))
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(sex_list);
        pvOptions.setSelectOptions();
        pvOptions.show();
    }

    /**
     * Asks for storage and camera permissions, first showing an explanation dialog and a settings
     * dialog if access is refused permanently. With all permissions granted it opens a one-image
     * gallery that also offers the camera. If any permission is denied, it shows a toast and opens
     * nothing.
     */
    private void chooseImage(boolean isCropImage) {
        PermissionX.init(this)
                .permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .explainReasonBeforeRequest()
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "选择图片过程中需要获取存储权限才能正常使用", "允许", "拒绝");
                })
                .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝");
                })
                .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                    if (allGranted) {
                        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

                        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
                        animationStyle.setActivityEnterAnimation(R.anim.ps_anim_enter);
                        animationStyle.setActivityExitAnimation(R.anim.ps_anim_exit);
                        selectorStyle.setWindowAnimationStyle(animationStyle);

                        // Single selection with a maximum of one item, so a result list holds
                        // exactly one image.
                        PictureSelector.create(this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSelectorUIStyle(selectorStyle)
                                .setSandboxFileEngine(new MeSandboxFileEngine())
                                .setSelectionMode(1)
                                .isWithSelectVideoImage(false)
                                .isPreviewFullScreenMode(true)
                                .isPreviewImage(true)
                                .isDisplayCamera(true)
                                .isFastSlidingSelect(true)
                                .isMaxSelectEnabledMask(true)
                                .isPageStrategy(true)
                                .setMaxSelectNum(1)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Above Android 9 (API 28) the sandbox path filled in by
                                        // the sandbox engine is used; on older versions the real
                                        // file path is readable directly.
                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                            fileCropUri = new File(result.get(0).getSandboxPath());
                                        } else {
                                            fileCropUri = new File(result.get(0).getRealPath());
                                        }
                                        // The key comes from the current time in milliseconds, for
                                        // example "pic_123.jpg", so successive picks get distinct
                                        // names.
                                        String fileKey = "pic_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
                                        if (fileCropUri != null) {
                                            getTokenFromService(fileKey);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                    } else {
                        showToastShort("未授权无法选择图片");
                    }
                });


    }

    /**
     * Posts the key to get an upload token, and starts the upload with that same key when the
     * token is non-empty. The progress dialog closes once the token reply arrives, before the
     * upload itself finishes.
     */
    private void getTokenFromService(final String key) {
        showProgressDialog(false);
        Map<String, String> postMap = new HashMap<>();
        postMap.put("key", key);
        HttpUtils.postHttpMessage("https://api.shop.example:99/api/Qiniu/tokennew", postMap, TokenBean.class, new RequestCallBack<TokenBean>() {
            @Override
            public void requestSuccess(TokenBean json) {
                TokenBean bean = json;
                String token = bean.getContent().getToken();
                if (!TextUtils.isEmpty(token)) {
                    shangchuanImage(key, token);
                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Uploads fileCropUri under the given key with no extra upload options. On success it stores
     * the completed key into the url_image field chosen by tupian and loads the CDN copy into that
     * slot's preview.
     */
    private void shangchuanImage(String key, String token) {
        uploadManager.put(fileCropUri, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // Slot numbers map in order to url_image1 to url_image5 and to ivOne, ivTwo,
                    // ivThree, ivFour and ivLogo.
                    if (tupian.equals("1")) {
                        url_image1 = key;
                        Picasso.with(XDShangChuanShenFenActivity.this).load("http://cdn.shop.example/" + url_image1).into(ivOne);
                    } else if (tupian.equals("2")) {
                        url_image2 = key;
                        Picasso.with(XDShangChuanShenFenActivity.this).load("http://cdn.shop.example/" + url_image2).into(ivTwo);
                    } else if (tupian.equals("3")) {
                        url_image3 = key;
                        Picasso.with(XDShangChuanShenFenActivity.this).load("http://cdn.shop.example/" + url_image3).into(ivThree);
                    } else if (tupian.equals("4")) {
                        url_image4 = key;
                        Picasso.with(XDShangChuanShenFenActivity.this).load("http://cdn.shop.example/" + url_image4).into(ivFour);
                    } else if (tupian.equals("5")) {
                        url_image5 = key;
                        Picasso.with(XDShangChuanShenFenActivity.this).load("http://cdn.shop.example/" + url_image5).into(ivLogo);
                    }
                } else {
                    // A failed upload leaves the slot's earlier key and preview in place.
                    showToastShort("图片上传失败");
                }
            }
        }, null);
    }


    /**
     * The click handlers for these ids are bound by the annotation when ButterKnife.bind runs, not
     * by setOnClickListener calls.
     */
    @OnClick({R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.tv_diqu,
            R.id.tv_next, R.id.tv_xieyi, R.id.ll_common_back, R.id.tvShopType, R.id.ivLogo})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_one:
                // The slot must be set before chooseImage, because the upload completion reads it
                // to pick the target field.
                tupian = "1";
                chooseImage(false);
                break;
            case R.id.iv_two:
                tupian = "2";
                chooseImage(false);
                break;
            case R.id.iv_three:
                tupian = "3";
                chooseImage(false);
                break;
            case R.id.iv_four:
                tupian = "4";
                chooseImage(false);
                break;
            case R.id.ivLogo:
                tupian = "5";
                chooseImage(true);
                break;
            case R.id.tv_diqu:
                showPopupWindowCity();
                break;
            case R.id.tv_next:
                shangChuan();
                break;
            case R.id.tv_xieyi:
                // Passes the agreement page URL and a type tag as extras to the shared web screen.
                Intent intent = new Intent(App.context, CommonWebActivity.class);
                intent.putExtra("url", "http://web.shop.example:89/wap/index/live_agreement");
                intent.putExtra("type", "zhiboxieyi");
                startActivity(intent);
                break;

            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tvShopType:
                chooseLiscence();
                break;
        }
    }

    /**
     * Province rows from the last successful province fetch.
     */
    private List<ShengBean.ContentBean> data;

    /**
     * Recreated on every successful province fetch. The selection callbacks use it, so they depend
     * on showPopupWindowCity having succeeded first.
     */
    private BottomSelectorDialog dialog;

    /**
     * Posts a placeholder parameter to the province endpoint and, on code 200, builds a new dialog
     * with this screen as its listener. Each province's code becomes its id and its name becomes
     * its label. The growing list is handed to the selector on every loop pass, so the final call
     * carries all provinces before the dialog is shown.
     */
    private void showPopupWindowCity() {
        Map<String, String> params = new HashMap<>();
        params.put("fff", "");
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectProv", params, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                if (200 == json.getCode()) {
                    dialog = new BottomSelectorDialog(XDShangChuanShenFenActivity.this);
                    dialog.setOnAddressSelectedListener(XDShangChuanShenFenActivity.this);
                    data = json.getContent();
                    List<Province> provinces = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        Province province = new Province();
                        province.id = data.get(i).getCODE_PROV();
                        province.name = data.get(i).getNAME_PROV();
                        provinces.add(province);
                        dialog.getSelector().setProvinces(provinces);
                    }
                    dialog.show();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });


    }

    /**
     * Joins the names without separators, so provinces A, B and C give "ABC"; a null level
     * contributes "". The street is ignored.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        shengshiqu = (province == null ? "" : province.name) + (city == null ? "" : city.name) + (county == null ? "" : county.name);
        sheng_id = (province == null ? "" : province.name + "");
        shi_id = (city == null ? "" : city.name + "");
        qu_id = (county == null ? "" : county.name + "");

        dialog.dismiss();

        tv_diqu.setText(shengshiqu);
    }

    /**
     * Uses the chosen province's id as CODE_PROV to fetch its cities. The local City object only
     * carries that id into the request.
     */
    @Override
    public void onProvinceSelected(Province province) {

        City city = new City();
        city.province_id = province.id;

        Map<String, String> params = new HashMap<>();
        params.put("CODE_PROV", city.province_id);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectCityByProv", params, ShiBean.class, new RequestCallBack<ShiBean>() {
            @Override
            public void requestSuccess(ShiBean json) {
                if (200 == json.getCode()) {
                    List<ShiBean.ContentBean> content = json.getContent();
                    List<City> cities = new ArrayList<>();
                    // Each city's code becomes its id, which onCitySelected later sends to fetch
                    // counties.
                    for (int i = 0; i < content.size(); i++) {
                        City city = new City();
                        city.id = content.get(i).getCODE_CITY();
                        city.name = content.get(i).getNAME_CITY();
                        cities.add(city);
                        dialog.getSelector().setCities(cities);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * Uses the chosen city's id as CODE_CITY to fetch its counties, building the selector's county
     * list the same way as the city list.
     */
    @Override
    public void onCitySelected(City city) {
        County county = new County();
        county.city_id = city.id;
        Map<String, String> params = new HashMap<>();
        params.put("CODE_CITY", county.city_id);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectCounByCity", params, QuBean.class, new RequestCallBack<QuBean>() {
            @Override
            public void requestSuccess(QuBean json) {
                if (200 == json.getCode()) {
                    List<QuBean.ContentBean> content = json.getContent();
                    List<County> countys = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        County c = new County();
                        c.id = content.get(i).getCODE_COUN();
                        c.name = content.get(i).getNAME_COUN();
                        countys.add(c);
                        dialog.getSelector().setCountries(countys);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * No street data is requested; the selector is given null for the street level.
     */
    @Override
    public void onCountySelected(County county) {
        dialog.getSelector().setStreets(null);
    }

    // Copies the selected file into the app sandbox so it can be read on newer Android versions.
    public class MeSandboxFileEngine implements UriToFileTransformEngine {

        /**
         * Copies srcPath into the sandbox and reports the source path as the key with the copy's
         * path as the value. Nothing is reported when no callback is given.
         */
        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            if (call != null) {
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points at this screen, so a newer instance set
        // in its own initView is kept.
        if (instance == this) {
            instance = null;
        }
    }
}
