/*
 * Shows a paged list of user rows fetched from the server for the stored user id, with
 * pull-to-refresh and load-more. initView builds the adapter, the refresh listener and a
 * LoadingLayout over the container, then starts the first request. getDataFromNet posts the user
 * id, the current page and a page size of 20. Its callback replaces the rows when page is 1 and
 * appends them otherwise. The page field is shared by the refresh listener, the load-more listener
 * and that callback, so each listener must set page before it requests. Each row opens a detail
 * screen or a one-to-one chat with that row's user.
 */
package com.example.yjf.tata.wode.new_invite;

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
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.QuDaoTongJiBean;
import com.example.yjf.tata.xiaoxi.GotoChatUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 渠道统计
 **/
public class QuDaoTongJiActivity extends BaseActivity {

    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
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
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Switches llContainer between loading, content and error states; its retry click shows
     * loading again and repeats the request.
     */
    private LoadingLayout wrap;
    private ItemAdapter itemAdapter;
    /**
     * 1-based page number sent as pageNumber. Load-more increments it before requesting, refresh
     * resets it to 1, and the success callback reads it to choose between replace and append.
     */
    int page = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_qu_dao_tong_ji;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("统计");
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        itemAdapter = new ItemAdapter(R.layout.item_qudao_tongji);
        // Shown by the adapter whenever its data is empty, for example after page 1 comes back
        // with no rows.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        itemAdapter.setEmptyView(view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(itemAdapter);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request goes out, e.g. after the first screen page goes from
                // 1 to 2, so the callback appends.
                page++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Load-more has to be turned back on here because the success callback turns it
                // off once a page arrives empty.
                smartRefresh.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        // Starts in the loading state; the first successful response switches it to content.
        wrap = LoadingLayout.wrap(llContainer);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
        getDataFromNet();
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Sends one page request and, in the callback, stops both refresh and load-more indicators
     * before looking at the result, because either listener may have started the call.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("pageNumber", page + "");
        // Page size is fixed at 20 rows per request.
        map.put("pageSize", "20");
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Agent/qd_statistics", map, QuDaoTongJiBean.class, new RequestCallBack<QuDaoTongJiBean>() {
            @Override
            public void requestSuccess(QuDaoTongJiBean json) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (json.getCode() == 1) {
                    wrap.showContent();
                    List<QuDaoTongJiBean.DataBean.ListBean> list = json.getData().getList();
                    // Page 1 always replaces the rows, so a refresh drops old data. Later pages
                    // append only a non-null list.
                    if (page == 1) {
                        itemAdapter.setNewData(list);
                    } else if (list != null) {
                        itemAdapter.addData(list);
                    }
                    // An empty or missing list ends paging. For example, if page 3 returns 0 rows,
                    // load-more stays off until a refresh re-enables it.
                    if (list == null || list.size() == 0) {
                        smartRefresh.setEnableLoadMore(false);
                    }
                } else {
                    // Any code other than 1 shows the error view, whose retry repeats the request
                    // with the current page.
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A transport failure also stops both indicators so the spinners do not hang, then
                // shows the error view.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                wrap.showError();
            }
        });
    }


    /**
     * Both ids are bound, but only the back view has a branch here.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_right_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_common_back) {
            finish();
        }
    }

    /**
     * Binds one row per list entry from item_qudao_tongji.
     */
    class ItemAdapter extends BaseQuickAdapter<QuDaoTongJiBean.DataBean.ListBean, BaseViewHolder> {
        public ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuDaoTongJiBean.DataBean.ListBean item) {
            // The first text joins two fields with a full-width colon; the next three lines prefix
            // fixed labels or append a unit.
            helper.setText(R.id.textView55, item.getQd_name() + "：" + item.getUser_name());
            helper.setText(R.id.tv_ttnum, "沓沓号：" + item.getTt_number());
            helper.setText(R.id.textView59, "联系电话：" + item.getUser_phone());
            helper.setText(R.id.tv_tuijian_num, item.getNum() + "人");
            ShadowLayout btn_mingxi = (ShadowLayout) helper.getView(R.id.btn_mingxi);
            // A new listener is attached on every bind, so a recycled row always acts on the item
            // it currently shows.
            btn_mingxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuDaoMingXiActivity.forward(QuDaoTongJiActivity.this, item.getUser_id());
                }
            });
            TextView textView55 = (TextView) helper.getView(R.id.textView55);
            textView55.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a one-to-one conversation keyed by the row's user id and titled with
                    // its user name, then passes it to the chat helper.
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    chatInfo.setId(item.getUser_id());
                    chatInfo.setChatName(item.getUser_name());
                    GotoChatUtil.jumpTencentIM(chatInfo);
                }
            });
        }
    }
}
