/*
 * Holds one paid order as six string fields: number, time, goods name, count, amount and pay type,
 * each with a plain getter and setter. Count and amount are text, so any arithmetic or formatting
 * happens outside this class.
 */
package com.branetor.selfhelp.order.model;

/**
 * One of today's orders paid on the order page, kept in memory and listed by MyOrderDialog.
 */
public class MyOrderBean {
    private String OrderNo;
    /**
     * The time is stored as text, so comparing two values compares strings, not instants.
     */
    private String Time;
    private String Name;
    private String Num;
    private String Money;
    private String PayType;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }
}
