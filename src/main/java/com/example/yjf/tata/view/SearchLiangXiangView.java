/*
 * Shows search suggestions in a white scrolling panel. Each setData call posts the keyword and
 * location to the search endpoint, then rebuilds a vertical list of tappable text rows from the
 * reply. The typed keyword is always the first row, followed by each returned title that differs
 * from it. On a failed request the keyword is the only row. A rising request counter shared by the
 * callbacks lets only the latest call redraw the list, so replies that arrive out of order are
 * dropped. Tapping a row passes its text to the listener set through setmLisstener.
 */
package com.example.yjf.tata.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索联想：按输入的关键字查景点（Home/searchHome），列出名称，点击回调 onItemClick。
 */
public class SearchLiangXiangView extends ScrollView {

    public interface onClickItemListener {
        void onItemClick(String entity);
    }

    /**
     * Home/searchHome 的景点结果，只取名称
     */
    public static class LianXiangBean {
        private int code;
        /**
         * May be null in the reply; requestSuccess checks for that before iterating.
         */
        private List<ContentBean> content;

        public static class ContentBean {
            private String title;
        }
    }

    /**
     * The single direct child of this ScrollView, since a ScrollView holds only one, so rows are
     * added here rather than to the view itself.
     */
    private final LinearLayout llItems;
    private onClickItemListener mLisstener;
    /**
     * Incremented by every setData call; each callback compares its captured copy with it to tell
     * whether a newer request has started since.
     */
    private int mRequestSeq;

    public SearchLiangXiangView(Context context) {
        this(context, null);
    }

    public SearchLiangXiangView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        llItems = new LinearLayout(context);
        llItems.setOrientation(LinearLayout.VERTICAL);
        addView(llItems, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setmLisstener(onClickItemListener listener) {
        this.mLisstener = listener;
    }

    public void setData(String type, String latitude, String longitude, final String keyword) {
        final int seq = ++mRequestSeq;
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("search_name", keyword);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("https://api.app.example:99/api/Home/searchHome", map, LianXiangBean.class, new RequestCallBack<LianXiangBean>() {
            @Override
            public void requestSuccess(LianXiangBean json) {
                // Example: typing "a" then "ab" gives seq 1 and 2; if the reply for 1 arrives
                // last, 1 != 2 and it is ignored.
                if (seq != mRequestSeq) {
                    return;
                }
                // Clears the rows of the previous result before rebuilding.
                llItems.removeAllViews();
                addItem(keyword);
                if (json.content != null) {
                    for (LianXiangBean.ContentBean bean : json.content) {
                        // Skips null titles and the exact keyword, which is already the first row,
                        // so it is not listed twice.
                        if (bean.title != null && !bean.title.equals(keyword)) {
                            addItem(bean.title);
                        }
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                if (seq != mRequestSeq) {
                    return;
                }
                llItems.removeAllViews();
                addItem(keyword);
            }
        });
    }

    private void addItem(final String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(15);
        // 12dp converted to pixels; at density 3.0 this gives 36 px of padding on each side.
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the rows were built still
                // receives the clicks.
                if (mLisstener != null) {
                    mLisstener.onItemClick(text);
                }
            }
        });
        llItems.addView(tv);
    }
}
