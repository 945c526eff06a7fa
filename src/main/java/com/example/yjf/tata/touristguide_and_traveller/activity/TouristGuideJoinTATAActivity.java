/*
 * Collects a guide's joining application in one of two forms, individual guide or agency, picked
 * by tab. A tab click sets joinType and shows that form's layout, and submit checks and sends only
 * that form's fields plus a shared set: service areas, languages, dates and the switch. Service
 * areas are typed into a dialog and appended to placeAdapter, and languages are toggled into
 * languages. Each picked photo's path is stored in pics under the id of the image view it was
 * picked for.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.GlideEngine;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 导游入驻沓沓：个人导游或旅行社（企业）两种资料，提交 Itinerary/join
 */
public class TouristGuideJoinTATAActivity extends BaseActivity {

    ImageView ivCommonBack;
    LinearLayout llCommonBack;
    TextView tvTitle;
    TextView tvRightBtn;
    TextView tvRemark;
    TextView tvRemark2;
    ImageView ivCaidan;
    View titleViewHeng;
    RelativeLayout rlTitle;
    EditText etName;
    EditText etAge;
    EditText etPhone;
    EditText etShanchang;
    RecyclerView recyclerPlace;
    TextView startTime;
    TextView endTime;
    RecyclerView recyclerLanguage;
    ImageView btnSubmit;
    MagicIndicator magicIndicator3;
    EditText etIdcard;
    Switch switch1;
    TextView tvJiBie;
    RelativeLayout rlJiBie;
    EditText etSuozaijigou;
    CustomShapeImageView ciIdCard;
    CustomShapeImageView ciDaoYouCard;
    LinearLayout llGeRen;
    EditText etNameQiye;
    EditText etZhizhaoQiye;
    EditText etPhoneQiye;
    TextView tvAddress;
    RelativeLayout rlAddress;
    EditText etJieshao;
    EditText et_faren_name;
    EditText et_faren_idcard;
    CustomShapeImageView ciYingYe;
    CustomShapeImageView ciOtherZiZhi;
    LinearLayout llQiYe;

    /**
     * A title's index is the value kept in joinType and sent as type.
     */
    private static final String[] TYPES = new String[]{"个人导游", "旅行社"};
    /**
     * The chosen level's text, not its index, ends up in the form.
     */
    private static final String[] LEVELS = new String[]{"初级", "中级", "高级", "特级"};
    /**
     * The language list is built from this array in the same order, so a click position indexes it
     * directly.
     */
    private static final String[] LANGUAGES = new String[]{"普通话", "英语", "日语", "韩语", "粤语"};
    /**
     * 0 个人导游，1 旅行社
     */
    private int joinType = 0;
    /**
     * Chosen languages in click order, each at most once; TagAdapter reads it to colour tags.
     */
    private List<String> languages = new ArrayList<>();
    /**
     * Photo paths keyed by the view id of the image they were picked for.
     */
    private Map<Integer, String> pics = new HashMap<>();
    /**
     * Holds the typed service areas; submit joins its data into area.
     */
    private TagAdapter placeAdapter;

