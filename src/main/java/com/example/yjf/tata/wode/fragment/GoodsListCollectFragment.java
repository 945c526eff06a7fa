/*
 * Shows a two-column grid of goods and reloads it on pull-to-refresh, on load-more and when a
 * matching EventBus message arrives. Every trigger first sets the shared `pager` counter and then
 * calls `getDataFromNet`, which posts the device id and page number. Both callbacks close the
 * refresh and load-more indicators. The error callback also steps the page back so that it stays
 * in line with the last page that loaded. The fragment registers with EventBus while building its
 * view and unregisters in `onDestroy`.
 */
package com.example.yjf.tata.wode.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.shouye.adapter.GoodsCollectAdapter;
import com.example.yjf.tata.shouye.bean.GoodsListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class GoodsListCollectFragment extends Fragment {
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    private String title;
    private int position;
    /**
     * Page number, starting at 1. Refresh resets it to 1 and load-more raises it before the
     * request. For example, 3 becomes 4 on load-more, and a failed request brings it back to 3.
     */
    int pager = 1;
    private GoodsCollectAdapter goodsCollectAdapter;

    public GoodsListCollectFragment() {
    }

    /**
     * Only the title and position are stored from these arguments.
     */
    public GoodsListCollectFragment(String str, int position, String code_prov) {
        this.title = str;
        this.position = position;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_list, null);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);

        // Refresh restarts at page 1. Load-more below moves to the next page, so both gestures
        // share `pager`.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pager = 1;
                getDataFromNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pager++;
                getDataFromNet();
            }
        });
        //设置适配器
        goodsCollectAdapter = new GoodsCollectAdapter(R.layout.sy_goods_list_item);
        recyclerview.setLayoutManager(new FullyGridLayoutManager(getActivity(), 2));
        // Two columns with 14dp gaps, converted to pixels for the current screen density. The
        // final false argument is the decoration's include-edge flag.
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(getActivity(), 14), false));
        recyclerview.setAdapter(goodsCollectAdapter);
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        // The adapter shows this view instead of the grid whenever its data list is empty.
        goodsCollectAdapter.setEmptyView(empty);

        // The first request goes out before EventBus registration. An address change posted in
        // that short gap would not trigger a second load.
        getDataFromNet();
        // `onCreateView` can run again while the same instance is still registered from before,
        // and `onDestroy` only unregisters once. The check keeps a second view creation from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        goodsCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The detail screen is opened with no extras, whichever item is tapped.
                Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                startActivity(intent);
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
     * Called by EventBus 2 by name for each `MyEvent` posted. Only the exact address-chosen
     * message restarts paging at page 1. `getMsg` must not return null, because `equals` is called
     * on it.
     */
    public void onEvent(MyEvent event) {
        String eventMsg = event.getMsg();
        if (eventMsg.equals("商城选择了地址")) {
            pager = 1;
            getDataFromNet();
        }
    }


    /**
     * Builds the form fields sent on each call. The page number goes as a decimal string, and the
     * shop name, province and coordinates are sent as empty strings.
     */
    public void getDataFromNet() {
        Map map = new HashMap<>();
        map.put("device_id", AppUtils.getId(getActivity()));
        map.put("pager", pager + "");
        map.put("shop_name", "");
        map.put("prov_id", "");
        map.put("latitude", "");
        map.put("longitude", "");
        HttpUtils.postHttpMessage("http://api.shop-app.example:99/api/shop/index", map, GoodsListBean.class, new RequestCallBack<GoodsListBean>() {

            @Override
            public void requestSuccess(GoodsListBean json) {
                // Both indicators are closed first, before the response code is checked.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The response code is only acted on when it is 200.
                if (json.getCode() == 200) {
                    switch (pager) {
                        case 1:
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Both indicators are closed whichever one started the request. Pager steps back,
                // so the next load-more asks for the failed page again.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The check stops a failed first page from dropping `pager` to 0.
                if (pager > 1) {
                    pager--;
                }
            }
        });
    }

    /**
     * Shows a short toast using the host activity as its context.
     */
    public void showToast(String word) {
        Toast.makeText(getActivity(), word, Toast.LENGTH_SHORT).show();
    }

}
