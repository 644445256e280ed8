/*
 * Holds one goods line of an order as strings. The only constructor sets just the name, and the
 * other fields have getters but no setters, so they stay null in objects built with it.
 */
package com.branetor.selfhelp.statistics.model;

/**
 * 订单中的一行商品：商品id、名称、数量、单价及小计
 */
public class CommodityDetail {
    private String ciId;
    private String ciName;
    private String ciNumber;
    private String ciUnitPrice;
    private String ciPrice;

    public CommodityDetail(String ciName) {
        this.ciName = ciName;
    }

    public String getCiId() {
        return ciId;
    }

    public String getCiName() {
        return ciName;
    }

    public String getCiNumber() {
        return ciNumber;
    }

    public String getCiUnitPrice() {
        return ciUnitPrice;
    }

    public String getCiPrice() {
        return ciPrice;
    }
}
