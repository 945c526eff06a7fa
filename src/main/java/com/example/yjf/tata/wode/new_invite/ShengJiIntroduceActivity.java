/*
 * Shows two lists of text lines and two optional entry buttons, all filled from one server
 * response for the stored user id. initView sets up pull-to-refresh, two adapters of the same type
 * on separate RecyclerViews, and a LoadingLayout over layoutContent, then sends the first request.
 * Each successful response replaces both lists, sets two name/number text pairs and shows or hides
 * each button by whether its name is empty. Both buttons open QuDaoTongJiActivity, and the back
 * view closes the screen.
 */
package com.example.yjf.tata.wode.new_invite;

import android.text.TextUtils;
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
import com.example.yjf.tata.wode.bean.ShengJiQuDaoShuoMingBean;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 升级说明
 **/
public class ShengJiIntroduceActivity extends BaseActivity {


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
    @BindView(R.id.recycler_shengji_rule)
    RecyclerView recyclerShengjiRule;
    @BindView(R.id.recycler_jiangjin_rule)
    RecyclerView recyclerJiangjinRule;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_agent_num)
    TextView tvAgentNum;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.btn_agent)
    ShadowLayout btnAgent;
    @BindView(R.id.tv_xj_num)
    TextView tvXjNum;
    @BindView(R.id.tv_xj_name)
    TextView tvXjName;
    @BindView(R.id.btn_xj)
    ShadowLayout btnXj;

    /**
     * Two instances of the same adapter class, one per RecyclerView, each holding its own list of
     * strings.
     */
    private ItemAdapter itemAdapter;
    private ItemAdapter itemAdapter2;
    private LoadingLayout wrap;

    @Override
    protected int initContentView() {
        return R.layout.activity_sheng_ji_introduce;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("升级说明");
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        // Refresh simply repeats the single request; this screen has no paging.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet();
            }
        });
        itemAdapter = new ItemAdapter(R.layout.normal_shuoming_text);
        // Each adapter gets its own inflated empty view because one view can only be attached to
        // one parent.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        itemAdapter.setEmptyView(view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerShengjiRule.setLayoutManager(manager);
        recyclerShengjiRule.setAdapter(itemAdapter);

        itemAdapter2 = new ItemAdapter(R.layout.normal_shuoming_text);
        View view2 = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        itemAdapter2.setEmptyView(view2);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(RecyclerView.VERTICAL);
        recyclerJiangjinRule.setLayoutManager(manager2);
        recyclerJiangjinRule.setAdapter(itemAdapter2);

        // Wraps layoutContent so the loading, content and error states replace the content area;
        // retry shows loading and requests again.
        wrap = LoadingLayout.wrap(layoutContent);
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

    }

    @Override
    protected void initListener() {

    }

    /**
     * Requests the whole screen's data in one call, keyed only by the stored user id, and fills
     * both lists and both buttons from the response.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Agent/qd_upgrade", map, ShengJiQuDaoShuoMingBean.class, new RequestCallBack<ShengJiQuDaoShuoMingBean>() {
            @Override
            public void requestSuccess(ShengJiQuDaoShuoMingBean json) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (json.getCode() == 1) {
                    wrap.showContent();
                    // setNewData replaces rather than appends, so repeated refreshes do not
                    // duplicate lines.
                    List<String> data = json.getData().getUpgrade_rules();
                    itemAdapter.setNewData(data);

                    List<String> data1 = json.getData().getAgent_bonus();
                    itemAdapter2.setNewData(data1);

                    tvAgentName.setText(json.getData().getAgent_name());
                    tvAgentNum.setText(json.getData().getAgent_num());
                    // TextUtils.isEmpty is true for both null and "", so a missing name hides the
                    // button and an actual name shows it again on a later refresh.
                    if(TextUtils.isEmpty(json.getData().getAgent_name())){
                        btnAgent.setVisibility(View.GONE);
                    }else {
                        btnAgent.setVisibility(View.VISIBLE);
                    }

                    tvXjName.setText(json.getData().getXj_name());
                    tvXjNum.setText(json.getData().getXj_num());
                    if(TextUtils.isEmpty(json.getData().getXj_name())){
                        btnXj.setVisibility(View.GONE);
                    }else {
                        btnXj.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For a non-1 code the server message is shown as a toast as well as the error
                    // view.
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A transport failure shows only the error view, with no toast, and stops the
                // refresh indicator.
                wrap.showError();
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Routes all four bound views through one handler; tv_right_btn has no case, so tapping it
     * does nothing.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_right_btn,R.id.btn_agent,R.id.btn_xj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_agent:
            // Both buttons fall through to the same call and open the statistics screen without
            // passing any extras.
            case R.id.btn_xj:
                openActivity(QuDaoTongJiActivity.class);
                break;
        }
    }

    /**
     * Renders each string as a single row by putting it into tv_text.
     */
    class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_text, item);
        }
    }
}
