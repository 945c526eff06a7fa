/*
 * Runs the screen for writing a review of a scenic spot, made of a star rating, a text and up to
 * nine pictures. Picked pictures are kept in img_uri, followed by a null placeholder that
 * GridImgAdapter draws as the "add" tile. After each pick, onActivityResult starts senPicQiNiu for
 * every entry. That method fetches an upload token and then pushes the file to Qiniu, collecting
 * the CDN URLs in sp_bt_url and url_map. uploading_num counts the unfinished token requests and
 * uploads, and onClick refuses to call sendData while it is above zero. sendData posts the rating,
 * text and joined URLs.
 */
package com.example.yjf.tata.wode;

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
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class JingQuRemarkActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_common_back,llStar;
    private RatingBar rb_star;
    private MyGridView my_imgs_GV;
    private GridImgAdapter gridImgsAdapter;
    private EditText et_content;
    private TextView tv_common_title, tv_fabu,tvGrade;
    /**
     * Score sent with the comment. It starts at 5 to match the bar's initial rating and is only
     * changed by the rating listener.
     */
    private int xing_num = 5;
    private String spot_id;
    private String id;

    /**
     * Side length in pixels of each square grid cell: the screen width minus three 2dp gaps,
     * divided by 3. For example, at 1080px width with 2dp = 6px, (1080 - 18) / 3 = 354.
     */
    private int screen_widthOffset;
    private UploadManager uploadManager;
    /**
     * Picked pictures in display order. While there are fewer than nine, a null entry at the end
     * stands for the "add" tile.
     */
    private ArrayList<UploadGoodsBean> img_uri = new ArrayList<>();
    /**
     * CDN URLs of finished uploads, in completion order. sendData joins them into the multi_graph
     * parameter.
     */
    private ArrayList<String> sp_bt_url = new ArrayList<>();
    /**
     * Maps a local file path to its CDN URL, so that deleting a picture can also drop its URL from
     * sp_bt_url.
     */
    private HashMap<String, String> url_map = new HashMap<>();
    /**
     * Pending-work counter. senPicQiNiu adds one for each token request and one more for each
     * started upload, and each of those is taken back when it ends.
     */
    private AtomicInteger uploading_num = new AtomicInteger();

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        my_imgs_GV = (MyGridView) findViewById(R.id.my_goods_GV);
        et_content = (EditText) view.findViewById(R.id.et_content);
        tv_fabu = (TextView) view.findViewById(R.id.tv_fabu);

        llStar = (LinearLayout) view.findViewById(R.id.llStar);
        llStar.setVisibility(View.VISIBLE);
        rb_star = (RatingBar) view.findViewById(R.id.rb_star);

        rb_star.setRating(5);
        tvGrade = (TextView) view.findViewById(R.id.tvGrade);

    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tv_fabu.setOnClickListener(this);
        rb_star.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Reads the bar rather than the callback value. The int cast truncates, so a
                // rating of 3.5 is stored and shown as 3.
                xing_num = (int) rb_star.getRating();
                tvGrade.setText(xing_num + "分");
            }
        });


    }

    @Override
    protected void initData() {
        uploadManager = new UploadManager();
        // Seeds the list with the placeholder, so the grid first shows only the "add" tile.
        img_uri.add(null);
        screen_widthOffset = (getWindowManager().getDefaultDisplay().getWidth() - DbTOPxUtils.dip2px(this, 2) * 3) / 3;
        gridImgsAdapter = new GridImgAdapter();
        my_imgs_GV.setAdapter(gridImgsAdapter);
        uploadManager = new UploadManager();
        tv_common_title.setText("点评");
        Intent intent = getIntent();
        // Both extras are forwarded unchanged as parameters of the comment request. They are null
        // if the caller did not supply them.
        spot_id = intent.getStringExtra("spot_id");
        id = intent.getStringExtra("id");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;

            case R.id.tv_fabu:
                // Submitting is refused while any token request or upload is still counted, so the
                // URL list is complete when sent.
                if (uploading_num.get() > 0) {
                    showToastShort("图片上传中，请稍候");
                    break;
                }
                // The text is trimmed but not checked, so an empty review is still posted.
                String contentStr = et_content.getText().toString().trim();
                sendData(contentStr);

                break;

            default:
                break;
        }
    }

    private void sendData(String contentStr) {
        // ArrayList.toString yields "[a, b]". Cutting the brackets and removing spaces later gives
        // "a,b", and an empty list "[]" gives "".
        String url_imgs = sp_bt_url.toString();

        String sub_urls = url_imgs.substring(1, url_imgs.length() - 1);
        // The dialog is closed in onError or onResponse, whichever ends the request.
        showProgressDialog(false);
        OkHttpUtils.post()
                .url("http://203.0.113.10:8082/tt/trip/insertSpotComment2.do")
                .addParams("spot_id", spot_id)
                .addParams("id", id)
                .addParams("score", "" + xing_num)
                .addParams("title", "" + contentStr)
                .addParams("user_id", PrefUtils.getParameter("user_id"))
                .addParams("multi_graph",sub_urls.replace(" ", ""))
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                // The parsed result is acted on here, and the toast and finish are handed to
                // App.handler instead of being run directly.
                String string = response.body().string();

                Log.e("insertSpotComment", string);

                if (!TextUtils.isEmpty(string)) {
                    final CallSuccessBean bean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                    if (bean != null) {
                        final int code = bean.getCode();
                        final String msg = bean.getMsg();
                        // On code 200 the server message is shown and the screen closes. Any other
                        // code only shows the message, so the user can retry. An empty or
                        // unparsable body shows nothing.
                        if (200 == code) {
                            App.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showToastShort(msg);
                                    finish();
                                }
                            });
                        } else {
                            App.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showToastShort(msg);
                                }
                            });
                        }
                    }
                }
                return string;
            }

            @Override
            public void onError(Request request, Exception e) {
                // A failed request only closes the dialog; no message is shown and the screen
                // stays open.
                stopProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Requests a token for newKey, then uploads the file held at index i of img_uri under that
     * key. The counter is raised here and again just before the upload, so it stays positive until
     * both steps finish.
     */
    private void senPicQiNiu(final String newKey, final int i) {
        uploading_num.incrementAndGet();
        showProgressDialog(false);
        OkHttpUtils.post()
                .url("http://api.app.example:99/api/Qiniu/tokennew")
                .addParams("key", newKey)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                String yi_request = response.body().string();

                // With an empty body no upload starts; onResponse still balances the first
                // increment.
                if (!TextUtils.isEmpty(yi_request)) {

                    TokenBean bean = JsonUtil.parseJsonToBean(yi_request, TokenBean.class);
                    String token = bean.getContent().getToken();
                    if (!TextUtils.isEmpty(token)) {
                        com.example.yjf.tata.zijia.bean.UploadGoodsBean uploadGoodsBean = img_uri.get(i);
                        // The placeholder entry is null, so for that index a token is fetched but
                        // nothing is uploaded.
                        if (uploadGoodsBean != null) {
                            final String newPath = uploadGoodsBean.getUrl();
                            final File file = new File(newPath);
                            // This second increment keeps the counter above zero after the token
                            // callback decrements its own share, until the upload completes.
                            uploading_num.incrementAndGet();
                            uploadManager.put(file, newKey, token, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    uploading_num.decrementAndGet();
                                    // A successful upload records the URL in both the list that is
                                    // sent and the path map used on deletion. A failed one only
                                    // shows the error, and that picture is left out of the
                                    // comment.
                                    if (info.isOK()) {
                                        sp_bt_url.add("http://cdn.app.example/" + key);
                                        url_map.put(newPath, "http://cdn.app.example/" + key);
                                        Log.e("qiniu", "Upload Success");
                                    } else {
                                        String error = info.error;
                                        showToastShort("图片上传失败：" + error);
                                    }
                                }
                            }, null);
                        }
                    }
                }
                return yi_request;
            }

            @Override
            public void onError(Request request, Exception e) {
                // Balances the increment made at the start of senPicQiNiu, whether the token
                // request failed or succeeded.
                uploading_num.decrementAndGet();
                stopProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                uploading_num.decrementAndGet();
                stopProgressDialog();
            }

        });

    }

    /**
     * Grid adapter with one cell per img_uri entry. A null entry is drawn as the "add" tile that
     * opens the picker; any other entry shows its local image with a delete button.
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
            View view = LayoutInflater.from(JingQuRemarkActivity.this).inflate(R.layout.activity_addstory_img_item, null);
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = (JingQuRemarkActivity.GridImgAdapter.ViewHolder) view.getTag();
            } else {
                viewHolder = new JingQuRemarkActivity.GridImgAdapter.ViewHolder();
                view = LayoutInflater.from(JingQuRemarkActivity.this).inflate(R.layout.activity_addstory_img_item, null);
                view.setTag(viewHolder);
            }
            viewHolder.add_IB = (ImageView) view.findViewById(R.id.add_IB);
            viewHolder.delete_IV = (ImageView) view.findViewById(R.id.delete_IV);

            // Makes every cell a square of the computed width.
            view.setLayoutParams(new AbsListView.LayoutParams(screen_widthOffset, screen_widthOffset));
            // The trailing null entry is the "add picture" placeholder
            if (img_uri.get(position) == null) {
                viewHolder.delete_IV.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.ic_add_image, viewHolder.add_IB);
                viewHolder.add_IB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 打开图片筛选器
                        Intent intent = new Intent(JingQuRemarkActivity.this, PhotoSelectorActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // Excludes the placeholder from the count. For example, 3 photos plus the
                        // null entry give size 4, so the picker may return 9 - 3 = 6 more.
                        int remaind_num = 9 - (img_uri.size() - 1);
                        intent.putExtra("limit", remaind_num);
                        startActivityForResult(intent, 0);
                    }
                });

            } else {
                String path_url = img_uri.get(position).getUrl();
                ImageLoader.getInstance().displayImage("file://" + path_url, viewHolder.add_IB);

                viewHolder.delete_IV.setOnClickListener(new View.OnClickListener() {
                    private boolean is_addNull;

                    @Override
                    public void onClick(View v) {
                        is_addNull = true;
                        // Uses the position captured when this cell was built, and removes that
                        // entry from the picture list.
                        UploadGoodsBean remove = img_uri.remove(position);
                        String file_path = remove.getUrl();
                        // Looks up the CDN URL uploaded for this path and removes it from the list
                        // that will be sent. If the upload had not finished, the lookup yields
                        // null.
                        sp_bt_url.remove(url_map.remove(file_path));
                        // A placeholder is re-added only if none is left. That happens when the
                        // list was full at nine and one picture was deleted.
                        for (int i = 0; i < img_uri.size(); i++) {
                            if (img_uri.get(i) == null) {
                                is_addNull = false;
                            }
                        }
                        if (is_addNull) {
                            img_uri.add(null);
                        }
                        FileUtils.DeleteFolder(file_path);
                        // Redraws the grid so positions match the shortened list.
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

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one used when the "add" tile opens the picker.
        if (requestCode == 0) {
            if (data != null) {

                // The picker returns the chosen file paths as a serializable list under "photos".
                List<String> photos = (List<String>) data.getExtras().getSerializable("photos");
                // Drops the trailing placeholder first, so the new photos are appended after the
                // existing ones and the placeholder can go back at the end.
                int img_size = img_uri.size();
                if (img_size > 0) {
                    img_uri.remove(img_size - 1);
                }
                for (int i = 0; i < photos.size(); i++) {
                    String imgPath = photos.get(i);
                    img_uri.add(new UploadGoodsBean(imgPath, false));
                }
                // The placeholder returns only below nine pictures. For example, 6 kept plus 3
                // picked gives 9 and no "add" tile.
                if (img_uri.size() < 9) {
                    img_uri.add(null);
                }
                gridImgsAdapter.notifyDataSetChanged();
                // Clears the collected URLs and re-uploads every entry, so sp_bt_url is rebuilt
                // from the whole current list.
                sp_bt_url.clear();

                for (int i = 0; i < img_uri.size(); i++) {
                    // Each key combines the current time in milliseconds with the index, so keys
                    // started within the same millisecond still differ, for example
                    // remark_<millis>_0.jpg and remark_<millis>_1.jpg.
                    senPicQiNiu("remark_" + Calendar.getInstance().getTimeInMillis() + "_" + i + ".jpg", i);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int initContentView() {
        // Layout inflated for this screen.
        return R.layout.sight_spot_remark_activity;
    }
}
