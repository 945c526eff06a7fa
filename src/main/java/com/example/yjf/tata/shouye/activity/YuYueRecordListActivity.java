/*
 * Shows the user's booking records as a paged list fetched from a server, with pull-to-refresh and
 * load-more, and opens a detail screen for a tapped record. initView binds views and registers
 * with EventBus, and onDestroy unregisters. initData builds the adapter, wires refresh, load-more
 * and retry, and makes the first request. getDataFromNet posts the current page and writes the
 * result into the adapter. The pager field is shared state: refresh, retry and onEvent reset it to
 * 1, and load-more advances it before calling getDataFromNet.
 */
package com.example.yjf.tata.shouye.activity;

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
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.shouye.bean.YuYueRecordListBean;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class YuYueRecordListActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Switches the wrapped refreshLayout between loading, content and error states. It is created
     * in initData, so onEvent and the network callbacks rely on initData having run first.
     */
    private LoadingLayout loadingLayout;
    private ListAdapter listAdapter;
    /**
     * A 1-based page number sent as pageNumber. It is advanced before a load-more request and
     * rolled back when that request fails, so after a failed load-more it again names the last
     * page that loaded.
     */
    int pager = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_yu_yue_record_list;
    }

    @Override
    protected void initView() {
        // Binding has to come first because the ImmersionBar call below reads rlTitle.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("预约记录");

        // Paired with unregister in onDestroy; while registered, posted MyEvent objects reach
        // onEvent.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {

        listAdapter = new ListAdapter(R.layout.item_record_yuyue_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(listAdapter);
        // The adapter shows this view whenever its data list is empty, for example after the first
        // page returns no records.
        listAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the callbacks decrement it if the page fails, so
                // the next load-more asks for the same page again.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // Re-enables load-more, which a previous short page may have switched off.
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        // From here the loading layout covers the list until the first response arrives and picks
        // content or error.
        loadingLayout = LoadingLayout.wrap(refreshLayout);

        loadingLayout.showLoading();
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                pager = 1;
                getDataFromNet();
            }
        });


        // The first page request. Its outcome decides between the list and the error view, whose
        // retry listener repeats this same page-1 request.
        pager=1;
        getDataFromNet();
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing depends on BigDecimalUtils.compare of tg_id against "0". A result of 1
                // opens the group-buying detail screen, and any other result opens the booking
                // detail screen; both receive the record id.
                if (BigDecimalUtils.compare(listAdapter.getData().get(position).getTg_id(), "0")==1){
                    //拼团
                    GroupBuyingDetailActivity.forward(YuYueRecordListActivity.this,listAdapter.getData().get(position).getId());
                }else {
                    //预约
                    YuYueDetailActivity.forward(YuYueRecordListActivity.this,listAdapter.getData().get(position).getId());

                }
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the cover image is handled here, with the same routing as a row tap; any
                // other registered child id falls through to default and does nothing.
                switch (view.getId()) {
                    case R.id.riv_sight_cover: {
                        String scenic_id = listAdapter.getData().get(position).getScenic_id();
                        if (BigDecimalUtils.compare(listAdapter.getData().get(position).getTg_id(), "0")==1){
                            //拼团
                            GroupBuyingDetailActivity.forward(YuYueRecordListActivity.this,listAdapter.getData().get(position).getId());
                        }else {
                            //预约
                            YuYueDetailActivity.forward(YuYueRecordListActivity.this,listAdapter.getData().get(position).getId());

                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }


    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back: {
                finish();
                break;
            }
            default:
                break;
        }
    }


    //获取预约记录数据
    public void getDataFromNet() {
        // Every parameter is sent as a string: the current page, a fixed page size of 10, and the
        // stored user_id, which the empty-string append turns into its text form.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pageNumber", pager + "");
        paramMap.put("pageSize", "10");
        paramMap.put("user_id", PrefUtils.getParameter("user_id")+"");


        HttpUtils.postHttpMessage("http://api.service.example:99/api/Newscenic/user_list", paramMap, YuYueRecordListBean.class, new RequestCallBack<YuYueRecordListBean>() {
            @Override
            public void requestSuccess(YuYueRecordListBean json) {
                // Both finish calls run on every response, so whichever indicator started the
                // request, refresh or load-more, stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (json.getStatus() == 200) {
                    loadingLayout.showContent();
                    // Page 1 replaces the whole list (refresh, retry or event), while later pages
                    // append only when the list is non-null.
                    if (pager == 1) {
                        listAdapter.setNewData(json.getList());
                    } else if (json.getList() != null) {
                        listAdapter.addData(json.getList());
                    }
                    // A page shorter than 10 rows is treated as the last one. For example, 7 rows
                    // on page 3 disable load-more until the next refresh turns it back on.
                    if (json.getList() == null || json.getList().size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else if (pager > 1) {
                    pager--;
                } else {
                    loadingLayout.showError();
                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (pager > 1) {
                    pager--;
                } else {
                    loadingLayout.showError();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Runs when an EventBus post delivers a MyEvent. Only the matching message string reloads from
     * page 1 behind the loading state; any other message is ignored.
     */
    public void onEvent(MyEvent event) {
        if (event.getMsg().equals("刷新全部订单")) {
            loadingLayout.showLoading();
            pager = 1;
            getDataFromNet();
        }

    }



    /**
     * Fills one item_record_yuyue_list row per record. Child ids registered in convert are the
     * ones whose taps reach the activity's onItemChildClick.
     */
    class ListAdapter extends BaseQuickAdapter<YuYueRecordListBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, YuYueRecordListBean.ListBean item) {

            helper.setText(R.id.tv_ticket_type, item.getOrder_name());
            helper.setText(R.id.tv_sight_name, item.getScenic_title());
            helper.setText(R.id.tv_open_time, item.getScenic_time());
            helper.setText(R.id.tv_location, item.getSpot_address());
            ImageView ivVip = helper.getView(R.id.iv_vip);
            ImageView ivHeZuo = helper.getView(R.id.iv_heZuo);
            ImageView rivSightCover = helper.getView(R.id.riv_sight_cover);
            TextView tvIsVip=helper.getView(R.id.tvIsVip);



            // Registering these ids is what lets onItemChildClick receive taps on them; without it
            // the listener never fires for these children.
            helper.addOnClickListener(R.id.btn_yuyue);
            helper.addOnClickListener(R.id.riv_sight_cover);

            // Glide loads the cover into a recycled ImageView, and a new load replaces any earlier
            // request on that view, so a reused row does not keep showing a stale image.
            Glide.with(mContext).load(item.getScenic_scenery_img()).into(rivSightCover);

            //vip标志
            if ("0".equals(item.getMember_kfr_type())){
                tvIsVip.setVisibility(View.GONE);
            }else {
                tvIsVip.setVisibility(View.GONE);
            }

            ivVip.setVisibility(View.GONE);

            //合作伙伴标志
            ivHeZuo.setVisibility(View.GONE);
            if ("1".equals(item.getSpot_type())) {
            } else if ("2".equals(item.getSpot_type())) {
            }
        }
    }
}
