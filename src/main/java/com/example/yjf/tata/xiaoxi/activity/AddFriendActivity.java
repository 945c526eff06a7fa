/*
 * Screen for adding friends, with a search box, a button that opens the contacts screen, and a
 * scan icon in the title bar. A search starts on an Enter key-up or on a tap of the search icon;
 * blank input gets a prompt toast, and any other input makes doSearch show the result list in
 * place of the contacts panel. Emptying the box returns to the contacts panel. The contacts button
 * and the scan icon each run a PermissionX request before they open their screens, and scanning
 * also requires the user to be logged in.
 */
package com.example.yjf.tata.xiaoxi.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.ScanActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.wode.TongXunLuActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.qiniu.android.utils.StringUtils;

import java.util.List;

public class AddFriendActivity extends BaseActivity {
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
    @BindView(R.id.linearLayout11)
    LinearLayout linearLayout11;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_go_txl)
    TextView btnGoTxl;
    @BindView(R.id.ll_txl)
    LinearLayout llTxl;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.iv_search)
    TextView ivSearch;
    private int REQUEST_CODE_SCAN = 11111 ;

    @Override
    protected int initContentView() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields and routes the listed clicks to onClick. It must run before
        // the title-bar lines below use those fields.
        ButterKnife.bind(this, view);
        // Adjusts the title bar for the status bar and uses dark status-bar icons.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        ivCaidan.setImageResource(R.mipmap.btn_black_saomiao);
        tvTitle.setText("添加");
        ivCaidan.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Initial state: the result list is hidden and the contacts panel is shown.
        recyclerView.setVisibility(View.GONE);
        llTxl.setVisibility(View.VISIBLE);
        editQuery.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checks only ACTION_UP, so one Enter press, which delivers both a down and an up
                // event, searches once.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String inputContent = editQuery.getText().toString();
                    // This path passes the untrimmed text to doSearch, while the search icon path
                    // trims the text first.
                    if (StringUtils.isBlank(inputContent)) {
                        ToastUtils.show("请输入沓沓号或手机号");
                    } else {
                        doSearch(inputContent);
                    }
                }
                // Returning false lets the EditText also handle the key in its default way.
                return false;
            }
        });

        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed-empty text resets the screen to its initial state. This also runs when
                // the clear icon sets the text to "".
                if (TextUtils.isEmpty(editQuery.getText().toString().trim())) {
                    ivClearSearch.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    llTxl.setVisibility(View.VISIBLE);
                } else {
                    ivClearSearch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only swaps visibility, so the result list replaces the contacts panel.
     */
    private void doSearch(String inputContent) {
        recyclerView.setVisibility(View.VISIBLE);
        llTxl.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 点击事件监听
     *
     */
    @OnClick({R.id.btn_go_txl,R.id.iv_caidan, R.id.iv_clear_search, R.id.iv_search,R.id.ll_common_back,})
    public void onClick(View v) {
        switch (v.getId()) {
            // explainReasonBeforeRequest shows the rationale dialog before the system prompt.
            // onForwardToSettings offers the settings page when a permission can no longer be
            // requested.
            case R.id.btn_go_txl:
                //打开通讯录
                PermissionX.init(this)
                        .permissions(Manifest.permission.READ_CONTACTS)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((ExplainScope scope, List<String> deniedList) ->
                                scope.showRequestReasonDialog(deniedList, "使用过程中需要获取以下权限才能正常使用", "允许", "拒绝"))
                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) ->
                                scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝"))
                        .request((allGranted, grantedList, deniedList) -> {
                            // Opens the contacts screen only if READ_CONTACTS was granted;
                            // otherwise it shows a toast.
                            if (allGranted) {
                                Intent intent = new Intent(getContext(), TongXunLuActivity.class);
                                startActivity(intent);
                            } else {
                                showToastShort("未授权无法使用");
                            }
                        });

                break;
            case R.id.iv_caidan:
                //扫一扫
                if (AppUtils.IsLogin()) {
                    // Asks for camera and storage permissions only when the user is logged in.
                    PermissionX.init(this)
                            .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason((ExplainScope scope, List<String> deniedList) ->
                                    scope.showRequestReasonDialog(deniedList, "使用过程中需要获取以下权限才能正常使用", "允许", "拒绝"))
                            .onForwardToSettings((ForwardScope scope, List<String> deniedList) ->
                                    scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝"))
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    // Both permissions were granted, so the scanner opens with the
                                    // "jiahaoyou" tag.
                                    ScanActivity.forward(getContext(), "jiahaoyou");
                                } else {
                                    //跳转权限设置界面
                                    Uri uri = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    Toast.makeText(getContext(), "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                                }
                            });

                } else {
                    // A user who is not logged in is sent to login, and no permission request is
                    // made.
                    ToastUtils.show("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.iv_clear_search:
                // Setting the text to "" fires afterTextChanged, which hides this icon and brings
                // the contacts panel back.
                editQuery.setText("");
                break;
            case R.id.iv_search:
                // The text is trimmed, so whitespace-only input counts as empty and gets the
                // prompt.
                String inputContent = editQuery.getText().toString().trim();
                if (TextUtils.isEmpty(inputContent)) {
                    ToastUtils.show("请输入沓沓号或手机号");
                } else {
                    doSearch(inputContent);
                }
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    /**
     * Returns this activity for use as the Context of the intents and toasts.
     */
    private Context getContext(){
        return this;
    }
}
