/*
 * Lets a user file a platform-intervention request for an order with a reason, a description and
 * up to nine photos. Chosen photos come back from PhotoSelectorActivity through onActivityResult
 * into img_uri, which GridImgAdapter draws, with a trailing null as the add tile. senPicQiNiu
 * uploads each photo: it fetches a token for a generated key, sends the file through the Qiniu
 * UploadManager, and records the URL in sp_bt_url and img_url_map. tuiKuan submits the reason,
 * description and joined URLs, and deleting a tile removes its URL from both collections.
 */
package com.example.yjf.tata.wode.xiaodian;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.adapter.BaseChoseAdapter;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.bean.TokenBean;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.zijia.bean.UploadGoodsBean;
import com.example.yjf.tata.zijia.photo.PhotoSelectorActivity;
import com.example.yjf.tata.zijia.photo.util.FileUtils;
import com.example.yjf.tata.zijia.view.DbTOPxUtils;
import com.example.yjf.tata.zijia.view.MyGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 接入平台
 */

public class PingTaiJieRuActivity extends BaseActivity implements View.OnClickListener {

    private String order_number;
    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private MyGridView my_imgs_GV;
    private GridImgAdapter gridImgsAdapter;
    private int screen_widthOffset;
    /**
     * Grid data in display order, holding at most one null placeholder that the adapter draws as
     * the add tile; initData seeds it with that single null.
     */
    private ArrayList<UploadGoodsBean> img_uri = new ArrayList<>();
    private TextView tv_tijiao;
    private EditText ed_miaoshu;
    /**
     * The spinner position stored in yuanyin_type indexes back into this array on submit, so the
     * order here decides which text is sent.
     */
    private String[] reasons = {"收到空包裹", "退货未收到", "退货影响二次销售", "其他"};
    private Spinner spinnertwo;
    /**
     * Starts at 0, so submitting without touching the spinner sends the first reason.
     */
    private int yuanyin_type;
    /**
     * Holds uploaded file URLs in the order uploads complete, not grid order; tuiKuan joins them
     * into one comma-separated parameter.
     */
    private ArrayList<String> sp_bt_url = new ArrayList<>();
    /**
     * Keyed by instance identity, so a delete finds exactly the URL uploaded for that tile's bean
     * even if another bean would compare equal.
     */
    private IdentityHashMap<UploadGoodsBean, String> img_url_map = new IdentityHashMap<>();
    private UploadManager uploadManager;
    private int tuikuan_type;


