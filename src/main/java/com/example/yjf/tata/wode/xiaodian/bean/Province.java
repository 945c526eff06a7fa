/*
 * Plain province record with public id and name.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

public class Province {

    public String id;
    public String name;
}
