/*
 * Binds each feed post (avatar, nickname, title, like state and count, linked venue, and an image
 * or video cover) into a list row, and wires the row's clicks. Tapping the row first asks the
 * server whether the post still exists, then opens the photo-text or video detail screen, or
 * removes the row if the post is gone. The like button posts the toggled state to the server,
 * flips the item's flag only on a 200 reply, and broadcasts the change over EventBus. A partial
 * rebind with the "dianzan" payload then redraws just the like icon and count from that flag.
 */
package com.example.yjf.tata.faxian.dongtai;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.faxian.activity.GcVideoXiangQingActivityTwo;
import com.example.yjf.tata.faxian.bean.CircleVerifBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are bound from CirclelistBean items held in the adapter's data list, and those items are
 * also mutated here by the like handling.
 */
public class HomeDongTaiAdapterRight extends BaseQuickAdapter<DongTaiBean.ContentBean.CirclelistBean, BaseViewHolder> {

    public HomeDongTaiAdapterRight(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item) {

        CustomShapeImageView civHeadImage = helper.getView(R.id.civ_head_image);
        // The avatar skips Glide's memory cache but is still kept on disk with every strategy, so
        // each rebind reloads it from disk rather than from the network.
        Glide.with(mContext)
                .load(item.getHead_img())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(civHeadImage);

        ImageView iv_dianzan_state = helper.getView(R.id.iv_dianzan_state);

        // Only the exact string "0" means not liked; any other value, including null, shows the
        // icon as selected.
        if ("0".equals(item.getPraise())){
            iv_dianzan_state.setSelected(false);
        }else{
            iv_dianzan_state.setSelected(true);
        }


        helper.setText(R.id.tv_nickname,item.getNick_name());
        // With BaseQuickAdapter, the second argument means visible, so the title view is hidden
        // whenever the title is null or empty.
        helper.setGone(R.id.textView19, !TextUtils.isEmpty(item.getTitle()));
        helper.setText(R.id.textView19,item.getTitle());
        helper.setText(R.id.tv_zan_num,""+item.getPraise_num());
        helper.setText(R.id.sightspot_name,item.getTicket_name());

        ShadowLayout slJingquLink = helper.getView(R.id.sl_jingqu_link);
        // The venue link is shown only when there is a ticket name, and its click target depends
        // on type_id.
        if (TextUtils.isEmpty(item.getTicket_name())) {
            slJingquLink.setVisibility(View.GONE);
        } else {
            slJingquLink.setVisibility(View.VISIBLE);
        }
        slJingquLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "1" opens a sight spot, "2" a restaurant and "3" a hotel, each receiving
                // spot_id as the "id" extra; any other type_id makes the click do nothing.
                if ("1".equals(item.getType_id())) {
                    goToJingDianDetail(item);
                } else if ("2".equals(item.getType_id())) {
                    goToCanYinDetail(item);
                } else if ("3".equals(item.getType_id())) {
                    goToHotelDetail(item);
                }
            }
        });


        CustomShapeImageView civ_cover = helper.getView(R.id.civ_cover);
        ImageView iv_bofang = helper.getView(R.id.iv_bofang);

        // A non-empty video_url marks the post as a video. This adds the play icon and chooses the
        // video detail screen on click.
        if (!TextUtils.isEmpty(item.getVideo_url())){
            iv_bofang.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getVideo_img())){
                // The dedicated cover image is tried first, and if it fails, Glide falls back to
                // loading the video URL itself as the cover.
                Glide.with(App.context)
                        .load(item.getVideo_img())
                        .error(
                                Glide.with(App.context)
                                        .load(item.getVideo_url()))
                        .into(civ_cover);
            }else{
                Glide.with(App.context)
                        .load(item.getVideo_url())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(civ_cover);
            }
        }else{
            iv_bofang.setVisibility(View.GONE);
            // Without a video, the cover is the first entry of the comma-separated image list,
            // e.g. "a.jpg,b.jpg" loads "a.jpg". A null multi_graph would throw here.
            String[] split = item.getMulti_graph().split(",");
            Glide.with(mContext)
                    .load(split[0])
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(civ_cover);
        }

        ConstraintLayout layout_root = helper.getView(R.id.layout_root);
        layout_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail route uses the same video_url test as the cover, so a row showing a
                // play icon always opens the video screen.
                if (!TextUtils.isEmpty(item.getVideo_url())){
                    goToVideoXiangQing(item.getContent_id(),helper,item);
                }else{
                    goToTuWenXiangQing(item.getContent_id(),helper,item);
                }

            }
        });

        LinearLayout ll_dianzan = helper.getView(R.id.ll_dianzan);
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentPraise(item,helper);
            }
        });

        LinearLayout ll_head_name = helper.getView(R.id.ll_name_head);
        ll_head_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserDetail(item);
            }
        });

    }
    @Override
    protected void convertPayloads(BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item, List<Object> payloads) {
        LogUtil.i("dongtaidianzan","convertPayloads: "+payloads);
        // Only a first payload equal to "dianzan" is handled; other payloads leave the row
        // unchanged because the full convert is not called here.
        if (!payloads.isEmpty() && "dianzan".equals(payloads.get(0))) {
            //只更新点赞图标和数量
            ImageView iv_dianzan_state = helper.getView(R.id.iv_dianzan_state);
            // This runs after contentPraise has already flipped the flag, so "0" means the post
            // was just unliked and the count drops by one, e.g. 12 becomes 11. The new count is
            // written back to the item so a later full bind shows the same number. Each call
            // shifts the stored count again.
            if ("0".equals(item.getPraise())){
                iv_dianzan_state.setSelected(false);
                helper.setText(R.id.tv_zan_num,""+(item.getPraise_num()-1));
                item.setPraise_num(item.getPraise_num()-1);
            }else{
                iv_dianzan_state.setSelected(true);
                helper.setText(R.id.tv_zan_num,""+(item.getPraise_num()+1));
                item.setPraise_num(item.getPraise_num()+1);
            }
        }
    }

    /**
     * 去用户详情
     * @param item
     */
    public void goToUserDetail(DongTaiBean.ContentBean.CirclelistBean item) {
        // The numeric user id is turned into a string by concatenation before being passed to the
        // profile screen.
        UserDetailsActivity.goTo(mContext, item.getUser_id()+"");
    }


    /**
     * 点赞
     *
     * @param item
     */
    private void contentPraise(DongTaiBean.ContentBean.CirclelistBean item, BaseViewHolder helper) {

        // A logged-out user gets a toast and the login screen instead of a request. NEW_TASK lets
        // the adapter context start an activity even when it is not an Activity.
        if (AppUtils.IsLogin()) {
            String url = "http://api.app.example:99/api/Home/praise";
            Map<String, String> map = new HashMap<>();
            map.put("device_id", AppUtils.getId());
            map.put("user_id", PrefUtils.getParameter("user_id"));
            map.put("main_id", item.getContent_id());
            map.put("like_type", "1");
            // The requested status is the opposite of the current flag: a post with praise "0"
            // sends "1" to like it, and any other value sends "0" to unlike it.
            map.put("status", "0".equals(item.getPraise()) ? "1" : "0");
            HttpUtils.postHttpMessage(url, map, BaseBean.class, new RequestCallBack<BaseBean>() {
                @Override
                public void requestSuccess(BaseBean json) {
                    // The local flag changes only after a 200 reply, so a failed request leaves
                    // the icon and count as they were. The server message is shown as a toast
                    // either way.
                    if (json.getCode() == 200) {
                        if ("0".equals(item.getPraise())) {
                            item.setPraise("1");//已点赞
                        } else {
                            item.setPraise("0");//暂未点赞
                        }

                        // The event value joins the content id and new flag with an underscore,
                        // e.g. content 57 just liked gives "57_1", so listeners can match the post
                        // and its state.
                        EventBus.getDefault().post(new MyEvent("动态点赞或取消", item.getContent_id() + "_" + item.getPraise()));
                    }
                    ToastUtils.show(json.getMsg());
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    ToastUtils.show("连接服务器失败!");
                }
            });

        } else {
            ToastUtils.show("请先登录");
            Intent intent = new Intent(mContext, LoginFirstStepActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }


    /**
     * 去图文详情
     */
    public void goToTuWenXiangQing(String content_id,BaseViewHolder helper,DongTaiBean.ContentBean.CirclelistBean item) {


        String url = "http://api.app.example:99/api/Home/trends_verif";
        Map<String, String> map = new HashMap<>();
        map.put("content_id", content_id);
        HttpUtils.postHttpMessage(url, map, CircleVerifBean.class, new RequestCallBack<CircleVerifBean>() {
            @Override
            public void requestSuccess(CircleVerifBean json) {

                // A circle_verif of 1 means the post still exists. Any other value is treated as
                // deleted.
                if (1 == json.getCircle_verif()) {//成功

                    // The publish time passed to the detail screen is sys_time with the "发布"
                    // suffix appended.
                    PhotoTextDetailsActivity.forward(mContext, content_id + "", item.getHead_img() + "", item.getNick_name() + "",item.getSys_time() + "发布");
                } else {
                    ToastUtils.show("此条动态已删除");
                    // The position is looked up when the reply arrives, not taken from the holder,
                    // because rows may have shifted. A result of -1, meaning the item is already
                    // gone, skips the removal.
                    int position = getData().indexOf(item);
                    if (position >= 0) {
                        remove(position);
                    }
                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                ToastUtils.show("连接服务器失败");
            }
        });

    }

    /**
     * 去视频详情
     *
     * @param content_id
     */
    public void goToVideoXiangQing(String content_id,BaseViewHolder helper,DongTaiBean.ContentBean.CirclelistBean item) {

        String url = "http://api.app.example:99/api/Home/trends_verif";
        Map<String, String> map = new HashMap<>();
        map.put("content_id", content_id);
        HttpUtils.postHttpMessage(url, map, CircleVerifBean.class, new RequestCallBack<CircleVerifBean>() {
            @Override
            public void requestSuccess(CircleVerifBean json) {

                if (1 == json.getCircle_verif()) {//成功

                    // The intent is built with the application context but started from the
                    // adapter context. The content id travels under the "type_id" key.
                    Intent intent = new Intent(App.context, GcVideoXiangQingActivityTwo.class);
                    intent.putExtra("type_id", content_id + "");
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.show("此条动态已删除");
                    // As with photo-text posts, the row is removed only if the item is still in
                    // the list when the deletion reply arrives.
                    int position = getData().indexOf(item);
                    if (position >= 0) {
                        remove(position);
                    }
                }


            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                ToastUtils.show("连接服务器失败");
            }
        });
    }

    /**
     * 去景点详情
     */
    public void goToJingDianDetail(DongTaiBean.ContentBean.CirclelistBean item) {
        Intent intent = new Intent(mContext, SightSpotContentActivity.class);
        // Each venue screen receives spot_id as a string under "id". The hotel and restaurant
        // handlers below follow the same pattern.
        intent.putExtra("id", item.getSpot_id()+"");
        mContext.startActivity(intent);
    }

    /**
     * 去餐饮详情
     */
    public void goToCanYinDetail(DongTaiBean.ContentBean.CirclelistBean item) {
        Intent intent = new Intent(mContext, NewFoodContentActivity.class);
        intent.putExtra("id", item.getSpot_id()+"");
        mContext.startActivity(intent);
    }

    /**
     * 去酒店详情
     */
    public void goToHotelDetail(DongTaiBean.ContentBean.CirclelistBean item) {
        Intent intent = new Intent(mContext, HotelContentActivity.class);
        intent.putExtra("id", item.getSpot_id()+"");
        mContext.startActivity(intent);
    }
}
