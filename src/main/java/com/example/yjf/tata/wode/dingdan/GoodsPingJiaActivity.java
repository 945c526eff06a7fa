/*
 * Screen for rating a purchased order. It loads the order by order_number to show name, price,
 * count and picture. The user sets a star rating, writes a description and picks up to nine
 * photos. Each photo is uploaded to Qiniu under a key that first fetches an upload token, and the
 * CDN URL of each finished upload is collected in sp_bt_url. Submit posts the rating, text and
 * those URLs joined by commas, so only uploads that have completed by then are sent. img_uri feeds
 * the photo grid, where a null entry stands for the add-photo cell.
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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.bean.TokenBean;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.bean.WdDingDanContentBean;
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

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONObject;

public class GoodsPingJiaActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Local photos in grid order, followed by a null placeholder while fewer than nine are held.
     * It starts as just [null].
     */
    private ArrayList<UploadGoodsBean> img_uri = new ArrayList<>();
    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private TextView tv_tijiao;
    private MyGridView my_imgs_GV;

    private UploadManager uploadManager;
    private GridImgAdapter gridImgsAdapter;
    /**
     * Edge length in pixels of each square grid cell: one third of the screen width left after
     * three 2dp gaps. For example, a width of 1080 at density 3 gives (1080 - 3*6) / 3 = 354.
     */
    private int screen_widthOffset;
    private String order_number;
    private String user_id;
    private TextView tv_name;
    private TextView tv_number;
    private TextView tv_danjia;
    private TextView tv_pingjia_content;
    private EditText ed_miaoshu;
    private RoundImageView riv_pic;
    private String user_name;
    /**
     * CDN URLs of uploads that succeeded, in the order they completed. On submit they are joined
     * into comment_url.
     */
    private ArrayList<String> sp_bt_url=new ArrayList<>();
    // Maps each uploaded photo to its CDN URL in sp_bt_url.
    private IdentityHashMap<UploadGoodsBean, String> uploaded_urls = new IdentityHashMap<>();
    private Spinner spinnerone;
    private Spinner spinnertwo;
    private RatingBar rb_pingjia_star;
    /**
     * Whole-star rating sent as all_evaluate. It is the float rating truncated toward zero.
     */
    private int xing_num;

    @Override
    protected int initContentView() {
        return R.layout.goods_pingjia_activity;
    }

    @Override
    protected void initView() {
        ll_common_back = view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        my_imgs_GV = (MyGridView) findViewById(R.id.my_goods_GV);
        tv_tijiao = findViewById(R.id.tv_tijiao);
        tv_name = findViewById(R.id.tv_name);
        tv_number = findViewById(R.id.tv_number);
        tv_danjia = findViewById(R.id.tv_danjia);
        tv_pingjia_content = findViewById(R.id.tv_pingjia_content);//评价
        ed_miaoshu = findViewById(R.id.ed_miaoshu);
        riv_pic = findViewById(R.id.riv_pic);
        spinnerone=findViewById(R.id.spinnerone);
        spinnertwo=findViewById(R.id.spinnertwo);
        rb_pingjia_star=findViewById(R.id.rb_pingjia_star);
        // The default of five stars means submitting without touching the bar sends 5.
        rb_pingjia_star.setRating(5);//默认5个星
        xing_num=(int)rb_pingjia_star.getRating();
    }


    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);
        rb_pingjia_star.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
             // The cast truncates, so a rating of 3.5 gives 3 and shows "满意".
             xing_num=(int)rb_pingjia_star.getRating();
                switch (xing_num){
                    // A zero rating is not kept; the bar is set back to one star.
                    case 0:
                        rb_pingjia_star.setRating(1);
                        break;
                    case 1:
                        tv_pingjia_content.setText("很差");
                        break;
                    case 2:
                        tv_pingjia_content.setText("一般");
                        break;
                    case 3:
                        tv_pingjia_content.setText("满意");
                        break;
                    case 4:
                        tv_pingjia_content.setText("非常满意");
                        break;
                    case 5:
                        tv_pingjia_content.setText("强烈推荐");
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        uploadManager = new UploadManager();
        // The placeholder lets the grid show an add cell before any photo is chosen.
        img_uri.add(null);
        screen_widthOffset = (getWindowManager().getDefaultDisplay().getWidth() - DbTOPxUtils.dip2px(this, 2) * 3) / 3;
        tv_common_title.setText("商品评价");
        order_number = getIntent().getStringExtra("order_number");
        user_id = PrefUtils.getString(GoodsPingJiaActivity.this, "user_id", "");
        // Fetched before the adapter is attached. The reply only fills the order views, not the
        // grid.
        getData(order_number);

        gridImgsAdapter = new GridImgAdapter();
        my_imgs_GV.setAdapter(gridImgsAdapter);
    }

    private void getData(String order_number) {
        showProgressDialog(false);
        OkHttpUtils
                .post()
                .url("https://203.0.113.10:8082/tt/tt_order/showorderinfomation.do")
                .addParams("order_number", order_number)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String string = response.body().string();
                        if (!TextUtils.isEmpty(string)) {
                            WdDingDanContentBean orderContentBean = JsonUtil.parseJsonToBean(string, WdDingDanContentBean.class);
                            if (orderContentBean != null) {
                                final WdDingDanContentBean.ContentBean content = orderContentBean.getContent();
                                if (content != null) {
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            String shop_name = content.getShop_name();
                                            tv_name.setText(shop_name);
                                            String shop_price = content.getShop_price();
                                            tv_danjia.setText("￥" + shop_price);
                                            String num = content.getNum();
                                            tv_number.setText("X" + num);
                                            String shop_img = content.getShop_img();
                                            // The image is loaded only for a non-empty URL;
                                            // otherwise riv_pic keeps whatever the layout gave it.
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
                        // The returned string reaches onResponse, which only hides the progress
                        // dialog.
                        return string;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // The progress dialog is closed on both the error and the success path, so
                        // it never stays up after the request ends.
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
                // The trimmed text is sent even when empty; no field is checked before submitting.
                String trim = ed_miaoshu.getText().toString().trim();
                pingJia(trim);
                break;
        }
    }

    private void pingJia(String miaoshu) {
        showProgressDialog(false);
        // List.toString gives "[u1, u2]". Cutting the first and last characters leaves "u1, u2",
        // and removing spaces below gives "u1,u2". An empty list gives "[]" and so an empty
        // comment_url.
        String replace = sp_bt_url.toString();
        String substring = replace.substring(1, replace.length()-1);

        OkHttpUtils
                .post()
                .url("http://203.0.113.10:8082/tt/tt_order/addEvaluate.do")
                .addParams("eva_order_num", order_number)
                .addParams("all_evaluate", xing_num+"")
                .addParams("user_id", user_id)
                .addParams("comment_content", miaoshu)
                .addParams("comment_url", substring.replace(" ",""))
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String string = response.body().string();
                        if (!TextUtils.isEmpty(string)) {
                            CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                            if (callSuccessBean != null) {
                                final int code = callSuccessBean.getCode();
                                final String msg = callSuccessBean.getMsg();
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On code 200, an order-list refresh event is posted and
                                        // the screen closes. The server's message is shown as a
                                        // toast in every case.
                                        if (200 == code) {
                                            EventBus.getDefault().post(new MyEvent("刷新全部订单"));
                                            finish();
                                        }
                                        showToastShort(msg);
                                    }
                                });
                            }
                        }
                        return string;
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

    /**
     * Uploads the photo at index i under key. The bean is read right away, before anything
     * asynchronous, so the upload belongs to the entry that was at i when the call was made. A
     * token is requested for the key; if a non-empty token comes back and the bean is not null,
     * the file at the bean's local path is handed to the UploadManager. The trailing null
     * placeholder still triggers a token request but never an upload.
     */
    private void senPicQiNiu(final String key, final int i, final String type) {
        final UploadGoodsBean uploadPicBean = img_uri.get(i);
        showProgressDialog(false);
        OkHttpUtils
                .post()
                .url("http://api.app.example:99/api/Qiniu/tokennew")
                .addParams("key", key)
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String string = response.body().string();
                        if (!TextUtils.isEmpty(string)) {
                            TokenBean tokenBean = JsonUtil.parseJsonToBean(string, TokenBean.class);
                            TokenBean.ContentBean content = tokenBean.getContent();
                            final String token = content.getToken();

                            if (!TextUtils.isEmpty(token)) {
                                if (uploadPicBean != null) {
                                    String url = uploadPicBean.getUrl();
                                    File file = new File(url);
                                    uploadManager.put(file, key, token,
                                            new UpCompletionHandler() {
                                                @Override
                                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                                    // On success, the CDN URL is built from the key and
                                                    // added to sp_bt_url. It is also recorded in
                                                    // uploaded_urls so that deleting this photo can
                                                    // remove exactly its URL.
                                                    if (info.isOK()) {

                                                        String cdn_url = "http://qncdn.app.example/" + key;
                                                        sp_bt_url.add(cdn_url);
                                                        uploaded_urls.put(uploadPicBean, cdn_url);
                                                        Log.e("qiniu", "Upload Success");

                                                    } else {
                                                        String error = info.error;
                                                        // A failed upload adds no URL, so that photo is left
                                                        // out of the submitted comment_url.
                                                        showToastShort("图片上传失败");
                                                    }
                                                }
                                            }, null);


                                }

                            }
                        }
                        return string;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        stopProgressDialog();
                        showToastShort("图片上传失败");

                    }

                    @Override
                    public void onResponse(Object response) {
                        // This runs when the token request finishes, so the progress dialog closes
                        // before the file upload itself is done.
                        stopProgressDialog();

                    }
                })
        ;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one used by the add cell's picker launch. Any result that carries
        // data is handled.
        if (requestCode == 0 && data != null) {
            Bundle extras = data.getExtras();
            // Local file paths chosen in the picker.
            List<String> imgUrls = (List<String>) extras.getSerializable("photos");
            // The picker is launched only from the add cell, so the last entry here is the null
            // placeholder. It is dropped so that new photos go before it.
            if (img_uri.size() > 0) {
                img_uri.remove(img_uri.size() - 1);
            }
            for (int i = 0; i < imgUrls.size(); i++) {
                String imgUrl = imgUrls.get(i);
                img_uri.add(new UploadGoodsBean(imgUrl, false));
            }
            // The placeholder is added back only below nine photos. For example, 7 held plus 2
            // picked makes 9 and leaves no add cell.
            if (img_uri.size() < 9) {
                img_uri.add(null);
            }
            gridImgsAdapter.notifyDataSetChanged();
            // Starts over: every photo in the grid, including earlier ones, is uploaded again.
            // Each key is "dingdan_pingjia" plus the current epoch milliseconds, "_", the index and ".jpg".
            sp_bt_url.clear();
            uploaded_urls.clear();
            // The range includes the trailing null index when present; senPicQiNiu requests a
            // token for it but uploads nothing.
            for (int i = 0; i < img_uri.size(); i++) {
                // The keys differ by the index suffix even when several are built in the same
                // millisecond.
                senPicQiNiu("dingdan_pingjia" + String.valueOf(Calendar.getInstance().getTimeInMillis()) + "_" + i + ".jpg", i, "bt");
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Renders img_uri one cell per entry. A null entry becomes the add button, and any other entry
     * becomes its thumbnail with a delete icon.
     */
    class GridImgAdapter extends BaseAdapter implements ListAdapter {

        @Override
        public int getCount() {
            return img_uri.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view = LayoutInflater.from(GoodsPingJiaActivity.this).inflate(R.layout.activity_addstory_img_item, null);
            ViewHolder holder = null;
            if (view != null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(GoodsPingJiaActivity.this).inflate(R.layout.activity_addstory_img_item, null);
                view.setTag(holder);
            } else {
                holder = (GridImgAdapter.ViewHolder) view.getTag();
            }
            holder.add_IB = (ImageView) view.findViewById(R.id.add_IB);
            holder.delete_IV = (ImageView) view.findViewById(R.id.delete_IV);
            // Width and height both use screen_widthOffset, so every cell is square.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(screen_widthOffset, screen_widthOffset);
            view.setLayoutParams(params);

            // This is the add cell. It has no delete icon, and tapping it opens the picker.
            if (img_uri.get(position) == null) {
                holder.delete_IV.setVisibility(View.GONE);
                // 添加图片的占位按钮
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.ic_add_image, holder.add_IB);
                holder.add_IB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GoodsPingJiaActivity.this, PhotoSelectorActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // The limit is nine minus the photos already held; one is subtracted from
                        // the size for the placeholder. For example, 3 photos plus null gives size
                        // 4 and a limit of 6.
                        intent.putExtra("limit", 9 - (img_uri.size() - 1));
                        startActivityForResult(intent, 0);
                    }
                });
            } else {
                ImageLoader.getInstance().displayImage("file://" + img_uri.get(position).getUrl(), holder.add_IB);
                holder.delete_IV.setOnClickListener(new View.OnClickListener() {
                    private boolean is_addNull;

                    @Override
                    public void onClick(View v) {
                        // Deleting removes the entry at position and takes its URL out of
                        // sp_bt_url. It adds a placeholder back if none is left, deletes the local
                        // file and redraws the grid.
                        is_addNull = true;
                        UploadGoodsBean removed = img_uri.remove(position);
                        String url = removed.getUrl();
                        // uploaded_urls compares keys by reference, so two entries with the same
                        // path stay distinct. If this photo has no recorded URL yet, the lookup
                        // gives null and nothing is removed from sp_bt_url.
                        sp_bt_url.remove(uploaded_urls.remove(removed));
                        for (int i = 0; i < img_uri.size(); i++) {
                            if (img_uri.get(i) == null) {
                                is_addNull = false;
                            }
                        }
                        // This restores the add cell after removing one photo from a full set of
                        // nine, which had no placeholder.
                        if (is_addNull) {
                            img_uri.add(null);
                        }
                        // The photo's local file is passed to FileUtils.DeleteFolder by its path.
                        FileUtils.DeleteFolder(url);
                        gridImgsAdapter.notifyDataSetChanged();


                    }
                });


            }

            return view;
        }

        class ViewHolder {
            ImageView add_IB, delete_IV;
        }
    }
}
