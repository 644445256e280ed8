/*
 * Extends the common answer with a list of orders and a total amount held as a string. Neither
 * field has a setter.
 */
package com.branetor.selfhelp.net.model;

import com.branetor.selfhelp.statistics.model.OrderData;

import java.util.List;

/**
 * 在线消费账单返回参数，data为订单列表，totalMoney为消费总额
 */
public class ConsumerOrderResponse extends BaseReturnBean {
    private List<OrderData> data;
    private String totalMoney;

    public List<OrderData> getData() {
        return data;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}
