/*
 * Screen where the user writes an answer to a topic and attaches up to nine pictures before
 * posting it. img_uri backs the picture grid and ends in a null entry that the adapter draws as
 * the add tile. Picking or deleting pictures rebuilds that list, clears sp_bt_url and re-uploads
 * every picture; each upload first fetches a token and then adds the resulting link to sp_bt_url.
 * Publishing sends only once the text is non-empty and sp_bt_url holds at least as many links as
 * there are pictures, and sendData joins those links into one comma-separated parameter.
 */
package com.example.yjf.tata.faxian.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.bean.TokenBean;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.zijia.bean.UploadGoodsBean;
import com.example.yjf.tata.zijia.photo.PhotoSelectorActivity;
import com.example.yjf.tata.zijia.photo.model.PhotoModel;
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
import java.util.List;

import org.json.JSONObject;

/**
 * 参与回答
 */

public class CanYuHuiDaActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private String title;//话题内容
    private ImageView iv_caidan;
    private TextView tv_fabiao_huida;
    private TextView tv_ht_content;
    /**
     * Taken from the launching intent in initData and sent with the answer; null if the extra is
     * absent.
     */
    private String circle_id;
    private EditText et_huida;
    private UploadManager uploadManager;
    private MyGridView my_imgs_GV;
    private GridImgAdapter gridImgsAdapter;
    /**
     * Side length in pixels of each square grid cell, computed once in initData and used by
     * getView.
     */
    private int screen_widthOffset;
    /**
     * Pictures shown in the grid; a null entry is the add tile and, while fewer than nine pictures
     * are chosen, it sits at the end.
     */
    private ArrayList<UploadGoodsBean> img_uri = new ArrayList<>();
    private List<PhotoModel> single_photos = new ArrayList<>();
    /**
     * Links of finished uploads in completion order; cleared before every re-upload, and its size
     * is compared with the picture count before sending.
     */
    private ArrayList<String> sp_bt_url = new ArrayList<>();


    @Override
    protected int initContentView() {
        return R.layout.ht_cyhd_activity;
    }

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        iv_caidan = (ImageView) view.findViewById(R.id.title_include).findViewById(R.id.iv_caidan);
        tv_fabiao_huida = (TextView) view.findViewById(R.id.tv_fabiao_huida);
        tv_ht_content = (TextView) view.findViewById(R.id.tv_ht_content);
        et_huida = (EditText) view.findViewById(R.id.et_huida);
        my_imgs_GV = (MyGridView) view.findViewById(R.id.my_goods_GV);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tv_fabiao_huida.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        circle_id = getIntent().getStringExtra("circle_id");
        title = getIntent().getStringExtra("title");
        tv_ht_content.setText(title);
        uploadManager = new UploadManager();
        //图片网格，每行3格，最多9张
        int screen_widthPixels = getWindowManager().getDefaultDisplay().getWidth();
        // Three cells per row with 2dp subtracted per cell: on a 1080-pixel-wide screen where 2dp
        // is 6 pixels, (1080 - 18) / 3 = 354 pixels per side.
        screen_widthOffset = (screen_widthPixels - DbTOPxUtils.dip2px(this, 2) * 3) / 3;
        gridImgsAdapter = new GridImgAdapter();
        my_imgs_GV.setAdapter(gridImgsAdapter);
        tv_common_title.setText("参与回答");
        // Starts the grid with only the add tile.
        img_uri.add(null);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_fabiao_huida:
                String huida = et_huida.getText().toString().trim();
                // Counts only non-null entries, so the trailing add tile is not counted as a
                // picture.
                int img_count = 0;
                for (UploadGoodsBean bean : img_uri) {
                    if (bean != null) {
                        img_count++;
                    }
                }
                if (TextUtils.isEmpty(huida)) {
                    showToastShort("请填写回答内容");
                    return;
                } else if (sp_bt_url.size() < img_count) {
                    showToastShort("图片上传中，请稍候");
                    return;
                } else {
                    sendData(huida);
                }
                break;
        }
    }

    private void sendData(String huida) {
        // List.toString gives "[a, b]"; dropping the brackets here and the spaces below yields
        // "a,b", and an empty list becomes an empty string.
        String substring = sp_bt_url.toString().substring(1, sp_bt_url.toString().length() - 1);
        // The dialog is closed again in onError or onResponse.
        showProgressDialog(false);
        OkHttpUtils.post().url("http://203.0.113.10:8082/tt/tt_circle/answerQuestion.do")
                .addParams("infomation", huida)
                .addParams("circle_id", circle_id)
                .addParams("user_id", PrefUtils.getParameter("user_id"))
                .addParams("multi_graph", substring.replace(" ", ""))
                .build().execute(new Callback() {
            @Override
            public void onError(Request request, Exception e) {
                stopProgressDialog();
                showToastShort("网络异常，回答发表失败");
            }

            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                String string = response.body().string();
                if (!TextUtils.isEmpty(string)) {
                    if (!TextUtils.isEmpty(string)) {
                        final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                        if (callSuccessBean != null) {
                            // The toast and finish are posted through App.handler instead of
                            // running inside parseNetworkResponse; the server message is shown
                            // whatever the code, and only code 200 closes the screen.
                            App.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    int code = callSuccessBean.getCode();
                                    String msg = callSuccessBean.getMsg();
                                    showToastShort(msg);
                                    if (200 == code) {
                                        finish();
                                    }

                                }
                            });
                        }
                    }
                }
                // The raw body is returned so that onResponse, which only closes the dialog, still
                // runs.
                return string;
            }

            @Override
            public void onResponse(Object response) {
                stopProgressDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the picker started by the add tile; resultCode is not checked,
        // only that data exists.
        if (requestCode == 0 && data != null) {
            List<String> photos = (List<String>) data.getExtras().getSerializable("photos");
            if (img_uri.size() > 0) {
                // Drops the trailing add tile so that new pictures go after the existing ones.
                img_uri.remove(img_uri.size() - 1);
            }
            for (int i = 0; i < photos.size(); i++) {
                String url = photos.get(i);
                UploadGoodsBean uploadGoodsBean = new UploadGoodsBean(url, false);
                img_uri.add(uploadGoodsBean);
            }
            for (int q = 0; q < photos.size(); q++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath(photos.get(q));
                photoModel.setChecked(true);
                single_photos.add(photoModel);
            }
            // Re-adds the add tile unless nine entries are present; for example, 2 pictures plus 3
            // picked gives 5 entries and then a sixth, null entry.
            if (img_uri.size() < 9) {
                img_uri.add(null);
            }
            gridImgsAdapter.notifyDataSetChanged();
            // All links are discarded and every entry is uploaded again under new keys, so that
            // sp_bt_url is rebuilt for the whole current list; the null add tile is passed too,
            // but senPicQiNiu skips it.
            sp_bt_url.clear();
            for (int i = 0; i < img_uri.size(); i++) {
                senPicQiNiu("ht_huida" + String.valueOf(Calendar.getInstance().getTimeInMillis()) + "_" + i + ".jpg", i, "bt");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    //上传图片
    private void senPicQiNiu(final String url, final int p, final String borttom) {
        // Each call opens the progress dialog; the token request closes it in onError or
        // onResponse, not when the file upload itself finishes.
        showProgressDialog(false);
        OkHttpUtils.post()
                .url("http://api.upload-server.example:99/api/Qiniu/tokennew")
                .addParams("key", url)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        stopProgressDialog();
                    }

                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String string = response.body().string();
                        if (!TextUtils.isEmpty(string)) {
                            TokenBean tokenBean = JsonUtil.parseJsonToBean(string, TokenBean.class);
                            // A missing bean or content yields a null token, and then nothing is
                            // uploaded for this index.
                            String token = tokenBean == null || tokenBean.getContent() == null ? null : tokenBean.getContent().getToken();
                            if (!TextUtils.isEmpty(token)) {
                                UploadGoodsBean uploadGoodsBean = img_uri.get(p);
                                // A null entry here is the add tile, which has no file to send.
                                if (uploadGoodsBean != null) {
                                    String from = uploadGoodsBean.getUrl();
                                    File file = new File(from);
                                    // The object key is the name built by the caller, so the link
                                    // formed below ends with that name.
                                    uploadManager.put(file, url, token, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject res) {
                                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                                            String url = "";
                                            // Only successful uploads add a link; a failed one
                                            // shows the error text and adds nothing, so publishing
                                            // stays blocked until the picture is deleted and the
                                            // list is re-uploaded.
                                            if (info.isOK()) {
                                                url = "http://cdn.upload-server.example/" + key;
                                                sp_bt_url.add(url);
                                                Log.e("qiniu", "Upload Success");
                                            } else {
                                                url = info.error;
                                                showToastShort("图片上传失败，请删除后重新选择：" + url);
                                            }
                                        }
                                    }, null);
                                }
                            }
                        }
                        return string;
                    }

                    @Override
                    public void onResponse(Object response) {
                        stopProgressDialog();
                    }
                });
    }

    /**
     * Grid adapter over img_uri that draws a null entry as the add tile and any other entry as a
     * local picture with a delete button.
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
            View view = LayoutInflater.from(CanYuHuiDaActivity.this).inflate(R.layout.activity_addstory_img_item, null);
            ViewHolder holder;
            if (view != null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(CanYuHuiDaActivity.this).inflate(R.layout.activity_addstory_img_item, null);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.add_IB = (ImageView) view.findViewById(R.id.add_IB);
            holder.delete_IV = (ImageView) view.findViewById(R.id.delete_IV);
            // Every cell is a square of screen_widthOffset pixels.
            view.setLayoutParams(new AbsListView.LayoutParams(screen_widthOffset, screen_widthOffset));
            if (img_uri.get(position) == null) {
                holder.delete_IV.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.ic_add_image, holder.add_IB);
                holder.add_IB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(CanYuHuiDaActivity.this, PhotoSelectorActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // img_uri.size() - 1 is the number of pictures already chosen while the
                        // add tile is present; with 4 chosen, the picker may return 5 more.
                        intent.putExtra("limit", 9 - (img_uri.size() - 1));
                        startActivityForResult(intent, 0);
                    }
                });
            } else {
                ImageLoader.getInstance().displayImage("file://" + img_uri.get(position).getUrl(), holder.add_IB);

                holder.delete_IV.setOnClickListener(new View.OnClickListener() {
                    // Starts true on each click and turns false if a null entry is still in the
                    // list after the removal.
                    private boolean is_addNull;

                    @Override
                    public void onClick(View v) {
                        is_addNull = true;
                        // Uses the position captured when this cell was drawn; the
                        // notifyDataSetChanged at the end redraws the grid so that later cells get
                        // their new positions.
                        UploadGoodsBean remove = img_uri.remove(position);
                        String url = remove.getUrl();
                        for (int i = 0; i < img_uri.size(); i++) {
                            if (img_uri.get(i) == null) {
                                is_addNull = false;
                            }
                        }
                        // Only a full grid of nine pictures has no add tile; removing one leaves
                        // eight, so a null is appended to bring the add tile back.
                        if (is_addNull) {
                            img_uri.add(null);
                        }
                        sp_bt_url.clear();
                        for (int i = 0; i < img_uri.size(); i++) {
                            senPicQiNiu("ht_huida" + String.valueOf(Calendar.getInstance().getTimeInMillis()) + "_" + i + ".jpg", i, "bt");
                        }
                        // The removed picture's path is passed to FileUtils.DeleteFolder after the
                        // re-uploads have been started.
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
}
