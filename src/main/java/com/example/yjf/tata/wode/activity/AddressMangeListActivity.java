/*
 * Lists the signed-in user's shipping addresses and lets the user add, edit, delete and toggle the
 * default flag on them. Each action is a POST, and a reply code of 200 counts as success. When
 * launched with type "1", tapping a row returns that address to the caller and closes the screen.
 * The add/edit form is a dialog whose region field opens a bottom selector that loads provinces,
 * then cities, then counties, one request per level. Shared fields carry the chosen region names,
 * the region text and the request URL and key between the form, the selector callbacks and
 * sedData.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.MClearEditText;
import com.example.yjf.tata.wode.adapter.AddressManageAdapter;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.AddressClearDefaultBean;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.DiZhiListBean;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.QuBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressMangeListActivity extends BaseActivity implements OnAddressSelectedListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Region selector, recreated each time the province list loads successfully;
     * onProvinceSelected, onCitySelected, onCountySelected and onAddressSelected all dereference
     * it, so they rely on showPopupWindowCity having succeeded first.
     */
    private BottomSelectorDialog dialog;
    /**
     * Region text view of the most recently opened form; showSave reassigns it on every call and
     * onAddressSelected writes the picked region into it.
     */
    private TextView tv_diqu;
    /**
     * Launch mode from the intent extra; only "1" enables pick-and-return row clicks.
     */
    private String type;
    private AddressManageAdapter myAdapter;
    //选择的省、市、区名称
    private String th_sheng_id;
    private String th_shi_id;
    private String th_qu_id;
    //  添加或者修改地址时传递的参数  url   key    value
    private String url = "";
    private String key = "";
    private String value = "";
    /**
     * Concatenated region text; the save button refuses to submit while this is empty, so it is
     * the form's region validation flag.
     */
    private String chooseAddress = "";

    /**
     * Builds the intent from the application context but starts it with the caller's context,
     * which may be an Activity or any other Context.
     */
    public static void forward(Context context, String type) {
        Intent intent = new Intent(App.context, AddressMangeListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("地址管理");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myAdapter = new AddressManageAdapter(R.layout.item_address_mange);
        View empty = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        myAdapter.setEmptyView(empty);
        recyclerView.setAdapter(myAdapter);
        // Row-level clicks are registered only in pick mode, so in management mode only the child
        // buttons react.
        if ("1".equals(type)) {
            myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DiZhiListBean.ContentBean contentBean = myAdapter.getData().get(position);
                    String address_id = contentBean.getId();
                    String user_phone = contentBean.getUser_phone();
                    String user_name = contentBean.getUser_name();
                    String user_prov = contentBean.getUser_prov();
                    String user_city = contentBean.getUser_city();
                    String user_coun = contentBean.getUser_coun();
                    String address_details = contentBean.getAddress_details();
                    Intent intent = new Intent();
                    intent.putExtra("phone", user_phone);
                    intent.putExtra("address_id", address_id);
                    intent.putExtra("name", user_name);
                    // The address is joined with no separators, e.g. "P" + "C" + "D" + "No. 5"
                    // gives "PCDNo. 5".
                    intent.putExtra("address", user_prov + user_city + user_coun + address_details);
                    // The caller must check for result code 1112 to read the phone, address_id,
                    // name and address extras.
                    setResult(1112, intent);
                    finish();

                }
            });
        }
    }

    @Override
    protected void initListener() {
        // One listener dispatches on the clicked child view id; the position is used to read the
        // row's bean from the adapter's current data.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivDelete://删除地址
                        DiZhiListBean.ContentBean contentBean = myAdapter.getData().get(position);
                        deleteAddress(contentBean, position);
                        break;
                    case R.id.tvChange://修改地址
                        contentBean = myAdapter.getData().get(position);
                        showSave("change", contentBean, position);
                        break;
                    case R.id.moren://默认地址
                        showProgressDialog(true);
                        contentBean = myAdapter.getData().get(position);
                        String defaults = contentBean.getDefaults();
                        // Toggles the flag: a current value of "1" sends "0"; any other value,
                        // including null, sends "1".
                        String putDefaults = "1";
                        if ("1".equals(defaults)) {
                            putDefaults = "0";
                        } else {
                            putDefaults = "1";
                        }
                        Map<String, String> params = new HashMap<>();
                        params.put("id", contentBean.getId());
                        params.put("defaults", putDefaults);
                        // A copy is needed because the anonymous callback can capture only
                        // effectively final locals, and putDefaults is reassigned above.
                        String finalPutDefaults = putDefaults;
                        HttpUtils.postHttpMessage("http://api.shop-backend.example:99/api/shop/updatedefaults", params, BaseBean.class, new RequestCallBack<BaseBean>() {
                            @Override
                            public void requestSuccess(BaseBean json) {
                                stopProgressDialog();
                                if (json.getCode() == 200) {
                                    // The row is updated only on code 200; the server's message is
                                    // toasted whether or not the change succeeded.
                                    myAdapter.setSelection(position, finalPutDefaults);
                                }
                                showToastShort(json.getMsg());
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                stopProgressDialog();
                                showToastShort(errorMsg);
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the list once at start; pull-to-refresh repeats the same request and replaces the
        // whole list.
        getDataFromNet();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDataFromNet();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
        // The list comes back whole from one request, so load-more is turned off and onLoadMore is
        // left empty.
        refreshLayout.setEnableLoadMore(false);

    }

    // 显示地区选择弹窗
    private void showPopupWindowCity() {
        Map<String, String> params = new HashMap<>();
        // The province request carries a single empty-valued parameter instead of a filter.
        params.put("fff", "");
        HttpUtils.postHttpMessage("http://api.shop-backend.example:99/api/Scenic/selectProv", params, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                if (200 == json.getCode()) {
                    // A fresh selector is built per successful reply, and this activity listens
                    // for its level selections.
                    dialog = new BottomSelectorDialog(AddressMangeListActivity.this);
                    dialog.setOnAddressSelectedListener(AddressMangeListActivity.this);
                    List<ShengBean.ContentBean> content = json.getContent();
                    List<Province> provinces = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        Province province = new Province();
                        // Province codes become the ids that onProvinceSelected later sends as
                        // CODE_PROV.
                        province.id = content.get(i).getCODE_PROV();
                        province.name = content.get(i).getNAME_PROV();
                        provinces.add(province);
                        dialog.getSelector().setProvinces(provinces);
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
        // Null levels contribute "", e.g. province "P", city null and county "D" give "PD".
        chooseAddress = (province == null ? "" : province.name) + (city == null ? "" : city.name) + (county == null ? "" : county.name);
        tv_diqu.setText(chooseAddress);
        // 传递的省、市、区名称
        th_sheng_id = province == null ? "" : (province.name + "");
        th_shi_id = city == null ? "" : (city.name + "");
        th_qu_id = county == null ? "" : (county.name + "");
        dialog.dismiss();
    }

    @Override
    public void onProvinceSelected(Province item) {
        // The City object only carries the province code into the request parameter; the loop
        // below builds the actual city list.
        City city = new City();
        city.province_id = item.id;
        Map<String, String> params = new HashMap<>();
        params.put("CODE_PROV", city.province_id);
        HttpUtils.postHttpMessage("http://api.shop-backend.example:99/api/Scenic/selectCityByProv", params, ShiBean.class, new RequestCallBack<ShiBean>() {
            @Override
            public void requestSuccess(ShiBean json) {
                if (200 == json.getCode()) {
                    List<ShiBean.ContentBean> content = json.getContent();
                    List<City> cities = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        City city = new City();
                        // City codes become the ids that onCitySelected sends as CODE_CITY.
                        city.id = content.get(i).getCODE_CITY();
                        city.name = content.get(i).getNAME_CITY();
                        cities.add(city);
                        dialog.getSelector().setCities(cities);
                    }
                }
            }

            // A failed city request is ignored silently, and the selector keeps whatever it showed
            // before.
            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    @Override
    public void onCitySelected(City item) {
        County county = new County();
        county.city_id = item.id;
        Map<String, String> params = new HashMap<>();
        params.put("CODE_CITY", county.city_id);
        HttpUtils.postHttpMessage("http://api.shop-backend.example:99/api/Scenic/selectCounByCity", params, QuBean.class, new RequestCallBack<QuBean>() {
            @Override
            public void requestSuccess(QuBean json) {
                if (200 == json.getCode()) {
                    List<QuBean.ContentBean> content = json.getContent();
                    List<County> counties = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        County county = new County();
                        // County codes are taken as ids, but only the names are later stored by
                        // onAddressSelected.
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
    public void onCountySelected(County item) {
        // County is the deepest level loaded here; streets are given null, so no street list is
        // fetched.
        dialog.getSelector().setStreets(null);
    }

    //请求网络，获取数据
    private void getDataFromNet() {
        showProgressDialog(false);
        Map<String, String> params = new HashMap<>();
        // The user id comes from preferences, and "" is sent if none is stored.
        params.put("user_id_address", PrefUtils.getString(this, "user_id", ""));
        HttpUtils.postHttpMessage("https://api.shop-backend.example:99/api/shop/showaddresslistbyid", params, DiZhiListBean.class, new RequestCallBack<DiZhiListBean>() {
            @Override
            public void requestSuccess(DiZhiListBean json) {
                // The refresh is finished on both the success and error paths, so the
                // pull-to-refresh spinner always stops.
                refreshLayout.finishRefresh();
                if (200 == json.getCode()) {
                    List<DiZhiListBean.ContentBean> content = json.getContent();
                    // setNewData replaces the adapter's list, so rows deleted or edited on the
                    // server since the last load disappear or update here.
                    myAdapter.setNewData(content);
                } else {
                    showToastShort(json.getMsg());
                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_address_mange;
    }


    @OnClick({R.id.ll_common_back, R.id.btAddAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btAddAddress://添加地址
                showSave("add", null, -1);
                break;
        }
    }

    //删除地址
    private void deleteAddress(DiZhiListBean.ContentBean contentBean, int position) {
        // Shows a confirm dialog first; the delete request is sent only when "删除" is tapped.
        new DialogUtils.Builder(this,
                true,
                false,
                "是否删除该地址？",
                "删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgressDialog(false);
                Map<String, String> params = new HashMap<>();
                // Unlike the list request, this user id is read through PrefUtils.getParameter.
                params.put("user_id", PrefUtils.getParameter("user_id"));
                params.put("address_id", contentBean.getId());
                HttpUtils.postHttpMessage("https://api.shop-backend.example:99/api/shop/addressdel", params, AddressClearDefaultBean.class, new RequestCallBack<AddressClearDefaultBean>() {
                    @Override
                    public void requestSuccess(AddressClearDefaultBean json) {
                        if (json.getCode() == 200) {
                            // Broadcasts the deleted address id on the default EventBus so other
                            // subscribers can react to the removal.
                            EventBus.getDefault().post(new MyEvent("删除地址了啊", contentBean.getId()));
                            showToastShort("删除成功");
                            // Removes by the position captured at click time, after the server has
                            // confirmed the delete.
                            myAdapter.remove(position);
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

            }
        },
                "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();

    }

    //显示添加或修改地址弹窗
    public void showSave(String type, DiZhiListBean.ContentBean contentBean, int position) {
        View dialogView = LayoutInflater.from(App.context).inflate(R.layout.layout_add_address_dia, null);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        MClearEditText et_name = dialogView.findViewById(R.id.et_name);
        MClearEditText et_phone = dialogView.findViewById(R.id.et_phone);
        MClearEditText et_address = dialogView.findViewById(R.id.et_address);
        tv_diqu = dialogView.findViewById(R.id.tv_diqu);
        TextView tv_baocun = dialogView.findViewById(R.id.tv_baocun);
        // Add mode clears chooseAddress so a region chosen in an earlier form does not pass
        // validation.
        if ("add".equals(type)) {
            tvTitle.setText("添加收货地址");
            chooseAddress = "";
        } else {
            tvTitle.setText("修改收货地址");
            //回显
            et_name.setText(contentBean.getUser_name());
            et_phone.setText(contentBean.getUser_phone());
            et_address.setText(contentBean.getAddress_details());
            tv_diqu.setText(contentBean.getUser_prov() + contentBean.getUser_city() + contentBean.getUser_coun());
            // Edit mode pre-fills the region names, so saving without reopening the selector
            // resends the row's existing region.
            th_sheng_id = contentBean.getUser_prov();
            th_shi_id = contentBean.getUser_city();
            th_qu_id = contentBean.getUser_coun();
            chooseAddress = contentBean.getUser_prov() + contentBean.getUser_city() + contentBean.getUser_coun();
        }
        // The dialog is shown before it is resized; its width is the screen width minus 150 px and
        // its height is half the screen height, e.g. a 1080×1920 screen gives 930×960.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog).setView(dialogView).show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = screenWidth - 150;
        layoutParams.height = screenHeight / 2;
        dialog.getWindow().setAttributes(layoutParams);
        tv_diqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择地址
                showPopupWindowCity();
            }
        });

        tv_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //获取输入的内容
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String address = et_address.getText().toString().trim();
                // Checks run in the order name, phone, region, detail; the first empty one shows a
                // toast and returns, and the dialog stays open.
                if (TextUtils.isEmpty(name)) {
                    showToastShort("请输入名字");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToastShort("请输入电话号码");
                    return;
                }
                if (TextUtils.isEmpty(chooseAddress)) {
                    showToastShort("请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showToastShort("请输入详细地址");
                    return;
                }
                // 提交添加或修改地址的请求
                if ("add".equals(type)) {//添加地址
                    // Add mode sends the user id under user_id_address, and a new address is
                    // always submitted with defaults "0".
                    url = "https://api.shop-backend.example:99/api/shop/addaddress";
                    key = "user_id_address";
                    value = PrefUtils.getParameter("user_id");
                    //新增地址默认为0
                    sedData(name, phone, address, "0", type, position);
                } else {
                    // Edit mode sends the address id under id and resubmits the row's current
                    // default flag unchanged.
                    url = "https://api.shop-backend.example:99/api/shop/updateaddress";
                    key = "id";
                    value = contentBean.getId();
                    sedData(name, phone, address, contentBean.getDefaults(), type, position);
                }
                // The form closes as soon as the request is sent, before the reply arrives, so a
                // failed save loses what the user entered.
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Reads url, key, value and the th_* fields set by the caller just before, so those fields
     * must be assigned before each call.
     */
    private void sedData(String name, String phone, String address, String defaults, String type, int position) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        params.put("user_name", name);
        params.put("user_phone", phone);
        params.put("user_prov", th_sheng_id);
        params.put("user_city", th_shi_id);
        params.put("user_coun", th_qu_id);
        params.put("address_details", address);
        params.put("defaults", defaults);
        showProgressDialog(false);
        HttpUtils.postHttpMessage(url, params, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
            @Override
            public void requestSuccess(CallSuccessBean json) {
                if (200 == json.getCode()) {
                    if ("add".equals(type)) {
                        // After an add the whole list is reloaded, because the new address's
                        // server-side id is not in the reply used here.
                        getDataFromNet();
                    } else {
                        // After an edit the row at the original position is patched in place; its
                        // default flag and id are left as they were.
                        DiZhiListBean.ContentBean bean = myAdapter.getData().get(position);
                        bean.setAddress_details(address);
                        bean.setUser_prov(th_sheng_id);
                        bean.setUser_city(th_shi_id);
                        bean.setUser_coun(th_qu_id);
                        bean.setUser_name(name);
                        bean.setUser_phone(phone);
                        myAdapter.getData().set(position, bean);
                        myAdapter.notifyItemChanged(position);
                    }
                }
                // The server's message is toasted on both success and failure codes.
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

}
