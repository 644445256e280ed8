/*
 * Carries one row as plain mutable fields with direct getters and setters; nothing here parses,
 * validates or relates one field to another. Most numeric-looking columns, prices and quantities
 * among them, are kept as String, while the key, the day counts and the inventory bounds are
 * primitives. The two groups behave differently on missing data: Strings stay null, primitives
 * stay 0. Callers own all parsing and every numeric rule.
 */
package com.branetor.selfhelp.storage.model;

/**
 * A row of the CommodityRecordInfo table, keyed by CI_ID.
 * Gson fills it from server rows, so each field is named exactly like its column.
 */
public class CommodityRecordInfo {
    /**
     * Primitive int key: an instance built with new and never given an id reports CI_ID 0, so 0
     * cannot mark a real record apart from an unset one.
     */
    private int CI_ID;
    private String CI_NO;
    private String CI_NAME;
    private String CI_NUMBER;
    /**
     * Prices are kept as text exactly as received, so arithmetic needs parsing, e.g. new
     * BigDecimal(getCI_PRICE()). That constructor throws NullPointerException on null and
     * NumberFormatException on text such as "" or "abc".
     */
    private String CI_PRICE;
    private String CI_NUM;
    private String CI_IMPORTPRICE;
    private String CI_SALEPRICE;
    private String CI_MEMBERPRICE;
    private String CI_UNIT;
    private String CI_VOLUM;
    /**
     * CI_DISCOUNT is a String with no range or scale enforced, so whatever form the data uses
     * reaches callers unchanged.
     */
    private String CI_DISCOUNT;
    private String CI_REMARKS;
    /**
     * CREATETIME and UPDATETIME are primitive longs whose unit is not fixed here; an unset value
     * is 0.
     */
    private long CREATETIME;
    private long UPDATETIME;
    private String USE_STATUS;
    private String CT_ID;
    private String CI_SPELL;
    private String CLIENT_CODE;
    private String STORE_CODE;
    /**
     * CI_IMPPRICE1 to CI_IMPPRICE3 are three separate fields rather than an array, so code
     * choosing one by position must map the index to the matching getter itself.
     */
    private String CI_IMPPRICE1;
    private String CI_IMPPRICE2;
    private String CI_IMPPRICE3;
    private String CI_MINPRICE;
    private String CI_CONENT;
    /**
     * The inventory bounds are doubles, and nothing checks that MIN_INVENTORY is at most
     * MAX_INVENTORY; both are 0.0 until set. Being floating point, a value such as 0.1 + 0.2
     * stored here is 0.30000000000000004, not 0.3, so compare with a tolerance.
     */
    private double MIN_INVENTORY;
    private double MAX_INVENTORY;
    private String ENGLISH_NAME;
    private String INVENTORY_STATUS;
    private String WARRANTY_STATUS;
    private String TEMP10;
    /**
     * WARRANTY_DAY and WARN_DAY are plain ints with no lower bound, so a negative or zero count
     * passes through the setters untouched.
     */
    private int WARRANTY_DAY;
    private int WARN_DAY;
    /**
     * UU_ID is held as a String and is not generated or checked here; it stays null unless the
     * data or a caller sets it.
     */
    private String UU_ID;

    /**
     * Object.equals is inherited, so two records with the same CI_ID are still different keys in a
     * HashMap. Look records up by getCI_ID() rather than by instance.
     */
    public int getCI_ID() {
        return CI_ID;
    }

    public void setCI_ID(int CI_ID) {
        this.CI_ID = CI_ID;
    }

    public String getCI_NO() {
        return CI_NO;
    }

    public void setCI_NO(String CI_NO) {
        this.CI_NO = CI_NO;
    }

    public String getCI_NAME() {
        return CI_NAME;
    }

    public void setCI_NAME(String CI_NAME) {
        this.CI_NAME = CI_NAME;
    }

    public String getCI_NUMBER() {
        return CI_NUMBER;
    }

    public void setCI_NUMBER(String CI_NUMBER) {
        this.CI_NUMBER = CI_NUMBER;
    }

    public String getCI_PRICE() {
        return CI_PRICE;
    }

    public void setCI_PRICE(String CI_PRICE) {
        this.CI_PRICE = CI_PRICE;
    }

    public String getCI_NUM() {
        return CI_NUM;
    }

    public void setCI_NUM(String CI_NUM) {
        this.CI_NUM = CI_NUM;
    }

    public String getCI_IMPORTPRICE() {
        return CI_IMPORTPRICE;
    }

    public void setCI_IMPORTPRICE(String CI_IMPORTPRICE) {
        this.CI_IMPORTPRICE = CI_IMPORTPRICE;
    }

    public String getCI_SALEPRICE() {
        return CI_SALEPRICE;
    }

