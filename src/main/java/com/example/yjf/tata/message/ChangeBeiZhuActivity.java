/*
 * Lets the user set a remark name for another user, whose id comes from the intent extra "id".
 * Tapping the title-bar "完成" text checks that the trimmed input is not empty. It then writes the
 * remark to the Tencent IM friend record first, and sends it to the app server only after the IM
 * write succeeds. A server reply with code 200 posts a MyIMEvent on EventBus, returns result code
 * 2 with a "nickname" extra, and closes the screen. If the IM write fails with code 30001, it
 * sends a friend-add request carrying the remark and, if that succeeds, runs the same
 * IM-then-server sequence again.
 */
package com.example.yjf.tata.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyIMEvent;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.TencentIMUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ChangeBeiZhuActivity extends BaseActivity {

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
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    /**
     * The target user's id from the "id" extra, used as the IM friend id and as the server's
     * follower_id; getStringExtra yields null when the extra is absent.
     */
    private String id;

    @Override
    protected int initContentView() {
        return R.layout.activity_change_bei_zhu;
    }

    @Override
    protected void initView() {
        // Creates ChangeBeiZhuActivity_ViewBinding, which fills every @BindView field and routes
        // both clicks to onViewClicked; the fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvCommonTitle.setText("备注");
        // The title bar's text view doubles as the confirm button; its click starts the save path
        // in onViewClicked.
        tvRemark.setText("完成");
        tvRemark.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_common_back, R.id.tvRemark})
    public void onViewClicked(View view) {
        // Back closes without calling setResult, so the caller never sees result code 2 on that
        // path.
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tvRemark:
                // The trimmed text is both validated and saved, so "  Tom " is stored as "Tom" and
                // input of only spaces is rejected with a toast.
                String trim = etBeizhu.getText().toString().trim();
                if (TextUtils.isEmpty(trim)){
                    showToastShort("请输入备注名");
                    return;
                }
                // The IM remark is changed before the server call, so a server failure leaves the
                // IM remark already changed.
                TencentIMUtils.changeBeiZhu(id, trim, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Map<String, String> map = new HashMap<>();
                        map.put("nick_name", trim);
                        map.put("follower_id", id);
                        // The current user's id is read from preferences; the server call carries
                        // all three values: the remark, the target id and this id.
                        map.put("user_id", PrefUtils.getParameter("user_id"));
                        HttpUtils.postHttpMessage("http://203.0.113.10:8082/tt/message/modifyNickName.do", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                            @Override
                            public void requestSuccess(BaseBean json) {
                                // Only code 200 posts the event, sets the result and finishes; the
                                // server's message is toasted either way, so a rejection keeps the
                                // screen open and shows its reason.
                                if (json.getCode() == 200) {
                                    EventBus.getDefault().post(new MyIMEvent("修改了备注", trim));
                                    // Result code 2 with the "nickname" extra lets the launching
                                    // screen display the new remark without reloading it.
                                    setResult(2, new Intent().putExtra("nickname", trim));
                                    finish();
                                }
                                showToastShort(json.getMsg());

                            }

                            @Override
                            public void requestError(String errorMsg, int type) {
                                // A request error leaves the screen open so the user can tap
                                // again.
                                showToastShort("修改失败,请稍后再试!");
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // This failure toast appears for every IM error, including the 30001 case
                        // before the friend-add fallback starts.
                        showToastShort("修改失败,请稍后再试!");
                        // Not a friend yet: add as friend with the remark, then retry
                        if (code == 30001) {
                            // The friend request carries the same trimmed remark, so the remark is
                            // already set if the add succeeds.
                            V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(id);
                            application.setFriendRemark(trim);
                            application.setAddType(2);
                            V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                                @Override
                                public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                                    LogUtil.i("王小明IM修改备注", "加好友成功 " + v2TIMFriendOperationResult.getResultInfo() );
                                    // Repeats the outer flow once the friend exists: the IM remark
                                    // first, then the same server request and the same success
                                    // handling.
                                    TencentIMUtils.changeBeiZhu(id, trim, new V2TIMCallback() {
                                        @Override
                                        public void onSuccess() {
                                            Map<String, String> map = new HashMap<>();
                                            map.put("nick_name", trim);
                                            map.put("follower_id", id);
                                            map.put("user_id", PrefUtils.getParameter("user_id"));
                                            HttpUtils.postHttpMessage("http://203.0.113.10:8082/tt/message/modifyNickName.do", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                                                @Override
                                                public void requestSuccess(BaseBean json) {
                                                    if (json.getCode() == 200) {
                                                        EventBus.getDefault().post(new MyIMEvent("修改了备注", trim));
                                                        setResult(2, new Intent().putExtra("nickname", trim));
                                                        finish();
                                                    }
                                                    showToastShort(json.getMsg());

                                                }

                                                @Override
                                                public void requestError(String errorMsg, int type) {
                                                    showToastShort("修改失败,请稍后再试!");
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(int code, String desc) {
                                            // The fallback makes no further attempt, so each click
                                            // tries the friend-add at most once.
                                            showToastShort("修改失败,请稍后再试!");
                                        }
                                    });

                                }

                                @Override
                                public void onError(int code, String desc) {
                                    // When the friend-add fails, the user sees only the toast and
                                    // no IM or server change is made.
                                    showToastShort("修改失败,请稍后再试!");
                                }
                            });
                        }
                    }
                });
                break;
        }
    }
}
