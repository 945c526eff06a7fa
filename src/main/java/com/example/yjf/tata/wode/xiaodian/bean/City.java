/*
 * Plain city record with public fields and the coordinates kept as strings.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

public class City {

    public String name;
    public String latitude_city;
    public String longitude_city;
    public String province_id;
    public String id;
}
