/*
 * Edits the user's dating-profile photo set and saves it to the server. The grid adapter holds the
 * LocalMedia list, which starts from the "curPics" extra. The add tile opens the gallery for as
 * many images as still fit under the maximum of 9, and a long press deletes one. Saving joins each
 * item's available path with commas into head_imgs and posts it with the stored user id. A 200
 * reply sets result code 201 and closes the screen.
 */
package com.example.yjf.tata.wode.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.GlideEngine;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.adapter.XdGridImageAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑交友照片: the photos passed as "curPics" in a grid, add up to 9 from the gallery, remove by
 * long press; 保存 writes them as head_imgs (userinfo/user_up) and returns result code 201 so
 * the profile reloads.
 */
public class EditMyJiaoYouPhotoActivity extends BaseActivity {

    private LinearLayout ll_common_back;
    private TextView tv_title;
    private TextView tvRemark;
    private RecyclerView recycler;
    /**
     * Owns the photo list for the whole screen; save reads its data directly, so adds and deletes
     * must go through it.
     */
    private XdGridImageAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_edit_my_jiao_you_photo;
    }

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) findViewById(R.id.ll_common_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tvRemark = (TextView) findViewById(R.id.tvRemark);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        tv_title.setText("编辑照片");
        tvRemark.setText("保存");
        // The add callback is built before setSelectMax(9) runs, but it reads the maximum only
        // when tapped, so the limit is set by then.
        mAdapter = new XdGridImageAdapter(this, new XdGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Asks only for the remaining room, e.g. with 4 photos already in the grid it
                // allows 9 − 4 = 5 more.
                PictureSelector.create(EditMyJiaoYouPhotoActivity.this).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(mAdapter.getSelectMax() - mAdapter.getData().size())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Picks are appended after the current photos, then the whole grid
                                // is redrawn.
                                mAdapter.getData().addAll(result);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        mAdapter.setSelectMax(9);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The cast expects an ArrayList of LocalMedia; without the extra the grid starts with no
        // photos.
        ArrayList<LocalMedia> cur = (ArrayList<LocalMedia>) getIntent().getSerializableExtra("curPics");
        if (cur != null) {
            mAdapter.setList(cur);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        mAdapter.setItemLongClickListener(new XdGridImageAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {
                // Removes by adapter position, so the photo also leaves the list that save reads
                // later.
                mAdapter.delete(position);
            }
        });
    }

    /**
     * Sends all photos as one comma-joined string of available paths in grid order, e.g. three
     * photos become "a,b,c"; with none left it sends an empty string.
     */
    private void save() {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : mAdapter.getData()) {
            paths.add(media.getAvailablePath());
        }
        // The dialog is closed in both callbacks, so it ends with the request whatever the
        // outcome.
        showProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("head_imgs", TextUtils.join(",", paths));
        HttpUtils.postHttpMessage("http://api.profile-app.example:99/api/userinfo/user_up", map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                stopProgressDialog();
                showToastShort(json.getMsg());
                // Only code 200 closes the screen; otherwise the server message shows and the user
                // can save again. Result 201 tells the caller to reload the profile.
                if (json.getCode() == 200) {
                    setResult(201);
                    finish();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort("连接服务器失败");
            }
        });
    }
}
