/*
 * Edits the stock of each spec of one goods item. It loads the item using the "id" extra, shows
 * its name and first image, and lists its specs in a recycler. The bulk-setting popup and the
 * submit confirmation both work on the adapter's rows. On confirm, the stock typed into each bound
 * row is copied into the spec beans. The whole list is then serialized to JSON and posted back
 * under the same id, and status 200 closes the screen.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.bean.CommonSuccessBean;
import com.example.yjf.tata.pop.AllSettingChangeInventoryActionUtils;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.adapter.ChangeInventoryAdapter;
import com.example.yjf.tata.wode.xiaodian.bean.GoodsSpecesSetBean;
import com.example.yjf.tata.wode.xiaodian.bean.XdEditGoodsBean;
import com.example.yjf.tata.zijia.utils.AndroidBug5497Workaround;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改库存
 */
public class ChangeInventoryActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivGoodsLogo)
    ImageView ivGoodsLogo;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Its GoodsSpecesSetBean list is both what the rows display and what submit changes and
     * serializes.
     */
    private ChangeInventoryAdapter changeInventoryAdapter;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;

    @Override
    protected int initContentView() {
        return R.layout.activity_change_inventory;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        AndroidBug5497Workaround.assistActivity(this);
        tvTitle.setText("修改库存");
        changeInventoryAdapter = new ChangeInventoryAdapter(R.layout.item_change_inventory_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        changeInventoryAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view, null));
        recyclerView.setAdapter(changeInventoryAdapter);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The id extra is set by forward. The same id is sent both to load the item and to save its
     * specs.
     */
    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        showProgressDialog(false);
        HttpUtils.postHttpMessage("http://api.app-backend.example:99/api/shop/shop_ttinfo", map, XdEditGoodsBean.class, new RequestCallBack<XdEditGoodsBean>() {
            @Override
            public void requestSuccess(XdEditGoodsBean json) {
                if (200 == json.getStatus()) {
                    XdEditGoodsBean.InfoBean info = json.getInfo();
                    if (info != null) {
                        tvGoodsName.setText(info.getShop_name());
                        // The specs arrive as a single guige string and are turned into
                        // GoodsSpecesSetBean objects before being shown.
                        List<GoodsSpecesSetBean> goodsSpecesSetBeanList = AppUtils.getObjectList(info.getGuige(), GoodsSpecesSetBean.class);
                        changeInventoryAdapter.setNewData(goodsSpecesSetBeanList);
                        // shop_img is a comma-separated list of image URLs. Only the first is
                        // loaded, with the tata mipmap used as both placeholder and error image.
                        List<String> ivGoodsLogoImgList = Arrays.asList(info.getShop_img().split(","));
                        if (ivGoodsLogoImgList.size() > 0) {
                            Picasso.with(ChangeInventoryActivity.this)
                                    .load(ivGoodsLogoImgList.get(0))
                                    .placeholder(R.mipmap.tata)
                                    .error(R.mipmap.tata)
                                    .into(ivGoodsLogo);
                        }
                    }

                }
                // The progress dialog is closed whether or not the status was 200 or info was
                // present.
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Puts the goods id into the "id" extra, which initData and submit both read.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(context, ChangeInventoryActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @OnClick({R.id.ll_common_back,R.id.btOk, R.id.btAllSetting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btAllSetting:
                // Hands the adapter and its list to the bulk-setting popup so it can reach the
                // same rows that submit reads.
                AllSettingChangeInventoryActionUtils.show(this, changeInventoryAdapter, recyclerView);
                break;
            case R.id.btOk:
                submit();
                break;
        }
    }

    /**
     * Shows a confirmation dialog first. Inputs are read and the request is sent only when the
     * submit button of that dialog is pressed.
     */
    private void submit() {
        DialogUtils dialogUtils = new DialogUtils
                .Builder(this, true, true,
                "是否提交修改？", "提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                List<GoodsSpecesSetBean> goodsSpecesSetBeanList = changeInventoryAdapter.getData();
                for (int i = 0; i < goodsSpecesSetBeanList.size(); i++) {
                    // getViewByPosition returns null for rows without a bound view. Those rows are
                    // skipped and keep their previous kucun value in the submitted list.
                    EditText etNum = (EditText) changeInventoryAdapter.getViewByPosition(recyclerView, i, R.id.etNum);
                    if (etNum == null) continue;
                    String kucun = etNum.getText().toString().trim();
                    if (TextUtils.isEmpty(kucun)) {
                        // A cleared field counts as zero stock, so a row left blank is submitted
                        // with kucun "0".
                        kucun = "0";
                    }
                    goodsSpecesSetBeanList.get(i).setKucun(kucun);
                }
                // Every field of each spec bean is serialized, not only kucun, and it is sent
                // under the same guige key that initData reads.
                String json = new Gson().toJson(goodsSpecesSetBeanList);
                Map<String, String> map = new HashMap<>();
                map.put("id", getIntent().getStringExtra("id"));
                map.put("guige", json);
                showProgressDialog(false);
                HttpUtils.postHttpMessage("http://api.app-backend.example:99/api/shop/shop_priceup", map, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                    @Override
                    public void requestSuccess(CommonSuccessBean json) {
                        if (200 == json.getStatus()) {
                            // Only status 200 closes the screen. The server message is shown as a
                            // toast for any status, while a request error only closes the progress
                            // dialog.
                            finish();
                        }
                        stopProgressDialog();
                        ToastUtils.showToast(ChangeInventoryActivity.this, json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                    }
                });
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        dialogUtils.show();
    }
}
