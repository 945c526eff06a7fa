/*
 * Shows a screen of live broadcasts in two lists, a horizontal strip and a two-column grid, both
 * filled from one network response by getDataFromNet. That fetch runs from initData, again on
 * every onResume and on pull-to-refresh. Tapping an item opens the live chat screen for that host,
 * or the login screen when not logged in. The send button runs a permission check and then a
 * verification-status query, which routes to identity upload, live preparation or an explanation
 * dialog. The title's right button loads provinces into a bottom selector; picking a province
 * loads its cities, and the chosen city name becomes the button text.
 */
package com.example.yjf.tata.shouye.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.faxian.tencentlive.activity.TencentLiveChatActivity;
import com.example.yjf.tata.faxian.tencentlive.activity.TencentLivePrepareActivity;
import com.example.yjf.tata.faxian.tencentlive.adapter.LiveListAdapter;
import com.example.yjf.tata.faxian.tencentlive.adapter.LiveingAdapter;
import com.example.yjf.tata.faxian.tencentlive.bean.ZhiBoZhuangTaiBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.bean.SyZhiBoBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.activity.ShangChuanShenFenActivity;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhiBoActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, OnAddressSelectedListener {
    @BindView(R.id.rv_zhbo_heng)
    RecyclerView rvZhboHeng;
    @BindView(R.id.rv_zhibo_shu)
    RecyclerView rvZhiboShu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    /**
     * Sent as the page number; nothing here changes it, so every request asks for page 1.
     */
    private int pager = 1;
    private LiveingAdapter livingAdapter;
    private LiveListAdapter liveListAdapter;
    /**
     * Holds the chosen city name, or "" when the selector reports no city.
     */
    private String th_shengshiqu;
    /**
     * Created anew in showPopupWindowCity on each successful province load; the address callbacks
     * below dereference it, so they depend on that load having succeeded first.
     */
    private BottomSelectorDialog dialog;
    /**
     * 1 << 4 = 16; passed to the fallback system permission request in checkPermission.
     */
    private static final int PERMISSION_REQ_CODE = 1 << 4;
    /**
     * Re-checked after PermissionX reports success; unlike the PermissionX list it has no
     * READ_EXTERNAL_STORAGE.
     */
    private String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 判断权限是否打开
     *
     * @param permission 要判断的权限
     * @return 是否打开
     */
    private boolean permissionGranted(String permission) {
        // True only when the runtime grant is already in place; this does not prompt the user.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected int initContentView() {

        return R.layout.zhibo_activity;
    }


    @Override
    protected void initView() {
        // Bound fields stay null until this runs, so it must come before any view access below.
        ButterKnife.bind(this);
        // Pads the title bar below the status bar and switches status-bar icons to dark.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        //设置布局管理器
        rvZhboHeng.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Two items per row for the grid list.
        rvZhiboShu.setLayoutManager(new FullyGridLayoutManager(this, 2));
        int spacing = 14;
        // 14 dp is converted to pixels for the grid gaps, e.g. about 42 px on a screen with a
        // density factor of 3.
        rvZhiboShu.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(this, spacing), false));
        //设置Adapter
        livingAdapter = new LiveingAdapter(R.layout.zhibo_hot_list_item_layout);
        liveListAdapter = new LiveListAdapter(R.layout.zhibo_shu_list_item_layout);

        // Adapters are created in initView, so initView must run before initListener attaches
        // click handlers to them.
        rvZhboHeng.setAdapter(livingAdapter);
        rvZhiboShu.setAdapter(liveListAdapter);

    }

    @Override
    protected void initListener() {
        // Only pull-to-refresh reloads; load-more is registered but switched off two lines below.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);
        livingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast matches the ListingBean list put into this adapter by getDataFromNet;
                // the host id passed on is the follower id.
                SyZhiBoBean.ContentBean.ListingBean datas = (SyZhiBoBean.ContentBean.ListingBean) adapter.getItem(position);
                if (AppUtils.IsLogin()) {
                    Intent intent = new Intent(App.context, TencentLiveChatActivity.class);
                    // createRoom false and zhubo_id tell the chat screen which host's existing
                    // room to open.
                    intent.putExtra("createRoom", false);
                    intent.putExtra("zhubo_id", datas.getFollower_id());
                    startActivity(intent);
                } else {
                    // Users who are not logged in go to the login screen instead of the room.
                    openActivity(LoginFirstStepActivity.class);
                }
            }
        });
        liveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Grid items are LiveDeliveryBean, and here the host id comes from getUser_id
                // rather than a follower id.
                SyZhiBoBean.ContentBean.LiveDeliveryBean datas = (SyZhiBoBean.ContentBean.LiveDeliveryBean) adapter.getItem(position);
                if (AppUtils.IsLogin()) {
                    Intent intent = new Intent(App.context, TencentLiveChatActivity.class);
                    intent.putExtra("createRoom", false);
                    intent.putExtra("zhubo_id", datas.getUser_id());
                    startActivity(intent);
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("直播推荐");
        // onResume repeats this fetch each time the screen returns to the foreground, so both
        // lists reflect changes made elsewhere.
        getDataFromNet();
    }


    @Override
    protected void onResume() {
        super.onResume();
        getDataFromNet();
    }

    /**
     * 动态获取权限
     */
    private void checkPermission() {
        // Requests four permissions; an explanation dialog appears before asking, and a settings
        // dialog appears for permissions the user has permanently denied.
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "直播过程中需要获取相机、存储、录音权限才能正常使用", "允许", "拒绝");
                })
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    // Even when PermissionX reports everything granted, PERMISSIONS is checked
                    // again against the system. Any missing grant triggers a plain system request
                    // with code 16, and zhibo() is not called on that path.
                    if (allGranted) {
                        boolean check = true;
                        for (String per : PERMISSIONS) {
                            if (!permissionGranted(per)) {
                                check = false;
                                break;
                            }
                        }
                        if (check) {
                            zhibo();
                        } else {
                            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQ_CODE);
                        }
                    } else {
                        // Any denial ends with only this toast; no status query is made.
                        showToastShort("未授权无法选择图片和录像");
                    }
                });
    }

    /**
     * Requires login and a connection, then posts shop_type 2 with the stored user id and routes
     * by the returned verification status.
     */
    private void zhibo() {
        if (AppUtils.IsLogin()) {
            if (AppUtils.IsHaveInternet(App.context)) {
                // The progress dialog is closed in both the success and the error callback.
                showProgressDialog(false);
                Map<String, String> map = new HashMap<>();
                map.put("shop_type", "2");
                map.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("http://api.livehub.example:99/api/shop/selectzhibozhuangtai", map, ZhiBoZhuangTaiBean.class, new RequestCallBack<ZhiBoZhuangTaiBean>() {
                    @Override
                    public void requestSuccess(ZhiBoZhuangTaiBean json) {
                        // A non-200 code, or a status outside the four handled values, does
                        // nothing beyond closing the progress dialog.
                        if (200 == json.getCode()) {
                            String shop_static = json.getContent().getShop_static();
                            //    0审核中,1认证通过,2认证失败,4未认证
                            String refuse_content = json.getContent().getRefuse_content();
                            // Status "4" opens identity upload with type "zhibo", the same screen
                            // the retry button in tiShi opens.
                            if ("4".equals(shop_static)) {
                                Intent intent = new Intent(App.context, ShangChuanShenFenActivity.class);
                                intent.putExtra("type", "zhibo");
                                startActivity(intent);
                            } else if ("1".equals(shop_static)) {
                                Intent intent = new Intent(App.context, TencentLivePrepareActivity.class);
                                startActivity(intent);
                            } else if ("0".equals(shop_static)) {
                                // Status "0" shows a dialog whose button only closes it; status
                                // "2" shows the refusal reason, and its button leads to re-upload.
                                tiShi("审核中", "您已提交成功，请耐心等待审核通过", "知道了", shop_static);
                            } else if ("2".equals(shop_static)) {
                                tiShi("认证失败", refuse_content, "重新认证", shop_static);
                            }
                        }
                        stopProgressDialog();
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                    }
                });
            } else {
                showToastShort("请检查网络是否连接");
            }
        } else {
            openActivity(LoginFirstStepActivity.class);
        }
    }

    /**
     * Builds a custom dialog from a layout with the given title, body and button text. shop_static
     * is final so the click listener can read it to decide whether to open the upload screen.
     */
    private void tiShi(String title, String refuse_content, String text, final String shop_static) {
        View view = LayoutInflater.from(App.context).inflate(R.layout.layout_zhibo_renzheng_dia, null);
        TextView tvKnow = view.findViewById(R.id.tv_know);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvRefuseConent = view.findViewById(R.id.tvContent);
        tvRefuseConent.setText(refuse_content);
        tvTitle.setText(title);
        tvKnow.setText(text);
        // Builds the dialog with the Dialog style and shows it; its window attributes are then
        // resized to match the screen.
        AlertDialog tiShiDialog = new AlertDialog.Builder(ZhiBoActivity.this, R.style.Dialog).setView(view).show();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 屏幕宽度（像素）
        int width = metrics.widthPixels;
        // 屏幕高度（像素）
        int height = metrics.heightPixels;
        WindowManager.LayoutParams lp = tiShiDialog.getWindow().getAttributes();
        // 宽度
        lp.width = 2 * width / 3;
        lp.height = height / 2;
        tiShiDialog.getWindow().setAttributes(lp);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the failed-verification case ("2") leads to re-upload; every status
                // dismisses the dialog.
                if ("2".equals(shop_static)) {
                    Intent intent = new Intent(App.context, ShangChuanShenFenActivity.class);
                    intent.putExtra("type", "zhibo");
                    startActivity(intent);
                }
                tiShiDialog.dismiss();
            }
        });
        // Back or an outside tap closes the dialog without starting the upload screen.
        tiShiDialog.setCancelable(true);
        tiShiDialog.show();

    }


    /**
     * Offline it returns silently, with no toast, unlike zhibo(). The request sends the device id,
     * the page and the user id.
     */
    public void getDataFromNet() {
        if (AppUtils.IsHaveInternet(this)) {
            showProgressDialog(false);
            Map<String, String> map = new HashMap<>();
            map.put("device_id", AppUtils.getId(this));
            map.put("pager", "" + pager);
            map.put("user_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.livehub.example:99/api/direct/broadCastList", map, SyZhiBoBean.class, new RequestCallBack<SyZhiBoBean>() {
                @Override
                public void requestSuccess(SyZhiBoBean json) {
                    // A non-200 code leaves both lists showing their previous data.
                    if (200 == json.getCode()) {
                        List<SyZhiBoBean.ContentBean.ListingBean> listingBeanList = json.getContent().getListing();
                        // When the horizontal list is empty, tvTop is hidden and the adapter is
                        // cleared, so no stale items remain.
                        if (listingBeanList.size() > 0) {
                            tvTop.setVisibility(View.VISIBLE);
                            livingAdapter.setNewData(listingBeanList);
                        } else {
                            tvTop.setVisibility(View.GONE);
                            livingAdapter.setNewData(new ArrayList<>());
                        }
                        List<SyZhiBoBean.ContentBean.LiveDeliveryBean> liveDeliveryBeanList = json.getContent().getLiveDelivery();
                        // The grid list is null-checked; when it is missing or empty the adapter
                        // gets an empty list.
                        if (liveDeliveryBeanList != null && liveDeliveryBeanList.size() > 0) {
                            liveListAdapter.setNewData(liveDeliveryBeanList);
                        } else {
                            liveListAdapter.setNewData(new ArrayList<>());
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
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more is disabled in initListener, so the layout does not trigger this.
        getDataFromNet();
        // finishRefresh runs as soon as the request is sent, not when the response arrives; the
        // progress dialog from getDataFromNet covers the wait.
        refreshLayout.finishRefresh();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getDataFromNet();
        // The refresh indicator stops immediately; the lists update later when the request
        // completes.
        refreshLayout.finishRefresh();
    }


    /**
     * ButterKnife routes clicks of these three views here. iv_send starts the permission and
     * status chain, and tv_right_btn opens the city picker.
     */
    @Override
    @OnClick({R.id.ll_common_back, R.id.iv_send, R.id.tv_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.iv_send:
                checkPermission();
                break;
            case R.id.tv_right_btn:
                showPopupWindowCity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // A null city stores "" and clears the button text; province, county and street are
        // ignored.
        th_shengshiqu = city == null ? "" : city.name;
        // Uses the dialog created in showPopupWindowCity; the callback is registered only on that
        // instance.
        dialog.dismiss();
        tvRightBtn.setText(th_shengshiqu);
    }

    @Override
    public void onProvinceSelected(Province province) {
        // The City object only carries the province id into the CODE_PROV parameter.
        City city = new City();
        city.province_id = province.id;
        Map<String, String> map = new HashMap<>();
        map.put("CODE_PROV", city.province_id);
        HttpUtils.postHttpMessage("http://api.livehub.example:99/api/Scenic/selectCityByProv", map, ShiBean.class, new RequestCallBack<ShiBean>() {
            @Override
            public void requestSuccess(ShiBean json) {
                if (200 == json.getCode()) {
                    List<ShiBean.ContentBean> list = json.getContent();
                    List<City> listcity = new ArrayList<>();
                    // Converts each response entry into a City. The selector receives the growing
                    // list on every pass, ending with the full list; an empty response never calls
                    // setCities.
                    for (int i = 0; i < list.size(); i++) {
                        City c = new City();
                        c.id = list.get(i).getCODE_CITY();
                        c.name = list.get(i).getNAME_CITY();
                        listcity.add(c);
                        dialog.getSelector().setCities(listcity);
                    }
                }
            }

            // Failures are ignored, so the selector simply shows no cities.
            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    @Override
    public void onCitySelected(City city) {
        // No county data is loaded; the selector receives null for the county level.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        // Likewise, the street level receives null.
        dialog.getSelector().setStreets(null);
    }

    /**
     * 选择省，市，区
     */
    private void showPopupWindowCity() {
        Map<String, String> map = new HashMap<>();
        map.put("fff", "");
        // The province list is fetched fresh on every button press.
        HttpUtils.postHttpMessage("http://api.livehub.example:99/api/Scenic/selectProv", map, ShengBean.class, new RequestCallBack<ShengBean>() {

            @Override
            public void requestSuccess(ShengBean json) {
                if (200 == json.getCode()) {
                    // A new dialog replaces the previous one on each success, and this activity
                    // becomes its listener so the address callbacks above fire.
                    dialog = new BottomSelectorDialog(ZhiBoActivity.this);
                    dialog.setOnAddressSelectedListener(ZhiBoActivity.this);
                    List<ShengBean.ContentBean> list = json.getContent();
                    List<Province> listprovince = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        Province p = new Province();
                        p.id = list.get(i).getCODE_PROV();
                        p.name = list.get(i).getNAME_PROV();
                        listprovince.add(p);
                        // Like the city list, the selector receives the growing province list on
                        // every pass.
                        dialog.getSelector().setProvinces(listprovince);
                    }
                    // The selector appears only after provinces load with code 200; on an error or
                    // another code nothing is shown.
                    dialog.show();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });

    }

}
