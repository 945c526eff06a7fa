/*
 * Base DialogFragment that shows a layout chosen by the subclass as a full-width dialog docked to
 * the bottom of the screen. onCreate applies the dialog style and records the screen size.
 * onCreateView inflates setLayoutId() and binds the ButterKnife views, and onViewCreated then
 * calls initData, so the bound views are ready there. onStart sets up the window through the
 * getGravity, getWidth and getAnimationStyle hooks, which subclasses override to change placement,
 * and onDestroyView releases the bindings.
 */
package com.example.yjf.tata.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.yjf.tata.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 从底部弹出的对话框基类：子类给出布局（setLayoutId）并在 initData 里初始化；
 * onStart 之后可用 mWindow 调整大小，mWidthAndHeight 为屏幕宽高（px）。
 */
public abstract class BaseBottomDialogFragment extends DialogFragment {

    protected Window mWindow;
    protected int[] mWidthAndHeight;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialogStyle);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Stored in pixels as {width, height}. It is filled here, before any window setup, so
        // getWidth overrides can read it in onStart.
        mWidthAndHeight = new int[]{dm.widthPixels, dm.heightPixels};
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // mWindow is assigned here, so it is null until the first onStart; subclasses should read
        // it only after that.
        mWindow = getDialog().getWindow();
        // A transparent window background lets the inflated layout draw its own background.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setGravity(getGravity());
        mWindow.setWindowAnimations(getAnimationStyle());
        // Height wraps the content, and width comes from getWidth, which is MATCH_PARENT unless a
        // subclass overrides it.
        mWindow.setLayout(getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getAnimationStyle() {
        return R.style.BottomAnimation;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 对话框的布局
     */
    protected abstract int setLayoutId();

    /**
     * 布局创建后初始化数据和监听
     */
    protected abstract void initData();
}
