/*
 * Holds one member record as plain fields with one getter and one setter per column, and has no
 * logic of its own. Every setter stores its argument unchanged, null included, and every getter
 * returns it. Text columns are Strings, and the three time-like columns are longs. A column
 * missing from the source row therefore stays null or 0.
 */
package com.branetor.selfhelp.storage.model;

/**
 * A row of the TfMemberInfo table, keyed by MI_ID.
 * Gson fills it from server rows, so each field is named exactly like its column.
 */
public class TfMemberInfo {
    /**
     * Key of the row. Nothing here checks that it is set, so an instance built by hand starts with
     * it null.
     */
    private String MI_ID;
    private String MI_NO;
    private String MI_NAME;
    private String MI_PHONE;
    private String MI_PAPERWORK_NO;
    private String MI_PASSWORD;
    private String MI_ADDR;
    private String MI_STATUS;
    private String MI_TYPE;
    private String COMPANY_ID;
    private String BRANCH_ID;
    private String ISM_STATUS;
    /**
     * CREATETIME and UPDATETIME are plain longs with no unit or conversion applied in this class.
     * They default to 0, not null, so a stored 0 cannot be told apart from a missing value.
     */
    private long CREATETIME;
    private long UPDATETIME;
    /**
     * STORE_CODE and CLIENT_CODE share their names with columns in TfStoreRecordInfo and
     * TfUserInfo, but nothing in these classes links the records.
     */
    private String STORE_CODE;
    private String CLIENT_CODE;
    private String MEMBER_IMG;
    private String MI_SEX;
    private String MI_EMAIL;
    /**
     * MI_AGE is text and MI_BIRTH is a long. Setting one does not change the other, so whoever
     * writes them keeps the two in agreement.
     */
    private String MI_AGE;
    private long MI_BIRTH;
    private String OPEN_ID;

    public String getMI_ID() {
        return MI_ID;
    }

    /**
     * Reflection-based filling matches columns to field names, not to getter or setter names.
     * Renaming a field changes the mapping, while renaming this method does not.
     */
    public void setMI_ID(String MI_ID) {
        this.MI_ID = MI_ID;
    }

    public String getMI_NO() {
        return MI_NO;
    }

    public void setMI_NO(String MI_NO) {
        this.MI_NO = MI_NO;
    }

    public String getMI_NAME() {
        return MI_NAME;
    }

    public void setMI_NAME(String MI_NAME) {
        this.MI_NAME = MI_NAME;
    }

    public String getMI_PHONE() {
        return MI_PHONE;
    }

    public void setMI_PHONE(String MI_PHONE) {
        this.MI_PHONE = MI_PHONE;
    }

    public String getMI_PAPERWORK_NO() {
        return MI_PAPERWORK_NO;
    }

    public void setMI_PAPERWORK_NO(String MI_PAPERWORK_NO) {
        this.MI_PAPERWORK_NO = MI_PAPERWORK_NO;
    }

    public String getMI_PASSWORD() {
        return MI_PASSWORD;
    }

    public void setMI_PASSWORD(String MI_PASSWORD) {
        this.MI_PASSWORD = MI_PASSWORD;
    }

    public String getMI_ADDR() {
        return MI_ADDR;
    }

    public void setMI_ADDR(String MI_ADDR) {
        this.MI_ADDR = MI_ADDR;
    }

    public String getMI_STATUS() {
        return MI_STATUS;
    }

    public void setMI_STATUS(String MI_STATUS) {
        this.MI_STATUS = MI_STATUS;
    }

    public String getMI_TYPE() {
        return MI_TYPE;
    }

    public void setMI_TYPE(String MI_TYPE) {
        this.MI_TYPE = MI_TYPE;
    }

    public String getCOMPANY_ID() {
        return COMPANY_ID;
    }

    public void setCOMPANY_ID(String COMPANY_ID) {
        this.COMPANY_ID = COMPANY_ID;
    }

    public String getBRANCH_ID() {
        return BRANCH_ID;
    }

    public void setBRANCH_ID(String BRANCH_ID) {
        this.BRANCH_ID = BRANCH_ID;
    }

    public String getISM_STATUS() {
        return ISM_STATUS;
    }

    public void setISM_STATUS(String ISM_STATUS) {
        this.ISM_STATUS = ISM_STATUS;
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

    public String getMEMBER_IMG() {
        return MEMBER_IMG;
    }

    public void setMEMBER_IMG(String MEMBER_IMG) {
        this.MEMBER_IMG = MEMBER_IMG;
    }

    public String getMI_SEX() {
        return MI_SEX;
    }

    public void setMI_SEX(String MI_SEX) {
        this.MI_SEX = MI_SEX;
    }

    public String getMI_EMAIL() {
        return MI_EMAIL;
    }

    public void setMI_EMAIL(String MI_EMAIL) {
        this.MI_EMAIL = MI_EMAIL;
    }

    public String getMI_AGE() {
        return MI_AGE;
    }

    public void setMI_AGE(String MI_AGE) {
        this.MI_AGE = MI_AGE;
    }

    public long getMI_BIRTH() {
        return MI_BIRTH;
    }

    public void setMI_BIRTH(long MI_BIRTH) {
        this.MI_BIRTH = MI_BIRTH;
    }

    public String getOPEN_ID() {
        return OPEN_ID;
    }

    public void setOPEN_ID(String OPEN_ID) {
        this.OPEN_ID = OPEN_ID;
    }
}
