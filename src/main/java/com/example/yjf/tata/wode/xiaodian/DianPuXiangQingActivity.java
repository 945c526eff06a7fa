/*
 * Shows one shop's header and its goods in a two-column grid, filtered by category, price order
 * and a new-items flag. Each filter control writes its value into commonBean, and then getData
 * posts the shop id with those values and replaces the whole list with the result. The category
 * control first fetches the shop's category tree and shows it in a bottom popup. A parent title or
 * a child entry there sets the category, closes the popup and reloads. A customer-service button
 * opens a chat with the shop, or the login screen if the user is not logged in.
 */
package com.example.yjf.tata.wode.xiaodian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.faxian.FullyStaggeredGridLayoutManager;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.adapter.GoodsShopDeatailAdapter;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.bean.DianPuXiangQingBean;
import com.example.yjf.tata.wode.xiaodian.bean.GoodsTypeListBean;
import com.example.yjf.tata.xiaoxi.GotoChatUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺详情
 */
public class DianPuXiangQingActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * These fields are filled by ButterKnife.bind in initView and are null until that call.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.riv_head_dianpu)
    CustomShapeImageView rivHeadDianpu;
    @BindView(R.id.tv_name_dianpu)
    TextView tvNameDianpu;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNew)
    CheckBox tvNew;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_shangpin)
    RecyclerView rvShangpin;

    /**
     * Its data is always replaced whole by setNewData, so the grid shows only the latest response.
     */
    private GoodsShopDeatailAdapter goodsShopDeatailAdapter;

    /**
     * Price sort state cycles "0" (none), "1" (ascending), "2" (descending) and is mirrored into
     * commonBean's type.
     */
    private String state = "0";

    /**
     * Carries the current filters: id is the category, type the price order ("" for none), date
     * the new-items flag ("1" or "0").
     */
    private CommonBean commonBean = new CommonBean();

    /**
     * The category popup currently on screen; each show call replaces it with a new one.
     */
    PopupWindow mPopupWindow = null;

    @Override
    protected int initContentView() {
        return R.layout.wd_xd_dianpu_activity;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used below.
        ButterKnife.bind(this);

        // ImmersionBar lays the status bar over rlTitle and switches the status bar to dark icons
        // for the light header.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();

        goodsShopDeatailAdapter = new GoodsShopDeatailAdapter(R.layout.sy_goods_list_item_shanhuodaji);
        rvShangpin.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        FullyStaggeredGridLayoutManager manager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvShangpin.setLayoutManager(manager);
        rvShangpin.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // A 5dp inset on every side, so two neighbouring cards end up 10dp apart.
                outRect.right = UIUtils.dp2px(DianPuXiangQingActivity.this, 5);
                outRect.left = UIUtils.dp2px(DianPuXiangQingActivity.this, 5);
                outRect.top = UIUtils.dp2px(DianPuXiangQingActivity.this, 5);
                outRect.bottom = UIUtils.dp2px(DianPuXiangQingActivity.this, 5);
            }
        });
        rvShangpin.setAdapter(goodsShopDeatailAdapter);

        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        // The adapter shows this layout when the list it is given is empty.
        goodsShopDeatailAdapter.setEmptyView(view);
        tvTitle.setText("商家店铺");
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more is switched off, so only a pull-to-refresh triggers onRefresh here; both paths
        // reload the same full list anyway.
        refreshLayout.setEnableLoadMore(false);
        goodsShopDeatailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                // The id comes from the adapter's current data at the tapped position and is
                // passed on as a string extra.
                intent.putExtra("goods_id", goodsShopDeatailAdapter.getData().get(position).getId() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Starting filters are no price order and the default (not new-only) listing; the category
        // id is not set here.
        commonBean.setType("");
        commonBean.setDate("0");
        getData();
    }

    private void getData() {
        if (AppUtils.IsHaveInternet(this)) {
            Map<String, String> map = new HashMap<>();
            // The shop id from the launching intent is sent as user_id; the category filter is
            // left unset until one is chosen in the popup.
            map.put("user_id", getIntent().getStringExtra("shop_id"));
            map.put("class_id", commonBean.getId() + "");                         // 分类id
            map.put("price_type", commonBean.getType() + "");                     // 价格类型:1升序 2降序
            // Sends "1" when the new-items checkbox is checked and "0" otherwise.
            map.put("new_sku", commonBean.getDate() + "");
            showProgressDialog(false);
            HttpUtils.postHttpMessage("http://api.store.example:99/api/shop/shop_info", map, DianPuXiangQingBean.class, new RequestCallBack<DianPuXiangQingBean>() {
                @Override
                public void requestSuccess(DianPuXiangQingBean json) {
                    stopProgressDialog();
                    // Both indicators are stopped because either a refresh or a load-more may have
                    // started this request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Only status 200 updates the screen. The header reads the first info entry,
                    // so a successful response must carry at least one.
                    if (200 == json.getStatus()) {
                        Picasso.with(App.context).load(json.getInfo().get(0).getShop_url()).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(rivHeadDianpu);
                        tvNameDianpu.setText(json.getInfo().get(0).getStore_name());
                        List<DianPuXiangQingBean.ListBean> list = json.getList();
                        goodsShopDeatailAdapter.setNewData(list);
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    stopProgressDialog();
                }
            });
        } else {
            // Without a connection no request is sent, but the indicators are still stopped so a
            // pull does not spin forever.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            showToastShort("请检查网络是否连接");
        }
    }

    @OnClick({R.id.llPrice, R.id.ll_common_back,R.id.tv_kefu,R.id.tvType, R.id.tvNew})
    public void onClick(View view) {
        // Each filter branch changes commonBean before calling getData, so the reload already uses
        // the new value.
        switch (view.getId()) {
            case R.id.llPrice:
                // Worked cycle: three taps go from state "0" to "1" (type "1"), to "2" (type "2"),
                // then back to "0" (type ""). The text is highlighted while a sort is active.
                if (state.equals("0")) {                //升序
                    tvPrice.setTextColor(Color.parseColor("#d81e06"));
                    ivPrice.setImageResource(R.mipmap.shengxu_price);
                    state = "1";
                    commonBean.setType("1");
                } else if (state.equals("1")) {           //降序
                    tvPrice.setTextColor(Color.parseColor("#d81e06"));
                    ivPrice.setImageResource(R.mipmap.jiangxu_price);
                    state = "2";
                    commonBean.setType("2");
                } else if (state.equals("2")) {          //初始化
                    tvPrice.setTextColor(Color.parseColor("#101010"));
                    ivPrice.setImageResource(R.mipmap.zhengchang_price);
                    state = "0";
                    commonBean.setType("");
                }
                getData();
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tvNew:
                // The checkbox has already toggled when this runs, so isChecked gives the state
                // the user just selected.
                if (tvNew.isChecked()) {                       //选中
                    tvNew.setText("新品");
                    tvNew.setTextColor(Color.parseColor("#ff0000"));
                    commonBean.setDate("1");               //1新品
                } else {
                    tvNew.setTextColor(Color.parseColor("#101010"));//不选中
                    tvNew.setText("默认");
                    commonBean.setDate("0");
                }
                getData();
                break;
            case R.id.tvType:
                // The category tree is fetched each time the type control is tapped, so the popup
                // always reflects the server's current list.
                Map<String, String> map = new HashMap<>();
                map.put("user_id", getIntent().getStringExtra("shop_id") + "");
                showProgressDialog(false);
                HttpUtils.postHttpMessage("http://api.store.example:99/api/shop/listclass", map, GoodsTypeListBean.class, new RequestCallBack<GoodsTypeListBean>() {
                    @Override
                    public void requestSuccess(GoodsTypeListBean json) {
                        // Success is signalled by code 1 on this response, not by the status 200
                        // used for the shop data.
                        if (1 == json.getCode()) {
                            List<GoodsTypeListBean.DataBean> data = json.getData();
                            // An empty category list shows a short message instead of an empty
                            // popup.
                            if (data.size() > 0) {
                                show(DianPuXiangQingActivity.this, data);
                            } else {
                                ToastUtils.showToast(DianPuXiangQingActivity.this, "暂无分类");
                            }
                        }
                        stopProgressDialog();
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                    }
                });
                break;
                case R.id.tv_kefu:
                    // Chat requires login; otherwise the login screen opens and nothing else
                    // happens.
                    if (AppUtils.IsLogin()) {
                        // App.use_im picks between the Tencent IM chat screen and the other jump,
                        // and both use the shop id from the intent.
                        if (App.use_im) {
                            ChatInfo info = new ChatInfo();
                            info.setType(1);
                            info.setId(getIntent().getStringExtra("shop_id"));
                            // One fixed shop id gets a fixed chat title; every other shop uses the
                            // store name currently shown in the header.
                            if ("123456789".equals(getIntent().getStringExtra("shop_id"))) {
                                info.setChatName("示例自营旗舰店");
                            } else {
                                info.setChatName(tvNameDianpu.getText().toString().trim());
                            }
                            GotoChatUtil.jumpTencentIM(info);
                        } else {
                            GotoChatUtil.jump(getIntent().getStringExtra("shop_id"));
                        }
                    } else {
                        openActivity(LoginFirstStepActivity.class);
                    }
                    break;
        }
    }

    /**
     * Both pull actions call the same full reload, since the request carries no page parameter.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getData();
    }

    /**
     * Builds the two-level category popup. Top rows are parent categories, and each row holds a
     * grid of child categories. Picking either level stores its id in commonBean, shows its title
     * on tvType, closes the popup and reloads.
     */
    public void show(Activity activity, List<GoodsTypeListBean.DataBean> goInfoBeanList) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.pop_choose_goods_type_layout, null);
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A fully transparent background, so only the inflated layout is visible; with focusable
        // and outside-touchable set, a touch outside closes the popup.
        ColorDrawable dw = new ColorDrawable(0x0000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setContentView(view);
        // Clipping is turned off so the popup can extend to the very bottom edge of the screen.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.BottomAnimation);
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window while the popup is open.
        backgroundAlpha(activity, 0.5f);
        // Restores full opacity on every dismissal, whether it comes from cancel, an outside touch
        // or a selection.
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(activity, 1f));
        AllSettingGoodsSpecesAdapter adapter11 = new AllSettingGoodsSpecesAdapter(R.layout.item_choose_goods_type_layout);
        ImageView ivCancel = view.findViewById(R.id.ivCancel);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter11);
        adapter11.setNewData(goInfoBeanList);
        // Fires only for views registered with addOnClickListener in convert, here the parent
        // title.
        adapter11.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvTitle) {
                    // Selecting a parent category overwrites any child category chosen before.
                    commonBean.setId(adapter11.getItem(position).getId() + "");
                    tvType.setText(adapter11.getItem(position).getTitle() + "");
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    getData();
                }
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Sets the alpha of the activity's whole window, so 0.5 dims everything behind the popup and 1
     * restores it.
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Outer list adapter; each row builds a fresh child adapter whenever it is bound, so child
     * clicks always refer to that row's list.
     */
    public class AllSettingGoodsSpecesAdapter extends BaseQuickAdapter<GoodsTypeListBean.DataBean, BaseViewHolder> {

        public AllSettingGoodsSpecesAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsTypeListBean.DataBean item) {
            AllSettingGoodsSpecesAdapter2 allSettingGoodsSpecesAdapter2 = new AllSettingGoodsSpecesAdapter2(R.layout.item_choose_goods_type_two_layout);
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            helper.setText(R.id.tvTitle, item.getTitle());
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            FullyStaggeredGridLayoutManager manager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            // Rows are recycled, and each added decoration adds its offsets again: a second one
            // would turn 5dp into 10dp per side. So a decoration is added only once.
            if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = UIUtils.dp2px(mContext, 5);
                    outRect.left = UIUtils.dp2px(mContext, 5);
                    outRect.top = UIUtils.dp2px(mContext, 5);
                    outRect.bottom = UIUtils.dp2px(mContext, 5);
                }
            });
            }
            recyclerView.setAdapter(allSettingGoodsSpecesAdapter2);
            allSettingGoodsSpecesAdapter2.setNewData(item.getList());
            // A child tap reloads and closes the popup itself, without going through the outer
            // adapter's listener.
            allSettingGoodsSpecesAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tvContent) {
                        commonBean.setId(allSettingGoodsSpecesAdapter2.getItem(position).getId() + "");
                        tvType.setText(allSettingGoodsSpecesAdapter2.getItem(position).getTitle() + "");
                        DianPuXiangQingActivity.this.getData();
                        if (mPopupWindow != null) {
                            mPopupWindow.dismiss();
                        }
                    }
                }
            });
            // Registers the title as a child-click view so the outer adapter's item-child listener
            // receives its taps.
            helper.addOnClickListener(R.id.tvTitle);
        }
    }

    public class AllSettingGoodsSpecesAdapter2 extends BaseQuickAdapter<GoodsTypeListBean.DataBean.ListBean, BaseViewHolder> {

        public AllSettingGoodsSpecesAdapter2(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsTypeListBean.DataBean.ListBean item) {
            helper.setText(R.id.tvContent, item.getTitle());
            // Registers each child entry so the listener attached in the outer convert receives
            // its taps.
            helper.addOnClickListener(R.id.tvContent);
        }
    }
}
