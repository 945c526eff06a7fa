/*
 * Screen for picking one member of a group and returning that choice to the caller. initData reads
 * the group id and any earlier choice from the intent, then getDataFromNet requests the member
 * list and builds ChoosePeopleAdapter from it, pre-checking the earlier position. Clicks in the
 * adapter move the single checked mark and copy the member's id, avatar and nickname into the
 * activity's post_* fields, which are the state the adapter and activity share. Pressing the
 * title's 完成 text puts those fields into a result intent and finishes; the back button finishes
 * without setting a result.
 */
package com.example.yjf.tata.message.hongbao.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.message.qunshou_tui.bean.GroupListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.List;

public class ChooseZhuanShuPeopleActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Group id read from the intent and sent as group_id.
     */
    private String id;
    private LinearLayout llBack;
    private TextView tvTitle, tvRemark;
    private RecyclerView recycler_view;
    private EditText et_search;
    /**
     * Page index, set to 1 whenever the search box holds non-blank text.
     */
    private int page;
    private ChoosePeopleAdapter choosePeopleAdapter;

    /**
     * The three post_* fields are filled by the adapter when a member with a non-empty user_id is
     * clicked, and returned as they stand, empty strings if nothing was picked, when 完成 is
     * pressed.
     */
    private String post_head_img = "";
    private String post_fans_id = "";
    private String post_nick_name = "";
    /**
     * Index of the chosen member in the fetched list, with -1 meaning none; it arrives through the
     * intent and leaves in the result.
     */
    private int choose_position = -1;

    @Override
    protected void initView() {
        et_search = (EditText) view.findViewById(R.id.et_search);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The three title views sit inside the included title bar, so they are looked up under
        // title_include.
        llBack = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tvTitle = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        tvRemark = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tvRemark);
    }

    @Override
    protected void initListener() {
        llBack.setOnClickListener(this);
        tvRemark.setOnClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed so that input made only of spaces does not reset the page.
                String trim = editable.toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    page = 1;//分页到第一页
                }
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择领取人");
        tvRemark.setVisibility(View.VISIBLE);
        tvRemark.setText("完成");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);

        Intent intent = getIntent();
        // Defaults to -1 when the caller sent no earlier choice.
        choose_position = intent.getIntExtra("choose_position", -1);
        id = intent.getStringExtra("id");
        // Requested only after choose_position is read, because the response handler uses it to
        // pre-check a row.
        getDataFromNet();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tvRemark:

                Log.e("tag_dev", "post_head_img-----------" + post_head_img);
                Log.e("tag_dev", "post_fans_id-----------" + post_fans_id);
                Log.e("tag_dev", "post_nick_name-----------" + post_nick_name);
                Log.e("tag_dev", "choose_position-----------" + choose_position);

                Intent intent = new Intent();
                intent.putExtra("post_head_img", post_head_img);
                intent.putExtra("post_fans_id", post_fans_id);
                intent.putExtra("post_nick_name", post_nick_name);
                intent.putExtra("choose_position", choose_position);
                // Returns the selection under result code 521; the values are whatever the adapter
                // last stored, or the initial empty strings together with the incoming
                // choose_position.
                setResult(521, intent);
                finish();
                break;
        }
    }


    private void getDataFromNet() {
        // Without a connection no request is made, no dialog is shown and the list stays empty.
        if (AppUtils.IsHaveInternet(App.context)) {
            showProgressDialog(false);
            // Posts user_id, group_id and type "2"; the body is parsed inside
            // parseNetworkResponse, and the views are updated later through App.handler.
            OkHttpUtils
                    .post()
                    .url("http://203.0.113.10:8082/tt/red/selectGroupMemberList.do")
                    .addParams("user_id", PrefUtils.getParameter("user_id"))
                    .addParams("group_id", id)
                    .addParams("type", "2")
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // The body is read once here, and the same string is returned so that
                            // it is what onResponse receives.
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                GroupListBean guanZhuListBean = JsonUtil.parseJsonToBean(string, GroupListBean.class);
                                if (guanZhuListBean != null) {
                                    int code = guanZhuListBean.getCode();
                                    // The adapter and RecyclerView are touched only inside this
                                    // Runnable posted to App.handler, not on the thread running
                                    // parseNetworkResponse.
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Any code other than 200, or a null content list,
                                            // leaves the RecyclerView without an adapter.
                                            if (200 == code) {
                                                List<GroupListBean.ContentBean> content = guanZhuListBean.getContent();
                                                if (content != null) {
                                                    // Bounds check: with choose_position 3 and only 2
                                                    // members returned, no row is pre-checked.
                                                    if (choose_position != -1 && choose_position < content.size()) {
                                                        content.get(choose_position).setChecked(true);
                                                    }
                                                    choosePeopleAdapter = new ChoosePeopleAdapter(content, ChooseZhuanShuPeopleActivity.this, recycler_view);
                                                    recycler_view.setAdapter(choosePeopleAdapter);
                                                }
                                            }
                                        }
                                    });


                                }
                            }
                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // The progress dialog is closed on both the error and the success
                            // path.
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(Object response) {
                            stopProgressDialog();
                        }
                    });
        }
    }

    /**
     * Single-choice list: mSelectedPos tracks the one checked row, while the checked flag lives on
     * the beans themselves so it survives view recycling.
     */
    public class ChoosePeopleAdapter extends RecyclerView.Adapter<ChoosePeopleAdapter.ViewHolder> {

        private Context mContext;
        private LayoutInflater mInflater;
        List<GroupListBean.ContentBean> mDatas;
        private int mSelectedPos = -1;//当前选中的position
        private RecyclerView mRv;

        public ChoosePeopleAdapter(List<GroupListBean.ContentBean> mDatas, Context pContext, RecyclerView pRv) {
            this.mDatas = mDatas;
            this.mContext = pContext;
            this.mInflater = LayoutInflater.from(mContext);
            this.mRv = pRv;
            // If several beans arrive checked, the last one wins; with rows 1 and 4 checked,
            // mSelectedPos ends at 4.
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isChecked()) {
                    mSelectedPos = i;
                }
            }
        }

        //创建viewHolder
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.hongbao_chooseitem_layout, parent, false);
            ViewHolder viewHolder = new ViewHolder(itemView);
            return viewHolder;
        }

        //绑定viewHolder
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // Each bind redraws the checkmark from the bean, so a recycled view never keeps
            // another row's selection.
            GroupListBean.ContentBean listBean = mDatas.get(position);
            if (listBean != null) {
                boolean checked = listBean.isChecked();
                String head_img = listBean.getHead_img();
                String nick_name = listBean.getNick_name();

                if (!TextUtils.isEmpty(nick_name)) {
                    holder.tvName.setText(nick_name);
                } else {
                    holder.tvName.setText("");
                }

                holder.ivSelect.setSelected(checked);


                // Picasso shows the default image while loading and when loading fails.
                if (!TextUtils.isEmpty(head_img)) {
                    Picasso.with(App.context)
                            .load(head_img)
                            .error(R.mipmap.tata)
                            .placeholder(R.mipmap.tata)
                            .into(holder.ciHead);
                } else {
                    // Cancelling first stops an earlier load aimed at this recycled view from
                    // overwriting the default image.
                    Picasso.with(App.context).cancelRequest(holder.ciHead);
                    holder.ciHead.setImageResource(R.mipmap.tata);
                }

            }

            //点击item时,将mSelectedPos位置的imgbutton设置=select,上一个选中的imgbutton设置为false
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //取消上一个选中项的选中状态
                    if (mSelectedPos != -1) {
                        // The previous bean is unchecked first; its row is updated directly if it
                        // is still laid out, otherwise a rebind is requested so the false flag
                        // gets drawn.
                        mDatas.get(mSelectedPos).setChecked(false);
                    }
                    ViewHolder viewHolderForLayoutPosition = (ViewHolder) mRv.findViewHolderForLayoutPosition(mSelectedPos);
                    if (viewHolderForLayoutPosition != null) {
                        viewHolderForLayoutPosition.ivSelect.setSelected(false);
                    } else {
                        //说明上次选中的viewholder被回收了，调用刷新
                        notifyItemChanged(mSelectedPos);
                    }
                    //更新当前项的的imgbutton状态=select
                    mSelectedPos = position;
                    // position is the value captured when this row was bound.
                    GroupListBean.ContentBean contentBean = mDatas.get(mSelectedPos);

                    if (contentBean != null) {
                        String user_id = contentBean.getUser_id();
                        String head_img = contentBean.getHead_img();
                        String nick_name = contentBean.getNick_name();

                        // A member without a user_id still gets the checkmark but leaves the
                        // stored result fields and choose_position unchanged.
                        if (!TextUtils.isEmpty(user_id)) {
                            post_fans_id = user_id;
                            post_head_img = head_img;
                            post_nick_name = nick_name;

                            choose_position = mSelectedPos;

                        }
                    }
                    // The bean and this row's view are marked together, so data and display agree
                    // without a full refresh.
                    mDatas.get(mSelectedPos).setChecked(true);
                    holder.ivSelect.setSelected(true);
                }
            });
        }

        //加载数量
        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            return mDatas != null ? mDatas.size() : 0;
        }

        //    ViewHolder
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvName;
            private ImageView ivSelect;
            private CircleImageView ciHead;

            /**
             * Child views are looked up once per holder and reused on every bind.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ivSelect = (ImageView) itemView.findViewById(R.id.iv_item_select);
                tvName = (TextView) itemView.findViewById(R.id.tv_item_name);
                ciHead = (CircleImageView) itemView.findViewById(R.id.ciHead);
            }
        }
    }

    @Override
    protected int initContentView() {
        // Layout id for this screen's content, handed back to BaseActivity.
        return R.layout.choose_zhuanshu_people_activity;
    }

}
