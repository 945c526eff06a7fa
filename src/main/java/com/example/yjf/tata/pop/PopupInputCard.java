/*
 * Builds a bottom popup once in the constructor and reuses it. setTitle, setContent and
 * setInputType change its views, setOnPositive sets the callback, and show opens it. Confirm
 * passes the trimmed text to the callback and closes; cancel only closes. The EditText keeps its
 * text between shows, because nothing here clears it.
 */
package com.example.yjf.tata.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yjf.tata.R;

/**
 * 底部弹出的输入框：标题 + 一个输入框，点“确定”把输入的内容回调给 OnPositiveListener。
 */
public class PopupInputCard {

    public interface OnPositiveListener {
        void onPositive(String content);
    }

    private final PopupWindow popupWindow;
    private final TextView tvTitle;
    private final EditText etContent;
    /**
     * May stay null, in which case confirm just closes the popup.
     */
    private OnPositiveListener onPositive;

    public PopupInputCard(Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.pop_input_card, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.BottomAnimation);
        // Resize mode lets the window shrink above the soft keyboard, so the input stays visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvTitle = view.findViewById(R.id.tv_input_title);
        etContent = view.findViewById(R.id.et_input_content);
        view.findViewById(R.id.tv_input_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_input_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPositive != null) {
                    // The text is trimmed, so input of only spaces gives an empty string. The
                    // listener runs before the dismiss.
                    onPositive.onPositive(etContent.getText().toString().trim());
                }
                popupWindow.dismiss();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        etContent.setText(content);
        // Puts the cursor after the last character, so typing continues at the end of the preset
        // text.
        etContent.setSelection(etContent.getText().length());
    }

    /**
     * Takes an android.text.InputType value and applies it straight to the EditText.
     */
    public void setInputType(int type) {
        etContent.setInputType(type);
    }

    public void setOnPositive(OnPositiveListener listener) {
        this.onPositive = listener;
    }

    public void show(View anchor, int gravity) {
        // Offsets are 0, so gravity alone places the popup within the anchor's window.
        popupWindow.showAtLocation(anchor, gravity, 0, 0);
    }
}
