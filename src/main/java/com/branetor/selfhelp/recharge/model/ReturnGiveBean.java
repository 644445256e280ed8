/*
 * Adds a read-only list of GiveBean rules to the common code and message. The list has no setter.
 */
package com.branetor.selfhelp.recharge.model;

import com.branetor.selfhelp.net.model.BaseReturnBean;
import com.branetor.selfhelp.net.model.GiveBean;

import java.util.List;

/**
 * 充值规则表返回参数，data为充值金额及赠送金额列表
 */
public class ReturnGiveBean extends BaseReturnBean {
    private List<GiveBean> data;

    public List<GiveBean> getData() {
        return data;
    }
}
