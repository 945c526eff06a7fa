/*
 * Shows one order's summary and collects a refund request made of a refund method, a reason, a
 * free-text description and up to nine photos. Photos come back from PhotoSelectorActivity in
 * onActivityResult and are kept in img_uri, where a trailing null stands for the "add photo" cell.
 * Each photo is uploaded by senPicQiNiu, which first fetches an upload token and then sends the
 * file to Qiniu; each success adds a CDN URL to both sp_bt_url and uploaded_url. Submitting in
 * tuiKuan is refused until the URL count reaches the photo count, then the spinner positions, text
 * and joined URLs are posted. initData relies on the views bound in initView.
 */
package com.example.yjf.tata.wode.dingdan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.adapter.BaseChoseAdapter;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.bean.TokenBean;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.wode.bean.WdDingDanContentBean;
import com.example.yjf.tata.zijia.bean.UploadGoodsBean;
import com.example.yjf.tata.zijia.photo.PhotoSelectorActivity;
import com.example.yjf.tata.zijia.photo.util.FileUtils;
import com.example.yjf.tata.zijia.view.DbTOPxUtils;
import com.example.yjf.tata.zijia.view.MyGridView;
import com.gyf.immersionbar.ImmersionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TuiKuanActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private MyGridView my_imgs_GV;
    private GridImgAdapter gridImgsAdapter;
    /**
     * Side length in pixels of each square grid cell: a third of the screen width after three 2dp
     * gaps are taken off. For example, a 1080px screen where 2dp is 6px gives (1080 - 18) / 3 =
     * 354.
     */
    private int screen_widthOffset;
    private TextView tv_tijiao;
    private TextView tv_name;
    private TextView tv_number;
    private TextView tv_danjia;
    private TextView tv_price;
    private RoundImageView riv_pic;
    private EditText ed_miaoshu;
    private String order_number;
    // 七牛相关
    private UploadManager uploadManager;
    /**
     * Picked photos in pick order. A null entry is the "add photo" cell and is kept last while
     * there are fewer than nine entries, so getCount includes it.
     */
    private ArrayList<UploadGoodsBean> img_uri = new ArrayList<>();
    /**
     * CDN URLs of finished uploads, in completion order rather than pick order. tuiKuan compares
     * its size with the number of non-null photos to decide whether uploads are done.
     */
    private ArrayList<String> sp_bt_url = new ArrayList<>();
    /**
     * Maps each uploaded photo bean to its URL so that deleting a photo can also drop that URL
     * from sp_bt_url.
     */
    private HashMap<UploadGoodsBean, String> uploaded_url = new HashMap<>();

    private Spinner spinnerone, spinnertwo;
    /**
     * Position chosen in spinnerone, an index into strings1, sent as refund_method.
     */
    private int tuikuan_type;
    /**
     * Position chosen in spinnertwo, an index into strings2, sent as reason_return.
     */
    private int yuanyin_type;
    private String[] strings1 = {"退货退款", "仅退款"};
    private String[] strings2 = {"商品与实际不符", "商品存在质量问题", "商品破损",
            "卖家未发货", "快递/物流未送到"};

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        my_imgs_GV = (MyGridView) findViewById(R.id.my_goods_GV);
        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_danjia = (TextView) findViewById(R.id.tv_danjia);
        tv_price = (TextView) findViewById(R.id.tv_price);
        riv_pic = (RoundImageView) findViewById(R.id.riv_pic);
        ed_miaoshu = (EditText) findViewById(R.id.ed_miaoshu);
        spinnerone = (Spinner) findViewById(R.id.spinnerone);
        spinnertwo = (Spinner) findViewById(R.id.spinnertwo);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);
        spinnerone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                tuikuan_type = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnertwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                yuanyin_type = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    protected void initData() {
        order_number = getIntent().getStringExtra("order_number");
        getData(order_number);
        tv_common_title.setText("退款申请");
        uploadManager = new UploadManager();
        // Seeds the list with one null so the grid starts with just the "add photo" cell.
        img_uri.add(null);
        int screen_spaceing = DbTOPxUtils.dip2px(this, 2);
        int screen_width = getWindowManager().getDefaultDisplay().getWidth()
                - screen_spaceing * 3;
        screen_widthOffset = screen_width / 3;
        gridImgsAdapter = new GridImgAdapter();
        my_imgs_GV.setAdapter(gridImgsAdapter);

        // The spinners show the two fixed string arrays, so the positions stored in tuikuan_type
        // and yuanyin_type are array indexes.
        BaseChoseAdapter mAdapter = new BaseChoseAdapter(strings1);
        BaseChoseAdapter mAdapter2 = new BaseChoseAdapter(strings2);
        spinnerone.setAdapter(mAdapter);
        spinnertwo.setAdapter(mAdapter2);

    }

    class GridImgAdapter extends BaseAdapter implements ListAdapter {
        @Override
        public int getCount() {
            return img_uri.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        class ViewHolder {
            ImageView add_IB;
            ImageView delete_IV;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder = null;
            View v = LayoutInflater.from(TuiKuanActivity.this)
                    .inflate(R.layout.activity_addstory_img_item, null);
            if (v != null) {
                mHolder = new ViewHolder();
                v = LayoutInflater.from(TuiKuanActivity.this)
                        .inflate(R.layout.activity_addstory_img_item, null);
                v.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) v.getTag();
            }
            mHolder.add_IB = (ImageView) v.findViewById(R.id.add_IB);
            mHolder.delete_IV = (ImageView) v.findViewById(R.id.delete_IV);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(screen_widthOffset,
                    screen_widthOffset);
            v.setLayoutParams(params);

            // A null entry renders the "add photo" cell, which has no delete icon and opens the
            // photo picker when tapped.
            if (img_uri.get(position) == null) {
                mHolder.delete_IV.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.dd_addpic,
                        mHolder.add_IB);
                mHolder.add_IB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(TuiKuanActivity.this, PhotoSelectorActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // img_uri still holds the null add cell, so size - 1 is the photo count.
                        // For example, 3 photos give a size of 4 and a limit of 9 - 3 = 6.
                        intent.putExtra("limit", 9 - (img_uri.size() - 1));
                        TuiKuanActivity.this.startActivityForResult(intent, 0);
                    }
                });

            } else {
                ImageLoader.getInstance().displayImage("file://" + img_uri.get(position).getUrl(),
                        mHolder.add_IB);
                mHolder.delete_IV.setOnClickListener(new View.OnClickListener() {
                    private boolean is_addNull;

                    @Override
                    public void onClick(View view) {
                        is_addNull = true;
                        // Removes the bean at this cell's position. If the photo's upload has not
                        // finished, uploaded_url.remove returns null and sp_bt_url keeps all of
                        // its URLs.
                        UploadGoodsBean uploadGoodsBean = img_uri.remove(position);
                        sp_bt_url.remove(uploaded_url.remove(uploadGoodsBean));
                        String url = uploadGoodsBean.getUrl();
                        // An add cell is appended only if none is left, which happens when the
                        // list held nine photos and therefore no null.
                        for (int i = 0; i < img_uri.size(); i++) {
                            if (null == img_uri.get(i)) {
                                is_addNull = false;
                            }
                        }
                        if (is_addNull) {
                            img_uri.add(null);
                        }
                        FileUtils.DeleteFolder(url);
                        gridImgsAdapter.notifyDataSetChanged();
                    }
                });
            }

            return v;
        }
    }

    /**
     * Loads the order's details by order number. The body is parsed in parseNetworkResponse, and
     * the views are filled through App.handler. An empty body, an unparsable body or missing
     * content leaves the views unchanged; either callback closes the progress dialog.
     */
    private void getData(String order_number) {
        showProgressDialog(false);
        OkHttpUtils.post()
                .url("https://203.0.113.10:8082/tt/tt_order/showorderinfomation.do")
                .addParams("order_number", order_number)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String result = response.body().string();
                        if (!TextUtils.isEmpty(result)) {
                            WdDingDanContentBean wdDingDanContentBean = JsonUtil.parseJsonToBean(result, WdDingDanContentBean.class);
                            if (null != wdDingDanContentBean) {
                                WdDingDanContentBean.ContentBean content = wdDingDanContentBean.getContent();
                                if (null != content) {
                                    // parseNetworkResponse runs off the UI thread, so the view
                                    // updates are posted to the main-thread handler.
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            String shop_name = content.getShop_name();
                                            tv_name.setText(shop_name);
                                            String shop_price = content.getShop_price();
                                            tv_danjia.setText("￥" + shop_price);
                                            String num = content.getNum();
                                            tv_number.setText("X" + num);
                                            String pay_price = content.getPay_price();
                                            tv_price.setText("￥" + pay_price);

                                            String shop_img = content.getShop_img();
                                            if (!TextUtils.isEmpty(shop_img)) {
                                                Glide.with(App.context)
                                                        .load(shop_img)
                                                        .placeholder(R.mipmap.tata)
                                                        .error(R.mipmap.tata)
                                                        .into(riv_pic);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                        return result;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        stopProgressDialog();
                    }

                    @Override
                    public void onResponse(Object response) {
                        stopProgressDialog();
                    }
                })
        ;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_tijiao:
                String trim = ed_miaoshu.getText().toString().trim();
                tuiKuan(trim);
                break;
        }
    }

    /**
     * Sends the refund request using the spinner positions, the trimmed description and the
     * uploaded photo URLs.
     */
    private void tuiKuan(String trim) {
        int picked = 0;
        for (UploadGoodsBean bean : img_uri) {
            if (null != bean) {
                picked++;
            }
        }
        // Uploads finish asynchronously, so the request is held back until every picked photo has
        // a URL. For example, 3 photos with 2 URLs show the "uploading" toast and return.
        if (sp_bt_url.size() < picked) {
            showToastShort("图片上传中，请稍后");
            return;
        }
        showProgressDialog(false);
        // ArrayList.toString gives "[a, b]". The brackets are stripped here and the spaces are
        // removed below, giving "a,b"; with no photos the result is an empty string.
        String substring = sp_bt_url.toString().substring(1, sp_bt_url.toString().length() - 1);
        OkHttpUtils.post()
                .url("http://203.0.113.10:8082/tt/tt_order/updateorderrequestrefund.do")
                .addParams("order_number", order_number)
                .addParams("request_refund", "1")
                .addParams("refund_method", tuikuan_type + "")
                .addParams("reason_return", yuanyin_type + "")
                .addParams("refund_description", trim)
                .addParams("refund_url", substring.replace(" ", ""))
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String result = response.body().string();
                        if (!TextUtils.isEmpty(result)) {
                            CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(result, CallSuccessBean.class);
                            if (null != callSuccessBean) {
                                int code = callSuccessBean.getCode();
                                String msg = callSuccessBean.getMsg();
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On code 200 a refresh event is posted on EventBus and
                                        // the screen finishes. The server message is toasted for
                                        // any code.
                                        if (200 == code) {
                                            EventBus.getDefault().post(new MyEvent("刷新全部订单"));
                                            finish();
                                        }
                                        showToastShort(msg);


                                    }
                                });
                            }
                        }
                        return result;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        stopProgressDialog();
                    }

                    @Override
                    public void onResponse(Object response) {
                        stopProgressDialog();
                    }
                });
    }

    /**
     * Requests an upload token for the key, then uploads the file of the photo at the given index
     * under that key. The progress dialog closes when the token request ends, not when the Qiniu
     * upload ends, which is why tuiKuan checks the URL count.
     */
    private void senPicQiNiu(final String key, final int index) {
        // The bean is read now, so later changes to img_uri do not change which file this call
        // uploads.
        final UploadGoodsBean uploadGoodsBean = img_uri.get(index);
        showProgressDialog(false);
        OkHttpUtils
                .post()
                .url("http://api.upload.example:99/api/Qiniu/tokennew")
                .addParams("key", key)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String result = response.body().string();
                        if (!TextUtils.isEmpty(result)) {
                            TokenBean bean = JsonUtil.parseJsonToBean(result, TokenBean.class);
                            TokenBean.ContentBean content = bean.getContent();
                            String token = content.getToken();
                            if (!TextUtils.isEmpty(token)) {
                                // The trailing null add cell also reaches this method from
                                // onActivityResult. For it a token is fetched, but nothing is
                                // uploaded.
                                if (null != uploadGoodsBean) {
                                    String url = uploadGoodsBean.getUrl();
                                    File file = new File(url);
                                    uploadManager.put(file, key, token, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject response) {
                                            // Only a successful upload records a URL. On failure
                                            // the photo stays in the grid without a URL, so
                                            // tuiKuan keeps refusing until photos are picked
                                            // again.
                                            if (info.isOK()) {
                                                sp_bt_url.add("http://cdn.upload.example/" + key);
                                                uploaded_url.put(uploadGoodsBean, "http://cdn.upload.example/" + key);
                                                Log.e("qiniu", "Upload Success");
                                            } else {
                                                String error = info.error;
                                                showToastShort("图片上传失败，请重新选择");
                                            }
                                        }
                                    }, null);
                                }
                            }
                        }
                        return result;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        stopProgressDialog();
                        showToastShort("图片上传失败，请重新选择");
                    }

                    @Override
                    public void onResponse(Object response) {
                        stopProgressDialog();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((0 == requestCode) && (null != data)) {
            Bundle bundle = data.getExtras();
            List<String> cropImageNames = (List<String>) bundle.getSerializable("photos");
            // Takes the last entry, the add cell, off the list so that new photos go after
            // existing ones and the add cell can be appended again at the end.
            if (img_uri.size() > 0) {
                img_uri.remove(img_uri.size() - 1);
            }

            for (int i = 0; i < cropImageNames.size(); i++) {
                String filePath = cropImageNames.get(i);
                img_uri.add(new UploadGoodsBean(filePath, false));
            }

            // The add cell comes back only below nine entries. For example, 4 existing photos plus
            // 5 new ones make 9 entries and no add cell.
            if (img_uri.size() < 9) {
                img_uri.add(null);
            }

            gridImgsAdapter.notifyDataSetChanged();
            // Both URL collections are cleared and every entry, including earlier photos, is
            // uploaded again, so sp_bt_url is rebuilt to match the current list.
            sp_bt_url.clear();
            uploaded_url.clear();
            for (int i = 0; i < img_uri.size(); i++) {
                // The key is the current time in milliseconds plus the index, for example
                // "<millis>_2.jpg" prefixed with "dingdan_tuikuan". All photos in one batch share
                // nearly the same time and are told apart by the index.
                String substring = String.valueOf(Calendar.getInstance().getTimeInMillis()) + "_" + i + ".jpg";
                senPicQiNiu("dingdan_tuikuan" + substring, i);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int initContentView() {
        return R.layout.tuikuan_activity;
    }
}
