/*
 * Shows a single-column feed of community posts, drawing each one as a picture post or a video
 * post depending on whether it has a video file. setInitView binds the list, creates YuePaiAdapter
 * over the data field and requests the page held in pager once. The refresh layout is not created
 * here: a host passes it in through onRefresh or onLoadMore, and the load callback uses it only to
 * turn load-more off after a short page. Registration with EventBus happens in onCreate, and only
 * when arguments are present; onDestroy undoes it.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.shouye.bean.CommunityListBean;
import com.example.yjf.tata.touristguide_and_traveller.activity.YuePaiContentActivity;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LvXingYuePaiFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String mParam1;
    private String mParam2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public LvXingYuePaiFragment() {

    }

    public static LvXingYuePaiFragment newInstance(String param1, String param2) {
        LvXingYuePaiFragment fragment = new LvXingYuePaiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page number sent with the request. The callback uses it to choose between replacing and
     * appending rows.
     */
    int pager = 1;
    List<CommunityListBean.DataBean.DataBeanX> data = new ArrayList<>();
    /**
     * Stays null until a host calls onRefresh or onLoadMore, which is why the load callback checks
     * it before use.
     */
    private SmartRefreshLayout mRefreshLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // Registration happens only when arguments exist. onDestroy checks isRegistered first,
            // so a fragment created without arguments is also handled there.
            if(!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    protected void lazyLoad() {


    }

    public void onEvent(MyEvent event) {
        if (TextUtils.equals("刷新旅拍", event.getMsg())) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this))
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View setInitView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_lv_xing_gen_pai, null);
        ButterKnife.bind(this, rootView);

        // The adapter is a local variable, and the request callback below captures it to fill
        // rows.
        YuePaiAdapter myAdapter = new YuePaiAdapter(data);
        // A grid with one span lays rows out like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        Map map = new HashMap<>();
        // Only the page number is sent with this request.
        map.put("pageNumber", "" + pager);

        HttpUtils.postHttpMessage("http://manage.community.example:101/api/Articlebanner/articlecommunity", map, CommunityListBean.class, new RequestCallBack<CommunityListBean>() {
            @Override
            public void requestSuccess(CommunityListBean json) {
                // This local list shadows the data field of the same name.
                List<CommunityListBean.DataBean.DataBeanX> data = json.getData().getData();
                // An empty or null page returns early, leaving the rows and the load-more state as
                // they were.
                if (null == data || data.size() == 0) {
                    return;
                }
                if (pager == 1) {
                    myAdapter.setNewData(data);
                } else {
                    myAdapter.addData(data);
                }

                // Example: a page of 6 items with a layout present turns load-more off. A page of
                // 10 leaves it as it was. Nothing in this file turns it back on.
                if (data.size() < 10 && mRefreshLayout != null) {
                    mRefreshLayout.setEnableLoadMore(false);
                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Shows the error message passed to the callback as a short toast, using the
                // application context.
                Toast.makeText(App.context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });


        return rootView;
    }



    //刷新
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        // Only stores the layout, so the load callback can reach it later.
        this.mRefreshLayout = refreshLayout;
    }

    //加载更多
    public void onLoadMore(SmartRefreshLayout refreshLayout) {

        this.mRefreshLayout = refreshLayout;
    }

    /**
     * Multi-type adapter. Each row's type comes from whether the post has a video file.
     */
    class YuePaiAdapter extends BaseMultiItemQuickAdapter<CommunityListBean.DataBean.DataBeanX, BaseViewHolder> {

        public YuePaiAdapter(List<CommunityListBean.DataBean.DataBeanX> data) {
            super(data);
            // The type ids 5 and 4 must match the values returned by getItemViewType and the cases
            // of the switch in convert.
            addItemType(5, R.layout.item_new_yuepai_layout);
            addItemType(4, R.layout.item_lvpai_yuepai_video_layout);
        }

        // 5: text with pictures, 4: video
        @Override
        public int getItemViewType(int position) {
           // Example: a post with an empty video_file gets type 5 and the picture layout. Any
           // non-empty value gets type 4 and the video layout.
           if( TextUtils.isEmpty(mData.get(position).getVideo_file())){
               return 5;
           }else{
               return  4;
           }
        }

        @Override
        protected void convert(BaseViewHolder helper, CommunityListBean.DataBean.DataBeanX item) {
            // The listener is set on every bind so a recycled row never keeps the previous item's
            // handler. Only non-video rows open YuePaiContentActivity, with the item's id.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(TextUtils.isEmpty(item.getVideo_file())){
                        YuePaiContentActivity.forward(getActivity(),item.getId());
                    }else{

                    }
                }
            });
            // The row is filled according to its view type. A type other than 5 or 4 gets only the
            // click listener.
            switch (helper.getItemViewType()) {
                case 5:
                    setTextPics(helper, item);
                    break;
                case 4:
                    setVideo(helper, item);
                    break;
            }
        }

        /**
         * Fills a video row. The cover view is loaded with Glide from the video file address
         * itself.
         */
        private void setVideo(BaseViewHolder helper, CommunityListBean.DataBean.DataBeanX item) {
            ExpandableTextView tvContent = helper.getView(R.id.tv_quan_title);
            CustomShapeImageView ivCover = helper.getView(R.id.imageView_one);
             tvContent.bind(item); // 绑定数据
           // The content view is hidden when the post has no text and shown otherwise, so a
           // recycled row does not keep the earlier state.
           if( TextUtils.isEmpty(item.getContent())){
               tvContent.setVisibility(View.GONE);
           } else{
               tvContent.setVisibility(View.VISIBLE);
           }
            tvContent.setContent(item.getContent());
            Glide.with(App.context).load(item.getVideo_file()).into(ivCover);
            helper.setText(R.id.tv_fabu_time, item.getCreatetime());
            // The location shown is a fixed string, not a value taken from the item.
            helper.setText(R.id.tv_fabu_location, "月球");
            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Loads the avatar, falling back to the logo when it is empty. Any exception here is
            // printed and does not stop the rest of the binding.
            try {
                RoundedImageView ivHead = helper.getView(R.id.riv_head);
                if (!TextUtils.isEmpty(item.getAvatar())) {
                    Glide.with(App.context).load(item.getAvatar()).into(ivHead);
                } else {
                    Glide.with(App.context).load(R.mipmap.logo).into(ivHead);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The nickname is cleared when empty, so a recycled row never shows the previous
            // author's name.
            if (!TextUtils.isEmpty(item.getNickname())) {
                helper.setText(R.id.tvNickName, item.getNickname());
            } else {
                helper.setText(R.id.tvNickName, "");
            }
            RoundedImageView ivHead = helper.getView(R.id.riv_head);
            if (!TextUtils.isEmpty(item.getAvatar())) {
                Glide.with(App.context).load(item.getAvatar()).into(ivHead);
            }
        }

        /**
         * Binds the item to the expandable text but sets fixed text instead of the item's content.
         */
        public void setOnlyText(BaseViewHolder helper, CommunityListBean.DataBean.DataBeanX item) {
            ExpandableTextView tvContent = helper.getView(R.id.tv_quan_title);
            tvContent.bind(item); // 绑定数据
            tvContent.setContent("这是测试数据哈哈哈哈哈哈哈" +
                    "哈哈哈哈哈哈" +
                    "哈哈哈哈哈哈"+
                    "这是测试数据哈哈哈哈哈哈哈" +
                    "哈哈哈哈哈哈" +
                    "哈哈哈哈哈哈"+
            "这是测试数据哈哈哈哈哈哈哈" +
                    "哈哈哈哈哈哈" +
                    "哈哈哈哈哈哈");
        }

        /**
         * Fills a picture row: the text, a time with a fixed suffix, a fixed location, up to three
         * pictures, the avatar and the nickname.
         */
        public void setTextPics(BaseViewHolder helper, CommunityListBean.DataBean.DataBeanX item) {
            ExpandableTextView tvContent = helper.getView(R.id.tv_quan_title);
            CustomShapeImageView picOne = helper.getView(R.id.civ_one_pic);
            CustomShapeImageView picTwo = helper.getView(R.id.civ_two_pic);
            CustomShapeImageView picThree = helper.getView(R.id.civ_three_pic);
            LinearLayout llMorePic= helper.getView(R.id.llMorePic);
            tvContent.bind(item); // 绑定数据
            tvContent.setContent(item.getContent());
           if( TextUtils.isEmpty(item.getContent())){
               tvContent.setVisibility(View.GONE);
           } else{
               tvContent.setVisibility(View.VISIBLE);
           }
            helper.setText(R.id.tv_fabu_time, item.getCreatetime()+"发布");
            helper.setText(R.id.tv_fabu_location, "地球");

            List<String> images = item.getImages();

            // One image shows only picOne. Two images show picOne and picTwo. Three or more show
            // the first three, and the rest are not displayed. With zero images all picture views
            // are hidden.
            if(images.size() == 0){
                picOne.setVisibility(View.GONE);
                llMorePic.setVisibility(View.GONE);
            }else if(images.size() ==1){
                picOne.setVisibility(View.VISIBLE);
                llMorePic.setVisibility(View.GONE);
                Picasso.with(getActivity()).load(images.get(0)).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(picOne);
            }else if(images.size() == 2){
                picOne.setVisibility(View.VISIBLE);
                // llMorePic holds the second and third picture views, so it is shown only when
                // there are two or more images.
                llMorePic.setVisibility(View.VISIBLE);
                picTwo.setVisibility(View.VISIBLE);
                picThree.setVisibility(View.GONE);
                Picasso.with(getActivity()).load(images.get(0)).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(picOne);
                Picasso.with(getActivity()).load(images.get(1)).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(picTwo);
            }else if(images.size() > 2) {
                picOne.setVisibility(View.VISIBLE);
                llMorePic.setVisibility(View.VISIBLE);
                picTwo.setVisibility(View.VISIBLE);
                picThree.setVisibility(View.VISIBLE);
                Picasso.with(getActivity()).load(images.get(0)).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(picOne);
                Picasso.with(getActivity()).load(images.get(1)).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(picTwo);
                Picasso.with(getActivity()).load(images.get(2)).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(picThree);

            }
            // The avatar falls back to the logo when empty, so a recycled row does not keep the
            // previous author's picture.
            RoundedImageView ivHead = helper.getView(R.id.riv_head);
            if (!TextUtils.isEmpty(item.getAvatar())) {
                Glide.with(App.context).load(item.getAvatar()).into(ivHead);
            } else {
                Glide.with(App.context).load(R.mipmap.logo).into(ivHead);
            }

            if (!TextUtils.isEmpty(item.getNickname())) {
                helper.setText(R.id.tvNickName, item.getNickname());
            } else {
                helper.setText(R.id.tvNickName, "");
            }
        }

    }
}
