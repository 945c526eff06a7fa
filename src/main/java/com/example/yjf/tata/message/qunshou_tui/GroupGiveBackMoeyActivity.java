/*
 * Starts a group refund. The user picks members in AnRenTianJiErActivity, the screen shows them
 * with the sum of their per-person amounts, and after a confirm dialog the refund is posted to the
 * server. The server replies with an order number, which is handed to AppPay. When that screen
 * returns result 4321, the refund is pushed into the chat through ChatLayoutHelper.qunTuiKuan and
 * the activity closes. Both child screens use request code 1111, so onActivityResult tells them
 * apart only by result code. State passes between these steps through fields: choosedList and
 * total from the selection, billName from the click, content from the server reply.
 */
package com.example.yjf.tata.message.qunshou_tui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.example.yjf.tata.message.helper.ChatLayoutHelper;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.message.qunshou_tui.bean.GroupListBean;
import com.example.yjf.tata.pay.AppPay;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupGiveBackMoeyActivity extends BaseActivity {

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
    @BindView(R.id.rl_choose_member)
    RelativeLayout rlChooseMember;
    @BindView(R.id.rv_chooseed)
    RecyclerView rvChooseed;
    @BindView(R.id.canyuren)
    TextView canyuren;
    @BindView(R.id.fl_choosed_list)
    FrameLayout flChoosedList;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.people_num)
    TextView peopleNum;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.btFaHongBao)
    Button btFaHongBao;
    /**
     * Group id read from the intent; passed to the member picker and sent as group_id.
     */
    private String id;
    /**
     * Null until the picker returns result 101; its size is sent as user_num and its JSON as data.
     */
    private List<GroupListBean.ContentBean> choosedList;
    private ChoosedListAdapter adapter;
    /**
     * Decimal amount as a string, rebuilt from "0" on every selection; only read after the click
     * guard has confirmed a selection exists.
     */
    private String total;
    private String group_name;
    /**
     * Order number from the server reply, kept so it can go into the chat message once payment
     * returns.
     */
    private String content;
    /**
     * Set on each send click and kept as a field because the chat message built after payment
     * needs it.
     */
    private String billName;

    @Override
    protected int initContentView() {
        return R.layout.activity_group_give_back_moey;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tvCommonTitle.setText("群退款");
        id = getIntent().getStringExtra("id");
        group_name = getIntent().getStringExtra("group_name");
        // Before any selection the picker row is shown and the list hidden; onActivityResult swaps
        // the two.
        rlChooseMember.setVisibility(View.VISIBLE);
        flChoosedList.setVisibility(View.GONE);
        adapter = new ChoosedListAdapter(R.layout.item_group_shoukuan_anren_choosed_member);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvChooseed.setLayoutManager(manager);
        rvChooseed.setAdapter(adapter);
    }

    @OnClick({R.id.ll_common_back, R.id.rl_choose_member, R.id.btFaHongBao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.rl_choose_member:
                //选择成员
                startActivityForResult(new Intent(GroupGiveBackMoeyActivity.this, AnRenTianJiErActivity.class).putExtra("id", id), 1111);
                break;
            case R.id.btFaHongBao:
                // Blocks sending while no member has been chosen, including when the picker
                // returned an empty list.
                if (null == choosedList || choosedList.size() == 0) {
                    showToastShort("您还没有选择要退款的人");
                    return;
                }

                // A blank or whitespace-only entry trims to empty and falls back to "活动账单".
                billName = TextUtils.isEmpty(etContent.getText().toString().trim()) ? "活动账单" : etContent.getText().toString().trim();
                // The group name from the intent is put into the confirm message.
                DialogUtils.Builder builder = new DialogUtils.Builder(GroupGiveBackMoeyActivity.this, false, false, "确认向" + group_name + "群发起退款",
                        "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Parameters are built inside the confirm handler, so they use the
                        // selection as it stands when the user confirms.
                        Map<String, String> params = new HashMap<>();
                        params.put("promoter", PrefUtils.getParameter("user_id"));
                        params.put("group_id", id);
                        params.put("bill_name", billName);
                        params.put("total_price", total);
                        // Count sent as a string, for example three chosen members give "3".
                        params.put("user_num", choosedList.size() + "");
                        // Every chosen ContentBean is serialized by Gson into one JSON array.
                        params.put("data", new Gson().toJson(choosedList));
                        HttpUtils.postHttpMessage("https://203.0.113.10:8082/tt/red/refund.do", params, BaseBean.class, new RequestCallBack<BaseBean>() {
                            @Override
                            public void requestSuccess(BaseBean json) {
                                // Only code 200 counts as success; content then holds the order
                                // number used both for payment and for the later chat message.
                                if (json.getCode() == 200) {
                                    content = json.getContent();
                                    Intent intent = new Intent(GroupGiveBackMoeyActivity.this, AppPay.class);
                                    intent.putExtra("order_number", json.getContent());
                                    intent.putExtra("type", "2");
                                    // Reuses request code 1111, so the payment screen's reply is
                                    // told apart from the picker's only by result code.
                                    startActivityForResult(intent, 1111);
                                } else {
                                    // On any other code the server's own message is shown and no
                                    // payment starts.
                                    showToastShort(json.getMsg());
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                showToastShort("退款请求失败，请稍后重试");
                            }
                        });
                    }
                },
                        "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 is the picker returning its selection as a serializable GroupListBean under
        // "data".
        if (requestCode == 1111 && resultCode == 101) {
            GroupListBean bean = (GroupListBean) data.getSerializableExtra("data");
            choosedList = bean.getContent();
            adapter.setNewData(choosedList);
            // Hides the picker row, so after a selection the member list is what the user sees.
            rlChooseMember.setVisibility(View.GONE);
            flChoosedList.setVisibility(View.VISIBLE);
            canyuren.setText(choosedList.size() + "人");
            peopleNum.setText("共向" + choosedList.size() + "人退款");
            // The sum restarts from "0" and adds each member's person_price through
            // BigDecimalUtils.add, so choosing again replaces the old total instead of adding to
            // it.
            total = "0";
            for (int i = 0; i < choosedList.size(); i++) {
                total = BigDecimalUtils.add(total, choosedList.get(i).getPerson_price());
            }
            tvMoney.setText("￥" +total);
        } else if (requestCode == 1111 && resultCode == 4321) {
            ChatLayoutHelper.qunTuiKuan(billName,"12",content,new Gson().toJson(choosedList));
            finish();
        }
    }

    /**
     * 已选择成员的适配器
     */
    class ChoosedListAdapter extends BaseQuickAdapter<GroupListBean.ContentBean, BaseViewHolder> {


        public ChoosedListAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Binds one chosen member's avatar, nickname and amount into a row.
         */
        @Override
        protected void convert(BaseViewHolder helper, final GroupListBean.ContentBean item) {
            CircleImageView head_img = (CircleImageView) helper.getView(R.id.head_img);
            TextView nickname = (TextView) helper.getView(R.id.nickname);
            TextView money = (TextView) helper.getView(R.id.money);
            if (!TextUtils.isEmpty(item.getHead_img())) {
                Glide.with(mContext).load(item.getHead_img()).into(head_img);
            } else {
                // Loading null into the image clears it, so a recycled row does not keep the
                // previous member's picture.
                Glide.with(mContext).load((String) null).into(head_img);
            }
            nickname.setText(item.getNick_name());
            money.setText(item.getPerson_price() + " 元");
        }
    }

}
