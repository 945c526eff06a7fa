/*
 * Screen for adding a new ticket passenger or editing an existing one, chosen by whether an id
 * extra is present. When editing, initView fetches the stored record and fills the name and card
 * fields. Saving first sends the name and ID number to HttpUtils.checkIDCard. Only when that check
 * reports code "0" and result "1" does it post the record to the save endpoint, with the number
 * AES-encrypted. A successful save posts a "refresh_chengke_info" MyEvent on EventBus, which
 * ChooseTicketMemberDialog listens for to reload its list, and then closes the screen.
 */
package com.example.yjf.tata.ticket.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.ticket.bean.ScenicUserInfoBean;
import com.example.yjf.tata.utils.AES;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.IDCardBean;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.MClearEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AddTicketMemberActivity extends BaseActivity {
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
    @BindView(R.id.rb_chengren)
    RadioButton rbChengren;
    @BindView(R.id.rb_ertong)
    RadioButton rbErtong;
    @BindView(R.id.et_name)
    MClearEditText etName;
    @BindView(R.id.et_id_card_num)
    MClearEditText etIdCardNum;
    @BindView(R.id.btn_save)
    ShadowLayout btnSave;

    /**
     * Record id passed in by forward: empty or null means a new record, otherwise it names the
     * existing record to load and overwrite. It also decides whether the save request carries an
     * id parameter.
     */
    private String id;

    /**
     * Starts this screen with the given record id as the "id" extra. ChooseTicketMemberDialog
     * passes "" for a new entry and a row's id for editing. The intent is built from App.context
     * but started from the caller's context.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(App.context, AddTicketMemberActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_add_new_ticket_id_info;
    }

    @Override
    protected void initView() {
        // The extra is read first because both the title and the detail request depend on it.
        id = getIntent().getStringExtra("id");
        // Binding must come before the next lines, which use rlTitle, tvTitle and the edit fields;
        // until then those fields are still null.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        // TextUtils.isEmpty covers both a missing extra (null) and the "" passed for a new entry,
        // so both show the add title.
        if (TextUtils.isEmpty(id)) {
            tvTitle.setText("新增身份信息");
        } else {
            tvTitle.setText("修改身份信息");
            //获取详情
            Map<String, String> params = new HashMap<>();
            params.put("id", id);
            HttpUtils.postHttpMessage("http://api.ticketapp.example:99/api/Scenic/scenic_user_info", params,
                    ScenicUserInfoBean.class, new RequestCallBack<ScenicUserInfoBean>() {
                        @Override
                        public void requestSuccess(ScenicUserInfoBean json) {
                            // Only a response code of 1 fills the form; any other code leaves the
                            // fields empty. The card field is filled from user_card_jm exactly as
                            // the server returns it.
                            if (json.getCode() == 1) {
                                etName.setText(json.getData().getUser_name());
                                etIdCardNum.setText(json.getData().getUser_card_jm());
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {

                        }
                    });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_save, R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_save:
                // Both values are trimmed, so input of only spaces counts as empty and is rejected
                // below.
                String name = etName.getText().toString().trim();
                String idCard = etIdCardNum.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToastShort("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    showToastShort("请输入身份证号码");
                    return;
                }
                // The progress dialog stays up across both requests; every exit path in the
                // callbacks below calls stopProgressDialog before showing its toast.
                showProgressDialog(true);
                HttpUtils.checkIDCard(name, idCard, new RequestCallBack<IDCardBean>() {
                    @Override
                    public void requestSuccess(IDCardBean json) {
                        // Two levels of checking: code "0" means the check call itself succeeded,
                        // and result res "1" means name and number match. Any other res shows the
                        // service's description and stops without saving.
                        if ("0".equals(json.getCode())) {
                            //证件校验成功
                            if (!json.getResult().getRes().equals("1")) {
                                stopProgressDialog();
                                showToastShort("姓名和身份证" + json.getResult().getDescription());
                                return;
                            }
                            Map<String, String> params = new HashMap<>();
                            // Sending id only when editing lets the same endpoint handle both new
                            // and existing records.
                            if (!TextUtils.isEmpty(id)) {
                                params.put("id", id);
                            }
                            params.put("user_id", PrefUtils.getParameter("user_id"));
                            params.put("user_name", name);
                            // The ID number is sent through AES.encrypt; the plain number is only
                            // used for the check above.
                            params.put("user_card", AES.encrypt(idCard));
                            HttpUtils.postHttpMessage("https://api.ticketapp.example:99/api/Scenic/scenic_user_add", params,
                                    BaseBean.class, new RequestCallBack<BaseBean>() {
                                        @Override
                                        public void requestSuccess(BaseBean json) {
                                            stopProgressDialog();
                                            // On code 1 the event is posted before finish so an
                                            // open member dialog reloads its list. The server's
                                            // message is toasted whether or not the save
                                            // succeeded.
                                            if (json.getCode() == 1) {
                                                EventBus.getDefault().post(new MyEvent("refresh_chengke_info"));
                                                finish();
                                            }
                                            showToastShort(json.getMsg());
                                        }

                                        @Override
                                        public void requestError(String errorMsg, int errorType) {
                                            stopProgressDialog();
                                            showToastShort("保存失败");
                                        }
                                    });
                        } else {
                            stopProgressDialog();
                            showToastShort("请检查身份证号和姓名");
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                        showToastShort("身份证校验失败");
                    }
                });
                break;
        }
    }
}
