/*
 * Holds one recharge record as four strings with getters only, so the creation time stays text and
 * any conversion to a number happens in the caller.
 */
package com.branetor.selfhelp.statistics.model;

/**
 * 账单中的一笔充值：充值单号、创建时间（毫秒）、金额及充值方式
 */
public class RechargeBillBean {
    private String RECHARGE_ID;
    private String CREATETIME;
    private String RECHARGE_MONEY;
    private String RECHARGE_TYPE;

    public String getRECHARGE_ID() {
        return RECHARGE_ID;
    }

    public String getCREATETIME() {
        return CREATETIME;
    }

    public String getRECHARGE_MONEY() {
        return RECHARGE_MONEY;
    }

    public String getRECHARGE_TYPE() {
        return RECHARGE_TYPE;
    }
}
