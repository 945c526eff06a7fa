/*
 * Lists a shop's goods for one list type, with search, edit, price, inventory and listing actions.
 * The type comes from the arguments bundle, and getDataFromNet posts the user id, the type and the
 * search keyword held in commonBean, then replaces the list on page 1 or appends to it, but only
 * when the response status is 200. Reloads happen on view creation, on every onResume, on
 * pull-to-refresh and on two EventBus messages, one of which also changes the keyword. Row buttons
 * open editor screens by goods id, or show a confirmation dialog that posts a new listing status
 * and reloads on success.
 */
package com.example.yjf.tata.wode.xiaodian.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.CommonSuccessBean;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.activity.ChangeInventoryActivity;
import com.example.yjf.tata.wode.xiaodian.activity.ChangePriceActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XdEditGoodsActivity;
import com.example.yjf.tata.wode.xiaodian.adapter.XdGoodsManageAdapter;
import com.example.yjf.tata.wode.xiaodian.bean.XdGoodsManageListBean;
import com.luck.picture.lib.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XdGoodsManageFragment extends Fragment {
    private static final String ARG_OrderState = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String OrderState;
    private String mParam2;

    public XdGoodsManageFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the values in the arguments bundle so they survive when the system recreates the
     * fragment.
     */
    public static XdGoodsManageFragment newInstance(String orderState, String param2) {
        XdGoodsManageFragment fragment = new XdGoodsManageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_OrderState, orderState);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments OrderState stays null, and the take-down button below calls equals on
        // it.
        if (getArguments() != null) {
            OrderState = getArguments().getString(ARG_OrderState);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private XdGoodsManageAdapter xdGoodsManageAdapter;
    /**
     * Holds the search keyword shared by onEvent, onCreateView and getDataFromNet; each new view
     * resets it to an empty string.
     */
    private CommonBean commonBean = new CommonBean();

    /**
     * The first message reloads with the current keyword; the second stores the event data as the
     * keyword first, turning null or empty data into an empty string.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals("刷新管理订单列表", msg)) {
            getDataFromNet();
        } else if (TextUtils.equals("搜索商品", msg)) {
            String data = event.getData();
            if (!TextUtils.isEmpty(data)) {
                commonBean.setSearch_name(data);
            } else {
                commonBean.setSearch_name("");
            }
            getDataFromNet();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        ButterKnife.bind(this, view);
        // Registration lasts until onDestroy, so a recreated view would otherwise try to register
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        xdGoodsManageAdapter = new XdGoodsManageAdapter(R.layout.spgl_list_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(xdGoodsManageAdapter);

        // Each new view starts with no search term, even if an earlier view had one.
        commonBean.setSearch_name("");
        // onResume also calls getDataFromNet, so showing the fragment for the first time sends two
        // list requests.
        getDataFromNet();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getDataFromNet();
            }
        });
        // The adapter shows this view while its data list is empty; it is inflated from the
        // application context with no parent.
        xdGoodsManageAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        xdGoodsManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's item is looked up once for every button; if it is null, no button does
                // anything.
                XdGoodsManageListBean.ListBean listBean = (XdGoodsManageListBean.ListBean) adapter.getItem(position);
                if (listBean != null) {
                    // The int id is turned into a string by concatenation for each screen, for
                    // example 42 becomes "42".
                    int id = listBean.getId();
                    switch (view.getId()) {
                        case R.id.tvGoodsEdit:
                            XdEditGoodsActivity.forward(getActivity(), id + "");
                            break;
                        case R.id.tvChangePrice:
                            ChangePriceActivity.forward(getActivity(), id + "");
                            break;
                        case R.id.tvChangeInventory:
                            ChangeInventoryActivity.forward(getActivity(), id + "");
                            break;
                        case R.id.tvTakeDown:
                            // For list type "0" or "1" the dialog uses action "0", which posts
                            // static 2; for any other list type it uses action "1", which posts
                            // static 0.
                            if (OrderState.equals("0") || OrderState.equals("1")) {
                                takedown("0", "您是否下架该商品？", id + "");
                            } else {
                                takedown("1", "您是否上架该商品？", id + "");
                            }
                            break;

                    }
                }
            }
        });
        return view;
    }

    /**
     * Reloads each time the fragment resumes, for example after returning from the edit, price or
     * inventory screen opened above.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDataFromNet();
    }

    /**
     * Shows a dialog titled with the given prompt and a confirm and a cancel button; the status
     * request is sent only when the user confirms.
     */
    private void takedown(String type, String title, String id) {
        new DialogUtils.Builder(getContext(), true, true, title,
                "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, String> parmaMap = new HashMap<>();
                parmaMap.put("id", id);
                // type "0" takes the goods down (status 2), otherwise puts them up (status 0)
                if ("0".equals(type)) {
                    parmaMap.put("static", "2");
                } else {
                    parmaMap.put("static", "0");
                }
                HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_xj", parmaMap, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                    @Override
                    public void requestSuccess(CommonSuccessBean json) {
                        int status = json.getStatus();
                        // Only a 200 status closes the dialog and reloads the list; with any other
                        // status the dialog stays open. The server's message is shown in both
                        // cases.
                        if (200 == status) {
                            dialog.dismiss();
                            getDataFromNet();
                        }
                        ToastUtils.showToast(getActivity(), json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // A failed request leaves the dialog open and shows the error text.
                        ToastUtils.showToast(getActivity(), errorMsg);
                    }
                });
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Page counter shared with the refresh listener: 1 replaces the list, any higher value
     * appends.
     */
    int pager = 1;

    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("type", OrderState);
        // The keyword is an empty string unless a search event has set it.
        map.put("keywords", commonBean.getSearch_name());
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_list", map, XdGoodsManageListBean.class, new RequestCallBack<XdGoodsManageListBean>() {
            @Override
            public void requestSuccess(XdGoodsManageListBean json) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A response with any status other than 200 leaves the adapter as it was, though
                // both indicators were already finished above.
                if (json.getStatus() == 200) {
                    List<XdGoodsManageListBean.ListBean> list = json.getList();
                    if (pager == 1) {
                        xdGoodsManageAdapter.setNewData(list);
                    } else {
                        xdGoodsManageAdapter.addData(list);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
