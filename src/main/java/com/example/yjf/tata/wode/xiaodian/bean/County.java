/*
 * Plain district record linked to its city through city_id.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

public class County {

    public String name;
    public String id;
    public String city_id;
}
