/*
 * Fills a header with the user's avatar, nickname, status icon and text, a badge from greet_num
 * and an unread count, above a one-page pager of child fragments. setInitView inflates and binds
 * the layout, registers with EventBus, and attaches the pager and the badge.
 * setUserVisibleHint(true), which onResume also forces, posts a MyEvent and fires three
 * independent POST requests whose callbacks write straight into the bound views. onEvent repeats
 * the event post and the status request when one specific message arrives. The click handler opens
 * login or HaoYouListActivity, shows a GongGaoDialog, or saves a status picked in a bottom dialog.
 */
package com.example.yjf.tata.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.FragmentFactory;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.chat.bean.ConditionStatusBean;
import com.example.yjf.tata.chat.bean.GongGaoBean;
import com.example.yjf.tata.chat.cutomblurdialog.SampleBottomDialogFragment;
import com.example.yjf.tata.chat.utils.GetCurState;
import com.example.yjf.tata.dialog.GongGaoDialog;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.shouye.bean.DaZhaoHuListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.NoScrollViewPager;
import com.example.yjf.tata.wode.HaoYouListActivity;
import com.example.yjf.tata.wode.bean.GetUserHomeBean;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class NewLiaoTianFragment extends BaseFragment {
    @BindView(R.id.home_title)
    RelativeLayout homeTitle;
    @BindView(R.id.cv_head)
    CircleImageView cvHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iv_my_state)
    ImageView ivMyState;
    @BindView(R.id.rl_mystate)
    RelativeLayout rlMystate;
    @BindView(R.id.fx_view_pager)
    NoScrollViewPager fxViewPager;
    @BindView(R.id.tv_message_num1)
    TextView tv_message_num1;
    @BindView(R.id.iv_denglu)
    ImageView ivDenglu;
    @BindView(R.id.rl_shaixuan)
    RelativeLayout rlShaixuan;
    /**
     * Drawn on rlShaixuan. Its number comes from greet_num in the getUserHome response.
     */
    private Badge rlShaixuanBadge;

    /**
     * Left empty: all loading happens in setUserVisibleHint.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View setInitView() {
        // With a null parent, the root's layout_* attributes in the XML are not applied.
        View view = LayoutInflater.from(App.context).inflate(R.layout.new_liao_tian_fragment, null);
        ButterKnife.bind(this, view);
        // The guard stops a second setInitView from registering twice, which this EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // Using the child fragment manager ties the pager's pages to this fragment rather than to
        // the activity.
        fxViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
        // false switches to page 0 without a scroll animation.
        fxViewPager.setCurrentItem(0, false);





        // END|TOP pins the badge to the top end corner of rlShaixuan. The shadow is turned off.
        rlShaixuanBadge = new QBadgeView(getContext())
                .setBadgeGravity(Gravity.END|Gravity.TOP)
                .setShowShadow(false )
                .bindTarget(rlShaixuan);
        return view;
    }



    /**
     * EventBus calls this for every posted MyEvent by its onEvent name. Only one exact message
     * text triggers work; all others are ignored.
     */
    public void onEvent(MyEvent event) {
        if (TextUtils.equals("登陆了一下", event.getMsg())) {
            // The event posted here also reaches this method. Its message text differs from the
            // one tested above, so it does not loop.
            EventBus.getDefault().post(new MyEvent("刷新一下聊天列表", "刷新吧"));

            Map<String, String> par = new HashMap<>();
            // user_id is read from preferences at event time, so it reflects whatever was stored
            // on login.
            par.put("user_id",  PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.app.example:99/api/Userinfo/conditionstatus", par, ConditionStatusBean.class, new RequestCallBack<ConditionStatusBean>() {

                @Override
                public void requestSuccess(ConditionStatusBean json) {
                    // Code and content are checked together here. The copy in setUserVisibleHint
                    // nests the same checks.
                    if (json.getCode() == 200 && json.getContent() != null) {

                        if(!TextUtils.isEmpty(json.getContent().getHead_img())){
                            // The placeholder shows while the image loads and the error image on
                            // failure. An empty head_img skips loading, so the previous avatar
                            // stays.
                            Picasso.with(getActivity()).load(json.getContent().getHead_img()).error(R.mipmap.fx_head_mr).placeholder(R.mipmap.fx_head_mr).into(cvHead);
                        }

                        // A null or empty condition_status hides both icon and text. Otherwise
                        // GetCurState maps the string to a drawable id and the raw string is shown
                        // beside it.
                        if(TextUtils.isEmpty(  json.getContent().getCondition_status())){
                            ivMyState.setVisibility(View.GONE);
                            tv_state.setVisibility(View.GONE);
                        }else {
                            ivMyState.setVisibility(View.VISIBLE);
                            ivMyState.setImageResource(GetCurState.getByString(  json.getContent().getCondition_status()));
                            tv_state.setVisibility(View.VISIBLE);
                            tv_state.setText(  json.getContent().getCondition_status());
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                }
            });


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces the visible path on every resume, so the header refreshes whenever the fragment
        // resumes, not only when a pager changes the hint.
        setUserVisibleHint(true);
    }


    @Override
    public void setUserVisibleHint( boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the true case does work; becoming hidden changes nothing.
        if(isVisibleToUser){
            LogUtil.i("liaotianfragment","聊天fragment onresume");
            EventBus.getDefault().post(new MyEvent("刷新一下聊天列表", "刷新吧"));

            // The login prompt ivDenglu is visible only when the user is logged out.
            if (AppUtils.IsLogin()) {
                ivDenglu.setVisibility(View.GONE);



            } else {
                ivDenglu.setVisibility(View.VISIBLE);

            }
            // The three requests run with no ordering between them. Avatar and status are also
            // written by onEvent's request, so whichever response arrives last wins.
            Map<String, String> par = new HashMap<>();
            par.put("user_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.app.example:99/api/Scenic/getUserHome", par, GetUserHomeBean.class, new RequestCallBack<GetUserHomeBean>() {
                @Override
                public void requestSuccess(GetUserHomeBean json) {
                    if (json.getCode() == 200) {

                        String nick_name = json.getContent().getNick_name();
                        tvNickname.setText(nick_name);

                        int greet_num = json.getContent().getGreet_num();
                        // Any value of 0 or less sets the badge to 0, which hides it. For example,
                        // greet_num 3 shows 3 and greet_num -2 shows nothing.
                        if (greet_num>0){
                            rlShaixuanBadge.setBadgeNumber( greet_num);
                        }else {
                            rlShaixuanBadge.setBadgeNumber( 0);
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                }
            });
            //个人状态 接口
            final Map<String, String> map2 = new HashMap<>();
            map2.put("user_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.app.example:99/api/Userinfo/conditionstatus", map2, ConditionStatusBean.class, new RequestCallBack<ConditionStatusBean>() {

                @Override
                public void requestSuccess(ConditionStatusBean json) {
                    if (json.getCode() == 200) {
                        if(json.getContent()!=null){

                            if(!TextUtils.isEmpty(json.getContent().getHead_img())){
                                Picasso.with(getActivity()).load(""+json.getContent().getHead_img()).error(R.mipmap.fx_head_mr).placeholder(R.mipmap.fx_head_mr).into(cvHead);
                            }

                        }

                        // Content is null-checked again before the status branch, so a 200 with no
                        // content leaves icon and text as they were.
                        if(json.getContent()!=null){
                            if(TextUtils.isEmpty(  json.getContent().getCondition_status())){
                                ivMyState.setVisibility(View.GONE);
                                tv_state.setVisibility(View.GONE);
                            }else {
                                ivMyState.setVisibility(View.VISIBLE);
                                ivMyState.setImageResource(GetCurState.getByString(  json.getContent().getCondition_status()));
                                tv_state.setVisibility(View.VISIBLE);
                                tv_state.setText(  json.getContent().getCondition_status());
                            }
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                }
            });


            //招呼列表
            final Map<String, String> map = new HashMap<>();
            map.put("user_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/callList", map, DaZhaoHuListBean.class, new RequestCallBack<DaZhaoHuListBean>() {

                @Override
                public void requestSuccess(DaZhaoHuListBean json) {
                    // Any progress dialog is dismissed on both the success and error paths.
                    stopProgressDialog();
                    if (json.getCode() == 200) {
                        // For example, untreated_num 5 shows "5". A value of 0, a non-200 code or
                        // a failed request all hide the counter.
                        int unreadNum = json.getContent().getUntreated_num();
                        if (unreadNum > 0) {
                            tv_message_num1.setText(String.valueOf(unreadNum));
                            tv_message_num1.setVisibility(View.VISIBLE);
                        } else {
                            tv_message_num1.setVisibility(View.GONE);
                        }


                    } else {
                        tv_message_num1.setVisibility(View.GONE);
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    tv_message_num1.setVisibility(View.GONE);
                    stopProgressDialog();
                }
            });
        }
    }


    /**
     * One handler serves four ids. rl_gonggao has no bound field and is reached only through this
     * click binding.
     */
    @OnClick({R.id.rl_shaixuan, R.id.iv_denglu, R.id.rl_mystate,R.id.rl_gonggao})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_denglu:
                openActivity(LoginFirstStepActivity.class);
                break;
                case R.id.rl_gonggao:
                    // The request body is empty. Success for this endpoint is code 1, not 200 as
                    // elsewhere.
                    Map<String,String> par=new HashMap<>();
                    HttpUtils.postHttpMessage("http://api.app.example:99/api/Im/im_info", par, GongGaoBean.class, new RequestCallBack<GongGaoBean>() {
                        @Override
                        public void requestSuccess(GongGaoBean json) {
                            if (json.getCode()==1){

                                GongGaoDialog dialog=new GongGaoDialog();
                                dialog.setData(json.getData().getTitle(), json.getData().getList());
                                // The dialog is shown through the child fragment manager under the
                                // tag "gonggaoim".
                                dialog.show(getChildFragmentManager(),"gonggaoim");



                            }else {
                                showToastShort(json.getMsg());
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {

                        }
                    });


                    break;
            case R.id.rl_mystate:
                // Changing status requires login. Logged-out users are sent to
                // LoginFirstStepActivity instead.
                if (!AppUtils.IsLogin()) {
                    openActivity(LoginFirstStepActivity.class);
                } else {

                    final SampleBottomDialogFragment sampleBottomDialogFragment = SampleBottomDialogFragment.newInstance();
                    sampleBottomDialogFragment.show(getChildFragmentManager(), "");
                    // show only schedules the dialog's transaction, so the listener is set before
                    // the user can pick a state.
                    sampleBottomDialogFragment.setOnChangeStateListener(new SampleBottomDialogFragment.OnChangeStateListener() {
                        @Override
                        public void selectState(final String state, final int pic_mystate) {

                            Map<String, String> par=new HashMap<>();
                            par.put("user_id",PrefUtils.getParameter("user_id"));
                            par.put("condition_status",state);
                            HttpUtils.postHttpMessage("http://api.app.example:99/api/Userinfo/updatecondition",par,BaseBean.class,new RequestCallBack<BaseBean>(){

                                @Override
                                public void requestSuccess(BaseBean json) {

                                    // The header changes only after the server answers 200. A
                                    // failed request leaves it unchanged and shows nothing.
                                    if(json.getCode()==200){

                                        showToastShort(state);
                                        ivMyState.setImageResource(pic_mystate);
                                        tv_state.setText(state);
                                        ivMyState.setVisibility(View.VISIBLE);
                                        tv_state.setVisibility(View.VISIBLE);



                                    }else {
                                        showToastShort(json.getMsg());
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {

                                }
                            });


                        }
                    });

                }
                break;

            case R.id.rl_shaixuan:

                startActivity(new Intent(getContext(), HaoYouListActivity.class));

                break;



        }
    }







    /**
     * Non-static inner class. getCount is 1, so getItem is only asked for position 0.
     */
    class FragmentAdapter extends FragmentPagerAdapter {



        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
            // position, and reuses the existing one otherwise.
            return FragmentFactory.getMiddle2(position);
        }

        @Override
        public int getCount() {
            return 1;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This only delegates. For FragmentPagerAdapter that detaches the page's fragment
            // rather than removing it.
            super.destroyItem(container, position, object);
        }




    }

}
