/*
 * Shows the logistics screen for an order: it sets the title, closes on the back button, and fills
 * a ListView from WuLiuAdapter with rows inflated from wd_wuliu_list_item. The order number is
 * read from the intent extra "order_number" when data is initialised.
 */
package com.example.yjf.tata.wode.dingdan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;

public class WuLiuListActivity extends BaseActivity {
    private TextView tv_common_title;
    private LinearLayout ll_common_back;
    private ListView listview;
    private String order_number;

    @Override
    protected void initView() {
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
        order_number = getIntent().getStringExtra("order_number");

        tv_common_title.setText("物流信息");
        listview.setAdapter(new WuLiuAdapter());

    }

    @Override
    protected int initContentView() {
        return R.layout.wd_wuliu_list_activity;
    }


    public class WuLiuAdapter extends BaseAdapter{

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public int getCount() {
            // The row count is fixed at ten, whatever the order.
            return 10;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHoler viewHoler = null;
            // Each row is inflated only when there is no recycled view. A new row gets a ViewHoler
            // stored as its tag, and a recycled row gets its holder back from that tag.
            if (view == null) {
                view = LayoutInflater.from(App.context).inflate(R.layout.wd_wuliu_list_item, null);
                viewHoler = new ViewHoler(view);
                view.setTag(viewHoler);
            } else {
                viewHoler = (ViewHoler) view.getTag();
            }
            return view;
        }

        /**
         * Looks up the date and title views once per inflated row so that recycled rows do not
         * search for them again.
         */
        class ViewHoler {
            private TextView tv_date;
            private TextView tv_title;
            public ViewHoler(View view){
                this.tv_date = (TextView) view.findViewById(R.id.tv_date);
                this.tv_title = (TextView) view.findViewById(R.id.tv_title);
            }
        }
    }

}
