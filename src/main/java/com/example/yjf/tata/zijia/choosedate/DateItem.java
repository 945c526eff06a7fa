/*
 * Holds one cell of a date picker: day, year and month as strings, a price string, an int type,
 * and flags for whether the cell is picked and whether it may be picked. Each field has only a
 * plain getter and setter.
 */
package com.example.yjf.tata.zijia.choosedate;

public class DateItem {
    private int type;
    private String ticket_price;
    private String date;
    private String year;
    private String month;
    private boolean selected;
    /**
     * Starts true, so a new item can be picked until setCanSelected(false) is called.
     */
    private boolean canSelected = true;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTicket_price() {
        return ticket_price;
    }

    public void setTicket_price(String ticket_price) {
        this.ticket_price = ticket_price;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCanSelected() {
        return canSelected;
    }

    public void setCanSelected(boolean canSelected) {
        this.canSelected = canSelected;
    }
}
