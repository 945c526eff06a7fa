/*
 * Collects shop-application details for the signed-in user and posts them to the server. initData
 * reads the stored account number and user id, then getData fills the applicant's name, ID number
 * and image URLs from the server, or from the launching Intent when the server returns no content.
 * Tapping either region field sets type to "up" or "down" and opens a bottom dialog. The dialog's
 * province, city and county lists are loaded one level at a time through the
 * OnAddressSelectedListener callbacks, and onAddressSelected writes the final choice into the
 * operator fields or the return fields depending on type. Submitting checks the operator inputs,
 * fills any empty return values from the operator values and sends everything through shangChuan.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.bean.CommonSuccessBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.MClearEditText;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.QuBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShenFenXinXiBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the click handler for the bound views and the listener for the region dialog, so
 * every dialog callback writes back into this activity's fields.
 */
public class XdShenQingActivity extends BaseActivity implements View.OnClickListener, OnAddressSelectedListener {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_th_diqu)
    TextView tvThDiqu;
    @BindView(R.id.et_address)
    MClearEditText etAddress;
    @BindView(R.id.et_kefu_phone)
    MClearEditText etKefuPhone;
    @BindView(R.id.et_th_name)
    MClearEditText etThName;
    @BindView(R.id.et_th_phone)
    MClearEditText etThPhone;
    @BindView(R.id.et_name)
    MClearEditText etName;
    @BindView(R.id.et_phone)
    MClearEditText etPhone;
    @BindView(R.id.tv_diqu)
    TextView tvDiqu;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tata_id)
    TextView tvTataId;
    @BindView(R.id.et_th_address)
    MClearEditText etThAddress;
    /**
     * url_image1 to url_image3 are sent as id_front, id_back and id_hold_img; together with
     * id_card and applicant_name they are set only by getData, from the server or from Intent
     * extras.
     */
    private String url_image1;
    private String url_image2;
    private String url_image3;
    private String id_card;
    private String applicant_name;
    private String user_id;
    private String url_image4 = "";
    private String person_enterprise_type;
    /**
     * A new dialog is built on each successful province load. The city, county and selection
     * callbacks dereference it, so they depend on showPopupWindowCity having succeeded first.
     */
    private BottomSelectorDialog dialog;
    private List<ShengBean.ContentBean> data;
    /**
     * Operator region text as province, city and county joined together. Submission is refused
     * while it is empty, so it also marks whether a region was chosen.
     */
    private String shengshiqu;
    private String sheng_id;
    private String shi_id;
    private String qu_id;
    /**
     * "up" sends the dialog result to the operator fields; any other value, including the "down"
     * set by the return-region tap, sends it to the th_ fields.
     */
    private String type;
    /**
     * Return-region counterparts of the fields above. If they are still empty at submit time they
     * are overwritten with the operator values.
     */
    private String th_shengshiqu;
    private String th_sheng_id;
    private String th_shi_id;
    private String th_qu_id;

    /**
     * Clicks are attached by the ButterKnife binding, so nothing is registered here.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Binding must come before ImmersionBar because rlTitle stays null until ButterKnife
        // injects it.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {
        tvCommonTitle.setText("填写信息");
        // Missing preferences come back as empty strings, so the request below still goes out,
        // with an empty user_id.
        String tt_number = PrefUtils.getString(this, "tt_number", "");
        user_id = PrefUtils.getString(this, "user_id", "");
        tvTataId.setText(tt_number);


        // Runs after user_id is read because the request sends it.
        getData();
    }

    private void getData() {
        // With no connection only a toast is shown and the identity fields stay null; shangChuan
        // later sends them as empty strings.
        if (AppUtils.IsHaveInternet(this)) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", user_id);
            HttpUtils.postHttpMessage("http://203.0.113.10:8082//tt/tt_shop/selectuserinfomations.do", params, ShenFenXinXiBean.class, new RequestCallBack<ShenFenXinXiBean>() {
                @Override
                public void requestSuccess(ShenFenXinXiBean json) {
                    ShenFenXinXiBean.ContentBean content = json.getContent();
                    // A null content means the server holds no identity data for this user, so the
                    // values passed in by the previous screen as Intent extras are used instead.
                    // Both branches show the name and ID number.
                    if (null != content) {
                        id_card = content.getId_number();
                        applicant_name = content.getApplicant_name();
                        url_image1 = content.getId_front();
                        url_image2 = content.getId_back();
                        url_image3 = content.getId_hold_img();
                        //营业执照
                        url_image4 = content.getBusiness_license_url();

                        person_enterprise_type = content.getPerson_enterprise_type();

                        tvName.setText(applicant_name);
                        tvIdCard.setText(id_card);
                    } else {
                        Intent intent = getIntent();
                        applicant_name = intent.getStringExtra("name");
                        id_card = intent.getStringExtra("id_card");
                        url_image1 = intent.getStringExtra("url_image1");
                        url_image2 = intent.getStringExtra("url_image2");
                        url_image3 = intent.getStringExtra("url_image3");
                        url_image4 = intent.getStringExtra("url_image4");
                        person_enterprise_type = intent.getStringExtra("person_enterprise_type");


                        tvName.setText(applicant_name);
                        tvIdCard.setText(id_card);
                    }

                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    // On failure the identity fields keep whatever they held before, which is null
                    // on first load.
                    showToastShort("获取身份信息失败，请稍后重试");
                }
            });
        } else {
            showToastShort("请检查网络是否连接");
        }
    }

    /**
     * Posts the application with shop_type fixed at "1". Each field that may be null goes through
     * TextUtils.isEmpty so the map holds "" rather than null. The arguments are added as given
     * because onClick has already trimmed them and filled empty return values.
     */
    private void shangChuan(String operators_person, String operators_phone, String operators_address, String customer_service_phone, String return_people, String return_people_phone, String return_address) {
        if (AppUtils.IsHaveInternet(this)) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", user_id);
            params.put("shop_type", "1");
            //参数
            params.put("applicant_name", TextUtils.isEmpty(applicant_name) ? "" : applicant_name);
            params.put("id_number", TextUtils.isEmpty(id_card) ? "" : id_card);
            params.put("phone", TextUtils.isEmpty(operators_phone) ? "" : operators_phone);
            params.put("id_hold_img", TextUtils.isEmpty(url_image3) ? "" : url_image3);
            params.put("id_front", TextUtils.isEmpty(url_image1) ? "" : url_image1);
            params.put("id_back", TextUtils.isEmpty(url_image2) ? "" : url_image2);
            params.put("business_license_url", TextUtils.isEmpty(url_image4) ? "" : url_image4);
            params.put("operators_person", operators_person);
            params.put("operators_province", TextUtils.isEmpty(sheng_id) ? "" : sheng_id);
            params.put("operators_city", TextUtils.isEmpty(shi_id) ? "" : shi_id);
            params.put("operators_area", TextUtils.isEmpty(qu_id) ? "" : qu_id);
            params.put("operators_address", operators_address);
            params.put("return_people", return_people);
            params.put("return_people_phone", return_people_phone);
            params.put("customer_service_phone", customer_service_phone);
            params.put("return_province", TextUtils.isEmpty(th_sheng_id) ? "" : th_sheng_id);
            params.put("return_city", TextUtils.isEmpty(th_shi_id) ? "" : th_shi_id);
            params.put("return_area", TextUtils.isEmpty(th_qu_id) ? "" : th_qu_id);
            params.put("return_address", return_address);
            HttpUtils.postHttpMessage("https://api.appserver.example:99/api/shop/ttxd_applynew", params, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                @Override
                public void requestSuccess(CommonSuccessBean json) {
                    // Only status 200 opens the waiting screen and closes this activity, plus the
                    // earlier identity-upload screen if its instance still exists. The server
                    // message is shown in every case, so a rejection displays its reason.
                    if (200 == json.getStatus()) {
                        openActivity(DengDaiShenHeActivity.class);
                        if (ShangChuanShenFenActivity.instance != null) {
                            ShangChuanShenFenActivity.instance.finish();
                        }
                        finish();

                    }

                    showToastShort(json.getMsg());


                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    showToastShort("提交失败，请稍后重试");
                }
            });
        } else {
            showToastShort("请检查网络是否连接");
        }
    }

    /**
     * Loads provinces each time a region field is tapped and builds a fresh dialog with this
     * activity as its listener; params carries a single placeholder key. On a non-200 code or a
     * request error no dialog appears.
     */
    private void showPopupWindowCity() {
        Map<String, String> params = new HashMap<>();
        params.put("fff", "");
        HttpUtils.postHttpMessage("http://api.appserver.example:99/api/Scenic/selectProv", params, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                if (200 == json.getCode()) {
                    dialog = new BottomSelectorDialog(XdShenQingActivity.this);
                    dialog.setOnAddressSelectedListener(XdShenQingActivity.this);
                    data = json.getContent();
                    List<Province> provinces = new ArrayList<>();
                    // Each entry becomes a Province with CODE_PROV as its id and NAME_PROV as its
                    // name.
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

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        if ("up".equals(type)) {
            shengshiqu = (null == province ? "" : province.name) + (null == city ? "" : city.name) + (null == county ? "" : county.name);
            sheng_id = (null == province ? "" : "" + province.name);
            shi_id = (null == city ? "" : "" + city.name);
            qu_id = (null == county ? "" : "" + county.name);
            dialog.dismiss();
            tvDiqu.setText(shengshiqu);
        } else {
            th_shengshiqu = (null == province ? "" : province.name) + (null == city ? "" : city.name) + (null == county ? "" : county.name);
            th_sheng_id = (null == province ? "" : "" + province.name);
            th_shi_id = (null == city ? "" : "" + city.name);
            th_qu_id = (null == county ? "" : "" + county.name);
            dialog.dismiss();
            tvThDiqu.setText(th_shengshiqu);
        }
    }

    @Override
    public void onProvinceSelected(Province province) {
        City childCities = new City();
        childCities.province_id = province.id;
        Map<String, String> params = new HashMap<>();
        params.put("CODE_PROV", childCities.province_id);
        HttpUtils.postHttpMessage("http://api.appserver.example:99/api/Scenic/selectCityByProv", params, ShiBean.class, new RequestCallBack<ShiBean>() {
            @Override
            public void requestSuccess(ShiBean json) {
                if (200 == json.getCode()) {
                    List<ShiBean.ContentBean> content = json.getContent();
                    List<City> cities = new ArrayList<>();
                    // Each entry becomes a City with CODE_CITY as its id and NAME_CITY as its
                    // name.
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

    @Override
    public void onCitySelected(City city) {
        County childCounties = new County();
        childCounties.city_id = city.id;
        Map<String, String> params = new HashMap<>();
        params.put("CODE_CITY", childCounties.city_id);
        HttpUtils.postHttpMessage("http://api.appserver.example:99/api/Scenic/selectCounByCity", params, QuBean.class, new RequestCallBack<QuBean>() {
            @Override
            public void requestSuccess(QuBean json) {
                if (200 == json.getCode()) {
                    List<QuBean.ContentBean> content = json.getContent();
                    List<County> counties = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        County county = new County();
                        county.id = content.get(i).getCODE_COUN();
                        county.name = content.get(i).getNAME_COUN();
                        counties.add(county);
                        dialog.getSelector().setCountries(counties);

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

        dialog.getSelector().setStreets(null);
    }

    @OnClick({R.id.ll_common_back, R.id.tv_tijiao, R.id.tv_diqu, R.id.tv_th_diqu})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_diqu:
                // type must be set before the dialog opens because onAddressSelected reads it only
                // when the user finishes choosing.
                type = "up";
                showPopupWindowCity();

                break;
            case R.id.tv_th_diqu:
                type = "down";
                showPopupWindowCity();

                break;
            case R.id.tv_tijiao:
                String operators_person = etName.getText().toString().trim();
                String return_people = etThName.getText().toString().trim();
                String operators_phone = etPhone.getText().toString().trim();
                String return_people_phone = etThPhone.getText().toString().trim();
                String operators_address = etAddress.getText().toString().trim();
                String return_address = etThAddress.getText().toString().trim();
                String customer_service_phone = etKefuPhone.getText().toString().trim();
                // Checks run in order and stop at the first missing operator value. Return fields
                // are optional.
                if (TextUtils.isEmpty(operators_person)) {
                    showToastShort("请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(operators_phone)) {
                    showToastShort("请填写联系人手机号码");
                    return;
                }
                if (TextUtils.isEmpty(operators_address)) {
                    showToastShort("请填写详细地址");
                    return;
                }
                if (TextUtils.isEmpty(shengshiqu)) {
                    showToastShort("请选择地区");
                    return;
                }
                // empty return fields fall back to the operator's values
                customer_service_phone = TextUtils.isEmpty(customer_service_phone) ? operators_phone : customer_service_phone;
                return_people = TextUtils.isEmpty(return_people) ? operators_person : return_people;
                return_people_phone = TextUtils.isEmpty(return_people_phone) ? operators_phone : return_people_phone;
                return_address = TextUtils.isEmpty(return_address) ? operators_address : return_address;

                // Region values fall back the same way, so choosing no return region sends the
                // operator region in both sets. These writes change the fields themselves, so the
                // filled values remain for a later submit.
                th_shengshiqu = TextUtils.isEmpty(th_shengshiqu) ? shengshiqu : th_shengshiqu;
                th_sheng_id = TextUtils.isEmpty(th_sheng_id) ? sheng_id : th_sheng_id;
                th_shi_id = TextUtils.isEmpty(th_shi_id) ? shi_id : th_shi_id;
                th_qu_id = TextUtils.isEmpty(th_qu_id) ? qu_id : th_qu_id;

                shangChuan(operators_person, operators_phone, operators_address, customer_service_phone, return_people, return_people_phone, return_address);
                break;

        }
    }

    @Override
    protected int initContentView() {
        return R.layout.wd_xd_shenqing_activity;
    }
}
