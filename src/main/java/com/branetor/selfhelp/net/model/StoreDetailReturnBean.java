/*
 * Response model extending BaseReturnBean whose data payload is a single StoreDetailBean, null
 * until setData is called.
 */
package com.branetor.selfhelp.net.model;

import com.branetor.selfhelp.comment.model.StoreDetailBean;

//商店详情返回
public class StoreDetailReturnBean extends BaseReturnBean {

    private StoreDetailBean data;

    public StoreDetailBean getData() {
        return data;
    }

    public void setData(StoreDetailBean data) {
        this.data = data;
    }

}
