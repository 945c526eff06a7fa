/*
 * Shows a centered, full-width dialog listing the welfare tickets passed to its constructor.
 * onCreate binds the views, sizes the window and fills a vertical list. Tapping a ticket opens its
 * detail screen by yyid and closes the dialog; the look button opens the order list, and the close
 * icon only dismisses.
 */
package com.example.yjf.tata.shouye.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.activity.YuYueDetailActivity;
import com.example.yjf.tata.shouye.bean.VipWelfareBean;
import com.example.yjf.tata.wode.MyOrderListActivity;

import java.util.List;

public class VIPWelfareDialog extends Dialog {

    private List<VipWelfareBean.ListBean> list;
    private Context context;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.btn_look)
    ImageView btnLook;
    @BindView(R.id.recycler_ticket)
    RecyclerView recyclerTicket;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private TicketAdapter ticketAdapter;

    /**
     * The list is handed to the adapter only when onCreate runs, on first show.
     */
    public VIPWelfareDialog(Context context, List<VipWelfareBean.ListBean> list) {
        super(context, R.style.myChooseDialog);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_welfare);
        // Binding must follow setContentView, because the bound fields are looked up in that
        // content view.
        ButterKnife.bind(this);
        setWidows();
        ticketAdapter = new TicketAdapter(R.layout.item_vip_welfare);
        recyclerTicket.setAdapter(ticketAdapter);
        recyclerTicket.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ticketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, and that ticket's yyid picks
                // the detail screen.
                String yyid = ticketAdapter.getData().get(position).getYyid();
                YuYueDetailActivity.forward(context, yyid);
                VIPWelfareDialog.this.dismiss();
            }
        });
        ticketAdapter.setNewData(list);
    }

    /**
     * Sets the window width to the display width, full opacity and centered gravity, and lets a
     * touch outside cancel the dialog.
     */
    private void setWidows() {
        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 设置宽度
        p.alpha = 1.0f; // 设置本身透明度
        p.gravity = Gravity.CENTER;

        this.getWindow().setAttributes(p);
        this.setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.btn_look, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_look:
                // The order list is started from the context passed to the constructor.
                context.startActivity(new Intent(context, MyOrderListActivity.class));
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    class TicketAdapter extends BaseQuickAdapter<VipWelfareBean.ListBean, BaseViewHolder> {

        public TicketAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VipWelfareBean.ListBean listBean) {

            baseViewHolder.setText(R.id.tv_spot_name, listBean.getSpot_title());
            // tv_time shows a fixed label prefix followed by getTitle().
            baseViewHolder.setText(R.id.tv_time, "使用日期：" + listBean.getTitle());
            // Concatenating with "" turns a null getTicketinfo() into the text "null".
            baseViewHolder.setText(R.id.tv_ticket_name, "" + listBean.getTicketinfo());
        }
    }
}
