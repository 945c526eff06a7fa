/*
 * Form screen for adding or editing a shipping address. initData fills the fields from intent
 * extras and, depending on whether the "type" extra is present, picks the add or update endpoint
 * and the key/value pair that identifies the record. Tapping the region row fetches provinces and
 * opens a BottomSelectorDialog with this activity as its listener, so picking a province or a city
 * fetches the next level, and the final choice fills the three region fields. Saving validates the
 * inputs and posts them with that key/value pair. Delete, visible only when editing, asks for
 * confirmation, posts a delete, broadcasts an event and closes.
 */
package com.example.yjf.tata.wode.xiaodian;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.MClearEditText;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.AddressClearDefaultBean;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.QuBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加地址界面
 */

public class AddDiZhiAcrivity extends BaseActivity implements View.OnClickListener,OnAddressSelectedListener {

    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.et_name)
    MClearEditText etName;
    @BindView(R.id.et_phone)
    MClearEditText etPhone;
    @BindView(R.id.tv_diqu)
    TextView tvDiqu;
    @BindView(R.id.et_address)
    MClearEditText etAddress;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.cb_guige)
    CheckBox cbGuige;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Empty or null means add mode; any non-empty value means edit mode. It is read in initData
     * and again on save.
     */
    private String type;
    private String user_id;
    private BottomSelectorDialog dialog;
    /**
     * url, key and value are set once in initData and reused by every sedData call. key is the
     * name of the identifying parameter and value is its content.
     */
    private String url = "";
    private String key = "";
    private String value = "";
    /**
     * Concatenated province, city and county text shown in tvDiqu after a selection.
     */
    private String th_shengshiqu;
    /**
     * These three hold the province, city and county names from the selector, or the raw intent
     * extras when editing. Saving requires all three to be non-empty, and sedData sends them as
     * user_prov, user_city and user_coun.
     */
    private String th_sheng_id;
    private String th_shi_id;
    private String th_qu_id;
    private ShengBean proviceAllBean;
    /**
     * Province rows from the most recent successful province fetch.
     */
    private List<ShengBean.ContentBean> data;

    @Override
    protected void initView() {
        // Binding must come first because titleBar(rlTitle) needs the bound view; otherwise
        // rlTitle would still be null.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();

    }

    @Override
    protected int initContentView() {
        return R.layout.add_dizhi_activity;
    }

    @Override
    protected void initListener() {
        // Only the label is set here; whether the button is visible is decided in initData by
        // mode.
        tvRightBtn.setText("删除");

    }

    @Override
    protected void initData() {
        user_id = PrefUtils.getString(this, "user_id", "");
        type = getIntent().getStringExtra("type");
        String user_phone = getIntent().getStringExtra("user_phone");
        String user_prov = getIntent().getStringExtra("user_prov");
        String user_city = getIntent().getStringExtra("user_city");
        // The "defaults" extra carries the detailed street address shown in etAddress, while the
        // "user_coun" extra below carries the county used for the region.
        String user_coun = getIntent().getStringExtra("defaults");
        String user_name = getIntent().getStringExtra("user_name");
        String user_region = getIntent().getStringExtra("user_coun");
        String moren = getIntent().getStringExtra("moren");
        String user_id_address = getIntent().getStringExtra("user_id_address");

        // Add mode sends user_id_address set to the stored user id. Edit mode sends id set to the
        // address id passed in the extras.
        if (TextUtils.isEmpty(type)) {
            tvTitle.setText("新增地址");
            url = "https://api.shop-service.example:99/api/shop/addaddress";//添加
            key = "user_id_address";
            value = PrefUtils.getParameter("user_id");
            tvRightBtn.setVisibility(View.GONE);
        } else {
            tvRightBtn.setVisibility(View.VISIBLE);
            url = "https://api.shop-service.example:99/api/shop/updateaddress";
            tvTitle.setText("修改地址");
            key = "id";
            value = user_id_address;
        }

        if (!TextUtils.isEmpty(user_name)) {
            etName.setText(user_name);
            // Moves the cursor to the end of the prefilled text so the user can keep typing.
            etName.setSelection(user_name.length());
        }
        if (!TextUtils.isEmpty(user_phone)) {
            etPhone.setText(user_phone);
            etPhone.setSelection(user_phone.length());
        }
        if (!TextUtils.isEmpty(user_coun)) {
            etAddress.setText(user_coun);
            etAddress.setSelection(user_coun.length());
        }

        // The region is prefilled only when all three parts are present. For example, province
        // "A", city "B" and an empty county leave the th_* fields null, so save shows "请选择地区"
        // until a region is picked.
        if (!TextUtils.isEmpty(user_prov) && !TextUtils.isEmpty(user_city) && !TextUtils.isEmpty(user_region)) {
            tvDiqu.setText(user_prov + user_city + user_region);
            th_sheng_id = user_prov;
            th_shi_id = user_city;
            th_qu_id = user_region;
        }

        // "1" checks the default box and any other non-empty value unchecks it. A missing extra
        // leaves the box in its layout state.
        if (!TextUtils.isEmpty(moren)) {
            if ("1".equals(moren)) {
                cbGuige.setChecked(true);
            } else {
                cbGuige.setChecked(false);
            }
        }


    }

    /**
     * Builds the request from the mode key/value, the form fields, the selected region and the
     * defaults flag ("1" or "0"). The progress dialog shown here is hidden in both callbacks.
     */
    private void sedData(String user_name, String user_phone, String address_details, String defaults) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        map.put("user_name", user_name);
        map.put("user_phone", user_phone);
        map.put("user_prov", th_sheng_id);
        map.put("user_city", th_shi_id);
        map.put("user_coun", th_qu_id);
        map.put("address_details", address_details);
        map.put("defaults", defaults);
        showProgressDialog(false);

        HttpUtils.postHttpMessage(url, map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
            @Override
            public void requestSuccess(CallSuccessBean json) {
                // Only code 200 closes the screen, but the server message is toasted in every
                // successful response.
                if (200 == json.getCode()) {
                    finish();
                }
                showToastShort(json.getMsg());
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort(errorMsg);
            }
        });
    }

    private void showPopupWindowCity() {

        Map<String, String> map = new HashMap<>();
        // The province request carries only an empty "fff" entry.
        map.put("fff", "");
        HttpUtils.postHttpMessage("http://api.shop-service.example:99/api/Scenic/selectProv", map, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                if (200 == json.getCode()) {
                    // A new dialog is built on each successful fetch and replaces the field; the
                    // later selection callbacks act on whichever dialog is current.
                    dialog = new BottomSelectorDialog(AddDiZhiAcrivity.this);
                    dialog.setOnAddressSelectedListener(AddDiZhiAcrivity.this);

                    data = json.getContent();
                    List<Province> list = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        Province province = new Province();
                        province.id = data.get(i).getCODE_PROV();
                        province.name = data.get(i).getNAME_PROV();
                        list.add(province);
                        // This is called inside the loop with the growing list, so the last call
                        // passes every province. With three rows it runs three times, the last
                        // with all three. An empty response sets no provinces but still shows the
                        // dialog.
                        dialog.getSelector().setProvinces(list);
                    }

                    dialog.show();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort(errorMsg);
            }
        });
    }


    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // A null level adds nothing, so a partial choice such as province only gives just the
        // province name.
        th_shengshiqu = (province == null ? "" : province.name) + (city == null ? "" : city.name) + (county == null ? "" : county.name);
        // Names are stored here, not codes, and these names are what the save request sends.
        th_sheng_id = province == null ? "" : "" + province.name;
        th_shi_id = city == null ? "" : "" + city.name;
        th_qu_id = county == null ? "" : "" + county.name;
        dialog.dismiss();
        tvDiqu.setText(th_shengshiqu);
    }

    @Override
    public void onProvinceSelected(Province province) {
        // This City object only carries the chosen province code into the CODE_PROV parameter.
        final City city = new City();
        city.province_id = province.id;
        Map<String, String> map = new HashMap<>();
        map.put("CODE_PROV", city.province_id);

        HttpUtils.postHttpMessage("http://api.shop-service.example:99/api/Scenic/selectCityByProv", map, ShiBean.class, new RequestCallBack<ShiBean>() {
            @Override
            public void requestSuccess(ShiBean json) {
                if (200 == json.getCode()) {
                    List<ShiBean.ContentBean> data = json.getContent();
                    List<City> listShi = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        City city = new City();
                        city.id = data.get(i).getCODE_CITY();
                        city.name = data.get(i).getNAME_CITY();
                        listShi.add(city);
                        // As with provinces, the list is pushed on each iteration, and the final
                        // call holds every city.
                        dialog.getSelector().setCities(listShi);
                    }

                }

            }

            // Errors are ignored, so the selector stays without a city list for this province.
            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });

    }

    @Override
    public void onCitySelected(City city) {
        // The county object only carries the city code into CODE_CITY.
        final County county = new County();
        county.city_id = city.id;
        Map<String, String> map = new HashMap<>();
        map.put("CODE_CITY", county.city_id);
        HttpUtils.postHttpMessage("http://api.shop-service.example:99/api/Scenic/selectCounByCity", map, QuBean.class, new RequestCallBack<QuBean>() {
            @Override
            public void requestSuccess(QuBean json) {
                if (200 == json.getCode()) {

                    List<QuBean.ContentBean> data = json.getContent();
                    List<County> listQu = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        County county = new County();
                        county.id = data.get(i).getCODE_COUN();
                        county.name = data.get(i).getNAME_COUN();
                        listQu.add(county);
                        // The final pass inside the loop hands the selector the full county list.
                        dialog.getSelector().setCountries(listQu);
                    }

                }

            }

            // A failed county fetch is silent, just like the city fetch.
            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });

    }

    @Override
    public void onCountySelected(County county) {
        // No street request is made; the selector is given null streets once a county is picked.
        dialog.getSelector().setStreets(null);
    }

    /**
     * ButterKnife routes clicks on these four views to this method.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_diqu, R.id.tv_baocun, R.id.tv_right_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_diqu:
                showPopupWindowCity();
                break;
            case R.id.tv_baocun:
                // Values are trimmed so that whitespace-only input counts as empty.
                String user_coun = etAddress.getText().toString().trim();
                String user_phone = etPhone.getText().toString().trim();
                String user_name = etName.getText().toString().trim();

                // Checks run in order (name, phone, detailed address, region), and only the first
                // failure is reported before returning.
                if (TextUtils.isEmpty(user_name)) {
                    showToastShort("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(user_phone)) {
                    showToastShort("请输入您的手机号");
                    return;
                }
                if (TextUtils.isEmpty(user_coun)) {
                    showToastShort("请输入详细地址");
                    return;
                }
                // th_* can be filled either from intent extras or from a selection, so an edited
                // address that kept its original region still passes this check.
                if (TextUtils.isEmpty(th_sheng_id) || TextUtils.isEmpty(th_shi_id) || TextUtils.isEmpty(th_qu_id)) {
                    showToastShort("请选择地区");
                    return;
                }
                // Both modes call sedData the same way; what differs is the url, key and value
                // chosen in initData.
                if (TextUtils.isEmpty(type)) {
                    if (cbGuige.isChecked()) {
                        sedData(user_name, user_phone, user_coun, "1");
                    } else {
                        sedData(user_name, user_phone, user_coun, "0");
                    }
                } else {
                    if (cbGuige.isChecked()) {
                        sedData(user_name, user_phone, user_coun, "1");
                    } else {
                        sedData(user_name, user_phone, user_coun, "0");
                    }

                }

                break;
            case R.id.tv_right_btn:
                deleteAddress();
                break;
        }

    }

    /**
     * Shows a confirm/cancel dialog. Confirming checks the network, then posts the user id and the
     * address id to the delete endpoint.
     */
    private void deleteAddress() {
        DialogUtils.Builder builder = new DialogUtils.Builder(this, true, false
                , "是否删除该地址？"
                , "删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                if (AppUtils.IsHaveInternet(App.context)) {
                    showProgressDialog(false);
                    Map<String, String> map = new HashMap<>();
                    // The address id is read from the intent again rather than taken from the
                    // value field.
                    String user_id_address = getIntent().getStringExtra("user_id_address");
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    map.put("address_id", user_id_address);
                    HttpUtils.postHttpMessage("https://admin.shop-service.example:99/api/tatapublic/addressdel"
                            , map, AddressClearDefaultBean.class, new RequestCallBack<AddressClearDefaultBean>() {
                        @Override
                        public void requestSuccess(AddressClearDefaultBean json) {
                            if (json.getCode() == 200) {
                                // Broadcasts the deleted address id on the EventBus and sets
                                // result code 1111 before closing, so subscribers and the caller
                                // can both react.
                                EventBus.getDefault().post(new MyEvent("删除地址了啊11", user_id_address));
                                showToastShort("删除成功");
                                setResult(1111);
                                finish();
                                // The confirm dialog is dismissed only on success or error; a
                                // non-200 reply leaves it open.
                                dialog.dismiss();
                            } else {
                                showToastShort(json.getMsg());
                            }
                            stopProgressDialog();
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            stopProgressDialog();
                            dialog.dismiss();
                            showToastShort(errorMsg);
                        }
                    });
                } else {
                    // Without a network no request is sent and the dialog stays open.
                    showToastShort("网络不可用，请检查网络");
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog is built and shown each time delete is tapped.
        builder.create().show();
    }
}
