/*
 * Lets the user pick one video from the list returned by AppUtils.getVideoList and hands it back
 * to the calling screen as an activity result. initView finds the title bar and list, and initData
 * loads the videos and sets up a three-column staggered grid. The inner adapter reads the shared
 * videoList field. Picking an item puts its url and duration in the result, while the title-bar
 * back and the hardware back key return the same keys set to empty strings. All three paths use
 * result code 222 and then finish.
 */
package com.example.yjf.tata.message.tatamsg;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.bean.VideoListBean;
import com.example.yjf.tata.utils.AppUtils;

import java.math.BigDecimal;
import java.util.List;

public class ChooseVideoImageActivity extends BaseActivity {


    private LinearLayout ll_common_back;
    private TextView tv_title;
    private RecyclerView recyclerview;
    private List<VideoListBean> videoList;

    /**
     * The back and title views are looked up inside the included title bar; initData relies on
     * these fields being set first.
     */
    @Override
    protected void initView() {
        ll_common_back = view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_title = view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        recyclerview = view.findViewById(R.id.recyclerview);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("video_url", "");
                intent.putExtra("video_time", "");
                setResult(222, intent);
                finish();
            }
        });
    }

    /**
     * Mirrors the title-bar back handler so the caller gets the same empty result either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("video_url", "");
            intent.putExtra("video_time", "");
            setResult(222, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void initData() {
        videoList = AppUtils.getVideoList(this);
        tv_title.setText("选择视频");
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        ChooseAdapter chooseAdapter = new ChooseAdapter();
        recyclerview.setAdapter(chooseAdapter);
    }

    @Override
    protected int initContentView() {
        return R.layout.choose_video_activity;
    }

    /**
     * An inner class, so it can read videoList and call setResult and finish on the activity.
     */
    public class ChooseAdapter extends RecyclerView.Adapter<ChooseAdapter.ViewHolder> {

        @Override
        public int getItemCount() {
            // A null list shows as empty instead of failing.
            if (videoList != null) {
                return videoList.size();
            } else {
                return 0;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.choose_video_list_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) { //每一条出现的时候调用
            final VideoListBean videoListBean = videoList.get(position);
            if (videoListBean != null) {
                final String url1 = videoListBean.getUrl1();
                final String duration1 = videoListBean.getDuration1();
                long size1 = videoListBean.getSize1();

                // Size is shown in megabytes: bytes are divided by 1024 twice, rounding up to two
                // decimals after each step. For 1536000 bytes, 1536000.00 / 1024.00 = 1500, kept
                // as 1500.00, then / 1024.00 = 1.46484375, shown as 1.47M. Because every step
                // rounds up, any non-zero size shows at least 0.01M. Dividing by a power of two
                // always terminates, so the unbounded divide does not throw.
                BigDecimal bi_mb = new BigDecimal(1024);
                bi_mb = bi_mb.setScale(2, BigDecimal.ROUND_UP);

                BigDecimal bi_size = new BigDecimal(size1);
                bi_size = bi_size.setScale(2, BigDecimal.ROUND_UP);

                BigDecimal biDivide = bi_size.divide(bi_mb)
                        .setScale(2, BigDecimal.ROUND_UP)
                        .divide(bi_mb)
                        .setScale(2, BigDecimal.ROUND_UP);
                viewHolder.tv_size.setText(biDivide+ "M");

                viewHolder.tv_time.setText(duration1);
                Glide.with(App.context).load(url1).into(viewHolder.imageView);

                // The url and duration are captured per item, so each tap returns the values of
                // the row that was bound.
                viewHolder.rl_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("video_url", url1);
                        intent.putExtra("video_time", duration1);
                        setResult(222, intent);
                        finish();
                    }
                });
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ImageView iv_xuanzhong;
            TextView tv_time;
            TextView tv_size;
            RelativeLayout rl_all;

            public ViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageView);
                iv_xuanzhong = view.findViewById(R.id.iv_xuanzhong);
                tv_time = view.findViewById(R.id.tv_time);
                tv_size = view.findViewById(R.id.tv_size);
                rl_all = view.findViewById(R.id.rl_all);
            }
        }
    }
}
