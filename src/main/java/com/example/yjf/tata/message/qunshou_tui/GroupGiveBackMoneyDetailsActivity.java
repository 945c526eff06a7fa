/*
 * Shows the details of one group refund, found by the order_number in the intent. It asks the
 * server for the refund detail of the current user, fills the header with the bill name, total and
 * recipient count, and lists the recipients. A request error, a code other than 200, or a missing
 * or empty recipient list each show a toast and close the screen. The request callback writes into
 * receiveListAdapter, which initListener creates and attaches to the list.
 */
package com.example.yjf.tata.message.qunshou_tui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.message.qunshou_tui.bean.RefundDetailBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupGiveBackMoneyDetailsActivity extends BaseActivity {


    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_wenxintishi)
    TextView tvWenxintishi;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.tv_bill_name)
    TextView tvBillName;
    @BindView(R.id.wait_pay)
    TextView waitPay;
    @BindView(R.id.tv_has_received)
    TextView tvHasReceived;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Taken from the intent and sent with the current user_id to pick which refund to show.
     */
    private String order_number;
    /**
     * Created in initListener and filled only by a successful response.
     */
    private ReceiveListAdapter receiveListAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_group_give_back_moey_money_details;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        receiveListAdapter = new ReceiveListAdapter(R.layout.item_group_shoukuan_wait_payed);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(receiveListAdapter);
    }

    @Override
    protected void initData() {
        tvCommonTitle.setText("群退款");
        order_number = getIntent().getStringExtra("order_number");
        getDataFromNet();
    }

    /**
     * Posts user_id and order_number and updates the screen from the RefundDetailBean reply.
     */
    private void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getParameter("user_id"));
        params.put("order_number", order_number);
        HttpUtils.postHttpMessage("http://203.0.113.10:8082/tt/red/refundDetail.do", params, RefundDetailBean.class, new RequestCallBack<RefundDetailBean>() {
            @Override
            public void requestSuccess(RefundDetailBean json) {
                if (json.getCode() == 200) {
                    // A refund with no recipients counts as an error here, so the screen shows the
                    // toast and closes instead of showing an empty list.
                    if (null != json.getContent() && json.getContent().getRecieveList() != null && json.getContent().getRecieveList().size() != 0) {
                        RefundDetailBean.ContentBean content = json.getContent();
                        List<RefundDetailBean.ContentBean.RecieveListBean> recieveList = content.getRecieveList();
                        // Without a header image URL the view keeps whatever image the layout
                        // gives it.
                        if (!TextUtils.isEmpty(content.getHeadImg())) {
                            Glide.with(GroupGiveBackMoneyDetailsActivity.this).load(content.getHeadImg()).into(headImg);
                        }
                        // Quotes the bill name and appends the total, for example bill Dinner with
                        // total 30 reads "Dinner"共30元.
                        tvBillName.setText("\"" + content.getBill_name() + "\"" + "共" + content.getTotal_price() + "元");
                        // Uses the count the server reports, which is not taken from the size of
                        // the list.
                        waitPay.setText("共"+content.getRecieveNum()+"人");
                        // Replaces any earlier rows with the recipient list from this reply.
                        receiveListAdapter.setNewData(recieveList);
                    } else {
                        // Reached when content is null or has no recipients; the screen closes, so
                        // nothing stays half filled.
                        showToastShort("请求结果异常");
                        finish();
                    }
                } else {
                    // A non-200 code shows the server's message and closes.
                    showToastShort(json.getMsg());
                    finish();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Network or parse failures show a generic toast and close.
                showToastShort("请求失败");
                finish();
            }
        });
    }


    @OnClick({R.id.ll_common_back, R.id.wait_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // The count label is registered for clicks, but tapping it does nothing.
            case R.id.wait_pay:
                break;
        }
    }


    /**
     * 已收款成员的适配器
     */
    class ReceiveListAdapter extends BaseQuickAdapter<RefundDetailBean.ContentBean.RecieveListBean, BaseViewHolder> {


        public ReceiveListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RefundDetailBean.ContentBean.RecieveListBean item) {
            CircleImageView head_img = (CircleImageView) helper.getView(R.id.head_img);
            TextView nickname = (TextView) helper.getView(R.id.nickname);
            TextView money = (TextView) helper.getView(R.id.money);
            // Same avatar handling as the chosen-member list: an empty URL loads null so a reused
            // row is cleared.
            if (!TextUtils.isEmpty(item.getHead_img())) {
                Glide.with(GroupGiveBackMoneyDetailsActivity.this).load(item.getHead_img()).into(head_img);
            } else {
                Glide.with(GroupGiveBackMoneyDetailsActivity.this).load((String) null).into(head_img);
            }
            nickname.setText(item.getNick_name());
            // Amount shown as the server sent it, followed by 元 with no space.
            money.setText(item.getPerson_price() + "元");
        }
    }
}
