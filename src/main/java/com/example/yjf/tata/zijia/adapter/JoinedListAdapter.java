/*
 * Binds each person in a joined-people list to one BaseQuickAdapter row. convert fills in the
 * avatar, tag, state, sex icon, age, city, introduction, label chips and industry from the item's
 * fields. It also registers child-view clicks, which the adapter's item-child click listener
 * receives. Most empty text fields are overwritten with fallback text, so a reused row does not
 * keep another person's text.
 */
package com.example.yjf.tata.zijia.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.chat.utils.GetCurState;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.shouye.bean.ComedPeopleListBean;
import com.squareup.picasso.Picasso;

import java.util.Arrays;

public class JoinedListAdapter extends BaseQuickAdapter<ComedPeopleListBean.ContentBean, BaseViewHolder> {
    public JoinedListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComedPeopleListBean.ContentBean item) {
        CustomShapeImageView ci_head_img = helper.getView(R.id.iv_head_img);
        ImageView iv_state = helper.getView(R.id.iv_state);
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        TextView tv_tag = helper.getView(R.id.tv_tag);

        String head_img = item.getHead_img();
        String level = item.getLevel();
        String condition_status = item.getCondition_status();
        // An empty URL shows the tata image without a request. Otherwise it shows while loading
        // and if the load fails.
        if (!TextUtils.isEmpty(head_img)) {
            Picasso.with(mContext).load(head_img).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(ci_head_img);
        } else {
            Picasso.with(mContext).cancelRequest(ci_head_img);
            ci_head_img.setImageResource(R.mipmap.tata);
        }
        // Only a non-empty level changes the tag: "1" hides it, and any other value, such as "2",
        // shows it.
        if (!TextUtils.isEmpty(level)) {
            if ("1".equals(level)) {
                tv_tag.setVisibility(View.GONE);
            } else {
                tv_tag.setVisibility(View.VISIBLE);
            }
        }

        // The icon comes from GetCurState.getByString, using the same status string that is shown
        // as text beside it.
        if (!TextUtils.isEmpty(condition_status)) {
            iv_state.setImageResource(GetCurState.getByString(condition_status));
            helper.setText(R.id.tv_state, item.getCondition_status());
        }

        helper.setText(R.id.tv_nickname, item.getNick_name());
        // An empty area name is replaced by the fixed placeholder text rather than left blank.
        helper.setText(R.id.tv_city, TextUtils.isEmpty(item.getArea_name()) ? "暂无" : item.getArea_name());
        // "0" selects pic_nv_plan and any other non-empty value selects pic_nan_plan. An empty sex
        // leaves the icon unchanged.
        if (!TextUtils.isEmpty(item.getSex())) {
            if ("0".equals(item.getSex())) {
                iv_sex.setImageResource(R.mipmap.pic_nv_plan);
            } else {
                iv_sex.setImageResource(R.mipmap.pic_nan_plan);
            }
        }
        // The age gets the 岁 suffix, so "25" shows as "25岁". An empty age shows as "0岁".
        if (!TextUtils.isEmpty(item.getAge())) {
            helper.setText(R.id.tv_age, item.getAge() + "岁");
        } else {
            helper.setText(R.id.tv_age, "0岁");
        }
        helper.setText(R.id.tv_distance, item.getDistance() + "");
        // setGone with false sets the distance view to GONE, so the text written on the line above
        // is not displayed.
        helper.setGone(R.id.tv_distance, false);
        if (!TextUtils.isEmpty(item.getTravel_wish())) {
            helper.setText(R.id.tv_introduce, item.getTravel_wish());
        } else {
            helper.setText(R.id.tv_introduce, "");
        }
        LabelsView labels = helper.getView(R.id.labels);
        // A comma-separated list such as "A,B" becomes two labels. An empty value sets an empty
        // list, so the previous row's labels are cleared.
        if (!TextUtils.isEmpty(item.getCity_list())) {
            labels.setLabels(Arrays.asList(item.getCity_list().split(",")));
        } else {
            labels.setLabels(Arrays.<String>asList());
        }
        if (!TextUtils.isEmpty(item.getIndustry())) {
            helper.setText(R.id.tv_work, item.getIndustry());
        } else {
            helper.setText(R.id.tv_work, "");
        }
        // Taps on these four child views go to the adapter's OnItemChildClickListener with the row
        // position, instead of to the row's item click.
        helper.addOnClickListener(R.id.iv_head_img, R.id.ll_message, R.id.sl_zhibo1, R.id.btn_delete);
    }
}
