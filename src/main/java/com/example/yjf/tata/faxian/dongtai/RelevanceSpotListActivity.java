/*
 * Shows a searchable, paged list of places with their distance and returns the one the user taps
 * to the calling screen. initData wires up the list, pull-to-refresh, load-more and the search
 * box, then fetches page 1. Every fetch goes through getDataFromNet, which posts the trimmed
 * query, the page number and the stored coordinates, then either replaces or extends the adapter's
 * data. A request counter lets only the newest request's reply take effect, so fast typing or
 * overlapping loads can't mix results. Tapping an item sets result code 3333 with the item's id,
 * type and title and closes the screen.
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
import com.example.yjf.tata.faxian.bean.ScenicAreaCateringBean;
import com.example.yjf.tata.utils.ConstantsFiled;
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

public class RelevanceSpotListActivity extends BaseActivity {

    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;

    @Override
    protected int initContentView() {
        return R.layout.activity_relevance_spot_list;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Binds the annotated fields; initData uses recyclerView, refreshLayout and etSearch, so
        // it relies on this having run first.
        ButterKnife.bind(this, view);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("关联地点");
    }

    private SpotListAdapter spotListAdapter;

    @Override
    protected void initData() {
        spotListAdapter = new SpotListAdapter(R.layout.item_relevance_spot_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(spotListAdapter);
        // The position indexes the adapter's current data: the last accepted page-1 reply plus any
        // appended pages.
        spotListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                ScenicAreaCateringBean.ListBean listBean = spotListAdapter.getData().get(position);
                intent.putExtra("id", listBean.getId());
                intent.putExtra("type", listBean.getType());
                intent.putExtra("title", listBean.getTitle());
                // The caller reads id, type and title from the intent delivered with result code
                // 3333; the screen closes straight after.
                setResult(3333, intent);
                finish();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page, and its reply is appended because the captured
                // requestPager will be above 1.
                pager += 1;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(true);//这里是恢复上拉刷新
                // Resetting to page 1 makes the reply replace the whole list.
                pager = 1;
                getDataFromNet();
            }
        });
        // Load-more starts off and is switched on only by a pull-to-refresh or a search edit, so
        // the first fetch alone can't be paged further.
        refreshLayout.setEnableLoadMore(false);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restarts from page 1 with the new text. Each keystroke sends a
                // request, and the sequence check keeps only the last reply.
                refreshLayout.setEnableLoadMore(true);//这里是恢复上拉刷新
                pager = 1;
                getDataFromNet();
            }
        });
        // Initial page-1 fetch with whatever the search box holds.
        getDataFromNet();
    }

    /**
     * pager is sent as pageNumber. It also decides whether a response replaces the list (1) or is
     * appended (above 1).
     */
    int pager=1;
    /**
     * Counts requests: each fetch takes the next value, and its callbacks ignore a reply whose
     * number is no longer the latest. Example: load-more sends seq 2 for page 2, then the user
     * types and seq 3 goes out for page 1; if seq 2's reply arrives later it is dropped, and seq
     * 3's reply replaces the list.
     */
    private int requestSeq = 0;
    public void getDataFromNet() {

        final int seq = ++requestSeq;
        // Captured so the replace-or-append choice follows the page this request asked for, even
        // if pager changes before the reply arrives.
        final int requestPager = pager;
        Map<String, String> map = new HashMap<>();
        String key = etSearch.getText().toString().trim();
        map.put("query", key);
        map.put("pageNumber", pager + "");
        map.put("longitude", PrefUtils.getParameter(ConstantsFiled.longitude));
        map.put("latitude", PrefUtils.getParameter(ConstantsFiled.latitude));
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Release/scenic_area_catering", map, ScenicAreaCateringBean.class, new RequestCallBack<ScenicAreaCateringBean>() {
            @Override
            public void requestSuccess(ScenicAreaCateringBean json) {
                // Stale replies return before touching the refresh animations; the newer request's
                // callback finishes them.
                if (seq != requestSeq) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A non-200 code shows the server's message and leaves the list as it was.
                if (json.getCode() == 200) {
                    List<ScenicAreaCateringBean.ListBean> list = json.getList();
                    if (requestPager == 1) {
                        spotListAdapter.setNewData(list);
                    } else {
                        spotListAdapter.addData(list);
                    }
                } else {
                    ToastUtils.show(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                if (seq != requestSeq) {
                    return;
                }
                // On a failed request both animations stop and a fixed message is shown; the list
                // keeps its current contents.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.show("连接服务器失败");
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_right_btn})
    public void onClick(View view) {
        // Only the back row is handled. It finishes without setting a result, so the caller gets
        // no id.
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    /**
     * Renders one place per row from the ListBean items supplied by getDataFromNet.
     */
    class SpotListAdapter extends BaseQuickAdapter<ScenicAreaCateringBean.ListBean, BaseViewHolder> {
        public SpotListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScenicAreaCateringBean.ListBean item) {
            CustomShapeImageView iv_spot= helper.getView(R.id.iv_spot);
            // Glide loads the image asynchronously into the row's image view. The "" + prefix
            // turns title and distance into text whatever their type, with a null shown as "null".
            Glide.with(mContext).load(item.getImg()).into(iv_spot);
            helper.setText(R.id.spot_name,""+item.getTitle());
            helper.setText(R.id.tv_location,""+item.getDistance());
        }
    }
}
