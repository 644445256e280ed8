/*
 * Holds one store record as plain fields with one getter and one setter per column, and does no
 * validation: setters store what they get, null included. When the source row lacks a column, the
 * text fields stay null and the three long fields stay 0.
 */
package com.branetor.selfhelp.storage.model;

/**
 * A row of the TfStoreRecordInfo table, keyed by STORE_ID.
 * Gson fills it from server rows, so each field is named exactly like its column.
 */
public class TfStoreRecordInfo {
    /**
     * Key of the row. STORE_CODE beside it is a separate column, and nothing here ties the two
     * together or checks that either is set.
     */
    private String STORE_ID;
    private String STORE_NAME;
    private String STORE_ADDR;
    private String STORE_STATUS;
    private String STORE_CODE;
    /**
     * CREATETIME, UPDATETIME and VAILD_TIME are longs with no unit applied here. VAILD_TIME must
     * keep exactly that spelling to match its column.
     */
    private long CREATETIME;
    private long UPDATETIME;
    private String CLIENT_CODE;
    private String STORE_DUTY_PERSON;
    private String STORE_DUTY_PHONE;
    /**
     * SYN_STATUS is a free String, and no allowed values are defined or checked here.
     */
    private String SYN_STATUS;
    private long VAILD_TIME;
    /**
     * APPID, SECRET and SMS are plain Strings. Their getters return them unchanged, and nothing
     * here masks or transforms them.
     */
    private String APPID;
    private String SECRET;
    private String SMS;

    public String getSTORE_ID() {
        return STORE_ID;
    }

    public void setSTORE_ID(String STORE_ID) {
        this.STORE_ID = STORE_ID;
    }

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    public void setSTORE_NAME(String STORE_NAME) {
        this.STORE_NAME = STORE_NAME;
    }

    public String getSTORE_ADDR() {
        return STORE_ADDR;
    }

    public void setSTORE_ADDR(String STORE_ADDR) {
        this.STORE_ADDR = STORE_ADDR;
    }

    public String getSTORE_STATUS() {
        return STORE_STATUS;
    }

    public void setSTORE_STATUS(String STORE_STATUS) {
        this.STORE_STATUS = STORE_STATUS;
    }

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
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

    public String getCLIENT_CODE() {
        return CLIENT_CODE;
    }

    public void setCLIENT_CODE(String CLIENT_CODE) {
        this.CLIENT_CODE = CLIENT_CODE;
    }

    public String getSTORE_DUTY_PERSON() {
        return STORE_DUTY_PERSON;
    }

    public void setSTORE_DUTY_PERSON(String STORE_DUTY_PERSON) {
        this.STORE_DUTY_PERSON = STORE_DUTY_PERSON;
    }

    public String getSTORE_DUTY_PHONE() {
        return STORE_DUTY_PHONE;
    }

    public void setSTORE_DUTY_PHONE(String STORE_DUTY_PHONE) {
        this.STORE_DUTY_PHONE = STORE_DUTY_PHONE;
    }

    public String getSYN_STATUS() {
        return SYN_STATUS;
    }

    public void setSYN_STATUS(String SYN_STATUS) {
        this.SYN_STATUS = SYN_STATUS;
    }

    public long getVAILD_TIME() {
        return VAILD_TIME;
    }

    public void setVAILD_TIME(long VAILD_TIME) {
        this.VAILD_TIME = VAILD_TIME;
    }

    public String getAPPID() {
        return APPID;
    }

    public void setAPPID(String APPID) {
        this.APPID = APPID;
    }

    public String getSECRET() {
        return SECRET;
    }

    public void setSECRET(String SECRET) {
        this.SECRET = SECRET;
    }

    public String getSMS() {
        return SMS;
    }

    public void setSMS(String SMS) {
        this.SMS = SMS;
    }
}
