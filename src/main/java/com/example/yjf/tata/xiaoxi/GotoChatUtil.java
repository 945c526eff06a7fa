/*
 * Static helpers that open chat screens using the application-wide context. jump opens the in-app
 * message screen for a receiver id. Each jumpTencentIM overload first asks a server whether
 * chatting is allowed and starts ChatActivity only on approval; otherwise it shows a refusal
 * toast. Both overloads read the current user id from the PrefUtils key user_id, and a request
 * error shows the server's error message as a toast.
 */
package com.example.yjf.tata.xiaoxi;

import android.content.Intent;
import android.widget.Toast;

import com.example.yjf.tata.App;
import com.example.yjf.tata.message.ChatActivity;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.GuanZhuListBean;
import com.example.yjf.tata.xiaoxi.activity.MessageContentActivity;
import com.example.yjf.tata.xiaoxi.bean.FansBlackBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GotoChatUtil {
    public static void jump(String receive_id) {
        Intent intent = new Intent(App.context, MessageContentActivity.class);
        intent.putExtra("receive_id", receive_id);
        // App.context is not an Activity, and Android refuses to start an activity from such a
        // context unless FLAG_ACTIVITY_NEW_TASK is set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    public static void jumpTencentIM(ConversationInfo conversationInfo){
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("fans_id", PrefUtils.getParameter("user_id"));
        // Fetches the list of users the current user follows. A chat is allowed only if that list
        // has a mutual entry involving this conversation's id.
        HttpUtils.postHttpMessage("https://api.app-one.example:99/api/Home/followList", paramsMap, GuanZhuListBean.class, new RequestCallBack<GuanZhuListBean>() {
            @Override
            public void requestSuccess(GuanZhuListBean json) {
                if (json.getCode() == 200){
                    List<GuanZhuListBean.ContentBean> content = json.getContent();
                    // The loop stops at the first match. The flag records whether any match was
                    // found, so the refusal toast after the loop shows only when none was.
                    Boolean isFlag = false;
                    for (int i = 0; i < content.size(); i++) {
                        GuanZhuListBean.ContentBean bean = content.get(i);
                        // Needs each_other equal to "2", with the conversation id on either side
                        // of the relation. For example, for a conversation id of 42, an entry with
                        // fans_id 42 or follower_id 42 and each_other "2" qualifies.
                        if ("2".equals(bean.getEach_other()) && (bean.getFans_id().equals(conversationInfo.getId()) || bean.getFollower_id().equals(conversationInfo.getId()))){
                            isFlag = true;
                            ChatInfo chatInfo = new ChatInfo();
                            // Group conversations become type 2; all others become type 1.
                            chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
                            chatInfo.setId(conversationInfo.getId());
                            chatInfo.setChatName(conversationInfo.getTitle());
                            //直接进腾讯IM
                            Intent intent = new Intent(App.context, ChatActivity.class);
                            intent.putExtra("chatInfo", chatInfo);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.getContext().startActivity(intent);
                            break;
                        }
                    }
                    if (!isFlag){
                        Toast.makeText(App.context, "您还不能与他(她)聊天", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Any response code other than 200 is treated as a refusal, the same as
                    // finding no mutual entry.
                    Toast.makeText(App.context, "您还不能与他(她)聊天", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                Toast.makeText(App.context, errorMsg, Toast.LENGTH_SHORT).show();

            }
        });
    }

    public static void jumpTencentIM(ChatInfo chatInfo){
        Map<String,String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getParameter("user_id"));
        // The other party is the chat target's id, so the server checks the relation between the
        // current user and that target.
        params.put("user_id_fan", chatInfo.getId());
        HttpUtils.postHttpMessage("http://api.app-two.example:99/api/tatapublic/fansblack",params,FansBlackBean.class,new RequestCallBack<FansBlackBean>() {
            @Override
            public void requestSuccess(FansBlackBean json) {
                if (json.getStatus()==200){
                    //判断黑白名单,0未黑
                    if ("0".equals(json.getData().getStatus())){
                        //进聊天就行了
                        Intent intent = new Intent(App.context, ChatActivity.class);
                        // The caller's ChatInfo is passed on unchanged, unlike the other overload,
                        // which builds its own from the conversation.
                        intent.putExtra("chatInfo", chatInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getContext().startActivity(intent);
                    }else {
                        Toast.makeText(App.context, "您还不能与他(她)聊天", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(App.context, "您还不能与他(她)聊天", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                Toast.makeText(App.context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
