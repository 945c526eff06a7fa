/*
 * Edits the spec rows of a goods item: a name list on top and, below it, a row for each spec with
 * picture, stock, price, VIP price and a fee line. Both lists render one shared bean list, so
 * edits from either end up in the same beans; a delete goes through the name adapter and the price
 * adapter is only notified. Tapping a row picture checks storage permission, then opens the image
 * picker with crop, requests a token and uploads the file; on success the URL is stored on that
 * row's bean. Saving checks every row through its EditTexts, copies stock and price into the
 * beans, posts the list as JSON on EventBus and closes the screen.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.CommonSuccessBean;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.faxian.bean.TokenBean;
import com.example.yjf.tata.message.utils.EditInputFilter;
import com.example.yjf.tata.pop.AllSettingGoodsSpecesActionUtils;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.GlideEngine;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PhotoUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.bean.GoodsSpecesSetBean;
import com.example.yjf.tata.wode.xiaodian.bean.ServicePriceBean;
import com.example.yjf.tata.wode.xiaodian.view.ImageCropEngine;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.example.yjf.tata.zijia.utils.AndroidBug5497Workaround;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品规格设置
 */
public class GoodsSpecsSettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llSetPrice)
    LinearLayout llSetPrice;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    private GoodsSpecesSetAdapter goodsSpecesSetAdapter;
    /**
     * Both adapters get this same list instance through setNewData. A row added, changed or
     * removed through one of them is seen by the other and by submit.
     */
    private List<GoodsSpecesSetBean> goInfoBeanList = new ArrayList<>();
    /**
     * Draws the stock, price, VIP price and picture row for each spec, and shows the service fee
     * worked out from the current price.
     */
    private GoodsSpecesSetPriceAdapter goodsSpecesSetPriceAdapter;
    /**
     * Used only for the storage read permission request; the picker is opened with the request
     * code passed to autoObtainStoragePermission, which is 1314 for a picture tap.
     */
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    private Uri cropImageUri;
    /**
     * Starts as a fixed path; onActivityResult replaces it with the picker's cropped file, and
     * getTokenFromService uploads whatever file it then points to.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Decoded crop used as the row preview; when decoding gives null, both the preview and the
     * upload are skipped.
     */
    private Bitmap bitmap;
    /**
     * Row whose image was last tapped. It is read again when the picker returns and when the
     * upload starts; the row picked then gets the URL.
     */
    private int clickpostion = 0;
    /**
     * Created in initView; this one instance serves every picture upload from this screen.
     */
    private UploadManager uploadManager;
    /**
     * JSON array of spec beans passed in by the caller; when it is null or empty, the list starts
     * empty.
     */
    private String shuju = "";
    /**
     * Non-empty when the caller passed a goods id; submit then posts the edit event instead of the
     * add event.
     */
    private String id;

    @Override
    protected int initContentView() {
        return R.layout.activity_goods_specs_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must run before any bound view is used; the immersion bar and the title below both need
        // the bound fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true) .init();
AndroidBug5497Workaround.assistActivity(this);
        tvTitle.setText("商品规格");
        uploadManager = new UploadManager();
        id = getIntent().getStringExtra("id");
        shuju = getIntent().getStringExtra("shuju");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsSpecesSetAdapter = new GoodsSpecesSetAdapter(R.layout.item_goods_speces_setting_layout);
        goodsSpecesSetPriceAdapter = new GoodsSpecesSetPriceAdapter(R.layout.item_goods_speces_setting_price_layout);
        recyclerView.setAdapter(goodsSpecesSetAdapter);
        recyclerViewContent.setAdapter(goodsSpecesSetPriceAdapter);
        // The field is replaced before setNewData, so both adapters and submit hold the parsed
        // list and not the initial empty one.
        if (!TextUtils.isEmpty(shuju)) {
            goInfoBeanList = AppUtils.getObjectList(shuju, GoodsSpecesSetBean.class);
        }
        goodsSpecesSetAdapter.setNewData(goInfoBeanList);
        goodsSpecesSetPriceAdapter.setNewData(goInfoBeanList);
        // The price section is hidden while there are no specs; each add and each delete repeats
        // this same check.
        if (goodsSpecesSetAdapter.getData().size() > 0) {
            llSetPrice.setVisibility(View.VISIBLE);
        } else {
            llSetPrice.setVisibility(View.GONE);
        }


    }

    /**
     * Starts this screen. An empty id makes submit report an add, and shuju carries the current
     * spec list as JSON.
     */
    public static void forward(Context context, String id, String shuju) {
        Intent intent = new Intent(App.context, GoodsSpecsSettingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("shuju", shuju);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        // In the name list only the delete icon reacts; other child clicks are ignored.
        goodsSpecesSetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsSpecesSetBean goodsSpecesSetBean = (GoodsSpecesSetBean) adapter.getItem(position);
                if (goodsSpecesSetBean != null && view.getId() == R.id.ivDelete) {
                    // This local id is the spec's own server id, and it hides the screen's goods
                    // id field inside this block.
                    String id = goodsSpecesSetBean.getId();
                    // Specs already saved on the server are deleted there first
                    if (!TextUtils.isEmpty(id)) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("id", "" + id);
                        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_guigedel", params, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                            @Override
                            public void requestSuccess(CommonSuccessBean json) {
                                int status = json.getStatus();
                                if (200 == status) {
                                    // The index is found again instead of reusing position,
                                    // because the list may have changed while the request ran; a
                                    // bean that is no longer there gives -1, and then nothing is
                                    // removed.
                                    int index = goodsSpecesSetAdapter.getData().indexOf(goodsSpecesSetBean);
                                    if (index >= 0) {
                                        // Removing through the name adapter already takes the bean
                                        // out of the shared list, so the price adapter is only
                                        // notified; calling remove on it as well would drop a
                                        // second spec.
                                        goodsSpecesSetAdapter.remove(index);
                                        goodsSpecesSetPriceAdapter.notifyItemRemoved(index);
                                    }
                                    if (goodsSpecesSetAdapter.getData().size() > 0) {
                                        llSetPrice.setVisibility(View.VISIBLE);
                                    } else {
                                        llSetPrice.setVisibility(View.GONE);

                                    }
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {

                            }
                        });
                    } else {
                        // A spec with no server id has no record to delete remotely, so it is
                        // removed at once by position.
                        goodsSpecesSetAdapter.remove(position);
                        goodsSpecesSetPriceAdapter.notifyItemRemoved(position);
                        if (goodsSpecesSetAdapter.getData().size() > 0) {
                            llSetPrice.setVisibility(View.VISIBLE);
                        } else {
                            llSetPrice.setVisibility(View.GONE);

                        }
                    }


                }
            }
        });
        // A picture tap records the row and starts the permission and picker flow with request
        // code 1314, which is the code onActivityResult checks for.
        goodsSpecesSetPriceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivHead) {
                    clickpostion = position;
                    autoObtainStoragePermission(1314);
                }
            }
        });
    }


    /**
     * Name rows. Each name edit is written into the bound bean, and the price row at the same
     * position is redrawn.
     */
    public class GoodsSpecesSetAdapter extends BaseQuickAdapter<GoodsSpecesSetBean, BaseViewHolder> {

        public GoodsSpecesSetAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsSpecesSetBean item) {
            EditText etName = helper.getView(R.id.etName);
            // A recycled holder still carries the previous item's watcher under this tag. It is
            // removed before setText, so loading this item's name does not write into the old
            // bean.
            if (etName.getTag(R.id.etName) instanceof TextWatcher) {
                etName.removeTextChangedListener((TextWatcher) etName.getTag(R.id.etName));
            }
            etName.setText(item.getName());
            helper.addOnClickListener(R.id.ivDelete);
            TextWatcher nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The name edit is written into the bound list entry, which keeps its server
                    // id and head, and the matching price row is redrawn so its tvName follows.
                    item.setName(etName.getText().toString().trim());

                    goodsSpecesSetPriceAdapter.notifyItemChanged(helper.getLayoutPosition());
                }
            };
            etName.addTextChangedListener(nameWatcher);
            // Stored under the view's own id as key, so the next bind of this holder can find the
            // watcher and remove it.
            etName.setTag(R.id.etName, nameWatcher);


        }
    }

    /**
     * Price rows. The stock and price watchers write into the bound bean; the VIP price field is
     * only displayed here.
     */
    public class GoodsSpecesSetPriceAdapter extends BaseQuickAdapter<GoodsSpecesSetBean, BaseViewHolder> {

        public GoodsSpecesSetPriceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsSpecesSetBean item) {
            EditText etKuCun = helper.getView(R.id.etKuCun);
            EditText etPrice = helper.getView(R.id.etPrice);
            EditText etVipPrice = helper.getView(R.id.etVipPrice);
            TextView tvServicePriceTitle = helper.getView(R.id.tvServicePriceTitle);
            TextView tvServicePrice = helper.getView(R.id.tvServicePrice);
            // Both price fields get the same EditInputFilter; the stock field has no filter.
            InputFilter[] filters = new InputFilter[]{new EditInputFilter()};
            etPrice.setFilters(filters);
            etVipPrice.setFilters(filters);

            CustomShapeImageView ivHead = helper.getView(R.id.ivHead);
            // When the head is empty, any pending Picasso load on this recycled view is cancelled,
            // so a picture meant for an earlier row cannot land here; the default image is shown
            // instead.
            if (!TextUtils.isEmpty(item.getHead())) {
                Picasso.with(App.context).load(item.getHead()).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(ivHead);

            } else {
                Picasso.with(App.context).cancelRequest(ivHead);
                ivHead.setImageResource(R.mipmap.tata);
            }

            // Shows the service fee rate and the price left after the fee is deducted
            Map<String, String> params2 = new HashMap<String, String>();
            // Each bind asks the server for the fee rate, and the reply reads the price field at
            // the time it arrives. For example, price 100 and percentage 0.05 give a fee of 5.00,
            // a title rate of 5.00 and a shown price of 100 − 5.00 = ¥95.00, rounded half up to
            // two places.
            HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_price_js", params2, ServicePriceBean.class, new RequestCallBack<ServicePriceBean>() {
                @Override
                public void requestSuccess(ServicePriceBean json) {
                    if (json.getStatus() == 200) {
                        String priceText = etPrice.getText().toString();
                        if (TextUtils.isEmpty(priceText)) {
                            return;
                        }
                        double percentage = json.getPercentage();
                        BigDecimal etPriceMoney = new BigDecimal(priceText);
                        BigDecimal bigDecimalPercent = new BigDecimal("" + percentage);
                        BigDecimal servicePriceMoney = etPriceMoney.multiply(bigDecimalPercent);
                        BigDecimal servicePricePercent = bigDecimalPercent.multiply(new BigDecimal("100"));
                        // The variable is reused: it first holds the fee amount, then the net
                        // price after the fee, and only the net price is displayed.
                        servicePriceMoney = etPriceMoney.subtract(servicePriceMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                        tvServicePriceTitle.setText("(单价收取" + servicePricePercent + "%服务费)");
                        tvServicePrice.setText("¥" + servicePriceMoney);
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });


            // The same tag pattern as for the name field: the watcher from the holder's previous
            // bind is removed, so this item's price is not written into another bean.
            Object oldWatcher = etPrice.getTag(R.id.etPrice);
            if (oldWatcher instanceof TextWatcher) {
                etPrice.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every text change sends a new rate request. Each reply recomputes from the
                    // field's text at reply time, so every shown result matches the text at that
                    // moment.
                    Map<String, String> params2 = new HashMap<String, String>();
                    HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_price_js", params2, ServicePriceBean.class, new RequestCallBack<ServicePriceBean>() {
                        @Override
                        public void requestSuccess(ServicePriceBean json) {
                            if (json.getStatus() == 200) {
                                String priceText = etPrice.getText().toString();
                                if (TextUtils.isEmpty(priceText)) {
                                    return;
                                }
                                double percentage = json.getPercentage();
                                BigDecimal etPriceMoney = new BigDecimal(priceText);
                                BigDecimal bigDecimalPercent = new BigDecimal("" + percentage);
                                BigDecimal servicePriceMoney = etPriceMoney.multiply(bigDecimalPercent);
                                BigDecimal servicePricePercent = bigDecimalPercent.multiply(new BigDecimal("100"));
                                servicePriceMoney = etPriceMoney.subtract(servicePriceMoney).setScale(2, BigDecimal.ROUND_HALF_UP);

                                tvServicePriceTitle.setText("(单价收取" + servicePricePercent + "%服务费)");
                                tvServicePrice.setText("¥" + servicePriceMoney);
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {

                        }
                    });

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Kept in the bean, so a redrawn row (a name edit, 批量设置) shows it again.
                    item.setPrice(s.toString());
                }
            };
            etPrice.addTextChangedListener(watcher);
            etPrice.setTag(R.id.etPrice, watcher);
            Object oldKuCunWatcher = etKuCun.getTag(R.id.etKuCun);
            if (oldKuCunWatcher instanceof TextWatcher) {
                etKuCun.removeTextChangedListener((TextWatcher) oldKuCunWatcher);
            }
            TextWatcher kuCunWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stock is kept in the bean for the same reason as the price, so a redrawn row
                    // shows it again.
                    item.setKucun(s.toString());
                }
            };
            etKuCun.addTextChangedListener(kuCunWatcher);
            etKuCun.setTag(R.id.etKuCun, kuCunWatcher);


            // These setText calls run after the new watchers are attached. So each bind writes the
            // shown stock and price back into the bean, and the price change also sends a rate
            // request.
            helper.setText(R.id.tvName, item.getName());
            etKuCun.setText(item.getKucun());
            etPrice.setText(item.getPrice());
            // The VIP price has no watcher; submit later sets it to the same value as the price.
            etVipPrice.setText(item.getVipprice());
            helper.addOnClickListener(R.id.ivHead);
        }
    }

    /**
     * Opens the single-image picker under the given request code, but only when storage read
     * permission is already granted.
     */
    private void autoObtainStoragePermission(int request) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // When the permission is missing, this call only asks for it and does not open the
            // picker.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            // One image exactly, camera tile shown, crop engine attached. The result comes back to
            // onActivityResult under the request code.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .isDisplayCamera(true)
                    .setCropEngine(new ImageCropEngine())
                    .forResult(request);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a non-null result for request 1314, the picture tap, is handled.
        if (data != null && requestCode == 1314) {
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            // getCutPath is the cropped image. It becomes fileCropUri, which the upload then
            // sends.
            fileCropUri = new File(result.get(0).getCutPath());
            cropImageUri = Uri.fromFile(fileCropUri);
            bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);

            // The key is "kucun_pic_" plus the current time in milliseconds plus ".jpg", for
            // example kucun_pic_123.jpg at 123 ms. The same key is used for the token request and
            // for the upload.
            String key = "kucun_pic_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
            if (bitmap != null) {
                // The bitmap is shown directly in the tapped row as a preview; the bean's head
                // changes only after the upload succeeds.
                CustomShapeImageView viewByPosition = (CustomShapeImageView) goodsSpecesSetPriceAdapter.getViewByPosition(recyclerViewContent, clickpostion, R.id.ivHead);
                viewByPosition.setImageBitmap(bitmap);
                getTokenFromService(key);
            }
        }
    }


    @OnClick({R.id.ll_common_back, R.id.ivAdd, R.id.tvAllSetting, R.id.btSave})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_common_back) {
            finish();
        } else if (viewId == R.id.ivAdd) {
            // Appends a blank spec to the shared list through the name adapter.
            goodsSpecesSetAdapter.addData(new GoodsSpecesSetBean("", "", "", "", "", false));
            if (goodsSpecesSetAdapter.getData().size() > 0) {
                llSetPrice.setVisibility(View.VISIBLE);
            } else {
                llSetPrice.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.tvAllSetting) {
            // Bulk setting opens only when every name row has text. The first empty row is
            // reported counted from 1, so row index 0 shows as 第1个.
            List<GoodsSpecesSetBean> data = goodsSpecesSetAdapter.getData();
            for (int row = 0; row < data.size(); row++) {
                EditText editText = (EditText) goodsSpecesSetAdapter.getViewByPosition(recyclerView, row, R.id.etName);
                String strName = editText.getText().toString().trim();
                if (TextUtils.isEmpty(strName)) {
                    com.hjq.toast.ToastUtils.show("请填写第" + (row + 1) + "个规格名称！");
                    return;
                }

            }
            // The popup gets the shared bean list and the price adapter.
            AllSettingGoodsSpecesActionUtils.show(this, goInfoBeanList, goodsSpecesSetPriceAdapter);
        } else if (viewId == R.id.btSave) {
            submit();

        }
    }

    /**
     * Checks each row in order for name, then stock, then price, all read from the row's
     * EditTexts, and returns at the first empty field. Rows before a failing row have already had
     * their stock and price written into the beans.
     */
    private void submit() {
        List<GoodsSpecesSetBean> data = goodsSpecesSetAdapter.getData();
        for (int row = 0; row < data.size(); row++) {
            EditText editText = (EditText) goodsSpecesSetAdapter.getViewByPosition(recyclerView, row, R.id.etName);
            String strName = editText.getText().toString().trim();
            if (TextUtils.isEmpty(strName)) {
                ToastUtils.showToast(this, "请补全第" + (row + 1) + "个规格名称！");
                return;
            } else {
                EditText etKuCun = (EditText) goodsSpecesSetPriceAdapter.getViewByPosition(recyclerViewContent, row, R.id.etKuCun);
                EditText etPrice = (EditText) goodsSpecesSetPriceAdapter.getViewByPosition(recyclerViewContent, row, R.id.etPrice);
                String kuCun = etKuCun.getText().toString().trim();
                String price = etPrice.getText().toString().trim();
                if (TextUtils.isEmpty(kuCun)) {
                    ToastUtils.showToast(this, "请补全第" + (row + 1) + "个规格的库存！");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showToast(this, "请补全第" + (row + 1) + "个规格的价格！");
                    return;
                }

                goInfoBeanList.get(row).setKucun(kuCun);
                goInfoBeanList.get(row).setPrice(price);
                // The VIP price is saved as the same value as the price.
                goInfoBeanList.get(row).setVipprice(price);

            }
        }
        // The event tag depends on whether a goods id was passed in; the payload is the whole list
        // as JSON in both cases.
        if (!TextUtils.isEmpty(id)) {
            EventBus.getDefault().post(new MyEvent("修改规格成功", "" + new Gson().toJson(goInfoBeanList)));
        } else {
            EventBus.getDefault().post(new MyEvent("添加规格成功", "" + new Gson().toJson(goInfoBeanList)));
        }


        finish();
        Log.e("specs_log", "" + new Gson().toJson(goInfoBeanList));
    }

    /**
     * Gets an upload token for key and then uploads fileCropUri. The progress dialog closes when
     * the token reply arrives, not when the upload completes.
     */
    private void getTokenFromService(String key) {
        showProgressDialog(false);
        // The bean is fixed before the request, so the URL goes to the row selected at this point
        // even if another row is tapped while the upload runs.
        final GoodsSpecesSetBean targetBean = goInfoBeanList.get(clickpostion);
        Map<String, String> params2 = new HashMap<String, String>();
        params2.put("key", key);
        ZiJiaHttpsUtils.token(params2, new RequestCallBack<TokenBean>() {
            @Override
            public void requestSuccess(TokenBean json) {

                if (200 == json.getCode()) {

                    // The upload sends the cropped file under the same key, using the token from
                    // the server.
                    uploadManager.put(fileCropUri, key, "" + json.getContent().getToken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // Only a successful upload sets head, to the fixed base address
                            // followed by the key; a failed upload leaves head as it was.
                            if (info.isOK()) {
                                targetBean.setHead("http://cdn.shop.example/" + key);
                            }
                        }
                    }, null);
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
