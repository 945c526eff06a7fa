/*
 * Builds the bottom "more" popup for a feed post: a horizontal row of friends to forward to, a
 * horizontal row of share targets, a favourite toggle, a report entry and a follow row. show fills
 * the popup from its many string parameters and from item, then makes up to three server calls: a
 * follow check for the poster, a favourite toggle on click, and the friend list that fills
 * rv_haoyou. Favourite results leave the popup as a MyTrendsEvent on the EventBus, not as a return
 * value. The activity window is dimmed while the popup shows and restored on dismissal by
 * backgroundAlpha.
 */
package com.example.yjf.tata.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyTrendsEvent;
import com.example.yjf.tata.faxian.activity.JuBaoActivity;
import com.example.yjf.tata.faxian.bean.FansInfoBean;
import com.example.yjf.tata.faxian.dongtai.DongTaiBean;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.GuanZhuListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.hjq.toast.ToastUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DongTaiMoreActionUtils {
    /**
     * The four flags forward_user_id, forward_type, forward_info_id and isShanChu together decide
     * whether the title rows show. collect, where "0" means not yet collected, sets the
     * favourite's starting look, and item supplies the content id for the favourite request.
     */
    public static void show(Context context, Activity activity , String title, String titleUrl, String Text, String imageUtl, String url, String forward_user_id, String forward_type, String forward_info_id, String isShanChu, String faburen_id, String collect, DongTaiBean.ContentBean.CirclelistBean item){

        PopupWindow mPopupWindow = new PopupWindow(activity);
        View view = activity. getLayoutInflater().inflate(R.layout.shared_layout_new, null);
        //2.设置popupwindow基本属性
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setContentView(view);
        //3.设置动画
        mPopupWindow.setAnimationStyle(R.style.BottomAnimation);
        //设置显示位置
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //4.设置背景透明度
        backgroundAlpha(activity,0.5f);
        //5.当popupwindow消失的时候，恢复
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(activity,1.0f));
        RecyclerView rv_haoyou = view.findViewById(R.id.rv_haoyou);
        RecyclerView rvShared = view.findViewById(R.id.rvShared);
        LinearLayout llTitleOne = view.findViewById(R.id.llTitleOne);
        LinearLayout llTitleTwo = view.findViewById(R.id.llTitleTwo);
        // If all four flags are "0" both title rows are hidden, otherwise both are shown;
        // llTitleOne is then hidden anyway, so only llTitleTwo follows the flags. Example:
        // forward_type "1" shows llTitleTwo and still hides llTitleOne.
        if("0".equals(forward_user_id) && "0".equals(forward_type) && "0".equals(forward_info_id) && "0".equals(isShanChu))
        {
            llTitleOne.setVisibility(View.GONE);
            llTitleTwo.setVisibility(View.GONE);
        }else{
            llTitleOne.setVisibility(View.VISIBLE);
            llTitleTwo.setVisibility(View.VISIBLE);
        }
        llTitleOne.setVisibility(View.GONE);
        // Each RecyclerView needs its own LayoutManager instance, because one manager cannot be
        // attached to two lists.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_haoyou.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShared.setLayoutManager(manager1);
        LinearLayout llJubao = view.findViewById(R.id.ll_jubao);
        LinearLayout ll_guanzhu = view.findViewById(R.id.ll_guanzhu);
        LinearLayout llShoucang = view.findViewById(R.id.ll_shoucang);
        ImageView ivShoucang = view.findViewById(R.id.iv_shoucang);
        TextView tvShoucang = view.findViewById(R.id.tv_shoucang);
        // The follow check runs only for a logged-in user viewing someone else's post, that is, a
        // non-empty faburen_id that differs from the stored user_id. Every branch, both callbacks
        // included, ends with ll_guanzhu hidden, so the row stays hidden whatever the server
        // answers.
        if(AppUtils.IsLogin()){
            if(!TextUtils.isEmpty(faburen_id) && !faburen_id.equals(PrefUtils.getParameter("user_id"))){
                //查看是否关注
                Map<String, String> params = new HashMap<>();
                params.put("user_id", PrefUtils.getParameter("user_id"));
                params.put("fans_id", faburen_id);
                HttpUtils.postHttpMessage("http://api.sample-host.example:99/api/Home/fansinfo", params, FansInfoBean.class, new RequestCallBack<FansInfoBean>() {
                    @Override
                    public void requestSuccess(FansInfoBean json) {
                        if (json.getCode() == 200 && "0".equals(json.getFansinfo())) {
                            ll_guanzhu.setVisibility(View.GONE);
                        } else {
                            ll_guanzhu.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        ll_guanzhu.setVisibility(View.GONE);
                    }
                });
            }else{
                ll_guanzhu.setVisibility(View.GONE);
            }
        }else{
            ll_guanzhu.setVisibility(View.GONE);
        }
        // Any value other than "0", null included, counts as already collected and shows the
        // selected icon with "已收藏".
        if("0".equals(collect)){
            tvShoucang.setText("收藏");
            ivShoucang.setSelected(false);
        }else{
            tvShoucang.setText("已收藏");
            ivShoucang.setSelected(true);
        }
        llShoucang.setVisibility(View.VISIBLE);
        llShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the request starts, so the result is reported only by
                // toast and by the event, not inside the popup.
                mPopupWindow.dismiss();
                Map<String, String> paramsCollect = new HashMap<>();
                paramsCollect.put("device_id", AppUtils.getId());
                paramsCollect.put("user_id", PrefUtils.getParameter("user_id"));
                paramsCollect.put("main_id", item.getContent_id());
                paramsCollect.put("like_type", "1" );

                // The status sent is the opposite of item's current collect value: "0" sends "1"
                // and anything else sends "0". Every request from this button sends like_type "1".
                if("0".equals(item.getCollect())){
                    paramsCollect.put("status","1");
                }else{
                    paramsCollect.put("status","0");
                }
                HttpUtils.postHttpMessage("http://api.sample-host.example:99/api/Home/collect", paramsCollect, BaseBean.class, new RequestCallBack<BaseBean>() {
                    @Override
                    public void requestSuccess(BaseBean json) {
                        if (json.getCode() == 200) {
                            // The event's collect value is the flipped collect parameter, not
                            // item's value, so listeners receive the state that was sent only
                            // while the two agree. Example: collect "0" sends status "1" and posts
                            // collect "1".
                            MyTrendsEvent myTrendsEvent = new MyTrendsEvent("收藏或取消",item.getContent_id());
                            if("0".equals(collect)){
                                myTrendsEvent.setCollect("1");
                            }else{
                                myTrendsEvent.setCollect("0");
                            }
                            EventBus.getDefault().post(myTrendsEvent);
                        }
                        // The server's message is shown whether or not the code was 200.
                        ToastUtils.show(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        ToastUtils.show("连接服务器失败!");
                    }
                });
            }
        });
        // Forward types "9", "4" and "5" hide the report entry; other types leave its visibility
        // unchanged.
        if ("9".equals(forward_type) || "4".equals(forward_type) || "5".equals(forward_type) ) {
            llJubao.setVisibility(View.GONE);
        }
        // The adapter receives the popup so that a share target can close it; the new LinearLayout
        // passed last is a fresh view that is not attached to any screen.
        rvShared.setAdapter(new SharedUtils.SharedAdapter(activity,context,title,titleUrl,Text,imageUtl,url,forward_info_id,forward_user_id,forward_type,mPopupWindow,new LinearLayout(activity)));
        llJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // JuBaoActivity receives the post id as jibao_id along with type "0", and the
                // popup closes after the activity is started.
                Intent intent = new Intent(activity, JuBaoActivity.class);
                intent.putExtra("jibao_id", forward_info_id);
                intent.putExtra("type", "0");
                activity.startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
        // The friend list is requested only when AppUtils.IsHaveInternet reports a connection;
        // otherwise rv_haoyou never gets an adapter.
        if (AppUtils.IsHaveInternet(App.context)) {
            OkHttpUtils.post()
                    .url("http://api.sample-host.example:99/api/Home/friendList")
                    .addParams("follower_id", PrefUtils.getParameter("user_id"))
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // The body can be read only once, so it is kept in string both for
                            // parsing and as the return value handed to onResponse, which ignores
                            // it.
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                GuanZhuListBean guanZhuListBean = JsonUtil.parseJsonToBean(string, GuanZhuListBean.class);
                                if (null != guanZhuListBean) {
                                    int code = guanZhuListBean.getCode();
                                    // parseNetworkResponse runs off the main thread, so the view
                                    // changes are posted through App.handler.
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only a 200 code with a non-empty list installs the
                                            // friend adapter and repeats the title rule above; an
                                            // empty list hides llTitleOne, and any other code
                                            // changes nothing.
                                            if (200 == code) {
                                                List<GuanZhuListBean.ContentBean> content = guanZhuListBean.getContent();
                                                if (null != content && content.size() > 0) {
                                                    SharedUtils.HaoYouAdapter sharedAdapter =  new SharedUtils.HaoYouAdapter(content,forward_info_id,title,Text,imageUtl,forward_type,activity);
                                                    rv_haoyou.setAdapter(sharedAdapter);
                                                    if("0".equals(forward_user_id) && "0".equals(forward_type) && "0".equals(forward_info_id) && "0".equals(isShanChu))
                                                    {
                                                        llTitleOne.setVisibility(View.GONE);
                                                        llTitleTwo.setVisibility(View.GONE);
                                                    }else{
                                                        llTitleOne.setVisibility(View.VISIBLE);
                                                        llTitleTwo.setVisibility(View.VISIBLE);
                                                    }
                                                    llTitleOne.setVisibility(View.GONE);
                                                } else {
                                                    llTitleOne.setVisibility(View.GONE);
                                                }
                                            }
                                        }

                                    });
                                }
                            }

                            return string;
                        }
                        @Override
                        public void onError(Request request, final Exception e) {
                            // A failed request hides llTitleOne, which the earlier rule has
                            // already hidden.
                            llTitleOne.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(Object response) {
                        }
                    });
        }



    }
    /**
     * Pads rlContent away from the navigation bar according to rotation: bottom by the bar height
     * at 0 and 180 degrees, right by its width at 90, and at 270 right on EMUI 3.x or left
     * otherwise. The cast requires rlContent's parent to be a RelativeLayout.
     */
    private static void updatePopupView(View mPopupView, Activity activity) {
        int navHeight = ImmersionBar.getNavigationBarHeight(activity);
        int navWidth = ImmersionBar.getNavigationBarWidth(activity);
        if (null != mPopupView) {
            View v = mPopupView.findViewById(R.id.rlContent);
            mPopupView.post(() -> {
                boolean autoBottom = false;
                boolean autoRight = false;
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                if (rotation == Surface.ROTATION_90) {
                    autoRight = true;
                } else if (rotation == Surface.ROTATION_270) {
                    // neither bottom nor right
                } else {
                    autoBottom = true;
                }
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
                if (autoBottom) {
                    lp.setMargins(0, 0, 0, navHeight);
                } else if (autoRight) {
                    lp.setMargins(0, 0, navWidth, 0);
                } else {
                    boolean leftNavBar = OSUtils.isEMUI3_x();
                    if (leftNavBar) {
                        lp.setMargins(0, 0, navWidth, 0);
                    } else {
                        lp.setMargins(navWidth, 0, 0, 0);
                    }
                }
                v.setLayoutParams(lp);
            });
        }
    }
    /**
     * 设置背景的透明度
     */
    public static void backgroundAlpha(Activity mActivity, float f) {
        // 0.5 dims the activity window behind the popup and 1.0 restores it.
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = f;
        mActivity.getWindow().setAttributes(layoutParams);
    }
}
