/*
 * Collects a new goods listing (name, details, source region, type, specs, shipping mode, an
 * optional market, cover images, content images and one video) and publishes it through upload and
 * HTTP calls. A draft can be saved to PrefUtils and is read back when the screen starts.
 * Submitting checks the form, uploads all content images to Qiniu, then all cover images, then the
 * video if there is one, and finally posts the shop_add request; a success clears the draft and
 * closes the screen. Choices made on other screens return through one activity-result launcher
 * keyed on result codes, and the spec list arrives over EventBus. The region picker chains
 * province, city and county requests through a shared static dialog. Each of the three media grids
 * has its own adapter and ItemTouchHelper for drag reordering and drag-to-delete, and the drag
 * state lives in fields that all three share.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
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
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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
import com.example.yjf.tata.message.utils.EditInputFilter;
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
import com.example.yjf.tata.wode.xiaodian.view.MyExternalPreviewEventListener;
import com.example.yjf.tata.zijia.utils.AndroidBug5497Workaround;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements OnAddressSelectedListener so the bottom region dialog can report each level that is
 * picked and the final choice back to this screen, which then fetches the next level or fills the
 * source-region label.
 */
public class XdAddGoodsActivity extends BaseActivity implements OnAddressSelectedListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_banner)
    RecyclerView recyclerBanner;
    @BindView(R.id.recycler_banner_video)
    RecyclerView recycler_banner_video;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.switch_button)
    Switch switch_button;
    @BindView(R.id.tvGoodsName)
    EditText tvGoodsName;
    @BindView(R.id.tvGoodsType)
    TextView tvGoodsType;
    @BindView(R.id.tvGoodsAddress)
    TextView tvGoodsAddress;
    @BindView(R.id.tvChooseDJ)
    TextView tvChooseDJ;
    @BindView(R.id.tvGoodsContent)
    EditText tvGoodsContent;
    @BindView(R.id.llGoodsAddress)
    LinearLayout llGoodsAddress;
    @BindView(R.id.rbZT)
    CheckBox rbZT;
    @BindView(R.id.rbBY)
    CheckBox rbBY;
    @BindView(R.id.rbBBY)
    CheckBox rbBBY;
    @BindView(R.id.llChooseDJ)
    LinearLayout llChooseDJ;
    @BindView(R.id.etZTD)
    EditText etZTD;
    @BindView(R.id.tvGoodsSpecification)
    TextView tvGoodsSpecification;
    @BindView(R.id.etYF)
    EditText etYF;
    @BindView(R.id.llGoodsSpecification)
    LinearLayout llGoodsSpecification;
    @BindView(R.id.llGoodsBBYAddress)
    LinearLayout llGoodsBBYAddress;
    @BindView(R.id.llGoodsTHAddress)
    LinearLayout llGoodsTHAddress;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;
    /**
     * The three grids are created in initRecycler with selection limits of 8 covers, 12 content
     * images and 1 video. The upload chain reads their data lists by index.
     */
    private XdGridImageAdapter mAdapter;//封面
    private XdGridImageAdapter mAdapter2;//内容图
    private XdGridImageAdapter mAdapter3;//视频
    private PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
    /**
     * Static so the region callbacks and onDestroy can reach the dialog that showPopupWindowCity
     * created most recently. It is set back to null in onDestroy so it does not outlive the
     * screen.
     */
    public static BottomSelectorDialog dialog;
    /**
     * Concatenation of the picked province, city and county names, built in onAddressSelected and
     * shown in the source-region label.
     */
    private String th_shengshiqu;
    /**
     * JSON text of the spec list, set from a spec-added event or from the draft. Submission sends
     * it as "guige", and it is passed back to the spec screen when that screen is reopened.
     */
    private String guigeshuju = "";
    /**
     * City name from the last region pick. It is posted as "area_name" and saved in the draft.
     */
    private String area_name = "";
    /**
     * Pickup location text. It is restored from the draft into the pickup field, while the submit
     * request reads the pickup field directly.
     */
    private String area_market = "";
    /**
     * Filled from the location picker result (code 333), saved in the draft, and sent only with
     * the shipping modes that include pickup.
     */
    private String latitude = "";//地理位置纬度
    private String longitude = "";//地理位置经度
    private String daji_name = "";//加入的集市名称
    private String daji_id = "";//加入的集市id
    /**
     * getHuanCun overwrites this default with the stored "free_shipping" value, which may be empty
     * when no draft exists. The submit step works out the code again from the checkboxes.
     */
    private String free_shipping = "2";//运费方式，0包邮 1不包邮 2只自提 3自提和包邮 4自提和不包邮
    /**
     * Holds the picked goods type id, which is posted as "class_id". It is set from the type
     * picker result or from the draft.
     */
    private CommonBean commonBean = new CommonBean();//添加商品时选择的类型
    private UploadManager uploadManager;
    private ItemTouchHelper mItemTouchHelper;
    private ItemTouchHelper mItemTouchHelper2;
    private ItemTouchHelper mItemTouchHelper3;
    /**
     * needScaleBig makes a dragged item grow only on the first draw of each drag. needScaleSmall
     * lets the item scale back once it leaves the delete zone or the drag ends. Long-press and
     * getAnimationDuration reset them.
     */
    private boolean needScaleBig = true;
    private boolean needScaleSmall = true;
    private DragListener mDragListener;
    /**
     * Becomes true once ItemTouchHelper asks for the settle-animation duration, that is, after the
     * finger lifts. A drawn frame inside the delete zone deletes the item only while this is true.
     * resetState clears it.
     */
    private boolean isUpward;
    /**
     * A single launcher serves three picker screens. The callback tells the answers apart by
     * result code: 333 for the pickup location, 1111 for the market and 9999 for the goods type.
     */
    private ActivityResultLauncher<Intent> mPOIActivityResultLauncher;//选择自提点、大集、商品类型
    /**
     * Opens this screen from any Context. No extras are passed, so all starting state comes from
     * the stored draft.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(context, XdAddGoodsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected @LayoutRes
    int initContentView() {
        return R.layout.activity_xd_add_goods;
    }

    @Override
    protected void initView() {
        // View binding has to run before any bound field is used, because ImmersionBar, the
        // filters and initRecycler below all touch the views.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        // The check avoids registering twice if initView runs again on the same instance.
        // onDestroy unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // registerForActivityResult has to be called before the activity reaches STARTED, so the
        // launcher is created here during setup and not on click.
        mPOIActivityResultLauncher = createPOIActivityResultLauncher();
        InputFilter emojiFilter = new EditInputFilter();
        InputFilter[] filters = new InputFilter[]{emojiFilter};
        // Replaces any earlier filters on the freight field with the single EditInputFilter.
        etYF.setFilters(filters);
        AndroidBug5497Workaround.assistActivity(this);//软件盘顶起RecyclerView
        uploadManager = new UploadManager();
        tvTitle.setText("商品管理");
        // Creates the three adapters and touch helpers. getHuanCun in initData uses those
        // adapters, so this has to run first.
        initRecycler();
    }

    @Override
    protected void initListener() {
        // Pickup is independent of the two postage boxes. Checking it only shows or hides the
        // pickup location row.
        rbZT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    llGoodsTHAddress.setVisibility(View.VISIBLE);
                } else {
                    llGoodsTHAddress.setVisibility(View.GONE);
                }
            }
        });
        // The market switch only toggles the market-choice row. fabuPost requires a chosen market
        // id while the switch is on.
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
        // Free postage and paid postage exclude each other. Checking this box unchecks paid
        // postage, and that box's listener then hides the freight row.
        rbBY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (rbBBY.isChecked()) {
                        rbBBY.setChecked(false);
                    }
                }
            }
        });
        // The mirror of the free-postage rule. Paid postage also shows the freight input row,
        // which fabuPost requires to be filled.
        rbBBY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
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
    }

    /**
     * EventBus handler for the spec screen's result. Only events whose message equals the fixed
     * spec-added text are used. Their data replaces guigeshuju and the spec label shows the spec
     * count and the total stock. For example, two specs with stock "5" and "3" show 2 specs and a
     * total of 8.
     */
    public void onEvent(MyEvent event) {
        if (TextUtils.equals("添加规格成功", event.getMsg())) {
            String data = event.getData();
            // Empty data is ignored, so the previous spec list and label stay as they were.
            if (!TextUtils.isEmpty(data)) {
                guigeshuju = data;
                List<GoodsSpecesSetBean> goodsSpecesSetBeanList = AppUtils.getObjectList(data, GoodsSpecesSetBean.class);
                int sum = 0;
                for (GoodsSpecesSetBean goodsSpecesSetBean : goodsSpecesSetBeanList) {
                    // Integer.parseInt throws NumberFormatException on an empty or non-numeric
                    // stock value. Nothing catches it here.
                    sum += Integer.parseInt(goodsSpecesSetBean.getKucun());
                }
                tvGoodsSpecification.setText("已添加" + goodsSpecesSetBeanList.size() + "个规格  总库存" + sum);
            }
        }
    }

    /**
     * Unregisters from EventBus and dismisses the shared region dialog, so no event or dialog
     * callback reaches a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void initData() {
        getHuanCun();
    }

    /**
     * Restores the draft that saveDataTemp wrote, using the same preference keys. Media lists are
     * pruned of missing files, and each text field is set only when its stored value is non-empty.
     */
    private void getHuanCun() {
        ArrayList<LocalMedia> mTempCoverImageList = PrefUtils.getListData("xd_add_localmedia_banner", LocalMedia.class);
        ArrayList<LocalMedia> mTempImageList = PrefUtils.getListData("xd_add_localmedia_content", LocalMedia.class);
        ArrayList<LocalMedia> mTempVideoList = PrefUtils.getListData("xd_add_localmedia_video", LocalMedia.class);
        if (mTempCoverImageList != null && mTempCoverImageList.size() > 0) {
            // The limits 8, 12 and 12 become the adapter's selection maximum only when the first
            // item is an image. A list that starts with a video gets a maximum of 1 inside
            // analyticalSelectResults.
            analyticalSelectResults(mTempCoverImageList, mAdapter, 8);
            // analyticalSelectResults removes files that no longer exist from the same list
            // object, so writing it back drops them from the stored draft as well.
            PrefUtils.putListData("xd_add_localmedia_banner", mTempCoverImageList);
        }
        if (mTempImageList != null && mTempImageList.size() > 0) {
            analyticalSelectResults(mTempImageList, mAdapter2, 12);
            PrefUtils.putListData("xd_add_localmedia_content", mTempImageList);
        }
        if (mTempVideoList != null && mTempVideoList.size() > 0) {
            analyticalSelectResults(mTempVideoList, mAdapter3, 12);
            PrefUtils.putListData("xd_add_localmedia_video", mTempVideoList);
        }
        String xd_add_name = PrefUtils.getParameter("xd_add_name");
        String xd_add_guige = PrefUtils.getParameter("xd_add_guige");
        String xd_add_location = PrefUtils.getParameter("xd_add_location");
        String xd_add_content = PrefUtils.getParameter("xd_add_content");
        // Sets the postage checkboxes from a key that saveDataTemp does not write. The
        // free_shipping block further down runs afterwards and can override these checkboxes.
        String xd_add_baoyou = PrefUtils.getParameter("xd_add_baoyou");
        String xd_add_daji = PrefUtils.getParameter("xd_add_daji");
        String free_shipping_deft = PrefUtils.getParameter("free_shipping");
        String default_goods_type_name = PrefUtils.getParameter("type_name");
        String default_goods_type_id = PrefUtils.getParameter("type_id");
        if (!TextUtils.isEmpty(default_goods_type_name)) {
            tvGoodsType.setText(default_goods_type_name);
        }
        if (!TextUtils.isEmpty(default_goods_type_id)) {
            commonBean.setId(default_goods_type_id);
        }
        // These fields take the stored values as they are, including empty or missing ones, so
        // later saves write them back unchanged.
        daji_name = PrefUtils.getParameter("daji_name");
        daji_id = PrefUtils.getParameter("daji_id");
        latitude = PrefUtils.getParameter("latitude");
        longitude = PrefUtils.getParameter("longitude");
        free_shipping = free_shipping_deft;
        String etYF_deft = PrefUtils.getParameter("free_price");
        area_market = PrefUtils.getParameter("area_market");
        area_name = PrefUtils.getParameter("area_name");
        if (!TextUtils.isEmpty(xd_add_name)) {
            tvGoodsName.setText(xd_add_name);
            // Moves the cursor to the end of the restored text so the user can keep typing after
            // it.
            tvGoodsName.setSelection(xd_add_name.length());
        }
        if (!TextUtils.isEmpty(daji_name)) {
            tvChooseDJ.setText(daji_name);
        }
        if (!TextUtils.isEmpty(xd_add_guige)) {
            guigeshuju = xd_add_guige;
            List<GoodsSpecesSetBean> goodsSpecesSetBeanList = AppUtils.getObjectList(xd_add_guige, GoodsSpecesSetBean.class);
            int sum = 0;
            for (GoodsSpecesSetBean goodsSpecesSetBean : goodsSpecesSetBeanList) {
                sum += Integer.parseInt(goodsSpecesSetBean.getKucun());
            }
            tvGoodsSpecification.setText("已添加" + goodsSpecesSetBeanList.size() + "个规格  总库存" + sum);
        }
        if (!TextUtils.isEmpty(xd_add_content)) {
            tvGoodsContent.setText(xd_add_content);
            tvGoodsContent.setSelection(xd_add_content.length());
        }
        if (!TextUtils.isEmpty(xd_add_location)) {
            tvGoodsAddress.setText(xd_add_location);
        }
        if (!TextUtils.isEmpty(xd_add_baoyou)) {
            if ("0".equals(xd_add_baoyou)) {
                rbBY.setChecked(true);
            } else {
                rbBBY.setChecked(true);
            }
        }
        if (!TextUtils.isEmpty(xd_add_daji)) {
            if ("1".equals(xd_add_daji)) {
                switch_button.setChecked(true);
            } else {
                switch_button.setChecked(false);
            }
        }
        // Rebuilds the shipping checkboxes from the code saveDataTemp stored. For example, "4"
        // checks pickup and paid postage and fills both the freight and pickup fields. Setting a
        // checkbox fires the listeners from initListener, and the explicit visibility calls that
        // follow settle the final layout.
        if (!TextUtils.isEmpty(free_shipping_deft)) {
            if ("0".equals(free_shipping_deft)) {
                rbBY.setChecked(true);
                llGoodsTHAddress.setVisibility(View.GONE);
                llGoodsBBYAddress.setVisibility(View.GONE);
            } else if ("1".equals(free_shipping_deft)) {
                rbBBY.setChecked(true);
                llGoodsTHAddress.setVisibility(View.GONE);
                llGoodsBBYAddress.setVisibility(View.VISIBLE);
                etYF.setText(etYF_deft);
            } else if ("2".equals(free_shipping_deft)) {
                rbZT.setChecked(true);
                llGoodsTHAddress.setVisibility(View.VISIBLE);
                llGoodsBBYAddress.setVisibility(View.GONE);
                etZTD.setText(area_market);
            } else if ("3".equals(free_shipping_deft)) {
                rbZT.setChecked(true);
                rbBY.setChecked(true);
                llGoodsTHAddress.setVisibility(View.VISIBLE);
                llGoodsBBYAddress.setVisibility(View.GONE);
                etYF.setText(etYF_deft);
                etZTD.setText(area_market);
            } else if ("4".equals(free_shipping_deft)) {
                rbZT.setChecked(true);
                rbBBY.setChecked(true);
                llGoodsTHAddress.setVisibility(View.VISIBLE);
                llGoodsBBYAddress.setVisibility(View.VISIBLE);
                etYF.setText(etYF_deft);
                etZTD.setText(area_market);
            }
        }
    }

    /**
     * Loads a restored media list into one adapter. It drops entries whose file is gone, fills in
     * missing dimensions, sets the adapter's maximum from the first item's type, and swaps the
     * adapter contents on the UI thread.
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result, XdGridImageAdapter mAdapter, int max) {
        // 判断不存在则删除集合
        for (Iterator<LocalMedia> iterator = result.iterator(); iterator.hasNext(); ) {
            LocalMedia media = iterator.next();
            // Above Android 9 (API 28) the sandbox copy made by the picker is checked; older
            // versions check the real path. The upload methods use the same rule when they pick a
            // file.
            File file = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? new File(media.getSandboxPath()) : new File(media.getRealPath());
            if (!file.exists()) {
                iterator.remove();
            }
        }
        // If every file was missing, the method returns early and the adapter keeps its current
        // data.
        if (result.isEmpty()) {
            return;
        }
        for (LocalMedia media : result) {
            // 缺少宽高时重新读取
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(App.context, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(App.context, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
        }
        // 根据第一个资源的类型设置最大选择数
        if (PictureMimeType.isHasImage(result.get(0).getMimeType())) {
            mAdapter.setSelectMax(max);
        } else if (PictureMimeType.isHasVideo(result.get(0).getMimeType())) {
            mAdapter.setSelectMax(1);
        }
        runOnUiThread(() -> {
            // When the list fills the maximum, the adapter shows no add cell, so the removal range
            // is one larger than the data count. For example, 8 restored covers with max 8 and 3
            // old items remove rows 0 to 3.
            boolean isReachMax = result.size() == mAdapter.getSelectMax();
            // 如果已经达到最大值,因为没有了加号布局,所以需要多刷新一条数据进行移除
            int count = mAdapter.getData().size();
            mAdapter.notifyItemRangeRemoved(0, isReachMax ? count + 1 : count);
            // The adapter's own data list is cleared and refilled in place, so the insert
            // notification matches what the adapter now holds.
            mAdapter.getData().clear();
            mAdapter.getData().addAll(result);
            mAdapter.notifyItemRangeInserted(0, result.size());
        });
    }

    /**
     * Checks the form in order (shipping mode and its required fields, then name, details, source
     * region, spec label, at least one cover and one content image, and the market when the switch
     * is on). The first failure shows a toast and stops; otherwise the upload chain starts.
     */
    private void fabuPost(DialogInterface dialog) {
        Log.e("guigeshuju", guigeshuju);
        String edtName = tvGoodsName.getText().toString().trim();
        String edtContent = tvGoodsContent.getText().toString().trim();
        String goodsLocation = tvGoodsAddress.getText().toString().trim();
        String goodsSpecification = tvGoodsSpecification.getText().toString().trim();
        String etYF_string = etYF.getText().toString().trim();
        String etZTD_string = etZTD.getText().toString().trim();
        // The checkbox combinations follow the shipping codes: pickup alone needs a pickup
        // location, paid postage alone needs a freight amount, and pickup with paid postage needs
        // both. Free postage alone passes with no extra field, and no box checked stops with a
        // toast.
        if (rbZT.isChecked() && rbBY.isChecked() && !rbBBY.isChecked()) {//自提+包邮
            if (TextUtils.isEmpty(etZTD_string)) {
                ToastUtils.showToast(this, "请输入自提地！");
                return;
            }
        } else if (rbZT.isChecked() && !rbBY.isChecked() && !rbBBY.isChecked()) {
            if (TextUtils.isEmpty(etZTD_string)) {
                ToastUtils.showToast(this, "请输入自提地！");
                return;
            }
        } else if (!rbZT.isChecked() && !rbBY.isChecked() && rbBBY.isChecked()) {//不包邮 输入运费
            if (TextUtils.isEmpty(etYF_string)) {
                ToastUtils.showToast(this, "请输入运费！");
                return;
            }
        } else if (rbZT.isChecked() && !rbBY.isChecked() && rbBBY.isChecked()) {
            if (TextUtils.isEmpty(etZTD_string)) {
                ToastUtils.showToast(this, "请输入自提地！");
                return;
            }
            if (TextUtils.isEmpty(etYF_string)) {
                ToastUtils.showToast(this, "请输入运费！");
                return;
            }
        } else if (!rbZT.isChecked() && !rbBY.isChecked() && !rbBBY.isChecked()) {
            ToastUtils.showToast(this, "请选择运送方式！");
            return;
        }
        if (TextUtils.isEmpty(edtName)) {
            ToastUtils.showToast(this, "请填写商品名称！");
            return;
        }
        if (TextUtils.isEmpty(edtContent)) {
            ToastUtils.showToast(this, "请填写商品详情！");
            return;
        }
        if (TextUtils.isEmpty(goodsLocation)) {
            ToastUtils.showToast(this, "请选择商品货源地！");
            return;
        }
        // This checks the spec label's text, which onEvent or the draft fills, rather than
        // guigeshuju itself.
        if (TextUtils.isEmpty(goodsSpecification)) {
            ToastUtils.showToast(this, "请选择商品规格！");
            return;
        }
        // Both image lists must be non-empty. The upload chain starts from the content list and
        // finishes only after the cover list, so an empty content list would never reach the final
        // post.
        if (mAdapter.getData().size() == 0) {
            Toast.makeText(App.context, "请至少添加一张图片！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mAdapter2.getData().size() == 0) {
            Toast.makeText(App.context, "请至少添加一张图片！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!rbZT.isChecked() && !rbBY.isChecked() && !rbBBY.isChecked()) {
            Toast.makeText(App.context, "请选择商品运费！", Toast.LENGTH_SHORT).show();
            return;
        }
        // With the switch on, a market id from the market picker or the draft is required. With it
        // off, market_id is left out of the request.
        if (switch_button.isChecked()) {
            if (TextUtils.isEmpty(daji_id)) {
                Toast.makeText(App.context, "请选择您要加入的大集！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The goods name and details are passed through the whole asynchronous chain. The other
        // fields are read again from the views when the final request is built.
        getTokenFromService(edtName, edtContent, dialog);
    }

    //选择商品货源地
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // A null level adds nothing to the label. For example, province "A", city "B" and a null
        // county give "AB", and area_name becomes "B".
        String p = province == null ? "" : province.name;
        String c = city == null ? "" : city.name;
        String ct = county == null ? "" : county.name;
        th_shengshiqu = p + c + ct;
        if (null != city) {
            area_name = city.name;
        } else {
            area_name = "";
        }
        tvGoodsAddress.setText(th_shengshiqu);
        // Uses the static dialog that showPopupWindowCity set up. This callback only comes from
        // that dialog, so the dialog is present when it runs.
        dialog.dismiss();
    }

    /**
     * Writes the whole form to preferences under the keys that getHuanCun and clearDataTemp use.
     * The media lists are stored as LocalMedia lists, so the files must still exist when the draft
     * is restored.
     */
    private void saveDataTemp() {
        ArrayList<LocalMedia> mTempImageList = mAdapter.getData();
        ArrayList<LocalMedia> mTempImageList2 = mAdapter2.getData();
        ArrayList<LocalMedia> mTempVideoList = mAdapter3.getData();
        PrefUtils.putListData("xd_add_localmedia_banner", mTempImageList);
        PrefUtils.putListData("xd_add_localmedia_content", mTempImageList2);
        PrefUtils.putListData("xd_add_localmedia_video", mTempVideoList);
        PrefUtils.putString(App.context, "xd_add_name", TextUtils.isEmpty(tvGoodsName.getText().toString()) ? "" : tvGoodsName.getText().toString());
        PrefUtils.putString(App.context, "xd_add_guige", guigeshuju);
        PrefUtils.putString(App.context, "area_name", area_name);
        PrefUtils.putString(App.context, "xd_add_location", TextUtils.isEmpty(tvGoodsAddress.getText().toString()) ? "" : tvGoodsAddress.getText().toString());
        PrefUtils.putString(App.context, "xd_add_content", TextUtils.isEmpty(tvGoodsContent.getText().toString()) ? "" : tvGoodsContent.getText().toString());
        PrefUtils.putString(App.context, "xd_add_daji", switch_button.isChecked() ? "1" : "0");
        // Stores the shipping code for the checked combination: 3 for pickup and free postage, 2
        // for pickup only, 0 for free postage, 1 for paid postage, 4 for pickup and paid postage.
        // With no box checked, nothing is written and any earlier stored code stays.
        if (rbZT.isChecked() && rbBY.isChecked() && !rbBBY.isChecked()) {//自提+包邮
            PrefUtils.putString(App.context, "free_shipping", "3");
        } else if (rbZT.isChecked() && !rbBY.isChecked() && !rbBBY.isChecked()) {
            PrefUtils.putString(App.context, "free_shipping", "2");
        } else if (!rbZT.isChecked() && rbBY.isChecked() && !rbBBY.isChecked()) {//包邮
            PrefUtils.putString(App.context, "free_shipping", "0");
        } else if (!rbZT.isChecked() && !rbBY.isChecked() && rbBBY.isChecked()) {//不包邮
            PrefUtils.putString(App.context, "free_shipping", "1");
        } else if (rbZT.isChecked() && !rbBY.isChecked() && rbBBY.isChecked()) {//自提+不包邮（有运费）
            PrefUtils.putString(App.context, "free_shipping", "4");
        }
        // Freight and pickup text are saved whatever the mode, so switching modes later can show
        // them again.
        PrefUtils.putString(App.context, "free_price", etYF.getText().toString().trim());
        PrefUtils.putString(App.context, "area_market", etZTD.getText().toString().trim());
        PrefUtils.putString(App.context, "latitude", latitude);//地理位置纬度
        PrefUtils.putString(App.context, "longitude", longitude);//地理位置经度
        PrefUtils.putString(App.context, "daji_name", daji_name);//加入的集市名称
        PrefUtils.putString(App.context, "daji_id", daji_id);//加入的集市id
        PrefUtils.putString(App.context, "type_name", tvGoodsType.getText().toString().trim());
        PrefUtils.putString(App.context, "type_id", commonBean.getId() + "");
        com.hjq.toast.ToastUtils.show("已保存");
    }

    /**
     * A media key is emptied only when its adapter currently holds items. The text keys are all
     * removed, so the next visit starts empty.
     */
    private void clearDataTemp() {
        ArrayList<LocalMedia> mTempImageList = mAdapter.getData();
        ArrayList<LocalMedia> mTempImageList2 = mAdapter2.getData();
        ArrayList<LocalMedia> mTempVideoList = mAdapter3.getData();
        if (null != mTempImageList && mTempImageList.size() > 0) {
            PrefUtils.putListData("xd_add_localmedia_banner", new ArrayList<LocalMedia>());
        }
        if (null != mTempImageList2 && mTempImageList2.size() > 0) {
            PrefUtils.putListData("xd_add_localmedia_content", new ArrayList<LocalMedia>());
        }
        if (null != mTempVideoList && mTempVideoList.size() > 0) {
            PrefUtils.putListData("xd_add_localmedia_video", new ArrayList<LocalMedia>());
        }
        PrefUtils.remove(App.context, "xd_add_name");
        PrefUtils.remove(App.context, "xd_add_location");
        PrefUtils.remove(App.context, "xd_add_guige");
        PrefUtils.remove(App.context, "xd_add_content");
        PrefUtils.remove(App.context, "xd_add_baoyou");
        PrefUtils.remove(App.context, "area_name");
        PrefUtils.remove(App.context, "xd_add_daji");
        PrefUtils.remove(App.context, "free_shipping");
        PrefUtils.remove(App.context, "free_price");
        PrefUtils.remove(App.context, "area_market");
        PrefUtils.remove(App.context, "latitude");//地理位置纬度
        PrefUtils.remove(App.context, "longitude");//地理位置经度
        PrefUtils.remove(App.context, "daji_name");
        PrefUtils.remove(App.context, "daji_id");
        PrefUtils.remove(App.context, "type_name");
        PrefUtils.remove(App.context, "type_id");
    }

    /**
     * Step one of the region picker. It fetches the provinces, builds a new bottom dialog wired to
     * this screen and shows it. A request error or a code other than 200 shows nothing.
     */
    private void showPopupWindowCity() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("fff", "");
        // The map holds one placeholder parameter with an empty value, so the request carries a
        // body.
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectProv", map, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                if (200 == json.getCode()) {
                    // A fresh dialog replaces the static field on each successful fetch. The later
                    // region callbacks and onAddressSelected use this latest dialog.
                    dialog = new BottomSelectorDialog(XdAddGoodsActivity.this);
                    dialog.setOnAddressSelectedListener(XdAddGoodsActivity.this);
                    List<ShengBean.ContentBean> list = json.getContent();
                    List<Province> provinceList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        Province province = new Province();
                        province.id = list.get(i).getCODE_PROV();
                        province.name = list.get(i).getNAME_PROV();
                        provinceList.add(province);
                        // Called on each pass with the growing list, so the selector ends up
                        // holding every province. An empty answer never calls it, and the dialog
                        // opens with no provinces.
                        dialog.getSelector().setProvinces(provinceList);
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
     * Step two. The picked province's code is sent to fetch its cities, and the results go into
     * the selector of the shared dialog. Errors and codes other than 200 leave the selector
     * unchanged.
     */
    @Override
    public void onProvinceSelected(Province province) {
        City city = new City();
        city.province_id = province.id;
        Map<String, String> map = new HashMap<String, String>();
        map.put("CODE_PROV", city.province_id);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectCityByProv", map, ShiBean.class, new RequestCallBack<ShiBean>() {
            @Override
            public void requestSuccess(ShiBean json) {
                if (200 == json.getCode()) {
                    List<ShiBean.ContentBean> list = json.getContent();
                    List<City> cityList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        City citys = new City();
                        citys.id = list.get(i).getCODE_CITY();
                        citys.name = list.get(i).getNAME_CITY();
                        cityList.add(citys);
                        dialog.getSelector().setCities(cityList);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });
    }

    /**
     * Step three. The picked city's code fetches its counties, which are handed to the dialog's
     * selector in the same growing-list way.
     */
    @Override
    public void onCitySelected(City city) {
        County county = new County();
        county.city_id = city.id;
        Map<String, String> map = new HashMap<String, String>();
        map.put("CODE_CITY", county.city_id);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectCounByCity", map, QuBean.class, new RequestCallBack<QuBean>() {
            @Override
            public void requestSuccess(QuBean json) {
                if (200 == json.getCode()) {
                    List<QuBean.ContentBean> list = json.getContent();
                    List<County> countyList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        County countys = new County();
                        countys.id = list.get(i).getCODE_COUN();
                        countys.name = list.get(i).getNAME_COUN();
                        countyList.add(countys);
                        dialog.getSelector().setCountries(countyList);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });
    }

    /**
     * The chain ends at county level: passing null streets to the selector leaves no street step.
     * The final choice then arrives through onAddressSelected.
     */
    @Override
    public void onCountySelected(County county) {
        dialog.getSelector().setStreets(null);
    }

    /**
     * Handles results from the gallery opened for covers or content images with request code 188.
     * chhooseType decides which adapter receives the list; the video picker uses a callback and
     * does not come here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (null != intent && requestCode == 188) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainSelectorList(intent);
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
     * Uploads one content image. It fetches an upload token for the given key, sends the chosen
     * file to Qiniu and records the resulting URL by index. When every content index has a URL, it
     * starts the cover uploads with the joined content URLs.
     */
    private void upLoadPicToQiNiuFirst(String key, int picIndex, String goodsName, String goodsContent, DialogInterface dialog) {
        // getTokenFromService calls this once per content image, so the progress dialog is
        // requested once for each image. Any failure path stops it.
        showProgressDialog(false, "正在发布...");
        final String prefix = key;
        Map<String, String> map = new HashMap<String, String>();
        map.put("key", key);
        RequestCallBack<TokenBean> tokenCallBack = new RequestCallBack<TokenBean>() {
            @Override
            public void requestSuccess(TokenBean json) {
                if (tokenMissing(json)) {
                    return;
                }
                if (json.getCode() == 200) {

                    String up = json.getContent().getToken();
                    if (!TextUtils.isEmpty(up)) {
                        File file;
                        // The compressed file is preferred. Without one, the sandbox or real path
                        // is chosen by API level, as in analyticalSelectResults.
                        if (TextUtils.isEmpty(mAdapter2.getData().get(picIndex).getCompressPath())) {
                            file = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? new File(mAdapter2.getData().get(picIndex).getSandboxPath()) : new File(mAdapter2.getData().get(picIndex).getRealPath());
                        } else {
                            file = new File(mAdapter2.getData().get(picIndex).getCompressPath());
                        }
                        uploadManager.put(file, prefix, up, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    // Keyed by list index, so uploads that finish out of order are
                                    // still collected, and a duplicate completion for the same
                                    // index does not raise the count.
                                    pictureMap1.put(picIndex, "http://cdn.shop.example/" + key);//按图片下标记录上传后的地址
                                    Log.e("qiniu", "Upload Success" + key);
                                    // The map size reaching the content count means every content
                                    // upload has finished, so only the last completion continues
                                    // the chain.
                                    if (mAdapter2.getData().size() == pictureMap1.size()) {
                                        Iterator<Integer> iter = pictureMap1.keySet().iterator();
                                        String stringPic = "";
                                        while (iter.hasNext()) {
                                            stringPic += pictureMap1.get(iter.next()) + ",";
                                        }
                                        // Drops the trailing comma. For example, two URLs give
                                        // "u0,u1," before the cut and "u0,u1" after it.
                                        stringPic = stringPic.substring(0, stringPic.length() - 1);//内容图地址，逗号拼接
                                        // Each cover image gets its own token request and upload.
                                        // They run at the same time and meet again through
                                        // pictureMap in upLoadPicToQiNiu.
                                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                                            Calendar calendar = Calendar.getInstance();
                                            long time = calendar.getTimeInMillis();
                                            try {
                                                // Sleeping 1 ms before the next loop pass makes the
                                                // next millisecond timestamp differ, so each file
                                                // gets a distinct "pic_<time>.jpg" key.
                                                Thread.sleep(1);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            upLoadPicToQiNiu("pic_" + time + ".jpg", i, goodsName, goodsContent, stringPic, dialog);
                                        }

                                    }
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

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                Log.e("qiniu", "errorMsg 失败" + key + "   errorMsg   " + errorMsg);
                showToastShort("上传失败,请重新尝试!2");
            }
        };
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Qiniu/tokennew", map, TokenBean.class, tokenCallBack);
    }

    /**
     * Uploads one cover image in the same way as the content step, recording URLs in pictureMap.
     * When all covers are done, it builds the goods request, adds the shipping fields, and either
     * uploads the video first or posts at once.
     */
    private void upLoadPicToQiNiu(String key, int picIndex, String goodsName, String goodsContent, String allPic, DialogInterface dialog) {
        final String prefix = key;
        Map<String, String> map = new HashMap<String, String>();
        map.put("key", key);
        RequestCallBack<TokenBean> tokenCallBack = new RequestCallBack<TokenBean>() {
            @Override
            public void requestSuccess(TokenBean json) {
                if (tokenMissing(json)) {
                    return;
                }
                if (json.getCode() == 200) {

                    String up = json.getContent().getToken();
                    if (!TextUtils.isEmpty(up)) {
                        File file;
                        if (TextUtils.isEmpty(mAdapter.getData().get(picIndex).getCompressPath())) {
                            file = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? new File(mAdapter.getData().get(picIndex).getSandboxPath()) : new File(mAdapter.getData().get(picIndex).getRealPath());
                        } else {
                            file = new File(mAdapter.getData().get(picIndex).getCompressPath());
                        }
                        uploadManager.put(file, prefix, up, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    pictureMap.put(picIndex, "http://cdn.shop.example/" + key);//按图片下标记录上传后的地址
                                    Log.e("qiniu", "Upload Success" + key);
                                    // The size check against the cover count marks the last cover
                                    // completion, which is the only one that builds and sends the
                                    // goods request.
                                    if (mAdapter.getData().size() == pictureMap.size()) {
                                        Iterator<Integer> iter = pictureMap.keySet().iterator();
                                        String stringPic = "";
                                        while (iter.hasNext()) {
                                            stringPic += pictureMap.get(iter.next()) + ",";
                                        }
                                        // Joined cover URLs sent as "shop_img". allPic carries the
                                        // content URLs that were joined earlier and is sent as
                                        // "info_pic_json".
                                        String substring = stringPic.substring(0, stringPic.length() - 1);//封面图地址，逗号拼接

                                        Map<String, String> goodsParams = new HashMap<String, String>();
                                        goodsParams.put("shop_name", goodsName);
                                        goodsParams.put("place_delivery", tvGoodsAddress.getText().toString().trim());

                                        // The same checkbox-to-code mapping as saveDataTemp. The
                                        // pickup modes add the pickup text and coordinates, free
                                        // postage sends a freight of "0", paid postage sends the
                                        // typed freight, and pickup alone sends no free_price.
                                        if (rbZT.isChecked() && rbBY.isChecked() && !rbBBY.isChecked()) {
                                            goodsParams.put("free_shipping", "3");//自提+包邮
                                            goodsParams.put("free_price", "0");
                                            goodsParams.put("area_market", etZTD.getText().toString());
                                            goodsParams.put("latitude", latitude);//地理位置纬度
                                            goodsParams.put("longitude", longitude);//地理位置经度
                                        } else if (rbZT.isChecked() && !rbBY.isChecked() && !rbBBY.isChecked()) {//只自提
                                            goodsParams.put("free_shipping", "2");
                                            goodsParams.put("area_market", etZTD.getText().toString());
                                            goodsParams.put("latitude", latitude);//地理位置纬度
                                            goodsParams.put("longitude", longitude);//地理位置经度
                                        } else if (!rbZT.isChecked() && rbBY.isChecked() && !rbBBY.isChecked()) {//包邮
                                            goodsParams.put("free_shipping", "0");
                                            goodsParams.put("free_price", "0");
                                        } else if (!rbZT.isChecked() && !rbBY.isChecked() && rbBBY.isChecked()) {//不包邮 输入运费
                                            goodsParams.put("free_shipping", "1");
                                            goodsParams.put("free_price", etYF.getText().toString());
                                        } else if (rbZT.isChecked() && !rbBY.isChecked() && rbBBY.isChecked()) {//自提+不包邮（有运费）
                                            goodsParams.put("free_shipping", "4");
                                            goodsParams.put("free_price", etYF.getText().toString());
                                            goodsParams.put("area_market", etZTD.getText().toString());
                                            goodsParams.put("latitude", latitude);//地理位置纬度
                                            goodsParams.put("longitude", longitude);//地理位置经度
                                        }

                                        // Only when a video was picked does it get its own token
                                        // and upload before the goods request. Otherwise the
                                        // request is sent straight away in the else branch.
                                        if (mAdapter3.getData().size() > 0) {
                                            Calendar calendar = Calendar.getInstance();
                                            // One timestamp serves as the token key, the upload
                                            // key and the stored URL, so all three name the same
                                            // object.
                                            long time = calendar.getTimeInMillis();
                                            Map<String, String> videoTokenParams = new HashMap<String, String>();
                                            videoTokenParams.put("key", "video_good_" + time + ".mp4");
                                            RequestCallBack<TokenBean> videocallBack = new RequestCallBack<TokenBean>() {
                                                @Override
                                                public void requestSuccess(TokenBean json) {
                                                    if (tokenMissing(json)) {
                                                        return;
                                                    }
                                                    if (json.getCode() == 200) {
                                                        String up = json.getContent().getToken();
                                                        if (!TextUtils.isEmpty(up)) {
                                                            File file1;
                                                            // Only the first item is uploaded, which matches the
                                                            // video grid's limit of one.
                                                            if (TextUtils.isEmpty(mAdapter3.getData().get(0).getCompressPath())) {
                                                                file1 = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? new File(mAdapter3.getData().get(0).getSandboxPath()) : new File(mAdapter3.getData().get(0).getRealPath());
                                                            } else {
                                                                file1 = new File(mAdapter3.getData().get(0).getCompressPath());
                                                            }
                                                            uploadManager.put(file1, "video_good_" + time + ".mp4", up, new UpCompletionHandler() {
                                                                @Override
                                                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                                                    if (info.isOK()) {
                                                                        Log.e("qiniu", "Upload Success");
                                                                        //视频上传成功后提交商品
                                                                        goodsParams.put("url_video", "http://cdn.shop.example/video_good_" + time + ".mp4");
                                                                        goodsParams.put("remark", goodsContent);
                                                                        goodsParams.put("area_name", area_name);
                                                                        goodsParams.put("shop_img", substring);
                                                                        goodsParams.put("info_pic_json", allPic);
                                                                        goodsParams.put("related_user_id", PrefUtils.getParameter("user_id"));
                                                                        goodsParams.put("guige", guigeshuju);
                                                                        goodsParams.put("class_id", commonBean.getId());
                                                                        goodsParams.put("market", switch_button.isChecked() ? "1" : "0");
                                                                        if (switch_button.isChecked()) {
                                                                            goodsParams.put("market_id", daji_id);
                                                                        }
                                                                        // Final submit. A response status of 200 clears the
                                                                        // draft and finishes the screen. The message is
                                                                        // shown in every case and may appear twice on
                                                                        // success.
                                                                        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_add", goodsParams, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                                                                            @Override
                                                                            public void requestSuccess(CommonSuccessBean json) {
                                                                                stopProgressDialog();
                                                                                if (200 == json.getStatus()) {
                                                                                    showToastShort(json.getMsg());
                                                                                    clearDataTemp();
                                                                                    finish();
                                                                                }
                                                                                showToastShort(json.getMsg());
                                                                            }

                                                                            @Override
                                                                            public void requestError(String errorMsg, int errorType) {
                                                                                // A network error on the final post only closes the
                                                                                // progress dialog. The form and draft stay, so the
                                                                                // user can submit again.
                                                                                stopProgressDialog();
                                                                            }
                                                                        });
                                                                    } else {
                                                                        stopProgressDialog();
                                                                        showToastShort("上传失败,请重新尝试!");
                                                                    }
                                                                }
                                                            }, null);
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void requestError(String errorMsg, int errorType) {
                                                    stopProgressDialog();
                                                    showToastShort("上传失败,请重新尝试!2");
                                                }
                                            };
                                            HttpUtils.postHttpMessage("http://api.shop.example:99/api/Qiniu/tokennew", videoTokenParams, TokenBean.class, videocallBack);
                                        } else {
                                            goodsParams.put("remark", goodsContent);
                                            goodsParams.put("area_name", area_name);
                                            goodsParams.put("shop_img", substring);
                                            goodsParams.put("info_pic_json", allPic);
                                            goodsParams.put("related_user_id", PrefUtils.getParameter("user_id"));
                                            goodsParams.put("guige", guigeshuju);
                                            goodsParams.put("class_id", commonBean.getId());
                                            goodsParams.put("market", switch_button.isChecked() ? "1" : "0");
                                            if (switch_button.isChecked()) {
                                                goodsParams.put("market_id", daji_id);
                                            }
                                            HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_add", goodsParams, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                                                @Override
                                                public void requestSuccess(CommonSuccessBean json) {
                                                    stopProgressDialog();
                                                    if (200 == json.getStatus()) {
                                                        showToastShort(json.getMsg());
                                                        clearDataTemp();
                                                        finish();
                                                    }
                                                    showToastShort(json.getMsg());
                                                }

                                                @Override
                                                public void requestError(String errorMsg, int errorType) {
                                                    stopProgressDialog();
                                                }
                                            });
                                        }
                                    }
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

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                Log.e("qiniu", "errorMsg 失败" + key + "   errorMsg   " + errorMsg);
                showToastShort("上传失败,请重新尝试!2");
            }
        };
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Qiniu/tokennew", map, TokenBean.class, tokenCallBack);
    }

    /**
     * A token answer that isn't 200 or holds no token stops the progress and says the upload failed.
     */
    private boolean tokenMissing(TokenBean json) {
        if (json.getCode() != 200 || TextUtils.isEmpty(json.getContent().getToken())) {
            stopProgressDialog();
            showToastShort("上传失败,请重新尝试!");
            return true;
        }
        return false;
    }

    /**
     * Starts publishing by uploading every content image. The cover uploads and the final post
     * follow from the completion callbacks. The called code indexes mAdapter2's data, which
     * fabuPost has checked is non-empty.
     */
    private void getTokenFromService(String goodsName, String goodsContent, DialogInterface dialog) {//七牛云
        // Both URL maps are emptied so a new submit does not count indices left over from an
        // earlier, partly failed attempt.
        pictureMap1.clear();
        pictureMap.clear();
        for (int i = 0; i < mAdapter2.getData().size(); i++) {
            Calendar calendar = Calendar.getInstance();
            long time = calendar.getTimeInMillis();
            try {
                // A 1 ms pause between loop passes keeps the timestamp-based keys unique, as in
                // the cover loop.
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            upLoadPicToQiNiuFirst("pic_" + time + ".jpg", i, goodsName, goodsContent, dialog);
        }
    }

    /**
     * One callback serves the three picker screens, told apart by result code. Any other code,
     * including a cancel, changes nothing.
     */
    private ActivityResultLauncher<Intent> createPOIActivityResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        int resultCode = result.getResultCode();
                        // Pickup location result. The coordinate fields are always overwritten,
                        // but the pickup text is filled only when the name and both coordinates
                        // are non-empty; otherwise it is cleared.
                        if (resultCode == 333) {//自提地地址
                            String address = result.getData().getStringExtra("name");
                            String jingdu = result.getData().getStringExtra("latitude");
                            String weidu = result.getData().getStringExtra("longitude");
                            longitude = weidu;
                            latitude = jingdu;
                            if (TextUtils.isEmpty(address) || TextUtils.isEmpty(jingdu) || TextUtils.isEmpty(weidu)) {
                                etZTD.setText("");
                            } else {
                                etZTD.setText(address);
                            }
                        } else if (resultCode == 1111) {//添加商品选择要加入的集市
                            String collectMarket = result.getData().getStringExtra("daji_name");//要加入的集市名称
                            String collectMarket_id = result.getData().getStringExtra("daji_id");//要加入的集市id
                            if (!TextUtils.isEmpty(collectMarket)) {
                                tvChooseDJ.setText(collectMarket);
                                daji_name = collectMarket;
                                daji_id = collectMarket_id;
                            }
                        } else if (resultCode == 9999) {//选择商品类型
                            String goods_type_name = result.getData().getStringExtra("goods_type_name");//选择的商品类型名称
                            String goods_type_id = result.getData().getStringExtra("goods_type_id");//选择的商品类型id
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
     * Receives the gallery result in onActivityResult before it is handed to the cover or content
     * adapter.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();
    /**
     * Index-to-URL maps for covers (pictureMap) and content images (pictureMap1). Filling them
     * completely is what moves the upload chain from one stage to the next. getTokenFromService
     * clears both.
     */
    Map<Integer, String> pictureMap = new HashMap<Integer, String>();
    Map<Integer, String> pictureMap1 = new HashMap<Integer, String>();

    /**
     * ButterKnife routes these view clicks here. Save and submit each ask for confirmation first,
     * the pickers use the shared launcher, and the spec screen answers through EventBus.
     */
    @OnClick({R.id.btSave, R.id.btSubmit, R.id.llChooseDJ, R.id.llGoodsAddress, R.id.llGoodsSpecification,
            R.id.ll_common_back, R.id.tvGoodsType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btSave:
                save();
                break;
            case R.id.llChooseDJ:
                Intent intentOne = new Intent(App.context, ChooseTaTaDaJiActivity.class);
                intentOne.putExtra("choose_name", daji_name);//选择的集市名称
                mPOIActivityResultLauncher.launch(intentOne);
                break;
            case R.id.btSubmit:
                // Only a logged-in user gets the confirmation dialog. Everyone else is sent to the
                // login screen and nothing is uploaded.
                if (AppUtils.IsLogin()) {
                    DialogNewUtils.Builder builder = new DialogNewUtils.Builder(XdAddGoodsActivity.this, false, false,
                            "您是否提交并上架该商品?", "提交", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // fabuPost only checks the form and starts asynchronous uploads, so
                            // the dialog is dismissed straight away while publishing goes on
                            // behind the progress dialog.
                            fabuPost(dialog);
                            if (null != dialog) {
                                dialog.dismiss();
                            }
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create(0).show();
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.llGoodsAddress:
                showPopupWindowCity();
                break;
            case R.id.llGoodsSpecification:
                // The current spec JSON is passed in so the spec screen can show existing specs.
                // Its result comes back through onEvent, not through the launcher.
                GoodsSpecsSettingActivity.forward(XdAddGoodsActivity.this, "", guigeshuju);
                break;
            case R.id.tvGoodsType:
                Intent intent = new Intent(App.context, GoodsTypeSettingChooseActivity.class);
                mPOIActivityResultLauncher.launch(intent);
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    /**
     * Asks for confirmation before saving the draft. Saving keeps the user on this screen.
     */
    private void save() {
        DialogNewUtils.Builder builder = new DialogNewUtils.Builder(XdAddGoodsActivity.this, false, false,
                "您是否先保存该商品?", "保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveDataTemp();
                dialog.dismiss();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(0).show();
    }

    /**
     * Tapping a cover opens the full-screen preview over the cover list.
     * MyExternalPreviewEventListener gets the adapter so changes made in the preview can reach it.
     */
    OnItemClickListener onItemClickListenerTwo = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (mAdapter.getData().size() > 0) {
                PictureSelector.create(XdAddGoodsActivity.this).openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(selectorStyle)
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(null, mAdapter))
                        .startActivityPreview(position, true, mAdapter.getData());
            }
        }
    };
    OnItemClickListener onItemClickListener3 = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (mAdapter3.getData().size() > 0) {
                PictureSelector.create(XdAddGoodsActivity.this).openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(selectorStyle)
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(null, mAdapter3))
                        .startActivityPreview(position, true, mAdapter3.getData());
            }
        }
    };
    OnItemClickListener onItemClickListener2 = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (mAdapter2.getData().size() > 0) {
                PictureSelector.create(XdAddGoodsActivity.this).openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(selectorStyle)
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(null, mAdapter2))
                        .startActivityPreview(position, true, mAdapter2.getData());
            }
        }
    };

    /**
     * Sets up the three 4-column grids with 8 dp spacing, their adapters with limits of 8, 12 and
     * 1, tap previews, long-press dragging, and a touch helper for each grid that shares one
     * DragListener and the scale and delete flags.
     */
    private void initRecycler() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager3 = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recyclerBanner.setLayoutManager(manager);
        recyclerContent.setLayoutManager(manager2);
        recycler_banner_video.setLayoutManager(manager3);
        recyclerBanner.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        recyclerContent.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        recycler_banner_video.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        // Each adapter gets its own add-click listener, which opens the matching picker with its
        // own limit.
        mAdapter = new XdGridImageAdapter(this, onAddPicClickListener);
        mAdapter2 = new XdGridImageAdapter(this, onAddPicClickListener2);
        mAdapter3 = new XdGridImageAdapter(this, onAddPicClickListener3);
        recyclerBanner.setAdapter(mAdapter);
        recyclerContent.setAdapter(mAdapter2);
        recycler_banner_video.setAdapter(mAdapter3);
        mAdapter.setSelectMax(8);
        mAdapter2.setSelectMax(12);
        mAdapter3.setSelectMax(1);
        mAdapter.setOnItemClickListener(onItemClickListenerTwo);
        mAdapter3.setOnItemClickListener(onItemClickListener3);
        mAdapter2.setOnItemClickListener(onItemClickListener2);
        // A long press resets the scale flags for a new drag and starts it. When the list holds
        // exactly 9 items, the last position is not dragged.
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            needScaleBig = true;
            needScaleSmall = true;
            int size = mAdapter.getData().size();
            if (size != 9) {
                mItemTouchHelper.startDrag(holder);
            } else {
                if (holder.getLayoutPosition() != (size - 1)) {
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
                if (holder.getLayoutPosition() != (size - 1)) {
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
                if (holder.getLayoutPosition() != (size - 1)) {
                    mItemTouchHelper3.startDrag(holder);
                }
            }
        });
        // Drives the delete bar shared by all three grids. deleteState switches its text and icon
        // between the normal and let-go-to-delete looks, and dragState fades it in when a drag
        // starts and out when it ends.
        mDragListener = new DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
                if (isDelete) {
                    tvDeleteText.setText(getString(R.string.app_let_go_drag_delete));
                    tvDeleteText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_let_go_delete, 0, 0);
                } else {
                    tvDeleteText.setText(getString(R.string.app_drag_delete));
                    tvDeleteText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.picture_icon_delete, 0, 0);
                }
            }

            @Override
            public void dragState(boolean isStart) {
                // Visibility is checked first, so repeated calls in the same state do not start
                // the fade animation again.
                int visibility = tvDeleteText.getVisibility();
                if (isStart) {
                    if (visibility == View.GONE) {
                        tvDeleteText.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
                        tvDeleteText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (visibility == View.VISIBLE) {
                        tvDeleteText.animate().alpha(0).setDuration(300).setInterpolator(new AccelerateInterpolator());
                        tvDeleteText.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Drag handling for the cover grid: items of view type 1 are never moved, made
        // see-through, drawn or deleted. Other items can be dragged in any direction and are
        // deleted when released inside the delete bar's zone. Swiping is disabled.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                int dragFlags;
                // Called when a drag begins, so lowering the alpha here marks the lifted item.
                // clearView sets it back to 1.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(0.7f); // 改变透明度
                }
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                        | ItemTouchHelper.RIGHT;
                // A swipe value of 0 turns swiping off, so only dragging is possible.
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                try {
                    // Swaps neighbours one step at a time, so the moved item lands at the target
                    // and the rest shift by one. For example, moving from 0 to 3 swaps (0,1),
                    // (1,2) and (2,3). A type-1 target is skipped.
                    int fromPosition = viewHolder.getAdapterPosition();
                    int t = target.getAdapterPosition();
                    if (target.getItemViewType() != 1) {
                        if (fromPosition < t) {
                            for (int i = fromPosition; i < t; i++) {
                                Collections.swap(mAdapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > t; i--) {
                                Collections.swap(mAdapter.getData(), i, i - 1);
                            }
                        }
                        mAdapter.notifyItemMoved(fromPosition, t);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns true even when nothing moved, and exceptions are only logged, so a bad
                // position does not end the drag with a crash.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            // Runs on every drag frame. It grows the item on the first frame, decides whether the
            // finger is over the delete bar, and deletes the item on the first in-zone frame after
            // release.
            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                    float dY, int actionState, boolean isCurrentlyActive) {
                if (viewHolder.getItemViewType() == 1) {
                    return;
                }
                if (mDragListener == null) {
                    return;
                }
                // scaleXBy adds to the current scale, so growing only once per drag stops the item
                // from growing a little more on every frame.
                if (needScaleBig) {
                    viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100);
                    needScaleBig = false;
                    needScaleSmall = false;
                }
                // The threshold is the delete bar's bottom minus the list height and the bar
                // height. For example, a bottom of 2000, list height 300 and bar height 100 give
                // 1600, so a downward offset of 1600 px or more counts as inside the zone.
                int slop = recyclerView.getHeight() + tvDeleteText.getHeight();
                if (dY >= tvDeleteText.getBottom() - slop) {
                    mDragListener.deleteState(true);
                    // Deletion waits for isUpward, so hovering over the zone only changes the
                    // bar's look. The item is hidden before removal so it does not flash back
                    // during the settle animation, and the method returns without drawing it.
                    if (isUpward) {
                        viewHolder.itemView.setVisibility(View.INVISIBLE);
                        mAdapter.delete(viewHolder.getAdapterPosition());
                        resetState();
                        return;
                    }
                } else {
                    // An invisible item outside the zone is one that was already deleted, so the
                    // delete bar is hidden.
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

            // A drag starting on a non-type-1 item shows the delete bar. A null holder counts as
            // type 1, so the base method is not called for it.
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                int type = viewHolder != null ? viewHolder.getItemViewType() : 1;
                if (type != 1) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        if (mDragListener != null) {
                            mDragListener.dragState(true);
                        }
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            // ItemTouchHelper asks for this duration when the finger lifts and the item starts
            // settling. That moment sets isUpward, so the next in-zone frame deletes the item, and
            // lets the item scale back.
            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType,
                                             float animateDx, float animateDy) {
                needScaleSmall = true;
                isUpward = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            // After any drag, the item's alpha is restored, the whole grid is refreshed so it
            // matches the reordered list, and the shared delete state is reset.
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() == 1) {
                    return;
                }
                viewHolder.itemView.setAlpha(1.0f);
                super.clearView(recyclerView, viewHolder);
                mAdapter.notifyDataSetChanged();
                resetState();
            }
        });
        // Same drag, reorder and drag-to-delete behaviour as the cover helper, but applied to the
        // content grid's adapter.
        mItemTouchHelper2 = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                int dragFlags;
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(0.7f); // 改变透明度
                }
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                        | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                try {
                    int fromPosition = viewHolder.getAdapterPosition();
                    int t = target.getAdapterPosition();
                    if (target.getItemViewType() != 1) {
                        if (fromPosition < t) {
                            for (int i = fromPosition; i < t; i++) {
                                Collections.swap(mAdapter2.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > t; i--) {
                                Collections.swap(mAdapter2.getData(), i, i - 1);
                            }
                        }
                        mAdapter2.notifyItemMoved(fromPosition, t);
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

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                    float dY, int actionState, boolean isCurrentlyActive) {
                if (viewHolder.getItemViewType() == 1) {
                    return;
                }
                if (mDragListener == null) {
                    return;
                }
                if (needScaleBig) {
                    viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100);
                    needScaleBig = false;
                    needScaleSmall = false;
                }
                int slop = recyclerView.getHeight() + tvDeleteText.getHeight();
                if (dY >= tvDeleteText.getBottom() - slop) {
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

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                int type = viewHolder != null ? viewHolder.getItemViewType() : 1;
                if (type != 1) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        if (mDragListener != null) {
                            mDragListener.dragState(true);
                        }
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType,
                                             float animateDx, float animateDy) {
                needScaleSmall = true;
                isUpward = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() == 1) {
                    return;
                }
                viewHolder.itemView.setAlpha(1.0f);
                super.clearView(recyclerView, viewHolder);
                mAdapter2.notifyDataSetChanged();
                resetState();
            }
        });

        // Same behaviour again for the video grid. Its limit of one item leaves little to reorder,
        // but drag-to-delete still works.
        mItemTouchHelper3 = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                int dragFlags;
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(0.7f); // 改变透明度
                }
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                        | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                try {
                    int fromPosition = viewHolder.getAdapterPosition();
                    int t = target.getAdapterPosition();
                    if (target.getItemViewType() != 1) {
                        if (fromPosition < t) {
                            for (int i = fromPosition; i < t; i++) {
                                Collections.swap(mAdapter3.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > t; i--) {
                                Collections.swap(mAdapter3.getData(), i, i - 1);
                            }
                        }
                        mAdapter3.notifyItemMoved(fromPosition, t);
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

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                    float dY, int actionState, boolean isCurrentlyActive) {
                if (viewHolder.getItemViewType() == 1) {
                    return;
                }
                if (mDragListener == null) {
                    return;
                }
                if (needScaleBig) {
                    viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100);
                    needScaleBig = false;
                    needScaleSmall = false;
                }
                int slop = recyclerView.getHeight() + tvDeleteText.getHeight();
                if (dY >= tvDeleteText.getBottom() - slop) {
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

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                int type = viewHolder != null ? viewHolder.getItemViewType() : 1;
                if (type != 1) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        if (mDragListener != null) {
                            mDragListener.dragState(true);
                        }
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType,
                                             float animateDx, float animateDy) {
                needScaleSmall = true;
                isUpward = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() == 1) {
                    return;
                }
                viewHolder.itemView.setAlpha(1.0f);
                super.clearView(recyclerView, viewHolder);
                mAdapter3.notifyDataSetChanged();
                resetState();
            }
        });
        // Each helper is attached to its own RecyclerView. Without attaching, the long-press
        // startDrag calls would have nothing to act on.
        mItemTouchHelper.attachToRecyclerView(recyclerBanner);
        mItemTouchHelper2.attachToRecyclerView(recyclerContent);
        mItemTouchHelper3.attachToRecyclerView(recycler_banner_video);
    }

    /**
     * Puts the shared delete bar back to its idle look, hides it and clears isUpward, so the next
     * drag needs a new release before anything is deleted.
     */
    private void resetState() {
        if (mDragListener != null) {
            mDragListener.deleteState(false);
            mDragListener.dragState(false);
        }
        isUpward = false;
    }

    /**
     * Tells onActivityResult which adapter gets the gallery result for request code 188. The cover
     * and video pickers set "0" and the content picker sets "1".
     */
    private String chhooseType = "0";//0：封面  1：内容图

    /**
     * Opens the image gallery for covers (1 to 8 images, no camera). The current covers are passed
     * as the preselection, so the result is the full new cover list.
     */
    private XdGridImageAdapter.onAddPicClickListener onAddPicClickListener = new XdGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            chhooseType = "0";
            PictureSelector.create(XdAddGoodsActivity.this)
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
     * The same gallery for content images with a limit of 12. Setting chhooseType to "1" sends the
     * result to the content adapter.
     */
    private XdGridImageAdapter.onAddPicClickListener onAddPicClickListener2 = new XdGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            chhooseType = "1";
            PictureSelector.create(XdAddGoodsActivity.this)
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
     * Opens a video-only gallery limited to one item. The result comes back through the callback
     * below rather than through onActivityResult.
     */
    private XdGridImageAdapter.onAddPicClickListener onAddPicClickListener3 = new XdGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            chhooseType = "0";
            PictureSelector.create(XdAddGoodsActivity.this)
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
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // The returned list replaces the video adapter's data. Cancelling
                            // leaves the current video in place.
                            mAdapter3.setList(result);
                            mAdapter3.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    };
}
