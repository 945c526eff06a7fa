/*
 * Shows a paged, two-column grid of scenic spots that can be filtered by city, location, search
 * text and a spot type. The query state lives in commonBean (city name, latitude, longitude,
 * search name) together with spotType and pager. getDataFromNet turns that state into one request.
 * initView loads page 1, pull-to-refresh resets to page 1, and load-more moves to the next page.
 * Every search path (enter key, history tag, suggestion) goes through doSearch. The city picker
 * fetches provinces, then cities for the chosen province, and onAddressSelected swaps in the new
 * city and reloads.
 */
package com.example.yjf.tata.shouye.gengduo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.faxian.FullyStaggeredGridLayoutManager;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.SearchHistoryView;
import com.example.yjf.tata.view.SearchLiangXiangView;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.example.yjf.tata.zijia.adapter.ZiJiaJingQuNewAdapter;
import com.example.yjf.tata.zijia.bean.TaTaPoiBean;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the address listener so the bottom selector dialog created in showPopupWindowCity can
 * call back here as each level is picked.
 */
public class MoreJingQuActivity extends BaseActivity implements OnAddressSelectedListener {
  @BindView(R.id.tv_title)
  TextView tvCommonTitle;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.tvCity)
  TextView tvCity;
  @BindView(R.id.etJingDian)
  EditText etJingDian;
  @BindView(R.id.lianxiangView)
  SearchLiangXiangView lianxiangView;
  @BindView(R.id.searchView)
  SearchHistoryView searchView;
  @BindView(R.id.llCity)
  LinearLayout llCity;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.ll_common_back)
  LinearLayout llCommonBack;

  /**
   * Holds the query parameters. Its type field carries the city name, which getDataFromNet sends
   * as "query".
   */
  private CommonBean commonBean = new CommonBean();
  /**
   * One-based page number. It is raised before a load-more request and lowered again if that
   * request fails, so a failed page is asked for again next time.
   */
  int pager = 1;
  private ZiJiaJingQuNewAdapter ziJiaJingQuNewAdapter;
  private BottomSelectorDialog dialog;
  private String spotType;

  /**
   * Starts the screen with no extras, so spotType falls back to "1" and the title to the default
   * text set in initView.
   */
  public static void forward(Context context) {

    context.startActivity(new Intent(context, MoreJingQuActivity.class));
  }

  @OnClick({R.id.ll_common_back, R.id.llCity})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_common_back:
        finish();
        break;
      case R.id.llCity:
        showPopupWindowCity();
        break;
      default:
        break;
    }
  }

  /**
   * Creates a new dialog on each successful province fetch and stores it in the dialog field.
   * onProvinceSelected, onCitySelected, onCountySelected and onAddressSelected all use that field.
   * The dialog is shown only when the response code is 200; errors only produce a toast.
   */
  private void showPopupWindowCity() {
    if (AppUtils.IsHaveInternet(App.context)) {
      Map<String, String> params = new HashMap();
      params.put("fff", "");
      ZiJiaHttpsUtils.selectProv(params, new RequestCallBack<ShengBean>() {
        @Override
        public void requestSuccess(ShengBean json) {
          if (200 == json.getCode()) {
            dialog = new BottomSelectorDialog(MoreJingQuActivity.this);
            dialog.setOnAddressSelectedListener(MoreJingQuActivity.this);

            List<ShengBean.ContentBean> content = json.getContent();
            List<Province> provinces = new ArrayList<>();
            // Turns each response entry into a Province with its code as id and its display name,
            // then hands the growing list to the dialog's selector.
            for (int i = 0; i < content.size(); i++) {
              Province province = new Province();
              province.id = content.get(i).getCODE_PROV();
              province.name = content.get(i).getNAME_PROV();
              provinces.add(province);
              dialog.getSelector().setProvinces(provinces);
            }
            dialog.show();
          }
        }

        @Override
        public void requestError(String errorMsg, int errorType) {
          showToastShort(errorMsg);
        }
      });
    } else {
      showToastShort("请检查网络链接！");
    }
  }

  @Override
  protected void initView() {
    ButterKnife.bind(this,view);
    ImmersionBar.with(this).statusBarDarkFont(true).init();
    // Both extras are optional. A missing or empty spotType becomes "1", and a missing typeName
    // becomes the default title below.
    spotType = getIntent().getStringExtra("spotType");
    String typeName = getIntent().getStringExtra("spotTypeName");
    if (TextUtils.isEmpty(spotType)) {
      spotType = "1";
    }
    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    // This manager replaces the one set on the previous line, so the grid uses
    // FullyStaggeredGridLayoutManager with two vertical columns.
    FullyStaggeredGridLayoutManager manager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(manager);
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items get no horizontal inset and 5dp above and below, so stacked items in one column
        // end up 10dp apart.
        outRect.right = UIUtils.dp2px(MoreJingQuActivity.this, 0);
        outRect.left = UIUtils.dp2px(MoreJingQuActivity.this, 0);
        outRect.top = UIUtils.dp2px(MoreJingQuActivity.this, 5);
        outRect.bottom = UIUtils.dp2px(MoreJingQuActivity.this, 5);
      }
    });
    ziJiaJingQuNewAdapter = new ZiJiaJingQuNewAdapter(R.layout.item_jingqu_zijia_layout);
    // The empty view appears whenever the adapter holds no items, for example when page 1 comes
    // back empty.
    ziJiaJingQuNewAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
    recyclerView.setAdapter(ziJiaJingQuNewAdapter);
    if (TextUtils.isEmpty(typeName)) {
      typeName = "搜索";
    }
    tvCommonTitle.setText(typeName);
    BaiduLocation baiduLocation = new BaiduLocation();
    baiduLocation.baiduLocation();
    // Coordinates chosen earlier take priority. If either one is empty, that coordinate falls back
    // to the "y" preference for latitude or "x" for longitude.
    final String latitude = PrefUtils.getParameter("choose_latitude");
    final String longitude = PrefUtils.getParameter("choose_longitude");
    String city = PrefUtils.getString(App.context, "choose_city", "哈尔滨市");
    // An empty stored city is replaced by the same default name, so the label and the query agree.
    tvCity.setText(TextUtils.isEmpty(city) ? "哈尔滨市" : city);
    commonBean.setType(TextUtils.isEmpty(city) ? "哈尔滨市" : city);
    commonBean.setLan(TextUtils.isEmpty(latitude) ? PrefUtils.getParameter("y") : latitude);
    commonBean.setLon(TextUtils.isEmpty(longitude) ? PrefUtils.getParameter("x") : longitude);
    ziJiaJingQuNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item's id is passed as a string extra named "id" to the detail screen. A null item
        // is ignored.
        TaTaPoiBean.ContentBean contentBean = (TaTaPoiBean.ContentBean) adapter.getItem(position);
        if (contentBean != null) {
          Intent intent = new Intent(App.context, SightSpotContentActivity.class);
          intent.putExtra("id", "" + contentBean.getId());
          startActivity(intent);

        }
      }
    });
    searchView.setData(this, "jingqu", etJingDian, new SearchHistoryView.onClickTagListener() {
      @Override
      public void onTagClick(String tag) {
        doSearch(tag);
      }
    });
    etJingDian.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Non-blank text switches from history to the suggestion list, which is fed the city and
        // coordinates captured when initView ran. Clearing the text switches back to history.
        if (etJingDian.getText().toString().trim().length() > 0) {
          lianxiangView.setVisibility(View.VISIBLE);
          searchView.hideHistoryUnClearFocus();
          lianxiangView.setData(city, latitude, longitude, etJingDian.getText().toString().trim());
        } else {
          lianxiangView.setVisibility(View.GONE);
          searchView.showHistory();
        }
      }
    });
    lianxiangView.setVisibility(View.GONE);
    lianxiangView.setmLisstener(new SearchLiangXiangView.onClickItemListener() {
      @Override
      public void onItemClick(String content) {
        doSearch(content);
      }
    });
    etJingDian.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Reacting only to key-up makes one enter press fire a single search. Returning false
        // still lets the EditText handle the key itself.
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
          InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(MoreJingQuActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          String text = etJingDian.getText().toString();
          if (StringUtils.isBlank(text)) {
            // 传空不在搜索历史里建立节点
            doSearch("");
          } else {
            doSearch(text);
          }
        }
        return false;
      }
    });
    etJingDian.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        if (b) {
          searchView.showHistory();
        }
      }
    });
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number rises before the request, and getDataFromNet rolls it back if the
        // request fails.
        pager++;
        getDataFromNet();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is re-enabled because an earlier empty page may have switched it off.
        pager = 1;
        mRefreshLayout.setEnableLoadMore(true);
        getDataFromNet();
      }
    });
    getDataFromNet();
  }

  private void doSearch(String tag) {
    // Any exception while hiding the keyboard is printed, and the finally block still runs the
    // search.
    try {
      InputMethodManager imm = (InputMethodManager) MoreJingQuActivity.this.getSystemService(INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(MoreJingQuActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // An empty tag is kept out of history but still runs the search, which sets the search name
      // to empty and reloads page 1.
      if (!TextUtils.isEmpty(tag)) {
        searchView.addSearchContent(tag);
      }
      searchView.hideHistory();
      // setText fires the text watcher, which may show the suggestion list for non-blank text.
      // Hiding that list two lines later keeps it closed after a search.
      etJingDian.setText(tag);
      etJingDian.clearFocus();
      lianxiangView.setVisibility(View.GONE);
      pager = 1;
      commonBean.setSearch_name(tag);
      mRefreshLayout.setEnableLoadMore(true);
      getDataFromNet();
    }
  }

  /**
   * Sends the commonBean fields, spotType and the current page with a fixed page size of 10. The
   * callback stops the refresh and load-more spinners whether the request succeeds or fails.
   */
  private void getDataFromNet() {
    if (AppUtils.IsHaveInternet(this)) {
      showProgressDialog(false);
      Map<String, String> params = new HashMap();
      params.put("query", commonBean.getType());
      params.put("latitude", commonBean.getLan());
      params.put("longitude", commonBean.getLon());
      params.put("name", commonBean.getSearch_name());
      params.put("type", spotType);
      params.put("pageNumber", pager + "");
      params.put("pageSize", "10");
      ZiJiaHttpsUtils.selectSpotListByQuery(params, new RequestCallBack<TaTaPoiBean>() {
        @Override
        public void requestSuccess(TaTaPoiBean json) {
          mRefreshLayout.finishRefresh();
          mRefreshLayout.finishLoadMore();
          stopProgressDialog();
          int code = json.getCode();
          if (200 == code) {
            List<TaTaPoiBean.ContentBean> data = json.getContent();
            if (data != null && data.size() > 0) {
              // Page 1 replaces the list and later pages append to it. An empty page 1 is still
              // passed to setNewData so the empty view shows. An empty later page switches
              // load-more off; for example, if page 3 returns nothing, pager stays 3 and no
              // further pages are requested.
              if (pager == 1) {
                ziJiaJingQuNewAdapter.setNewData(data);
              } else {
                ziJiaJingQuNewAdapter.addData(data);
              }
            } else {
              if (pager == 1) {
                ziJiaJingQuNewAdapter.setNewData(data);
              } else {
                mRefreshLayout.setEnableLoadMore(false);
              }
            }
          } else if (pager > 1) {
            pager--;
          }
        }

        @Override
        public void requestError(String errorMsg, int errorType) {
          mRefreshLayout.finishRefresh();
          mRefreshLayout.finishLoadMore();
          stopProgressDialog();
          if (pager > 1) {
            pager--;
          }

        }
      });
    } else {
      // Without a connection the spinners are still stopped and the page is rolled back, the same
      // as after a failed request.
      mRefreshLayout.finishRefresh();
      mRefreshLayout.finishLoadMore();
      if (pager > 1) {
        pager--;
      }
      showToastShort("请检查网络链接！");
    }
  }

  @Override
  public void onProvinceSelected(Province province) {
    City city = new City();
    city.province_id = province.id;
    if (AppUtils.IsHaveInternet(App.context)) {
      Map<String, String> params = new HashMap();
      params.put("CODE_PROV", city.province_id);
      ZiJiaHttpsUtils.selectCityByProv(params, new RequestCallBack<ShiBean>() {
        @Override
        public void requestSuccess(ShiBean json) {
          if (200 == json.getCode()) {
            List<ShiBean.ContentBean> content = json.getContent();
            List<City> provinces = new ArrayList<>();
            for (int i = 0; i < content.size(); i++) {
              City city = new City();
              city.id = content.get(i).getCODE_CITY();
              city.name = content.get(i).getNAME_CITY();
              city.latitude_city = content.get(i).getLatitude_city();
              city.longitude_city = content.get(i).getLongitude_city();
              provinces.add(city);
              dialog.getSelector().setCities(provinces);
            }
          }
        }

        @Override
        public void requestError(String errorMsg, int errorType) {
          showToastShort(errorMsg);
        }
      });
    } else {
      showToastShort("请检查网络链接！");
    }
  }

  @Override
  public void onCitySelected(City city) {
    // Choosing a city passes null as the county level. onCountySelected below does the same for
    // streets.
    dialog.getSelector().setCountries(null);

  }

  @Override
  public void onCountySelected(County county) {
    dialog.getSelector().setStreets(null);

  }

  /**
   * The chosen city's name becomes the query and the list reloads from page 1.
   */
  @Override
  public void onAddressSelected(Province province, City city, County county, Street street) {
    String cityName = city == null ? "" : city.name;
    String lan = city == null ? "" : city.latitude_city;
    String lon = city == null ? "" : city.longitude_city;
    // An absent city gives an empty name and empty coordinates, which are sent as they are. The
    // list reloads from page 1 with load-more re-enabled before the label is updated.
    dialog.dismiss();
    commonBean.setType(cityName);
    commonBean.setLan(lan);
    commonBean.setLon(lon);
    pager = 1;
    mRefreshLayout.setEnableLoadMore(true);
    getDataFromNet();
    tvCity.setText(cityName);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected int initContentView() {
    // Layout id that BaseActivity uses as this screen's content view.
    return R.layout.activity_more_jing_qu;
  }

  @Override
  protected void initListener() {
  }

  @Override
  protected void initData() {
  }
}
