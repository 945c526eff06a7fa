/*
 * Backs a ListView of users who gave coins, one row each with an avatar, a nickname and a coin
 * amount. getView reuses rows through a tag-stored ZhiBoGoodsViewHoler and rebinds every field on
 * each call. Tapping the avatar opens UserDetailsActivity for that row's user.
 */
package com.example.yjf.tata.faxian.tencentlive.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.faxian.tencentlive.bean.GiveCoinListBean;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GuanZhongAdapter extends BaseAdapter{

    /**
     * May be null; getCount treats null as an empty list.
     */
    private List<GiveCoinListBean.ContentBean> content;

    public GuanZhongAdapter(List<GiveCoinListBean.ContentBean> content) {
        this.content = content;
    }

    @Override
    public int getCount() {

        // A null list reports zero rows, so getView is not called and content.get is never
        // reached.
        return content!=null? content.size():0;
    }

    @Override
    public Object getItem(int position) {
        return content.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZhiBoGoodsViewHoler viewHoler = null;
        // A new row is inflated only when there is no recycled view; otherwise the holder saved in
        // the tag is reused.
        if(convertView == null) {
            convertView = LayoutInflater.from(App.context).inflate(R.layout.zhibo_guanzhong_item_layout, null);
            viewHoler = new ZhiBoGoodsViewHoler(convertView);
            convertView.setTag(viewHoler);
        } else {
            viewHoler = (ZhiBoGoodsViewHoler) convertView.getTag();
        }

        GiveCoinListBean.ContentBean contentBean = content.get(position);
        String headImg = contentBean.getHead_img();
        String nickName = contentBean.getNick_name();
        String pay = contentBean.getCoin();
        final String userId = contentBean.getUser_id();
        // An empty or null URL cancels any pending load on the reused ImageView before the default
        // image is set, so an earlier row's download cannot land in this row later.
        if(!TextUtils.isEmpty(headImg)) Picasso.with(App.context).load(headImg).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(viewHoler.ivHead);
        else {
            Picasso.with(App.context).cancelRequest(viewHoler.ivHead);
            viewHoler.ivHead.setImageResource(R.mipmap.tata);
        }
        // The listener is replaced on every bind, and userId is final, so a tap always uses the
        // user bound most recently.
        viewHoler.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailsActivity.goTo(App.context, userId);
            }
        });
        // Empty values are written as "" so that a reused row does not keep the previous user's
        // name or amount.
        if(!TextUtils.isEmpty(nickName)) viewHoler.tvName.setText(nickName);
        else viewHoler.tvName.setText("");
        if(!TextUtils.isEmpty(pay)) viewHoler.tvPay.setText(pay);
        else viewHoler.tvPay.setText("");
        return convertView;
    }

    /**
     * Caches the three child views so getView skips findViewById on reused rows.
     */
    class ZhiBoGoodsViewHoler {

        private TextView tvName;
        private TextView tvPay;
        private CircleImageView ivHead;

        public ZhiBoGoodsViewHoler(View view) {
            tvName = view.findViewById(R.id.tvName);
            tvPay = view.findViewById(R.id.tvPay);
            ivHead = view.findViewById(R.id.ivHead);
        }
    }
}
