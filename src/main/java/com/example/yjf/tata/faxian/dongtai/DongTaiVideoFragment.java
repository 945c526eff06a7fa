/*
 * Shows a two-column staggered grid of video cards that are fetched page by page from a remote
 * list endpoint, with pull-to-refresh, load-more, and a tap that opens the tapped video by its id.
 * The field pager drives both the request and whether its response is accepted: refresh and the
 * login event reset it to 1, load-more increments it, and a failed later page rolls it back. The
 * inner adapter sizes each card to the aspect ratio of its cover image, or of the first video
 * frame when there is no image or the image fails to decode. It measures that ratio off the main
 * thread and posts the layout back through handler. Measured cover and card sizes are stored on
 * each list bean so later binds reuse them, and a configuration change clears them so the next
 * bind measures again.
 */
package com.example.yjf.tata.faxian.dongtai;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.faxian.FullyStaggeredGridLayoutManager;
import com.example.yjf.tata.faxian.activity.ActivityTikTok;
import com.example.yjf.tata.faxian.bean.ShiPinListBean;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class DongTaiVideoFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance and onCreate; both must use the same strings for the
     * arguments to round-trip.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Page number for the next request, starting at 1. It is read when a request is built and
     * again when its response arrives, to decide whether that response is still current.
     */
    int pager = 1;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    private DongTaiVideoAdapter dongTaiVideoAdapter;
    private String mParam1;
    private String mParam2;
    /**
     * Created along with the fragment, so it posts onto the looper of the constructing thread; the
     * adapter's worker threads use it to get back to that thread before touching views.
     */
    private final Handler handler=new Handler();


    public DongTaiVideoFragment() {
    }

    /**
     * Packs both strings into the arguments Bundle so onCreate can read them back, including when
     * the system recreates the fragment from its saved arguments.
     */
    public static DongTaiVideoFragment newInstance(String param1, String param2) {
        DongTaiVideoFragment fragment = new DongTaiVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * EventBus delivers posted MyEvent objects here once setInitView has registered this fragment;
     * the branch is chosen by comparing the message text.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals("刷新我的", msg)) {

        } else if (TextUtils.equals("登录成功了", msg)) {
            // Applies the same reset as onRefresh, because a short page may already have switched
            // load-more off.
            pager = 1;
            refreshlayout.setEnableLoadMore(true);
            getDataFromNet();
        }
    }

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_dong_tai_video, null);
        ButterKnife.bind(this, view);
        // The guard keeps a second setInitView call on the same instance from registering it
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dongTaiVideoAdapter = new DongTaiVideoAdapter(R.layout.item_dong_tai_video);
        // Uses two vertical columns; card heights differ per item, so the staggered manager places
        // each card under whichever column is shorter.
        FullyStaggeredGridLayoutManager fullyStaggeredGridLayoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(fullyStaggeredGridLayoutManager);
        // Adds 3dp on every side of each card, which leaves a 6dp gap between neighbouring cards.
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = UIUtils.dp2px(mContext,3);
                outRect.left = UIUtils.dp2px(mContext,3);
                outRect.top = UIUtils.dp2px(mContext,3);
                outRect.bottom = UIUtils.dp2px(mContext,3);
            }
        });
        recycler.setAdapter(dongTaiVideoAdapter);


        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page. If that request fails, requestError steps pager back so
                // the same page is requested again next time.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // Load-more is turned back on here because getDataFromNet turns it off after a
                // short page.
                refreshlayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });

        refreshlayout.setEnableAutoLoadMore(true);


        // The first load of page 1 starts as soon as the view is built; lazyLoad does nothing.
        getDataFromNet();

        dongTaiVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped bean's id as a string, together with 1, to the player screen;
                // position indexes the adapter's current data list.
                ActivityTikTok.forward(getActivity(), dongTaiVideoAdapter.getData().get(position).getId() + "", 1);

            }
        });

        return view;
    }

    /**
     * Posts the device id, the page number and the saved user id, then routes the result by page
     * number. Both callbacks ignore a response whose page no longer equals pager, so a refresh
     * started while a load-more is still in flight takes precedence.
     */
    public void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", AppUtils.getId(getActivity()));
        //页码
        params.put("pageNumber", pager + "");
        params.put("user_id", PrefUtils.getParameter("user_id"));
        // Copied into a final local because the callback runs later, after refresh, load-more or
        // the login event may already have changed pager.
        final int page = pager;

        HttpUtils.postHttpMessage("http://api.sample.example:99/api/Scenic/videoList2", params, ShiPinListBean.class, new RequestCallBack<ShiPinListBean>() {
            @Override
            public void requestSuccess(ShiPinListBean json) {
                if (page != pager) return;
                // Both indicators are closed because the callback does not know which gesture
                // started the request.
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                if (json.getCode() == 200) {
                    // Page 1 replaces the list and later pages append. The page number is the one
                    // the request was sent with; a response for an older page number is dropped.
                    if (page == 1) {
                        dongTaiVideoAdapter.setNewData(json.getContent());//给适配器设置数据,设置数据后会清除掉以前的老数据的
                    } else if (json.getContent() != null) {

                        dongTaiVideoAdapter.addData(json.getContent());//添加新的数据
                    }
                    // A page with fewer than 10 items, or with none, is taken as the last one and
                    // load-more is switched off. For example, a page of 7 stops further loads,
                    // while a page of exactly 10 still allows another request, which may come back
                    // empty.
                    if (json.getContent() == null || json.getContent().size() < 10) {
                        refreshlayout.setEnableLoadMore(false);
                    }
                } else showToastShort(json.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Stale failures are ignored as well, so they cannot roll back a pager that has
                // already moved on to a newer request.
                if (page != pager) return;
                refreshlayout.finishRefresh(false);
                refreshlayout.finishLoadMore(false);
                // A failed page 3 sets pager back to 2, so the next load-more requests page 3
                // again. A failed page 1 leaves pager at 1.
                if (pager > 1) pager--;
            }
        });
    }
    /**
     * 监听屏幕配置改变，清空已测量的封面宽高后重新布局
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("王小明视频封面宽高_这是视频", "convert: " + "折叠屏改变了");
        // The cover width is derived from the screen width, so sizes measured under the old
        // configuration no longer fit. Zeroing them makes convert take the measuring path for
        // every item it binds afterwards.
        List<ShiPinListBean.ContentBean> data = dongTaiVideoAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setCover_height(0);
            data.get(i).setCover_width(0);
        }
        dongTaiVideoAdapter.notifyDataSetChanged();
    }



    @Override
    protected void lazyLoad() {
    }

    /**
     * 瀑布流适配器，按封面图（没有图片时用视频第一帧）的比例设置条目宽高
     */
    class DongTaiVideoAdapter extends BaseQuickAdapter<ShiPinListBean.ContentBean, BaseViewHolder> {

        public DongTaiVideoAdapter(int layoutResId) {
            super(layoutResId);

        }

        /**
         * Binds one card. If the bean already carries a nonzero cover width and height, the card
         * is laid out at once. Otherwise a worker thread loads the picture at its original size,
         * and the layout and the final image load are posted back to the main thread.
         */
        @Override
        protected void convert(BaseViewHolder helper, ShiPinListBean.ContentBean item) {

            ConstraintLayout itemBackground = helper.getView(R.id.constraintlayout);
            CustomShapeImageView videoCover = helper.getView(R.id.video_cover);
            CustomShapeImageView cv_head = helper.getView(R.id.cv_head);
            helper.setText(R.id.title, item.getVideo_name());
            // Hides the title row when the video has no name, so that row adds no height to the
            // card.
            helper.setGone(R.id.title, !TextUtils.isEmpty(item.getVideo_name()));
            helper.setText(R.id.nick_name, item.getNick_name());

            String head_img = item.getHead_img();
            if (!TextUtils.isEmpty(head_img)) {
                Glide.with(getActivity()).load(head_img).into(cv_head);
            } else {
                // Loading null clears whatever an earlier bind of this recycled view left in the
                // avatar.
                Glide.with(getActivity()).load((String) null).into(cv_head);
            }


            // Screen metrics are read on every bind, so the column width follows the current
            // display size.
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            // 获取屏幕宽高
            wm.getDefaultDisplay().getMetrics(outMetrics);
            final ViewGroup.LayoutParams layoutParams = videoCover.getLayoutParams();
            final ViewGroup.LayoutParams item_lp = itemBackground.getLayoutParams();
            // Stores the bean as a tag on the card so that posted callbacks can tell whether this
            // view has since been rebound to another item.
            itemBackground.setTag(R.id.constraintlayout, item);
            // Column width in pixels is half of the screen width left after subtracting 22dp. For
            // example, on a 1080px-wide screen at density 3, 22dp is 66px, and (1080 - 66) / 2 =
            // 507.
            final int width = (outMetrics.widthPixels - UIUtils.dp2px(mContext, 22)) / 2;

            Log.i("王小明视频封面宽高", "convert: " + width + "--height--" );
            final String img = item.getImg();
            //先获取图片
            if (!TextUtils.isEmpty(img)) {
                //这个条目的宽高是经过测量之后得到的

                if (item.getCover_width() != 0 && item.getCover_height() != 0) {
                    //得到之后就直接使用
                    layoutParams.width = item.getCover_width();
                    layoutParams.height = item.getCover_height();
                    videoCover.setLayoutParams(layoutParams);
                    // The card size is restored together with the cover size, so this path needs
                    // no measure pass and no thread.
                    item_lp.width = item.getItem_width();
                    item_lp.height = item.getItem_height();
                    itemBackground.setLayoutParams(item_lp);
                    // Skips the memory cache but keeps everything in the disk cache; the tata
                    // mipmap shows while the image loads.
                    Glide.with(getActivity()).asDrawable().
                            load(img)
                            .skipMemoryCache(true)//跳过内存缓存
                            .diskCacheStrategy(DiskCacheStrategy.ALL)// 硬盘缓存所有数据
                            .placeholder(R.mipmap.tata)
                            .into(videoCover);


                } else {
                    // One-element arrays let code inside the Runnable write results that are read
                    // later, since captured locals must be effectively final.
                    final int[] finalWidth = new int[1];
                    final int[] finalHeight = new int[1];

                    // Glide's get() blocks until the bitmap is decoded, so the call runs on a new
                    // thread rather than on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Bitmap bitmap = Glide.with(getActivity())
                                        .asBitmap()//进行一些配置
                                        .load(img)
                                        .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)//得到高清图
                                        .get();
                                finalHeight[0] = bitmap.getHeight();
                                finalWidth[0] = bitmap.getWidth();
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                                try {
                                    // When the image URL fails with ExecutionException, frame 0 of
                                    // the video URL is decoded instead to obtain a width and
                                    // height.
                                    Bitmap bitmap = Glide.with(getActivity())
                                            .setDefaultRequestOptions(//进行一些配置
                                                    new RequestOptions()
                                                            .frame(0))//获取0帧的bitmap
                                            .asBitmap()//进行一些配置
                                            .load(item.getVideo_url())
                                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)//得到高清图
                                            .get();
                                    finalHeight[0] = bitmap.getHeight();
                                    finalWidth[0] = bitmap.getWidth();
                                } catch (ExecutionException e1) {
                                    e1.printStackTrace();
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // If both decodes fail, or the wait is interrupted, the sizes stay 0
                            // and the card falls back to a 720 by 1280 portrait ratio. This
                            // fallback also keeps finalWidth from being zero in the division
                            // below.
                            if (finalHeight[0] == 0 || finalWidth[0] == 0) {
                                //加载失败，默认宽高
                                finalWidth[0] = 720;
                                finalHeight[0] = 1280;
                            }
                            Log.i("王小明视频封面宽高", "convert: " + finalWidth[0] + "--height--" + finalHeight[0]);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Drops the result when the fragment is detached or when the
                                    // recycled card now shows another bean, so a slow load cannot
                                    // resize the wrong item.
                                    if (getActivity() == null || itemBackground.getTag(R.id.constraintlayout) != item) return;

                                    //改卡片布局的宽高（思路就是先设置图片的宽高，再根据图片设置卡片的宽高）
                                    layoutParams.width = width;
                                    // The height keeps the bitmap's ratio using integer division.
                                    // With a width of 507 and the 720 by 1280 default, 507 * 1280
                                    // / 720 = 901.
                                    layoutParams.height = width * finalHeight[0] / finalWidth[0];
                                    Log.i("王小明视频封面宽高_实际到图里宽高", "convert: " + width + "--height--" + layoutParams.height);
                                    videoCover.setLayoutParams(layoutParams);
                                    // Measuring with spec 0, which means unspecified, lets the
                                    // card report its natural size around the resized cover and
                                    // the text rows.
                                    itemBackground.measure(0,0);
                                    Log.i("整个条目宽高", "convert1: " + itemBackground.getMeasuredWidth() + "--height--" + itemBackground.getMeasuredHeight());

                                    int item_width = itemBackground.getMeasuredWidth();
                                    // The measured height gets 6dp added, which matches the 3dp
                                    // top and bottom offsets from the item decoration.
                                    int item_height = itemBackground.getMeasuredHeight() + UIUtils.dp2px(mContext,6);
                                    item_lp.width = item_width;
                                     item_lp.height = item_height;
                                    itemBackground.setLayoutParams(item_lp);
                                    // Cached on the bean so later binds of the same item, such as
                                    // after scrolling back to it, take the fast path without
                                    // starting another thread.
                                    item.setCover_width(width);
                                    item.setCover_height(width * finalHeight[0] / finalWidth[0]);
                                    item.setItem_width(item_width);
                                    item.setItem_height(item_height);
                                    // If Glide fails to load the image, onLoadFailed posts a
                                    // Picasso load of the same URL into the same cover view. Both
                                    // methods return false, which leaves Glide's own handling of
                                    // the result in place.
                                    RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Picasso.with(getActivity())
                                                            .load(img)//设置加载地址
                                                            .into(videoCover, new com.squareup.picasso.Callback() {
                                                                @Override
                                                                public void onSuccess() {
                                                                    //成功的回调方法
                                                                }

                                                                @Override
                                                                public void onError() {
                                                                    //失败的回调方法
                                                                }
                                                            });
                                                }
                                            });


                                            // Returning false lets Glide go on to its normal
                                            // failure handling for the target, which runs
                                            // alongside the posted Picasso load.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    };
                                    //使用一个监听器，如果失败的话用第二种加载方案
                                    Glide.with(getActivity()).asDrawable().
                                            load(img)
                                            .addListener(requestListener)
                                            .skipMemoryCache(true)//跳过内存缓存
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)// 硬盘缓存所有数据
                                            .placeholder(R.mipmap.tata)
                                            .into(videoCover);

                                }
                            });
                        }
                    }).start();
                }


            } else {
                //没有图片的话就使用视频来
                //这个条目的宽高是经过测量之后得到的

                if (item.getCover_width() != 0 && item.getCover_height() != 0) {
                    //得到之后就直接使用
                    layoutParams.width = item.getCover_width();
                    // A cached size is present only after a measuring pass has run for this bean
                    // and onConfigurationChanged has not cleared it since.
                    layoutParams.height = item.getCover_height();
                    videoCover.setLayoutParams(layoutParams);
                    item_lp.width = item.getItem_width();
                    item_lp.height = item.getItem_height();
                    itemBackground.setLayoutParams(item_lp);

                    // With no cover image, Glide is given the video URL itself, with the same
                    // cache and placeholder settings as the image branch.
                    Glide.with(getActivity()).asDrawable()
                            .load(item.getVideo_url())
                            .skipMemoryCache(true)//跳过内存缓存
                            .diskCacheStrategy(DiskCacheStrategy.ALL)// 硬盘缓存所有数据
                            .placeholder(R.mipmap.tata)
                            .into(videoCover);


                } else {


                    // Video-only branch: frame 0 of the video is decoded on a worker thread to
                    // learn its aspect ratio.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = null;
                            try {

                                 bitmap = Glide.with(getActivity())
                                        .setDefaultRequestOptions(//进行一些配置
                                                new RequestOptions()
                                                        .frame(0))//获取0帧的bitmap
                                        .asBitmap()//进行一些配置
                                        .load(item.getVideo_url())
                                        .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)//得到高清图
                                        .get();

                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            int bitmap_height;
                            int bitmap_width;
                            // The bitmap stays null after either exception, and that case uses the
                            // 720 by 1280 default, which also keeps bitmap_width nonzero for the
                            // division.
                            if (bitmap == null) {
                                //加载失败，默认宽高
                                bitmap_width = 720;
                                bitmap_height = 1280;
                            } else {
                                bitmap_height = bitmap.getHeight();
                                bitmap_width = bitmap.getWidth();
                            }

                            Log.i("王小明视频封面宽高_这是视频", "convert: " + bitmap_width + "--height--" + bitmap_height);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Same staleness check as in the image branch: the result is
                                    // skipped if the fragment is gone or the card has been rebound
                                    // to another bean.
                                    if (getActivity() == null || itemBackground.getTag(R.id.constraintlayout) != item) return;
                                    //改卡片布局的宽高（思路就是先设置图片的宽高，再根据图片设置卡片的宽高）
                                    layoutParams.width = width;
                                    // Same integer ratio as the image branch. For example, a 1920
                                    // by 1080 landscape frame at width 507 gives 507 * 1080 / 1920
                                    // = 285.
                                    layoutParams.height = width * bitmap_height / bitmap_width;
                                    Log.i("王小明视频封面宽高_实际到图里宽高", "convert: " + width + "--height--" + layoutParams.height);
                                    videoCover.setLayoutParams(layoutParams);
                                    // The measure pass and the 6dp addition match the image
                                    // branch, so cards from both branches line up alike in the
                                    // grid.
                                    itemBackground.measure(0,0);
                                    Log.i("整个条目宽高", "convert1: " + itemBackground.getMeasuredWidth() + "--height--" + itemBackground.getMeasuredHeight());

                                    int item_width = itemBackground.getMeasuredWidth();
                                    int item_height = itemBackground.getMeasuredHeight() + UIUtils.dp2px(mContext,6);;
                                    item_lp.width = item_width;
                                    item_lp.height = item_height;
                                    itemBackground.setLayoutParams(item_lp);

                                    // Card and cover sizes are stored on the bean, so the next
                                    // bind of this item reuses them directly.
                                    item.setItem_width(item_width);
                                    item.setItem_height(item_height);
                                    item.setCover_width(width);
                                    item.setCover_height(width * bitmap_height / bitmap_width);
                                    // The final cover load also uses the video URL and starts only
                                    // after the cover has its computed size.
                                    Glide.with(getActivity()).asDrawable()
                                            .load(item.getVideo_url())
                                            .skipMemoryCache(true)//跳过内存缓存
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)// 硬盘缓存所有数据
                                            .placeholder(R.mipmap.tata)
                                            .into(videoCover);

                                }
                            });
                        }
                    }).start();


                }

            }

        }

    }


}
