/*
 * Holds one ViewCallBack, which add replaces and remove clears; subclasses supply loading in
 * getData.
 */
package com.example.yjf.tata.shouye.fragment.spot;

public abstract class BasePresenter {
    protected ViewCallBack mViewCallBack;

     void add(ViewCallBack viewCallBack) {
        this.mViewCallBack = viewCallBack;

    }

     void remove() {
        this.mViewCallBack = null;
    }

    protected abstract void getData();


}
