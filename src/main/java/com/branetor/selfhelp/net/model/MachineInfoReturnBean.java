/*
 * Response model extending BaseReturnBean whose data payload is a list of MachineInfoBean entries.
 * The list is stored by reference and is null until set.
 */
package com.branetor.selfhelp.net.model;

import com.branetor.selfhelp.comment.model.MachineInfoBean;

import java.util.List;

//机具信息返回
public class MachineInfoReturnBean extends BaseReturnBean {
    private List<MachineInfoBean> data;

    public List<MachineInfoBean> getData() {
        return data;
    }

    public void setData(List<MachineInfoBean> data) {
        this.data = data;
    }
}
