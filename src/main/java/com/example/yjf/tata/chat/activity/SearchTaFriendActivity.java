/*
 * Searches for users by the name typed into the edit text. Tapping search rejects blank input,
 * then posts the query to the searchHome endpoint while a progress dialog is shown. A non-empty
 * content list in the reply is shown through YongHuAdapter; any other reply shows the tv_zanwu
 * placeholder and hides the list. Each row shows avatar, nickname, sex icon and a level-based VIP
 * badge, and tapping the row opens UserDetailsActivity with that user's fans_id.
 */
package com.example.yjf.tata.chat.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.bean.GuanZhuListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTaFriendActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_zanwu)
    TextView tvZanwu;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @Override
    protected int initContentView() {
        return R.layout.activity_search_ta_friend;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, view);
        ImmersionBar.with(this).titleBar(llTitle).init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }

    /**
     * The back area finishes the activity. Search trims the input first, so text made only of
     * spaces becomes empty, shows a toast and sends no request.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_search})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_search:
                String name = edittext.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToastShort("搜索内容不能为空");
                    return;
                }
                getDataFromNet();

                break;
        }
    }

    /**
     * The progress dialog opens before the request, and both callbacks stop it, so it closes
     * whether the request succeeds or fails.
     */
    private void getDataFromNet() {
        showProgressDialog(true,"正在搜索...");
        // Request is form parameters: device id, a fixed type of "2", the search text, and the
        // user_id stored in preferences.
        Map<String,String> params = new HashMap<>();
        params.put("device_id", AppUtils.getId(this));
        params.put("type", "2");
        String search_name = edittext.getText().toString();
        params.put("search_name", search_name);
        params.put("user_id", PrefUtils.getParameter("user_id"));
        String url = "https://api.tata.example:99/api/Home/searchHome";
        // The response body is parsed into GuanZhuListBean before requestSuccess receives it.
        HttpUtils.postHttpMessage(url, params, GuanZhuListBean.class, new RequestCallBack<GuanZhuListBean>() {
            @Override
            public void requestSuccess(GuanZhuListBean json) {
                stopProgressDialog();

                // A null bean, a null content list and an empty content list all lead to the same
                // state: placeholder visible, list gone.
                if (json != null) {
                    List<GuanZhuListBean.ContentBean> content = json.getContent();
                    if (content != null && content.size() > 0) {
                        tvZanwu.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Each successful search installs a new layout manager and adapter,
                        // replacing the previous results rather than adding to them.
                        recyclerView.setLayoutManager(new LinearLayoutManager(SearchTaFriendActivity.this));
                        YongHuAdapter adapter = new YongHuAdapter(content);
                        recyclerView.setAdapter(adapter);
                    } else {
                        tvZanwu.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    tvZanwu.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort("连接服务器失败");
            }
        });
    }

    /**
     * Adapter over the content list from one search response; it keeps the list it is given, and
     * getItemCount reads that list's size.
     */
    public class YongHuAdapter extends RecyclerView.Adapter<YongHuAdapter.ViewHolder> {
        private List<GuanZhuListBean.ContentBean> list;

        public YongHuAdapter(List<GuanZhuListBean.ContentBean> list) {
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching lets the row take its layout params
            // from the RecyclerView, which adds the row itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_guanzhu_list_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(inflate);
            viewHolder.ll_item = (LinearLayout) inflate.findViewById(R.id.ll_item);
            viewHolder.ciHead = (CircleImageView) inflate.findViewById(R.id.ciHead);
            viewHolder.tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            viewHolder.ivSex = (ImageView) inflate.findViewById(R.id.ivSex);
            viewHolder.ivVip = (ImageView) inflate.findViewById(R.id.ivVip);
            viewHolder.tv_guanzhu = (TextView) inflate.findViewById(R.id.tv_guanzhu);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (list.size() > 0) {
                final GuanZhuListBean.ContentBean bean = list.get(position);
                if (bean != null) {
                    // The label text is picked from each_other; values 0 to 3 set a text, while 4
                    // or any other value leaves the text from an earlier binding of this holder.
                    final String each_other = bean.getEach_other();//0关注 1回关 2已关注 3相互关注
                    holder.tv_guanzhu.setVisibility(View.GONE);
                    if ("0".equals(each_other)) {
                        holder.tv_guanzhu.setText("关注");
                    } else if ("1".equals(each_other)) {
                        holder.tv_guanzhu.setText("回关");
                    } else if ("2".equals(each_other)) {
                        holder.tv_guanzhu.setText("已关注");
                    } else if ("3".equals(each_other)) {
                        holder.tv_guanzhu.setText("相互关注");
                    } else if ("4".equals(each_other)) {
                        holder.tv_guanzhu.setVisibility(View.GONE);
                    }
                    // fans_id is the id passed to the user details screen; when it is empty,
                    // tapping the row does nothing.
                    final String follower_id = bean.getFans_id();
                    final String nick_name = bean.getNick_name();

                    holder.ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(follower_id)) {
                                UserDetailsActivity.goTo(SearchTaFriendActivity.this, follower_id);
                            }
                        }
                    });

                    holder.tv_name.setText(nick_name);

                    holder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    String head_img = bean.getHead_img();
                    String level = bean.getLevel();
                    String sex = bean.getSex();

                    // With no avatar URL, any pending Picasso load into this recycled view is
                    // cancelled before the default image is set, so a late load for an earlier row
                    // cannot overwrite it.
                    if (!TextUtils.isEmpty(head_img)) {
                        Picasso.with(App.context).load(head_img).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(holder.ciHead);
                    } else {
                        Picasso.with(App.context).cancelRequest(holder.ciHead);
                        holder.ciHead.setImageResource(R.mipmap.tata);
                    }

                    // Level "1" hides the VIP badge and uses the dark name colour; any other
                    // non-empty level shows the badge and a red name. An empty level changes
                    // neither.
                    if (!TextUtils.isEmpty(level)) {
                        if ("1".equals(level)) {
                            // 普通用户
                            holder.ivVip.setVisibility(View.GONE);
                            holder.tv_name.setTextColor(getResources().getColor(R.color._101010));
                        } else {
                            //会员
                            holder.ivVip.setVisibility(View.VISIBLE);
                            holder.tv_name.setTextColor(getResources().getColor(R.color.red));

                        }
                    }

                    // Sex "0" shows the woman icon and "1" the man icon; any other non-empty value
                    // hides the icon, and an empty value leaves it unchanged.
                    if (!TextUtils.isEmpty(sex)) {
                        if ("0".equals(sex)) {
                            //女
                            holder.ivSex.setVisibility(View.VISIBLE);
                            holder.ivSex.setImageResource(R.mipmap.zhaohu_woman);
                        } else if ("1".equals(sex)) {
                            //男
                            holder.ivSex.setVisibility(View.VISIBLE);
                            holder.ivSex.setImageResource(R.mipmap.zhaohu_man);
                        } else {
                            holder.ivSex.setVisibility(View.GONE);
                        }
                    }
                }


            }

        }

        /**
         * The holder's view fields are filled in onCreateViewHolder, not in this constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private CircleImageView ciHead;
            private TextView tv_name;
            private ImageView ivSex;
            private ImageView ivVip;
            private TextView tv_guanzhu;
            private LinearLayout ll_item;

            public ViewHolder(View v) {
                super(v);

            }
        }
    }
}
