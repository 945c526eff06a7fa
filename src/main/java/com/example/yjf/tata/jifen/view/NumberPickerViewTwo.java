/*
 * A horizontal LinearLayout built in code holds two TextView buttons around a number EditText; the
 * view itself handles the clicks and watches the field. A click reads the number with getNumText
 * and checks it against the bounds. A changed number goes out through setCurrentNum, whose setText
 * takes the same path to OnInputNumberListener as a typed edit. The bounds are checked only on
 * clicks.
 */
package com.example.yjf.tata.jifen.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: "-", the number, "+". The number stays between the minimum and the smaller of
 * the maximum and the stock; going past a bound leaves the number and tells OnClickInputListener.
 * Edits of the number are passed to OnInputNumberListener.
 */
public class NumberPickerViewTwo extends LinearLayout implements View.OnClickListener, TextWatcher {

    private final TextView tvSub;
    private final TextView tvAdd;
    private final EditText etNum;
    /**
     * This is the lowest value and the fallback of getNumText. The constructor writes it as the
     * field's first text while it is still 1; setMinDefaultNum does not rewrite the field.
     */
    private int minDefaultNum = 1;
    /**
     * Both caps start at Integer.MAX_VALUE, so + has no limit until a setter lowers them. num + 1
     * is only computed while num is below both caps, so it cannot overflow.
     */
    private int maxValue = Integer.MAX_VALUE;
    private int currentInventory = Integer.MAX_VALUE;
    private OnClickInputListener mOnClickInputListener;
    private OnInputNumberListener mOnInputNumberListener;

    public interface OnClickInputListener {
        void onWarningForInventory(int otherNum);

        void onWarningMinInput(int minNum);

        void onWarningMaxInput(int maxNum);
    }

    public interface OnInputNumberListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable editable);
    }

    public NumberPickerViewTwo(Context context) {
        this(context, null);
    }

    public NumberPickerViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvSub = makeButton(context, "-");
        etNum = new EditText(context);
        etNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etNum.setGravity(Gravity.CENTER);
        etNum.setMinEms(2);
        etNum.setTextColor(Color.parseColor("#333333"));
        // This setText runs before addTextChangedListener, so the first value reaches no listener.
        etNum.setText(String.valueOf(minDefaultNum));
        tvAdd = makeButton(context, "+");
        addView(tvSub);
        addView(etNum);
        addView(tvAdd);
        tvSub.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        etNum.addTextChangedListener(this);
    }

    private TextView makeButton(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(18);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setPadding(24, 8, 24, 8);
        return tv;
    }

    /**
     * The setters return this for chaining, as in setMinDefaultNum(1).setMaxValue(10). None of
     * them changes the number shown.
     */
    public NumberPickerViewTwo setMinDefaultNum(int minDefaultNum) {
        this.minDefaultNum = minDefaultNum;
        return this;
    }

    public NumberPickerViewTwo setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public NumberPickerViewTwo setCurrentInventory(int currentInventory) {
        this.currentInventory = currentInventory;
        return this;
    }

    /** Shows the number; when it already reads that number nothing changes (no text change reaches OnInputNumberListener). */
    public NumberPickerViewTwo setCurrentNum(int currentNum) {
        String text = String.valueOf(currentNum);
        if (!text.equals(etNum.getText().toString())) {
            etNum.setText(text);
        }
        return this;
    }

    public NumberPickerViewTwo setmOnClickInputListener(OnClickInputListener listener) {
        this.mOnClickInputListener = listener;
        return this;
    }

    public NumberPickerViewTwo setOnInputNumberListener(OnInputNumberListener listener) {
        this.mOnInputNumberListener = listener;
        return this;
    }

    /** The number shown; the minimum when the field is empty or not a number. */
    public int getNumText() {
        // The text is trimmed and then parsed. A number too large for int also throws
        // NumberFormatException and falls back to the minimum.
        String text = etNum.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return minDefaultNum;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return minDefaultNum;
        }
    }

    @Override
    public void onClick(View v) {
        int num = getNumText();
        if (v == tvSub) {
            // The - button only warns at or below the minimum. A typed value below it, such as 0
            // with a minimum of 1, stays as it is.
            if (num <= minDefaultNum) {
                if (mOnClickInputListener != null) {
                    mOnClickInputListener.onWarningMinInput(minDefaultNum);
                }
            } else {
                setCurrentNum(num - 1);
            }
        } else if (v == tvAdd) {
            // Stock is checked before maxValue, so when both are reached only
            // onWarningForInventory fires. With stock 5, max 10 and number 5, it warns with 5.
            if (num >= currentInventory) {
                if (mOnClickInputListener != null) {
                    mOnClickInputListener.onWarningForInventory(currentInventory);
                }
            } else if (num >= maxValue) {
                if (mOnClickInputListener != null) {
                    mOnClickInputListener.onWarningMaxInput(maxValue);
                }
            } else {
                // The effective cap is the smaller of stock and maxValue. With stock 5 and max 3,
                // + stops at 3 and calls onWarningMaxInput(3).
                setCurrentNum(num + 1);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The three TextWatcher methods pass calls on unchanged, for typing and setCurrentNum
        // alike; with no listener set, edits are not reported.
        if (mOnInputNumberListener != null) {
            mOnInputNumberListener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mOnInputNumberListener != null) {
            mOnInputNumberListener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mOnInputNumberListener != null) {
            mOnInputNumberListener.afterTextChanged(s);
        }
    }
}
