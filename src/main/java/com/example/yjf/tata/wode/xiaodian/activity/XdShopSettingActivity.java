/*
 * Loads the current user's shop settings from the server into a form, lets the user edit them, and
 * posts the whole form back. initData fetches the record and fills the fields, and onClick routes
 * taps to the logo picker, the two region pickers, the shop-type picker and submit. A new logo
 * passes through picking, cropping, a preview, an upload-token request and a cloud upload, and
 * only then replaces the head URL that submit sends. Region choice is a cascade of server lookups
 * through a bottom dialog whose callbacks land back in this class, and addressType decides which
 * of the two region fields receives the result.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.bean.CommonSuccessBean;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.base.view.OptionsPickerView;
import com.example.yjf.tata.faxian.bean.TokenBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.GlideEngine;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PhotoUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.QuBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShopSettingBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.example.yjf.tata.wode.xiaodian.view.ImageCropEngine;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.example.yjf.tata.zijia.utils.AndroidBug5497Workaround;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the listener for the bottom region dialog, so the province, city and county callbacks
 * below run on this activity and feed their results into the shared static dialog.
 */
public class XdShopSettingActivity extends BaseActivity implements OnAddressSelectedListener {
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;//授予文件读取权限
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ciHead)
    CustomShapeImageView ciHead;
    @BindView(R.id.eShopName)
    EditText eShopName;
    @BindView(R.id.etShopPhone)
    EditText etShopPhone;
    @BindView(R.id.etServicePhone)
    EditText etServicePhone;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.etTHName)
    EditText etTHName;
    @BindView(R.id.etTHPhone)
    EditText etTHPhone;
    @BindView(R.id.tvTHCity)
    TextView tvTHCity;
    @BindView(R.id.etTHAddress)
    EditText etTHAddress;
    @BindView(R.id.etPCPassword)
    TextView etPCPassword;//密码
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvShopType)
    TextView tvShopType;
    /**
     * Built from the file chosen in onActivityResult and passed to the bitmap loader for the
     * preview.
     */
    private Uri cropImageUri;
    /**
     * Default crop file on the external storage root. onActivityResult replaces it with the
     * cropped file reported by the picker, and the upload reads whichever file is stored here when
     * the token arrives.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Bitmap bitmap;
    private UploadManager uploadManager;
    /**
     * Object key for the logo upload, rebuilt with a fresh millisecond timestamp for each picked
     * image and used as the cloud storage key.
     */
    private String key_logo;
    /**
     * Static so the separate province, city and county callbacks can reach the dialog created in
     * showPopupWindowCity; it is null until that first request succeeds.
     */
    public static BottomSelectorDialog dialog;
    /**
     * Holds the shop-type code as a string from "0" to "2". It is set from the server on load and
     * from the picker index in chooseType, and is sent as person_enterprise_type.
     */
    private CommonBean commonBean = new CommonBean();
    /**
     * Logo URL that submit sends, filled from the server logo or, after a successful upload, from
     * the CDN base plus the uploaded key. Submit is refused while it is empty.
     */
    private String head = "";
    /**
     * Set just before the region dialog opens so onAddressSelected knows which text field to fill;
     * any value other than "0" targets the return-address field.
     */
    private String addressType = "";//0-经营地址  1--退货地址
    /**
     * Password value as the server returned it. A non-empty value switches the hint to the update
     * wording, and the value is resent when the password field is left blank.
     */
    private String pmdType = "";

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Binding must come before the ImmersionBar call, which reads the bound title bar view.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        AndroidBug5497Workaround.assistActivity(this);
        // Created once here and reused by every logo upload in onActivityResult.
        uploadManager = new UploadManager();
        tvTitle.setText("店铺设置");
    }

    /**
     * Static launcher. No extras are passed, because everything the screen shows is fetched in
     * initData.
     */
    public static void forward(Context mContext) {
        Intent intent = new Intent(mContext, XdShopSettingActivity.class);
        mContext.startActivity(intent);
    }


    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_xd_shop_setting;
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    /**
     * Posts the stored user_id and copies each non-empty field of the returned shop info into the
     * form, so blank server values leave the layout's default text in place. The progress dialog
     * closes on both success and error, including a success response whose status is not 200; in
     * that case the form is left untouched.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        String token = PrefUtils.getParameter("user_id");
        map.put("user_id", token);
        showProgressDialog(false);
        HttpUtils.postHttpMessage("http://api.shopapp.example:99/api/shop/ttxd_infonew", map, ShopSettingBean.class, new RequestCallBack<ShopSettingBean>() {
            @Override
            public void requestSuccess(ShopSettingBean json) {
                if (200 == json.getStatus()) {
                    ShopSettingBean.ShopinfoBean shopinfo = json.getShopinfo();
                    if (shopinfo != null) {
                        String shopHeadPath = shopinfo.getShop_img_logo();
                        String shopName = shopinfo.getShop_name();
                        String shopPhone = shopinfo.getPhone();
                        String serviceTel = shopinfo.getKf_phone();
                        String operators_address = shopinfo.getOperators_address();
                        // thName actually carries return_address, the detailed return address, and
                        // ends up in etTHAddress below; return_people is the contact name.
                        String thName = shopinfo.getReturn_address();
                        String return_people = shopinfo.getReturn_people();
                        String return_dec_address = shopinfo.getReturn_dec_address();
                        String return_people_phone = shopinfo.getReturn_people_phone();
                        String person_enterprise_type = shopinfo.getPerson_enterprise_type();
                        // Kept in the field so fabuPost can resend it when the user leaves the
                        // password field empty.
                        pmdType = shopinfo.getPmd_type();
                        if (!TextUtils.isEmpty(pmdType)) {
                            etPCPassword.setHint("更新密码");
                        } else {
                            etPCPassword.setHint("设置新密码");
                        }
                        // Codes map to labels in the same order as the chooseType list, so code
                        // "1" shows the enterprise licence label and picking the second picker row
                        // stores "1" again. Any other code leaves the label unchanged but is still
                        // stored in commonBean.
                        if ("0".equals(person_enterprise_type)) {
                            tvShopType.setText("个体商户营业执照");
                        } else if ("1".equals(person_enterprise_type)) {
                            tvShopType.setText("企业法人营业执照");
                        } else if ("2".equals(person_enterprise_type)) {
                            tvShopType.setText("个人用户");
                        }
                        commonBean.setId(person_enterprise_type);
                        String pmd = shopinfo.getPmd();
                        if (!TextUtils.isEmpty(shopName)) {
                            eShopName.setText("" + shopName);
                        }
                        if (!TextUtils.isEmpty(shopHeadPath)) {
                            // Keeping the existing URL lets the user submit without picking a new
                            // logo.
                            head = shopHeadPath;
                            Picasso.with(XdShopSettingActivity.this)
                                    .load(shopHeadPath)
                                    .placeholder(R.mipmap.tata)
                                    .error(R.mipmap.tata)
                                    .into(ciHead);
                        }
                        if (!TextUtils.isEmpty(shopPhone)) {
                            etShopPhone.setText("" + shopPhone);
                        }
                        if (!TextUtils.isEmpty(serviceTel)) {
                            etServicePhone.setText("" + serviceTel);
                        }

                        if (!TextUtils.isEmpty(operators_address)) {
                            tvCity.setText("" + operators_address);
                        }
                        if (!TextUtils.isEmpty(return_people)) {
                            etTHName.setText("" + return_people);
                        }
                        if (!TextUtils.isEmpty(return_people_phone)) {
                            etTHPhone.setText("" + return_people_phone);
                        }
                        if (!TextUtils.isEmpty(return_dec_address)) {
                            // return_dec_address is the region text shown in tvTHCity, the same
                            // field that onAddressSelected writes for the return address.
                            tvTHCity.setText("" + return_dec_address);
                        }
                        if (!TextUtils.isEmpty(thName)) {
                            etTHAddress.setText("" + thName);
                        }
                        if (!TextUtils.isEmpty(pmd)) {
                            etPCPassword.setText("" + pmd);
                        }
                    }
                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null result intent ends handling here, so nothing is previewed or uploaded.
        if (intent == null) {
            return;
        }
        switch (requestCode) {
            case 1314:
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(intent);
                // The picker is limited to exactly one image, so index 0 is the only entry. Its
                // cut path is the file produced by the crop engine, and that file, not the
                // original, is previewed and uploaded.
                fileCropUri = new File(selectList.get(0).getCutPath());
                cropImageUri = Uri.fromFile(fileCropUri);
                bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                //七牛上传
                Calendar now = Calendar.getInstance();
                // The timestamp keeps keys distinct per pick; for a millisecond value of 123456
                // the key is tata_xd_cover_123456.jpg.
                key_logo = "tata_xd_cover_" + now.getTimeInMillis() + ".jpg";
                // If the bitmap cannot be decoded, the preview and the whole upload are skipped
                // and head keeps its previous URL.
                if (bitmap != null) {
                    ciHead.setImageBitmap(bitmap);
                    Map<String, String> map = new HashMap<>();
                    map.put("key", key_logo);
                    // First asks the server for an upload token bound to this key; the file goes
                    // to cloud storage only when the reply has code 200.
                    ZiJiaHttpsUtils.token(map, new RequestCallBack<TokenBean>() {
                        @Override
                        public void requestSuccess(TokenBean json) {
                            if (200 == json.getCode()) {
                                uploadManager.put(fileCropUri, key_logo, "" + json.getContent().getToken(), new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        // head changes only in this completion callback, so a
                                        // submit made before the upload finishes still sends the
                                        // previous logo URL. A failed upload also leaves it
                                        // unchanged, while the preview already shows the new
                                        // image.
                                        if (info.isOK()) {
                                            head = "http://cdn.shopapp.example/" + key;
                                        } else {
                                        }
                                    }
                                }, null);

                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {

                        }
                    });
                }
                break;
        }
    }

    @OnClick({R.id.btSubmit, R.id.ll_common_back, R.id.tvChangeHead, R.id.tvCity, R.id.tvTHCity, R.id.tvShopType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tvChangeHead:
                // 1314 is the request code the picker result returns with, and it is the only case
                // onActivityResult handles.
                autoObtainStoragePermission(1314);
                break;
            case R.id.tvCity://省市区选择
                // addressType must be set before the dialog opens, because onAddressSelected reads
                // it later to pick the target field.
                addressType = "0";
                showPopupWindowCity();
                break;
            case R.id.tvShopType:
                chooseType();
                break;
            case R.id.tvTHCity://退货地址省市区选择
                addressType = "1";
                showPopupWindowCity();
                break;
            case R.id.btSubmit://完成
                // Only a logged-in user can submit. Otherwise the login screen opens and the form
                // stays as it is.
                if (AppUtils.IsLogin()) {
                    fabuPost();
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
        }
    }

    /**
     * Reads and trims every form field, enforces the required ones, then hands them to
     * getTokenFromService, which does the actual save.
     */
    private void fabuPost() {
        String shopPhone = etShopPhone.getText().toString().trim();
        String shopName = eShopName.getText().toString().trim();
        String serviceName = etServicePhone.getText().toString().trim();
        String thName = etTHName.getText().toString().trim();
        String orderCity = tvCity.getText().toString().trim();
        String thPhone = etTHPhone.getText().toString().trim();
        String city = tvTHCity.getText().toString().trim();
        String thAddress = etTHAddress.getText().toString().trim();
        String pmdPass = etPCPassword.getText().toString().trim();

        // Checks run in order and stop at the first failure with a toast: the logo first, then the
        // shop name, then the return detail.
        if (TextUtils.isEmpty(head)) {
            Toast.makeText(App.context, "请选择封面！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(shopName)) {
            Toast.makeText(App.context, "请填写店铺名称！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The detailed return address is required only when a return region has been chosen; with
        // both blank the check passes.
        if (!TextUtils.isEmpty(city) && TextUtils.isEmpty(thAddress)) {
            Toast.makeText(App.context, "请填写退货收货详细地址！", Toast.LENGTH_SHORT).show();
            return;
        }
        // A blank password field means keep the current one, so the value loaded from the server
        // is sent again. If both are blank, an empty pmd is sent.
        if (TextUtils.isEmpty(pmdPass)) {
            pmdPass = pmdType;
        }
        getTokenFromService(shopName, shopPhone, serviceName, orderCity, thName, thPhone, city, thAddress, pmdPass);
    }

    /**
     * Sends the full settings record in one post, taking the logo URL from head and the shop type
     * from commonBean. The pmdType parameter shadows the field and carries the password chosen in
     * fabuPost.
     */
    private void getTokenFromService(String shopName, String shopPhone, String serviceName, String orderCity, String thName, String thPhone, String city, String thAddress, String pmdType) {
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("shop_name", shopName);
        map.put("shop_img_logo", head);
        map.put("person_enterprise_type", commonBean.getId() + "");
        // Optional values are sent as empty strings rather than left out, so every key is always
        // present in the request.
        map.put("phone", TextUtils.isEmpty(shopPhone) ? "" : shopPhone);
        map.put("kf_phone", TextUtils.isEmpty(serviceName) ? "" : serviceName);
        map.put("operators_address", TextUtils.isEmpty(orderCity) ? "" : orderCity);
        map.put("return_people", TextUtils.isEmpty(thName) ? "" : thName);
        map.put("return_people_phone", TextUtils.isEmpty(thPhone) ? "" : thPhone);
        map.put("return_dec_address", TextUtils.isEmpty(city) ? "" : city);
        map.put("return_address", TextUtils.isEmpty(thAddress) ? "" : thAddress);
        map.put("pmd", TextUtils.isEmpty(pmdType) ? "" : pmdType);
        HttpUtils.postHttpMessage("https://api.shopapp.example:99/api/shop/ttxd_store", map, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
            @Override
            public void requestSuccess(CommonSuccessBean json) {
                stopProgressDialog();
                // The activity closes only on status 200, but the server message is toasted on
                // every successful response, whatever the status.
                if (200 == json.getStatus()) {
                    finish();
                }
                ToastUtils.showToast(XdShopSettingActivity.this, "" + json.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    /**
     * 如果获取了读写存储卡的权限则正常打开图库，否则申请对应权限
     *
     * @param requestCode 请求码
     */
    private void autoObtainStoragePermission(int requestCode) {
        // Despite its name, this variable holds the read-storage permission state.
        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
            // Opens a single-image gallery with a camera entry and the crop engine attached. The
            // result comes back to onActivityResult with the given request code.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .isDisplayCamera(true)
                    .setCropEngine(new ImageCropEngine())
                    .forResult(requestCode);
        } else {
            // Without the permission, this branch only makes the request; the gallery is not
            // opened on this tap.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * @param province 省
     * @param city     市
     * @param county   区
     * @param street   街道
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Joins the province, city and county names with no separator and skips any null level;
        // the street is ignored. With a null county, only the province and city names appear, run
        // together.
        StringBuilder builder = new StringBuilder();
        builder.append(province == null ? "" : province.name);
        builder.append(city == null ? "" : city.name);
        builder.append(county == null ? "" : county.name);
        if ("0".equals(addressType)) {
            tvCity.setText(builder.toString());
        } else {
            tvTHCity.setText(builder.toString());
        }
        // dialog is the static instance created by showPopupWindowCity, so this callback relies on
        // that method having run first.
        dialog.dismiss();
    }

    /**
     * 选择店铺类型
     */
    private void chooseType() {
        // List order defines the code: index 0, 1 or 2 becomes the person_enterprise_type string
        // stored in commonBean.
        final ArrayList<String> bookList = new ArrayList<>();
        bookList.add("个体商户营业执照");
        bookList.add("企业法人营业执照");
        bookList.add("个人用户");
        OptionsPickerView build = new OptionsPickerView
                .Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,
                                        View v) {
                String tx = bookList.get(options1);
                // Only the first wheel is used; option2 and options3 are ignored.
                commonBean.setId(options1 + "");
                tvShopType.setText("" + tx);
            }
        })
                .setTitleText("请选择店铺类型")
                .setDividerColor(getResources().getColor(R.color.gray_normal))
                .setCancelColor(getResources().getColor(R.color._888888))
                .setSubmitColor(getResources().getColor(R.color.pink_color))
                .setTextColorCenter(getResources().getColor(R.color.pink_color))
                .setContentTextSize(20)
                .build();
        build.setPicker(bookList);
        build.setSelectOptions();//默认选中项
        build.show();
    }

    /**
     * 第一步 省市区选择
     */
    private void showPopupWindowCity() {
        // The only parameter sent is a placeholder key with an empty value.
        Map<String, String> map = new HashMap<>();
        map.put("fff", "");
        HttpUtils.postHttpMessage("http://api.shopapp.example:99/api/Scenic/selectProv", map, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                if (200 == json.getCode()) {
                    // A new dialog is built on every open, replacing the static instance that the
                    // later callbacks use, and this activity is registered to receive its
                    // selections.
                    dialog = new BottomSelectorDialog(XdShopSettingActivity.this);
                    dialog.setOnAddressSelectedListener(XdShopSettingActivity.this);
                    List<ShengBean.ContentBean> content = json.getContent();
                    List<Province> Province_list = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        Province mProvince = new Province();
                        mProvince.id = content.get(i).getCODE_PROV();
                        mProvince.name = content.get(i).getNAME_PROV();
                        Province_list.add(mProvince);
                        // setProvinces runs on every pass with the growing list, so the selector
                        // ends up holding the complete list. With an empty response it is never
                        // called, and the dialog opens without provinces.
                        dialog.getSelector().setProvinces(Province_list);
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
     * 第二步  选择省获取对应的  市
     */
    @Override
    public void onProvinceSelected(Province province) {
        // The temporary City only carries the province id into the request; the callback builds
        // its own City objects for the list.
        City mCity = new City();
        mCity.province_id = province.id;
        Map<String, String> map = new HashMap<>();
        map.put("CODE_PROV", mCity.province_id);
        HttpUtils.postHttpMessage("http://api.shopapp.example:99/api/Scenic/selectCityByProv", map, ShiBean.class, new RequestCallBack<ShiBean>() {
            @Override
            public void requestSuccess(ShiBean json) {
                if (200 == json.getCode()) {
                    List<ShiBean.ContentBean> content = json.getContent();
                    List<City> City_list = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        City mCity = new City();
                        mCity.id = content.get(i).getCODE_CITY();
                        mCity.name = content.get(i).getNAME_CITY();
                        City_list.add(mCity);
                        // As with provinces, the full city list is set on the last loop pass.
                        // Nothing is set when the list is empty or the code is not 200.
                        dialog.getSelector().setCities(City_list);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });

    }

    @Override
    public void onCitySelected(City city) {
        // Looks up the counties of the chosen city by its id, mirroring the province-to-city step.
        County mCounty = new County();
        mCounty.city_id = city.id;
        Map<String, String> map = new HashMap<>();
        map.put("CODE_CITY", mCounty.city_id);
        HttpUtils.postHttpMessage("http://api.shopapp.example:99/api/Scenic/selectCounByCity", map, QuBean.class, new RequestCallBack<QuBean>() {
            @Override
            public void requestSuccess(QuBean json) {
                if (200 == json.getCode()) {
                    List<QuBean.ContentBean> content = json.getContent();
                    List<County> countries_list = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        County mCounty = new County();
                        mCounty.id = content.get(i).getCODE_COUN();
                        mCounty.name = content.get(i).getNAME_COUN();
                        countries_list.add(mCounty);
                        // Fills the county level of the same static dialog's selector, again
                        // ending with the complete list on the last pass.
                        dialog.getSelector().setCountries(countries_list);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });

    }

    @Override
    public void onCountySelected(County county) {
        // Passing null as the street list means no street lookup is made, so selection stops at
        // the county level.
        dialog.getSelector().setStreets(null);
    }
}
