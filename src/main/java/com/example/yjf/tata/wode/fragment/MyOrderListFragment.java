/*
 * Shows one tab of the user's order list, loading pages of orders filtered by the order state
 * given at creation into a RecyclerView inside a pull-to-refresh layout, which a LoadingLayout
 * wraps to switch between loading, content and error views. The shared page counter and search
 * keyword feed every request. Refresh, retry and events reset the counter to 1 so the response
 * replaces the list, while load-more increments it so the response is appended. Tapping a row
 * opens a detail screen chosen by order type (and, for type "12", by price type), and tapping a
 * row's header opens the shop or product page. For state "7", nothing loads until a search event
 * supplies a keyword.
 */
package com.example.yjf.tata.wode.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.shouye.activity.GroupBuyingDetailActivity;
import com.example.yjf.tata.shouye.activity.NewHotelContentActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.activity.YuYueDetailActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiContentActivity;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.BaoXianOrderDetailActivity;
import com.example.yjf.tata.wode.activity.DuoJingLianPiaoOrderDetailActivity;
import com.example.yjf.tata.wode.activity.DuoPiaoDuoMaOrderDetailActivity;
import com.example.yjf.tata.wode.activity.GoodsOrderDetailsActivity;
import com.example.yjf.tata.wode.activity.LvPaiTicketOrderDetailActivity;
import com.example.yjf.tata.wode.activity.PackageTicketDetailActivity;
import com.example.yjf.tata.wode.activity.TicketOrderDetailActivity;
import com.example.yjf.tata.wode.activity.TravelTicketOrderDetailActivity;
import com.example.yjf.tata.wode.activity.ZhuanLieOrderDetailActivity;
import com.example.yjf.tata.wode.bean.MyOrderListBean;
import com.example.yjf.tata.wode.xiaodian.DianPuXiangQingActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderListFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_OrderState = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Order state from the arguments, sent as the "type" request field; it stays null if the
     * fragment was created without arguments.
     */
    private String OrderState;
    private String mParam2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created in onCreateView, so the request callback and onEvent rely on the view having been
     * built before they run.
     */
    private LoadingLayout wrap;
    private OrderAdapter orderAdapter;
    //搜索关键字
    private String keyword = "";

    /**
     * 1-based number of the page being requested; 1 means the response replaces the list, anything
     * larger means it is appended.
     */
    int pager = 1;

    public MyOrderListFragment() {
    }

    /**
     * The fragment reads orderState back into OrderState, which is sent to the server as "type".
     */
    public static MyOrderListFragment newInstance(String orderState, String param2) {
        MyOrderListFragment fragment = new MyOrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_OrderState, orderState);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments OrderState stays null, and since "7".equals(null) is false such a
        // fragment loads immediately in onCreateView.
        if (getArguments() != null) {
            OrderState = getArguments().getString(ARG_OrderState);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        // Binding must come first, because recyclerView and mRefreshLayout are used right below.
        ButterKnife.bind(this, view);
        // Guards against registering twice when the view is recreated for the same fragment
        // instance, since unregistering only happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        orderAdapter = new OrderAdapter(R.layout.item_my_order_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(orderAdapter);

        // The wrapper must exist before the first getDataFromNet, because the callback calls
        // wrap.showContent or showError.
        wrap = LoadingLayout.wrap(mRefreshLayout);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                // Load-more is re-enabled because an earlier short page may have switched it off.
                mRefreshLayout.setEnableLoadMore(true);
                pager = 1;
                getDataFromNet();
            }
        });

        //类型7的列表在收到搜索事件后才加载
        if(!"7".equals(OrderState)) {
            getDataFromNet();
        }

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, so pager always names the page in
                // flight; a non-200 reply on a later page rolls it back.
                pager++;
                getDataFromNet();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // A previous short page disables load-more, so a refresh back to page 1 must turn
                // it on again.
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });

        // The adapter shows this view whenever its data list is empty, for example after page 1
        // returns no orders or a search clears the list.
        orderAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view,null));

        /**
         * 跳转订单详情
         */
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Order types "0", "2", "3" and "4" all open the membership centre without passing
                // the order; types not listed here do nothing on tap.
                switch (orderAdapter.getData().get(position).getOrder_type()) {
                    case "0":
                    case "2":
                    case "3":
                    case "4":
                        startActivity(new Intent(getContext(), HuiYuanZhongXinTwoActivity.class));
                        break;
                    case "1":
                    case "6":
                        //商品订单
                        GoodsOrderDetailsActivity.forWard(getContext(), orderAdapter.getData().get(position).getOrder_number());
                        break;
                    // Type "12" is split by price type; price types "1" and "2" are opened with
                    // subscribe_id, the others with the order number, and any other price type
                    // does nothing.
                    case "12":

                        //按价格类型跳转到对应的门票订单详情
                        if ("0".equals(orderAdapter.getData().get(position).getPrice_type())) {
                            TicketOrderDetailActivity.forward(getContext(), orderAdapter.getData().get(position).getOrder_number());

                        } else if ("1".equals(orderAdapter.getData().get(position).getPrice_type())) {
                            //预约订单用预约id subscribe_id
                            YuYueDetailActivity.forward(getContext(), orderAdapter.getData().get(position).getSubscribe_id());

                        } else if ("2".equals(orderAdapter.getData().get(position).getPrice_type())) {
                            //团购订单用预约id subscribe_id
                            GroupBuyingDetailActivity.forward(getContext(), orderAdapter.getData().get(position).getSubscribe_id());

                        } else if ("3".equals(orderAdapter.getData().get(position).getPrice_type())) {
                            PackageTicketDetailActivity.forward(getContext(), orderAdapter.getData().get(position).getOrder_number());

                        }else if ("4".equals(orderAdapter.getData().get(position).getPrice_type())) {
                            ZhuanLieOrderDetailActivity.forward(getContext(), orderAdapter.getData().get(position).getOrder_number());

                        }else if ("5".equals(orderAdapter.getData().get(position).getPrice_type())) {
                            //多景联票
                            DuoJingLianPiaoOrderDetailActivity.forward(getContext(), orderAdapter.getData().get(position).getOrder_number());

                        }else if ("6".equals(orderAdapter.getData().get(position).getPrice_type())) {
                            //多票多码
                            DuoPiaoDuoMaOrderDetailActivity.forward(getContext(), orderAdapter.getData().get(position).getOrder_number());

                        }
                        break;
                    case "13":
                        //旅拍
                        LvPaiTicketOrderDetailActivity.forward(getContext(),orderAdapter.getData().get(position).getOrder_number());
                        break;
                    case "14":
                        //旅游观光
                        TravelTicketOrderDetailActivity.forward(getContext(),orderAdapter.getData().get(position).getOrder_number());
                        break;
                    case "15":
                        //保险
                        BaoXianOrderDetailActivity.forward(getContext(),orderAdapter.getData().get(position).getOrder_number());
                        break;
                }
            }
        });

        /**
         * 单个控件点击事件
         */
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // One Intent variable is shared by the branches that build an Intent by hand.
                Intent intent;
                switch (view.getId()){
                    /**
                     * 跳转到店铺
                     *
                     */
                    case R.id.ll_title_part:
                        // Only order types "1", "6", "13" and "12" react to a header tap; the rest
                        // ignore it.
                        switch (orderAdapter.getData().get(position).getOrder_type()) {
                            case "1":
                            case "6":
                                // Goods orders without a seller id open nothing.
                                if(!TextUtils.isEmpty(orderAdapter.getData().get(position).getSeller_id())) {
                                    intent = new Intent(getContext(), DianPuXiangQingActivity.class);
                                    intent.putExtra("shop_id", orderAdapter.getData().get(position).getSeller_id());
                                    startActivity(intent);
                                }
                                break;
                            case "13":
                                // Concatenating with an empty string turns the lxp id into the
                                // String that forward receives.
                                LvPaiContentActivity.forward(getActivity(), "" + orderAdapter.getData().get(position).getLxp_id());
                                break;
                            case "12":
                                // Reset to null so that an activity starts only when the scenic
                                // type matches "0" (spot), "1" (hotel) or "2" (food); each passes
                                // ticket_id as the "id" extra.
                                intent = null;
                                if (!TextUtils.isEmpty(orderAdapter.getData().get(position).getScenic_type())) {
                                    if (orderAdapter.getData().get(position).getScenic_type().equals("0")) {
                                        intent = new Intent(getContext(), SightSpotContentActivity.class);
                                        //景点
                                        intent.putExtra("id", orderAdapter.getData().get(position).getTicket_id());

                                    } else if (orderAdapter.getData().get(position).getScenic_type().equals("1")) {
                                        //酒店
                                        intent = new Intent(getContext(), NewHotelContentActivity.class);
                                        intent.putExtra("id", orderAdapter.getData().get(position).getTicket_id());

                                    } else if (orderAdapter.getData().get(position).getScenic_type().equals("2")) {
                                        //美食
                                        intent = new Intent(getContext(), NewFoodContentActivity.class);
                                        intent.putExtra("id", orderAdapter.getData().get(position).getTicket_id());

                                    }
                                }
                                if (intent != null) {
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the user id from preferences, the order state, the keyword, the current page and a
     * fixed page size of 10, then updates the list, the paging state and the loading view from the
     * reply.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("type", OrderState);
        map.put("keyword", keyword);
        map.put("pageNumber", pager + "");
        map.put("pageSize", "10");
        HttpUtils.postHttpMessage("http://api.orders.example:99/api/shop/order_list", map,
                MyOrderListBean.class, new RequestCallBack<MyOrderListBean>() {


                    @Override
                    public void requestSuccess(MyOrderListBean json) {
                        // Both finish calls are made because the request may have come from either
                        // a refresh or a load-more gesture.
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        // The content view is shown before the status check, and the status branch
                        // below may switch it to the error view again.
                        wrap.showContent();
                        if (json.getStatus() == 200) {
                            List<MyOrderListBean.ListBean> list = json.getList();
                            // Page 1 replaces the adapter data; a later page is appended only when
                            // the list is non-null.
                            if (pager == 1) {
                                orderAdapter.setNewData(list);
                            } else if (list != null) {
                                orderAdapter.addData(list);
                            }
                            // Page size is 10, so a reply of 7 orders disables load-more; a reply
                            // of exactly 10 keeps it on, and the next load-more then asks for a
                            // page that may come back empty, which disables it.
                            if (list == null || list.size() < 10) {
                                // 去掉加载更多
                                mRefreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // For a non-200 reply the server message is toasted; on page 1 the
                            // error view with its retry is shown. On a later page, pager drops
                            // back, e.g. a failed load-more of page 3 resets pager to 2, so the
                            // next load-more asks for page 3 again.
                            ToastUtils.show(json.getMsg());
                            if (pager == 1) {
                                wrap.showError();
                            } else {
                                pager--;
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // Any transport error stops both indicators and shows the error view
                        // whatever the page; pager is left unchanged here.
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        wrap.showError();
                    }
                });

    }

    /**
     * EventBus delivers MyEvent posts here while the fragment is registered. A search only affects
     * the state "7" tab: the list is cleared at once, and page 1 is loaded only for a non-empty
     * keyword; an empty one leaves the list cleared and keeps the old keyword. A "刷新全部订单" event
     * reloads page 1 in every tab, keeping the current keyword.
     */
    public void onEvent(MyEvent event) {
        if (TextUtils.equals("搜索订单", event.getMsg())) {
            if("7".equals(OrderState)) {
                orderAdapter.setNewData(new ArrayList<>());
                String data = event.getData();
                if(!TextUtils.isEmpty(data)){
                    keyword = data;
                    wrap.showLoading();
                    // Load-more is re-enabled so that a new search can page past an earlier short
                    // result.
                    mRefreshLayout.setEnableLoadMore(true);
                    pager = 1;
                    getDataFromNet();
                }
            }
        }else if(event.getMsg().equals("刷新全部订单")){
            pager = 1;
            mRefreshLayout.setEnableLoadMore(true);
            wrap.showLoading();
            getDataFromNet();
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Binds each order bean to one item_my_order_list row; convert runs every time a row is bound
     * or rebound.
     */
    class OrderAdapter extends BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder>{
        public OrderAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {
            // A null or empty total is shown as zero, e.g. "" becomes "合计 ￥0"; the buy price below
            // uses the same fallback.
            String price = TextUtils.isEmpty(item.getTotal_price())?"0":item.getTotal_price();
            helper.setText(R.id.shop_name,item.getOrder_title())
                    .setText(R.id.tv_goods_name,item.getOrder_name())
                    .setText(R.id.tv_goods_price,"￥"+(!TextUtils.isEmpty(item.getBuy_price())?item.getBuy_price():"0"))
                    .setText(R.id.tv_use_rule,item.getDetailed())
                    .setText(R.id.goods_num,item.getNum())
                    .setText(R.id.tv_goods_date,item.getYx_time())
                    .setText(R.id.tv_total_price,"合计 ￥"+price)
                    .setText(R.id.order_type,item.getType_name());

            ImageView iv_shop = helper.getView(R.id.iv_shop);
            // Both images load through Glide with the adapter's context, so a rebound row simply
            // receives the new URL.
            Glide.with(mContext).load(item.getShop_img()).into(iv_shop);

            CustomShapeImageView civ_goods = helper.getView(R.id.civ_goods);
            Glide.with(mContext).load(item.getOrder_img()).into(civ_goods);

            LinearLayout ll_title_part = helper.getView(R.id.ll_title_part);

            LabelsView labels = helper.getView(R.id.labels);
            // The order's extra entries are drawn as label chips under the goods line.
            labels.setLabels(item.getOrder_fu_list());

            // Registers the header as a child-click target; without it, taps never reach the
            // R.id.ll_title_part case of onItemChildClick.
            helper.addOnClickListener(R.id.ll_title_part);

        }
    }

}
