/*
 * Shows the shop's product categories in a list and hands the chosen one back to the calling
 * screen. initData reads the stored user id and the currently chosen category id from the starting
 * intent. getData then posts the user id to the server, parses the reply into a LeiMuListBean and,
 * for code 200, stores the content list and sets it as the list's adapter. Tapping a row opens a
 * confirmation dialog, and confirming returns result code 2 with the title under "leimu" and the
 * id as a string under "leimuid". Leaving by the back key or the back button returns code 2 with
 * both extras empty.
 */
package com.example.yjf.tata.wode.xiaodian;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.xiaodian.bean.LeiMuListBean;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.List;

public class ShangPinLeiMuActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_up)
    TextView tv_up;
    @BindView(R.id.lv_shangpin_leimu)
    ListView lv_shangpin_leimu;
    /**
     * Read from preferences with "" as the default, then sent as related_user_id.
     */
    private String user_id;
    /**
     * Shared by the network callback, which replaces it on each successful load, and the row-click
     * listener, which indexes it by position; it stays null until the first 200 response.
     */
    private List<LeiMuListBean.ContentBean> content;
    /**
     * Category id passed in by the caller under "leimuid"; the adapter compares it as a string
     * against each row's id to mark the current choice.
     */
    private String chose_id;
    @Override
    protected void initView() {
        // Assigns the @BindView fields and installs the @OnClick handler by way of
        // ShangPinLeiMuActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.wd_xd_shangpinleimu_activity;
    }

    @Override
    protected void initListener() {
        lv_shangpin_leimu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes content directly because the adapter was built from this same
                // list; null entries open no dialog.
                LeiMuListBean.ContentBean contentBean = content.get(position);
                if(contentBean != null){
                    querenDialog(contentBean);
                }
            }
        });
    }
    //确认dialog
    private void querenDialog(final LeiMuListBean.ContentBean contentBean) {
        View quedingView = LayoutInflater.from(App.context).inflate(R.layout.queren_dialog, null);
        TextView tv_quxiao = quedingView.findViewById(R.id.tv_quxiao);
        TextView tv_queren = quedingView.findViewById(R.id.tv_queren);
        TextView tv_tishi_content = quedingView.findViewById(R.id.tv_tishi_content);
        // The prompt is the fixed question prefix followed directly by the category title.
        tv_tishi_content.setText("是否确认选择"+contentBean.getTitle());
        final AlertDialog dialog = new AlertDialog.Builder(this,R.style.Dialog)
                .setView(quedingView)
                .show();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Sizes the shown dialog to the screen width less 400 pixels by half the screen height; on
        // a 1080 x 1920 screen that is 680 x 960.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = screenWidth-400;
        p.height = screenHeight/2;
        dialog.getWindow().setAttributes(p);     //设置生效
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = contentBean.getTitle();
                int id = contentBean.getId();
                Intent intent = new Intent();
                intent.putExtra("leimu",title);
                intent.putExtra("leimuid",""+id);
                // The id is converted to text, so id 15 travels as "15", the same form in which
                // chose_id arrives and is compared.
                setResult(2,intent);
                finish();
                dialog.dismiss();
            }
        });
        // With cancelling disabled, only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void initData() {
        user_id = PrefUtils.getString(this, "user_id", "");
        tvTitle.setText("添加商品类目");
        Intent intent = getIntent();
        chose_id = intent.getStringExtra("leimuid");
        getData();
    }

    private void getData() {
        // Without a connection no request is made, and only a toast is shown.
        boolean internet = AppUtils.IsHaveInternet(this);
        if(internet){
            OkHttpUtils.post()
                    .url("http://203.0.113.10:8082//tt/tt_shop/shopmembermallclasslist.do")
                    .addParams("related_user_id",user_id)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // The body is read and parsed in the callback's parse step, and the
                            // view update is posted through App.handler rather than done here; an
                            // empty body leaves the list unchanged without any message.
                            final String string = response.body().string();
                            if(!TextUtils.isEmpty(string)){
                                final LeiMuListBean leiMuListBean = JsonUtil.parseJsonToBean(string, LeiMuListBean.class);
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Any code other than 200 is ignored silently, which keeps
                                        // the previous content and adapter.
                                        if(200 == leiMuListBean.getCode()){
                                            content = leiMuListBean.getContent();
                                            SpLeiMuAdapter spLeiMuAdapter = new SpLeiMuAdapter(content);
                                            lv_shangpin_leimu.setAdapter(spLeiMuAdapter);
                                        }
                                    }
                                });
                            }
                            // The raw string returned here is passed on to onResponse, which does
                            // nothing with it.
                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            showToastShort("获取商品类目失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(Object response) {

                        }
                    });
        }else{
            showToastShort("请检查网络是否连接");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the same empty result as the on-screen back button, then finishes without passing
        // the event to super.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent();
            intent.putExtra("leimu","");
            intent.putExtra("leimuid","");
            setResult(2,intent);
            finish();
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.ll_common_back,R.id.tv_title})
    @Override
    public void onClick(View v) {
        // tv_title is bound for clicks too, but it falls into default and does nothing; only
        // ll_common_back has an effect.
        switch (v.getId()){
            default:
                break;
            case R.id.ll_common_back:
                Intent intent = new Intent();
                intent.putExtra("leimu","");
                intent.putExtra("leimuid","");
                setResult(2,intent);
                finish();
                break;
        }
    }

    public class SpLeiMuAdapter extends BaseAdapter{
        private List<LeiMuListBean.ContentBean> content;
        public SpLeiMuAdapter(List<LeiMuListBean.ContentBean> content){
            this.content = content;
        }
        @Override
        public int getCount() {
            // A null list yields zero rows rather than an exception.
            if(content != null){
                return content.size();
            }
            return 0;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            RescueViewHoler rescueViewHoler = null;
            // Rows are recycled: a fresh row gets a holder stored in its tag, and a reused row
            // reads that holder back, so findViewById runs once per row view.
            if(null == convertView){
                convertView = LayoutInflater.from(App.context).inflate(R.layout.wd_xd_sp_leimu_item,null);
                rescueViewHoler = new RescueViewHoler(convertView);
                convertView.setTag(rescueViewHoler);
            }else{
                rescueViewHoler = (RescueViewHoler) convertView.getTag();
            }
            LeiMuListBean.ContentBean contentBean = content.get(position);
            if(contentBean != null){
                String title = contentBean.getTitle();
                int id = contentBean.getId();
                rescueViewHoler.tv_content.setText(title);
                // Converting id to text lets it match the string chose_id, so id 15 with chose_id
                // "15" shows the selected icon; a null chose_id marks no row.
                if((""+id).equals(chose_id)){
                    rescueViewHoler.iv_xuanzhong.setImageResource(R.mipmap.list_choose_yes);
                }else{
                    rescueViewHoler.iv_xuanzhong.setImageResource(R.mipmap.list_choose_no);
                }
            }

            return convertView;
        }
        class RescueViewHoler{
            private TextView tv_content;
            private ImageView iv_xuanzhong;
            public RescueViewHoler(View view) {
                tv_content = view.findViewById(R.id.tv_content);
                iv_xuanzhong = view.findViewById(R.id.iv_xuanzhong);
            }
        }
    }
}
