/*
 * Lets the user pick one video from the list returned by AppUtils.getVideoList and hands the pick
 * back to the calling screen. initView finds the views, then initData loads the list once and
 * attaches a two-column staggered grid adapter. Each cell shows the video's size in megabytes, its
 * duration and an image loaded by Glide from its URL. Tapping a cell finishes with result code 222
 * and the extras video_url and video_time. Leaving by the back arrow or the back key finishes with
 * the same code but sets both extras to empty strings.
 */
package com.example.yjf.tata.faxian.activity;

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

public class ChooseVideoActivity extends BaseActivity {


    private LinearLayout ll_common_back;
    private TextView tv_title;
    private RecyclerView recyclerview;
    /**
     * Filled once in initData and read by the adapter; a null list makes the grid show no cells.
     */
    private List<VideoListBean> videoList;

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
    }

    @Override
    protected void initListener() {
        // Gives the same result as the back key in onKeyDown, code 222 with empty extras, so the
        // caller gets a result whether or not a video was chosen.
        ll_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("video_url", "");
                intent.putExtra("video_time", "");
                setResult(222, intent);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here rather than left to the default behaviour, so that the
        // empty 222 result is set before finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("video_url", "");
            intent.putExtra("video_time", "");
            setResult(222, intent);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void initData() {
        videoList = AppUtils.getVideoList(this);
        tv_title.setText("选择视频");
        // Two columns stacked vertically, with cells free to differ in height.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ChooseVideoAdapter chooseVideoAdapter = new ChooseVideoAdapter();
        recyclerview.setAdapter(chooseVideoAdapter);
    }

    @Override
    protected int initContentView() {
        return R.layout.choose_video_activity;
    }

    public class ChooseVideoAdapter extends RecyclerView.Adapter<ChooseVideoAdapter.ViewHolder> {

        @Override
        public int getItemCount() {
            if (videoList != null) {
                return videoList.size();
            } else {
                return 0;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_video_list_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // videoList cannot be null here, because getItemCount returns 0 for a null list and no
            // cell is bound; a null entry skips binding, so the recycled cell keeps whatever it
            // showed before.
            VideoListBean videoListBean = videoList.get(position);
            if (videoListBean != null) {
                final String url = videoListBean.getUrl1();
                final String duration = videoListBean.getDuration1();
                long size = videoListBean.getSize1();

                // This is 1024 at scale 2, that is 1024.00, and dividing by it twice turns bytes
                // into megabytes; because 1024 is a power of two, each exact divide ends in a
                // finite decimal.
                BigDecimal divisor = new BigDecimal(1024).setScale(2, BigDecimal.ROUND_UP);

                // bytes -> MB, shown with two decimals
                BigDecimal result = new BigDecimal(size).setScale(2, BigDecimal.ROUND_UP).divide(divisor).setScale(2, BigDecimal.ROUND_UP).divide(divisor).setScale(2, BigDecimal.ROUND_UP);

                // Worked example: 1,000,000 bytes gives 976.5625, rounded up to 976.57, then
                // 0.95368..., rounded up to 0.96, so the text reads 0.96M; 5,242,880 bytes reads
                // 5.00M. ROUND_UP rounds away from zero, so any nonzero size shows at least 0.01M.
                holder.tv_size.setText(result + "M");
                holder.tv_time.setText(duration);
                // Loaded through the application context, so the request is not tied to this
                // activity's lifecycle.
                Glide.with(App.context).load(url).into(holder.imageView);
                // The listener is replaced on each bind, so a recycled cell always returns its
                // current url and duration, under the same extras and code 222 as a cancel.
                holder.rl_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("video_url", url);
                        intent.putExtra("video_time", duration);
                        setResult(222, intent);
                        finish();
                    }
                });
            }
        }

        /**
         * Holds the cell's views, found once when the cell is inflated, so that binding does not
         * search the layout again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ImageView iv_xuanzhong;
            TextView tv_time;
            TextView tv_size;
            RelativeLayout rl_all;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);
                iv_xuanzhong = itemView.findViewById(R.id.iv_xuanzhong);
                tv_time = itemView.findViewById(R.id.tv_time);
                tv_size = itemView.findViewById(R.id.tv_size);
                rl_all = itemView.findViewById(R.id.rl_all);
            }
        }
    }
}
