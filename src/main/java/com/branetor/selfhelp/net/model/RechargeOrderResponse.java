/*
 * Extends the common answer with a list of RechargeBillBean rows and a total held as a string.
 * Neither field has a setter.
 */
package com.branetor.selfhelp.net.model;

import com.branetor.selfhelp.statistics.model.RechargeBillBean;

import java.util.List;

/**
 * 在线充值账单返回参数，data为充值记录列表，totalMoney为充值总额
 */
public class RechargeOrderResponse extends BaseReturnBean {
    private List<RechargeBillBean> data;
    private String totalMoney;

    public List<RechargeBillBean> getData() {
        return data;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}
