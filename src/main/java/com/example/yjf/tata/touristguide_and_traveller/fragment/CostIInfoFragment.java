/*
 * Shows one description text of a travel route. newInstance stores the route id in the arguments,
 * onCreate reads it back, and setInitView inflates the layout and posts the detail request, whose
 * reply fills a single TextView. Subclasses override only layoutId and textOf, so the same request
 * and flow can show a different field of the same response.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvXingNewContentBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 旅行详情的"费用说明"页：按 id 取 Itinerary/infonew，显示其中的费用说明。
 */
public class CostIInfoFragment extends BaseFragment {
    private TextView tvTitle;

    /**
     * Only the first key is public and the id key is private, so arguments are best built through
     * newInstance or withArgs.
     */
    public static final String ARG_PARAM1 = "param1";
    private static final String ARG_ITINERARY_ID = "param2";

    private String mParam1;
    private String itineraryId;

    public static CostIInfoFragment newInstance(String param1, String itineraryId) {
        return withArgs(new CostIInfoFragment(), param1, itineraryId);
    }

    /**
     * Generic, so a subclass's newInstance gets its own type back while it shares the same
     * argument keys.
     */
    static <T extends CostIInfoFragment> T withArgs(T fragment, String param1, String itineraryId) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_ITINERARY_ID, itineraryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields stay null, and the request then sends the text "null" as
        // the id.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            itineraryId = getArguments().getString(ARG_ITINERARY_ID);
        }
    }

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(layoutId(), null);
        tvTitle = view.findViewById(R.id.tvTitle);
        // Fetching starts as soon as the view is built rather than in lazyLoad, so each created
        // view sends one request.
        getDataFromNet();
        return view;
    }

    /**
     * Overridden by subclasses; whatever layout is returned must contain a TextView with id
     * tvTitle.
     */
    protected int layoutId() {
        return R.layout.fragment_cost_info;
    }

    /**
     * 该页显示的那一段说明
     */
    protected String textOf(LvXingNewContentBean.DataBean data) {
        return data.getCost_dec();
    }

    @Override
    protected void lazyLoad() {

    }

    private void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        // The empty-string prefix sends the text "null" when no id argument was given.
        params.put("id", "" + itineraryId);
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Itinerary/infonew", params, LvXingNewContentBean.class, new RequestCallBack<LvXingNewContentBean>() {
            @Override
            public void requestSuccess(LvXingNewContentBean json) {
                LvXingNewContentBean.DataBean data = json.getData();
                if (data != null) {
                    // textOf decides which field is shown; a null field appears as the text "null"
                    // because of the string prefix.
                    tvTitle.setText("" + textOf(data));
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });
    }
}
