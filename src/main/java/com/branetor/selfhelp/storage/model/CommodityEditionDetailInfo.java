/*
 * Serializable data holder for one record: string identifiers and names, two long timestamps, a
 * price kept as text, and store and client codes. Every field is private and reached only through
 * a plain getter and setter pair, with no validation, defaulting or derived values.
 */
package com.branetor.selfhelp.storage.model;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java object serialization; every field is a
 * String or a primitive long, and both serialize directly.
 */
public class CommodityEditionDetailInfo implements Serializable {

    /**
     * CDE_ID : String
     * COR_ID String
     * CDR_ID String
     * CET_ID String
     * CET_NAME String
     * CE_ID String
     * CE_NAME String
     * CREATETIME long
     * UPDATETIME long
     * SPEC_PRICE String
     * STORE_CODE String
     * CLIENT_CODE String
     */

    private String CDE_ID;
    private String COR_ID;
    private String CDR_ID;
    private String CET_ID;
    private String CET_NAME;
    private String CE_ID;
    private String CE_NAME;
    /**
     * Both time fields are primitive long, so a record whose times were never set reports 0 rather
     * than null, unlike the String fields.
     */
    private long CREATETIME;
    private long UPDATETIME;
    /**
     * The price is stored as a String; nothing here parses or checks it, so callers that need a
     * number must convert and validate it themselves.
     */
    private String SPEC_PRICE;
    private String STORE_CODE;
    private String CLIENT_CODE;

    public String getCDE_ID() {
        return CDE_ID;
    }

    public void setCDE_ID(String CDE_ID) {
        this.CDE_ID = CDE_ID;
    }

    public String getCOR_ID() {
        return COR_ID;
    }

    public void setCOR_ID(String COR_ID) {
        this.COR_ID = COR_ID;
    }

    public String getCDR_ID() {
        return CDR_ID;
    }

    public void setCDR_ID(String CDR_ID) {
        this.CDR_ID = CDR_ID;
    }

    public String getCET_ID() {
        return CET_ID;
    }

    public void setCET_ID(String CET_ID) {
        this.CET_ID = CET_ID;
    }

    public String getCET_NAME() {
        return CET_NAME;
    }

    public void setCET_NAME(String CET_NAME) {
        this.CET_NAME = CET_NAME;
    }

    public String getCE_ID() {
        return CE_ID;
    }

    public void setCE_ID(String CE_ID) {
        this.CE_ID = CE_ID;
    }

    public String getCE_NAME() {
        return CE_NAME;
    }

    public void setCE_NAME(String CE_NAME) {
        this.CE_NAME = CE_NAME;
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
