/*
 * Shows a centered dialog for one group-join entry. On creation it posts the constructor's id as
 * ktid to the ct_info endpoint. When the reply's code is 1, it fills the title, the content text,
 * a numbered list and the head image from the returned data. The loaded data is kept in a field
 * that the click handler reads to open the order confirmation screen, together with the
 * constructor's ticket_id and tt_number. Until a successful reply arrives, the join button does
 * nothing.
 */
package com.example.yjf.tata.touristguide_and_traveller.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.shouye.bean.ItineraryCtInfoBean;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingOrderConfirmActivity;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class LvXingCanTuanFragmentDialog extends Dialog {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ciHead)
    CircleImageView ciHead;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    /**
     * Sent as the ktid request parameter. String concatenation turns a null into the text "null".
     */
    private String id;
    private String ticket_id;
    ContentAdapter contentAdapter;
    private Context context;
    /**
     * Stays null until a reply with code 1 arrives, so onClick uses it as the loaded flag.
     */
    ItineraryCtInfoBean.DataBean data;
    private String tt_number;

    public LvXingCanTuanFragmentDialog(Context context, String id, String ticket_id, String tt_number) {
        super(context, R.style.myChooseDialog);
        this.id=id;
        this.ticket_id=ticket_id;
        this.context=context;
        this.tt_number=tt_number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lvxing_cantuan_layout);
        // The bound view fields stay null until this call, so it must come before they are used
        // below.
        ButterKnife.bind(this);
        contentAdapter=new ContentAdapter(R.layout.item_tuangou_content_layout);
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setAdapter(contentAdapter);
        Map<String,String> map=new HashMap<>();
        map.put("ktid",""+id);
        // Replies with any other code and request errors leave the views and data untouched.
        HttpUtils.postHttpMessage("http://api.travelapp.example:99/api/Itinerary/ct_info", map, ItineraryCtInfoBean.class, new RequestCallBack<ItineraryCtInfoBean>() {
            @Override
            public void requestSuccess(ItineraryCtInfoBean json) {
                if(1==json.getCode()){
                    data=json.getData();
                    tvTitle.setText(""+data.getUser_name()+"");
                    // The pt_time and member_ticket_price values are joined with no separator
                    // between them.
                    tvContent.setText(""+data.getPt_time()+""+data.getMember_ticket_price());
                    // Each string in dec_name becomes one numbered row in the list.
                    contentAdapter.setNewData(data.getDec_name());
                    // Without a head image URL the layout's image remains. A failed load falls
                    // back to fx_head_mr.
                    if(!TextUtils.isEmpty(data.getHead_img()))Picasso.with(context).load(data.getHead_img()).placeholder(R.mipmap.fx_head_mr).error(R.mipmap.fx_head_mr).into(ciHead);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });
        setWidows();
    }

    /**
     * Stretches the dialog window to the full display width, centers it and lets a touch outside
     * close it. The height is left as the style and layout set it.
     */
    private void setWidows() {
        Window window = getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth();
        params.alpha = 1f;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.iv_close, R.id.tvCanTuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tvCanTuan:
                // Without a successful load there is no ktid or time to pass, so the tap is
                // ignored.
                if (data == null) break;
                Intent intent=new Intent(context,LvXingOrderConfirmActivity.class);
                intent.putExtra("id",ticket_id);
                // vip_pt is passed as the int 0 and type as the string "1", so the receiver must
                // read them with matching types.
                intent.putExtra("vip_pt",0);
                intent.putExtra("type","1");
                intent.putExtra("tt_number",""+tt_number);
                intent.putExtra("ktid",""+data.getId());
                intent.putExtra("time",""+data.getPt_time_all());
              context.startActivity(intent);
              dismiss();
                break;
        }
    }

    private class ContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ContentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // getAdapterPosition is zero-based, so the first row shows 1 and the second shows 2.
            helper.setText(R.id.tvNum,""+(helper.getAdapterPosition()+1));
            helper.setText(R.id.tvContent,""+item);
        }
    }
}
