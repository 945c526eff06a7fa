/*
 * Holds a single integer, circle_verif, exposed only through its getter.
 */
package com.example.yjf.tata.faxian.bean;

public class CircleVerifBean {
    private int circle_verif;

    public int getCircle_verif() {
        return circle_verif;
    }
}
