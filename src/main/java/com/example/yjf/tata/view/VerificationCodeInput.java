/*
 * Builds a horizontal row of six square numeric boxes, each limited by a length filter to one
 * masked digit. A text watcher on each box moves focus to the next box once a digit is entered,
 * then checks whether all six are filled. Only then is the joined code handed to the listener.
 */
package com.example.yjf.tata.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of 6 one-digit boxes for a pay password or code; focus moves on as each digit is typed, and
 * the listener gets the whole code once every box is filled.
 */
public class VerificationCodeInput extends LinearLayout {

    private static final int BOX_COUNT = 6;
    /**
     * Filled in construction order, so index i is the i-th box from the left; checkComplete joins
     * the digits in this order.
     */
    private final EditText[] boxes = new EditText[BOX_COUNT];
    private Listener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 44dp in pixels, used as both width and height of each box.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        for (int i = 0; i < BOX_COUNT; i++) {
            // Copied into a final local so that each anonymous watcher sees its own box's
            // position.
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // Caps each box at one character, so typing or pasting never leaves more than one
            // digit in a box.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            LayoutParams params = new LayoutParams(size, size);
            // These margins are raw pixels, not dp.
            params.setMargins(4, 0, 4, 0);
            addView(box, params);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Deleting a digit fires this with empty text; returning here keeps focus in
                    // place and reports nothing.
                    if (s.length() == 0) {
                        return;
                    }
                    // The last box has no successor, so focus stays on it.
                    if (index < BOX_COUNT - 1) {
                        boxes[index + 1].requestFocus();
                    }
                    checkComplete();
                }
            });
            boxes[i] = box;
        }
    }

    /**
     * Runs after every non-empty edit, so changing a digit in an already full row reports the code
     * again.
     */
    private void checkComplete() {
        StringBuilder content = new StringBuilder();
        for (EditText box : boxes) {
            // Any empty box stops the check with no callback. For example, five digits give
            // nothing, and the sixth triggers onComplete with all six.
            if (box.getText().length() == 0) {
                return;
            }
            content.append(box.getText());
        }
        if (listener != null) {
            listener.onComplete(content.toString());
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onComplete(String content);
    }
}
