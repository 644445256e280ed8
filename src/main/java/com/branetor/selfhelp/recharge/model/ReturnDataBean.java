/*
 * Adds an untyped data field to the common answer, so each caller decides how to convert the rows
 * of the page.
 */
package com.branetor.selfhelp.recharge.model;

import com.branetor.selfhelp.net.model.BaseReturnBean;

/**
 * 数据同步返回参数，data为该表一页的数据行
 */
public class ReturnDataBean extends BaseReturnBean {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
