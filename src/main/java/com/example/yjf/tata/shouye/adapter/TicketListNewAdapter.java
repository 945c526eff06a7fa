/*
 * Binds each package group into a card that shows its title, a horizontal strip of ticket classes
 * and a vertical list of that class's tickets. The ticket list starts with at most three entries,
 * and a 查看更多/收起 text toggles between that short list and the full one. Choosing another class
 * swaps the list to that class's tickets and replaces the toggle's listener. Tapping btn_yuding on
 * a ticket checks login, posts the ticket and user ids to a subscribe-status endpoint, and routes
 * on the reply to order confirmation, a membership dialog or the order list. The toggle keeps its
 * expanded or collapsed state only in its own text, so the text and the list contents must always
 * change together.
 */
package com.example.yjf.tata.shouye.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.GridItemDecoration;
import com.example.yjf.tata.shouye.activity.BuyTicketOrderConfirmActivity;
import com.example.yjf.tata.shouye.bean.SpotContentTaoCanBean;
import com.example.yjf.tata.shouye.bean.YuYueBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.MyOrderListActivity;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row adapter for package groups; the two inner adapters and every listener are rebuilt on each
 * bind, so a row never keeps state from an earlier item.
 */
public class TicketListNewAdapter extends BaseQuickAdapter<SpotContentTaoCanBean.DataBean, BaseViewHolder> {


