/*
 * Shows one order: it reads the order number from the fragment arguments, toasts it, inflates the
 * order layout and binds its views through ButterKnife, then opens a contact popup when the chat
 * view is tapped. The generated binding class fills the @BindView fields and routes clicks to
 * onClick. Nothing in this fragment writes text into the bound views.
 */
package com.example.yjf.tata.wode.travelphotographer.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.pop.ContactTravelPhotographerActionUtils;
import com.hjq.toast.ToastUtils;

public class TravelMyOrderWaitFirstFragment extends BaseFragment {
    @BindView(R.id.ciHead)
    CircleImageView ciHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvCopywriting)
    TextView tvCopywriting;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvPhotoPrice)
    TextView tvPhotoPrice;
    @BindView(R.id.tvDiscountPrice)
    TextView tvDiscountPrice;
    @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;


    /**
     * Set once in setInitView from the "order_number" argument; here it is only shown in a toast.
     */
    private String order_number;

    @Override
    protected View setInitView() {
        // getArguments() returns null when no Bundle was set, so creating this fragment without
        // arguments throws a NullPointerException here.
        order_number = getArguments().getString("order_number");
        ToastUtils.show(order_number);
        View view = LayoutInflater.from(App.context).inflate(R.layout.fragment_travel_order_wait_first, null);
        // Must follow inflation, because the generated binding looks up every bound view in this
        // tree and fails if one is missing.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Both views route here, and the switch picks the action by view id.
     */
    @OnClick({R.id.ciHead, R.id.tvChat})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvChat:
                //联系顾客
                ContactTravelPhotographerActionUtils.show(getActivity(),"123456","13000000000","联系顾客");
                break;
        }
    }
}
