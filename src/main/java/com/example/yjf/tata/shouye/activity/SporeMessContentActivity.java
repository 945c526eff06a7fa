/*
 * Shows the details of one request to join a trip, identified by the "id" intent extra, and lets
 * the current user accept or refuse it. initData reads the id, and getDataFromNet posts it with
 * the stored user_id, parses the reply and posts a Runnable to App.handler that fills the views;
 * pull-to-refresh runs the same fetch again after a 1.5-second delay. Tapping ivOk or ivNo sends
 * trip_status "1" or "2" through isAgree. On a 200 reply with a group list, exactly three members
 * create a new group chat through the IM UIKit and sendGroupid then reports the new chat id to the
 * server, while a longer list invites each member marked "Y" into an existing group. The id field
 * is shared by the refresh path and both buttons.
 */
package com.example.yjf.tata.shouye.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.shouye.bean.MesTripDetailBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.zijia.bean.JoinTripBean;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoProvider;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so the back button, ivOk and ivNo all go through the
 * single onClick below, which dispatches on the view id.
 */
public class SporeMessContentActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private RefreshLayout refreshLayout;
    private CircleImageView cv_head;
    private TextView tv_name;
    private TextView tvCity;
    private TextView tvState;
    private TextView tvCarType;
    private LinearLayout llIsOk;
    private TextView tvMySelf;
    private TextView tvJoinCarNum;
    private TextView tvJoinPeoNum;
    private ImageView ivSex;
    private TextView tvStartDate;
    private TextView tvTureSex;
    private TextView tvYearsOld;
    private TextView tvSchool;
    private TextView tvPhone;
    private TextView tvCarNumber;
    private TextView tvLocation;
    private ImageView ivOk;
    private ImageView ivNo;
    /**
     * Request id taken from the intent extra in initData; the refresh handler and both buttons
     * reuse it, so every request from this screen targets the same record.
     */
    private String id;

    @Override
    protected int initContentView() {
        return R.layout.spore_mess_content_activity;
    }

    @Override
    protected void initView() {
        // The back button and the title sit inside the included title bar, so they are looked up
        // through title_include rather than directly on view.
        ll_common_back = view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        cv_head = view.findViewById(R.id.cv_head);
        tv_name = view.findViewById(R.id.tv_name);
        tvCity = view.findViewById(R.id.tvCity);
        tvState = view.findViewById(R.id.tvState);
        tvCarType = view.findViewById(R.id.tvCarType);
        llIsOk = view.findViewById(R.id.llIsOk);
        // Bound to tv_introduce despite the field name; the fetch fills it with the introduce
        // value.
        tvMySelf = view.findViewById(R.id.tv_introduce);
        tvJoinCarNum = view.findViewById(R.id.tvJoinCarNum);
        tvJoinPeoNum = view.findViewById(R.id.tvJoinPeoNum);
        ivSex = view.findViewById(R.id.ivSex);
        tvStartDate = view.findViewById(R.id.tvStartDate);
        tvTureSex = view.findViewById(R.id.tvTureSex);
        tvYearsOld = view.findViewById(R.id.tvYearsOld);
        tvSchool = view.findViewById(R.id.tvSchool);
        tvPhone = view.findViewById(R.id.tvPhone);
        tvCarNumber = view.findViewById(R.id.tvCarNumber);
        tvLocation = view.findViewById(R.id.tvLocation);
        ivOk = view.findViewById(R.id.ivOk);
        ivNo = view.findViewById(R.id.ivNo);

    }

    @Override
    protected void initListener() {
        // Only these three views are routed to onClick; any other view id reaching it falls into
        // the empty default case.
        ll_common_back.setOnClickListener(this);
        ivNo.setOnClickListener(this);
        ivOk.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The fetch is delayed 1.5 s on the refresh layout's own view. The indicator is
                // closed right after getDataFromNet starts, not when its reply arrives, because
                // the request runs asynchronously.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches close the indicator and reset the no-more-data flag; the
                        // offline branch also shows a short toast asking the user to check the
                        // connection.
                        if(AppUtils.IsHaveInternet(App.context)){
                            getDataFromNet(id);
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        }else {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                            Toast.makeText(App.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                },1500);//延迟1.5秒刷新
            }
        });
    }

    @Override
    protected void initData() {
        // Blanks the shared title bar text.
        tv_common_title.setText("");
        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged to the fetch and later to the buttons.
        id = getIntent().getStringExtra("id");
        getDataFromNet(id);
    }

    /**
     * Does nothing at all when offline, so no progress dialog is shown; otherwise the dialog
     * opened here is closed by onError or onResponse.
     */
    private void getDataFromNet(String id) {
        if(AppUtils.IsHaveInternet(App.context)){
            showProgressDialog(false);
            OkHttpUtils.post()
                    .url("http://203.0.113.1:8082/tt/message/mesTripDetail.do")
                    .addParams("id", id)
                    .addParams("user_id", PrefUtils.getParameter("user_id"))
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {

                            // Reading and parsing happen in this callback; the views are touched
                            // only inside the Runnable posted to App.handler below.
                            String jsonString = response.body().string();
                            if (!TextUtils.isEmpty(jsonString)) {
                                final MesTripDetailBean mesTripDetailBean = JsonUtil.parseJsonToBean(jsonString, MesTripDetailBean.class);
                                if (mesTripDetailBean != null) {
                                    // Copied into a final local so the posted Runnable can read
                                    // it.
                                    final int code = mesTripDetailBean.getCode();
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Any code other than 200, or a null content object,
                                            // leaves every view as it was and shows no message.
                                            if (200 == code) {
                                                MesTripDetailBean.ContentBean content = mesTripDetailBean.getContent();
                                                if (content != null) {
                                                    String age = content.getAge();
                                                    String boy_num = content.getBoy_num();
                                                    String car_num = content.getCar_num();
                                                    String car_number = content.getCar_number();
                                                    String head_img = content.getHead_img();
                                                    String lady_num = content.getLady_num();
                                                    String introduce = content.getIntroduce();
                                                    String nick_name = content.getNick_name();
                                                    String people_num = content.getPeople_num();
                                                    String position = content.getPosition();
                                                    String school = content.getSchool();
                                                    String sex = content.getSex();
                                                    String user_phone = content.getUser_phone();
                                                    String show_car_number = content.getShow_car_number();
                                                    String start_time = content.getStart_time();
                                                    String seriesid = content.getSeriesid();
                                                    String trip_status = content.getTrip_status();
                                                    String area_name = content.getArea_name();
                                                    // Each text field is set only when its value is
                                                    // non-empty, so a blank value keeps whatever the
                                                    // layout or an earlier load put there.
                                                    if(!TextUtils.isEmpty(area_name)) {
                                                        tvCity.setText(area_name);
                                                    }
                                                    if (!TextUtils.isEmpty(trip_status)) {
                                                        if (!TextUtils.isEmpty(trip_status)) {
                                                            // "0" means still pending: the accept and refuse
                                                            // buttons show and the status text hides. "1" and
                                                            // "2" hide the buttons and show the agreed or
                                                            // refused text; e.g. "2" hides llIsOk and shows the
                                                            // refused label. Any other value changes neither
                                                            // view.
                                                            if ("0".equals(trip_status)) {
                                                                llIsOk.setVisibility(View.VISIBLE);
                                                                tvState.setVisibility(View.GONE);

                                                            } else if ("1".equals(trip_status)) {
                                                                llIsOk.setVisibility(View.GONE);
                                                                tvState.setVisibility(View.VISIBLE);
                                                                tvState.setText("已同意");
                                                            } else if ("2".equals(trip_status)) {
                                                                llIsOk.setVisibility(View.GONE);
                                                                tvState.setVisibility(View.VISIBLE);
                                                                tvState.setText("已拒绝");
                                                            }
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(head_img)) {
                                                        // While loading and on failure, Picasso shows the
                                                        // tata mipmap in the round head view.
                                                        Picasso.with(App.context).load(head_img)
                                                                .error(R.mipmap.tata)
                                                                .placeholder(R.mipmap.tata)
                                                                .into(cv_head);// 图片支持多种源，URL，Resource id，File等等
                                                    }
                                                    if(!TextUtils.isEmpty(nick_name)) {
                                                        tv_name.setText(nick_name);
                                                    }
                                                    if(!TextUtils.isEmpty(user_phone)) {
                                                        tvPhone.setText(user_phone);
                                                    }
                                                    if(!TextUtils.isEmpty(people_num)) {
                                                        tvJoinPeoNum.setText(people_num);
                                                    }
                                                    if(!TextUtils.isEmpty(car_num)) {
                                                        tvJoinCarNum.setText(car_num);
                                                    }
                                                    // Car type and school fall back to a fixed
                                                    // placeholder text when empty, unlike the other
                                                    // fields, which are simply left alone.
                                                    if (!TextUtils.isEmpty(seriesid)) {
                                                        tvCarType.setText(seriesid);
                                                    }else {
                                                        tvCarType.setText("无");
                                                    }
                                                    // Both counts must be present. For example, lady_num
                                                    // "2" and boy_num "3" give "2女生    3男生", with the
                                                    // girls' count first.
                                                    if (!TextUtils.isEmpty(boy_num) && !TextUtils.isEmpty(lady_num)) {
                                                        tvTureSex.setText(lady_num + "女生    " + boy_num + "男生");
                                                    }
                                                    if (!TextUtils.isEmpty(sex)) {
                                                        // "0" shows the woman icon and "1" the man icon; any
                                                        // other value leaves the icon unchanged.
                                                        if ("0".equals(sex)) {
                                                            ivSex.setImageResource(R.mipmap.wode_woman);
                                                        } else if("1".equals(sex)){
                                                            ivSex.setImageResource(R.mipmap.wode_man);
                                                        }
                                                    }
                                                    if(!TextUtils.isEmpty(age)) {
                                                        // A unit suffix is appended, so age "25" is shown as
                                                        // "25岁".
                                                        tvYearsOld.setText(age + "岁");
                                                    }
                                                    if (!TextUtils.isEmpty(school)) {
                                                        tvSchool.setText(school);
                                                    }else {
                                                        tvSchool.setText("无");
                                                    }
                                                    if(!TextUtils.isEmpty(nick_name)) {
                                                        tv_name.setText(nick_name);
                                                    }
                                                    // Both values must be non-empty. "1" shows the plate
                                                    // and "2" shows seven asterisks instead; a hidden
                                                    // plate whose car_number is empty leaves the field
                                                    // untouched.
                                                    if (!TextUtils.isEmpty(car_number) && !TextUtils.isEmpty(show_car_number)) {
                                                        if ("1".equals(show_car_number)) {
                                                            //公开
                                                            tvCarNumber.setText(car_number);
                                                        } else if ("2".equals(show_car_number)) {
                                                            //不公开
                                                            tvCarNumber.setText("*******");
                                                        }
                                                    }
                                                    if(!TextUtils.isEmpty(start_time)) {
                                                        tvStartDate.setText(start_time);
                                                    }
                                                    if(!TextUtils.isEmpty(position)) {
                                                        tvLocation.setText(position);
                                                    }
                                                    if(!TextUtils.isEmpty(introduce)) {
                                                        tvMySelf.setText(introduce);
                                                    }

                                                }
                                            }
                                        }
                                    });
                                }
                            }
                            // The raw string goes on to onResponse, which ignores it and only
                            // closes the dialog.
                            return jsonString;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // A failed request only closes the dialog; the user gets no message
                            // and the views stay unchanged.
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(Object o) {
                            stopProgressDialog();
                        }
                    });
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.ivOk:
                Log.i("活动页面", "parseNetworkResponse: 点击同意"+id+"---"+PrefUtils.getParameter("user_id"));
                // Both buttons send the same id and stored user_id, differing only in trip_status:
                // "1" to agree, "2" to refuse.
                isAgree(id, PrefUtils.getParameter("user_id"),"1");
                break;

            case R.id.ivNo:
                isAgree(id, PrefUtils.getParameter("user_id"),"2");
                break;
            default:
                break;
        }
    }
    /**
     * 是否同意加入
     * @param id
     * @param user_id
     * @param trip_status
     */
    private void isAgree(final String id, String user_id, final String trip_status) {
        // Offline, a tap does nothing and gives no feedback. Unlike the other two requests, no
        // progress dialog is shown for this one.
        if(AppUtils.IsHaveInternet(App.context)) {
            OkHttpUtils.post()//给网络发送请求
                    .url("http://203.0.113.1:8082/tt/trip/agreeOrRefuseJoinTrip.do")//请求的链接
                    .addParams("id ",id)
                    .addParams("user_id", user_id)
                    .addParams("trip_status", trip_status)
                    .build()
                    .execute(new Callback() {

                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String jsonString = response.body().string();
                            // Logs the raw reply before parsing.
                            Log.i("活动页面", "parseNetworkResponse: "+jsonString);
                            if (!TextUtils.isEmpty(jsonString)) {
                                final JoinTripBean joinTripBean = JsonUtil.parseJsonToBean(jsonString, JoinTripBean.class);
                                if (joinTripBean != null) {
                                    final int code = joinTripBean.getCode();
                                    final String msg = joinTripBean.getMsg();
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Read inside the Runnable; it is only used when the
                                            // code is 200.
                                            final JoinTripBean.ContentBean content = joinTripBean.getContent();
                                            if (200 == code) {
                                                if (content != null) {
                                                    final String group_id = content.getGroup_id();
                                                    String tencent_id = content.getTencent_id();
                                                    String group_name = content.getGroup_name();
                                                    List<JoinTripBean.ContentBean.GroupListBean> groupList = content.getGroupList();
                                                    // The buttons are swapped for the status text only
                                                    // when groupList is present. The text comes from the
                                                    // trip_status that was sent, not from the reply, so
                                                    // any value other than "1" shows the refused label.
                                                    if (groupList != null) {
                                                        //隐藏按钮，显示处理结果
                                                        llIsOk.setVisibility(View.GONE);
                                                        tvState.setVisibility(View.VISIBLE);
                                                        if("1".equals(trip_status)){
                                                            tvState.setText("已同意");
                                                        }else {
                                                            tvState.setText("已拒绝");
                                                        }
                                                        // Exactly three entries start a new group chat with
                                                        // all three as members. For example, three entries
                                                        // yield three GroupMemberInfo objects, each with
                                                        // account set to user_id and name card set to
                                                        // nick_name, passed along with the reply's group_id
                                                        // and group_name.
                                                        if (groupList.size() == 3) {
                                                            //创建群聊
                                                            ArrayList<GroupMemberInfo> mMemberIds = new ArrayList<>();
                                                            for (JoinTripBean.ContentBean.GroupListBean bean : groupList) {
                                                                String user_id = bean.getUser_id();
                                                                String nick_name = bean.getNick_name();
                                                                GroupMemberInfo groupMemberInfo = new GroupMemberInfo();
                                                                groupMemberInfo.setAccount(user_id);
                                                                groupMemberInfo.setNameCard(nick_name);
                                                                mMemberIds.add(groupMemberInfo);
                                                            }

                                                            // group_id here is the server's group id;
                                                            // createGroupChat later sends it back together with
                                                            // the chat id that the IM UIKit returns.
                                                            createGroupChat(group_id,mMemberIds,group_name);
                                                            Log.i("ooooooooooo" , new Gson().toJson(mMemberIds));
                                                        } else if (groupList.size() > 3) {
                                                            //加人
                                                            for (JoinTripBean.ContentBean.GroupListBean bean : groupList) {
                                                                // With more than three entries, only those whose
                                                                // is_join is "Y" are invited, each through its own
                                                                // addMember call into the group named by tencent_id.
                                                                // Fewer than three entries get no group action
                                                                // beyond the status change.
                                                                String is_join = bean.getIs_join();
                                                                String user_id = bean.getUser_id();
                                                                if ("Y".equals(is_join)) {
                                                                    addMember(user_id,tencent_id,group_id);
                                                                }
                                                            }

                                                        }
                                                    }


                                                }
                                            }
                                            // Shows the server's msg for every parsed reply,
                                            // including non-200 codes and replies without a group
                                            // list.
                                            Toast.makeText(SporeMessContentActivity.this,msg,Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                            return jsonString;
                        }

                        // Transport failures and ignored results are silent for this request.
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object o) {

                        }
                    });
        }
    }


    //加人创建
    private void addMember(String add_user_id, String tencent_id,String group_id) {
        // inviteGroupMembers takes a list, so the single user id is wrapped in a one-element list.
        List<String> list = new ArrayList<>();
        list.add(add_user_id);
        // A new provider is built on each call, and the target group is identified only by
        // tencent_id.
        GroupInfoProvider groupInfoProvider = new GroupInfoProvider();
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(tencent_id);
        // Loads the group with id tencent_id into the provider before the invite call that
        // follows.
        groupInfoProvider.loadGroupInfo(groupInfo);
        groupInfoProvider.inviteGroupMembers(list, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Both outcomes of the invite are only logged; the screen and the server are not
                // updated.
                Log.i("活动页面_邀请人加群", "onSuccess: "+data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.i("活动页面_邀请人加群____失败", "失败  +errmsg"+errMsg+"module"+module+"_int_"+errCode);
            }
        });
    }

    //获取uerid去创建群聊
    private void createGroupChat(final String groupId, final ArrayList<GroupMemberInfo> mMembers, String group_name) {
        // Builds the group from the server's name, used as both the chat name and the group name,
        // and from the member list built in isAgree. The type is set to "Private" before the group
        // is created.
        GroupInfo info = new GroupInfo();
        info.setChatName(group_name);
        info.setGroupName(group_name);
        info.setMemberDetails(mMembers);
        info.setGroupType("Private");
        info.setJoinType(-1);
        // Logs the group description as JSON before the create call.
        Log.i("12121212", new Gson().toJson(info));
        GroupChatManagerKit.createGroupChat(info, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.i("活动页面_创建群聊成功___", "parseNetworkResponse: " + data.toString());

                // The success payload is cast to String and used as the new chat's id. It is sent
                // to the server only after creation succeeds, so the server's group is linked to
                // the chat only on this path.
                String groupTencentId = (String) data;
                sendGroupid(groupTencentId, groupId);

                Log.i("活动页面_创建群聊返回的id", "parseNetworkResponse: " + groupTencentId);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure the user sees a long toast with the code and message, and the server
                // is never told.
                ToastUtil.toastLongMessage("createGroupChat fail:" + errCode + "=" + errMsg);
            }
        });
    }

    //创建群之后发送群id给后台
    private void sendGroupid(String tencent_id,String group_id) {
        // Offline, the new chat id is not reported and nothing retries. Otherwise this posts the
        // pair of ids with a progress dialog, which onError or onResponse closes.
        if(AppUtils.IsHaveInternet(App.context)){
            showProgressDialog(false);
            OkHttpUtils.post()//给网络发送请求
                    .url("http://203.0.113.1:8082//tt/trip/updateTencent_id.do")//请求的链接
                    .addParams("tencent_id", tencent_id)
                    .addParams("group_id", group_id)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String jsonString = response.body().string();
                            Log.i("活动页面_updateTencent_id", "parseNetworkResponse: " + jsonString);
                            if (!TextUtils.isEmpty(jsonString)) {
                                // Only msg is read from the reply; the code is not checked, so any
                                // parsed reply is reported to the user.
                                CallSuccessBean successBean = JsonUtil.parseJsonToBean(jsonString, CallSuccessBean.class);
                                if (successBean != null) {
                                    final String msg = successBean.getMsg();
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Posted to App.handler so the toast is shown from the
                                            // handler's thread rather than from this callback.
                                            showToastShort(msg);
                                        }
                                    });
                                }
                            }
                            return jsonString;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // Both outcomes close the dialog; a failure shows no message.
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(Object o) {
                            stopProgressDialog();
                        }
                    });
        }


    }
}