    public TicketListNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpotContentTaoCanBean.DataBean item) {
        final LinearLayout llBuyTicket = helper.getView(R.id.ll_buy_ticket);
        final TextView tvLookMoreTicket = helper.getView(R.id.tvLookMoreTicket);
        RecyclerView recyclerTicketType = helper.getView(R.id.recycler_ticket_type);
        RecyclerView recyclerTicket = helper.getView(R.id.recycler_ticket);
        helper.setText(R.id.tvTitle, item.getName());

        //票种类型
        final List<SpotContentTaoCanBean.DataBean.ClassListBean> class_list = item.getClass_list();

        // Both inner adapters are created fresh on every convert call, so a recycled card always
        // comes back on class 0 with the short list, whatever was selected or expanded before.
        final ChoosTicketTypeAdapter choosTicketTypeAdapter = new ChoosTicketTypeAdapter(R.layout.item_choose_ticket_type_layout);

        final TicketAdapter ticketAdapter = new TicketAdapter(R.layout.item_ticket_info);

        // The divider is built on each bind, but only attached when the list has no decoration yet
        // (see below).
        GridItemDecoration divider = new GridItemDecoration(mContext, 1);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider));


        // The class strip scrolls horizontally and uses the application context for its layout
        // manager.
        recyclerTicketType.setLayoutManager(new LinearLayoutManager(App.context, RecyclerView.HORIZONTAL, false));
        recyclerTicketType.setAdapter(choosTicketTypeAdapter);
        choosTicketTypeAdapter.setNewData(class_list);
        // Selecting position 0 matches the tickets loaded below from class_list.get(0), so the
        // highlighted class and the shown tickets agree on first bind.
        choosTicketTypeAdapter.setSelection(0);
        // Recycled item views keep their decorations, so adding one on every bind would stack
        // dividers; the count check keeps it to one.
        if (recyclerTicket.getItemDecorationCount() == 0) {
            recyclerTicket.addItemDecoration(divider);
        }
        // A one-column vertical staggered grid, which lays the tickets out as a plain vertical
        // list.
        recyclerTicket.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerTicket.setAdapter(ticketAdapter);
        // With no classes, no tickets are loaded and the toggle gets no listener; the buy area is
        // hidden further down.
        if (class_list.size() > 0) {
            //票信息
            final List<SpotContentTaoCanBean.DataBean.ClassListBean.TicketListBean> ticket_list = class_list.get(0).getTicket_list();
            // Example: with 5 tickets the first three are inserted and the toggle shows 查看更多; with
            // 3 or fewer the whole list is set and the toggle is hidden.
            if (ticket_list.size() > 3) {
                // The adapter's backing list is cleared in place, then addData(i, ...) inserts at
                // index i, so the three tickets land in order 0, 1, 2.
                ticketAdapter.getData().clear();
                tvLookMoreTicket.setText("查看更多");
                tvLookMoreTicket.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    ticketAdapter.addData(i, ticket_list.get(i));
                }
                ticketAdapter.notifyDataSetChanged();
            } else {
                tvLookMoreTicket.setVisibility(View.GONE);
                ticketAdapter.setNewData(ticket_list);
                ticketAdapter.notifyDataSetChanged();
            }
            //点击查看更多 / 收起
            tvLookMoreTicket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<SpotContentTaoCanBean.DataBean.ClassListBean.TicketListBean> newList = new ArrayList<>();
                    // The current text decides the direction: 查看更多 expands to the full list and
                    // flips the text to 收起; any other text collapses.
                    if (tvLookMoreTicket.getText().toString().trim().equals("查看更多")) {
                        tvLookMoreTicket.setText("收起");
                        ticketAdapter.setNewData(ticket_list);
                    } else {
                        // Only indices below three are copied, so newList holds min(size, 3)
                        // items; for 5 tickets that is 3.
                        for (int i = 0; i < ticket_list.size(); i++) {
                            if (i < 3) {
                                newList.add(ticket_list.get(i));
                            }
                        }
                        ticketAdapter.setNewData(newList);
                        tvLookMoreTicket.setText("查看更多");
                    }

                    ticketAdapter.notifyDataSetChanged();
                }
            });
        }


        //切换票种
        choosTicketTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight moves first, then the tickets of the class at the clicked position
                // are read.
                choosTicketTypeAdapter.setSelection(position);
                List<SpotContentTaoCanBean.DataBean.ClassListBean.TicketListBean> ticket_list = class_list.get(position).getTicket_list();

                if (ticket_list.size() > 3) {
                    // The data is replaced with a new empty list and then filled with the first
                    // three; the notifyDataSetChanged at the end of this method refreshes this
                    // branch.
                    ticketAdapter.setNewData(new ArrayList<SpotContentTaoCanBean.DataBean.ClassListBean.TicketListBean>());
                    tvLookMoreTicket.setText("查看更多");
                    // Switching class always resets the toggle to the collapsed text, even if the
                    // previous class was expanded.
                    tvLookMoreTicket.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 3; i++) {
                        ticketAdapter.addData(i, ticket_list.get(i));
                    }
                } else {
                    tvLookMoreTicket.setVisibility(View.GONE);
                    ticketAdapter.setNewData(ticket_list);
                    ticketAdapter.notifyDataSetChanged();
                }

                // The old toggle listener is replaced with one that captures the newly chosen
                // class's list, so expanding after a switch shows that class's tickets rather than
                // class 0's.
                tvLookMoreTicket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<SpotContentTaoCanBean.DataBean.ClassListBean.TicketListBean> newList = new ArrayList<>();
                        if (tvLookMoreTicket.getText().toString().trim().equals("查看更多")) {
                            tvLookMoreTicket.setText("收起");
                            ticketAdapter.setNewData(ticket_list);
                        } else {
                            for (int i = 0; i < ticket_list.size(); i++) {
                                if (i < 3) {
                                    newList.add(ticket_list.get(i));
                                }
                            }
                            ticketAdapter.setNewData(newList);
                            tvLookMoreTicket.setText("查看更多");
                        }

                        ticketAdapter.notifyDataSetChanged();
                    }
                });


                ticketAdapter.notifyDataSetChanged();
            }
        });
        // The buy area is shown only when the group has at least one class.
        if (class_list.size() == 0) {
            llBuyTicket.setVisibility(View.GONE);
        } else {
            llBuyTicket.setVisibility(View.VISIBLE);
        }
        // Only clicks on btn_yuding are handled; other child clicks reaching this listener do
        // nothing.
        ticketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter at the clicked position, so it reflects whatever
                // list is on screen: short, full or another class's.
                final SpotContentTaoCanBean.DataBean.ClassListBean.TicketListBean item = (SpotContentTaoCanBean.DataBean.ClassListBean.TicketListBean) adapter.getItem(position);
                if (view.getId() == R.id.btn_yuding) {
                    // Without login no request is sent; a toast asks the user to log in and the
                    // login screen opens.
                    if (AppUtils.IsLogin()) {
                        Map<String, String> params = new HashMap<>();
                        // scenic_id is filled from getTicket_id() and ticket_id from getId(); the
                        // confirmation intent later passes the same two values as ticket_id and
                        // id.
                        params.put("scenic_id", item.getTicket_id() + "");
                        params.put("ticket_id", item.getId() + "");
                        // The stored user id is joined with an empty string, so a null from
                        // PrefUtils would be sent as the text null.
                        params.put("user_id", PrefUtils.getParameter("user_id") + "");
                        // The reply is parsed into YuYueBean; requestSuccess handles any parsed
                        // reply and requestError handles connection failures.
                        HttpUtils.postHttpMessage("http://api.ticket.example:99/api/business/usersubscribestatus", params, YuYueBean.class, new RequestCallBack<YuYueBean>() {
                            @Override
                            public void requestSuccess(YuYueBean json) {
                                int status = json.getStatus();
                                // Only status 200 goes on to check subscribe_status; any other
                                // status just shows the server's message.
                                if (status == 200) {
                                    // A subscribe_status of 0, or one not named here, opens order
                                    // confirmation. 2 and 3 offer the membership centre through a
                                    // dialog with the 开通 or 续费 button. 4 opens the order list
                                    // with the menpiao222 extra and shows the message.
                                    if (json.getData().getSubscribe_status() == 0) {
                                        // Both ids are sent as strings, the ticket's id under id
                                        // and its ticket_id under ticket_id.
                                        Intent intent = new Intent(mContext, BuyTicketOrderConfirmActivity.class);
                                        intent.putExtra("id", item.getId() + "");
                                        intent.putExtra("ticket_id", item.getTicket_id() + "");
                                        mContext.startActivity(intent);
                                    } else if (2 == json.getData().getSubscribe_status()) {
                                        // The dialog shows the server message; both buttons
                                        // dismiss it, and only 开通 then forwards to
                                        // HuiYuanZhongXinTwoActivity with the adapter's context.
                                        new DialogUtils.Builder(mContext,
                                                true, true, json.getMsg(), "开通",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        HuiYuanZhongXinTwoActivity.forward(mContext);
                                                    }
                                                },
                                                "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();

                                    } else if (3 == json.getData().getSubscribe_status()) {
                                        // Same dialog as status 2 except for the 续费 label on the
                                        // forwarding button.
                                        new DialogUtils.Builder(mContext,
                                                true, true, json.getMsg(), "续费",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        HuiYuanZhongXinTwoActivity.forward(mContext);
                                                    }
                                                },
                                                "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();

                                    } else if (4 == json.getData().getSubscribe_status()) {
                                        // The intent is built on App.context but started from
                                        // mContext, and the message is shown as a toast after the
                                        // order list opens.
                                        Intent intent = new Intent(App.context, MyOrderListActivity.class);
                                        intent.putExtra("menpiao222", "门票");
                                        mContext.startActivity(intent);
                                        ToastUtils.showToast(mContext, json.getMsg());
                                    } else {
                                        Intent intent = new Intent(mContext, BuyTicketOrderConfirmActivity.class);
                                        intent.putExtra("id", item.getId() + "");
                                        intent.putExtra("ticket_id", item.getTicket_id() + "");
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    ToastUtils.showToast(mContext, json.getMsg());
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                // Any failure shows one fixed message; errorMsg and errorType are
                                // not used.
                                ToastUtils.showToast(mContext, "连接服务器失败");

                            }
                        });


                    } else {
                        ToastUtils.showToast(mContext, "请先登录");
                        Intent intent = new Intent(mContext, LoginFirstStepActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

}
