/*
 * Plain bean holding the terminal's machine, client and store codes, plus one log's time and text.
 * It has no logic beyond its accessors.
 */
package com.branetor.selfhelp.authorize.model;

/**
 * 崩溃日志上传参数
 */
public class UpLoadLogBean {
    private String machineNo;
    private String clientCode;
    private String storeCode;
    /**
     * Kept as text, and nothing here sets or checks its format.
     */
    private String time;
    /**
     * Holds the whole log text as one string.
     */
    private String logContent;

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }
}
