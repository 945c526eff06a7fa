/*
 * Builds the right column from the "right" parcelable list and the "invite_code" string arguments,
 * flattening each category into one title row followed by its child rows, every row tagged with
 * its category index. ClassifyDetailAdapter draws the flattened list and ItemHeaderDecoration
 * receives the same list plus the CheckListener. setListener may run before or after the view
 * exists: the listener is stored and, once the decoration exists, forwarded. setData jumps to a
 * row and relies on the scroll listener to finish aligning it when that row was off screen.
 */
package com.example.yjf.tata.shouye.fragment.spot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.bean.SignSpotContentTicketNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The right column of the spot ticket page: every category's title row followed by its tickets. Scrolling it
 * tells the CheckListener which category is on top; setData(n) scrolls it to row n.
 */
public class SortDetailFragment extends Fragment {

    private RecyclerView mRv;
    private GridLayoutManager mManager;
    /**
     * Final and reused: initData clears it before refilling, so recreating the view does not
     * duplicate rows.
     */
    private final List<SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean.CategoryTwoArrayBean> mDatas = new ArrayList<>();
    private ItemHeaderDecoration mDecoration;
    /**
     * Set by setData when the target row lies below the visible range; the next scroll event
     * consumes it and clears it.
     */
    private boolean move = false;
    /**
     * Target row index, stored even when the view does not exist yet.
     */
    private int mIndex = 0;
    private CheckListener checkListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort_detail, container, false);
        mRv = (RecyclerView) view.findViewById(R.id.rv);
        initData();
        return view;
    }

    private void initData() {
        // One span makes the grid act as a single vertical list; the first and last visible
        // position lookups below rely on this manager.
        mManager = new GridLayoutManager(getActivity(), 1);
        mRv.setLayoutManager(mManager);
        // Stays empty when the fragment has no arguments.
        String invite_code = "";
        ArrayList<SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean> rightList = null;
        if (getArguments() != null) {
            rightList = getArguments().getParcelableArrayList("right");
            invite_code = getArguments().getString("invite_code");
        }
        mDatas.clear();
        if (rightList != null) {
            for (int i = 0; i < rightList.size(); i++) {
                SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean one = rightList.get(i);
                // Example: categories A with two tickets and B with one flatten to A-title, A1,
                // A2, B-title, B1, tagged 0, 0, 0, 1, 1.
                SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean.CategoryTwoArrayBean head =
                        new SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean.CategoryTwoArrayBean(one.getName());
                head.setTitle(true);
                head.setTag(String.valueOf(i));
                mDatas.add(head);
                if (one.getCategoryTwoArray() != null) {
                    for (SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean.CategoryTwoArrayBean two : one.getCategoryTwoArray()) {
                        // Tags are set on the passed objects themselves, so they also change
                        // inside the argument list.
                        two.setTag(String.valueOf(i));
                        mDatas.add(two);
                    }
                }
            }
        }
        // Clicks are given an empty listener, so a row tap does nothing at this level.
        ClassifyDetailAdapter mAdapter = new ClassifyDetailAdapter(getActivity(), mDatas, invite_code, new RvListener() {
            @Override
            public void onItemClick(int id, int position) {
            }
        });
        mRv.setAdapter(mAdapter);
        mDecoration = new ItemHeaderDecoration(getActivity(), mDatas);
        // checkListener may still be null here if setListener has not run yet; a later setListener
        // call forwards it.
        mDecoration.setCheckListener(checkListener);
        mRv.addItemDecoration(mDecoration);
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    // scrollToPosition only makes the row visible, often at the bottom, so this
                    // second pass lifts it to the top. Example: mIndex 20 with first visible 15
                    // picks child 5 and scrolls by its top offset.
                    int n = mIndex - mManager.findFirstVisibleItemPosition();
                    // Skips the adjustment when the target is not among the laid-out children, so
                    // getChildAt never returns null here.
                    if (0 <= n && n < mRv.getChildCount()) {
                        mRv.scrollBy(0, mRv.getChildAt(n).getTop());
                    }
                }
            }
        });
    }

    public void setListener(CheckListener listener) {
        this.checkListener = listener;
        if (mDecoration != null) {
            mDecoration.setCheckListener(listener);
        }
    }

    /**
     * Scrolls the list so that row n comes to the top.
     */
    public void setData(int n) {
        mIndex = n;
        // Before onCreateView the index is only stored; no scroll happens and move stays unset.
        if (mRv == null) {
            return;
        }
        // Stopping any fling first keeps the visible positions steady for the checks below.
        mRv.stopScroll();
        int firstItem = mManager.findFirstVisibleItemPosition();
        int lastItem = mManager.findLastVisibleItemPosition();
        // Target at or above the first visible row: scrollToPosition brings it flush to the top
        // directly.
        if (n <= firstItem) {
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {
            mRv.scrollBy(0, mRv.getChildAt(n - firstItem).getTop());
        } else {
            // Target below the bottom: scrollToPosition only makes it visible, so move defers the
            // top alignment to onScrolled.
            mRv.scrollToPosition(n);
            move = true;
        }
    }
}
