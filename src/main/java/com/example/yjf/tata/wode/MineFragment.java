/*
 * Shows the signed-in user's profile page, with counts, badges and entry rows that lead to the
 * other account screens. setInitView registers with EventBus, inflates and binds the layout, and
 * wires pull-to-refresh to getDataFromNet. onResume calls checkLogin, which re-reads the stored
 * user id and either shows the logged-out overlay or refetches the profile, so data reloads on
 * every resume. getDataFromNet sends two independent POSTs: one fills the text views and
 * preferences, the other sets the membership badge. Every click goes through one onClick, which
 * sends logged-out users to login; the shop entry chains further requests and can end in one of
 * two dialogs.
 */
package com.example.yjf.tata.wode;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.bean.UserTypeBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ServiceSelectDialog;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.AddressMangeListActivity;
import com.example.yjf.tata.wode.activity.ExpertAuthenticationActivity;
import com.example.yjf.tata.wode.activity.FeedBackActivity;
import com.example.yjf.tata.wode.activity.MyCollectActivity;
import com.example.yjf.tata.wode.activity.MyDynamic2Activity;
import com.example.yjf.tata.wode.activity.MyInteractedActivity;
import com.example.yjf.tata.wode.activity.MySelfInfoActivity;
import com.example.yjf.tata.wode.activity.RealNameRenZhengActivity;
import com.example.yjf.tata.wode.activity.WhoLookedMeActivity;
import com.example.yjf.tata.wode.activity.ZhenRenRenZhengActivity;
import com.example.yjf.tata.wode.bean.GetUserHomeBean;
import com.example.yjf.tata.wode.bean.XiaoDianStateBean;
import com.example.yjf.tata.wode.mytakeup.activity.MyTakeUpdActivity;
import com.example.yjf.tata.wode.mytravel.activity.MyTravelActivity;
import com.example.yjf.tata.wode.new_invite.MyInviteNewActivity;
import com.example.yjf.tata.wode.qianbao.CardCouponsListActivity;
import com.example.yjf.tata.wode.qianbao.WdQianBaoActivity;
import com.example.yjf.tata.wode.rescue.activity.RescueListActivity;
import com.example.yjf.tata.wode.traveler.activity.TravelTeacherActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XDRenZhengActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XDShangChuanShenFenActivity;
import com.example.yjf.tata.wode.xiaodian.activity.XiaoDianMainActivity;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @describe 我的
 */
public class MineFragment extends BaseFragment {

