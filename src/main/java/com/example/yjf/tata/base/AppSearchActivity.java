/*
 * Searches a remote service in one of four categories picked by a radio group, and shows the hits
 * in one RecyclerView or an empty-state text. A search starts from the top text view, or from
 * switching category when a keyword is already typed. Both paths go through getDataFromNet, which
 * posts the keyword and the shared type code, then on App.handler parses the reply into that
 * category's bean and installs a matching adapter. The type field is the state shared by the radio
 * listener, the request and its callbacks, and each request keeps a copy of it so replies for a
 * category the user has left are dropped. The user-results adapter sends follow requests, and each
 * reply with code 200 reruns the current search so the follow labels are refetched.
 */
package com.example.yjf.tata.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.bean.GoodsListBean;
import com.example.yjf.tata.shouye.view.RoundUpImageView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.bean.GuanZhuListBean;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.zijia.bean.MoreLineBean;
import com.example.yjf.tata.zijia.bean.TaTaPoiBean;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.List;

/**
 * Acts as its own click and checked-change listener. initListener uses the widgets that initView
 * looks up, so initView must have run first or those calls throw NullPointerException.
 */
public class AppSearchActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private LinearLayout ll_common_back;
    private TextView tv_Top;
    private RadioGroup rg_all;
    /**
     * Category code sent as the type parameter: "0" sights, "1" goods, "2" users, "3" articles,
     * set by onCheckedChanged. It starts at "0", so a search made before any tab change asks for
     * sights.
     */
    private String type = "0";
    private RecyclerView recycler_view;
    private EditText edittext;
    /**
     * Empty-state text. Every place below that changes its visibility also sets recycler_view to
     * the opposite state.
     */
    private TextView tv_zanwu;

    @Override
    protected int initContentView() {
        return R.layout.appsearch_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Each cast assumes appsearch_activity declares that id with that widget type; if it does
        // not, this line fails with ClassCastException.
        ll_common_back = (LinearLayout) view.findViewById(R.id.ll_common_back);
        tv_Top = (TextView) view.findViewById(R.id.tv_Top);
        rg_all = (RadioGroup) view.findViewById(R.id.rg_all);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        edittext = (EditText) view.findViewById(R.id.edittext);
        tv_zanwu = (TextView) view.findViewById(R.id.tv_zanwu);

    }

    @Override
    protected void initListener() {
        this.ll_common_back.setOnClickListener(this);
        this.tv_Top.setOnClickListener(this);
        rg_all.setOnCheckedChangeListener(this);
    }

    /**
     * Only the back area and tv_Top are registered for clicks, so other ids fall through to
     * default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.ll_common_back:
                finish();
                break;
            // tv_Top works as the search button. The keyword is not trimmed, so a field holding
            // two spaces has length 2 and is sent; only a truly empty field shows the toast.
            case R.id.tv_Top:
                if (edittext.getText().toString().length() > 0) {
                    getDataFromNet();
                } else {
                    showToastShort("搜索内容不能为空");
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Read once before the switch so every tab follows the same rule. The category always
        // changes, but a request goes out only when text is present, so tapping a tab with an
        // empty field just picks the category for the next tv_Top search.
        String keyword = edittext.getText().toString();
        switch (checkedId) {
            default:
                break;
            case R.id.rb_one:
                //景点
                type = "0";
                if (!TextUtils.isEmpty(keyword)) {
                    getDataFromNet();
                }
                break;
            case R.id.rb_two:
                // 商品
                type = "1";
                if (!TextUtils.isEmpty(keyword)) {
                    getDataFromNet();
                }
                break;
            case R.id.rb_three:
                //用户
                type = "2";
                if (!TextUtils.isEmpty(keyword)) {
                    getDataFromNet();
                }
                break;
            case R.id.rb_four:
                //文章
                type = "3";
                if (!TextUtils.isEmpty(keyword)) {
                    getDataFromNet();
                }
                break;
        }
    }

    /**
     * Sends one search for the current keyword and category. It is called from the search button,
     * from tab changes, and from the follow requests after a reply with code 200.
     */
    private void getDataFromNet() {
        // Without a connection it returns silently: no toast, and the list keeps whatever it
        // showed before.
        if (!AppUtils.IsHaveInternet(App.context)) {
            return;
        }
        // Copy of the category at send time. Example: a goods search ("1") is sent, then the user
        // switches to users ("2"), which sends a second request; when the goods reply arrives,
        // searchType "1" no longer equals type "2", so it is ignored and only the users reply
        // fills the list.
        final String searchType = type;
        // device_id, the current type, the raw keyword and the stored user_id go as form fields;
        // the keyword is the same for every category, and only type decides which reply shape is
        // parsed below.
        OkHttpUtils.
                post().
                url("https://api.search-host.example:99/api/Home/searchHome")
                .addParams("device_id", AppUtils.getId(this))
                .addParams("type", type)
                .addParams("search_name", edittext.getText().toString())
                .addParams("user_id", PrefUtils.getParameter("user_id"))
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // The body is read once into this string, because an OkHttp response body
                        // can be consumed only once; the same string is logged, used by the
                        // runnable and returned for onResponse.
                        final String string = response.body().string();
                        LogUtil.i("devuser_搜索", "parseNetworkResponse: " + string);
                        // Parsing and all widget changes happen inside a runnable posted to
                        // App.handler, not directly in this network callback.
                        App.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The category check runs inside the runnable, after any tab
                                // change already queued ahead of it, so a reply is shown only if
                                // its category is still selected. An empty body skips everything,
                                // and the previous results stay on screen.
                                if (!TextUtils.isEmpty(string) && searchType.equals(type)) {
                                    // the empty view shows unless a branch below fills the list
                                    tv_zanwu.setVisibility(View.VISIBLE);
                                    recycler_view.setVisibility(View.GONE);
                                    // Sights and goods use a two-column staggered grid; users and
                                    // articles below use a single vertical list. Each successful
                                    // parse builds a new adapter instead of updating the old one,
                                    // so the previous category's rows are replaced as a whole.
                                    if ("0".equals(type)) {
                                        TaTaPoiBean tataPoiBean = JsonUtil.parseJsonToBean(string, TaTaPoiBean.class);
                                        // A null bean or an empty content list leaves the empty
                                        // view, set just above, showing.
                                        if (tataPoiBean != null) {
                                            List<TaTaPoiBean.ContentBean> content = tataPoiBean.getContent();
                                            if (content != null && content.size() > 0) {
                                                tv_zanwu.setVisibility(View.GONE);
                                                recycler_view.setVisibility(View.VISIBLE);
                                                recycler_view.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                                SightSpotAdapter sightSpotAdapter = new SightSpotAdapter(content);
                                                recycler_view.setAdapter(sightSpotAdapter);
                                            }
                                        } else {
                                            tv_zanwu.setVisibility(View.VISIBLE);
                                            recycler_view.setVisibility(View.GONE);
                                        }

                                    } else if ("1".equals(type)) {
                                        GoodsListBean goodsListBean = JsonUtil.parseJsonToBean(string, GoodsListBean.class);
                                        if (goodsListBean != null) {
                                            // Goods hits sit one level deeper, in content.list; a
                                            // null content or an empty list leaves the empty view
                                            // showing.
                                            GoodsListBean.ContentBean content = goodsListBean.getContent();
                                            if (content != null) {
                                                List<GoodsListBean.ContentBean.ListBean> list = content.getList();
                                                if (list != null && list.size() > 0) {
                                                    tv_zanwu.setVisibility(View.GONE);
                                                    recycler_view.setVisibility(View.VISIBLE);
                                                    recycler_view.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                                    GoodsListAdapter goodsListAdapter = new GoodsListAdapter(list);
                                                    recycler_view.setAdapter(goodsListAdapter);
                                                }
                                            }
                                        } else {
                                            tv_zanwu.setVisibility(View.VISIBLE);
                                            recycler_view.setVisibility(View.GONE);
                                        }
                                    } else if ("2".equals(type)) {
                                        GuanZhuListBean guanZhuListBean = JsonUtil.parseJsonToBean(string, GuanZhuListBean.class);
                                        if (guanZhuListBean != null) {
                                            List<GuanZhuListBean.ContentBean> content = guanZhuListBean.getContent();
                                            if (content != null && content.size() > 0) {
                                                tv_zanwu.setVisibility(View.GONE);
                                                recycler_view.setVisibility(View.VISIBLE);
                                                // User rows are full width, so a LinearLayoutManager
                                                // replaces the grid. AppSearchActivity.this is
                                                // needed because this here is the Runnable.
                                                recycler_view.setLayoutManager(new LinearLayoutManager(AppSearchActivity.this));
                                                YongHuAdapter yongHuAdapter = new YongHuAdapter(content);
                                                recycler_view.setAdapter(yongHuAdapter);
                                            }
                                        } else {
                                            tv_zanwu.setVisibility(View.VISIBLE);
                                            recycler_view.setVisibility(View.GONE);
                                        }
                                    } else if ("3".equals(type)) {
                                        MoreLineBean moreLineBean = JsonUtil.parseJsonToBean(string, MoreLineBean.class);
                                        if (moreLineBean != null) {
                                            // Article hits are content.bookList. When the bean
                                            // itself is null no branch runs, but the empty view
                                            // was already made visible before the type checks, so
                                            // the screen ends up the same as for the other
                                            // categories.
                                            MoreLineBean.ContentBean content = moreLineBean.getContent();
                                            if (content != null) {
                                                List<MoreLineBean.ContentBean.BookListBean> bookList = content.getBookList();
                                                if (bookList != null && bookList.size() > 0) {
                                                    tv_zanwu.setVisibility(View.GONE);
                                                    recycler_view.setVisibility(View.VISIBLE);
                                                    recycler_view.setLayoutManager(new LinearLayoutManager(AppSearchActivity.this));
                                                    MoreLineAdapter moreLineAdapter = new MoreLineAdapter(bookList);
                                                    recycler_view.setAdapter(moreLineAdapter);
                                                }
                                            } else {
                                                tv_zanwu.setVisibility(View.VISIBLE);
                                                recycler_view.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                        // This string is what onResponse receives; onResponse only closes the
                        // dialog and does not read it.
                        return string;
                    }

                    // A failed request changes the views and shows the toast only if the user is
                    // still on the category that was searched, so an old failure cannot blank a
                    // newer category's results.
                    @Override
                    public void onError(Request request, Exception e) {
                        stopProgressDialog();
                        if (searchType.equals(type)) {
                            tv_zanwu.setVisibility(View.VISIBLE);
                            recycler_view.setVisibility(View.GONE);
                            showToastShort("搜索失败");
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        stopProgressDialog();
                    }
                });

    }

    /**
     * Follows back the row's user: the current user's stored id goes as follower_id and the row's
     * id as fans_id. An empty fansid is not rejected here and is sent as is.
     */
    private void huiguan(String fansid) {
        if (!AppUtils.IsHaveInternet(App.context)) {
            return;
        }
        String follower_id = PrefUtils.getParameter("user_id");
        String fans_id = fansid;
        // Opened before the request is sent; onError and onResponse both close it, so each way the
        // call can end reaches stopProgressDialog.
        showProgressDialog(false);
        OkHttpUtils.post()
                .url("http://api.search-host.example:99/api/Home/eachOtherFollow")
                .addParams("follower_id", follower_id)
                .addParams("fans_id", fans_id)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String string = response.body().string();
                        // An empty body, or one JsonUtil returns null for, shows no message; the
                        // dialog still closes through onResponse.
                        if (!TextUtils.isEmpty(string)) {
                            CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                            if (callSuccessBean != null) {
                                final int code = callSuccessBean.getCode();
                                final String msg = callSuccessBean.getMsg();
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only code 200 reruns the search, which refetches the
                                        // user list so the row's label moves to its new each_other
                                        // state. msg is shown for every parsed reply, whether it
                                        // succeeded or not.
                                        if (200 == code) {
                                            getDataFromNet();
                                        }
                                        showToastShort(msg);

                                    }
                                });
                            }
                        }
                        return string;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        stopProgressDialog();
                    }

                    @Override
                    public void onResponse(Object response) {
                        stopProgressDialog();
                    }
                });
    }

    /**
     * Follows the user of a row labelled 关注. The field roles are the reverse of huiguan: the row's
     * id goes as follower_id and the current user's id as fans_id. No network or an empty id
     * returns before the dialog opens, so there is nothing to close.
     */
    private void guanzhu(String fansid) {
        if (!AppUtils.IsHaveInternet(App.context)) {
            return;
        }
        String follower_id = fansid;
        if (TextUtils.isEmpty(follower_id)) {
            return;
        }
        String fans_id = PrefUtils.getParameter("user_id");
        showProgressDialog(false);
        OkHttpUtils.post()
                .url("http://api.search-host.example:99/api/Home/followUser")
                .addParams("follower_id", follower_id)
                .addParams("fans_id", fans_id)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String string = response.body().string();
                        if (!TextUtils.isEmpty(string)) {
                            CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                            if (callSuccessBean != null) {
                                final int code = callSuccessBean.getCode();
                                final String msg = callSuccessBean.getMsg();
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (200 == code) {
                                            getDataFromNet();
                                        }
                                        showToastShort(msg);

                                    }
                                });
                            }
                        }
                        return string;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        stopProgressDialog();
                    }

                    @Override
                    public void onResponse(Object response) {
                        stopProgressDialog();
                    }
                });
    }

    /**
     * Cancels a follow and is used for both 已关注 and 相互关注 rows. It sends the same field roles as
     * guanzhu (row id as follower_id, current user as fans_id) and has the same early returns,
     * reply handling and refresh on code 200.
     */
    private void quxiaoguanzhu(String fansid) {
        if (!AppUtils.IsHaveInternet(App.context)) {
            return;
        }
        if (TextUtils.isEmpty(fansid)) {
            return;
        }
        showProgressDialog(false);
        OkHttpUtils.post()
                .url("http://api.search-host.example:99/api/Home/cancleFollowUser")
                .addParams("follower_id", fansid)
                .addParams("fans_id", PrefUtils.getParameter("user_id"))
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String string = response.body().string();
                        if (!TextUtils.isEmpty(string)) {
                            CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                            if (callSuccessBean != null) {
                                final int code = callSuccessBean.getCode();
                                final String msg = callSuccessBean.getMsg();
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (200 == code) {
                                            getDataFromNet();
                                        }
                                        showToastShort(msg);
                                    }
                                });
                            }
                        }
                        return string;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        stopProgressDialog();
                    }

                    @Override
                    public void onResponse(Object response) {
                        stopProgressDialog();
                    }
                });
    }

    /**
     * Binds goods hits into the sy_goods_list_item card. It keeps the list it is given;
     * getDataFromNet only builds it with a non-null, non-empty list.
     */
    public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {
        private List<GoodsListBean.ContentBean.ListBean> list;

        public GoodsListAdapter(List<GoodsListBean.ContentBean.ListBean> list) {
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder = null;
            // Views are looked up once per holder here, so onBindViewHolder only assigns data to
            // the stored references.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sy_goods_list_item, parent, false);
            viewHolder = new ViewHolder(view);
            viewHolder.iv_head = (RoundUpImageView) view.findViewById(R.id.iv_head);
            viewHolder.ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
            viewHolder.iv_head = (RoundUpImageView) view.findViewById(R.id.iv_head);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_city = (TextView) view.findViewById(R.id.tv_city);
            viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The size check covers only the empty list. RecyclerView asks only for positions
            // below getItemCount, so list.get(position) stays in range.
            if (list.size() > 0) {
                GoodsListBean.ContentBean.ListBean listBean = list.get(position);
                if (listBean != null) {
                    String shop_name = listBean.getShop_name();
                    holder.tv_name.setText(shop_name);
                    String shop_url = listBean.getShop_img();
                    // An empty image URL still goes through Glide, with a null model, so a
                    // recycled card does not keep the image of the item it showed before.
                    if (!TextUtils.isEmpty(shop_url)) {
                        Glide.with(AppSearchActivity.this).load(shop_url).into(holder.iv_head);
                    } else {
                        Glide.with(AppSearchActivity.this).load((String) null).into(holder.iv_head);
                    }
                    String city = listBean.getCity();
                    // id is final so the click listener can capture it. It is sent as a string
                    // extra, e.g. id 42 becomes goods_id "42".
                    final int id = listBean.getId();
                    holder.tv_city.setText(city);
                    String shop_price = listBean.getShop_price();
                    // The price is the server string after a yuan sign, e.g. "99.00" becomes
                    // "¥99.00"; no number formatting is applied.
                    holder.tv_price.setText("¥" + shop_price);
                    // The whole card opens the goods detail screen.
                    holder.ll_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                            intent.putExtra("goods_id", "" + id);
                            startActivity(intent);
                        }
                    });
                }

            }
        }

        /**
         * The constructor only passes itemView up; the outer onCreateViewHolder fills each widget
         * field right after construction.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            RoundUpImageView iv_head;
            TextView tv_name;
            TextView tv_city;
            TextView tv_price;
            LinearLayout ll_all;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Shows sight hits in the same card layout as goods: tv_name holds the title, tv_city the
     * address, and the price is hidden.
     */
    public class SightSpotAdapter extends RecyclerView.Adapter<SightSpotAdapter.ViewHolder> {
        private List<TaTaPoiBean.ContentBean> content;

        public SightSpotAdapter(List<TaTaPoiBean.ContentBean> content) {
            this.content = content;
        }

        @Override
        public int getItemCount() {
            // Relies on content being non-null; getDataFromNet creates this adapter only after
            // checking that content is non-null and non-empty.
            return content.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder = null;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sy_goods_list_item, parent, false);
            viewHolder = new ViewHolder(view);
            viewHolder.iv_head = (RoundUpImageView) view.findViewById(R.id.iv_head);
            viewHolder.ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
            viewHolder.iv_head = (RoundUpImageView) view.findViewById(R.id.iv_head);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_city = (TextView) view.findViewById(R.id.tv_city);
            viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // ll_jiage is never looked up in onCreateViewHolder
            if (holder.ll_jiage != null) {
                holder.ll_jiage.setVisibility(View.GONE);
            }
            if (content.size() >
                    0) {
                TaTaPoiBean.ContentBean contentBean = content.get(position);
                if (contentBean != null) {
                    String title = contentBean.getTitle();
                    String address = contentBean.getAddress();
                    String scenery_img = contentBean.getScenery_img();
                    final int id = contentBean.getId();
                    // INVISIBLE rather than GONE keeps the space the price takes up in the card
                    // layout.
                    holder.tv_price.setVisibility(View.INVISIBLE);
                    // Title and address are set only when present; otherwise the view keeps its
                    // current text.
                    if (!TextUtils.isEmpty(title)) {
                        holder.tv_name.setText(title);
                    }
                    if (!TextUtils.isEmpty(address)) {
                        holder.tv_city.setText(address);
                    }
                    if (!TextUtils.isEmpty(scenery_img)) {
                        Glide.with(AppSearchActivity.this).load(scenery_img).into(holder.iv_head);
                    } else {
                        Glide.with(AppSearchActivity.this).load((String) null).into(holder.iv_head);
                    }
                    // Only the image opens the sight detail, not the whole card as with goods. The
                    // id goes as a string under the extra name id.
                    holder.iv_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(App.context, SightSpotContentActivity.class);
                            intent.putExtra("id", "" + id);
                            startActivity(intent);
                        }
                    });



                }
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            RoundUpImageView iv_head;
            TextView tv_name;
            TextView tv_city;
            TextView tv_price;
            LinearLayout ll_all;
            RelativeLayout ll_jiage;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Lists matching users with avatar, nickname, sex and level badges, and a follow button whose
     * label and action both come from each_other.
     */
    public class YongHuAdapter extends RecyclerView.Adapter<YongHuAdapter.ViewHolder> {
        private List<GuanZhuListBean.ContentBean> list;

        public YongHuAdapter(List<GuanZhuListBean.ContentBean> list) {
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder = null;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_guanzhu_list_item, parent, false);
            viewHolder = new ViewHolder(view);
            viewHolder.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            viewHolder.ciHead = (CircleImageView) view.findViewById(R.id.ciHead);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.ivSex = (ImageView) view.findViewById(R.id.ivSex);
            viewHolder.ivVip = (ImageView) view.findViewById(R.id.ivVip);
            viewHolder.tv_guanzhu = (TextView) view.findViewById(R.id.tv_guanzhu);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (list.size() > 0) {
                GuanZhuListBean.ContentBean contentBean = list.get(position);
                if (contentBean != null) {
                    // Final because the button listener below reads it, so the label and the click
                    // action come from the same captured value.
                    final String each_other = contentBean.getEach_other();
                    holder.tv_guanzhu.setVisibility(View.VISIBLE);
                    if ("0".equals(each_other)) {
                        holder.tv_guanzhu.setText("关注");
                    } else if ("1".equals(each_other)) {
                        holder.tv_guanzhu.setText("回关");
                    } else if ("2".equals(each_other)) {
                        holder.tv_guanzhu.setText("已关注");
                    } else if ("3".equals(each_other)) {
                        holder.tv_guanzhu.setText("相互关注");
                    } else if ("4".equals(each_other)) {
                        // Code 4 hides the button, and the click listener below has no branch for
                        // it.
                        holder.tv_guanzhu.setVisibility(View.GONE);
                    }
                    // The row's fans_id is the id used both for the profile screen and for every
                    // follow request below.
                    final String follower_id = contentBean.getFans_id();
                    String nick_name = contentBean.getNick_name();
                    holder.ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty id makes a tap on the row do nothing.
                            if (!TextUtils.isEmpty(follower_id)) {
                                UserDetailsActivity.goTo(AppSearchActivity.this, follower_id);
                            }
                        }
                    });
                    holder.tv_name.setText(nick_name);
                    holder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //0:关注; 1:回关; 2:已关注; 3:相互关注; 4:隐藏
                            if ("0".equals(each_other)) {
                                guanzhu(follower_id);
                            } else if ("1".equals(each_other)) {
                                huiguan(follower_id);
                            } else if ("2".equals(each_other)) {
                                // 已关注 and 相互关注 both cancel the follow; the refresh after a code
                                // 200 reply shows the resulting label.
                                quxiaoguanzhu(follower_id);
                            } else if ("3".equals(each_other)) {
                                quxiaoguanzhu(follower_id);
                            }
                        }
                    });
                    String iconUrl = contentBean.getHead_img();
                    String level = contentBean.getLevel();
                    String sexStr = contentBean.getSex();
                    // With no avatar URL, any pending Picasso load for this recycled view is
                    // cancelled first; otherwise it could finish later and replace the default
                    // tata image set next.
                    if (!TextUtils.isEmpty(iconUrl)) {
                        Picasso.with(App.context).load(iconUrl).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(holder.ciHead);
                    } else {
                        Picasso.with(App.context).cancelRequest(holder.ciHead);
                        holder.ciHead.setImageResource(R.mipmap.tata);
                    }
                    // Level "1" shows no VIP badge and a dark name. Any other non-empty level,
                    // e.g. "2", shows the badge and a red name. An empty level changes neither.
                    if (!TextUtils.isEmpty(level)) {
                        if ("1".equals(level)) {
                            holder.ivVip.setVisibility(View.GONE);
                            holder.tv_name.setTextColor(getResources().getColor(R.color._101010));
                        } else {
                            holder.ivVip.setVisibility(View.VISIBLE);
                            holder.tv_name.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                    // Sex "0" shows the woman icon and "1" the man icon; other non-empty values
                    // hide the icon, and an empty value changes nothing.
                    if (!TextUtils.isEmpty(sexStr)) {
                        if ("0".equals(sexStr)) {
                            holder.ivSex.setVisibility(View.VISIBLE);
                            holder.ivSex.setImageResource(R.mipmap.zhaohu_woman);
                        } else if ("1".equals(sexStr)) {
                            holder.ivSex.setVisibility(View.VISIBLE);
                            holder.ivSex.setImageResource(R.mipmap.zhaohu_man);
                        } else {
                            holder.ivSex.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        /**
         * Field holder only; onCreateViewHolder assigns every widget after the constructor
         * returns.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout ll_item;
            private CircleImageView ciHead;
            private ImageView ivSex;
            private ImageView ivVip;
            private TextView tv_name;
            private TextView tv_guanzhu;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Shows article hits with cover, author avatar, title, author name and a praise and comment
     * summary. Rows have no click listener.
     */
    public class MoreLineAdapter extends RecyclerView.Adapter<MoreLineAdapter.ViewHolder> {
        private List<MoreLineBean.ContentBean.BookListBean> list;

        public MoreLineAdapter(List<MoreLineBean.ContentBean.BookListBean> list) {
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder = null;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_line_list_item, parent, false);
            viewHolder = new ViewHolder(view);
            viewHolder.iv_picture = (CustomShapeImageView) view.findViewById(R.id.iv_picture);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.ci_head = (CircleImageView) view.findViewById(R.id.ci_head);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (list.size() > 0) {
                MoreLineBean.ContentBean.BookListBean bookListBean = list.get(position);
                if (bookListBean != null) {
                    String comment_num = bookListBean.getComment_num();
                    String praise_num = bookListBean.getPraise_num();
                    String trip_img = bookListBean.getTrip_img();
                    String trip_name = bookListBean.getTrip_name();
                    String trip_head_img = bookListBean.getHead_img();
                    String trip_nick_name = bookListBean.getNick_name();
                    //获取文章图片
                    if (!TextUtils.isEmpty(trip_img)) {
                        // Both images use Picasso with the tata image as placeholder and error
                        // fallback. As in YongHuAdapter, an empty URL cancels any pending load
                        // before that image is set.
                        Picasso.with(App.context).load(trip_img).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(holder.iv_picture);
                    } else {
                        Picasso.with(App.context).cancelRequest(holder.iv_picture);
                        holder.iv_picture.setImageResource(R.mipmap.tata);
                    }
                    //获取作者头像
                    if (!TextUtils.isEmpty(trip_head_img)) {
                        Picasso.with(App.context).load(trip_head_img).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(holder.ci_head);
                    } else {
                        Picasso.with(App.context).cancelRequest(holder.ci_head);
                        holder.ci_head.setImageResource(R.mipmap.tata);
                    }
                    //文章标题
                    if (!TextUtils.isEmpty(trip_name)) {
                        holder.tv_title.setText(trip_name);
                    }
                    //作者名字
                    if (!TextUtils.isEmpty(trip_nick_name)) {
                        holder.tv_name.setText(trip_nick_name);
                    }
                    //点赞与评论
                    if (!TextUtils.isEmpty(praise_num) && !TextUtils.isEmpty(comment_num)) {
                        holder.tv_content.setText(praise_num + "人点赞·" + comment_num + "人评论");
                    }
                }
            }
        }

        /**
         * The constructor sets nothing; onCreateViewHolder fills all five widget fields right
         * after construction.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private CustomShapeImageView iv_picture;
            private TextView tv_title;
            private TextView tv_content;
            private TextView tv_name;
            private CircleImageView ci_head;


            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
