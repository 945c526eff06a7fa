/*
 * Shows an itinerary's day-by-day route as a vertical list. It posts the itinerary id, read from
 * the fragment arguments in onCreate, to the same endpoint the introduction screen uses. From the
 * response it takes only the itinerary field, a JSON array held inside a string. getListData2
 * turns that string into ReleaseLinesTripBean items, and the adapter displays them. The request is
 * sent from setInitView each time the view is built, and lazyLoad does nothing.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.touristguide_and_traveller.adapter.JourneyRouteAdapter;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvXingNewContentBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.traveler.bean.ReleaseLinesTripBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JourneyRouteFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler;
    private JourneyRouteAdapter journeyRouteAdapter;
    public static final String ARG_PARAM1 = "param1";
    private static final String ARG_ITINERARY_ID = "param2";

    private String mParam1;
    private String itineraryId;

    public static JourneyRouteFragment newInstance(String param1, String itineraryId) {
        JourneyRouteFragment fragment = new JourneyRouteFragment();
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_journey_route, null);
        ButterKnife.bind(this, view);
        // The adapter starts empty and is filled only when the request succeeds.
        journeyRouteAdapter = new JourneyRouteAdapter(R.layout.item_journey_route);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(journeyRouteAdapter);
        getDataFromNet();
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    private void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        // A missing id is sent as the text "null", because it is concatenated with an empty
        // string.
        params.put("id", "" + itineraryId);
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Itinerary/infonew", params, LvXingNewContentBean.class, new RequestCallBack<LvXingNewContentBean>() {
            @Override
            public void requestSuccess(LvXingNewContentBean json) {
                // With no data the callback returns early and the list keeps whatever it showed
                // before.
                if (json.getData() == null) {
                    return;
                }
                // The itinerary arrives as a string, not a nested array, so it is parsed a second
                // time here. Null or empty text gives an empty list, which clears the adapter.
                List<ReleaseLinesTripBean> listData = getListData2(json.getData().getItinerary(), ReleaseLinesTripBean.class);
                journeyRouteAdapter.setNewData(listData);
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });

    }

    // Parses a JSON array string into a list of the given type; empty input gives an empty list.
    public static <T> List<T> getListData2(String json, Class<T> tClass) {
        // Always returns a fresh list, even when nothing is parsed.
        List<T> mList = new ArrayList<>();
        // Null or empty input returns the empty list before any parsing, so such input never
        // throws.
        if (json == null || json.equals("") || json.length() <= 0)
            return mList;
        Gson gson = new Gson();
        // Text that is not a JSON array makes getAsJsonArray throw, and text that is not valid
        // JSON makes parse throw. Neither is caught here.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement elem : array) {
            // Each element is mapped separately with the given class, which avoids needing a
            // generic type token. For example, "[{...},{...}]" yields two beans in the same order.
            mList.add(gson.fromJson(elem, tClass));
        }
        return mList;
    }
}
