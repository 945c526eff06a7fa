/*
 * A bottom input dialog for comments: onCreate sets the titleless theme, onCreateView inflates the
 * input row and wires the send button, and onStart pins the window to the bottom at full width
 * with the keyboard raised. Every send tap trims the text and hands it to the listener, and the
 * dialog closes only when that text is non-empty.
 */
package com.example.yjf.tata.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.yjf.tata.R;

/**
 * 底部评论输入框：输入内容后点“发送”回调 sendComment。
 */
public class CommentDialog extends DialogFragment {

    public interface SendListener {
        void sendComment(String inputText);
    }

    private final String hintText;
    private final SendListener sendListener;

    /**
     * The no-argument form leaves both the hint and the listener null, so a send tap then only
     * closes the dialog when something was typed.
     */
    public CommentDialog() {
        this(null, null);
    }

    public CommentDialog(String hintText, SendListener sendListener) {
        this.hintText = hintText;
        this.sendListener = sendListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        final EditText etComment = view.findViewById(R.id.et_comment);
        etComment.setHint(hintText);
        view.findViewById(R.id.tv_send_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etComment.getText().toString().trim();
                if (sendListener != null) {
                    sendListener.sendComment(text);
                }
                // Empty input keeps the dialog open, but the listener has already been called with
                // an empty string, so it has to handle that case.
                if (!TextUtils.isEmpty(text)) {
                    dismiss();
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width with wrap-content height makes the window a strip across the bottom of the
        // screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
