/*
 * Response model that extends BaseReturnBean and carries one BindingMemberInfo as its data
 * payload, read and written through getData and setData.
 */
package com.branetor.selfhelp.net.model;

import com.branetor.selfhelp.bindingdisc.model.BindingMemberInfo;

//绑定券返回
public class BinderPlateReturnBean extends BaseReturnBean {
    private BindingMemberInfo data;

    public BindingMemberInfo getData() {
        return data;
    }

    public void setData(BindingMemberInfo data) {
        this.data = data;
    }
}
