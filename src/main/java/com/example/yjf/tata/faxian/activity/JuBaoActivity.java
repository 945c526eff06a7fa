/*
 * Shows a two-level list of report reasons and opens JuBaoXiangQingActivity for the reason the
 * user taps. initData picks the section titles and reason arrays from the type extra. The outer
 * adapter then gives each section its title and an inner list backed by JuBaoErAdapter. Tapping a
 * reason passes on jibao_id, the reason text and type. The static instance holds the most recently
 * created live screen of this class so other code can reach it.
 */
package com.example.yjf.tata.faxian.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class JuBaoActivity extends BaseActivity {


    private ListView listview;
    public static JuBaoActivity instance = null;
    private final String[] generalReportItems = {"色情低俗", "政治敏感", "违法犯罪", "垃圾广告、售卖假货等", "造谣传谣、涉嫌欺诈", "侮辱谩骂", "非原创内容"};
    private final String[] rightsReportItems = {"侵犯权益"};
    private final String[] minorReportItems = {"未成年不正当行为", "内容不适合未成年观看"};
    private final String[] personalReportItems = {"引人不适", "疑似自我伤害", "诱导点赞、分享、关注", "其他"};
    private final String[] commerceReportItems = {"电商发货、售后等订单问题", "出售禁限售商品", "假货及盗版", "虚假宣传", "品牌侵权", "利用微信、QQ等渠道私下交易"};
    private final String[] contentReportItems = {"发布不适当内容对我造成骚扰", "垃圾广告、售卖假货等", "色情低俗", "违法犯罪", "政治敏感"};
    private final String[] accountReportItems = {"涉嫌诈骗", "此账号可能被盗用了"};
    /**
     * Parallel to title: the reason array at index i belongs to the section title at index i, and
     * JuBaoAdapter reads both by the same position, so the two lists must stay the same length.
     */
    private ArrayList<String[]> title_er = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();
    private String jibao_id;
    private String type;
    private LinearLayout ll_common_back;
    private TextView tv_common_title;


    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // instance points at the most recently created screen of this class until it is destroyed.
        instance = this;
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        listview = (ListView) view.findViewById(R.id.listview);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        jibao_id = getIntent().getStringExtra("jibao_id");
        type = getIntent().getStringExtra("type");

        // A type of "0" yields four sections and "1" yields one; any other value, null included,
        // yields two.
        if ("0".equals(type)) {
            title.add("内容违规");
            title.add("侵权");
            title.add("未成年");
            title.add("其他");
            title_er.add(generalReportItems);
            title_er.add(rightsReportItems);
            title_er.add(minorReportItems);
            title_er.add(personalReportItems);
        } else if ("1".equals(type)) {
            title.add("选择你要举报的内容");
            title_er.add(commerceReportItems);
        } else {
            title.add("举报内容");
            title.add("其他");
            title_er.add(contentReportItems);
            title_er.add(accountReportItems);
        }
        tv_common_title.setText("举报");
        JuBaoAdapter juBaoAdapter = new JuBaoAdapter();
        listview.setAdapter(juBaoAdapter);
    }

    @Override
    protected int initContentView() {
        return R.layout.jubao_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when it still points at this screen, so destroying an older screen does not
        // drop the reference that a newer one set.
        if (instance == this) {
            instance = null;
        }
    }


    /**
     * One row per section, counted from title, each row holding its own inner list of reasons.
     */
    public class JuBaoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return title.size();
        }

        @Override
        public Object getItem(int position) {
            return title.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHoler viewHoler;
            if (convertView == null) {
                convertView = LayoutInflater.from(App.context).inflate(R.layout.jubao_list_item, null);
                viewHoler = new ViewHoler(convertView);
                convertView.setTag(viewHoler);
            } else {
                viewHoler = (ViewHoler) convertView.getTag();
            }
            final String s = title.get(position);
            viewHoler.tv_title.setText(s);
            String[] strings = title_er.get(position);

            // A new inner adapter is made on every call, so a recycled row never keeps the reasons
            // of the section it showed before.
            JuBaoErAdapter juBaoErAdapter = new JuBaoErAdapter(strings);
            viewHoler.listview_item.setAdapter(juBaoErAdapter);
            AppUtils.setListViewHeightBasedOnChildren(viewHoler.listview_item);
            return convertView;
        }

        class ViewHoler {
            private TextView tv_title;
            private ListView listview_item;

            public ViewHoler(View view) {
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                listview_item = (ListView) view.findViewById(R.id.listview_item);
            }
        }
    }

    public class JuBaoErAdapter extends BaseAdapter {

        private String[] strings;

        public JuBaoErAdapter(String[] strings) {
            this.strings = strings;
        }

        @Override
        public int getCount() {
            return strings.length;
        }

        @Override
        public Object getItem(int position) {
            return strings[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHoler viewHoler;
            if (convertView == null) {
                convertView = LayoutInflater.from(App.context).inflate(R.layout.jubaoer_list_item, null);
                viewHoler = new ViewHoler(convertView);
                convertView.setTag(viewHoler);
            } else {
                viewHoler = (ViewHoler) convertView.getTag();
            }
            final String s = strings[position];
            viewHoler.tv_title.setText(s);

            // Set on each bind, so a recycled row opens the details screen with its current reason
            // text, captured in the final s.
            viewHoler.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转
                    Intent intent = new Intent(JuBaoActivity.this, JuBaoXiangQingActivity.class);
                    // jibao_id and type are passed on exactly as this screen received them,
                    // including null.
                    intent.putExtra("jibao_id", jibao_id);
                    intent.putExtra("jibao_title", s);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            });

            return convertView;
        }

        class ViewHoler {
            private TextView tv_title;
            private RelativeLayout rl_content;

            public ViewHoler(View view) {
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
            }
        }
    }
}
