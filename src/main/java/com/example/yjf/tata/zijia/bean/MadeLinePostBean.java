/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.example.yjf.tata.zijia.bean;

public class MadeLinePostBean {
}
