/*
 * Shows a bottom popup with an on-screen digit pad for entering a stock quantity, then writes that
 * quantity to every row of the given inventory list. The typed text lives in a one-element array
 * that all key listeners share. Each key edits that buffer and then copies it into the read-only
 * input field. Either confirm control checks that the input is not empty, stores the value on
 * every GoodsSpecesSetBean in the adapter, and refreshes the rows that are on screen. The activity
 * window is dimmed while the popup is open and restored when it is dismissed.
 */
package com.example.yjf.tata.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.xiaodian.adapter.ChangeInventoryAdapter;
import com.example.yjf.tata.wode.xiaodian.bean.GoodsSpecesSetBean;
import com.hjq.toast.ToastUtils;

import java.util.List;

/*
* 批量设置 立即设置库存
* */
public class AllSettingChangeInventoryActionUtils {
    /**
     * Builds and shows the popup straight away. Everything after that happens in the listeners
     * wired below, and they keep references to the adapter and RecyclerView until the popup goes
     * away.
     */
    public static void show(Activity context, ChangeInventoryAdapter changeInventoryAdapter, RecyclerView recyclerView) {
        // A one-element array lets the anonymous listeners, which can only capture effectively
        // final locals, still replace the typed string. It starts empty, and etNum only mirrors
        // it.
        String[] data = {
                ""
        };

        final PopupWindow mPopupWindow = new PopupWindow(context);

        View view = context.getLayoutInflater().inflate(R.layout.pop_all_setting_change_inventory_layout, null);

        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Focusable plus outside-touchable, together with a background drawable, lets a touch
        // outside the popup dismiss it through the same dismiss path as Cancel.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setContentView(view);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.BottomAnimation);
        // Anchored to the activity's decor view at the bottom edge with zero offsets, so it sits
        // at the bottom of the full window whatever view was touched.
        mPopupWindow.showAtLocation(context.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);

        //设置背景半透明
        backgroundAlpha(context, 0.5f);
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(() -> {
            // Runs on every dismissal (cancel, either confirm, or an outside tap), so the 0.5
            // dimming set above is always undone.
            backgroundAlpha(context, 1f);
        });

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvSubmit = view.findViewById(R.id.tvSubmit);

        EditText etNum = view.findViewById(R.id.etInputNum);
        TextView tvOne = view.findViewById(R.id.tvOne);
        TextView tvTwo = view.findViewById(R.id.tvTwo);
        TextView tvThree = view.findViewById(R.id.tvThree);
        TextView tvFour = view.findViewById(R.id.tvFour);
        TextView tvFive = view.findViewById(R.id.tvFive);
        TextView tvSix = view.findViewById(R.id.tvSix);
        TextView tvSeven = view.findViewById(R.id.tvSeven);
        TextView tvEight = view.findViewById(R.id.tvEight);
        TextView tvNine = view.findViewById(R.id.tvNine);
        TextView tvZero = view.findViewById(R.id.tvZero);
        ImageView ivDelete = view.findViewById(R.id.ivDelete);
        ImageView ivSubmit = view.findViewById(R.id.ivSubmit);

        // TYPE_NULL stops the system keyboard from opening, so the digit pad below is the only way
        // to enter text, while the field still displays it.
        etNum.setInputType(InputType.TYPE_NULL);//禁用软键盘
        etNum.setText(data[0]);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        /*
        * 数字按钮
        * */
        //1
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each digit key appends its digit and re-renders the buffer. There is no length
                // limit and leading zeros are kept, so pressing 0 then 5 gives "05".
                data[0] = data[0] + "1";
                etNum.setText(data[0]);
            }
        });
        //2
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data[0] = data[0] + "2";
                etNum.setText(data[0]);
            }
        });
        //3
        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data[0] = data[0] + "3";
                etNum.setText(data[0]);
            }
        });
        //4
        tvFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data[0] = data[0] + "4";
                etNum.setText(data[0]);
            }
        });
        //5
        tvFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data[0] = data[0] + "5";
                etNum.setText(data[0]);
            }
        });
//6
        tvSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data[0] = data[0] + "6";
                etNum.setText(data[0]);
            }
        });
        //7
        tvSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data[0] = data[0] + "7";
                etNum.setText(data[0]);
            }
        });
        //8
        tvEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data[0] = data[0] + "8";
                etNum.setText(data[0]);
            }
        });
        //9
        tvNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data[0] = data[0] + "9";
                etNum.setText(data[0]);
            }
        });
        //0
        tvZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data[0] = data[0] + "0";
                etNum.setText(data[0]);

            }
        });
        //删除
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The displayed text always equals the buffer, so the last character is cut only
                // when one exists. For example, "125" becomes "12", and delete on an empty field
                // leaves it empty.
                if (etNum.getText().toString().trim().length() > 0) {
                    data[0] = data[0].substring(0, data[0].length() - 1);
                }
                etNum.setText(data[0]);
            }
        });
        //完成
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows a toast and keeps the popup open. Any non-empty digit string
                // is accepted as typed, without parsing.
                if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    ToastUtils.show("请输入库存！");
                    return;
                }
                // Every row's data item gets the value, and every row that currently has a bound
                // view shows it.
                List beanList = changeInventoryAdapter.getData();
                // The list is raw and each element is cast, so every item in the adapter must be a
                // GoodsSpecesSetBean or a ClassCastException ends the loop part-way.
                for (int i = 0; i < beanList.size(); i++) {
                    ((GoodsSpecesSetBean) beanList.get(i)).setKucun(data[0]);
                    EditText etGoodsNum = (EditText) changeInventoryAdapter.getViewByPosition(recyclerView, i, R.id.etNum);
                    TextView tvInventory = (TextView) changeInventoryAdapter.getViewByPosition(recyclerView, i, R.id.tvInventory);
                    // Both views must be found before either is written, so a row with only one of
                    // them bound keeps its old text even though its bean now holds the new value.
                    if (etGoodsNum == null || tvInventory == null) continue;
                    etGoodsNum.setText(data[0]);
                    tvInventory.setText("当前库存" + data[0]);
                }
                // Dismisses only after every row is written, which also triggers the listener that
                // restores the window alpha.
                mPopupWindow.dismiss();
            }
        });
        //完成
        ivSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the tvSubmit steps exactly, so both confirm controls give the same
                // result.
                if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    ToastUtils.show("请输入库存！");
                    return;
                }
                List beanList = changeInventoryAdapter.getData();
                for (int i = 0; i < beanList.size(); i++) {
                    ((GoodsSpecesSetBean) beanList.get(i)).setKucun(data[0]);
                    EditText etGoodsNum = (EditText) changeInventoryAdapter.getViewByPosition(recyclerView, i, R.id.etNum);
                    TextView tvInventory = (TextView) changeInventoryAdapter.getViewByPosition(recyclerView, i, R.id.tvInventory);
                    if (etGoodsNum == null || tvInventory == null) continue;
                    etGoodsNum.setText(data[0]);
                    tvInventory.setText("当前库存" + data[0]);
                }
                mPopupWindow.dismiss();
            }
        });

    }

    /*
     * 使用popWindow设置activity的背景半透明
     * */
    public static void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the whole activity window through its layout attributes, and the
        // attributes must be set back for the change to apply. 0.5f dims the window and 1f
        // restores it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }
}
