/*
 * Loads one goods listing by the id extra, lets the seller edit it, and posts the edited listing
 * back. initData fetches the listing and fills the text fields, the delivery checkboxes and three
 * image grids (top images, detail images, one video). Grid items that came from the server are
 * tagged with mime type "net". Submitting runs fabuPost's checks, then an asynchronous chain:
 * detail images are turned into URLs (uploaded through Qiniu if local), then top images, then the
 * optional video, and only then is the update posted. Region, market, goods-type and spec choices
 * arrive through callbacks, the shared result launcher and EventBus, and are kept in fields that
 * the final request reads.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.CommonSuccessBean;
import com.example.yjf.tata.faxian.activity.picture.DragListener;
import com.example.yjf.tata.faxian.activity.picture.OnItemClickListener;
import com.example.yjf.tata.faxian.bean.TokenBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.DialogNewUtils;
import com.example.yjf.tata.utils.GlideEngine;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.MeSandboxFileEngine;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.adapter.XdGridImageAdapter;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.GoodsSpecesSetBean;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.QuBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.example.yjf.tata.wode.xiaodian.bean.XdEditGoodsBean;
import com.example.yjf.tata.wode.xiaodian.view.MyExternalPreviewEventListener;
import com.example.yjf.tata.zijia.utils.AndroidBug5497Workaround;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 编辑商品
 */
