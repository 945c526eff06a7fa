/*
 * Screen for writing a greeting to another user, whose id comes from the intent extra follower_id.
 * The confirm button posts the trimmed text together with the current user's id, nickname and
 * avatar read from preferences. A reply code of 200 returns RESULT_OK to the caller and closes the
 * screen. Any other reply only shows the server message. Click handling is bound through
 * ButterKnife annotations.
 */
package com.example.yjf.tata.wode;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 打招呼: sends a greeting to user "follower_id"; once he agrees (shouye.activity.DaZhaoHuActivity)
 * the two can chat.
 */
public class DaZhaoHuActivity extends BaseActivity {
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
    @BindView(R.id.et_dazhaohu)
    EditText etDazhaohu;
    @BindView(R.id.btn_que)
    Button btnQue;

    /**
     * Read once in initView and sent as user_id, so it names the recipient; it is null if the
     * extra is missing.
     */
    private String follower_id;

    @Override
    protected int initContentView() {
        return R.layout.activity_da_zhao_hu;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is used, because the fields stay null until then.
        ButterKnife.bind(this);
        follower_id = getIntent().getStringExtra("follower_id");
        tvCommonTitle.setText("打招呼");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.ll_common_back, R.id.btn_que})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_que:
                // Trimmed so that text of only spaces counts as empty and is rejected before any
                // request.
                String msg_text = etDazhaohu.getText().toString().trim();
                if (TextUtils.isEmpty(msg_text)) {
                    showToastShort("请输入打招呼内容");
                    return;
                }
                sendCall(msg_text);
                break;
        }
    }

    private void sendCall(String msg_text) {
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        // Here user_id is the recipient, while the sender goes in caller_id.
        map.put("user_id", follower_id);
        map.put("caller_id", PrefUtils.getParameter("user_id"));
        map.put("msg_text", msg_text);
        map.put("nick_name", PrefUtils.getParameter("my_nick_name"));
        map.put("head_img", PrefUtils.getParameter("head_img"));
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/call", map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
            @Override
            public void requestSuccess(CallSuccessBean json) {
                stopProgressDialog();
                // The server message is shown whatever the code, so a non-200 reply still shows
                // its message.
                showToastShort(json.getMsg());
                if (200 == json.getCode()) {
                    // RESULT_OK tells the opening screen a greeting was sent. On other codes the
                    // text stays in place, so the user can try again.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Network or parse failures only close the progress dialog; no message is shown
                // and the screen stays open.
                stopProgressDialog();
            }
        });
    }
}
