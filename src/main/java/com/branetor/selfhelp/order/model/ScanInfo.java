/*
 * Groups the data of one scan into a Serializable bean: client code, store code, machine number,
 * an auth code, a money amount and corId, along with the CommodityDetil lines. Every amount is
 * kept as a String, exactly as set. The getters and setters only store and return values.
 */
package com.branetor.selfhelp.order.model;

import java.io.Serializable;
import java.util.List;

public class ScanInfo implements Serializable {
    private String clientCode;
    private String storeCode;
    private String machineNo;
    private String authCode;
    private String money;
    private String corId;
    private List<CommodityDetil> commodityDetils;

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

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCorId() {
        return corId;
    }

    public void setCorId(String corId) {
        this.corId = corId;
    }

    /**
     * Returns the stored list reference, which is null until setCommodityDetils is called.
     */
    public List<CommodityDetil> getCommodityDetils() {
        return commodityDetils;
    }

    public void setCommodityDetils(List<CommodityDetil> commodityDetils) {
        this.commodityDetils = commodityDetils;
    }
}
