/*
 * Shows a photographer's profile: the "id" extra is posted as capture_id to load the header, and
 * only after a successful profile reply are that photographer's works paged into a two-column
 * grid, ten per page, with load-more. A non-empty style string from the profile is split into a
 * list that drives a ticker. Handler message 0 adds a TextView to llContainer every two seconds,
 * cycling through the list. The fade-in animator on llContainer posts messages 1 and 2, which fade
 * out and then remove the top child. onPause stops the ticker and onResume restarts it once the
 * list and pool exist. The load-more listener and the page callbacks share pager.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pools;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.lvxingshi.bean.PhotoGrapherDetailsBean;
import com.example.yjf.tata.lvxingshi.bean.TuiJianBean;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoGrapherDetailsActivity extends BaseActivity {

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.iv_shiming)
    ImageView ivShiming;
    @BindView(R.id.zhudi)
    TextView zhudi;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_danbao)
    ImageView ivDanbao;

    @BindView(R.id.zuopin_recyclerView)
    RecyclerView zuopinRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private MyAdapter zuoPinAdapter;

    /**
     * One-based page number sent as pageNumber. Each load-more raises it before the request, and a
     * failed page lowers it again, so it stays at the last page that loaded.
     */
    private int pager = 1;

    /**
     * Builds the Intent against the application context but starts it from the caller's context.
     * The "id" extra is later sent as capture_id by both requests.
     */
    public static void forward(Context context, String id, String style) {
        Intent intent = new Intent(App.context, PhotoGrapherDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("style", style);

        context.startActivity(intent);

    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);


    }

    @Override
    protected void initListener() {

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number must rise before getTaoXi, because getTaoXi reads pager when it
                // builds its parameters.
                pager++;
                getTaoXi();
            }
        });
    }


    @Override
    protected void initData() {
        // With pull-to-refresh off, load-more is the only gesture that requests pages after the
        // first.
        refreshLayout.setEnableRefresh(false);

        zuoPinAdapter = new MyAdapter(R.layout.item_lvxing_genpai);
        zuopinRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        zuopinRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each cell gets 5dp on every side, so neighbouring cells sit 10dp apart and the
                // outer edges 5dp from the list.
                outRect.right = UIUtils.dp2px(PhotoGrapherDetailsActivity.this, 5);
                outRect.left = UIUtils.dp2px(PhotoGrapherDetailsActivity.this, 5);
                outRect.top = UIUtils.dp2px(PhotoGrapherDetailsActivity.this, 5);
                outRect.bottom = UIUtils.dp2px(PhotoGrapherDetailsActivity.this, 5);


            }
        });
        //布局替换
        zuoPinAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view, null));
        zuopinRecyclerView.setAdapter(zuoPinAdapter);
        // The first page of works is requested from inside the profile callback, so the grid shows
        // the empty view until the profile call succeeds.
        getDataFromNet();

        zuoPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PhotoGrapherDetailsActivity.this, LvPaiContentActivity.class);
                // Appending "" turns the id into the string extra, whatever type getId returns.
                intent.putExtra("id", zuoPinAdapter.getData().get(position).getId() + "");
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });


        transition = new LayoutTransition();
        //添加Child的时候View的属性逐渐从0变为1
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // By the time the appear animation starts, the new child is already attached. A
                // count of exactly 5 therefore means the fifth view was just added, and the top
                // view is faded.
                if (llContainer.getChildCount() == 5) {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // With six children after a fade-in ends, the top child is removed, bringing the
                // column back to five. For example, the sixth addition triggers this removal.
                if (llContainer.getChildCount() == 6) {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        transition.setAnimator(LayoutTransition.APPEARING, animator);
        // The disappearing animator holds alpha at 0 for the default disappear duration, so a
        // removed view stays invisible while it leaves.
        ObjectAnimator defaultChange = ObjectAnimator.ofPropertyValuesHolder(
                (Object) null, PropertyValuesHolder.ofFloat("alpha", 0, 0));
        defaultChange.setDuration(transition.getDuration(LayoutTransition.DISAPPEARING));
        transition.setAnimator(LayoutTransition.DISAPPEARING, defaultChange);

        llContainer.setLayoutTransition(transition);
    }


    LayoutTransition transition;
    List<String> list;


    Pools.SimplePool<TextView> textViewPool = null;

    int index = 0;

    /**
     * Built without a Looper argument, so the Handler runs on the thread that creates the
     * activity. Messages 0, 1 and 2 therefore touch views on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
//                    不断循环增加TextView，达到上下滚动的效果
                    TextView textView = obtainTextView();
                    llContainer.addView(textView);
                    // The message reschedules itself, so one message 0 keeps the ticker going
                    // until removeMessages(0) is called.
                    sendEmptyMessageDelayed(0, 2000);
                    // index moves on after its text is used and wraps to 0 once it reaches the
                    // list size. For example, a three-item list shows items 0, 1, 2, then index
                    // becomes 3 and is reset to 0.
                    index++;


                    if (list.size() == 1) {
                        if (index == 1) {
                            index = 0;

                        }

                    } else if (list.size() == 2) {
                        if (index == 2) {
                            index = 0;

                        }
                    } else if (list.size() == 3) {
                        if (index == 3) {
                            index = 0;

                        }

                    } else if (list.size() == 4) {
                        if (index == 4) {
                            index = 0;

                        }

                    } else if (list.size() == 5) {
                        if (index == 5) {
                            index = 0;

                        }

                    } else if (index >= list.size()) {
                        index = 0;
                    }


                    break;
                case 1:
//                    规定在子元素个数达到5个的时候，最上面的子元素有一个逐渐消失的动画，这里alpha设置为0
                    llContainer.getChildAt(0).animate().alpha(0f).setDuration(transition.getDuration(LayoutTransition.APPEARING)).start();
                    break;
                case 2:
//                    在子元素达到6的时候，移除最上面的子元素
                    llContainer.removeViewAt(0);
                    break;
            }
        }
    };

    /**
     * Binds one work item into item_lvxing_genpai: the cover, the title and the price.
     */
    class MyAdapter extends BaseQuickAdapter<TuiJianBean.DataBean, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, TuiJianBean.DataBean item) {


            CustomShapeImageView customShapeImageView = helper.getView(R.id.civ_cover);


            if (!TextUtils.isEmpty(item.getCover_img())) {
                Picasso.with(App.context).load(item.getCover_img()).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(customShapeImageView);
            } else {
                // Cancelling any pending load for this recycled view stops an older cover from
                // landing over the placeholder.
                Picasso.with(App.context).cancelRequest(customShapeImageView);
                customShapeImageView.setImageResource(R.mipmap.tata);
            }


            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.title, item.getTitle());

            } else {
                // Title and price are cleared explicitly, so a recycled holder never keeps the
                // previous item's text.
                helper.setText(R.id.title, "");
            }


            if (!TextUtils.isEmpty(item.getMember_ticket_price())) {
                // The price is shown with a ¥ prefix only when the field is not empty. Otherwise
                // the view is cleared.
                helper.setText(R.id.tvMoney, "¥" +
                        item.getMember_ticket_price());

            } else {
                helper.setText(R.id.tvMoney, "");
            }


        }
    }


    /**
     * Takes a TextView from the pool, or builds and styles a new one, then shows list.get(index).
     * Its precondition is that list and textViewPool are set. Message 0 is only sent after
     * getDataFromNet sets both, or from onResume behind a check.
     */
    private TextView obtainTextView() {
        TextView textView = textViewPool.acquire();

        if (textView == null) {
            textView = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.RIGHT;
            // The top margin of 15 is in raw pixels, unlike the padding, which goes through dp2px.
            layoutParams.setMargins(0, 15, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(dp2px(5), dp2px(5), dp2px(5), dp2px(5));
            textView.setTextColor(Color.WHITE);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            // A plain setTextSize call is read as scaled pixels (sp).
            textView.setTextSize(10);
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.black_bg_touming_3_shape));
        }
        textView.setText(list.get(index));


        return textView;
    }

    /**
     * dp和px转换
     */

    private int dp2px(float dp) {
        // Converts with the current display density and truncates the result. For example, at
        // density 2.0, 5dp becomes 10px.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
        return px;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pending ticker messages are dropped. Queued fade or remove messages (1 and 2) still
        // run.
        handler.removeMessages(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing message 0 before sending it again keeps exactly one ticker loop, so repeated
        // resumes don't speed it up.
        if (list != null && textViewPool != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        }
    }

    private void getDataFromNet() {

        showProgressDialog(false);
        Map<String, String> params = new HashMap<>();

        // String concatenation turns a missing extra into the text "null" rather than a null
        // value.
        params.put("capture_id", getIntent().getStringExtra("id") + "");

        HttpUtils.postHttpMessage("http://api.guide.example:99/api/Travel/travel_info", params, PhotoGrapherDetailsBean.class, new RequestCallBack<PhotoGrapherDetailsBean>() {
            @Override
            public void requestSuccess(PhotoGrapherDetailsBean json) {
                // Only a code of 1 fills the views. Any other code just closes the dialog.
                if (1 == json.getCode()) {
                    PhotoGrapherDetailsBean.DataBean data = json.getData();
                    if (data != null) {


                        if (!TextUtils.isEmpty(data.getImg())) {
                            Picasso.with(App.context).load(data.getImg()).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(head);

                        }


                        // The works request is sent only here, and its callback also closes the
                        // progress dialog.
                        getTaoXi();

                        head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImagePreview
                                        .getInstance()
                                        .setContext(PhotoGrapherDetailsActivity.this)
                                        .setIndex(0) // 从第几张开始浏览
                                        .setImage(data.getImg())
                                        .start();
                            }
                        });

                        if (!TextUtils.isEmpty(data.getStyle())) {
                            list = AppUtils.parseStringToList(data.getStyle());
                            // The pool holds at most as many views as there are style entries.
                            textViewPool = new Pools.SimplePool<>(list.size());
                            handler.sendEmptyMessage(0);
                        }


                        name.setText(data.getNick_name());
                        zhudi.setText("驻地：" + data.getArea_name());

                        ivShiming.setImageResource(R.mipmap.icon_yishiming_liang);


                    }

                }
                // Reached for any reply code, so the dialog closes even when no data came back.
                stopProgressDialog();


            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    private void getTaoXi() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", pager + "");
        // The page size of 10 must match the 10 in the short-page check in the success callback.
        params.put("pageSize", "10");
        params.put("query", "");
        params.put("capture_id", getIntent().getStringExtra("id") + "");

        HttpUtils.postHttpMessage("http://api.guide.example:99/api/Travel/release_list", params, TuiJianBean.class, new RequestCallBack<TuiJianBean>() {
            @Override
            public void requestSuccess(TuiJianBean json) {
                // Both finish calls are made because this callback serves the first load and
                // load-more alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (1 == json.getCode()) {
                    if (pager == 1) {
                        zuoPinAdapter.setNewData(json.getData());

                    } else {
                        zuoPinAdapter.addData(json.getData());
                    }

                    // A null or short page marks the end. For example, 7 items on a page disables
                    // load-more.
                    if (json.getData() == null || json.getData().size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else if (pager > 1) {
                    // A non-success code on a later page rolls pager back, so the next load-more
                    // asks for the same page again.
                    pager--;
                }
                stopProgressDialog();

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                stopProgressDialog();
                // Rolls back only above page 1, so pager never drops below 1.
                if (pager > 1) {
                    pager--;
                }
            }
        });
    }

    @OnClick({R.id.ivBackNew})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon simply closes this screen.
            case R.id.ivBackNew:
                finish();
                break;
        }
    }


    @Override
    protected int initContentView() {
        // Supplies the layout whose views ButterKnife binds in initView.
        return R.layout.activity_photo_grapher_details;
    }
}
