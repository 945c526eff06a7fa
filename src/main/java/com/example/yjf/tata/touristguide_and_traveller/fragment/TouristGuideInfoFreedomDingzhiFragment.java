/*
 * Shows a paged, pull-to-refresh list of travel itineraries for one shop, and puts the ordering
 * actions behind a login check and a subscription-status check. setInitView binds the views,
 * attaches ListAdapter and sends the first page request. The refresh/load-more listener and
 * getDataFromNet share the pager field: it decides whether a response replaces or extends the
 * list, and it is rolled back when a later page fails. Tapping a row's cover opens the itinerary
 * detail. The row's two other buttons first require login, then post the user id to the
 * subscription-status endpoint. Depending on user_status, they either show a dialog leading to a
 * membership or real-name screen, or go on to the detail or order confirmation activity.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingOrderConfirmActivity;
import com.example.yjf.tata.touristguide_and_traveller.bean.NewLvXingListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Built on BaseFragment, whose setInitView supplies the root view. lazyLoad is left empty, so all
 * loading here starts from setInitView.
 */
public class TouristGuideInfoFreedomDingzhiFragment extends BaseFragment {

    public static final String ARG_PARAM1 = "param1";
    /**
     * Bundle key under which newInstance stores the shop id; onCreate reads it back into shopId.
     */
    private static final String ARG_SHOP_ID = "param2";

    private String mParam1;
    private String shopId;

    /**
     * 1-based page number sent as pageNumber. It is reset to 1 on refresh and incremented on
     * load-more. It is decremented again when a page above 1 fails, so it always names the last
     * page actually shown.
     */
    int pager = 1;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The single list adapter; getDataFromNet fills it, and the child-click listener reads items
     * back from it by position.
     */
    private ListAdapter ziJiaJingQuNewAdapter;

