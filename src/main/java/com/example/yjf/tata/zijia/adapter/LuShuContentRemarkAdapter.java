/*
 * Lists a trip spot's comments as ListView rows, each with avatar, nickname, time and text, from
 * the list given to the constructor. getView reuses rows through a holder kept in the view tag. It
 * writes every text field on each bind, using an empty string when a field is empty, so a reused
 * row never keeps the previous comment's text. Tapping the avatar opens the commenter's details
 * through UserDetailsActivity.goTo with the constructor's activity.
 */
package com.example.yjf.tata.zijia.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.zijia.bean.SelectTripSpotBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LuShuContentRemarkAdapter extends BaseAdapter {
    Activity activity;
    List<SelectTripSpotBean.ContentBean.CommentListBean> comment_list;

    public LuShuContentRemarkAdapter(List<SelectTripSpotBean.ContentBean.CommentListBean> comment_list, Activity activity) {
        this.comment_list = comment_list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView index the list directly and need it
        // non-null.
        if (comment_list != null) {
            return comment_list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return comment_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        RemarkViewHoler holer = null;
        // This follows the same holder pattern: a new row is inflated without a parent and tagged
        // with its holder, and a reused row returns the holder from its tag.
        if (view == null) {
            view = LayoutInflater.from(App.context).inflate(R.layout.tatayouji_remark_list_item_layout, null);
            holer = new RemarkViewHoler(view);
            view.setTag(holer);
        } else {
            holer = (RemarkViewHoler) view.getTag();
        }
        final SelectTripSpotBean.ContentBean.CommentListBean bean = comment_list.get(i);
        String comment = bean.getComment();
        String comment_time = bean.getComment_time();
        String head_img = bean.getHead_img();
        final String user_id = bean.getUser_id();
        String nick_name = bean.getNick_name();
        if (!TextUtils.isEmpty(comment_time)) {
            holer.tvTime.setText(comment_time);
        } else {
            holer.tvTime.setText("");
        }
        // The listener is replaced on each bind, so a tap uses this row's user id. An empty id
        // makes the tap do nothing.
        holer.ciHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(user_id)) {
                    UserDetailsActivity.goTo(activity, user_id);
                }
            }
        });
        // The tata image shows while loading and if the load fails. An empty URL shows it without
        // a request.
        if (!TextUtils.isEmpty(head_img)) {
            Picasso.with(App.context).load(head_img).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(holer.ciHead);
        } else {
            Picasso.with(App.context).cancelRequest(holer.ciHead);
            holer.ciHead.setImageResource(R.mipmap.tata);
        }
        if (!TextUtils.isEmpty(nick_name)) {
            holer.tvName.setText(nick_name);
        } else {
            holer.tvName.setText("");
        }
        if (!TextUtils.isEmpty(comment)) {
            holer.tvContent.setText(comment);
        } else {
            holer.tvContent.setText("");
        }
        return view;
    }

    class RemarkViewHoler {
        private CircleImageView ciHead;
        private TextView tvName, tvTime, tvContent;

        public RemarkViewHoler(View view) {
            ciHead = view.findViewById(R.id.ciHead);
            tvName = view.findViewById(R.id.tvName);
            tvTime = view.findViewById(R.id.tvTime);
            tvContent = view.findViewById(R.id.tvContent);
        }
    }

}
