/*
 * Holds one row in mutable fields with pass-through accessors. Its fields repeat those of
 * CommodityTypeRecordInfo and add DISCOUNT_RATE, yet the two classes share no supertype. Code
 * therefore cannot treat one as the other, and a change to the shared columns has to be made in
 * both.
 */
package com.branetor.selfhelp.storage.model;

/**
 * A row of the MemberTypeRecordInfo table, keyed by SEQNO.
 * Gson fills it from server rows, so each field is named exactly like its column.
 */
public class MemberTypeRecordInfo {
    private String SEQNO;
    private String TYPE_NAME;
    /**
     * Both timestamps are primitive longs, so an unset value reads 0.
     */
    private long CREATETIME;
    private long UPDATETIME;
    private String P_ID;
    private String CLIENT_CODE;
    private String STORE_CODE;
    private String STATUS;
    /**
     * As a String, SORT orders lexically, e.g. "10" before "9".
     */
    private String SORT;
    private String T_ID;
    /**
     * DISCOUNT_RATE is kept as text with no format or range enforced. A caller applying it must
     * parse it, and parsing null or "" fails, so check it before use.
     */
    private String DISCOUNT_RATE;

    public String getSEQNO() {
        return SEQNO;
    }

    public void setSEQNO(String SEQNO) {
        this.SEQNO = SEQNO;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }

    public void setTYPE_NAME(String TYPE_NAME) {
        this.TYPE_NAME = TYPE_NAME;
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

    public String getP_ID() {
        return P_ID;
    }

    public void setP_ID(String P_ID) {
        this.P_ID = P_ID;
    }

    public String getCLIENT_CODE() {
        return CLIENT_CODE;
    }

    public void setCLIENT_CODE(String CLIENT_CODE) {
        this.CLIENT_CODE = CLIENT_CODE;
    }

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSORT() {
        return SORT;
    }

    public void setSORT(String SORT) {
        this.SORT = SORT;
    }

    public String getT_ID() {
        return T_ID;
    }

    public void setT_ID(String T_ID) {
        this.T_ID = T_ID;
    }

    public String getDISCOUNT_RATE() {
        return DISCOUNT_RATE;
    }

    public void setDISCOUNT_RATE(String DISCOUNT_RATE) {
        this.DISCOUNT_RATE = DISCOUNT_RATE;
    }
}
