/*
 * Loads the signed-in user's profile from the server, shows it in an editable form, and posts the
 * edited values back when 保存 is tapped. Each row is edited through an input popup, a list picker,
 * a birth-date picker, a cascading province/city/county dialog, or a separate label-choosing
 * screen. The chosen values are written both to the visible TextView and to a matching m* string
 * field, and saveData reads those fields. initView must run first, to bind views and wrap the
 * scroll view in a loading layout. initData then builds the date picker and both label adapters
 * before fetching, because the fetch callback fills those adapters.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.OptionsPickerView;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.pop.PopupInputCard;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.BottomPopTools;
import com.example.yjf.tata.widget.PickerScrollView;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.SpacesItemDecoration;
import com.example.yjf.tata.wode.adapter.EditSelfInfoWantAddressAdapter;
import com.example.yjf.tata.wode.bean.NewUserInfoBean;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.QuBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.lidroid.xutils.util.LogUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most view fields are injected by ButterKnife.bind in initView, so they are null until it runs.
 * Clicks on the listed ids all arrive at the single annotated onClick method.
 */
public class EditMyInformationActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_shengao)
    TextView tvShengao;
    @BindView(R.id.tv_tizhong)
    TextView tvTizhong;
    @BindView(R.id.tv_qinggan)
    TextView tvQinggan;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.tv_nianshouru)
    TextView tvNianshouru;
    /**
     * This edit box supplies the profile's introduce value in both directions: getInfoFromNet
     * fills it and saveData reads its trimmed text.
     */
    @BindView(R.id.et_shanchang)
    EditText etQianming;
    @BindView(R.id.tv_zuojia)
    TextView tvZuojia;
    @BindView(R.id.tv_chengshi)
    TextView tvChengshi;
    @BindView(R.id.tv_jiaxiang)
    TextView tvJiaxiang;

    @BindView(R.id.recycler_place)
    RecyclerView recyclerPlace;

    @BindView(R.id.recycler_lable)
    RecyclerView recyclerLable;


    /**
     * These string fields mirror what the form shows and are sent as-is by saveData. They start
     * empty and keep "" unless the server returns a non-empty value or the user edits the row.
     * Income, height and weight include their unit suffix, for example "65kg".
     */
    String mIncome = "";
    String mHomes = "";
    String mArea_name = "";
    String mSchool = "";

    /**
     * mAge and mXingzuo are always set together, either from the server's age and constellation or
     * from the birth-date picker. The saved constellation therefore matches the age's birth date
     * only when it came from the picker.
     */
    String mAge = "";
    String mXingzuo = "";
    String mSingle = "";
    String mWeight = "";
    String mHeight = "";
    String mIndustry = "";
    String mCar = "";

    /**
     * Adapter for the "places to go" chips. It is built in initWantAddress and must exist before
     * getInfoFromNet's success callback calls setList on it.
     */
    EditSelfInfoWantAddressAdapter addressAdapter;


    /**
     * Built once in startTIme during initData. The age row's click shows it anchored to tvAge, and
     * that view is what onTimeSelect receives and writes to.
     */
    private TimePickerView pvBirthTime;
    /**
     * Adapter for the personality-tag chips. It shares the adapter class with the address list but
     * has its own chooser screen and its own result code.
     */
    private EditSelfInfoWantAddressAdapter selfLableAdapter;
    /**
     * Wraps nestedScrollView so the form can switch between the loading, content and error states
     * while the profile request is in flight.
     */
    private LoadingLayout wrap;

    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;

    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @Override
    protected int initContentView() {
        return R.layout.activity_edit_my_information;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched; every following line dereferences injected
        // views.
        ButterKnife.bind(this);

        // tvRemark acts as the save button; its id is in the @OnClick list, which routes the tap
        // to saveData.
        tvRemark.setText("保存");
        tvRemark.setVisibility(View.VISIBLE);

        // Keyboard handling with SOFT_INPUT_ADJUST_RESIZE lets the window shrink so focused inputs
        // stay visible. The listener only logs the keyboard state and changes nothing.
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnKeyboardListener(new OnKeyboardListener() {  //软键盘监听回调
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        LogUtils.e("popwindows" + isPopup);    //isPopup为true时软键盘显示，false时软键盘隐藏
                    }
                })
                .statusBarDarkFont(true)
                .init();
        // Left non-focusable at start so opening the screen does not focus the intro box or raise
        // the keyboard. Its own click listener grants focus on demand, and onClick takes it away
        // again.
        etQianming.setFocusable(false);
        etQianming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focusability has to be restored before requestFocus, because a non-focusable
                // view ignores the request. The keyboard is then shown explicitly for this view
                // with no flags.
                etQianming.setFocusable(true);
                etQianming.setFocusableInTouchMode(true);
                etQianming.requestFocus();
                etQianming.findFocus();
                InputMethodManager imm = (InputMethodManager) etQianming.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etQianming, 0);
            }
        });

        // The loading state is shown immediately. Only getInfoFromNet's callbacks switch it to
        // content (on code 200) or to error.
        wrap = LoadingLayout.wrap(nestedScrollView);
        wrap.showLoading();
        // Retry puts the layout back into loading and repeats the same profile request; the edit
        // rows are not reset in between.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getInfoFromNet();
            }
        });
            }

    @Override
    protected void initData() {
        tvTitle.setText("编辑资料");
        // Order matters: the picker and both adapters are created before the network call, so the
        // asynchronous success callback never finds them null.
        startTIme();
        initWantAddress();
        initSelfLable();
        getInfoFromNet();
    }

    private void getInfoFromNet() {
        // The request sends only the user_id kept in preferences; the response is parsed into
        // NewUserInfoBean.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.profile-app.example:99/api/userinfo/user_info", stringMap, NewUserInfoBean.class, new RequestCallBack<NewUserInfoBean>() {
            @Override
            public void requestSuccess(NewUserInfoBean json) {
                // Only code 200 reveals the form. Any other code shows the error state with the
                // server's message, and the retry button refetches.
                if (json.getCode() == 200) {
                    wrap.showContent();
                    NewUserInfoBean.ContentBean contentBean = json.getContent();
                    tvNickname.setText(json.getContent().getNick_name());
                    // Only the exact string "0" maps to 女. Anything else, including null, displays
                    // 男.
                    tvSex.setText("0".equals(json.getContent().getSex()) ? "女":"男");
                    // Age and constellation share one row, for example "25 狮子座". Both fields are
                    // copied only when age is non-empty, even if constellation is empty.
                    if(!TextUtils.isEmpty(contentBean.getAge())){
                        tvAge.setText(contentBean.getAge()+" "+contentBean.getConstellation());
                        mAge = contentBean.getAge();
                        mXingzuo = contentBean.getConstellation();
                    }
                    // Each field below follows the same rule: an empty or null server value leaves
                    // both the TextView's layout text and the m* field's "" untouched.
                    if(!TextUtils.isEmpty(contentBean.getHeight())){
                        tvShengao.setText(contentBean.getHeight());
                        mHeight = contentBean.getHeight();
                    }
                    if(!TextUtils.isEmpty(contentBean.getWeight())){
                        tvTizhong.setText(contentBean.getWeight());
                        mWeight = contentBean.getWeight();
                    }
                    if(!TextUtils.isEmpty(contentBean.getSingle())){
                        tvQinggan.setText(contentBean.getSingle());
                        mSingle = contentBean.getSingle();
                    }
                    if(!TextUtils.isEmpty(contentBean.getSchool())){
                        tvXueli.setText(contentBean.getSchool());
                        mSchool = contentBean.getSchool();
                    }
                    if(!TextUtils.isEmpty(contentBean.getIndustry())){
                        tvZhiye.setText(contentBean.getIndustry());
                        mIndustry = contentBean.getIndustry();
                    }
                    if(!TextUtils.isEmpty(contentBean.getIncome())){
                        tvNianshouru.setText(contentBean.getIncome());
                        mIncome = contentBean.getIncome();
                    }
                    if(!TextUtils.isEmpty(contentBean.getCar())){
                        tvZuojia.setText(contentBean.getCar());
                        mCar = contentBean.getCar();
                    }
                    if(!TextUtils.isEmpty(contentBean.getArea_name())){
                        tvChengshi.setText(contentBean.getArea_name());
                        mArea_name = contentBean.getArea_name();
                    }
                    if(!TextUtils.isEmpty(contentBean.getHomes())){
                        tvJiaxiang.setText(contentBean.getHomes());
                        mHomes = contentBean.getHomes();
                    }
                    // The intro has no mirror field; saveData reads the edit box directly.
                    if(!TextUtils.isEmpty(contentBean.getIntroduce())){
                        etQianming.setText(contentBean.getIntroduce());
                    }

                    if(!TextUtils.isEmpty(contentBean.getPlaces_to_go())){
                        // The comma list is split into chips, for example "A,B" gives ["A","B"].
                        // Because String.split drops trailing empties, "A," gives ["A"]. The
                        // result is copied into an ArrayList because Arrays.asList returns a
                        // fixed-size view.
                        List<String> addresslabel = Arrays.asList(contentBean.getPlaces_to_go().split(",")) ;
                        ArrayList<String> labels = new ArrayList<>();
                        labels.addAll(addresslabel);
                        addressAdapter.setList(labels);
                    }

                    if(!TextUtils.isEmpty(contentBean.getPersonality_tag())){
                        List<String> selflabel = Arrays.asList(contentBean.getPersonality_tag().split(",")) ;
                        ArrayList<String> labels = new ArrayList<>();
                        labels.addAll(selflabel);
                        selfLableAdapter.setList(labels);
                    }

                }else {
                    // A non-200 code shows the error page and the server message; a transport
                    // failure shows a generic server-error toast instead.
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                wrap.showError();
                showToastShort("服务器内部错误");
            }
        });

    }

    private void initSelfLable() {

        // AndroidX requires launchers to be registered before the activity is started, so this
        // stays in setup code, not inside the click handler. The launcher is captured by the
        // adapter's add callback below.
        ActivityResultLauncher<Intent> register = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only result code 2 is accepted, and it carries the full replacement list
                        // under "lable"; any other code leaves the current tags unchanged.
                        if (result.getResultCode() == 2){
                            ArrayList<String> lable = result.getData().getStringArrayListExtra("lable");
                            selfLableAdapter.setList(lable);
                            // setList is followed by an explicit notifyDataSetChanged so the flex
                            // list redraws with the new chips.
                            selfLableAdapter.notifyDataSetChanged();
                        }
                    }
                });
        // The adapter starts with an empty list; getInfoFromNet later replaces it with the
        // server's tags.
        ArrayList<String> stringList = new ArrayList<>();
        selfLableAdapter = new EditSelfInfoWantAddressAdapter(this
                , new EditSelfInfoWantAddressAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                //跳转
                Intent intent = new Intent(EditMyInformationActivity.this,ChooseSelfLableActivity.class);
                //将已经选择了的标签传过去
                intent.putStringArrayListExtra("curlables",selfLableAdapter.getData());
                // The chooser receives the current tags under "curlables", so it can start from
                // what is already selected.
                register.launch(intent);
            }
        });
        // A wrapping row layout makes the chips flow left to right and continue on the next line
        // when a row is full.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(EditMyInformationActivity.this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // Chip spacing is 4dp converted to pixels for the current screen density.
        recyclerLable.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dip2px(EditMyInformationActivity.this, 4)));
        recyclerLable.setLayoutManager(layoutManager);
        recyclerLable.setAdapter(selfLableAdapter);
        // At most 10 tags are allowed; the limit is enforced inside the adapter.
        selfLableAdapter.setMaxItem(10);

        selfLableAdapter.setList(stringList);

    }

    private void initWantAddress() {
        // Same launcher pattern as the tag list, but with result code 3 and the extra key
        // "lable_place".
        ActivityResultLauncher<Intent> register = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 3){
                            ArrayList<String> lable = result.getData().getStringArrayListExtra("lable_place");
                            addressAdapter.setList(lable);
                            addressAdapter.notifyDataSetChanged();
                        }
                    }
                });
        addressAdapter = new EditSelfInfoWantAddressAdapter(this
                , new EditSelfInfoWantAddressAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                //跳转意向标签页面
                Intent intent = new Intent(EditMyInformationActivity.this, ChooseAddressLableActivity.class);
                //将已经选择了的想去地址传过去
                intent.putStringArrayListExtra("curAddressLables",addressAdapter.getData());
                register.launch(intent);
            }
        });
        // The cap of 10 is set here before the layout manager; for the tag list it is set after
        // the adapter is attached.
        addressAdapter.setMaxItem(10);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(EditMyInformationActivity.this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerPlace.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dip2px(EditMyInformationActivity.this, 4)));
        recyclerPlace.setLayoutManager(layoutManager);
        recyclerPlace.setAdapter(addressAdapter);
        ArrayList<String> lables = new ArrayList<>();
        // Starts empty until the profile response fills it from places_to_go.
        addressAdapter.setList(lables);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Each row container and its inner TextView are both listed, so tapping either one triggers
     * the same case below.
     */
    @OnClick({R.id.ll_common_back,R.id.ll_tv_nickname,R.id.ll_tv_sex,R.id.ll_tv_age,R.id.ll_tv_shengao,R.id.ll_tv_tizhong,R.id.ll_tv_qinggan
    ,R.id.ll_tv_xueli,R.id.ll_tv_zhiye,R.id.ll_tv_nianshouru,R.id.ll_tv_zuojia,R.id.ll_tv_chengshi,R.id.ll_tv_jiaxiang
    ,R.id.tv_nickname,R.id.tv_sex,R.id.tv_age,R.id.tv_shengao,R.id.tv_tizhong,R.id.tv_qinggan
            ,R.id.tv_xueli,R.id.tv_zhiye,R.id.tv_nianshouru,R.id.tv_zuojia,R.id.tv_chengshi,R.id.tv_jiaxiang,R.id.tvRemark})
    public void onClick(View view){
        // Any row tap removes focus from the intro box, so the keyboard opened for it does not
        // stay tied to that field while a popup or picker is open.
        etQianming.setFocusable(false);
        etQianming.setFocusableInTouchMode(false);
        PopupInputCard inputCard;
        switch (view.getId()){
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.ll_tv_nickname:
            case R.id.tv_nickname:
                inputCard = new PopupInputCard(this);
                inputCard.setContent(tvNickname.getText().toString().trim());
                inputCard.setTitle("设置昵称");
                // The lambda parameter holds the entered text, not a position. An empty entry is
                // rejected with a toast and leaves the old nickname.
                inputCard.setOnPositive((position) -> {
                    if (TextUtils.isEmpty(position)) {
                        showToastShort("昵称不能为空");
                        return;
                    }
                    // The nickname has no mirror field; saveData reads tvNickname itself.
                    tvNickname.setText(position);
                });
               inputCard.show(tvNickname, Gravity.BOTTOM);
                break;
            case R.id.ll_tv_sex:
            case R.id.tv_sex:
                chooseSex();
                break;
            case R.id.ll_tv_age:
            case R.id.tv_age:
                // The picker passes tvAge to onTimeSelect as its view argument, which is where the
                // age and constellation text is written.
                pvBirthTime.show(tvAge);
                break;
            case R.id.ll_tv_shengao:
            case R.id.tv_shengao:
                setHeight();
                break;
            case R.id.ll_tv_tizhong:
            case R.id.tv_tizhong:
                setWeight();
                break;
            case R.id.ll_tv_qinggan:
            case R.id.tv_qinggan:
                chooseQinggan();
                break;
            case R.id.ll_tv_xueli:
            case R.id.tv_xueli:
                chooseXueLi();
                break;
            case R.id.ll_tv_zhiye:
            case R.id.tv_zhiye:
                setIndustry();
                break;
            case R.id.ll_tv_nianshouru:
            case R.id.tv_nianshouru:
                inputCard = new PopupInputCard(this);
                inputCard.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                inputCard.setTitle("年收入(单位万元)");
                // Unlike the other numeric inputs, an empty income is not rejected but becomes
                // "0", so the stored value is "0万元".
                inputCard.setOnPositive((position) -> {
                    if (TextUtils.isEmpty(position)) {
                        position = "0";
                    }
                    tvNianshouru.setText(position+"万元");
                    mIncome = position + "万元";
                });
                inputCard.show(tvNianshouru, Gravity.BOTTOM);
                break;
            case R.id.ll_tv_zuojia:
            case R.id.tv_zuojia:
                setCar();
                break;
            case R.id.ll_tv_chengshi:
            case R.id.tv_chengshi:
                // 获取所在位置
                chooseChengShi();
                break;
            case R.id.ll_tv_jiaxiang:
            case R.id.tv_jiaxiang:
                // 获取所在家乡（地址）
                chooseJiaXiang();
                break;
            // Save is the only path that sends edits to the server; leaving through back discards
            // them.
            case R.id.tvRemark:
                // 保存数据到服务器
                saveData();
                break;
        }
    }

    private void saveData() {
        // The progress dialog is closed in both callbacks of the upload request.
        showProgressDialog(true);
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("user_id", PrefUtils.getParameter("user_id"));
        stringMap.put("nick_name",tvNickname.getText().toString().trim());
        // Sex is read from the displayed text, so the value sent is 女 only when the row shows
        // exactly that, and 男 otherwise.
        stringMap.put("sex",tvSex.getText().toString().trim().equals("女")?"女":"男");
        stringMap.put("age",mAge);
        stringMap.put("constellation",mXingzuo);
        stringMap.put("height",mHeight);
        stringMap.put("weight",mWeight);
        stringMap.put("single",mSingle);
        stringMap.put("school",mSchool);
        stringMap.put("industry",mIndustry);
        stringMap.put("income",mIncome);
        stringMap.put("introduce",etQianming.getText().toString().trim());
        stringMap.put("car",mCar);
        stringMap.put("area_name",mArea_name);
        stringMap.put("homes",mHomes);
        // Both chip lists are flattened by the adapter's getDataString into a single string field
        // each.
        stringMap.put("places_to_go",addressAdapter.getDataString());
        stringMap.put("personality_tag",selfLableAdapter.getDataString());
        HttpUtils.postHttpMessage("http://api.profile-app.example:99/api/userinfo/user_up", stringMap, BaseBean.class, new RequestCallBack<BaseBean>() {

            @Override
            public void requestSuccess(BaseBean json) {
                stopProgressDialog();
                // Only code 200 closes the screen (through finish, which sets result 202). The
                // server message is shown whether or not the save succeeded.
                if (json.getCode() == 200){
                    finish();
                }
                showToastShort(json.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort("服务器内部错误");
            }
        });

    }

    /**
     * 设置返回结果后退出到上一页面
     */
    @Override
    public void finish() {
        // 更新数据
        setResult(202);
        super.finish();
    }

    private void chooseJiaXiang() {
        // The province list request carries no user data; the map holds one fixed key with an
        // empty value.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("fff","");
        HttpUtils.postHttpMessage("http://api.profile-app.example:99/api/Scenic/selectProv", stringMap, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                // The dialog is built only after provinces load with code 200. Other codes show
                // nothing, and a transport error shows a toast.
                if (json.getCode() == 200) {
                    //弹框选择地址
                    BottomSelectorDialog dialog = new BottomSelectorDialog(EditMyInformationActivity.this);
                    dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                        @Override
                        public void onAddressSelected(Province province, City city, County county, Street street) {
                            String results = "";
                            // The displayed text concatenates the names that are present, for
                            // example province "A", city "B", county "C" gives "ABC". A null level
                            // contributes "".
                            String resultUrl = (province == null ? "" : province.name) + (city == null ? "" : city.name) + (county == null ? "" : county.name);
                            String id = "";
                            String proviceId = province==null ? "" : province.id;
                            String proviceName = province==null ? "" : province.name;
                            String cityId = city==null ? "" : city.id;
                            String cityName = city==null ? "" : city.name;
                            String countyId = county==null ? "" : county.id;
                            String countyName = county==null ? "" : county.name;
                            results = cityName;
                            id = cityId;
                            // 展示选取的信息
                            dialog.dismiss();
                            // Only the city name is stored for saving, while the row shows the
                            // full concatenated path, so the saved hometown and the displayed one
                            // can differ.
                            mHomes = results;
                            tvJiaxiang.setText(resultUrl);
                        }

                        @Override
                        public void onProvinceSelected(Province province) {
                            // Choosing a province fetches its cities by CODE_PROV and pushes them
                            // into the dialog's selector.
                            City city = new City();
                            city.province_id = province.id;
                            Map<String, String> stringMap = new HashMap<>();
                            stringMap.put("CODE_PROV",city.province_id);
                            HttpUtils.postHttpMessage("http://api.profile-app.example:99/api/Scenic/selectCityByProv", stringMap, ShiBean.class, new RequestCallBack<ShiBean>() {
                                @Override
                                public void requestSuccess(ShiBean json) {
                                    if (json.getCode() == 200) {
                                        // 开始解析城市
                                        List<ShiBean.ContentBean> content = json.getContent();
                                        List<City> sheng_data = new ArrayList<>();
                                        // The selector is handed the same list object on each
                                        // iteration, so once the loop ends it holds every city
                                        // returned.
                                        for (int i = 0; i < content.size() ; i++) {
                                            City shenCity = new City();
                                            shenCity.id = content.get(i).getCODE_CITY();
                                            shenCity.name = content.get(i).getNAME_CITY();
                                            sheng_data.add(shenCity);
                                            dialog.getSelector().setCities(sheng_data);
                                        }
                                    }
                                }

                                // A failed city request is ignored; the dialog keeps whatever city
                                // column it had.
                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                }
                            });
                        }

                        @Override
                        public void onCitySelected(City city) {
                            // Choosing a city fetches its counties by CODE_CITY, following the
                            // same pattern as the city step.
                            County county = new County();
                            county.city_id = city.id;
                            Map<String, String> stringMap = new HashMap<>();
                            stringMap.put("CODE_CITY",county.city_id);
                            HttpUtils.postHttpMessage("http://api.profile-app.example:99/api/Scenic/selectCounByCity", stringMap, QuBean.class, new RequestCallBack<QuBean>() {
                                @Override
                                public void requestSuccess(QuBean json) {
                                    if (json.getCode() == 200) {
                                        // 开始解析区县
                                        List<QuBean.ContentBean> content = json.getContent();
                                        List<County> sheng_data = new ArrayList<>();
                                        for (int i = 0; i < content.size() ; i++) {
                                            County shenCity = new County();
                                            shenCity.id = content.get(i).getCODE_COUN();
                                            shenCity.name = content.get(i).getNAME_COUN();
                                            sheng_data.add(shenCity);
                                            dialog.getSelector().setCountries(sheng_data);
                                        }
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                }
                            });
                        }


                        @Override
                        public void onCountySelected(County county) {
                            // There is no street level: a county choice passes null streets to the
                            // selector.
                            dialog.getSelector().setStreets(null);
                        }
                    });
                    // Provinces from the first response are converted into Province objects before
                    // the dialog is shown, so it opens already populated.
                    List<ShengBean.ContentBean> content = json.getContent();
                    List<Province> sheng_data = new ArrayList<>();
                    for (int i = 0; i < content.size() ; i++) {
                        Province shenCity = new Province();
                        shenCity.id = content.get(i).getCODE_PROV();
                        shenCity.name = content.get(i).getNAME_PROV();
                        sheng_data.add(shenCity);
                        dialog.getSelector().setProvinces(sheng_data);
                    }
                    dialog.show();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort("服务器内部错误");
            }
        });
    }

    /**
     * Same cascading flow as chooseJiaXiang, using the same province, city and county requests,
     * but the result goes to the current-city row and mArea_name.
     */
    private void chooseChengShi() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("fff","");
        HttpUtils.postHttpMessage("http://api.profile-app.example:99/api/Scenic/selectProv", stringMap, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                if (json.getCode() == 200) {
                    //弹框选择地址
                    BottomSelectorDialog dialog = new BottomSelectorDialog(EditMyInformationActivity.this);
                    dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                        @Override
                        public void onAddressSelected(Province province, City city, County county, Street street) {
                            String results = "";
                            String resultUrl = (province == null ? "" : province.name) + (city == null ? "" : city.name) + (county == null ? "" : county.name);
                            String id = "";
                            String proviceId = province==null ? "" : province.id;
                            String proviceName = province==null ? "" : province.name;
                            String cityId = city==null ? "" : city.id;
                            String cityName = city==null ? "" : city.name;
                            String countyId = county==null ? "" : county.id;
                            String countyName = county==null ? "" : county.name;
                            results = cityName;
                            id = cityId;
                            // 展示选取的信息
                            dialog.dismiss();
                            // As with the hometown, only the city name is saved while the row
                            // shows the concatenated path.
                            mArea_name = results;
                            tvChengshi.setText(resultUrl);
                        }

                        @Override
                        public void onProvinceSelected(Province province) {
                            City city = new City();
                            city.province_id = province.id;
                            Map<String, String> stringMap = new HashMap<>();
                            stringMap.put("CODE_PROV",city.province_id);
                            HttpUtils.postHttpMessage("http://api.profile-app.example:99/api/Scenic/selectCityByProv", stringMap, ShiBean.class, new RequestCallBack<ShiBean>() {
                                @Override
                                public void requestSuccess(ShiBean json) {
                                    if (json.getCode() == 200) {
                                        // 开始解析城市
                                        List<ShiBean.ContentBean> content = json.getContent();
                                        List<City> sheng_data = new ArrayList<>();
                                        for (int i = 0; i < content.size() ; i++) {
                                            City shenCity = new City();
                                            shenCity.id = content.get(i).getCODE_CITY();
                                            shenCity.name = content.get(i).getNAME_CITY();
                                            sheng_data.add(shenCity);
                                            dialog.getSelector().setCities(sheng_data);
                                        }
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                }
                            });
                        }

                        @Override
                        public void onCitySelected(City city) {
                            County county = new County();
                            county.city_id = city.id;
                            Map<String, String> stringMap = new HashMap<>();
                            stringMap.put("CODE_CITY",county.city_id);
                            HttpUtils.postHttpMessage("http://api.profile-app.example:99/api/Scenic/selectCounByCity", stringMap, QuBean.class, new RequestCallBack<QuBean>() {
                                @Override
                                public void requestSuccess(QuBean json) {
                                    if (json.getCode() == 200) {
                                        // 开始解析区县
                                        List<QuBean.ContentBean> content = json.getContent();
                                        List<County> sheng_data = new ArrayList<>();
                                        for (int i = 0; i < content.size() ; i++) {
                                            County shenCity = new County();
                                            shenCity.id = content.get(i).getCODE_COUN();
                                            shenCity.name = content.get(i).getNAME_COUN();
                                            sheng_data.add(shenCity);
                                            dialog.getSelector().setCountries(sheng_data);
                                        }
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                }
                            });
                        }


                        @Override
                        public void onCountySelected(County county) {
                            dialog.getSelector().setStreets(null);
                        }
                    });
                    List<ShengBean.ContentBean> content = json.getContent();
                    List<Province> sheng_data = new ArrayList<>();
                    for (int i = 0; i < content.size() ; i++) {
                        Province shenCity = new Province();
                        shenCity.id = content.get(i).getCODE_PROV();
                        shenCity.name = content.get(i).getNAME_PROV();
                        sheng_data.add(shenCity);
                        dialog.getSelector().setProvinces(sheng_data);
                    }
                    dialog.show();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort("服务器内部错误");
            }
        });
    }

    private void chooseXueLi() {
        // The seven education choices are fixed in the app; the chosen name is stored verbatim in
        // mSchool.
        ArrayList<PickerScrollView.PickerList> stings = new ArrayList<>();
        stings.add(new PickerScrollView.PickerList("无"));
        stings.add(new PickerScrollView.PickerList("小学"));
        stings.add(new PickerScrollView.PickerList("初中"));
        stings.add(new PickerScrollView.PickerList("高中"));
        stings.add(new PickerScrollView.PickerList("大专"));
        stings.add(new PickerScrollView.PickerList("本科"));
        stings.add(new PickerScrollView.PickerList("研究生"));
        BottomPopTools.showPop(tvXueli, this, stings, new BottomPopTools.onSelectPickerListener() {
            @Override
            public void onSelect(PickerScrollView.PickerList pickers) {
                mSchool = pickers.getName();
                tvXueli.setText(pickers.getName());
            }
        });
    }

    private void startTIme() {

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // All three calendars start at the moment the picker is built, so "today" here means when
        // initData ran, not when a date is later chosen.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 年
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DATE);

        // 起始时间和终止时间（今天）
        startDate.set(1930, 0, 23);
        endDate.set(year, month, day);


        // The picker is created once. Its callback converts the chosen date into an age plus a
        // constellation and writes both to the view and the fields.
        pvBirthTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView textView = (TextView) v;
                // The current year comes from selectedDate, captured when the picker was built,
                // for example year Y. The birth year is parsed from the chosen date's "yyyy" text.
                int year = selectedDate.get(Calendar.YEAR);
                BigDecimal nowYear = new BigDecimal(year+"");
                String times = getTimesYear(date);
                BigDecimal birthYear = new BigDecimal(times);
                BigDecimal subtract = nowYear.subtract(birthYear);
                Calendar birth = Calendar.getInstance();
                birth.setTime(date);
                // Month and day are packed as month*100+day to compare them within the year. For
                // example, a birth on month index 5 day 10 gives 510, and a current month index 2
                // day 5 gives 205. Because 510 > 205, the birthday has not yet come this year, so
                // one is subtracted from the year difference.
                if (birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DATE)
                        > selectedDate.get(Calendar.MONTH) * 100 + selectedDate.get(Calendar.DATE)) {
                    subtract = subtract.subtract(BigDecimal.ONE);
                }
                String age = subtract+"";
                // 判断月份
                String month = getTimesMonth(date);
                String day = getTimesDay(date);
                // The month and day are passed as zero-padded text, for example "07" and "23", and
                // calculate turns them into a constellation name.
                String calculate = calculate(month, day);
                textView.setText(age + "岁" + " " + calculate);
                mAge = age;
                mXingzuo = calculate;
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true) //是否显示为对齐样式
                .setDividerColor(getResources().getColor(R.color._f2f3f4f5))
                .setContentSize(16)
                .setCancelColor(getResources().getColor(R.color.colorOrange))
                .setSubmitColor(getResources().getColor(R.color.colorOrange))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Each call formats with the default locale and time zone. "yyyy" gives a four-digit year that
     * BigDecimal can parse.
     */
    private String getTimesYear(Date date) {
        SimpleDateFormat sp = new SimpleDateFormat("yyyy");
        return sp.format(date);
    }

    private String getTimesMonth(Date date) {
        SimpleDateFormat sp = new SimpleDateFormat("MM");
        return sp.format(date);
    }

    private String getTimesDay(Date date) {
        SimpleDateFormat sp = new SimpleDateFormat("dd");
        return sp.format(date);
    }

    private void chooseQinggan() {
        // The relationship-status choices are a fixed list of five; the chosen label is saved
        // verbatim as single.
        ArrayList<PickerScrollView.PickerList> stings = new ArrayList<>();
        stings.add(new PickerScrollView.PickerList("单身"));
        stings.add(new PickerScrollView.PickerList("恋爱中"));
        stings.add(new PickerScrollView.PickerList("已婚"));
        stings.add(new PickerScrollView.PickerList("离异"));
        stings.add(new PickerScrollView.PickerList("丧偶"));
        BottomPopTools.showPop(tvQinggan, this, stings, new BottomPopTools.onSelectPickerListener() {
            @Override
            public void onSelect(PickerScrollView.PickerList pickers) {
                mSingle = pickers.getName();
                tvQinggan.setText(pickers.getName());
            }
        });
    }

    private void setWeight() {
        // The keyboard is restricted to digits and a decimal point. An empty entry is rejected
        // with a toast and keeps the old weight.
        PopupInputCard inputCard = new PopupInputCard(this);
        inputCard.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputCard.setTitle("体重(单位kg)");
        inputCard.setOnPositive((content) -> {
            if(TextUtils.isEmpty(content)){
                showToastShort("体重不可以为空");
                return;
            }
            // The unit is appended before storing, for example "65" becomes "65kg", and that
            // string is what the server receives.
            mWeight = content+"kg";
            tvTizhong.setText(content+"kg");
        });
        inputCard.show(tvNickname, Gravity.BOTTOM);

    }

    private void setHeight() {
        // Same shape as setWeight: numeric input, empty input rejected, and "cm" appended, for
        // example "170" becomes "170cm".
        PopupInputCard inputCard = new PopupInputCard(this);
        inputCard.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputCard.setTitle("身高(单位cm)");
        inputCard.setOnPositive((content) -> {
            if(TextUtils.isEmpty(content)){
                showToastShort("身高不可以为空");
                return;
            }
            mHeight = content+"cm";
            tvShengao.setText(content+"cm");
        });
        inputCard.show(tvNickname, Gravity.BOTTOM);

    }

    private void setIndustry() {
        // Free-text occupation; empty input is refused and the previous value kept.
        PopupInputCard cardTitle = new PopupInputCard(this);
        cardTitle.setTitle("职业");
        cardTitle.setOnPositive((content) -> {
            if(TextUtils.isEmpty(content)){
                showToastShort("职业不可以为空");
                return;
            }
            mIndustry = content;
            tvZhiye.setText(content);
        });
        cardTitle.show(tvZhiye,Gravity.BOTTOM);
    }

    private void setCar() {
        // Free-text vehicle name; empty input is refused and the previous value kept.
        PopupInputCard cardTitle = new PopupInputCard(this);
        cardTitle.setTitle("座驾");
        cardTitle.setOnPositive((content) -> {
            if(TextUtils.isEmpty(content)){
                showToastShort("座驾名称不能为空");
                return;
            }
            mCar = content;
            tvZuojia.setText(content);
        });
        cardTitle.show(tvZuojia,Gravity.BOTTOM);

    }

    private void chooseSex() {
        ArrayList sex_list = new ArrayList();
        sex_list.add("女");
        sex_list.add("男");
        // Only the first column index matters: index 0 gives 女 and 1 gives 男. The choice goes to
        // tvSex alone, and saveData reads it from there.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (String) sex_list.get(options1);
                tvSex.setText(tx);
            }
        })
                .setTitleText("选择性别")
                .setDividerColor(getResources().getColor(R.color._cccccc))
                .setCancelColor(getResources().getColor(R.color._3232))
                .setSubmitColor(getResources().getColor(R.color._3232))
                .setTextColorCenter(getResources().getColor(R.color.colorOrange))
                .setContentTextSize(20)
                .build();
        // setSelectOptions is called with no arguments, so the wheel starts at the picker's
        // default position rather than the current sex.
        pvOptions.setPicker(sex_list);
        pvOptions.setSelectOptions();
        pvOptions.show();
    }

    /**
     * Maps a month (1–12) and day onto one of twelve sign names using fixed ranges. For example,
     * month 7, day 23 matches the branch with iMonth == 7 && iDay > 22 and gives 狮子座.
     */
    private  String calculate(String month,String day) {
        int iMonth = Integer.parseInt(month);
        int iDay = Integer.parseInt(day);
        String s = "";
        // Out-of-range input returns an error sentence instead of a sign. An in-range day that
        // matches no branch returns "".
        if (iMonth > 0 && iMonth < 13 && iDay > 0 && iDay < 32) {
            if ((iMonth == 3 && iDay > 20) || (iMonth == 4 && iDay < 21)) {
                s = "白羊座";
            } else if ((iMonth == 4 && iDay > 20) || (iMonth == 5 && iDay < 21)) {
                s = "金牛座";
            } else if ((iMonth == 5 && iDay > 20) || (iMonth == 6 && iDay < 22)) {
                s = "双子座";
            } else if ((iMonth == 6 && iDay > 21) || (iMonth == 7 && iDay < 23)) {
                s = "巨蟹座";
            } else if ((iMonth == 7 && iDay > 22) || (iMonth == 8 && iDay < 23)) {
                s = "狮子座";
            } else if ((iMonth == 8 && iDay > 22) || (iMonth == 9 && iDay < 23)) {
                s = "处女座";
            } else if ((iMonth == 9 && iDay > 22) || (iMonth == 10 && iDay < 23)) {
                s = "天枰座";
            } else if ((iMonth == 10 && iDay > 22) || (iMonth == 11 && iDay < 22)) {
                s = "天蝎座";
            } else if ((iMonth == 11 && iDay > 21) || (iMonth == 12 && iDay < 22)) {
                s = "射手座";
            } else if ((iMonth == 12 && iDay > 21) || (iMonth == 1 && iDay < 20)) {
                // This sign spans the year boundary, so it tests both late December and early
                // January.
                s = "摩羯座";
            } else if ((iMonth == 1 && iDay > 19) || (iMonth == 2 && iDay < 19)) {
                s = "水瓶座";
            } else if ((iMonth == 2 && iDay > 18) || (iMonth == 3 && iDay < 21)) {
                s = "双鱼座";
            }
        } else {
            s = "您输入的生日格式不正确或者不是真实生日！";
        }
        return s;
    }
}
