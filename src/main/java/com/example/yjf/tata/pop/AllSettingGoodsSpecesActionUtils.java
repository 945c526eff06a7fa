/*
 * Shows a bottom popup listing the spec items as checkboxes, then passes the same list on to the
 * price popup once at least one item is checked. The check state is stored on each
 * GoodsSpecesSetBean, and both the row checkboxes and the select-all toggle write to it. The next
 * popup therefore receives beans that already carry the user's choice. The window is dimmed while
 * the popup is open and restored on dismiss.
 */
package com.example.yjf.tata.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.xiaodian.activity.GoodsSpecsSettingActivity;
import com.example.yjf.tata.wode.xiaodian.bean.GoodsSpecesSetBean;
import com.google.gson.Gson;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.List;

/*
 * 商品规格设置
 * */
public class AllSettingGoodsSpecesActionUtils {
    public static void show(Activity context, List<GoodsSpecesSetBean> GoInfoBeanList,
            GoodsSpecsSettingActivity.GoodsSpecesSetPriceAdapter adapter) {
        String[] one = {
                ""
        };
        final PopupWindow mPopupWindow = new PopupWindow(context);

        View view = context.getLayoutInflater().inflate(R.layout.pop_all_setting_goods_speces_layout, null);

        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setContentView(view);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.BottomAnimation);
        // Anchored to the activity's decor view at the bottom edge with zero offsets.
        mPopupWindow.showAtLocation(context.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);

        //设置背景半透明
        backgroundAlpha(context, 0.5f);
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(() -> {
            // Restores full window opacity on every way the popup closes, including the dismiss
            // before the next popup opens.
            backgroundAlpha(context, 1f);
        });
        AllSettingGoodsSpecesAdapter goodsSpecesAdapter = new AllSettingGoodsSpecesAdapter(R.layout.item_all_setting_goods_layout);
        // Select-all flag in a one-element array so the listener can flip it. Only tvAll changes
        // it, and row taps do not.
        boolean[] isall = {
                false
        };
        TextView tvAll = view.findViewById(R.id.tvAll);
        ImageView ivCancel = view.findViewById(R.id.ivCancel);
        Button btNext = view.findViewById(R.id.btNext);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(goodsSpecesAdapter);
        // The adapter shows the caller's beans, so check flags set here end up on the same objects
        // passed on by btNext.
        goodsSpecesAdapter.setNewData(GoInfoBeanList);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting from false, the first tap checks every bean and the second unchecks
                // them all. The whole list is redrawn afterwards so the checkboxes match.
                if (isall[0]) {
                    for (GoodsSpecesSetBean bean : GoInfoBeanList) {
                        bean.setCheck(false);
                    }
                } else {
                    for (GoodsSpecesSetBean bean : GoInfoBeanList) {
                        bean.setCheck(true);
                    }
                }
                isall[0] = !isall[0];
                goodsSpecesAdapter.notifyDataSetChanged();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first checked bean. The full list is passed on, with both checked
                // and unchecked beans, and the later popup sees each bean's flag.
                for (GoodsSpecesSetBean bean : GoInfoBeanList) {
                    if (bean.isCheck()) {
                        Log.e("hahahahhahahah", "" + new Gson().toJson(GoInfoBeanList));
                        AllSettingGoodsSpecesPriceActionUtils.show(context, GoInfoBeanList, adapter);
                        mPopupWindow.dismiss();
                        return;
                    }
                }
                // Reached only when no bean is checked, and the popup stays open.
                ToastUtils.showToast(context, "请最少选择一个规格设置！");
            }
        });
    }

    //适配器
    public static class AllSettingGoodsSpecesAdapter extends BaseQuickAdapter<GoodsSpecesSetBean, BaseViewHolder> {
        public AllSettingGoodsSpecesAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsSpecesSetBean item) {
            CheckBox checkBox = helper.getView(R.id.ck);
            checkBox.setText(item.getName());
            // The listener is removed before setChecked so that a recycled row's old listener does
            // not write this item's state onto the bean it showed before.
            checkBox.setOnCheckedChangeListener(null);
            if(item.isCheck()){
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);
            }
            // Keeps the bean's flag equal to the checkbox, so the state survives scrolling and is
            // read by btNext.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        item.setCheck(true);

                    } else {
                        item.setCheck(false);
                    }
                }
            });
        }
    }

    /*
     * 使用popWindow设置activity的背景半透明
     * */
    public static void backgroundAlpha(Activity context, float bgAlpha) {
        // Sets the alpha of the whole activity window through its attributes, which must be set
        // back for the change to apply.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }
}
