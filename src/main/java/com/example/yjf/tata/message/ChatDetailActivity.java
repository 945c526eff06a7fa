/*
 * Shows a details screen for one chat partner, whose id and display name arrive as the Intent
 * extras "id" and "chatName". initData starts two independent POST requests: one loads the
 * partner's head image, and the other decides whether the rlBeizhu row is visible. Neither error
 * callback does anything, so on failure the avatar stays empty and the row stays hidden.
 * onViewClicked sends taps to other activities; for rlLahei it opens a confirm dialog that posts a
 * block request and finishes on code 200. The activity is registered with EventBus from initView
 * until onDestroy, and onEvent rewrites the nickname when a matching message is posted.
 */
package com.example.yjf.tata.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyIMEvent;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.faxian.activity.JuBaoActivity;
import com.example.yjf.tata.faxian.bean.GetAnotherUserInfo;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.bean.GetUserHomeBean;
import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ChatDetailActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_wenxintishi)
    TextView tvWenxintishi;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.rl_jubao)
    RelativeLayout rlJubao;
    @BindView(R.id.rl_lahei)
    RelativeLayout rlLahei;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
/**
 * Partner user id read from the Intent in initData. The rlBeizhu, rlJubao, rl_head and rlLahei
 * actions all pass it on, so it is null for each of them if the extra was absent.
 */
private String id;
    @Override
    protected void initListener() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_chat_detail;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields; initData calls setText on tvNickname, so this bind has to
        // have run before initData.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Paired with unregister in onDestroy; without this registration onEvent is never
        // delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        String chatName = getIntent().getStringExtra("chatName");
        tvNickname.setText(chatName);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", id);
        HttpUtils.postHttpMessage("http://api.chat.example:99/api/Scenic/getUserInfo", map, GetUserHomeBean.class, new RequestCallBack<GetUserHomeBean>() {
            @Override
            public void requestSuccess(GetUserHomeBean json) {
                Glide.with(ChatDetailActivity.this).load(json.getContent().getHead_img()).into(civHead);
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
        // Reset to hidden before the request, so the row appears only once the second response has
        // code 200 and each_other equal to "3".
        rlBeizhu.setVisibility(View.GONE);
        Map<String, String> parameMap = new HashMap<>();
        parameMap.put("follower_id", id);
        // fans_id is the logged-in user's id from preferences, and follower_id is the partner;
        // longitude and latitude come from the stored "x" and "y" values, defaulting to an empty
        // string.
        parameMap.put("fans_id", PrefUtils.getParameter("user_id"));
        parameMap.put("pager", "1");
        parameMap.put("longitude", "" + PrefUtils.getString(App.context, "x", ""));
        parameMap.put("latitude", PrefUtils.getString(App.context, "y", ""));
        HttpUtils.postHttpMessage("http://api.chat.example:99/api/Message/getAnotherUserInfo", parameMap, GetAnotherUserInfo.class, new RequestCallBack<GetAnotherUserInfo>() {
            @Override
            public void requestSuccess(GetAnotherUserInfo json) {
                // A non-200 code leaves the row in its hidden state from the earlier reset.
                if (json.getCode() == 200) {
                    if ("3".equals(json.getContent().getEach_other())) {
                        rlBeizhu.setVisibility(View.VISIBLE);
                    } else {
                        rlBeizhu.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });

    }

    @OnClick({R.id.ll_common_back, R.id.rl_beizhu, R.id.rl_jubao, R.id.rl_head, R.id.rl_lahei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.rl_beizhu:
                // Request code 1 is the one onActivityResult checks for; the result there carries
                // the new name.
                Intent intent1 = new Intent (this,ChangeBeiZhuActivity.class);
                intent1.putExtra("id",id);
                startActivityForResult(intent1,1);

                break;
            case R.id.rl_jubao:
                Intent intent = new Intent(this, JuBaoActivity.class);
                intent.putExtra("jibao_id", id);
                // The id goes under the key "jibao_id", together with the type "3", for
                // JuBaoActivity.
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.rl_head:
                UserDetailsActivity.goTo(App.context, id);
                break;
            case R.id.rl_lahei:
                // Nothing is sent until the user confirms; the cancel button only dismisses the
                // dialog.
                DialogUtils.Builder builder = new DialogUtils.Builder(ChatDetailActivity.this, true, true, "拉黑后他(她)将无法和你互发消息", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress dialog stays up until either callback below stops it.
                        ChatDetailActivity.this.showProgressDialog(false, "进行中...");
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", PrefUtils.getParameter("user_id"));
                        map.put("caller_id", ChatDetailActivity.this.id);
                        map.put("agree", "1");
                        HttpUtils.postHttpMessage("https://api.chat.example:99/api/home/blackUser",map, BaseBean.class, new RequestCallBack<BaseBean>() {
                            @Override
                            public void requestSuccess(BaseBean json) {
                                ChatDetailActivity.this.stopProgressDialog();
                                // Only code 200 sets result code 123321 for the caller, posts a
                                // MyIMEvent and finishes. The server's message is toasted on every
                                // successful response, including right after finish.
                                if (200 == json.getCode()) {
                                    setResult(123321);
                                    EventBus.getDefault().post(new MyIMEvent("执行了一次拉黑"));
                                    finish();
                                }
                                showToastShort(json.getMsg());
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                // A network error only closes the progress dialog; there is no
                                // toast and the screen stays open.
                                stopProgressDialog();
                            }
                        });
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 1 with result code 2, and relies on ChangeBeiZhuActivity returning
        // an Intent with "nickname" whenever it sets code 2.
        if (requestCode ==1 &&resultCode ==2){
            String result = data.getStringExtra("nickname");
            EventBus.getDefault().post(new MyIMEvent("执行了一次拉黑"));
            tvNickname.setText(result);
        }
    }

    /**
     * 刷新逻辑
     */
    public void onEvent(MyIMEvent event) {

        // Any other message is ignored; the null check skips the update when the view field is not
        // bound.
        if ("修改了备注".equals(event.getMsg())) {
            if (tvNickname != null)
                tvNickname.setText(event.getData());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer delivers onEvent to this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
