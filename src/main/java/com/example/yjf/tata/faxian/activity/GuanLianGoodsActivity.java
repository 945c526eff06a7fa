/*
 * Lets the user pick one product from a list fetched from the server and returns the pick to the
 * caller. initData reads the incoming goods_id and the stored user_id, then getDataFromNet posts a
 * request. The parsed reply fills content and a GoodsAdapter, which marks the row whose id matches
 * goods_id. Tapping a row opens a confirmation dialog, and confirming finishes with result code
 * 111 and that row's id as goods_id. The back arrow and back key finish with the same code but
 * return the goods_id that came in, so backing out leaves the caller's value as it was.
 */
package com.example.yjf.tata.faxian.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.faxian.bean.GuanLianGoosBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.List;

public class GuanLianGoodsActivity extends BaseActivity {


    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private ListView lv_list;
    /**
     * The id handed in by the caller; it is compared as a string with each row's id and returned
     * unchanged when the user backs out.
     */
    private String goods_id;
    /**
     * Set only inside the runnable posted to App.handler, and read by the row click listener by
     * the same positions the adapter shows.
     */
    private List<GuanLianGoosBean.ContentBean> content;
    private String user_id;
    private TextView tv_zanwu;

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);

        lv_list = (ListView) view.findViewById(R.id.lv_list);
        tv_zanwu = (TextView) view.findViewById(R.id.tv_zanwu);
    }

    @Override
    protected void initListener() {
        // Rows exist only after an adapter built from a non-empty content has been set, so content
        // is not null when a row is clicked.
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GuanLianGoosBean.ContentBean contentBean = content.get(position);
                if (contentBean != null) {
                    querenDialog(contentBean);
                }
            }
        });
        ll_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("goods_id", goods_id);

                setResult(111, intent);
                finish();
            }
        });

    }

    /**
     * Builds a confirmation dialog naming the product; only confirming returns a result, while
     * cancel just closes the dialog and keeps this screen open.
     */
    private void querenDialog(final GuanLianGoosBean.ContentBean contentBean) {
        View view = LayoutInflater.from(App.context).inflate(R.layout.queren_dialog, null);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tv_quxiao);
        final TextView tvConfirm = (TextView) view.findViewById(R.id.tv_queren);
        TextView tv_tishi_content = (TextView) view.findViewById(R.id.tv_tishi_content);
        String shop_name = contentBean.getShop_name();
        tv_tishi_content.setText("是否确认选择" + shop_name);
        // Builder.show creates and displays the dialog at once, which is why its window attributes
        // can be resized right after.
        final AlertDialog dialog01 = new AlertDialog.Builder(this, R.style.Dialog).setView(view).show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams params = dialog01.getWindow().getAttributes();
        // The size is set in raw pixels from the screen: on a 1080 x 1920 display the dialog is
        // 680 wide and 960 tall.
        params.width = screenWidth - 400;
        params.height = screenHeight / 2;
        dialog01.getWindow().setAttributes(params);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog01.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The int id is turned into a string so the caller reads goods_id with the same
                // string type it sent in.
                int id = contentBean.getId();
                Intent intent = new Intent();
                intent.putExtra("goods_id", id + "");

                setResult(111, intent);
                finish();
                dialog01.dismiss();
            }
        });
        // Not cancelable, so neither the back key nor an outside tap closes it; only the two
        // buttons do.
        dialog01.setCancelable(false);
        dialog01.show();
    }

    @Override
    protected void initData() {
        goods_id = getIntent().getStringExtra("goods_id");
        // This is an empty string when no user_id is stored, and it is sent as is in the request.
        user_id = PrefUtils.getString(App.context, "user_id", "");
        tv_common_title.setText("关联商品");
        getDataFromNet();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back arrow: code 111 with the original goods_id, so the caller's value stays
        // as it was.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("goods_id", goods_id);

            setResult(111, intent);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    public void getDataFromNet() {
        // Without a connection nothing is requested and no progress dialog is shown, so the list
        // and the empty text keep their layout state.
        boolean haveInternet = AppUtils.IsHaveInternet(GuanLianGoodsActivity.this);
        if (haveInternet) {
            // The progress dialog started here is closed by whichever of onError or onResponse
            // runs.
            showProgressDialog(false);
            OkHttpUtils
                    .post()
                    .url("http://203.0.113.10:8082/tt/service/mallList.do")
                    .addParams("device_id", AppUtils.getId(GuanLianGoodsActivity.this))
                    .addParams("user_id", user_id)
                    .addParams("service_name", "")
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                final GuanLianGoosBean goodsBean = JsonUtil.parseJsonToBean(string, GuanLianGoosBean.class);

                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null parse result changes nothing on screen; a list
                                        // that is null or empty shows the empty-state text and
                                        // hides the list.
                                        if (goodsBean != null) {
                                            content = goodsBean.getContent();
                                            if (content != null && content.size() > 0) {
                                                GoodsAdapter goodsAdapter = new GoodsAdapter(content);
                                                lv_list.setAdapter(goodsAdapter);
                                                tv_zanwu.setVisibility(View.GONE);
                                                lv_list.setVisibility(View.VISIBLE);
                                            } else {
                                                tv_zanwu.setText("暂无商品！");
                                                tv_zanwu.setVisibility(View.VISIBLE);
                                                lv_list.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });
                            }

                            // The raw body string becomes the value passed to onResponse, which
                            // only closes the progress dialog.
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
    }

    @Override
    protected int initContentView() {
        return R.layout.only_list_activity;
    }

    /**
     * Backs the product list with its own reference to the list it was built from; rows reuse
     * their cached views through the convertView tag.
     */
    public class GoodsAdapter extends BaseAdapter {

        private List<GuanLianGoosBean.ContentBean> content;

        public GoodsAdapter(List<GuanLianGoosBean.ContentBean> content) {
            this.content = content;
        }

        @Override
        public int getCount() {
            if (content != null) {
                return content.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return content.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            RescueViewHoler rescueViewHoler;
            if (convertView == null) {
                convertView = LayoutInflater.from(App.context).inflate(R.layout.fx_goods_list_item, null);
                rescueViewHoler = new RescueViewHoler(convertView);
                convertView.setTag(rescueViewHoler);
            } else {
                rescueViewHoler = (RescueViewHoler) convertView.getTag();
            }
            GuanLianGoosBean.ContentBean contentBean = content.get(position);
            if (contentBean != null) {
                String shop_img = contentBean.getShop_img();
                // A non-empty URL loads with the default image as placeholder and error image. An
                // empty one first cancels any pending load on the recycled view, so a late image
                // from the row shown there before cannot replace the default.
                if (!TextUtils.isEmpty(shop_img)) {
                    Glide.with(App.context).load(shop_img).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(rescueViewHoler.iv_shangpin);
                } else {
                    Glide.with(App.context).clear(rescueViewHoler.iv_shangpin);
                    rescueViewHoler.iv_shangpin.setImageResource(R.mipmap.tata);
                }
                String shop_name = contentBean.getShop_name();
                String shop_price = contentBean.getShop_price();


                int id = contentBean.getId();

                // The price string is shown after the yuan sign as received, without formatting.
                rescueViewHoler.tv_jiage.setText("￥" + shop_price);
                rescueViewHoler.tv_sp_name.setText(shop_name);
                // Worked example: id 42 becomes "42" and matches a goods_id of "42", showing the
                // chosen mark; a null goods_id matches no row.
                if ((id + "").equals(goods_id)) {
                    rescueViewHoler.iv_xuanzhong.setImageResource(R.mipmap.list_choose_yes);
                } else {
                    rescueViewHoler.iv_xuanzhong.setImageResource(R.mipmap.list_choose_no);

                }
            }


            return convertView;
        }

        /**
         * Holds the row's views, found once per inflated row and stored as that row's tag.
         */
        class RescueViewHoler {
            private LinearLayout ll_item;
            private ImageView iv_xuanzhong;
            private TextView tv_sp_name;
            private TextView tv_jiage;
            private ImageView iv_shangpin;

            public RescueViewHoler(View view) {
                ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
                iv_xuanzhong = (ImageView) view.findViewById(R.id.iv_xuanzhong);
                tv_sp_name = (TextView) view.findViewById(R.id.tv_sp_name);
                tv_jiage = (TextView) view.findViewById(R.id.tv_jiage);
                iv_shangpin = (ImageView) view.findViewById(R.id.iv_shangpin);
            }
        }
    }
}
