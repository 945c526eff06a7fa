/*
 * Holds a parsed response: an integer code, a message and a nested ContentBean of balance and
 * income figures. It has only private fields with plain getters and setters, so it works with
 * reflection-based mappers that fill fields by name.
 */
package com.example.yjf.tata.wode.qianbao.bean;

public class QianbaoBean {

    /**
     * Status code returned alongside msg; callers compare it to decide whether content is usable.
     */
    private int code;
    private ContentBean content;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested class, so it can be created without an outer QianbaoBean instance, as
     * deserializers require.
     */
    public static class ContentBean {

        /**
         * All eight figures are Strings, so a caller that needs arithmetic or comparison must
         * parse them. Absent keys stay null rather than defaulting to zero.
         */
        private String current_balance;
        private String ruzhang;
        private String zhibo_ruzhang;
        private String you;
        private String member_ruzhang;
        private String coin;
        private String all_income;
        private String member_num;

        public String getAll_income() {
            return all_income;
        }

        public void setAll_income(String all_income) {
            this.all_income = all_income;
        }

        public String getMember_num() {
            return member_num;
        }

        public void setMember_num(String member_num) {
            this.member_num = member_num;
        }

        public String getCurrent_balance() {
            return current_balance;
        }

        public void setCurrent_balance(String current_balance) {
            this.current_balance = current_balance;
        }

        public String getZhibo_ruzhang() {
            return zhibo_ruzhang;
        }

        public void setZhibo_ruzhang(String zhibo_ruzhang) {
            this.zhibo_ruzhang = zhibo_ruzhang;
        }

        public String getRuzhang() {
            return ruzhang;
        }

        public void setRuzhang(String ruzhang) {
            this.ruzhang = ruzhang;
        }

        public String getMember_ruzhang() {
            return member_ruzhang;
        }

        public void setMember_ruzhang(String member_ruzhang) {
            this.member_ruzhang = member_ruzhang;
        }

        public String getYou() {
            return you;
        }

        public void setYou(String you) {
            this.you = you;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }
    }
}
