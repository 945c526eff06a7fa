/*
 * A Dialog builds its content in code: an EditText and a send button in a white horizontal row.
 * Subclasses change its text through the protected constructor, its window through setUpWindow,
 * and delivery through onSend. A tap on send trims the text and toasts if nothing is left;
 * otherwise it calls onSend, clears the field and dismisses. Every dismiss also tells the
 * listener.
 */
package com.example.yjf.tata.faxian.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/** The comment box under a video: a text field and a send button; an empty comment is refused. */
public class InputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    private OnTextSendListener mOnTextSendListener;
    private EditText messageTextView;
    private final String hint;
    private final String emptyToast;

    public InputTextMsgDialog(Context context, int theme) {
        this(context, theme, "说点什么吧...", "请输入文字");
    }

    /**
     * Only subclasses choose their own hint and empty-message toast; the public constructor
     * supplies the defaults.
     */
    protected InputTextMsgDialog(Context context, int theme, String hint, String emptyToast) {
        super(context, theme);
        this.hint = hint;
        this.emptyToast = emptyToast;
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(20, 20, 20, 20);
        messageTextView = new EditText(getContext());
        messageTextView.setHint(hint);
        messageTextView.setTextColor(Color.parseColor("#333333"));
        // Width 0 with weight 1 lets the field take all the width the send button leaves.
        root.addView(messageTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        // Window setup is skipped when getWindow returns null.
        if (window != null) {
            setUpWindow(window);
        }
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After trim, a message of only spaces such as "  " becomes "" and is refused with
                // the toast.
                String msg = messageTextView.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(getContext(), emptyToast, Toast.LENGTH_SHORT).show();
                    return;
                }
                onSend(msg);
                // The field is cleared before dismiss, so it is empty when the same dialog is
                // shown again.
                messageTextView.setText("");
                dismiss();
            }
        });
    }

    /** Full width at the bottom, with the keyboard up. */
    protected void setUpWindow(Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /** A message that is not empty was sent. */
    protected void onSend(String msg) {
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
    }

    @Override
    public void dismiss() {
        // super runs first, so the dialog is closed before the listener hears of it. A send goes
        // through here too, reporting onTextSend and then dismiss.
        super.dismiss();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }
}
