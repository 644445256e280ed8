/*
 * Carries the parameters for a comment list request: a boolean flag, machine, client and store
 * codes, an evaluation person sequence number, an order id and a commodity id. Values are stored
 * as given, with no checks.
 */
package com.branetor.selfhelp.comment.model;

public class CommentListRequestBean {

    private boolean flag;
    private String machineNo;

    /**
     * isFlag and getFlag both read the same field, which stays false until setFlag is called.
     */
    public boolean isFlag() {
        return flag;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }


    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * String parameters start as null and stay null unless their setter is called.
     */
    private String clientCode;
    private String storeCode;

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

    public String getEvaluatePersonSeqno() {
        return evaluatePersonSeqno;
    }

    public void setEvaluatePersonSeqno(String evaluatePersonSeqno) {
        this.evaluatePersonSeqno = evaluatePersonSeqno;
    }

    private String evaluatePersonSeqno;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String orderId;
    private String ciId;

    public String getCiId() {
        return ciId;
    }

    public void setCiId(String ciId) {
        this.ciId = ciId;
    }
}
