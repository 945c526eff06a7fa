/*
 * Loads one shop item's spec list from the server and lets the user edit each spec's price, then
 * sends the whole list back. The goods id travels in the "id" intent extra set by forward and is
 * read again by both initData and submit. initData fills the shared changePriceAdapter with the
 * specs, and the bulk-setting popup and submit both work on that same adapter. submit asks for
 * confirmation, copies each row's typed price into its bean, serializes the list to JSON and posts
 * it, and the screen closes when the server answers with status 200.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.yjf.tata.pop.AllSettingChangePriceActionUtils;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.adapter.ChangePriceAdapter;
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
 * 商品管理--批量管理-改价
 */

public class ChangePriceActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ivGoodsLogo)
    ImageView ivGoodsLogo;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds one GoodsSpecesSetBean per spec row, and its data list is the object submit rewrites
     * and serializes, so edits must end up in these beans to be sent.
     */
    private ChangePriceAdapter changePriceAdapter;

    /**
     * Callers must pass the goods id here, because both the load request and the price update read
     * the same "id" extra from the intent.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(context, ChangePriceActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        AndroidBug5497Workaround.assistActivity(this);

        tvTitle.setText("修改价格");

        changePriceAdapter = new ChangePriceAdapter(R.layout.item_change_price_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(changePriceAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        showProgressDialog(false);
        // Posts the goods id to fetch the item's details, and only a status of 200 with a non-null
        // info block updates the name, the spec rows and the image.
        HttpUtils.postHttpMessage("http://api.app.example:99/api/shop/shop_ttinfo", map, XdEditGoodsBean.class, new RequestCallBack<XdEditGoodsBean>() {
            @Override
            public void requestSuccess(XdEditGoodsBean json) {
                if (200 == json.getStatus()) {
                    XdEditGoodsBean.InfoBean infoBean = json.getInfo();
                    if (infoBean != null) {
                        tvGoodsName.setText(infoBean.getShop_name());
                        // The guige field is converted into GoodsSpecesSetBean objects, and these
                        // become the adapter's rows that submit later rewrites and sends back
                        // under the same key.
                        List<GoodsSpecesSetBean> list = AppUtils.getObjectList(infoBean.getGuige(), GoodsSpecesSetBean.class);
                        changePriceAdapter.setNewData(list);

                        // The image field holds several URLs separated by commas, and only the
                        // first is shown, with the tata mipmap used both while loading and on
                        // failure.
                        List<String> imgList = Arrays.asList(infoBean.getShop_img().split(","));
                        if (imgList.size() > 0) {
                            Picasso.with(ChangePriceActivity.this).load(imgList.get(0)).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ivGoodsLogo);
                        }
                    }
                }
                // The progress dialog is closed whatever the status was, and the error callback
                // below closes it as well.
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_change_inventory;
    }

    @OnClick({R.id.btAllSetting, R.id.btOk, R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btAllSetting:
                // The bulk-setting popup receives both the adapter and the RecyclerView, which is
                // the same pair submit uses to read the rows.
                AllSettingChangePriceActionUtils.show(ChangePriceActivity.this, changePriceAdapter, recyclerView);
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btOk:
                submit();
                break;
        }
    }

    private void submit() {
        // Nothing is sent until the user confirms, and the cancel button only dismisses the
        // dialog.
        DialogUtils.Builder builder = new DialogUtils.Builder(ChangePriceActivity.this, true, true, "是否提交修改？", "提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                List<GoodsSpecesSetBean> data = changePriceAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    // The current text is read from each row's price field, and when no view is
                    // found for a row, that row's stored price is kept unchanged.
                    EditText etPrice = (EditText) changePriceAdapter.getViewByPosition(recyclerView, i, R.id.etPrice);
                    String trim = etPrice == null ? data.get(i).getPrice() : etPrice.getText().toString().trim();
                    // A blank field is sent as "0" rather than as an empty string, so clearing a
                    // row sets its price to 0.
                    if (TextUtils.isEmpty(trim)) {
                        trim = "0";
                    }
                    data.get(i).setPrice(trim);
                    // Both price and vipprice get the same value, so typing "12.5" sends price
                    // "12.5" and vipprice "12.5" for that spec.
                    data.get(i).setVipprice(trim);
                }
                // The full spec list is serialized, edited and unedited rows alike, and posted as
                // "guige" together with the goods id.
                String toJson = new Gson().toJson(data);
                Log.e("tester ad", "" + toJson);

                Map<String, String> map = new HashMap<>();
                map.put("id", getIntent().getStringExtra("id"));
                map.put("guige", toJson);
                showProgressDialog(false);
                HttpUtils.postHttpMessage("http://api.app.example:99/api/shop/shop_priceup", map, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                    @Override
                    public void requestSuccess(CommonSuccessBean json) {
                        // The screen closes only on status 200, but the server's message is shown
                        // as a toast in every success callback, so a rejected update still shows
                        // its reason.
                        if (200 == json.getStatus()) {
                            finish();
                        }
                        stopProgressDialog();
                        ToastUtils.showToast(ChangePriceActivity.this, json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // On a network error only the progress dialog is hidden, and the edited
                        // values stay on screen so the user can submit again.
                        stopProgressDialog();
                    }
                });

            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
