/*
 * Shows one red packet's details. It reads order_number from the intent, posts it with the stored
 * user id, and fills in the sender's name, the packet name, a received or not-received label and
 * the avatar from the response.
 */
package com.example.yjf.tata.message.hongbao.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.message.hongbao.bean.RedPacketDetailBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 红包详情: the red packet "order_number" (sender, wishes, whether I received it).
 */
public class HongBaoLingQuActivity extends BaseActivity {

    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private ImageView ciHead;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvType;

    @Override
    protected int initContentView() {
        return R.layout.activity_hong_bao_ling_qu;
    }

    @Override
    protected void initView() {
        // The back button and title sit inside the included title layout, so they are looked up
        // through title_include.
        ll_common_back = view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        ciHead = view.findViewById(R.id.ciHead);
        tvName = view.findViewById(R.id.tvName);
        tvContent = view.findViewById(R.id.tvContent);
        tvType = view.findViewById(R.id.tvType);
        tv_common_title.setText("红包详情");
    }

    @Override
    protected void initData() {
        String order_number = getIntent().getStringExtra("order_number");
        // With no order number no request is made, and the screen shows only its title.
        if (TextUtils.isEmpty(order_number)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("order_number", order_number);
        HttpUtils.postHttpMessage("https://203.0.113.10:8082/tt/red/redPacketDetail.do", map, RedPacketDetailBean.class, new RequestCallBack<RedPacketDetailBean>() {
            @Override
            public void requestSuccess(RedPacketDetailBean json) {
                // Views are filled only for code 200 with content; anything else leaves them as
                // laid out.
                if (json.getCode() == 200 && json.getContent() != null) {
                    RedPacketDetailBean.ContentBean content = json.getContent();
                    tvName.setText(content.getNick_name() + "的红包");
                    tvContent.setText(content.getBill_name());
                    // Only the string "1" counts as received; any other value, null included,
                    // shows 未领取, and calling equals on the literal avoids a null check.
                    tvType.setText("1".equals(content.getType()) ? "已领取" : "未领取");
                    // An empty avatar URL skips loading and leaves the image view's default.
                    if (!TextUtils.isEmpty(content.getHead_img())) {
                        Glide.with(HongBaoLingQuActivity.this).load(content.getHead_img()).into(ciHead);
                    }
                }
            }

            // Failures are ignored: no message is shown and the views stay empty.
            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
