package com.example.yjf.tata.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.yjf.tata.App;
import com.example.yjf.tata.dialog.BaseProgressDialog;
import com.hjq.toast.ToastUtils;

/**
 * Fragment 基类：子类在 setInitView 里创建布局；对用户可见时回调 lazyLoad（懒加载），不可见时回调 onInvisible。
 */
public abstract class BaseFragment extends Fragment {

    /** The activity this fragment is attached to (set in onAttach). */
    protected Context mContext;
    private BaseProgressDialog mProgressDialog = null;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setInitView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    protected void onInvisible() {
    }

    /**
     * 创建 fragment 的布局
     */
    protected abstract View setInitView();

    /**
     * 对用户可见时加载数据
     */
    protected abstract void lazyLoad();

    public void showToastShort(String msg) {
        ToastUtils.show(msg);
    }

    protected void openActivity(Class<?> clazz) {
        Intent intent = new Intent(App.context, clazz);
        startActivity(intent);
    }

    public void showProgressDialog(Context context, boolean cancelable) {
        showProgressDialog(context, cancelable, "");
    }

    public void showProgressDialog(Context context, boolean cancelable, String msg) {
        if (context == null) {
            return;
        }
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new BaseProgressDialog(context, msg);
            mProgressDialog.setCancelable(cancelable);
            mProgressDialog.show();
        }
    }

    public void stopProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.stop();
        }
        mProgressDialog = null;
    }
}
