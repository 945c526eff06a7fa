/*
 * Maps a JSON detail response onto Java objects: a message, an integer code and one ContentBean,
 * which holds text fields, two string lists and a list of name/value pairs. Gson fills every level
 * from the single string given to objectFromData, matching JSON keys to field names exactly.
 * Absent keys leave fields null (or 0 for code), so each list may be null rather than empty.
 */
package com.example.yjf.tata.shouye.bean;

import com.google.gson.Gson;

import java.util.List;

public class SelectTickIdinfoBean {


    private String msg;
    private int code;
    /**
     * A single object rather than a list. If the JSON carries an array under "content", parsing
     * throws.
     */
    private ContentBean content;

    /**
     * Each call uses a new Gson instance. A null argument returns null, and malformed text throws
     * JsonSyntaxException.
     */
    public static SelectTickIdinfoBean objectFromData(String str) {

        return new Gson().fromJson(str, SelectTickIdinfoBean.class);
    }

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

    public static class ContentBean {


        private String title;  //标题
        private String ticket_type; //类型
        /**
         * Declared as one String. A JSON array under this key cannot fill a String field and makes
         * the whole parse throw, unlike scenic_dec and guize, which expect arrays.
         */
        private String img_list; //轮播图
        /**
         * Prices are stored as text, so a JSON number such as 88 arrives as "88".
         */
        private String ptbt_prise; //普通报名价格
        private String bt_ticket_price;  //报名价格
        private String lqlj_prise; //捡漏价格
        private String ticket_price;  //门票价格
         private String member_ticket_price; //VIP价格
        private String biao_price; //原价
        private String new_type;  //购买标签
        private String instructions; //产品说明

        private String limitation;  //限定时间
        private String guarantee;   //保证
        /**
         * Gson reads the element type from the field's generic signature, so each array element
         * becomes one String, and numeric elements become their text.
         */
        private List<String> scenic_dec; //景区介绍
        private String phone;  //电话

        private List<String> guize;  //规则
        /**
         * Each element becomes a DetailsListBean. A null or absent key leaves the field null, not
         * an empty list.
         */
        private List<DetailsListBean> details_list;  //列表

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Parses a bare content object without the outer msg/code wrapper.
         */
        public static ContentBean objectFromData(String str) {

            return new Gson().fromJson(str, ContentBean.class);
        }

        public String getLimitation() {
            return limitation;
        }

        public void setLimitation(String limitation) {
            this.limitation = limitation;
        }

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public String getGuarantee() {
            return guarantee;
        }

        public void setGuarantee(String guarantee) {
            this.guarantee = guarantee;
        }

        public String getImg_list() {
            return img_list;
        }

        public void setImg_list(String img_list) {
            this.img_list = img_list;
        }

        public String getNew_type() {
            return new_type;
        }

        public String getBt_ticket_price() {
            return bt_ticket_price;
        }

        public void setBt_ticket_price(String bt_ticket_price) {
            this.bt_ticket_price = bt_ticket_price;
        }

        public void setNew_type(String new_type) {
            this.new_type = new_type;
        }

        public String getBiao_price() {
            return biao_price;
        }

        public void setBiao_price(String biao_price) {
            this.biao_price = biao_price;
        }

        public String getTicket_price() {
            return ticket_price;
        }

        public void setTicket_price(String ticket_price) {
            this.ticket_price = ticket_price;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public void setMember_ticket_price(String member_ticket_price) {
            this.member_ticket_price = member_ticket_price;
        }

        public String getPtbt_prise() {
            return ptbt_prise;
        }

        public void setPtbt_prise(String ptbt_prise) {
            this.ptbt_prise = ptbt_prise;
        }

        public String getLqlj_prise() {
            return lqlj_prise;
        }

        public void setLqlj_prise(String lqlj_prise) {
            this.lqlj_prise = lqlj_prise;
        }

        public String getTicket_type() {
            return ticket_type;
        }

        public void setTicket_type(String ticket_type) {
            this.ticket_type = ticket_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DetailsListBean> getDetails_list() {
            return details_list;
        }

        public void setDetails_list(List<DetailsListBean> details_list) {
            this.details_list = details_list;
        }

        public List<String> getGuize() {
            return guize;
        }

        public void setGuize(List<String> guize) {
            this.guize = guize;
        }

        public List<String> getScenic_dec() {
            return scenic_dec;
        }

        public void setScenic_dec(List<String> scenic_dec) {
            this.scenic_dec = scenic_dec;
        }

        /**
         * A plain name/value pair of strings. Either field is null when its key is missing from
         * that array element.
         */
        public static class DetailsListBean {
            /**
             * name : 入住设施
             * value : 无线上网,无线上网
             */

            private String name;
            private String value;

            /**
             * Parses one pair object on its own. It follows the same null and exception behaviour
             * as the outer objectFromData.
             */
            public static DetailsListBean objectFromData(String str) {

                return new Gson().fromJson(str, DetailsListBean.class);
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
