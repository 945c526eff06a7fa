/*
 * Loads the profile stored under the preference key user_id and fills this screen with it. It
 * shows the head images both in an auto-playing banner and in a 4-column photo grid, basic details
 * as rows in a 2-column grid, a signature, and two label groups. Every edit entry opens its edit
 * screen through one shared result launcher, and a return code of 201 or 202 triggers a fresh
 * load. The fields wrap, mAdapter, infoAdapter and userPhone are shared between setup and the
 * network callback. Because of this, initView and initJiaoYouPhoto/initInfo must create them
 * before getInfoFromNet's response arrives.
 */
package com.example.yjf.tata.wode.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.banner.FigureIndicatorView;
import com.example.yjf.tata.banner.ViewBindingSampleAdapter;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.faxian.activity.picture.GridImageAdapter;
import com.example.yjf.tata.faxian.activity.picture.OnItemClickListener;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.shouye.activity.AppBarStateChangeListener;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.GlideEngine;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.NewUserInfoBean;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;
import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySelfInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.iv_huiyuan)
    ImageView ivHuiyuan;
    @BindView(R.id.tv_copy_tel)
    TextView tvCopyTel;
    @BindView(R.id.iv_shiming)
    ImageView ivShiming;
    @BindView(R.id.iv_daren)
    ImageView ivDaren;
    @BindView(R.id.iv_zhenren)
    ImageView ivZhenren;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_tt_number)
    TextView tvTtNumber;
    @BindView(R.id.tv_copy_tata_number)
    TextView tvCopyTataNumber;
    @BindView(R.id.ll_info_bianji)
    LinearLayout llInfoBianji;
    @BindView(R.id.info_recycler)
    RecyclerView infoRecycler;
    @BindView(R.id.ll_didian_bianji)
    LinearLayout llDidianBianji;
    @BindView(R.id.labels_place)
    LabelsView labelsPlace;
    @BindView(R.id.ll_qianming_bianji)
    LinearLayout llQianmingBianji;
    @BindView(R.id.tv_qianming)
    TextView tvQianming;
    @BindView(R.id.labels_geren)
    LabelsView labelsGeren;
    @BindView(R.id.recycler_xiangce)
    RecyclerView recyclerXiangce;
    @BindView(R.id.ll_label_bianji)
    LinearLayout llLabelBianji;
    @BindView(R.id.AppBarLayout)
    AppBarLayout AppBarLayout;
    @BindView(R.id.ll_container)
    CoordinatorLayout ll_container;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_qianming)
    LinearLayout llQianming;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;


    /**
     * Adapter for the basic-detail rows; its list is cleared and rebuilt on every successful load.
     */
    private InfoAdapter infoAdapter;
    /**
     * Loading/content/error overlay around ll_container, created in initView and switched by every
     * load and retry.
     */
    private LoadingLayout wrap;
    /**
     * Photo-grid adapter; its items are built from the same comma-separated head image list that
     * feeds the banner.
     */
    private GridImageAdapter mAdapter;
    /**
     * Single launcher shared by the photo editor and the information editor, so both return
     * through the same result callback.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;
    /**
     * Phone number from the last successful load, read later when the copy-phone button is tapped.
     */
    private String userPhone;


    @Override
    protected int initContentView() {
        return R.layout.activity_my_self_info2;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Binding must run before the next line, because topToolbar is a bound field and would
        // otherwise still be null.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(topToolbar).statusBarDarkFont(true).init();
        // Registered during setup, as AndroidX requires launchers to be registered before the
        // activity starts.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Result codes 201 and 202 both reload the whole profile; any other code,
                // including a plain back press, leaves the screen as it is.
                if (result.getResultCode() == 201) {
                    wrap.showLoading();
                    //重新获取数据
                    getInfoFromNet();
                } else if (result.getResultCode() == 202) {
                    wrap.showLoading();
                    //重新获取数据
                    getInfoFromNet();
                }
            }
        });
        AppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                // Logs the offset next to 375dp converted to pixels; it changes no state.
                LogUtil.i("滑动距离", "----" + i + "-" + UIUtils.dp2px(MySelfInfoActivity.this, 375));
                // The toolbar title is visible only when fully collapsed; the expanded and
                // in-between states both hide it.
                if (state == State.EXPANDED) {
                    title.setVisibility(View.GONE);
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }
            }
        });


        // The overlay starts in the loading state and stays there until the first response
        // switches it to content or error.
        wrap = LoadingLayout.wrap(ll_container);
        wrap.showLoading();
        // Retry shows the spinner again and repeats the same request.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrap.showLoading();
                //重新获取数据
                getInfoFromNet();
            }
        });

    }

    /**
     * Posts the stored user_id; a body with code 200 refills every profile view, any other code
     * shows the error view with the server message, and a transport failure shows the error view
     * with a generic toast.
     */
    private void getInfoFromNet() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.app.example:99/api/userinfo/user_info", params, NewUserInfoBean.class, new RequestCallBack<NewUserInfoBean>() {
            @Override
            public void requestSuccess(NewUserInfoBean json) {
                if (json.getCode() == 200) {
                    NewUserInfoBean.ContentBean content = json.getContent();
                    String headImgs = content.getHead_imgs();
                    // For example "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"], while null or "" gives
                    // an empty list, so the banner is cleared rather than keeping old images.
                    List<String> headImgsList = TextUtils.isEmpty(headImgs) ? new ArrayList<String>() : Arrays.asList(headImgs.split(","));
                    bannerView.refreshData(headImgsList);
                    // The number is stored for copying and the label text is always set, but the
                    // whole row is hidden when the number is empty.
                    userPhone = json.getContent().getUser_phone();
                    tvTel.setText("电话号: " + json.getContent().getUser_phone());
                    llTel.setVisibility(TextUtils.isEmpty(json.getContent().getUser_phone()) ? View.GONE : View.VISIBLE);

                    //相册
                    ArrayList<LocalMedia> localMediaArrayList = new ArrayList<>();
                    for (int i = 0; i < headImgsList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(headImgsList.get(i));
                        localMedia.setRealPath(headImgsList.get(i));
                        localMedia.setSandboxPath(headImgsList.get(i));
                        localMediaArrayList.add(localMedia);
                    }

                    // The grid's list is replaced as a whole, so a reload never mixes old and new
                    // photos.
                    mAdapter.setList(localMediaArrayList);
                    mAdapter.notifyDataSetChanged();
                    // Clearing before the addData calls below keeps a reload after editing from
                    // appending a second copy of every row.
                    infoAdapter.getData().clear();
                    infoAdapter.notifyDataSetChanged();
                    wrap.showContent();
                    // The format is the prefix, a single space, then the number; the copy handler
                    // for tv_copy_tata_number splits on that space.
                    tvTtNumber.setText("沓沓号: " + content.getTt_number());
                    tvNickName.setText(json.getContent().getNick_name());
                    // The sex row is always added first: "0" maps to female, and any other value,
                    // including null, maps to male.
                    infoAdapter.addData(new InfoBean(R.mipmap.xingbie_user_info, "0".equals(json.getContent().getSex()) ? "性别：女" : "性别：男"));

                    // Each optional row is added only when its field is non-empty, in this fixed
                    // order, so the grid holds between 1 and 11 rows. For example, if only age and
                    // city are set, it shows sex, age and city.
                    if (!TextUtils.isEmpty(content.getAge())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.nianling_user_info, "年龄：" + content.getAge()));
                    }
                    if (!TextUtils.isEmpty(content.getHeight())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.shengao_user_info, "身高：" + content.getHeight()));
                    }
                    if (!TextUtils.isEmpty(content.getWeight())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.tizhong_user_info, "体重：" + content.getWeight()));
                    }
                    if (!TextUtils.isEmpty(content.getConstellation())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.xingzuo_user_info, "星座：" + content.getConstellation()));
                    }
                    if (!TextUtils.isEmpty(content.getSingle())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.qinggan_user_info, "情感：" + content.getSingle()));
                    }
                    if (!TextUtils.isEmpty(content.getSchool())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.xueli_user_info, "学历：" + content.getSchool()));
                    }
                    if (!TextUtils.isEmpty(content.getIndustry())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.zhiye_user_info, "职业：" + content.getIndustry()));
                    }
                    if (!TextUtils.isEmpty(content.getCar())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.zuojia_user_info, "座驾：" + content.getCar()));
                    }
                    if (!TextUtils.isEmpty(content.getArea_name())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.chengshi_user_info, "城市：" + content.getArea_name()));
                    }
                    if (!TextUtils.isEmpty(content.getHomes())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.jiaxiang_user_info, "家乡：" + content.getHomes()));
                    }


                    // An empty signature is shown as 无 instead of leaving the previous text.
                    if (!TextUtils.isEmpty(content.getIntroduce())) {
                        tvQianming.setText(content.getIntroduce());
                    } else {
                        tvQianming.setText("无");
                    }
                    // Comma-separated places become labels; when the field is empty setLabels is
                    // not called, so labels from an earlier load stay on screen.
                    if (!TextUtils.isEmpty(content.getPlaces_to_go())) {
                        List<String> placesToGoList = Arrays.asList(content.getPlaces_to_go().split(","));
                        ArrayList<String> labels_place = new ArrayList<>();
                        labels_place.addAll(placesToGoList);

                        labelsPlace.setLabels(labels_place);
                    }

                    // Personality tags follow the same split-and-set rule, including keeping the
                    // old labels when the field is empty.
                    if (!TextUtils.isEmpty(content.getPersonality_tag())) {
                        List<String> labelGerenList = Arrays.asList(content.getPersonality_tag().split(","));
                        ArrayList<String> labels_geren = new ArrayList<>();
                        labels_geren.addAll(labelGerenList);
                        labelsGeren.setLabels(labels_geren);
                    }

                } else {
                    // The overlay shows its retry view, which reloads through the listener set in
                    // initView.
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String code, int error) {
                // The error code and number are not inspected; every failure gets the same toast.
                wrap.showError();
                showToastShort("服务器内部错误");


            }
        });
    }

    @Override
    protected void initData() {
        // Sets up the banner with auto-play, looping, the figure indicator from setupIndicatorView
        // and lifecycle binding; create() applies the settings, and data arrives later through
        // refreshData.
        bannerView.setIndicatorSliderGap(BannerUtils.dp2px(6))
                .setAutoPlay(true)
                .setCanLoop(true)
                .setIndicatorSlideMode(0)
                .setIndicatorVisibility(View.VISIBLE)
                .setIndicatorGravity(4)
                .setIndicatorView(setupIndicatorView())
                .setLifecycleRegistry(getLifecycle())
                .setRoundCorner(BannerUtils.dp2px(0))
                .setOnPageClickListener((view, position) -> {

                })
                .setAdapter(new ViewBindingSampleAdapter(this))
                .setOnPageClickListener((clickView, position) -> {
                    // The tapped position indexes into the list last passed to refreshData.
                    AppUtils.previewPhotos(MySelfInfoActivity.this, position, bannerView.getData());

                })
                .create();

        // Both adapters must exist before the request starts, because the success callback writes
        // to them directly.
        initJiaoYouPhoto();

        initInfo();
        getInfoFromNet();
    }

    private void initInfo() {
        // Each detail row uses item_info_user_details, laid out two per line.
        infoAdapter = new InfoAdapter(R.layout.item_info_user_details);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        infoRecycler.setLayoutManager(manager);
        infoRecycler.setAdapter(infoAdapter);

    }

    private void initJiaoYouPhoto() {
        // This style only carries the enter and exit animations used by the full-screen preview.
        final PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_enter);
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_exit);

        selectorStyle.setWindowAnimationStyle(windowAnimationStyle);


        // Four columns with 8dp spacing, a maximum of 9 pictures and no per-item delete icon;
        // removal only happens through the preview's delete event.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerXiangce.setLayoutManager(manager);

        recyclerXiangce.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(9);
        mAdapter.setItemDeleteVisible(View.GONE);
        recyclerXiangce.setAdapter(mAdapter);
        //点击回调
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The empty-list check keeps the preview from opening with nothing to show;
                // position indexes the same list that is handed to the preview.
                if (mAdapter.getData().size() > 0) {
                    PictureSelector.create(MySelfInfoActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setSelectorUIStyle(selectorStyle)
                            .isPreviewFullScreenMode(true)
                            .setExternalPreviewEventListener(new MyExternalPreviewEventListener(mAdapter))
                            .startActivityPreview(position, false, mAdapter.getData());
                }
            }
        });

    }

    /**
     * Tapping the add tile sends the current grid list as curPics to the photo editor; a return
     * code of 201 or 202 then reloads the profile.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter
            .onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            Intent intent = new Intent(MySelfInfoActivity.this, EditMyJiaoYouPhotoActivity.class);
            intent.putExtra("curPics", mAdapter.getData());
            intentActivityResultLauncher.launch(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds the page-number indicator with an 18dp radius, 13sp text and a fixed background
     * color.
     */
    private IIndicator setupIndicatorView() {
        FigureIndicatorView figureIndicatorView = new FigureIndicatorView(this);
        figureIndicatorView.setRadius(getResources().getDimensionPixelOffset(R.dimen.dp_18));
        figureIndicatorView.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_13));
        figureIndicatorView.setBackgroundColor(Color.parseColor("#aa118EEA"));
        return figureIndicatorView;
    }

    /**
     * All four edit entries open the same information editor; its return goes through the shared
     * launcher.
     */
    @OnClick({R.id.tv_copy_tel, R.id.ll_info_bianji, R.id.ll_didian_bianji, R.id.ll_qianming_bianji, R.id.ll_label_bianji, R.id.tv_copy_tata_number, R.id.toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_tel:
                //将电话号拷贝到剪切板
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("", userPhone + "" + ""));
                showToastShort("已复制");
                break;
            case R.id.ll_info_bianji:
            case R.id.ll_didian_bianji:
            case R.id.ll_qianming_bianji:
            case R.id.ll_label_bianji:
                Intent intent = new Intent(MySelfInfoActivity.this, EditMyInformationActivity.class);
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.tv_copy_tata_number:
                // Text "沓沓号: 12345" trims and splits on the space into ["沓沓号:", "12345"], so index
                // 1 is "12345"; this relies on the format set in getInfoFromNet.
                String tata = tvTtNumber.getText().toString().trim().split(" ")[1];


                //将沓沓号拷贝到剪切板
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm2.setPrimaryClip(ClipData.newPlainText("", tata + "" + ""));
                showToastShort("已复制");
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * A static nested class that holds only the grid adapter, not the activity.
     */
    private static class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {

        private final GridImageAdapter adapter;

        public MyExternalPreviewEventListener(GridImageAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Removes the item deleted in the preview from the grid and animates just that position.
         */
        @Override
        public void onPreviewDelete(int position) {
            adapter.remove(position);
            adapter.notifyItemRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return true;
        }
    }

    /**
     * One detail row: an icon resource plus the finished label text, prefix included.
     */
    class InfoBean {

        private int imageRes;
        private String text;

        public InfoBean(int imageRes, String text) {
            this.imageRes = imageRes;
            this.text = text;
        }

        public int getImageRes() {
            return imageRes;
        }

        public void setImageRes(int imageRes) {
            this.imageRes = imageRes;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Binds each InfoBean to its row, setting tv_info from the text and image from the icon
     * resource.
     */
    class InfoAdapter extends BaseQuickAdapter<InfoBean, BaseViewHolder> {

        public InfoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, InfoBean item) {
            helper.setText(R.id.tv_info, item.getText());
            helper.setImageResource(R.id.image, item.getImageRes());
        }
    }
}
