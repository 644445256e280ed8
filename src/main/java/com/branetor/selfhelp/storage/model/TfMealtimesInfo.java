/*
 * Holds one meal-time row as mutable fields with pass-through accessors. It has UPDATETIME but no
 * CREATETIME field, so Gson ignores a CREATETIME member in server data rather than storing it.
 */
package com.branetor.selfhelp.storage.model;

/**
 * A row of the TfMealtimesInfo table, keyed by MT_ID.
 * Gson fills it from server rows, so each field is named exactly like its column.
 */
public class TfMealtimesInfo {
    private String MT_ID;
    private String MT_NAME;
    /**
     * STARTTIME and ENDTIME are text with no format or ordering checked. A window whose end
     * precedes its start, or one crossing midnight, is stored as given and left for callers to
     * interpret.
     */
    private String STARTTIME;
    private String ENDTIME;
    private String MT_STATUS;
    /**
     * A primitive long, so it reads 0 when unset.
     */
    private long UPDATETIME;
    private String CLIENT_CODE;
    private String STORE_CODE;

    public String getMT_ID() {
        return MT_ID;
    }

    public void setMT_ID(String MT_ID) {
        this.MT_ID = MT_ID;
    }

    public String getMT_NAME() {
        return MT_NAME;
    }

    public void setMT_NAME(String MT_NAME) {
        this.MT_NAME = MT_NAME;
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

    public String getMT_STATUS() {
        return MT_STATUS;
    }

    public void setMT_STATUS(String MT_STATUS) {
        this.MT_STATUS = MT_STATUS;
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

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }
}
