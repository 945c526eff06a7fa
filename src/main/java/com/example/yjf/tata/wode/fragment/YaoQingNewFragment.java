/*
 * Shows the user's invite statistics and a paged list of invited users, with actions that copy an
 * invite text, build a share poster, open a QR code screen and show a bonus description dialog.
 * setInitView inflates the layout, wires the adapter, the refresh and load-more listeners and the
 * click handlers, wraps rl_root in a loading layout, and makes the first request. getDataFromNet
 * posts the current page and date range; its callback fills the counters and either replaces or
 * appends the list, and it rolls the shared page field back when a later page fails. updateDAta
 * restarts from page 1 with a new date range. showQuan builds the poster dialog from two further
 * loads.
 */
package com.example.yjf.tata.wode.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.utils.BottomShareImageDialog;
import com.example.yjf.tata.utils.FenXiangDialog;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.activity.MyQrCodeActivity;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.bean.EwCodeBean;
import com.example.yjf.tata.wode.bean.MyInviteBean;
import com.example.yjf.tata.wode.bean.ShareImgBean;
import com.example.yjf.tata.wode.dialog.YaoQingJiangJinDialog;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YaoQingNewFragment extends BaseFragment {
    TextView tvTotalPeople;
    TextView tvYesterdayIncrease;
    TextView tvTodayIncrease;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout ll_huiyuan_yaoqing;
    LinearLayout ll_mianduimian;
    LinearLayout ll_jiangjin_dialog;
    TextView tv_jiangjin;
    RelativeLayout rl_root;
    private MyInviteListAdapter myInviteListAdapter;
    /**
     * The date range is sent with every request and stays as empty strings until updateDAta sets
     * it.
     */
    private String starTime = "";
    private String endTime = "";
    /**
     * A 1-based page index shared by refresh, load-more, retry and the request callback, which
     * reads it to choose between replacing and appending rows.
     */
    int page = 1;
    /**
     * Switches rl_root between the loading, error and content states; it must be set before the
     * first request because the callbacks use it.
     */
    private LoadingLayout wrap;
    /**
     * The bonus description from the last successful response; it is null until one arrives and is
     * passed to the bonus dialog.
     */
    private String dec;

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_yaoqing_new, null);
        tvTotalPeople = view.findViewById(R.id.tv_total_people);
        rl_root = view.findViewById(R.id.rl_root);
        tvYesterdayIncrease = view.findViewById(R.id.tv_yesterday_increase);
        tvTodayIncrease = view.findViewById(R.id.tv_today_increase);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycler);
        ll_huiyuan_yaoqing = view.findViewById(R.id.ll_huiyuan_yaoqing);
        ll_mianduimian = view.findViewById(R.id.ll_mianduimian);
        ll_jiangjin_dialog = view.findViewById(R.id.ll_jiangjin_dialog);
        tv_jiangjin = view.findViewById(R.id.tv_jiangjin);
        myInviteListAdapter = new MyInviteListAdapter(R.layout.item_my_invite_new);
        myInviteListAdapter.bindToRecyclerView(recyclerView);
        // The adapter shows this view whenever its data list is empty, for example when page 1
        // returns no invitees.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        myInviteListAdapter.setEmptyView(emptyView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(myInviteListAdapter);
        myInviteListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data directly, and that row's user id opens the
                // user detail screen.
                UserDetailsActivity.goTo(getContext(), myInviteListAdapter.getData().get(position).getUser_id());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh resets to page 1 so that the callback replaces the list instead of
                // appending to it.
                page = 1;
                getDataFromNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request; the callback steps it back if loading
                // fails, so the next load-more asks for the same page again.
                page++;
                getDataFromNet();
            }
        });

        ll_huiyuan_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first listener copies an invite text to the clipboard; the second generates
                // a share poster.
                new FenXiangDialog.Builder(getContext(), true, true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The stored invite code is put into the link twice and into the message
                        // text once.
                        String parameter = PrefUtils.getParameter("tt_num_er_code");
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("zijifuzhi", "开启一段有温度的旅行，让旅途从此不再有陌生人！加入沓沓会员，全国景区免费游。\n\n下载【沓沓】下载地址：http://gzh.download-site.example/downloads/index/index?ta_id=" + parameter+
                                "&ercode_jiahaoyou" + parameter
                                + "\n\n购买会员时填我邀请码【" + PrefUtils.getParameter("tt_num_er_code")+"】\n复制此消息打开【沓沓】");
                        cm.setPrimaryClip(mClipData);
                        showToastShort("已复制,快去邀请吧!");
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress dialog stays up for a fixed 1500 ms delay and is dismissed
                        // before the poster request is sent, so the request itself runs without an
                        // indicator.
                        showProgressDialog(getActivity(), false, "生成中。。。");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stopProgressDialog();
                                String url = "http://api.travel-app.example:99/api/Home/img_url";
                                Map<String, String> map = new HashMap<>();
                                HttpUtils.postHttpMessage(url, map, ShareImgBean.class, new RequestCallBack<ShareImgBean>() {
                                    @Override
                                    public void requestSuccess(ShareImgBean json) {
                                        // Only code 200 opens the poster; any other code in a
                                        // successful response does nothing.
                                        if (200 == (json.getCode())) {
                                            showQuan(json.getImgurl());
                                        }
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorType) {
                                        showToastShort(errorMsg);
                                    }
                                });
                            }
                        }, 1500);
                        // The choice dialog closes right away, and the delayed runnable still runs
                        // afterwards.
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });

        ll_mianduimian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QR screen gets, in the "tt_number" extra, a link built from the stored
                // invite code.
                startActivity(new Intent(getContext(), MyQrCodeActivity.class).
                        putExtra("tt_number","http://gzh.download-site.example/downloads/index/index?ta_id=" + PrefUtils.getParameter("tt_num_er_code")
                        +"&huiyuan_"+PrefUtils.getParameter("tt_num_er_code")));
            }
        });

        ll_jiangjin_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YaoQingJiangJinDialog dialog=new YaoQingJiangJinDialog();
                // dec may still be null here if no load has succeeded yet.
                dialog.setContent(dec);
                dialog.show(getChildFragmentManager(),YaoQingNewFragment.class.getSimpleName());
            }
        });


        // The loading state covers rl_root until the first response switches it to content or
        // error.
        wrap = LoadingLayout.wrap(rl_root);
        wrap.showLoading();
        // Retry shows the loading state again and requests the current value of page.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
        // The first load starts while the view is being created; lazyLoad does nothing.
        getDataFromNet();
        return view;
    }

    /**
     * Inflates the poster layout, starts the QR code request and shows the dialog at once; the QR
     * image and the poster background are filled in later, when the request and the image loads
     * finish.
     */
    public void showQuan(String img) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.share_haibao_layout, null);
        RelativeLayout rlAll = view.findViewById(R.id.rlAll);
        ImageView ivImage = view.findViewById(R.id.ivImage);
        Button button = view.findViewById(R.id.btShare);
        Map<String, String> map = new HashMap<>();
        // The request sends the "tt_number" preference under the key tata_num.
        map.put("tata_num", PrefUtils.getParameter("tt_number"));

        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/weixin/xcx_code", map, EwCodeBean.class, new RequestCallBack<EwCodeBean>() {
            @Override
            public void requestSuccess(EwCodeBean json) {
                // This endpoint reports success with code 1, unlike the other two requests here,
                // which check for 200.
                if (1 == (json.getCode())) {
                    // The QR image returned in data is loaded into ivImage.
                    Picasso.with(App.context)
                            .load(json.getData())
                            .into(ivImage);
                    // Memory and disk caching are turned off, so each call downloads img again; a
                    // CustomTarget is used because the drawable becomes rlAll's background rather
                    // than an ImageView's content.
                    Glide.with(getActivity())
                            .load(img)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    rlAll.setBackground(resource);
                                }

                                // Nothing happens when the load is cleared, so the background that
                                // was last set stays in place.
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort(errorMsg);
            }
        });

        // The dialog is sized after it is shown: screen width minus 200 px and height minus 400
        // px, so a 1080x2340 screen gives an 880x1940 dialog.
        AlertDialog dialog01 = new AlertDialog.Builder(getActivity(), R.style.Dialog)
                .setView(view)
                .show();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams params = dialog01.getWindow().getAttributes();
        params.width = screenWidth - 200;
        params.height = screenHeight - 400;
        dialog01.getWindow().setAttributes(params);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for storage read and write permissions. It explains the reason before
                // asking and offers a route to settings when a permission is denied permanently.
                PermissionX.init(getActivity())
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "保存图片过程中需要获取相机和媒体权限才能正常使用", "允许", "拒绝"))
                        .onForwardToSettings((scope, deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝");
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            // Only when every permission is granted does the save and share sheet
                            // open for rlAll; any denial ends here without further action.
                            if (allGranted) {
                                //保存图片
                                BottomShareImageDialog bottomShareImageDialog = new BottomShareImageDialog(rlAll, dialog01);
                                bottomShareImageDialog.show(getChildFragmentManager(), "share");
                            }
                        });
            }
        });
        dialog01.setCancelable(true);
        dialog01.show();
    }


    /**
     * Applies a new date range and restarts from page 1, so the response replaces the current
     * list.
     */
    public void updateDAta(String s, String e) {
        starTime = s;
        endTime = e;
        page = 1;
        getDataFromNet();
    }

    private void getDataFromNet() {
        String url = "http://mag.download-site.example:99/api/tatapublic/getInviteListnew";

        Map<String, String> map = new HashMap<>();
        // The user id comes from preferences; page and the possibly empty dates are sent as
        // strings.
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("page", page + "");
        map.put("start_time", starTime + "");
        map.put("end_time", endTime + "");
        HttpUtils.postHttpMessage(url, map, MyInviteBean.class, new RequestCallBack<MyInviteBean>() {
            @Override
            public void requestSuccess(MyInviteBean json) {
                // Both indicators are finished on every response, whichever one started the
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (200 == (json.getStatus())) {
                    // dec is read before the other fields, so it is updated on every successful
                    // page, not only on page 1.
                    dec = json.getData().getDec();
                    wrap.showContent();
                    MyInviteBean.DataBean data = json.getData();
                    List<MyInviteBean.DataBean.ListBean> list = data.getList();
                    // The counters are refreshed on every successful page, including load-more
                    // pages.
                    tvTotalPeople.setText(data.getTotal_people() + "");
                    tvYesterdayIncrease.setText(data.getToday_people() + "");
                    tvTodayIncrease.setText(data.getTotal_yg() + "");
                    tv_jiangjin.setText(data.getYq_money() + "");
                    // Page 1 replaces all rows; later pages are appended only when the list is
                    // non-null.
                    if (page == 1) {
                        myInviteListAdapter.setNewData(list);
                    } else if (list != null) {
                        myInviteListAdapter.addData(list);
                    }
                } else {
                    showToastShort(json.getMsg());
                    // A rejected page 1 shows the error layout with retry. A rejected later page
                    // steps page back, so when page 3 fails, page returns to 2 and the next
                    // load-more asks for 3 again.
                    if (page == 1) {
                        wrap.showError();
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A network error follows the same page-1 versus later-page rule, but without a
                // toast.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page == 1) {
                    wrap.showError();
                } else {
                    page--;
                }
            }
        });
    }

    /**
     * Binds each invited user row to four text views: the user's number, nickname, invite time and
     * type name.
     */
    class MyInviteListAdapter extends BaseQuickAdapter<MyInviteBean.DataBean.ListBean, BaseViewHolder> {
        public MyInviteListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MyInviteBean.DataBean.ListBean item) {
            TextView tvTtNumber = helper.getView(R.id.tv_tt_number);
            TextView tvNickname = helper.getView(R.id.tv_nickname);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvState = helper.getView(R.id.tv_state);
            tvTtNumber.setText(item.getTt_number());
            tvNickname.setText(item.getNick_name());
            tvTime.setText(item.getInvite_time());
            tvState.setText(item.getType_name());
            // Type 1 shows the state in dark text; every other type shows it in grey.
            if (1 == item.getType()) {
                tvState.setTextColor(Color.parseColor("#ff333333"));
            } else {
                tvState.setTextColor(Color.parseColor("#9b9b9b"));
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
