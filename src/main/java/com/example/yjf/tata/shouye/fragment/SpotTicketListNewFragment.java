/*
 * Shows a list of ticket category names next to a child SortDetailFragment and keeps the two in
 * step. onCreate reads the invite code and scenic id from the arguments. onCreateView binds the
 * views, sets up the list and sends a POST request keyed by scenic_id. On a status-200 reply the
 * handler stores the data, fills the list adapter and then adds the detail fragment, with this
 * fragment as its CheckListener. List clicks and check callbacks both go through setChecked, which
 * moves the highlight, scrolls the detail side, updates the static tag shared with
 * ItemHeaderDecoration and centres the chosen row.
 */
package com.example.yjf.tata.shouye.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.bean.SignSpotContentTicketNewBean;
import com.example.yjf.tata.shouye.fragment.spot.CheckListener;
import com.example.yjf.tata.shouye.fragment.spot.ItemHeaderDecoration;
import com.example.yjf.tata.shouye.fragment.spot.RvListener;
import com.example.yjf.tata.shouye.fragment.spot.SortAdapter;
import com.example.yjf.tata.shouye.fragment.spot.SortDetailFragment;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpotTicketListNewFragment extends Fragment implements CheckListener {
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    /**
     * Bundle keys written by newInstance and read back in onCreate; the two must match or the
     * fields stay null.
     */
    private static final String ARG_INVITE_CODE = "param1";
    private static final String ARG_ID = "param2";
    private String invite_code;
    private String id;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Stays null until a successful response, and createFragment and setChecked both dereference
     * it, so neither may run before that.
     */
    private SignSpotContentTicketNewBean.DataBean mSortBean;
    private SortDetailFragment mSortDetailFragment;
    private SortAdapter mSortAdapter;

    /**
     * Set by a list click; the next check with isScroll false then only clears it and leaves the
     * highlight alone, so the header callback caused by the click's own scroll does not override
     * the clicked row.
     */
    private boolean isMoved;
    /**
     * Position of the last clicked row; setChecked uses it as the header tag in the isScroll
     * branch.
     */
    private int targetPosition;

    public SpotTicketListNewFragment() {
        // Required empty public constructor
    }


    public static SpotTicketListNewFragment newInstance(String inviteCode, String id) {
        SpotTicketListNewFragment fragment = new SpotTicketListNewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_INVITE_CODE, inviteCode);
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            invite_code = getArguments().getString(ARG_INVITE_CODE);
            id = getArguments().getString(ARG_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_spot_content_ticket_new, container, false);
        ButterKnife.bind(this, view);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        rvSort.setLayoutManager(mLinearLayoutManager);
        // Runs on every onCreateView, so rebuilding the view sends a fresh request.
        initData();
        return view;
    }

    private void initData() {
        getTicketInfoFromNet();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Each call adds another SortDetailFragment to lin_fragment; it is called only from the
     * success handler after mSortBean is set.
     */
    public void createFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        mSortDetailFragment = new SortDetailFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("right", mSortBean.getCategoryOneArray());
        args.putString("invite_code", invite_code);
        mSortDetailFragment.setArguments(args);
        // Lets the detail side report the visible category back through check.
        mSortDetailFragment.setListener(this);
        transaction.add(R.id.lin_fragment, mSortDetailFragment).commit();
    }

    private void getTicketInfoFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("scenic_id", id);
        HttpUtils.postHttpMessage("http://api.ticketapp.example:99/api/Packageticketorder/newticketlist", map,
                SignSpotContentTicketNewBean.class, new RequestCallBack<SignSpotContentTicketNewBean>() {
                    @Override
                    public void requestSuccess(SignSpotContentTicketNewBean json) {
                        // Any other status leaves the list empty and adds no detail fragment, and
                        // requestError does nothing either.
                        if (json.getStatus() == 200) {
                            mSortBean = json.getData();
                            ArrayList<SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean>
                                    list = mSortBean.getCategoryOneArray();
                            List<String> rightList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                rightList.add(list.get(i).getName());
                            }
                            mSortAdapter = new SortAdapter(getActivity(), rightList, new RvListener() {
                                @Override
                                public void onItemClick(int id, int position) {
                                    // Clicks are ignored until createFragment has created the
                                    // detail fragment.
                                    if (mSortDetailFragment != null) {
                                        isMoved = true;
                                        targetPosition = position;
                                        setChecked(position, true);
                                    }
                                }
                            });

                            rvSort.setAdapter(mSortAdapter);
                            // The adapter is set first so mSortAdapter exists before the detail
                            // fragment can call back into setChecked.
                            createFragment();
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });
    }

    @Override
    public void check(int position, boolean isScroll) {
        setChecked(position, isScroll);
    }

    /**
     * isScroll true means the detail list must be scrolled to the category; false means the header
     * already moved there and only the highlight and tag need updating.
     */
    private void setChecked(int position, boolean isScroll) {
        Log.d("p-------->", String.valueOf(position));
        if (isScroll) {
            mSortAdapter.setCheckedPosition(position);
            int mCurrentPosition = 0;
            // Sums the second-level item counts of all earlier categories and then adds position,
            // giving the flat index passed to setData; for position 2 with earlier categories of 3
            // and 4 items this is 7 + 2 = 9.
            for (int i = 0; i < position; i++) {
                mCurrentPosition += mSortBean.getCategoryOneArray().get(i).getCategoryTwoArray().size();
            }
            mSortDetailFragment.setData(mCurrentPosition + position);
            // For a click, targetPosition equals position, so the tag matches the category just
            // selected.
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));
        } else {
            if (isMoved) {
                isMoved = false;
            } else {
                mSortAdapter.setCheckedPosition(position);
            }
            ItemHeaderDecoration.setCurrentTag(String.valueOf(position));
        }
        // Runs on both branches, so the highlighted row is centred whether the change came from a
        // click or from the detail list.
        moveToCenter(position);
    }

    /**
     * The child index is relative to the first visible row, so a row that is off screen gives null
     * and no scroll. If the row's top is at 500 and the list is 800 high, it scrolls by 500 − 400
     * = 100 pixels.
     */
    private void moveToCenter(int position) {
        //将点击的item移到中间
        View childAt = rvSort.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            int y = (childAt.getTop() - rvSort.getHeight() / 2);
            rvSort.smoothScrollBy(0, y);
        }
    }
}