    public static void forward(Context context) {
        Intent intent = new Intent(App.context, TouristGuideJoinTATAActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_tourist_guide_join_tata;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("导游入驻");
        tvRightBtn.setVisibility(View.GONE);
        // Starts on the individual form, matching joinType 0.
        llQiYe.setVisibility(View.GONE);

        // Service areas start empty and grow only through the address dialog.
        placeAdapter = new TagAdapter(R.layout.item_join_tag, new ArrayList<String>());
        recyclerPlace.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerPlace.setAdapter(placeAdapter);

        // Copies the array into a mutable list for the adapter.
        final TagAdapter languageAdapter = new TagAdapter(R.layout.item_join_tag, new ArrayList<>(Arrays.asList(LANGUAGES)));
        recyclerLanguage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerLanguage.setAdapter(languageAdapter);
        languageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String language = LANGUAGES[position];
                if (languages.contains(language)) {
                    languages.remove(language);
                } else {
                    languages.add(language);
                }
                // Redraws every tag so convert recolours the toggled one from languages.
                languageAdapter.notifyDataSetChanged();
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(TYPES[index]);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#ff6c91"));
                // Colours the current joinType's title as selected when the view is first built,
                // before any click.
                titleView.setTextColor(index == joinType ? Color.parseColor("#ff6c91") : Color.parseColor("#999999"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        joinType = index;
                        // Shows the individual layout for index 0 and the agency layout for 1,
                        // hiding the other.
                        llGeRen.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                        llQiYe.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
                        // The indicator is told of the selection here; no other code in this class
                        // calls onPageSelected.
                        magicIndicator3.onPageSelected(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        magicIndicator3.setNavigator(commonNavigator);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Dispatches taps by view id; the four photo views share one branch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.start_time:
                chooseDate(startTime);
                break;
            case R.id.end_time:
                chooseDate(endTime);
                break;
            case R.id.rlJiBie:
                // The picked level's text is written into tvJiBie, which submit reads.
                new AlertDialog.Builder(this)
                        .setItems(LEVELS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tvJiBie.setText(LEVELS[which]);
                            }
                        }).show();
                break;
            case R.id.rlAddress:
                // A fresh EditText for each dialog holds the typed area.
                final EditText etAddress = new EditText(this);
                new AlertDialog.Builder(this)
                        .setTitle("服务地区")
                        .setView(etAddress)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String address = etAddress.getText().toString().trim();
                                // Blank input is ignored; otherwise tvAddress shows the latest
                                // area while every entry is appended, so the same area added twice
                                // is sent twice.
                                if (!TextUtils.isEmpty(address)) {
                                    tvAddress.setText(address);
                                    placeAdapter.addData(address);
                                }
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.ciIdCard:
            case R.id.ciDaoYouCard:
            case R.id.ciYingYe:
            case R.id.ciOtherZiZhi:
                // The tapped view is the target, so its id becomes the pics key.
                choosePic((ImageView) view);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void chooseDate(final TextView target) {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, hence +1; there is no zero padding, e.g. month
                // index 2 and day 5 give year-3-5.
                target.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void choosePic(final ImageView target) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String path = result.get(0).getPath();
                        // Picking again for the same view replaces the earlier path.
                        pics.put(target.getId(), path);
                        Glide.with(TouristGuideJoinTATAActivity.this).load(path).into(target);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Returns an empty string for ids never picked, so the photo keys are always present in the
     * form.
     */
    private String pic(int id) {
        String path = pics.get(id);
        return path == null ? "" : path;
    }

    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        // 0 for an individual guide, 1 for an agency.
        map.put("type", "" + joinType);
        // Individual form: only name, phone and ID number are required; age, skills, level,
        // institution and both photos may be empty.
        if (joinType == 0) {
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                showToastShort("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                showToastShort("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(etIdcard.getText().toString().trim())) {
                showToastShort("请输入身份证号");
                return;
            }
            map.put("name", etName.getText().toString().trim());
            map.put("age", etAge.getText().toString().trim());
            map.put("phone", etPhone.getText().toString().trim());
            map.put("id_card", etIdcard.getText().toString().trim());
            map.put("good_at", etShanchang.getText().toString().trim());
            map.put("level", tvJiBie.getText().toString());
            map.put("institution", etSuozaijigou.getText().toString().trim());
            map.put("id_card_img", pic(R.id.ciIdCard));
            map.put("guide_card_img", pic(R.id.ciDaoYouCard));
        } else {
            if (TextUtils.isEmpty(etNameQiye.getText().toString().trim())) {
                showToastShort("请输入企业名称");
                return;
            }
            if (TextUtils.isEmpty(etPhoneQiye.getText().toString().trim())) {
                showToastShort("请输入联系电话");
                return;
            }
            map.put("name", etNameQiye.getText().toString().trim());
            map.put("license", etZhizhaoQiye.getText().toString().trim());
            map.put("phone", etPhoneQiye.getText().toString().trim());
            map.put("dec", etJieshao.getText().toString().trim());
            map.put("legal_name", et_faren_name.getText().toString().trim());
            map.put("legal_id_card", et_faren_idcard.getText().toString().trim());
            map.put("license_img", pic(R.id.ciYingYe));
            map.put("other_img", pic(R.id.ciOtherZiZhi));
        }
        // Added for both forms once the checks pass; e.g. areas A then B send "A,B".
        map.put("area", TextUtils.join(",", placeAdapter.getData()));
        map.put("languages", TextUtils.join(",", languages));
        // Dates are sent as the views show them, in the form chooseDate writes.
        map.put("start_time", startTime.getText().toString());
        map.put("end_time", endTime.getText().toString());
        // 1 when the switch is on, else 0.
        map.put("open", switch1.isChecked() ? "1" : "0");
        // Opened only after validation passes; both callbacks close it.
        showProgressDialog(false);
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Itinerary/join", map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                stopProgressDialog();
                showToastShort(json.getMsg());
                // The message is always shown; only code 1 closes the screen.
                if (1 == json.getCode()) {
                    finish();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort(errorMsg);
            }
        });
    }

    /**
     * 标签列表：语言标签选中时变色
     */
    class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Both tag lists use this adapter; a tag whose text is in languages is drawn in the
         * highlight colour, others in dark grey.
         */
        public TagAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_tag, item);
            helper.setTextColor(R.id.tv_tag, languages.contains(item) ? Color.parseColor("#ff6c91") : Color.parseColor("#333333"));
        }
    }
}
