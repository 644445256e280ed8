/*
 * Holds one discount row as mutable fields with pass-through accessors. It carries a type, a
 * status, a start and end, and ten rate columns, all as Strings. Nothing here checks that the
 * period is ordered, that the status is current or that any rate is numeric, so applying a
 * discount is left entirely to callers.
 */
package com.branetor.selfhelp.storage.model;

/**
 * A row of the TfDiscountRecordInfo table, keyed by SEQNO.
 * Gson fills it from server rows, so each field is named exactly like its column.
 */
public class TfDiscountRecordInfo {
    private String SEQNO;
    /**
     * DISCOUNT_TYPE accepts any text; no set of types is defined here.
     */
    private String DISCOUNT_TYPE;
    /**
     * The timestamps are primitive longs whose unit is not fixed here; an unset value reads 0.
     */
    private long CREATETIME;
    private long UPDATETIME;
    /**
     * STARTTIME and ENDTIME are Strings, unlike the long CREATETIME and UPDATETIME, so no format
     * is enforced. Comparing them as text gives time order only when both use the same zero-padded
     * layout: "09:00" sorts before "10:00", but "9:00" sorts after it.
     */
    private String STARTTIME;
    private String ENDTIME;
    private String STORE_CODE;
    private String CLIENT_CODE;
    private String DISCOUNT_STATUS;
    /**
     * The ten rates are distinct fields, not an array. Selecting one by number means mapping 1 to
     * getDISCOUNT_RATE_C1() and so on up to 10 and getDISCOUNT_RATE_C10().
     */
    private String DISCOUNT_RATE_C1;
    private String DISCOUNT_RATE_C2;
    private String DISCOUNT_RATE_C3;
    private String DISCOUNT_RATE_C4;
    private String DISCOUNT_RATE_C5;
    private String DISCOUNT_RATE_C6;
    private String DISCOUNT_RATE_C7;
    private String DISCOUNT_RATE_C8;
    private String DISCOUNT_RATE_C9;
    /**
     * Any rate may be null when its column is absent. Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on "", so check each rate before use.
     */
    private String DISCOUNT_RATE_C10;

    public String getSEQNO() {
        return SEQNO;
    }

    public void setSEQNO(String SEQNO) {
        this.SEQNO = SEQNO;
    }

    public String getDISCOUNT_TYPE() {
        return DISCOUNT_TYPE;
    }

    public void setDISCOUNT_TYPE(String DISCOUNT_TYPE) {
        this.DISCOUNT_TYPE = DISCOUNT_TYPE;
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

    public String getSTARTTIME() {
        return STARTTIME;
    }

    public void setSTARTTIME(String STARTTIME) {
        this.STARTTIME = STARTTIME;
    }

    public String getENDTIME() {
        return ENDTIME;
    }

    public void setENDTIME(String ENDTIME) {
        this.ENDTIME = ENDTIME;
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

    public String getDISCOUNT_STATUS() {
        return DISCOUNT_STATUS;
    }

    public void setDISCOUNT_STATUS(String DISCOUNT_STATUS) {
        this.DISCOUNT_STATUS = DISCOUNT_STATUS;
    }

    public String getDISCOUNT_RATE_C1() {
        return DISCOUNT_RATE_C1;
    }

    public void setDISCOUNT_RATE_C1(String DISCOUNT_RATE_C1) {
        this.DISCOUNT_RATE_C1 = DISCOUNT_RATE_C1;
    }

    public String getDISCOUNT_RATE_C2() {
        return DISCOUNT_RATE_C2;
    }

    public void setDISCOUNT_RATE_C2(String DISCOUNT_RATE_C2) {
        this.DISCOUNT_RATE_C2 = DISCOUNT_RATE_C2;
    }

    public String getDISCOUNT_RATE_C3() {
        return DISCOUNT_RATE_C3;
    }

    public void setDISCOUNT_RATE_C3(String DISCOUNT_RATE_C3) {
        this.DISCOUNT_RATE_C3 = DISCOUNT_RATE_C3;
    }

    public String getDISCOUNT_RATE_C4() {
        return DISCOUNT_RATE_C4;
    }

    public void setDISCOUNT_RATE_C4(String DISCOUNT_RATE_C4) {
        this.DISCOUNT_RATE_C4 = DISCOUNT_RATE_C4;
    }

    public String getDISCOUNT_RATE_C5() {
        return DISCOUNT_RATE_C5;
    }

    public void setDISCOUNT_RATE_C5(String DISCOUNT_RATE_C5) {
        this.DISCOUNT_RATE_C5 = DISCOUNT_RATE_C5;
    }

    public String getDISCOUNT_RATE_C6() {
        return DISCOUNT_RATE_C6;
    }

    public void setDISCOUNT_RATE_C6(String DISCOUNT_RATE_C6) {
        this.DISCOUNT_RATE_C6 = DISCOUNT_RATE_C6;
    }

    public String getDISCOUNT_RATE_C7() {
        return DISCOUNT_RATE_C7;
    }

    public void setDISCOUNT_RATE_C7(String DISCOUNT_RATE_C7) {
        this.DISCOUNT_RATE_C7 = DISCOUNT_RATE_C7;
    }

    public String getDISCOUNT_RATE_C8() {
        return DISCOUNT_RATE_C8;
    }

    public void setDISCOUNT_RATE_C8(String DISCOUNT_RATE_C8) {
        this.DISCOUNT_RATE_C8 = DISCOUNT_RATE_C8;
    }

    public String getDISCOUNT_RATE_C9() {
        return DISCOUNT_RATE_C9;
    }

    public void setDISCOUNT_RATE_C9(String DISCOUNT_RATE_C9) {
        this.DISCOUNT_RATE_C9 = DISCOUNT_RATE_C9;
    }

    public String getDISCOUNT_RATE_C10() {
        return DISCOUNT_RATE_C10;
    }

    public void setDISCOUNT_RATE_C10(String DISCOUNT_RATE_C10) {
        this.DISCOUNT_RATE_C10 = DISCOUNT_RATE_C10;
    }
}