    /**
     * The view fields below are filled by ButterKnife.bind in setInitView and are null before it
     * runs. Several names differ from their layout ids, for example llWdxd is bound to ll_ttxd and
     * llLushu to ll_address_manage.
     */
    @BindView(R.id.head)
    CustomShapeImageView head;
    @BindView(R.id.er_code)
    ImageView erCode;
    @BindView(R.id.er_dunpai)
    ImageView erDunpai;
    @BindView(R.id.linearLayout9)
    LinearLayout linearLayout9;
    @BindView(R.id.linearLayout7)
    LinearLayout linearLayout7;
    @BindView(R.id.tvZhaoHuNum)
    TextView tvZhaoHuNum;
    @BindView(R.id.tvGZNum)
    TextView tvGZNum;
    @BindView(R.id.country_num)
    TextView countryNum;
    @BindView(R.id.provs_num)
    TextView provsNum;
    @BindView(R.id.tvFansNum)
    TextView tvFansNum;
    @BindView(R.id.tvFriend)
    TextView tvFriend;
    @BindView(R.id.ll_skgw)
    LinearLayout llSkgw;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.ll_fensi)
    LinearLayout llFensi;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.ll_qianbao)
    LinearLayout llQianbao;
    @BindView(R.id.ll_ttxd)
    LinearLayout llWdxd;
    @BindView(R.id.ll_lxs)
    LinearLayout llLxs;
    @BindView(R.id.ll_lps)
    LinearLayout llSyx;
    @BindView(R.id.ll_zhenren)
    LinearLayout llZhenren;
    @BindView(R.id.ll_shiming)
    LinearLayout llShiming;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_daren)
    LinearLayout llDaren;
    @BindView(R.id.ll_fankui)
    LinearLayout llFankui;
    @BindView(R.id.foot_constraintlayout)
    ConstraintLayout footConstraintlayout;
    @BindView(R.id.shadowLayout4)
    ShadowLayout shadowLayout4;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_base_info)
    TextView tvBaseInfo;
    @BindView(R.id.tv_tata_id)
    TextView tvTataId;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.info_constraintlayout)
    ConstraintLayout infoConstraintlayout;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_zhuce)
    ImageView ivZhuce;
    @BindView(R.id.rlUnLogin)
    RelativeLayout rlUnLogin;
    @BindView(R.id.iv_denglu)
    ImageView ivDenglu;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.iv_diqiubg)
    RelativeLayout ivDiqiubg;
    @BindView(R.id.ll_wdlx)
    LinearLayout llWdlx;
    @BindView(R.id.ll_hyzx)
    LinearLayout llHyzx;
    @BindView(R.id.ll_huiyuan)
    LinearLayout llHuiyuan;
    @BindView(R.id.iv_shiming)
    ImageView ivShiming;
    @BindView(R.id.iv_zhenren)
    ImageView ivZhenren;
    @BindView(R.id.iv_daren)
    ImageView ivDaren;
    @BindView(R.id.iv_huiyuan)
    ImageView ivHuiyuan;
    @BindView(R.id.ll_address_manage)
    LinearLayout llLushu;
    @BindView(R.id.ll_whdg)
    LinearLayout llWhdg;
    @BindView(R.id.ll_wddt)
    LinearLayout llWddt;
    @BindView(R.id.ll_shoucang)
    LinearLayout llShoucang;
    @BindView(R.id.ll_wdlp)
    LinearLayout llWdlp;
    @BindView(R.id.ll_yaoqing)
    LinearLayout llYaoqing;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_dazhaohu)
    LinearLayout llDazhaohu;
    @BindView(R.id.iv_unlogin_setting)
    ImageView ivUnloginSetting;
    @BindView(R.id.ll_wddd)
    LinearLayout llWddd;
    @BindView(R.id.setting)
    ImageView setting;
    /**
     * Avatar URL from the last successful profile response; the same value is also written to
     * preferences under "head_img".
     */
    private String head_img;
    private String nick_name;
    /**
     * Stored login id, re-read in setInitView and again in every checkLogin; an empty string means
     * not logged in. It is sent as the key of the profile request.
     */
    private String user_id;
    /**
     * Holds at most the current avatar URL, because the list is cleared before each add; its size
     * is 0 or 1.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected View setInitView() {
        // 注册事件分发
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine, null);
        // Binding must come before any field is used; the listener setup just below already needs
        // smartRefreshLayout.
        ButterKnife.bind(this, v);
        // An empty default marks the logged-out case that checkLogin tests for.
        user_id = PrefUtils.getString(getActivity(), "user_id", "");

        // A pull-down refetches both requests; each callback of the profile request calls
        // finishRefresh, so the spinner stops on success, on a non-200 code and on a network
        // error.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDataFromNet();
            }
        });

        //未登录状态设置图标
        ivUnloginSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(UnLoginSettingActivity.class);
            }
        });

        return v;

    }

    /**
     * Fires the profile request and the membership request at the same time, with no ordering
     * between their callbacks. The first request uses the user_id field; the second reads the id
     * from preferences through getParameter.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Scenic/getUserHome", map, GetUserHomeBean.class, new RequestCallBack<GetUserHomeBean>() {
            @Override
            public void requestSuccess(GetUserHomeBean json) {
                // The refresh is ended before the code check, so a non-200 reply also stops the
                // spinner.
                smartRefreshLayout.finishRefresh();
                if (json.getCode() == 200) {
                    GetUserHomeBean.ContentBean content = json.getContent();
                    head_img = content.getHead_img();
                    String level = content.getLevel();
                    String sex = content.getSex();
                    nick_name = content.getNick_name();
                    // The nickname is stored under "my_nick_name" here, and under "nick_name"
                    // further down only when it is non-empty.
                    PrefUtils.putParameter("my_nick_name", nick_name);
                    String tt_number = content.getTt_number();
                    String area_name = content.getArea_name();
                    int attention_num = content.getAttention_num();
                    int fans_num = content.getFans_num();
                    String friend_num = content.getFriend_num();
                    String age = content.getAge();
                    String school = content.getSchool();
                    String introduce = content.getIntroduce();
                    int greet_num = content.getGreet_num();
                    if (!TextUtils.isEmpty(level)) {
                        // Any non-empty level is stored under "er_code_isvip" whatever its value.
                        PrefUtils.putParameter("er_code_isvip", level);
                        if ("1".equals(level)) {
                        }
                    }
                    tvTel.setText(json.getContent().getUser_phone());
                    // The phone row is hidden when the server sends no phone.
                    tvTel.setVisibility(!TextUtils.isEmpty(json.getContent().getUser_phone()) ? View.VISIBLE : View.GONE);
                    // Prefixing with an empty string turns the numeric counts into text for
                    // setText.
                    provsNum.setText("" + json.getContent().getProvs_num());
                    countryNum.setText("" + json.getContent().getCountry_num());
                    if (!TextUtils.isEmpty(nick_name)) {
                        tvName.setText(nick_name);
                        PrefUtils.putParameter("nick_name", nick_name);
                    }
                    if (!TextUtils.isEmpty(area_name)) {

                    }
                    // For the int counts, appending an empty string always yields a non-empty
                    // string, so these labels are set on every successful response, 0 included.
                    if (!TextUtils.isEmpty(attention_num + "")) {
                        tvGZNum.setText(attention_num + "");
                    }

                    if (!TextUtils.isEmpty(fans_num + "")) {
                        tvFansNum.setText(fans_num + "");
                    }

                    // friend_num is already a String, and it is written with the same
                    // concatenation as the numeric counts.
                    if (!TextUtils.isEmpty(friend_num + "")) {
                        tvFriend.setText(friend_num + "");
                    }

                    if (!TextUtils.isEmpty(greet_num + "")) {
                        tvZhaoHuNum.setText(greet_num + "");
                    }

                    if (!TextUtils.isEmpty(age)) {

                    }
                    if (!TextUtils.isEmpty(school)) {

                    }
                    if (!TextUtils.isEmpty(tt_number)) {
                        // The TT number is shown with a fixed label prefix and also kept in
                        // preferences under "tt_num_er_code".
                        tvTataId.setText("沓沓号：" + tt_number);
                        PrefUtils.putParameter("tt_num_er_code", tt_number);
                    }
                    if (!TextUtils.isEmpty(introduce)) {
                        tvIntroduce.setText(introduce);
                    } else {
                        // An empty introduction shows a fixed prompt instead, and tapping
                        // tv_introduce opens MySelfInfoActivity.
                        tvIntroduce.setText("你还没有个人简介，点击添加~");
                    }
                    if (!TextUtils.isEmpty(sex)) {
                        if ("0".equals(sex)) {
                        } else if ("1".equals(sex)) {
                        }
                    }
                    if (!TextUtils.isEmpty(head_img)) {
                        // Clearing first keeps imgList at a single entry across repeated
                        // refreshes.
                        imgList.clear();
                        PrefUtils.putString(App.context, "head_img", head_img);
                        imgList.add(head_img);
                        // skipMemoryCache makes each refresh bypass Glide's memory cache, while
                        // DiskCacheStrategy.ALL still keeps it on disk. Loading with App.context
                        // ties the request to the application rather than to this fragment.
                        Glide.with(App.context).load(head_img).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(head);
                    }

                    // Builds one summary line from whichever parts are present. Age "0" counts as
                    // missing, and later parts get a " · " prefix. Example: age "25", height
                    // "175", industry empty, area "X" gives "25岁  · 175 · X". With no age, the
                    // text starts with " · ".
                    tvBaseInfo.setText((TextUtils.isEmpty(json.getContent().getAge()) || TextUtils.equals("0", json.getContent().getAge()) ? "" : json.getContent().getAge() + "岁 ")
                            + (TextUtils.isEmpty(json.getContent().getHeight()) ? "" : " · " + json.getContent().getHeight())
                            + (TextUtils.isEmpty(json.getContent().getIndustry()) ? "" : " · " + json.getContent().getIndustry())
                            + (TextUtils.isEmpty(json.getContent().getArea_name()) ? "" : " · " + json.getContent().getArea_name()));
                    // If every part is empty the label text is "", so the row is hidden; the trim
                    // means stray spaces alone also hide it.
                    tvBaseInfo.setVisibility(!TextUtils.isEmpty(tvBaseInfo.getText().toString().trim()) ? View.VISIBLE : View.GONE);

                } else {
                    // On a non-200 code no views are touched and the server's message is shown as
                    // a toast.
                    ToastUtils.show(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                //给出提示
                smartRefreshLayout.finishRefresh();
                ToastUtils.show("连接服务器失败!");
            }
        });

        //查询个人会员最新状态回显到是否展示图标
        Map<String, String> map1 = new HashMap<>();
        map1.put("user_id", PrefUtils.getParameter("user_id"));
        // Sets the badge from vip_status: 1 and 3 show the purchase image, 2 shows the trial
        // image, and any other value hides it. A non-200 status leaves the badge as it was; a
        // network error hides it.
        HttpUtils.postHttpMessage("http://mag.other.example:99/api/tatapublic/userType", map1, UserTypeBean.class, new RequestCallBack<UserTypeBean>() {
            @Override
            public void requestSuccess(UserTypeBean json) {
                if (json.getStatus() == 200) {
                    if (json.getData().getVip_status() == 1) {
                        ivZhuce.setVisibility(View.VISIBLE);
                        ivZhuce.setImageResource(R.mipmap.wd_huiyuan_goumai);
                    } else if (json.getData().getVip_status() == 2) {
                        ivZhuce.setVisibility(View.VISIBLE);
                        ivZhuce.setImageResource(R.mipmap.wd_huiyuan_shiyong);
                    } else if (json.getData().getVip_status() == 3) {
                        ivZhuce.setVisibility(View.VISIBLE);
                        ivZhuce.setImageResource(R.mipmap.wd_huiyuan_goumai);
                    } else {
                        ivZhuce.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                ivZhuce.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        // Because checkLogin runs on every resume, returning from login or from the profile editor
        // shows fresh data without a manual pull.
        super.onResume();
        checkLogin();
    }

    private void checkLogin() {
        // The id is re-read because it can change while another screen is in front, for example
        // after login or logout.
        user_id = PrefUtils.getString(getActivity(), "user_id", "");
        if (TextUtils.isEmpty(user_id)) {
            // When logged out no request is sent; the overlay covers whatever profile text was
            // shown before.
            rlUnLogin.setVisibility(View.VISIBLE);
        } else {
            getDataFromNet();
            rlUnLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty because all loading happens through onResume and the refresh listener.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * ButterKnife binds this handler to every listed id, including ids with no field here such as
     * ll_wdcard and head_name. The login check runs before the switch.
     */
    @OnClick({R.id.iv_diqiubg, R.id.ll_wdcard, R.id.er_dunpai, R.id.er_code, R.id.setting, R.id.head, R.id.tv_name,
            R.id.tv_tata_id, R.id.tv_base_info, R.id.ll_friend, R.id.ll_guanzhu, R.id.ll_fensi, R.id.iv_zhuce,
            R.id.ll_wddt, R.id.ll_skgw, R.id.ll_whdg, R.id.ll_hyzx, R.id.ll_wddd, R.id.ll_wdlx, R.id.ll_lxs,
            R.id.ll_lps, R.id.ll_address_manage, R.id.ll_qianbao, R.id.ll_ttxd, R.id.ll_yaoqing, R.id.ll_fankui,
            R.id.ll_kefu, R.id.iv_denglu, R.id.rlUnLogin, R.id.ll_help, R.id.ll_shoucang, R.id.ll_wdlp,
            R.id.iv_huiyuan, R.id.ll_huiyuan, R.id.iv_shiming, R.id.ll_shiming, R.id.iv_zhenren, R.id.ll_zhenren,
            R.id.iv_daren, R.id.ll_daren, R.id.info_constraintlayout, R.id.foot_constraintlayout, R.id.tv_introduce,
            R.id.head_name})
    public void onClick(View view) {
        // One intent serves both the follow list and the fans list; the "type" extra set in each
        // case tells them apart.
        Intent intent = new Intent(getContext(), GuanZhuListActivity.class);
        // This local id hides the field and comes from getParameter; the map built here is handed
        // to openTaTaShop and openVipCenter.
        String user_id = PrefUtils.getParameter("user_id");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        // This check comes first, so a logged-out user reaches the login screen from any listed
        // view. The iv_denglu and rlUnLogin cases below are therefore only reached while logged
        // in.
        if (!AppUtils.IsLogin()) {
            openActivity(LoginFirstStepActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.er_code://二维码
                openActivity(MyErCodeActivity.class);
                break;

            case R.id.er_dunpai://二维码盾牌
                ToastUtils.show("一个盾牌");
                break;

            case R.id.info_constraintlayout://个人信息
                openActivity(MySelfInfoActivity.class);
                break;
            case R.id.iv_denglu://去登录
                openActivity(LoginFirstStepActivity.class);
                break;
            case R.id.tv_name://昵称
            case R.id.head://头像
            case R.id.head_name://昵称下面
            case R.id.tv_base_info://基本信息
            case R.id.tv_tata_id://信息显示
            case R.id.tv_introduce://介绍
                //查看个人信息
                openActivity(MySelfInfoActivity.class);
                break;
            //关注
            case R.id.ll_guanzhu:
                // The follow list is skipped when its count label reads "0"; the fans list has no
                // such check.
                if ("0".equals(tvGZNum.getText().toString().trim())) {
                    return;
                }
                intent.putExtra("type", "guanzhu");
                startActivity(intent);
                break;

            //粉丝
            case R.id.ll_fensi://我的粉丝
                intent.putExtra("type", "fensi");
                startActivity(intent);
                break;
            case R.id.ll_friend://好友
                startActivity(new Intent(getContext(), HaoYouListActivity.class));
                break;

            //谁看过我
            case R.id.ll_skgw:
                openActivity(WhoLookedMeActivity.class);
                break;
            //钱包
            case R.id.ll_qianbao:
                openActivity(WdQianBaoActivity.class);
                break;
            //卡卷
            case R.id.ll_wdcard:
                openActivity(CardCouponsListActivity.class);
                break;
            //我的订单
            case R.id.ll_wddd:
                openActivity(MyOrderListActivity.class);
                break;
            //投投小店
            case R.id.ll_ttxd:
                // Passes the local id and map; the shop flow decides its target screen from server
                // replies.
                openTaTaShop(user_id, map);
                break;
            //我的路线
            case R.id.ll_wdlx:
                openActivity(MyTravelActivity.class);
                break;
            case R.id.ll_lxs:
                openActivity(TravelTeacherActivity.class);
                break;
            case R.id.ll_address_manage:
                openActivity(AddressMangeListActivity.class);
                break;
            case R.id.iv_zhenren:
            case R.id.ll_zhenren://真人认证
                openActivity(ZhenRenRenZhengActivity.class);
                break;
            case R.id.ll_shiming://实名认证
            case R.id.iv_shiming:
                openActivity(RealNameRenZhengActivity.class);
                break;

            // Unlike most rows, the rescue, feedback, dynamics and gift screens are started
            // through their own static forward helpers.
            case R.id.ll_help://求救
                RescueListActivity.forward(getContext());
                break;
            //达人
            case R.id.ll_daren://达人
            case R.id.iv_daren:
                openActivity(ExpertAuthenticationActivity.class);
                break;

            //反馈
            case R.id.ll_fankui://反馈
                FeedBackActivity.forward(getActivity());
                break;

            case R.id.rlUnLogin:
                openActivity(LoginFirstStepActivity.class);
                break;
            // The badge and the member-center row both open HuiYuanZhongXinTwoActivity, through
            // vipInit and openVipCenter.
            case R.id.iv_zhuce:
                vipInit();
                break;
            //会员中心
            case R.id.ll_hyzx:
                openVipCenter(map);
                break;
            //我的互动
            case R.id.ll_whdg:
                openActivity(MyInteractedActivity.class);
                break;
            //我的动态
            case R.id.ll_wddt:
                MyDynamic2Activity.forward(getActivity());
                break;
            //我的收藏
            case R.id.ll_shoucang:
                openActivity(MyCollectActivity.class);
                break;

            //我的礼包
            case R.id.ll_wdlp:
                MyTakeUpdActivity.forward(getActivity());
                break;

            //我的邀请
            case R.id.ll_yaoqing:
                openActivity(MyInviteNewActivity.class);
                break;

            //客服
            case R.id.ll_kefu:
                // The dialog is created with the testDialog style and a fixed title each time the
                // row is tapped.
                new ServiceSelectDialog(getActivity(), R.style.testDialog, "客服").show();
                break;
            case R.id.setting:
                openActivity(SheZhiActivity.class);
                break;
            // Listed ids without a case, such as iv_diqiubg, ll_lps, iv_huiyuan, ll_huiyuan and
            // foot_constraintlayout, land here after the login check.
            default:
                break;
        }
    }


    // EventBus 事件回调
    public void onEvent(MyEvent event) {
        // EventBus calls this method through its onEvent naming convention for each posted
        // MyEvent, which needs the registration made in setInitView; the message text selects the
        // branch.
        String msg = event.getMsg();
        if (TextUtils.equals("刷新我的", msg)) {
        } else if (TextUtils.equals("登录成功了", msg)) {
        }
    }

    //办理
    private void vipInit() {
        // Opens the member center; reached from the membership badge.
        HuiYuanZhongXinTwoActivity.forward(getContext());
    }

    //成为会员
    private void openVipCenter(Map<String, String> map) {
        // Same destination as vipInit; the map argument is not read.
        HuiYuanZhongXinTwoActivity.forward(getContext());
    }

    //投投小店
    private void openTaTaShop(String user_id, Map<String, String> map) {
        // Checks connectivity first, then fetches the profile again so the shop decision uses the
        // server's current level rather than a stored one. Level "1" shows the membership prompt.
        // Any other non-empty level goes on to the shop status request. An empty level or a
        // non-200 code ends the flow with nothing shown.
        if (AppUtils.IsHaveInternet(App.context)) {
            HttpUtils.postHttpMessage("http://api.app.example:99/api/Scenic/getUserHome", map, GetUserHomeBean.class, new RequestCallBack<GetUserHomeBean>() {
                @Override
                public void requestSuccess(GetUserHomeBean json) {
                    if (200 == json.getCode()) {
                        GetUserHomeBean.ContentBean content = json.getContent();
                        if (!TextUtils.isEmpty(content.getLevel())) {
                            if ("1".equals(content.getLevel())) {
                                querenDialog();
                            } else {
                                //开通投投小店
                                Map<String, String> map = new HashMap<>();
                                // user_id is the method parameter captured by the callback; this
                                // inner map hides the outer one and adds the device id.
                                map.put("user_id", user_id);
                                map.put("device_id", AppUtils.getId(getActivity()));
                                // The progress dialog is stopped in both callbacks, so it closes
                                // on a non-200 status, on a null info and on a network error.
                                showProgressDialog(getActivity(), false);
                                HttpUtils.postHttpMessage("http://api.app.example:99/api/Shop/findusershopstatic", map, XiaoDianStateBean.class, new RequestCallBack<XiaoDianStateBean>() {
                                    @Override
                                    public void requestSuccess(XiaoDianStateBean json) {
                                        if (200 == json.getStatus()) {
                                            XiaoDianStateBean.InfoBean info = json.getInfo();
                                            if (info != null) {
                                                String refuse_content = info.getRefuse_content();
                                                // shop_static is turned into text before the
                                                // compare. Per the inline note: 0 opens identity
                                                // upload, 1 opens the shop, 2 shows the rejection
                                                // reason with a reapply button, and any other value
                                                // (such as 3, waiting for review) opens
                                                // XDRenZhengActivity.
                                                String shopStatic = info.getShop_static()+"";
                                                if ("0".equals(shopStatic)) {
                                                    XDShangChuanShenFenActivity.forward(getActivity(),0);
                                                } else if ("1".equals(shopStatic)) {
                                                    openActivity(XiaoDianMainActivity.class);
                                                } else if ("2".equals(shopStatic)) {
                                                    //弹窗审核失败
                                                    tiShi("审核失败", refuse_content,"重新申请");
                                                } else {
                                                    openActivity(XDRenZhengActivity.class);
                                                }
                                                //0等待上传身份信息1.小店已开启2.审核失败3.等待审核
                                            }
                                        }
                                        stopProgressDialog();
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorType) {
                                        stopProgressDialog();
                                    }
                                });
                            }
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    ToastUtils.show("连接服务器失败!");
                }
            });
        } else {
            showToastShort("请检查网络连接");
        }
    }

    //先开通会员弹窗
    private void querenDialog() {
        // Builds the "become a member first" prompt. The view is inflated with the application
        // context, while the dialog itself uses the activity.
        View view = LayoutInflater.from(App.context).inflate(R.layout.queren_dialog, null);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        TextView tv_queren = view.findViewById(R.id.tv_queren);
        TextView tv_tishi_content = view.findViewById(R.id.tv_tishi_content);
        tv_tishi_content.setText("您还不是会员，请您先开通会员\n完成会员信息");
        // The window attributes are set after show() so that they apply to the window the dialog
        // is using.
        final AlertDialog dialog01 = new AlertDialog.Builder(getActivity(), R.style.Dialog).setView(view).show();
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = metric.heightPixels;
        WindowManager.LayoutParams layoutParams = dialog01.getWindow().getAttributes();
        // Width is the screen width minus a fixed 400 px and height is half the screen; on a
        // 1080×2340 screen that is 680×1170 px.
        layoutParams.width = width - 400;
        layoutParams.height = height / 2;
        dialog01.getWindow().setAttributes(layoutParams);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog01.dismiss();
            }
        });
        // Confirm opens the member center before dismissing; cancel only dismisses.
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转跳会员开通页面
                HuiYuanZhongXinTwoActivity.forward(getContext());
                dialog01.dismiss();
            }
        });
        // Not cancelable, so only the two buttons close the prompt, not back or an outside tap.
        dialog01.setCancelable(false);
        dialog01.show();
    }

    //提示弹窗
    private void tiShi(String title, String content, String dd) {
        // Shows a message dialog with a title, body and one button, using the given texts. The
        // button label dd also selects the action.
        View view = LayoutInflater.from(App.context).inflate(R.layout.made_line_dialog_layout, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_know.setText(dd);
        final AlertDialog dialog01 = new AlertDialog.Builder(getContext(), R.style.Dialog).setView(view).show();
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = metric.heightPixels;
        WindowManager.LayoutParams layoutParams = dialog01.getWindow().getAttributes();
        // Width is four fifths of the screen and height is half; on a 1080×2340 screen that is
        // 864×1170 px.
        layoutParams.width = width * 4 / 5;
        layoutParams.height = height / 2;
        dialog01.getWindow().setAttributes(layoutParams);
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转到修改资质页面
                if ("重新申请".equals(dd)) {
                    openActivity(XDRenZhengActivity.class);
                }
                dialog01.dismiss();

            }
        });
        // Not cancelable, so the single button is the only way out.
        dialog01.setCancelable(false);
        dialog01.show();
    }

}
