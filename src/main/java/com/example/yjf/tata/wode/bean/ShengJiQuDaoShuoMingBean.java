/*
 * Holds the parsed reply as code and msg plus a DataBean with two string lists, upgrade_rules and
 * agent_bonus, and four further strings. Fields come from same-named keys through Gson, and
 * nothing is set after parsing.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of Agent/qd_upgrade (parsed by Gson; fields are the JSON keys).
 */
public class ShengJiQuDaoShuoMingBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        /**
         * Either list is null, not empty, when its key is missing; guard before iterating.
         */
        private List<String> upgrade_rules;
        private List<String> agent_bonus;
        private String agent_name;
        /**
         * agent_num and xj_num are strings; parse them before any arithmetic.
         */
        private String agent_num;
        private String xj_name;
        private String xj_num;

        public List<String> getUpgrade_rules() {
            return upgrade_rules;
        }

        public List<String> getAgent_bonus() {
            return agent_bonus;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_num() {
            return agent_num;
        }

        public String getXj_name() {
            return xj_name;
        }

        public String getXj_num() {
            return xj_num;
        }
    }
}
