/*
 * Shows the scenic spots open on this week's member day, plus a countdown clock, and keeps both
 * current by polling. initData starts two timers. One posts message 1 to handler every five
 * seconds, and handler then runs getDataFromNet on the main thread; that fetch fills the adapter
 * and resets the shared countdown field zuizhong. The other timer ticks once a second, showing
 * zuizhong as HH:MM:SS and counting it down. Pull-to-refresh runs the same fetch, and item taps
 * open the spot detail or check an order before opening the ticket page.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.shouye.adapter.WeekSpotOpenAdapter;
import com.example.yjf.tata.shouye.bean.VerifiOrderBean;
import com.example.yjf.tata.shouye.bean.WeekSpotOpenBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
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

/**
 * 本周会员日开放
 */
public class WeekSpotOpenActivity extends BaseActivity {


    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvCommonTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_jieshu)
    TextView tv_jieshu;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Created in initView; initListener attaches its click listener, so initView must run first.
     */
    private WeekSpotOpenAdapter weekSpotOpenAdapter;
    /**
     * Starts in the loading state and switches to content when the first fetch answers, whether it
     * succeeds or fails.
     */
    private LoadingLayout wrap;

    /**
     * Polls the list every 5000 ms, starting at once, and is cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * Runs timerTask once a second to drive the countdown.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Seconds left on the countdown, taken from the server's grabtime. Each successful fetch
     * writes it and the countdown tick reads and decrements it, both on the main thread.
     */
    private int zuizhong = 0;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        ImmersionBar.with(this).titleBar(rlTitle).keyboardEnable(true).init();
        tvCommonTitle.setText("本周会员日开放景区");
        ivCaidan.setVisibility(View.VISIBLE);
        ivCaidan.setImageResource(R.mipmap.icon_week_tickets);
        weekSpotOpenAdapter = new WeekSpotOpenAdapter(R.layout.item_week_spot_open);
        recycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Inflated with no parent; the adapter shows it whenever its list is empty, for example
        // when a fetch returns no spots.
        View view = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        weekSpotOpenAdapter.setEmptyView(view);
        recycler.setAdapter(weekSpotOpenAdapter);

        // Load-more is turned off, so only pull-to-refresh reaches the listener below.
        refreshLayout.setEnableLoadMore(false);
        wrap = LoadingLayout.wrap(refreshLayout);
        // The loading state stays until getDataFromNet's first reply calls showContent.
        wrap.showLoading();
    }


    @Override
    protected void onResume() {
        super.onResume();


    }


    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the whole list without touching the timers, so the five-second poll
                // keeps running alongside.
                getDataFromNet();
            }
        });



        weekSpotOpenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current list so that position indexes the tapped row.
                List<WeekSpotOpenBean.ListBean> data = weekSpotOpenAdapter.getData();
                switch (view.getId()){
                    case R.id.ciCover:
                        Intent intent = new Intent(App.context, SightSpotContentActivity.class);
                        // The spot id goes to the detail page as a string extra named id.
                        intent.putExtra("id", data.get(position).getSpot_id()+"");
                        startActivity(intent);
                        break;

                        //抢票
                    case R.id.tvGrabTickets:
                        // Only status "0" goes on to the order check; any other status just shows
                        // the row's status_name as a toast.
                        if ("0".equals(data.get(position).getStatus())){  //进入页面
                            Map<String,String> maps = new HashMap<>();
                            maps.put("scenic_id",data.get(position).getSpot_id());
                            maps.put("user_id",PrefUtils.getParameter("user_id"));
                            // Sends the spot id and the saved user_id to the server; the reply's
                            // type and order_num go to GrabTicketsContentActivity.forward together
                            // with the row's id and spot id.
                            HttpUtils.postHttpMessage("https://api.app.example:99/api/Tickets/verifi_order", maps,
                                    VerifiOrderBean.class, new RequestCallBack<VerifiOrderBean>() {
                                        @Override
                                        public void requestSuccess(VerifiOrderBean json) {
                                            GrabTicketsContentActivity.forward(WeekSpotOpenActivity.this,data.get(position).getId(), json.getType(),
                                                    json.getOrder_num()+"",data.get(position).getSpot_id());
                                        }

                                        @Override
                                        public void requestError(String errorMsg, int errorType) {
                                            showToastShort(errorMsg);
                                        }
                                    });


                        }else {
                            showToastShort(data.get(position).getStatus_name());
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
         // With a delay of 0 the first message goes out at once, so this also does the first load;
         // later messages follow every 5000 ms at a fixed rate.
         timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so it only posts message 1 and lets
                // handler start the fetch on the main thread.
                Message message  = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 0, 5000);



        timer1 = new Timer();
        timerTask= new TimerTask() {
            @Override
            public void run() {
                // Views may only be changed on the main thread, so each tick is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // At zero or below, the clock holds at 00:00:00 and zuizhong is left
                        // alone. Otherwise the current value is shown and then reduced by one:
                        // with zuizhong 2 the text reads 00:00:02 and zuizhong becomes 1.
                        if (zuizhong==0 || zuizhong<0){
                            tvTime.setText(""+getStringTime(0));
                        }else {
                            tvTime.setText(""+getStringTime(zuizhong--));
                        }
                        Log.e("zuizhong_time",""+zuizhong);
                    }
                });
            }
        };
        timer1.schedule(timerTask, 0, 1000);
    }


    /**
     * Fetches the list with an empty parameter map. Both outcomes end the refresh animation, close
     * any progress dialog and show the content, so a failed load never leaves the spinner up.
     */
    private void getDataFromNet() {
        Map<String, String> maps = new HashMap<>();
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Tickets/list", maps, WeekSpotOpenBean.class, new RequestCallBack<WeekSpotOpenBean>() {
            @Override
            public void requestSuccess(WeekSpotOpenBean json) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                stopProgressDialog();
                wrap.showContent();

                // Only status 200 updates the screen: tv_jieshu gets grabname, the list replaces
                // the adapter's data and the countdown restarts from grabtime. Any other status
                // leaves the old data in place and toasts msg.
                if (json.getStatus()== 200) {
                    tv_jieshu.setText(json.getGrabname());
                    List<WeekSpotOpenBean.ListBean> list = json.getList();
                    weekSpotOpenAdapter.setNewData(list);
                    zuizhong = json.getGrabtime();
                } else {
                    String msg = json.getMsg();
                    showToastShort(msg);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                stopProgressDialog();
                wrap.showContent();
                showToastShort(errorMsg);
            }
        });

    }


    /**
     * The menu icon opens TicketsObtainedActivity; the back row closes this screen.
     */
    @OnClick({R.id.iv_caidan, R.id.ll_common_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_caidan:
                openActivity(TicketsObtainedActivity.class);
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }







    /**
     * Built on the main thread with the default constructor, so messages from the polling timer
     * are handled there; only what == 1 starts a fetch.
     */
    private Handler handler = new Handler(){
        @Override
            public  void handleMessage (Message msg) {
            if (msg.what  == 1){
            getDataFromNet();
            }
        }
    };

    /**
     * Splits a count of seconds into hours, minutes and seconds, each padded to two digits. For
     * example, 3725 gives 3725/3600 = 1 hour, 125/60 = 2 minutes and 3725%60 = 5 seconds, which
     * reads "01:02:05". Hours are not capped, so 360000 reads "100:00:00".
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so no ticks or polls run after the screen is gone, and any
        // queued message 1 is removed so it cannot start a fetch afterwards.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (handler !=null){
            handler.removeMessages(1);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_week_spot_open;
    }
}
