/*
 * Shows a paginated, pull-to-refresh list of circle posts loaded from the server and turns taps on
 * each row's child views into navigation, follow, like, map and share actions. initData wires the
 * adapter's child-click handler and starts the first fetch. onRefresh, onLoadMore and every
 * successful follow or like change the shared pager field and then call getDataFromNet, which
 * replaces the list on page 1 and appends on later pages. Before opening a post's detail screen,
 * panduanshanchu asks the server whether the post still exists, and offers a reload instead when
 * it has been deleted.
 */
package com.example.yjf.tata.zijia.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.chat.dialog.DongTaiMenuDialog;
import com.example.yjf.tata.faxian.activity.GcVideoXiangQingActivityTwo;
import com.example.yjf.tata.faxian.activity.ShiPinPingLuXiangQingActivity;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.bean.GuangChangListBean;
import com.example.yjf.tata.faxian.bean.LookDeleteBean;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.faxian.tencentlive.activity.TencentLiveChatActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.xiaodian.DianPuXiangQingActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.zijia.adapter.CommonDongTaiAdapter;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is both refresh listeners itself, so initListener can register this for pull-down
 * and pull-up.
 */
public class MoreDongTaiActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_list)
    RecyclerView recyclerView;

    /**
     * Created in initData; getDataFromNet's callbacks write into it, so the first fetch must run
     * after it is built and attached.
     */
    private CommonDongTaiAdapter commonDongTaiAdapter;
    /**
     * A 1-based page number shared by refresh, load-more and every reload after a follow, like or
     * deleted-post notice. A failed or non-200 load of page 2 or later steps it back by one, so
     * the next load-more asks for that page again. For example, pager 3 fails and becomes 2, and
     * the next pull-up requests 3 again.
     */
    private int pager = 1;

    @Override
    protected int initContentView() {
        // This layout must contain the back button, title, refresh layout and list that the
        // @BindView fields expect.
        return R.layout.common_recyclerview_layout;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because the bound view fields stay null until it runs.
        ButterKnife.bind(this);
        // initData also sets a vertical LinearLayoutManager, so whichever of the two calls runs
        // last is the manager in use.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        // Pull-up calls onLoadMore and pull-down calls onRefresh, both on this activity.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        tvCommonTitle.setText("更多");
        commonDongTaiAdapter = new CommonDongTaiAdapter(R.layout.quan_content_list_item_tupian);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(commonDongTaiAdapter);
        // For each tapped child view, the handler reads the row's bean, builds the share-link
        // suffix, and then dispatches on the clicked view's id.
        commonDongTaiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows hold CirclelistBean objects that getDataFromNet put into the adapter, so
                // the cast matches what the list contains.
                GuangChangListBean.ContentBean.CirclelistBean item = (GuangChangListBean.ContentBean.CirclelistBean) adapter.getItem(position);

                // Declared final so the dialog callback below can use it for the follow request.
                final String follower_id = item.getFollower_id();
                int content_id = item.getContent_id();//内容id
                String video_url = item.getVideo_url();//视频链接
                String multi_graph = item.getMulti_graph();//多图连接
                String video_img = item.getVideo_img();//视频封面
                String head_img = item.getHead_img();//用户头像
                String forward_info_id = item.getForward_info_id();//被转发的来源id
                String forward_type = item.getForward_type();//被转发内容的类型
                String forward_title = item.getForward_title();//被转发的标题（分享标题）
                String forward_user_id = item.getForward_user_id();//被转发的用户id
                String nick_name = item.getNick_name();
                String attention = item.getAttention(); //0 未关注
                String title = item.getTitle();
                String address = item.getAddress();

                // This fragment is appended after the content id in the share URL and names the
                // target screen for each platform. It stays empty when a repost has an unlisted
                // forward_type.
                String shareLinkSuffix = "";

                // A non-empty forward_info_id marks a repost, so the link points at the original
                // item by forward_type. For example, type "6" with forward_info_id "42" ends with
                // ShiPinGoodsContentActivity2&forward_info_id=42.
                if (!TextUtils.isEmpty(forward_info_id)) {

                    if ("0".equals(forward_type) || "2".equals(forward_type)) {//分享图文详情
                        shareLinkSuffix = "&targetAction_iOS=图文详情&android=PhotoTextDetailsActivity2&forward_info_id=" + forward_info_id;
                    } else if ("1".equals(forward_type)) {//分享视频详情
                        shareLinkSuffix = "&targetAction_iOS=GcVideoXiangQingActivityTwo&android=GcVideoXiangQingActivityTwo2&forward_info_id=" + forward_info_id;
                    } else if ("3".equals(forward_type)) {//分享评论详情
                        shareLinkSuffix = "&targetAction_iOS=视频评论详情&android=ShiPinPingLuXiangQingActivity2&forward_info_id=" + forward_info_id;
                    } else if ("4".equals(forward_type)) {//分享游记详情
                        shareLinkSuffix = "&targetAction_iOS=TaTaYouJiActivity&android=TaTaYouJiActivity2&forward_info_id=" + forward_info_id;
                    } else if ("5".equals(forward_type)) {//分享自由路线详情
                        shareLinkSuffix = "&targetAction_iOS=自驾路线&android=ZiJiaPictureWordContentActivity2&forward_info_id=" + forward_info_id;
                    } else if ("6".equals(forward_type)) {//分享推荐商品
                        shareLinkSuffix = "&targetAction_iOS=商品详情&android=ShiPinGoodsContentActivity2&forward_info_id=" + forward_info_id;
                    } else if ("7".equals(forward_type)) {//分享直播
                        // For the live type only, the poster's follower_id is used as zhubo_id
                        // instead of forward_info_id.
                        shareLinkSuffix = "&targetAction_iOS=TencentLiveChatActivity&android=TencentLiveChatActivity2&zhubo_id=" + follower_id;
                    } else if ("8".equals(forward_type)) {//分享店铺详情
                        shareLinkSuffix = "&targetAction_iOS=店铺详情&android=DianPuXiangQingActivity2&forward_info_id=" + forward_info_id;
                    } else if ("9".equals(forward_type)) {//分享景点详情
                        shareLinkSuffix = "&targetAction_iOS=景点详情&android=SightSpotContentActivity2&forward_info_id=" + forward_info_id;
                    } else if ("10".equals(forward_type)) {//话题详情
                        shareLinkSuffix = "&targetAction_iOS=话题详情&android=HuaTiContentActivity2&forward_info_id=" + forward_info_id;
                    }

                } else {
                    // For the user's own post, a video_url selects the video screen and anything
                    // else is treated as photo-text. No extra id is added because the share URL
                    // already carries content_id.
                    if (!TextUtils.isEmpty(video_url)) {//分享视频详情
                        shareLinkSuffix = "&targetAction_iOS=GcVideoXiangQingActivityTwo&android=GcVideoXiangQingActivityTwo";
                    } else {//分享图文详情
                        shareLinkSuffix = "&targetAction_iOS=图文详情&android=PhotoTextDetailsActivity";
                    }
                }

                switch (view.getId()) {
                    case R.id.ll_zf_item://分享项
                        // The repost area opens the original item. Types 0, 1 and 2 go through the
                        // deletion check first. Other types start their screen directly, each with
                        // its own extra key: type_id, id, trip_id, goods_id, shop_id or zhubo_id.
                        if (!TextUtils.isEmpty(forward_info_id)) {
                            if ("0".equals(forward_type) || "2".equals(forward_type)) {//分享图文详情
                                panduanshanchu("type_id", forward_info_id, PhotoTextDetailsActivity.class);

                            } else if ("1".equals(forward_type)) {//分享视频详情
                                panduanshanchu("type_id", forward_info_id, GcVideoXiangQingActivityTwo.class);

                            } else if ("3".equals(forward_type)) {//分享评论详情
                                Intent intent = new Intent(App.context, ShiPinPingLuXiangQingActivity.class);
                                intent.putExtra("type_id", forward_info_id);
                                startActivity(intent);

                            } else if ("4".equals(forward_type)) {//分享游记详情

                                Intent intent = new Intent(App.context, TaTaYouJiActivity.class);
                                intent.putExtra("id", forward_info_id);
                                startActivity(intent);

                            } else if ("5".equals(forward_type)) {//分享自由路线详情
                                // Route details need a logged-in user; otherwise the login screen
                                // opens in their place.
                                if (AppUtils.IsLogin()) {
                                    Intent intent = new Intent(App.context, ZiJiaPictureWordContentActivity.class);
                                    intent.putExtra("trip_id", forward_info_id);
                                    startActivity(intent);
                                } else {
                                    openActivity(LoginFirstStepActivity.class);
                                }

                            } else if ("6".equals(forward_type)) {//分享推荐商品
                                Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                                intent.putExtra("goods_id", forward_info_id);
                                startActivity(intent);

                            } else if ("7".equals(forward_type)) {//分享直播
                                Intent intent = new Intent(App.context, TencentLiveChatActivity.class);
                                // The live screen gets createRoom false and the poster's
                                // follower_id as zhubo_id.
                                intent.putExtra("createRoom", false);
                                intent.putExtra("zhubo_id", follower_id);
                                startActivity(intent);

                            } else if ("8".equals(forward_type)) {//分享店铺详情
                                Intent intent = new Intent(App.context, DianPuXiangQingActivity.class);
                                intent.putExtra("shop_id", forward_info_id);
                                startActivity(intent);

                            } else if ("9".equals(forward_type)) {//景点详情
                                Intent intent = new Intent(App.context, SightSpotContentActivity.class);
                                intent.putExtra("id", forward_info_id);
                                startActivity(intent);

                            } else if ("10".equals(forward_type)) {//话题详情，不跳转
                            }
                        }
                        break;
                    // Follows the poster; on success guanzhu reloads page 1 so the follow state
                    // shown updates.
                    case R.id.tv_guanzhu:
                        guanzhu(follower_id);
                        break;
                    case R.id.ll_user_content:
                        UserDetailsActivity.goTo(App.context, follower_id);
                        break;
                    case R.id.ll_item_more:


                        // The menu gets the "关注" label only when attention is "0"; otherwise an
                        // empty label is passed. Only the follow callback does anything, and the
                        // unlike, private-message and report callbacks are empty.
                        DongTaiMenuDialog.show("0".equals(attention) ? "关注" : "", MoreDongTaiActivity.this, new DongTaiMenuDialog.OnDialogClickListener() {
                            @Override
                            public void onClickGuanzhu() {
                                guanzhu(follower_id);
                            }

                            @Override
                            public void onClickUnlike() {

                            }

                            @Override
                            public void onClickSiLiao() {

                            }

                            @Override
                            public void onClickJubao() {

                            }
                        });
                        break;
                    case R.id.rl_video://视频跳转
                        // The video area reacts only when the post has a video URL, and it still
                        // goes through the deletion check.
                        if (!TextUtils.isEmpty(video_url)) {
                            panduanshanchu("type_id", content_id + "", GcVideoXiangQingActivityTwo.class);
                        }
                        break;
                    case R.id.ll_pic://图片跳转
                    // A single picture and the multi-image grid both open photo-text details after
                    // the deletion check.
                    case R.id.recyclerview://多图跳转
                        panduanshanchu("type_id", content_id + "", PhotoTextDetailsActivity.class);
                        break;

                    case R.id.ll_juli://地图导航
                        // Passes the spot coordinates plus the second space-separated token of
                        // distance twice. For example, "x 12km" gives "12km" for both arguments.
                        AppUtils.getDiaLocation(MoreDongTaiActivity.this, item.getSc_spot_latitude(), item.getSc_spot_longitude(), item.getDistance().split(" ")[1] + "", item.getDistance().split(" ")[1] + "");
                        break;

                    case R.id.ll_dianzan:    //点赞

                        // Liking needs a logged-in user; a logged-out user is sent to the login
                        // screen.
                        if (AppUtils.IsLogin()) {
                            if (!TextUtils.isEmpty(content_id + "")) {

                                contentDianZan(content_id + "");
                            }
                        } else {
                            openActivity(LoginFirstStepActivity.class);
                        }
                        break;

                    case R.id.ll_pinglun://点击评论，详情展示评论

                        // Video posts use the four-argument overload so the detail screen opens
                        // with showPingLun true; the others open photo-text details.
                        if (!TextUtils.isEmpty(content_id + "")) {
                            if (!TextUtils.isEmpty(video_url)) {//视频评论
                                panduanshanchu("type_id", content_id + "", GcVideoXiangQingActivityTwo.class, true);

                            } else {//照片评论
                                panduanshanchu("type_id", content_id + "", PhotoTextDetailsActivity.class);
                            }
                        }
                        break;
                    case R.id.ll_zhuanfa:  //转发
                        if (AppUtils.IsLogin()) {
                            if (!TextUtils.isEmpty(content_id + "")) {
                                // record_type tells the share popup what media it shows: "2" for
                                // multi-image posts, "0" when there is no video cover (the avatar
                                // becomes the thumbnail) and "1" for a video with its cover.
                                String record_type = "";
                                if (!TextUtils.isEmpty(multi_graph)) {
                                    // The first entry of the comma-separated multi_graph becomes
                                    // the thumbnail; a value without commas is used whole.
                                    String[] s = multi_graph.contains(",") ? multi_graph.split(",") : new String[]{multi_graph};
                                    video_img = s[0];
                                    record_type = "2";
                                } else if (TextUtils.isEmpty(video_img)) {//没有视频
                                    video_img = head_img;
                                    record_type = "0";
                                } else {
                                    record_type = "1";
                                }


                                if (TextUtils.isEmpty(record_type)) {
                                    // The share URL is the base page with ?id=content_id followed
                                    // by the suffix, passed as both the link and the last URL
                                    // argument. When the current user is the poster, the user-id
                                    // and record-type arguments are blanked.
                                    SharedUtils.showPopupWindow(App.context, MoreDongTaiActivity.this, title, "http://share.example/pages/share/h5/index?id=" + content_id + shareLinkSuffix, "", video_img, "http://share.example/pages/share/h5/index?id=" + content_id + shareLinkSuffix, follower_id.equals(PrefUtils.getParameter("user_id")) ? "" : follower_id, follower_id.equals(PrefUtils.getParameter("user_id")) ? "" : record_type, content_id + "", "0");

                                } else {

                                    // The title falls back from forward_title to title, then to
                                    // "来自<nick_name>的作品". The description uses address, or else
                                    // the fixed slogan when title is empty, or else the same "来自"
                                    // text. For example, an empty forward_title, title "Trip" and
                                    // an empty address give the title "Trip" and the description
                                    // "来自<nick_name>的作品". The last id is the original's id for
                                    // reposts, and content_id otherwise.
                                    SharedUtils.showPopupWindow(App.context, MoreDongTaiActivity.this, TextUtils.isEmpty(forward_title) ? TextUtils.isEmpty(title) ? "来自" + nick_name + "的作品" : title : forward_title, "http://share.example/pages/share/h5/index?id=" + content_id + shareLinkSuffix, TextUtils.isEmpty(address) ? TextUtils.isEmpty(title) ? "沓沓~开启一次有温度的旅行" : "来自" + nick_name + "的作品" : address, video_img, "http://share.example/pages/share/h5/index?id=" + content_id + shareLinkSuffix, forward_user_id.equals(PrefUtils.getParameter("user_id")) ? "" : follower_id, follower_id.equals(PrefUtils.getParameter("user_id")) ? "" : record_type, TextUtils.isEmpty(forward_info_id) ? content_id + "" : forward_info_id, "0");
                                }

                            }
                        } else {
                            openActivity(LoginFirstStepActivity.class);
                        }
                        break;
                }
            }
        });
        // The first load runs with pager at 1, after the adapter is attached.
        getDataFromNet();
    }


    //点赞
    private void contentDianZan(String content_id) {
        // Sends a like with like_type "1" for main_id from this device and user. Without network
        // nothing happens and no toast appears.
        if (!TextUtils.isEmpty(content_id)) {
            if (AppUtils.IsHaveInternet(App.context)) {
                showProgressDialog(false);
                Map<String, String> map = new HashMap<>();
                map.put("device_id", AppUtils.getId(this));
                map.put("like_type", "1");
                map.put("main_id", content_id);
                map.put("user_id", PrefUtils.getParameter("user_id") + "");
                ZiJiaHttpsUtils.praise(map, new RequestCallBack<CallSuccessBean>() {
                    @Override
                    public void requestSuccess(CallSuccessBean json) {

                        // Resetting to page 1 makes the reload replace the list, so the new like
                        // count shows. The server's message is toasted for every success response,
                        // whatever its code.
                        if (HttpURLConnection.HTTP_OK == json.getCode()) {
                            pager = 1;
                            getDataFromNet();
                        }
                        showToastShort(json.getMsg() + "");
                        stopProgressDialog();
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                    }
                });
            }

        }
    }

    /**
     * Asks the server whether content id still exists before opening activityClass. A content value of 0 means
     * deleted and shows a notice instead. Non-200 codes and request errors do nothing at all.
     */
    private void panduanshanchu(String types, String id, Class activityClass) {

        // Without network only a toast appears and the target screen never opens.
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> params = new HashMap<>();
            params.put("content_id", id);
            ZiJiaHttpsUtils.countforwardtype(params, new RequestCallBack<LookDeleteBean>() {
                @Override
                public void requestSuccess(final LookDeleteBean json) {
                    if (HttpURLConnection.HTTP_OK == json.getCode()) {
                        if (json.getContent() == 0) {//已被删除
                            View dview = LayoutInflater.from(App.context).inflate(R.layout.zhidaole_dia_log, null);
                            TextView tv_queren = (TextView) dview.findViewById(R.id.tv_queren);
                            TextView tv_content = (TextView) dview.findViewById(R.id.tv_content);
                            tv_content.setText("该条动态已删除~");
                            tv_queren.setText("知道了");
                            // The dialog is shown here so its window exists for resizing, and it
                            // is shown again after the size is set.
                            final AlertDialog dialog = new AlertDialog.Builder(MoreDongTaiActivity.this, R.style.Dialog).setView(dview).show();
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay()
                                    .getMetrics(dm);
                            int screenWidth = dm.widthPixels;//屏幕宽度
                            int screenHeight = dm.heightPixels;//屏幕高度
                            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                            // Sizes the dialog to 4/5 of the screen width and half its height. For
                            // example, a 1080×2340 screen gives an 864×1170 dialog.
                            p.width = screenWidth * 4 / 5;
                            p.height = screenHeight / 2;
                            dialog.getWindow().setAttributes(p);
                            tv_queren.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirming reloads page 1 so the list drops the deleted
                                    // post, then closes the dialog.
                                    pager = 1;
                                    getDataFromNet();
                                    dialog.dismiss();
                                }
                            });
                            // With cancel turned off, back or an outside tap cannot close the
                            // dialog, so the confirm button is the only way out.
                            dialog.setCancelable(false);
                            dialog.show();
                        } else {
                            // Photo-text details open through that activity's own forward helper.
                            // Any other class gets an Intent that carries the id under the key
                            // given in types.
                            if (activityClass == PhotoTextDetailsActivity.class) {
                                PhotoTextDetailsActivity.forward(App.context, id);
                            } else {
                                Intent intent = new Intent(App.context, activityClass);
                                intent.putExtra(types, id + "");
                                startActivity(intent);
                            }

                        }
                    }

                }

                @Override
                public void requestError(String error, int type) {

                }
            });
        } else {
            showToastShort("请检查网络链接！");
        }
    }

    /**
     * Same deletion check as the three-argument version, but always starts activityClass with an Intent and
     * adds showPingLun.
     */
    private void panduanshanchu(String types, String id, Class activityClass, boolean showPingLun) {

        // Follows the same network, deletion-check and dialog flow as the three-argument version.
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> params = new HashMap<>();
            params.put("content_id", id);
            ZiJiaHttpsUtils.countforwardtype(params, new RequestCallBack<LookDeleteBean>() {
                @Override
                public void requestSuccess(final LookDeleteBean json) {
                    if (HttpURLConnection.HTTP_OK == json.getCode()) {
                        if (json.getContent() == 0) {//已被删除
                            View dview = LayoutInflater.from(App.context).inflate(R.layout.zhidaole_dia_log, null);
                            TextView tv_queren = (TextView) dview.findViewById(R.id.tv_queren);
                            TextView tv_content = (TextView) dview.findViewById(R.id.tv_content);
                            tv_content.setText("该条动态已删除~");
                            tv_queren.setText("知道了");
                            final AlertDialog dialog = new AlertDialog.Builder(MoreDongTaiActivity.this, R.style.Dialog).setView(dview).show();
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay()
                                    .getMetrics(dm);
                            int screenWidth = dm.widthPixels;//屏幕宽度
                            int screenHeight = dm.heightPixels;//屏幕高度
                            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                            // Uses the same 4/5-width, half-height sizing as the other overload.
                            p.width = screenWidth * 4 / 5;
                            p.height = screenHeight / 2;
                            dialog.getWindow().setAttributes(p);
                            tv_queren.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pager = 1;
                                    getDataFromNet();
                                    dialog.dismiss();
                                }
                            });
                            dialog.setCancelable(false);
                            dialog.show();
                        } else {
                            Intent intent = new Intent(App.context, activityClass);
                            intent.putExtra(types, id + "");
                            // The target screen receives the showPingLun flag along with the id.
                            intent.putExtra("showPingLun", showPingLun);
                            startActivity(intent);
                        }
                    }

                }

                @Override
                public void requestError(String error, int type) {

                }
            });
        } else {
            showToastShort("请检查网络链接！");
        }
    }

    /**
     * Sends follower_id together with the current user as fans_id. Without network there is
     * neither a request nor a toast. A 200 reply resets to page 1 and reloads so attention values
     * refresh, and request errors are ignored.
     */
    private void guanzhu(String follower_id) {

        if (AppUtils.IsHaveInternet(App.context)) {

            Map<String, String> params = new HashMap<>();
            params.put("follower_id", follower_id);
            params.put("fans_id", PrefUtils.getParameter("user_id"));

            ZiJiaHttpsUtils.followUser(params, new RequestCallBack<CallSuccessBean>() {
                @Override
                public void requestSuccess(CallSuccessBean json) {
                    if (HttpURLConnection.HTTP_OK == json.getCode()) {
                        pager = 1;
                        getDataFromNet();
                    }

                    showToastShort(json.getMsg() + "");
                }

                @Override
                public void requestError(String error, int type) {

                }
            });
        }


    }

    /**
     * The back button in the shared header closes this screen.
     */
    @OnClick({R.id.ll_common_back})
    public void onClick() {
        finish();
    }

    /**
     * Loads page `pager` of the circle list, filtered by the launching Intent's "id" extra (sent
     * as info_type_id) and its "have_been_type" extra. Because each extra is joined to an empty
     * string, a missing extra is sent as the text "null".
     */
    private void getDataFromNet() {
        if (AppUtils.IsHaveInternet(MoreDongTaiActivity.this)) {
            //1.展示进度对话框
            showProgressDialog(false);
            Map<String, String> params = new HashMap<>();
            params.put("device_id", AppUtils.getId(this));
            params.put("pager", pager + "");

            params.put("info_type_id", "" + getIntent().getStringExtra("id"));
            params.put("have_been_type", "" + getIntent().getStringExtra("have_been_type"));
            params.put("user_id", PrefUtils.getParameter("user_id"));

            ZiJiaHttpsUtils.select_tt_circle_list(params, new RequestCallBack<GuangChangListBean>() {
                @Override
                public void requestSuccess(GuangChangListBean json) {

                    // The progress dialog is closed before any result is handled, so it closes on
                    // every success response.
                    stopProgressDialog();
                    if (HttpURLConnection.HTTP_OK == json.getCode()) {
                        List<GuangChangListBean.ContentBean.CirclelistBean> results = json.getContent().getCirclelist();
                        // A non-empty page replaces the list when pager is 1 and is appended
                        // otherwise.
                        if (results != null && results.size() > 0) {
                            if (pager == 1) {//第一页的时候把原先的清空
                                commonDongTaiAdapter.setNewData(results);
                            } else {
                                commonDongTaiAdapter.addData(results);
                            }
                        } else {
                            // An empty first page clears the rows and shows the empty view. An
                            // empty later page leaves the list and pager as they are, so from
                            // pager 3 the next pull-up asks for page 4.
                            if (pager == 1) {//第一页的时候把原先的清空
                                commonDongTaiAdapter.getData().clear();
                                commonDongTaiAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
                                commonDongTaiAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (pager > 1) {
                        // A non-200 reply for page 2 or later undoes the increment made in
                        // onLoadMore.
                        pager--;
                    }
                }


                @Override
                public void requestError(String error, int type) {
                    stopProgressDialog();
                    if (pager > 1) {
                        // Network or parse errors also undo the increment, so the same page can be
                        // asked for again.
                        pager--;
                    }

                }
            });
        } else {
            stopProgressDialog();
            showToastShort("请检查网络链接！");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment comes before the fetch, and the fetch undoes it on failure.
        // finishLoadMore(1000) ends the loading indicator after 1000 ms whether or not the reply
        // has arrived.
        pager++;
        getDataFromNet();
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, which replaces the list. The indicator stops after
        // 1000 ms regardless of the request.
        pager = 1;
        getDataFromNet();
        refreshLayout.finishRefresh(1000);
    }

}
