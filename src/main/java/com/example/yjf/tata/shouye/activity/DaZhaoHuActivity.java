/*
 * Shows the greetings other users have sent to the signed-in user and lets the user agree to or
 * ignore each one, or handle every pending one at once. getDataFromNet posts the stored user_id to
 * the call-list endpoint. It writes the pending count into untreated_num and the header text, then
 * replaces the list adapter with a new DaZhaoHuAdapter built from the returned rows. Row buttons
 * call chuli for one greeting, and the footer buttons call chuliAll. Both reload through
 * getDataFromNet on a success code, so counts and row states are taken from the server rather than
 * edited locally.
 */
package com.example.yjf.tata.shouye.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.AdListView;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.shouye.bean.DaZhaoHuListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.xiaoxi.GotoChatUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lidroid.xutils.util.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaZhaoHuActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private AdListView lv_list;
    private TextView tvZhaoHu;
    private TextView tvAllHuLve;
    /**
     * Pending count from the last successful load. It starts at 0, so the bulk buttons refuse to
     * act until a load has reported pending greetings.
     */
    private int untreated_num; //未处理数量
    private TextView tvAllAgree;
    private RefreshLayout refreshLayout;

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        View view = this.view;
        // Both title views sit inside the included title layout, so they are looked up under
        // title_include rather than directly on the root view.
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        lv_list = (AdListView) view.findViewById(R.id.lv_list);
        tvZhaoHu = (TextView) view.findViewById(R.id.tvZhaoHu);
        tvAllHuLve = (TextView) view.findViewById(R.id.tvAllHuLve);
        tvAllAgree = (TextView) view.findViewById(R.id.tvAllAgree);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);

    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tvAllHuLve.setOnClickListener(this);
        tvAllAgree.setOnClickListener(this);
        // The first load of the list is started here, together with the click and refresh wiring;
        // initData only sets the title.
        getDataFromNet();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 1500 ms, then checks the network. finishRefresh runs right after the
                // request is started, so the spinner stops before the asynchronous reload returns.
                // setNoMoreData(false) resets the end-of-data state in both branches.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            getDataFromNet();
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                            Toast.makeText(App.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1500);
            }
        });
    }

    private void getDataFromNet() {
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/callList", map, DaZhaoHuListBean.class,
                new RequestCallBack<DaZhaoHuListBean>() {

                    @Override
                    public void requestSuccess(DaZhaoHuListBean json) {
                        stopProgressDialog();
                        // Only code 200 updates the header and the list. Any other code leaves the
                        // previous rows and count in place and only closes the dialog.
                        if (200 == json.getCode()) {
                            DaZhaoHuListBean.ContentBean content = json.getContent();
                            //未处理数量
                            untreated_num = content.getUntreated_num();
                            // For example, a count of 3 gives the header "您有3个打招呼".
                            tvZhaoHu.setText("您有" + untreated_num + "个打招呼");
                            List<DaZhaoHuListBean.ContentBean.CallListBean> callList = content.getCallList();
                            // A null or empty list still gets a fresh adapter over an empty list.
                            // This clears rows from an earlier load instead of leaving them on
                            // screen.
                            if (callList != null && callList.size() > 0) {
                                lv_list.setAdapter(new DaZhaoHuAdapter(callList));
                            } else {
                                List<DaZhaoHuListBean.ContentBean.CallListBean> beans = new ArrayList<>();
                                lv_list.setAdapter(new DaZhaoHuAdapter(beans));
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                    }
                });
    }


    @Override
    protected void initData() {
        tv_common_title.setText("打招呼");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // Both bulk actions are refused with a toast when the last load reported no pending
            // greetings. The check uses the server count, not the number of rows on screen.
            case R.id.tvAllAgree://同意所有
                if (untreated_num == 0) {
                    showToastShort("暂无需要处理的打招呼内容");
                    return;
                }
                chuliAll(PrefUtils.getParameter("user_id"), "2");
                break;
            case R.id.tvAllHuLve://忽略所有
                if (untreated_num == 0) {
                    showToastShort("暂无需要处理的打招呼内容");
                    return;
                }
                chuliAll(PrefUtils.getParameter("user_id"), "3");
                break;
        }
    }

    /**
     * 一键处理
     *
     * @param user_id
     * @param type    2-同意 3-忽略
     */
    private void chuliAll(String user_id, String type) {
        showProgressDialog(true, "处理中");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("agree", type);
        // The type is sent as the agree parameter, using the same codes as a row's agree state: 2
        // agrees and 3 ignores.
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/updateAllCall", map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
            @Override
            public void requestSuccess(CallSuccessBean json) {
                stopProgressDialog();
                if (200 == json.getCode()) {
                    // On code 200, an EventBus event tagged dazhaohuchuli is posted for other
                    // subscribers, and then the list is reloaded. The server message is shown
                    // whatever the code is.
                    EventBus.getDefault().post(new MyEvent("dazhaohuchuli"));
                    getDataFromNet();
                }
                showToastShort(json.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Used by the ignore button. It passes a null caller_id, so no chat message follows a
     * successful update.
     */
    private void chuli(String id, String user_id, String type) {
        chuli(id, user_id, type, null);
    }

    /**
     * Sends the single-greeting update only when the network is available; offline, nothing is
     * sent and nothing is shown. The response is parsed inside parseNetworkResponse, and all UI
     * work is posted from there to App.handler.
     */
    private void chuli(String id, String user_id, String type, final String caller_id) {
        if (AppUtils.IsHaveInternet(App.context)) {
            OkHttpUtils
                    .post()
                    .url("http://api.app.example:99/api/Home/updateCall")
                    .addParams("id", id)
                    .addParams("user_id", user_id)
                    .addParams("agree", type)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // string() reads the whole body once. The raw text is returned to
                            // onResponse, which leaves it unused.
                            String result = response.body().string();
                            if (!TextUtils.isEmpty(result)) {
                                CallSuccessBean requestBean = JsonUtil.parseJsonToBean(result,
                                        CallSuccessBean.class);
                                if (requestBean != null) {
                                    final int code = requestBean.getCode();
                                    final String msg = requestBean.getMsg();
                                    // In this library, parseNetworkResponse runs on the network
                                    // thread. That is why the IM send, the reload and the toast
                                    // are posted to the main-thread handler instead of being run
                                    // here.
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (200 == code) {
                                                // Only the agree path passes caller_id. So only an
                                                // accepted greeting sends an opening text to the
                                                // caller through the Tencent IM SDK, and it does so
                                                // before the list reloads.
                                                if (caller_id != null) {
                                                    V2TIMManager.getInstance().sendC2CTextMessage("我们开始聊天啦~~", caller_id, new V2TIMValueCallback<V2TIMMessage>() {
                                                        @Override
                                                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                                                            LogUtils.e("消息发送成功 ");
                                                        }

                                                        @Override
                                                        public void onError(int code, String desc) {

                                                        }
                                                    });
                                                }
                                                getDataFromNet();
                                            }
                                            // The server message is shown for any parsed code,
                                            // failures included. An empty or unparseable body
                                            // shows nothing.
                                            showToastShort(msg);
                                        }
                                    });
                                }
                            }
                            return result;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // Transport failures show a generic network message and do not reload
                            // the list.
                            showToastShort("请检查网络连接");
                        }

                        @Override
                        public void onResponse(Object response) {

                        }
                    });
        }
    }


    @Override
    protected int initContentView() {
        return R.layout.dazhaohu_activity;
    }

    /**
     * Holds the list it is given and reads it directly. getCount calls size without a null check,
     * so callers pass a non-null list; getDataFromNet passes an empty one when there are no rows.
     */
    public class DaZhaoHuAdapter extends BaseAdapter {
        private List<DaZhaoHuListBean.ContentBean.CallListBean> callList;

        public DaZhaoHuAdapter(List<DaZhaoHuListBean.ContentBean.CallListBean> callList) {
            this.callList = callList;
        }

        @Override
        public int getCount() {
            return callList.size();
        }

        @Override
        public Object getItem(int position) {
            return callList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as the item id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DaZhaoHuViewHoler viewHoler;
            // Recycled rows reuse the holder stored in the tag. Anything set on a view below
            // carries over to the next row shown in that view unless that row's branch sets it
            // again.
            if (convertView == null) {
                convertView = LayoutInflater.from(App.context).inflate(R.layout.dazhaohu_list_item, null);
                viewHoler = new DaZhaoHuViewHoler(convertView);
                convertView.setTag(viewHoler);
            } else {
                viewHoler = (DaZhaoHuViewHoler) convertView.getTag();
            }

            if (callList != null) {
                final DaZhaoHuListBean.ContentBean.CallListBean callListBean = callList.get(position);
                if (callListBean != null) {
                    final String agree = callListBean.getAgree();
                    final String caller_id = callListBean.getCaller_id();
                    String head_img = callListBean.getHead_img();
                    final int id = callListBean.getId();
                    final String level = callListBean.getLevel();
                    final String sex = callListBean.getSex();
                    final String nick_name = callListBean.getNick_name();
                    final String user_id = callListBean.getUser_id();

                    if (!TextUtils.isEmpty(head_img)) {
                        // Shows the default image while loading and on failure.
                        Picasso.with(App.context)
                                .load(head_img)
                                .error(R.mipmap.tata)
                                .placeholder(R.mipmap.tata)
                                .into(viewHoler.ciHead);
                    } else {
                        // With no image URL, any pending Picasso load into this recycled view is
                        // cancelled, so an earlier row's picture cannot arrive later. The default
                        // image is then shown.
                        Picasso.with(App.context).cancelRequest(viewHoler.ciHead);
                        viewHoler.ciHead.setImageResource(R.mipmap.tata);
                    }
                    viewHoler.ciHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the avatar opens the profile of caller_id, the sender, not
                            // of the row's user_id.
                            UserDetailsActivity.goTo(App.context, caller_id);
                        }
                    });
                    if (!TextUtils.isEmpty(nick_name)) {
                        viewHoler.tvName.setText(nick_name);
                    } else {
                        viewHoler.tvName.setText("");
                    }

                    if(!TextUtils.isEmpty(callListBean.getMsg_text())){
                        viewHoler.tv_content.setText(callListBean.getMsg_text());
                        viewHoler.tv_content.setVisibility(View.VISIBLE);
                    }else{
                        viewHoler.tv_content.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(level)) {

                        // Level "1" hides the VIP icon and uses the plain name colour. Any other
                        // non-empty level shows the icon and a red name. An empty level changes
                        // neither.
                        if ("1".equals(level)) {
                            viewHoler.ivVip.setVisibility(View.GONE);
                            viewHoler.tvName.setTextColor(getResources().getColor(R.color._101010));
                        } else {
                            viewHoler.ivVip.setVisibility(View.VISIBLE);
                            viewHoler.tvName.setTextColor(getResources().getColor(R.color.red));
                        }
                    }

                    if (!TextUtils.isEmpty(sex)) {  //性别(0-女,1-男)
                        // Any sex value other than "0" or "1" hides the icon; an empty value
                        // leaves it unchanged.
                        if ("0".equals(sex)) {
                            viewHoler.ivSex.setVisibility(View.VISIBLE);
                            viewHoler.ivSex.setImageResource(R.mipmap.zhaohu_woman);
                        } else if ("1".equals(sex)) {
                            viewHoler.ivSex.setVisibility(View.VISIBLE);
                            viewHoler.ivSex.setImageResource(R.mipmap.zhaohu_man);
                        } else {
                            viewHoler.ivSex.setVisibility(View.GONE);
                        }
                    }

                    if (!TextUtils.isEmpty(agree)) {
                        //-- 1-未处理 2-同意 3-忽略
                        if ("1".equals(agree)) {
                            viewHoler.tvSendMessage.setVisibility(View.GONE);
                            viewHoler.tvHuLve.setVisibility(View.VISIBLE);
                            viewHoler.tvAgree.setVisibility(View.VISIBLE);
                        } else if ("2".equals(agree)) {
                            viewHoler.tvSendMessage.setVisibility(View.VISIBLE);
                            viewHoler.tvHuLve.setVisibility(View.GONE);
                            viewHoler.tvAgree.setVisibility(View.GONE);
                        } else {
                            viewHoler.tvSendMessage.setVisibility(View.GONE);
                            viewHoler.tvHuLve.setVisibility(View.GONE);
                            viewHoler.tvAgree.setVisibility(View.GONE);
                        }
                    }
                    viewHoler.tvSendMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    // A tap on the row does something only for agreed greetings. App.use_im
                    // chooses between opening a Tencent IM chat, built from the caller's id and
                    // nickname, and GotoChatUtil.jump with the caller id.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 1-未处理 2-同意 3-忽略
                            if ("2".equals(agree)) {
                                if (App.use_im){
                                    ChatInfo info = new ChatInfo();
                                    info.setType(1);
                                    info.setId(caller_id);
                                    info.setChatName(nick_name);
                                    GotoChatUtil.jumpTencentIM(info);
                                }else {
                                    GotoChatUtil.jump(caller_id);
                                }
                            }
                        }
                    });


                    viewHoler.tvHuLve.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row id is sent as text; for example, id 42 becomes "42". The
                            // user_id comes from the row, not from preferences.
                            chuli(id + "", user_id, "3");
                        }
                    });
                    viewHoler.tvAgree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passing caller_id here makes chuli send the opening chat message to
                            // the sender once the server accepts the update.
                            chuli(id + "", user_id, "2", caller_id);
                            LogUtils.e(user_id);
                            LogUtils.e(caller_id);
                        }
                    });
                }
            }
            return convertView;
        }


        /**
         * Caches the row's child views so that getView looks them up once per inflated row.
         */
        class DaZhaoHuViewHoler {
            private CircleImageView ciHead;
            private TextView tvName;
            private ImageView ivSex;
            private ImageView ivVip;
            private TextView tvAgree;
            private TextView tv_content;
            private TextView tvHuLve;
            private TextView tvSendMessage;

            public DaZhaoHuViewHoler(View inflate) {
                ciHead = (CircleImageView) inflate.findViewById(R.id.ciHead);
                tvName = (TextView) inflate.findViewById(R.id.tvName);
                ivSex = (ImageView) inflate.findViewById(R.id.ivSex);
                ivVip = (ImageView) inflate.findViewById(R.id.ivVip);
                tvAgree = (TextView) inflate.findViewById(R.id.tvAgree);
                tv_content = (TextView) inflate.findViewById(R.id.tv_content);
                tvHuLve = (TextView) inflate.findViewById(R.id.tvHuLve);
                tvSendMessage = (TextView) inflate.findViewById(R.id.tvSendMessage);
            }
        }
    }
}
