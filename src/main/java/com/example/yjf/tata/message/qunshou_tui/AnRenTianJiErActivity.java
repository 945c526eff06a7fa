/*
 * Lets the user pick group members and type a refund amount for each. initData loads the members
 * of the group whose id came in the intent into MemberAdapter. Each row keeps its checked flag and
 * amount text on the member bean itself, so the values survive scrolling. Pressing the title's
 * right text checks the selected members, returns them in a new GroupListBean as extra "data" with
 * result code 101, and finishes.
 */
package com.example.yjf.tata.message.qunshou_tui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.GroupListBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按人添加金额: picks the members of group "id" to refund and the amount for each; 确定 returns
 * them (result 101, extra "data" = GroupListBean) to GroupGiveBackMoeyActivity.
 */
public class AnRenTianJiErActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private TextView tvRemark;
    private RecyclerView recycler_view;
    private MemberAdapter adapter;
    /**
     * The group id from the intent extra "id", sent as group_id in the member request.
     */
    private String id;

    @Override
    protected int initContentView() {
        return R.layout.activity_an_ren_tian_ji_er;
    }

    @Override
    protected void initView() {
        ll_common_back = view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        tvRemark = view.findViewById(R.id.title_include).findViewById(R.id.tvRemark);
        recycler_view = view.findViewById(R.id.recycler_view);
        tv_common_title.setText("按人添加");
        tvRemark.setText("确定");
        tvRemark.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
        adapter = new MemberAdapter(R.layout.item_an_ren_tian_ji_er);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The dialog is stopped in both the success and the error callback.
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("group_id", id);
        map.put("type", "2");
        HttpUtils.postHttpMessage("http://203.0.113.10:8082/tt/red/selectGroupMemberList.do", map, GroupListBean.class, new RequestCallBack<GroupListBean>() {
            @Override
            public void requestSuccess(GroupListBean json) {
                stopProgressDialog();
                // Only code 200 fills the list; otherwise it stays empty and no message is shown.
                if (json.getCode() == 200) {
                    adapter.setNewData(json.getContent());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tvRemark.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_common_back) {
            finish();
        } else if (v.getId() == R.id.tvRemark) {
            // Walks every member in adapter order, and the first checked member with an empty
            // amount aborts the whole confirm. For example, A checked with 5, B unchecked and C
            // checked but blank gives the toast for C and no result.
            List<GroupListBean.ContentBean> choosed = new ArrayList<>();
            for (GroupListBean.ContentBean bean : adapter.getData()) {
                if (bean.isChecked()) {
                    if (TextUtils.isEmpty(bean.getPerson_price())) {
                        showToastShort("请输入" + bean.getNick_name() + "的退款金额");
                        return;
                    }
                    // The amount is passed on as the trimmed text the user typed; nothing here
                    // parses it.
                    choosed.add(bean);
                }
            }
            if (choosed.isEmpty()) {
                showToastShort("您还没有选择要退款的人");
                return;
            }
            // The result holds the same bean objects the adapter shows, only the checked ones, in
            // list order.
            GroupListBean data = new GroupListBean();
            data.setContent(choosed);
            setResult(101, new Intent().putExtra("data", data));
            finish();
        }
    }

    class MemberAdapter extends BaseQuickAdapter<GroupListBean.ContentBean, BaseViewHolder> {

        public MemberAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GroupListBean.ContentBean item) {
            helper.setText(R.id.tv_item_name, item.getNick_name());
            ImageView ciHead = helper.getView(R.id.ciHead);
            if (!TextUtils.isEmpty(item.getHead_img())) {
                Glide.with(mContext).load(item.getHead_img()).into(ciHead);
            } else {
                // Loading null clears the previous row's avatar on a recycled view instead of
                // leaving it in place.
                Glide.with(mContext).load((String) null).into(ciHead);
            }
            final ImageView ivSelect = helper.getView(R.id.iv_item_select);
            ivSelect.setSelected(item.isChecked());
            helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling updates the bean and the icon directly, with no adapter refresh;
                    // the confirm step reads the bean's flag.
                    item.setChecked(!item.isChecked());
                    ivSelect.setSelected(item.isChecked());
                }
            });
            EditText etMoney = helper.getView(R.id.et_money);
            // The watcher from this view's previous item is removed first. Otherwise the setText
            // below would write this item's amount into that earlier item, and watchers would pile
            // up on the reused field.
            if (etMoney.getTag() instanceof TextWatcher) {
                etMoney.removeTextChangedListener((TextWatcher) etMoney.getTag());
            }
            // The text is set while no watcher is attached, so showing the stored amount does not
            // write it back.
            etMoney.setText(item.getPerson_price());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit stores the trimmed text on the bean, and the confirm step checks
                    // that text for emptiness.
                    item.setPerson_price(s.toString().trim());
                }
            };
            etMoney.addTextChangedListener(watcher);
            // The tag keeps this watcher so the next bind of this view can remove it.
            etMoney.setTag(watcher);
        }
    }
}
