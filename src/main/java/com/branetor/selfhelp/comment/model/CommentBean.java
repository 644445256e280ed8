/*
 * Holds the fields of one evaluation as plain strings: scores for a commodity, a person, a store,
 * an order and a machine, free text content, and the identifiers that tie it to a client, store,
 * order, commodity and person. It has no logic; each getter returns exactly what its setter
 * stored, or null until it is set.
 */
package com.branetor.selfhelp.comment.model;

/**
 * Fields are package-private, so other classes in this package can read or write them without
 * going through the accessors.
 */
public class CommentBean {

    String evaluateFlag;

    public String getMachineScore() {
        return machineScore;
    }

    public void setMachineScore(String machineScore) {
        this.machineScore = machineScore;
    }

    String machineNo;
    String machineScore;

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonNo() {
        return personNo;
    }

    public void setPersonNo(String personNo) {
        this.personNo = personNo;
    }

    public String getPersonPhone() {
        return personPhone;
    }

    public void setPersonPhone(String personPhone) {
        this.personPhone = personPhone;
    }

    String personName;
    String personNo;
    String personPhone;

    String clientCode;
    String storeCode;
    /**
     * Scores are kept as strings, so any number parsing or range check is left to the code that
     * fills or reads this bean.
     */
    String commodityScore;
    String evaluateContent;
    String personScore;
    String storeScore;
    String orderScore;

    String ciId;
    String orderId;

    public String getCommodityScore() {
        return commodityScore;
    }

    public void setCommodityScore(String commodityScore) {
        this.commodityScore = commodityScore;
    }

    /**
     * This is kept apart from personNo and personId; all three are independent strings, and
     * nothing here links them.
     */
    String evaluatePersonSeqno;

    public String getCiId() {
        return ciId;
    }

    public void setCiId(String ciId) {
        this.ciId = ciId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderScore() {
        return orderScore;
    }

    public void setOrderScore(String orderScore) {
        this.orderScore = orderScore;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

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

    public String getEvaluateFlag() {
        return evaluateFlag;
    }

    public void setEvaluateFlag(String evaluateFlag) {
        this.evaluateFlag = evaluateFlag;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getPersonScore() {
        return personScore;
    }

    public void setPersonScore(String personScore) {
        this.personScore = personScore;
    }

    public String getEvaluatePersonSeqno() {
        return evaluatePersonSeqno;
    }

    public void setEvaluatePersonSeqno(String evaluatePersonSeqno) {
        this.evaluatePersonSeqno = evaluatePersonSeqno;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    String personId;
}