public class XdEditGoodsActivity extends BaseActivity implements OnAddressSelectedListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_banner)
    RecyclerView recyclerBanner;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.recycler_banner_video)
    RecyclerView recycler_banner_video;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsType)
    TextView tvGoodsType;
    @BindView(R.id.tvGoodsAddress)
    TextView tvGoodsAddress;
    @BindView(R.id.tvGoodsContent)
    TextView tvGoodsContent;
    @BindView(R.id.tvGoodsSpecification)
    TextView tvGoodsSpecification;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    @BindView(R.id.rbZT)
    CheckBox rbZT;
    @BindView(R.id.rbBY)
    CheckBox rbBY;
    @BindView(R.id.rbBBY)
    CheckBox rbBBY;
    /**
     * Coordinates of the pickup place. They are filled from the loaded listing in initData and
     * replaced by the result-code-333 branch of the launcher callback. They are sent with the
     * update only when the pickup checkbox rbZT is part of the delivery choice.
     */
    private String latitude = "";
    private String longitude = "";
    @BindView(R.id.llGoodsTHAddress)
    LinearLayout llGoodsTHAddress;
    @BindView(R.id.llGoodsBBYAddress)
    LinearLayout llGoodsBBYAddress;
    @BindView(R.id.etYF)
    EditText etYF;
    @BindView(R.id.etZTD)
    EditText etZTD;
    /**
     * Chosen market name and id. initData and the 1111 launcher result assign them only when the
     * incoming name is non-empty. fabuPost requires daji_id to be non-empty while switch_button is
     * on, and chuliTop then sends it as market_id.
     */
    private String daji_name = "";
    private String daji_id = "";
    private UploadManager uploadManager;
    /**
     * Specification JSON kept as a string. It is set from the loaded listing, replaced by each
     * '修改规格成功' event, passed to the spec editor on click and sent unchanged as the guige
     * parameter.
     */
    private String guigeshuju = "";
    /**
     * Sent as area_name. It starts as the loaded listing's value and becomes only the city name
     * after a region pick, while the full province, city and county text goes to tvGoodsAddress.
     */
    private String area_name = "";
    private PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
    /**
     * Set true by each touch helper's getAnimationDuration and back to false by resetState.
     * onChildDraw deletes a dragged item only while this is true, so an item over the delete strip
     * is removed only after the finger lifts, not on first contact.
     */
    private boolean isUpward;
    private List<GoodsSpecesSetBean> list;
    private CommonBean commonBean = new CommonBean();
    /**
     * Running stock total for the loaded specs. initData adds each spec's kucun to it starting
     * from its current value, while onEvent computes its own local count instead.
     */
    private int kunsun = 0;
    @BindView(R.id.switch_button)
    Switch switch_button;
    @BindView(R.id.llChooseDJ)
    LinearLayout llChooseDJ;
    @BindView(R.id.tvChooseDJ)
    TextView tvChooseDJ;
    /**
     * One launcher shared by the goods-type and market pickers. The callback tells results apart
     * by result code, not by which picker was launched.
     */
    private ActivityResultLauncher<Intent> mPOIActivityResultLauncher;
    /**
     * Concatenated province, city and county names from the last region pick, assigned in
     * onAddressSelected.
     */
    private String th_shengshiqu;
    /**
     * Per-submit maps from grid position to final image URL: pictureMap for the top grid,
     * pictureMap1 for the detail grid. fabuPost replaces both with empty maps before each submit,
     * so positions from an earlier attempt do not count toward completion.
     */
    Map<Integer, String> pictureMap;
    Map<Integer, String> pictureMap1;
    @BindView(R.id.tvGoodsId)
    TextView tvGoodsId;

    /**
     * Starts the editor for one listing. The id extra is the key that initData, the update request
     * and the delete request all send as id.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(context, XdEditGoodsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_xd_edit_goods;
    }

    /**
     * Binds views and styles the title bar. It subscribes to EventBus, with the isRegistered check
     * preventing a second registration. It also creates the result launcher and the Qiniu
     * UploadManager that every image and video upload in this class goes through.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // AndroidX only accepts registerForActivityResult before the activity reaches STARTED. The
        // launcher is therefore created here once and reused by every pick, not built in the click
        // handler.
        mPOIActivityResultLauncher = createPOIActivityResultLauncher();
        AndroidBug5497Workaround.assistActivity(this);

        uploadManager = new UploadManager();
        tvTitle.setText("商品管理");

    }

    /**
     * Wires the delivery checkboxes and the market switch to row visibility. rbBY and rbBBY
     * uncheck each other, so at most one of them stays checked. rbZT is independent and can
     * combine with either one or stand alone, which gives the combinations that fabuPost and
     * chuliTop branch on.
     */
    @Override
    protected void initListener() {
        // The pickup checkbox only toggles the pickup-place row (etZTD); it does not touch the
        // other two boxes.
        rbZT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llGoodsTHAddress.setVisibility(View.VISIBLE);
                } else {
                    llGoodsTHAddress.setVisibility(View.GONE);
                }
            }
        });
        // Checking free shipping clears paid shipping. That fires rbBBY's own listener, which
        // hides the freight row.
        rbBY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (rbBBY.isChecked()) {
                        rbBBY.setChecked(false);
                    }
                }
            }
        });
        // Checking paid shipping clears free shipping and shows the freight row (etYF); unchecking
        // it hides that row again.
        rbBBY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (rbBY.isChecked()) {
                        rbBY.setChecked(false);
                    }
                    llGoodsBBYAddress.setVisibility(View.VISIBLE);
                } else {
                    llGoodsBBYAddress.setVisibility(View.GONE);
                }
            }
        });
        // The market picker row is visible only while the switch is on. The chosen market stays in
        // daji_id even after the switch is turned off, but it is only sent while the switch is on.
        switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llChooseDJ.setVisibility(View.VISIBLE);
                } else {
                    llChooseDJ.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Receives the spec editor's result; EventBus 2 calls public onEvent methods by convention.
     * Only the '修改规格成功' message is handled, and an empty payload keeps the current specs. Example:
     * data holding two specs whose kucun are "5" and "3" gives the summary "已添加2个规格  总库存8".
     */
    public void onEvent(MyEvent event) {
        if (TextUtils.equals("修改规格成功", event.getMsg())) {
            String data = event.getData();//Json
            if (!TextUtils.isEmpty(data)) {
                guigeshuju = data;
                List<GoodsSpecesSetBean> likedOutBeans = AppUtils.getObjectList(data, GoodsSpecesSetBean.class);
                int count = 0;
                // Each kucun must be an integer string. Integer.parseInt throws
                // NumberFormatException for anything else, including an empty string.
                for (GoodsSpecesSetBean likedOutBean : likedOutBeans) {
                    count = count + Integer.parseInt(likedOutBean.getKucun());
                }
                tvGoodsSpecification.setText("已添加" + likedOutBeans.size() + "个规格  总库存" + count);
            }
        }
    }

    /**
     * Unregisters so that EventBus holds no reference to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Loads the listing by the id extra and fills the form. The progress dialog closes on both
     * success and error. The form is filled only for status 200 with a non-null info.
     * initRecycler, which creates the three grid adapters, is called only from this success path.
     */
    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", getIntent().getStringExtra("id"));
        showProgressDialog(false);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_ttinfo", params, XdEditGoodsBean.class, new RequestCallBack<XdEditGoodsBean>() {
            @Override
            public void requestSuccess(final XdEditGoodsBean json) {
                int status = json.getStatus();
                if (200 == status) {
                    XdEditGoodsBean.InfoBean info = json.getInfo();
                    if (info != null) {
                        // The shown id is the text that the copy button puts on the clipboard.
                        tvGoodsId.setText(""+info.getId());//id
                        tvGoodsName.setText(info.getShop_name());//商品名称
                        tvGoodsAddress.setText(info.getPlace_delivery());//地址
                        tvGoodsContent.setText(info.getRemark());//商品内容
                        //商品分类
                        if (!TextUtils.isEmpty(info.getClass_name())) {
                            // The class id goes into commonBean, whose id chuliTop sends as
                            // class_id. A later goods-type pick (result code 9999) overwrites it.
                            tvGoodsType.setText(info.getClass_name());
                            commonBean.setId(info.getClass_id());
                        }
                        guigeshuju = info.getGuige();
                        area_name = info.getArea_name();

                        String free_shipping = info.getFree_shipping();
                        String free_price = info.getFree_price();
                        String area_market = info.getArea_market();

                        String is_market = info.getMarket();//是否加入大集

                        latitude = info.getLatitude();//纬度
                        longitude = info.getLongitude();//经度

                        // These locals shadow the fields of the same names. The fields are written
                        // explicitly through XdEditGoodsActivity.this, and only when a market name
                        // exists.
                        String daji_name = info.getMarket_name();//大集名称
                        String daji_id = info.getMarket_id();//大集id

                        if (!TextUtils.isEmpty(daji_name)) {
                            XdEditGoodsActivity.this.daji_id = daji_id;
                            XdEditGoodsActivity.this.daji_name = daji_name;
                            tvChooseDJ.setText(daji_name);
                        }
                        // Setting the switch fires its listener, which shows or hides the market
                        // row to match. An empty market value leaves the switch as it was.
                        if (!TextUtils.isEmpty(is_market)) {
                            if ("1".equals(is_market)) {
                                switch_button.setChecked(true);
                            } else {
                                switch_button.setChecked(false);
                            }
                        }
                        // Maps the stored free_shipping code back to the checkboxes: 0 to rbBY, 1
                        // to rbBBY, 2 to rbZT, 3 to rbZT plus rbBY, 4 to rbZT plus rbBBY. chuliTop
                        // writes the same codes for the same combinations, so an unchanged submit
                        // sends the code that was loaded. Any other value leaves the boxes
                        // untouched. The setChecked calls fire the listeners, and the explicit
                        // visibility calls set the same rows.
                        if (!TextUtils.isEmpty(free_shipping)) {
                            if (!TextUtils.isEmpty(free_shipping)) {
                                if ("0".equals(free_shipping)) {
                                    rbBY.setChecked(true);
                                    llGoodsTHAddress.setVisibility(View.GONE);
                                    llGoodsBBYAddress.setVisibility(View.GONE);
                                } else if ("1".equals(free_shipping)) {
                                    rbBBY.setChecked(true);
                                    llGoodsTHAddress.setVisibility(View.GONE);
                                    llGoodsBBYAddress.setVisibility(View.VISIBLE);
                                    etYF.setText(free_price);
                                } else if ("2".equals(free_shipping)) {
                                    rbZT.setChecked(true);
                                    llGoodsTHAddress.setVisibility(View.VISIBLE);
                                    llGoodsBBYAddress.setVisibility(View.GONE);
                                    etZTD.setText(area_market);
                                } else if ("3".equals(free_shipping)) {
                                    rbZT.setChecked(true);
                                    rbBY.setChecked(true);
                                    llGoodsTHAddress.setVisibility(View.VISIBLE);
                                    llGoodsBBYAddress.setVisibility(View.GONE);
                                    etYF.setText(free_price);
                                    etZTD.setText(area_market);
                                } else if ("4".equals(free_shipping)) {
                                    rbZT.setChecked(true);
                                    rbBBY.setChecked(true);
                                    llGoodsTHAddress.setVisibility(View.VISIBLE);
                                    llGoodsBBYAddress.setVisibility(View.VISIBLE);
                                    etYF.setText(free_price);
                                    etZTD.setText(area_market);
                                }
                            }
                        }
                        // The total is summed into kunsun from its current value. Example: specs
                        // with kucun "10" and "2" show "已添加2个规格  总库存12" when kunsun starts at 0.
                        List<GoodsSpecesSetBean> specList = AppUtils.getObjectList(guigeshuju, GoodsSpecesSetBean.class);
                        for (GoodsSpecesSetBean likedOutBean : specList) {
                            kunsun = kunsun + Integer.parseInt(likedOutBean.getKucun());
                        }

                        tvGoodsSpecification.setText("已添加" + specList.size() + "个规格  总库存" + kunsun);


                        // Image fields are comma-joined URLs, the same format that chuliBottom and
                        // chuliTop build on submit. Example: "u1,u2" gives two grid items. An
                        // empty string gives one item with an empty path, because String.split
                        // returns at least one element.
                        List<String> shop_img = Arrays.asList(info.getShop_img().split(","));//顶部图片
                        List<String> info_pic_json = Arrays.asList(info.getInfo_pic_json().split(","));//详情图片
                        // Holds at most one video: the single url_video value, or nothing when
                        // that value is empty.
                        List<String> url_video = new ArrayList<>();
                        if (!TextUtils.isEmpty(info.getUrl_video())) {
                            url_video.add(info.getUrl_video());//视频
                        }
                        initRecycler(shop_img, info_pic_json, url_video);
                    }

                }
                // Runs after every success response whatever its status, so a non-200 answer also
                // closes the dialog.
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int type) {
                stopProgressDialog();
            }
        });
    }

    /**
     * 发布
     */
    private void fabuPost(DialogInterface dialogInterface) {
        // Validates the form before any upload starts. Delivery comes first: each checkbox
        // combination needs the inputs it later sends (a pickup place for rbZT, a freight value
        // for rbBBY), and no box checked is refused. Then come name, content, origin, spec
        // summary, at least one top and one detail image, and a market when the switch is on. The
        // first failing check shows a toast and returns with nothing changed.
        Log.e("guigeshuju", guigeshuju);
        String tvGoodsName1 = tvGoodsName.getText().toString().trim();
        String tvGoodsName2 = tvGoodsContent.getText().toString().trim();
        String tvGoodsName3 = tvGoodsAddress.getText().toString().trim();
        String tvGoodsName4 = tvGoodsSpecification.getText().toString().trim();
        String yf = etYF.getText().toString().trim();
        String ztf = etZTD.getText().toString().trim();
        // The combination rbBY plus rbBBY matches no branch and would pass, but the initListener
        // listeners keep both from being checked at once.
        if (rbZT.isChecked() && rbBY.isChecked() && !rbBBY.isChecked()) {//自提 并包邮
            if (TextUtils.isEmpty(ztf)) {
                ToastUtils.showToast(XdEditGoodsActivity.this, "请输入自提地！");
                return;
            }
        } else if (rbZT.isChecked() && !rbBY.isChecked() && !rbBBY.isChecked()) {//自提
            if (TextUtils.isEmpty(ztf)) {
                ToastUtils.showToast(XdEditGoodsActivity.this, "请输入自提地！");
                return;
            }
        } else if (!rbZT.isChecked() && rbBY.isChecked() && !rbBBY.isChecked()) {//包邮
        } else if (!rbZT.isChecked() && !rbBY.isChecked() && rbBBY.isChecked()) {//不包邮
            // Only emptiness of etYF is checked; the text is sent as typed.
            if (TextUtils.isEmpty(yf)) {
                ToastUtils.showToast(XdEditGoodsActivity.this, "请输入运费！");
                return;
            }
        } else if (rbZT.isChecked() && !rbBY.isChecked() && rbBBY.isChecked()) {//自提 不包邮
            if (TextUtils.isEmpty(ztf)) {
                ToastUtils.showToast(XdEditGoodsActivity.this, "请输入自提地！");
                return;
            }
            if (TextUtils.isEmpty(yf)) {
                ToastUtils.showToast(XdEditGoodsActivity.this, "请输入运费！");
                return;
            }
        } else if (!rbZT.isChecked() && !rbBY.isChecked() && !rbBBY.isChecked()) {//都没选
            ToastUtils.showToast(XdEditGoodsActivity.this, "请选择运送方式！");
            return;
        }

        if (TextUtils.isEmpty(tvGoodsName1)) {
            ToastUtils.showToast(XdEditGoodsActivity.this, "请填写商品名称！");
            return;
        }
        if (TextUtils.isEmpty(tvGoodsName2)) {
            ToastUtils.showToast(XdEditGoodsActivity.this, "请填写商品详情！");
            return;
        }
        if (TextUtils.isEmpty(tvGoodsName3)) {
            ToastUtils.showToast(XdEditGoodsActivity.this, "请选择商品货源地！");
            return;
        }
        if (TextUtils.isEmpty(tvGoodsName4)) {
            ToastUtils.showToast(XdEditGoodsActivity.this, "请选择商品规格！");
            return;
        }
        // Both grids must hold at least one item. chuliBottom and chuliTop continue only when
        // their map size equals the grid size, and they are only reached through an upload for
        // some grid position.
        if (mAdapter.getData().size() == 0) {
            Toast.makeText(App.context, "请至少添加一张图片！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mAdapter2.getData().size() == 0) {
            Toast.makeText(App.context, "请至少添加一张图片！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (switch_button.isChecked()) {//已加入大集
            if (TextUtils.isEmpty(daji_id)) {
                Toast.makeText(App.context, "请选择您要加入的大集！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Fresh maps for each submit. pictureMap1 is passed down as a parameter, while pictureMap
        // is read as a field by upLoadPicToQiNiu and chuliTop.
        pictureMap1 = new HashMap<Integer, String>();
        pictureMap = new HashMap<Integer, String>();
        // Starts the asynchronous chain: detail images, then top images, then the optional video,
        // then the update request.
        getTokenFromService(pictureMap1, tvGoodsName1, tvGoodsName2, dialogInterface);//获取Token地址
    }

    /**
     * Static so that onAddressSelected and the province and city callbacks reach the same dialog.
     * It is assigned only when the province request succeeds, so those callbacks rely on
     * showPopupWindowCity having run first.
     */
    public static BottomSelectorDialog dialog;

    /**
     * Called by the bottom selector when the user finishes picking. Null parts become empty
     * strings. Example: province "A", city "B" and no county give the address "AB" and area_name
     * "B".
     */
    @Override
    public void onAddressSelected(final Province province, final City city, final County county, final Street street) {
        String addressText = (province == null ? "" : province.name)
                + (city == null ? "" : city.name)
                + (county == null ? "" : county.name);
        th_shengshiqu = addressText;
        area_name = (city == null ? "" : city.name);
        tvGoodsAddress.setText(addressText);
        dialog.dismiss();
    }


    /**
     * Fetches the provinces and only then creates and shows the region dialog. It registers this
     * activity as the dialog's listener, so the on*Selected callbacks below load each next level.
     * On a non-200 code or an error, no dialog is shown.
     */
    private void showPopupWindowCity() {//选择省市区
        Map<String, String> params = new HashMap<String, String>();
        params.put("fff", "");
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectProv", params, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                int code = json.getCode();
                if (200 == code) {//成功
                    dialog = new BottomSelectorDialog(XdEditGoodsActivity.this);
                    dialog.setOnAddressSelectedListener(XdEditGoodsActivity.this);
                    List<ShengBean.ContentBean> content = json.getContent();
                    List<Province> provinces = new ArrayList<Province>();
                    for (int i = 0; i < content.size(); i++) {
                        Province p = new Province();
                        p.id = content.get(i).getCODE_PROV();
                        p.name = content.get(i).getNAME_PROV();
                        provinces.add(p);
                        // Called inside the loop with the list built so far, so the last call
                        // carries the complete list. An empty content list skips the call, and the
                        // dialog opens with no provinces.
                        dialog.getSelector().setProvinces(provinces);
                    }
                    dialog.show();
                }
            }

            @Override
            public void requestError(String errorMsg, int type) {
            }
        });
    }

    /**
     * Loads the cities of the chosen province by its code and hands them to the open dialog's
     * selector. A request error is ignored, and no cities are set.
     */
    @Override
    public void onProvinceSelected(final Province province) {
        final City c = new City();
        c.province_id = province.id;
        //加载市数据
        Map<String, String> params = new HashMap<String, String>();
        params.put("CODE_PROV", c.province_id);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectCityByProv", params, ShiBean.class, new RequestCallBack<ShiBean>() {
            @Override
            public void requestSuccess(ShiBean json) {
                int code = json.getCode();
                if (200 == code) {//成功
                    List<ShiBean.ContentBean> content = json.getContent();
                    List<City> citys = new ArrayList<City>();
                    for (int i = 0; i < content.size(); i++) {
                        City p = new City();
                        p.id = content.get(i).getCODE_CITY();
                        p.name = content.get(i).getNAME_CITY();
                        citys.add(p);
                        // As with provinces, the setter runs on each pass, and the final pass
                        // holds every city.
                        dialog.getSelector().setCities(citys);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int type) {
            }
        });
    }

    /**
     * Loads the counties of the chosen city by its code into the dialog's selector; the same
     * per-pass setter pattern and silent error handling apply.
     */
    @Override
    public void onCitySelected(final City city) {
        final County c = new County();
        c.city_id = city.id;
        //加载区县数据
        Map<String, String> params = new HashMap<String, String>();
        params.put("CODE_CITY", c.city_id);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectCounByCity", params, QuBean.class, new RequestCallBack<QuBean>() {
            @Override
            public void requestSuccess(QuBean json) {
                int code = json.getCode();
                if (200 == code) {//成功
                    List<QuBean.ContentBean> content = json.getContent();
                    List<County> countries = new ArrayList<County>();
                    for (int i = 0; i < content.size(); i++) {
                        County p = new County();
                        p.id = content.get(i).getCODE_COUN();
                        p.name = content.get(i).getNAME_COUN();
                        countries.add(p);
                        dialog.getSelector().setCountries(countries);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int type) {
            }
        });
    }

    /**
     * No street request is made; the selector gets null for streets.
     */
    @Override
    public void onCountySelected(final County county) {
        dialog.getSelector().setStreets(null);
    }

    /**
     * Grid adapters: mAdapter holds top images (max 8), mAdapter2 detail images (max 12) and
     * mAdapter3 the video (max 1). All three are created in initRecycler and are null before it
     * runs.
     */
    private XdGridImageAdapter mAdapter, mAdapter2, mAdapter3;
    /**
     * One drag helper per grid, each bound to its own adapter and RecyclerView in initRecycler.
     */
    private ItemTouchHelper mItemTouchHelper, mItemTouchHelper2, mItemTouchHelper3;

    /**
     * Receives both gallery pickers, which share request code 188. chhooseType, set by the add
     * listener just before launch, decides which grid gets the result. The picker's list replaces
     * the grid's contents. Because the picker was opened with the grid's current data preselected,
     * items the user keeps selected stay in the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 188) {
            selectList = PictureSelector.obtainSelectorList(data);
            if (chhooseType.equals("0")) {
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter2.setList(selectList);
                mAdapter2.notifyDataSetChanged();
            }
        }
    }

    /**
     * "0" sends a gallery result to the top grid, and any other value sends it to the detail grid,
     * as read in onActivityResult.
     */
    private String chhooseType = "0";//点击的加号
    /**
     * Most recent gallery result, as read in onActivityResult.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();//默认
    /**
     * callBackList, callBackList1 and callBackList2 collect the server items that initRecycler
     * wraps for the top, detail and video grids.
     */
    private ArrayList<LocalMedia> callBackList = new ArrayList<>();//顶部
    private ArrayList<LocalMedia> callBackList1 = new ArrayList<>();//底部
    private ArrayList<LocalMedia> callBackList2 = new ArrayList<>();//视频

    /**
     * 添加顶部图片
     */
    private XdGridImageAdapter.onAddPicClickListener onAddPicClickListener = new XdGridImageAdapter
            .onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Marks the top grid as the target before launching, because the result comes back
            // through onActivityResult with the shared request code. The limit of 8 matches
            // mAdapter's setSelectMax(8).
            chhooseType = "0";
            PictureSelector.create(XdEditGoodsActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectorUIStyle(selectorStyle)
                    .setMaxSelectNum(8)
                    .setMinSelectNum(1)
                    .setImageSpanCount(4)
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isDisplayCamera(false)
                    .setSandboxFileEngine(new MeSandboxFileEngine())
                    .setSelectedData(mAdapter.getData())
                    .forResult(188);
        }
    };

    /**
     * 添加详情图片
     */
    private XdGridImageAdapter.onAddPicClickListener onAddPicClickListener2 = new XdGridImageAdapter
            .onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Marks the detail grid as the target. The limit of 12 matches mAdapter2's
            // setSelectMax(12).
            chhooseType = "1";
            PictureSelector.create(XdEditGoodsActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectorUIStyle(selectorStyle)
                    .setMaxSelectNum(12)
                    .setMinSelectNum(1)
                    .setImageSpanCount(4)
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isDisplayCamera(false)
                    .setSandboxFileEngine(new MeSandboxFileEngine())
                    .setSelectedData(mAdapter2.getData())
                    .forResult(188);
        }
    };
    /**
     * 添加视频
     */
    private XdGridImageAdapter.onAddPicClickListener onAddPicClickListener3 = new XdGridImageAdapter
            .onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The video picker returns through its own callback below, so the chhooseType value
            // set here does not decide where its result goes.
            chhooseType = "0";
            PictureSelector.create(XdEditGoodsActivity.this)
                    .openGallery(SelectMimeType.ofVideo())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectorUIStyle(selectorStyle)
                    .setMaxSelectNum(1)
                    .setMinSelectNum(1)
                    .setImageSpanCount(4)
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isDisplayCamera(false)
                    .setSandboxFileEngine(new MeSandboxFileEngine())
                    .setSelectedData(mAdapter3.getData())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        // Replaces the video grid with the chosen video. Cancelling keeps the
                        // current video.
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            mAdapter3.setList(result);
                            mAdapter3.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    };


    /**
     * Resolves top image i to a URL, stores it in pictureMap at position i, then calls chuliTop,
     * which posts the update once every top position is filled. Items tagged "net" came from the
     * server and reuse their stored URL. Other items request an upload token for key, upload the
     * file and store the CDN URL for that key. lunbotu_imgs carries the finished detail list
     * through to chuliTop.
     */
    private void upLoadPicToQiNiu(final String key, final int i, final String tvGoodsName1, final String tvGoodsName2, final String lunbotu_imgs, DialogInterface dialogInterface) {
        if (mAdapter.getData().get(i).getMimeType().equals("net")) {
            // Path choice: the compressed path if set, else the sandbox path above Android 9 (P),
            // else the real path. For "net" items initRecycler set all of these paths to the URL,
            // so any branch yields it.
            String url = TextUtils.isEmpty(mAdapter.getData().get(i).getCompressPath()) ? Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? mAdapter.getData().get(i).getSandboxPath() : mAdapter.getData().get(i).getRealPath() : mAdapter.getData().get(i).getCompressPath();
            pictureMap.put(i, url);
            chuliTop(tvGoodsName1, tvGoodsName2, lunbotu_imgs, dialogInterface);
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("key", key);
            RequestCallBack<TokenBean> requestCallBack = new RequestCallBack<TokenBean>() {
                @Override
                public void requestSuccess(TokenBean json) {
                    int code = json.getCode();
                    if (code == 200) {
                        //获取token成功，则上传图片到七牛云
                        String token = json.getContent().getToken();
                        if (!TextUtils.isEmpty(token)) {
                            // Same path order as above, now wrapped in the File that is uploaded
                            // under key.
                            File data = TextUtils.isEmpty(mAdapter.getData().get(i).getCompressPath()) ? Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? new File(mAdapter.getData().get(i).getSandboxPath()) : new File(mAdapter.getData().get(i).getRealPath()) : new File(mAdapter.getData().get(i).getCompressPath());
                            uploadManager.put(data, key, token, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    // Only a successful upload fills slot i. On failure the dialog
                                    // closes, a retry toast is shown, and the update is not posted
                                    // because chuliTop never sees a full map.
                                    if (info.isOK()) {
                                        pictureMap.put(i, "http://cdn.shop.example/" + key);
                                        Log.e("qiniu", "Upload Success" + key);
                                        chuliTop(tvGoodsName1, tvGoodsName2, lunbotu_imgs, dialogInterface);
                                    } else {
                                        stopProgressDialog();
                                        Log.e("qiniu", "Upload 失败" + key + "response" + response);
                                        showToastShort("上传失败,请重新尝试!");
                                    }
                                }
                            }, null);
                        }
                    }
                }

                // A failed token request also ends the submit: the dialog closes, a toast is shown
                // and slot i stays empty.
                @Override
                public void requestError(String errorMsg, int type) {
                    stopProgressDialog();
                    Log.e("qiniu", "errorMsg 失败" + key + "   errorMsg   " + errorMsg);
                    showToastShort("上传失败,请重新尝试2!");
                }
            };
            HttpUtils.postHttpMessage("http://api.shop.example:99/api/Qiniu/tokennew", params, TokenBean.class, requestCallBack);
        }
    }

    //获取Token地址
    private void getTokenFromService(Map<Integer, String> pictureMap1, final String tvGoodsName1, final String tvGoodsName2, DialogInterface dialogInterface) {
        //查询TOKEN
        showProgressDialog(false, "正在发布...");//开启
        // Shows the progress dialog and starts one detail-image resolution per grid position. The
        // calls overlap, and storing by position keeps the order whatever order they finish in.
        // Each key is built from the time read at the top of the pass. The 1 ms sleep on the
        // calling thread makes the next pass read a later time, so successive keys differ.
        for (int i = 0; i < mAdapter2.getData().size(); i++) {
            Calendar ca = Calendar.getInstance();
            long miao = ca.getTimeInMillis();
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String key = "pic_" + miao + ".jpg";
            upLoadPicToQiNiuFirst(pictureMap1, key, i, tvGoodsName1, tvGoodsName2, dialogInterface);
        }
    }


    //获取Token地址
    private void upLoadPicToQiNiuFirst(Map<Integer, String> pictureMap1, final String key, final int i, final String tvGoodsName1, final String tvGoodsName2, DialogInterface dialogInterface) {
        // Detail-grid counterpart of upLoadPicToQiNiu: it fills pictureMap1 and calls chuliBottom
        // after each filled slot. "net" items are handled within the loop, so a grid holding only
        // server images completes during getTokenFromService itself.
        if (mAdapter2.getData().get(i).getMimeType().equals("net")) {
            String url = TextUtils.isEmpty(mAdapter2.getData().get(i).getCompressPath()) ? Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? mAdapter2.getData().get(i).getSandboxPath() : mAdapter2.getData().get(i).getRealPath() : mAdapter2.getData().get(i).getCompressPath();
            pictureMap1.put(i, url);
            chuliBottom(pictureMap1, tvGoodsName1, tvGoodsName2, dialogInterface);
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("key", key);
            RequestCallBack<TokenBean> requestCallBack = new RequestCallBack<TokenBean>() {
                @Override
                public void requestSuccess(TokenBean json) {
                    int code = json.getCode();
                    if (code == 200) {
                        //获取token成功，则上传图片到七牛云
                        String token = json.getContent().getToken();
                        if (!TextUtils.isEmpty(token)) {
                            File data = TextUtils.isEmpty(mAdapter2.getData().get(i).getCompressPath()) ? Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? new File(mAdapter2.getData().get(i).getSandboxPath()) : new File(mAdapter2.getData().get(i).getRealPath()) : new File(mAdapter2.getData().get(i).getCompressPath());
                            uploadManager.put(data, key, token, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    // Slot i is filled only when the upload reports success.
                                    if (info.isOK()) {
                                        pictureMap1.put(i, "http://cdn.shop.example/" + key);

                                        Log.e("qiniu", "Upload Success" + key);
                                        chuliBottom(pictureMap1, tvGoodsName1, tvGoodsName2, dialogInterface);
                                    }
                                }
                            }, null);
                        }
                    }
                }

                // A failed token request closes the dialog and shows a toast; the chain stops
                // here.
                @Override
                public void requestError(String errorMsg, int type) {
                    stopProgressDialog();
                    Log.e("qiniu", "errorMsg 失败" + key + "   errorMsg   " + errorMsg);
                    showToastShort("上传失败,请重新尝试2!");
                }
            };
            HttpUtils.postHttpMessage("http://api.shop.example:99/api/Qiniu/tokennew", params, TokenBean.class, requestCallBack);
        }
    }

    /**
     * Called after each detail slot is filled. It proceeds only on the call where the map size
     * equals the grid size, which happens once because slots are only added at distinct positions.
     * It then joins the URLs into lunbotu_imgs and starts resolving every top image with that
     * string.
     */
    private void chuliBottom(Map<Integer, String> pictureMap1, String tvGoodsName1, String tvGoodsName2, DialogInterface dialogInterface) {
        int size = pictureMap1.size();

        int size2 = mAdapter2.getData().size();
        if (size2 == size) {//详情图全部处理完成

            // URLs are joined in the map's key iteration order with a trailing comma, which the
            // substring then removes. Example: {0: "u0", 1: "u1"} builds "u0,u1," and becomes
            // "u0,u1". fabuPost's grid check guarantees at least one entry, so there is always a
            // comma to cut.
            Iterator<Integer> it = pictureMap1.keySet().iterator();
            String lunbotu_imgs = "";
            while (it.hasNext()) {
                lunbotu_imgs = lunbotu_imgs + pictureMap1.get(it.next()) + ",";
            }
            lunbotu_imgs = lunbotu_imgs.substring(0, lunbotu_imgs.length() - 1);
            Log.e("lunbotu_imgs", lunbotu_imgs);
            // Same time-based key scheme as getTokenFromService, now for the top grid.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                Calendar ca = Calendar.getInstance();
                long miao = ca.getTimeInMillis();
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                upLoadPicToQiNiu("pic_" + miao + ".jpg", i, tvGoodsName1, tvGoodsName2, lunbotu_imgs, dialogInterface);
            }
        }
    }

    /**
     * Runs after each top slot is filled and acts only once all are filled. It then builds the
     * update request from the form and the two joined image lists. With a video, a token is
     * fetched and the video is uploaded, or its stored path reused, before the post. Without one,
     * the post is sent directly. On status 200 the activity finishes, and the server message is
     * toasted either way.
     */
    private void chuliTop(String tvGoodsName1, String tvGoodsName2, String lunbotu_imgs, DialogInterface dialogInterface) {
        int size = pictureMap.size();
        int size2 = mAdapter.getData().size();
        if (size2 == size) {//顶部图全部处理完成

            Iterator<Integer> it = pictureMap.keySet().iterator();
            String lunbotu_imgs2 = "";
            while (it.hasNext()) {
                lunbotu_imgs2 = lunbotu_imgs2 + pictureMap.get(it.next()) + ",";
            }
            lunbotu_imgs2 = lunbotu_imgs2.substring(0, lunbotu_imgs2.length() - 1);
            Log.e("lunbotu_imgs", lunbotu_imgs2);
            // Copied into a final local so that the anonymous callbacks below can read the joined
            // top list.
            final String finalLunbotu_imgs = lunbotu_imgs2;
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", getIntent().getStringExtra("id"));
            params.put("shop_name", tvGoodsName1);
            params.put("place_delivery", tvGoodsAddress.getText().toString().trim());
            // Same combinations fabuPost checked: rbZT plus rbBY sends 3 with price 0; rbZT alone
            // sends 2; rbBY alone sends 0 with price 0; rbBBY alone sends 1 with etYF; rbZT plus
            // rbBBY sends 4 with etYF. latitude, longitude and area_market go only with pickup
            // combinations.
            if (rbZT.isChecked() && rbBY.isChecked() && !rbBBY.isChecked()) {//自提 并包邮
                params.put("free_shipping", "3");
                params.put("free_price", "0");
                params.put("area_market", etZTD.getText().toString());
                params.put("latitude", latitude);
                params.put("longitude", longitude);
            } else if (rbZT.isChecked() && !rbBY.isChecked() && !rbBBY.isChecked()) {//自提
                params.put("free_shipping", "2");
                params.put("area_market", etZTD.getText().toString());
                params.put("latitude", latitude);
                params.put("longitude", longitude);
            } else if (!rbZT.isChecked() && rbBY.isChecked() && !rbBBY.isChecked()) {//包邮
                params.put("free_shipping", "0");
                params.put("free_price", "0");
            } else if (!rbZT.isChecked() && !rbBY.isChecked() && rbBBY.isChecked()) {//不包邮
                params.put("free_shipping", "1");
                params.put("free_price", etYF.getText().toString());
            } else if (rbZT.isChecked() && !rbBY.isChecked() && rbBBY.isChecked()) {//自提 不包邮
                params.put("free_shipping", "4");
                params.put("free_price", etYF.getText().toString());
                params.put("area_market", etZTD.getText().toString());
                params.put("latitude", latitude);
                params.put("longitude", longitude);
            }

            //有视频 上传视频 上传成功 走上传内容
            //没视频 走上传内容
            if (mAdapter3.getData().size() > 0) {
                //视频
                Calendar ca = Calendar.getInstance();
                // The time is read once, so the token key and the upload key below name the same
                // object.
                final long miao = ca.getTimeInMillis();

                final Map<String, String> params2 = new HashMap<String, String>();
                params2.put("key", "video_good_" + miao + ".mp4");
                // The token is requested for both new and existing videos, but only the upload
                // branch uses it.
                RequestCallBack<TokenBean> requestCallBack = new RequestCallBack<TokenBean>() {
                    @Override
                    public void requestSuccess(TokenBean json) {
                        int code = json.getCode();
                        if (code == 200) {
                            //获取token成功，则上传视频到七牛云
                            String token = json.getContent().getToken();
                            if (!TextUtils.isEmpty(token)) {
                                // Same path order as for images, built as a File from the first
                                // and only video item.
                                File data = TextUtils.isEmpty(mAdapter3.getData().get(0).getCompressPath()) ? Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? new File(mAdapter3.getData().get(0).getSandboxPath()) : new File(mAdapter3.getData().get(0).getRealPath()) : new File(mAdapter3.getData().get(0).getCompressPath());
                                if ("net".equals(mAdapter3.getData().get(0).getMimeType())) {
                                    // For an existing video no upload happens: the path string of
                                    // that File is sent as url_video.
                                    params.put("url_video", data+"");
                                    params.put("remark", tvGoodsName2);
                                    params.put("area_name", area_name);
                                    params.put("shop_img", finalLunbotu_imgs);
                                    params.put("info_pic_json", lunbotu_imgs);
                                    params.put("related_user_id", PrefUtils.getParameter("user_id"));
                                    params.put("guige", guigeshuju);
                                    params.put("class_id", commonBean.getId() + "");

                                    params.put("market", switch_button.isChecked() ? "1" : "0");
                                    if (switch_button.isChecked()) {
                                        params.put("market_id", daji_id);
                                    }

                                    // Final post for the existing-video case. Status 200 finishes
                                    // the editor, and the server message is toasted regardless of
                                    // status.
                                    HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_ttinfoup", params, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                                        @Override
                                        public void requestSuccess(final CommonSuccessBean json) {
                                            stopProgressDialog();
                                            int status = json.getStatus();
                                            if (200 == status) {//成功
                                                finish();
                                            }
                                            showToastShort(json.getMsg());
                                        }

                                        @Override
                                        public void requestError(String errorMsg, int type) {
                                            stopProgressDialog();
                                        }
                                    });

                                } else {
                                    uploadManager.put(data, "video_good_" + miao + ".mp4", token, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject response) {
                                            if (info.isOK()) {
                                                Log.e("qiniu", "Upload Success");
                                                // After the upload, url_video is the CDN URL built
                                                // from the same time-based key.
                                                params.put("url_video", "http://cdn.shop.example/video_good_" + miao + ".mp4");
                                                params.put("remark", tvGoodsName2);
                                                params.put("area_name", area_name);
                                                params.put("shop_img", finalLunbotu_imgs);
                                                params.put("info_pic_json", lunbotu_imgs);
                                                params.put("related_user_id", PrefUtils.getParameter("user_id"));
                                                params.put("guige", guigeshuju);
                                                params.put("class_id", commonBean.getId() + "");

                                                params.put("market", switch_button.isChecked() ? "1" : "0");
                                                if (switch_button.isChecked()) {
                                                    params.put("market_id", daji_id);
                                                }

                                                HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_ttinfoup", params, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                                                    @Override
                                                    public void requestSuccess(final CommonSuccessBean json) {
                                                        stopProgressDialog();
                                                        int status = json.getStatus();
                                                        if (200 == status) {//成功
                                                            finish();
                                                        }
                                                        showToastShort(json.getMsg());
                                                    }

                                                    @Override
                                                    public void requestError(String errorMsg, int type) {
                                                        stopProgressDialog();
                                                    }
                                                });

                                            } else {
                                            }
                                        }
                                    }, null);
                                }
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int type) {

                    }
                };
                HttpUtils.postHttpMessage("http://api.shop.example:99/api/Qiniu/tokennew", params2, TokenBean.class, requestCallBack);
            } else {
                //非视频
                params.put("remark", tvGoodsName2);
                // Without a video the remaining fields are added and posted at once, and url_video
                // is not part of the request.
                params.put("area_name", area_name);
                params.put("shop_img", finalLunbotu_imgs);
                params.put("info_pic_json", lunbotu_imgs);
                params.put("related_user_id", PrefUtils.getParameter("user_id"));
                params.put("guige", guigeshuju);
                params.put("class_id", commonBean.getId() + "");

                params.put("market", switch_button.isChecked() ? "1" : "0");
                if (switch_button.isChecked()) {
                    params.put("market_id", daji_id);
                }

                HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_ttinfoup", params, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                    @Override
                    public void requestSuccess(final CommonSuccessBean json) {
                        stopProgressDialog();
                        int status = json.getStatus();
                        if (200 == status) {//成功
                            finish();
                        }
                        showToastShort(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int type) {
                        stopProgressDialog();
                    }
                });
            }
        }
    }


    /**
     * Builds the one launcher used by the type and market pickers and dispatches on result code:
     * 333 carries a pickup place, 1111 a market, and 9999 a goods type. Any other code, including
     * a cancel, changes nothing.
     */
    private ActivityResultLauncher<Intent> createPOIActivityResultLauncher() {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        int resultCode = result.getResultCode();
                        if (resultCode == 333) {
                            String name = result.getData().getStringExtra("name");//名称
                            String latitude1 = result.getData().getStringExtra("latitude");//纬度
                            String longitude1 = result.getData().getStringExtra("longitude");//经度

                            // Coordinates are stored even when empty. The place name is shown only
                            // when name, latitude and longitude are all present. Otherwise the
                            // field is cleared, which makes fabuPost refuse pickup until a
                            // complete place is chosen.
                            longitude = longitude1;
                            latitude = latitude1;

                            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(latitude1) || TextUtils.isEmpty(longitude1)) {
                                etZTD.setText("");
                            } else {
                                etZTD.setText(name);
                            }
                        } else if (resultCode == 1111) {
                            String daji_name = result.getData().getStringExtra("daji_name");
                            String daji_id = result.getData().getStringExtra("daji_id");
                            // An empty market name is ignored, and the previous market stays.
                            if (!TextUtils.isEmpty(daji_name)) {
                                tvChooseDJ.setText(daji_name);
                                XdEditGoodsActivity.this.daji_name = daji_name;
                                XdEditGoodsActivity.this.daji_id = daji_id;
                            }
                        } else if (resultCode == 9999) {
                            String goods_type_name = result.getData().getStringExtra("goods_type_name");//商品类别名称
                            String goods_type_id = result.getData().getStringExtra("goods_type_id");
                            // The type id is stored even when the name is empty; only the label
                            // update is skipped.
                            commonBean.setId(goods_type_id);
                            if (!TextUtils.isEmpty(goods_type_name)) {
                                tvGoodsType.setText(goods_type_name);
                            }
                            Log.e("goods_type_name", goods_type_name + "~~~~~~~~~~" + goods_type_id);
                        }
                    }
                });
    }


    /**
     * Handles every bound click. Submit and delete each ask for confirmation first, and the type
     * and market pickers go through the shared launcher.
     */
    @OnClick({R.id.ll_common_back, R.id.llGoodsSpecification, R.id.btSubmit, R.id.tvCopy, R.id.tvGoodsType, R.id.llGoodsAddress, R.id.llChooseDJ, R.id.btDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llGoodsSpecification:
                // Opens the spec editor with a fixed string and the current spec JSON. Its result
                // comes back through onEvent, not through the launcher.
                GoodsSpecsSettingActivity.forward(XdEditGoodsActivity.this, "1313131", guigeshuju);
                break;
            case R.id.tvGoodsType:
                // The goods-type picker answers with result code 9999 through the shared launcher.
                Intent intent = new Intent(App.context, GoodsTypeSettingChooseActivity.class);
                mPOIActivityResultLauncher.launch(intent);
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btDelete:
                DialogNewUtils.Builder builder = new DialogNewUtils.Builder(this,
                        false, false,
                        "您是否删除该商品?", "删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showProgressDialog(false);
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("id", getIntent().getStringExtra("id"));
                        params.put("static", "4");//赋值4 为删除
                        // Sends the listing id to shop_xj and finishes on status 200; the message
                        // is shown either way and the dialog closes on error.
                        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_xj", params, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                            @Override
                            public void requestSuccess(final CommonSuccessBean json) {
                                stopProgressDialog();
                                int status = json.getStatus();
                                if (200 == status) {//成功
                                    finish();
                                }
                                showToastShort(json.getMsg());
                            }

                            @Override
                            public void requestError(String errorMsg, int type) {
                                stopProgressDialog();
                            }
                        });
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create(0).show();
                break;
            case R.id.btSubmit:
                // Without a login the login screen opens instead of the confirmation.
                if (AppUtils.IsLogin()) {
                    DialogNewUtils.Builder builder1 = new DialogNewUtils.Builder(this,
                            false, false,
                            "您是否提交该商品?", "提交", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // fabuPost only validates and starts the asynchronous uploads, so the
                            // confirmation is dismissed right after it returns, long before the
                            // update is posted.
                            fabuPost(dialog);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder1.create(0).show();
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.tvCopy://复制
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed id text that initData filled.
                cmb.setPrimaryClip(ClipData.newPlainText("zijifuzhi", tvGoodsId.getText().toString().trim() + ""));
                ToastUtils.showToast(App.context, "已复制!");
                break;
            case R.id.llGoodsAddress:
                // Region selection starts with a network request; the dialog appears only after
                // the provinces load.
                showPopupWindowCity();
                break;
            case R.id.llChooseDJ:
                Intent intent1 = new Intent(App.context, ChooseTaTaDaJiActivity.class);
                // Passes the current market name to the picker; the choice comes back as result
                // code 1111.
                intent1.putExtra("choose_name", daji_name);
                mPOIActivityResultLauncher.launch(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Scale flags shared by all three grids. needScaleBig lets the first draw of a drag enlarge
     * the item once and is set again on each long press. needScaleSmall is cleared at that point
     * and set again by getAnimationDuration, enabling onChildDraw's scale call outside the delete
     * zone.
     */
    private boolean needScaleBig = true;
    private boolean needScaleSmall = true;

    /**
     * 初始化控件
     */
    private void initRecycler(List<String> shop_img, List<String> info_pic_json, List<String> url_video) {
        // Builds the three four-column grids with 8 dp spacing, wraps the server URLs as grid
        // items, and attaches preview, drag and delete behaviour. Each call adds another spacing
        // decoration to the RecyclerViews, so it is meant to run once per loaded listing.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(XdEditGoodsActivity.this, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(XdEditGoodsActivity.this, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager3 = new FullyGridLayoutManager(XdEditGoodsActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerBanner.setLayoutManager(manager);
        recyclerContent.setLayoutManager(manager2);
        recycler_banner_video.setLayoutManager(manager3);
        recyclerBanner.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        recyclerContent.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        recycler_banner_video.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new XdGridImageAdapter(this, onAddPicClickListener);
        mAdapter2 = new XdGridImageAdapter(this, onAddPicClickListener2);
        mAdapter3 = new XdGridImageAdapter(this, onAddPicClickListener3);

        // Each server URL becomes a LocalMedia whose path, sandbox, real and compress paths all
        // equal the URL, tagged with mime type "net". The upload methods check this tag and reuse
        // the URL instead of uploading.
        for (int i = 0; i < shop_img.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(shop_img.get(i));
            localMedia.setSandboxPath(shop_img.get(i));
            localMedia.setRealPath(shop_img.get(i));
            localMedia.setCompressPath(shop_img.get(i));
            localMedia.setMimeType("net");
            callBackList.add(localMedia);
        }

        for (int i = 0; i < info_pic_json.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(info_pic_json.get(i));
            localMedia.setSandboxPath(info_pic_json.get(i));
            localMedia.setRealPath(info_pic_json.get(i));
            localMedia.setCompressPath(info_pic_json.get(i));
            localMedia.setMimeType("net");
            callBackList1.add(localMedia);
        }
        if (url_video.size() > 0) {
            for (int i = 0; i < url_video.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(url_video.get(i));
                localMedia.setSandboxPath(url_video.get(i));
                localMedia.setRealPath(url_video.get(i));
                localMedia.setCompressPath(url_video.get(i));
                localMedia.setMimeType("net");
                callBackList2.add(localMedia);
            }
        }
        mAdapter.setList(callBackList);
        mAdapter2.setList(callBackList1);
        mAdapter3.setList(callBackList2);

        recyclerBanner.setAdapter(mAdapter);
        recyclerContent.setAdapter(mAdapter2);
        recycler_banner_video.setAdapter(mAdapter3);
        // These maximum counts match the picker limits in the add listeners.
        mAdapter.setSelectMax(8);
        mAdapter2.setSelectMax(12);
        mAdapter3.setSelectMax(1);

        // Tapping opens a full-screen preview of the grid's items, starting at the tapped
        // position, with the adapter handed to MyExternalPreviewEventListener.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mAdapter.getData().size() > 0) {
                    PictureSelector.create(XdEditGoodsActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setSelectorUIStyle(selectorStyle)
                            .isPreviewFullScreenMode(true)
                            .setExternalPreviewEventListener(new MyExternalPreviewEventListener(null, mAdapter))
                            .startActivityPreview(position, true, mAdapter.getData());
                }
            }
        });
        mAdapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mAdapter3.getData().size() > 0) {
                    PictureSelector.create(XdEditGoodsActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setSelectorUIStyle(selectorStyle)
                            .isPreviewFullScreenMode(true)
                            .setExternalPreviewEventListener(new MyExternalPreviewEventListener(null, mAdapter3))
                            .startActivityPreview(position, true, mAdapter3.getData());
                }
            }
        });
        mAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mAdapter2.getData().size() > 0) {
                    PictureSelector.create(XdEditGoodsActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setSelectorUIStyle(selectorStyle)
                            .isPreviewFullScreenMode(true)
                            .setExternalPreviewEventListener(new MyExternalPreviewEventListener(null, mAdapter2))
                            .startActivityPreview(position, true, mAdapter2.getData());
                }
            }
        });

        // A long press starts a drag, except that when the grid holds exactly 9 items the last
        // position is not dragged.
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            needScaleBig = true;
            needScaleSmall = true;
            int size = mAdapter.getData().size();
            if (size != 9) {
                mItemTouchHelper.startDrag(holder);
            } else {
                if (holder.getLayoutPosition() != size - 1) {
                    mItemTouchHelper.startDrag(holder);
                }
            }
        });
        mAdapter2.setItemLongClickListener((holder, position, v) -> {
            needScaleBig = true;
            needScaleSmall = true;
            int size = mAdapter2.getData().size();
            if (size != 9) {
                mItemTouchHelper2.startDrag(holder);
            } else {
                if (holder.getLayoutPosition() != size - 1) {
                    mItemTouchHelper2.startDrag(holder);
                }
            }
        });
        mAdapter3.setItemLongClickListener((holder, position, v) -> {
            needScaleBig = true;
            needScaleSmall = true;
            int size = mAdapter3.getData().size();
            if (size != 9) {
                mItemTouchHelper3.startDrag(holder);
            } else {
                if (holder.getLayoutPosition() != size - 1) {
                    mItemTouchHelper3.startDrag(holder);
                }
            }
        });
        // Shared by all three helpers. deleteState switches the strip's text and icon between the
        // let-go hint and the drag hint. dragState shows the delete strip in place of the submit
        // button while dragging and restores the button afterwards.
        mDragListener = new DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
                if (isDelete) {
                    tvDeleteText.setText(getString(R.string.app_let_go_drag_delete));
                    tvDeleteText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                            R.drawable.ic_let_go_delete, 0, 0);
                } else {
                    tvDeleteText.setText(getString(R.string.app_drag_delete));
                    tvDeleteText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                            R.drawable.picture_icon_delete, 0, 0);
                }
            }

            @Override
            public void dragState(boolean isStart) {
                // State changes only when visibility actually differs, so repeated calls with the
                // same flag do nothing.
                int visibility = tvDeleteText.getVisibility();
                if (isStart) {
                    if (visibility == View.GONE) {
                        tvDeleteText.animate().alpha(1).setDuration(300).
                                setInterpolator(new AccelerateInterpolator());
                        tvDeleteText.setVisibility(View.VISIBLE);
                        btSubmit.setVisibility(View.GONE);
                    }
                } else {
                    if (visibility == View.VISIBLE) {
                        tvDeleteText.animate().alpha(0).setDuration(300).
                                setInterpolator(new AccelerateInterpolator());
                        tvDeleteText.setVisibility(View.GONE);
                        btSubmit.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // Drag helper for the top grid. Items can move in all four directions, and swiping is off
        // (swipe flags 0). The callbacks skip view type 1, so the add button is never dimmed,
        // moved as a target or deleted.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // viewHolder.getItemViewType()==1 是加号的类型，不允许改变
                if (viewHolder.getItemViewType() != 1) viewHolder.itemView.setAlpha(0.7f);
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                try {
                    int fromPosition = viewHolder.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    if (target.getItemViewType() != 1) {
                        // Moves the item by swapping neighbours one step at a time, which keeps
                        // the other items in order. Example: moving from 0 to 2 swaps (0,1) then
                        // (1,2), so [A,B,C] becomes [B,C,A].
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mAdapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mAdapter.getData(), i, i - 1);
                            }
                        }
                        mAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns true even when the target is the add button and nothing moved; a swap
                // error is only printed.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            /**
             * 长按选中Item的时候开始调用
             */
            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // A null holder, when the selection is cleared, is treated like the add button, so
                // super is not called then.
                int itemViewType = viewHolder != null ? viewHolder.getItemViewType() : 1;
                if (itemViewType != 1) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        if (mDragListener != null) {
                            mDragListener.dragState(true);
                        }
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            // ItemTouchHelper asks for this duration when it starts the settle animation after
            // release. Setting isUpward here is what lets onChildDraw delete an item released over
            // the strip.
            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                needScaleSmall = true;
                isUpward = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (viewHolder.getItemViewType() != 1) {
                    if (mDragListener == null) {
                        return;
                    }
                    // Enlarges the item by 0.1 once per drag and clears both scale flags.
                    if (needScaleBig) {
                        viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100);
                        needScaleBig = false;
                        needScaleSmall = false;
                    }
                    // Delete-zone test on the vertical drag offset dY. The threshold is
                    // tvDeleteText's bottom minus the sum of the grid height and the strip height.
                    // Example: a grid 600 px tall with a 100 px strip whose bottom is at 1000
                    // gives 1000 - 700 = 300, so dY of 300 px or more counts as over the strip.
                    int height = recyclerView.getHeight() + tvDeleteText.getHeight();
                    if (dY >= tvDeleteText.getBottom() - height) {
                        mDragListener.deleteState(true);
                        // Deletion happens only after release (isUpward). The item is hidden,
                        // removed from the adapter and the drag state is reset, and returning
                        // skips super's drawing.
                        if (isUpward) {
                            viewHolder.itemView.setVisibility(View.INVISIBLE);
                            mAdapter.delete(viewHolder.getAdapterPosition());
                            resetState();
                            return;
                        }
                    } else {
                        // An item already hidden by a delete ends the drag UI when it is drawn
                        // outside the zone.
                        if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                            mDragListener.dragState(false);
                        }
                        if (needScaleSmall) {
                            viewHolder.itemView.animate().scaleXBy(1f).scaleYBy(1f).setDuration(100);
                        }
                        mDragListener.deleteState(false);
                    }
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            // Runs when the drag ends. It restores opacity, refreshes the whole grid and resets
            // state, which hides the delete strip and brings back the submit button.
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1F);
                    super.clearView(recyclerView, viewHolder);
                    mAdapter.notifyDataSetChanged();
                    resetState();
                }
            }
        });

        // Same callback as the top grid's, operating on mAdapter2 for the detail grid.
        mItemTouchHelper2 = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // viewHolder.getItemViewType()==1 是加号的类型，不允许改变
                if (viewHolder.getItemViewType() != 1) viewHolder.itemView.setAlpha(0.7f);
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                try {
                    int fromPosition = viewHolder.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    if (target.getItemViewType() != 1) {
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mAdapter2.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mAdapter2.getData(), i, i - 1);
                            }
                        }
                        mAdapter2.notifyItemMoved(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            /**
             * 长按选中Item的时候开始调用
             */
            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                int itemViewType = viewHolder != null ? viewHolder.getItemViewType() : 1;
                if (itemViewType != 1) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        if (mDragListener != null) {
                            mDragListener.dragState(true);
                        }
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                needScaleSmall = true;
                isUpward = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (viewHolder.getItemViewType() != 1) {
                    if (mDragListener == null) {
                        return;
                    }
                    if (needScaleBig) {
                        viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100);
                        needScaleBig = false;
                        needScaleSmall = false;
                    }
                    int height = recyclerView.getHeight() + tvDeleteText.getHeight();
                    if (dY >= tvDeleteText.getBottom() - height) {
                        mDragListener.deleteState(true);
                        if (isUpward) {
                            viewHolder.itemView.setVisibility(View.INVISIBLE);
                            mAdapter2.delete(viewHolder.getAdapterPosition());
                            resetState();
                            return;
                        }
                    } else {
                        if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                            mDragListener.dragState(false);
                        }
                        if (needScaleSmall) {
                            viewHolder.itemView.animate().scaleXBy(1f).scaleYBy(1f).setDuration(100);
                        }
                        mDragListener.deleteState(false);
                    }
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1F);
                    super.clearView(recyclerView, viewHolder);
                    mAdapter2.notifyDataSetChanged();
                    resetState();
                }
            }
        });
        // Same callback again, for the video grid and mAdapter3.
        mItemTouchHelper3 = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // viewHolder.getItemViewType()==1 是加号的类型，不允许改变
                if (viewHolder.getItemViewType() != 1) viewHolder.itemView.setAlpha(0.7f);
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                try {
                    int fromPosition = viewHolder.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    if (target.getItemViewType() != 1) {
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mAdapter3.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mAdapter3.getData(), i, i - 1);
                            }
                        }
                        mAdapter3.notifyItemMoved(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            /**
             * 长按选中Item的时候开始调用
             */
            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                int itemViewType = viewHolder != null ? viewHolder.getItemViewType() : 1;
                if (itemViewType != 1) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        if (mDragListener != null) {
                            mDragListener.dragState(true);
                        }
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                needScaleSmall = true;
                isUpward = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (viewHolder.getItemViewType() != 1) {
                    if (mDragListener == null) {
                        return;
                    }
                    if (needScaleBig) {
                        viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100);
                        needScaleBig = false;
                        needScaleSmall = false;
                    }
                    int height = recyclerView.getHeight() + tvDeleteText.getHeight();
                    if (dY >= tvDeleteText.getBottom() - height) {
                        mDragListener.deleteState(true);
                        if (isUpward) {
                            viewHolder.itemView.setVisibility(View.INVISIBLE);
                            mAdapter3.delete(viewHolder.getAdapterPosition());
                            resetState();
                            return;
                        }
                    } else {
                        if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                            mDragListener.dragState(false);
                        }
                        if (needScaleSmall) {
                            viewHolder.itemView.animate().scaleXBy(1f).scaleYBy(1f).setDuration(100);
                        }
                        mDragListener.deleteState(false);
                    }
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1F);
                    super.clearView(recyclerView, viewHolder);
                    mAdapter3.notifyDataSetChanged();
                    resetState();
                }
            }
        });
        mAdapter3.setItemLongClickListener((holder, position, v) -> {
            needScaleBig = true;
            needScaleSmall = true;
            int size = mAdapter3.getData().size();
            if (size != 9) {
                mItemTouchHelper3.startDrag(holder);
            } else {
                if (holder.getLayoutPosition() != size - 1) {
                    mItemTouchHelper3.startDrag(holder);
                }
            }
        });
        // Attached last, so every callback above is in place before any drag can start.
        mItemTouchHelper.attachToRecyclerView(recyclerBanner);
        mItemTouchHelper2.attachToRecyclerView(recyclerContent);
        mItemTouchHelper3.attachToRecyclerView(recycler_banner_video);
    }

    /**
     * Created in initRecycler; the touch callbacks check it for null.
     */
    private DragListener mDragListener;

    /**
     * 重置拖拽状态
     */
    private void resetState() {
        // Hides the delete hint and strip, brings back the submit button and clears isUpward, so
        // the next drag must be released again before it can delete.
        if (mDragListener != null) {
            mDragListener.deleteState(false);
            mDragListener.dragState(false);
        }
        isUpward = false;
    }

}
