/*
 * Shows a list of ticket groups. Each group has a row of five generated radio buttons and a nested
 * list of ticket details that folds to three entries behind a show-more toggle. onCreateView
 * attaches TickAdapter to the outer RecyclerView and adds one item, so one group is drawn.
 * TickAdapter.convert rebuilds the radio buttons, creates a fresh TicketAdapter for the inner
 * list, and wires the checked-change listener and the toggle to one shared local list of four
 * entries. TicketAdapter binds each entry's name, date, refund text and two prices, and strikes
 * through the first price.
 */
package com.example.yjf.tata.wode.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.GridItemDecoration;
import com.example.yjf.tata.shouye.bean.TicketInfoNewWangBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TicketFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TicketFragment extends Fragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public TicketFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TicketFragment.
     */
    public static TicketFragment newInstance(String param1, String param2) {
        TicketFragment fragment = new TicketFragment();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_ticket, container, false);
        // Must come before recycler is used on the next lines, since ButterKnife assigns it here.
        ButterKnife.bind(this, inflate);

        TickAdapter tickAdapter = new TickAdapter(R.layout.item_ticket);
        recycler.setAdapter(tickAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));

        // A single item, so convert runs for one group. Its String value is never read in convert.
        tickAdapter.addData("1");
        return inflate;
    }


    //里面一层的rvAdapter
    class TicketAdapter extends BaseQuickAdapter<TicketInfoNewWangBean.DataBean, BaseViewHolder> {
        public TicketAdapter(int layoutResId) {
            super(layoutResId);
        }
        @Override
        protected void convert(BaseViewHolder helper, TicketInfoNewWangBean.DataBean item) {
            helper.setText(R.id.ticket_name, item.getTicket_type());
            helper.setText(R.id.ticket_info, item.getScheduled_date());
            helper.setText(R.id.ticket_tuihuan, item.getRefund_ticket());
            helper.setText(R.id.ticket_prise, "￥" + item.getBiao_price());
            helper.setText(R.id.member_prise, "￥" + item.getTicket_price());
            TextView ticketPrise = helper.getView(R.id.ticket_prise);
            // OR-ing the flag into the existing paint flags adds a strike-through to the list
            // price and keeps the others. The flag stays on the TextView's paint, and every bind
            // sets it again, so recycled rows stay consistent.
            ticketPrise.getPaint().setFlags(ticketPrise.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            TextView btn_yuding = helper.getView(R.id.btn_yuding);
            btn_yuding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    //外层radioroup和多余的点击事件的rvAdapter
    class TickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TickAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Rebuilds the whole group on every bind because the ViewHolder may be recycled. A
         * recycled holder can still carry the previous buttons, listeners and inner adapter.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {

            RadioGroup group = helper.getView(R.id.group);
            // The old listener is removed first, so removeAllViews and clearCheck below do not
            // fire the previous binding's callback.
            group.setOnCheckedChangeListener(null);
            group.removeAllViews();
            group.clearCheck();

            RecyclerView recyclerView = helper.getView(R.id.recycler);
            TextView tv_look_more = helper.getView(R.id.tv_look_more);

            // Creates five buttons with ids 0 to 4. The ids are set by hand so that group.check(0)
            // and the checkedId sent to the listener match the loop index. For example, the third
            // button gets id 2, and its text shows index 2.
            for (int i = 0; i < 5; i++) {
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setWidth(UIUtils.dp2px(getContext(), 118));
                radioButton.setHeight(UIUtils.dp2px(getContext(), 45));
                radioButton.setTextColor(getResources().getColorStateList(R.color.selector_text_color_radio_button));
                radioButton.setBackgroundResource(R.drawable.ticket_radio_button_selector);
                radioButton.setText("这是第" + i + "种门票");
                radioButton.setLines(2);
                radioButton.setTextSize(12);
                radioButton.setId(i);
                // A BitmapDrawable around a null bitmap draws nothing. This hides the radio
                // circle, so only the selector background marks the chosen button.
                Drawable drawable = new BitmapDrawable((Bitmap) null);
                radioButton.setButtonDrawable(drawable);
                // dp2px scales these values with screen density: 10 dp is the horizontal padding
                // and 5 dp the vertical. The 10 dp value is also reused below as the left, top and
                // bottom margin.
                int sc_padding = UIUtils.dp2px(getContext(), 10);
                int du_padding = UIUtils.dp2px(getContext(), 5);
                radioButton.setPadding(sc_padding, du_padding, sc_padding, du_padding);

                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(sc_padding, sc_padding, 0, sc_padding);
                group.addView(radioButton, layoutParams);
            }
            // Checked before the listener is attached, so the first selection shows no toast and
            // does not reset the inner list.
            group.check(0);


            // A staggered grid with one column behaves as a plain vertical list.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            // A new inner adapter on each bind, so the inner list never shows entries from an
            // earlier bind.
            TicketAdapter myAdapter = new TicketAdapter(R.layout.item_ticket_info);
            recyclerView.setAdapter(myAdapter);

            GridItemDecoration gridItemDecoration = new GridItemDecoration(getContext(), RecyclerView.VERTICAL);
            gridItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
            // The inner RecyclerView itself is reused across binds while its adapter is replaced.
            // This count check stops repeated binds from stacking extra dividers.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(gridItemDecoration);
            }
            // The anonymous listeners below capture this local list, so the initial fill, the
            // radio listener and the toggle all work on the same entries.
            List<TicketInfoNewWangBean.DataBean> content = new ArrayList<>();
            content.add(new TicketInfoNewWangBean.DataBean());
            content.add(new TicketInfoNewWangBean.DataBean());
            content.add(new TicketInfoNewWangBean.DataBean());
            content.add(new TicketInfoNewWangBean.DataBean());
            //判断是否大于三个
            if (content.size() > 3) {
                // Starting from an empty list keeps each addData(i, ...) position equal to the
                // entry's index in content.
                myAdapter.setNewData(new ArrayList<TicketInfoNewWangBean.DataBean>());
                tv_look_more.setText("查看更多");
                tv_look_more.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    myAdapter.addData(i, content.get(i));
                }
            } else {
                tv_look_more.setVisibility(View.GONE);
                myAdapter.setNewData(content);
            }

            //点击情况
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    Toast.makeText(getContext(), "点击" + checkedId, Toast.LENGTH_SHORT).show();
                    if (content.size() > 3) {
                        myAdapter.setNewData(new ArrayList<TicketInfoNewWangBean.DataBean>());
                        tv_look_more.setText("查看更多");
                        tv_look_more.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 3; i++) {
                            myAdapter.addData(i, content.get(i));
                        }
                    } else {
                        tv_look_more.setVisibility(View.GONE);
                        myAdapter.setNewData(content);
                    }

                }
            });
            tv_look_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle's state lives in its label text: the show-more text means the
                    // list is collapsed.
                    boolean equals = tv_look_more.getText().toString().trim().equals("查看更多");
                    if (equals) {
                        tv_look_more.setText("收起");
                        // Inserts entries 3 to size minus 1 at the matching positions. With four
                        // entries this adds only index 3.
                        for (int i = 3; i < content.size(); i++) {
                            myAdapter.addData(i, content.get(i));
                        }
                    } else {
                        tv_look_more.setText("查看更多");
                        // Removes from the end down to index 3, so each removal leaves the
                        // positions still to be removed unchanged. With four entries only position
                        // 3 is removed.
                        for (int i = content.size() - 1; i >= 3; i--) {
                            myAdapter.remove(i);
                        }
                    }
                }
            });
        }
    }

}
