/*
 * Response model extending BaseReturnBean that carries one ConfigParameter as its data payload,
 * stored as given and null until set.
 */
package com.branetor.selfhelp.net.model;

import com.branetor.selfhelp.authorize.model.ConfigParameter;

/**
 * 校验关键状态返回参数
 */
public class ReturnConfigDataBean extends BaseReturnBean {

    private ConfigParameter data;

    public ConfigParameter getData() {
        return data;
    }

    public void setData(ConfigParameter data) {
        this.data = data;
    }

}
