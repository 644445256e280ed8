/*
 * Response model extending BaseReturnBean whose data payload is one LeaseData object.
 */
package com.branetor.selfhelp.net.model;

public class ReturnHeartDataBean extends BaseReturnBean {
    private LeaseData data;

    public LeaseData getData() {
        return data;
    }


    public void setData(LeaseData data) {
        this.data = data;
    }
}
