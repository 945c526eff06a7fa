package com.example.yjf.tata.base.bean;

/**
 * tt/service/cityList.do：按经纬度得到当前所在的开通城市
 */
public class OpenCityBean {

    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String area_id;
        private String area_name;

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }
    }
}
