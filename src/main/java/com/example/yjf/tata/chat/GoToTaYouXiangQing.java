/*
 * Looks up a user by tt_number through a POST request. On a 200 response it opens
 * UserDetailsActivity for the returned user_id. Any other code toasts the server's msg, and a
 * failed request toasts a fixed message.
 */
package com.example.yjf.tata.chat;

import android.content.Context;
import android.widget.Toast;

import com.example.yjf.tata.chat.bean.SelectuseridtnumberBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过填写tt账号跳转详情
 */

public class GoToTaYouXiangQing {
    /**
     * activity is used inside the callbacks after the response arrives, so it must still be a
     * usable Context then.
     */
    public static void jump(String tt_number,final Context activity){
        Map<String,String> params=new HashMap<>();
        params.put("tt_number",tt_number);

        HttpUtils.postHttpMessage("http://api.app.example:99/api/Agency/selectuseridtnumber",params, SelectuseridtnumberBean.class, new RequestCallBack<SelectuseridtnumberBean>() {
            @Override
            public void requestSuccess(SelectuseridtnumberBean json) {

                // Only code 200 counts as success. getContent is then read without a null check.
                if (json.getCode()==200){
                    UserDetailsActivity.goTo(activity, json.getContent().getUser_id());
                }else {
                    Toast.makeText(activity,json.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                Toast.makeText(activity,"连接服务器失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
