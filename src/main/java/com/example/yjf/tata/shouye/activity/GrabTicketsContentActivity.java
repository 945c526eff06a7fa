/*
 * Shows one ticket-grab event and lets the user claim a ticket from it, or shows a ticket already
 * claimed, based on the "type" extra. Everything keys off whether type is "1". If it is not "1",
 * initData starts a five-second poll: a Timer posts message 1 to the handler, and the handler
 * calls getDataFromNet to reload the event info and ticket list. A second Timer ticks the
 * countdown in zuizhong once a second. Tapping a grab button checks membership through a user-type
 * request, then qiangpiao places the order. On success, qiangpiao switches the screen to the
 * QR-code view and sets type to "1", so later loads fetch order details instead.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.adapter.GrabTicketsContentAdapter;
import com.example.yjf.tata.shouye.bean.PayorderBean;
import com.example.yjf.tata.shouye.bean.QporderinfoBean;
import com.example.yjf.tata.shouye.bean.UserTypeBean;
import com.example.yjf.tata.shouye.bean.WeekTicketListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GrabTicketsContentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvCommonTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ciCover)
    CustomShapeImageView ciCover;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvSurplus)
    TextView tvSurplus;
    @BindView(R.id.tvXianzhi)
    TextView tvXianzhi;
    @BindView(R.id.tvGrabName)
    TextView tvGrabName;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Wraps refreshLayout so one view can swap between loading, content and error states. Network
     * callbacks switch it back to content or error.
     */
    private LoadingLayout wrap;
    private String id;
    private GrabTicketsContentAdapter grabTicketsContentAdapter;
    /**
     * Order number from the intent. Only the type "1" branch of getDataFromNet sends it, so a
     * refresh after a grab in this session still queries this value.
     */
    private String orderNum;
    /**
     * Mode flag read on every load: "1" selects the claimed-ticket view and the order-info
     * request; any other value, including null, selects grab mode. qiangpiao sets it to "1" after
     * a successful grab.
     */
    private String type;
    @BindView(R.id.llGrabTicket)
    LinearLayout llGrabTicket;
    @BindView(R.id.rlGotTicket)
    RelativeLayout rlGotTicket;
    private String spot_id;
    @BindView(R.id.ivEwCode)
    ImageView ivEwCode;
    private Bitmap qrCode;
    /**
     * Grab-mode poll timer firing every five seconds; cancelled by a successful grab or by
     * onDestroy.
     */
    private Timer timer;
    /**
     * One-second countdown timer; only onDestroy cancels it, so it keeps ticking after a grab.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Countdown in seconds, overwritten from getGrabtime on each successful grab-mode load and
     * decremented once per tick of timer1. Every five-second poll therefore resyncs it with the
     * server.
     */
    private int zuizhong;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvUseTime)
    TextView tvUseTime;
    @BindView(R.id.llTicketNum)
    LinearLayout llTicketNum;

    @Override
    protected int initContentView() {
        return R.layout.activity_grab_tickets_content;
    }

    /**
     * Starts this screen with the four extras that initView reads back under the same keys; a key
     * spelled differently here would arrive as null there.
     */
    public static void forward(Context mContext, String id,String type,String order_num,String spot_id){
        Intent intent=new Intent(mContext,GrabTicketsContentActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        intent.putExtra("orderNum",order_num);
        intent.putExtra("spot_id",spot_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Binding must come first, since every @BindView field used below is null until it runs.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .keyboardEnable(true)
                .init();
        tvCommonTitle.setText("抢门票");


        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        orderNum = getIntent().getStringExtra("orderNum");
        spot_id = getIntent().getStringExtra("spot_id");

        grabTicketsContentAdapter = new GrabTicketsContentAdapter(R.layout.item_grab_tickets_content);
        recycler.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        grabTicketsContentAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recycler.setAdapter(grabTicketsContentAdapter);

        // For an already-claimed ticket, hides the grab section and ticket counts and shows the
        // QR-code section before any data arrives.
        if ("1".equals(type)) {
            llGrabTicket.setVisibility(View.GONE);
            llTicketNum.setVisibility(View.GONE);
            rlGotTicket.setVisibility(View.VISIBLE);
        }

        // Starts in the loading state; the first getDataFromNet or qiangpiao callback moves it to
        // content or error. Retry reloads through the same path.
        wrap = LoadingLayout.wrap(refreshLayout);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        // The list is loaded whole with no paging, so only pull-to-refresh is enabled and
        // onLoadMore is left empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDataFromNet();

            }
        });
        grabTicketsContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by adapter position. It is captured as final so the async
                // membership callback below still grabs the ticket that was tapped.
                final WeekTicketListBean.ListBean listBean = grabTicketsContentAdapter.getData().get(position);
                if (view.getId() == R.id.tvGrabTickets) {
                    // Only tickets_status "1" can be grabbed; for any other status the toast shows
                    // the item's tickets_name instead.
                    if ("1".equals(listBean.getTickets_status())) {
                        if (AppUtils.IsLogin()) {
                            showToastShort("抢票中...");


                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", PrefUtils.getParameter("user_id"));
                            // Checks membership before grabbing. vip_status 1 and 3 open a dialog
                            // offering the membership screen instead of grabbing. Status 2, any
                            // other value, and a failed request all go straight to qiangpiao.
                            HttpUtils.postHttpMessage("http://service-a.example:99/api/tatapublic/userType", map, UserTypeBean.class, new RequestCallBack<UserTypeBean>() {
                                @Override
                                public void requestSuccess(final UserTypeBean json) {
                                    if (json.getData().getVip_status() == 1) {
                                        new DialogUtils.Builder(GrabTicketsContentActivity.this, true, true, "您还不是会员,无法抢票,是否开通会员?", "续费", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                openActivity(HuiYuanZhongXinTwoActivity.class);
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                    } else if (json.getData().getVip_status() == 2) {
                                        qiangpiao(listBean);
                                    } else if (json.getData().getVip_status() == 3) {
                                        new DialogUtils.Builder(GrabTicketsContentActivity.this, true, true, "您的会员已到期,请先续费!", "续费", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                openActivity(HuiYuanZhongXinTwoActivity.class);
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                    } else {
                                        qiangpiao(listBean);
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                    // A failed membership lookup does not block the grab; the
                                    // order request itself proceeds.
                                    qiangpiao(listBean);
                                }
                            });


                        } else {
                            showToastShort("请先登录");
                            openActivity(LoginFirstStepActivity.class);
                        }
                    } else {
                        showToastShort(listBean.getTickets_name());
                    }
                }

            }
        });
    }

    /**
     * Places the grab order for one list item, sending scenic, ticket, user and item ids. On
     * status 200 it builds the QR code, flips to the claimed view and stops the poll. Any other
     * status, or a network error, reloads the event so the list reflects current stock.
     */
    private void qiangpiao(WeekTicketListBean.ListBean listBean) {
        wrap.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("scenic_id", spot_id);
        map.put("ticket_id", listBean.getTicket_id());
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("id", listBean.getId());
        HttpUtils.postHttpMessage("http://service-b.example:99/api/Tickets/pay_order", map, PayorderBean.class, new RequestCallBack<PayorderBean>() {
            @Override
            public void requestSuccess(PayorderBean json) {
                wrap.showContent();
                if (json.getStatus() == 200) {
                    tvUseTime.setText("使用日期:"+json.getMembers_day());
                    qrCode = AppUtils.createQRCodeWhite(json.getQr_code(), 800, 800, null);
                    ivEwCode.setImageBitmap(qrCode);
                    llGrabTicket.setVisibility(View.GONE);
                    rlGotTicket.setVisibility(View.VISIBLE);
                    // Setting type to "1" makes later getDataFromNet calls take the order-info
                    // branch and makes an in-flight grab-mode response skip overwriting the list.
                    type = "1";
                    // Stops the poll and drops any already-queued message 1, so a pending reload
                    // cannot arrive after the switch to the claimed view.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    handler.removeMessages(1);
                } else {
                    getDataFromNet();
                }
                // The server's message is toasted on both success and failure.
                showToastShort(json.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort("连接服务器失败");
                wrap.showContent();
                getDataFromNet();
            }
        });
    }

    @Override
    protected void initData() {
        // Claimed mode loads once. Grab mode relies on the first poll tick (delay 0) for its
        // initial load, so no direct call is made here.
        if ("1".equals(type)) {
            getDataFromNet();
        } else {
            timer = new Timer();
            // Runs on a Timer thread, so it only posts message 1; the handler then calls
            // getDataFromNet on the thread that created the handler.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }, 0, 1000 * 5);

            timer1 = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The view update has to run on the UI thread because the TimerTask runs on
                    // the Timer's background thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Zero or negative shows 00:00:00. Otherwise the current value is
                            // shown, then decremented: with zuizhong 3, the text reads 00:00:03
                            // and the field becomes 2.
                            if (zuizhong == 0 || zuizhong < 0) {
                                tvTime.setText(getStringTime(0) + "");
                            } else {
                                tvTime.setText(getStringTime(zuizhong--) + "");
                            }
                            Log.e("zuizhong_time", zuizhong + "");
                        }
                    });
                }
            };
            timer1.schedule(timerTask, 0, 1000);//每隔1秒执行一次
        }


    }

    private void getDataFromNet() {
        long loadStartTime = System.currentTimeMillis();
        // The branch follows the current type rather than the intent value, so it changes after a
        // successful grab.
        if ("1".equals(type)) {
            Map<String, String> map = new HashMap<>();
            map.put("order_num", orderNum);
            HttpUtils.postHttpMessage("http://service-b.example:99/api/Tickets/qporderinfo", map, QporderinfoBean.class, new RequestCallBack<QporderinfoBean>() {
                @Override
                public void requestSuccess(QporderinfoBean json) {
                    // Both callbacks finish the refresh animation so a pull-to-refresh never stays
                    // spinning. On a non-200 status the old content stays and no error is shown.
                    refreshLayout.finishRefresh();
                    wrap.showContent();
                    if (json.getStatus() == 200) {
                        Glide.with(GrabTicketsContentActivity.this).load(json.getInfo().getSpot_img()).into(ciCover);
                        tvName.setText(json.getInfo().getSpot_name());
                        tvUseTime.setText("使用日期:"+json.getInfo().getReserve_time());

                        qrCode = AppUtils.createQRCodeWhite(json.getInfo().getQr_code(), 800, 800, null);
                        ivEwCode.setImageBitmap(qrCode);
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    refreshLayout.finishRefresh();
                    wrap.showError();
                }
            });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            // Grab mode: loads event info, the ticket list and the countdown for the event id.
            HttpUtils.postHttpMessage("http://service-b.example:99/api/Tickets/info", map, WeekTicketListBean.class, new RequestCallBack<WeekTicketListBean>() {
                @Override
                public void requestSuccess(final WeekTicketListBean json) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    stopProgressDialog();
                    if (json.getStatus() == 200) {
                        Glide.with(GrabTicketsContentActivity.this).load(json.getInfo().getSpot_img()).into(ciCover);
                        tvName.setText(json.getInfo().getSpot_name());
                        tvTotal.setText(json.getInfo().getNum() + "张");
                        tvSurplus.setText(json.getInfo().getSy_num() + "张");
                        tvXianzhi.setText("限 " + json.getInfo().getHyr() + "当日使用");

                        // Rechecked here because a grab may have set type to "1" while this
                        // request was in flight. In that case the list, grab name and countdown
                        // are left alone and the loading state is not cleared here.
                        if (!"1".equals(type)) {
                            wrap.showContent();
                            tvGrabName.setText(json.getInfo().getGrabname());


                            final List<WeekTicketListBean.ListBean> list = json.getList();
                            grabTicketsContentAdapter.setNewData(list);
                            // Replaces the local countdown with the server's value each time,
                            // undoing any drift from the one-second ticks.
                            zuizhong = json.getInfo().getGrabtime();
                        }
                    } else {
                        wrap.showError();
                        showToastShort(json.getMsg());
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    stopProgressDialog();
                    wrap.showError();
                }
            });
        }


    }

    @OnClick({R.id.ciCover, R.id.ll_common_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ciCover:
                Intent intent = new Intent(App.context, SightSpotContentActivity.class);
                // Opens the spot detail for the spot_id extra; string concatenation turns a null
                // spot_id into the text "null".
                intent.putExtra("id", spot_id + "");
                startActivity(intent);
                break;

            case R.id.ll_common_back:
                finish();
                break;

        }
    }

    /**
     * Formats seconds as hh:mm:ss. For example, 3725 gives hour 1, min 125/60 = 2 and second 5, so
     * "01:02:05". Hours are not capped at 24, so 90000 gives "25:00:00".
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        String res = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
        return res;
    }

    /**
     * Created during field initialization, so it binds to the looper of the thread building the
     * activity. It handles only what == 1, which reloads data.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getDataFromNet();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled and queued messages removed. Otherwise the poll would keep
        // calling getDataFromNet and the countdown would keep touching views after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (handler != null) {
            handler.removeMessages(1);

        }
    }
}
