/*
 * Pairs a chip id with a tray URL string as plain settable fields. Nothing here checks either
 * value or derives one from the other.
 */
package com.branetor.selfhelp.tray.model;

//上传的托盘：芯片号和托盘码
public class TrayUploadBean {
    private String chipId;

    private String trayUrl;

    public String getChipId() {
        return chipId;
    }

    public void setChipId(String chipId) {
        this.chipId = chipId;
    }

    public String getTrayUrl() {
        return trayUrl;
    }

    public void setTrayUrl(String trayUrl) {
        this.trayUrl = trayUrl;
    }
}
