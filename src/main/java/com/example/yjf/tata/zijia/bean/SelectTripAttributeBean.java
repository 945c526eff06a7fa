/*
 * Only wraps ContentBean, which holds one name string read through getName.
 */
package com.example.yjf.tata.zijia.bean;

public class SelectTripAttributeBean {

    public static class ContentBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
