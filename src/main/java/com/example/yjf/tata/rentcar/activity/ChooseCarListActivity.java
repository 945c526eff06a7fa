/*
 * Shows rentable cars for a given id and rental period, with a horizontal strip of car types above
 * a paged vertical car list. The start and end times arrive through the intent, can be changed
 * with a date-time picker, and jisuanDays turns them into a whole-day count kept in the days
 * field. initView fills the views, computes days and calls getType. A successful type response
 * selects the first type, stores its id in commonBean and loads page one through getDataFromNet,
 * which reads pager and commonBean for every request. Tapping a car passes its id, days and both
 * times to RentCarOrderConfirmActivity, and any of three EventBus messages closes the screen.
 */
package com.example.yjf.tata.rentcar.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.rentcar.adapter.CarTypeListAdapter;
import com.example.yjf.tata.rentcar.bean.RentCarListBean;
import com.example.yjf.tata.rentcar.bean.RentCarTypeListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCarListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView   recyclerView;
    @BindView(R.id.tv_title)
    TextView       tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView_type)
    RecyclerView recyclerView_type;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvTotalDays)
    TextView tvTotalDays;
    private StationAdapter stationAdapter;

    /**
     * Rental length in whole days as last computed by jisuanDays; it stays 0 until a valid
     * start/end pair has been parsed, and the order click refuses to proceed while it is 0.
     */
    private long days=0L;
    private CarTypeListAdapter carTypeListAdapter;
    /**
     * Only its id is used here: the currently selected car type, sent by getDataFromNet as the
     * type parameter and set on the first type load and on each type tap.
     */
    private CommonBean   commonBean = new CommonBean();

    /**
     * Starts this screen with the extras that initView and getDataFromNet read back: id is sent as
     * ticket_id, name becomes the title, and both times must be in yyyy-MM-dd HH:mm form or
     * jisuanDays throws when parsing them.
     */
    public static void forward(Context context, String id, String name, String startTime, String endTime) {
        // The intent is built against the application context only to name the target class; the
        // launch itself goes through the caller's context.
        Intent intent = new Intent(App.context, ChooseCarListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", name);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    protected int  initContentView() {
        return R.layout.activity_rent_car_choose_car;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from the default EventBus so onEvent is not delivered after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus callback that closes the screen when the message equals any of three fixed strings;
     * every other message is ignored.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals("支付成功", msg)) {
            finish();
        } else if (TextUtils.equals("支付成功web", msg)) {
            finish();
        }else if (TextUtils.equals("租车支付成功", msg)) {
            finish();
        }
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        // Concatenating with an empty string means a missing title extra shows the text null
        // instead of failing.
        tvTitle.setText(""+getIntent().getStringExtra("title"));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances to the next page before fetching; requestError steps it back if the
                // request fails, so a retried load-more asks for the same page.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page one and re-enables load-more, which
                // getDataFromNet turns off once a page comes back empty.
                pager=1;
                smartRefresh.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        stationAdapter = new StationAdapter(
                R.layout.item_choose_rent_car_layout);
        carTypeListAdapter=new CarTypeListAdapter(R.layout.item_cartype_layout);

        recyclerView_type.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                                        false));
        recyclerView_type.setAdapter(carTypeListAdapter);
        /**
         * 3.初始化Recycler
         */
        recyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                                        false));
        // Shown by the adapter while its list is empty, including when page one returns no cars.
        stationAdapter.setEmptyView(LayoutInflater.from(this)
                                                  .inflate(R.layout.empty_view,
                                                           null));
        recyclerView.setAdapter(stationAdapter);

        // Initial times come straight from the intent, and jisuanDays parses them right away, so
        // they must already match yyyy-MM-dd HH:mm.
        tvStartTime.setText(getIntent().getStringExtra("startTime"));
        tvEndTime.setText(getIntent().getStringExtra("endTime"));
        jisuanDays();
        // The car list is not fetched here directly: getType loads the types first, because every
        // car request needs a selected type id.
        getType();
    }

    /**
     * Fetches the car types with no parameters. Only on code 1 with at least one entry does it
     * fill the strip, highlight position 0, copy that entry's id into commonBean and trigger the
     * first car page; other responses and request errors leave both lists unchanged.
     */
    private void getType() {
        if (AppUtils.IsHaveInternet(this)) {
            Map<String, String> params = new HashMap<>();
            HttpUtils.postHttpMessage("http://api.carrental.example:99/api/Carrental/type_list",
                                      params, RentCarTypeListBean.class,
                                      new RequestCallBack<RentCarTypeListBean>() {
                                          @Override
                                          public void requestSuccess(RentCarTypeListBean json) {
                                              if (1 == json.getCode()) {
                                                  List<RentCarTypeListBean.DataBean> data = json.getData();
                                                  if (data.size()>0){
                                                      carTypeListAdapter.setNewData(data);
                                                      carTypeListAdapter.setSelection(0);
                                                      commonBean.setId(""+carTypeListAdapter.getData().get(0).getId());
                                                      getDataFromNet();
                                                  }

                                              }
                                          }

                                          @Override
                                          public void requestError(String errorMsg, int errorType) {
                                          }
                                      });
        } else {
            // With no connection, neither list is requested.
            ToastUtils.show("检查网络");
        }
    }


    /**
     * Page number sent as pageNumber, starting at 1; each page holds up to 10 cars.
     */
    private int pager=1;

    /**
     * Loads one page of cars for the selected type and the intent id. Page one replaces the list,
     * even with null data; later pages are appended only when non-null; any empty or null page
     * disables load-more. Example: with pageSize 10, a partial page of 3 still leaves load-more
     * on, and it is turned off only when a later request returns no entries.
     */
    private void getDataFromNet() {
        showProgressDialog(true);
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber",""+pager);
        params.put("pageSize","10");
        params.put("type",""+commonBean.getId());
        params.put("ticket_id",""+getIntent().getStringExtra("id"));
        HttpUtils.postHttpMessage("http://api.carrental.example:99/api/Carrental/car_list", params, RentCarListBean.class,
                                  new RequestCallBack<RentCarListBean>() {
                                      @Override
                                      public void requestSuccess(RentCarListBean json) {
                                          // Both spinners are ended on every response, whichever
                                          // gesture started it, and the progress dialog is closed
                                          // before the result is examined.
                                          smartRefresh.finishRefresh();
                                          smartRefresh.finishLoadMore();
                                          stopProgressDialog();
                                          if (json.getCode() == 1) {
                                              List<RentCarListBean.DataBean> data=json.getData();
                                              if (pager==1) {
                                                  stationAdapter.setNewData(data);
                                              }else if (data!=null){
                                                  stationAdapter.addData(data);
                                              }
                                              if (data==null||data.size()==0){
                                                  smartRefresh.setEnableLoadMore(false);
                                              }
                                          } else {
                                              // Codes other than 1 show the server message and
                                              // leave the list and pager as they are.
                                              showToastShort(json.getMsg());
                                          }
                                      }
                                      @Override
                                      public void requestError(String errorMsg, int errorType) {
                                          // Undoes the increment from onLoadMore so the next
                                          // load-more asks for the same page again; page one is
                                          // never decremented.
                                          if (pager>1) {
                                              pager--;
                                          }
                                          smartRefresh.finishRefresh();
                                          smartRefresh.finishLoadMore();
                                          stopProgressDialog();
                                      }
                                  });
    }

    /**
     * Uses the adapters created in initView, so it must run after initView or these listener calls
     * would hit null fields.
     */
    @Override
    protected void initListener() {

        // Choosing a type highlights it, stores its id, resets to page one and re-enables
        // load-more before fetching, so the new list replaces the old one instead of being
        // appended.
        carTypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                carTypeListAdapter.setSelection(position);
                commonBean.setId(""+carTypeListAdapter.getData().get(position).getId());
                pager=1;
                smartRefresh.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        stationAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.llAll:
                                // days is 0 only while no valid start/end pair has been computed,
                                // so no order is opened without a rental length.
                                if (days==0L){
                                    ToastUtils.show("时间选择格式错误");
                                    return;
                                }
                                // Hands the car id, the day count and the two displayed time
                                // strings to the confirmation screen; the times are passed exactly
                                // as shown.
                                RentCarOrderConfirmActivity.forward(ChooseCarListActivity.this,""+stationAdapter.getData().get(position).getId(),""+days,""+tvStartTime.getText().toString(),""+tvEndTime.getText().toString());

                                break;

                        }
                    }
                });
    }

    @OnClick({R.id.ll_common_back,R.id.tvStartTime,R.id.tvEndTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tvStartTime:
                // Both time fields share one picker routine; the picked value is written into
                // whichever TextView was tapped.
                startTImeStart(tvStartTime);
                break;
            case R.id.tvEndTime:
                startTImeStart(tvEndTime);
                break;
        }
    }
    /**
     * Opens a dialog picker for year, month, day, hour and minute, bounded below by now and above
     * by endCalendar, starting at the current time. The chosen value is formatted, written to
     * tvTime, and the day count is recomputed.
     */
    private void startTImeStart(TextView tvTime) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendarstart = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // 年
        int month = calendar.get(Calendar.MONTH);
        // 月
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // 日
        Calendar endCalendar = Calendar.getInstance();
        // The lower bound is today at the current clock time, since set(year, month, day) leaves
        // the hour and minute from getInstance in place.
        calendarstart.set(year, month, day);
        // Calendar months are zero-based, so 11 here is the twelfth month.
        endCalendar.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerView.Builder(this,
                                                           new TimePickerView.OnTimeSelectListener() {
                                                               @Override
                                                               public void onTimeSelect(Date date, View v) {//选中事件回调
                                                                   // Formats with the same pattern that jisuanDays
                                                                   // parses, so a picked value can always be parsed
                                                                   // back.
                                                                   String today = getTimes(date);
                                                                   if (!TextUtils.isEmpty(today)){
                                                                       tvTime.setText(today);
                                                                       jisuanDays();
                                                                   }
                                                               }
                                                           }).setType(new boolean[]{true, true, true, true, true, false})
                         .setLabel("-", "-", "", ":", "", "").isCenterLabel(true) //是否显示为对齐方式 默认是显示
                         .setDividerColor(getResources().getColor(R.color.gray_cfcfcf)) .setContentSize(16) .setTitleText("选择时间")
                         .setCancelColor(getResources().getColor(R.color._888888))
                         .setSubmitColor(getResources().getColor(R.color.titlePinkShen))
                         .setDate(calendar).setRangDate(calendarstart, endCalendar)
                         .isDialog(true).build();
        pvTime.show();

    }

    /**
     * Recomputes the rental length from the two displayed strings and does nothing if either is
     * blank. A negative span clears the end field and shows a toast. Otherwise the span is divided
     * by one day in milliseconds using integer division, so partial days are dropped, and a zero
     * result is raised to 1: an end 5 hours after the start gives 0 and counts as 1 day, 47 hours
     * gives 1 day, and 49 hours gives 2 days.
     */
    private void jisuanDays() {
        String startTime = tvStartTime.getText().toString().trim();

        String endTime = tvEndTime.getText().toString().trim();
        if (!TextUtils.isEmpty(startTime)
                && !TextUtils.isEmpty(endTime)) {
            SimpleDateFormat formatTime = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm");
            Date startDate = null;
            try {
                startDate = formatTime.parse(startTime);
                Date endDate = formatTime.parse(endTime);
                long diff = endDate.getTime() - startDate.getTime();
                if (diff<0){

                    // Clearing the end time makes later calls skip the calculation until a new end
                    // is picked.
                    tvEndTime.setText("");
                    ToastUtils.show("时间选择格式错误");
                    return;
                }
                long days = (endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000);
                Log.e("days",""+days);
                if (days == 0) {
                    this.days=1L;
                    tvTotalDays.setText( "共1天" );
                } else if(days < 0){
                    tvTotalDays.setText( "共0天" );
                }else {
                    this.days=days;
                    tvTotalDays.setText( "共" +
                            days +
                            "天");
                }

            } catch (ParseException e) {
                // A string not in yyyy-MM-dd HH:mm form, such as a differently formatted intent
                // extra, ends here as an unchecked exception.
                throw new RuntimeException(e);
            }


        }
    }

    private String getTimes(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }

    /**
     * Binds each car row. The row container llAll is registered as a child click target, so the
     * activity's child click listener, not an item click listener, opens the order.
     */
    class StationAdapter extends
            BaseQuickAdapter<RentCarListBean.DataBean, BaseViewHolder> {

        public StationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RentCarListBean.DataBean item) {
            CustomShapeImageView view=helper.getView(R.id.riv_bg);
            if (!TextUtils.isEmpty(item.getImg())){
                // img holds comma-separated image URLs and only the first is loaded; split always
                // returns at least one element, so the size check passes whenever img is
                // non-empty.
                List<String>shopList=Arrays.asList(item.getImg().split(","));
                if (shopList.size()>0){
                    Picasso.with(mContext).load(shopList.get(0)).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(view);
                }
            }
            helper.setText(R.id.tv_title,""+item.getTitle());
            helper.setText(R.id.tvVipMoney,""+item.getMember_ticket_price());
            helper.setText(R.id.tv_shop_name,""+item.getShop_name());
            // Displacement, seat count and transmission are joined with hyphens on one line.
            helper.setText(R.id.tvContent,item.getDisplacement()+"-"+item.getSeat()+"-"+item.getTransmission());
            helper.addOnClickListener(R.id.llAll);
        }
    }

}
