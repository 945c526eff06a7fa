/*
 * Wraps an int status and a list of ListBean rows made only of strings, all read through getters
 * with nothing here to change them.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class VipWelfareBean {

    private int status;
    private List<VipWelfareBean.ListBean> list;

    public int getStatus() {
        return status;
    }

    /**
     * Null when no list was set; iterating it directly would then throw.
     */
    public List<VipWelfareBean.ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String yyid;
        private String spot_title;
        private String title;
        private String ticketinfo;

        public String getYyid() {
            return yyid;
        }

        public String getSpot_title() {
            return spot_title;
        }

        public String getTitle() {
            return title;
        }

        public String getTicketinfo() {
            return ticketinfo;
        }
    }
}
