/*
 * Groups two location entry points with a LocationFinishListener callback whose single finish
 * method takes no arguments.
 */
package com.example.yjf.tata.base.bean;

public class BaiduLocation {

    public void baiduLocation() {

    }
    public void baiduLocation(LocationFinishListener locationFinishListener) {
    }

    private void setLocationOption() {


    }

    public interface LocationFinishListener {
        void finish();
    }
}
