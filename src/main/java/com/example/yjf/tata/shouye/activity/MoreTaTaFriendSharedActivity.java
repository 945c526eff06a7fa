/*
 * Shows a scrolling, paged list of posts that users shared for one scenic spot, whose id arrives
 * in the launching intent as "spot_id". Page 1 is fetched on every resume and on pull-to-refresh,
 * and later pages on load-more. Each response is parsed into MoreTaTaFriendSharedBean and handed
 * by processData to App.handler, which replaces or extends the shared list field and attaches or
 * refreshes TaTaSharedAdapter. That adapter picks one of four row layouts from each item's type
 * string and nests a QuanPicAdapter image grid in picture rows. The pager and content fields carry
 * paging state between the refresh, load-more and response callbacks, and a like on any row posts
 * to a separate endpoint and then reloads page 1.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.faxian.activity.GcVideoXiangQingActivityTwo;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.bean.MoreTaTaFriendSharedBean;
import com.example.yjf.tata.shouye.view.RoundUpImageView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SetQuanPictureRadius;
import com.example.yjf.tata.zijia.activity.TaTaYouJiActivity;
import com.example.yjf.tata.zijia.activity.ZiJiaPictureWordContentActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

//更多塔塔好友分享
public class MoreTaTaFriendSharedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Scenic spot id read from the intent in initData. It is sent with every page request and
     * passed on to SightSpotRemarkActivity.
     */
    private String spot_id;
    private TextView tv_title;
    private LinearLayout ll_common_back;
    private RecyclerView listView;
    private TaTaSharedAdapter sharedAdapter;
    /**
     * Rows of the most recent load-more page, or null after a full reload. The load-more listener
     * reads it: a non-null empty list means the last extra page came back empty, so paging stops.
     */
    List<MoreTaTaFriendSharedBean.ContentBean> content;
    /**
     * One-based page number sent to the server. Every full reload resets it to 1, each load-more
     * raises it first, and a failed load-more lowers it again so the same page is asked for next
     * time.
     */
    private int pager = 1;
    private TextView tvRemark;
    private RefreshLayout refreshLayout;

    /**
     * The title bar views sit inside the included title_include layout, so they are looked up
     * through that view rather than straight from the root.
     */
    @Override
    protected void initView() {
        listView = (RecyclerView) view.findViewById(R.id.lv_list);
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        tvRemark = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tvRemark);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);

        // Only the layout manager is set here. The adapter is attached later by processData, once
        // the first non-empty page arrives.
        listView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Fetches page 1 on every resume. Coming back from a detail, login or remark screen therefore
     * rebuilds the list from the first page and drops pages loaded by scrolling.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDataFromNet();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Both title-bar clicks go to this activity's onClick, which tells them apart by view id.
     */
    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tvRemark.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("沓友分享");

        //景区id
        spot_id = getIntent().getStringExtra("spot_id");


        // Pull-to-refresh waits 1500 ms, then reloads page 1 if a network is available.
        // finishRefresh is called right after the request starts, not when it completes, so the
        // header closes while rows may still be loading. setNoMoreData(false) re-enables load-more
        // after an earlier finishLoadMoreWithNoMoreData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            // getDataFromNet resets pager and content itself as well, so these two
                            // assignments repeat that reset.
                            pager = 1;
                            content = null;
                            getDataFromNet();

                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        } else {
                            // Without a network the header is still closed and load-more
                            // re-enabled, and the current rows stay on screen.
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                            Toast.makeText(App.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1500);
            }
        });

        // Load-more also waits 1500 ms. A null content means no extra page has loaded since the
        // last reload, so another page is requested. Only an empty list from the previous extra
        // page ends paging.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            // Example: pages 1 and 2 are loaded and page 3 returns zero rows.
                            // processData stores that empty list in content, so the next pull
                            // shows the toast and marks no more data instead of asking for page 4.
                            // pager stays at 3 until a refresh or resume resets it.
                            if (content != null && content.size() == 0) {
                                showToastShort("没有更多数据啦！");

                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // pager is raised before the request so getMoreDataFromNet sends
                                // the next page number. Its error paths lower it again.
                                pager++;
                                getMoreDataFromNet();

                                // As with refresh, the footer closes as soon as the request is
                                // sent, not when rows arrive.
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            // Without a network the footer is closed and pager is left unchanged.
                            refreshLayout.finishLoadMore();
                            Toast.makeText(App.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1500);
            }
        });
    }

    /**
     * Requests the page held in pager for this spot and appends its rows through processData with
     * isMore true. With no network connection nothing is sent, and pager keeps the value the
     * caller set.
     */
    private void getMoreDataFromNet() {
        if (AppUtils.IsHaveInternet(this)) {
            showProgressDialog(false);
            OkHttpUtils.post()
                    .url("http://203.0.113.10:8082/tt/trip/spotDetailMore.do")
                    .addParams("pager", "" + pager)
                    .addParams("spot_id", spot_id)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.Callback() {

                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // The body can be read only once, so it is kept in a local variable
                            // that is both parsed and returned.
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                // Called from the network callback. processData moves its list and
                                // adapter changes onto App.handler before touching views.
                                processData(string, true);
                            }
                            // The returned string reaches onResponse, which ignores it and only
                            // closes the progress dialog.
                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // Undoes the increment made by the load-more listener so the next
                            // load-more retries the same page. pager is never lowered below 1.
                            stopProgressDialog();
                            if (pager > 1) {
                                pager--;
                            }
                        }

                        @Override
                        public void onResponse(Object response) {
                            stopProgressDialog();
                        }
                    });
        }
    }

    /**
     * Loads page 1 for the spot and replaces the whole list through processData with isMore false.
     * It is called from onResume, pull-to-refresh and after a successful like.
     */
    private void getDataFromNet() {
        // Resetting here means every caller restarts paging and clears the empty-page marker that
        // stops load-more, not only the refresh listener.
        pager = 1;
        content = null;
        if (AppUtils.IsHaveInternet(this)) {
            showProgressDialog(false);
            OkHttpUtils.post()
                    .url("http://203.0.113.10:8082/tt/trip/spotDetailMore.do")
                    .addParams("pager", "" + pager)
                    .addParams("spot_id", spot_id)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.Callback() {

                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                processData(string, false);
                            }
                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // No pager rollback is needed, since this request always asks for page
                            // 1.
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(Object response) {
                            stopProgressDialog();
                        }
                    });
        }
    }


    /**
     * Parses the JSON on the calling thread, then applies the result in a runnable posted to
     * App.handler. With isMore false, a non-empty page replaces the list and a new adapter is
     * attached. With isMore true, the rows are appended and the existing adapter is notified. A
     * null parse result or a code other than 200 only rolls pager back.
     */
    private void processData(String string, final boolean isMore) {

        final MoreTaTaFriendSharedBean moreRemarkBean = JsonUtil.parseJsonToBean(string, MoreTaTaFriendSharedBean.class);
        App.handler.post(new Runnable() {
            @Override
            public void run() {
                // Only a parsed bean with code 200 changes the list. Every other result falls
                // through to the pager rollback below.
                if (moreRemarkBean != null && 200 == moreRemarkBean.getCode()) {
                    // Records the load-more page even when it is empty, so the load-more listener
                    // can see the empty page and stop asking for more.
                    if (isMore && moreRemarkBean.getContent() != null) {
                        content = moreRemarkBean.getContent();
                    }

                    // An empty or missing page leaves list and adapter as they are. An empty page
                    // 1 therefore keeps whatever rows were shown before.
                    if (moreRemarkBean.getContent() != null && moreRemarkBean.getContent().size()!=0) {
                        if (!isMore) {
                            // On the first page the old rows are cleared before the new ones go
                            // in, so a reload never shows the same post twice.
                            if(list.size()!=0){list.clear();}
                            // This local has the same name as the field and hides it inside this
                            // block. The field is not touched on the first-page path.
                            List<MoreTaTaFriendSharedBean.ContentBean> content = moreRemarkBean.getContent();

                            if (content != null) {
                                list.addAll(content);
                            }
                            // A fresh adapter is attached on each page-1 load, so every visible
                            // row is created and bound again from the new list.
                            sharedAdapter = new TaTaSharedAdapter();
                            listView.setAdapter(sharedAdapter);

                        } else {
                            // Repeats the assignment made above for non-null pages. The rows are
                            // then appended after those already in list.
                            content = moreRemarkBean.getContent();

                            list.addAll(content);
                            // The adapter can still be null here if page 1 came back empty or
                            // failed, so it is created on the first appended page in that case.
                            if (sharedAdapter == null) {
                                sharedAdapter = new TaTaSharedAdapter();
                                listView.setAdapter(sharedAdapter);
                            } else {
                                sharedAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                } else if (pager > 1) {
                    // Example: a load-more for page 3 that answers with code 500 sets pager back
                    // to 2. The next load-more raises it to 3 again and asks for the same page.
                    pager--;
                }
            }
        });
    }

    /**
     * All rows on screen, across every page loaded since the last reload. TaTaSharedAdapter reads
     * it directly, and processData changes it only inside its App.handler runnable.
     */
    private List<MoreTaTaFriendSharedBean.ContentBean> list = new ArrayList<>();

    /**
     * Back finishes the activity. The remark button opens SightSpotRemarkActivity for the same
     * spot when AppUtils reports a login, and the login screen otherwise.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tvRemark:
                // The login screen is opened without the spot id, so it is not carried into the
                // login flow.
                if (AppUtils.IsLogin()) {
                    Intent intent = new Intent(App.context, SightSpotRemarkActivity.class);
                    intent.putExtra("spot_id", spot_id);
                    startActivity(intent);
                } else {
                    openActivity(LoginFirstStepActivity.class);

                }
                break;
        }
    }


    /**
     * Layout for this screen. It must contain lv_list, refreshLayout and title_include with the
     * three title views that initView looks up.
     */
    @Override
    protected int initContentView() {
        return R.layout.only_list_two_activity;
    }


    /**
     * Adapter for the image grid inside a picture row, with one cell per image URL in strs. When
     * built with a content id, tapping any cell opens PhotoTextDetailsActivity for that post. The
     * one-argument constructor leaves content_id null, so taps then do nothing.
     */
    public class QuanPicAdapter extends RecyclerView.Adapter<QuanPicAdapter.ViewHolder> {

        private String[] strs;
        private String content_id;

        public QuanPicAdapter(String[] strs) {
            this.strs = strs;
        }

        public QuanPicAdapter(String[] strs, String content_id) {
            this.strs = strs;
            this.content_id = content_id;
        }

        @Override
        public int getItemCount() {
            // strs must not be null. The caller builds it from a non-empty img string, so it
            // always has at least one element there.
            return strs.length;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Each cell inflates quan_piclist_item, whose imageView id the ViewHolder casts to
            // CustomShapeImageView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quan_piclist_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {


            String str = strs[position];

            // Passes the cell position and the total count to SetQuanPictureRadius, so the corner
            // shaping can depend on where the cell sits among its siblings.
            SetQuanPictureRadius.setRadiusByPosition(holder.imageView, position, strs.length);

            // Glide is given the application context, so the load is tied to the application's
            // lifetime rather than this activity's.
            Glide.with(App.context).load(str).into(holder.imageView);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every cell of a post opens the same details screen, and the tapped position
                    // is not passed on.
                    if (!TextUtils.isEmpty(content_id)) {
                        PhotoTextDetailsActivity.forward(App.context, content_id);
                    }
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            CustomShapeImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);

                imageView = (CustomShapeImageView) itemView.findViewById(R.id.imageView);

            }
        }
    }

    /**
     * Adapter for the main list that reads rows straight from the activity's list field. It maps
     * each row's type string to one of four view types, inflates a matching layout, and in binding
     * fills that holder's views and wires its open, forward and like clicks.
     */
    public class TaTaSharedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type values returned by getItemViewType. Going by the holder classes' own notes,
         * they are picture, video, article and route rows in that order.
         */
        public final static int Type_one = 0;
        public final static int Type_two = 1;
        public final static int Type_three = 2;
        public final static int Type_four = 3;

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Type "1" or "3" gives Type_two, "4" gives Type_three and "5" gives Type_four. Null,
         * empty, "0", "2" and any other string fall back to Type_one. Example: type "3" returns 1,
         * so the row gets the video layout.
         */
        @Override
        public int getItemViewType(int position) {
            // position indexes list directly, so list must not change without the adapter being
            // told.
            final MoreTaTaFriendSharedBean.ContentBean contentBean = list.get(position);
            String type = contentBean.getType();
            if (!TextUtils.isEmpty(type) && !"0".equals(type) && !"2".equals(type)) {
                if ("1".equals(type) || "3".equals(type)) {
                    return Type_two;
                } else if ("4".equals(type)) {
                    return Type_three;
                } else if ("5".equals(type)) {
                    return Type_four;
                }
            }

            return Type_one;
        }

        /**
         * Each view type gets its own layout and holder class. The final else repeats the Type_one
         * case, so an unexpected value still gets a picture row.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = null;
            if (viewType == Type_one) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_dt_tupian_list_item, parent, false);
                ViewHolder1 viewHolder1 = new ViewHolder1(view);

                return viewHolder1;
            } else if (viewType == Type_two) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_dt_shipin_list_item, parent, false);
                ViewHolder2 viewHolder2 = new ViewHolder2(view);

                return viewHolder2;
            } else if (viewType == Type_three) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_sgzj_lushu_list_item, parent, false);
                ViewHolder3 viewHolder3 = new ViewHolder3(view);

                return viewHolder3;
            } else if (viewType == Type_four) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_sgzj_luxian_list_item, parent, false);
                ViewHolder4 viewHolder4 = new ViewHolder4(view);

                return viewHolder4;
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_dt_tupian_list_item, parent, false);
                ViewHolder1 viewHolder1 = new ViewHolder1(view);

                return viewHolder1;
            }

        }

        /**
         * Reads the row's fields once, then branches on the holder class, which matches the view
         * type chosen for the row. Holders are recycled, so a view set only under a non-empty
         * check keeps the previous row's text or image when this row's value is empty.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (list != null) {
                final MoreTaTaFriendSharedBean.ContentBean contentBean = list.get(position);

                String address = contentBean.getAddress();
                String circle_img = contentBean.getCircle_img();         //圈子图片
                contentBean.getBrowse();
                final String video_url = contentBean.getVideo_url();
                String circle_name = contentBean.getCircle_name();       //圈子名字
                contentBean.getComment_num();
                String img = contentBean.getImg();
                contentBean.getPraise_num();
                contentBean.getCircle_id();
                // Numeric post id, turned into a string for intents and the like request. Because
                // it is an int, content_id + "" is never empty, so the isEmpty checks on it below
                // always pass.
                final int content_id = contentBean.getId();
                String sys_time = contentBean.getSys_time();
                String title = contentBean.getTitle();

                if (holder instanceof ViewHolder1) {
                    if (!TextUtils.isEmpty(title)) {
                        ((ViewHolder1) holder).tv_title.setText(title);

                    } else {
                        ((ViewHolder1) holder).tv_title.setText("");
                    }

                    //图片
                    if (!TextUtils.isEmpty(img)) {

                        // Example: img "a,b,c" splits into three URLs and three grid cells. A
                        // value without a comma becomes a one-element array holding the whole
                        // string.
                        String[] strs = null;

                        if (img.contains(",")) {
                            strs = img.split(",");
                        } else {
                            strs = new String[1];
                            strs[0] = img;
                        }
                        ((ViewHolder1) holder).recyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                        // A new three-column staggered grid and a new QuanPicAdapter are set on
                        // each bind, because the recycled holder may have shown another post's
                        // images. The id is passed so image taps open this post.
                        QuanPicAdapter quanPicAdapter = new QuanPicAdapter(strs, content_id + "");
                        ((ViewHolder1) holder).recyclerview.setAdapter(quanPicAdapter);

                        ((ViewHolder1) holder).ll_pic.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder1) holder).ll_pic.setVisibility(View.GONE);
                    }

                    //6.圈子名称
                    if (!TextUtils.isEmpty(circle_name)) {
                        ((ViewHolder1) holder).tv_quan_name.setText(circle_name);
                    } else {
                        ((ViewHolder1) holder).ll_quanzi.setVisibility(View.GONE);
                    }

                    //7.隐藏圈子
                    ((ViewHolder1) holder).ll_quanzi.setVisibility(View.GONE);

                    //8.景区名称
                    if (!TextUtils.isEmpty(address)) {
                        ((ViewHolder1) holder).tvAddress.setText(address);
                    } else {
                        ((ViewHolder1) holder).tvAddress.setText("");
                    }

                    //9.是否显示分隔线
                    ((ViewHolder1) holder).rl_line.setVisibility(View.GONE);

                    //10.圈子图片
                    if (!TextUtils.isEmpty(circle_img)) {
                        // Circle avatar, showing R.mipmap.tata while loading and on error. When
                        // circle_img is empty the avatar view is left as it was.
                        Picasso.with(App.context).load(circle_img)
                                .placeholder(R.mipmap.tata)
                                .error(R.mipmap.tata)
                                .into(((ViewHolder1) holder).ciCircleHead);
                    }

                    //11.显示日期
                    if (!TextUtils.isEmpty(sys_time)) {
                        // Needs sys_time to have at least 10 characters. For a value shaped
                        // yyyy-MM-dd HH:mm:ss, characters 0 to 9 are the date.
                        String date = sys_time.substring(0, 10);
                        ((ViewHolder1) holder).tv_date.setText(date);
                    }
                    //12.显示时间
                    if (!TextUtils.isEmpty(sys_time)) {
                        // Skips the separator at index 10 and keeps the rest as the time, so
                        // sys_time must have at least 11 characters. With exactly 11 the time text
                        // is empty.
                        String time = sys_time.substring(11, sys_time.length());
                        ((ViewHolder1) holder).tvTime.setText(time);
                    }

                    ((ViewHolder1) holder).ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.IsLogin()) {
                                if (!TextUtils.isEmpty(content_id + "")) {
                                }
                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }

                        }
                    });


                    ((ViewHolder1) holder).ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The like click sends the post id as a decimal string to
                            // contentDianZan, with no login check in this handler.
                            if (!TextUtils.isEmpty(content_id + "")) {
                                contentDianZan(content_id + "");
                            }
                        }
                    });

                } else if (holder instanceof ViewHolder2) {
                    //1.标题
                    if (!TextUtils.isEmpty(title)) {

                        ((ViewHolder2) holder).tv_title.setText(title);
                    }

                    //2.是否位线性分割线
                    ((ViewHolder2) holder).rl_line.setVisibility(View.GONE);


                    //4.视频图片
                    if (!TextUtils.isEmpty(img)) {
                        // Video thumbnail, with the same placeholder and error image as the
                        // avatar.
                        Picasso.with(App.context).load(img)
                                .placeholder(R.mipmap.tata)
                                .error(R.mipmap.tata)
                                .into(((ViewHolder2) holder).iv_ship_bf);
                    } else {
                        // Cancelling first stops a load started for this holder's previous row
                        // from finishing later and replacing the fallback image.
                        Picasso.with(App.context).cancelRequest(((ViewHolder2) holder).iv_ship_bf);
                        ((ViewHolder2) holder).iv_ship_bf.setImageResource(R.mipmap.tata);
                    }

                    //5.圈子名字
                    if (!TextUtils.isEmpty(circle_name)) {
                        ((ViewHolder2) holder).tv_quan_name.setText(circle_name);
                    } else {
                        ((ViewHolder2) holder).ll_quanzi.setVisibility(View.GONE);
                    }
                    //隐藏圈子
                    ((ViewHolder2) holder).ll_quanzi.setVisibility(View.GONE);
                    //6.景区名字
                    if (!TextUtils.isEmpty(address)) {
                        ((ViewHolder2) holder).tvAddress.setText(address);
                    }
                    //8.圈子图片
                    if (!TextUtils.isEmpty(circle_img)) {
                        // Same circle avatar handling as the picture row.
                        Picasso.with(App.context).load(circle_img)
                                .placeholder(R.mipmap.tata)
                                .error(R.mipmap.tata)
                                .into(((ViewHolder2) holder).ciCircleHead);
                    }
                    //9.显示日期
                    if (!TextUtils.isEmpty(sys_time)) {
                        // Same date and time split as the picture row, with the same length needs
                        // on sys_time.
                        String time = sys_time.substring(0, 10);
                        ((ViewHolder2) holder).tv_date.setText(time);
                    }

                    if (!TextUtils.isEmpty(sys_time)) {
                        String time = sys_time.substring(11, sys_time.length());
                        ((ViewHolder2) holder).tvTime.setText(time);
                    }
                    //设置视频点击事件
                    ((ViewHolder2) holder).rl_shipin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the video details screen only when the row has a video URL.
                            // That screen receives the post id under "type_id", not the URL.
                            if (!TextUtils.isEmpty(video_url)) {
                                if (!TextUtils.isEmpty(content_id + "")) {
                                    Intent intent = new Intent(App.context, GcVideoXiangQingActivityTwo.class);
                                    intent.putExtra("type_id", content_id + "");

                                    startActivity(intent);

                                }
                            }

                        }
                    });

                    // 转发
                    ((ViewHolder2) holder).ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (AppUtils.IsLogin()) {

                                if (!TextUtils.isEmpty(content_id + "")) {
                                }


                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }

                        }
                    });


                    //点赞
                    ((ViewHolder2) holder).ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!TextUtils.isEmpty(content_id + "")) {
                                // Same like request as the picture row.
                                contentDianZan(content_id + "");
                            }

                        }
                    });
                } else if (holder instanceof ViewHolder3) {
                    //1.显示日期
                    if (!TextUtils.isEmpty(sys_time)) {
                        // Article rows use the same date split. The time goes into tv_time, which
                        // is bound to the tvTime id.
                        String time = sys_time.substring(0, 10);
                        ((ViewHolder3) holder).tv_date.setText(time);
                    }
                    //是否显示分隔线
                    ((ViewHolder3) holder).rl_line.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(sys_time)) {
                        String time = sys_time.substring(11, sys_time.length());
                        ((ViewHolder3) holder).tv_time.setText(time);
                    }
                    //3.封面图
                    if (!TextUtils.isEmpty(img)) {
                        // Cover image, with the same cancel-and-fallback handling as the video
                        // thumbnail.
                        Picasso.with(App.context).load(img)
                                .placeholder(R.mipmap.tata)
                                .error(R.mipmap.tata)
                                .into(((ViewHolder3) holder).riv_bg);
                    } else {
                        Picasso.with(App.context).cancelRequest(((ViewHolder3) holder).riv_bg);
                        ((ViewHolder3) holder).riv_bg.setImageResource(R.mipmap.tata);
                    }
                    //5.标题
                    if (!TextUtils.isEmpty(title)) {
                        ((ViewHolder3) holder).tv_title.setText(title);
                    }
                    //6.地址
                    if (!TextUtils.isEmpty(address)) {
                        ((ViewHolder3) holder).tv_content.setText(address);
                    }


                    ((ViewHolder3) holder).ll_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Tapping the article body opens TaTaYouJiActivity with the post id
                            // under the extra "id".
                            Intent intent = new Intent(App.context, TaTaYouJiActivity.class);
                            intent.putExtra("id", "" + content_id);
                            startActivity(intent);

                        }
                    });

                    // 转发
                    ((ViewHolder3) holder).ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.IsLogin()) {
                                if (!TextUtils.isEmpty(content_id + "")) {
                                }
                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }

                        }
                    });


                    //点赞
                    ((ViewHolder3) holder).ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!TextUtils.isEmpty(content_id + "")) {
                                // Same like request as the other row types.
                                contentDianZan(content_id + "");
                            }

                        }
                    });

                } else if (holder instanceof ViewHolder4) {
                    //时间
                    if (!TextUtils.isEmpty(sys_time)) {
                        // Route rows use the same date and time split, with the same length needs
                        // on sys_time.
                        String date = sys_time.substring(0, 10);
                        ((ViewHolder4) holder).tv_date.setText(date);
                    }
                    if (!TextUtils.isEmpty(sys_time)) {
                        String tiem = sys_time.substring(11, sys_time.length());
                        ((ViewHolder4) holder).tvTime.setText(tiem);
                    }

                    //图标
                    if (!TextUtils.isEmpty(img)) {
                        // Route icon, with the same cancel-and-fallback handling as the other
                        // images.
                        Picasso.with(App.context).load(img)
                                .placeholder(R.mipmap.tata)
                                .error(R.mipmap.tata)
                                .into(((ViewHolder4) holder).riv_head);
                    } else {
                        Picasso.with(App.context).cancelRequest(((ViewHolder4) holder).riv_head);
                        ((ViewHolder4) holder).riv_head.setImageResource(R.mipmap.tata);
                    }
                    //标题
                    if (!TextUtils.isEmpty(title)) {
                        ((ViewHolder4) holder).tv_title.setText(title);
                        ((ViewHolder4) holder).tv_luxian_title.setText(title);
                    }
                    //分割线
                    ((ViewHolder4) holder).rl_line.setVisibility(View.GONE);
                    //内容
                    if (!TextUtils.isEmpty(address)) {
                        ((ViewHolder4) holder).tv_luxian_content.setText(address);
                    }

                    ((ViewHolder4) holder).ll_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Route rows open ZiJiaPictureWordContentActivity with the post id
                            // under "trip_id". Each target screen reads the id from its own extra
                            // key.
                            Intent intent = new Intent(App.context, ZiJiaPictureWordContentActivity.class);
                            intent.putExtra("trip_id", content_id + "");
                            startActivity(intent);
                        }
                    });

                    // 转发
                    ((ViewHolder4) holder).ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.IsLogin()) {
                                if (!TextUtils.isEmpty(content_id + "")) {
                                }
                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }

                        }
                    });


                    //点赞
                    ((ViewHolder4) holder).ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!TextUtils.isEmpty(content_id + "")) {
                                // Same like request as the other row types.
                                contentDianZan(content_id + "");
                            }

                        }
                    });
                }
            }
        }

        /**
         * 图片
         */
        public class ViewHolder1 extends RecyclerView.ViewHolder {
            private TextView tv_location;
            private TextView tv_date;
            private RelativeLayout rl_line;
            private TextView tvJingQu;
            private TextView tv_title;
            private TextView tvAddress;
            private TextView tv_quan_name;
            private TextView tvTime;
            private TextView tv_dianzan_number;
            private TextView tv_pinglun_number;
            private RecyclerView recyclerview;
            private LinearLayout ll_pic;
            private LinearLayout ll_quanzi;
            private CircleImageView ciCircleHead;
            private LinearLayout ll_dianzan;
            private LinearLayout ll_zhuanfa;
            private ImageView iv_dianzan;

            /**
             * Looks up each view by id in wd_dt_tupian_list_item. If an id is missing from that
             * layout, its field stays null and binding fails when it uses that field.
             */
            public ViewHolder1(View view) {
                super(view);
                recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
                tv_location = (TextView) view.findViewById(R.id.tv_location);
                tv_date = (TextView) view.findViewById(R.id.tv_date);
                rl_line = (RelativeLayout) view.findViewById(R.id.rl_line);
                tvJingQu = (TextView) view.findViewById(R.id.tvJingQu);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tvAddress = (TextView) view.findViewById(R.id.tvAddress);
                tv_quan_name = (TextView) view.findViewById(R.id.tv_quan_name);
                tvTime = (TextView) view.findViewById(R.id.tvTime);
                tv_dianzan_number = (TextView) view.findViewById(R.id.tv_dianzan_number);
                tv_pinglun_number = (TextView) view.findViewById(R.id.tv_pinglun_number);
                ll_pic = (LinearLayout) view.findViewById(R.id.ll_pic);
                ll_quanzi = (LinearLayout) view.findViewById(R.id.ll_quanzi);
                ciCircleHead = (CircleImageView) view.findViewById(R.id.ciCircleHead);

                ll_dianzan = (LinearLayout) view.findViewById(R.id.ll_dianzan);
                ll_zhuanfa = (LinearLayout) view.findViewById(R.id.ll_zhuanfa);
                iv_dianzan = (ImageView) view.findViewById(R.id.iv_dianzan);
            }
        }

        /**
         * 视频
         */
        public class ViewHolder2 extends RecyclerView.ViewHolder {
            TextView tv_date;
            TextView tvJingQu;
            TextView tv_title;
            TextView tvAddress;
            TextView tv_quan_name;
            TextView tvTime;
            private RelativeLayout rl_line;
            TextView tv_dianzan_number;
            TextView tv_pinglun_number;
            private LinearLayout ll_quanzi;
            private CircleImageView ciCircleHead;
            private RoundImageView iv_ship_bf;
            private RelativeLayout rl_shipin;
            private LinearLayout ll_dianzan;
            private LinearLayout ll_zhuanfa;
            private ImageView iv_dianzan;

            /**
             * Looks up the views of wd_dt_shipin_list_item. rl_shipin is the tap area that opens
             * the video screen, and iv_ship_bf shows the thumbnail.
             */
            public ViewHolder2(View view) {
                super(view);
                tv_date = (TextView) view.findViewById(R.id.tv_date);
                tvJingQu = (TextView) view.findViewById(R.id.tvJingQu);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tvAddress = (TextView) view.findViewById(R.id.tvAddress);
                tv_quan_name = (TextView) view.findViewById(R.id.tv_quan_name);
                tvTime = (TextView) view.findViewById(R.id.tvTime);
                rl_line = (RelativeLayout) view.findViewById(R.id.rl_line);
                tv_dianzan_number = (TextView) view.findViewById(R.id.tv_dianzan_number);
                tv_pinglun_number = (TextView) view.findViewById(R.id.tv_pinglun_number);

                ll_quanzi = (LinearLayout) view.findViewById(R.id.ll_quanzi);
                ciCircleHead = (CircleImageView) view.findViewById(R.id.ciCircleHead);
                iv_ship_bf = (RoundImageView) view.findViewById(R.id.iv_ship_bf);
                rl_shipin = (RelativeLayout) view.findViewById(R.id.rl_shipin);

                ll_dianzan = (LinearLayout) view.findViewById(R.id.ll_dianzan);
                ll_zhuanfa = (LinearLayout) view.findViewById(R.id.ll_zhuanfa);
                iv_dianzan = (ImageView) view.findViewById(R.id.iv_dianzan);
            }
        }


        /**
         * 文章
         */
        public class ViewHolder3 extends RecyclerView.ViewHolder {

            private LinearLayout ll_content;
            private TextView tv_time;
            private RoundUpImageView riv_bg;
            private TextView tv_content;
            private TextView tv_date;
            private TextView tv_title;
            private RelativeLayout rl_line;
            private LinearLayout ll_dianzan;
            private LinearLayout ll_zhuanfa;
            private ImageView iv_dianzan;

            public ViewHolder3(View view) {
                super(view);
                ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
                // The field tv_time is bound to the layout id tvTime.
                tv_time = (TextView) view.findViewById(R.id.tvTime);
                riv_bg = (RoundUpImageView) view.findViewById(R.id.riv_bg);
                tv_content = (TextView) view.findViewById(R.id.tv_content);
                tv_date = (TextView) view.findViewById(R.id.tv_date);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                rl_line = (RelativeLayout) view.findViewById(R.id.rl_line);

                ll_dianzan = (LinearLayout) view.findViewById(R.id.ll_dianzan);
                ll_zhuanfa = (LinearLayout) view.findViewById(R.id.ll_zhuanfa);
                iv_dianzan = (ImageView) view.findViewById(R.id.iv_dianzan);


            }
        }

        /**
         * 路线
         */
        public class ViewHolder4 extends RecyclerView.ViewHolder {
            private LinearLayout ll_content;
            TextView tv_date;
            TextView tv_title;
            RoundImageView riv_head;
            private RelativeLayout rl_line;
            TextView tv_luxian_title;
            TextView tv_luxian_content;
            TextView tv_dianzan_number;
            TextView tv_pinglun_number;
            TextView tvTime;

            private LinearLayout ll_dianzan;
            private LinearLayout ll_zhuanfa;
            private ImageView iv_dianzan;

            /**
             * The route layout has two title views, tv_title and tv_luxian_title. Binding gives
             * both the row's title and puts the address into tv_luxian_content.
             */
            public ViewHolder4(View view) {
                super(view);
                ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
                tv_date = (TextView) view.findViewById(R.id.tv_date);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                riv_head = (RoundImageView) view.findViewById(R.id.riv_head);
                rl_line = (RelativeLayout) view.findViewById(R.id.rl_line);
                tv_luxian_title = (TextView) view.findViewById(R.id.tv_luxian_title);
                tv_luxian_content = (TextView) view.findViewById(R.id.tv_luxian_content);
                tv_dianzan_number = (TextView) view.findViewById(R.id.tv_dianzan_number);
                tv_pinglun_number = (TextView) view.findViewById(R.id.tv_pinglun_number);
                tvTime = (TextView) view.findViewById(R.id.tvTime);


                ll_dianzan = (LinearLayout) view.findViewById(R.id.ll_dianzan);
                ll_zhuanfa = (LinearLayout) view.findViewById(R.id.ll_zhuanfa);
                iv_dianzan = (ImageView) view.findViewById(R.id.iv_dianzan);


            }
        }
    }

    /**
     * Sends a like for the given post id, with the device id, the user id stored by PrefUtils and
     * a fixed like_type of "1". On code 200 it reloads page 1 so the list is rebuilt from the
     * server. The server's message is shown for every parsed response, and a fixed failure toast
     * on a network error.
     */
    private void contentDianZan(final String video_id) {

        // With an empty id or no network connection, nothing is sent and no message appears.
        if (!TextUtils.isEmpty(video_id)) {
            if (AppUtils.IsHaveInternet(App.context)) {
                OkHttpUtils.post()
                        .url("http://api.app.example:99/api/Home/praise")
                        .addParams("device_id", AppUtils.getId(this))
                        .addParams("like_type", "1")
                        .addParams("main_id", video_id)
                        .addParams("user_id", PrefUtils.getParameter("user_id"))
                        .build()
                        .execute(new com.zhy.http.okhttp.callback.Callback() {

                            @Override
                            public Object parseNetworkResponse(Response response) throws IOException {
                                String string = response.body().string();
                                if (!TextUtils.isEmpty(string)) {

                                    // A body that does not parse into a bean yields null and is
                                    // dropped without any message.
                                    CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                                    if (callSuccessBean != null) {
                                        final int code = callSuccessBean.getCode();
                                        final String msg = callSuccessBean.getMsg();

                                        // The reload and the toast touch the UI, so they are
                                        // posted to App.handler instead of running in this
                                        // callback.
                                        App.handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (200 == code) {
                                                    // getDataFromNet resets pager to 1 and replaces the
                                                    // list, so rows loaded by scrolling are dropped
                                                    // after each successful like.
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
                                showToastShort("点赞失败");
                            }

                            @Override
                            public void onResponse(Object response) {

                            }
                        });
            }
        }
    }
}
