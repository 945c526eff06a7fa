/*
 * Binds feed posts to list rows and handles the actions on each row. convert fills in the avatar,
 * like state, counts, title, linked place and cover, and attaches click handlers. The like handler
 * sends the new like state to the server and, on success, flips the item's praise field and posts
 * an EventBus event. convertPayloads handles the partial "dianzan" update by redrawing the like
 * icon and adjusting the stored count. Before a post opens, the server is asked whether it still
 * exists, and a post that no longer exists is removed from the list.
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

public class HomeDongTaiAdapter extends BaseQuickAdapter<DongTaiBean.ContentBean.CirclelistBean, BaseViewHolder> {
    public HomeDongTaiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DongTaiBean.ContentBean.CirclelistBean item) {
        CustomShapeImageView civHeadImage = helper.getView(R.id.civ_head_image);
        Glide.with(mContext).load(item.getHead_img()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(civHeadImage);

        ImageView ivDianzanState = helper.getView(R.id.iv_dianzan_state);
        // Only the exact string "0" means not liked; any other value, null included, shows the
        // icon as selected.
        if ("0".equals(item.getPraise())) {
            ivDianzanState.setSelected(false);
        } else {
            ivDianzanState.setSelected(true);
        }

        helper.setText(R.id.tv_nickname, item.getNick_name());
        helper.setText(R.id.tv_browse_num, item.getBrowse());
        // The second argument of setGone is visibility, so the title view shows only when the
        // title is non-empty.
        helper.setGone(R.id.textView19, !TextUtils.isEmpty(item.getTitle()));
        helper.setText(R.id.textView19, item.getTitle());
        // Adding "" makes the count a String; passing a bare int to setText would be treated as a
        // string resource id.
        helper.setText(R.id.tv_zan_num, item.getPraise_num() + "");
        helper.setText(R.id.sightspot_name, item.getTicket_name());


        ShadowLayout slJingquLink = helper.getView(R.id.sl_jingqu_link);
        if (TextUtils.isEmpty(item.getTicket_name())) {
            slJingquLink.setVisibility(View.GONE);
        } else {
            slJingquLink.setVisibility(View.VISIBLE);
        }
        slJingquLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type_id "1", "2" and "3" open SightSpotContentActivity, NewFoodContentActivity
                // and HotelContentActivity; any other value makes the tap do nothing.
                if ("1".equals(item.getType_id())) {
                    goToJingDianDetail(item);
                } else if ("2".equals(item.getType_id())) {
                    goToCanYinDetail(item);
                } else if ("3".equals(item.getType_id())) {
                    goToHotelDetail(item);
                }
            }
        });
        CustomShapeImageView civCover = helper.getView(R.id.civ_cover);
        ImageView ivBofang = helper.getView(R.id.iv_bofang);

        // For a video post the play icon shows. The cover comes from video_img, and if that load
        // fails Glide falls back to loading video_url; when video_img is empty, video_url is
        // loaded directly.
        if (!TextUtils.isEmpty(item.getVideo_url())) {
            ivBofang.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getVideo_img())) {
                Glide.with(App.context).load(item.getVideo_img()).error(Glide.with(App.context).load(item.getVideo_url())).into(civCover);
            } else {
                Glide.with(App.context).load(item.getVideo_url()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(civCover);
            }
        } else {
            ivBofang.setVisibility(View.GONE);
            // For an image post multi_graph is a comma-separated list and its first entry is the
            // cover, so "a.jpg,b.jpg" shows a.jpg. An empty string splits to one empty entry, so
            // index 0 always exists.
            String[] mulGraphs = item.getMulti_graph().split(",");

            Glide.with(mContext).load(mulGraphs[0]).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(civCover);
        }
        ConstraintLayout layoutRoot = helper.getView(R.id.layout_root);
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presence of video_url alone decides between the video and the image-text
                // detail flow.
                if (!TextUtils.isEmpty(item.getVideo_url())) {//视频
                    goToVideoXiangQing(item.getContent_id(), helper, item);
                } else {//图文
                    goToTuWenXiangQing(item.getContent_id(), helper, item);
                }
            }
        });

        LinearLayout llDianzan = helper.getView(R.id.ll_dianzan);
        llDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentPraise(item, helper);
            }
        });
        LinearLayout llNameHead = helper.getView(R.id.ll_name_head);
        llNameHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserDetail(item);
            }
        });
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item, List<Object> payloads) {
        LogUtil.i("dongtaidianzan", "convertPayloads: " + payloads);
        // Only the first payload is checked, and any other payload leaves the row unchanged.
        // praise is read as the new state: with count 5, praise "1" shows 6 and praise "0" shows
        // 4. The new count is written back into the item so a later full convert shows the same
        // number.
        if (!payloads.isEmpty() && "dianzan".equals(payloads.get(0))) {
            ImageView ivDianzanState = helper.getView(R.id.iv_dianzan_state);
            if ("0".equals(item.getPraise())) {
                ivDianzanState.setSelected(false);
                helper.setText(R.id.tv_zan_num, (item.getPraise_num() - 1) + "");
                item.setPraise_num((item.getPraise_num() - 1));
            } else {
                ivDianzanState.setSelected(true);
                helper.setText(R.id.tv_zan_num, (item.getPraise_num() + 1) + "");
                item.setPraise_num((item.getPraise_num() + 1));
            }
        }
    }

    public void goToUserDetail(DongTaiBean.ContentBean.CirclelistBean item) {
        UserDetailsActivity.goTo(mContext, item.getUser_id() + "");

    }

    private void contentPraise(final DongTaiBean.ContentBean.CirclelistBean item, final BaseViewHolder helper) {
        if (AppUtils.IsLogin()) {
            Map<String, String> map = new HashMap<>();
            // Logged-out users get a toast and the login screen instead of a request.
            map.put("device_id", AppUtils.getId());
            map.put("user_id", PrefUtils.getParameter("user_id"));
            map.put("main_id", item.getContent_id());
            map.put("like_type", "1");
            // status is the state being asked for: "1" to like when praise is "0", otherwise "0"
            // to unlike.
            map.put("status", "0".equals(item.getPraise()) ? "1" : "0");
            HttpUtils.postHttpMessage("http://api.sample-host.example:99/api/Home/praise", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                @Override
                public void requestSuccess(BaseBean json) {
                    // praise flips only on code 200, while the server message is shown whatever
                    // the code.
                    if (json.getCode() == 200) {
                        if ("0".equals(item.getPraise())) {
                            item.setPraise("1");
                        } else {
                            item.setPraise("0");
                        }


                        // The event text joins content_id and the new praise with "_", for example
                        // "88_1" after liking post 88.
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
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an Activity
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Asks the server whether the post still exists before opening it. circle_verif 1 opens the
     * detail; any other value removes this post's row from the list, if it is still present when
     * the response arrives.
     */
    public void goToTuWenXiangQing(final String content_id, final BaseViewHolder helper, final DongTaiBean.ContentBean.CirclelistBean item) {
        Map<String, String> map = new HashMap<>();
        map.put("content_id", content_id);
        HttpUtils.postHttpMessage("http://api.sample-host.example:99/api/Home/trends_verif", map, CircleVerifBean.class, new RequestCallBack<CircleVerifBean>() {
            @Override
            public void requestSuccess(CircleVerifBean json) {
                if (1 == json.getCircle_verif()) {
//                    发现动态图文详情
                    PhotoTextDetailsActivity.forward(mContext, content_id + "", item.getHead_img() + "", item.getNick_name() + "", item.getSys_time() + "发布");
                } else {
                    ToastUtils.show("此条动态已删除");
                    // The row is found by the item rather than the holder's position, which may be
                    // stale after the list changed while the request was in flight.
                    int index = getData().indexOf(item);
                    if (index >= 0) {
                        remove(index);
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
     * Runs the same existence check as goToTuWenXiangQing, but on success opens
     * GcVideoXiangQingActivityTwo with the content id in the type_id extra.
     */
    public void goToVideoXiangQing(final String content_id, final BaseViewHolder helper, final DongTaiBean.ContentBean.CirclelistBean item) {
        Map<String, String> map = new HashMap<>();
        map.put("content_id", content_id);
        HttpUtils.postHttpMessage("http://api.sample-host.example:99/api/Home/trends_verif", map, CircleVerifBean.class, new RequestCallBack<CircleVerifBean>() {
            @Override
            public void requestSuccess(CircleVerifBean json) {
                if (1 == json.getCircle_verif()) {

                    Intent intent = new Intent(App.context, GcVideoXiangQingActivityTwo.class);
                    intent.putExtra("type_id", content_id + "");
                    mContext.startActivity(intent);

                } else {
                    ToastUtils.show("此条动态已删除");
                    int index = getData().indexOf(item);
                    if (index >= 0) {
                        remove(index);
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
     * This and the two methods below pass spot_id as a String "id" extra; only the target activity
     * differs.
     */
    public void goToJingDianDetail(DongTaiBean.ContentBean.CirclelistBean item) {
        //景点详情
        Intent intent = new Intent(mContext, SightSpotContentActivity.class);
        intent.putExtra("id", item.getSpot_id() + "");
        mContext.startActivity(intent);
    }

    public void goToCanYinDetail(DongTaiBean.ContentBean.CirclelistBean item) {
        //餐饮详情
        Intent intent = new Intent(mContext, NewFoodContentActivity.class);
        intent.putExtra("id", item.getSpot_id() + "");
        mContext.startActivity(intent);
    }

    public void goToHotelDetail(DongTaiBean.ContentBean.CirclelistBean item) {
        //酒店详情
        Intent intent = new Intent(mContext, HotelContentActivity.class);
        intent.putExtra("id", item.getSpot_id() + "");
        mContext.startActivity(intent);
    }

}
