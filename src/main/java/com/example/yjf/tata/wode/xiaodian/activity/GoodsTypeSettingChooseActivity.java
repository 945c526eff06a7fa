/*
 * Lets the user pick a goods category from the same two-level list, then closes and hands the
 * choice back as an activity result with code 9999 and the extras goods_type_id and
 * goods_type_name. initData registers with EventBus and calls getDataFromNet, which replaces the
 * list on a successful response; pull-to-refresh and a matching MyEvent reload it too. Tapping a
 * top-level title returns that category's id and title. Tapping a subcategory row returns the
 * parent and child joined together, so a caller reading the extras must be ready for either form.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.bean.GoodsTypeListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*选择商品分类*/
public class GoodsTypeSettingChooseActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRight;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Outer adapter for top-level categories, built in initView and given listeners in
     * initListener, which relies on that order.
     */
    private AllAdapter allAdapter;


    @Override
    protected int initContentView() {
        return R.layout.activity_goods_type_setting;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // It reuses the settings screen's layout but uses row layouts of its own for choosing.
        allAdapter = new AllAdapter(R.layout.item_goods_type_setting_choose_one_layout);
        View view1 = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        TextView tv_text = (TextView) view1.findViewById(R.id.tv_text);
        tv_text.setText("您还没有添加分类");
        allAdapter.setEmptyView(view1);
        recyclerView.setAdapter(allAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only a message equal to this exact string reloads the list; EventBus finds this method by
     * its name onEvent.
     */
    public void onEvent(MyEvent msgEvent) {
        if (TextUtils.equals("刷新页面", msgEvent.getMsg())) {
            getDataFromNet();
        }
    }

    public static void forward(Context context) {
        context.startActivity(new Intent(context, GoodsTypeSettingChooseActivity.class));
    }

    @Override
    protected void initListener() {
        // Load more is switched off because the full tree comes back in one request, leaving only
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet();
            }
        });
        // Only tvTitle is registered in AllAdapter.convert, so taps on a top-level title are the
        // only child clicks that arrive here.
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvTitle:
                        Intent intent = new Intent();
                        // Example: a row with id 12 and title "Shoes" returns goods_type_id "12"
                        // and goods_type_name "Shoes".
                        intent.putExtra("goods_type_id", allAdapter.getItem(position).getId() + "");
                        intent.putExtra("goods_type_name", allAdapter.getItem(position).getTitle() + "");
                        // The result is set before finish so that it is delivered when the
                        // activity closes.
                        setResult(9999, intent);
                        finish();
                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {
        tvTitle.setText("选择分类");

        // Registering twice would throw in EventBus, hence the check before register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getDataFromNet();
    }

    /*获取列表*/
    private void getDataFromNet() {
        if (AppUtils.IsHaveInternet(this)) {
            if (AppUtils.IsHaveInternet(this)) {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", "" + PrefUtils.getString(App.context, "user_id", ""));
                showProgressDialog(false);
                HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/listclass", params, GoodsTypeListBean.class, new RequestCallBack<GoodsTypeListBean>() {
                    @Override
                    public void requestSuccess(GoodsTypeListBean json) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // The list is replaced only when the code is 1; a null or empty list
                        // brings up the empty view set in initView.
                        if (1 == json.getCode()) {
                            List<GoodsTypeListBean.DataBean> dataBeanList = json.getData();
                            allAdapter.setNewData(dataBeanList);
                        }
                        stopProgressDialog();
                    }

                    // On error the indicators and progress dialog are closed and the current rows
                    // stay as they were.
                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        stopProgressDialog();
                    }
                });
            }

        }
    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_common_back) {
            finish();
        }
    }


    class AllAdapter extends BaseQuickAdapter<GoodsTypeListBean.DataBean, BaseViewHolder> {

        public AllAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsTypeListBean.DataBean item) {
            // Each bind creates a fresh child adapter, so a recycled row cannot keep another
            // category's children or click handler.
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
            helper.setText(R.id.tvTitle, item.getTitle());
            ItemAdapter itemAdapter = new ItemAdapter(R.layout.item_goods_type_setting_choose_two_layout);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.setNewData(item.getList());
            // Whole-row clicks are used here, while the outer list relies on child clicks on
            // tvTitle, so both levels can return a result.
            itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    // Example: parent id 3 "Clothing" with child id 7 "Coats" returns "3,7" and
                    // "Clothing-Coats".
                    intent.putExtra("goods_type_id", item.getId() + "," + itemAdapter.getItem(position).getId());
                    intent.putExtra("goods_type_name", item.getTitle() + "-" + itemAdapter.getItem(position).getTitle());
                    setResult(9999, intent);
                    finish();
                }
            });
            // This registration is what lets the outer listener receive taps on the top-level
            // title.
            helper.addOnClickListener(R.id.tvTitle);
        }
    }

    /**
     * Subcategory rows only display a title; selection is handled by the item listener set in
     * AllAdapter.convert.
     */
    class ItemAdapter extends BaseQuickAdapter<GoodsTypeListBean.DataBean.ListBean, BaseViewHolder> {

        public ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsTypeListBean.DataBean.ListBean item) {
            helper.setText(R.id.tvTitle, item.getTitle());
        }
    }
}
