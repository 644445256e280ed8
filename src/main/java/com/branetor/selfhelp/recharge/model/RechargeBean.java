/*
 * Carries the eight text fields of a recharge request: client, store and machine codes, a recharge
 * flag, the recharge amount, an auth code, an id and a subsidy amount, each with a plain getter
 * and setter.
 */
package com.branetor.selfhelp.recharge.model;

public class RechargeBean {

    String clientCode;
    String storeCode;
    String machineNo;
    String rechargeFlag;
    /**
     * Amounts are kept as strings, so any number parsing or formatting is left to the code that
     * fills or reads this object.
     */
    String rechargeMoney;
    String authCode;
    String miId;
    String subsidyMoney;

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

    public String getRechargeFlag() {
        return rechargeFlag;
    }

    public void setRechargeFlag(String rechargeFlag) {
        this.rechargeFlag = rechargeFlag;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getMiId() {
        return miId;
    }

    public void setMiId(String miId) {
        this.miId = miId;
    }

    public String getSubsidyMoney() {
        return subsidyMoney;
    }

    public void setSubsidyMoney(String subsidyMoney) {
        this.subsidyMoney = subsidyMoney;
    }
}
