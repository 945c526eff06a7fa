/*
 * Lets a signed-in user compose and publish a post with a title, a body, up to nine images or one
 * video, an optional place, scenic spot and linked goods item, and a visibility level. The screen
 * is reached through forward, which asks the server for the user's status and opens this activity
 * only when that status is 2. Picked media flow from PictureSelector through
 * analyticalSelectResults into the grid adapter, where items can be previewed, reordered by
 * dragging or dropped on the delete label. On submit, each file is uploaded to Qiniu storage with
 * a token fetched per key from the server, and the resulting URLs are posted to the release
 * endpoint; a reward-price request follows before the screen closes. The form can be saved as a
 * draft in preferences, is restored in initData, and is cleared after a successful publish.
 */
package com.example.yjf.tata.faxian.dongtai;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.SpeedDialog.dialog.SpeedDialog;
import com.example.SpeedDialog.listener.OnMenuItemClickListener;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.activity.picture.DragListener;
import com.example.yjf.tata.faxian.activity.picture.OnItemLongClickListener;
import com.example.yjf.tata.faxian.bean.DongTaiFaBuBean;
import com.example.yjf.tata.faxian.bean.ReleasePriceBean;
import com.example.yjf.tata.faxian.bean.TokenBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.GlideEngine;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener;
import com.luck.lib.camerax.permissions.SimpleXPermissionUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.dialog.RemindDialog;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.permissions.PermissionUtil;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.permissionx.guolindev.PermissionX;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FaBuDongTaiActivity extends BaseActivity {
    /**
     * Tag set on the permission explanation banner so that removePermissionDescription can find
     * and remove exactly that view in the container it was added to.
     */
    private static final String TAG_EXPLAIN_VIEW = "TAG_EXPLAIN_VIEW";
    /**
     * Grid of picked media; ButterKnife fills this and the other bound views in initView, so none
     * of them may be touched before that call.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Adapter over the selected media; submitData, the upload callbacks and the drag callback all
     * address its list by position, so reordering the grid changes which slot each uploaded URL
     * fills.
     */
    private GridImageAdapter mAdapter;
    private final static String TAG = "FaBuDongTaiActivityTag";
    /**
     * Receives PictureSelector results; it is registered in initView with the other three
     * launchers because the Activity Result API requires registration before the activity is
     * started.
     */
    private ActivityResultLauncher<Intent> launcherResult;
    private ActivityResultLauncher<Intent> mPOIActivityResultLauncher;
    private ActivityResultLauncher<Intent> mSpotActivityResultLauncher;
    private ActivityResultLauncher<Intent> mGoodsListResultLauncher;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_main_body)
    EditText etMainBody;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_permmission)
    ImageView ivPermmission;
    @BindView(R.id.tv_permission)
    TextView tvPermission;
    @BindView(R.id.rl_permission)
    RelativeLayout rlPermission;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.ll_save_temp)
    LinearLayout llSaveTemp;
    @BindView(R.id.tv_spot_name)
    TextView tvSpotName;
    @BindView(R.id.rl_relevance_spot)
    RelativeLayout rlRelevanceSpot;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.linearLayout10)
    LinearLayout linearLayout10;
    @BindView(R.id.view13)
    View view13;
    /**
     * Place fields filled by the location picker or by a restored draft; all four are sent as-is,
     * empty strings included, with every publish request.
     */
    private String poi_name = "";
    private String poi_address = "";
    private String poi_latitude = "";
    private String poi_longitude = "";
    /**
     * Filled only from the location picker's city extra and not part of the saved draft, so after
     * a restore it stays empty until a place is picked again.
     */
    private String current_location = "";//当前城市
    @BindView(R.id.tv_submit)//提交
            TextView tvSubmit;
    /**
     * 0表示公开   1表示仅好友  2 仅自己  3 只给陌生人看
     */
    private int permission = 0; //权限
    private List<String> menuList;
    /**
     * Media kind handed to openGallery; initView replaces the default with the select_type extra
     * that forward copies from its caller.
     */
    private int selectMineType = SelectMimeType.ofAll();
    /**
     * Set by the spot picker or by the jump extras; a type_id of "4" at the end of initView hides
     * both the spot row and the goods row.
     */
    private String spot_id = "";
    private String type_id = "";
    /**
     * Goods selection; goods_id is sent as shop_id in every publish request, and initTempData
     * resets both fields to empty unless both the id and the name were restored.
     */
    private String goods_id = "";
    private String goods_name = "";
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    /**
     * Visibility icons indexed by permission; entries 1 and 3 use the same image.
     */
    int[] iv_fabu_tubiao = {R.mipmap.pic_gongkai, R.mipmap.pic_haoyoukejian, R.mipmap.pic_zijikejian, R.mipmap.pic_haoyoukejian};
    /**
     * Upload results keyed by grid position: each successful picture upload stores its public URL
     * under its position, and publishing starts once the map holds one entry per grid item.
     * submitData clears it at the start of each attempt.
     */
    Map<Integer, String> pictureMap = new HashMap<>();
    /**
     * Backing list handed to GridImageAdapter when it is created in initRecycler.
     */
    private final List<LocalMedia> mData = new ArrayList<>();
    /**
     * Set when ItemTouchHelper asks for the release animation duration, that is, once the finger
     * has lifted; onChildDraw deletes the item only while this is set and the item is inside the
     * delete zone, and resetState clears it.
     */
    private boolean isHasLiftDelete;
    /**
     * Drop target for drag-to-delete: its top edge sets the delete threshold in onChildDraw, and
     * its alpha shows whether a drag is in progress.
     */
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;

    /**
     * Binds views, registers the four result launchers, fills the visibility menu and reads the
     * launch extras. The spot row is hidden only when both jump extras are non-empty, and in that
     * case they replace type_id and spot_id.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this, view);
        // Pads the title bar for the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        launcherResult = createActivityResultLauncher();
        mPOIActivityResultLauncher = createPOIActivityResultLauncher();
        mSpotActivityResultLauncher = createSpotActivityResultLauncher();
        mGoodsListResultLauncher = createGoodsListResultLauncher();
        tvTitle.setText("发布动态");
        // The order of these entries fixes the meaning of permission: indexes 0 to 3 map to these
        // labels, to iv_fabu_tubiao and to the value sent as is_public.
        menuList = new ArrayList<>();
        menuList.add("公开-所有人可见");
        menuList.add("仅好友可见");
        menuList.add("仅自己可见");
        menuList.add("只给陌生人看");
        selectMineType = getIntent().getIntExtra("select_type", SelectMimeType.ofAll());
        String jump_type_id = getIntent().getStringExtra("jump_type_id");//跳转的类型
        String jump_spot_id = getIntent().getStringExtra("jump_spot_id"); //跳转的景点id
        if (!TextUtils.isEmpty(jump_spot_id) && !TextUtils.isEmpty(jump_type_id)) {
            //已带入景点 则不能再选择景点
            rlRelevanceSpot.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(jump_type_id)) {
                type_id = jump_type_id;
            }
            if (!TextUtils.isEmpty(jump_spot_id)) {
                spot_id = jump_spot_id;
            }
        }
        // Runs once here; a type_id later returned by the spot picker does not re-run this check.
        if ("4".equals(type_id)) {
            rlRelevanceSpot.setVisibility(View.GONE);
            rlGoods.setVisibility(View.GONE);
        }
    }

    /**
     * Opens this screen only after a server status check for the logged-in user. With code 200,
     * status 0 shows a dialog whose confirm button opens HuiYuanZhongXinTwoActivity, status 1
     * shows one that opens ShiMingMessageActivity, and status 2 starts this activity with
     * select_type; any other status does nothing. A non-200 code toasts the server message, a
     * network error only hides the progress dialog, and a logged-out user is sent to the login
     * screen instead.
     */
    public static void forward(Activity context, int select_type) {
        if (AppUtils.IsLogin()) {
            // The progress dialog is shown and hidden only when the caller is a BaseActivity;
            // other activities get no spinner.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showProgressDialog(false);
            }
            Map<String, String> params = new HashMap<>();
            params.put("user_id", PrefUtils.getParameter("user_id"));
            String url = "http://server.example:99/api/Home/subscribe_status";
            HttpUtils.postHttpMessage(url, params, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                @Override
                public void requestSuccess(SubscribeStatusBean json) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).stopProgressDialog();
                    }
                    // Every path through the callback hides the progress dialog first, so the
                    // spinner never outlives the request.
                    if (200 == json.getCode()) {
                        if (json.getUser_status() == 0) {
                            if (context instanceof Activity) {
                                String msg = ConstantsFiled.faquan_tips;
                                new DialogUtils.Builder(context, true, true, msg, "开通", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        context.startActivity(new Intent(context, HuiYuanZhongXinTwoActivity.class));
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            }
                        } else if (1 == json.getUser_status()) {
                            if (context instanceof Activity) {
                                String msg = ConstantsFiled.faquan_weishiming;
                                new DialogUtils.Builder(context, true, true, msg, "填写", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        context.startActivity(new Intent(context, ShiMingMessageActivity.class));
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            }
                        } else if (2 == json.getUser_status()) { //填写过
                            Intent intent = new Intent(context, FaBuDongTaiActivity.class);
                            intent.putExtra("select_type", select_type);
                            context.startActivity(intent);
                        }
                    } else {
                        // For a non-200 code the server's own message is shown, whatever status it
                        // carries.
                        ToastUtils.show(json.getMsg());
                    }
                }

                @Override
                public void requestError(String msg, int code) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).stopProgressDialog();
                    }
                }

            });
        } else {
            ToastUtils.show("请先登录");
            context.startActivity(new Intent(context, LoginFirstStepActivity.class));
        }
    }

    /**
     * Same gate as the other overload, but it also passes type_id and spot_id as jump extras, and
     * it toasts a server-error message when the request fails.
     */
    public static void forward(BaseActivity context, int select_type, String type_id, String spot_id) {
        if (AppUtils.IsLogin()) {
            context.showProgressDialog(false);
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showProgressDialog(false);
            }
            Map<String, String> params = new HashMap<>();
            params.put("user_id", PrefUtils.getParameter("user_id"));
            String url = "http://server.example:99/api/Home/subscribe_status";
            HttpUtils.postHttpMessage(url, params, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                @Override
                public void requestSuccess(SubscribeStatusBean json) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).stopProgressDialog();
                    }
                    if (200 == json.getCode()) {
                        if (200 == json.getCode()) {
                            if (json.getUser_status() == 0) {
                                if (context instanceof Activity) {
                                    String msg = ConstantsFiled.faquan_tips;
                                    new DialogUtils.Builder(context, true, true, msg, "开通", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            context.startActivity(new Intent(context, HuiYuanZhongXinTwoActivity.class));
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                }
                            } else if (1 == json.getUser_status()) {
                                if (context instanceof Activity) {
                                    String msg = ConstantsFiled.faquan_weishiming;
                                    new DialogUtils.Builder(context, true, true, msg, "填写", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            context.startActivity(new Intent(context, ShiMingMessageActivity.class));
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                }
                            } else if (2 == json.getUser_status()) { //填写过
                                Intent intent = new Intent(context, FaBuDongTaiActivity.class);
                                intent.putExtra("select_type", select_type);
                                // initView applies these only when both are non-empty; otherwise
                                // the spot picker stays visible and the ids start empty.
                                intent.putExtra("jump_type_id", type_id);
                                intent.putExtra("jump_spot_id", spot_id);
                                context.startActivity(intent);
                            }
                        }
                    } else {
                        ToastUtils.show(json.getMsg());
                    }
                }

                @Override
                public void requestError(String msg, int code) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).stopProgressDialog();
                    }
                    ToastUtils.show("服务器内部错误");
                }

            });
        } else {
            ToastUtils.show("请先登录");
            context.startActivity(new Intent(context, LoginFirstStepActivity.class));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        InputFilter filter = new InputFilter() {
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");//正则表达式
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (!emojiMatcher.find()) return null;
                return "";
            }
        };

        // initTempData reads menuList and the bound views and passes restored media to mAdapter,
        // so initRecycler has to create the adapter first.
        initRecycler();
        //数据回显
        initTempData();
    }

    /**
     * Restores the saved draft into the form. Goods is kept only when both the id and the name
     * exist, and the place label shows the name only when name, latitude and longitude are all
     * present. The stored visibility index picks both the label and the icon.
     */
    private void initTempData() {
        poi_name = PrefUtils.getString(App.context, "dongtai_poi_name", "");
        poi_address = PrefUtils.getString(App.context, "dongtai_poi_address", "");
        poi_latitude = PrefUtils.getString(App.context, "dongtai_poi_latitude", "");
        poi_longitude = PrefUtils.getString(App.context, "dongtai_poi_longitude", "");
        goods_id = PrefUtils.getString(App.context, "dongtai_goods_id", "");
        goods_name = PrefUtils.getString(App.context, "dongtai_goods_name", "");
        if (!TextUtils.isEmpty(goods_id) && !TextUtils.isEmpty(goods_name)) {
            tvGoodsName.setText(goods_name);
        } else {
            tvGoodsName.setText("关联商品");
            goods_id = "";
            goods_name = "";
        }

        if (!TextUtils.isEmpty(poi_name) && !TextUtils.isEmpty(poi_latitude) && !TextUtils.isEmpty(poi_longitude)) {
            tvLocation.setText(poi_name);
        } else {
            tvLocation.setText("添加位置");
        }
        String et_main_body = PrefUtils.getString(App.context, "dongtai_et_main_body", "");
        etMainBody.setText(et_main_body);
        String et_title = PrefUtils.getString(App.context, "dongtai_et_title", "");
        etTitle.setText(et_title);
        permission = PrefUtils.getInt(App.context, "dongtai_permission", 0);
        tvPermission.setText(menuList.get(permission) + "");
        ivPermmission.setImageResource(iv_fabu_tubiao[permission]);

        // Media entries whose file no longer exists at the path the upload would use are dropped
        // here, before the grid sees them.
        ArrayList<LocalMedia> tempList = PrefUtils.getListData("dongtai_localmedia", LocalMedia.class);
        if (tempList != null && tempList.size() > 0) {
            Iterator<LocalMedia> iterator = tempList.iterator();
            while (iterator.hasNext()) {
                LocalMedia next = iterator.next();
                File file;
                // SDK above P (Android 10 and later) reads the sandbox copy made by
                // MeSandboxFileEngine, and older versions read the real path; the upload methods
                // choose the same way, so a file kept here is the one that will be uploaded.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    // Android 10 及以上使用沙盒路径
                    String sandboxPath = next.getSandboxPath();
                    file = new File(sandboxPath);
                } else {
                    // Android 9 及以下使用真实路径
                    String realPath = next.getRealPath();
                    file = new File(realPath);
                }
                if (!file.exists()) {
                    iterator.remove();
                }
            }
            // The pruned list is written back even when nothing was removed, so a draft whose
            // files are all gone becomes an empty stored list.
            PrefUtils.putListData("dongtai_localmedia", tempList);
            // analyticalSelectResults reads result.get(0), so it is only called with at least one
            // item.
            if (tempList.size() > 0) {
                analyticalSelectResults(tempList);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_fa_bu_dong_tai;
    }

    @OnClick({R.id.ll_common_back, R.id.rl_relevance_spot, R.id.rl_location, R.id.rl_permission, R.id.ll_save_temp, R.id.tv_submit, R.id.rl_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.rl_location:
                // The picked place comes back through mPOIActivityResultLauncher, which accepts
                // only result code 333.
                mPOIActivityResultLauncher.launch(new Intent(this, com.example.yjf.tata.zijia.activity.InternetPOIActivity.class));
                break;
            case R.id.ll_save_temp:
                //缓存数据
                saveDataTemp();
                break;
            case R.id.rl_relevance_spot:
                Intent intent = new Intent(this, RelevanceSpotListActivity.class);
                mSpotActivityResultLauncher.launch(intent);
                break;
            case R.id.rl_permission:
                // The chosen position becomes permission and updates the label and icon at once;
                // it is persisted only if the user later saves the draft.
                SpeedDialog dialog = new SpeedDialog(this, 4)
                        .setMenuNameList(menuList)
                        .setMenuItemClickListener(new OnMenuItemClickListener() {
                            @Override
                            public void onClick(Dialog dialog, int position) {
                                permission = position;
                                tvPermission.setText(menuList.get(position) + "");
                                ivPermmission.setImageResource(iv_fabu_tubiao[position]);
                            }
                        });
                dialog.show();
                break;
            case R.id.tv_submit: //准备上传数据
                submitData();
                break;
            case R.id.rl_goods: //选择商品
                Intent goodsListIntent = new Intent(this, GuanLianGoodsListActivity.class);
                mGoodsListResultLauncher.launch(goodsListIntent);
                break;
        }
    }

    /**
     * Publishes once at least one of title, body or media is present. Without media it goes
     * straight to sendPicDataNet with an empty list, which marks the post as text only. With
     * media, the first item's MIME type decides the path: images upload one by one and publish
     * after the last one completes, while a video uploads its thumbnail and then itself. Submit
     * stays unclickable until a failure path re-enables it or a successful publish closes the
     * screen.
     */
    private void submitData() {
        String title = etTitle.getText().toString().trim();
        String mainBody = etMainBody.getText().toString().trim();
        ArrayList<LocalMedia> mData = mAdapter.getData();
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(mainBody) || (mData != null && mData.size() != 0)) {
            // A fresh UploadManager for each submit; every upload callback started by this attempt
            // goes through this field.
            uploadManager = new UploadManager();
            // Clearing here stops URLs left from an earlier, failed attempt from counting toward
            // the completion check in upLoadPicToQiNiu.
            pictureMap.clear();
            tvSubmit.setClickable(false);
            showProgressDialog(false, "正在发布...");
            if (mData == null || mData.size() == 0) {
                sendPicDataNet("");
            } else {
                if (PictureMimeType.isHasImage(mData.get(0).getMimeType())) {
                    for (int i = 0; i < mData.size(); i++) {
                        // Sleeping 1 ms after each clock read makes every timestamp, and so every
                        // storage key in one submit, differ; for example, three images give keys
                        // ending in t, then t+1 or later, then t+2 or later.
                        long time = Calendar.getInstance().getTimeInMillis();
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        String photoKey = "fx_tuwen" + time + ".jpg";
                        // Token requests and uploads run concurrently; each callback writes to
                        // pictureMap under its own index i, so completion order does not matter.
                        upLoadPicToQiNiu(photoKey, i);
                    }
                } else if (PictureMimeType.isHasVideo(mData.get(0).getMimeType())) {
                    // Only the first item is uploaded on this path; a video selection is capped at
                    // one by setMaxVideoSelectNum and setSelectMax(1).
                    upLoadVideoToQiNiu(mData);
                }
            }
        } else {
            ToastUtils.show("发布的内容不能为空");
        }
    }

    /**
     * Builds the type 2 (video) publish request from the form fields and the two public URLs.
     * verify_type is 2 when the trimmed title is empty and 3 otherwise; there is no text-only case
     * here because a video is always present.
     */
    private void sendVideoDataNet(String videoPath, String videoThumbnail) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("title", etTitle.getText().toString().trim());
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("spot_id", spot_id);
        map.put("infomation", etMainBody.getText().toString().trim());
        map.put("type_id", type_id);
        map.put("video_img", videoThumbnail);
        map.put("video_url", videoPath);
        map.put("is_public", permission + "");
        map.put("address", poi_address);
        map.put("current_location", current_location);
        map.put("longitude", poi_longitude);
        map.put("latitude", poi_latitude);
        map.put("address_name", poi_name);
        map.put("phone_type", "android");
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            map.put("verify_type", "2");
        } else {
            map.put("verify_type", "3");
        }
        submitDataToSever(map);
    }

    /**
     * Builds the type 1 request, where multi_graph is a comma-joined URL list or empty.
     * verify_type is 1 for an empty list, 2 for a list with an empty title and 3 for a list with a
     * title; for example, a post with two images and no title sends 2.
     */
    private void sendPicDataNet(String multi_graph) {
        //多图的提交
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("title", etTitle.getText().toString().trim());
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("spot_id", spot_id);
        map.put("infomation", etMainBody.getText().toString().trim());
        map.put("type_id", type_id);
        map.put("multi_graph", multi_graph);
        // The visibility index is sent as a string, for example "2" for the third menu entry.
        map.put("is_public", permission + "");
        map.put("address", poi_address);
        map.put("current_location", current_location);
        map.put("longitude", poi_longitude);
        map.put("latitude", poi_latitude);
        map.put("address_name", poi_name);
        map.put("phone_type", "android");
        if (TextUtils.isEmpty(multi_graph)) {//如果是纯文字
            map.put("verify_type", "1");
        } else {
            if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                map.put("verify_type", "2");
            } else {
                map.put("verify_type", "3");
            }
        }
        submitDataToSever(map);
    }

    /**
     * Adds goods_id as shop_id and posts the release; the server message is toasted on every
     * response. On code 200 the draft is cleared, an event is posted, and a follow-up request with
     * the new content id fetches a reward price: a 200 reply shows it in a dialog that closes this
     * screen when dismissed, and any other reply closes the screen at once. A non-200 release
     * re-enables submit so the user can retry.
     */
    private void submitDataToSever(Map<String, String> map) {
        // 商家id
        map.put("shop_id", goods_id);
        String url = "http://server.example:99/api/Release/releaseallnew";
        HttpUtils.postHttpMessage(url, map, DongTaiFaBuBean.class, new RequestCallBack<DongTaiFaBuBean>() {
            @Override
            public void requestSuccess(DongTaiFaBuBean json) {
                showToastShort(json.getMsg());
                stopProgressDialog();
                if (json.getCode() == 200) {
                    //当发布成功后 清除所以数据的缓存
                    clearDataTemp();
                    EventBus.getDefault().post(new MyEvent("发布动态"));
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    // The id of the post just created; the reward lookup is tied to it.
                    map.put("content_id", json.getData().getId());
                    String url = "http://server.example:99/api/home/release_price";
                    HttpUtils.postHttpMessage(url, map, ReleasePriceBean.class, new RequestCallBack<ReleasePriceBean>() {
                        @Override
                        public void requestSuccess(ReleasePriceBean json) {
                            if (json.getCode() == 200) {
                                FaBuDongTaiJiangJinDialog dialog = new FaBuDongTaiJiangJinDialog();
                                dialog.setPrice(json.getData().getPrice() + "");
                                dialog.setOnDismissListener(new FaBuDongTaiJiangJinDialog.OnDismissListener() {
                                    @Override
                                    public void dismiss() {
                                        FaBuDongTaiActivity.this.finish();
                                    }
                                });
                                dialog.show(getSupportFragmentManager(), "");
                            } else {
                                FaBuDongTaiActivity.this.finish();
                            }
                        }

                        @Override
                        public void requestError(String msg, int errorType) {
                            // A failed reward lookup still closes the screen, since the post
                            // itself has already been published.
                            FaBuDongTaiActivity.this.finish();
                        }
                    });

                } else {
                    tvSubmit.setClickable(true);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort("服务器内部错误!");
                tvSubmit.setClickable(true);
            }
        });
    }

    /**
     * Recreated in submitData; the upload methods dereference it, so they must only run after a
     * submit has started.
     */
    private UploadManager uploadManager;


    /**
     * First stage of a video publish. The video key and the thumbnail key share one timestamp so
     * that they pair up; time t gives fx_shipin{t}.mp4 and fx_shipin_image{t}.jpg. A frame is
     * taken from the video, compressed to a file and uploaded with a token for the image key, and
     * only on success does upLoadVideo upload the video itself. Every failure hides the progress
     * dialog, re-enables submit and shows a toast.
     */
    private void upLoadVideoToQiNiu(ArrayList<LocalMedia> mData) {
        long time = Calendar.getInstance().getTimeInMillis();
        String videoKey = "fx_shipin" + time + ".mp4";
        String videoImageKey = "fx_shipin_image" + time + ".jpg";
        String videoPath = "";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            videoPath = mData.get(0).getSandboxPath();
        } else {
            videoPath = mData.get(0).getRealPath();
        }
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        // getFrameAtTime takes microseconds, so this asks for the sync frame closest to 1 µs,
        // which is in effect the first key frame.
        Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        try {
            media.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        File imgfile = AppUtils.compressImageShiPei(bitmap);
        Map<String, String> params = new HashMap<>();
        params.put("key", videoImageKey);
        // A copy the anonymous callback can capture, since videoPath is reassigned above.
        String finalFilePath = videoPath;

        RequestCallBack callBack = new RequestCallBack<TokenBean>() {
            @Override
            public void requestSuccess(TokenBean json) {
                // A blank token ends the attempt without uploading, leaving submit clickable for a
                // retry.
                String token = json.getContent().getToken();
                if (!TextUtils.isEmpty(token)) {
                    uploadManager.put(imgfile, videoImageKey, token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                                    if (info.isOK()) {
                                        LogUtil.e("qiniu", "Upload Success");
                                        upLoadVideo(videoKey, finalFilePath, videoImageKey);
                                    } else {
                                        tvSubmit.setClickable(true);
                                        stopProgressDialog();
                                        String error = info.error;
                                        LogUtil.e("qiniu", "Upload 失败" + key + "   error   " + error);
                                        showToastShort("上传失败,请重新尝试");
                                    }
                                }
                            }, null
                    );
                } else {
                    tvSubmit.setClickable(true);
                    stopProgressDialog();
                    showToastShort("连接服务器失败,稍后再试!");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                tvSubmit.setClickable(true);
                stopProgressDialog();
                LogUtil.e("qiniu", "errorMsg 失败" + videoImageKey + "   errorMsg   " + errorMsg);
                showToastShort("连接服务器失败,稍后再试!");
            }
        };
        String url = "http://server.example:99/api/Qiniu/tokennew";
        HttpUtils.postHttpMessage(url, params, TokenBean.class, callBack);

    }

    /**
     * Second stage of a video publish: fetches a token for the video key, uploads the file at
     * finalFilePath and, on success, publishes with both public URLs built from the media host
     * plus each key. A failed upload shows the storage error text as a toast.
     */
    private void upLoadVideo(String videoKey, String finalFilePath, String videoImageKey) {
        Map<String, String> params = new HashMap<>();
        params.put("key", videoKey);
        String url = "http://server.example:99/api/Qiniu/tokennew";
        HttpUtils.postHttpMessage(url, params, TokenBean.class, new RequestCallBack<TokenBean>() {
            @Override
            public void requestSuccess(TokenBean json) {
                String token = json.getContent().getToken();
                if (!TextUtils.isEmpty(token)) {
                    File file = new File(finalFilePath);
                    Map<String, String> customVars = new HashMap<>();
                    customVars.put("x:phone", "1234567-8");
                    uploadManager.put(file, videoKey, token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                                    if (info.isOK()) {
                                        LogUtil.e("qiniu", "Upload Success");
                                        sendVideoDataNet("http://media.example/" + videoKey, "http://media.example/" + videoImageKey);
                                    } else {
                                        tvSubmit.setClickable(true);
                                        stopProgressDialog();
                                        String error = info.error;
                                        showToastShort(error);
                                    }
                                }
                            }, new UploadOptions(customVars, null, false,
                                    new UpProgressHandler() {
                                        public void progress(String key, double percent) {
                                            Log.i("qiniu", key + ": " + percent);
                                        }
                                    }, new UpCancellationSignal() {
                                public boolean isCancelled() {
                                    return false;
                                }
                            }));
                } else {
                    tvSubmit.setClickable(true);
                    stopProgressDialog();
                    showToastShort("连接服务器失败,稍后再试!");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                tvSubmit.setClickable(true);
                stopProgressDialog();
                LogUtil.e("qiniu", "errorMsg 失败" + videoImageKey + "   errorMsg   " + errorMsg);
                showToastShort("连接服务器失败,稍后再试!");
            }
        });
    }

    /**
     * Uploads the grid item at position under photoKey after fetching a token for that key. The
     * file is resolved only when the token arrives, using the same sandbox-or-real-path rule as
     * initTempData. Each success records its URL in pictureMap, and the callback that brings the
     * map's size up to the grid's size joins all URLs and publishes.
     */
    private void upLoadPicToQiNiu(String photoKey, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("key", photoKey);
        String url = "http://server.example:99/api/Qiniu/tokennew";
        HttpUtils.postHttpMessage(url, params, TokenBean.class, new RequestCallBack<TokenBean>() {
            @Override
            public void requestSuccess(TokenBean json) {
                String token = json.getContent().getToken();
                if (!TextUtils.isEmpty(token)) {
                    File file;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        file = new File(mAdapter.getData().get(position).getSandboxPath());
                    } else {
                        file = new File(mAdapter.getData().get(position).getRealPath());
                    }
                    if (!file.exists()) {
                        // position + 1 gives a 1-based number, so position 0 is reported as
                        // picture 1.
                        ToastUtils.show("请检查第" + (position + 1) + "张图是否存在");
                        tvSubmit.setClickable(true);
                        stopProgressDialog();
                        return;
                    }

                    uploadManager.put(file, photoKey, token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                                    if (info.isOK()) {
                                        pictureMap.put(position, "http://media.example/" + key);
                                        LogUtil.e("qiniu", "上传图片成功_地址-----" + "http://media.example/" + key);
                                        // The check counts entries rather than waiting for the
                                        // last upload started; with three images it fires only on
                                        // whichever callback stores the third URL.
                                        if (mAdapter.getData().size() == pictureMap.size()) {
                                            String finalPicKey = "";
                                            Set<Integer> picSet = pictureMap.keySet();
                                            Iterator<Integer> iterator = picSet.iterator();
                                            while (iterator.hasNext()) {
                                                int next = iterator.next();
                                                finalPicKey = finalPicKey + pictureMap.get(next) + ",";
                                            }
                                            // Drops the trailing comma, so "a,b," becomes "a,b";
                                            // the string is never empty here because the map
                                            // matches a non-empty grid.
                                            finalPicKey = finalPicKey.substring(0, finalPicKey.length() - 1);
                                            //全部图片上传完成后提交
                                            sendPicDataNet(finalPicKey);
                                        }
                                    } else {
                                        // Uploads still in flight from this submit may finish
                                        // later; their URLs stay in pictureMap until the next
                                        // submit clears it.
                                        tvSubmit.setClickable(true);
                                        stopProgressDialog();
                                        LogUtil.e("qiniu", "Upload 失败" + key + "response" + res);
                                        showToastShort("上传失败,请重新尝试");
                                    }
                                }
                            }, null
                    );
                } else {
                    tvSubmit.setClickable(true);
                    stopProgressDialog();
                    showToastShort("连接服务器失败,稍后再试!");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                tvSubmit.setClickable(true);
                stopProgressDialog();
                LogUtil.e("qiniu", "errorMsg 失败" + photoKey + "   errorMsg   " + errorMsg);
                showToastShort("连接服务器失败,稍后再试!");
            }
        });
    }

    /**
     * 保存动态的内容
     */
    private void saveDataTemp() {
        // Stores the media list, place, title, body, visibility and goods under the dongtai_ keys
        // that initTempData reads back; spot, type and current city are not stored, so a restored
        // draft starts without them.
        PrefUtils.putListData("dongtai_localmedia", mAdapter.getData());
        PrefUtils.putString(App.context, "dongtai_poi_name", poi_name);
        PrefUtils.putString(App.context, "dongtai_poi_address", poi_address);
        PrefUtils.putString(App.context, "dongtai_poi_latitude", poi_latitude);
        PrefUtils.putString(App.context, "dongtai_poi_longitude", poi_longitude);
        // Title and body are stored untrimmed; trimming happens only when a publish request is
        // built.
        PrefUtils.putString(App.context, "dongtai_et_main_body", TextUtils.isEmpty(etMainBody.getText().toString()) ? "" : etMainBody.getText().toString());
        PrefUtils.putString(App.context, "dongtai_et_title", TextUtils.isEmpty(etTitle.getText().toString()) ? "" : etTitle.getText().toString());
        PrefUtils.putInt(App.context, "dongtai_permission", permission);
        PrefUtils.putString(App.context, "dongtai_goods_id", goods_id);
        PrefUtils.putString(App.context, "dongtai_goods_name", goods_name);
        PrefUtils.putString(App.context, "dongtai_", "");
        PrefUtils.putString(App.context, "dongtai_", "");
        ToastUtils.show("已保存");
    }

    private void clearDataTemp() {
        // Called only after a successful publish; an empty media list is written instead of
        // removing the key, so initTempData finds no media to restore.
        PrefUtils.putListData("dongtai_localmedia", new ArrayList<>());
        PrefUtils.remove(App.context, "dongtai_poi_name");
        PrefUtils.remove(App.context, "dongtai_poi_address");
        PrefUtils.remove(App.context, "dongtai_poi_latitude");
        PrefUtils.remove(App.context, "dongtai_poi_longitude");
        PrefUtils.remove(App.context, "dongtai_poi_id");
        PrefUtils.remove(App.context, "dongtai_poi_type_id");
        PrefUtils.remove(App.context, "dongtai_et_main_body");
        PrefUtils.remove(App.context, "dongtai_et_title");
        PrefUtils.remove(App.context, "dongtai_permission");
        PrefUtils.remove(App.context, "dongtai_goods_id");
        PrefUtils.remove(App.context, "dongtai_goods_name");
        PrefUtils.remove(App.context, "dongtai_");
        PrefUtils.remove(App.context, "dongtai_");
    }

    /**
     * 创建POI的ActivityResult回调
     *
     * @return ActivityResultLauncher<Intent>
     */
    private ActivityResultLauncher<Intent> createPOIActivityResultLauncher() {
        // Accepts only result code 333 and reads name, address, coordinates and city from its
        // data. The label falls back to its placeholder when the name or either coordinate is
        // empty, but the fields keep whatever came back and are sent with the publish request.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 333) {
                            poi_name = result.getData().getStringExtra("name");
                            poi_address = result.getData().getStringExtra("address");
                            poi_latitude = result.getData().getStringExtra("latitude");
                            poi_longitude = result.getData().getStringExtra("longitude");
                            current_location = result.getData().getStringExtra("city");
                            if (TextUtils.isEmpty(poi_name) || TextUtils.isEmpty(poi_latitude) || TextUtils.isEmpty(poi_longitude)) {
                                tvLocation.setText("添加位置");
                            } else {
                                tvLocation.setText(poi_name);
                            }
                        }
                    }
                });
    }

    /**
     * 创建关联景点的ActivityResult回调
     *
     * @return ActivityResultLauncher<Intent>
     */
    private ActivityResultLauncher<Intent> createSpotActivityResultLauncher() {
        // Only result code 3333 is handled; the returned id and type replace spot_id and type_id,
        // and the returned title is shown in the spot row.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 3333) {
                            spot_id = result.getData().getStringExtra("id");
                            type_id = result.getData().getStringExtra("type");
                            tvSpotName.setText(result.getData().getStringExtra("title"));
                        }
                    }
                });
    }

    private ActivityResultLauncher<Intent> createGoodsListResultLauncher() {
        // Result code 334 replaces the goods id and name, and the label shows that name even if it
        // is empty.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 334) {
                            goods_id = result.getData().getStringExtra("goods_id");
                            goods_name = result.getData().getStringExtra("goods_name");
                            tvGoodsName.setText(goods_name);
                        }
                    }
                });
    }

    /**
     * 创建选择图片等的ActivityResult回调
     *
     * @return ActivityResultLauncher<Intent>
     */

    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        // On RESULT_OK the picker's full selection, which starts from the current grid through
        // setSelectedData, replaces the grid content; a cancel only logs.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        int resultCode = result.getResultCode();
                        if (resultCode == RESULT_OK) {
                            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                            analyticalSelectResults(selectList);
                        } else if (resultCode == RESULT_CANCELED) {
                            Log.i(TAG, "onActivityResult PictureSelector Cancel");
                        }
                    }
                });
    }

    /**
     * Fills in missing dimensions, logs each path the picker produced, sets the grid's cap from
     * the first item's kind (9 for images, 1 for video) and replaces the adapter data on the UI
     * thread. result must not be empty because of result.get(0).
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            // A zero width or height is read from the file itself through MediaUtils, choosing the
            // image or video reader by MIME type.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(getContext(), media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(getContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            Log.i(TAG, "文件名: " + media.getFileName());
            Log.i(TAG, "是否压缩:" + media.isCompressed());
            Log.i(TAG, "压缩:" + media.getCompressPath());
            Log.i(TAG, "初始路径:" + media.getPath());
            Log.i(TAG, "绝对路径:" + media.getRealPath());
            Log.i(TAG, "是否裁剪:" + media.isCut());
            Log.i(TAG, "裁剪路径:" + media.getCutPath());
            Log.i(TAG, "是否开启原图:" + media.isOriginal());
            Log.i(TAG, "原图路径:" + media.getOriginalPath());
            Log.i(TAG, "沙盒路径:" + media.getSandboxPath());
            Log.i(TAG, "水印路径:" + media.getWatermarkPath());
            Log.i(TAG, "视频缩略图:" + media.getVideoThumbnailPath());
            Log.i(TAG, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
            Log.i(TAG, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            Log.i(TAG, "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
            Log.i(TAG, "文件时长: " + media.getDuration());
        }
        if (PictureMimeType.isHasImage(result.get(0).getMimeType())) {
            mAdapter.setSelectMax(9);
        } else if (PictureMimeType.isHasVideo(result.get(0).getMimeType())) {
            mAdapter.setSelectMax(1);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int oldSize = mAdapter.getData().size();
                // When the new selection fills the cap, one extra position is reported as removed.
                // For example, with 3 images shown and cap 9, a 9-item result removes 4 positions
                // and inserts 9, while a 5-item result removes 3 and inserts 5.
                boolean isAddSameData = result.size() == mAdapter.getSelectMax();
                int size = oldSize;
                if (isAddSameData) {
                    size += 1;
                }
                // Notifying the removal before clear and the insertion after addAll gives the
                // RecyclerView one remove of the old range and one insert of the new.
                mAdapter.notifyItemRangeRemoved(0, size);
                mAdapter.getData().clear();
                mAdapter.getData().addAll(result);
                mAdapter.notifyItemRangeInserted(0, result.size());
            }
        });
    }

    /**
     * Builds the explanation banner shown while a permission request is pending. Only the first
     * permission in the array picks the text: camera, then audio (worded for video recording when
     * isHasSimpleXCamera is set), and storage for anything else. The layout params must match the
     * container: RelativeLayout with a status-bar-height top margin for the camera screen, or
     * ConstraintLayout anchored below R.id.title_bar for the picker.
     */
    private static void addPermissionDescription(boolean isHasSimpleXCamera, ViewGroup container, String[] permissionArray) {
        // The 10dp horizontal padding also serves as the banner's side margins; 15dp is the
        // vertical padding.
        int padding = DensityUtil.dip2px(container.getContext(), 10);
        int paddingVertical = DensityUtil.dip2px(container.getContext(), 15);
        MediumBoldTextView textView = new MediumBoldTextView(container.getContext());
        textView.setTag(TAG_EXPLAIN_VIEW);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setPadding(padding, paddingVertical, padding, paddingVertical);
        String title;
        String explain;
        if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
            title = "相机权限使用说明";
            explain = title + "\n用户app用于拍照/录视频";

        } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
            if (isHasSimpleXCamera) {
                title = "麦克风权限使用说明";
                explain = title + "\n用户app用于录视频时采集声音";
            } else {
                title = "录音权限使用说明";
                explain = title + "\n用户app用于采集声音";
            }
        } else {
            title = "存储权限使用说明";
            explain = title + "\n用户app写入/下载/保存/读取/修改/删除图片、视频、文件等信息";
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(explain);
        // Both spans cover only the first title.length() characters; for the camera text that is
        // the 8-character title, so the newline and the explanation stay at the 14sp base size.
        stringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(container.getContext(), 16)),
                0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(0xFF333333), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(stringBuilder);
        textView.setBackground(ContextCompat.getDrawable(container.getContext(), R.drawable.ps_demo_permission_desc_bg));
        if (isHasSimpleXCamera) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtil.getStatusBarHeight(container.getContext());
            params.leftMargin = padding;
            params.rightMargin = padding;
            container.addView(textView, params);
        } else {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topToBottom = R.id.title_bar;
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = padding;
            params.rightMargin = padding;
            container.addView(textView, params);
        }
    }

    private static void removePermissionDescription(ViewGroup container) {
        // Looks the banner up by the tag set in addPermissionDescription, so only that view is
        // removed and other children are left in place.
        View permissionDescriptionView = container.findViewWithTag(TAG_EXPLAIN_VIEW);
        container.removeView(permissionDescriptionView);
    }

    /**
     * Returns the activity itself, for use inside anonymous callbacks where this would refer to
     * the callback object.
     */
    private Context getContext() {
        return this;
    }

    /**
     * Copies each picked file into the app's sandbox through SandboxTransformUtils and reports the
     * source path with its copy through the callback; on Android 10 and later, initTempData and
     * the uploads read that copy.
     */
    public class MeSandboxFileEngine implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            if (call != null) {
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    }

    /**
     * Replaces the picker's camera with SimpleCameraX set up for auto-rotation, tap focus and
     * zoom, 25 fps video at 3 × 1024 × 1024 = 3,145,728 bits per second, and Glide for preview
     * images; capture is started for the picker fragment under requestCode.
     */
    private class MeOnCameraInterceptListener implements OnCameraInterceptListener {
        @Override
        public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
            SimpleCameraX camera = SimpleCameraX.of();
            camera.isAutoRotation(true);
            camera.setCameraMode(cameraMode);
            camera.setVideoFrameRate(25);
            camera.setVideoBitRate(3 * 1024 * 1024);
            camera.isDisplayRecordChangeTime(true);
            camera.isManualFocusCameraPreview(true);
            camera.isZoomCameraPreview(true);
            camera.setOutputPathDir("");
            camera.setPermissionDeniedListener(new MeOnSimpleXPermissionDeniedListener());
            camera.setPermissionDescriptionListener(new MeOnSimpleXPermissionDescriptionListener());
            camera.setImageEngine(new CameraImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    Glide.with(context).load(url).into(imageView);
                }
            });
            camera.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Shown when the camera screen is denied a permission: audio gets the microphone wording and
     * any other permission the camera wording, and the button opens system settings with the same
     * requestCode before dismissing.
     */
    private static class MeOnSimpleXPermissionDeniedListener implements OnSimpleXPermissionDeniedListener {
        @Override
        public void onDenied(Context context, String permission, int requestCode) {
            String explain = TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)
                    ? "缺少麦克风权限\n可能会导致录视频无法采集声音"
                    : "缺少相机权限\n可能会导致不能使用摄像头功能";
            RemindDialog dialog = RemindDialog.buildDialog(context, explain);
            dialog.setButtonText("去设置");
            dialog.setButtonTextColor(0xFF7D7DFF);
            dialog.setContentTextColor(0xFF333333);
            dialog.setOnDialogClickListener(new RemindDialog.OnDialogClickListener() {
                @Override
                public void onClick(View view) {
                    SimpleXPermissionUtil.goIntentSetting((Activity) context, requestCode);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Connects camera permission prompts to the shared banner helpers with isHasSimpleXCamera set,
     * so RelativeLayout params are used.
     */
    private static class MeOnSimpleXPermissionDescriptionListener implements OnSimpleXPermissionDescriptionListener {
        @Override
        public void onPermissionDescription(Context context, ViewGroup container, String permission) {
            addPermissionDescription(true, container, new String[]{permission});
        }

        @Override
        public void onDismiss(ViewGroup container) {
            removePermissionDescription(container);
        }
    }

    /**
     * The picker's counterpart of the camera denial dialog, picking its text from the first denied
     * permission (camera, then audio, otherwise storage) and opening settings for the fragment
     * with requestCode.
     */
    private static class MeOnPermissionDeniedListener implements OnPermissionDeniedListener {

        @Override
        public void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call) {
            String explain = TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])
                    ? "缺少相机权限\n可能会导致不能使用摄像头功能"
                    : TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)
                    ? "缺少录音权限\n访问您设备上的音频、媒体内容和文件"
                    : "缺少存储权限\n访问您设备上的照片、媒体内容和文件";
            RemindDialog dialog = RemindDialog.buildDialog(fragment.getContext(), explain);
            dialog.setButtonText("去设置");
            dialog.setButtonTextColor(0xFF7D7DFF);
            dialog.setContentTextColor(0xFF333333);
            dialog.setOnDialogClickListener(new RemindDialog.OnDialogClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionUtil.goIntentSetting(fragment, requestCode);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Adds the banner to the picker fragment's root view, and only when that root is a ViewGroup.
     */
    private static class MeOnPermissionDescriptionListener implements OnPermissionDescriptionListener {

        @Override
        public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
            View container = fragment.requireView();
            if (container instanceof ViewGroup) {
                addPermissionDescription(false, (ViewGroup) container, permissionArray);
            }
        }

        @Override
        public void onDismiss(Fragment fragment) {
            removePermissionDescription((ViewGroup) fragment.requireView());
        }
    }

    /**
     * Keeps the grid in step with deletions made in the full-screen preview by removing the same
     * position from the adapter.
     */
    private static class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {
        private final GridImageAdapter adapter;

        public MyExternalPreviewEventListener(GridImageAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onPreviewDelete(int position) {
            adapter.remove(position);
            adapter.notifyItemRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return false;
        }
    }

    /**
     * Sets up a 3-column grid with 8dp gaps and a default cap of 9, then wires tap-to-preview, the
     * add action that requests permissions and opens the picker, and long-press dragging through
     * mItemTouchHelper. That helper is a field initialised at construction, so it already exists
     * here.
     */
    private void initRecycler() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_enter);
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_exit);
        selectorStyle.setWindowAnimationStyle(windowAnimationStyle);
        int spanCount = 3;
        int spacing = 8;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        RecyclerView.ItemDecoration itemDecoration = new GridSpacingItemDecoration(spanCount,
                ScreenUtils.dip2px(this, spacing), false);
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new GridImageAdapter(this, mData);
        mAdapter.setSelectMax(9);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The preview opens at the tapped position; deletions made there come back through
                // MyExternalPreviewEventListener.
                PictureSelector.create(FaBuDongTaiActivity.this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(selectorStyle)
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new FaBuDongTaiActivity.MyExternalPreviewEventListener(mAdapter))
                        .startActivityPreview(position, true, mAdapter.getData());
            }

            @Override
            public void openPicture() {
                //Camera CAMERA 相机
                //Storage READ_EXTERNAL_STORAGE  WRITE_EXTERNAL_STORAGE 存储
                // RECORD_AUDIO 麦克风
                PermissionX.init(FaBuDongTaiActivity.this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((scope, deniedList) -> {
                            // explainReasonBeforeRequest makes this dialog appear before the
                            // system prompt, listing the permissions still denied.
                            scope.showRequestReasonDialog(deniedList, "拍摄和选择图片过程中需要获取相机、存储、录音权限才能正常使用", "允许", "拒绝");
                        })
                        .onForwardToSettings((scope, deniedList) -> {
                            // Shown for permissions that can no longer be requested in the app;
                            // its button leads to settings.
                            scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝");
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            // The gallery opens only when all four permissions were granted; a
                            // partial grant just shows a toast.
                            if (allGranted) {
                                // Opens the picker with the current grid items preselected, at
                                // most 9 images or 1 video, and with isWithSelectVideoImage(false)
                                // so that a selection holds one media kind, which submitData
                                // relies on when it checks only the first item. The result comes
                                // back through launcherResult into analyticalSelectResults.
                                PictureSelector.create(getContext())
                                        .openGallery(selectMineType)
                                        .setImageEngine(GlideEngine.createGlideEngine())
                                        .setSelectorUIStyle(selectorStyle)
                                        .setSandboxFileEngine(new MeSandboxFileEngine())
                                        .setCameraInterceptListener(new MeOnCameraInterceptListener())
                                        .setPermissionDescriptionListener(new MeOnPermissionDescriptionListener())
                                        .setPermissionDeniedListener(new MeOnPermissionDeniedListener())
                                        .isAutoVideoPlay(true)//视频预览是否自动播放
                                        .isLoopAutoVideoPlay(true)//视频自动播放是否循环播放
                                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                                        .isWithSelectVideoImage(false)
                                        .isPreviewFullScreenMode(true)
                                        .isPreviewImage(true)
                                        .isPreviewVideo(true)
                                        .isDisplayCamera(true)//是否显示拍照按钮
                                        .isFastSlidingSelect(true)
                                        .isMaxSelectEnabledMask(true)
                                        .isPageStrategy(true)
                                        .setMaxSelectNum(9)
                                        .setMaxVideoSelectNum(1)
                                        .setSelectedData(mAdapter.getData())
                                        .forResult(launcherResult);

                            } else {
                                showToastShort("未授权无法选择图片和录像");
                            }
                        });
            }
        });
        mAdapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {
                // Drag is started only for items whose view type is not 1; items of type 1 stay in
                // place.
                int itemViewType = holder.getItemViewType();
                if (itemViewType != 1) {
                    //开启拖拽
                    mItemTouchHelper.startDrag(holder);
                }
            }
        });

        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Drives drag-to-reorder and drag-to-delete for the grid. The callback reorders mAdapter's
     * list as the item passes others, scales the item up while it is dragged and back down
     * afterwards, and deletes it if it is released over the delete label. needScaleBig and
     * needScaleSmall alternate so that each drag plays each animation once, and isHasLiftDelete
     * marks the release.
     */
    private final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder) {
            int itemViewType = viewHolder.getItemViewType();
            //屏蔽添加图片按钮拖拽
            if (itemViewType != 1) {
                // Dims the item to 70% as a drag cue; clearView restores full opacity.
                viewHolder.itemView.setAlpha(0.7f);
            }

            // Drag in all four directions with no swipe flags (0), so onSwiped is never called.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder srcViewHolder, @NonNull RecyclerView.ViewHolder targetViewHolder) {
            // Moves the dragged item by adjacent swaps so that the list order matches
            // notifyItemMoved; going from 1 to 3 swaps (1,2) and then (2,3), turning [A,B,C,D]
            // into [A,C,D,B]. A target of view type 1 is skipped, yet true is still returned.
            try {
                //得到item原来的position
                int fromPosition = srcViewHolder.getAbsoluteAdapterPosition();
                //得到目标position
                int toPosition = targetViewHolder.getAbsoluteAdapterPosition();
                int itemViewType = targetViewHolder.getItemViewType();
                //屏蔽添加图片按钮拖拽
                if (itemViewType != 1) {
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(mAdapter.getData(), i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(mAdapter.getData(), i, i - 1);
                        }
                    }
                    mAdapter.notifyItemMoved(fromPosition, toPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

            // Runs on every frame of the drag. The threshold is the gap between the item's bottom
            // and the delete label's top, so a dY at or past it means the item's bottom has
            // reached the label; with the label's top at 1600 px and the item's bottom at 1000 px,
            // a downward drag of 600 px or more enters the zone.
            int itemViewType = viewHolder.getItemViewType();
            //屏蔽添加图片按钮拖拽
            if (itemViewType != 1) {
                if (needScaleBig) {
                    needScaleBig = false;
                    AnimatorSet set   = new AnimatorSet();
                    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(viewHolder.itemView,
                            "scaleX", 1.0F, 1.1f);
                    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(viewHolder.itemView,
                            "scaleY", 1.0F, 1.1f);
                    set.playTogether(scaleXAnim, scaleYAnim);
                    // needScaleSmall is set only when this 50 ms scale-up finishes, which arms the
                    // matching scale-down in clearView.
                    set.setDuration(50);
                    set.setInterpolator(new LinearInterpolator());
                    set.start();
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            needScaleSmall = true;
                        }
                    });
                }

                if (dY >= tvDeleteText.getTop() - viewHolder.itemView.getBottom()) {
                    mDragListener.deleteState(true);
                    // Inside the zone after release, the item is hidden, removed from the adapter
                    // and the state reset, and the default draw is skipped for that frame.
                    if (isHasLiftDelete) {
                        viewHolder.itemView.setVisibility(View.INVISIBLE);
                        mAdapter.delete(viewHolder.getAbsoluteAdapterPosition());
                        resetState();
                        return;
                    }
                } else {
                    // Out of the zone, a hidden item also fades the label out; in every case the
                    // label's text and icon return to their idle form.
                    if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                        mDragListener.dragState(false);
                    }
                    mDragListener.deleteState(false);
                }
                // The default drawing moves the item by dX and dY; it is skipped for view type 1.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            // ItemTouchHelper asks for this duration when the item is let go, so setting the flag
            // here marks the release; the next frame drawn inside the zone performs the delete.
            isHasLiftDelete = true;
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // A null holder, as when the selection is cleared, is treated like type 1, so only a
            // real drag fades the label in and reaches the default handling.
            int itemViewType = viewHolder != null ? viewHolder.getItemViewType() : 1;
            if (itemViewType != 1) {
                if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                    //拖动状态
                    mDragListener.dragState(true);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Called when the interaction ends: restores opacity, plays the 50 ms scale-down if it
            // is armed (which re-arms the scale-up when it finishes), rebinds the item and resets
            // the delete label.
            int itemViewType = viewHolder.getItemViewType();
            //屏蔽添加图片按钮拖拽
            if (itemViewType != 1) {
                viewHolder.itemView.setAlpha(1.0f);
                if (needScaleSmall) {
                    needScaleSmall = false;
                    AnimatorSet set   = new AnimatorSet();
                    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(viewHolder.itemView,
                            "scaleX", 1.1f, 1.0F);
                    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(viewHolder.itemView,
                            "scaleY", 1.1f, 1.0F);
                    set.playTogether(scaleXAnim, scaleYAnim);
                    set.setInterpolator(new LinearInterpolator());
                    set.setDuration(50);
                    set.start();
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            needScaleBig = true;
                        }
                    });

                }
                super.clearView(recyclerView, viewHolder);
                mAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
                resetState();
            }
        }
    });

    /**
     * Initial state: the scale-up is armed and the scale-down is not.
     */
    private boolean needScaleBig = true;
    private boolean needScaleSmall = false;

    /**
     * Clears the release flag, returns the label to its idle text and icon, and fades it out;
     * called after a delete and when a drag ends.
     */
    private void resetState() {
        isHasLiftDelete = false;
        mDragListener.deleteState(false);
        mDragListener.dragState(false);
    }

    /**
     * deleteState swaps the label's text and icon only when they differ from the target, so the
     * repeated per-frame calls from onChildDraw do not redo setText. dragState fades the label
     * over 120 ms only from a settled alpha of exactly 0 or 1, so calls made during a fade are
     * ignored.
     */
    private final DragListener mDragListener = new DragListener() {
        @Override
        public void deleteState(boolean isDelete) {
            if (isDelete) {
                if (!TextUtils.equals(getString(R.string.app_let_go_drag_delete), tvDeleteText.getText())) {
                    tvDeleteText.setText(getString(R.string.app_let_go_drag_delete));
                    tvDeleteText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_dump_delete, 0, 0);
                }
            } else {
                if (!TextUtils.equals(getString(R.string.app_drag_delete), tvDeleteText.getText())) {
                    tvDeleteText.setText(getString(R.string.app_drag_delete));
                    tvDeleteText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_normal_delete, 0, 0);
                }
            }
        }

        @Override
        public void dragState(boolean isStart) {
            if (isStart) {
                if (tvDeleteText.getAlpha() == 0f) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(tvDeleteText, "alpha", 0f, 1f);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.setDuration(120);
                    animator.start();
                }
            } else {
                if (tvDeleteText.getAlpha() == 1f) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(tvDeleteText, "alpha", 1f, 0f);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.setDuration(120);
                    animator.start();
                }
            }
        }
    };
}
