/*
 * Shows a list of provinces loaded from the network and hands the chosen province's code and name
 * back to the caller as an activity result. getDataFromNet posts the device id, parses the reply
 * into ShengBean, stores its content list in a field and gives that list to CommonListAdapter.
 * Tapping a row reads the same field and opens a confirmation dialog. Confirming sets result 111
 * with the province extras and closes the activity. The title-bar back button and the hardware
 * back key also set result 111 but leave both extras empty, so the caller can tell a cancellation
 * only by the empty strings.
 */
package com.example.yjf.tata.shouye.gengduo;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.List;

public class ChooseProvinceActivity extends BaseActivity implements View.OnClickListener {


    private ListView lv_list;
    private LinearLayout ll_common_back;
    private TextView tv_title;

    @Override
    protected void initView() {
        // Both title widgets are looked up inside the included title layout, so that include must
        // carry R.id.title_include for these lookups to work.
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        lv_list = (ListView) view.findViewById(R.id.lv_list);


    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // content is filled only by the network callback, so a tap before data arrives or
                // after an empty reply does nothing. position indexes the same list the adapter
                // displays.
                if (content != null && content.size() > 0) {
                    ShengBean.ContentBean bean = content.get(position);
                    if (bean != null) {
                        final String code_PROV = bean.getCODE_PROV();
                        final String name_PROV = bean.getNAME_PROV();

                        tishi(name_PROV, code_PROV);
                    }
                }
            }
        });
    }

    /**
     * Builds a custom confirmation dialog from queren_dialog. The province is committed only when
     * confirm is pressed; cancel just closes the dialog.
     */
    private void tishi(final String name_prov, final String code_prov) {
        View view = LayoutInflater.from(App.context).inflate(R.layout.queren_dialog, null);
        final TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        final TextView tv_queren = (TextView) view.findViewById(R.id.tv_queren);
        TextView tv_tishi_content = (TextView) view.findViewById(R.id.tv_tishi_content);
        tv_tishi_content.setText("是否确认选择" + name_prov);

        final AlertDialog dialog01 = new AlertDialog.Builder(this, R.style.Dialog)
                .setView(view).show();

        DisplayMetrics outMetrics1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics1);
        int width = outMetrics1.widthPixels;
        int height = outMetrics1.heightPixels;
        // Sized from the display metrics after show(). The width is the screen width minus 400
        // pixels and the height is half the screen height, so a 1080x1920 screen gives a 680x960
        // dialog.
        WindowManager.LayoutParams attributes = dialog01.getWindow().getAttributes();
        attributes.width = width - 400;
        attributes.height = height / 2;
        dialog01.getWindow().setAttributes(attributes);

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog01.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Uses the same extra keys and result code as the back paths, but here both carry
                // real values from the tapped row.
                intent.putExtra("code_prov", code_prov);
                intent.putExtra("name_prov", name_prov);
                setResult(111, intent);
                finish();
                dialog01.dismiss();
            }
        });

        // Not being cancelable also stops the back key from closing the dialog, so only the two
        // buttons dismiss it.
        dialog01.setCancelable(false);//设置点击屏幕 Dialog不消失
        dialog01.show();
    }

    @Override
    protected void initData() {

        getDataFromNet();
    }

    private List<ShengBean.ContentBean> content;

    public void getDataFromNet() {


        // With no connection, no request is sent and no progress dialog appears, so the list stays
        // empty.
        if (AppUtils.IsHaveInternet(this)) {


            showProgressDialog(false);

            OkHttpUtils.post().url("http://api.app.example:99/api/Scenic/selectProv")
                    .addParams("device_id", AppUtils.getId(this))

                    .build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    // The body is read into a string once. That same string is returned and passed
                    // to onResponse, which ignores it.
                    String bodyString = response.body().string();
                    if (!TextUtils.isEmpty(bodyString)) {

                        ShengBean spainBean = JsonUtil.parseJsonToBean(bodyString, ShengBean.class);
                        if (spainBean != null) {
                            // The parsed list is kept in the field even when it is null or empty,
                            // so the click listener always sees what the last reply contained.
                            content = spainBean.getContent();


                            if (content != null && content.size() > 0) {
                                // Only a non-empty list is attached, and the attachment goes
                                // through App.handler rather than happening directly inside this
                                // parsing callback.
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        lv_list.setAdapter(new CommonListAdapter(content));

                                    }
                                });


                            }

                        }

                    }
                    return bodyString;
                }

                @Override
                public void onError(Request request, Exception e) {
                    // Both the error and success callbacks close the progress dialog opened before
                    // the request, so a failed request leaves an empty list and no spinner.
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
     * Title-bar back returns result 111 with an empty code and name, the same as the hardware back
     * key below.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_common_back:
                Intent intent = new Intent();
                intent.putExtra("code_prov", "");
                intent.putExtra("name_prov", "");
                setResult(111, intent);

                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this sets the empty result, finishes, and returns before
        // super.onKeyDown is reached.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("code_prov", "");
            intent.putExtra("name_prov", "");
            setResult(111, intent);

            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The activity passes in its content field, so this adapter and the click listener read the
     * same list.
     */
    public class CommonListAdapter extends BaseAdapter {
        private List<ShengBean.ContentBean> content;

        public CommonListAdapter(List<ShengBean.ContentBean> content) {
            this.content = content;
        }

        @Override
        public int getCount() {
            return content.size();
        }

        @Override
        public Object getItem(int position) {
            return content.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A new row inflates choose_province_list_item and stores its
            // holder as the tag, and a reused row reads the holder back from the tag.
            MoreLineViewHoler moreLineViewHoler = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(App.context).inflate(R.layout.choose_province_list_item, null);
                moreLineViewHoler = new MoreLineViewHoler(convertView);
                convertView.setTag(moreLineViewHoler);

            } else {
                moreLineViewHoler = (MoreLineViewHoler) convertView.getTag();
            }
            // Only the province name is displayed. The code stays in the bean for the click
            // handler to read.
            if (content.size() > 0) {
                ShengBean.ContentBean bean = content.get(position);
                if (bean != null) {
                    String name_PROV = bean.getNAME_PROV();

                    moreLineViewHoler.tvLocation.setText(name_PROV);
                }
            }


            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        class MoreLineViewHoler {
            private TextView tvLocation;

            public MoreLineViewHoler(View rootView) {
                tvLocation = (TextView) rootView.findViewById(R.id.tvLocation);
            }
        }

    }

    @Override
    protected int initContentView() {
        // This layout must contain lv_list and the title_include used in initView.
        return R.layout.only_list_activity;
    }


}
