/*
 * Gson target for the ID card check reply. Gson fills the fields by their JSON names, and callers
 * read them through the getters.
 */
package com.example.yjf.tata.utils;

/**
 * 身份证实名校验结果：code 为 "0" 时查询成功，result.res 为 "1" 表示姓名和身份证号一致
 */
public class IDCardBean {

    private String code;
    private String message;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Nested object under the result key, holding the checked person's details and the match flag
     * res.
     */
    public static class ResultBean {
        private String name;
        private String idcard;
        private String res;
        private String description;
        private String sex;
        private String birthday;
        private String address;

        public String getRes() {
            return res;
        }

        public String getDescription() {
            return description;
        }

        public String getSex() {
            return sex;
        }

        public String getAddress() {
            return address;
        }
    }
}