    /**
     * shopId becomes shop_id in every list request this fragment sends.
     */
    public static TouristGuideInfoFreedomDingzhiFragment newInstance(String param1, String shopId) {
        TouristGuideInfoFreedomDingzhiFragment fragment = new TouristGuideInfoFreedomDingzhiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_SHOP_ID, shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created without newInstance. shopId then stays
        // null and is sent as such in the shop_id parameter.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            shopId = getArguments().getString(ARG_SHOP_ID);
        }
    }

    /**
     * Intentionally empty: the first request is issued directly from setInitView, not deferred to
     * lazy loading.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View setInitView() {
        // Inflated with a null parent; the returned view becomes the fragment's content through
        // BaseFragment.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tourist_guide_info_freedom_dingzhi, null);

        // Binding must happen before recycler and refreshLayout are touched below; until then both
        // fields are null.
        ButterKnife.bind(this, view);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ziJiaJingQuNewAdapter = new ListAdapter(R.layout.item_new_lvxing_layout);
        // Shown by the adapter whenever its data is empty, e.g. when the first page returns no
        // rows.
        ziJiaJingQuNewAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recycler.setAdapter(ziJiaJingQuNewAdapter);

        // Loads page 1, because pager still has its initial value here.
        getDataFromNet();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after page 1 is shown, pager becomes 2 and getDataFromNet appends page
                // 2. If that request fails, pager drops back to 1.
                pager++;
                TouristGuideInfoFreedomDingzhiFragment.this.getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the response replace the whole list instead of appending.
                // Load-more is re-enabled so paging can start over.
                pager = 1;
                refreshlayout.setEnableLoadMore(true);
                TouristGuideInfoFreedomDingzhiFragment.this.getDataFromNet();
            }
        });

        // Only the three child views registered in convert (cover, order button and coupon-amount
        // button) reach this listener; the switch tells them apart by view id.
        ziJiaJingQuNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean at the clicked position; its id is what every branch passes on to
                // the next screen.
                NewLvXingListBean.DataBean contentBean = (NewLvXingListBean.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.riv_sight_cover:
                        if (contentBean != null) {
                            // The numeric id is turned into a string by concatenation, because
                            // forward takes it as text.
                            LvXingContentActivity.forward(getActivity(), "" + contentBean.getId());
                        }
                        break;
                    case R.id.tv_order:
                        // Ordering needs a logged-in user. The server is then asked for that
                        // user's subscription status before anything is opened.
                        if (AppUtils.IsLogin()) {
                            // The progress dialog is not cancellable, and it is dismissed in both
                            // the success and the error callback of the status request.
                            showProgressDialog(getActivity(), false);
                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", PrefUtils.getParameter("user_id"));
                            HttpUtils.postHttpMessage("http://service.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                                @Override
                                public void requestSuccess(final SubscribeStatusBean json) {
                                    stopProgressDialog();
                                    // This endpoint signals success with 200. Any other code just
                                    // shows the server's message. A successful reply whose
                                    // user_status is not 0 to 3 does nothing beyond closing the
                                    // progress dialog.
                                    if (200 == json.getCode()) {
                                        // Status 0: a dialog with ConstantsFiled.qiangpiao_tips.
                                        // Its confirm button opens HuiYuanZhongXinTwoActivity;
                                        // cancel only closes the dialog.
                                        if (json.getUser_status() == 0) {
                                            new DialogUtils.Builder(getActivity(), true, true, ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(getActivity(), HuiYuanZhongXinTwoActivity.class));
                                                }
                                            }, "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                        } else if (1 == json.getUser_status()) {
                                            // Status 1: a dialog with
                                            // ConstantsFiled.qiangpiao_weishiming, whose confirm
                                            // button opens ShiMingMessageActivity.
                                            new DialogUtils.Builder(getActivity(), true, true, ConstantsFiled.qiangpiao_weishiming, "填写", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(getActivity(), ShiMingMessageActivity.class));
                                                }
                                            }, "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                        } else if (2 == json.getUser_status()) {
                                            stopProgressDialog();
                                            // Status 2 is the only status that lets the order
                                            // button continue: it opens the itinerary detail for
                                            // this row.
                                            LvXingContentActivity.forward(getActivity(), "" + contentBean.getId());
                                        } else if (3 == json.getUser_status()) {//会员到期
                                            // Status 3 uses the qiangpiao_tips_xufei text, and its
                                            // confirm button also opens
                                            // HuiYuanZhongXinTwoActivity.
                                            new DialogUtils.Builder(getActivity(), true, true, ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(getActivity(), HuiYuanZhongXinTwoActivity.class));
                                                }
                                            }, "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                        }
                                    } else {
                                        ToastUtils.show(json.getMsg());
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                    // A failed status request only closes the progress dialog,
                                    // with no message and no navigation.
                                    stopProgressDialog();
                                }
                            });
                        } else {
                            // Not logged in: a short toast, then the login screen. No status
                            // request is sent.
                            showToastShort("请先登录");
                            openActivity(LoginFirstStepActivity.class);
                        }
                        break;
                    // Runs the same login and subscription-status flow as the order button. It
                    // differs only in what status 2 opens.
                    case R.id.tv_lingquan_jine:
                        if (AppUtils.IsLogin()) {
                            showProgressDialog(getActivity(), false);
                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", PrefUtils.getParameter("user_id"));
                            HttpUtils.postHttpMessage("http://service.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                                @Override
                                public void requestSuccess(final SubscribeStatusBean json) {
                                    stopProgressDialog();
                                    if (200 == json.getCode()) {
                                        if (json.getUser_status() == 0) {
                                            new DialogUtils.Builder(getActivity(), true, true, ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(getActivity(), HuiYuanZhongXinTwoActivity.class));
                                                }
                                            }, "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                        } else if (1 == json.getUser_status()) {
                                            new DialogUtils.Builder(getActivity(), true, true, ConstantsFiled.qiangpiao_weishiming, "填写", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(getActivity(), ShiMingMessageActivity.class));
                                                }
                                            }, "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                        } else if (2 == json.getUser_status()) {
                                            stopProgressDialog();
                                            // Status 2 here goes straight to order confirmation,
                                            // passing the row id as a string and vip_pt as the
                                            // integer 1.
                                            Intent intent = new Intent(getActivity(), LvXingOrderConfirmActivity.class);
                                            intent.putExtra("id", "" + contentBean.getId());
                                            intent.putExtra("vip_pt", 1);
                                            startActivity(intent);
                                        } else if (3 == json.getUser_status()) {//会员到期
                                            new DialogUtils.Builder(getActivity(), true, true, ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(getActivity(), HuiYuanZhongXinTwoActivity.class));
                                                }
                                            }, "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                        }
                                    } else {
                                        ToastUtils.show(json.getMsg());
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                    stopProgressDialog();
                                }
                            });
                        } else {
                            showToastShort("请先登录");
                            openActivity(LoginFirstStepActivity.class);
                        }
                        break;
                }
            }
        });

        return view;
    }

    /**
     * 联网请求旅行列表数据
     */
    private void getDataFromNet() {
        // Without a connection no request is sent; both refresh indicators are finished and a
        // toast is shown.
        if (AppUtils.IsHaveInternet(getContext())) {
            Map<String, String> map = new HashMap<>();
            // Name and area filters are always sent empty, so the only filters are the page, a
            // fixed page size of 10, and shop_id.
            map.put("area_name", "");
            map.put("name", "");
            map.put("pageNumber", "" + pager);
            map.put("pageSize", "10");
            map.put("shop_id", shopId);
            HttpUtils.postHttpMessage("http://service.example:99/api/Itinerary/indexclasslist", map, NewLvXingListBean.class, new RequestCallBack<NewLvXingListBean>() {
                @Override
                public void requestSuccess(NewLvXingListBean json) {
                    int code = json.getCode();
                    // The list endpoint reports success with code 1, while the subscription
                    // endpoint uses 200. Any other code leaves the list as it is and only finishes
                    // the refresh indicators.
                    if (1 == code) {
                        // Page 1 replaces the adapter's contents, e.g. after a pull-to-refresh.
                        // Any later page is appended below the rows already shown.
                        if (pager == 1) {
                            ziJiaJingQuNewAdapter.setNewData(json.getData());
                        } else {
                            ziJiaJingQuNewAdapter.addData(json.getData());
                        }
                        // Both indicators are finished whichever gesture started the request,
                        // because the callback does not record which one it was.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        stopProgressDialog();
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        stopProgressDialog();
                        // Rolls the page back so the next load-more asks for the same page again.
                        // Example: loading page 3 fails, pager goes from 3 to 2, and the next
                        // load-more requests 3.
                        if (pager > 1) {
                            pager--;
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    // A transport failure gets the same cleanup and page rollback as an
                    // unsuccessful response code.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    stopProgressDialog();
                    if (pager > 1) {
                        pager--;
                    }
                }
            });
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            showToastShort("请检查网络链接！");
        }
    }

    /**
     * Binds one NewLvXingListBean.DataBean into an item_new_lvxing_layout row. It uses the layout
     * id passed in from setInitView.
     */
    class ListAdapter extends BaseQuickAdapter<NewLvXingListBean.DataBean, BaseViewHolder> {
        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewLvXingListBean.DataBean item) {
            ImageView imageView = helper.getView(R.id.riv_sight_cover);
            LabelsView labelsView = helper.getView(R.id.labels);
            // The cover URL is loaded with Glide. The tata mipmap shows while loading and also
            // when the load fails.
            Glide.with(mContext)
                    .load(item.getCover_img())
                    .error(R.mipmap.tata)
                    .placeholder(R.mipmap.tata)
                    .into(imageView);
            helper.setText(R.id.tv_sight_name, item.getTitle());
            helper.setText(R.id.tv_sight_city, item.getArea_name());
            helper.setText(R.id.tv_sight_shop_name, item.getShop_info());
            // The browse count goes into tv_yu_pian, and the member ticket price into
            // tv_xianshou_price, both as text from the bean.
            helper.setText(R.id.tv_yu_pian, item.getBrowse());
            helper.setText(R.id.tv_xianshou_price, item.getMember_ticket_price());

            // The attribute string is comma-separated, e.g. "a,b,c" gives three labels, each
            // showing its own text.
            if (!TextUtils.isEmpty(item.getAttribute())) {
                labelsView.setLabels(Arrays.asList(item.getAttribute().split(",")), new LabelsView.LabelTextProvider<String>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, String serializable) {
                        return serializable;
                    }
                });
            }

            // Sets the labels with per-position styling. For "a,b", label "a" gets the blue border
            // and #54D7FF text, and "b" gets the gray border and #666666 text.
            if (!TextUtils.isEmpty(item.getAttribute())) {
                labelsView.setLabels(Arrays.asList(item.getAttribute().split(",")), new LabelsView.LabelTextProvider<String>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, String serializable) {
                        if (position == 0) {
                            label.setBackgroundResource(R.drawable.biankuang_2_lable_blue);
                            label.setTextColor(Color.parseColor("#54D7FF"));
                        } else {
                            label.setBackgroundResource(R.drawable.biankuang_2_gray);
                            label.setTextColor(Color.parseColor("#666666"));
                        }
                        return serializable;
                    }
                });
            } else {
                // An empty or null attribute clears the labels, so a recycled row does not keep
                // labels bound for an earlier item.
                labelsView.setLabels(new ArrayList<String>());
            }
            // Registers exactly the child views that the click listener in setInitView switches
            // on.
            helper.addOnClickListener(R.id.tv_lingquan_jine, R.id.tv_order, R.id.riv_sight_cover);
        }
    }
}
