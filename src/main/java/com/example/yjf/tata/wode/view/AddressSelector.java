/*
 * Address picker built in code: a header line showing the choices so far, above one list that is
 * reused for every level. Each setter fills the list and sets the level. A click stores the chosen
 * item, clears deeper choices and asks the listener for the next level, so the caller drives the
 * flow by calling the next setter from that callback. A street click, or an empty next level, ends
 * the flow through finish.
 */
package com.example.yjf.tata.wode.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.Street;

import java.util.ArrayList;
import java.util.List;

/**
 * 省 -> 市 -> 区 -> 街道 逐级选择的视图。调用方在 onXxxSelected 回调里取下一级数据并 setXxx；
 * 下一级为空（null 或空表）时选择结束，回调 onAddressSelected。
 */
public class AddressSelector {

    /**
     * Level codes are ordered, and show() relies on that order in its greater-than tests.
     */
    private static final int PROVINCE = 0, CITY = 1, COUNTY = 2, STREET = 3;

    private final LinearLayout view;
    private final TextView tvSelected;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;

    private List<Province> provinces = new ArrayList<>();
    private List<City> cities = new ArrayList<>();
    private List<County> counties = new ArrayList<>();
    private List<Street> streets = new ArrayList<>();
    private Province province;
    private City city;
    private County county;
    /**
     * Decides both which list a click indexes into and which header parts show() prints.
     */
    private int level = PROVINCE;
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        tvSelected = new TextView(context);
        tvSelected.setPadding(30, 30, 30, 30);
        tvSelected.setTextColor(Color.parseColor("#333333"));
        tvSelected.setText("请选择");
        view.addView(tvSelected, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        // The list is fixed at 900 pixels high, not scaled by density.
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 900));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                onItemChosen(position);
            }
        });
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setProvinces(List<Province> provinces) {
        // Only the province list turns null into an empty list. The deeper setters end the picking
        // on null or empty input instead.
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
        level = PROVINCE;
        List<String> names = new ArrayList<>();
        for (Province p : this.provinces) names.add(p.name);
        show(names);
    }

    public void setCities(List<City> cities) {
        if (cities == null || cities.isEmpty()) {
            // When there are no cities under the chosen province, picking ends with only the
            // province field reported.
            finish(null, null, null);
            return;
        }
        this.cities = cities;
        level = CITY;
        List<String> names = new ArrayList<>();
        for (City c : cities) names.add(c.name);
        show(names);
    }

    public void setCountries(List<County> counties) {
        if (counties == null || counties.isEmpty()) {
            // Passes the chosen city explicitly, because finish's parameters shadow the fields and
            // the province always comes from the field.
            finish(city, null, null);
            return;
        }
        this.counties = counties;
        level = COUNTY;
        List<String> names = new ArrayList<>();
        for (County c : counties) names.add(c.name);
        show(names);
    }

    public void setStreets(List<Street> streets) {
        if (streets == null || streets.isEmpty()) {
            finish(city, county, null);
            return;
        }
        this.streets = streets;
        level = STREET;
        List<String> names = new ArrayList<>();
        for (Street s : streets) names.add(s.name);
        show(names);
    }

    private void show(List<String> names) {
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
        StringBuilder sb = new StringBuilder();
        // Each part appears only once the level is past it. Example: after a province and a city
        // are picked and setCountries runs, level is COUNTY, so the header reads the province
        // name, a space and the city name. The county is left out until level reaches STREET.
        if (province != null && level > PROVINCE) sb.append(province.name);
        if (city != null && level > CITY) sb.append(" ").append(city.name);
        if (county != null && level > COUNTY) sb.append(" ").append(county.name);
        tvSelected.setText(sb.length() == 0 ? "请选择" : sb.toString());
    }

    private void onItemChosen(int position) {
        switch (level) {
            case PROVINCE:
                // Click positions map straight to list indexes, because each setter adds names in
                // the same order as its items.
                province = provinces.get(position);
                // Deeper choices are cleared so that the header after a new province carries no
                // stale city or county.
                city = null;
                county = null;
                if (listener != null) listener.onProvinceSelected(province);
                break;
            case CITY:
                city = cities.get(position);
                county = null;
                if (listener != null) listener.onCitySelected(city);
                break;
            case COUNTY:
                county = counties.get(position);
                if (listener != null) listener.onCountySelected(county);
                break;
            case STREET:
                // Streets are the last level, so this click reports the full address at once,
                // without another callback.
                finish(city, county, streets.get(position));
                break;
        }
    }

    private void finish(City city, County county, Street street) {
        if (listener != null) listener.onAddressSelected(province, city, county, street);
    }
}
