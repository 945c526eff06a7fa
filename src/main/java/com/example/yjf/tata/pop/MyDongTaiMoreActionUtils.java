/*
 * Shows a bottom popup for one of the user's own posts and sends either a visibility change or a
 * delete for it. show wires four visibility rows and a delete row to static request methods. These
 * send the post's content_id with the stored user_id. When the server answers with code 200, each
 * request posts a MyTrendsEvent on the default EventBus.
 */
package com.example.yjf.tata.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyTrendsEvent;
import com.example.yjf.tata.faxian.dongtai.DongTaiAdapter;
import com.example.yjf.tata.faxian.dongtai.DongTaiBean;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.EventBusFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 自己动态的“更多”：修改可见范围（公开/仅好友/仅自己/只给陌生人看）或删除。
 * 成功后发 MyTrendsEvent，列表页据此更新（见 DongTaiListFragment、MyDynamicActivity）。
 */
public class MyDongTaiMoreActionUtils {

    /**
     * Order matters: each view's index is sent as is_public, so public is 0, friends 1, self 2 and
     * strangers 3. Reordering the array changes the values sent.
     */
    private static final int[] PERMISSION_VIEWS = {R.id.tv_permission_public, R.id.tv_permission_friend,
            R.id.tv_permission_self, R.id.tv_permission_stranger};

    public static void show(Activity activity, final DongTaiBean.ContentBean.CirclelistBean item, DongTaiAdapter adapter) {
        View view = activity.getLayoutInflater().inflate(R.layout.pop_my_dongtai_more, null);
        // The background drawable is set so that, with setOutsideTouchable, a touch outside can
        // close the popup.
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setAnimationStyle(R.style.BottomAnimation);
        for (int i = 0; i < PERMISSION_VIEWS.length; i++) {
            // Copied to a final local so each listener keeps its own index.
            final int isPublic = i;
            view.findViewById(PERMISSION_VIEWS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is closed before the request, so it is gone even if the request
                    // fails.
                    pop.dismiss();
                    setPublic(item.getContent_id(), isPublic);
                }
            });
        }
        view.findViewById(R.id.tv_dongtai_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                delete(item.getContent_id());
            }
        });
        view.findViewById(R.id.tv_dongtai_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // Shown at the bottom of the activity's decor view, so no anchor from the list is needed.
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private static void setPublic(final String contentId, final int isPublic) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("content_id", contentId);
        // Sent as a decimal string, for example "2" for the self-only row.
        map.put("is_public", "" + isPublic);
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/trends_public", map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                // The server msg is toasted for every answer, but only code 200 leads to the
                // event.
                ToastUtils.show(json.getMsg());
                if (json.getCode() == 200) {
                    MyTrendsEvent event = new MyTrendsEvent(EventBusFiled.DONGTAI_IS_PUBLIC, contentId);
                    // The event carries the content id and the new is_public value.
                    event.setIs_public(isPublic);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                ToastUtils.show(errorMsg);
            }
        });
    }

    private static void delete(final String contentId) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("content_id", contentId);
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/trends_del", map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                ToastUtils.show(json.getMsg());
                if (json.getCode() == 200) {
                    // The delete event carries only the content id.
                    EventBus.getDefault().post(new MyTrendsEvent(EventBusFiled.DONGTAI_DELETE, contentId));
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                ToastUtils.show(errorMsg);
            }
        });
    }
}
