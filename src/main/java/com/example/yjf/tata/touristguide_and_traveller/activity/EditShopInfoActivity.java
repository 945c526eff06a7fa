/*
 * Collects a photographer's application: text fields, a place pick, style tags and three gallery
 * photos, all posted as one form. Label clicks toggle entries in styles, and choosePic stores each
 * picked file path in one of three path fields. Place picking chains two requests on one dialog:
 * showCity loads provinces and opens it, onProvinceSelected fills in that province's cities, and
 * onAddressSelected stores the chosen id and name. save checks the text fields and place in a
 * fixed order, then sends them with the stored paths and the joined styles.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.utils.GlideEngine;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旅拍师入驻：填写头像、昵称、姓名、电话、身份证、驻地城市、拍摄风格和身份证照片，提交 Travel/apply
 */
public class EditShopInfoActivity extends BaseActivity implements OnAddressSelectedListener {

    @BindView(R.id.tv_title)
    TextView tvCommonTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ciHead)
    CustomShapeImageView ciHead;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.ivOne)
    ImageView ivOne;
    @BindView(R.id.ivTwo)
    ImageView ivTwo;

    /**
     * A label's click position indexes this array, so its order must match the list given to
     * setLabels in initView.
     */
    private static final String[] STYLES = new String[]{"人像", "婚纱", "亲子", "旅拍", "风光", "古风"};

    /**
     * Created on each successful province load; the selection callbacks use it, so they rely on
     * showCity having opened it first.
     */
    private BottomSelectorDialog dialog;
    /**
     * Local paths of the picked head, front and back photos; empty until chosen, and save sends
     * them whether empty or not.
     */
    private String headPath = "";
    private String onePath = "";
    private String twoPath = "";
    /**
     * Holds a city id, or a province id when no city was chosen; save refuses to submit while it
     * is empty.
     */
    private String cityId = "";
    /**
     * Chosen styles in click order; each appears at most once because every click toggles it.
     */
    private List<String> styles = new ArrayList<>();

    public static void forward(Context context) {
        Intent intent = new Intent(App.context, EditShopInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_edit_shop_info;
    }

    @Override
    protected void initView() {
        // Must run before any of the bound views above are used.
        ButterKnife.bind(this);
        // Pads the title bar below the status bar and uses dark status bar icons.
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvCommonTitle.setText("旅拍师入驻");
        labels.setLabels(Arrays.asList(STYLES));
    }

    @Override
    protected void initListener() {
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Looks the style up by position, e.g. position 2 gives 亲子.
                String style = STYLES[position];
                // A second click on the same label removes the style again.
                if (styles.contains(style)) {
                    styles.remove(style);
                } else {
                    styles.add(style);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler for all tappable views, dispatched by id; tvChangeHead picks the head photo and
     * each ID card image picks its own side.
     */
    @OnClick({R.id.tvCity, R.id.ivOne, R.id.ivTwo, R.id.ll_common_back, R.id.btSave, R.id.tvChangeHead})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tvCity:
                showCity();
                break;
            case R.id.tvChangeHead:
                choosePic(0);
                break;
            case R.id.ivOne:
                choosePic(1);
                break;
            case R.id.ivTwo:
                choosePic(2);
                break;
            case R.id.btSave:
                save();
                break;
        }
    }

    /**
     * which: 0 头像，1 身份证正面，2 身份证反面
     */
    private void choosePic(final int which) {
        // Opens the gallery for a single image; the chosen file's path is read from the first
        // result.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String path = result.get(0).getPath();
                        // which picks both the path field and the image view; any value other than
                        // 0 or 1 is treated as the back side.
                        if (which == 0) {
                            headPath = path;
                            Glide.with(EditShopInfoActivity.this).load(path).into(ciHead);
                        } else if (which == 1) {
                            onePath = path;
                            Glide.with(EditShopInfoActivity.this).load(path).into(ivOne);
                        } else {
                            twoPath = path;
                            Glide.with(EditShopInfoActivity.this).load(path).into(ivTwo);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * First step of place picking: the province request carries no parameters.
     */
    private void showCity() {
        Map<String, String> param = new HashMap<>();
        HttpUtils.postHttpMessage("http://api.tour-service.example:99/api/Scenic/selectProv", param, ShengBean.class,
                new RequestCallBack<ShengBean>() {
                    @Override
                    public void requestSuccess(ShengBean json) {
                        // The region endpoints report success as 200, unlike the apply request in
                        // save, which uses 1.
                        if (200 == json.getCode()) {
                            dialog = new BottomSelectorDialog(EditShopInfoActivity.this);
                            // Selections made in the dialog are reported to this activity's
                            // address-listener methods.
                            dialog.setOnAddressSelectedListener(EditShopInfoActivity.this);
                            List<ShengBean.ContentBean> content = json.getContent();
                            List<Province> provinces = new ArrayList<>();
                            // Copies each province code and name into the selector's Province
                            // model.
                            for (int i = 0; i < content.size(); i++) {
                                Province province = new Province();
                                province.id = content.get(i).getCODE_PROV();
                                province.name = content.get(i).getNAME_PROV();
                                provinces.add(province);
                            }
                            dialog.getSelector().setProvinces(provinces);
                            dialog.show();
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });
    }

    @Override
    public void onProvinceSelected(Province province) {
        Map<String, String> map = new HashMap<>();
        // The chosen province's code is the key for its city list.
        map.put("CODE_PROV", province.id);
        HttpUtils.postHttpMessage("http://api.tour-service.example:99/api/Scenic/selectCityByProv", map, ShiBean.class,
                new RequestCallBack<ShiBean>() {
                    @Override
                    public void requestSuccess(ShiBean json) {
                        if (200 == json.getCode()) {
                            List<ShiBean.ContentBean> content = json.getContent();
                            List<City> cities = new ArrayList<>();
                            for (int i = 0; i < content.size(); i++) {
                                City city = new City();
                                city.id = content.get(i).getCODE_CITY();
                                city.name = content.get(i).getNAME_CITY();
                                cities.add(city);
                            }
                            // Fills the city level of the dialog opened by showCity.
                            dialog.getSelector().setCities(cities);
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });
    }

    @Override
    public void onCitySelected(City city) {
        // No county request is made; the selector gets null counties once a city is picked.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Prefers the city: province P with city C stores C's id and name, while a null city
        // stores P's.
        if (city != null) {
            cityId = city.id;
            tvCity.setText(city.name);
        } else if (province != null) {
            cityId = province.id;
            tvCity.setText(province.name);
        }
        // Closes the dialog whether or not anything was stored.
        dialog.dismiss();
    }

    private void save() {
        // Inputs are trimmed, so a field holding only spaces counts as empty.
        String nickName = etNickName.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        // Checks run nickname, name, phone, ID number, then place; the first empty one shows its
        // prompt and stops the save.
        if (TextUtils.isEmpty(nickName)) {
            showToastShort("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToastShort("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToastShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            showToastShort("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(cityId)) {
            showToastShort("请选择驻地");
            return;
        }
        // Shown only once validation passes, and closed in both callbacks.
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        // The user id comes from stored preferences, not from this screen.
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("nick_name", nickName);
        map.put("name", name);
        map.put("phone", phone);
        map.put("id_card", idCard);
        map.put("area_id", cityId);
        // area_name is tvCity's label, the city or province name written by onAddressSelected.
        map.put("area_name", tvCity.getText().toString());
        // Styles are joined in click order, e.g. 旅拍 then 人像 sends "旅拍,人像"; no styles sends an
        // empty string.
        map.put("style", TextUtils.join(",", styles));
        // Photo fields carry local file paths, and none of the three is required before sending.
        map.put("img", headPath);
        map.put("id_card_front", onePath);
        map.put("id_card_back", twoPath);
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Travel/apply", map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                stopProgressDialog();
                showToastShort(json.getMsg());
                // The server message is shown either way; only code 1 closes the screen.
                if (1 == json.getCode()) {
                    finish();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort(errorMsg);
            }
        });
    }
}
