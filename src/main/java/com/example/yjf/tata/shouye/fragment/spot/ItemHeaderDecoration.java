/*
 * Draws a sticky title over a grid of second-level ticket items and reports which first-level
 * category is on top. In each onDrawOver pass the first visible item is read, and a freshly
 * inflated item_title showing its top_title is drawn at the list's top padding. When the next
 * group is near, the title is shifted up with the item. The item's tag string is compared with the
 * static currentTag, which the fragment also writes through setCurrentTag. When the two differ,
 * the tag is parsed as an integer and sent to check with isScroll false. The list must use a
 * GridLayoutManager, and mDatas must line up with adapter positions.
 */
package com.example.yjf.tata.shouye.fragment.spot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.bean.SignSpotContentTicketNewBean;

import java.util.List;

public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    private List<SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean.CategoryTwoArrayBean> mDatas;
    private LayoutInflater mInflater;
    private int mTitleHeight;//title的高
    /**
     * Static, so every instance and the fragment share one value; tags must be integer strings
     * because onDrawOver parses them with Integer.valueOf.
     */
    public static String currentTag = "0";//记录当前的tag
    private CheckListener mCheckListener;

    public void setCheckListener(CheckListener checkListener) {
        this.mCheckListener = checkListener;
    }

    public ItemHeaderDecoration(Context context, List<SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean.CategoryTwoArrayBean> datas) {
        mDatas = datas;

        Paint textPaint = new Paint();
        //title的高
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, context.getResources().getDisplayMetrics());
        int mTitleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(mTitleFontSize);
        textPaint.setAntiAlias(true);
        // Kept so drawHeader can inflate a new title view on every draw pass.
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Returns this so calls can be chained; it only swaps the list and does not trigger a redraw
     * itself.
     */
    public ItemHeaderDecoration setData(List<SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean.CategoryTwoArrayBean> datas) {
        mDatas = datas;
        return this;
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    @Override
    public void onDrawOver(Canvas c, final RecyclerView parent, RecyclerView.State state) {
        // Cast to GridLayoutManager so the span size of the top item can be read; any other layout
        // manager throws ClassCastException here.
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup sizeLookup = lm.getSpanSizeLookup();
        boolean needMove = false;
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        String tag;
        int pos = layoutManager.findFirstVisibleItemPosition();
        // NO_POSITION means nothing is laid out, for example an empty list, so nothing is drawn.
        if (pos == RecyclerView.NO_POSITION) return;
        int groupLen = sizeLookup.getSpanSize(pos);
        Log.d("pos--->", String.valueOf(pos));
        tag = mDatas.get(pos).getTag();
        //获取view
        View view = parent.findViewHolderForLayoutPosition(pos).itemView;
        // The title is pushed only when one of the next three items (pos + 1 to pos + 3) has a
        // different tag; items past the end of the list count as the same group. The empty branch
        // leaves the title fixed at the top.
        if ((pos + 1 >= mDatas.size() || TextUtils.equals(mDatas.get(pos).getTag(), mDatas.get(pos + 1).getTag())) && (pos + 2 >= mDatas.size() || TextUtils.equals(mDatas.get(pos).getTag(), mDatas.get(pos + 2).getTag())) && (pos + 3 >= mDatas.size() || TextUtils.equals(mDatas.get(pos).getTag(), mDatas.get(pos + 3).getTag()))) {
        } else {
            tag = mDatas.get(pos).getTag();
            Log.d("i---->", String.valueOf(view.getHeight() + view.getTop()));
            // Pushes only for single-span items whose bottom edge has risen above the title
            // height. With a bottom at 20 px and a 105 px title, the canvas moves up by 85 px, so
            // the old title slides out as the new group arrives.
            if (groupLen == 1 && view.getHeight() + view.getTop() < mTitleHeight) {
                c.save();//save一下
                needMove = true;
                //canvas的绘制起点，(0,向上位移(itemView.getHeight() + itemView.getTop() - mTitleHeight))
                c.translate(0, view.getHeight() + view.getTop() - mTitleHeight);
            }
        }
        // Always drawn, shifted or not, so some title is visible for every non-empty list.
        drawHeader(parent, pos, c);
        if (needMove) {
            // Undoes the translate so later drawing on this canvas is not offset.
            c.restore();//restore
        }
        Log.d("tag--->", tag + "VS" + currentTag);
        // Reports only real changes, so the fragment is not called on every frame; mCheckListener
        // must already be set by then.
        if (!TextUtils.equals(tag, currentTag)) {
            currentTag = tag;
            mCheckListener.check(Integer.valueOf(tag), false);
        }
    }

    /**
     * Measures and lays out the inflated title by hand, because it is never attached to the view
     * tree, then draws it straight onto the canvas.
     */
    private void drawHeader(RecyclerView parent, int pos, Canvas c) {
        //初始化布局
        View header = mInflater.inflate(R.layout.item_title, parent, false);
        //设置内容
        TextView tvContact = (TextView) header.findViewById(R.id.tv_title);
        tvContact.setText(mDatas.get(pos).getTop_title());
        //指定测量规格
        int widthSpec;
        int heightSpec;
        //layoutParams
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) header.getLayoutParams();
        // Layout params are normally taken from the XML because the view is inflated with parent;
        // if none are set, it falls back to full width and wrap-content height.
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(layoutParams);
        }
        header.setLayoutParams(layoutParams);
        //指定宽的规格
        if (layoutParams.width == RecyclerView.LayoutParams.MATCH_PARENT) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
        } else if (layoutParams.width == RecyclerView.LayoutParams.WRAP_CONTENT) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.AT_MOST);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
        }
        //指定高的规格
        if (layoutParams.height == RecyclerView.LayoutParams.MATCH_PARENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.EXACTLY);
        } else if (layoutParams.height == RecyclerView.LayoutParams.WRAP_CONTENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.AT_MOST);
        } else {
            // A fixed height from the layout is replaced by mTitleHeight, so the title's height
            // matches the threshold used for pushing.
            heightSpec = View.MeasureSpec.makeMeasureSpec(mTitleHeight, View.MeasureSpec.EXACTLY);
        }
        header.measure(widthSpec, heightSpec);
        // Places the title at the parent's top-left padding corner, so any shift comes only from
        // the canvas translate.
        header.layout(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingLeft() + header.getMeasuredWidth(), parent.getPaddingTop() + header.getMeasuredHeight());
        header.draw(c);
    }

}
