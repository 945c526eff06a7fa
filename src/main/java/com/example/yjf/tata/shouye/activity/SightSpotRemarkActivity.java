/*
 * Posts a rating, text and up to nine photos as a comment on the scenic spot whose id arrives in
 * the "spot_id" extra. img_uri drives the photo grid: picked photos in order plus a trailing null
 * that the adapter draws as the add tile while fewer than nine photos are present. After each pick
 * every photo is uploaded again: senPicQiNiu fetches a token for a unique key, uploads the local
 * file, and records the resulting CDN URL in sp_bt_url and bean_urls. Deleting a photo drops its
 * recorded URL, and sendData refuses to post until there are as many URLs as photos. It then sends
 * the spot id, trimmed text, integer score, user id and the comma-joined URLs.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Intent;
import android.os.Bundle;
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
import android.widget.RatingBar;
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 景点评论页面
 */
public class SightSpotRemarkActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private EditText et_content;
    private RatingBar rb_star;
    private TextView tvGrade;
    private MyGridView my_imgs_GV;
    private TextView tv_fabu;
    /**
     * A null entry stands for the add tile; the code keeps at most one, placed last whenever the
     * grid holds fewer than nine photos.
     */
    private ArrayList<UploadGoodsBean> img_uri=new ArrayList<>();
    private GridImgAdapter gridImgsAdapter;
    /**
     * Side length in px of each square grid cell.
     */
    private int screen_widthOffset;//九宫图
    private UploadManager uploadManager;
    /**
     * Filled in upload completion order, not grid order, so the posted URLs may not follow the
     * on-screen order.
     */
    private ArrayList<String> sp_bt_url=new ArrayList<>();
    /**
     * CDN URL of each photo whose upload finished, so a deleted photo's URL can be dropped.
     */
    private HashMap<UploadGoodsBean,String> bean_urls=new HashMap<>();

    @Override
    protected int initContentView() {
        return R.layout.sight_spot_remark_activity;
    }

    @Override
    protected void initView() {
        ll_common_back=view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title=view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        my_imgs_GV=findViewById(R.id.my_goods_GV);
        et_content = view.findViewById(R.id.et_content);
        tvGrade = view.findViewById(R.id.tvGrade);
        rb_star = view.findViewById(R.id.rb_star);
        // Starts at five stars to match xing_num's default, so posting without touching the bar
        // sends a score of 5.
        rb_star.setRating(5);
        tv_fabu=view.findViewById(R.id.tv_fabu);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tv_fabu.setOnClickListener(this);
        rb_star.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is truncated to an int, so 3.5 stars becomes a score of 3.
                xing_num=(int) rb_star.getRating();
                tvGrade.setText(xing_num + "分");
            }
        });
    }

    @Override
    protected void initData() {
        uploadManager = new UploadManager();
        // An empty grid holds only the add tile.
        img_uri.add(null);
        //动态设置GridView宽和高
        screen_widthOffset=(getWindowManager().getDefaultDisplay().getWidth()-DbTOPxUtils.dip2px(this, 2)*3)/3;
        gridImgsAdapter=new GridImgAdapter();
        my_imgs_GV.setAdapter(gridImgsAdapter);
        uploadManager = new UploadManager();
        tv_common_title.setText("点评");
        spot_id=getIntent().getStringExtra("spot_id");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_fabu:
                String content = et_content.getText().toString().trim();
                sendData(content);
                break;
        }
    }
    private String spot_id;
    private int xing_num = 5;
    private void sendData(String content) {
        // Counts real photos only; the null add-tile entry is skipped.
        int photo_num = 0;
        for (UploadGoodsBean b : img_uri) {
            if (b != null) photo_num++;
        }
        // Posting is blocked while any photo's upload has not produced a URL, including a failed
        // upload that was never removed.
        if (sp_bt_url.size() < photo_num) {
            showToastShort("图片尚未上传完成");
            return;
        }
        // The list's toString gives "[u1, u2]"; stripping the first and last characters and later
        // removing spaces yields "u1,u2", and an empty list gives "".
        String string = sp_bt_url.toString();
        String content1 = string.substring(1, string.toString().length() - 1);
        showProgressDialog(false);
        OkHttpUtils.post()
                .url("http://203.0.113.10:8082/tt/trip/insertSpotComment.do")
                .addParams("spot_id",spot_id)
                .addParams("title", TextUtils.isEmpty(content) ? "" : content)
                .addParams("score",""+xing_num)
                .addParams("user_id", PrefUtils.getParameter("user_id"))
                .addParams("multi_graph",content1.replace(" ",""))
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // The library calls this off the main thread, so the toast and finish are
                        // posted to App.handler; a non-200 code or an unparseable body only
                        // dismisses the dialog and keeps the page open.
                        String result = response.body().string();
                        if (!TextUtils.isEmpty(result)) {
                            final CallSuccessBean bean = JsonUtil.parseJsonToBean(result, CallSuccessBean.class);
                            if (bean != null) {
                                final int code = bean.getCode();
                                final String msg = bean.getMsg();
                                if (200 == code) {
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showToastShort(msg);
                                            finish();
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
                });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the photo picker launched from the add tile; data is null when the
        // picker returns nothing.
        if (requestCode == 0 && data != null) {
            Bundle bundle = data.getExtras();
            List<String> filePaths = (List<String>) bundle.getSerializable("photos");
            if (img_uri.size()>0){
                // The trailing add tile is removed first so the new photos follow the existing
                // ones; it is added back below only while there are fewer than nine photos.
                img_uri.remove(img_uri.size()-1);
            }
            for (int i = 0; i < filePaths.size(); i++) {
                String s = filePaths.get(i);
                img_uri.add(new UploadGoodsBean(s,false));
            }
            if (img_uri.size()<9){
                img_uri.add(null);
            }
            gridImgsAdapter.notifyDataSetChanged();

            // All recorded URLs are cleared and every entry is uploaded again, e.g. 2 old photos
            // plus 3 new gives six entries with the tile, six token requests and five uploads,
            // since the null index uploads nothing.
            sp_bt_url.clear();
            bean_urls.clear();
            for (int i = 0; i < img_uri.size(); i++) {
                // index keeps keys unique when several uploads start in the same millisecond
                senPicQiNiu("remark_"+Calendar.getInstance().getTimeInMillis()+"_"+i+".jpg",i);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Fetches an upload token for key s, then uploads the file of the img_uri entry at index i,
     * read only when the token arrives.
     */
    private void senPicQiNiu(final String s, final int i) {
        // Each call opens the dialog and its own response closes it, so with several calls the
        // first reply may hide it while others are still running.
        showProgressDialog(false);
        OkHttpUtils.post()
                .url("http://api.example:99/api/Qiniu/tokennew")
                .addParams("key",s)
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String result = response.body().string();
                        if (!TextUtils.isEmpty(result)) {
                            TokenBean tokenBean = JsonUtil.parseJsonToBean(result, TokenBean.class);
                            String token = tokenBean.getContent().getToken();
                            if (!TextUtils.isEmpty(token)) {
                                // A null entry, the add tile, gets a token but no upload.
                                final UploadGoodsBean bean = img_uri.get(i);
                                if (bean != null) {
                                    String url = bean.getUrl();
                                    File file = new File(url);
                                    UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject response) {
                                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                                            if (info.isOK()) {
                                                // A photo deleted while its upload was running is
                                                // not recorded, so its URL never counts toward the
                                                // check in sendData.
                                                if (img_uri.contains(bean)) {
                                                    String cdn_url = "http://cdn.example/" + key;
                                                    sp_bt_url.add(cdn_url);
                                                    bean_urls.put(bean, cdn_url);
                                                }
                                                Log.e("qiniu", "Upload Success");
                                            } else {
                                                String error = info.error;
                                                // A failed upload records no URL, so posting stays
                                                // blocked until that photo is deleted.
                                                showToastShort("图片上传失败，请删除后重新添加");
                                                //如果失败，这里可以把error信息上报自己的服务器，便于后面分析上传错误原因
                                            }
                                        }
                                    };

                                    uploadManager.put(file, s, token,
                                            upCompletionHandler, null);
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
                });
    }
    //GridView 适配器
    class  GridImgAdapter extends BaseAdapter implements ListAdapter{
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
            final ViewHolder holder;
            // A new item view is inflated on every call and its holder fields are looked up again
            // below, so nothing carries over from a previous position.
            View view = LayoutInflater.from(SightSpotRemarkActivity.this).inflate(R.layout.activity_addstory_img_item, null);
            if(view!=null){
                holder = new ViewHolder();
                view = LayoutInflater.from(SightSpotRemarkActivity.this).inflate(R.layout.activity_addstory_img_item, null);
                view.setTag(holder);
            }else{
                holder = (ViewHolder) view.getTag();
            }
            holder.add_IB =  view.findViewById(R.id.add_IB);
            holder.delete_IV = view.findViewById(R.id.delete_IV);
            view.setLayoutParams(new AbsListView.LayoutParams(
                    screen_widthOffset, screen_widthOffset));
            if (img_uri.get(position)==null){
                holder.delete_IV.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage("drawable://" +
                        R.drawable.jiahao, holder.add_IB);
                holder.add_IB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(SightSpotRemarkActivity.this,
                                PhotoSelectorActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // The picker limit is nine minus the current photos; with 4 photos plus
                        // the tile the size is 5 and the limit is 9 - 4 = 5.
                        intent.putExtra("limit",9-(img_uri.size()-1));
                        startActivityForResult(intent, 0);
                    }
                });
            }else{
                ImageLoader.getInstance().displayImage("file://"+img_uri.get(position).getUrl(), holder.add_IB);
                holder.delete_IV.setOnClickListener(new View.OnClickListener() {
                    private boolean is_addNull = true;
                    @Override
                    public void onClick(View arg0) {
                        is_addNull = true;
                        // The position was captured when this cell was bound; notifyDataSetChanged
                        // below rebinds every cell so later deletions use current positions.
                        UploadGoodsBean removed = img_uri.remove(position);
                        // bean_urls.remove returns the photo's CDN URL, or null if its upload had
                        // not finished, in which case nothing is removed from sp_bt_url.
                        sp_bt_url.remove(bean_urls.remove(removed));
                        String url = removed.getUrl();
                        // The add tile is appended only when none is left, which happens when
                        // deleting from a full grid of nine.
                        for (int i = 0; i < img_uri.size(); i++) {
                            if (img_uri.get(i)==null){
                                is_addNull = false;
                            }
                        }
                        if (is_addNull)
                            img_uri.add(null);
                        FileUtils.DeleteFolder(url);
                        gridImgsAdapter.notifyDataSetChanged();
                    }
                });
            }
            return view;
        }
        class ViewHolder{
            ImageView add_IB;
            ImageView delete_IV;
        }
    }

}
