/*
 * Shows the current user's two-level goods category tree, and lets them add top-level categories,
 * add subcategories under a top-level row, and delete either level. initView builds the outer
 * adapter, initListener attaches listeners to it (so it relies on initView having run first), and
 * initData registers with EventBus and starts the first load. A pull-to-refresh, a matching
 * MyEvent, or a successful add or delete all call getDataFromNet, which replaces the whole list
 * with the server's response. Adding goes through add, which collects a name in a dialog and
 * passes it to addType with an empty pid for a top-level category or the parent id for a
 * subcategory.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.bean.AddGoodsTypeBackBean;
import com.example.yjf.tata.wode.xiaodian.bean.GoodsTypeListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*商品分类设置*/
public class GoodsTypeSettingActivity extends BaseActivity {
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
     * Outer adapter with one row per top-level category; each successful load swaps its data
     * wholesale through setNewData.
     */
    private AllAdapter allAdapter;


    @Override
    protected int initContentView() {
        return R.layout.activity_goods_type_setting;
    }

    @Override
    protected void initView() {
        // Binding has to come before any use of the annotated views, or rlTitle, tvTitle and the
        // others are still null.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        allAdapter = new AllAdapter(R.layout.item_goods_type_setting_one_layout);
        // BaseQuickAdapter shows this view in place of rows whenever its data is empty, for
        // example when the user has no categories yet.
        View view1 = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        TextView tv_text = (TextView) view1.findViewById(R.id.tv_text);
        tv_text.setText("您还没有添加分类");
        allAdapter.setEmptyView(view1);
        // The whole tree arrives in one request, so only pull-to-refresh is used; the onLoadMore
        // handler is kept, but the gesture is switched off here.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setAdapter(allAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps onDestroy from failing if initData never ran and so never registered
        // this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus of this generation finds subscriber methods by the name onEvent. Only a message
     * equal to this exact string reloads the list; other MyEvent messages are ignored.
     */
    public void onEvent(MyEvent msgEvent) {
        if (TextUtils.equals("刷新页面", msgEvent.getMsg())) {
            getDataFromNet();
        }
    }

    public static void forward(Context context) {
        context.startActivity(new Intent(context, GoodsTypeSettingActivity.class));
    }

    @Override
    protected void initListener() {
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
        // Only tvDelete and tvAdd reach this listener, because AllAdapter.convert registers just
        // those two views with addOnClickListener.
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvDelete:
                        // The numeric id is turned into a String by concatenation. delete asks for
                        // confirmation before anything is sent.
                        delete(allAdapter.getItem(position).getId() + "");
                        break;
                    case R.id.tvAdd:
                        // Level "2" makes add show the subcategory dialog and use this row's id as
                        // the new category's pid.
                        add("2", allAdapter.getItem(position).getId() + "");
                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {
        tvTitle.setText("商品分类设置");
        tvRight.setText("新增");
        tvRight.setTextColor(Color.parseColor("#101010"));
        tvRight.setVisibility(View.VISIBLE);

        // Registering the same subscriber twice throws in EventBus, so the check guards against a
        // repeated initData.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getDataFromNet();
    }

    //删除分类
    private void delete(String id) {
        // Nothing is sent unless the user taps the confirm button; the cancel lambda only closes
        // the dialog.
        DialogUtils.Builder builder = new DialogUtils.Builder(GoodsTypeSettingActivity.this, true, true, "是否删除该分类?", "删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showProgressDialog(false);
                Map<String, String> params = new HashMap<>();
                params.put("user_id", PrefUtils.getParameter("user_id"));
                params.put("id", id);
                HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/delclass", params, AddGoodsTypeBackBean.class, new RequestCallBack<AddGoodsTypeBackBean>() {
                    @Override
                    public void requestSuccess(AddGoodsTypeBackBean json) {
                        // A code of 1 means success and triggers a reload. For any code, the
                        // progress and confirmation dialogs are still closed and the server's
                        // message is shown.
                        if (1 == json.getCode()) {
                            getDataFromNet();

                        }
                        stopProgressDialog();
                        dialogInterface.dismiss();

                        ToastUtil.toastShortMessage(json.getMsg());

                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // On a network error both dialogs close without any message, and the list
                        // is left as it was.
                        dialogInterface.dismiss();
                        stopProgressDialog();
                    }
                });
            }
        }, "取消", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        builder.create().show();
    }

    //获取列表
    private void getDataFromNet() {
        // With no connection no request is made, but both refresh indicators are still finished so
        // a pull-to-refresh gesture does not keep spinning.
        if (AppUtils.IsHaveInternet(this)) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", "" + PrefUtils.getString(App.context, "user_id", ""));
            showProgressDialog(false);
            HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/listclass", params, GoodsTypeListBean.class, new RequestCallBack<GoodsTypeListBean>() {
                @Override
                public void requestSuccess(GoodsTypeListBean json) {
                    // Both indicators are finished because either listener callback can lead here.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    if (1 == json.getCode()) {
                        List<GoodsTypeListBean.DataBean> dataBeanList = json.getData();
                        // The list changes only when the code is 1; any other code leaves the
                        // previous rows on screen. A null or empty list brings up the empty view.
                        allAdapter.setNewData(dataBeanList);
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    stopProgressDialog();
                }
            });
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

    }

    /**
     * The back area closes the screen. The right title button opens the top-level add dialog with
     * no parent id.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_right_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_common_back) {
            finish();
        } else if (id == R.id.tv_right_btn) {
            add("1", "");
        }
    }


    //添加分类
    private void add(String level, String id) {
        // The dialog content is inflated fresh on each call, so every dialog starts with an empty
        // input field.
        View view = LayoutInflater.from(App.context).inflate(R.layout.layout_add_goods_type_dialog, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tvExit = (TextView) view.findViewById(R.id.tvExit);
        TextView tvSave = (TextView) view.findViewById(R.id.tvSave);
        EditText etContent = (EditText) view.findViewById(R.id.etContent);
        // 创建构造器
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog).setView(view);
        // Only "1" counts as top level; any other level value produces the subcategory wording.
        if ("1".equals(level)) {
            tv_title.setText("新增一级分类");
            etContent.setHint("输入分类名称");
        } else {
            tv_title.setText("新增子分类");
            etContent.setHint("输入子分类名称");
        }

        // 显示警告框
        final AlertDialog dialog01 = builder.show();
        // 获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        GoodsTypeSettingActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // 修改显示大小
        WindowManager.LayoutParams params = dialog01.getWindow().getAttributes();
        // 根据屏幕尺寸设置弹窗宽度、高度
        params.width = 4 * screenWidth / 5;//这里是弹窗窗口的宽与高
        params.height = screenHeight / 2;
        dialog01.getWindow().setAttributes(params);

        //退出
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog01.dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                // Input that is blank after trimming only shows a toast; no request is sent and
                // the dialog stays open.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(GoodsTypeSettingActivity.this, "请输入分类名称");
                    return;
                }
                // A top-level category is sent with an empty pid, and a subcategory with the id
                // captured from the row that opened the dialog.
                if ("1".equals(level)) {
                    addType("", content, dialog01);
                } else {
                    addType(id, content, dialog01);
                }
            }
        });
        dialog01.setCancelable(true);
        dialog01.show();
    }

    /*添加分类接口*/
    private void addType(String pid, String title, AlertDialog dialog01) {
        // With no connection nothing is sent, and the dialog stays open.
        if (AppUtils.IsHaveInternet(this)) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", "" + PrefUtils.getString(App.context, "user_id", ""));
            params.put("pid", pid);
            params.put("title", title);
            // remarks is always sent empty; only the name typed into the dialog is submitted.
            params.put("remarks", "");
            HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/addclass", params, AddGoodsTypeBackBean.class, new RequestCallBack<AddGoodsTypeBackBean>() {
                @Override
                public void requestSuccess(AddGoodsTypeBackBean json) {
                    // The dialog closes only on success, so after a failure the typed name is
                    // still there for another try. The server's message is toasted either way.
                    if (1 == json.getCode()) {
                        if (dialog01 != null) {
                            dialog01.dismiss();
                        }
                        getDataFromNet();
                    }
                    ToastUtils.showToast(GoodsTypeSettingActivity.this, json.getMsg() + "");
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    ToastUtils.showToast(GoodsTypeSettingActivity.this, errorMsg + "");
                }
            });
        }
    }

    /**
     * Each outer row shows a top-level title plus a nested list of its subcategories.
     */
    class AllAdapter extends BaseQuickAdapter<GoodsTypeListBean.DataBean, BaseViewHolder> {

        public AllAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsTypeListBean.DataBean item) {
            // A new ItemAdapter is made on every bind, so a recycled row never keeps the previous
            // category's children or listener.
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
            helper.setText(R.id.tvTitle, item.getTitle());
            ItemAdapter itemAdapter = new ItemAdapter(R.layout.item_goods_type_setting_two_layout);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.setNewData(item.getList());
            itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tvDelete:
                            // Subcategory deletes go through the same confirmation and request
                            // path as top-level ones and are told apart only by id.
                            delete(itemAdapter.getItem(position).getId() + "");
                            break;
                    }
                }
            });
            // Without this registration the outer child-click listener in initListener would never
            // receive taps on these two views.
            helper.addOnClickListener(R.id.tvDelete, R.id.tvAdd);
        }
    }

    /**
     * Subcategory rows offer delete only; there is no add action below the second level.
     */
    class ItemAdapter extends BaseQuickAdapter<GoodsTypeListBean.DataBean.ListBean, BaseViewHolder> {

        public ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsTypeListBean.DataBean.ListBean item) {
            helper.addOnClickListener(R.id.tvDelete);
            helper.setText(R.id.tvTitle, item.getTitle());
        }
    }
}
