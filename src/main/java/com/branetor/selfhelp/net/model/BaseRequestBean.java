/*
 * Holds the client, store and machine identifiers shared by requests, as three mutable string
 * fields with plain accessors.
 */
package com.branetor.selfhelp.net.model;

/**
 * 请求的公共字段：客户代码、店铺代码、机器编号
 */
public class BaseRequestBean {
    /**
     * None of the fields is checked or defaulted, so each stays null until its setter is called.
     */
    private String clientCode;
    private String storeCode;
    private String machineNo;

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }
}
