/*
 * Holds one store's configuration row as mutable fields behind pass-through accessors. Apart from
 * the two timestamp longs, every setting, the IS_ flags and money amounts included, is a String.
 * Nothing here turns a flag into a boolean or an amount into a number; each caller interprets the
 * raw text.
 */
package com.branetor.selfhelp.storage.model;

/**
 * A row of the StoreConfigInfo table, keyed by SEQNO.
 * Gson fills it from server rows, so each field is named exactly like its column.
 */
public class StoreConfigInfo {
    private String SEQNO;
    private String STORE_CODE;
    private String CLIENT_CODE;
    /**
     * CLOUD, STORE_TYPE, ROUND and the other switches accept any text. The class keeps no list of
     * allowed values, so an unexpected value reaches callers as is.
     */
    private String CLOUD;
    private String STORE_TYPE;
    /**
     * The timestamps are primitive longs whose unit is not fixed here; an unset value reads 0.
     */
    private long CREATETIME;
    private long UPDATETIME;
    private String ROUND;
    private String SET_MEAL;
    private String DISCOUNT;
    private String LOGOUT;
    /**
     * OD_MONEY and CARD_COST are amounts stored as text. new BigDecimal(value) rejects null with
     * NullPointerException and "" with NumberFormatException, so guard against both before
     * arithmetic.
     */
    private String OD_MONEY;
    /**
     * ONLINE_DISCOUNT, INLINE_DISCOUNT and DISCOUNT are three independent fields; nothing here
     * combines them or decides which one applies.
     */
    private String ONLINE_DISCOUNT;
    private String INLINE_DISCOUNT;
    private String TAKE_OUT_CHECK;
    private String IS_MEMBER_JOIN;
    private String CARD_COST;
    private String SUBSIDY_JUDGE;
    private String PRICING;
    /**
     * Flags held as String must be compared with equals, since == compares references and two
     * equal strings built at runtime can be different objects. Writing
     * expected.equals(getIS_AUTO_PRINT()) with the literal first returns false on null instead of
     * throwing.
     */
    private String IS_OPEN_SCAN_DESK;
    private String IS_AUTO_PRINT;

    public String getSEQNO() {
        return SEQNO;
    }

    public void setSEQNO(String SEQNO) {
        this.SEQNO = SEQNO;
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

    public String getCLOUD() {
        return CLOUD;
    }

    public void setCLOUD(String CLOUD) {
        this.CLOUD = CLOUD;
    }

    public String getSTORE_TYPE() {
        return STORE_TYPE;
    }

    public void setSTORE_TYPE(String STORE_TYPE) {
        this.STORE_TYPE = STORE_TYPE;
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

    public String getROUND() {
        return ROUND;
    }

    public void setROUND(String ROUND) {
        this.ROUND = ROUND;
    }

    public String getSET_MEAL() {
        return SET_MEAL;
    }

    public void setSET_MEAL(String SET_MEAL) {
        this.SET_MEAL = SET_MEAL;
    }

    public String getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(String DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public String getLOGOUT() {
        return LOGOUT;
    }

    public void setLOGOUT(String LOGOUT) {
        this.LOGOUT = LOGOUT;
    }

    public String getOD_MONEY() {
        return OD_MONEY;
    }

    public void setOD_MONEY(String OD_MONEY) {
        this.OD_MONEY = OD_MONEY;
    }

    public String getONLINE_DISCOUNT() {
        return ONLINE_DISCOUNT;
    }

    public void setONLINE_DISCOUNT(String ONLINE_DISCOUNT) {
        this.ONLINE_DISCOUNT = ONLINE_DISCOUNT;
    }

    public String getINLINE_DISCOUNT() {
        return INLINE_DISCOUNT;
    }

    public void setINLINE_DISCOUNT(String INLINE_DISCOUNT) {
        this.INLINE_DISCOUNT = INLINE_DISCOUNT;
    }

    public String getTAKE_OUT_CHECK() {
        return TAKE_OUT_CHECK;
    }

    public void setTAKE_OUT_CHECK(String TAKE_OUT_CHECK) {
        this.TAKE_OUT_CHECK = TAKE_OUT_CHECK;
    }

    public String getIS_MEMBER_JOIN() {
        return IS_MEMBER_JOIN;
    }

    public void setIS_MEMBER_JOIN(String IS_MEMBER_JOIN) {
        this.IS_MEMBER_JOIN = IS_MEMBER_JOIN;
    }

    public String getCARD_COST() {
        return CARD_COST;
    }

    public void setCARD_COST(String CARD_COST) {
        this.CARD_COST = CARD_COST;
    }

    public String getSUBSIDY_JUDGE() {
        return SUBSIDY_JUDGE;
    }

    public void setSUBSIDY_JUDGE(String SUBSIDY_JUDGE) {
        this.SUBSIDY_JUDGE = SUBSIDY_JUDGE;
    }

    public String getPRICING() {
        return PRICING;
    }

    public void setPRICING(String PRICING) {
        this.PRICING = PRICING;
    }

    public String getIS_OPEN_SCAN_DESK() {
        return IS_OPEN_SCAN_DESK;
    }

    public void setIS_OPEN_SCAN_DESK(String IS_OPEN_SCAN_DESK) {
        this.IS_OPEN_SCAN_DESK = IS_OPEN_SCAN_DESK;
    }

    public String getIS_AUTO_PRINT() {
        return IS_AUTO_PRINT;
    }

    public void setIS_AUTO_PRINT(String IS_AUTO_PRINT) {
        this.IS_AUTO_PRINT = IS_AUTO_PRINT;
    }
}
