/*
 * Shows a city picker: it fetches the list of open cities with a POST request and shows them in a
 * ListView grouped by pinyin. A letter header is shown on the first row of each group, and the
 * same first-row positions fill sections, which lets the QuickIndexBar scroll to a group. Picking
 * a city stores its coordinates and name in preferences, posts a "刷新地理位置" MyEvent on EventBus, and
 * finishes with result code 111 carrying area_name and area_id. Tapping the current-location text
 * returns area_name and area_id the same way, while the back button and back key return empty
 * extras.
 */
package com.example.yjf.tata.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.base.bean.OpenCity2Bean;
import com.example.yjf.tata.base.bean.OpenCityBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.QuickIndexBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class LocationActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_common_back;
    private TextView tv_title;
    private ListView listview_all_city;
    private TextView tv_location;
    private String area_id;
    private String area_name;
    private TextView tv_letter_city;
    private QuickIndexBar quickIndexBar;
    /**
     * Has one entry per list row: the row's pinyin on the first row of a group and "" on later
     * rows. For pinyin A, A, B it holds ["A", "", "B"], so letter B maps to position 2.
     */
    private String[] sections;
    /**
     * Filled from the preference "y", while longitude comes from "x".
     */
    private String latitude;
    private String longitude;
    private RefreshLayout refreshLayout;
    /**
     * Is null until a status-200 response arrives, and the adapter holds this same list, so a
     * ListView position indexes it directly.
     */
    private List<OpenCity2Bean.DataBean.CityListBean> cityList;
    private HashMap<String, Integer> letterIndexes;
    private CityAdapter cityAdapter;

    @Override
    protected void initView()
    {
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        listview_all_city = (ListView) view.findViewById(R.id.listview_all_city);
        tv_letter_city = (TextView) view.findViewById(R.id.tv_letter_city);
        quickIndexBar = (QuickIndexBar) findViewById(R.id.quickIndexBar);
        listview_all_city.setVerticalScrollBarEnabled(false);
        listview_all_city.setFastScrollEnabled(false);
        listview_all_city.setFocusable(false);
        tv_location = (TextView) view.findViewById(R.id.tv_location);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        ll_common_back.setOnClickListener(this);
        // Falls back to a fixed city name and area code when nothing is stored. The tv_location
        // click hands these values back as the result.
        area_name = TextUtils.isEmpty(PrefUtils.getParameter("current_location")) ? "哈尔滨市" : PrefUtils.getParameter("current_location");
        area_id = TextUtils.isEmpty(PrefUtils.getParameter("current_area_id")) ? "230100" : PrefUtils.getParameter("current_area_id");
        tv_location.setText(area_name);
    }

    @Override
    protected void initListener()
    {
        tv_location.setOnClickListener(this);
        //quickendexbar的点击事件
        quickIndexBar.setOnLetterChangedListener(new QuickIndexBar.OnLetterChangedListener()
        {
            @Override
            public void onLetterChanged(String letter)
            {
                //根据传过来的字母，给listview设置指定的位置
                if (sections != null)
                {
                    // Takes the first row whose section equals the letter. Letters with no group
                    // leave the list where it is.
                    for (int i = 0; i < sections.length; i++)
                    {
                        if (letter.equals(sections[i]))
                        {
                            listview_all_city.setSelection(i);
                            break;
                        }
                    }
                }
                // "#" has no section entry and always jumps back to the top.
                if (letter.equals("#"))
                {
                    listview_all_city.setSelection(0);
                }

                tv_letter_city.setText(letter);
                tv_letter_city.setVisibility(View.VISIBLE);
                // Uses tv_letter_city as the message token, so each new letter cancels the pending
                // hide. The overlay disappears 1000 ms after the last letter change.
                App.handler.removeCallbacksAndMessages(tv_letter_city);
                App.handler.postAtTime(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        tv_letter_city.setVisibility(View.GONE);
                    }
                }, tv_letter_city, SystemClock.uptimeMillis() + 1000);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout)
            {
                // A zero delay runs the reload on a later pass of the layout's message queue
                // instead of inside the refresh callback.
                refreshLayout.getLayout().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Starts a location request, then reads whatever coordinates are stored
                        // under "y" and "x" at that moment.
                        new BaiduLocation().baiduLocation();
                        latitude = PrefUtils.getString(App.context, "y", "");
                        longitude = PrefUtils.getString(App.context, "x", "");
                        getDataFromNet();
                        // Ends the refresh animation right after the request is sent, not when the
                        // response arrives.
                        refreshLayout.finishRefresh();
                    }
                }, 0);
            }
        });
        listview_all_city.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Ignores taps until a city list has loaded.
                if (cityList != null && cityList.size() > 0)
                {
                    final OpenCity2Bean.DataBean.CityListBean cityListBean = cityList.get(position);
                    if (cityListBean != null)
                    {
                        final String name_city = cityListBean.getNAME_CITY();
                        final String code_city = cityListBean.getCODE_CITY();
                        AlertDialog.Builder builder = new AlertDialog.Builder(LocationActivity.this);
                        builder.setIcon(R.mipmap.logo);
                        builder.setTitle("是否选择" + name_city);
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                //定义一个返回数据
                                Intent intent = new Intent();
                                // These are the same preference keys the tv_location click writes,
                                // so later readers see either choice in one place.
                                PrefUtils.putParameter("choose_latitude", cityListBean.getLatitude_city());
                                PrefUtils.putParameter("choose_longitude", cityListBean.getLongitude_city());
                                PrefUtils.putString(App.context,"choose_city", name_city);
                                intent.putExtra("area_name", name_city);
                                intent.putExtra("area_id", code_city);
                                EventBus.getDefault().post(new MyEvent("刷新地理位置"));
                                // Code 111 is used for every exit. The caller tells a real choice
                                // from a cancel by checking for empty extras.
                                setResult(111, intent);
                                finish();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    }
                }

            }
        });

        // Fires the refresh listener above, so the city list is also requested through the refresh
        // path.
        refreshLayout.autoRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returns the same empty result as the title-bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            //定义一个返回数据
            Intent intent = new Intent();
            intent.putExtra("area_name", "");
            intent.putExtra("area_id", "");
            setResult(111, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData()
    {
        tv_title.setText("选择城市");
        // Starts a location request, then loads the city list. latitude and longitude come from
        // "y" and "x" as read through getParameter.
        new BaiduLocation().baiduLocation();
        latitude = PrefUtils.getParameter("y");
        longitude = PrefUtils.getParameter("x");
        getDataFromNet();
    }

    public void getDataFromNet()
    {
        // Without a connection, only the refresh indicator is stopped and any list already shown
        // stays.
        if (AppUtils.IsHaveInternet(this))
        {
            showProgressDialog(false);
            HashMap<String, String> paramsqs = new HashMap<>();
            String url = "http://city-service.example:99/api/tatapublic/getCityList";
            // The request sends an empty parameter map. The response is parsed into OpenCity2Bean
            // before the callback runs.
            HttpUtils.postHttpMessage(url, paramsqs, OpenCity2Bean.class, new RequestCallBack<OpenCity2Bean>()
            {
                @Override
                public void requestSuccess(OpenCity2Bean json)
                {
                    stopProgressDialog();
                    // Any other status keeps the previous list and sections. Only the progress
                    // dialog is closed.
                    if (json.getStatus() == 200)
                    {
                        cityList = json.getData().getCityList();
                        int size = cityList.size();
                        sections = new String[size];
                        for (int i = 0; i < size; i++)
                        {
                            String pinyin = cityList.get(i).getPinyin();
                            // The first row compares against "", so it starts a group whenever it
                            // has a non-empty pinyin.
                            String previousPinyin = i >= 1 ? cityList.get(i - 1).getPinyin() : "";
                            if (TextUtils.equals(pinyin, previousPinyin))
                            {
                                sections[i] = "";
                            }
                            else
                            {
                                sections[i] = pinyin;
                            }
                        }
                        // A new adapter wraps the same list instance each time, so sections,
                        // cityList and the adapter stay aligned by position.
                        cityAdapter = new CityAdapter(cityList);
                        listview_all_city.setAdapter(cityAdapter);
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType)
                {
                    stopProgressDialog();
                }
            });
        }
        else
        {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 解析开通城市信息并显示当前位置
     */
    private void processData(String string)
    {
        // Parses an OpenCityBean from the JSON string. The view changes are posted through
        // App.handler.
        OpenCityBean kaiTongCityBean = JsonUtil.parseJsonToBean(string, OpenCityBean.class);
        final OpenCityBean.ContentBean content = kaiTongCityBean.getContent();
        if (content != null)
        {
            App.handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Only code 200 replaces area_name and area_id, which the tv_location click
                    // returns. Any other code shows the permission hint instead.
                    if (kaiTongCityBean.getCode() == 200)
                    {
                        area_name = content.getArea_name();
                        area_id = content.getArea_id();
                        tv_location.setText(area_name);
                    }
                    else
                    {
                        tv_location.setText("无法获取位置信息，请您开启定位权限");
                    }
                }
            });
        }
        else
        {
            App.handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    tv_location.setText("无法获取位置信息，请您开启定位权限");
                }
            });
        }


    }

    @Override
    protected int initContentView()
    {
        return R.layout.activity_homepager_location;
    }

    @Override
    public void onClick(View v)
    {
        // One Intent is built for both cases, and only the matching branch fills and returns it.
        Intent intent = new Intent();
        switch (v.getId())
        {
            // Title-bar back gives the same empty result as the back key.
            case R.id.ll_common_back:
                //定义一个返回数据
                intent.putExtra("area_name", "");
                intent.putExtra("area_id", "");
                setResult(111, intent);
                finish();
                break;
            // Returns the shown location's area, copies the stored "y"/"x" coordinates into the
            // choose_ keys, and stores the "city" preference as choose_city. It then posts the
            // same refresh event as a list selection.
            case R.id.tv_location:
                intent.putExtra("area_name", area_name);
                intent.putExtra("area_id", area_id);
                new BaiduLocation().baiduLocation();
                PrefUtils.putParameter("choose_latitude", PrefUtils.getParameter("y"));
                PrefUtils.putParameter("choose_longitude", PrefUtils.getParameter("x"));
                PrefUtils.putString(App.context,"choose_city", PrefUtils.getParameter("city"));
                setResult(111, intent);
                EventBus.getDefault().post(new MyEvent("刷新地理位置"));
                finish();
                break;
        }
    }

    /**
     * Renders one row per city and shows the letter header only on the first row of each pinyin
     * group, using the same comparison that builds sections.
     */
    public class CityAdapter extends BaseAdapter
    {
        private List<OpenCity2Bean.DataBean.CityListBean> cityList;

        public CityAdapter(List<OpenCity2Bean.DataBean.CityListBean> cityList)
        {
            this.cityList = cityList;
        }

        @Override
        public int getCount()
        {
            return cityList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return cityList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            // Recycled rows keep their ViewHolder in the tag, so findViewById runs only when a row
            // is first inflated.
            if (convertView == null)
            {
                convertView = View.inflate(App.context, R.layout.city_listview_yiji_item, null);
                holder = new ViewHolder();
                holder.tv_item_city = (TextView) convertView.findViewById(R.id.tv_item_city);
                holder.tv_item_city_listview_letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            if (cityList != null && cityList.size() > 0)
            {
                OpenCity2Bean.DataBean.CityListBean bean = cityList.get(position);
                if (bean != null)
                {
                    String name_city = bean.getNAME_CITY();
                    String pinyin = bean.getPinyin();
                    // Position 0 compares with "", so the first row shows its header, and later
                    // rows show it only when the pinyin changes. For A, A, B, headers show on rows
                    // 0 and 2.
                    String previousPinyin = position >= 1 ? cityList.get(position - 1).getPinyin() : "";
                    if (!TextUtils.equals(pinyin, previousPinyin))
                    {
                        holder.tv_item_city_listview_letter.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        holder.tv_item_city_listview_letter.setVisibility(View.GONE);
                    }
                    // The letter text is set even when hidden, so a recycled row never keeps a
                    // stale letter when it becomes visible.
                    holder.tv_item_city_listview_letter.setText(pinyin);
                    if (!TextUtils.isEmpty(name_city))
                    {
                        holder.tv_item_city.setText(name_city);
                    }
                    else
                    {
                        // Clears text left over from a recycled row when the city name is empty.
                        holder.tv_item_city.setText("");
                    }
                }
            }

            return convertView;
        }

        public class ViewHolder
        {
            TextView tv_item_city, tv_item_city_listview_letter;
        }
    }
}
