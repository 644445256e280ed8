/*
 * Holds one card row as mutable fields with pass-through accessors. The key IC_ID, the links MI_ID
 * and U_ID, and both card numbers are Strings. They therefore keep leading zeros and any length
 * the data carries, so "007" stays "007" where an int would become 7, but they match only by exact
 * text.
 */
package com.branetor.selfhelp.storage.model;

/**
 * A row of the TfCardinfo table, keyed by IC_ID.
 * Gson fills it from server rows, so each field is named exactly like its column.
 */
public class TfCardinfo {
    private String IC_ID;
    /**
     * The timestamps are primitive longs whose unit is not fixed here; an unset value reads 0.
     */
    private long CREATETIME;
    private long UPDATETIME;
    private String IC_TYPE;
    private String MI_ID;
    /**
     * IC_SERIAL_NUMBER and IC_SN are separate fields with no rule tying them together; setting one
     * leaves the other as it was.
     */
    private String IC_SERIAL_NUMBER;
    private String U_ID;
    /**
     * IC_STATUS is free text with no allowed set. Compare it with equals, not ==, since == checks
     * reference identity.
     */
    private String IC_STATUS;
    private String STORE_CODE;
    private String CLIENT_CODE;
    private String IC_SN;

    public String getIC_ID() {
        return IC_ID;
    }

    public void setIC_ID(String IC_ID) {
        this.IC_ID = IC_ID;
    }

    public long getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(long CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public long getUPDATETIME() {
        return UPDATETIME;
    }

    public void setUPDATETIME(long UPDATETIME) {
        this.UPDATETIME = UPDATETIME;
    }

    public String getIC_TYPE() {
        return IC_TYPE;
    }

    public void setIC_TYPE(String IC_TYPE) {
        this.IC_TYPE = IC_TYPE;
    }

    public String getMI_ID() {
        return MI_ID;
    }

    public void setMI_ID(String MI_ID) {
        this.MI_ID = MI_ID;
    }

    public String getIC_SERIAL_NUMBER() {
        return IC_SERIAL_NUMBER;
    }

    public void setIC_SERIAL_NUMBER(String IC_SERIAL_NUMBER) {
        this.IC_SERIAL_NUMBER = IC_SERIAL_NUMBER;
    }

    public String getU_ID() {
        return U_ID;
    }

    public void setU_ID(String U_ID) {
        this.U_ID = U_ID;
    }

    public String getIC_STATUS() {
        return IC_STATUS;
    }

    public void setIC_STATUS(String IC_STATUS) {
        this.IC_STATUS = IC_STATUS;
    }

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }

    public String getCLIENT_CODE() {
        return CLIENT_CODE;
    }

    public void setCLIENT_CODE(String CLIENT_CODE) {
        this.CLIENT_CODE = CLIENT_CODE;
    }

    public String getIC_SN() {
        return IC_SN;
    }

    public void setIC_SN(String IC_SN) {
        this.IC_SN = IC_SN;
    }
}
