/*
 * Shows a paged, refreshable list of entries for the id passed in the starting intent. Each page
 * of 20 is fetched by a form POST and rendered by an inner adapter. initView does all the setup:
 * it reads the id, attaches the adapter, wires pull-to-refresh and load-more to a shared page
 * counter, wraps the container in a LoadingLayout and starts the first request. The network
 * callback then updates the list, the refresh indicators and the loading, content or error state
 * based on page and response code.
 */
package com.example.yjf.tata.wode.new_invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.QuDaoMingXiBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuDaoMingXiActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;

    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    private ItemAdapter itemAdapter;
    private LoadingLayout wrap;
    private String id;

    /**
     * The id travels as the "id" string extra, which initView reads before the first request.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(context, QuDaoMingXiActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_qu_dao_ming_xi;
    }

    @Override
    protected void initData() {
        
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Binding must come first, because every later line in initView uses the annotated fields.
        ButterKnife.bind(this);
        tvTitle.setText("明细");
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        
        id = getIntent().getStringExtra("id");

        itemAdapter = new ItemAdapter(R.layout.item_my_invite_new);
        // The adapter shows this view whenever its data list is empty, for example when page 1
        // comes back with no entries.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        itemAdapter.setEmptyView(emptyView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(itemAdapter);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, so the request asks for the next page.
                page++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again at page 1 and turns load-more back on, since an earlier
                // empty page may have switched it off.
                page = 1;
                smartRefresh.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        // The wrapper shows a loading state over the container until the first response replaces
        // it with content or an error.
        wrap = LoadingLayout.wrap(llContainer);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry re-sends the request for whatever page the counter currently holds.
                wrap.showLoading();
                getDataFromNet();
            }
        });
        getDataFromNet();
    }

    /**
     * Shared by both refresh listeners and the response callback. With a page size of 20, page 3
     * covers entries 41 to 60.
     */
    int page = 1;

    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", id);
        map.put("pageNumber", page + "");
        map.put("pageSize", "20");
        HttpUtils.postHttpMessage("http://api.sample.example:99/api/Agent/qd_info", map, QuDaoMingXiBean.class, new RequestCallBack<QuDaoMingXiBean>() {
            @Override
            public void requestSuccess(QuDaoMingXiBean json) {
                // Both indicators are finished on every response, because either a refresh or a
                // load-more may be the one in progress.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (json.getCode() == 1) {
                    wrap.showContent();
                    List<QuDaoMingXiBean.DataBean.ListBean> list = json.getData().getList();
                    // Page 1 replaces the adapter's data, while later pages append to it; a null
                    // list on a later page adds nothing.
                    if (page == 1) {
                        itemAdapter.setNewData(list);
                    } else if (list != null) {
                        itemAdapter.addData(list);
                    }
                    // A short page keeps load-more on, and only an empty or null page turns it
                    // off. With 45 entries, page 3 returns 5 and load-more stays enabled. Page 4
                    // then returns 0 and load-more is disabled.
                    if (list == null || list.size() == 0) {
                        smartRefresh.setEnableLoadMore(false);
                    }
                } else {
                    // A code other than 1 switches to the error state, whose retry listener can
                    // re-request, and shows the server's message.
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // On a transport failure the error state is shown and both indicators are stopped,
                // leaving the current list in place behind the error view.
                wrap.showError();
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_right_btn})
    public void onClick(View view) {
        // Only the back control is acted on; other ids routed here do nothing.
        if (view.getId() == R.id.ll_common_back) {
            finish();
        }
    }

    /**
     * Fills each row of item_my_invite_new from one list entry, using the adapter's data list.
     */
    class ItemAdapter extends BaseQuickAdapter<QuDaoMingXiBean.DataBean.ListBean, BaseViewHolder> {

        public ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuDaoMingXiBean.DataBean.ListBean item) {
            TextView tvTtNumber = helper.getView(R.id.tv_tt_number);
            TextView tvNickname = helper.getView(R.id.tv_nickname);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvState = helper.getView(R.id.tv_state);
            tvTtNumber.setText(item.getTt_number());
            tvNickname.setText(item.getUser_name());
            tvTime.setText(item.getInvite_time());
            tvState.setText(item.getType_name());
            // Entries with type 1 get dark text for their status, and every other type gets grey.
            if (1 == item.getType()) {
                tvState.setTextColor(Color.parseColor("#ff333333"));
            } else {
                tvState.setTextColor(Color.parseColor("#9b9b9b"));
            }
        }
    }

}
