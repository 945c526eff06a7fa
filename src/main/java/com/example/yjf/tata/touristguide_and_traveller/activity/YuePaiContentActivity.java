/*
 * Loads one photo-shoot request by its id extra and lists its images top to bottom, with a bottom
 * button that opens YuePaiSubmitActivity for the same id. initView must run before initData,
 * because the network callback writes into imgAdapter. The request is posted once per initData
 * call, and errors are ignored, which leaves the list empty.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvPaiContentBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 约拍详情（Brigade/info）：计划的图片，底部"我要接拍"去提交方案
 */
public class YuePaiContentActivity extends BaseActivity {

    /**
     * Created in initView and filled only from the info response; it holds image URLs as plain
     * strings.
     */
    private ImgAdapter imgAdapter;

    public static void forward(Context context, String id) {
        Intent intent = new Intent(App.context, YuePaiContentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_yue_pai_content;
    }

    @Override
    protected void initView() {
        // Pads the title bar below the status bar and switches the status bar to dark icons and
        // text.
        ImmersionBar.with(this).titleBar(findViewById(R.id.rl_title)).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("约拍详情");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        imgAdapter = new ImgAdapter(R.layout.item_yue_pai_img);
        recyclerView.setAdapter(imgAdapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvYuePai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes an empty type, so YuePaiSubmitActivity shows its submit title rather than
                // the one it uses for type "mine".
                YuePaiSubmitActivity.forward(YuePaiContentActivity.this, getIntent().getStringExtra("id"), "");
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, String> requestMap = new HashMap<>();
        // The empty-string prefix turns a missing extra into the text "null" instead of putting a
        // null value in the map.
        requestMap.put("id", "" + getIntent().getStringExtra("id"));
        HttpUtils.postHttpMessage("http://api.service.example:99/api/Brigade/info", requestMap, LvPaiContentBean.class, new RequestCallBack<LvPaiContentBean>() {
            @Override
            public void requestSuccess(LvPaiContentBean json) {
                // Only a status of 200 with a non-null info block updates the list; any other
                // reply leaves the current images in place.
                if (200 == json.getStatus() && json.getInfo() != null) {
                    String images = json.getInfo().getImages();
                    if (!TextUtils.isEmpty(images)) {
                        // The images field is one comma-separated string, so "a.jpg,b.jpg" becomes
                        // two rows; split drops trailing empty parts, but an empty part in the
                        // middle still becomes a row.
                        imgAdapter.setNewData(Arrays.asList(images.split(",")));
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * Inner adapter with one ImageView row per URL; convert runs for each row that is bound.
     */
    class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ImgAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.iv_img);
            // mContext comes from BaseQuickAdapter; Glide loads the URL asynchronously into the
            // row's ImageView.
            Glide.with(mContext).load(item).into(imageView);
        }
    }
}
