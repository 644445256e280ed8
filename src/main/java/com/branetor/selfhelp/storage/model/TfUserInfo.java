/*
 * Holds one user record as plain fields with one getter and one setter per column, and does no
 * checks: each setter stores its argument as given, null included. When the source row lacks a
 * column, the Strings stay null and the two long fields stay 0.
 */
package com.branetor.selfhelp.storage.model;

/**
 * A row of the TfUserInfo table, keyed by U_ID.
 * Gson fills it from server rows, so each field is named exactly like its column.
 */
public class TfUserInfo {
    /**
     * Key of the row. Every field name here, U_ID and the shorter ones such as UNO alike, must
     * stay exactly as written to match its column.
     */
    private String U_ID;
    private String UNO;
    private String UNAME;
    private String UPHONE;
    private String UADDR;
    private String UPAPERWORK_NO;
    private String USEX;
    /**
     * CREATETIME and UPDATETIME are longs that default to 0, and no conversion is done on them
     * here.
     */
    private long CREATETIME;
    private long UPDATETIME;
    private String USTATUS;
    /**
     * ULOGINNO and UPASSWORD are plain Strings that are stored and returned as given, with no
     * check or transform in this class.
     */
    private String ULOGINNO;
    private String UPASSWORD;
    private String UTYPE;
    /**
     * STORE_CODE and CLIENT_CODE share their names with columns in TfMemberInfo and
     * TfStoreRecordInfo, but nothing here links the records.
     */
    private String STORE_CODE;
    private String CLIENT_CODE;

    public String getU_ID() {
        return U_ID;
    }

    public void setU_ID(String U_ID) {
        this.U_ID = U_ID;
    }

    public String getUNO() {
        return UNO;
    }

    public void setUNO(String UNO) {
        this.UNO = UNO;
    }

    public String getUNAME() {
        return UNAME;
    }

    public void setUNAME(String UNAME) {
        this.UNAME = UNAME;
    }

    public String getUPHONE() {
        return UPHONE;
    }

    public void setUPHONE(String UPHONE) {
        this.UPHONE = UPHONE;
    }

    public String getUADDR() {
        return UADDR;
    }

    public void setUADDR(String UADDR) {
        this.UADDR = UADDR;
    }

    public String getUPAPERWORK_NO() {
        return UPAPERWORK_NO;
    }

    public void setUPAPERWORK_NO(String UPAPERWORK_NO) {
        this.UPAPERWORK_NO = UPAPERWORK_NO;
    }

    public String getUSEX() {
        return USEX;
    }

    public void setUSEX(String USEX) {
        this.USEX = USEX;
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

    public String getUSTATUS() {
        return USTATUS;
    }

    public void setUSTATUS(String USTATUS) {
        this.USTATUS = USTATUS;
    }

    public String getULOGINNO() {
        return ULOGINNO;
    }

    public void setULOGINNO(String ULOGINNO) {
        this.ULOGINNO = ULOGINNO;
    }

    public String getUPASSWORD() {
        return UPASSWORD;
    }

    public void setUPASSWORD(String UPASSWORD) {
        this.UPASSWORD = UPASSWORD;
    }

    public String getUTYPE() {
        return UTYPE;
    }

    public void setUTYPE(String UTYPE) {
        this.UTYPE = UTYPE;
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
