/*
 * Builds the chat input controller in a fluent chain that starts with with(activity).
 * setEmotionView and bindToEditText store the panel and the field, bindToSendButton wires the send
 * tap, and build hides the keyboard. The send handler and hideSoftInput both read the stored
 * field, so bindToEditText must come before a send tap or before build, or the tap throws
 * NullPointerException. The keyboard and the panel share one place on screen: tapping the field
 * hides the panel and raises the keyboard, and back hides an open panel.
 */
package com.example.yjf.tata.xiaoxi.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.example.yjf.tata.xiaoxi.bean.MessageInfo;

import de.greenrobot.event.EventBus;

/**
 * Drives the chat input: the send button posts the typed text as a {@link MessageInfo} on the
 * EventBus (the chat screen's onEvent sends it) and clears the field; the emotion panel is hidden
 * while typing and on back.
 */
public class EmotionInputDetector {

    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    /**
     * Null until setEmotionView is called. Every method that uses it checks for null first.
     */
    private View mEmotionLayout;
    private EditText mEditText;

    private EmotionInputDetector(Activity activity) {
        mActivity = activity;
        // Fetched once from the activity and used for every later show and hide.
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    /**
     * Returns this without keeping the pager, so the chain can go on.
     */
    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        return this;
    }

    /**
     * Returns this without keeping the view, so the chain can go on.
     */
    public EmotionInputDetector bindToContent(View contentView) {
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        // Replaces any click listener the field already had.
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmotionLayout(true);
            }
        });
        return this;
    }

    public EmotionInputDetector bindToSendButton(Button sendButton) {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageInfo messageInfo = new MessageInfo();
                // toString copies the current text, so clearing the field after posting does not
                // change the posted message. An empty field is posted as empty content.
                messageInfo.setContent(mEditText.getText().toString());
                messageInfo.setFileType("text");
                EventBus.getDefault().post(messageInfo);
                // Runs after post returns, so the field is cleared whether or not any subscriber
                // handled the message.
                mEditText.setText("");
            }
        });
        return this;
    }

    public EmotionInputDetector build() {
        // ALWAYS_HIDDEN keeps the keyboard closed when the screen opens. ADJUST_RESIZE shrinks the
        // layout above the keyboard instead of panning it.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Does nothing if no field is bound yet, so bind the field before build.
        hideSoftInput();
        return this;
    }

    /** Hides the emotion panel; showSoftInput brings the keyboard up in its place. */
    public void hideEmotionLayout(boolean showSoftInput) {
        // isShown is false if the panel or any ancestor is hidden, so an already hidden panel is
        // left alone.
        if (mEmotionLayout != null && mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        if (showSoftInput && mEditText != null) {
            // Focus is requested first, because showSoftInput has an effect only on the focused
            // view.
            mEditText.requestFocus();
            mInputManager.showSoftInput(mEditText, 0);
        }
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /** Back closes an open emotion panel first; returns whether it did. */
    public boolean interceptBackPress() {
        if (mEmotionLayout != null && mEmotionLayout.isShown()) {
            // Passes false so that closing the panel with back does not raise the keyboard.
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }
}
