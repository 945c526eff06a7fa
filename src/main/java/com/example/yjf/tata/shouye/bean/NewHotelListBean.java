/*
 * Turns a JSON list response into Java objects: a message string, an integer code and a list of
 * ContentBean records made of mostly string fields. objectFromData hands the whole text to Gson,
 * which fills each field by matching a JSON key to the field name exactly, so renaming a field
 * silently stops it from being filled. Keys missing from the JSON leave object fields null and int
 * fields 0. Nothing here checks code or msg, so callers decide what counts as success.
 */
package com.example.yjf.tata.shouye.bean;

import com.google.gson.Gson;

import java.util.List;

public class NewHotelListBean {


    private String msg;
    /**
     * A missing "code" key leaves 0, which looks the same as an explicit 0 from the server.
     */
    private int code;
    /**
     * Stays null when the key is absent or JSON null, but an empty JSON array gives an empty list,
     * so callers that iterate must handle both cases.
     */
    private List<ContentBean> content;

    /**
     * Each call builds a fresh Gson instance, so calls share no parser state. A null argument
     * returns null. Malformed JSON, or a value that cannot fit its field (for example a
     * non-numeric string under "code"), throws JsonSyntaxException.
     */
    public static NewHotelListBean objectFromData(String str) {

        return new Gson().fromJson(str, NewHotelListBean.class);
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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One element of the content array. Gson creates it reflectively and sets fields directly, so
     * it needs no constructor or setters, and each field name must equal its JSON key.
     */
    public static class ContentBean {

        /**
         * The int adapter accepts a JSON number or a numeric string. For example, both 12 and "12"
         * give 12, while an absent key gives 0.
         */
        private int id;
        private String scenery_img;
        private String title;
        private String member_time;  //特价类型
        private String area_name;
        private String address;  //地址
        /**
         * Coordinates stay as text. Code that needs numbers must parse them itself, and a missing
         * key leaves null, which such parsing cannot accept.
         */
        private String longitude; //经度
        private String latitude;  //纬度
        /**
         * An int here, though the sight detail bean holds the same key as a String. A value of "1"
         * parses to 1, but non-numeric text makes the whole objectFromData call throw.
         */
        private int spot_type;     //是否是购买门票 并且支持使用积分
        private String distance;  //距离
        private String admission_ticket;  //会员标签  购票时间
        /**
         * Price fields are strings, so a JSON number such as 9.9 arrives as the text "9.9". No
         * arithmetic or formatting happens on them in this class.
         */
        private String member_price; //会员价格  就是游客
        private String ticket_price; //门票价格
        private String coupon; // 卡券价格
        private String biao_price;
        private String sj; //市集
        private String attribute;  //是否需要购买票
        private String refund_ticket;
        private String kf_type;   // 最上面的产品类型名字
        private String kf_name;   // 产品下面  什么套餐的区分
        private String kf_time;
        private String browse;   //浏览
        /**
         * Defaults to 0 when the key is absent, like id and spot_type.
         */
        private int hyr;        //人数
        /**
         * Any JSON scalar is kept as text, so a JSON true arrives as "true".
         */
        private String hobby;   //是否点过喜欢
        private String vip_name;   //Vip

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getMember_price() {
            return member_price;
        }

        public void setMember_price(String member_price) {
            this.member_price = member_price;
        }

        public String getTicket_price() {
            return ticket_price;
        }

        public void setTicket_price(String ticket_price) {
            this.ticket_price = ticket_price;
        }

        public String getBiao_price() {
            return biao_price;
        }

        public void setBiao_price(String biao_price) {
            this.biao_price = biao_price;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public String getRefund_ticket() {
            return refund_ticket;
        }

        public void setRefund_ticket(String refund_ticket) {
            this.refund_ticket = refund_ticket;
        }

        /**
         * Parses a single element on its own, without the msg/code envelope that the outer
         * objectFromData expects.
         */
        public static ContentBean objectFromData(String str) {

            return new Gson().fromJson(str, ContentBean.class);
        }

        public String getScenery_img() {
            return scenery_img;
        }

        public void setScenery_img(String scenery_img) {
            this.scenery_img = scenery_img;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getAdmission_ticket() {
            return admission_ticket;
        }

        public void setAdmission_ticket(String admission_ticket) {
            this.admission_ticket = admission_ticket;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMember_time() {
            return member_time;
        }

        public void setMember_time(String member_time) {
            this.member_time = member_time;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getSpot_type() {
            return spot_type;
        }

        public void setSpot_type(int spot_type) {
            this.spot_type = spot_type;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getKf_type() {
            return kf_type;
        }

        public void setKf_type(String kf_type) {
            this.kf_type = kf_type;
        }

        public String getKf_name() {
            return kf_name;
        }

        public void setKf_name(String kf_name) {
            this.kf_name = kf_name;
        }

        public String getKf_time() {
            return kf_time;
        }

        public void setKf_time(String kf_time) {
            this.kf_time = kf_time;
        }

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public int getHyr() {
            return hyr;
        }

        public void setHyr(int hyr) {
            this.hyr = hyr;
        }

        public String getVip_name() {
            return vip_name;
        }

        public void setVip_name(String vip_name) {
            this.vip_name = vip_name;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }
    }
}