    @Override
    protected int initContentView() {
        return R.layout.xd_pingtai_jieru_activity;
    }

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);

        // These views are found on the activity directly, unlike the title views taken from inside
        // the included layout.
        my_imgs_GV = (MyGridView) findViewById(R.id.my_goods_GV);
        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);
        ed_miaoshu = (EditText) findViewById(R.id.ed_miaoshu);
        spinnertwo = (Spinner) findViewById(R.id.spinnertwo);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);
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
        tv_common_title.setText("平台介入");
        uploadManager = new UploadManager();
        // With only this null in the list the grid starts as a single add tile.
        img_uri.add(null);
        //为滑动的布局重新设置宽度
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int dip2px = DbTOPxUtils.dip2px(this, 2);
        // Tile side is the screen width less three 2dp gaps, split three ways; if dip2px gives 6
        // px on a 1080 px screen, (1080 - 18) / 3 = 354 px.
        screen_widthOffset = (width - (dip2px * 3)) / 3;
        gridImgsAdapter = new GridImgAdapter();
        my_imgs_GV.setAdapter(gridImgsAdapter);

        BaseChoseAdapter baseChoseAdapter = new BaseChoseAdapter(reasons);
        spinnertwo.setAdapter(baseChoseAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_tijiao:
                // The description is trimmed but not checked, so an empty one is still submitted.
                String miaoshu = ed_miaoshu.getText().toString().trim();
                tuiKuan(miaoshu);
                break;
        }
    }

    private void tuiKuan(String miaoshu) {
        showProgressDialog(false);
        // ArrayList.toString gives "[a, b]"; cutting the brackets here and the spaces below leaves
        // "a,b", and an empty list yields an empty string.
        String replace = sp_bt_url.toString().substring(1, sp_bt_url.toString().length() - 1);
        OkHttpUtils
                .post()
                .url("http://203.0.113.10:8082/tt/tt_order/updatePlatform.do")
                .addParams("order_number", order_number)
                .addParams("request_refund", "1")
                .addParams("platform_reason", reasons[yuanyin_type])
                .addParams("platform_access", miaoshu)
                .addParams("platform_access_url",replace.replace(" ",""))//去掉空格
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String json = response.body().string();
                        if (!TextUtils.isEmpty(json)) {
                            CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(json, CallSuccessBean.class);
                            if (callSuccessBean != null) {
                                final int code = callSuccessBean.getCode();
                                final String msg = callSuccessBean.getMsg();
                                // One Runnable covers both outcomes: code 200 also closes the
                                // screen, and msg is shown either way.
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (200 == code) {
                                            finish();
                                        }
                                        showToastShort(msg);
                                    }
                                });

                            }

                        }
                        return json;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed submit only dismisses the dialog, with no message.
                        stopProgressDialog();
                    }

                    @Override
                    public void onResponse(Object response) {
                        stopProgressDialog();
                    }
                });


    }

    /**
     * Fetches a token for key, then uploads the file of img_uri at index num under that key; a
     * null entry at num, such as the trailing placeholder, gets a token request but no upload.
     */
    private void senPicQiNiu(final String key, final int num, final String url_style) {
        showProgressDialog(false);
        OkHttpUtils
                .post()
                .url("http://api.app.example:99/api/Qiniu/tokennew")
                .addParams("key", key)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String json = response.body().string();
                        if (!TextUtils.isEmpty(json)) {
                            TokenBean tokenBean = JsonUtil.parseJsonToBean(json, TokenBean.class);
                            String token = tokenBean.getContent().getToken();
                            if (!TextUtils.isEmpty(token)) {
                                final UploadGoodsBean uploadGoodsBean = img_uri.get(num);
                                if (uploadGoodsBean != null) {
                                    String url = uploadGoodsBean.getUrl();
                                    final File file = new File(url);
                                    // The progress dialog is dismissed when the token request
                                    // finishes, so the file upload itself completes later without
                                    // a dialog.
                                    uploadManager.put(file, key, token,
                                            new UpCompletionHandler() {
                                                @Override
                                                public void complete(String key, ResponseInfo info,
                                                                     JSONObject res) {
                                                    //res包含hash、key等信息，具体字段取决于上传策略的设置。

                                                    if (info.isOK() && img_uri.contains(uploadGoodsBean)) {
                                                        sp_bt_url.add("http://cdn.files.example/" + key);
                                                        // The same URL goes into both collections so a later
                                                        // delete can look it up through the map and remove
                                                        // it from sp_bt_url.
                                                        img_url_map.put(uploadGoodsBean, "http://cdn.files.example/" + key);
                                                        Log.e("qiniu", "Upload Success");
                                                    } else {
                                                        if (!info.isOK()) {
                                                            // On a failed upload the photo stays in the grid,
                                                            // but no URL is recorded for it, so a submit leaves
                                                            // it out.
                                                            showToastShort("图片上传失败，请重新选择图片");
                                                        }
                                                    }
                                                }
                                            }, null);
                                }
                            }
                        }
                        return json;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        stopProgressDialog();
                        showToastShort("图片上传失败，请重新选择图片");
                    }

                    @Override
                    public void onResponse(Object response) {
                        stopProgressDialog();
                    }
                });
    }


    /**
     * Count includes the placeholder entry; getItem returns null, so everything here works from
     * positions into img_uri.
     */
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(PingTaiJieRuActivity.this).inflate(R.layout.activity_addstory_img_item, null);
            ViewHolder holder;
            if (view != null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(PingTaiJieRuActivity.this).inflate(R.layout.activity_addstory_img_item, null);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.add_IB = (ImageView) view.findViewById(R.id.add_IB);
            holder.delete_IV = (ImageView) view.findViewById(R.id.delete_IV);
            // Every tile is forced to a square of screen_widthOffset pixels.
            view.setLayoutParams(new AbsListView.LayoutParams(screen_widthOffset, screen_widthOffset));
            if (img_uri.get(position) == null) {
                holder.delete_IV.setVisibility(View.GONE);
                // 为ImageView设置图片
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.ic_add_image, holder.add_IB);
                holder.add_IB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(PingTaiJieRuActivity.this, PhotoSelectorActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // The limit excludes the placeholder from the count: with 3 photos plus
                        // the null, size is 4 and the picker allows 9 - 3 = 6 more.
                        intent.putExtra("limit", 9 - (img_uri.size() - 1));
                        PingTaiJieRuActivity.this.startActivityForResult(intent, 0);
                    }
                });
            } else {
                String path = "file://" + img_uri.get(position).getUrl();
                ImageLoader.getInstance().displayImage(path, holder.add_IB);
                holder.delete_IV.setOnClickListener(new View.OnClickListener() {
                    private boolean is_addNull;

                    @Override
                    public void onClick(View arg0) {
                        /* 删除本地SD卡上的文件 */
                        is_addNull = true;
                        // Removes by the position captured when this tile was built, then removes
                        // the tile's uploaded URL from sp_bt_url via the map.
                        UploadGoodsBean uploadGoodsBean = img_uri.remove(position);
                        String url = uploadGoodsBean.getUrl();
                        // The map returns null when this photo's upload has not succeeded.
                        sp_bt_url.remove(img_url_map.remove(uploadGoodsBean));
                        for (int i = 0; i < img_uri.size(); i++) {
                            if (img_uri.get(i) == null) {
                                is_addNull = false;
                            }
                        }
                        // A full grid of nine photos has no placeholder, so after a delete the add
                        // tile is restored: 9 photos become 8 plus a null.
                        if (is_addNull) {
                            img_uri.add(null);
                        }
                        FileUtils.DeleteFolder(url);

                        gridImgsAdapter.notifyDataSetChanged();
                    }
                });
            }
            return view;
        }

        class ViewHolder {
            ImageView add_IB;
            ImageView delete_IV;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the one the add tile uses; resultCode is not checked, so any
        // result that carries data is processed.
        if (requestCode == 0) {
            if (data != null) {
                @SuppressWarnings("unchecked")
                List<String> list = (List<String>) data.getExtras().getSerializable("photos");
                // 首先，移除空
                if (img_uri.size() > 0) {
                    // The add tile is only shown while the null is last, so this drops the
                    // placeholder before the new photos are appended.
                    img_uri.remove(img_uri.size() - 1);
                }
                for (int i = 0; i < list.size(); i++) {
                    String item = list.get(i);
                    img_uri.add(new UploadGoodsBean(item,false));
                }
                //如果少于9张图片，就add空
                if (img_uri.size() < 9) {
                    // For example, 2 existing photos plus 3 new give 5 entries, so a placeholder
                    // is added and the size becomes 6.
                    img_uri.add(null);
                }
                gridImgsAdapter.notifyDataSetChanged();
                // Clearing the URL list and looping from index 0 uploads every photo again under
                // new keys, including ones uploaded before, and each success overwrites that
                // bean's entry in img_url_map.
                sp_bt_url.clear();
                for (int i = 0; i < img_uri.size(); i++) {
                    // 序号保证同一毫秒内的文件名不重复
                    String fileName_bt = "pingtai_jieru" + String.valueOf(Calendar.getInstance().getTimeInMillis()) + "_" + i + ".jpg";
                    senPicQiNiu(fileName_bt, i, "bt");
                }

            }
        }
        // The result is still passed to the superclass after local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
