/*
 * Shows two lists for one scenic spot: a horizontal strip of avatars of users who have been near
 * it, and a vertical feed of posts filed under its id. The spot id comes from the fragment
 * arguments. setInitView binds the views and calls getDataFromNet, whose spot-detail reply is kept
 * in content1 and then starts both the avatar request, using the spot's coordinates, and the feed
 * request. EventBus messages handled in onEvent patch feed rows in place for like and live-status
 * changes, or reload the feed after a new post. Clicks open a visitor's profile, the full visitor
 * list, or the posting screen for this spot.
 */
package com.example.yjf.tata.shouye.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.dongtai.DongTaiAdapter;
import com.example.yjf.tata.faxian.dongtai.DongTaiBean;
import com.example.yjf.tata.faxian.dongtai.FaBuDongTaiActivity;
import com.example.yjf.tata.shouye.bean.ComedPeopleListBean;
import com.example.yjf.tata.shouye.bean.SightSpotContentBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.zijia.activity.ComedActivity;
import com.example.yjf.tata.zijia.adapter.ActivityContentPeopleHeadNewAdapter;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.luck.picture.lib.config.SelectMimeType;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpotDongTaiListFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate; ARG_ID carries the spot id
     * despite its value.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_ID = "param2";

    private String mType;
    /**
     * Spot id, sent as spot_id and ticket_id and passed on to ComedActivity and
     * FaBuDongTaiActivity; stays null if the fragment was created without arguments.
     */
    private String id;

    private ActivityContentPeopleHeadNewAdapter activityContentPeopleHeadNewAdapter;
    @BindView(R.id.rvHead)
    RecyclerView rvHead;
    @BindView(R.id.llHeadList)
    LinearLayout llHeadList;
    @BindView(R.id.rv_shared)
    RecyclerView rvShared;
    /**
     * Spot detail from the last successful detail request; null until then, which is why the
     * visitor-list click checks it first.
     */
    SightSpotContentBean.ContentBean content1;
    /**
     * Created only when a feed request succeeds, so onEvent returns early for row updates that
     * arrive before the first feed load.
     */
    private DongTaiAdapter dongTaiAdapter;

    @BindView(R.id.tvDaKa)
    TextView tvDaKa;


    /**
     * Values go into the arguments Bundle rather than fields so Android can restore them when it
     * recreates the fragment.
     */
    public static SpotDongTaiListFragment newInstance(String param1, String id) {
        SpotDongTaiListFragment fragment = new SpotDongTaiListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_PARAM1);
            id = getArguments().getString(ARG_ID);
        }
    }

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_spot_dongtai, null, true);
        // Must run before any @BindView field is used; it also wires the three click targets to
        // onClick.
        ButterKnife.bind(this, view);
        AppUtils.viewDongHua(tvDaKa);
        rvHead.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        activityContentPeopleHeadNewAdapter = new ActivityContentPeopleHeadNewAdapter(R.layout.item_jingqu_head_layout);
        rvHead.setAdapter(activityContentPeopleHeadNewAdapter);
        getDataFromNet();
        activityContentPeopleHeadNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because getDataFromNetHead fills this adapter with
                // ComedPeopleListBean.ContentBean items; the numeric user id is turned into a
                // String by concatenation.
                ComedPeopleListBean.ContentBean comedPeopleBean = (ComedPeopleListBean.ContentBean) adapter.getItem(position);
                UserDetailsActivity.goTo(App.context, comedPeopleBean.getUser_id() + "");
            }
        });
        // setInitView can run again for the same fragment instance, and EventBus rejects
        // registering a subscriber that is already registered, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus calls this by its name for every posted MyEvent; the message text picks one of
     * three actions and any other message is ignored.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals("动态点赞或取消", msg)) {
            // Data has the form "<content id>_<praise>", e.g. "42_1" gives id "42" and praise "1";
            // this local id hides the spot-id field.
            String[] data = event.getData().split("_");
            String id = data[0];
            if (dongTaiAdapter == null)
                return;
            List<DongTaiBean.ContentBean.CirclelistBean> circlelist = dongTaiAdapter.getData();
            for (int i = 0; i < circlelist.size(); i++) {
                // Only the first row with the same content id is changed; the "dianzan" payload
                // lets the adapter refresh just that part of the row.
                if (TextUtils.equals(id, circlelist.get(i).getContent_id())) {
                    circlelist.get(i).setPraise(data[1]);
                    dongTaiAdapter.notifyItemChanged(i, "dianzan");
                    break;
                }
            }
        } else if (TextUtils.equals("发布动态", msg)) {
            // A new post reloads the whole first page of the feed.
            getDataFromNetDongTai();
        } else if (TextUtils.equals("动态直播状态改变", msg)) {//直播状态改变过后刷新界面
            if (dongTaiAdapter == null)
                return;
            // The event data is compared with each row's user id, and every match, not just the
            // first, gets live_static "0" and a partial "zhibo" refresh.
            String content_id = event.getData();
            List<DongTaiBean.ContentBean.CirclelistBean> data = dongTaiAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (content_id.equals(data.get(i).getUser_id())) {
                    data.get(i).setLive_static("0");//直播状态
                    dongTaiAdapter.notifyItemChanged(i, "zhibo");
                }
            }
        }
    }

    /**
     * Runs only with a network connection, otherwise it shows a toast. The detail request sends
     * the spot id and the stored user id, and both follow-up requests start only on code 200 with
     * non-null content.
     */
    private void getDataFromNet() {
        if (AppUtils.IsHaveInternet(getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("spot_id", id);
            params.put("user_id", PrefUtils.getParameter("user_id"));
            ZiJiaHttpsUtils.spotDetail(params, new RequestCallBack<SightSpotContentBean>() {
                @Override
                public void requestSuccess(SightSpotContentBean json) {
                    if (200 == json.getCode()) {
                        content1 = json.getContent();
                        if (content1 != null) {
                            //获取头像列表
                            getDataFromNetHead(content1.getLatitude(), content1.getLongitude());
                            //请求动态列表
                            getDataFromNetDongTai();
                        }
                    }
                    // The progress dialog is closed whatever the response code, and also on error
                    // below.
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMessage, int requestType) {
                    stopProgressDialog();
                }
            });
        } else {
            showToastShort("请检查网络链接！");
        }
    }

    //获取头像列表
    private void getDataFromNetHead(String latitude, String longitude) {
        // Asks for users near the given coordinates. A non-empty list shows the avatar section and
        // replaces its data, while an empty or null list hides it. A non-200 code or an error
        // leaves the section unchanged. The caller passes latitude first, matching this signature.
        if (AppUtils.IsHaveInternet(getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            ZiJiaHttpsUtils.triphavebeenuser(params, new RequestCallBack<ComedPeopleListBean>() {
                @Override
                public void requestSuccess(ComedPeopleListBean json) {
                    stopProgressDialog();
                    if (200 == json.getCode()) {
                        List<ComedPeopleListBean.ContentBean> content = json.getContent();
                        if (content != null && content.size() > 0) {
                            llHeadList.setVisibility(View.VISIBLE);
                            activityContentPeopleHeadNewAdapter.setNewData(content);
                        } else {
                            llHeadList.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void requestError(String errorMessage, int requestType) {
                }
            });
        } else {
            showToastShort("请检查网络链接！");
        }
    }

    private void getDataFromNetDongTai() {
        // Feed query for the first page of 10 items, type "10", filtered by ticket_id = spot id.
        // Longitude is read from the stored "x" preference and latitude from "y". Unlike the other
        // requests there is no network check here.
        Map params = new HashMap();
        params.put("longitude", "" + PrefUtils.getString(App.context, "x", ""));
        params.put("latitude", PrefUtils.getString(App.context, "y", ""));
        params.put("user_id", PrefUtils.getParameter("user_id"));
        params.put("fans_id", "");
        params.put("type", "10");
        params.put("keyword", "");
        params.put("pageNumber", 1 + "");
        params.put("pageSize", 10 + "");
        params.put("ticket_id", id);
        params.put("city", "");
        HttpUtils.postHttpMessage("https://api.spotapp.example:99/api/Home/trendsnew", params, DongTaiBean.class, new RequestCallBack<DongTaiBean>() {
            @Override
            public void requestSuccess(DongTaiBean json) {
                if (json.getCode() == 200) {
                    // Each successful load builds a new adapter, empty view and layout manager and
                    // attaches them, so onEvent always works on the rows currently shown.
                    dongTaiAdapter = new DongTaiAdapter(json.getContent().getCirclelist());
                    View inflate = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
                    dongTaiAdapter.setEmptyView(inflate);
                    rvShared.setLayoutManager(new LinearLayoutManager(App.context, LinearLayoutManager.VERTICAL, false));
                    dongTaiAdapter.setNewData(json.getContent().getCirclelist());
                    rvShared.setAdapter(dongTaiAdapter);
                }
            }

            @Override
            public void requestError(String errorMessage, int requestType) {

            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * tvLookMorePeo needs content1 for the spot's coordinates and does nothing until the detail
     * has loaded; tvDaKa opens the posting screen with all media types allowed, "1" and the spot
     * id; tv_more_shared has no action.
     */
    @OnClick({R.id.tvLookMorePeo, R.id.tvDaKa, R.id.tv_more_shared})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLookMorePeo:
                if (content1 == null) {
                    break;
                }
                ComedActivity
                        .forward(getActivity(), id, "1", content1.getLatitude(), content1.getLongitude());
                break;
            case R.id.tvDaKa:
                // The cast requires the host activity to be a BaseActivity.
                FaBuDongTaiActivity.forward((BaseActivity) getActivity(), SelectMimeType.ofAll(), "1", id);
                break;
            case R.id.tv_more_shared:
                break;
        }
    }
}
