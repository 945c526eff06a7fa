/*
 * Read-only Gson model holding a code and one reco_tt_num string, null when absent.
 */
package com.example.yjf.tata.wode.bean;

public class RecoTTNumBean {

    private int code;
    private String reco_tt_num;

    public int getCode() {
        return code;
    }

    public String getReco_tt_num() {
        return reco_tt_num;
    }
}
