/*
 * Holds one member account row as mutable fields with pass-through accessors. Money columns are
 * Strings, so the class does no arithmetic: setting BALANCE does not touch TOTAL_RECHARGE_MONEY,
 * and neither setter checks sign or scale.
 */
package com.branetor.selfhelp.storage.model;

/**
 * A row of the TfMemberAccountRecordInfo table, keyed by ACCOUNT_ID.
 * Gson fills it from server rows, so each field is named exactly like its column.
 */
public class TfMemberAccountRecordInfo {
    private String ACCOUNT_ID;
    /**
     * Parse with BigDecimal rather than double for arithmetic: 0.1 + 0.2 as doubles gives
     * 0.30000000000000004, while new BigDecimal("0.1").add(new BigDecimal("0.2")) gives 0.3. A
     * null balance makes the BigDecimal constructor throw NullPointerException.
     */
    private String BALANCE;
    private String TOTAL_RECHARGE_MONEY;
    /**
     * ACCOUNT_STATUS, REFUND_STATUS and ISM_STATUS are three independent text fields; nothing here
     * keeps them consistent with one another or with BALANCE.
     */
    private String ACCOUNT_STATUS;
    private String REFUND_STATUS;
    /**
     * The timestamps are primitive longs whose unit is not fixed here; an unset value reads 0.
     */
    private long CREATETIME;
    private long UPDATETIME;
    /**
     * MI_ID and U_ID are plain Strings; the account is not resolved to a member or user here.
     */
    private String MI_ID;
    private String ACCOUNT_TYPE;
    private String STORE_CODE;
    private String CLIENT_CODE;
    private String ISM_STATUS;
    private String U_ID;

    public String getACCOUNT_ID() {
        return ACCOUNT_ID;
    }

    public void setACCOUNT_ID(String ACCOUNT_ID) {
        this.ACCOUNT_ID = ACCOUNT_ID;
    }

    public String getBALANCE() {
        return BALANCE;
    }

    public void setBALANCE(String BALANCE) {
        this.BALANCE = BALANCE;
    }

    public String getTOTAL_RECHARGE_MONEY() {
        return TOTAL_RECHARGE_MONEY;
    }

    public void setTOTAL_RECHARGE_MONEY(String TOTAL_RECHARGE_MONEY) {
        this.TOTAL_RECHARGE_MONEY = TOTAL_RECHARGE_MONEY;
    }

    public String getACCOUNT_STATUS() {
        return ACCOUNT_STATUS;
    }

    public void setACCOUNT_STATUS(String ACCOUNT_STATUS) {
        this.ACCOUNT_STATUS = ACCOUNT_STATUS;
    }

    public String getREFUND_STATUS() {
        return REFUND_STATUS;
    }

    public void setREFUND_STATUS(String REFUND_STATUS) {
        this.REFUND_STATUS = REFUND_STATUS;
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

    public String getMI_ID() {
        return MI_ID;
    }

    public void setMI_ID(String MI_ID) {
        this.MI_ID = MI_ID;
    }

    public String getACCOUNT_TYPE() {
        return ACCOUNT_TYPE;
    }

    public void setACCOUNT_TYPE(String ACCOUNT_TYPE) {
        this.ACCOUNT_TYPE = ACCOUNT_TYPE;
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

    public String getISM_STATUS() {
        return ISM_STATUS;
    }

    public void setISM_STATUS(String ISM_STATUS) {
        this.ISM_STATUS = ISM_STATUS;
    }

    public String getU_ID() {
        return U_ID;
    }

    public void setU_ID(String U_ID) {
        this.U_ID = U_ID;
    }
}
