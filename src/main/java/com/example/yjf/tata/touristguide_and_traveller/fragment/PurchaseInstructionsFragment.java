/*
 * Reuses CostIInfoFragment's request and flow, but swaps in its own layout and reads buy_dec
 * instead of cost_dec from the same route detail.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import com.example.yjf.tata.R;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvXingNewContentBean;

/**
 * 旅行详情的"购买须知"页：按 id 取 Itinerary/infonew，显示其中的购买须知。
 */
public class PurchaseInstructionsFragment extends CostIInfoFragment {

    public static PurchaseInstructionsFragment newInstance(String param1, String itineraryId) {
        return withArgs(new PurchaseInstructionsFragment(), param1, itineraryId);
    }

    @Override
    protected int layoutId() {
        // This layout must still contain a TextView with id tvTitle, because the parent looks that
        // view up.
        return R.layout.fragment_purchase_instructions;
    }

    @Override
    protected String textOf(LvXingNewContentBean.DataBean data) {
        return data.getBuy_dec();
    }
}
