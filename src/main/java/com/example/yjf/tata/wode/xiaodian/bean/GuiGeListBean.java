/*
 * A spec name and its list of values.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, as is the nested value type, so a whole spec list can travel in an Intent or a
 * Bundle.
 */
public class GuiGeListBean implements Serializable {

    private String guige_name;
    /**
     * Declared as ArrayList rather than List, which keeps it within Serializable types.
     */
    private ArrayList<GuiGeListBean.GuiGeZhiBean> guiGeZhiBeans;

    public String getGuige_name() {
        return guige_name;
    }

    public ArrayList<GuiGeListBean.GuiGeZhiBean> getGuiGeZhiBeans() {
        return guiGeZhiBeans;
    }

    public static class GuiGeZhiBean implements Serializable {

        private String guigezhi;

        public String getGuigezhi() {
            return guigezhi;
        }
    }
}
