/*
 * Shows a bottom popup for changing the price of every row in a price list, either to one shared
 * value or by adding or subtracting an amount from each row. A digit pad with a single decimal
 * point builds the amount in a shared one-element buffer. Two radio pairs fill two more
 * one-element arrays: the mode ("0" add/subtract, "1" unified) and the direction ("0" add, "1"
 * subtract). Either confirm control checks these choices in order, then rewrites each
 * GoodsSpecesSetBean price and any on-screen price field. Add and subtract use BigDecimal
 * arithmetic on the row's current price. The window is dimmed while the popup is open and restored
 * on dismiss.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.xiaodian.adapter.ChangePriceAdapter;
import com.example.yjf.tata.wode.xiaodian.bean.GoodsSpecesSetBean;
import com.hjq.toast.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

/*
 * 批量设置 价钱
 * */
public class AllSettingChangePriceActionUtils {
    public static void show(Activity context, ChangePriceAdapter changePriceAdapter, RecyclerView recyclerView) {

        // Typed amount. It starts empty and is the text that etNum mirrors.
        String[] data = {
                ""
        };
        // Change mode. It stays empty until one of the mode radio buttons is tapped, and confirm
        // refuses to run while it is empty.
        String[] type = {
                ""
        };
        // Direction for the add/subtract mode. It is checked only when the mode is "0".
        String[] type_add_sub = {
                ""
        };
        final PopupWindow mPopupWindow = new PopupWindow(context);

        View view = context.getLayoutInflater().inflate(R.layout.pop_all_setting_change_price_layout, null);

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
            // Every dismissal path restores full window opacity after the 0.5 dimming above.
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
        TextView tvPoint = view.findViewById(R.id.tvPoint);
        TextView tvZero = view.findViewById(R.id.tvZero);
        ImageView ivDelete = view.findViewById(R.id.ivDelete);
        ImageView ivSubmit = view.findViewById(R.id.ivSubmit);

        RadioButton rbSub = view.findViewById(R.id.rbSub);
        RadioButton rbAdd = view.findViewById(R.id.rbAdd);
        RadioButton rbUnification = view.findViewById(R.id.rbUnification);
        RadioButton rbAddSub = view.findViewById(R.id.rbAdd_Sub);

        // TYPE_NULL keeps the system keyboard closed, so the pad below is the only input.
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
                // Digit keys append without a length limit and keep leading zeros, so 0 then 7
                // gives "07".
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
        //.
        tvPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Allows at most one decimal point: "12" becomes "12.", and a second press changes
                // nothing. Deleting the point allows it again, and a leading point is allowed,
                // giving ".5".
                if (!data[0].contains(".")) {
                    data[0] = data[0] + ".";
                    etNum.setText(data[0]);
                }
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
                // The displayed text equals the buffer, so the last character is removed only when
                // one exists. "3.5" becomes "3.", and an empty field stays empty.
                if (etNum.getText().toString().trim().length() > 0) {
                    data[0] = data[0].substring(0, data[0].length() - 1);
                }
                etNum.setText(data[0]);
            }
        });
        rbAddSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the buttons' clicks set these flags, so the arrays hold the last choice
                // tapped, not a state read from the radio group.
                type[0] = "0";
            }
        });
        rbUnification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type[0] = "1";
            }
        });
        rbAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type_add_sub[0] = "0";
            }
        });
        rbSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type_add_sub[0] = "1";
            }
        });
        //完成
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode is checked before the amount, so with nothing chosen the mode toast appears
                // even if the amount is empty.
                if (TextUtils.isEmpty(type[0])) {
                    ToastUtils.show("请选择修改方式！");
                    return;
                }
                String trim = etNum.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.show("请输入价钱！");
                    return;
                }

                // Unified mode stores the typed string as-is on every bean, without parsing. For
                // example, "12." is saved literally as the price.
                if (type[0].equals("1")) {
                    List beanList = changePriceAdapter.getData();
                    for (int i = 0; i < beanList.size(); i++) {
                        // getViewByPosition gives null for rows not currently bound, and those
                        // rows get only their bean updated.
                        EditText etPrice = (EditText) changePriceAdapter.getViewByPosition(recyclerView, i, R.id.etPrice);
                        ((GoodsSpecesSetBean) beanList.get(i)).setPrice(data[0]);
                        if (etPrice != null) etPrice.setText(data[0]);
                    }

                } else {
                   // The direction is required only here, after the amount has passed the empty
                   // check.
                   if(TextUtils.isEmpty(type_add_sub[0])){
                       ToastUtils.show("请选择加减方式！");
                       return;
                   }
                    List beanList = changePriceAdapter.getData();
                    for (int i = 0; i < beanList.size(); i++) {
                        EditText etPrice = (EditText) changePriceAdapter.getViewByPosition(recyclerView, i, R.id.etPrice);
                        GoodsSpecesSetBean bean = (GoodsSpecesSetBean) beanList.get(i);
                        // The base price comes from the row's visible field when it is bound, so
                        // edits typed there are included. Otherwise it comes from the bean, and an
                        // empty value counts as "0".
                        String priceText = etPrice == null ? bean.getPrice() : etPrice.getText().toString();
                        if (TextUtils.isEmpty(priceText)) {
                            priceText = "0";
                        }
                        BigDecimal rowPrice;
                        BigDecimal amount;
                        try {
                            // The amount is parsed again for each row. A lone "." throws on the
                            // first row, so the toast appears and nothing is changed.
                            amount = new BigDecimal(trim);
                        } catch (NumberFormatException e) {
                            ToastUtils.show("请输入价钱！");
                            return;
                        }
                        try {
                            // An unparsable row price stops the loop and shows the 1-based row
                            // number. Rows before it keep their new prices, and the popup stays
                            // open.
                            rowPrice = new BigDecimal(priceText);
                        } catch (NumberFormatException e) {
                            ToastUtils.show("第" + (i + 1) + "个商品的价格修改有误");
                            return;
                        }
                        if (type_add_sub[0].equals("0")) {
                            // The result text comes from BigDecimal's string form, so the scale is
                            // kept: 10.50 + 2 becomes "12.50".
                            bean.setPrice(rowPrice.add(amount) + "");
                            if (etPrice != null) etPrice.setText(bean.getPrice());
                        } else {
                            // A compareTo result of -1 means the row price is below the amount, so
                            // that row would go negative and the loop stops there. An equal amount
                            // is allowed: 5 - 5 gives "0".
                            if (rowPrice.compareTo(amount) == -1) {
                                ToastUtils.show("第" + (i + 1) + "个商品的价格修改有误");
                                return;
                            } else {
                                bean.setPrice(rowPrice.subtract(amount) + "");
                                if (etPrice != null) etPrice.setText(bean.getPrice());

                            }
                        }
                    }

                }

                // Reached only when every row succeeded or unified mode ran, so any validation
                // failure leaves the popup open.
                mPopupWindow.dismiss();
            }
        });
        //完成
        ivSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the tvSubmit steps exactly, so both confirm controls apply the same
                // rules.
                if (TextUtils.isEmpty(type[0])) {
                    ToastUtils.show("请选择修改方式！");
                    return;
                }
                String trim = etNum.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.show("请输入价钱！");
                    return;
                }
                if (type[0].equals("1")) {
                    List beanList = changePriceAdapter.getData();
                    for (int i = 0; i < beanList.size(); i++) {
                        EditText etPrice = (EditText) changePriceAdapter.getViewByPosition(recyclerView, i, R.id.etPrice);
                        ((GoodsSpecesSetBean) beanList.get(i)).setPrice(data[0]);
                        if (etPrice != null) etPrice.setText(data[0]);
                    }

                } else {
                    if(TextUtils.isEmpty(type_add_sub[0])){
                        ToastUtils.show("请选择加减方式！");
                        return;
                    }
                    List beanList = changePriceAdapter.getData();
                    for (int i = 0; i < beanList.size(); i++) {
                        EditText etPrice = (EditText) changePriceAdapter.getViewByPosition(recyclerView, i, R.id.etPrice);
                        GoodsSpecesSetBean bean = (GoodsSpecesSetBean) beanList.get(i);
                        String priceText = etPrice == null ? bean.getPrice() : etPrice.getText().toString();
                        if (TextUtils.isEmpty(priceText)) {
                            priceText = "0";
                        }
                        BigDecimal rowPrice;
                        BigDecimal amount;
                        try {
                            amount = new BigDecimal(trim);
                        } catch (NumberFormatException e) {
                            ToastUtils.show("请输入价钱！");
                            return;
                        }
                        try {
                            rowPrice = new BigDecimal(priceText);
                        } catch (NumberFormatException e) {
                            ToastUtils.show("第" + (i + 1) + "个商品的价格修改有误");
                            return;
                        }
                        if (type_add_sub[0].equals("0")) {
                            bean.setPrice(rowPrice.add(amount) + "");
                            if (etPrice != null) etPrice.setText(bean.getPrice());
                        } else {
                            if (rowPrice.compareTo(amount) == -1) {
                                ToastUtils.show("第" + (i + 1) + "个商品的价格修改有误");
                                return;
                            } else {
                                bean.setPrice(rowPrice.subtract(amount) + "");
                                if (etPrice != null) etPrice.setText(bean.getPrice());

                            }
                        }
                    }

                }

                mPopupWindow.dismiss();
            }
        });

    }

    /*
     * 使用popWindow设置activity的背景半透明
     * */
    public static void backgroundAlpha(Activity context, float bgAlpha) {
        // Sets the alpha of the whole activity window through its attributes, which must be set
        // back for the change to take effect.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }
}
