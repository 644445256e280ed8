/*
 * Holds one gift record as eight strings: an ID, a recharge amount, an add-on amount, remarks, a
 * member code, two timestamps and a store code. Values are stored exactly as passed, with no
 * parsing or validation. Amounts and times stay as text, so any arithmetic or date handling must
 * parse them first.
 */
package com.branetor.selfhelp.net.model;

/**
 * 赠送bean
 */
public class GiveBean {
    /**
     * 主键ID
     */
    String ID;
    /**
     * 上充金额
     */
    String RECHARGE_AMOUNT;
    /**
     * 赠送金额
     */
    String ADD_ON_MONERY;
    /**
     * 赠送说明
     */
    String REMARKS;
    /**
     * 会员ID号
     */
    String CLIENT_CODE;
    /**
     * 创建时间
     */
    String CREATETIME;
    /**
     * 更新时间
     */
    String UPDATETIME;
    /**
     * 店面CODE
     */
    String STORE_CODE;

    /**
     * All eight arguments are Strings taken by position, so swapping two of them still compiles
     * and goes unnoticed. The parameter order matches the field order above.
     */
    public GiveBean(String ID, String RECHARGE_AMOUNT, String ADD_ON_MONERY, String REMARKS, String CLIENT_CODE, String CREATETIME, String UPDATETIME, String STORE_CODE) {
        this.ID = ID;
        this.RECHARGE_AMOUNT = RECHARGE_AMOUNT;
        this.ADD_ON_MONERY = ADD_ON_MONERY;
        this.REMARKS = REMARKS;
        this.CLIENT_CODE = CLIENT_CODE;
        this.CREATETIME = CREATETIME;
        this.UPDATETIME = UPDATETIME;
        this.STORE_CODE = STORE_CODE;
    }

    /**
     * Each accessor maps one to one onto the upper-case field of the same name. Each setter
     * replaces the value without checks, so a null that is passed in is kept as null.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getRECHARGE_AMOUNT() {
        return RECHARGE_AMOUNT;
    }

    public void setRECHARGE_AMOUNT(String RECHARGE_AMOUNT) {
        this.RECHARGE_AMOUNT = RECHARGE_AMOUNT;
    }

    public String getADD_ON_MONERY() {
        return ADD_ON_MONERY;
    }

    public void setADD_ON_MONERY(String ADD_ON_MONERY) {
        this.ADD_ON_MONERY = ADD_ON_MONERY;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public String getCLIENT_CODE() {
        return CLIENT_CODE;
    }

    public void setCLIENT_CODE(String CLIENT_CODE) {
        this.CLIENT_CODE = CLIENT_CODE;
    }

    public String getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(String CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public String getUPDATETIME() {
        return UPDATETIME;
    }

    public void setUPDATETIME(String UPDATETIME) {
        this.UPDATETIME = UPDATETIME;
    }

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }
}
