/*
 * Lets the user enter price, stock, cost and weight for every combination of up to three product
 * specification dimensions and returns the entries to the calling activity. initData reads the
 * specification list from the intent and prefixes each value with its specification name. It then
 * builds the cartesian product of the non-empty dimensions and creates one blank GuiGeMIngXiBean
 * per combination. The adapter shows one row per bean, and tapping a field opens the setText
 * dialog, which writes into that row's bean and refreshes the list. Saving checks price and stock
 * on every row, then sends the rows' string form back with result code 3; leaving without saving
 * sends an empty string instead.
 */
package com.example.yjf.tata.wode.xiaodian;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.AdListView;
import com.example.yjf.tata.wode.xiaodian.bean.GuiGeListBean;
import com.example.yjf.tata.wode.xiaodian.bean.GuiGeMIngXiBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpGuiGeMIngXiActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_common_back;
    private TextView tv_baocun, tv_common_title;
    private AdListView lv_guige_mingxi;
    private GuiGeMingXiAdapter guiGeMingXiAdapter;
    /**
     * These three lists hold the "name:value" labels of the first, second and third specification
     * entries; entries after the third are not read.
     */
    private ArrayList<String> guigezhi_list_one = new ArrayList<String>();
    private ArrayList<String> guigezhi_list_two = new ArrayList<String>();
    private ArrayList<String> guigezhi_list_three = new ArrayList<String>();
    /**
     * One bean per combination, edited in place and shared by the adapter, the edit dialog and the
     * save check.
     */
    private ArrayList<GuiGeMIngXiBean> guiGeMIngXiBeanArrayList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.wd_xd_sp_guigemingxi_activity;
    }

    @Override
    protected void initView() {
        ll_common_back = view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        lv_guige_mingxi = view.findViewById(R.id.lv_guige_mingxi);
        tv_baocun = view.findViewById(R.id.tv_baocun);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tv_baocun.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tv_common_title.setText("规格明细");
        Bundle xiaofeimingxi = getIntent().getExtras();
        ArrayList<GuiGeListBean> guige_list = (ArrayList<GuiGeListBean>) xiaofeimingxi.getSerializable("guige_list");
        // The "guige_list" extra must be present; if it has no entries, or no entry has values, no
        // rows are built and the list gets no adapter.
        ArrayList<GuiGeListBean> guige_list_two = (ArrayList<GuiGeListBean>) getIntent().getSerializableExtra("guige_list");
        if (guige_list_two.size() > 0) {
            GuiGeListBean guiGeListBean = guige_list_two.get(0);
            String guige_name = guiGeListBean.getGuige_name();
            ArrayList<GuiGeListBean.GuiGeZhiBean> guiGeZhiBeans = guiGeListBean.getGuiGeZhiBeans();
            for (GuiGeListBean.GuiGeZhiBean guiGeZhiBean : guiGeZhiBeans) {
                String guigezhi = guiGeZhiBean.getGuigezhi();
                // For example, name "color" with values "red" and "blue" gives the labels
                // "color:red" and "color:blue".
                guigezhi = guige_name + ":" + guigezhi;
                guigezhi_list_one.add(guigezhi);
            }
        }
        if (guige_list_two.size() > 1) {
            GuiGeListBean guiGeListBean = guige_list_two.get(1);
            String guige_name = guiGeListBean.getGuige_name();
            ArrayList<GuiGeListBean.GuiGeZhiBean> guiGeZhiBeans = guiGeListBean.getGuiGeZhiBeans();
            for (GuiGeListBean.GuiGeZhiBean guiGeZhiBean : guiGeZhiBeans) {
                String guigezhi = guiGeZhiBean.getGuigezhi();
                guigezhi = guige_name + ":" + guigezhi;
                guigezhi_list_two.add(guigezhi);
            }
        }
        if (guige_list_two.size() > 2) {
            GuiGeListBean guiGeListBean = guige_list_two.get(2);
            String guige_name = guiGeListBean.getGuige_name();
            ArrayList<GuiGeListBean.GuiGeZhiBean> guiGeZhiBeans = guiGeListBean.getGuiGeZhiBeans();
            for (GuiGeListBean.GuiGeZhiBean guiGeZhiBean : guiGeZhiBeans) {
                String guigezhi = guiGeZhiBean.getGuigezhi();
                guigezhi = guige_name + ":" + guigezhi;
                guigezhi_list_three.add(guigezhi);
            }
        }

        String[] strings1 = guigezhi_list_one.toArray(new String[guigezhi_list_one.size()]);
        String[] strings2 = guigezhi_list_two.toArray(new String[guigezhi_list_two.size()]);
        String[] strings3 = guigezhi_list_three.toArray(new String[guigezhi_list_three.size()]);

        List<List<String>> anotherTwo = new ArrayList<List<String>>();
        // An empty dimension is left out, since one empty level would make the whole product
        // empty.
        if (strings1.length > 0) {
            anotherTwo.add(Arrays.asList(strings1));
        }
        if (strings2.length > 0) {
            anotherTwo.add(Arrays.asList(strings2));
        }
        if (strings3.length > 0) {
            anotherTwo.add(Arrays.asList(strings3));
        }

        // getDescartes reads position 0 of its input, so it is called only when at least one
        // dimension exists.
        if (anotherTwo.size() > 0) {
            List<List<String>> cartesianTwo = getDescartes(anotherTwo);
            // For example, [[color:red, color:blue], [size:L]] yields the combinations [color:red,
            // size:L] and [color:blue, size:L].
            for (List<String> list : cartesianTwo) {
                GuiGeMIngXiBean guiGeMIngXiBean = new GuiGeMIngXiBean();
                // List.toString gives "[color:red, size:L]"; dropping the first and last
                // characters leaves "color:red, size:L" as the row title.
                String listText = list.toString();
                String substring = listText.substring(1, listText.length() - 1);
                guiGeMIngXiBean.setMingzi(substring);
                // Values start empty, so the adapter shows its placeholder prompts and saving is
                // refused until price and stock are filled in.
                guiGeMIngXiBean.setJiage("");
                guiGeMIngXiBean.setChengbenjia("");
                guiGeMIngXiBean.setZhongliang("");
                guiGeMIngXiBean.setKucun("");
                guiGeMIngXiBeanArrayList.add(guiGeMIngXiBean);
            }
            // The adapter exists only when rows exist; setText's notifyDataSetChanged is reached
            // only from those rows' taps.
            guiGeMingXiAdapter = new GuiGeMingXiAdapter();
            lv_guige_mingxi.setAdapter(guiGeMingXiAdapter);
        }
    }

    /**
     * Returns one list per combination, ordered so that the last dimension changes fastest; the
     * empty list created here becomes the final combination.
     */
    private static <T> List<List<T>> getDescartes(List<List<T>> origin) {
        List<List<T>> ret = new ArrayList<List<T>>();
        descartesRecursive(origin, 0, ret, new ArrayList<T>());
        return ret;
    }

    // Builds the cartesian product; the last element of each level reuses the cache list instead of copying it
    private static <T> void descartesRecursive(List<List<T>> originElement,
                                              int position, List<List<T>> returnList, List<T> cacheList) {
        // Trace for [[a,b],[x,y]]: at position 0, a goes into a copy and the recursion stores
        // [a,x] (a new copy) and [a,y] (the reused [a]); then b goes into the original list,
        // giving [b,x] and [b,y].
        List<T> originLevelElement = originElement.get(position);
        for (int i = 0; i < originLevelElement.size(); i++) {
            List<T> cacheListNext;
            // Reuse works because nothing at this level reads cacheList after its last element;
            // earlier elements need copies so the shared prefix stays unchanged for later
            // siblings.
            if (i == originLevelElement.size() - 1) {
                cacheListNext = cacheList;
            } else {
                cacheListNext = new ArrayList<>(cacheList);
            }
            cacheListNext.add(originLevelElement.get(i));
            // At the last dimension the list is a complete combination and is stored; otherwise it
            // becomes the prefix for the next dimension.
            if (position == originElement.size() - 1) {
                returnList.add(cacheListNext);
            } else {
                descartesRecursive(originElement, position + 1, returnList, cacheListNext);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_common_back:
                // Leaving sends an empty "jiagemingxi" with the same result code 3, so the caller
                // tells cancel from save only by the empty string.
                intent.putExtra("jiagemingxi", "");
                setResult(3, intent);
                finish();
                break;
            case R.id.tv_baocun:
                // The check stops at the first row missing price or stock, shows a toast and keeps
                // the screen open; cost and weight may stay empty.
                for (GuiGeMIngXiBean guiGeMIngXiBean : guiGeMIngXiBeanArrayList) {
                    String jiage = guiGeMIngXiBean.getJiage();
                    if (TextUtils.isEmpty(jiage)) {
                        showToastShort("价格不能为空");
                        return;
                    }
                    String kucun = guiGeMIngXiBean.getKucun();
                    if (TextUtils.isEmpty(kucun)) {
                        showToastShort("库存数量不能为空");
                        return;
                    }
                }
                // The extra is ArrayList.toString: each row's GuiGeMIngXiBean.toString, separated
                // by commas inside square brackets, so the receiver depends on that format.
                String jiagemingxi = guiGeMIngXiBeanArrayList.toString();
                intent.putExtra("jiagemingxi", jiagemingxi);
                setResult(3, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same path as the title back button: empty result, code
        // 3, then finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("jiagemingxi", "");
            setResult(3, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens a modal edit dialog for one row; the hint decides both the keyboard type and which
     * bean field the confirmed text goes to.
     */
    public void setText(final String name, final String hint, final GuiGeMIngXiBean guiGeMIngXiBean) {
        View view = LayoutInflater.from(App.context).inflate(R.layout.xd_sp_guige_settext, null);
        final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        final EditText et_text = (EditText) view.findViewById(R.id.et_text);
        // The stock hint gets an integer-only keyboard; every other hint also allows a decimal
        // point.
        et_text.setInputType(hint.contains("库存") ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        final ImageView tv_queren = (ImageView) view.findViewById(R.id.tv_queren);
        final ImageView tv_quxiao = (ImageView) view.findViewById(R.id.tv_quxiao);
        tv_title.setText(name);
        et_text.setHint(hint);
        final AlertDialog dialog01 = new AlertDialog.Builder(this, R.style.Dialog).setView(view)
                .show();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        WindowManager.LayoutParams params = dialog01.getWindow().getAttributes();
        // The dialog is sized from the screen; for example, 1080 by 1920 pixels gives a dialog 864
        // wide and 960 high.
        params.width = width * 4 / 5;
        params.height = height / 2;
        dialog01.getWindow().setAttributes(params);
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String et = et_text.getText().toString().trim();
                // Blank input (after trim) leaves the bean unchanged and the dialog open, and
                // shows the hint again as a toast.
                if (!TextUtils.isEmpty(et)) {
                    // The four hints the adapter passes each contain exactly one of these
                    // keywords, so one field is set per confirm; the checks are separate ifs, so a
                    // hint holding two keywords would set both fields.
                    if (hint.contains("价格")) {
                        guiGeMIngXiBean.setJiage(et);
                    }
                    if (hint.contains("成本价")) {
                        guiGeMIngXiBean.setChengbenjia(et);
                    }
                    if (hint.contains("重量")) {
                        guiGeMIngXiBean.setZhongliang(et);
                    }
                    if (hint.contains("库存")) {
                        guiGeMIngXiBean.setKucun(et);
                    }
                    dialog01.dismiss();
                    // Redrawing the rows replaces the placeholder prompt with the entered value.
                    guiGeMingXiAdapter.notifyDataSetChanged();
                } else {
                    showToastShort(hint);
                }
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog01.dismiss();
            }
        });
        // Not cancelable, so only confirming non-blank text or tapping the cancel icon closes the
        // dialog.
        dialog01.setCancelable(false);
        dialog01.show();
    }

    /**
     * Reads rows straight from guiGeMIngXiBeanArrayList, using the position as the item id.
     */
    public class GuiGeMingXiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return guiGeMIngXiBeanArrayList.size();

        }

        @Override
        public Object getItem(int position) {
            return guiGeMIngXiBeanArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            RescueViewHoler holder = null;
            // A recycled row keeps its RescueViewHoler in the view tag, so the five TextViews are
            // looked up only once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(App.context).inflate(R.layout.wd_xd_sp_guigemingxi_item, null);
                holder = new RescueViewHoler(convertView);
                convertView.setTag(holder);
            } else {
                holder = (RescueViewHoler) convertView.getTag();
            }
            final GuiGeMIngXiBean guiGeMIngXiBean = guiGeMIngXiBeanArrayList.get(position);
            final String mingzi = guiGeMIngXiBean.getMingzi();
            String jiage = guiGeMIngXiBean.getJiage();
            // An empty value shows an input prompt instead, so the row never shows a blank field.
            if (TextUtils.isEmpty(jiage)) {
                holder.tv_jiage.setText("请输入价格");
            } else {
                holder.tv_jiage.setText(jiage);
            }
            String kucun = guiGeMIngXiBean.getKucun();
            if (TextUtils.isEmpty(kucun)) {
                holder.tv_kucun.setText("请输入库存");
            } else {
                holder.tv_kucun.setText(kucun);
            }
            String chengbenjia = guiGeMIngXiBean.getChengbenjia();
            if (TextUtils.isEmpty(chengbenjia)) {
                holder.tv_chengben.setText("请输入成本价");
            } else {
                holder.tv_chengben.setText(chengbenjia);
            }
            String zhongliang = guiGeMIngXiBean.getZhongliang();
            if (TextUtils.isEmpty(zhongliang)) {
                holder.tv_zhongliang.setText("请输入重量（kg）");
            } else {
                holder.tv_zhongliang.setText(zhongliang);
            }
            holder.tv_title.setText(mingzi);
            // Listeners are set again on every bind, which replaces those of the row this view
            // showed before, so each tap edits the bean at the current position.
            holder.tv_jiage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setText(mingzi, "请输入价格", guiGeMIngXiBean);
                }
            });
            holder.tv_kucun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setText(mingzi, "请输入库存", guiGeMIngXiBean);
                }
            });
            holder.tv_chengben.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setText(mingzi, "请输入成本价(选填)", guiGeMIngXiBean);
                }
            });
            holder.tv_zhongliang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setText(mingzi, "请输入重量单位kg（选填）", guiGeMIngXiBean);
                }
            });
            return convertView;
        }

        /**
         * Caches the five TextViews of one row layout.
         */
        class RescueViewHoler {
            private TextView tv_title;
            private TextView tv_jiage;
            private TextView tv_kucun;
            private TextView tv_chengben;
            private TextView tv_zhongliang;

            public RescueViewHoler(View view) {
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_jiage = (TextView) view.findViewById(R.id.tv_jiage);
                tv_kucun = (TextView) view.findViewById(R.id.tv_kucun);
                tv_chengben = (TextView) view.findViewById(R.id.tv_chengben);
                tv_zhongliang = (TextView) view.findViewById(R.id.tv_zhongliang);
            }
        }
    }
}
