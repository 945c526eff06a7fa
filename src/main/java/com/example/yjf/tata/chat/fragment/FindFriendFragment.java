/*
 * Lists users fetched page by page from a server, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. The page cursor and filter fields are shared state. Refresh and the reset
 * event clear them, a ShaiXuanEvent from EventBus fills them, and every path ends in
 * getDataFromNet, which posts them together with stored or fallback coordinates. Page 1 responses
 * replace the adapter data and later pages append to it, while a failed load steps the page number
 * back. TaYouAdapter binds each user row, and tapping a row opens that user's details by id.
 */
package com.example.yjf.tata.chat.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.ShaiXuanEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.chat.activity.SearchTaFriendActivity;
import com.example.yjf.tata.chat.bean.XunTaYouListBean;
import com.example.yjf.tata.chat.utils.GetCurState;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class FindFriendFragment extends BaseFragment {


    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private TaYouAdapter adapter;
    /**
     * This is the 1-based page index sent as "pager". Load-more increments it before the request,
     * and a failure decrements it so the next load-more asks for the same page again.
     */
    private int pager = 1;
    /**
     * The filter fields are sent verbatim. The empty string is the cleared value that refresh and
     * the reset event restore.
     */
    private String sex = "";
    private String prov_name = "";
    private String area_name = "";
    private String condition_status = "";
    private String age = "";
    private String age_end = "";

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(App.context).inflate(R.layout.find_friend_fragment, null);
        ButterKnife.bind(this, view);
        // The check prevents a second registration if the view is created again while this
        // instance is still registered, because EventBus rejects registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)){//加上判断
            EventBus.getDefault().register(this);
        }
        adapter = new TaYouAdapter(R.layout.item_make_friend_new);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // The adapter shows this view whenever its data list is empty, for example after page 1
        // returns no content.
        View empty_view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(empty_view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh clears every filter as well as returning to page 1, so the list
                // goes back to the unfiltered first page.
                pager = 1;
                sex = "";
                prov_name = "";
                area_name = "";
                condition_status = "";
                age = "";
                age_end = "";
                getDataFromNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request. requestError, or a non-200 code,
                // rolls it back.
                pager++;
                getDataFromNet();
            }
        });
        getDataFromNet();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The bean is read from the adapter's data at the tapped position, and only its
                // user id is passed on.
                XunTaYouListBean.ContentBean bean = (XunTaYouListBean.ContentBean) adapter.getData().get(position);
                UserDetailsActivity.goTo(getContext(),bean.getUser_id());

            }
        });

        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(SearchTaFriendActivity.class);
            }
        });
        return view;
    }

    /**
     * EventBus 2 delivers events to public methods named onEvent, matched by parameter type. This
     * MyEvent handler reads the message and does nothing further with it.
     */
    public void onEvent(final MyEvent event) {
        event.getMsg();
    }
