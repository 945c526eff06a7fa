package com.example.yjf.tata.faxian.tencentlive.roomutil.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.example.yjf.tata.faxian.view.InputTextMsgDialog;

/** The message box of the live room: a text field and a send button; an empty message is refused. */
public class TextMsgInputDialog extends InputTextMsgDialog {

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }

    private OnTextSendListener mOnTextSendListener;

    public TextMsgInputDialog(Context context, int theme) {
        super(context, theme, "和大家说点什么吧", "请输入内容");
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    /** Only at the bottom: the live room sets the width and the keyboard itself. */
    @Override
    protected void setUpWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onSend(String msg) {
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg, false);
        }
    }
}
