/*
 * Plain mutable holder for one row: each getter returns its field and each setter overwrites it,
 * with nothing checked or converted. Gson sets fields by reflection rather than through these
 * setters, so logic added to a setter would not run for rows parsed from the server.
 */
package com.branetor.selfhelp.storage.model;

/**
 * A row of the CommodityEditionTypeInfo table, keyed by SEQNO.
 * Gson fills it from server rows, so each field is named exactly like its column.
 */
public class CommodityEditionTypeInfo {
    private String SEQNO;
    private String TYPE_NAME;
    private String E_TYPE_NAME;
    /**
     * Has the same name and int type as the CI_ID key in CommodityRecordInfo, so the two compare
     * with == without parsing. An absent value stays 0.
     */
    private int CI_ID;
    private long CREATETIME;
    private long UPDATETIME;
    private String STORE_CODE;
    private String CLIENT_CODE;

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

    public String getE_TYPE_NAME() {
        return E_TYPE_NAME;
    }

    public void setE_TYPE_NAME(String E_TYPE_NAME) {
        this.E_TYPE_NAME = E_TYPE_NAME;
    }

    public int getCI_ID() {
        return CI_ID;
    }

    public void setCI_ID(int CI_ID) {
        this.CI_ID = CI_ID;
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
