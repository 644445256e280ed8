/*
 * Holds one row linking MI_ID to a photo location, a photo status, an upload type and FaceToken,
 * all as mutable Strings behind pass-through accessors. Nothing here fetches the photo or checks
 * the URL, so consumers must handle a null or unreachable MI_PHOTO_URL themselves.
 */
package com.branetor.selfhelp.storage.model;

/**
 * A row of the TfFaceDatabaseInfo table, keyed by SEQNO.
 * Gson fills it from server rows, so each field is named exactly like its column.
 */
public class TfFaceDatabaseInfo {
    private String SEQNO;
    private String MI_ID;
    private long CREATETIME;
    private long UPDATETIME;
    private String CLIENT_CODE;
    private String STORE_CODE;
    /**
     * The URL is stored as plain text and never parsed into a java.net.URI, so a malformed value
     * surfaces only when a caller uses it.
     */
    private String MI_PHOTO_URL;
    private String MI_PHOTO_STATUS;
    private String MI_PHOTO_UPLOAD_TYPE;
    /**
     * FaceToken is the only field in mixed case. With Gson's default field naming the JSON member
     * must be spelled FaceToken exactly, so renaming the field to match the others would stop it
     * being filled.
     */
    private String FaceToken;

    public String getSEQNO() {
        return SEQNO;
    }

    public void setSEQNO(String SEQNO) {
        this.SEQNO = SEQNO;
    }

    public String getMI_ID() {
        return MI_ID;
    }

    public void setMI_ID(String MI_ID) {
        this.MI_ID = MI_ID;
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

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }

    public String getMI_PHOTO_URL() {
        return MI_PHOTO_URL;
    }

    public void setMI_PHOTO_URL(String MI_PHOTO_URL) {
        this.MI_PHOTO_URL = MI_PHOTO_URL;
    }

    public String getMI_PHOTO_STATUS() {
        return MI_PHOTO_STATUS;
    }

    public void setMI_PHOTO_STATUS(String MI_PHOTO_STATUS) {
        this.MI_PHOTO_STATUS = MI_PHOTO_STATUS;
    }

    public String getMI_PHOTO_UPLOAD_TYPE() {
        return MI_PHOTO_UPLOAD_TYPE;
    }

    public void setMI_PHOTO_UPLOAD_TYPE(String MI_PHOTO_UPLOAD_TYPE) {
        this.MI_PHOTO_UPLOAD_TYPE = MI_PHOTO_UPLOAD_TYPE;
    }

    public String getFaceToken() {
        return FaceToken;
    }

    public void setFaceToken(String FaceToken) {
        this.FaceToken = FaceToken;
    }
}
