/*
 * Lets the user pick one of their own goods and hands the choice back to the calling screen. Every
 * load path goes through getDataFromNet: the first load, pull-to-refresh, load-more and each
 * search-text edit. Each request sends the trimmed search text, the page number and the stored
 * user id, and the reply is shown in a RecyclerView. The shared fields pager and requestSeq tie
 * replies to their requests, so a page-1 reply replaces the list, later pages append, and replies
 * from superseded requests are dropped. Tapping a row returns its id and name as a result and
 * closes the screen.
 */
package com.example.yjf.tata.faxian.dongtai;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.faxian.bean.GuanLianGoodsListBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuanLianGoodsListActivity extends BaseActivity {

    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private GoodsListAdapter goodsListAdapter;
    /**
     * Number of the page last requested, starting at 1. Load-more raises it before the request,
     * and a failed page above 1 brings it back down.
     */
    int pager = 1;
    /** Sequence number of the latest request; replies to earlier requests are ignored. */
    private int requestSeq;

    @Override
    protected int initContentView() {
        return R.layout.activity_guan_lian_goods_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, view);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("可选商品");

    }

    @Override
    protected void initData() {
        goodsListAdapter = new GoodsListAdapter(R.layout.item_guanlian_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the adapter's current data, so the returned bean is the one
                // shown in that row.
                GuanLianGoodsListBean.ListBean bean = goodsListAdapter.getData().get(position);
                intent.putExtra("goods_id", bean.getId());
                intent.putExtra("goods_name", bean.getShop_name());
                // The caller gets result code 334 with extras goods_id and goods_name.
                setResult(334, intent);
                finish();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the fetch. If the fetch fails, the callbacks roll it back, so a
                // failed page 3 leaves pager at 2 and the next load-more asks for page 3 again.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is switched back on so paging can continue after the list restarts at
                // page 1.
                refreshLayout.setEnableLoadMore(true);
                pager = 1;
                getDataFromNet();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change starts a new first-page request with the current trimmed query.
                // Only the response to the latest request is applied.
                refreshLayout.setEnableLoadMore(true);
                pager = 1;
                getDataFromNet();
            }
        });

        getDataFromNet();
    }

    public void getDataFromNet() {

        Map<String, String> map = new HashMap<>();
        map.put("query", etSearch.getText().toString().trim());
        map.put("pageNumber", pager + "");
        // The callbacks use this snapshot rather than pager, which may have changed by the time
        // the reply arrives.
        final int page = pager;
        // Tags the request with a new sequence number. For example, typing two letters fires
        // requests 1 and 2, and if reply 1 arrives after request 2 was sent it is ignored, so a
        // list for an older query cannot overwrite the newer one.
        final int seq = ++requestSeq;
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.sample-host.example:99/api/shop/user_shop_list", map, GuanLianGoodsListBean.class, new RequestCallBack<GuanLianGoodsListBean>() {
            @Override
            public void requestSuccess(GuanLianGoodsListBean json) {
                // A stale reply returns before stopping the refresh or load-more indicators; the
                // latest request's reply stops them.
                if (seq != requestSeq) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (json.getStatus() == 200) {
                    List<GuanLianGoodsListBean.ListBean> list = json.getList();
                    // Page 1 replaces the list, so a new search or refresh starts clean, and any
                    // later page is appended.
                    if (page == 1) {
                        goodsListAdapter.setNewData(list);
                    } else {
                        goodsListAdapter.addData(list);
                    }
                } else {
                    // Only pages above 1 roll back, so pager never drops below 1.
                    if (page > 1) {
                        pager = page - 1;
                    }
                    ToastUtils.show(json.getMsg());
                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                if (seq != requestSeq) {
                    return;
                }
                if (page > 1) {
                    pager = page - 1;
                }
                ToastUtils.show("连接服务器失败");
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Binds one ListBean to a row: image, name, commission and member price.
     */
    class GoodsListAdapter extends BaseQuickAdapter<GuanLianGoodsListBean.ListBean, BaseViewHolder> {

        public GoodsListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuanLianGoodsListBean.ListBean item) {
            CustomShapeImageView ivSpot = helper.getView(R.id.iv_spot);
            Glide.with(mContext).load(item.getShop_img()).into(ivSpot);
            // Concatenating with "" turns the value into text, so a null name shows as "null".
            helper.setText(R.id.spot_name, "" + item.getShop_name());
            helper.setText(R.id.tv_kucun, "佣金:￥" + item.getCommission());
            helper.setText(R.id.tv_price, "￥" + item.getMember_price());

        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_common_back, R.id.ll_search})
    public void onClick(View view) {
        // Only the back control has a case here; a click on ll_search matches no case.
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
        }
    }
}