//刷新筛选页面
    public void onEvent(final ShaiXuanEvent event) {
        // Sex, province, city and state text are copied from the event before the reset check. The
        // reset branch then clears them again.
        sex = event.getSex();
        prov_name = event.getSheng();
        area_name = event.getShi();
        condition_status = event.getTv_state();
        // State text equal to this literal works as a reset command rather than a filter value. It
        // clears every filter, including both ages, and reloads page 1.
        if ("重置一下".equals(condition_status)) {
            pager = 1;
            sex = "";
            prov_name = "";
            area_name = "";
            condition_status = "";
            age = "";
            age_end = "";
            getDataFromNet();
        } else {
            age = event.getEt_start_age();
            age_end = event.getEt_end_age();

            // A sex value equal to this literal is sent as an empty string. In both branches the
            // list restarts from page 1.
            if ("全部".equals(sex)) {
                sex = "";
            }
            pager = 1;
            getDataFromNet();
        }
    }

    /**
     * The form is built from the current pager and filter fields at call time, so callers must set
     * those fields before calling.
     */
    public void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        params.put("pager", pager + "");
        params.put("sex", sex);
        params.put("prov_name", prov_name);
        params.put("area_name", area_name);
        params.put("condition_status", condition_status);
        params.put("age", age);
        params.put("age_end", age_end);
        // Latitude and longitude come from preferences under the keys "y" and "x". When either is
        // empty, a fixed fallback value is used instead, so both parameters are always sent.
        String y = TextUtils.isEmpty(PrefUtils.getParameter("y")) ? "45.815154" : PrefUtils.getParameter("y");
        String x = TextUtils.isEmpty(PrefUtils.getParameter("x")) ? "126.483184" : PrefUtils.getParameter("x");
        params.put("latitude", y);
        params.put("longitude", x);

        HttpUtils.postHttpMessage("https://api.app.example:99/api/Message/selecttafirendslist", params, XunTaYouListBean.class, new RequestCallBack<XunTaYouListBean>() {

            @Override
            public void requestSuccess(XunTaYouListBean json) {
                // Both finish calls run on every response, so whichever loading indicator started
                // is stopped whatever the outcome.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (json.getCode() == 200) {
                    // Page 1 (first load, refresh or filter change) replaces the list. Higher
                    // pages are appended.
                    if (pager == 1) {
                        adapter.setNewData(json.getContent());
                    } else {
                        adapter.addData(json.getContent());
                    }
                } else if (pager > 1) {
                    pager--;
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (pager > 1) {
                    pager--;
                }
            }
        });
    }

    /**
     * Binds one user per row from the bean: avatar, nickname, city, age, hobbies, sex icon and
     * status.
     */
    class TaYouAdapter extends BaseQuickAdapter<XunTaYouListBean.ContentBean, BaseViewHolder> {

        public TaYouAdapter(int layoutResId ) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, XunTaYouListBean.ContentBean item) {
            CustomShapeImageView imageView = helper.getView(R.id.iv_head_img);
            if (!TextUtils.isEmpty(item.getHead_img())){
                Picasso.with(getContext()).load(item.getHead_img())
                        .error(R.mipmap.fx_head_mr).placeholder(R.mipmap.fx_head_mr)
                        .into(imageView);
            } else {
                // A recycled row may still have a pending Picasso load from its previous item.
                // Cancelling it before setting the default avatar stops that old image from
                // arriving later.
                Picasso.with(getContext()).cancelRequest(imageView);
                imageView.setImageResource(R.mipmap.fx_head_mr);
            }

            //个人信息
            ShadowLayout shadowLayout = helper.getView(R.id.sl_zhibo1);
            LabelsView labelsView = helper.getView(R.id.labels);

            // setGone(id, flag) shows the view when flag is true and hides it otherwise.
            // tv_distance and ll_zhiye are passed false, so they stay hidden even though their
            // text is set. The city label shows only the first space-separated token of the area
            // name, so "A B" becomes "A".
            helper.setGone(R.id.iv_vip_tag, !"1".equals(item.getLevel()))
                    .setText(R.id.tv_nickname, item.getNick_name())
                    .setText(R.id.tv_distance, "距您：" + item.getDistance())
                    .setGone(R.id.tv_distance, false)
                    .setText(R.id.tv_city, item.getArea_name().split(" ")[0])
                    .setText(R.id.tv_age, item.getAge())
                    .setGone(R.id.ll_age, !TextUtils.isEmpty(item.getAge()))
                    .setText(R.id.tv_work, "啥工作啊")
                    .setGone(R.id.ll_zhiye, false)
                    .setText(R.id.tv_introduce, TextUtils.isEmpty(item.getHobbies_name()) ? "该用户没有设置喜好" : item.getHobbies_name())
                    .setImageResource(R.id.iv_sex, "1".equals(item.getSex()) ? R.mipmap.pic_nan_make_friend : R.mipmap.pic_nv_make_friend);

            //状态
            ImageView iv_state = helper.getView(R.id.iv_state);
            // With no status, both the icon and the tv_state text are hidden. Otherwise
            // GetCurState maps the status text to an image resource for the icon.
            if (TextUtils.isEmpty(item.getCondition_status())) {
                iv_state.setVisibility(View.GONE);
            } else {
                iv_state.setVisibility(View.VISIBLE);
                iv_state.setImageResource(GetCurState.getByString(item.getCondition_status()));
            }
            helper.setText(R.id.tv_state, item.getCondition_status())
                    .setGone(R.id.tv_state, !TextUtils.isEmpty(item.getCondition_status()));
        }
    }
}
