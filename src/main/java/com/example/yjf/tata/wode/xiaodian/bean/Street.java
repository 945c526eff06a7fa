/*
 * Plain street record holding only a name.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

public class Street {

    public String name;
}
