/*
 * Binds one feed post into a row: author head and name, follow label, like icon, expandable title
 * and distance. The media area shows a video cover, one picture, two pictures, or a grid, or else
 * a forwarded-item card. convert reads the item's fields into locals, then sets most views'
 * content and visibility on every bind, because rows are recycled and earlier settings would
 * otherwise show. Later steps override earlier ones: the forward block hides the picture and video
 * areas the media block just set. Clicks are not handled here; child ids are registered so the
 * adapter's item-child click listener receives them.
 */
package com.example.yjf.tata.zijia.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.chat.utils.SetNickName;
import com.example.yjf.tata.faxian.bean.GuangChangListBean;
import com.squareup.picasso.Picasso;

/**
 * The row layout passed in must contain the ids looked up in convert, since most of them are used
 * without a null check.
 */
public class CommonDongTaiAdapter extends BaseQuickAdapter<GuangChangListBean.ContentBean.CirclelistBean, BaseViewHolder> {

    public CommonDongTaiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuangChangListBean.ContentBean.CirclelistBean item) {
        ImageView iv_dianzan=helper.getView(R.id.iv_dianzan);
        final ExpandableTextView tv_quan_title2=helper.getView(R.id.tv_quan_title2);
        ImageView iv_sex=helper.getView(R.id.iv_sex);
        RecyclerView recyclerview=helper.getView(R.id.recyclerview);
        RelativeLayout rl_video=helper.getView(R.id.rl_video);
        CircleImageView cv_head=helper.getView(R.id.cv_head);
        CircleImageView iv_aa=helper.getView(R.id.iv_aa);
        CircleImageView cv_head_zf=helper.getView(R.id.cv_head_zf);
        CircleImageView civ_Head=helper.getView(R.id.civ_Head);
        final TextView tv_quan_name=helper.getView(R.id.tv_quan_name);
        TextView tv_name=helper.getView(R.id.tv_name);
        TextView tvNickName=helper.getView(R.id.tvNickName);
        TextView tv_release_time=helper.getView(R.id.tv_release_time);
        TextView tv_guanzhu=helper.getView(R.id.tv_guanzhu);
        TextView tv_zf_title=helper.getView(R.id.tv_zf_title);
        TextView tv_zf_content=helper.getView(R.id.tv_zf_content);
        TextView tv_name_zf=helper.getView(R.id.tv_name_zf);
        TextView tv_age=helper.getView(R.id.tv_age);
        TextView tv_juli=helper.getView(R.id.tv_juli);
        TextView tv_dizhiming=helper.getView(R.id.tv_dizhiming);
        TextView tv_fabu_time=helper.getView(R.id.tv_fabu_time);
        RoundImageView iv_ship_bg=helper.getView(R.id.iv_ship_bg);
        RoundImageView riv_zf_head=helper.getView(R.id.riv_zf_head);
        CustomShapeImageView imageView_one=helper.getView(R.id.imageView_one);
        CustomShapeImageView imageView_two_1=helper.getView(R.id.imageView_two_1);
        CustomShapeImageView imageView_two_2=helper.getView(R.id.imageView_two_2);
        LinearLayout ll_dianzan=helper.getView(R.id.ll_dianzan);
        LinearLayout ll_pinglun=helper.getView(R.id.ll_pinglun);
        LinearLayout rl_quan=helper.getView(R.id.rl_quan);
        LinearLayout ll_pic_one=helper.getView(R.id.ll_pic_one);
        LinearLayout ll_pic_two=helper.getView(R.id.ll_pic_two);
        LinearLayout ll_item_more=helper.getView(R.id.ll_item_more);
        LinearLayout title_info=helper.getView(R.id.title_info);
        LinearLayout ll_content=helper.getView(R.id.ll_content);
        LinearLayout ll_pic=helper.getView(R.id.ll_pic);
        LinearLayout ll_user_content=helper.getView(R.id.ll_user_content);
        LinearLayout ll_zhuanfa=helper.getView(R.id.ll_zhuanfa);
        LinearLayout ll_zhuanfa_item=helper.getView(R.id.ll_zhuanfa_item);
        LinearLayout ll_user_content_zf=helper.getView(R.id.ll_user_content_zf);
        LinearLayout ll_zf_item=helper.getView(R.id.ll_zf_item);

        LinearLayout ll_juli=helper.getView(R.id.ll_juli);
        LinearLayout ll_daohang_qu=helper.getView(R.id.ll_daohang_qu);

        String attention = item.getAttention();
        String circleImg = item.getCircle_img();
        final String followerId = item.getFollower_id();
        String headImg = item.getHead_img();
        String nickName = item.getNick_name();
        final String forwardType = item.getForward_type();
        final String forwardTitle = item.getForward_title();
        final String forwardAddress = item.getAddress();//转发的地址
        String multiGraph = item.getMulti_graph();//多图
        String forwardHeadImg = item.getForward_head_img();//转发用户头像
        String forwardNickName = item.getForward_nick_name();//转发用户名称
        String sex = item.getSex();
        String praise = item.getPraise();
        String sysTime = item.getSys_time();
        String title = item.getTitle();

        String videoImg = item.getVideo_img();
        String videoUrl = item.getVideo_url();



        // rl_quan is hidden on every bind, whatever the item holds.
        rl_quan.setVisibility(View.GONE);

        // praise is a string flag: "0" and "1" pick the icon, and any other value, null included,
        // leaves the icon the recycled row last had.
        if ("0".equals(praise)) {
            iv_dianzan.setImageResource(R.mipmap.fx_sc_zan);
        } else if ("1".equals(praise)) {
            iv_dianzan.setImageResource(R.mipmap.fx_sc_zan_select);
        }
        
        // A null or empty attention hides tv_guanzhu.
        if (!TextUtils.isEmpty(attention)){
            // "0" shows the follow label. Any other non-empty value uses INVISIBLE rather than
            // GONE, so the label's space is kept and the row does not shift.
            if ("0".equals(attention)){
                tv_guanzhu.setVisibility(View.VISIBLE);
                tv_guanzhu.setText("关注");
            }else{
                tv_guanzhu.setVisibility(View.INVISIBLE);
            }
        } else {
            tv_guanzhu.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(nickName);

        // The title goes through ExpandableTextView.setContent rather than setText; an empty title
        // removes the view with GONE.
        if (!TextUtils.isEmpty(title)) {
            tv_quan_title2.setContent(title);
            tv_quan_title2.setVisibility(View.VISIBLE);
        } else {
            tv_quan_title2.setVisibility(View.GONE);
        }

        //显示距离
        if (!TextUtils.isEmpty(item.getDistance())){
            tv_juli.setText(item.getDistance() + "");
            ll_juli.setVisibility(View.VISIBLE);
        }else{
            ll_juli.setVisibility(View.GONE);
        }

        //导航入口隐藏
        ll_daohang_qu.setVisibility(View.GONE);

        //发布时间
        tv_release_time.setText(sysTime);



        // On an empty headImg, cancelRequest stops a pending load for the recycled row's previous
        // post from replacing the default head.
        if (!TextUtils.isEmpty(headImg)) {
            Picasso.with(App.context)
                    .load(headImg)
                    .error(R.mipmap.tata)
                    .placeholder(R.mipmap.tata)
                    .into(cv_head);
        } else {
            Picasso.with(App.context).cancelRequest(cv_head);
            cv_head.setImageResource(R.mipmap.tata);
        }


        //视频（正常动态）
        if (!TextUtils.isEmpty(videoUrl)) {
            rl_video.setVisibility(View.VISIBLE);
            ll_pic.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(videoImg)) {
                // If the cover fails, Glide's error request tries videoUrl itself into the same
                // view.
                Glide.with(App.context)
                        .load(videoImg)
                        .error(
                                Glide.with(App.context)
                                        .load(videoUrl)
                        )
                        .into(iv_ship_bg);
            } else {
                // With no cover, the first comma-separated picture is used, if there is one.
                Glide.with(App.context)
                        .load(TextUtils.isEmpty(multiGraph) ? null : multiGraph.split(",")[0])
                        .into(iv_ship_bg);
            }


        } else {

            // Pictures come as one comma-separated string; for example "a.jpg,b.jpg,c.jpg" gives
            // three entries. String.split drops trailing empty parts, so "a.jpg," gives one entry.
            if (!TextUtils.isEmpty(multiGraph)) {
                String[] strings;
                if (multiGraph.contains(",")) {
                    strings = multiGraph.split(",");
                } else {
                    strings = new String[]{multiGraph};
                }


                ll_pic.setVisibility(View.VISIBLE);
                rl_video.setVisibility(View.GONE);

                // All three picture layouts are hidden first, so only the one chosen below shows,
                // whatever the recycled row showed before.
                ll_pic_one.setVisibility(View.GONE);
                ll_pic_two.setVisibility(View.GONE);
                recyclerview.setVisibility(View.GONE);

                // Three or more pictures go into a three-column staggered grid, with a new
                // CommonPicAdapter built on every bind. Exactly one picture fills imageView_one.
                // The remaining case, such as "a.jpg,b.jpg", fills the two-image row with the
                // first two entries.
                if (strings.length > 2) {
                    CommonPicAdapter commonPicAdapter = new CommonPicAdapter(strings);
                    recyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    recyclerview.setAdapter(commonPicAdapter);
                    recyclerview.setVisibility(View.VISIBLE);
                } else if (strings.length == 1) {
                    ll_pic_one.setVisibility(View.VISIBLE);
                    Glide.with(App.context).load(strings[0]).into(imageView_one);
                } else {
                    ll_pic_two.setVisibility(View.VISIBLE);
                    Glide.with(App.context).load(strings[0]).into(imageView_two_1);
                    Glide.with(App.context).load(strings[1]).into(imageView_two_2);
                }
            } else {
                // With neither a video nor pictures, both media areas are hidden.
                ll_pic.setVisibility(View.GONE);
                rl_video.setVisibility(View.GONE);
            }

        }




        //视频转发
        if ("3".equals(forwardType)) {
            // Glide replaces the request made earlier for iv_ship_bg with this one, so a type "3"
            // forward ends with videoImg as the requested cover.
            Glide.with(App.context)
                    .load(videoImg)
                    .into(iv_ship_bg);
        }

        //转发内容的字体颜色，类型6单独着色
        if ("6".equals(forwardType)) {
            // Both branches set a color, so a recycled row never keeps the pink of a previous type
            // "6" post.
            tv_zf_content.setTextColor(Color.parseColor("#FB4786"));
        } else {
            tv_zf_content.setTextColor(Color.parseColor("#666666"));
        }

        // Any non-empty forwardType, not only the numbered ones, turns the row into a forward card
        // showing forwardTitle and the item's address.
        if (!TextUtils.isEmpty(forwardType)){
            tv_zf_title.setText(forwardTitle);
            tv_zf_content.setText(forwardAddress);

            // riv_zf_head may receive several requests in a row. Picasso keeps only the latest
            // request per target, so here the image ends up as the first picture of multiGraph if
            // it is non-empty, otherwise circleImg.
            if ("1".equals(forwardType) || "3".equals(forwardType)) {

                if (!TextUtils.isEmpty(videoImg)) {
                    Picasso.with(App.context)
                            .load(videoImg)
                            .error(R.mipmap.tata)
                            .placeholder(R.mipmap.tata)
                            .into(riv_zf_head);
                } else if (!TextUtils.isEmpty(circleImg)) {
                    Picasso.with(App.context)
                            .load(circleImg)
                            .error(R.mipmap.tata)
                            .placeholder(R.mipmap.tata)
                            .into(riv_zf_head);
                }


                if ("3".equals(forwardType)) {
                    Picasso.with(App.context)
                            .load(TextUtils.isEmpty(multiGraph) ? null : multiGraph.split(",")[0])
                            .error(R.mipmap.tata)
                            .placeholder(R.mipmap.tata)
                            .into(riv_zf_head);
                }

                if (!TextUtils.isEmpty(multiGraph)) {

                    Picasso.with(App.context)
                            .load(multiGraph.split(",")[0])
                            .error(R.mipmap.tata)
                            .placeholder(R.mipmap.tata)
                            .into(riv_zf_head);

                } else {
                    Picasso.with(App.context)
                            .load(TextUtils.isEmpty(circleImg) ? null : circleImg)
                            .error(R.mipmap.tata)
                            .placeholder(R.mipmap.tata)
                            .into(riv_zf_head);
                }

            } else if ("2".equals(forwardType)) {
                if (!TextUtils.isEmpty(multiGraph)) {

                    Picasso.with(App.context)
                            .load(multiGraph.split(",")[0])
                            .error(R.mipmap.tata)
                            .placeholder(R.mipmap.tata)
                            .into(riv_zf_head);

                } else {
                    Picasso.with(App.context)
                            .load(TextUtils.isEmpty(circleImg) ? null : circleImg)
                            .error(R.mipmap.tata)
                            .placeholder(R.mipmap.tata)
                            .into(riv_zf_head);
                }
            } else {

                if (!TextUtils.isEmpty(multiGraph)) {

                    Picasso.with(App.context)
                            .load(multiGraph.split(",")[0])
                            .error(R.mipmap.tata)
                            .placeholder(R.mipmap.tata)
                            .into(riv_zf_head);

                } else {
                    Picasso.with(App.context)
                            .load(TextUtils.isEmpty(circleImg) ? null : circleImg)
                            .error(R.mipmap.tata)
                            .placeholder(R.mipmap.tata)
                            .into(riv_zf_head);
                }
            }

            // ll_user_content_zf visibility is set twice, and the head-image check runs last. So
            // the block is visible only when forwardHeadImg is non-empty; a nickname alone does
            // not keep it shown.
            if (!TextUtils.isEmpty(forwardNickName)) {
                ll_user_content_zf.setVisibility(View.VISIBLE);
                tv_name_zf.setText(forwardNickName);
            } else {
                ll_user_content_zf.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(forwardHeadImg)) {
                ll_user_content_zf.setVisibility(View.VISIBLE);
                Picasso.with(App.context)
                        .load(forwardHeadImg)
                        .error(R.mipmap.tata)
                        .placeholder(R.mipmap.tata)
                        .into(cv_head_zf);
            } else {
                ll_user_content_zf.setVisibility(View.GONE);
            }

            // The forward card takes the place of the media area: ll_pic and rl_video are hidden
            // here even if the video or picture branch above just showed them.
            ll_zhuanfa_item.setVisibility(View.VISIBLE);
            ll_pic.setVisibility(View.GONE);
            rl_video.setVisibility(View.GONE);
        }else{
            ll_zhuanfa_item.setVisibility(View.GONE);
        }


        // civ_Head shows the same headImg as cv_head, with the same cancel-and-default handling
        // for an empty URL.
        if (!TextUtils.isEmpty(headImg)){
            Picasso.with(App.context)
                    .load(headImg)
                    .error(R.mipmap.tata)
                    .placeholder(R.mipmap.tata)
                    .into(civ_Head);
        }else{
            Picasso.with(App.context).cancelRequest(civ_Head);
            civ_Head.setImageResource(R.mipmap.tata);
        }


        // tvNickName is filled through SetNickName from followerId, with nickName passed in as
        // well, rather than set directly as tv_name is.
        SetNickName.setNickName(followerId, tvNickName, nickName);


        // Only "1" selects the male icon; "0", any other value and null all show the female icon.
        if ("1".equals(sex)) {
            iv_sex.setImageResource(R.mipmap.wode_man);
        } else {
            iv_sex.setImageResource(R.mipmap.wode_woman);
        }

        tv_age.setText(item.getAge());

        // tv_fabu_time and tv_release_time both show sysTime as received, without formatting.
        tv_fabu_time.setText(sysTime);





       // Registering these ids with BaseQuickAdapter lets taps reach its item-child click
       // listener, which must tell them apart by view id. They stay registered even when hidden,
       // as ll_juli is when there is no distance.
       helper.addOnClickListener(R.id.tv_guanzhu);
       helper.addOnClickListener(R.id.ll_user_content);
       helper.addOnClickListener(R.id.ll_pic);
       helper.addOnClickListener(R.id.rl_video);
       helper.addOnClickListener(R.id.ll_pinglun);
       helper.addOnClickListener(R.id.ll_zhuanfa);
       helper.addOnClickListener(R.id.ll_dianzan);
       helper.addOnClickListener(R.id.recyclerview);
       helper.addOnClickListener(R.id.ll_zf_item);
       helper.addOnClickListener(R.id.ll_item_more);
       helper.addOnClickListener(R.id.ll_juli);
    }
}
