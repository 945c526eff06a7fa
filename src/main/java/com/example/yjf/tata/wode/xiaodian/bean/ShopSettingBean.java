/*
 * Gson model of a shop's settings: logo, name, phones, operating address, return details,
 * applicant type and two pmd values. All of them sit in shopinfo, which is null when the key is
 * missing.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

/**
 * Answer of shop/ttxd_infonew (parsed by Gson; fields are the JSON keys).
 */
public class ShopSettingBean {

    /**
     * 0 when the key is absent.
     */
    private int status;
    private ShopSettingBean.ShopinfoBean shopinfo;

    public int getStatus() {
        return status;
    }

    public ShopSettingBean.ShopinfoBean getShopinfo() {
        return shopinfo;
    }

    /**
     * Every field is a string and read-only.
     */
    public static class ShopinfoBean {

        /**
         * Logo as an image URL string.
         */
        private String shop_img_logo;
        private String shop_name;
        /**
         * Two phone numbers are kept apart: phone and kf_phone.
         */
        private String phone;
        private String kf_phone;
        private String operators_address;
        /**
         * Return address, its details, and the return contact and phone, each in its own field.
         */
        private String return_address;
        private String return_people;
        private String return_dec_address;
        private String return_people_phone;
        /**
         * Applicant type as in ShenFenXinXiBean.
         */
        private String person_enterprise_type;
        /**
         * pmd_type and pmd are kept as raw strings.
         */
        private String pmd_type;
        private String pmd;

        public String getShop_img_logo() {
            return shop_img_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getKf_phone() {
            return kf_phone;
        }

        public String getOperators_address() {
            return operators_address;
        }

        public String getReturn_address() {
            return return_address;
        }

        public String getReturn_people() {
            return return_people;
        }

        public String getReturn_dec_address() {
            return return_dec_address;
        }

        public String getReturn_people_phone() {
            return return_people_phone;
        }

        public String getPerson_enterprise_type() {
            return person_enterprise_type;
        }

        public String getPmd_type() {
            return pmd_type;
        }

        public String getPmd() {
            return pmd;
        }
    }
}
