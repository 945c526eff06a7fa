/*
 * Fills a TextView asynchronously with the name the server returns for the current user and a
 * given follower, or with a caller-supplied fallback name. Each call posts the stored user_id and
 * the follower_id, and the text is set only inside the callback. Both overloads share the same
 * fallback rules, and the four-argument form adds a prefix to whichever name it shows.
 */
package com.example.yjf.tata.chat.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

public class SetNickName {
    /**
     * Returns at once; the TextView gets its text later, when the request finishes.
     */
    public static void setNickName(String follower_id, TextView textView, String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("follower_id", follower_id);
        HttpUtils.postHttpMessage("http://chat.example:99/api/tatapublic/getUserNickName", map, GetUserNickNameBean.class, new RequestCallBack<GetUserNickNameBean>() {
            @Override
            public void requestSuccess(GetUserNickNameBean json) {
                // Only status 200 together with a non-empty nick_name shows the server's name. Any
                // other status falls back to the nickname argument.
                if (json.getStatus() == 200) {
                    // TextUtils.isEmpty treats both null and "" as empty, so a missing name also
                    // falls back.
                    if (TextUtils.isEmpty(json.getData().getNick_name())) {
                        textView.setText(nickname);
                    } else {
                        textView.setText(json.getData().getNick_name());
                    }
                } else {
                    textView.setText(nickname);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A network or parse failure still sets the fallback, so the view never keeps its
                // old text after a call.
                textView.setText(nickname);
            }
        });
    }

    /**
     * Same lookup as the three-argument form, but qianZhui is put in front of whichever name is
     * shown.
     */
    public static void setNickName(String follower_id, TextView textView, String nickname,String qianZhui) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("follower_id", follower_id);
        HttpUtils.postHttpMessage("http://chat.example:99/api/tatapublic/getUserNickName", map, GetUserNickNameBean.class, new RequestCallBack<GetUserNickNameBean>() {
            @Override
            public void requestSuccess(GetUserNickNameBean json) {
                if (json.getStatus() == 200) {
                    if (TextUtils.isEmpty(json.getData().getNick_name())) {
                        // This is string concatenation, so a null qianZhui or a null nickname
                        // appears as the text "null".
                        textView.setText(qianZhui+nickname);
                    } else {
                        textView.setText(qianZhui+json.getData().getNick_name());
                    }
                } else {
                    textView.setText(qianZhui+nickname);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                textView.setText(qianZhui+nickname);
            }
        });
    }

}
