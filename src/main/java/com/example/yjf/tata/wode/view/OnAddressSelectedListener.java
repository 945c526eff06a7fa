/*
 * Callback contract for AddressSelector: one required method for the finished address and three
 * optional per-level hooks.
 */
package com.example.yjf.tata.wode.view;

import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.Street;

/**
 * 省市区选择回调：选中某一级时通知调用方去取下一级数据，选完（下一级为空）时回调 onAddressSelected
 */
public interface OnAddressSelectedListener {

    void onAddressSelected(Province province, City city, County county, Street street);

    /**
     * These hooks are default no-ops. If this one is left as is, nothing in the selector itself
     * moves past the province list.
     */
    default void onProvinceSelected(Province province) {
    }

    default void onCitySelected(City city) {
    }

    default void onCountySelected(County county) {
    }
}
