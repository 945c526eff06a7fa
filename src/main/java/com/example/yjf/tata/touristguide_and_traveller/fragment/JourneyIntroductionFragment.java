/*
 * Shows an itinerary's description: one text block and a vertical list of images that open a
 * full-screen, swipeable preview when tapped. newInstance stores the itinerary id in the
 * arguments, and onCreate reads it back. setInitView then builds the list and sends a POST to the
 * itinerary endpoint with that id. On success, the comma-separated image string fills the adapter
 * and the description fills the title. The request is sent from setInitView each time the view is
 * built, and lazyLoad does nothing.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.touristguide_and_traveller.adapter.JourneyIntroductionAdapter;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvXingNewContentBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JourneyIntroductionFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Holds the image address strings. The same list is handed to the preview, so list positions
     * and preview indexes match.
     */
    private JourneyIntroductionAdapter journeyIntroductionAdapter;
    public static final String ARG_PARAM1 = "param1";
    private static final String ARG_ITINERARY_ID = "param2";

    private String mParam1;
    private String itineraryId;

    /**
     * itineraryId is the itinerary id sent to the server. It is read back in onCreate, so
     * it must be set here before the fragment is attached.
     */
    public static JourneyIntroductionFragment newInstance(String param1, String itineraryId) {
        JourneyIntroductionFragment fragment = new JourneyIntroductionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_ITINERARY_ID, itineraryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            itineraryId = getArguments().getString(ARG_ITINERARY_ID);
        }
    }

    @Override
    protected View setInitView() {
        // Inflated with a null parent. The view is returned to the base class rather than attached
        // here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_journey_introducation, null);
        // Must run before the recycler or title is touched, or both fields are still null.
        ButterKnife.bind(this, view);
        journeyIntroductionAdapter = new JourneyIntroductionAdapter(R.layout.item_img_content_layout);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(journeyIntroductionAdapter);
        // The request is asynchronous, so setting the click listener afterwards still happens
        // before any data arrives.
        getDataFromNet();
        journeyIntroductionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is used directly as the start index, because the preview
                // receives the exact list the adapter shows.
                ImagePreview.getInstance()
                    .setContext(getActivity())
                    .setIndex(position)
                    .setImageList(journeyIntroductionAdapter.getData())
                    .start();
            }
        });
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    private void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        // An itinerary id that was never set is sent as the text "null", not as an empty value.
        params.put("id", "" + itineraryId);
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Itinerary/infonew", params, LvXingNewContentBean.class, new RequestCallBack<LvXingNewContentBean>() {
            @Override
            public void requestSuccess(LvXingNewContentBean json) {
                LvXingNewContentBean.DataBean data = json.getData();
                // With no data the callback returns early and leaves both the list and the title
                // unchanged.
                if (data == null) {
                    return;
                }
                if (!TextUtils.isEmpty(data.getDec_img())) {
                    // "a.jpg,b.jpg" becomes two items. Trailing commas are dropped by split, but
                    // "a,,b" keeps an empty middle entry. Arrays.asList gives a fixed-size list,
                    // so the adapter cannot add to or remove from it.
                    List<String> strings = Arrays.asList(data.getDec_img().split(","));

                    journeyIntroductionAdapter.setNewData(strings);
                }
                // Concatenating with "" turns a null description into the visible text "null".
                tvTitle.setText("" + data.getDec());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });

    }
}
