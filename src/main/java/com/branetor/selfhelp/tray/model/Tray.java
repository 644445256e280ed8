/*
 * A plain pair of a chip id and a tray code with no checks. TraysAdapter shows one Tray per row
 * and keys its map on the chip id.
 */
package com.branetor.selfhelp.tray.model;

//托盘：芯片号和托盘码
public class Tray {
    private String chipId;

    private String trayNo;

    public String getChipId() {
        return chipId;
    }

    public void setChipId(String chipId) {
        this.chipId = chipId;
    }

    public String getTrayNo() {
        return trayNo;
    }

    public void setTrayNo(String trayNo) {
        this.trayNo = trayNo;
    }
}