    public void setCI_SALEPRICE(String CI_SALEPRICE) {
        this.CI_SALEPRICE = CI_SALEPRICE;
    }

    public String getCI_MEMBERPRICE() {
        return CI_MEMBERPRICE;
    }

    public void setCI_MEMBERPRICE(String CI_MEMBERPRICE) {
        this.CI_MEMBERPRICE = CI_MEMBERPRICE;
    }

    public String getCI_UNIT() {
        return CI_UNIT;
    }

    public void setCI_UNIT(String CI_UNIT) {
        this.CI_UNIT = CI_UNIT;
    }

    public String getCI_VOLUM() {
        return CI_VOLUM;
    }

    public void setCI_VOLUM(String CI_VOLUM) {
        this.CI_VOLUM = CI_VOLUM;
    }

    public String getCI_DISCOUNT() {
        return CI_DISCOUNT;
    }

    public void setCI_DISCOUNT(String CI_DISCOUNT) {
        this.CI_DISCOUNT = CI_DISCOUNT;
    }

    public String getCI_REMARKS() {
        return CI_REMARKS;
    }

    public void setCI_REMARKS(String CI_REMARKS) {
        this.CI_REMARKS = CI_REMARKS;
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

    public String getUSE_STATUS() {
        return USE_STATUS;
    }

    public void setUSE_STATUS(String USE_STATUS) {
        this.USE_STATUS = USE_STATUS;
    }

    public String getCT_ID() {
        return CT_ID;
    }

    public void setCT_ID(String CT_ID) {
        this.CT_ID = CT_ID;
    }

    public String getCI_SPELL() {
        return CI_SPELL;
    }

    public void setCI_SPELL(String CI_SPELL) {
        this.CI_SPELL = CI_SPELL;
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

    public String getCI_IMPPRICE1() {
        return CI_IMPPRICE1;
    }

    public void setCI_IMPPRICE1(String CI_IMPPRICE1) {
        this.CI_IMPPRICE1 = CI_IMPPRICE1;
    }

    public String getCI_IMPPRICE2() {
        return CI_IMPPRICE2;
    }

    public void setCI_IMPPRICE2(String CI_IMPPRICE2) {
        this.CI_IMPPRICE2 = CI_IMPPRICE2;
    }

    public String getCI_IMPPRICE3() {
        return CI_IMPPRICE3;
    }

    public void setCI_IMPPRICE3(String CI_IMPPRICE3) {
        this.CI_IMPPRICE3 = CI_IMPPRICE3;
    }

    public String getCI_MINPRICE() {
        return CI_MINPRICE;
    }

    public void setCI_MINPRICE(String CI_MINPRICE) {
        this.CI_MINPRICE = CI_MINPRICE;
    }

    public String getCI_CONENT() {
        return CI_CONENT;
    }

    public void setCI_CONENT(String CI_CONENT) {
        this.CI_CONENT = CI_CONENT;
    }

    public double getMIN_INVENTORY() {
        return MIN_INVENTORY;
    }

    public void setMIN_INVENTORY(double MIN_INVENTORY) {
        this.MIN_INVENTORY = MIN_INVENTORY;
    }

    public double getMAX_INVENTORY() {
        return MAX_INVENTORY;
    }

    public void setMAX_INVENTORY(double MAX_INVENTORY) {
        this.MAX_INVENTORY = MAX_INVENTORY;
    }

    public String getENGLISH_NAME() {
        return ENGLISH_NAME;
    }

    public void setENGLISH_NAME(String ENGLISH_NAME) {
        this.ENGLISH_NAME = ENGLISH_NAME;
    }

    public String getINVENTORY_STATUS() {
        return INVENTORY_STATUS;
    }

    public void setINVENTORY_STATUS(String INVENTORY_STATUS) {
        this.INVENTORY_STATUS = INVENTORY_STATUS;
    }

    public String getWARRANTY_STATUS() {
        return WARRANTY_STATUS;
    }

    public void setWARRANTY_STATUS(String WARRANTY_STATUS) {
        this.WARRANTY_STATUS = WARRANTY_STATUS;
    }

    public String getTEMP10() {
        return TEMP10;
    }

    public void setTEMP10(String TEMP10) {
        this.TEMP10 = TEMP10;
    }

    public int getWARRANTY_DAY() {
        return WARRANTY_DAY;
    }

    public void setWARRANTY_DAY(int WARRANTY_DAY) {
        this.WARRANTY_DAY = WARRANTY_DAY;
    }

    public int getWARN_DAY() {
        return WARN_DAY;
    }

    public void setWARN_DAY(int WARN_DAY) {
        this.WARN_DAY = WARN_DAY;
    }

    public String getUU_ID() {
        return UU_ID;
    }

    public void setUU_ID(String UU_ID) {
        this.UU_ID = UU_ID;
    }
}
