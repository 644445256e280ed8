/*
 * Holds one row as plain mutable state: twelve private fields, each with a getter and a setter
 * that read or write it directly, with no validation, conversion or defaulting in between. The
 * class does not override equals or hashCode, so two instances with the same SEQNO compare unequal
 * and both survive in a HashSet.
 */
package com.branetor.selfhelp.storage.model;

/**
 * A row of the CommodityEditionInfo table, keyed by SEQNO.
 * Gson fills it from server rows, so each field is named exactly like its column.
 */
public class CommodityEditionInfo {
    private String SEQNO;
    /**
     * CI_ID is a primitive int, so a row whose data omits it reads back as 0 and cannot be told
     * apart from a real 0. A non-numeric value makes Gson's int adapter throw JsonSyntaxException
     * instead.
     */
    private int CI_ID;
    private String TYPE_ID;
    private String NAME;
    private String E_NAME;
    /**
     * SORT is text, so ordering by it is lexical: "10".compareTo("9") is negative because '1'
     * precedes '9'. Parse it first for numeric order.
     */
    private String SORT;
    private String STATUS;
    private long CREATETIME;
    private long UPDATETIME;
    private String SPEC_PRICE;
    private String STORE_CODE;
    private String CLIENT_CODE;

    public String getSEQNO() {
        return SEQNO;
    }

    public void setSEQNO(String SEQNO) {
        this.SEQNO = SEQNO;
    }

    public int getCI_ID() {
        return CI_ID;
    }

    public void setCI_ID(int CI_ID) {
        this.CI_ID = CI_ID;
    }

    public String getTYPE_ID() {
        return TYPE_ID;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getE_NAME() {
        return E_NAME;
    }

    public void setE_NAME(String E_NAME) {
        this.E_NAME = E_NAME;
    }

    public String getSORT() {
        return SORT;
    }

    public void setSORT(String SORT) {
        this.SORT = SORT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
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

    public String getSPEC_PRICE() {
        return SPEC_PRICE;
    }

    public void setSPEC_PRICE(String SPEC_PRICE) {
        this.SPEC_PRICE = SPEC_PRICE;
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
}
