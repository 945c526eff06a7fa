package com.example.yjf.tata.rentcar.adapter;

/** 预订须知: one line of text per row (RentCarOrderConfirmActivity), the same rows as GetCarRulesAdapter. */
public class GetCarXuZhiAdapter extends GetCarRulesAdapter {

    public GetCarXuZhiAdapter(int layoutResId) {
        super(layoutResId);
    }
}
