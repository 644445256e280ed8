/*
 * Plain bean holding the terminal's client, store and machine codes together with the names of its
 * local log files. It has no logic, only fields read and written through accessors.
 */
package com.branetor.selfhelp.authorize.model;

import java.util.List;

/**
 * 获取日志文件操作指令的请求参数，带上本地日志文件名列表
 */
public class GetUploadLogFileBean {
    private String clientCode;
    private String storeCode;
    private String machineNo;
    /**
     * One entry per local log file name. The setter keeps the list it is given rather than a copy,
     * so later changes to that list show here.
     */
    private List<String> fileName;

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

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public List<String> getFileName() {
        return fileName;
    }

    public void setFileName(List<String> fileName) {
        this.fileName = fileName;
    }
}
