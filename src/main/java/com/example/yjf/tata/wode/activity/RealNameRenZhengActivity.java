/*
 * Shows a real-name verification screen where the user picks one photo for each side of an
 * identity card, the portrait side and the emblem side. Each side has its own RecyclerView and
 * RealNameRenZhengAdapter. Tapping an adapter's add slot opens the PictureSelector gallery with
 * that side's request code, and onActivityResult uses the code to send the returned list to the
 * matching adapter. Tapping a picture that is already shown opens a full-screen preview, and the
 * preview's delete action removes the item from that same adapter. initData uses the
 * RecyclerViews, so it must run after ButterKnife binds them in initView.
 */
package com.example.yjf.tata.wode.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.faxian.activity.picture.OnItemClickListener;
import com.example.yjf.tata.utils.GlideEngine;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.wode.adapter.RealNameRenZhengAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class RealNameRenZhengActivity extends BaseActivity {
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.et_idcard) EditText etIdcard;
    @BindView(R.id.btn_shenqing) ImageView btnShenqing;
    @BindView(R.id.et_real_name) EditText etRealName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_renxiang)
    RecyclerView recyclerRenxiang;
    @BindView(R.id.recycler_guohui)
    RecyclerView recyclerGuohui;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;

    /**
     * These request codes tell onActivityResult which side's adapter gets the picked list; they
     * must differ from each other and from any other code this activity uses to start a screen for
     * a result.
     */
    private final int CodeGuoHui = 104;
    private final int CodeRenXiang = 105;
    private RealNameRenZhengAdapter guoHuiAdapter;
    private RealNameRenZhengAdapter renXiangAdapter;
    private ArrayList<LocalMedia> selectListGuoHui;
    private ArrayList<LocalMedia> selectListRenXiang;
    /**
     * Built once in initData and shared by the gallery and the preview, so both open with the same
     * enter and exit animations; it is null until initData runs.
     */
    private PictureSelectorStyle selectorStyle;
    HashMap<Integer,LocalMedia> selectedPhotos=new HashMap<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_real_name_ren_zheng;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Must come before any use of the @BindView fields; until it runs they are null.
        ButterKnife.bind(this);
        // titleBar(rlTitle) makes room for the status bar above the title bar, and keyboardEnable
        // lets the layout adjust when the soft keyboard opens for the two EditTexts.
        ImmersionBar.with(RealNameRenZhengActivity.this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        tvTitle.setText("实名认证");
    }

    @Override
    protected void initData() {
        // Built before the two init methods because their click handlers pass it to
        // PictureSelector.
        selectorStyle = new PictureSelectorStyle();
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.setActivityEnterAnimation(R.anim.ps_anim_enter);
        animationStyle.setActivityExitAnimation(R.anim.ps_anim_exit);
        selectorStyle.setWindowAnimationStyle(animationStyle);

        initRenXiang();//人像面

        initGuoHui();//国徽面
    }

    private void initGuoHui() {
        // A one-column grid lays the side's picture out in a single column; setSelectMax(1)
        // matches the gallery's setMaxSelectNum(1).
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerGuohui.setLayoutManager(manager1);
        guoHuiAdapter = new RealNameRenZhengAdapter(this, new RealNameRenZhengAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The picked list comes back through onActivityResult under CodeGuoHui.
                getPictureSelectionModel().forResult(CodeGuoHui);}
        });
        guoHuiAdapter.setSelectMax(1);
        recyclerGuohui.setAdapter(guoHuiAdapter);
        guoHuiAdapter.setOnItemClickListener(new com.example.yjf.tata.faxian.activity.picture.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A preview opens only when the adapter holds at least one picture; on an empty
                // list the tap does nothing.
                if (guoHuiAdapter.getData().size() > 0) {
                    previewPicture(position, guoHuiAdapter);
                }
            }
        });
    }

    private void initRenXiang() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerRenxiang.setLayoutManager(manager);
        renXiangAdapter = new RealNameRenZhengAdapter(this, new RealNameRenZhengAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The picked list comes back through onActivityResult under CodeRenXiang, separate
                // from the emblem side.
                getPictureSelectionModel().forResult(CodeRenXiang);
            }
        });
        renXiangAdapter.setSelectMax(1);
        recyclerRenxiang.setAdapter(renXiangAdapter);
        renXiangAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (renXiangAdapter.getData().size() > 0) {
                    previewPicture(position, renXiangAdapter);
                }
            }
        });
    }


    private PictureSelectionModel getPictureSelectionModel() {
        // Builds a new image-only gallery request on each call; with the minimum and maximum both
        // set to 1, the user must choose exactly one picture, and the camera tile is hidden.
        return PictureSelector.create(RealNameRenZhengActivity.this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                // 设置样式
                .setSelectorUIStyle(selectorStyle)
                // 最多选择1张
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                // 每行显示个数
                .setImageSpanCount(4)
                // 是否可预览图片
                .isPreviewImage(true)
                // 是否可预览视频
                .isPreviewVideo(true)
                // 是否显示拍照按钮
                .isDisplayCamera(false)
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                });
    }

    /**
     * Opens the adapter's current list at the tapped position, with a listener tied to that same
     * adapter, so a delete in the preview changes only that side.
     */
    private void previewPicture(int position, RealNameRenZhengAdapter mAdapter) {
        PictureSelector.create(RealNameRenZhengActivity.this)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .isPreviewFullScreenMode(true)
                .setExternalPreviewEventListener(new MyExternalPreviewEventListener(mAdapter))
                .startActivityPreview(position, true, mAdapter.getData());
    }

    @OnClick({R.id.ll_common_back, R.id.btn_shenqing})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button only closes the screen; nothing picked or typed is kept.
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_shenqing:
                showToastShort("申请认证");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or failed pick goes straight to super and leaves both adapters unchanged.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            case CodeGuoHui:
                // obtainSelectorList reads the picks from the returned intent; even an empty list
                // is passed to setList before the adapter is redrawn.
                selectListGuoHui=PictureSelector.obtainSelectorList(data);
                if (selectListGuoHui.size() > 0) {
                    selectedPhotos.put(3,selectListGuoHui.get(0));
                }
                guoHuiAdapter.setList(selectListGuoHui);
                guoHuiAdapter.notifyDataSetChanged();
                break;
            case CodeRenXiang:
                selectListRenXiang=PictureSelector.obtainSelectorList(data);
                if (selectListRenXiang.size() > 0) {
                    selectedPhotos.put(3,selectListRenXiang.get(0));
                }
                renXiangAdapter.setList(selectListRenXiang);
                renXiangAdapter.notifyDataSetChanged();
                break;
        }
        // super still runs after a handled result, so the base class sees every result code too.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Declared static so the preview listener keeps only the adapter and holds no hidden reference
     * to the activity.
     */
    private static class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {

        private final RealNameRenZhengAdapter adapter;

        public MyExternalPreviewEventListener(RealNameRenZhengAdapter adapter) {
            this.adapter = adapter;
        }
        @Override
        public void onPreviewDelete(int position) {
            // position indexes the list given to startActivityPreview, which is this adapter's
            // data, so the same index is removed here and notifyItemRemoved animates the change.
            adapter.remove(position);
            adapter.notifyItemRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            // Returning false does not take over the long press, so the preview screen handles it
            // itself.
            return false;
        }
    }

}
