/*
 * Shows a paged list of lower-level agent applications for the logged-in user. Each row can be
 * approved or refused, or used to open a one-to-one chat with the applicant. initView sets up the
 * RecyclerView, the pull-to-refresh listener and a LoadingLayout around the container, then fires
 * the first request. getDataFromNet posts the shared page counter with the user id; its callback
 * either replaces or extends the list and switches between the content and error views. Approve
 * and refuse both reset page to 1 and reload after a successful response.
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
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.XiaJiDaiLiShenPiListBean;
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

public class XiaJiDaiLiShenPiActivity extends BaseActivity {


    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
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
     * Created in initView before the first request, so the network callbacks always have an
     * adapter to fill.
     */
    private ItemAdapter itemAdapter;
    /**
     * LoadingLayout wrapped around llContainer; switches between the loading, content and error
     * views, and its retry button repeats the request with the current page.
     */
    private LoadingLayout wrap;
    /**
     * 1-based page number shared by refresh, load-more and the approve/refuse reloads, sent as
     * pageNumber. Load-more increments it before requesting, so after two load-mores from a fresh
     * list it is 3.
     */
    int page=1;

    @Override
    protected int initContentView() {
        return R.layout.activity_xia_ji_dai_li_shen_pi;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("下级代理申请审批");
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        itemAdapter = new ItemAdapter(R.layout.item_xiaji_daili_shenpi);
        // Inflated with no parent and handed to the adapter, which shows it while the list is
        // empty, e.g. when page 1 returns no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        itemAdapter.setEmptyView(emptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(itemAdapter);
        // Refresh sets page back to 1 and turns load-more on again. Load-more bumps page first, so
        // the request asks for the next page.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                smartRefresh.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        // Load-more starts disabled, so paging only becomes available after a pull-to-refresh
        // turns it on. It is switched off again whenever a page comes back empty.
        smartRefresh.setEnableLoadMore(false);
        wrap = LoadingLayout.wrap(llContainer);
        wrap.showLoading();
        // Retry after an error shows the spinner again and repeats the request with whatever page
        // currently holds.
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

    }

    @Override
    protected void initListener() {

    }

    /**
     * Posts user_id and pageNumber. Both callbacks stop the refresh and load-more animations so
     * the SmartRefreshLayout does not stay spinning. A response code other than 1, or a network
     * error, shows the error view in place of the list.
     */
    private void getDataFromNet() {
        Map<String,String> map=new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("pageNumber", page + "");
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Agent/lower_level", map, XiaJiDaiLiShenPiListBean.class,new RequestCallBack<XiaJiDaiLiShenPiListBean>(){
            @Override
            public void requestSuccess(XiaJiDaiLiShenPiListBean json) {
                stopProgressDialog();
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (json.getCode() == 1) {
                    wrap.showContent();
                    List<XiaJiDaiLiShenPiListBean.DataBean> data = json.getData();
                    // Page 1 replaces the adapter contents; this covers the first load, a refresh
                    // and the reload after approve/refuse. Later pages append, and only when data
                    // is non-null.
                    if(page==1){
                        itemAdapter.setNewData(data);
                    }else if (data!=null){
                        itemAdapter.addData(data);
                    }
                    // An empty or null page is treated as the end of the list. For example, if
                    // page 3 returns no rows, load-more is disabled and page stays 3 until the
                    // next refresh resets it.
                    if (data==null||data.size()==0){
                        smartRefresh.setEnableLoadMore(false);
                    }
                }else{
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                wrap.showError();
            }
        });
    }

    /**
     * Binds one application row per DataBean. The click listeners are attached again on every bind
     * and capture that row's item, so a recycled view acts on its current row.
     */
    class ItemAdapter extends BaseQuickAdapter<XiaJiDaiLiShenPiListBean.DataBean, BaseViewHolder> {


        public ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, XiaJiDaiLiShenPiListBean.DataBean item) {
            helper.setText(R.id.textView55,"下级渠道："+item.getUser_name());
            helper.setText(R.id.tv_ttnum,"申请人："+item.getTt_number());
            helper.setText(R.id.textView59,"联系电话："+item.getUser_phone());
            ShadowLayout btn_tijiao = helper.getView(R.id.btn_tijiao);
            ShadowLayout btn_refuse = helper.getView(R.id.btn_refuse);
            // linearLayout18's visibility follows whether type is "3", and tv_shenhezhong's
            // follows whether type is "0"; any other type value hides both.
            helper.setGone(R.id.linearLayout18,"3".equals(item.getType()));
            helper.setGone(R.id.tv_shenhezhong,"0".equals(item.getType()));
            // Approve posts the row's id. On code 1 it reloads from page 1 so the row's new state
            // is shown. The server message is toasted whatever the code.
            btn_tijiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressDialog(true);
                    Map<String,String> map=new HashMap<>();
                    map.put("id",item.getId());
                    HttpUtils.postHttpMessage("http://api.app.example:99/api/Agent/lower_level_up", map, BaseBean.class, new RequestCallBack<BaseBean>(){
                        @Override
                        public void requestSuccess(BaseBean json) {
                            stopProgressDialog();
                            if (json.getCode() == 1) {
                                page = 1;
                                getDataFromNet();
                            }
                            showToastShort(json.getMsg());
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            stopProgressDialog();
                            showToastShort("服务器内部错误");
                        }
                    });
                }
            });
            // Refuse mirrors approve apart from the endpoint: it sends the same id parameter,
            // reloads from page 1 on code 1 and shows the same toasts.
            btn_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressDialog(true);
                    Map<String,String> map=new HashMap<>();
                    map.put("id",item.getId());
                    HttpUtils.postHttpMessage("http://api.app.example:99/api/Agent/lower_level_refuse", map,BaseBean.class,new RequestCallBack<BaseBean>(){
                        @Override
                        public void requestSuccess(BaseBean json) {
                            stopProgressDialog();
                            if (json.getCode() == 1) {
                                page = 1;
                                getDataFromNet();
                            }
                            showToastShort(json.getMsg());
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            stopProgressDialog();
                            showToastShort("服务器内部错误");
                        }
                    });
                }
            });
            // Tapping the channel-name text opens a chat. The row's user_id is the conversation id
            // and its user_name is the chat title.
            TextView tv = helper.getView(R.id.textView55);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatInfo info=new ChatInfo();
                    // 1: one-to-one chat
                    info.setType(V2TIMConversation.V2TIM_C2C);
                    info.setId(item.getUser_id());
                    info.setChatName(item.getUser_name());
                    GotoChatUtil.jumpTencentIM(info);
                }
            });
        }
    }

    @OnClick({R.id.ll_common_back, R.id.tv_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // The right title button is bound, but its case performs no action.
            case R.id.tv_right_btn:
                break;
        }
    }
}
