/*
 * Holds one consumption order with its detail lines. getCREATETIME_Long parses the stored time
 * text.
 */
package com.branetor.selfhelp.statistics.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单中的一笔消费订单：订单号、创建时间（毫秒）、金额及商品明细
 */
public class OrderData {
    private String COR_ID;
    private String CREATETIME;
    private String CCR_MONEY;
    /**
     * Starts as an empty list, so a fresh object returns an empty list rather than null unless the
     * field is overwritten.
     */
    private List<CommodityDetail> commodityDetials = new ArrayList<>();

    public String getCOR_ID() {
        return COR_ID;
    }

    public String getCREATETIME() {
        return CREATETIME;
    }

    public long getCREATETIME_Long() {
        // Long.parseLong throws NumberFormatException on null or non-integer text: "1500" gives
        // 1500, while "12.5" fails.
        return Long.parseLong(CREATETIME);
    }

    public String getCCR_MONEY() {
        return CCR_MONEY;
    }

    public List<CommodityDetail> getCommodityDetials() {
        return commodityDetials;
    }
}
