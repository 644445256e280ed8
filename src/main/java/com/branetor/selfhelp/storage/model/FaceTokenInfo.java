/*
 * Plain holder pairing a face token with MI_ID and an update time; UPDATETIME is a String here, so
 * no numeric conversion of the time happens in this class.
 */
package com.branetor.selfhelp.storage.model;

public class FaceTokenInfo {
    private String faceToken;
    private String MI_ID;
    private String UPDATETIME;

    public String getMI_ID() {
        return MI_ID;
    }

    public void setMI_ID(String MI_ID) {
        this.MI_ID = MI_ID;
    }

    public String getFaceToken() {
        return faceToken;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }

    public String getUPDATETIME() {
        return UPDATETIME;
    }

    public void setUPDATETIME(String UPDATETIME) {
        this.UPDATETIME = UPDATETIME;
    }
}
