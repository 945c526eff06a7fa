/*
 * Runs a booking form for one scenic spot. It fetches the bookable dates, each holding its own
 * time slots, and lets the user pick one date and one slot. The user fills in one visitor row per
 * ticket plus a contact phone, and the form then posts the booking. getDateAndTimeFromNet runs on
 * every resume and every pull-to-refresh and fills DateAdapter; the chosen date's nested list
 * feeds TimeAdapter. Each adapter keeps its selected index in mPosition, and submitYuyue reads
 * both through getPosition. Visitor rows are PeopleInfoBean items in YuYueAdapter, and people_num
 * tracks their count through the plus and minus buttons.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.GridItemDecoration;
import com.example.yjf.tata.shouye.bean.UserSubscribeDetailsSaveBean;
import com.example.yjf.tata.shouye.bean.YuYueDateAndTimeBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.NameCardRowWatcher;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.BottomPopTools;
import com.example.yjf.tata.widget.PickerScrollView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YuYueActivity extends BaseActivity {


    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.page_title_state)
    TextView pageTitleState;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_anquan)
    LinearLayout llAnquan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.recycler_date)
    RecyclerView recyclerDate;
    @BindView(R.id.recycler_time)
    RecyclerView recyclerTime;
    @BindView(R.id.tv_member_info)
    TextView tvMemberInfo;
    @BindView(R.id.recycler_dengji)
    RecyclerView recyclerDengji;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.tv_wenxintishi)
    TextView tvWenxintishi;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sight_name)
    TextView tvSightName;

    /**
     * The two adapters reach into each other: a tap in DateAdapter resets timeAdapter's selection
     * and replaces its data.
     */
    private DateAdapter dateAdapter;
    private TimeAdapter timeAdapter;

    /**
     * Starting list handed to yuyueAdapter in initView; its size also picks the row index that the
     * minus button removes.
     */
    List<PeopleInfoBean> memberList = new ArrayList<>();
    private YuYueAdapter yuyueAdapter;
    /**
     * Ticket count, which starts at 1 to match the single row added in initView; the minus button
     * keeps it at 1 or more.
     */
    private int people_num = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_yu_yue;
    }

    @Override
    protected void initView() {
        // Must run first, since every @BindView field below is null until bound.
        ButterKnife.bind(this);
        // Pads the title bar under the status bar and lets the layout move up when the soft
        // keyboard opens.
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .keyboardEnable(true)
                .init();
        rlTitle.setBackgroundResource(R.color.titlePink);
        tvCommonTitle.setTextColor(getResources().getColor(R.color.white));
        tvCommonTitle.setText("预约登记");

        // 日期
        recyclerDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // With no item animator, the notifyItemChanged calls made on a selection change redraw the
        // item at once rather than animating it.
        recyclerDate.setItemAnimator(null);
        dateAdapter = new DateAdapter(R.layout.item_yuyue);
        recyclerDate.setAdapter(dateAdapter);
        // 时间段
        recyclerTime.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerTime.setItemAnimator(null);
        timeAdapter = new TimeAdapter(R.layout.item_yuyue);
        recyclerTime.setAdapter(timeAdapter);

        // The list only refreshes through pull-down; paging is turned off.
        refreshLayout.setEnableLoadMore(false);

        // Vertical list of visitor rows, one per ticket, with a divider drawable between rows.
        recyclerDengji.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        yuyueAdapter = new YuYueAdapter(R.layout.item_member_info);
        GridItemDecoration decoration = new GridItemDecoration(this, 1);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerDengji.addItemDecoration(decoration);
        recyclerDengji.setAdapter(yuyueAdapter);
        yuyueAdapter.setNewData(memberList);
        // Seeds the first visitor with an empty name and number and the same default card type
        // that the card picker lists first.
        yuyueAdapter.addData(new PeopleInfoBean("", "身份证", ""));
        tvSightName.setText(getIntent().getStringExtra("tvTitle") + "预约登记");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Pull-down refetches dates and slots, which also resets both selections to the first
        // item.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDateAndTimeFromNet();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so coming back from another screen also resets
        // the chosen date and slot.
        getDateAndTimeFromNet();
    }

    /**
     * Shows a blocking progress dialog and posts the spot id taken from the "ticket_id" extra.
     * Status 200 replaces both lists; any other status only shows the server message. A network
     * error shows a toast and closes the screen.
     */
    private void getDateAndTimeFromNet() {
        showProgressDialog(false, "正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("scenic_id", getIntent().getStringExtra("ticket_id"));
        HttpUtils.postHttpMessage("http://api.example:99/api/business/usersubscribedetails", map, YuYueDateAndTimeBean.class, new RequestCallBack<YuYueDateAndTimeBean>() {
            @Override
            public void requestSuccess(YuYueDateAndTimeBean json) {
                refreshLayout.finishRefresh();
                stopProgressDialog();
                if (json.getStatus() == 200) {
                    List<YuYueDateAndTimeBean.DataBean.ListBeanX> list = json.getData().getList();
                    // Indexes are reset before setNewData because convert reads mPosition while
                    // binding, so the first date and its first slot come up highlighted.
                    timeAdapter.mPosition = 0;
                    timeAdapter.temp = -1;
                    dateAdapter.mPosition = 0;
                    dateAdapter.temp = -1;
                    dateAdapter.setNewData(list);
                    // Slots always come from the first date, e.g. dates [A, B] show A's slots; an
                    // empty date list gives an empty slot list rather than calling get(0).
                    timeAdapter.setNewData(list.isEmpty() ? new ArrayList<YuYueDateAndTimeBean.DataBean.ListBeanX.ListBean>() : list.get(0).getList());
                    recyclerDate.scrollToPosition(0);
                    recyclerTime.scrollToPosition(0);

                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                refreshLayout.finishRefresh();
                showToastShort("连接服务器失败,请稍后再试");
                // A failed load closes the form, because nothing can be booked without dates.
                finish();
            }
        });
        // Runs straight after the request is sent, not in its callback. It fills the phone from
        // the saved login phone only when the field is empty, so a number the user typed survives
        // later refreshes.
        if (TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(PrefUtils.getParameter("user_login_phone"))) {
            etPhone.setText(PrefUtils.getParameter("user_login_phone"));
        }
    }

    /**
     * One visitor's details. At submit the whole list is turned into JSON by Gson, which by
     * default uses the field names name, cardType and cardNum as keys.
     */
    class PeopleInfoBean {
        private String name;
        private String cardType;
        private String cardNum;

        public PeopleInfoBean(String name, String cardType, String cardNum) {
            this.name = name;
            this.cardType = cardType;
            this.cardNum = cardNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }
    }

    @OnClick({R.id.iv_add, R.id.iv_sub, R.id.ll_common_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:

                // Each row's values are read back from its views and written into its bean, so the
                // JSON matches the screen. The loop stops at the first visitor with an empty name
                // or number, and the toast gives that visitor's number counting from 1.
                List<PeopleInfoBean> list = yuyueAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    String name = ((EditText) yuyueAdapter.getViewByPosition(recyclerDengji, i, R.id.et_name)).getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        showToastShort("请补全第" + (i + 1) + "位游客的姓名");
                        return;
                    }
                    String cardNum = ((EditText) yuyueAdapter.getViewByPosition(recyclerDengji, i, R.id.et_card_num)).getText().toString().trim();
                    if (TextUtils.isEmpty(cardNum)) {
                        showToastShort("请补全第" + (i + 1) + "位游客的证件号码");
                        return;
                    }
                    TextView tv_card_type = (TextView) yuyueAdapter.getViewByPosition(recyclerDengji, i, R.id.tv_card_type);
                    String cardType = tv_card_type.getText().toString().trim();
                    list.get(i).setCardType(cardType);
                    list.get(i).setName(name);
                    list.get(i).setCardNum(cardNum);
                }
                // The list is serialized before the phone check, but the string is only used once
                // every check passes.
                String user_content = new Gson().toJson(list);

                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToastShort("请输入联系人手机号");
                    return;
                }
                List<YuYueDateAndTimeBean.DataBean.ListBeanX> mainList = dateAdapter.getData();
                // No dates came back, so there is nothing to book.
                if (mainList == null || mainList.size() == 0) {
                    showToastShort("无法预约");
                    return;
                }

                // The catch covers an out-of-range index. For example, a chosen date whose slot
                // list is empty makes timeAdapter.getData().get(0) throw, and the user sees the
                // same toast as for an empty id.
                try {
                    if (!TextUtils.isEmpty(timeAdapter.getData().get(timeAdapter.getPosition()).getId()) &&
                            !TextUtils.isEmpty(dateAdapter.getData().get(dateAdapter.getPosition()).getId())) {
                        submitYuyue(user_content);

                    } else {
                        showToastShort("景区暂时无法预约");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToastShort("景区暂时无法预约");
                }
                break;
            case R.id.iv_sub:

                // At one visitor the count stays put and a toast says at least one person is
                // required.
                if (people_num > 1) {
                    people_num--;
                    tvTicketNum.setText("" + people_num);
                    tvMemberInfo.setText("游客信息(" + people_num + ")");
                    // Drops the last visitor row, with its index taken from memberList's size.
                    yuyueAdapter.remove(memberList.size() - 1);
                } else {
                    showToastShort("最少预约1人");
                }
                break;
            case R.id.iv_add:
                // Only a logged-in user can add a visitor; otherwise the login screen opens and
                // the count is left unchanged.
                if (AppUtils.IsLogin()) {
                    people_num++;
                    tvTicketNum.setText("" + people_num);
                    tvMemberInfo.setText("游客信息(" + people_num + ")");
                    yuyueAdapter.addData(new PeopleInfoBean("", "身份证", ""));

                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }

                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    /**
     * Builds the form from the selected date and slot. Their ids are turned into strings with +
     * "", user_id comes from saved preferences, and the count goes under the key "pople_num" as
     * written. Status 200 opens the order confirmation screen with the "id" and "ticket_id"
     * extras, shows the server message and closes this screen. Any other status, or a network
     * error, leaves the form open for another try.
     */
    private void submitYuyue(String uesrContent) {
        showProgressDialog(false);
        Map map = new HashMap();
        map.put("scenic_id", getIntent().getStringExtra("ticket_id"));
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("subscribe_id", dateAdapter.getData().get(dateAdapter.getPosition()).getId() + "");
        map.put("subscribe_s_id", timeAdapter.getData().get(timeAdapter.getPosition()).getId() + "");
        map.put("pople_num", people_num + "");
        map.put("user_phone", etPhone.getText().toString().trim());
        map.put("user_content", uesrContent);
        HttpUtils.postHttpMessage("https://api.example:99/api/business/usersubscribedetailssave", map, UserSubscribeDetailsSaveBean.class, new RequestCallBack<UserSubscribeDetailsSaveBean>() {
            @Override
            public void requestSuccess(UserSubscribeDetailsSaveBean json) {
                stopProgressDialog();
                if (json.getStatus() == 200) {
                    Intent intent = new Intent(YuYueActivity.this, BuyTicketOrderConfirmActivity.class);
                    intent.putExtra("id",getIntent().getStringExtra("id"));
                    intent.putExtra("ticket_id",getIntent().getStringExtra("ticket_id"));


                    startActivity(intent);

                    showToastShort(json.getMsg());
                    finish();
                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort("连接服务器失败");
            }
        });
    }

    /**
     * Single-choice list of dates. mPosition holds the selected index and temp holds the index
     * selected just before the last tap.
     */
    class DateAdapter extends BaseQuickAdapter<YuYueDateAndTimeBean.DataBean.ListBeanX, BaseViewHolder> {
        private int mPosition = 0;
        private int temp = -1;

        public DateAdapter(int layoutId) {
            super(layoutId);
        }

        public int getPosition() {
            return mPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, YuYueDateAndTimeBean.DataBean.ListBeanX item) {
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            TextView time = helper.getView(R.id.time);
            TextView num = helper.getView(R.id.num);
            // Binding compares against mPosition, so any rebind paints exactly the one selected
            // item as highlighted.
            if (mPosition == helper.getLayoutPosition()) {
                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_selected));
                time.setSelected(true);
                num.setSelected(true);
            } else {
                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_unselected));
                time.setSelected(false);
                num.setSelected(false);
            }
            time.setText(item.getTitle());
            num.setText("余" + item.getSurplus_count());
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the selection to the tapped item. For example, with 0 selected,
                    // tapping 2 sets temp=0 and mPosition=2, paints 2 directly, and rebinds 0 as
                    // unselected. Tapping the selected item rebinds it and it stays highlighted.
                    int adapterPosition = helper.getAdapterPosition();
                    temp = mPosition;
                    mPosition = adapterPosition;
                    ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_selected));
                    time.setSelected(true);
                    num.setSelected(true);
                    notifyItemChanged(temp);
                    List<YuYueDateAndTimeBean.DataBean.ListBeanX.ListBean> list = item.getList();
                    LogUtil.i("devlog111", "    " + list.size());
                    // A new date shows its own slots with the first one selected, scrolled back to
                    // the start.
                    timeAdapter.mPosition = 0;
                    timeAdapter.temp = -1;
                    timeAdapter.setNewData(list);
                    recyclerTime.scrollToPosition(0);
                }
            });
        }
    }

    /**
     * Single-choice list of time slots for the current date; it uses the same mPosition and temp
     * mechanics as DateAdapter but changes no other list.
     */
    class TimeAdapter extends BaseQuickAdapter<YuYueDateAndTimeBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {
        private int mPosition = 0;
        private int temp = -1;

        public TimeAdapter(int layoutId) {
            super(layoutId);
        }

        public int getPosition() {
            return mPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, YuYueDateAndTimeBean.DataBean.ListBeanX.ListBean item) {
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            TextView time = helper.getView(R.id.time);
            TextView num = helper.getView(R.id.num);
            time.setText(item.getStart_time() + "-" + item.getEnd_time());
            num.setText("余" + item.getSurplus_count());
            if (mPosition == helper.getLayoutPosition()) {
                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_selected));
                time.setSelected(true);
                num.setSelected(true);
            } else {
                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_unselected));
                time.setSelected(false);
                num.setSelected(false);
            }
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection change as in DateAdapter: the old index in temp is rebound
                    // unselected, while the tapped view is painted directly.
                    int adapterPosition = helper.getAdapterPosition();
                    temp = mPosition;
                    mPosition = adapterPosition;
                    ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_selected));
                    time.setSelected(true);
                    num.setSelected(true);
                    notifyItemChanged(temp);
                }
            });
        }
    }

    /**
     * One editable row per visitor. Edits and the card choice are written back into the bound
     * PeopleInfoBean, so the values survive when rows are rebound.
     */
    class YuYueAdapter extends BaseQuickAdapter<PeopleInfoBean, BaseViewHolder> {

        public YuYueAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PeopleInfoBean item) {
            EditText etName = helper.getView(R.id.et_name);

            LinearLayout llCard = helper.getView(R.id.ll_card);
            final TextView tv_card_type = helper.getView(R.id.tv_card_type);
            EditText etCardNum = helper.getView(R.id.et_card_num);
            // Gets the name and number fields, the bean's current values and a callback; the
            // callback stores each edited pair in the bean.
            NameCardRowWatcher.bind(etName, etCardNum, item.getName(), item.getCardNum(), (name, cardNum) -> {
                item.setName(name);
                item.setCardNum(cardNum);
            });
            tv_card_type.setText(item.getCardType());
            //证件类型
            final List<PickerScrollView.PickerList> list = new ArrayList<>();
            list.add(new PickerScrollView.PickerList("身份证"));
            list.add(new PickerScrollView.PickerList("护照"));
            list.add(new PickerScrollView.PickerList("港澳通行证"));
            list.add(new PickerScrollView.PickerList("台胞证"));

            llCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomPopTools.showPop(tv_card_type, YuYueActivity.this, list, new BottomPopTools.onSelectPickerListener() {
                        @Override
                        public void onSelect(PickerScrollView.PickerList pickers) {
                            // The choice goes into both the label and the bean, so a rebind shows
                            // it again and submit reads it from the label.
                            tv_card_type.setText(pickers.getName());
                            item.setCardType(pickers.getName());
                        }
                    });
                }
            });
        }
    }
}
