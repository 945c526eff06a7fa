/*
 * Holds one spec row being edited when goods are set up: header, name, stock, price, member price
 * and a check flag. The row is built through the constructor and then changed through the setters.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

public class GoodsSpecesSetBean {

    /**
     * Selection state of the row, set through the constructor or setCheck.
     */
    private boolean check;
    private String price;
    /**
     * Stock, price and member price are held as text straight from the input.
     */
    private String kucun;
    private String vipprice;
    /**
     * Neither the constructor nor any setter fills id, so it stays null on objects built here.
     */
    private String id;
    private String name;
    private String head;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }

    public String getVipprice() {
        return vipprice;
    }

    public void setVipprice(String vipprice) {
        this.vipprice = vipprice;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Parameter order (head, name, kucun, price, vipprice, check) differs from the field order, so
     * calls must follow this order.
     */
    public GoodsSpecesSetBean(String head, String name, String kucun, String price, String vipprice, boolean check) {
        this.head = head;
        this.name = name;
        this.kucun = kucun;
        this.price = price;
        this.vipprice = vipprice;
        this.check = check;
    }
}
