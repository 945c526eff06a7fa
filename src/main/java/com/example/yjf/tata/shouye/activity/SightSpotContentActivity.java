/*
 * Opens a scenic spot's detail page by fetching the spot and choosing which of two detail
 * fragments to show. initData reads the spot id and optional invite code from the intent, checks
 * connectivity, and only then calls getData. The reply's mpnew flag picks the new or old fragment,
 * and both receive the same id and invite code as arguments and replace the content of
 * R.id.parent. The activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.shouye.bean.SightSpotContentBean;
import com.example.yjf.tata.shouye.fragment.SpotContentNewFragment;
import com.example.yjf.tata.shouye.fragment.SpotContentOldFragment;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SightSpotContentActivity extends BaseActivity {
    /**
     * Starts as an empty string but is replaced in initData by the extra, which is null when the
     * page was opened through the one-argument forward.
     */
    private String invite_code = "";
    private String id = "";

    /**
     *
     * @param context
     * @param spot_id 景区id
     */
    public static void forward(Context context, String spot_id) {
        // Built from App.context rather than the caller; NEW_TASK lets a non-activity context
        // start it, and CLEAR_TOP closes any activities above an existing instance in the task.
        Intent intent = new Intent(App.context, SightSpotContentActivity.class);
        intent.putExtra("id", spot_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//清空任务栈
        context.startActivity(intent);
    }

    /**
     * Unlike the other overload, sets no flags and adds the invite code that the fragments
     * receive.
     */
    public static void forward(Context context, String spot_id, String invite_code) {
        Intent intent = new Intent(App.context, SightSpotContentActivity.class);
        intent.putExtra("id", spot_id);
        intent.putExtra("invite_code", invite_code);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.sight_spot_content_new_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The check skips a second registration if initView runs again while already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        id =intent.getStringExtra("id");
        invite_code = intent.getStringExtra("invite_code");
        if (AppUtils.IsHaveInternet(this)) {
            getData();
        } else {
            showToastShort("请检查网络链接！");
        }
    }

    private void getData() {
        Map<String,String> map = new HashMap<>();
        map.put("spot_id",id);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        showProgressDialog(false);
        ZiJiaHttpsUtils.spotDetail(map, new RequestCallBack<SightSpotContentBean>() {
            @Override
            public void requestSuccess(SightSpotContentBean json) {
                // The dialog is dismissed before either branch, so a failure code only adds a
                // toast with the server's message.
                if (200 == json.getCode()) {
                    stopProgressDialog();
                    // Only the exact string "1" selects the new layout; any other value, including
                    // null, falls through to the old fragment.
                    if ("1".equals(json.getContent().getMpnew())){
                        SpotContentNewFragment fragment = new SpotContentNewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putString("invite_code", invite_code);
                        fragment.setArguments(bundle);
                        // replace rather than add means a repeated result swaps the fragment
                        // instead of stacking a second one.
                        getSupportFragmentManager().beginTransaction().replace(R.id.parent, fragment).commit();
                    }else {
                        SpotContentOldFragment fragment = new SpotContentOldFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putString("invite_code", invite_code);
                        fragment.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().replace(R.id.parent, fragment).commit();
                    }
                } else {
                    stopProgressDialog();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A failed request only hides the dialog, leaving the page blank with no message.
                stopProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Empty, but it is the onEvent method EventBus needs on this class for the register call in
     * initView to succeed.
     */
    public void onEvent(MyEvent message) {
    }
}
