/*
 * Presenter subclass that overrides the getData hook with an empty body.
 */
package com.example.yjf.tata.shouye.fragment.spot;

public class SortDetailPresenter extends BasePresenter {
    //获取数据
    @Override
    protected void getData(){

    }
}
