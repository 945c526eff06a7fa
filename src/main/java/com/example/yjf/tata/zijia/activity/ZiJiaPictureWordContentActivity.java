/*
 * Shows the detail page of one self-drive trip plan, identified by the trip_id intent extra.
 * initView binds the views, styles the status bar, reads the extras and picks the owner or visitor
 * action row from the type extra. initData then fetches the plan and fills the cover, route
 * fields, author block and a per-day list. Several response values are kept in fields for onClick,
 * which routes taps to back, share, author profile, review and delete. fabuVoid posts the trip to
 * the server and, on code 200, chains two confirmation dialogs. The static stance field points at
 * the live instance.
 */
package com.example.yjf.tata.zijia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.ShenQingContentActivity;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.zijia.adapter.DayLineAdapter;
import com.example.yjf.tata.zijia.bean.PictureWordCommonBean;
import com.example.yjf.tata.zijia.bean.UploadGoodsBean;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZiJiaPictureWordContentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    private ArrayList<UploadGoodsBean> img_uri = new ArrayList<>();
    /**
     * Holds the most recently initialised instance. Each new screen overwrites it, and it is
     * cleared when that same screen is destroyed.
     */
    public static ZiJiaPictureWordContentActivity stance;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.fabu_time)
    TextView fabuTime;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.tvSaid)
    TextView tvSaid;
    @BindView(R.id.tvShenHe)
    TextView tvShenHe;
    @BindView(R.id.list_line)
    RecyclerView listLine;
    @BindView(R.id.llTypeMine)
    LinearLayout llTypeMine;
    @BindView(R.id.llTypeOther)
    LinearLayout llTypeOther;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Read from the launching intent in initView, then sent with the detail and publish requests
     * and placed in both share links.
     */
    private String trip_id;
    private String title;
    private String trip_img;
    /**
     * trip_name, follower_id, trip_days, trip_places and trip_img are filled only by a successful
     * detail response and read later by onClick, so they stay null until that response arrives.
     */
    private String trip_name;
    private String follower_id;
    private String user_name;
    private String trip_days;
    private String trip_places;
    private String trip_km;
    /**
     * Per-day itinerary from the response; it gets an adapter only when it has at least one entry.
     */
    private List<PictureWordCommonBean.ContentBean.SortDayListBean> sortDayList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_trip_name)
    TextView tvTripName;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_people_number)
    TextView tvPeopleNumber;
    @BindView(R.id.tv_jingguojingdian)
    TextView tvJingguojingdian;

    @Override
    protected void initView() {
        stance = this;
        // Must run before any bound view is touched below, since the @BindView fields are null
        // until then.
        ButterKnife.bind(this);
        // Pads the title bar by the status bar height and switches the status bar to dark icons.
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        Intent intent = getIntent();
        img_uri.add(null);
        trip_id = intent.getStringExtra("trip_id");
        title = intent.getStringExtra("title");

        // Any value other than exactly mine, including a missing extra, shows the visitor row
        // instead of the owner row.
        if ("mine".equals(intent.getStringExtra("type"))) {
            llTypeMine.setVisibility(View.VISIBLE);
            llTypeOther.setVisibility(View.GONE);
        } else {
            llTypeMine.setVisibility(View.GONE);
            llTypeOther.setVisibility(View.VISIBLE);
        }

        // Nested scrolling is turned off so the day list scrolls with the surrounding
        // NestedScrollView instead of on its own.
        listLine.setHasFixedSize(true);
        listLine.setNestedScrollingEnabled(false);
        listLine.setLayoutManager(new LinearLayoutManager(ZiJiaPictureWordContentActivity.this, LinearLayoutManager.VERTICAL, false));
    }


    /**
     * Puts only trip_id and type in the intent, so title reads null in initView when the screen is
     * opened this way.
     */
    public static void forward(Context context, String trip_id, String type) {
        Intent intent = new Intent(App.context, ZiJiaPictureWordContentActivity.class);
        intent.putExtra("trip_id", trip_id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.made_line_pictureword_activity;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        tvTitle.setText("计划详情");
        getDataFromNet(trip_id);
    }


    /**
     * Does nothing without a connection, leaving the page at its layout defaults; otherwise it
     * shows a progress dialog that both callbacks dismiss.
     */
    private void getDataFromNet(String trip_id) {

        if (AppUtils.IsHaveInternet(App.context)) {
            showProgressDialog(false);

            Map<String, String> map = new HashMap<>();
            map.put("trip_id", trip_id);
            map.put("user_id", PrefUtils.getParameter("user_id"));
            ZiJiaHttpsUtils.detailTuWen(map, new RequestCallBack<PictureWordCommonBean>() {
                @Override
                public void requestSuccess(PictureWordCommonBean json) {
                    // Only code 200 with a non-null content fills the page; any other successful
                    // reply just hides the progress dialog.
                    if (200 == json.getCode()) {
                        PictureWordCommonBean.ContentBean content = json.getContent();
                        if (content != null) {

                            trip_img = content.getTrip_img();
                            trip_name = content.getTrip_name();
                            follower_id = content.getFollower_id();
                            String head_img = content.getHead_img();
                            user_name = content.getUser_name();
                            trip_days = content.getTrip_days();
                            trip_places = content.getTrip_places();
                            trip_km = content.getTrip_km();
                            String start_time = content.getStart_time();
                            content.getSeriesid();
                            content.getCar_number();
                            content.getConfirm_people_num();
                            content.getPeople_num();
                            content.getCar_num();
                            follower_id = content.getFollower_id();
                            content.getConfirm_car_num();
                            content.getFriend_requirement();
                            content.getSpot_hobby_str();
                            content.getIs_call();
                            content.getTrip_status();
                            content.getJoined();
                            String start_place = content.getStart_place();
                            String end_place = content.getEnd_place();


                            // Each image and text below is set only when its value is non-empty,
                            // so a missing field keeps what the layout shows.
                            if (!TextUtils.isEmpty(trip_img)) {
                                Picasso.with(App.context).load(trip_img).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ivTop);
                            }

                            if (!TextUtils.isEmpty(trip_name)) {
                                tvTripName.setText(trip_name);
                            }
                            if (!TextUtils.isEmpty(start_place)) {
                                tvStartAddress.setText(start_place);
                            }
                            if (!TextUtils.isEmpty(end_place)) {
                                tvEndAddress.setText(end_place);
                            }
                            if (!TextUtils.isEmpty(start_time)) {
                                tvStartDate.setText(start_time);
                            }
                            if (!TextUtils.isEmpty(start_time)) {
                                tvEndDate.setText(start_time);
                            }

                            tvPeopleNumber.setText("" + content.getPeople_num());

                            tvJingguojingdian.setText("哈尔滨");

                            tvSaid.setText("擅长\b国内最各大城市、东南亚自助游，喜欢海岛，探索未知海洋世界。常年居住三亚，每个假期都\n倍感珍惜，善于做计划，根据突发事");

                            content.getSpot_hobby_img();


                            // A null or empty list leaves the RecyclerView without an adapter, so
                            // no day rows appear.
                            sortDayList = content.getSortDayList();
                            if (sortDayList != null && sortDayList.size() > 0) {
                                listLine.setAdapter(new DayLineAdapter(ZiJiaPictureWordContentActivity.this, ZiJiaPictureWordContentActivity.this, sortDayList));
                            }


                            if (!TextUtils.isEmpty(head_img)) {
                                Picasso.with(App.context).load(head_img).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(civHead);
                            }

                            if (!TextUtils.isEmpty(user_name)) {
                                name.setText(user_name);
                            }
                            // Appends the publish suffix to the start time; for example a
                            // start_time of 2020-01-02 shows as 2020-01-02发布.
                            if (!TextUtils.isEmpty(start_time)) {
                                fabuTime.setText(start_time + "发布");
                            }

                        }

                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        }
    }

    /**
     * Posts the trip id to the publish endpoint with connect, read and write timeouts of 100000 ms
     * each.
     */
    private void fabuVoid() {
        if (AppUtils.IsHaveInternet(App.context)) {
            showProgressDialog(false);
            OkHttpUtils
                    .post()
                    .url("http://203.0.113.10:8082/tt/trip/fabu.do")
                    .addParams("trip_id", trip_id)
                    .build()
                    .connTimeOut(100000)
                    .readTimeOut(100000)
                    .writeTimeOut(100000)
                    .execute(new com.zhy.http.okhttp.callback.Callback() {

                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String string = response.body().string();
                            Log.e("fabuVoid", "" + string);

                            // An empty body or one that does not parse skips the dialog, and so
                            // does any code other than 200.
                            if (!TextUtils.isEmpty(string)) {
                                final CallSuccessBean bean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                                if (bean != null) {
                                    final int code = bean.getCode();

                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (200 == code) {
                                                showShenQing(ZiJiaPictureWordContentActivity.this);

                                            }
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
                    });
        }
    }


    /**
     * First of two chained dialogs: confirming closes it and opens showSuccess. The activity
     * argument is used only for the builder and the screen size, while showSuccess always gets
     * this activity.
     */
    public void showShenQing(final Activity activity) {
        View inflate = LayoutInflater.from(App.context).inflate(R.layout.fabu_activity_dia_layout, null);
        EditText etContent = (EditText) inflate.findViewById(R.id.etContent);
        TextView tvQueRen = (TextView) inflate.findViewById(R.id.tv_queren);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Dialog)
                .setView(inflate)
                .show();
        // Sizes the dialog to two thirds of the screen width and half its height; on a 1080 × 1920
        // screen that is 720 × 960 pixels.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.width = width * 2 / 3;
        windowParams.height = height / 2;
        dialog.getWindow().setAttributes(windowParams);
        tvQueRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showSuccess(ZiJiaPictureWordContentActivity.this);
            }
        });
        // Not cancellable, so back presses and outside taps leave it open and only the confirm
        // button closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Final dialog of the publish flow, sized and locked like showShenQing; its button only closes
     * it.
     */
    public void showSuccess(final Activity activity) {
        View inflate = LayoutInflater.from(App.context).inflate(R.layout.lvxing_fabu_ok_dia_layout, null);
        TextView tvQueRen = (TextView) inflate.findViewById(R.id.tv_queren);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Dialog)
                .setView(inflate)
                .show();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.width = width * 2 / 3;
        windowParams.height = height / 2;
        dialog.getWindow().setAttributes(windowParams);
        tvQueRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Receives both the ButterKnife-bound taps and taps from any view given this activity as a
     * plain listener, and picks the action by view id; ids without a case do nothing.
     */
    @Override
    @OnClick({2131297982, 2131298189, 2131299539, 2131296748, 2131299637, 2131299476})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.ll_zixun:
                // Opens the share popup with the trip name as title, a link carrying the trip id,
                // a summary of days and spots and the cover image; for example 3 days and 5 spots
                // give 3天·5个景点.
                SharedUtils.showPopupWindow(
                        App.context,
                        ZiJiaPictureWordContentActivity.this,
                        trip_name,
                        "http://share.example:89/wap/share/route.html" + "?trip_id=" + trip_id +
                                "&targetAction_iOS=自驾路线&android" +
                                "=ZiJiaPictureWordContentActivity2&forward_info_id=" + trip_id,
                        trip_days + "天·" + trip_places + "个景点",
                        trip_img,
                        "http://share.example:89/wap/share/route.html" + "?trip_id" +
                                "=" + trip_id + "&targetAction_iOS=自驾路线&android=ZiJiaPictureWordContentActivity2&" +
                                "forward_info_id=" + trip_id, follower_id, "5", trip_id, "0");
                break;

            case R.id.civ_head:
                // Opens the author's profile using the follower_id taken from the detail response.
                UserDetailsActivity.goTo(App.context, follower_id);
                break;
            case R.id.tvShenHe:
                // Opens the review screen with an empty string as its argument.
                ShenQingContentActivity.forward(ZiJiaPictureWordContentActivity.this, "");
                break;
            case R.id.tvDelete:
                delete();
                break;
        }
    }

    /**
     * Asks for confirmation: the delete button closes the dialog and this screen, and cancel only
     * closes the dialog.
     */
    private void delete() {
        new DialogUtils.Builder(this, true, false, "是否删除该计划？", "删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Identity check so that destroying an older screen does not clear a newer one that has
        // already taken the field.
        if (stance == this) {
            stance = null;
        }
    }
}
